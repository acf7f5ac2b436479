import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One frame of a frame set: a region of an image, drawn at an offset from an anchor point, with
 * a collision box. Frames are created and filled by {@link ResourceLoader#loadFrames(int, byte[])}.
 */
public class SpriteFrame {
    /**
     * The ten values decoded by ResourceLoader.parseFrames: 0, 1 = draw offset x, y of the
     * region's top left corner from the anchor; 2, 3, 4, 5 = region x, y, width, height in the
     * image; 6, 7 = collision box x, y from the anchor; 8, 9 = collision box width, height.
     */
    final short[] values = new short[ 10 ];
    
    /**
     * The image the region is cut from.
     */
    Image image;
    
    /**
     * Copies the ten values, since the caller reuses the array for the next frame.
     */
    public void setValues( short[] v ) {
        System.arraycopy( v, 0, values, 0, 10 );
    }
    
    /**
     * Gives every frame of a frame set its image.
     * 
     * @param imageRef the resource id of the image (pack bits | image entry)
     * @param palette the palette to swap into the image, or <code>null</code>
     * @param paletteStream unused; the only caller passes <code>null</code>
     */
    public static void readFrames( SpriteFrame[] frames, int imageRef, byte[] palette, DataInputStream paletteStream ) {
        Image image = ResourceLoader.loadImage( imageRef, palette );
        for ( int i = 0; i < frames.length; i++ ) {
            frames[ i ].image = image;
        }
    }
    
    /**
     * Draws the frame with its anchor at x, y.
     * 
     * @param img the image to cut the region from, or <code>null</code> for the frame's own
     * @param transform a {@link Sprite} transform; with TRANS_MIRROR the offset is mirrored too
     */
    public void draw( Graphics g, Image img, int x, int y, int transform ) {
        int dx = transform == Sprite.TRANS_MIRROR ? -values[ 0 ] - values[ 4 ] : values[ 0 ];
        g.drawRegion( img != null ? img : image, values[ 2 ], values[ 3 ], values[ 4 ], values[ 5 ], transform, x + dx,
                y + values[ 1 ], Graphics.TOP | Graphics.LEFT );
    }
    
    /**
     * @return the width of the frame drawn with the given transform (rotations by 90 degrees
     * swap width and height)
     */
    public int getWidth( int transform ) {
        return ( transform & 4 ) == 0 ? values[ 4 ] : values[ 5 ];
    }
    
    /**
     * @return the height of the frame drawn with the given transform
     */
    public int getHeight( int transform ) {
        return ( transform & 4 ) == 0 ? values[ 5 ] : values[ 4 ];
    }
    
    /**
     * @return a copy of this frame whose pixels have their alpha scaled by alpha / 255
     */
    public SpriteFrame derive( int alpha ) {
        int w = values[ 4 ];
        int h = values[ 5 ];
        int[] rgb = new int[ w * h ];
        image.getRGB( rgb, 0, w, values[ 2 ], values[ 3 ], w, h );
        for ( int i = 0; i < rgb.length; i++ ) {
            rgb[ i ] = ( rgb[ i ] >>> 24 ) * alpha / 255 << 24 | rgb[ i ] & 0xFFFFFF;
        }
        SpriteFrame f = new SpriteFrame();
        f.setValues( values );
        // The copy's image holds the region alone.
        f.values[ 2 ] = 0;
        f.values[ 3 ] = 0;
        f.image = Image.createRGBImage( rgb, w, h, true );
        return f;
    }
}
