import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// CricketScreen: tournament fixture, playoff and standings screens

public class CricketScreen extends BaseCanvas implements GameData {

    /**
     * Holds the target screen id; every method here writes it just before calling
     * setNextScreen(68).
     */
    public static int SCREEN;

    public Image background;

    public Sprite[][] spriteGrid2;
    /**
     * Starts null and must hold at least 42 entries before drawQualifier2, drawQualifiersScreen or
     * drawGroupTable runs, since each of them draws sprites[41].
     */
    Sprite3[] sprites = null;


    public int currentRound2 = 0;
    public int battingSide = 0;
    public int bowlingSide = 1;
    /**
     * Filled with 15 entries from teamSquads when the group table is confirmed. It is static, so
     * every instance shares one copy.
     */
    public static int[] groupTeams = new int[15];
    int dotCount = 0;
    // last fixture index of each round
    public static final byte[] bonusRatings = new byte[16];

    /**
     * -1 matches no case in drawRoundProgress, so nothing is revealed and no transition fires
     * until a stage from 0 to 19 is set. Stages 0 to 15 index bonusRatings as league rounds.
     */
    public byte stage = -1;
    public static int ballTotal = 0;



    /**
     * Each row is one fixture, with the two team ids in columns 1 and 2; league indices run up to
     * 71.
     */
    public int[][] fixtures;


    /**
     * Needs at least 9 rows of at least 6 entries. Column 0 is a team id shown by name, and
     * columns 1 to 5 are printed as numbers.
     */
    public byte[][] activeGrid;


    byte batterPosition;    
    byte battingSide2;    
    boolean allTeamsPlayed; 



    /**
     * drawGroupTable reads entries 0 to 5 as column headers.
     */
    public String[] headers;


    public byte[] bowlerWickets;


    public byte[] bowlerOvers;


    public byte[] bowlerRuns;


    public boolean finalsFlag;

