import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Static access to resources, frames and images through a single {@link ResourceManager}.
 * 
 * @see ResourceManager
 */
public class ResourceLoader {
    /**
     * Single instance of {@link ResourceManager} created by the {@link ResourceLoader} class.
     */
    private static final ResourceManager loader = new ResourceManager();
    
    private ResourceLoader() { } // ResourceLoader is a utility class and should not be
    // instantiated.
    
    /**
     * @see #loadFrames(int, byte[])
     */
    public static SpriteFrame[] loadFrames( int id ) {
        return loadFrames( id, null );
    }
    
    /**
     * Loads a {@link SpriteFrame}[] from the resource with the given id.
     * 
     * @param id the id of the Frame Set to load
     * @param p the palette to use on the frames, or <code>null</code> if no palette swap is
     * required.
     * @return the {@link SpriteFrame}[] for the Frame Set specified by the id, or
     * <code>null</code> if it could not be read
     */
    public static SpriteFrame[] loadFrames( int id, byte[] p ) {
        return parseFrames( id, p, getStream( id ), null );
    }
    
    /**
     * Loads a {@link Sprite3} sheet, i.e. its animations, from the resource with the given id;
     * its frames are attached with {@link Sprite3#setFrames(SpriteFrame[])}.
     * 
     * @return the sheet, or <code>null</code> if it could not be read
     */
    public static Sprite3 loadSheet( int id ) {
        try {
            return new Sprite3( getStream( id ) );
        } catch ( Exception e ) {
        }
        return null;
    }
    
    private static char imageRef;
    
    private static int chunkOffset;
    
    static boolean[] flags;
    
    static byte[] flagCounts;
    
    static short[] values;
    
    private static SpriteFrame[] parseFrames( int id, byte[] p, DataInputStream fis, DataInputStream paletteStream ) {
        try {
            // Keeps the top six bits of id and merges them with the stream's char value.
            imageRef = ( char )( fis.readChar() | id & 0xFC00 );
            fis.readByte();
            // The header's table length includes four bytes that are read separately as the two
            // flag chars.
            byte[] frameTable = new byte[ fis.readShort() - 4 ];
            char flag1 = fis.readChar();
            char flag2 = fis.readChar();
            fis.readFully( frameTable );
            // The shared tables are allocated on first use and reused, so frame parsing is not
            // reentrant.
            if ( flags == null ) {
                noop();
                flags = new boolean[ 20 ];
                flagCounts = new byte[ 10 ];
                values = new short[ 10 ];
            }
            int b = 0x8000;
            
            for ( int i = 0; i < 4; i++ ) {
                flags[ 16 + i ] = ( flag2 & b ) != 0;
                b >>= 1;
            }
            
            int len = flag2 & 0x0FFF;
            
            for ( int i = 0; i < 16; i++ ) {
                // A zero bit in flag1 marks the field as present.
                flags[ i ] = ( flag1 >> i & 1 ) == 0;
            }
            int index = 5;
            int field = 0;
            
            // bytes per value: 0 = absent, 1 = one byte, 2 = two bytes
            for ( int t = 0; t < 3; t++ ) {
                // Ten fields: two in group 0 and four each in groups 1 and 2.
                for ( int i = 0; i < ( t == 0 ? 2 : 4 ); i++ ) {
                    flagCounts[ field++ ] = ( flags[ t ] ? ( flags[ index++ ] ? ( byte )2 : ( byte )1 ) : ( byte )0 );
                }
            }
            
            int pos = 0;
            noop();
            SpriteFrame[] frames = new SpriteFrame[ len ];
            index = 0;
            for ( int i = 0; i < len; i++ ) {
                frames[ i ] = new SpriteFrame();
            }
            SpriteFrame.readFrames( frames, imageRef, p, paletteStream );
            for ( int ti = 0; ti < len; ti++ ) {
                index = 0;
                for ( int j = 0; j < values.length; j++ ) {
                    int value = 0;
                    int n = flagCounts[ j ] - 1;
                    if ( n >= 0 ) {
                        // The table is column-major; field j starts at index, and frame ti's entry
                        // sits at ti times its byte width. Moving index past all len entries
                        // reaches the next field.
                        pos = index + ( ti << n );
                        if ( n == 0 ) {
                            value = frameTable[ pos ];
                            // One-byte fields 0, 1, 6 and 7 stay signed; the rest are read
                            // unsigned.
                            if ( j <= 1 || j == 6 || j == 7 ) {
                                index = pos + ( len - ti << n );
                            } else {
                                value &= 0xFF;
                                index = pos + ( len - ti << n );
                            }
                        } else {
                            // Two-byte values are big-endian.
                            value = ( ( frameTable[ pos ] & 255 ) << 8 | frameTable[ pos + 1 ] & 255 );
                            index = pos + ( len - ti << n );
                        }
                    }
                    // Absent fields are stored as 0.
                    values[ j ] = ( short )value;
                }
                // values is reused for each frame, so setValues must copy what it keeps.
                frames[ ti ].setValues( values );
            }
            return frames;
        } catch ( Exception e ) {
        }
        return null;
    }
    
