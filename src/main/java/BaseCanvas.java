import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The engine under {@link CricketScreen}: the frame loop, key state, screen actions, the text
 * table, text and box drawing, random numbers, the record store with its read and write buffers,
 * HTTP requests, vibration, platform requests and the exit request.
 * <p>
 * Each tick of the frame loop calls {@link #runTick()} (which reads {@link #getTick()}, latches
 * the keys with {@link #latchKeys()} and runs handleKeyInput), then repaints; {@link #paint}
 * draws with {@link #renderScreen}. Screen actions go to {@link #handleScreenAction}: 0 on the
 * first show, 1 when hidden, 2 when shown again, 4 on a size change, and the action given to
 * {@link #exitGame} (3, save) before the game ends.
 */
public abstract class BaseCanvas extends javax.microedition.lcdui.game.GameCanvas implements Runnable {

    CricketMIDlet midlet;

    /** The running frame loop; the loop ends when this no longer names it. */
    private volatile Thread loop;

    /** Set once screen action 0 has run. */
    private boolean started;

    /** Milliseconds per tick, set by {@link #setFrameDelay}. */
    private int frameDelay;

    /** Keys held now, keys pressed since the last tick, and keys seen by this tick (bit n = key n). */
    private int keysDown, keysHit, keyState;

    /** Set once a paint has run after the keys were last latched. */
    private boolean painted;

    /** The font the text helpers use. */
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private static String[] texts;

    private static final Random rng = new Random();

    private static RecordStore store;

    /** A record read by {@link #loadRecord}, or a table resource, and the read position in it. */
    static byte[] readBuffer;
    static int readPos;

    /** A record being built for {@link #saveRecord}, and the write position in it. */
    static byte[] writeBuffer;
    static int writePos;

    BaseCanvas(CricketMIDlet midlet) {
        super(false);
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /** Draws the current screen. */
    public abstract void renderScreen(Graphics g);

    /** Runs once per tick: reads the tick length, latches the keys and handles them. */
    public abstract void runTick();

    /**
     * Receives the answer of {@link #sendRequest}: the HTTP status and the body, or -1 and null
     * when the request failed.
     */
    public abstract void onHighScoreResponse(int status, byte[] data);

    /**
     * Screen action hook, see the class comment. Here every action drops the key state, since a
     * key held across a hide, a resize or the exit is never reported as released.
     */
    public void handleScreenAction(int action) {
        clearState();
    }

    public void paint(Graphics g) {
        renderScreen(g);
        painted = true;
    }

    /** Runs screen action 0 on the first show and 2 after that, then starts the frame loop. */
    protected void showNotify() {
        handleScreenAction(started ? 2 : 0);
        started = true;
        loop = new Thread(this);
        loop.start();
    }

    /** Stops the frame loop and runs screen action 1. */
    protected void hideNotify() {
        loop = null;
        handleScreenAction(1);
    }

    protected void sizeChanged(int w, int h) {
        if (started) {
            handleScreenAction(4);
        }
    }

    /** The frame loop: one tick, a repaint, then a sleep for the rest of the frame delay. */
    public void run() {
        while (loop == Thread.currentThread()) {
            long now = System.currentTimeMillis();
            runTick();
            repaint();
            serviceRepaints();
            long wait = frameDelay - (System.currentTimeMillis() - now);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    void setFrameDelay(int ms) {
        frameDelay = ms;
    }

    /**
     * Milliseconds of one tick: the frame delay, however long the tick took, so that the actors'
     * animations keep step with the ball, which moves the same way each tick, and a replay meets
     * the ball on the frame the live stroke did.
     */
    int getTick() {
        return frameDelay;
    }

    // ---- keys

    /**
     * Key numbers: the game actions (1 up, 2 left, 5 right, 6 down, 8 fire, 9 to 12 game A to D;
     * in MicroEmulator digits 1, 3, 7 and 9 are game A to D), 16 to 25 the digits 0 to 9, 26 '*',
     * 27 the left soft key, 28 '#' and 29 the right soft key.
     */
    private int keyBits(int keyCode) {
        int bits = 1 << getGameAction(keyCode);
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            bits |= 1 << (16 + keyCode - KEY_NUM0);
        } else if (keyCode == KEY_STAR) {
            bits |= 1 << 26;
        } else if (keyCode == -6) {
            bits |= 1 << 27;
        } else if (keyCode == KEY_POUND) {
            bits |= 1 << 28;
        } else if (keyCode == -7) {
            bits |= 1 << 29;
        }
        // bit 0 is "no game action"
        return bits & ~1;
    }

    protected synchronized void keyPressed(int keyCode) {
        int bits = keyBits(keyCode);
        keysDown |= bits;
        keysHit |= bits;
    }

    protected void keyReleased(int keyCode) {
        keysDown &= ~keyBits(keyCode);
    }

    /**
     * Latches the keys for the current tick: those held now and those pressed since the last tick,
     * so a press released before the tick is still seen once. Screens read keys while they paint,
     * so keys of a tick that no paint has seen yet are kept.
     */
    synchronized void latchKeys() {
        keyState = (painted ? 0 : keyState) | keysDown | keysHit;
        keysHit = 0;
        painted = false;
    }

    /** True if key number key (see {@link #keyBits}) is pressed in the current tick. */
    boolean isKeyPressed(int key) {
        return (keyState & (1 << key)) != 0;
    }

    /** True if any key is pressed in the current tick. */
    boolean anyKeyPressed() {
        return keyState != 0;
    }

    /** Forgets every key, so a key acted on is not seen again until it is pressed again. */
    void clearState() {
        keysDown = 0;
        keysHit = 0;
        keyState = 0;
    }

    // ---- ground map

    /**
     * Reads map resource id and hands it to the map callbacks: the tileset (seven shorts: art id,
     * first tile, image id, tile width, tile height, steps across and down), the origin (x, y),
     * the size in tiles (columns, rows), then a short per cell, row by row, of which the non-zero
     * ones are placed; then the object groups: a count, and for each group its type, its count
     * and that many (x, y) pairs. All values are big-endian shorts.
     */
    void loadGroundMap(int id) {
        readBuffer = ResourceLoader.getBytes(id);
        readPos = 0;
        loadTileset(readShort(), readShort(), readShort(), readShort(), readShort(), readShort(), readShort());
        setMapOrigin(readShort(), readShort());
        int cols = readShort(), rows = readShort();
        initTileMap(cols, rows);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int tile = readShort();
                if (tile != 0) {
                    setMapCell(col, row, tile);
                }
            }
        }
        for (int groups = readShort(); groups > 0; groups--) {
            int type = readShort(), count = readShort();
            allocPointTable(type, count);
            for (int i = 0; i < count; i++) {
                applyCommand(type, readShort(), readShort());
            }
        }
        onFrameTick(0);
        readBuffer = null;
    }

    public abstract void loadTileset(int artId, int firstTile, int imageId, int tileW, int tileH, int hstep, int vstep);

    public abstract void setMapOrigin(int x0, int y0);

    public abstract void initTileMap(int widthTiles, int heightTiles);

    public abstract void setMapCell(int col, int row, int tile);

    public abstract void allocPointTable(int tableId, int numPoints);

    public abstract void applyCommand(int cmd, int arg1, int arg2);

    public abstract void onFrameTick(int op);

    // ---- text

    /** Loads the text table, one entry per line (UTF-8), from resource id. */
    void loadTexts(int id) {
        Vector lines = new Vector();
        try {
            String all = new String(ResourceLoader.getBytes(id), "UTF-8");
            int start = 0;
            for (int end; (end = all.indexOf('\n', start)) >= 0; start = end + 1) {
                lines.addElement(all.substring(start, end > start && all.charAt(end - 1) == '\r' ? end - 1 : end));
            }
            if (start < all.length()) {
                lines.addElement(all.substring(start));
            }
        } catch (Exception e) {
        }
        texts = new String[lines.size()];
        lines.copyInto(texts);
    }

    /** Entry id of the text table, or "[id]" when the table has no such entry. */
    String getText(int id) {
        return texts != null && id >= 0 && id < texts.length ? texts[id] : "[" + id + "]";
    }

    /**
     * Selects the font for the text helpers. The game's fonts are frame sets; text is drawn with
     * the system font whose size is closest to the set's glyph height (small for no set).
     */
    void selectFont(SpriteFrame[] frames) {
        int h = frames == null || frames.length == 0 ? 0 : frames[0].getHeight(0);
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                h > 16 ? Font.SIZE_LARGE : h > 13 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL);
    }

    int fontHeight() {
        return font.getHeight();
    }

    int textWidth(String s) {
        return font.stringWidth(s);
    }

    int charWidth(char c) {
        return font.charWidth(c);
    }

    /** Draws s in white in the current font at x, y with a text anchor; g's colour is kept. */
    void drawText(Graphics g, String s, int x, int y, int anchor) {
        int colour = g.getColor();
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString(s, x, y, anchor);
        g.setColor(colour);
    }

    /** Fills w x h at x, y with g's current colour at opacity alpha (0 to 255). */
    void drawBox(Graphics g, int x, int y, int w, int h, int alpha) {
        int[] argb = new int[w * h];
        int c = alpha << 24 | g.getColor() & 0xFFFFFF;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = c;
        }
        // drawImage blends and clips; MicroEmulator's drawRGB does neither
        g.drawImage(Image.createRGBImage(argb, w, h, true), x, y, Graphics.TOP | Graphics.LEFT);
    }

    // ---- numbers

    /** A random int from 0 to n - 1. */
    int randomInt(int n) {
        return rng.nextInt(n);
    }

    static long sqrt(int n) {
        return (long) Math.sqrt(n);
    }

    // ---- record store

    private static RecordStore openRecordStore() throws Exception {
        if (store == null) {
            store = RecordStore.openRecordStore("cricket", true);
        }
        return store;
    }

    /** Record id, or null when it is missing or empty. */
    byte[] loadRecord(int id) {
        try {
            return openRecordStore().getRecord(id);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes data as record id, adding empty records first where the store is shorter. */
    void saveRecord(int id, byte[] data) {
        try {
            RecordStore rs = openRecordStore();
            while (rs.getNextRecordID() <= id) {
                rs.addRecord(null, 0, 0);
            }
            rs.setRecord(id, data, 0, data.length);
        } catch (Exception e) {
        }
    }

    // Big-endian reads from readBuffer at readPos and writes to writeBuffer at writePos. A string
    // is its length as a short, then each char as a short.

    static byte readByte() {
        return readBuffer[readPos++];
    }

    static boolean readBoolean() {
        return readByte() != 0;
    }

    static short readShort() {
        return (short) (readByte() << 8 | readByte() & 0xFF);
    }

    static int readInt() {
        return readShort() << 16 | readShort() & 0xFFFF;
    }

    static String readString() {
        char[] c = new char[readShort()];
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) readShort();
        }
        return new String(c);
    }

    static void writeByte(int v) {
        writeBuffer[writePos++] = (byte) v;
    }

    static void writeBoolean(boolean v) {
        writeByte(v ? 1 : 0);
    }

    static void writeInt(int v) {
        writeByte(v >> 24);
        writeByte(v >> 16);
        writeByte(v >> 8);
        writeByte(v);
    }

    static void writeString(String s) {
        writeByte(s.length() >> 8);
        writeByte(s.length());
        for (int i = 0; i < s.length(); i++) {
            writeByte(s.charAt(i) >> 8);
            writeByte(s.charAt(i));
        }
    }

    /** The device IMEI from the system properties phones use for it, or null. */
    static String readImei() {
        String[] keys = { "com.nokia.IMEI", "com.sonyericsson.imei", "com.samsung.imei", "phone.imei" };
        for (int i = 0; i < keys.length; i++) {
            String imei = System.getProperty(keys[i]);
            if (imei != null) {
                return imei;
            }
        }
        return null;
    }

    // ---- network and device

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Fetches url with an HTTP GET on its own thread and hands the answer to
     * {@link #onHighScoreResponse}. body is not sent: every caller passes null.
     */
    void sendRequest(final String url, Object body) {
        new Thread() {
            public void run() {
                int status;
                byte[] data = null;
                HttpConnection c = null;
                try {
                    c = (HttpConnection) Connector.open(url);
                    status = c.getResponseCode();
                    data = readAll(c.openInputStream());
                } catch (Exception e) {
                    status = -1;
                } finally {
                    try {
                        if (c != null) {
                            c.close();
                        }
                    } catch (IOException e) {
                    }
                }
                onHighScoreResponse(status, data);
            }
        }.start();
    }

    void vibrate(int ms) {
        Display.getDisplay(midlet).vibrate(ms);
    }

    /** Asks the device to open url (a browser for a web page). */
    void platformRequest(String url) throws ConnectionNotFoundException {
        midlet.platformRequest(url);
    }

    /** Ends the game: runs screen action action (3 saves), then destroys the MIDlet. */
    void exitGame(int action) {
        handleScreenAction(action);
        midlet.destroyApp(true);
    }
}