    /**
     * Called once per frame. It reveals the fixtures or playoff pairings for the current stage
     * step by step, and once the stage's list is complete it switches screens. The reveal counters
     * live in fields, so progress carries over between calls.
     */
    public void drawRoundProgress(Graphics graphics) {
        drawSplash(graphics);



        // Fixture rows start at y 55 and are 14 px apart, so the fifth revealed row sits at y 111.
        int centerX = 160; 
        int startY = 55;
        int gapY = 14;
        int timer = 0;
        int callFadeCounter = 37;
        int displayWidth = 246;
        int callFadeCounter2 = 166;

        graphics.setColor(0);
        ((BaseCanvas) this).drawRoundBox(graphics, callFadeCounter, callFadeCounter, displayWidth, callFadeCounter2, 125);

        drawTextBar(graphics, ((BaseCanvas) this).getText(575), 32);

        drawMenuButton(graphics, ((BaseCanvas) this).getText(575), centerX, 32, 17, 0, 3);

        drawMenuButton(graphics, ((BaseCanvas) this).getText(576), centerX, 196, 17, 0, 3);

        drawMenuButton(graphics, "...".substring(0, dotCount), 188, 196, 20, 0, 3);

        // dotCount cycles 0, 1, 2, 3, so substring(0, dotCount) yields "", ".", "..", "...". A
        // value above 3 would throw StringIndexOutOfBoundsException on the three-character source.
        if (dotCount <= 2) {
            dotCount++;
        } else {
            dotCount = 0;
        }


        onStatus(new StringBuffer("tempSimulate === ").append((int) battingSide2).toString());

        System.out.println(new StringBuffer(" userCurrentMatch : ").append((int) stage).toString());

        // every 10 frames one more fixture of the current round is revealed
        switch (stage) {
            case 0:

                // With bonusRatings[0] == 0 this branch neither draws nor advances, so timer stays
                // 0 for stage 0.
                if (bonusRatings[0] != 0) {

                    // Pacing rule shared by every case: batterPosition climbs from 0 to 10, and
                    // only the call that finds it at 10 resets it and adds one row. One more entry
                    // therefore appears every 11 calls. Both batterPosition and battingSide2
                    // persist across calls and must be 0 when the screen opens for a full reveal.
                    if (batterPosition < 10) {
                        batterPosition = (byte) (batterPosition + 1);
                    } else {
                        // Round 0 starts at fixture 0, so its limit is bonusRatings[0] itself; a
                        // value of 3 reveals fixtures 0, 1 and 2.
                        if (battingSide2 < bonusRatings[0]) {
                            battingSide2 = (byte) (battingSide2 + 1);
                        } else {
                            timer = 1;
                        }

                        batterPosition = 0;
                    }

                    for (byte row = 0; row < battingSide2; row = (byte) (row + 1)) {
                        int opponentTeam = fixtures[row][1];
                        int playerTeam = fixtures[row][2];
                        // Round 0 labels rows from 1 (row + 1), while later rounds print the raw
                        // fixture index. The team ids in columns 1 and 2 select text entries
                        // counted from 339.
                        drawMenuButton(graphics, new StringBuffer().append(row + 1).append(") ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (row * gapY), 17, 0, 3);
                    }
                }
                break;

            case 1:


                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    // Round k starts at fixture bonusRatings[k-1] + 1, and the reveal stops at
                    // bonusRatings[k] - (bonusRatings[k-1] + 1) rows. With bonusRatings[0] = 3 and
                    // bonusRatings[1] = 8 the limit is 4, which draws fixtures 4 to 7 at y = 55,
                    // 69, 83 and 97.
                    if (battingSide2 < bonusRatings[1] - (bonusRatings[0] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[0] + 1); row < (bonusRatings[0] + 1) + battingSide2; row = (byte) (row + 1)) {
                    // temp is the row's position within its round, so every round starts drawing
                    // at startY whatever its fixture indices are.
                    byte temp = (byte) (row - (bonusRatings[0] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 2:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[2] - (bonusRatings[1] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[1] + 1); row < (bonusRatings[1] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[1] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 3:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[3] - (bonusRatings[2] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[2] + 1); row < (bonusRatings[2] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[2] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 4:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[4] - (bonusRatings[3] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[3] + 1); row < (bonusRatings[3] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[3] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 5:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[5] - (bonusRatings[4] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[4] + 1); row < (bonusRatings[4] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[4] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 6:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[6] - (bonusRatings[5] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[5] + 1); row < (bonusRatings[5] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[5] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 7:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[7] - (bonusRatings[6] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[6] + 1); row < (bonusRatings[6] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[6] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 8:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[8] - (bonusRatings[7] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[7] + 1); row < (bonusRatings[7] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[7] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 9:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[9] - (bonusRatings[8] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[8] + 1); row < (bonusRatings[8] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[8] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 10:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[10] - (bonusRatings[9] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[9] + 1); row < (bonusRatings[9] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[9] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 11:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[11] - (bonusRatings[10] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[10] + 1); row < (bonusRatings[10] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[10] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 12:


                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[12] - (bonusRatings[11] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[11] + 1); row < (bonusRatings[11] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[11] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 13:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[13] - (bonusRatings[12] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[12] + 1); row < (bonusRatings[12] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[12] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 14:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[14] - (bonusRatings[13] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                for (byte row = (byte) (bonusRatings[13] + 1); row < (bonusRatings[13] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[13] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 15:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 < bonusRatings[15] - (bonusRatings[14] + 1)) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    batterPosition = 0;
                }

                // 71 is the last league fixture index, since the stage 16 loop stops below 72.
                // Reaching it as round 15's end marks the league as complete.
                if (bonusRatings[15] == 71) {
                    allTeamsPlayed = true;
                }

                for (byte row = (byte) (bonusRatings[14] + 1); row < (bonusRatings[14] + 1) + battingSide2; row = (byte) (row + 1)) {
                    byte temp = (byte) (row - (bonusRatings[14] + 1));
                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 16:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    // The bound is bonusRatings[15] - 72, which is negative while bonusRatings[15]
                    // is below 72. For example, 65 gives -7, so a non-negative battingSide2 sets
                    // timer on the first 11-call step.
                    if (battingSide2 <= bonusRatings[15] - 72) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }

                    System.out.println(new StringBuffer(" tempSimulate : ").append((int) battingSide2).append(" whenOurMatch[15] ").append((int) bonusRatings[15]).toString());
                    batterPosition = 0;
                }

                // This loop ignores battingSide2 and draws every remaining fixture up to index 71
                // on each call; battingSide2 only paces the exit. The byte index holds values up
                // to 71 without wrapping.
                for (byte row = (byte) (bonusRatings[15] + 1); row < 72; row = (byte) (row + 1)) {
                    if (row == 72) {
                        allTeamsPlayed = true;
                    }

                    byte temp = (byte) (row - (bonusRatings[15] + 1));


                    System.out.println(new StringBuffer(" temp : ").append((int) temp).append(" starty : ").append(startY).append(" STRIP_Y_GAP ").append(14).toString());

                    int opponentTeam = fixtures[row][1];
                    int playerTeam = fixtures[row][2];

                    drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                }
                break;

            case 17:

                // Once the league is complete, the Qualifier 1 pairing replaces the fixture list.
                // Otherwise the else branch repeats the stage 16 listing and pacing.
                if (allTeamsPlayed) {


                    if (batterPosition < 10) {
                        batterPosition = (byte) (batterPosition + 1);
                    } else {
                        if (battingSide2 <= 2) {
                            battingSide2 = (byte) (battingSide2 + 1);
                        } else {
                            timer = 1;
                        }

                        batterPosition = 0;
                    }

                    // Entries 0 and 1 of bowlerWickets hold the team ids of the Qualifier 1 pair,
                    // the same pair that drawQualifiersScreen shows.
                    final byte temp = bowlerWickets[0];
                    final byte temp1 = bowlerWickets[1];


                    // The pairing appears only after battingSide2 passes 1, which takes at least
                    // two steps or 22 calls. timer is set on the step after battingSide2 reaches
                    // 3.
                    if (battingSide2 > 1) drawMenuButton(graphics, " QUALIFIER 1 ", centerX, startY, 17, 0, 1);
                    if (battingSide2 > 1) drawMenuButton(graphics, new StringBuffer().append(((BaseCanvas) this).getText(339 + temp)).append(" vs ").append(((BaseCanvas) this).getText(339 + temp1)).toString(), centerX, startY + 20, 17, 0, 3);



                } else {


                    if (bonusRatings[15] == 71) {
                        allTeamsPlayed = true;
                    }

                    if (batterPosition < 10) {
                        batterPosition = (byte) (batterPosition + 1);
                    } else {
                        if (battingSide2 <= bonusRatings[15] - 72) {
                            battingSide2 = (byte) (battingSide2 + 1);
                        } else {
                            timer = 1;
                        }

                        batterPosition = 0;
                    }

                    for (byte row = (byte) (bonusRatings[15] + 1); row < 72; row = (byte) (row + 1)) {
                        if (row == 72) {
                            allTeamsPlayed = true;
                        }

                        byte temp = (byte) (row - (bonusRatings[15] + 1));
                        int opponentTeam = fixtures[row][1];
                        int playerTeam = fixtures[row][2];

                        drawMenuButton(graphics, new StringBuffer().append(row).append(")  ").append(((BaseCanvas) this).getText(339 + opponentTeam)).append(" vs ").append(((BaseCanvas) this).getText(339 + playerTeam)).toString(), centerX, startY + (temp * gapY), 17, 0, 3);
                    }
                }


                break;

            case 18:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    if (battingSide2 <= 2) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }
                    batterPosition = 0;
                }

                // Entries 0 and 1 of bowlerRuns are the Eliminator pair, both here and in
                // drawQualifiersScreen.
                final byte max1 = bowlerRuns[0];
                final byte max2 = bowlerRuns[1];


                if (battingSide2 > 1) drawMenuButton(graphics, " ELIMINATOR ", centerX, startY + 20, 17, 0, 1);
                if (battingSide2 > 1) drawMenuButton(graphics, new StringBuffer().append(((BaseCanvas) this).getText(339 + max1)).append(" vs ").append(((BaseCanvas) this).getText(339 + max2)).toString(), centerX, startY + 40, 17, 0, 3);


                break;

            case 19:

                if (batterPosition < 10) {
                    batterPosition = (byte) (batterPosition + 1);
                } else {
                    // Stage 19 caps at 2 instead of 3. The Eliminator line shows after the first
                    // step, Qualifier 2 (bowlerOvers entries 0 and 1) after the second, and the
                    // following step sets timer.
                    if (battingSide2 < 2) {
                        battingSide2 = (byte) (battingSide2 + 1);
                    } else {
                        timer = 1;
                    }
                    batterPosition = 0;
                }

                System.out.println(new StringBuffer(" CENTER_X : ").append(centerX).append(" startY : ").append(startY).append(" STRIP_Y_GAP : ").append(14).append(" ").toString());
                if (battingSide2 > 0) {

                    System.out.println(" Eliminator 1");

                    byte temp = bowlerRuns[0];
                    byte temp1 = bowlerRuns[1];

                    drawMenuButton(graphics, " ELIMINATOR ", centerX, startY + 20, 17, 0, 1);
                    drawMenuButton(graphics, new StringBuffer().append(((BaseCanvas) this).getText(339 + temp)).append(" vs ").append(((BaseCanvas) this).getText(339 + temp1)).toString(), centerX, startY + 40, 17, 0, 3);
                }

                if (battingSide2 == 2) {

                    System.out.println(" Qualifier 2");

                    byte temp = bowlerOvers[0];
                    byte temp1 = bowlerOvers[1];

                    drawMenuButton(graphics, " QUALIFIER 2 ", centerX, startY + 70, 17, 0, 1);
                    drawMenuButton(graphics, new StringBuffer().append(((BaseCanvas) this).getText(339 + temp)).append(" vs ").append(((BaseCanvas) this).getText(339 + temp1)).toString(), centerX, startY + 90, 17, 0, 3);
                }


        }


        // timer is a local that starts at 0 on each call. The transition therefore fires on the
        // same call in which a case reports its reveal finished, and a stage that never sets it
        // keeps this screen up.
        if (timer != 0) {
            System.out.println(new StringBuffer(" allTeamsHavePlayed16LeagueMatch : ").append( allTeamsPlayed).toString());
            // Stage 19 goes to 37, stage 17 with allTeamsPlayed goes to 22, and stage 18 goes to
            // 73. Every other stage goes to 66, including stage 17 before the league is done. The
            // target is stored in SCREEN and then screen 68 is requested.
            if (stage == 19) {
                SCREEN = 37;
            } else if (stage == 17 && allTeamsPlayed) {
                SCREEN = 22;
            } else if (stage == 18) {
                SCREEN = 73;
            } else {
                SCREEN = 66;
            }

            setNextScreen(68);
        }

    }

    void drawQualifier2(Graphics graphics) {
        drawFrame(graphics);

        int centerX = 79;
        int startY = 80;
        int columnSpacing = 40;
        int stripSpacing = 10;

        sprites[41].drawSpriteFrame(graphics, 10, 0, 0, 0);


        drawMenuButton(graphics, ((BaseCanvas) this).getText(695), 160, 5, 17, 0, 3);


        // The Qualifier 2 teams come from bowlerOvers entries 0 and 1, the same pair that stage 19
        // of drawRoundProgress reveals.
        final byte temp = bowlerOvers[0];
        final byte temp1 = bowlerOvers[1];


        drawMenuButton(graphics, "QUALIFIER2", 160, startY + 10, 17, 1, 3);
        // The team names are placed 40 px on either side of the " vs " at x 159.
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + temp), 160 - 41, 110, 17, 1, 3);
        drawMenuButton(graphics, " vs ", 160 - 1, 110, 17, 1, 3);
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + temp1), 160 + 39, 110, 17, 1, 3);

        // Select or fire stores target 22 and requests screen 68.
        if (isSelectPressed() || isFirePressed()) {
            SCREEN = 22;

            setNextScreen(68);
        }
        setSoftKeys(1);
    }

    public void drawQualifiersScreen(Graphics graphics) {
        drawFrame(graphics);

        int startX = 52;
        int centerX = 79;
        int startY = 50;

        int yPercent = 35;
        int policyY = 40;
        int subtitleY = 10;

        sprites[41].drawSpriteFrame(graphics, 9, 0, 0, 0);


        drawMenuButton(graphics, ((BaseCanvas) this).getText(695), 160, 5, 17, 0, 3);


        final byte temp = bowlerWickets[0];
        final byte temp1 = bowlerWickets[1];


        final byte max1 = bowlerRuns[0];
        final byte max2 = bowlerRuns[1];

        drawMenuButton(graphics, "QUALIFIER1", 160, startY + 10, 17, 1, 3);
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + temp), 160 - 41, 80, 17, 1, 3);
        drawMenuButton(graphics, " vs ", 160 - 1, 80, 17, 1, 3);
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + temp1), 160 + 39, 80, 17, 1, 3);

        drawMenuButton(graphics, "ELIMINATOR", 160, 147, 17, 1, 3);
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + max1), 160 - 41, 167, 17, 1, 3);
        drawMenuButton(graphics, " vs ", 160 - 1, 167, 17, 1, 3);
        drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + max2), 160 + 39, 167, 17, 1, 3);

        setSoftKeys(1);

        if (isSelectPressed() || isFirePressed()) {

            // finalsFlag picks the next target: 67 when set, otherwise 22.
            if (finalsFlag) {
                SCREEN = 67;
            } else {
                SCREEN =  22;
            }
            setNextScreen(68);
        }
    }

    public void drawGroupTable(Graphics graphics) {
        drawFrame(graphics);


        graphics.setColor(0);
        ((BaseCanvas) this).drawRoundBox(graphics, 40, 40, 240, 190, 125);


        // ballTotal is set to 582 and the header drawn only when the table is shown as screen 66,
        // the target drawRoundProgress picks for ordinary rounds.
        if (SCREEN == 66) {
            ballTotal = 582;

            showHeader(graphics);
        }


        int divisions = 4;
        int callFadeCounter3 = 16;
        int centerY = 35;
        int callFadeCounter4 = 60;
        int columnSpacing = 35;
        int centerX = 55;

        sprites[41].drawSpriteFrame(graphics, 0, 0, 30, 0);


        for (int row = 0; row < 6; row++) {
            if (row == 5) {
                // The last header sits 13 px left of the regular spacing: the offset is 20 - 8
                // instead of 25.
                drawMenuButton(graphics, headers[row], centerX + 20 + (row * columnSpacing) - 8, 59, 17, 0, 3);
            } else {
                drawMenuButton(graphics, headers[row], centerX + 25 + (row * columnSpacing), 59, 17, 0, 3);
                
            }
        }

        // table rows are drawn bottom-up: row 0 on screen is the last entry
        for (int col = 0; col < 9; col++) {
            
            for (int row = 0; row < 6; row++) {
                if (row == 0) {
                    drawMenuButton(graphics, ((BaseCanvas) this).getText(339 + activeGrid[8 - col][0]), centerX + 20 + (row * columnSpacing) + 11, 75 + (col * callFadeCounter3) - 3, 17, 1, 3);
                } else {
                    
                    // Display row 7 (activeGrid[1]) is drawn 3 px higher than the rest, at -5
                    // instead of -2. Column 5 values shift 4 px left to sit under their moved
                    // header.
                    if (col == 7) {
                        if (row == 5) {
                            drawMenuButton(graphics, new StringBuffer().append(" ").append(activeGrid[8 - col][row]).toString(), centerX + 20 + (row * columnSpacing) - 4, 75 + (col * callFadeCounter3) - 5, 17, 1, 3);
                        } else {
                            drawMenuButton(graphics, new StringBuffer().append(" ").append(activeGrid[8 - col][row]).toString(), centerX + 20 + (row * columnSpacing), 75 + (col * callFadeCounter3) - 5, 17, 1, 3);
                        }
                    } else if (row == 5) {
                        drawMenuButton(graphics, new StringBuffer().append(" ").append(activeGrid[8 - col][row]).toString(), centerX + 20 + (row * columnSpacing) - 4, 75 + (col * callFadeCounter3) - 2, 17, 1, 3);

                    } else {
                        drawMenuButton(graphics, new StringBuffer().append(" ").append(activeGrid[8 - col][row]).toString(), centerX + 20 + (row * columnSpacing), 75 + (col * callFadeCounter3) - 2, 17, 1, 3);
                    }

                }
            }
        }


        setSoftKeys(1);
        if (isSelectPressed() || isFirePressed()) {

            loadSelectedTeams();
            // Copies column 0 of the 15 teamSquads rows starting at battingSide * 15; battingSide
            // 2 reads rows 30 to 44. i and k always stay equal.
            for (int i = 0, k = 0; k < 15; k++, i++) {
                groupTeams[i] = teamSquads[(battingSide * 15) + k][0];
            }


            System.out.println(new StringBuffer(" userCurrentMatch : ").append((int) stage).toString());

            // Stages below 16 return to 22 and later stages go to 68; either way screen 68 is
            // requested next.
            if (stage < 16) {

                SCREEN = 22;
            } else {


                SCREEN = 68;
            }
            setNextScreen(68);
        }
    }

}
