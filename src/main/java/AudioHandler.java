import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Despite its name, the scrolling map of the ground: a layer of tiles plus sheet frames placed at
 * map positions, drawn through a view window that follows the camera.
 */
public class AudioHandler {

    private int width, height, viewX, viewY;

    private TiledLayer tiles;

    private SpriteFrame[] frames;

    /**
     * x, y and flags of each placed frame.
     */
    private int[][] places;

    private int frameCount;

    /**
     * @return a map seen through a view of w by h pixels
     */
    static AudioHandler create(int w, int h) {
        AudioHandler map = new AudioHandler();
        map.width = w;
        map.height = h;
        return map;
    }

    /**
     * Makes the map cols by rows cells of tw by th pixels, its tiles cut from image; all cells
     * start empty.
     */
    void setTileset(int cols, int rows, Image image, int tw, int th) {
        tiles = new TiledLayer(cols, rows, image, tw, th);
    }

    /**
     * Makes room for max placed frames. What the flag selects is unknown; the only call passes
     * false.
     */
    void configure(int max, boolean flag) {
        frames = new SpriteFrame[max];
        places = new int[max][3];
    }

    /**
     * Puts tile number tile (1 = first tile of the image, 0 = none) into cell (col, row); the map
     * reader calls it once per cell.
     */
    void setCell(int col, int row, int tile) {
        tiles.setCell(col, row, tile);
    }

    /**
     * @return the tile number in cell (col, row), or 0 outside the map; the canvas reads the
     * ground type under the ball from it
     */
    int terrainValue(int col, int row) {
        return col < 0 || row < 0 || col >= tiles.getColumns() || row >= tiles.getRows() ? 0 : tiles.getCell(col, row);
    }

    /**
     * Places frame at map position (x, y), drawn with flags over the tiles.
     */
    void placeFrame(SpriteFrame frame, int x, int y, int flags) {
        frames[frameCount] = frame;
        places[frameCount][0] = x;
        places[frameCount][1] = y;
        places[frameCount][2] = flags;
        frameCount++;
    }

    /**
     * Moves the view so that its top left corner is at map position (x, y).
     */
    void setView(int x, int y) {
        viewX = x;
        viewY = y;
    }

    void draw(Graphics g) {
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.clipRect(0, 0, width, height);
        tiles.setPosition(-viewX, -viewY);
        tiles.paint(g);
        for (int i = 0; i < frameCount; i++) {
            frames[i].draw(g, null, places[i][0] - viewX, places[i][1] - viewY, places[i][2]);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }
}
