/*
 * Loads team-specific sprite frames and sheets into spriteSheets and builds the Sprite rows in
 * buttonGrid that later code animates and paints. It also paints a result screen whose exit picks
 * the bowler's run-up animation from bowlerStats2 and switches to screen 11, centres the camera on
 * area bounds, and provides fixed-point trigonometry and non-repeating random helpers. Each
 * loadSheet or loadGobData/loadPatterns step must run before the matching initSprites call,
 * because the init methods read the spriteSheets slot the load filled. The static fields here are
 * shared by every instance.
 */
import java.util.Random;
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    int auxState;
    public GameHandler handler;
    private static SaveData saveData;
    public boolean paused = false;
    public static int SCREEN = 0;
    static int frameCounter = 0;
    public Sprite2[][] buttonGrid2;
    private Sprite2[] rightButtons;
    private Sprite2[] backSprites;
    private Sprite2[] ballSprites;
    private Sprite2[] batterFrames;
    Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;
    static int savedCellX;
    public static int bowlerType = 0;
    public static int currentBowler = 0;
    public static int[] keyHistory = new int[10];
    public int homeTeam = 0;
    public int awayTeam = 1;
    public int[][] playerStats = new int[15][8];
    public int[][] bowlerStats2 = new int[15][statColumns];
    public static byte gameMode = 0;
    public static int savedCellCol = 0;
    public boolean autoReplay = false;
    public int cellX;
    public int cellY;
    public int cellCol;
    public int cellRow;
    private byte[] randomBuffer = new byte[8];
    private int animFrame = 0;
    public int subState = 0;
    private Sprite2[] ballSprites3;
    private Sprite2[] resultCells;
    public static int fieldRadius = 11;
    public static int fieldFriction = 40;
    public static int screenState = 0;
    private Random random2;
    /**
     * Used by nextUnique as a bitmask of offsets already drawn; careerCounter below counts draws
     * since the last reset.
     */
    public static int seasonCounter;
    public static int careerCounter;
    public static int cameraX = 0;
    public static int cameraY = 0;
    int angleOffset = 0;
    /**
     * Degrees per radian as a fixed-point value, used in angleBetween to turn the atan result into
     * degrees.
     */
    private static int RAD_TO_DEG = FixedMath.toFixed("57.29577951");
    int savedCellY;
    int savedCellRow = 0;
    int fielderAssist;
    private int boundLeft;
    private int boundTop;
    private int boundRight;
    private int boundBottom;
    private int boundWidth;
    private int boundHeight;
    private int centerX;
    private int centerY;

    // -----------------------------------------------------------------
    // Sprite sheet loading & sprite init
    // -----------------------------------------------------------------

    public void loadSheetA() {
        // Load frames for the selected team
        if (gameMode == 0) {
            // In mode 0 the away team's third file supplies this frame set; otherwise the home
            // team's does, both decoded with frame id 6145.
            rightButtons = ResourceLoader.loadFramesFrom(6145,
                ResourceLoader.openData(GameConstants.teamFiles[awayTeam][2]));
        } else {
            rightButtons = ResourceLoader.loadFramesFrom(6145,
                ResourceLoader.openData(GameConstants.teamFiles[homeTeam][2]));
        }
        spriteSheets[7] = ResourceLoader.loadSheet(6144);
        spriteSheets[7].setFrames(rightButtons);
        // With fielderAssist set, frames 157 and 158 both show frame 159, so the loaded set needs
        // at least 160 entries.
        if (fielderAssist == 1) {
            rightButtons[157] = rightButtons[159];
            rightButtons[158] = rightButtons[159];
        }
        afterSheetLoad();
    }

    /**
     * Expects loadSheetA to have filled spriteSheets[7] first.
     */
    public void initSpritesA() {
        buttonGrid[7] = new Sprite[1];
        buttonGrid[7][0] = new Sprite();
        buttonGrid[7][0].setSheet(spriteSheets[7]);
        buttonGrid[7][0].setAnimation(0);
    }

    public void loadSheetB() {
        backSprites = ResourceLoader.loadFrames(8195);
        spriteSheets[9] = ResourceLoader.loadSheet(8193);
        spriteSheets[9].setFrames(backSprites);
    }

    public void initSpritesB() {
        buttonGrid[9] = new Sprite[1];
        buttonGrid[9][0] = new Sprite();
        buttonGrid[9][0].setSheet(spriteSheets[9]);
        buttonGrid[9][0].setAnimation(0);
    }

    /**
     * spriteSheets[19] must already be set, or the sprite is left without a sheet.
     */
    public void initSpritesC() {
        buttonGrid[19] = new Sprite[1];
        buttonGrid[19][0] = new Sprite();
        buttonGrid[19][0].setSheet(spriteSheets[19]);
        buttonGrid[19][0].setAnimation(2);
    }

    /**
     * Calls setSpriteFrame, which needs buttonGrid[9][0] from initSpritesB.
     */
    public void resetSubState() {
        subState = 0;
        setSpriteFrame(9, 0, 0);
    }

    public void loadSheetE() {
        ballSprites3 = ResourceLoader.loadFrames(17409);
        spriteSheets[40] = ResourceLoader.loadSheet(17408);
        spriteSheets[40].setFrames(ballSprites3);
    }

    public void initSpritesE() {
        buttonGrid[40] = new Sprite[3];
        buttonGrid[40][0] = new Sprite();
        buttonGrid[40][0].setSheet(spriteSheets[40]);
        buttonGrid[40][1] = new Sprite();
        buttonGrid[40][1].setSheet(spriteSheets[40]);
        buttonGrid[40][2] = new Sprite();
        buttonGrid[40][2].setSheet(spriteSheets[40]);
    }

    /**
     * Drops every reference to the sheet so the collector can reclaim it; using slot 40 again
     * needs loadSheetE and initSpritesE again.
     */
    public void releaseSheetE() {
        spriteSheets[40] = null;
        buttonGrid[40] = null;
        ballSprites3 = null;
        System.gc();
    }

    public void loadSheetF() {
        resultCells = ResourceLoader.loadFrames(11265);
        spriteSheets[13] = ResourceLoader.loadSheet(11264);
        spriteSheets[13].setFrames(resultCells);
    }

    public void initSpritesF() {
        buttonGrid[13] = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            buttonGrid[13][i] = new Sprite();
            buttonGrid[13][i].setSheet(spriteSheets[13]);
        }
    }

    // -----------------------------------------------------------------
    // Screen painting
    // -----------------------------------------------------------------

    public void paintScreen(Graphics g, int k) {
        // Clears the whole 240x320 screen, then draws a white band covering rows 140 to 239.
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        // White band across the middle of the screen
        g.setColor(255, 255, 255);
        g.fillRect(0, 140, 240, 100);
        switch (screenState) {
        case 0:
            return;
        case 1: {
            // Load the result sheet on first use
            if (resultCells == null) {
                loadSheetF();
                initSpritesF();
            }
            boolean done = buttonGrid[13][0].updateAnimation(animFrame);
            // With the default fieldRadius 11 and fieldFriction 40, the sprite sits at (46, 80).
            buttonGrid[13][0].setX(fieldRadius + 35);
            buttonGrid[13][0].setY(fieldFriction + 40);
            buttonGrid[13][0].paint(g);
            // A black line at x = 120 splits the white band in half for sub-states 2 and 8.
            if (subState == 2 || subState == 8) {
                g.setColor(0);
                BaseCanvas.drawLine(g, 120, 140, 120, 240);
            }
            // The screen stays put while the animation update returns true and back is not
            // pressed; the next ball is set up once it returns false or back is pressed.
            if (done && !isKeyBack()) {
                break;
            }
            prepareNextBall();
            // Pick the animation from the bowler's stats
            if (autoReplay) {
                if (bowlerStats2[currentBowler][2] == 2) {
                    if (bowlerStats2[currentBowler][11] == 0) {
                        if (bowlerType == 2) {
                            buttonGrid[1][0].setAnimation(9);
                        } else {
                            buttonGrid[1][0].setAnimation(8);
                        }
                    } else if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(35);
                    } else {
                        buttonGrid[1][0].setAnimation(36);
                    }
                } else if (bowlerStats2[currentBowler][11] == 1) {
                    if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(9);
                    } else {
                        buttonGrid[1][0].setAnimation(8);
                    }
                } else if (bowlerType == 2) {
                    buttonGrid[1][0].setAnimation(35);
                } else {
                    buttonGrid[1][0].setAnimation(36);
                }
            } else {
                if (bowlerStats2[currentBowler][2] == 2) {
                    if (bowlerStats2[currentBowler][11] == 0) {
                        if (bowlerType == 2) {
                            buttonGrid[1][0].setAnimation(0);
                        } else {
                            buttonGrid[1][0].setAnimation(1);
                        }
                    } else if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(33);
                    } else {
                        buttonGrid[1][0].setAnimation(34);
                    }
                } else if (bowlerStats2[currentBowler][11] == 1) {
                    if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(0);
                    } else {
                        buttonGrid[1][0].setAnimation(1);
                    }
                } else if (bowlerType == 2) {
                    buttonGrid[1][0].setAnimation(33);
                } else {
                    buttonGrid[1][0].setAnimation(34);
                }
            }
            // Screen 30 is redirected to 14 before switching to screen 11.
            if (SCREEN == 30) SCREEN = 14;
            if (autoReplay) {
                buttonGrid[8][4].setAnimation(16);
            }
            // The current cell position is copied into the saved fields, two static and two per
            // instance, just before the screen changes.
            savedCellCol = cellCol;
            savedCellY = cellY;
            savedCellX = cellX;
            savedCellRow = cellRow;
            changeScreen(11);
            break;
        }
        default:
            break;
        }
    }

    /**
     * The cellX argument is ignored; only sprite 0 of row libIdx is changed.
     */
    private void setSpriteFrame(int libIdx, int cellX, int frameNo) {
        buttonGrid[libIdx][0].setAnimation(frameNo);
    }

    /**
     * Also rewinds buttonGrid[7][0] to frame 0, so initSpritesA must have run.
     */
    private void setSpriteFrameAndClear(int libIdx, int cellX, int frameNo) {
        buttonGrid[libIdx][0].setAnimation(frameNo);
        buttonGrid[7][0].setFrame(0);
    }

    private void setSpriteFrameAlt(int libIdx, int cellX, int frameNo) {
        buttonGrid[libIdx][0].setAnimation(frameNo);
    }

    // -----------------------------------------------------------------
    // .gob / pattern loading
    // -----------------------------------------------------------------

    public void loadGobData() {
        logInfo(" Here in loadGameGob method ");
        // Mode 0 reads frame set 0 from the home team's first file and set 1 from the away team's
        // second file; any other mode swaps the teams.
        if (gameMode == 0) {
            buttonGrid2[0] = ResourceLoader.loadFramesFrom(GameConstants.frameSetIds[0],
                ResourceLoader.openData(GameConstants.teamFiles[homeTeam][0]));
            buttonGrid2[1] = ResourceLoader.loadFramesFrom(GameConstants.frameSetIds[1],
                ResourceLoader.openData(GameConstants.teamFiles[awayTeam][1]));
        } else {
            buttonGrid2[0] = ResourceLoader.loadFramesFrom(GameConstants.frameSetIds[0],
                ResourceLoader.openData(GameConstants.teamFiles[awayTeam][0]));
            buttonGrid2[1] = ResourceLoader.loadFramesFrom(GameConstants.frameSetIds[1],
                ResourceLoader.openData(GameConstants.teamFiles[homeTeam][1]));
        }
        // Substitute frames when fielderAssist is set
        if (fielderAssist == 1) {
            // Frame 344 of set 0 and frame 287 of set 1 are replaced by other frames of the same
            // set when fielderAssist is 1.
            buttonGrid2[0][344] = buttonGrid2[0][345];
            buttonGrid2[1][287] = buttonGrid2[1][385];
        }
        logInfo("End of loadGameGob method");
    }

    /**
     * Reads buttonGrid2, so loadGobData must be called first.
     */
    public void loadPatterns() {
        spriteSheets[0] = ResourceLoader.loadSheet(GameConstants.sheetIds[0]);
        spriteSheets[0].setFrames(buttonGrid2[0]);
        spriteSheets[1] = ResourceLoader.loadSheet(GameConstants.sheetIds[1]);
        spriteSheets[1].setFrames(buttonGrid2[1]);
    }

    /**
     * Makes seven sprites on sheet 0, with the second starting at animation 29, and one sprite on
     * sheet 1 whose animation is chosen later, in paintScreen.
     */
    public void initSpritesGob() {
        buttonGrid[0] = new Sprite[7];
        for (int i = 0; i < 7; i++) {
            buttonGrid[0][i] = new Sprite();
            buttonGrid[0][i].setSheet(spriteSheets[0]);
            buttonGrid[0][i].setAnimation(0);
        }
        buttonGrid[0][0].setAnimation(0);
        buttonGrid[0][1].setAnimation(29);
        buttonGrid[1] = new Sprite[1];
        buttonGrid[1][0] = new Sprite();
        buttonGrid[1][0].setSheet(spriteSheets[1]);
    }

    // -----------------------------------------------------------------
    // Camera
    // -----------------------------------------------------------------

    public void initBounds() {
        // Fills randomBuffer with 0, 9, 18, up to 63.
        for (byte b = 0; b < 8; b++) {
            randomBuffer[b] = (byte)(b * 9);
        }

        ((BaseCanvas) this).loadArea(3073);

        // The bound fields must hold the area edges by now. Example: left 0, right 480, top 0,
        // bottom 640 gives centre (240, 320), and computeView then sets the camera to (120, 160).
        boundWidth = boundRight - boundLeft;
        boundHeight = boundBottom - boundTop;
        centerX = boundLeft + (boundWidth >> 1);
        centerY = boundTop + (boundHeight >> 1);
        computeView();
        clearPending();
    }

    // Centre the 240x320 view on the bounds
    public void computeView() {
        cameraX = centerX - 120;
        cameraY = centerY - 160;
    }

    // -----------------------------------------------------------------
    // Text drawing helper
    // -----------------------------------------------------------------

    public void drawCenteredText(Graphics g, String text, int cx, int cy, int w,
            int align, int color, int fontId) {
        // 17 is Graphics.HCENTER | TOP, so centred text is anchored at x = 120, the middle of the
        // screen; any other alignment uses 10.
        if (align == 17) {
            drawWrappedText(g, text, 120, cx, cy, w, align, color, fontId);
            return;
        }
        drawWrappedText(g, text, 10, cx, cy, w, align, color, fontId);
    }

    // -----------------------------------------------------------------
    // Math helpers
    // -----------------------------------------------------------------

    private int abs(int n) {
        // Math.abs(Integer.MIN_VALUE) is still negative, so that single input comes back negative.
        if (n < 0) return Math.abs(n);
        return n;
    }

    short randomShort(int minV, int maxV) {
        // nextInt() % range can be negative, so abs folds it into 0..range-1 before minV is added.
        // Example: min 2, max 5, nextInt -7 gives -7 % 4 = -3, then 3, then 5. maxV = minV - 1
        // makes the range zero and throws ArithmeticException.
        return (short)(abs(random2.nextInt() % (maxV + 1 - minV)) + minV);
    }

    public void resetUsedMask() {
        careerCounter = 0;
        seasonCounter = 0;
    }

    // Random value in [minV, maxV] not returned since the mask was last reset
    public int nextUnique(int minV, int maxV) {
        short n;
        do {
            // The mask is cleared after 32 draws, or once every value in the range has been handed
            // out, so the loop below can always find a free value.
            if (careerCounter >= 32 || careerCounter >= maxV - minV + 1) {
                resetUsedMask();
            }
            n = randomShort(minV, maxV);
        } while ((seasonCounter & 1 << n - minV) != 0);
        seasonCounter |= 1 << n - minV;
        careerCounter++;
        return n;
    }

    /**
     * Returns 0 whatever the inputs.
     */
    public final int zeroAngle(int x, int y) {
        return 0;
    }

    public final int sinScaled(int n, int angle) {
        int angle2 = 0; // always 0
        // (angle << 12) / 360 << 1 turns degrees into twice the 12-bit fraction of a full turn;
        // for example, 90 gives 1024, then 2048. That value is scaled by angleOffset before the
        // sine, so with the default angleOffset of 0 the argument is 0.
        return FixedMath.mul(n, FixedMath.sin(FixedMath.mul((angle << 12) / 360 << 1, angleOffset)));
    }

    public final int cosScaled(int n, int angle) {
        int angle2 = 0; // always 0
        // Same conversion as sinScaled, with the cosine negated before scaling by n.
        return FixedMath.mul(n, -FixedMath.cos(FixedMath.mul((angle << 12) / 360 << 1, angleOffset)));
    }

    /**
     * Builds the root one bit at a time from bit 17 down, keeping each bit whose square still
     * fits, so results are capped at 262143. Example: n = 10 keeps bit 1 (4 ≤ 10), then bit 0 (9 ≤
     * 10), and returns 3.
     */
    public static final long isqrt(long n) {
        long result = 0L;
        int bit = 0x20000;
        while (bit != 0) {
            long candidate = result | bit;
            if (candidate * candidate <= n) {
                result = candidate;
            }
            bit >>= 1;
        }
        return result;
    }

    public int angleBetween(int x1, int y1, int x2, int y2) {
        // Points within 2 units on an axis are pushed 3 apart, which keeps the fixed-point divide
        // below off a zero dx.
        if (Math.abs(x1 - x2) < 2) x1 += 3;
        if (Math.abs(y1 - y2) < 2) y1 += 3;
        int dx = x1 << 12;
        int dx2 = x2 << 12;
        int dy = y1 << 12;
        int dy2 = y2 << 12;
        // The atan is negated because screen y grows downward, then converted to degrees, still in
        // 12-bit fixed point.
        int angKey = FixedMath.mul(
            -(FixedMath.atan(FixedMath.div(dy2 - dy, dx2 - dx))), RAD_TO_DEG);
        // Target up and right keeps the raw angle. Any target to the left adds 180, and down and
        // right adds 360. Example: (0,0) to (10,-10) gives atan(-1) negated, 45 degrees, with no
        // offset.
        if (dy2 < dy && dx2 > dx) {
            // Top-right: standard tangent angle
        } else if ((dy2 < dy && dx2 < dx) || (dy2 > dy && dx2 < dx)) {
            angKey += 737280; // 180 << 12
        } else {
            angKey += 1474560; // 360 << 12
        }
        int result = angKey >> 12;
        // Adding 360 can push the result past 359, so it is wrapped back into 0..359.
        if (result > 359) result %= 360;
        return result;
    }
}
