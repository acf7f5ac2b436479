import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * An animated actor: plays one animation of its {@link Sprite3} sheet at a position. Each step
 * of an animation shows a frame for a number of milliseconds and, when it ends, moves the actor
 * by the step's dx, dy.
 */
public class Sprite2 {
    private Sprite3 sheet;
    
    private int animation;
    
    /**
     * Current step of the animation and the milliseconds spent in it.
     */
    private int step;
    
    private int time;
    
    private int x;
    
    private int y;
    
    private int transform;
    
    /**
     * Movement made by the last {@link #update(int)}.
     */
    private int dx;
    
    private int dy;
    
    public void setSheet( Sprite3 sheet ) {
        this.sheet = sheet;
    }
    
    /**
     * Starts animation number animation of the sheet from its first step, also when it is the
     * current one.
     */
    public void setFrame( int animation ) {
        this.animation = animation;
        step = 0;
        time = 0;
    }
    
    /**
     * Moves to the given step of the current animation.
     */
    public void setFrameIndex( int step ) {
        this.step = step;
        time = 0;
    }
    
    /**
     * @return the current step of the animation
     */
    public int getState() {
        return step;
    }
    
    /**
     * Advances the animation by ms milliseconds, at most one step a call, so that every step is
     * shown to the caller, which tests for some (the bowler's release frame); time left over is
     * kept for the next calls. A step that ends moves the actor by its dx, dy (dx mirrored under
     * TRANS_MIRROR). A looping animation starts again after its last step; an animation played
     * once stays on its last step.
     * 
     * @return <code>false</code> once an animation played once has spent its last step, else
     * <code>true</code>
     */
    public boolean update( int ms ) {
        short[] anim = sheet.animations[ animation ];
        int last = anim.length / 4 - 1;
        dx = 0;
        dy = 0;
        time += ms;
        if ( time >= anim[ 2 + step * 4 ] && ( step < last || anim[ 0 ] != 0 ) ) {
            time -= anim[ 2 + step * 4 ];
            dx += anim[ 3 + step * 4 ];
            dy += anim[ 4 + step * 4 ];
            step = step < last ? step + 1 : 0;
        }
        if ( transform == Sprite.TRANS_MIRROR ) {
            dx = -dx;
        }
        x += dx;
        y += dy;
        return anim[ 0 ] != 0 || step < last || time < anim[ 2 + step * 4 ];
    }
    
    public int getDx() {
        return dx;
    }
    
    public int getDy() {
        return dy;
    }
    
    /**
     * @return {@link #getDx()} in 20.12 fixed point
     */
    public int getSpeedX() {
        return dx << 12;
    }
    
    public int getSpeedY() {
        return dy << 12;
    }
    
    /**
     * @return the dy of the current step
     */
    public int getOffsetY() {
        return sheet.animations[ animation ][ 4 + step * 4 ];
    }
    
    /**
     * Writes the collision box of the current frame, relative to the actor's position, to
     * box[offset..offset + 3] as x, y, width, height.
     */
    public void getCollisionBox( int[] box, int offset ) {
        short[] v = sheet.getFrame( sheet.animations[ animation ][ 1 + step * 4 ] ).values;
        box[ offset ] = transform == Sprite.TRANS_MIRROR ? -v[ 6 ] - v[ 8 ] : v[ 6 ];
        box[ offset + 1 ] = v[ 7 ];
        box[ offset + 2 ] = v[ 8 ];
        box[ offset + 3 ] = v[ 9 ];
    }
    
    public void setX( int x ) {
        this.x = x;
    }
    
    public void setY( int y ) {
        this.y = y;
    }
    
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
    
    /**
     * @param transform a {@link Sprite} transform: 0 or TRANS_MIRROR
     */
    public void setFlip( int transform ) {
        this.transform = transform;
    }
    
    /**
     * Draws the current frame with its anchor at x, y and the given transform.
     */
    public void draw( Graphics g, int x, int y, int transform ) {
        sheet.drawFrame( g, sheet.animations[ animation ][ 1 + step * 4 ], x, y, transform );
    }
    
    public void paint( Graphics g ) {
        draw( g, x, y, transform );
    }
}
