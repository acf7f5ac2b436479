import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * CricketScreen holds the tournament state and draws the team select, match settings, toss and
 * squad screens. In fieldGrid each row is a team, with column 0 the team id, 1 played, 2 won, 3
 * lost and 5 points. Its 9 rows match the nine teams reachable by dialogIndex, 0 to 8.
 */
public class CricketScreen extends BaseCanvas implements GameData {

    public static int SCREEN = 0;
    public static int activeSlot = 0;
    public Image background;
    public Sprite[][] spriteGrid;
    Sprite2[][] spriteGrid2;
    Sprite3[] sprites;

    public static int teamIndex = 0; // Active team
    public static int opponentIndex = 1;
    public int currentRound = 0;
    public int battingSide = 0;
    public int bowlingSide = 1;
    public int[][] battingStats = new int[15][8];
    public int[][] bowlingStats = new int[15][12];
    public int[][] opponentBattingStats = new int[15][8];
    public int[][] opponentBowlingStats = new int[15][12];
    public int[][] battingRecords = new int[15][battingColumns];
    public int[][] bowlingRecords = new int[15][bowlingColumns];

    public static byte gameMode = 0;
    public static int difficultyLevel = -1;
    public static int gamePhase = 0;
    public static int[][] currentXI = new int[15][3];
    public static int[] copiedStats = new int[8];
    public static int[] bowlerPerformanceData = new int[12];
    public static byte[] bowlerOvers = new byte[3];
    public static byte[] bowlerExtras = new byte[3];
    public static int venueSetting = 0;
    public static int roundSetting = 0;

    int chosenTeam = 0;
    boolean teamConfirmed;
    private int frameTick = 0;
    public int[] scores = new int[10];
    public int ballsFaced = 0;
    boolean doubleMode = false;
    String playerName = " ";
    boolean playerFlag = false;

    public byte[][] fieldGrid = new byte[9][6];
    public byte[][] defaultGrid = new byte[9][6];
    public byte gridIndex = -1;
    public static final byte[] bonusRatings = new byte[16];
    public static final byte[] gameSlots = new byte[16];
    public byte stage = -1; // 0-15 league matches, 16-19 knockout rounds
    int[][] ourFixtures;
    public byte[][] activeGrid;
    public byte[][] activeMaskGrid;
    public boolean groupDone;
    public boolean eliminated;
    public boolean finalLost;
    public byte[] bowlerWickets;
    public byte[] eliminationOpponents;
    public byte[] bowlerRuns;
    public boolean finalsFlag;
    public byte[] commentaryBuf;
    public byte finalOpponent;
    int[] runsPerBall;
    boolean[] flagged;

    int dialogIndex; // team shown on the selection screen
    int oversIndex;
    int optionIndex;
    int pitchType;
    int currentRound2;
    int venueIndex;
    int levelIndex;
    int itemCount;

    boolean playerWonToss;
    int coinCall;
    int coinFace;
    boolean coinTossed;
    int tossResult;
    boolean spinRunning;
    boolean flipRunning;
    int opponentChoice;
    boolean isKnockout;


