/*
 * Canvas for a cricket game that keeps match, input and menu state in fields, many of them static
 * and so shared by every instance, and turns that state into shot choices and screen changes. The
 * shot-choice methods read the current target row and column and write a numeric result into the
 * shared gameState: they pick at random from a per-cell table, map a soft key to a fixed value, or
 * force 23 in updateExitState. Most lookups call updateTargetCol before they read targetCol. Each
 * draw method paints its layers and then, in the same call, polls the keys, sets SCREEN and calls
 * changeScreen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketCanvas extends BaseCanvas implements GameConstants {

    public Controller controller;

    public boolean paused = false;

    // --- Screen State Variables ---

    public static int SCREEN = 0;

    /**
     * Static, so one count is shared by every canvas instance.
     */
    static int frameCounter = 0;

    public static Image logoImage;
    public static Image iconImage;

    public static int scrollX;
    public static int scrollY;
    public static int cursorX;
    public static boolean soundOn;
    public static boolean vibrateOn;

    // --- Menu & Input State ---
    public static int selectedItem = 0;

    public static int batsmanScore = 0;
    public static int hudAlpha = 0;

    public Sprite2[][] buttonGrid2;
    private Sprite2[] currentPlayers;
    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;
    Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;

    /**
     * Shared result of the shot-choice methods below; each of them leaves it untouched when no
     * case matches.
     */
    static int gameState;

    /**
     * Indexed as [targetRow][bounceIndex] in isFirePressed, so the row must stay in 0–2 and the
     * bounce index in 0–9.
     */
    public int[][] batterBalls = new int[3][10];
    public static int actionUp = 0;
    public static int actionDown = 0;

    public static int currentBowler = 0;
    public static int noSelection = -2;

    public static int[] keyHistory = new int[10];

    public int ballsInOver = 0;

    /**
     * Per-striker rows; column 2 holds 0 or 1 and picks between two variants of the hit area and
     * of the exit rules.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    /**
     * Per-bowler rows; column 11 being zero or not selects the branch of updateExitState, so
     * altStatColumns must exceed 11.
     */
    public int[][] bowlerStats2 = new int[15][altStatColumns];
    /**
     * Value 1 selects the alternate option list and actions in drawSoundMenu.
     */
    public static byte gameMode = 0;
    /**
     * 2 is the only value drawTextInput reacts to; -1 is the starting value.
     */
    public static int gameMode2 = -1;
    /**
     * Row and column are expected in 0–2; every lookup switch below ignores other values.
     */
    public static int targetRow = 0;
    public static int targetCol = 0;
    /**
     * Together with 0 and 4, the starting value -1 is one of the ranges that allow the plain fire
     * window in isFirePressed.
     */
    public static int currentRange = -1;
    int ballY2 = 0;
    int shareCount = 0;
    /**
     * Flipped by item 0 of the non-match option list in drawSoundMenu.
     */
    public boolean canPlayShot = false;
    public boolean ballSwing;
    public int batsmanX = 124;
    public int batsmanY = 120;
    public int batsmanOffsetX = 190;
    public int bowlerY = 260;
    public int batsmanPose = 0;
    public boolean autoReplay = false;
    public int animationStep;

    /**
     * Only rows 2 and 3 are read here: [2][1] and [2][2] offset the hit area, and [3][3] equal to
     * 7 blocks firing. When [3][3] is at most 5 and there is no bonus, the match menu gets a
     * longer option list.
     */
    public int[][] actionTable;
    public byte strikerIndex = 0;

    boolean hasBonus;

    /**
     * A single space marks a name that has not been entered yet; drawTextInput compares against
     * it.
     */
    String playerName2 = " ";

    int anchorX;
    int anchorY = 0;

    /**
     * With these defaults the fire window in isFirePressed spans x 114–126 and y 80–100.
     */
    int buttonLeft = 114;
    int buttonBottom = 100;
    int buttonRight = 126;

    /**
     * Read once when an instance is built, from the BALL_START_POSITIONS row chosen by the static
     * bowlerType.
     */
    int ballScreenX = GameConstants.BALL_START_POSITIONS[CricketCanvas.bowlerType][0];
    int ballScreenY = GameConstants.BALL_START_POSITIONS[CricketCanvas.bowlerType][1];

    public byte stage = -1;
    public int bounceIndex;

    /**
     * Compared after integer division by 4, so the "> 7" tests pass only from 32 upward.
     */
    int batsmanSpeed;

    int dialogResult;

    /**
     * When bit 0x04 is clear, drawMessageBox draws the character at blinkIndex. Toggling the bit
     * makes that character blink.
     */
    public int blinkFlags;

    public int blinkIndex;

    /**
     * Must be non-null before drawMessageBox runs; the method reads its length on every call.
     */
    public StringBuffer inputText;

    /**
     * While positive, each drawMessageBox call takes one off, shows label text 88 and calls
     * changeScreen(10).
     */
    public byte batterRole;

    /**
     * Together with crowdY, crowdWidth and ballsFaced, shown as the four values of
     * drawStatsScreen.
     */
    public int crowdX;

    public int crowdY;

    public int crowdWidth;

    public int ballsFaced;

    public Sprite2[] batters;

    /**
     * When it is 1, backing out of the result screen goes to screen 12 instead of 4; it is cleared
     * afterwards.
     */
    int exitFlag;

    // Picks a random state from the table for the current target row and column.
    public void chooseRandomTarget() {
        // Refreshes targetCol first, then reads it. The column tests below are separate ifs, but
        // at most one matches because nothing inside them changes targetCol.
        updateTargetCol();


        // With a row or column outside 0–2 no branch assigns, so gameState keeps its earlier
        // value.
        switch (targetRow) {
            case 0:


                if (targetCol == 0) {
                    // The bounds are 0 and length-1, so every shot table must be non-empty; an
                    // empty one would give an upper bound of -1.
                    short index = randomBetween(0, SHOTS_R0_C0.length - 1);
                    gameState = SHOTS_R0_C0[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, SHOTS_R0_C1.length - 1);
                    gameState = SHOTS_R0_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, SHOTS_R0_C2.length - 1);
                    gameState = SHOTS_R0_C2[index];
                }
                break;


            case 1:
                if (targetCol == 0) {
                    short index = randomBetween(0, SHOTS_R1_C0.length - 1);
                    gameState = SHOTS_R1_C0[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, SHOTS_R1_C1.length - 1);
                    gameState = SHOTS_R1_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, SHOTS_R1_C2.length - 1);
                    gameState = SHOTS_R1_C2[index];
                }
                break;


            case 2:
                // Logging only; it has no effect on the chosen state.
                logInfo(" current_range " + currentRange + " SPINNNNN " + batsmanSpeed / 4);
                if (targetCol == 0) {
                    short index = randomBetween(0, SHOTS_R2_C0.length - 1);
                    gameState = SHOTS_R2_C0[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, SHOTS_R2_C1.length - 1);
                    gameState = SHOTS_R2_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, SHOTS_R2_C2.length - 1);
                    gameState = SHOTS_R2_C2[index];
                }
                break;
        }

    }

    /**
     * Same lookup as chooseRandomTarget with the columns mirrored. Column 0 draws from the
     * column-2 table. Column 2 uses the ALT_ tables. Column 1 keeps its table except in row 1,
     * which uses ALT_SHOTS_R1_C1.
     */
    public void chooseRandomAlternate() {
        updateTargetCol();

        logInfo(" targetColtargetColtargetColtargetColtargetColtargetColtargetCol  " + targetCol);
        switch (targetRow) {
            case 0:
                if (targetCol == 0) {
                    short index = randomBetween(0, SHOTS_R0_C2.length - 1);
                    gameState = SHOTS_R0_C2[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, SHOTS_R0_C1.length - 1);
                    gameState = SHOTS_R0_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, ALT_SHOTS_R0_C2.length - 1);
                    gameState = ALT_SHOTS_R0_C2[index];
                }
                break;


            case 1:
                if (targetCol == 0) {
                    short index = randomBetween(0, SHOTS_R1_C2.length - 1);
                    gameState = SHOTS_R1_C2[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, ALT_SHOTS_R1_C1.length - 1);
                    gameState = ALT_SHOTS_R1_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, ALT_SHOTS_R1_C2.length - 1);
                    gameState = ALT_SHOTS_R1_C2[index];
                }
                break;


            case 2:
                logInfo(" current_range " + currentRange + " SPINNNNN" + batsmanSpeed / 4);
                if (targetCol == 0) {
                    short index = randomBetween(0, SHOTS_R2_C2.length - 1);
                    gameState = SHOTS_R2_C2[index];
                }

                if (targetCol == 1) {
                    short index = randomBetween(0, SHOTS_R2_C1.length - 1);
                    gameState = SHOTS_R2_C1[index];
                }
                if (targetCol == 2) {
                    short index = randomBetween(0, ALT_SHOTS_R2_C2.length - 1);
                    gameState = ALT_SHOTS_R2_C2[index];
                }
                break;
        }
    }

    /**
     * Maps soft keys 1–9 to fixed states; keys 1, 3, 6 and 7 also depend on targetRow. Any other
     * key, or a row outside 0–2 on those keys, leaves gameState unchanged. Example: key 3 gives 10
     * on row 0 and 13 on rows 1 and 2.
     */
    public void handleSoftKey(int whichKey) {
        logInfo(" whichKey >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + whichKey);
        switch (whichKey) {


            // Row 0 gets 2, rows 1 and 2 get 1.
            case 1:

                if (targetRow == 0) {
                    gameState = 2;
                }
                if (targetRow == 1) {
                    gameState = 1;
                }

                if (targetRow == 2) {
                    gameState = 1;
                }
                break;


            case 2:

                gameState = 11;
                break;


            case 3:


                if (targetRow == 0) {
                    gameState = 10;
                }


                if (targetRow == 1) {
                    gameState = 13;
                }
                if (targetRow == 2) {
                    gameState = 13;
                }
                break;


            case 4:

                gameState = 3;
                break;


            case 5:
                gameState = 12;
                break;


            // Rows 0 and 1 share 8, and only row 2 gets 9.
            case 6:

                if (targetRow == 0) {
                    gameState = 8;
                }
                if (targetRow == 1) {
                    gameState = 8;
                }
                if (targetRow == 2) {
                    gameState = 9;
                }
                break;


            case 7:

                if (targetRow == 0) {
                    gameState = 4;
                }
                if (targetRow == 1) {
                    gameState = 4;
                }
                if (targetRow == 2) {
                    gameState = 5;
                }
                break;


            case 8:
                gameState = 7;
                break;


            case 9:
                gameState = 6;
                break;

            default:
                break;
        }
    }

    /**
     * Linear scan of the target table for the refreshed row and column. A failed scan falls
     * through the later column ifs, which cannot match, and reaches the final false. A row or
     * column out of range also gives false.
     */
    public boolean isInTargetTable(int nextState) {
        // The two log lines bracket updateTargetCol, showing the column before and after the
        // refresh.
        logInfo("  targetCol <<<<<<<<<<<<<<<<<<< " + targetCol);
        updateTargetCol();
        logInfo("  targetCol >>>>>>>>>>>>>>>>>>> " + targetCol);

        switch (targetRow) {
            case 0:
                if (targetCol == 0) {
                    for (int i = 0; i < TARGET_R0_C0.length; i++) {
                        if (nextState == TARGET_R0_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < TARGET_R0_C1.length; i++) {
                        if (nextState == TARGET_R0_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {
                    for (int i = 0; i < TARGET_R0_C2.length; i++) {
                        if (nextState == TARGET_R0_C2[i]) {
                            return true;
                        }
                    }
                }
                break;


            case 1:
                if (targetCol == 0) {
                    for (int i = 0; i < TARGET_R1_C0.length; i++) {
                        if (nextState == TARGET_R1_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < TARGET_R1_C1.length; i++) {
                        if (nextState == TARGET_R1_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {
                    for (int i = 0; i < TARGET_R1_C2.length; i++) {
                        if (nextState == TARGET_R1_C2[i]) {
                            return true;
                        }
                    }
                }
                break;


            case 2:
                logInfo(" current_range " + currentRange + " SPINNNNN " + batsmanSpeed / 4);
                if (targetCol == 0) {
                    for (int i = 0; i < TARGET_R2_C0.length; i++) {
                        if (nextState == TARGET_R2_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < TARGET_R2_C1.length; i++) {
                        if (nextState == TARGET_R2_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {
                    for (int i = 0; i < TARGET_R2_C2.length; i++) {
                        if (nextState == TARGET_R2_C2[i]) {
                            return true;
                        }
                    }
                }
                break;

        }
        return false;
    }

    /**
     * Gives the same results as handleSoftKey with keys 1↔3, 4↔6 and 7↔9 swapped, and keys 2, 5
     * and 8 unchanged. Example: key 1 here matches key 3 there, giving 10 on row 0 and 13 on rows
     * 1 and 2.
     */
    public void handleSoftKeyAlt(int whichKey) {
        switch (whichKey) {


            case 1:


                if (targetRow == 0) {
                    gameState = 10;
                }

                if (targetRow == 1) {
                    gameState = 13;
                }
                if (targetRow == 2) {
                    gameState = 13;
                }
                break;


            case 2:

                gameState = 11;
                break;


            case 3:

                if (targetRow == 0) {
                    gameState = 2;
                }
                if (targetRow == 1) {
                    gameState = 1;
                }
                if (targetRow == 2) {
                    gameState = 1;
                }
                break;


            case 4:


                if (targetRow == 0) {
                    gameState = 8;
                }
                if (targetRow == 1) {
                    gameState = 8;
                }
                if (targetRow == 2) {
                    gameState = 9;
                }
                break;


            case 5:
                gameState = 12;
                break;


            case 6:
                gameState = 3;
                break;


            case 7:
                gameState = 6;
                break;


            case 8:
                gameState = 7;
                break;


            case 9:
                if (targetRow == 0) {
                    gameState = 4;
                }
                if (targetRow == 1) {
                    gameState = 4;
                }
                if (targetRow == 2) {
                    gameState = 5;
                }
                break;


            default:
                break;
        }
    }

    /**
     * Same scan as isInTargetTable but over the SPECIAL_ tables. It returns true on the first
     * equal entry, so duplicates in a table do not matter.
     */
    public boolean isSpecialValue(int value) {

        updateTargetCol();

        switch (targetRow) {
            case 0:
                if (targetCol == 0) {
                    for (int i = 0; i < SPECIAL_R0_C0.length; i++) {
                        if (value == SPECIAL_R0_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < SPECIAL_R0_C1.length; i++) {
                        if (value == SPECIAL_R0_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {

                    for (int i = 0; i < SPECIAL_R0_C2.length; i++) {
                        if (value == SPECIAL_R0_C2[i]) {
                            return true;
                        }
                    }
                }

                break;

            case 1:
                if (targetCol == 0) {
                    for (int i = 0; i < SPECIAL_R1_C0.length; i++) {
                        if (value == SPECIAL_R1_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < SPECIAL_R1_C1.length; i++) {
                        if (value == SPECIAL_R1_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {
                    for (int i = 0; i < SPECIAL_R1_C2.length; i++) {
                        if (value == SPECIAL_R1_C2[i]) {
                            return true;
                        }
                    }
                }

                break;

            case 2:
                logInfo(" current_range " + currentRange + " SPINNNNN " + batsmanSpeed / 4);
                if (targetCol == 0) {
                    for (int i = 0; i < SPECIAL_R2_C0.length; i++) {
                        if (value == SPECIAL_R2_C0[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 1) {
                    for (int i = 0; i < SPECIAL_R2_C1.length; i++) {
                        if (value == SPECIAL_R2_C1[i]) {
                            return true;
                        }
                    }
                }


                if (targetCol == 2) {
                    for (int i = 0; i < SPECIAL_R2_C2.length; i++) {
                        if (value == SPECIAL_R2_C2[i]) {
                            return true;
                        }
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Unlike the other lookups, it reads row and column through getTargetRow and getTargetCol and
     * stores them in the shared fields. It only ever writes 23, and only in the cases below;
     * otherwise gameState is left as it was.
     */
    public void updateExitState() {

        targetRow = getTargetRow();
        targetCol = getTargetCol();

        // A zero in column 11 of the current bowler's row selects this first rule set.
        if (bowlerStats2[currentBowler][11] == 0) {
            if (ballStats[strikerIndex][2] == 0) {
                if (targetRow == 2 && targetCol == 2) {
                    gameState = 23;
                }
                // batsmanSpeed / 4 > 7 means a speed of at least 32: 32 / 4 = 8 passes, 31 / 4 = 7
                // does not.
                if (targetRow == 1 && targetCol == 2 && batsmanSpeed / 4 > 7) {
                    gameState = 23;
                }
            }

            if (ballStats[strikerIndex][2] == 1) {
                if (targetRow == 2 && targetCol == 2) {
                    gameState = 23;
                    // Ends the method; nothing else in this branch could change gameState anyway.
                    return;
                }
            }
        } else {
            if (ballStats[strikerIndex][2] == 0) {
                logError("targetRow" + targetRow + " targetCol " + targetCol);
                // Here rows 1 and 2 in column 2 both need the speed test, whereas the first rule
                // set accepts row 2 column 2 for striker variant 0 without it.
                if ((targetRow == 2 || targetRow == 1) && targetCol == 2 && batsmanSpeed / 4 > 7) {
                    logError("here rhb leave ball");
                    gameState = 23;
                }
            }
            if (ballStats[strikerIndex][2] == 1) {
                if (targetRow == 2 && targetCol == 2 && batsmanSpeed / 4 > 7) {
                    gameState = 23;
                }
            }
            // Applies in this rule set whatever the striker variant is.
            if (targetRow == 2 && targetCol == 0) {
                gameState = 23;
            }
        }
    }

    // True when the ball lies inside the frame rectangle of the first sprite.
    public boolean isHitArea() {

        // getBounds fills the array; slots 0–3 are used as x, y, width and height.
        int[] rect = new int[5];
        buttonGrid[0][0].getBounds(rect, 0);
        int i = 0;
        int left;
        // Striker variant 1 shifts the left edge 10 pixels left. Example: actionTable[2][1]=50,
        // rect[0]=5, anchorX=0 gives 45 instead of 55.
        if (ballStats[strikerIndex][2] == 1)
            left = actionTable[2][1] + rect[0] - 10 - anchorX;
        else
            left = actionTable[2][1] + rect[0] - anchorX;

        int top = actionTable[2][2] + rect[1] - anchorY;
        int width = rect[2];
        int height = rect[3];
        // Strict comparisons, so a ball exactly on an edge counts as outside.
        if (ballScreenX > left && ballScreenX < left + width && ballScreenY > top && ballScreenY < top + height)
            return true;
        return false;
    }

    public boolean isFirePressed() {
        // Algebraically this is minus batterBalls[targetRow][bounceIndex], so the "<= 40" test
        // holds when that entry is at least -40.
        int ballOffset = ballScreenY - (batterBalls[targetRow][bounceIndex] + ballScreenY);
        // Row 2 and an actionTable[3][3] of 7 never fire.
        if (targetRow > 1 || actionTable[3][3] == 7)
            return false;

        // Plain window: x 114–126 and y 80–100 with the default button fields. It needs range 0, 4
        // or -1 and is closed during auto replay.
        if (ballScreenX >= buttonLeft && ballScreenX <= buttonRight && ballScreenY <= buttonBottom && ballScreenY >= buttonBottom - 20 && actionTable[3][3] != 7 && ballOffset <= 40 && (currentRange == 0 || currentRange == 4 || currentRange == -1) && !autoReplay)
            return true;
        // Auto-replay window, 15 pixels wider on each side (x 99–141 by default), open only at
        // animation step 4. Resetting the step to 0 means it fires once per arrival at step 4.
        if (ballScreenX >= buttonLeft - 15 && ballScreenX <= buttonRight + 15 && ballScreenY <= buttonBottom && ballScreenY >= buttonBottom - 20 && actionTable[3][3] != 7 && autoReplay && animationStep == 4) {
            animationStep = 0;
            return true;
        }
        return false;
    }

    /**
     * Returns column 0 of the given ROW_VALUES row; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getRowValue(int index) {
        return ROW_VALUES[index][0];
    }

    public void drawResultScreen(Graphics g) {



        paintBackground(g);
        paintOverlay(g);

        paintMessage(g);
        paintHeader(g, 93);
        // Select checks before back, so if both report true in one call only select is handled.
        if (isKeySelect()) {
            selectMode(3);

            changeScreen(68);
        } else if (isKeyBack()) {
            if (exitFlag == 1) {
                SCREEN = 12;
            } else {
                SCREEN = 4;
            }
            exitFlag = 0;
            selectedItem = 0;

            changeScreen(69);
        }
    }

    public void drawPanelA(Graphics g) {

        paintBackground(g);
        paintFooter(g, 430);
    }

    public void drawPanelB(Graphics g) {

        paintBackground(g);
        paintHeader(g, 94);
    }

    public void drawPanelC(Graphics g) {

        paintBackground(g);
        paintHeader(g, 93);
    }

    /**
     * Binary search for the highest set bit: each step shifts by half the remaining width and adds
     * that width to r. Example: 1000 ≥ 0x100 gives n=3 and r=8; 3 ≥ 2 gives n=1 and r=9, and 2^9 =
     * 512 ≤ 1000 < 1024. Zero returns -1.
     */
    public int highestBitIndex(int n) {
        int r = 0;
        if (n >= 0x10000) {
            n >>= 16;
            r += 16;
        }
        if (n >= 0x100) {
            n >>= 8;
            r += 8;
        }
        if (n >= 0x10) {
            n >>= 4;
            r += 4;
        }
        if (n >= 0x04) {
            n >>= 2;
            r += 2;
        }
        if (n >= 0x02) {
            n >>= 1;
            r += 1;
        }
        if (n == 0x00) {
            r = -1;
        }
        return r;
    }

    public void drawMessageBox(Graphics g) {

        paintBackground(g);
        paintOverlay(g);
        paintMessage(g);
        drawMenuText(g, getText(432), 110, 250, 17, 0, 3);
        spriteSheets[8].drawFrame(g, 45, 0, 120, 0);

        // Decrementing once per call spreads the label over as many frames as the starting value
        // of batterRole.
        if (batterRole > 0) {
            batterRole--;

            drawLabelBox(g, getText(88), 63);
            drawText(g, new StringBuffer().append(getText(88)).toString(), 120, 65, 17);

            changeScreen(10);
        }

        // Characters sit 11 pixels apart from x=80, so index 2 lands at 102. The character at
        // blinkIndex is skipped in the normal pass and drawn only while bit 0x04 is clear. An
        // empty buffer draws nothing.
        for (int i = 0; i < inputText.length(); i++) {
            if (i != blinkIndex) {
                drawMenuText(g, new StringBuffer().append(inputText.charAt(i)).toString(), 80 + i * 11, 140, 17, 0, 3);
            }
            if ((blinkFlags & 0x04) == 0) {
                drawMenuText(g, new StringBuffer().append(inputText.charAt(blinkIndex)).toString(), 80 + blinkIndex * 11, 140, 17, 0, 3);
            }
        }

    }

    /**
     * Only gameMode2 value 2 has content. A stored single-space name shows prompt text 89 in place
     * of the name.
     */
    public void drawTextInput(Graphics g) {
        paintBackground(g);
        spriteSheets[8].drawFrame(g, 45, 0, 143, 0);

        if (gameMode2 == 2) {

            if (playerName2.equals(new String(" "))) {
                drawMenuText(g, getText(89), 120, 160, 17, 0, 3);
            } else {
                drawMenuText(g, playerName2, 120, 160, 17, 0, 3);
            }
        }
        // changeScreen(555) runs on every select press, even when no name is set and SCREEN stays
        // as it was.
        if (isKeySelect() || isKeyNum8()) {

            switch (gameMode2) {


                case 2:
                    // Confirming is allowed only once a name other than the single-space
                    // placeholder exists.
                    if (!playerName2.equals(new String(" "))) {
                        dialogResult = -1;

                        transferState((byte) 0, (byte) 4);
                        SCREEN = 56;
                    }
                    break;


                default:
                    break;
            }


            changeScreen(555);
        }
        // dialogResult 1 returns to screen 35 in mode 2 and 0 returns to screen 12. Any other
        // value keeps SCREEN, but both cases still reset the dialog and the selection.
        if (isKeyBack()) {
            if (dialogResult == 1) {
                switch (gameMode2) {


                    case 2:
                        SCREEN = 35;
                        break;


                    default:
                        break;
                }
            } else if (dialogResult == 0) {
                SCREEN = 12;
            }

            dialogResult = -1;
            selectedItem = 0;

            changeScreen(555);
        }
    }

    /**
     * Shows text 48 shifted right by cursorX. Up and down change selectedItem by one with no wrap
     * or bounds, unlike the menus that use previousIndex and nextIndex. Back returns to screen 4.
     */
    public void drawOptionA(Graphics g) {

        int alignTop = 0;
        paintBackground(g);
        paintOverlay(g);
        int menuOffsetY = 10;

        paintMessage(g);
        paintEmpty(g);

        drawCenteredText(g, getText(48), 180, menuOffsetY, 50 + cursorX, 17, 0, 3);

        if (isKeyBack()) {
            SCREEN = 4;

            changeScreen(555);
        } else if (isKeyUp()) {
            selectedItem = selectedItem - 1;
        } else if (isKeyDown()) {
            selectedItem = selectedItem + 1;
        }

    }

    /**
     * Same pattern as drawOptionA, with text 49 at y 230.
     */
    public void drawOptionB(Graphics g) {

        paintBackground(g);
        paintOverlay(g);
        paintMessage(g);
        paintEmpty(g);
        int alignTop = 0;
        int menuOffsetY = 11;
        drawCenteredText(g, getText(49), 230, menuOffsetY, 50 + cursorX, 17, 0, 3);
        if (isKeyBack()) {
            SCREEN = 4;
            changeScreen(555);
        } else if (isKeyUp()) {
            selectedItem = selectedItem - 1;
        } else if (isKeyDown()) {
            selectedItem = selectedItem + 1;
        }

    }

    /**
     * Same pattern as drawOptionA, with text 47 at y 230.
     */
    public void drawOptionC(Graphics g) {
        paintBackground(g);
        paintOverlay(g);
        paintMessage(g);
        int alignTop = 0;
        int menuOffsetY = 10;
        paintEmpty(g);
        drawCenteredText(g, getText(47), 230, menuOffsetY, 50 + cursorX, 17, 0, 3);
        if (isKeyBack()) {
            SCREEN = 4;

            changeScreen(555);

        } else if (isKeyUp()) {
            selectedItem = selectedItem - 1;
        } else if (isKeyDown()) {
            selectedItem = selectedItem + 1;
        }

    }

    /**
     * Three items, 0–2; 2 is passed to previousIndex and nextIndex, matching the highest case in
     * the switch below.
     */
    public void drawSettingsMenu(Graphics g) {
        paintBackground(g);
        paintOverlay(g);

        paintOptionsMenu(g, 76, 78, 17, selectedItem);
        if (isKeyUp()) {
            selectedItem = previousIndex(2);
            changeScreen(584);
        } else if (isKeyDown()) {
            selectedItem = nextIndex(2);
            changeScreen(585);
        } else if (isKeyNum8() || isKeySelect()) {

            switch (selectedItem) {


                case 0:
                    // Switching sound on plays sound 12 at once, so the player hears the change.
                    soundOn = !soundOn;
                    if (soundOn)
                        controller.playSound((byte) 12);
                    break;
                case 1:
                    vibrateOn = !vibrateOn;
                    if (vibrateOn)
                        handleKey(100);
                    break;
                case 2:
                    SCREEN = 53;
                    break;

            }

            // Cleared on every confirm, whichever item was chosen.
            batsmanScore = 0;

            changeScreen(620);
        }

        if (isKeyBack()) {
            SCREEN = 4;
            changeScreen(555);
        }
    }

    /**
     * In match mode (gameMode 1) the list is texts 69–72 (four items) when actionTable[3][3] ≤ 5
     * and there is no bonus; otherwise it is 69–71. Other modes show 68–71, with item 0 toggling
     * canPlayShot and the later items shifted down by one.
     */
    public void drawSoundMenu(Graphics g) {

        paintBackground(g);
        paintOverlay(g);
        if (gameMode == 1) {
            if (actionTable[3][3] <= 5 && !hasBonus)
                paintOptionsMenu(g, 69, 72, 17, selectedItem);
            else
                paintOptionsMenu(g, 69, 71, 17, selectedItem);
        } else {
            paintOptionsMenu(g, 68, 71, 17, selectedItem);
        }
        // The value passed to previousIndex and nextIndex must follow the same conditions as the
        // paint call above, or the cursor and the drawn list disagree.
        if (isKeyUp()) {

            if (gameMode == 1) {
                if (actionTable[3][3] <= 5 && !hasBonus)
                    selectedItem = previousIndex(3);
                else
                    selectedItem = previousIndex(2);
            } else
                selectedItem = previousIndex(3);
            changeScreen(584);
        } else if (isKeyDown()) {
            if (gameMode == 1) {
                if (actionTable[3][3] <= 5 && !hasBonus)
                    selectedItem = nextIndex(3);
                else
                    selectedItem = nextIndex(2);
            } else
                selectedItem = nextIndex(3);
            changeScreen(585);
        }
        if (isKeyNum8() || isKeySelect()) {

            if (gameMode == 1) {
                switch (selectedItem) {


                    case 0:
                        soundOn = !soundOn;
                        if (soundOn)
                            controller.playSound((byte) 12);
                        break;
                    case 1:
                        vibrateOn = !vibrateOn;
                        if (vibrateOn)
                            handleKey(100);
                        break;
                    case 2:
                        SCREEN = 50;
                        break;


                    // Reached only through the four-item match list.
                    case 3:
                        SCREEN = 38;
                        setState(2);
                        break;

                }
            } else {
                switch (selectedItem) {
                    case 0:
                        canPlayShot = !canPlayShot;
                        break;
                    case 1:
                        soundOn = !soundOn;
                        if (soundOn)
                            controller.playSound((byte) 12);
                        break;
                    case 2:
                        vibrateOn = !vibrateOn;
                        if (vibrateOn)
                            handleKey(100);
                        break;
                    case 3:
                        SCREEN = 50;
                        break;
                }
            }

            batsmanScore = 0;

            changeScreen(620);
        } else if (isKeyBack()) {
            selectedItem = 0;

            SCREEN = 12;
            setState(1);
            changeScreen(631);
        }

    }

    /**
     * Two items, 0 and 1. Either choice moves on with setState(6), and back returns to screen 41
     * with setState(2).
     */
    public void drawConfirmMenu(Graphics g) {

        paintBackground(g);
        paintOverlay(g);
        int aLineHeight = 1;
        paintOptionsMenu(g, 81, 82, 17, selectedItem);
        if (isKeyUp()) {
            selectedItem = previousIndex(1);
            changeScreen(631);
        } else if (isKeyDown()) {
            selectedItem = nextIndex(1);
            changeScreen(631);
        }
        if (isKeySelect() || isKeyNum8()) {
            switch (selectedItem) {
                case 0:
                    SCREEN = 51;
                    break;
                case 1:
                    SCREEN = 52;
                    break;
            }
            setState(6);
            changeScreen(621);
        } else if (isKeyBack()) {
            selectedItem = 0;

            SCREEN = 41;
            setState(2);
            changeScreen(651);

        }

    }

    public void drawStatsScreen(Graphics g) {
        paintBackground(g);
        paintOverlay(g);
        paintMessage(g);
        int lineHeight = 19;
        int first1 = (113);
        int firstOverY = (104);

        int i;
        // Labels 527–530 sit at x 26 on rows y = 104 + 19·(i+1), that is 123, 142, 161 and 180.
        // The values below use the same rows at x 180.
        for (i = 0; i < 4; i++) {
            drawMenuText(g, getText(527 + i), 26, firstOverY + (lineHeight * (i + 1)), 20, 0, 3);
        }

        int second1 = (180);
        drawMenuText(g, new StringBuffer().append(ballsFaced).toString(), second1, firstOverY + (lineHeight * (1)), 17, 0, 3);
        drawMenuText(g, new StringBuffer().append(crowdX).toString(), second1, firstOverY + (lineHeight * (2)), 17, 0, 3);
        drawMenuText(g, new StringBuffer().append(crowdY).toString(), second1, firstOverY + (lineHeight * (3)), 17, 0, 3);
        drawMenuText(g, new StringBuffer().append(crowdWidth).toString(), second1, firstOverY + (lineHeight * (4)), 17, 0, 3);
    }

    public void drawHelpScreen(Graphics g) {
        paintBackground(g);

        // Screen 59 gets footer text 64, and every other screen gets 63.
        if (SCREEN == 59)
            paintFooter(g, 64);
        else
            paintFooter(g, 63);
    }

    public void loadResources() {
        // spriteSheets must already hold at least nine slots. The sprites load first because
        // setFrames takes them.
        batters = ResourceLoader.loadSprites(24577);
        spriteSheets[8] = ResourceLoader.loadSpriteSheet(24576);
        spriteSheets[8].setFrames(batters);

    }


}
