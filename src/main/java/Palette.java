/**
 * A palette resource: the content of a PNG PLTE chunk, three bytes (red, green, blue) per colour.
 */
public class Palette {
    public final byte[] colours;
    
    private Palette( byte[] colours ) {
        this.colours = colours;
    }
    
    public static Palette load( int id ) {
        return new Palette( ResourceLoader.getBytes( id ) );
    }
}