    /**
     * @param is the {@link InputStream} to read the image from
     * @return the resulting {@link Image}
     */
    public static Image loadImage( InputStream is ) throws IOException {
        noop();
        Image ret = Image.createImage( is );
        noop();
        return ret;
    }
    
    public static Image loadImage( byte[] data, int offset, int length ) {
        noop();
        Image ret = Image.createImage( data, offset, length );
        noop();
        return ret;
    }
    
    public static Image getImage( int id ) {
        return loadImage( id, null );
    }
    
    /**
     * @see #getImage(int)
     * @see #loadImage(InputStream)
     */
    public static Image loadImage( int id, byte[] p ) {
        return loader.loadImage( id, p );
    }
    
    /**
     * Swaps the bytes of the PLTE chunk in data with the bytes of curr, so that afterwards data
     * holds the new chunk content and curr the old one. Does nothing when curr is
     * <code>null</code> or no PLTE chunk is found.
     */
    
    public static void swapChunk( byte[] data, int offset, byte[] curr ) {
        if ( curr == null ) {
            return;
        }
        
        // The stream starts at offset, which is counted as the PNG start.
        DataInputStream fis = createStream( data, offset, data.length - offset );
        
        try {
            if ( findChunk( fis ) == -1 ) {
                return;
            }
            int i = 0;
            offset += chunkOffset;
            while ( i < curr.length ) {
                byte temp = data[ offset ];
                data[ offset++ ] = curr[ i ];
                curr[ i++ ] = temp;
            }
        } catch ( Exception e ) {
            return;
        }
    }
    
    /**
     * Walks the PNG chunks and returns the length of the PLTE chunk, or -1 when IEND comes
     * first. {@link #chunkOffset} is left at the start of the chunk content.
     */
    private static int findChunk( DataInputStream fis ) throws IOException {
        int paletteLength;
        int tag;
        // Skips the eight-byte PNG signature.
        fis.skipBytes( 8 );
        chunkOffset = 8;
        
        paletteLength = -1;
        do {
            int len = fis.readInt();
            tag = fis.readInt();
            // Each chunk header is four length bytes and four tag bytes.
            chunkOffset += 8;
            
            if ( 0x504c5445 == tag ) {
                paletteLength = len;
                break;
            }
            if ( 0x49454e44 == tag ) {
                break;
            }
            // Skips the content plus the four-byte CRC.
            fis.skipBytes( len + 4 );
            chunkOffset += len + 4;
        } while ( true );
        return paletteLength;
    }
    
    /**
     * @return the {@link ResourceManager}'s {@link ResourceManager#getBytes(int)} based on the
     * given resource ID
     */
    public static byte[] getBytes( int index ) {
        return loader.getBytes( index );
    }
    
    /**
     * @return the {@link ResourceManager}'s {@link ResourceManager#getStream(int)} based on the
     * given resource ID after {@link DataInputStream#mark(int)} has been called.
     */
    public static DataInputStream getStream( int index ) {
        DataInputStream ret = loader.getStream( index );
        // Marks the start so the stream can be reset when supported.
        if ( ret.markSupported() ) {
            ret.mark( 0 );
        }
        return ret;
    }
    
    /**
     * @return the {@link ResourceManager}'s {@link ResourceManager#getByte(int)} based on the given
     * resource ID
     */
    public static byte getByte( int id ) {
        return loader.getByte( id );
    }
    
    /**
     * @return the {@link ResourceManager}'s {@link ResourceManager#getInt(int)} based on the given
     * resource ID
     */
    public static int getInt( int id ) {
        return loader.getInt( id );
    }
    
    /**
     * Frees all resources currently stored in the {@link ResourceManager}.
     */
    public static void release() {
        loader.releaseAll();
    }
    
    public static Palette getPalette( int resourceID ) {
        return Palette.load( resourceID );
    }
    
    public static DataInputStream createStream( byte ba[], int offset, int length ) {
        return new DataInputStream( new ByteArrayInputStream( ba, offset, length ) );
    }
    
    /**
     * Does nothing.
     */
    public static void noop() {
    }
}
