import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {
    public static int SCREEN = 0;
    public static int activeSlot = 0;
    public Image background;
    public Sprite[][] spriteGrid2;
    private Sprite[] buttonGroup4;
    private Sprite[] altButtons;
    Sprite2[][] spriteGrid;
    Sprite3[] sprites;
    public static int bowlerType = 0;
    public static int ballType = 0;
    public static int bowlerIndex2 = 0;
    public static int ACTION_NONE = -1;
    public int battingSide = 0;
    public int bowlingSide = 1;
    public int[][] duckStats = new int[15][8];
    public int[][] overStats = new int[15][12];
    public int ballsPerOver = 22;
    public int altGridWidth = 22;
    public int[][] ballStats = new int[15][ballsPerOver];
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int difficultyLevel = -1;
    public static int offScreenY = -40;
    public static int ballIndex = 0;
    public static int targetCol = 0;
    public int[][] fieldPositions;
    public int cursorX = 0;
    static Random random = new Random();
    private int frameTick = 0;
    boolean editingTeam = false;
    public static int oversPerInnings = 5;
    public int[] scores = new int[10];
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketsLost = 0;
    public int ballsFaced = 0;
    public int chaseRuns = 0;
    public byte ballsBowled2 = 0;
    public int inningsNumber = 1;
    boolean ballDead;
    boolean confirmPending;
    int startY = ballY;
    public boolean groupDone;
    public boolean eliminated;
    public boolean hasSidePanel;
    boolean isClosed;
    int[] eligible;
    int currentOverIndex;
    String[] labels;
    int[][] batterBallTable;
    int[][] bowlerBallTable;
    int[] fieldingCounts;
    int[][] batterRunTable;
    int[][] bowlerRunTable;
    int[] awayStats;
    boolean[] dismissedFlags;
    public byte cursorIndex;

    public void paintSubMenu(Graphics graphics) {
        int n = 50;
        drawFrame(graphics);
        showHeader(graphics);
        this.sprites[9].drawModule(graphics, 43, 0, 30, 0);
        this.sprites[9].drawModule(graphics, 1 + this.battingSide, 2, 2, 0);
        drawMenuButton(graphics, super.getText(350 + this.battingSide), 102, 33, 17, 0, 3);
        for (int i = 0; i < 4; ++i) {
            this.sprites[9].drawModule(graphics, 31, 0, 44 + i * 15, 0);
        }
        this.sprites[9].drawModule(graphics, 32, 0, 44 + activeSlot * 15, 0);
        if (this.isClosed) {
            // update returning false ends the closing animation. Clearing isClosed afterwards
            // makes the move to screen 22 and the enterState(3) call happen only once.
            boolean playing = this.spriteGrid[9][1].update(this.frameTick);
            this.spriteGrid[9][1].setX(0);
            this.spriteGrid[9][1].setY(44 + activeSlot * 15);
            this.spriteGrid[9][1].paint(graphics);
            if (!playing) {
                SCREEN = 22;
                this.enterState(3);
                this.isClosed = false;
            }
        }
        // Rows 11 to 14 of the 15-row tables feed this four-row list.
        for (int i = 0; i < 4; ++i) {
            graphics.setColor(9699080);
            // The bar shrinks by 11 px per unit of column 1: 0 gives 33 px and 3 gives 0. Above 3
            // the width goes negative, and MIDP fillRect draws nothing.
            graphics.fillRect(180, 49 + i * 15, (3 - this.duckStats[11 + i][1]) * 11, 6);
            // Multiply before dividing so integer division keeps precision: 60 gives 21 px and 50
            // gives 17 px. A value of 100 fills the full 35 px.
            int barWidth = 35 * this.overStats[11 + i][3] / 100;
            graphics.setColor(589055);
            graphics.fillRect(228, 49 + i * 15, barWidth, 6);
            this.drawPlayerRow(graphics, i, this.duckStats[11 + i][0], 20, activeSlot);
        }
        drawMenuButton(graphics, super.getText(375), 160, 190, 17, 0, 3);
    }

    public void paintRosterList(Graphics graphics) {
        int n = 50;
        drawFrame(graphics);
        showHeader(graphics);
        this.sprites[9].drawModule(graphics, 43, 0, 30, 0);
        this.sprites[9].drawModule(graphics, 1 + this.battingSide, 2, 2, 0);
        drawMenuButton(graphics, super.getText(350 + this.battingSide), 102, 33, 17, 0, 3);
        for (int i = 0; i < 11; ++i) {
            this.sprites[9].drawModule(graphics, 35, 0, 44 + i * 15, 0);
        }
        if (this.editingTeam) {
            this.sprites[9].drawModule(graphics, 36, 0, 44 + activeSlot * 15, 0);
        } else {
            this.sprites[9].drawModule(graphics, 37, 0, 44 + activeSlot * 15, 0);
        }
        for (int i = 0; i < 11; ++i) {
            graphics.setColor(9699080);
            graphics.fillRect(227, 49 + i * 15, (3 - this.duckStats[i][1]) * 11, 6);
            this.drawPlayerRow(graphics, i, this.duckStats[i][0], 20, activeSlot);
        }
        // No button is drawn once wicketsLost reaches 9. Below that, text 381 shows when not
        // editing and text 382 while editing.
        if (!this.editingTeam && this.wicketsLost < 9) {
            this.drawTextBar(graphics, super.getText(381), 223);
            drawMenuButton(graphics, super.getText(381), 160, 225, 17, 0, 3);
        } else if (this.wicketsLost < 9) {
            this.drawTextBar(graphics, super.getText(382), 223);
            drawMenuButton(graphics, super.getText(382), 160, 225, 17, 0, 3);
        }
    }

    public void collectEligible() {
        for (int i = 0; i < 11; ++i) {
            // Same filter as paintPick and isUnavailable on screen 26: skips the ACTION_NONE row,
            // rows with column 4 set to 1, and rows whose column 13 equals inningsNumber. Keep all
            // three in step so that the drawn rows match the stored indices.
            if (i == ACTION_NONE || this.altFieldGrid[i][4] == 1 || this.altFieldGrid[i][13] == this.inningsNumber) continue;
            // Pre-increment: currentOverIndex must start at -1 for the first pick to land at index
            // 0.
            ++this.currentOverIndex;
            this.eligible[this.currentOverIndex] = i;
        }
    }

    public void paintPick(Graphics graphics) {
        if (gameMode == 1) {
            int n = 50;
            drawFrame(graphics);
            showHeader(graphics);
            this.sprites[9].drawModule(graphics, 43, 0, 30, 0);
            drawMenuButton(graphics, super.getText(350 + (gameMode == 0 ? this.bowlingSide : this.battingSide)), 102, 33, 17, 0, 3);
            this.sprites[9].drawModule(graphics, 1 + (gameMode == 1 ? this.battingSide : this.bowlingSide), 2, 2, 0);
            int row = -1;
            for (int i = 0; i < 11; ++i) {
                if (i == ACTION_NONE || this.altFieldGrid[i][4] == 1 || this.altFieldGrid[i][13] == this.inningsNumber) continue;
                ++row;
                this.sprites[9].drawModule(graphics, 33, 0, 43 + row * 15, 0);
            }
            this.sprites[9].drawModule(graphics, 34, 0, 43 + activeSlot * 15, 0);
            row = -1;
            for (int i = 0; i < 11; ++i) {
                if (i == ACTION_NONE || this.altFieldGrid[i][4] == 1 || this.altFieldGrid[i][13] == this.inningsNumber) continue;
                ++row;
                int barWidth = 35 * this.altFieldGrid[i][3] / 100;
                graphics.setColor(589055);
                graphics.fillRect(227, 48 + row * 15, barWidth, 6);
                int rowTop = 43;
                drawMenuButton(graphics, super.getText(this.altFieldGrid[i][0]), 55, 45 + row * 15, 20, 0, 3);
            }
        }
        // In mode 0 nothing is drawn. The current bowler row is applied at once and the screen
        // moves on to 46.
        if (gameMode == 0) {
            ballType = this.altFieldGrid[bowlerIndex2][1];
            bowlerType = GameData.PLAYER_PROFILES[ballType][5];
            // When column 2 is 2, a zero in column 11 selects animation 0 or 1. Otherwise column
            // 11 must be 1 to select them. In every other case 32 or 31 is used. bowlerType 2
            // always takes the even choice of each pair.
            if (this.altFieldGrid[bowlerIndex2][2] == 2) {
                if (this.altFieldGrid[bowlerIndex2][11] == 0) {
                    if (bowlerType == 2) {
                        this.spriteGrid[1][0].setAnimation(0);
                    } else {
                        this.spriteGrid[1][0].setAnimation(1);
                    }
                } else if (bowlerType == 2) {
                    this.spriteGrid[1][0].setAnimation(32);
                } else {
                    this.spriteGrid[1][0].setAnimation(31);
                }
            } else if (this.altFieldGrid[bowlerIndex2][11] == 1) {
                if (bowlerType == 2) {
                    this.spriteGrid[1][0].setAnimation(0);
                } else {
                    this.spriteGrid[1][0].setAnimation(1);
                }
            } else if (bowlerType == 2) {
                this.spriteGrid[1][0].setAnimation(32);
            } else {
                this.spriteGrid[1][0].setAnimation(31);
            }
            // Marks this row so the eligibility filters skip it on the next pick. The field starts
            // at -1, so at first no row is skipped.
            ACTION_NONE = bowlerIndex2;
            this.isClosed = false;
            SCREEN = 46;
            this.cursorIndex = 1;
        }
    }

    // Whether the row at index cannot be picked on the current screen.
    boolean isUnavailable(int index) {
        // Screen 26 repeats the eligibility filter from collectEligible. Screen 22 blocks rows
        // whose overStats column 4 is 1 or 2. All other screens block nothing.
        if (SCREEN == 26) {
            if (index != ACTION_NONE && this.altFieldGrid[index][4] != 1 && this.altFieldGrid[index][13] != this.inningsNumber) {
                return false;
            }
            return true;
        } else if (SCREEN == 22) {
            if (this.overStats[index][4] == 1 || this.overStats[index][4] == 2) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public void paintDetails(Graphics graphics) {
        this.drawFrame(graphics);
        this.showHeader(graphics);
        int top = 38;
        int statusX = 150;
        int outFlag = 1;
        int rightX = 240;
        this.sprites[9].drawModule(graphics, 43, 0, top - 12, 0);
        this.sprites[9].drawModule(graphics, 1 + (gameMode == 1 ? this.bowlingSide : this.battingSide), 2, 2, 0);
        this.drawMenuButton(graphics, super.getText(350 + (gameMode == 1 ? this.bowlingSide : this.battingSide)), 102, top - 10, 17, 0, 3);
        int row = 0;
        while (row < 11) {
            this.sprites[9].drawModule(graphics, 41, 0, top + row * 14, 0);
            this.drawPlayerRow(graphics, row, this.ballStats[row][0], 20, activeSlot);
            // Rows with column 15 equal to 1, or the striker and non-striker rows, get a status
            // and a "runs(balls)" figure such as 34(21). Out rows use text 402 plus column 17. The
            // two at the crease use text 402 itself.
            if (this.ballStats[row][15] == outFlag || row == this.strikerIndex || row == this.nonStrikerIndex) {
                int ballsCount = this.ballStats[row][16];
                if (this.ballStats[row][15] == outFlag) {
                    this.drawMenuButton(graphics, super.getText(402 + this.ballStats[row][17]), statusX, top + 5 + row * 14, 20, 0, 6);
                } else {
                    this.drawMenuButton(graphics, super.getText(402), statusX, top + 5 + row * 14, 20, 0, 4);
                }
                this.drawMenuButton(graphics, new StringBuffer().append(this.ballStats[row][12]).append("(").append(ballsCount).append(")").toString(), rightX, top + 4 + row * 14, 17, 1, 1);
            }
            ++row;
        }
        this.sprites[9].drawModule(graphics, 135, 0, top + 154, 0);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(298))).append("-").append(this.ballsBowled2).append(".").append(this.altFieldGrid[bowlerIndex2][12]).toString(), 56, top + 156, 20, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(299))).append("-").append(this.chaseRuns).toString(), 146, top + 156, 20, 0, 3);
        this.sprites[9].drawModule(graphics, 42, 0, top + 168, 0);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(297))).append(" - ").toString(), 160 - super.textWidth(super.getText(297)), top + 171, 20, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer().append(this.ballsFaced).toString(), rightX, top + 171, 17, 0, 3);
    }

    public void paintTable(Graphics graphics) {
        int top = 0;
        int row = 0;
        // Screen 28 places the table at y 80. Other screens place it 39 pixels higher, at y 41.
        if (SCREEN == 28) {
            top += 80;
        } else {
            top += 80 - 39;
        }
        int statsX = 180;
        int originX = 0;
        int pad = 2;
        int nameLeft = 20;
        this.drawFrame(graphics);
        this.showHeader(graphics);
        this.sprites[9].drawModule(graphics, 43, 0, top - 5 + 2 - 14, 0);
        this.sprites[9].drawModule(graphics, 1 + (gameMode == 1 ? this.battingSide : this.bowlingSide), 2, 2, 0);
        this.drawMenuButton(graphics, super.getText(350 + (gameMode == 0 ? this.bowlingSide : this.battingSide)), 96, top - 1 - 14, 17, 0, 3);
        this.sprites[9].drawModule(graphics, 39, originX, top - 4 + pad, 0);
        for (row = 0; row < 4; ++row) {
            this.drawMenuButton(graphics, this.labels[row], statsX + row * 20, top, 17, 1, 1);
        }
        // Starts at -1 so the first listed row draws at (row + 1) = 1, one line below the column
        // labels.
        row = -1;
        int i = 0;
        while (i < 11) {
            // A row is listed if column 20 or column 13 is positive, or if it is the current
            // bowler while fieldPositions[3][3] exceeds 5. Only listed rows advance row, so the
            // footer follows the last listed row.
            if (this.altFieldGrid[i][20] > 0 || this.altFieldGrid[i][13] > 0 || i == bowlerIndex2 && this.fieldPositions[3][3] > 5) {
                ++row;
                this.sprites[9].drawModule(graphics, 40, originX, top + pad - 4 + (row + 1) * 14 - 1, 0);
                this.drawMenuButton(graphics, new StringBuffer().append(super.getText(this.altFieldGrid[i][0])).toString(), nameLeft + 35, top + (row + 1) * 14 - 1, 20, 1, 3);
                // While a ball is in progress, the bowler's figure shows one ball ahead. For
                // example, 3 overs and 5 balls shows "4.0", and 3 overs and 2 balls shows "3.3".
                // Otherwise it shows column 13 "." column 12 as stored.
                if (i == bowlerIndex2 && this.fieldPositions[3][3] > 5 && !this.ballDead && !this.confirmPending) {
                    if (this.altFieldGrid[i][12] == 5) {
                        this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][13] + 1).append(".0").toString(), statsX, top + (row + 1) * 14 - 1, 17, 1, 1);
                    } else {
                        this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][13]).append(".").append(this.altFieldGrid[i][12] + 1).toString(), statsX, top + (row + 1) * 14 - 1, 17, 1, 1);
                    }
                } else {
                    this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][13]).append(".").append(this.altFieldGrid[i][12]).toString(), statsX, top + (row + 1) * 14 - 1, 17, 1, 1);
                }
                this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][19]).toString(), statsX + 20, top + (row + 1) * 14 - 1, 17, 1, 1);
                this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][16]).toString(), statsX + 40, top + (row + 1) * 14 - 1, 17, 1, 1);
                this.drawMenuButton(graphics, new StringBuffer().append(this.altFieldGrid[i][17]).toString(), statsX + 60, top + (row + 1) * 14 - 1, 17, 1, 1);
            }
            ++i;
        }
        this.sprites[9].drawModule(graphics, 135, originX, top - 4 + (row + 2) * 14, 0);
        // Same one-ball-ahead rule for the total. When column 12 is 5, ballsBowled2 + 1 is shown
        // with ".0".
        if (this.fieldPositions[3][3] > 5 && !this.ballDead && !this.confirmPending) {
            if (this.altFieldGrid[bowlerIndex2][12] == 5) {
                this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(298))).append("-").append(this.ballsBowled2 + 1).append(".0").toString(), nameLeft + 35, top + pad + (row + 2) * 14 - 1, 20, 0, 3);
            } else {
                this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(298))).append("-").append(this.ballsBowled2).append(".").append(this.altFieldGrid[bowlerIndex2][12] + 1).toString(), nameLeft + 35, top + (row + 2) * 14 - 1, 20, 0, 3);
            }
        } else {
            this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(298))).append("-").append(this.ballsBowled2).append(".").append(this.altFieldGrid[bowlerIndex2][12]).toString(), nameLeft + 35, top + (row + 2) * 14 - 1, 20, 0, 3);
        }
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(299))).append("-").append(this.chaseRuns).toString(), 146, top + (row + 2) * 14 - 1, 20, 0, 3);
    }

    public void paintResult(Graphics graphics) {
        this.drawBackground(graphics);
        int boxHeight = 106;
        graphics.setColor(0);
        this.drawBox(graphics, 61, 72, 198, 106, 125);
        String string = super.getText(339 + (gameMode == 0 ? this.bowlingSide : this.battingSide));
        // Shows one more than ballsFaced. For example, 120 is shown as 121.
        int nextBall = this.ballsFaced + 1;
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(string)).append(" ").append(super.getText(398)).toString(), 160, 120 - super.fontHeight() / 2 - 14, 17, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer().append(nextBall).append(" ").append(super.getText(399)).toString(), 160, 120 - super.fontHeight() / 2, 17, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer().append(CricketScreen.oversPerInnings).append(super.getText(400)).toString(), 160, 134 - super.fontHeight() / 2, 17, 0, 3);
    }

    // Orders the first table by column 12 and the second by column 17, highest first, then records the leading rows.
    public void sortTopEntries() {
        int best;
        int j;
        int[][] swapA = new int[16][ballsPerOver];
        int[][] swapB = new int[16][altGridWidth];
        for (int i = 0; i < this.batterBallTable.length - 2; ++i) {
            best = i;
            for (j = i + 1; j < this.batterBallTable.length - 1; ++j) {
                if (this.batterBallTable[j][12] <= this.batterBallTable[best][12]) continue;
                best = j;
            }
            for (j = 0; j < ballsPerOver; ++j) {
                swapA[i][j] = this.batterBallTable[i][j];
                this.batterBallTable[i][j] = this.batterBallTable[best][j];
                this.batterBallTable[best][j] = swapA[i][j];
            }
        }
        for (int i = 0; i < this.bowlerBallTable.length - 2; ++i) {
            best = i;
            for (j = i + 1; j < this.bowlerBallTable.length - 1; ++j) {
                if (this.bowlerBallTable[j][17] <= this.bowlerBallTable[best][17]) continue;
                best = j;
            }
            for (j = 0; j < altGridWidth; ++j) {
                swapB[i][j] = this.bowlerBallTable[i][j];
                this.bowlerBallTable[i][j] = this.bowlerBallTable[best][j];
                this.bowlerBallTable[best][j] = swapB[i][j];
            }
        }
        // These read row 0 only, so they must follow the sort. Row 0 then holds the largest
        // column-12 value of the first table and the largest column-17 value of the second.
        this.fieldingCounts[0] = this.batterBallTable[0][0];
        this.fieldingCounts[1] = this.batterBallTable[0][12];
        this.fieldingCounts[2] = this.bowlerBallTable[0][0];
        this.fieldingCounts[3] = this.bowlerBallTable[0][16];
        this.fieldingCounts[4] = this.bowlerBallTable[0][17];
        this.fieldingCounts[5] = this.batterBallTable[0][7];
        this.fieldingCounts[6] = this.bowlerBallTable[0][5];
    }

    // Same ordering as sortTopEntries, for the other pair of tables.
    public void sortTopEntriesAlt() {
        int best;
        int j;
        int[][] swapA = new int[16][ballsPerOver];
        int[][] swapB = new int[16][altGridWidth];
        for (int i = 0; i < this.batterRunTable.length - 2; ++i) {
            best = i;
            for (j = i + 1; j < this.batterRunTable.length - 1; ++j) {
                if (this.batterRunTable[j][12] <= this.batterRunTable[best][12]) continue;
                best = j;
            }
            for (j = 0; j < ballsPerOver; ++j) {
                swapA[i][j] = this.batterRunTable[i][j];
                this.batterRunTable[i][j] = this.batterRunTable[best][j];
                this.batterRunTable[best][j] = swapA[i][j];
            }
        }
        for (int i = 0; i < this.bowlerRunTable.length - 2; ++i) {
            best = i;
            for (j = i + 1; j < this.bowlerRunTable.length - 1; ++j) {
                if (this.bowlerRunTable[j][17] <= this.bowlerRunTable[best][17]) continue;
                best = j;
            }
            for (j = 0; j < altGridWidth; ++j) {
                swapB[i][j] = this.bowlerRunTable[i][j];
                this.bowlerRunTable[i][j] = this.bowlerRunTable[best][j];
                this.bowlerRunTable[best][j] = swapB[i][j];
            }
        }
        this.awayStats[0] = this.batterRunTable[0][0];
        this.awayStats[1] = this.batterRunTable[0][12];
        this.awayStats[2] = this.bowlerRunTable[0][0];
        this.awayStats[3] = this.bowlerRunTable[0][16];
        this.awayStats[4] = this.bowlerRunTable[0][17];
        this.awayStats[5] = this.batterRunTable[0][7];
        this.awayStats[6] = this.bowlerRunTable[0][5];
    }

    public void paintVersus(Graphics graphics) {
        int top = 69;
        int nameX = 68;
        int lowerTop = 123;
        int scoreX = 220;
        this.drawBackground(graphics);
        this.sprites[9].drawModule(graphics, 52, 0, -3, 0);
        this.drawMenuButton(graphics, super.getText(339 + (gameMode == 0 ? this.bowlingSide : this.battingSide)), nameX, top, 20, 1, 2);
        this.drawMenuButton(graphics, super.getText(339 + (gameMode == 0 ? this.battingSide : this.bowlingSide)), nameX, lowerTop, 20, 1, 2);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(339 + this.battingSide))).append(" VS ").append(super.getText(339 + this.bowlingSide)).toString(), 160, top - 24, 17, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer().append(this.scores[0]).append("/").append(this.scores[1]).toString(), scoreX, top, 17, 1, 3);
        this.drawMenuButton(graphics, new StringBuffer().append(this.ballsFaced).append("/").append(this.wicketsLost).toString(), scoreX, lowerTop + 2, 17, 1, 3);
        this.drawMenuButton(graphics, super.getText(this.fieldingCounts[0]), nameX, top + 16, 20, 1, 2);
        this.drawMenuButton(graphics, new StringBuffer().append(this.fieldingCounts[1]).toString(), scoreX, top + 16, 17, 1, 3);
        if (this.fieldingCounts[4] > 0) {
            this.drawMenuButton(graphics, super.getText(this.fieldingCounts[2]), nameX, top + 31, 20, 1, 2);
            this.drawMenuButton(graphics, new StringBuffer().append(this.fieldingCounts[3]).append("/").append(this.fieldingCounts[4]).toString(), scoreX, top + 32, 17, 1, 3);
        }
        this.drawMenuButton(graphics, super.getText(this.awayStats[0]), nameX, lowerTop + 17, 20, 1, 2);
        this.drawMenuButton(graphics, new StringBuffer().append(this.awayStats[1]).toString(), scoreX, lowerTop + 17, 17, 1, 3);
        if (this.awayStats[4] > 0) {
            this.drawMenuButton(graphics, super.getText(this.awayStats[2]), nameX, lowerTop + 34, 20, 1, 2);
            this.drawMenuButton(graphics, new StringBuffer().append(this.awayStats[3]).append("/").append(this.awayStats[4]).toString(), scoreX, lowerTop + 34, 17, 1, 3);
        }
        // Equal totals take the text 391 branch and skip the margin line entirely.
        if (this.scores[0] == this.ballsFaced) {
            this.drawMenuButton(graphics, super.getText(391), 160, lowerTop + 59, 17, 1, 3);
            return;
        }
        String string;
        int margin;
        // gameMode swaps which side is named. When scores[0] is below ballsFaced, the margin is 10
        // - wicketsLost (3 lost gives 7). Otherwise it is the run gap (150 against 132 gives 18).
        if (gameMode == 0) {
            if (this.scores[0] < this.ballsFaced) {
                margin = 10 - this.wicketsLost;
                string = new StringBuffer(String.valueOf(super.getText(339 + this.battingSide))).append(" ").append(super.getText(386)).append(margin).append(" ").append(super.getText(387)).toString();
            } else {
                margin = this.scores[0] - this.ballsFaced;
                string = new StringBuffer(String.valueOf(super.getText(339 + this.bowlingSide))).append(" ").append(super.getText(386)).append(margin).append(" ").append(super.getText(388)).toString();
            }
        } else if (this.scores[0] < this.ballsFaced) {
            margin = 10 - this.wicketsLost;
            string = new StringBuffer(String.valueOf(super.getText(339 + this.bowlingSide))).append(" ").append(super.getText(386)).append(margin).append(" ").append(super.getText(387)).toString();
        } else {
            margin = this.scores[0] - this.ballsFaced;
            string = new StringBuffer(String.valueOf(super.getText(339 + this.battingSide))).append(" ").append(super.getText(386)).append(margin).append(" ").append(super.getText(388)).toString();
        }
        this.drawMenuButton(graphics, string, 160, lowerTop + 59, 17, 1, 3);
    }

    // Now and then starts one of the three background animations, then draws those that are running.
    public void paintEvents(Graphics graphics) {
        ++this.cursorX;
        // The delay is drawn afresh every frame, so the point at which cursorX passes it varies
        // from one trigger to the next.
        short delay = randomShort(7, 15);
        if (this.cursorX > delay) {
            this.cursorX = 0;
            if (randomShort(0, 3) == 0) {
                this.spriteGrid[27][1].setAnimation(1);
                // A flag, once set, is not cleared here, so that animation keeps updating and
                // painting on every later frame.
                this.dismissedFlags[1] = true;
            } else if (randomShort(0, 1) == 0) {
                this.spriteGrid[27][2].setAnimation(2);
                this.dismissedFlags[2] = true;
            } else {
                this.spriteGrid[27][0].setAnimation(0);
                this.dismissedFlags[0] = true;
            }
        }
        for (int i = 0; i < 3; ++i) {
            if (!this.dismissedFlags[i]) continue;
            this.spriteGrid[27][i].update(this.frameTick);
            // The three animations sit 90 px apart, at x 30, 120 and 210.
            this.spriteGrid[27][i].setX(30 + i * 90);
            this.spriteGrid[27][i].setY(31);
            this.spriteGrid[27][i].paint(graphics);
        }
    }

    public void paintTitle(Graphics graphics) {
        this.drawBackground(graphics);
        this.paintEvents(graphics);
        this.drawMenuButton(graphics, super.getText(533), 160, 2, 17, 0, 8);
        int moduleHeight = this.sprites[39].getModule(0).getHeight(0);
        this.sprites[39].drawModule(graphics, 0, 160, 150, 0);
        this.sprites[9].drawModule(graphics, 55, 0, -70 + moduleHeight / 2 + 5, 0);
        int textY = -30 + moduleHeight / 2 + this.sprites[9].getModule(55).getHeight(0) / 2;
        // Only difficulty level 2 adds the extra texts. Other levels draw just the background,
        // events and images.
        switch (difficultyLevel) {
            case 2:
                this.drawMenuButton(graphics, super.getText(536), 160, textY - 7 - 40, 17, 0, 3);
                this.drawMenuButton(graphics, super.getText(538), 160, textY + 7 - 40, 17, 0, 3);
                this.drawMenuButton(graphics, super.getText(693), 160, 225, 17, 0, 8);
                break;
            default:
                break;
        }
    }

    public void paintOverlay(Graphics graphics) {
        this.drawBackground(graphics);
        // Checked in order: eliminated wins over hasSidePanel, which wins over groupDone. If none
        // is set, only the background is drawn.
        if (this.eliminated) {
            this.drawPanelText(graphics, 543);
        } else if (this.hasSidePanel) {
            this.drawCentredText(graphics, 541);
        } else if (this.groupDone) {
            this.drawGroupTable(graphics);
        }
    }

    public void paintNotice(Graphics graphics) {
        this.drawBackground(graphics);
        this.drawPanelText(graphics, 542);
    }
}
