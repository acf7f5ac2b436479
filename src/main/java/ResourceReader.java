/**
 * Reads little-endian values from a resource through {@link Device}.
 */
public class ResourceReader {
    /**
     * {@link Device#resourceData} is initialized to point at the specified resource when the
     * {@link ResourceReader} is constructed.
     */
    public ResourceReader( int resource ) {
        // Reader state lives in static Device fields, so constructing another reader resets the
        // position of this one.
        Device.resourceData = ResourceLoader.getBytes( resource );
        Device.resourceOffset = 0;
        buffer = new byte[ 8 ];
    }
    
    /**
     * Sets {@link Device#resourceData} to <code>null</code>.
     */
    public void close() {
        Device.resourceData = null;
    }
    
    public int readInt() {
        int value = 0;
        buffer[ 0 ] = Device.nextByte();
        buffer[ 1 ] = Device.nextByte();
        buffer[ 2 ] = Device.nextByte();
        buffer[ 3 ] = Device.nextByte();
        
        // Each byte is made unsigned by adding 256 when negative, then placed little-endian: bytes
        // 0x01, 0x02, 0x00, 0x00 give 513.
        if ( buffer[ 0 ] < 0 ) {
            value = 256 + buffer[ 0 ];
        } else {
            value = buffer[ 0 ];
        }
        if ( buffer[ 1 ] < 0 ) {
            value |= ( 256 + buffer[ 1 ] ) << 8;
        } else {
            value |= ( buffer[ 1 ] ) << 8;
        }
        if ( buffer[ 2 ] < 0 ) {
            value |= ( 256 + buffer[ 2 ] ) << 16;
        } else {
            value |= ( buffer[ 2 ] ) << 16;
        }
        if ( buffer[ 3 ] < 0 ) {
            value |= ( 256 + buffer[ 3 ] ) << 24;
        } else {
            value |= ( buffer[ 3 ] ) << 24;
        }
        return value;
    }
    
    /**
     * The buffer used by all read methods.
     */
    byte[] buffer;
    
    public short readShort() {
        int value = 0;
        buffer[ 0 ] = Device.nextByte();
        buffer[ 1 ] = Device.nextByte();
        
        short value2 = 0;
        if ( buffer[ 0 ] < 0 ) {
            value2 = ( short )( 256 + buffer[ 0 ] );
        } else {
            value2 = ( buffer[ 0 ] );
        }
        // The high byte is shifted by 8 and the result narrowed to short, so bytes 0xFF, 0xFF give
        // -1.
        if ( buffer[ 1 ] < 0 ) {
            value2 |= ( short )( 256 + ( buffer[ 1 ] ) ) << 8;
        } else {
            value2 |= ( buffer[ 1 ] ) << 8;
        }
        return value2;
    }
}
