import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite sheet: a frame table plus the animations that {@link Sprite2} actors play from it.
 * The animations come from the sheet resource ({@link ResourceLoader#loadSheet(int)}), the frames
 * are attached with {@link #setFrames(SpriteFrame[])}.
 */
public class Sprite3 {
    /**
     * One array per animation: element 0 is 1 for a looping animation and 0 for one played once,
     * then four values per step: frame index, duration in milliseconds, dx, dy.
     */
    final short[][] animations;
    
    private SpriteFrame[] frames;
    
    /**
     * Replaces the frames' own image when not <code>null</code>.
     */
    private Image image;
    
    /**
     * Reads the animation table: a u16 animation count, then per animation a u8 loop flag, a u8
     * step count and per step four s16 values (frame, duration, dx, dy).
     */
    Sprite3( DataInputStream is ) throws IOException {
        animations = new short[ is.readUnsignedShort() ][];
        for ( int a = 0; a < animations.length; a++ ) {
            byte loop = is.readByte();
            short[] anim = new short[ 1 + 4 * is.readUnsignedByte() ];
            anim[ 0 ] = loop;
            for ( int i = 1; i < anim.length; i++ ) {
                anim[ i ] = is.readShort();
            }
            animations[ a ] = anim;
        }
    }
    
    /**
     * Keeps the array itself, so later changes to its elements show in the sheet.
     */
    public void setFrames( SpriteFrame[] frames ) {
        this.frames = frames;
    }
    
    /**
     * Draws every frame of this sheet from img instead of the frame's own image.
     */
    public void setImage( Image img ) {
        image = img;
    }
    
    public SpriteFrame getFrame( int frame ) {
        return frames[ frame ];
    }
    
    /**
     * Draws frame number frame with its anchor at x, y.
     * 
     * @param flags a {@link javax.microedition.lcdui.game.Sprite} transform (0 or TRANS_MIRROR)
     */
    public void drawFrame( Graphics g, int frame, int x, int y, int flags ) {
        frames[ frame ].draw( g, image, x, y, flags );
    }
}
