/*
 * Paints the screens of a cricket match on a MIDP Graphics context: player lists, the batting
 * card, the bowling table, the innings summary, the match result and several dialog and notice
 * screens. It also ranks the best batsman and bowler of each innings. Most methods read per-player
 * int tables, each row being one player (rows 0 to 10 are drawn), and choose between homeTeam and
 * awayTeam through gameMode. Static fields such as SCREEN, selectedItem, currentBowler and
 * excludedIndex hold the shared navigation state. paintLineupOrSelect changes that state as well
 * as painting. computeTopPerformers and computeTopPerformersAlt must run before paintMatchResult,
 * which reads the topPerformers and bowlingTotals arrays they fill.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    /**
     * Screen id shared across the canvas; isSelectable branches on 26 and 22, and
     * paintLineupOrSelect sets it to 46 once a bowler is chosen.
     */
    public static int SCREEN = 0;
    /**
     * Row of the highlighted list entry; the highlight frame is drawn 20 pixels per row below y
     * 60.
     */
    public static int selectedItem = 0;
    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;
    Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;
    public static int bowlerType = 0;
    public static int playerId = 0;
    public static int currentBowler = 0;
    /**
     * Row that the eligibility tests skip; -1 matches no row because rows run from 0 upward.
     */
    public static int excludedIndex = -1;
    public int homeTeam = 0;
    public int awayTeam = 1;
    /**
     * Column 0 is the item passed to drawListItem and column 1 sets the bar length in
     * paintPlayerList.
     */
    public int[][] bowlerStats = new int[15][8];
    public int[][] bowlerRuns = new int[15][12];
    public int ballStatLength = 22;
    public int altStatColumns = 22;
    /**
     * Instance initializers run in textual order, so ballStatLength must stay declared above this
     * line; moved below it, the width would still be 0 here.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    /**
     * Same ordering rule as ballStats, with altStatColumns as the width.
     */
    public int[][] bowlerStats2 = new int[15][altStatColumns];
    public static byte gameMode = 0;
    public static int gameMode2 = -1;
    public static byte[] pendingKeys = new byte[3];
    public static int battingTurns = 0;
    public static int bestBowlScore = 0;
    /**
     * Entry [3][3] above 5 marks a ball in progress; paintTeamTable then shows the current
     * bowler's figures one ball ahead.
     */
    public int[][] actionTable;
    public int fielderIndex = 0;
    private int animationX = 0;
    boolean selectionConfirmed = false;
    public static int maxOvers2 = 5;
    public int[] scores = new int[10];
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    /**
     * Counted against 10 when the result margin is built, and below 9 it enables the prompt at the
     * foot of paintPlayerList.
     */
    public byte wicketCount = 0;
    public int targetScore = 0;
    public int ballNumber = 0;
    public byte ballsBowled2 = 0;
    public int currentTeamId = 1;
    boolean canBat;
    boolean isLocked;
    public byte stage = -1;
    public boolean advanced;
    public boolean eliminated;
    public boolean isExitPending;
    boolean dirty;
    /**
     * Filled by collectEligibleIndexes at positions given by topBowlersFielding.
     */
    int[] topBowlersBatting;
    /**
     * Incremented before each store, so after a pass it holds the slot of the last index written,
     * not the slot after it.
     */
    int topBowlersFielding;
    String[] bowlingHeaders;
    int[][] batsmanRows;
    int[][] battingBalls;
    int[] topPerformers;
    int[][] backupBattingGrid;
    int[][] backupFieldingGrid;
    int[] bowlingTotals;
    boolean isTied;
    int currentAnim;
    boolean facebookEnabled;
    public byte batterHand;

    /**
     * Draws the team badge and name, 11 row frames and the highlight on selectedItem, then one bar
     * and one list item per row. The highlight uses frame 36 once the selection is confirmed and
     * frame 37 before.
     */
    public void paintPlayerList(Graphics graphics) {
        int headerY = 66;
        drawFrame(graphics);
        paintSubtitle(graphics);
        spriteSheets[8].drawFrame(graphics, 1 + homeTeam, 174, 6, 0);
        drawMenuText(graphics, ((BaseCanvas) this).getString(661 + homeTeam), 18, 42, 20, 0, 3);
        for (int row = 0; row < 11; row++) {
            spriteSheets[8].drawFrame(graphics, 35, 0, 60 + row * 20, 0);
        }
        if (selectionConfirmed) {
            spriteSheets[8].drawFrame(graphics, 36, 0, 60 + selectedItem * 20, 0);
        } else {
            spriteSheets[8].drawFrame(graphics, 37, 0, 60 + selectedItem * 20, 0);
        }
        for (int row = 0; row < 11; row++) {
            graphics.setColor(9699080);
            // Bar width is (3 - column 1) * 11 pixels: a value of 1 gives 22 pixels, and a value
            // of 3 gives an empty bar.
            graphics.fillRect(187, 66 + row * 20, (3 - bowlerStats[row][1]) * 11, 6);
            drawListItem(graphics, row, bowlerStats[row][0], 20, selectedItem);
        }
        // Prompt 381 shows before confirmation and 382 after; with wicketCount at 9 or more, no
        // prompt is drawn.
        if (!selectionConfirmed && wicketCount < 9) {
            drawMenuText(graphics, ((BaseCanvas) this).getString(381), 120, 303, 17, 0, 3);
            return;
        } else if (wicketCount < 9) {
            drawMenuText(graphics, ((BaseCanvas) this).getString(382), 120, 303, 17, 0, 3);
            return;
        }
    }

    // Appends the indexes of the players that may still be picked.
    public void collectEligibleIndexes() {
        for (int index = 0; index < 11; index++) {
            // The same three conditions appear in paintLineupOrSelect and in the SCREEN 26 branch
            // of isSelectable, so a change here should be made in all three places to keep the
            // lists in step.
            if (index != excludedIndex && bowlerStats2[index][4] != 1 && bowlerStats2[index][13] != currentTeamId) {
                topBowlersFielding++;
                topBowlersBatting[topBowlersFielding] = index;
            }
        }
    }

    /**
     * With gameMode 1 it paints the eligible players as a packed list. With gameMode 0 it picks
     * the bowling animation for currentBowler and then moves on to screen 46.
     */
    public void paintLineupOrSelect(Graphics graphics) {
        if (gameMode == 1) {
            int top = 67;
            int k = -1;
            drawFrame(graphics);
            paintSubtitle(graphics);
            // Inside this branch gameMode is 1, so this ternary and the one on the next line both
            // resolve to homeTeam.
            drawMenuText(graphics, ((BaseCanvas) this).getString(661 + (gameMode == 0 ? awayTeam : homeTeam)), 18, 43, 20, 0, 8);
            spriteSheets[8].drawFrame(graphics, 1 + (gameMode == 1 ? homeTeam : awayTeam), 174, 6, 0);
            int row = -1;
            // k counts only eligible rows, so the frames are packed without gaps; selectedItem is
            // a position in that packed list, not a player row.
            for (row = 0; row < 11; row++) {
                if (row != excludedIndex && bowlerStats2[row][4] != 1 && bowlerStats2[row][13] != currentTeamId) {
                    k++;
                    spriteSheets[8].drawFrame(graphics, 33, 0, 60 + k * 20, 0);
                }
            }
            spriteSheets[8].drawFrame(graphics, 34, 0, 60 + selectedItem * 20, 0);
            k = -1;
            for (row = 0; row < 11; row++) {
                if (row != excludedIndex && bowlerStats2[row][4] != 1 && bowlerStats2[row][13] != currentTeamId) {
                    k++;
                    // Column 3 is scaled as a percentage of 35 pixels with integer division: 100
                    // gives 35, and 50 gives 17.
                    int width = 35 * bowlerStats2[row][3] / 100;
                    graphics.setColor(589055);
                    graphics.fillRect(187, top + k * 20, width, 6);
                    final int labelOffset = 63;
                    drawMenuText(graphics, ((BaseCanvas) this).getString(bowlerStats2[row][0]), 16, 65 + k * 20, 20, 0, 3);
                }
            }
        }
        if (gameMode == 0) {
            // Column 1 of the bowler row indexes GameConstants.playerStats, whose column 5 gives
            // the bowler type that chooses between the paired animations.
            playerId = bowlerStats2[currentBowler][1];
            bowlerType = GameConstants.playerStats[playerId][5];
            // Animations 0 or 1 are used when column 2 is 2 and column 11 is 0, or when column 2
            // is not 2 and column 11 is 1; every other case uses 33 or 34. Type 2 takes the first
            // of each pair. Example: column 2 = 2, column 11 = 1 and type 2 give animation 33.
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
            // Excluding the chosen bowler takes them out of the next eligibility pass before the
            // screen switches to 46.
            excludedIndex = currentBowler;
            dirty = false;
            SCREEN = 46;
            batterHand = 1;
        }
    }

    /**
     * On screen 26 it returns false for a row that passes the eligibility test used by the list,
     * and true otherwise. On screen 22 it returns true only when bowlerRuns column 4 is 1 or 2.
     * Every other screen gives false.
     */
    boolean isSelectable(int index) {
        if (SCREEN == 26) {
            if (index != excludedIndex && bowlerStats2[index][4] != 1 && bowlerStats2[index][13] != currentTeamId) {
                return false;
            }
            return true;
        } else if (SCREEN == 22) {
            if (bowlerRuns[index][4] != 1 && bowlerRuns[index][4] != 2) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the batting card for the side picked by gameMode, with 11 rows 19 pixels apart
     * starting at y 50. A row shows status and score only when the player is out (column 15 is 1)
     * or is the striker or non-striker.
     */
    public void paintBatsmanStats(Graphics graphics) {
        drawFrame(graphics);
        paintSubtitle(graphics);
        int labelX = 200;
        int startY = 50;
        int valueX = 110;
        spriteSheets[8].drawFrame(graphics, 1 + (gameMode == 1 ? awayTeam : homeTeam),
            174,
            6,
            0);
        drawMenuText(graphics,
            ((BaseCanvas) this).getString(661 + (gameMode == 1 ? awayTeam : homeTeam)),
            18,
            35,
            20,
            0,
            8);
        for (int p = 0; p < 11; p++) {
            spriteSheets[8].drawFrame(graphics, 41, 0, 50 + p * 19, 0);
            drawListItem(graphics, p, ballStats[p][0], 20, selectedItem);
            if (ballStats[p][15] == 1 ||
                p == strikerIndex ||
                p == nonStrikerIndex) {
                // Column 16 appears in brackets after the score from column 12; for example 34 and
                // 20 print as "34(20)".
                int detail = ballStats[p][16];
                // A dismissed player shows string 402 offset by column 17 in style 6; a batsman at
                // the crease shows plain string 402 in style 4.
                if (ballStats[p][15] == 1) {
                    drawMenuText(graphics,
                        ((BaseCanvas) this).getString(402 + ballStats[p][17]),
                        110,
                        54 + p * 19,
                        20,
                        0,
                        6);
                } else {
                    drawMenuText(graphics,
                        ((BaseCanvas) this).getString(402),
                        110,
                        54 + p * 19,
                        20,
                        0,
                        4);
                }
                drawMenuText(graphics,
                    new StringBuffer(String.valueOf(ballStats[p][12])).append("(").append(detail).append(")").toString(),
                    200,
                    54 + p * 19,
                    17,
                    1,
                    1);
            }
        }

        // The footer shows string 298 with overs as ballsBowled2 and balls as column 12 of the
        // current bowler (for example "-3.4"), then string 299 with ballNumber.
        spriteSheets[8].drawFrame(graphics, 135, 0, 259, 0);
        drawMenuText(graphics,
            new StringBuffer(String.valueOf(((BaseCanvas) this).getString(298))).append("-").append(
                ballsBowled2).append(".").append(bowlerStats2[currentBowler][12]).toString(),
            24,
            261,
            20,
            0,
            3);
        drawMenuText(graphics, new StringBuffer(String.valueOf(((BaseCanvas) this).getString(299))).append("-").append(
            ballNumber).toString(),
            96,
            261,
            20,
            0,
            3);
        spriteSheets[8].drawFrame(graphics, 42, 0, 278, 0);
        // x is 120 minus the label width, so the label ends at 120 and the " - " runs past it,
        // toward the targetScore printed at x 200.
        drawMenuText(graphics, new StringBuffer(String.valueOf(((BaseCanvas) this).getString(297))).append(" - ").toString(),
            120 - ((BaseCanvas) this).getTextWidth(((BaseCanvas) this).getString(297)),
            281,
            20,
            0,
            3);
        drawMenuText(graphics, new StringBuffer().append(targetScore).toString(), 200, 281, 17, 0, 3);
    }

    /**
     * Draws the bowling table with four headers at x 120, 150, 180 and 210 and one packed row per
     * bowler who has figures. It ends with a totals footer placed just below the last row drawn.
     */
    public void paintTeamTable(Graphics graphics) {
        int rowStart = 0;
        int startY = 64;
        int colX = 120;
        int counter = 0;
        int colStep = 30;
        int flag = 0;
        drawFrame(graphics);
        paintSubtitle(graphics);
        spriteSheets[8].drawFrame(graphics, 1 + (gameMode == 1 ? homeTeam : awayTeam), 174, 6, 0);
        drawMenuText(graphics, ((BaseCanvas) this).getString(661 + (gameMode == 0 ? awayTeam : homeTeam)), 18, 44, 20, 0, 8);
        spriteSheets[8].drawFrame(graphics, 39, 0, 60, 0);
        for (int h = 0; h < 4; h++) {
            drawMenuText(graphics, bowlingHeaders[h], 120 + h * 30, 64, 17, 1, 1);
        }
        int shown = -1;
        for (int b = 0; b < 11; b++) {
            // A row is shown if column 20 or column 13 is positive, or if it is the current bowler
            // while a ball is in progress, so a bowler appears from the first ball.
            if (bowlerStats2[b][20] > 0 || bowlerStats2[b][13] > 0 || (b == currentBowler && actionTable[3][3] > 5)) {
                shown++;
                // shown packs the rows; the first row drawn (shown 0) has its frame at y 78 and
                // its text at y 82.
                spriteSheets[8].drawFrame(graphics, 40, 0, 60 + ((shown + 1) * 19 - 1), 0);
                drawMenuText(graphics,
                    new StringBuffer().append(((BaseCanvas) this).getString(bowlerStats2[b][0])).toString(),
                    16,
                    64 + ((shown + 1) * 19 - 1),
                    20,
                    1,
                    3);
                // While a ball is in progress the overs column counts that ball. At 5 balls it
                // rolls over to the next over, so 2.5 shows as 3.0; otherwise only the ball digit
                // rises, so 2.3 shows as 2.4.
                if (b == currentBowler && actionTable[3][3] > 5 && !canBat && !isLocked) {
                    if (bowlerStats2[b][12] == 5) {
                        drawMenuText(graphics,
                            new StringBuffer().append(bowlerStats2[b][13] + 1).append(".0").toString(),
                            120,
                            64 + ((shown + 1) * 19 - 1),
                            17,
                            1,
                            1);
                    } else {
                        drawMenuText(graphics,
                            new StringBuffer().append(bowlerStats2[b][13]).append(".").append(bowlerStats2[b][12] + 1).toString(),
                            120,
                            64 + ((shown + 1) * 19 - 1),
                            17,
                            1,
                            1);
                    }
                } else {
                    drawMenuText(graphics,
                        new StringBuffer().append(bowlerStats2[b][13]).append(".").append(bowlerStats2[b][12]).toString(),
                        120,
                        64 + ((shown + 1) * 19 - 1),
                        17,
                        1,
                        1);
                }
                // Columns 19, 16 and 17 fill the last three header positions.
                drawMenuText(graphics,
                    new StringBuffer().append(bowlerStats2[b][19]).toString(),
                    150,
                    64 + ((shown + 1) * 19 - 1),
                    17,
                    1,
                    1);
                drawMenuText(graphics,
                    new StringBuffer().append(bowlerStats2[b][16]).toString(),
                    180,
                    64 + ((shown + 1) * 19 - 1),
                    17,
                    1,
                    1);
                drawMenuText(graphics,
                    new StringBuffer().append(bowlerStats2[b][17]).toString(),
                    210,
                    64 + ((shown + 1) * 19 - 1),
                    17,
                    1,
                    1);
            }
        }
        // With no row shown, shown is -1 and the footer sits right under the header at y 79.
        spriteSheets[8].drawFrame(graphics, 135, 0, 60 + (shown + 2) * 19, 0);
        // Same one-ball look-ahead and rollover as the rows, applied to the innings total in
        // ballsBowled2.
        if (actionTable[3][3] > 5 && !canBat && !isLocked) {
            if (bowlerStats2[currentBowler][12] == 5) {
                drawMenuText(graphics,
                    new StringBuffer(String.valueOf(((BaseCanvas) this).getString(298))).append("-").append(ballsBowled2 + 1).append(".0").toString(),
                    24,
                    64 + (shown + 2) * 19 - 1,
                    20,
                    0,
                    3);
            } else {
                drawMenuText(graphics,
                    new StringBuffer(String.valueOf(((BaseCanvas) this).getString(298))).append("-").append(ballsBowled2).append(".").append(bowlerStats2[currentBowler][12] + 1).toString(),
                    24,
                    64 + (shown + 2) * 19 - 1,
                    20,
                    0,
                    3);
            }
        } else {
            drawMenuText(graphics,
                new StringBuffer(String.valueOf(((BaseCanvas) this).getString(298))).append("-").append(ballsBowled2).append(".").append(bowlerStats2[currentBowler][12]).toString(),
                24,
                64 + (shown + 2) * 19 - 1,
                20,
                0,
                3);
        }
        drawMenuText(graphics,
            new StringBuffer(String.valueOf(((BaseCanvas) this).getString(299))).append("-").append(ballNumber).toString(),
            96,
            64 + (shown + 2) * 19 - 1,
            20,
            0,
            3);
    }

    /**
     * Centres three lines on the screen: the batting side's name with string 398, the target as
     * targetScore + 1 with string 399, and maxOvers2 with string 400. With a line height of 20
     * they land at y 131, 150 and 169.
     */
    public void paintInningsSummary(Graphics graphics) {
        drawBackdrop(graphics);
        int topY = 113;
        spriteSheets[8].drawFrame(graphics, 49, 0, 104, 0);
        String s = ((BaseCanvas) this).getString(661 + (gameMode == 0 ? awayTeam : homeTeam));
        int target = targetScore + 1;
        int maxOvers = maxOvers2;
        drawMenuText(graphics,
            new StringBuffer(String.valueOf(s)).append(" ").append(((BaseCanvas) this).getString(398)).toString(),
            120, 160 - ((BaseCanvas) this).getLineHeight() / 2 - 19,
            17,
            0,
            3);
        drawMenuText(graphics,
            new StringBuffer().append(target).append(" ").append(((BaseCanvas) this).getString(399)).toString(),
            120,
            160 - ((BaseCanvas) this).getLineHeight() / 2,
            17,
            0,
            3);
        drawMenuText(graphics,
            new StringBuffer().append(maxOvers).append(" ").append(((BaseCanvas) this).getString(400)).toString(),
            120,
            179 - ((BaseCanvas) this).getLineHeight() / 2,
            17,
            0,
            3);
    }

    // Selection-sorts both tables in descending order (column 12 and column 17)
    // and keeps the values of the leading rows.
    public void computeTopPerformers() {
        int[][] batSwap = new int[16][ballStatLength];
        int[][] bowlSwap = new int[16][altStatColumns];
        // The outer loop stops at length - 2 and the inner one at length - 1, so the last row is
        // never compared or moved. With 15 rows, positions 0 to 12 are filled from candidates up
        // to row 13.
        for (int row = 0; row < batsmanRows.length - 2; row++) {
            int best = row;
            for (int col = row + 1; col < batsmanRows.length - 1; col++) {
                if (batsmanRows[col][12] > batsmanRows[best][12]) {
                    best = col;
                }
            }
            // Rows are swapped column by column through batSwap for ballStatLength columns, so
            // every row must be at least that wide; batSwap keeps 16 rows, enough for outer
            // indexes up to 15.
            for (int col = 0; col < ballStatLength; col++) {
                batSwap[row][col] = batsmanRows[row][col];
                batsmanRows[row][col] = batsmanRows[best][col];
                batsmanRows[best][col] = batSwap[row][col];
            }
        }

        for (int row = 0; row < battingBalls.length - 2; row++) {
            int best = row;
            for (int col = row + 1; col < battingBalls.length - 1; col++) {
                if (battingBalls[col][17] > battingBalls[best][17]) {
                    best = col;
                }
            }
            for (int col = 0; col < altStatColumns; col++) {
                bowlSwap[row][col] = battingBalls[row][col];
                battingBalls[row][col] = battingBalls[best][col];
                battingBalls[best][col] = bowlSwap[row][col];
            }
        }

        // Slots 0, 1 and 5 take the name id, column 12 and column 7 of the best batsman. Slots 2,
        // 3, 4 and 6 take the name id and columns 16, 17 and 5 of the best bowler.
        // paintMatchResult reads this layout.
        topPerformers[0] = batsmanRows[0][0];
        topPerformers[1] = batsmanRows[0][12];
        topPerformers[2] = battingBalls[0][0];
        topPerformers[3] = battingBalls[0][16];
        topPerformers[4] = battingBalls[0][17];
        topPerformers[5] = batsmanRows[0][7];
        topPerformers[6] = battingBalls[0][5];

        // Writes the chosen names and face values to the log through logError.
        logError(new StringBuffer("TOP BATSMAN NAME").append(((BaseCanvas) this).getString(topPerformers[0])).toString());
        logError(new StringBuffer("TOP BOWLER  NAME").append(((BaseCanvas) this).getString(topPerformers[2])).toString());
        logError(new StringBuffer("TOP BATSMAN FACE").append(topPerformers[5]).toString());
        logError(new StringBuffer("TOP BOWLER FACE ").append(topPerformers[6]).toString());
    }

    /**
     * Runs the same selection sort and slot layout as computeTopPerformers on backupBattingGrid
     * and backupFieldingGrid. It stores the result in bowlingTotals, which paintMatchResult uses
     * for the second team's line, and tags its log lines with I2.
     */
    public void computeTopPerformersAlt() {
        int[][] batSwap = new int[16][ballStatLength];
        int[][] bowlSwap = new int[16][altStatColumns];
        for (int row = 0; row < backupBattingGrid.length - 2; row++) {
            int best = row;
            for (int col = row + 1; col < backupBattingGrid.length - 1; col++) {
                if (backupBattingGrid[col][12] > backupBattingGrid[best][12]) {
                    best = col;
                }
            }
            for (int col = 0; col < ballStatLength; col++) {
                batSwap[row][col] = backupBattingGrid[row][col];
                backupBattingGrid[row][col] = backupBattingGrid[best][col];
                backupBattingGrid[best][col] = batSwap[row][col];
            }
        }
        for (int row = 0; row < backupFieldingGrid.length - 2; row++) {
            int best = row;
            for (int col = row + 1; col < backupFieldingGrid.length - 1; col++) {
                if (backupFieldingGrid[col][17] > backupFieldingGrid[best][17]) {
                    best = col;
                }
            }
            for (int col = 0; col < altStatColumns; col++) {
                bowlSwap[row][col] = backupFieldingGrid[row][col];
                backupFieldingGrid[row][col] = backupFieldingGrid[best][col];
                backupFieldingGrid[best][col] = bowlSwap[row][col];
            }
        }
        bowlingTotals[0] = backupBattingGrid[0][0];
        bowlingTotals[1] = backupBattingGrid[0][12];
        bowlingTotals[2] = backupFieldingGrid[0][0];
        bowlingTotals[3] = backupFieldingGrid[0][16];
        bowlingTotals[4] = backupFieldingGrid[0][17];
        bowlingTotals[5] = backupBattingGrid[0][7];
        bowlingTotals[6] = backupFieldingGrid[0][5];

        logError(new StringBuffer("TOP BATSMAN NAME I2").append(((BaseCanvas) this).getString(bowlingTotals[0])).toString());
        logError(new StringBuffer("TOP BOWLER  NAME I2").append(((BaseCanvas) this).getString(bowlingTotals[2])).toString());
        logError(new StringBuffer("TOP BATSMAN FACE I2").append(bowlingTotals[5]).toString());
        logError(new StringBuffer("TOP BOWLER  FACE I2").append(bowlingTotals[6]).toString());
    }

    /**
     * Draws both teams with badges, names, scores and top performers, then a one-line result. The
     * first side shown is awayTeam in mode 0 and homeTeam otherwise. It needs topPerformers and
     * bowlingTotals already filled.
     */
    public void paintMatchResult(Graphics graphics) {
        int labelY = 127;
        drawBackdrop(graphics);
        paintAnimation(graphics);
        spriteSheets[8].drawFrame(graphics, 52, 0, 0, 0);
        spriteSheets[8].drawFrame(graphics, 1 + (gameMode == 0 ? awayTeam : homeTeam), 6, 60, 0);
        drawMenuText(graphics,
            ((BaseCanvas) this).getString(339 + (gameMode == 0 ? awayTeam : homeTeam)),
            32,
            127,
            20,
            1,
            3);
        spriteSheets[8].drawFrame(graphics, 1 + (gameMode == 0 ? homeTeam : awayTeam), 160, 60, 0);
        drawMenuText(graphics,
            ((BaseCanvas) this).getString(339 + (gameMode == 0 ? homeTeam : awayTeam)),
            32,
            189,
            20,
            1,
            3);
        drawMenuText(graphics,
            new StringBuffer(String.valueOf(((BaseCanvas) this).getString(339 + (gameMode == 0 ? awayTeam : homeTeam)))).append(" VS ").append(
                ((BaseCanvas) this).getString(339 + (gameMode == 0 ? homeTeam : awayTeam))).toString(),
            109,
            76,
            17,
            0,
            3);
        // The first side shows scores[0]/scores[1]; the second side shows targetScore/wicketCount.
        drawMenuText(graphics,
            new StringBuffer().append(scores[0]).append("/").append(scores[1]).toString(),
            180,
            127,
            20,
            1,
            3);
        drawMenuText(graphics,
            new StringBuffer().append(targetScore).append("/").append(wicketCount).toString(),
            180,
            190,
            20,
            1,
            3);
        drawMenuText(graphics, ((BaseCanvas) this).getString(topPerformers[0]), 32, 146, 20, 1, 3);
        drawMenuText(graphics, new StringBuffer().append(topPerformers[1]).toString(), 180, 146, 20, 1, 3);
        // The bowler line is skipped when the top value in slot 4 is zero, so an innings with no
        // positive value there shows only the batsman.
        if (topPerformers[4] > 0) {
            drawMenuText(graphics, ((BaseCanvas) this).getString(topPerformers[2]), 32, 165, 20, 1, 3);
            drawMenuText(graphics,
                new StringBuffer().append(topPerformers[3]).append("/").append(topPerformers[4]).toString(),
                180,
                165,
                20,
                1,
                3);
        }
        drawMenuText(graphics, ((BaseCanvas) this).getString(bowlingTotals[0]), 32, 209, 20, 1, 3);
        drawMenuText(graphics, new StringBuffer().append(bowlingTotals[1]).toString(), 180, 209, 20, 1, 3);
        if (bowlingTotals[4] > 0) {
            drawMenuText(graphics, ((BaseCanvas) this).getString(bowlingTotals[2]), 32, 228, 20, 1, 3);
            drawMenuText(graphics,
                new StringBuffer().append(bowlingTotals[3]).append("/").append(bowlingTotals[4]).toString(),
                180,
                228,
                20,
                1,
                3);
        }
        // Equal totals set isTied during painting; nothing here clears it, so it stays true on
        // later frames.
        if (scores[0] == targetScore) {
            isTied = true;
            drawMenuText(graphics, ((BaseCanvas) this).getString(391), 120, 253, 17, 1, 3);
        } else if (gameMode == 0) {
            if (scores[0] < targetScore) {
                // When scores[0] is below the target, the margin is 10 - wicketCount with string
                // 387; for example 4 wickets give 6.
                int margin = 10 - wicketCount;
                drawMenuText(graphics,
                    new StringBuffer(String.valueOf(((BaseCanvas) this).getString(339 + homeTeam))).append(" ").append(
                        ((BaseCanvas) this).getString(386)).append(margin).append(" ").append(
                        ((BaseCanvas) this).getString(387)).toString(),
                    120,
                    253,
                    17,
                    1,
                    3);
            } else {
                // Otherwise the margin is the run difference with string 388; for example 150
                // against 120 gives 30.
                int margin = scores[0] - targetScore;
                drawMenuText(graphics,
                    new StringBuffer(String.valueOf(((BaseCanvas) this).getString(339 + awayTeam))).append(" ").append(
                        ((BaseCanvas) this).getString(386)).append(margin).append(" ").append(
                        ((BaseCanvas) this).getString(388)).toString(),
                    120,
                    253,
                    17,
                    1,
                    3);
            }
        } else if (scores[0] < targetScore) {
            int margin = 10 - wicketCount;
            drawMenuText(graphics,
                new StringBuffer(String.valueOf(((BaseCanvas) this).getString(339 + awayTeam))).append(" ").append(
                    ((BaseCanvas) this).getString(386)).append(margin).append(" ").append(
                    ((BaseCanvas) this).getString(387)).toString(),
                120,
                253,
                17,
                1,
                3);
        } else {
            int margin = scores[0] - targetScore;
            drawMenuText(graphics,
                new StringBuffer(String.valueOf(((BaseCanvas) this).getString(339 + homeTeam))).append(" ").append(
                    ((BaseCanvas) this).getString(386)).append(margin).append(" ").append(
                    ((BaseCanvas) this).getString(388)).toString(),
                120,
                253,
                17,
                1,
                3);
        }
        paintMessage(graphics);
    }

    /**
     * Advances a frame counter, switches to a random animation once the counter passes a random
     * threshold, then draws that animation's sprite at a fixed spot.
     */
    public void paintAnimation(Graphics graphics) {
        fielderIndex++;
        // Picks a new random animation once a random number of frames has passed.
        short interval = randomShort(10, 15);
        if (fielderIndex > interval) {
            fielderIndex = 0;
            // A zero from the first draw picks animation 1; otherwise a zero from the second draw
            // picks 2, and anything else picks 0.
            if (randomShort(0, 3) == 0) {
                buttonGrid[24][1].setAnimation(1);
                currentAnim = 1;
            } else if (randomShort(0, 1) == 0) {
                buttonGrid[24][2].setAnimation(2);
                currentAnim = 2;
            } else {
                buttonGrid[24][0].setAnimation(0);
                currentAnim = 0;
            }
        }
        // y is 40 + currentAnim * 70, so animations 0, 1 and 2 sit at 40, 110 and 180. animationX
        // is not changed in this method.
        buttonGrid[24][currentAnim].setX(animationX);
        buttonGrid[24][currentAnim].setY(40 + currentAnim * 70);
        buttonGrid[24][currentAnim].setFrame(75);
        buttonGrid[24][currentAnim].paint(graphics);
    }

    /**
     * Draws the backdrop, the animation, a title and sheet 36's first sprite centred at 120. Text
     * follows only when gameMode2 is 2, with string 693 added when facebookEnabled is true.
     */
    public void paintDialog(Graphics graphics) {
        drawBackdrop(graphics);
        paintAnimation(graphics);
        // Despite its name, frameW holds the height of frame 0 of the sheet's first sprite; the
        // panel and text positions are offset from y 160 by half of it.
        int frameW = spriteSheets[36].getSprite(0).getHeight(0);

        drawMenuText(graphics, ((BaseCanvas) this).getString(533), 120, 13, 17, 0, 0);
        spriteSheets[36].drawFrame(graphics, 0, 120, 120, 0);
        spriteSheets[8].drawFrame(graphics, 55, 0, 160 + frameW / 2 - 35, 0);
        // Example: a height of 100 and a panel 40 high put the panel at y 175 and set textY to
        // 230, so the two lines fall at 181 and 199.
        int textY = 160 + frameW / 2 + spriteSheets[8].getSprite(55).getHeight(0) / 2;

        switch (gameMode2) {
            case 2:
                if (facebookEnabled) {
                    drawMenuText(graphics,
                        ((BaseCanvas) this).getString(693),
                        200,
                        5,
                        260,
                        17,
                        0,
                        3);
                }
                drawMenuText(graphics, ((BaseCanvas) this).getString(536), 120, textY - 9 - 40, 17, 0, 3);
                drawMenuText(graphics, ((BaseCanvas) this).getString(538), 120, textY + 9 - 40, 17, 0, 3);
                break;
            default:
                break;
        }

    }

    /**
     * Shows at most one notice, checked in the order eliminated, then isExitPending, then
     * advanced; with all three false only the backdrop is drawn.
     */
    public void paintNotices(Graphics graphics) {
        drawBackdrop(graphics);
        if (eliminated) {
            paintFooter(graphics, 543);
        } else if (isExitPending) {
            paintHeader(graphics, 541);
        } else if (advanced) {
            paintGrid(graphics);
        }
    }

    /**
     * Shows string 627 as a header over the backdrop.
     */
    public void paintWarning(Graphics graphics) {
        drawBackdrop(graphics);
        paintHeader(graphics, 627);
    }

    /**
     * Shows string 542 as a footer over the backdrop.
     */
    public void paintPrompt(Graphics graphics) {
        drawBackdrop(graphics);
        paintFooter(graphics, 542);
    }
}
