import javax.microedition.lcdui.Graphics;

/**
 * Hawk-Eye state (the canvas's static hawkEye): the ball records that screen 49 shows in its strip,
 * and the points recorded at each delivery, of which {@link #paint(Graphics)} replays the last as
 * a ball track.
 */
public class MatchState {

    /**
     * Where the replayed ball leaves the bowler's hand, and the y of the batsman's stumps.
     */
    static final int RELEASE_X = 160, RELEASE_Y = 60, STUMPS_Y = 215;

    /**
     * Frames the ball takes to the pitch point, then on to the stumps; the finished track then
     * stays for HOLD frames before {@link #finished} is set.
     */
    static final int TO_PITCH = 60, TO_STUMPS = 30, HOLD = 100;

    /**
     * One row per ball: [5] runs, [6] speed (0 is shown as 125), [7] 1 for a wicket. Saved as 10
     * rows of 8.
     */
    int[][] records = new int[10][8];

    int recordCount;

    /**
     * The ball highlighted in the strip of screen 49.
     */
    int index;

    /**
     * One row per delivery: x (3 per match-view pixel, 0 = middle stump), y, 0, spin, 0. init()
     * keeps only the last, so the rows hold the deliveries since the previous replay.
     */
    int[][] points = new int[32][5];

    /**
     * Rows of points in use. The canvas takes one back for a wide or dead ball, so it may drop to
     * -1 before the next delivery is recorded.
     */
    int pointCount;

    /**
     * Starts set: the canvas's resetHawkEye clears pointCount unless this is set, and it runs just
     * before screen 49 replays the track. Nothing in the canvas sets or clears it.
     */
    boolean keepPoints = true;

    /**
     * Set by the canvas once it has set up the strip of screen 49; cleared by init().
     */
    boolean initialized;

    /**
     * Set by paint when the replay is over; the canvas then leaves screen 49.
     */
    boolean finished;

    /**
     * The canvas keeps index after a replay while this is set; it only ever clears it.
     */
    boolean keepIndex;

    /*
     * Written by the canvas only; nothing here reads them.
     */
    boolean restart;

    boolean ballTracked;

    boolean resultShown;

    boolean running;

    boolean needsRedraw;

    boolean zoomActive;

    boolean trackShown;

    boolean replayDone;

    boolean hawkEyeActive;

    int progress;

    int phase;

    private int step;

    /**
     * Restarts the replay of the last recorded delivery, moving it to row 0.
     */
    void init() {
        if (pointCount > 1) {
            int[] last = points[pointCount - 1];
            points[pointCount - 1] = points[0];
            points[0] = last;
            pointCount = 1;
        }
        step = 0;
        finished = false;
        initialized = false;
    }

    /**
     * Draws the pitch and, one frame further each call, the last delivery: from the release point
     * to its pitch point, then on along the same line, turned aside by its spin, to the stumps.
     */
    void paint(Graphics g) {
        g.setColor(0x2E8B2E);
        g.fillRect(0, 0, 320, 240);
        g.setColor(0xD2B48C);
        g.fillRect(110, 50, 100, 190);
        g.setColor(0xFFFFFF);
        g.fillRect(RELEASE_X - 9, STUMPS_Y, 18, 4);
        if (pointCount > 0) {
            int[] p = points[pointCount - 1];
            int px = RELEASE_X + p[0];
            int py = p[1];
            // spin is scaled by 3 like x
            int ex = px + (px - RELEASE_X) * (STUMPS_Y - py) / (py - RELEASE_Y) + p[3] * 3;
            int a = Math.min(step, TO_PITCH);
            int b = Math.max(0, Math.min(step - TO_PITCH, TO_STUMPS));
            int ax = RELEASE_X + (px - RELEASE_X) * a / TO_PITCH;
            int ay = RELEASE_Y + (py - RELEASE_Y) * a / TO_PITCH;
            int bx = ax + (ex - px) * b / TO_STUMPS;
            int by = ay + (STUMPS_Y - py) * b / TO_STUMPS;
            g.setColor(0xFF0000);
            g.drawLine(RELEASE_X, RELEASE_Y, ax, ay);
            g.drawLine(ax, ay, bx, by);
            g.fillArc(bx - 3, by - 3, 6, 6, 0, 360);
        }
        if (++step == TO_PITCH + TO_STUMPS + HOLD) {
            finished = true;
        }
    }
}
