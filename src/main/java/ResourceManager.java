import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.CRC32;

import javax.microedition.lcdui.Image;

/**
 * Reads resources from the classpath: resource id N is the file /res/(N &gt;&gt; 10)/(N &amp; 1023),
 * i.e. /res/&lt;pack&gt;/&lt;entry&gt;. The bytes are kept until {@link #releaseAll()}.
 */
public class ResourceManager {
    /**
     * Resource bytes by classpath name.
     */
    private final Hashtable<String, byte[]> cache = new Hashtable<String, byte[]>();
    
    /**
     * @return the bytes of the resource, or <code>null</code> if it could not be read
     */
    public byte[] getBytes( int id ) {
        String name = "/res/" + ( id >> 10 ) + "/" + ( id & 1023 );
        byte[] data = cache.get( name );
        if ( data == null ) {
            try {
                InputStream is = getClass().getResourceAsStream( name );
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buffer = new byte[ 1024 ];
                for ( int n; ( n = is.read( buffer ) ) > 0; ) {
                    os.write( buffer, 0, n );
                }
                is.close();
                data = os.toByteArray();
                cache.put( name, data );
            } catch ( IOException e ) {
            }
        }
        return data;
    }
    
    /**
     * @return the first byte of the resource
     */
    public byte getByte( int id ) {
        return getBytes( id )[ 0 ];
    }
    
    /**
     * @return the first four bytes of the resource as a big-endian int
     */
    public int getInt( int id ) {
        return toInt( getBytes( id ), 0 );
    }
    
    public DataInputStream getStream( int id ) {
        return new DataInputStream( new ByteArrayInputStream( getBytes( id ) ) );
    }
    
    /**
     * Creates an image from the PNG resource, with the content of its PLTE chunk replaced by p
     * when p is not <code>null</code>.
     */
    public Image loadImage( int id, byte[] p ) {
        byte[] data = getBytes( id );
        ResourceLoader.swapChunk( data, 0, p );
        setPaletteCrc( data, p );
        Image ret = Image.createImage( data, 0, data.length );
        // Swapping again restores the kept bytes and p.
        ResourceLoader.swapChunk( data, 0, p );
        setPaletteCrc( data, p );
        return ret;
    }
    
    /**
     * Rewrites the CRC of the PLTE chunk after a swap, which leaves the old CRC in place; the PNG
     * decoder under MicroEmulator rejects a chunk whose CRC does not match.
     */
    private static void setPaletteCrc( byte[] data, byte[] p ) {
        // Chunks follow the eight-byte signature: length, type, content, CRC.
        for ( int at = 8, len; p != null && at < data.length; at += 12 + len ) {
            len = toInt( data, at );
            if ( toInt( data, at + 4 ) == 0x504c5445 ) {
                CRC32 crc = new CRC32();
                crc.update( data, at + 4, len + 4 );
                int c = ( int )crc.getValue();
                for ( int i = 0; i < 4; i++ ) {
                    data[ at + 8 + len + i ] = ( byte )( c >> 24 - 8 * i );
                }
                return;
            }
        }
    }
    
    private static int toInt( byte[] b, int i ) {
        return b[ i ] << 24 | ( b[ i + 1 ] & 255 ) << 16 | ( b[ i + 2 ] & 255 ) << 8 | b[ i + 3 ] & 255;
    }
    
    /**
     * Drops all kept resources.
     */
    public void releaseAll() {
        cache.clear();
    }
}