    /**
     * Moves the tournament on after a match. Stages 0 to 14 go on to the next league match, and 15
     * closes the league. Stages 16 to 19 are knockout rounds, where a loss needs both
     * playerAdvanced and playerWon to be false, so a tie counts as going through.
     */
    public void advanceStage() {

        resetOwnTeam();
        switch (stage) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // recordMatchResult indexes gameSlots with the stage just played, so it must run
                // before stage is incremented.
                recordMatchResult();
                stage++;

                onStatus(new StringBuffer("after case userCurrentMatch===").append(stage).toString());
                buildOurMatches();
                chooseOpponent();
                playPendingMatches();
                setPitchForStage();
                playerFlag = true;
                SCREEN = 37;
                return;

            // Stage is not incremented here. checkPlayerQualified sets it to 16 or 17 when the
            // player finished in the top four.
            case 15:
                recordMatchResult();
                buildOurMatches();
                onStatus(new StringBuffer("CHAMP_LEAGUE14===").append(stage).toString());
                playPendingMatches();

                if (checkPlayerQualified()) {
                    playerFlag = true;
                    System.out.println(new StringBuffer("whenOurMatch[CHAMP_LEAGUE16]").append(bonusRatings[15]).toString());
                    if (bonusRatings[15] == 71) {
                        SCREEN = 66;
                    } else {
                        SCREEN = 67;
                    }
                    chooseOpponent();
                    setPitchForStage();

                    return;
                }

                // Reached only when the player missed the top four. activeGrid must already be a 9
                // by 6 table, since the rows are copied into it and then sorted there in place.
                doubleMode = false; // This is the last match of the main league
                groupDone = true;
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 6; j++) {
                        activeGrid[i][j] = fieldGrid[i][j];
                    }
                }

                sortRankedTable(activeGrid, (byte) 0);

                currentRound2 = 0;
                SCREEN = 64;
                playerName = " ";
                return;

            case 16:
                teamIndex = battingSide;
                // From a top-two place, a loss moves to stage 18 against one of the third or
                // fourth teams, chosen by the parity of randomShort(1, 10). A win or tie goes
                // straight to the final at stage 19.
                if (!playerAdvanced() && !playerWon()) {
                    finalOpponent = (byte) bowlingSide;
                    stage = 18;
                    eliminationOpponents[0] = (byte) battingSide;
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        eliminationOpponents[1] = bowlerRuns[0];
                    } else {
                        eliminationOpponents[1] = bowlerRuns[1];
                    }
                    SCREEN = 67;
                } else {
                    stage = 19;
                    eliminationOpponents[0] = (byte) bowlingSide;
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        eliminationOpponents[1] = bowlerRuns[0];
                    } else {
                        eliminationOpponents[1] = bowlerRuns[1];
                    }
                    System.out.println(new StringBuffer(" Qualifier Teams : ").append(eliminationOpponents[0]).append(" vs ").append(eliminationOpponents[1]).toString());
                    // The final opponent is picked by parity from the two teams in the other tie,
                    // so no match between them is played.
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        finalOpponent = eliminationOpponents[0];
                    } else {
                        finalOpponent = eliminationOpponents[1];
                    }
                    System.out.println(new StringBuffer(String.valueOf(finalOpponent)).append(" FINAL_OPP_TEAM : ").append(finalOpponent).toString());
                    SCREEN = 67;
                }

                chooseOpponent();
                setPitchForStage();
                playerFlag = true;
                return;

            case 17:
                // Losing here ends the run. A win or tie moves to stage 18 against a random one of
                // the top two, and the other top-two team is kept as finalOpponent.
                if (!playerAdvanced() && !playerWon()) {
                    System.out.println(" Lost in Elimination round ");
                    doubleMode = false;
                    eliminated = true;
                    SCREEN = 64;
                    playerName = " ";
                    return;
                }
                teamIndex = battingSide;
                stage = 18;
                playerFlag = true;
                SCREEN = 73;
                eliminationOpponents[0] = (byte) battingSide;
                if ((byte) (randomShort(1, 10) % 2) == 0) {
                    finalOpponent = bowlerWickets[1];
                    eliminationOpponents[1] = bowlerWickets[0];
                } else {
                    finalOpponent = bowlerWickets[0];
                    eliminationOpponents[1] = bowlerWickets[1];
                }
                chooseOpponent();
                setPitchForStage();
                System.out.println(new StringBuffer(" opponent in Qualifier : ").append(eliminationOpponents[1]).toString());
                System.out.println(new StringBuffer(" opponent in final : ").append(finalOpponent).toString());
                return;

            case 18:
                if (!playerAdvanced() && !playerWon()) {
                    doubleMode = false;
                    eliminated = true;
                    SCREEN = 64;
                    playerName = " ";
                    return;
                }
                teamIndex = battingSide;
                // opponentIndex has to be set from finalOpponent before chooseOpponent runs.
                opponentIndex = finalOpponent;
                stage = 19;
                chooseOpponent();
                setPitchForStage();
                playerFlag = true;
                SCREEN = 37;
                return;

            case 19:
                // The final ends the run either way, clearing playerFlag and doubleMode and
                // leaving stage at 19.
                currentRound2 = 0;
                if (!playerAdvanced() && !playerWon()) {
                    finalLost = true;
                    SCREEN = 64;
                    System.out.println("loast the trophy");
                    playerName = new String(" ");
                } else {
                    SCREEN = 61;
                    System.out.println("won the trophy");
                    playerName = " ";
                }
                playerFlag = false;
                doubleMode = false;
                break;

            default:
                break;
        }
    }

    public boolean checkPlayerQualified() {
        boolean flag = false;
        sortGroupTable(fieldGrid, (byte) 0);
        prioritizePlayer();
        onMessage(new StringBuffer("GR_A_SEMI_TEAMS[SEMI_TEAM_A1]").append(commentaryBuf[0]).toString());
        onMessage(new StringBuffer("GR_A_SEMI_TEAMS[SEMI_TEAM_A2]").append(commentaryBuf[1]).toString());
        onMessage(new StringBuffer("GR_A_SEMI_TEAMS[SEMI_TEAM_B1]").append(commentaryBuf[2]).toString());
        onMessage(new StringBuffer("GR_A_SEMI_TEAMS[SEMI_TEAM_B2]").append(commentaryBuf[3]).toString());

        // These reads must follow the sort and prioritizePlayer, since both reorder fieldGrid
        // rows.
        bowlerWickets[0] = fieldGrid[8][0];
        bowlerWickets[1] = fieldGrid[7][0];
        bowlerRuns[0] = fieldGrid[6][0];
        bowlerRuns[1] = fieldGrid[5][0];
        // The table is sorted ascending by points, so rows 8 and 7 hold the top two and rows 6 and
        // 5 the third and fourth. A top-two finish leads to stage 16, third or fourth to stage 17.
        if (bowlerWickets[0] == battingSide) {
            stage = 16;
        } else if (bowlerWickets[1] == battingSide) {
            stage = 16;
            // When the player is second, the first-placed team becomes the opponent. When first,
            // opponentIndex is left as it was.
            opponentIndex = bowlerWickets[0];
        } else if (bowlerRuns[0] == battingSide) {
            stage = 17;
            finalsFlag = true;
        } else if (bowlerRuns[1] == battingSide) {
            stage = 17;
            finalsFlag = true;
        } else {
            // Outside the top four, stage is unchanged and the method returns false.
            flag = true;
        }
        if (!flag) {
            onMessage(new StringBuffer("PLAYING_TEAM2").append(opponentIndex).toString());
            onMessage(new StringBuffer("FINAL_OPP_TEAM").append(finalOpponent).toString());
        }
        if (flag) {
            return false;
        }
        return true;
    }

    /**
     * With gridIndex 0, fieldGrid is checked, and with 1, defaultGrid. When the player's team is
     * in row 1 and rows 1 to 3 all have 4 points, rows 1 and 3 are swapped. Other gridIndex values
     * change nothing.
     */
    public void prioritizePlayer() {
        if (gridIndex == 0 && fieldGrid[1][0] == battingSide) {
            if (fieldGrid[1][5] == 4 && fieldGrid[2][5] == 4 && fieldGrid[3][5] == 4) {
                onMessage("here to give us priority");
                byte temp = fieldGrid[3][0];
                fieldGrid[3][0] = fieldGrid[1][0];
                fieldGrid[1][0] = temp;
            }
        } else if (gridIndex == 1) {
            if (defaultGrid[1][0] == battingSide && defaultGrid[1][5] == 4 && defaultGrid[2][5] == 4 && defaultGrid[3][5] == 4) {
                byte temp = defaultGrid[3][0];
                defaultGrid[3][0] = defaultGrid[1][0];
                defaultGrid[1][0] = temp;
            }
        }
    }

    /**
     * Updates the league table for stages 0 to 15 only. home and away are fieldGrid row indices
     * from the fixture at gameSlots[stage], and the player's row is found by comparing column 0
     * with battingSide.
     */
    public void recordMatchResult() {
        switch (stage) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                int home = ourFixtures[gameSlots[stage]][2],
                        away = ourFixtures[gameSlots[stage]][3];
                onStatus(new StringBuffer("Team1InTable==").append(home).append("Team2InTable===").append(away).toString());

                // A tie adds one match played, one to column 4 and one point to both rows.
                // Example: two teams on 6 points both move to 7, where a win would give the winner
                // 8.
                if (playerWon()) {
                    fieldGrid[home][1]++;
                    fieldGrid[away][1]++; // Played
                    fieldGrid[home][5]++;
                    fieldGrid[away][5]++;
                    fieldGrid[home][4]++;
                    fieldGrid[away][4]++;
                    return;
                }
                boolean advanced = playerAdvanced();
                fieldGrid[home][1]++;
                fieldGrid[away][1]++; // Played
                // Only the row holding battingSide decides who is credited. If neither row holds
                // it, just the played counts change.
                if (fieldGrid[home][0] == battingSide && advanced) {
                    fieldGrid[home][2]++;    // Won
                    fieldGrid[away][3]++;    // Lost for the opponent
                    fieldGrid[home][5] += 2; // 2 points for the winner
                } else if (fieldGrid[home][0] == battingSide && !advanced) {
                    fieldGrid[away][2]++;
                    fieldGrid[home][3]++;
                    fieldGrid[away][5] += 2;
                }
                if (fieldGrid[away][0] == battingSide && advanced) {
                    fieldGrid[away][2]++;
                    fieldGrid[home][3]++;
                    fieldGrid[away][5] += 2;
                    return;
                }
                if (fieldGrid[away][0] == battingSide && !advanced) {
                    fieldGrid[home][2]++;
                    fieldGrid[away][3]++;
                    fieldGrid[home][5] += 2;
                }
                break;

            default:
                break;
        }
    }

    /**
     * True when scores[0] equals ballsFaced, which the league and knockout code treat as a tie. It
     * also sets chosenTeam, so a call has a side effect even when only the result is wanted.
     */
    public boolean playerWon() {
        if (scores[0] == ballsFaced) {
            if (gameMode == 0) {
                chosenTeam = ballsFaced;
            } else {
                chosenTeam = scores[0];
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * In gameMode 0 the player advances when scores[0] is below ballsFaced, and in gameMode 1 when
     * it is above. Equal values or any other gameMode give false. chosenTeam becomes the larger
     * value. Example: gameMode 0, scores[0] 140 and ballsFaced 152 give true and chosenTeam 152.
     */
    public boolean playerAdvanced() {
        if (gameMode == 0 && scores[0] < ballsFaced || gameMode == 1 && scores[0] > ballsFaced) {
            if (gameMode == 0) {
                chosenTeam = ballsFaced;
            } else {
                chosenTeam = scores[0];
            }
            return true;
        } else {
            return false;
        }

    }

    // Selection sort of the table rows by points (column 5), ascending
    public void sortGroupTable(byte[][] table, byte target) {
        // temp only buffers the row being swapped, at index i, so the table may have at most 9
        // rows, each at least 6 bytes long. The sort is not stable, so teams level on points can
        // change order between calls.
        byte[][] temp = new byte[9][6];
        byte[][] spare = new byte[1][6];
        byte count = (byte) table.length;
        onMessage(new StringBuffer("nnnnn").append(count).toString());
        // Example: points 4, 2, 6 in rows 0 to 2 end as 2, 4, 6, leaving the leader in the last
        // row.
        for (byte i = 0; i < count - 1; i++) {
            byte min = i;
            for (byte j = (byte) (i + 1); j < count; j++) {
                if (table[j][5] < table[min][5]) {
                    min = j;
                }
            }
            if (min != i) {
                for (byte k = 0; k < 6; k++) {
                    temp[i][k] = table[i][k];
                }
                for (byte k = 0; k < 6; k++) {
                    table[i][k] = table[min][k];
                }
                for (byte k = 0; k < 6; k++) {
                    table[min][k] = temp[i][k];
                }
            }
        }
        // The table is sorted in place. Target 0 or 1 only repoints fieldGrid or defaultGrid at
        // it, and any other target leaves both fields unchanged.
        if (target == 0) {
            fieldGrid = table;
        }
        if (target == 1) {
            defaultGrid = table;
        }
    }

    // Selection sort of the table rows by points (column 5), ascending
    public void sortRankedTable(byte[][] table, byte target) {
        // Same selection sort as sortGroupTable. Here target 0 or 1 repoints activeGrid or
        // activeMaskGrid.
        byte[][] temp = new byte[9][6];
        byte[][] spare = new byte[1][6];
        byte count = (byte) table.length;
        onMessage(new StringBuffer("nnnnn").append(count).toString());
        for (byte i = 0; i < count - 1; i++) {
            byte min = i;
            for (byte j = (byte) (i + 1); j < count; j++) {
                if (table[j][5] < table[min][5]) {
                    min = j;
                }
            }
            if (min != i) {
                for (byte k = 0; k < 6; k++) {
                    temp[i][k] = table[i][k];
                }
                for (byte k = 0; k < 6; k++) {
                    table[i][k] = table[min][k];
                }
                for (byte k = 0; k < 6; k++) {
                    table[min][k] = temp[i][k];
                }
            }
        }
        if (target == 0) {
            activeGrid = table;
        }
        if (target == 1) {
            activeMaskGrid = table;
        }
    }

    public void markTeamSelected() {
        // flagged and runsPerBall must be allocated, and teamIndex must lie within flagged.
        flagged[teamIndex] = true;
        runsPerBall[0] = teamIndex;
    }

    public void paintTeamSelect(Graphics g) {
        int panelTop = 100;
        drawBackground(g);
        drawTitleBar(g);
        sprites[9].paintFrame(g, 121, 0, -15, 0);
        if (teamConfirmed) {
            spriteGrid2[22][0].update(frameTick);
            spriteGrid2[22][0].setX(50);
            spriteGrid2[22][0].setY(55);
            spriteGrid2[22][0].paint(g);
            for (int i = 0; i < 4; i++) {
                // Ratings scale to a 35-pixel bar with integer division, so a rating of 80 draws
                // 28 pixels.
                int barWidth = 35 * GameData.teamRatings[dialogIndex][i] / 100;
                g.setColor(159, 159, 255);
                g.fillRect(215, 103 + i * 19, barWidth, 6);
                drawMenuButton(g, this.getText(293 + i), 67, 101 + i * 19, 20, 1, 3);
            }
            drawMenuButton(g, this.getText(661 + teamIndex), 160, 52, 17, 0, 3);
            return;
        }
        // Painting the unconfirmed screen also copies dialogIndex into teamIndex, so the active
        // team follows the browsed one on every frame.
        teamIndex = dialogIndex;
        spriteGrid2[22][0].setAnimation(0 + dialogIndex);
        spriteGrid2[22][0].update(frameTick);
        spriteGrid2[22][0].setX(9);
        spriteGrid2[22][0].setY(38);
        spriteGrid2[22][0].paint(g);
        for (int i = 0; i < 4; i++) {
            int barWidth = 35 * GameData.teamRatings[dialogIndex][i] / 100;
            g.setColor(159, 159, 255);
            g.fillRect(215, 103 + i * 19, barWidth, 6);
            drawMenuButton(g, this.getText(293 + i), 67, 101 + i * 19, 20, 1, 3);
        }
        drawTitleBar(g);
        drawMenuButton(g, this.getText(661 + dialogIndex), 160, 52, 17, 0, 3);
        // The arrows disappear at the ends, keeping dialogIndex within 0 to 8.
        if (dialogIndex > 0) {
            drawArrow(g, 0, 91, 51);
        }
        if (dialogIndex < 8) {
            drawArrow(g, 1, 240, 51);
        }
    }

    public void paintMatchSettings(Graphics g) {
        drawBackground(g);
        drawTitleBar(g);
        int top = 60;
        int rowHeight = sprites[9].getFrame(126).getHeight(0) + 10;
        // Rows run only to itemCount - 2, so the last item gets no row here.
        for (int row = 0; row < itemCount - 1; row++) {
            switch (row) {
                case 0:
                    sprites[9].paintFrame(g, 130, 0, 60 + row * rowHeight, 0);
                    break;
                case 1:
                    sprites[9].paintFrame(g, 128, 0, 60 + row * rowHeight, 0);
                    break;
                case 3:
                    sprites[9].paintFrame(g, 133, 0, 60 + row * rowHeight + 2, 0);
                    break;
                default:
                    sprites[9].paintFrame(g, 126, 0, 60 + row * rowHeight, 0);
                    break;
            }
            drawMenuButton(g, this.getText(305 + row), 160, 62 + row * rowHeight + (row == 3 ? 2 : 0), 17, 0, 1);
            switch (row) {
                case 0:
                    sprites[9].paintFrame(g, 131, oversIndex * 31, 60, 0);
                    for (int k = 0; k < 4; k++) {
                        // The choices are 5, 10, 15 and 20 (5 + 5k). The 31-pixel step matches the
                        // highlight offset oversIndex * 31.
                        drawMenuButton(g, new StringBuffer().append(5 + 5 * k).toString(), 110 + k * 31, 48 + 0 * rowHeight + 35,
                                17, activeSlot == 0 ? 0 : 1, k == oversIndex ? 2 : 3);
                    }
                    break;
                case 1:
                    sprites[9].paintFrame(g, 129, optionIndex * 90, 60 + row * rowHeight, 0);
                    for (int k = 0; k < 2; k++) {
                        drawMenuButton(g, this.getText(319 + k), 114 + k * 95, 44 + 1 * rowHeight + 35, 17, activeSlot == 1 ? 0 : 1, 3);
                    }
                    break;
                case 2:
                    drawMenuButton(g, this.getText(315 + pitchType), 160, 44 + 2 * rowHeight + 35, 17, activeSlot == 2 ? 0 : 1, 3);
                    break;
                case 3:
                    sprites[9].paintFrame(g, 145 + currentRound2, 0, 60 + row * rowHeight, 0);
                    sprites[9].paintFrame(g, 134, currentRound2 * 39, 60 + row * rowHeight, 0);
                    break;
                case 4:
                    drawMenuButton(g, this.getText(584 + venueIndex), 160, 60 + 4 * rowHeight + 35, 17, activeSlot == 4 && difficultyLevel == 0 ? 0 : 1, 3);
                    break;
                case 5:
                    drawMenuButton(g, this.getText(322 + levelIndex), 160, 60 + 5 * rowHeight + 35, 17, activeSlot == 5 && difficultyLevel == 0 ? 0 : 1, 3);
                    break;
                default:
                    break;
            }
        }
        // Slots 0 and 1 show every choice at once, so only the other slots get arrows. Slot 5 uses
        // different x positions.
        if (activeSlot == 5) {
            drawArrow(g, 0, 103, 43 + activeSlot * rowHeight + 35);
            drawArrow(g, 1, 202, 43 + activeSlot * rowHeight + 35);
        } else if (activeSlot != 0 && activeSlot != 1) {
            drawArrow(g, 0, 119, 45 + activeSlot * rowHeight + 35);
            drawArrow(g, 1, 209, 45 + activeSlot * rowHeight + 35);
        }
        if (activeSlot == 5) {
            drawTextBar(g, this.getText(596 + venueIndex), 223);
            drawMenuButton(g, this.getText(596 + venueIndex), 160, 260, 17, activeSlot == 5 && difficultyLevel == 0 ? 0 : 1, 3);
        }
    }

    public void paintToss(Graphics g) {
        int coinX = 25;
        int coinY = -13;
        drawBackground(g);
        g.setColor(0);
        drawShadedBox(g, 40, 5, 240, 230, 125);
        sprites[9].paintFrame(g, 83, 0, 0, 0);
        if (!coinTossed) {
            sprites[9].paintFrame(g, 77, 25, -13, 0);
            spinRunning = spriteGrid2[9][1].update(frameTick);
            spriteGrid2[9][1].setX(25);
            spriteGrid2[9][1].setY(-13);
            spriteGrid2[9][1].paint(g);
        }
        if (coinTossed) {
            // Recomputed every frame once the coin is tossed: face 2 gives 0, any other face 1.
            if (coinFace == 2) {
                tossResult = 0;
            } else {
                tossResult = 1;
            }
            flipRunning = spriteGrid2[9][2].update(frameTick);
            spriteGrid2[9][2].setX(25);
            spriteGrid2[9][2].setY(-13);
            spriteGrid2[9][2].paint(g);
            spriteGrid2[9][3].update(frameTick);
            spriteGrid2[9][3].setX(25);
            spriteGrid2[9][3].setY(-13);
            spriteGrid2[9][3].paint(g);
            // The result is shown once the flip animation has ended
            if (!flipRunning) {
                if (coinCall == 2) {
                    sprites[9].paintFrame(g, 81, 25, -14, 0);
                } else {
                    sprites[9].paintFrame(g, 82, 25, -14, 0);
                }
                sprites[9].paintFrame(g, 84, 0, 0, 0);
                if (coinCall == 1) {
                    drawMenuButton(g, this.getText(363), 160, 120, 17, 1, 3);
                } else {
                    drawMenuButton(g, this.getText(362), 160, 120, 17, 1, 3);
                }
                setSoftKeys(1);
            }
        }
        drawMenuButton(g, this.getText(442), 160, 8, 17, 0, 3);
        if (coinTossed && !flipRunning) {
            // A face of 0 becomes 2 before the comparison, so the toss is won only when coinCall
            // equals the final face.
            if (coinFace == 0) {
                coinFace = 2;
            }
            if (coinFace == coinCall) {
                drawMenuButton(g,
                        new StringBuffer(String.valueOf(this.getText(350 + battingSide))).append(" ")
                        .append(this.getText(367)).toString(), 160, 225, 17, 1, 3);
            } else {
                drawMenuButton(g,
                        new StringBuffer(String.valueOf(this.getText(350 + battingSide))).append(" ")
                        .append(this.getText(368)).toString(), 160, 225, 17, 1, 3);
            }
        } else {
            drawMenuButton(g, this.getText(372), 160, 225, 17, 1, 3);
        }
        if (coinFace != 0 && coinFace != 2) {
            drawMenuButton(g, this.getText(364), 160, 25, 17, 1, 3);
            drawMenuButton(g, this.getText(363), 160, 45, 17, 0, 3);
        } else {
            drawMenuButton(g, this.getText(364), 160, 25, 17, 1, 3);
            drawMenuButton(g, this.getText(362), 160, 45, 17, 0, 3);
        }
        if (!coinTossed) {
            drawArrow(g, 0, 135, 44);
            drawArrow(g, 1, 192, 44);
        }
    }

    public void paintTossResult(Graphics g) {
        drawBackground(g);
        int panelX = 25;
        int panelY = 108;
        g.setColor(0);
        drawShadedBox(g, 40, 20, 240, 200, 125);
        sprites[9].paintFrame(g, 50, 0, 108, 0);
        spriteGrid2[22][0].update(frameTick);
        spriteGrid2[22][0].setX(135);
        spriteGrid2[22][0].setY(66);
        spriteGrid2[22][0].paint(g);
        drawMenuButton(g, this.getText(350 + (playerWonToss ? battingSide : bowlingSide)), 160, 120, 17, 0, 3);
        if (playerWonToss) {
            drawWrappedText(g, gameMode == 0 ? this.getText(370) : this.getText(369), 160, 200, 4, 140, 17, 0, 3);
        } else {
            drawWrappedText(g, opponentChoice == 0 ? this.getText(369) : this.getText(370), 160, 200, 4, 140, 17, 0, 3);
        }
        // Input is read while painting. Confirm or select reloads sprite sheet 0 before the state
        // change, recoloured with the batting team's first colour in gameMode 0 and otherwise the
        // bowling team's, so the next screen draws with that palette.
        if (confirmPressed() || selectPressed()) {
            sprites[0] = ResourceLoader.loadSprite(GameData.spriteFiles[0]);
            if (gameMode == 0) {
                sprites[0].setImage(ResourceLoader.loadImage(GameData.imageFiles[0], ResourceLoader.createPalette(GameData.teamColours[battingSide][0])));
            } else {
                sprites[0].setImage(ResourceLoader.loadImage(GameData.imageFiles[0], ResourceLoader.createPalette(GameData.teamColours[bowlingSide][0])));
            }
            SCREEN = 13;
            changeState(11);
        }
    }

    public void paintStandings(Graphics g) {
        int dialogY = 50;

        drawFrame(g);
        showHeader(g);

        sprites[9].paintFrame(g, 43, 0, 30, 0);//line header
        sprites[9].paintFrame(g, 1 + bowlingSide, 2, 2, 0);
        drawMenuButton(g, this.getText(350 + bowlingSide), 102, 33, Graphics.HCENTER | Graphics.TOP, 0, 3);
        for (int i = 0; i < 11; i++) {
            sprites[9].paintFrame(g, 31, 0, 44 + i * 15, 0);//table
            g.setColor(9699080);
            //clr red
            g.fillRect(180, 40 + 9 + i * 15, (3 - opponentBattingStats[i][1]) * 11, 6);
            final int opt = (opponentBowlingStats[i][3] * 35) / 100;
            g.setColor(589055);
            g.fillRect(180 + 48, 40 + 9 + i * 15, opt, 6);
        }

        // playerData has 15 rows per team, so bowlingSide * 15 and bowlingSide * 15 + 10 are that
        // team's first and eleventh rows.
        this.drawSquadRows(g, GameData.playerData[bowlingSide * 15][0], GameData.playerData[bowlingSide * 15 + 10][0], 20, activeSlot);
    }

    public void paintStandingsDetail(Graphics g) {
        int dialogY = 50;

        drawFrame(g);
        showHeader(g);

        sprites[9].paintFrame(g, 43, 0, 30, 0);//line header
        sprites[9].paintFrame(g, 1 + battingSide, 2, 5, 0);
        drawMenuButton(g, this.getText(350 + battingSide), 102, 33, Graphics.HCENTER | Graphics.TOP, 0, 3);

        for (int i = 0; i < 11; i++) {
            sprites[9].paintFrame(g, 31, 0, 44 + i * 15, 0);//table entry
        }
        // Drawn after the plain rows so the highlight at activeSlot sits on top.
        sprites[9].paintFrame(g, 32, 0, 44 + activeSlot * 15, 0);//table
        for (int i = 0; i < 11; i++) {
            g.setColor(9699080);
            //clr red
            g.fillRect(180, 40 + 9 + i * 15, (3 - battingStats[i][1]) * 11, 6);
            final int opt = (bowlingStats[i][3] * 35) / 100;
            g.setColor(589055);
            g.fillRect(180 + 48, 40 + 9 + i * 15, opt, 6);

            drawSquadRow(g, i, battingStats[i][0], 20, activeSlot);
        }

        // In knockout matches the soft keys change, and a message shows when the row at activeSlot
        // cannot be selected.
        if (isKnockout) {
            setSoftKeys(8);

            if (!isSelectable(activeSlot)) {
                drawTextBar(g, this.getText(376), 223);
                drawMenuButton(g, this.getText(376), 160, 225, Graphics.HCENTER | Graphics.TOP, 0, 3);
            }

        } else {
            setSoftKeys(1);
            drawMenuButton(g, this.getText(374), 160, 227, Graphics.HCENTER | Graphics.TOP, 0, 3);
        }
    }


}
