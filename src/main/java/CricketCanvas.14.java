/*
 * Drives the screens of a cricket tournament game and keeps the tournament's state: player lists,
 * main menu, team-versus card, fixture table, points table and stage. The static SCREEN value
 * picks what is drawn and how keys are read, and input handlers change it and then call
 * changeScreen. On confirming the main menu, refreshFixtures copies cutShotIndex into
 * homeTeamCache and buildFixtureIndex fills fixtureMap with the fixtureTable rows involving that
 * team. buildSchedule then records where those matches sit in both tables. The current stage
 * selects what choosePitch, chooseOpponent, simulateStage, canReturn and drawFixtures do, and
 * simulateStage fills pointsTable through recordMatch.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    /**
     * Screen id read by the draw and list methods to choose layout and by input handlers to move
     * between screens.
     */
    public static int SCREEN = 0;
    public static int cursorX;
    /**
     * Cursor position in the current menu, moved by previousIndex and nextIndex and read when a
     * choice is confirmed.
     */
    public static int menuIndex = 0;
    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;
    SpriteSheet[] spriteSheets;
    /**
     * Team id of the player's side; fixture filtering, opponent choice and screen labels all
     * compare against it.
     */
    public static int cutShotIndex = 0;
    public static int opponentTeam = 1;
    public static int leftX = 0;
    public static int m_rightX = 0;
    public static int currentBowler = 0;
    public static int excludedPlayer = -1;
    public static int invalidSlot = -2;
    public static int[] slotBuffer = new int[10];
    public int ballsInOver = 0;
    public int homeTeam = 0;
    public int awayTeam = 1;
    public int[][] bowlerStats = new int[15][8];
    public int[][] bowlerRuns = new int[15][12];
    public int[][] cellFlags = new int[15][8];
    public int[][] fielderCatches = new int[15][12];
    public int statsWidth = 22;
    public int statsWidth2 = 22;
    public int[][] playerStats = new int[15][statsWidth];
    public int[][] bowlerStats2 = new int[15][statsWidth2];
    public static byte quitMode = 0;
    public static int gameMode2 = -1;
    public static int nextMode = 0;
    public static int[] groupOrder = new int[15];
    public boolean extended;
    public int currentTeamId = 1;
    int selectedRow = -1;
    int selectedCol = -1;
    boolean altMode = false;
    // Points table per team: [0] team id, [1] played, [2] won, [3] lost, [5] points
    public byte[][] pointsTable = new byte[9][6];
    public byte checkConstraint = -1;
    /**
     * After buildSchedule, entry k holds the fixtureTable index of the player's k-th match.
     * simulateStage uses consecutive entries as bounds for the other matches to play, and
     * canReturn and simulateStage compare entry 15 with 72. Being bytes, stored indices above 127
     * would wrap.
     */
    public static final byte[] fielderWeights = new byte[16];
    /**
     * After buildSchedule, entry k holds the fixtureMap row of the player's k-th match;
     * choosePitch, chooseOpponent and drawFixtures look it up with stage as k. resetState does not
     * clear it.
     */
    public static final byte[] fielderSpeeds = new byte[16];
    /**
     * Tournament stage: -1 after resetState, 0 to 15 for league matches, 16 to 19 for the later
     * rounds handled by the switches below.
     */
    public byte stage = -1;
    public int commentaryIndex = 0;
    private int homeTeamCache = 0;
    /**
     * Short labels indexed by team id, so ids read from fixtureMap columns 2 and 3 must lie in 0
     * to 8.
     */
    private static final String[] teamCodes = new String[]{"MI", "DC", "DD", "CSK", "RCB", "KKR", "KXIP", "RR", "PWI"};
    /**
     * One row per tournament match. Column 0 and column 3 are copied into fixtureMap, columns 1
     * and 2 hold the two team ids, and column 6 is read by choosePitch.
     */
    public int[][] fixtureTable;
    /**
     * Filled by buildFixtureIndex with 16 rows of 10 ints, one row per match of homeTeamCache.
     * Each row holds [0] and [3] of the source row, then its two team ids in source order, then
     * the source row index in column 4.
     */
    int[][] fixtureMap;
    /**
     * Scroll offset of the fixture table, set only to 0 or 2 by drawFixtures, so rows ballNo to
     * ballNo+13 of fixtureMap are shown.
     */
    int ballNo;
    byte fallbackMode;
    byte fallbackFlag;
    boolean finalFlag;
    public byte[] knockoutA;
    public byte[] finalTeams;
    public byte[] eliminatorPair;
    public byte[] fielderPositions;
    public byte bowlerKind;
    int fielderAssist;
    int maidens;
    boolean playerSelected;
    int commentaryIndex2;
    int dialogResult;
    /**
     * Frame counter for the fixture highlight, which is drawn on every third call and then reset.
     */
    public int blinkFlags;

    /**
     * Draws the names for text ids first to last, one row per id. On screen 25 rows are 19 pixels
     * apart and start one id earlier, so id first+1 lands at y 67. Elsewhere rows are 20 pixels
     * apart from y 64. For example first 5 and index 7 give y 63+1+2*20 = 104.
     */
    private void drawPlayerList(Graphics graphics, int first, int last, int color, int selected) {
        int none = 0;
        int rowStep = 20;
        int top = 63;

        for (int index = first; index <= last; ++index) {
            String name = this.getText(index);
            if (SCREEN == 25) {
                this.drawMenuText(graphics, name, 2, 67 + (index - 1 - first) * 19, color, selected == index - first ? 1 : none, 2);
            } else {
                this.drawMenuText(graphics, name, 16, top + 1 + (index - first) * rowStep, color, none, 3);
            }

            // On screen 21 a tag follows each name, placed 3 pixels after its measured width. Row
            // index-first is the captain when its cellFlags id matches that of the away team's
            // captain, and the wicketkeeper when fielderCatches column 4 is 1. Both together give
            // the single combined tag, not two overlapping ones.
            if (SCREEN == 21) {
                if (cellFlags[index - first][0] == cellFlags[captainIndex[awayTeam]][0] && fielderCatches[index - first][4] == 1) {
                    this.drawMenuText(graphics, "(C/WK)", 16 + this.getTextWidth(name) + 3, top + 2 + (index - first) * 20, 20, 1, 4);
                } else {
                    if (cellFlags[index - first][0] == cellFlags[captainIndex[awayTeam]][0]) {
                        this.drawMenuText(graphics, "(C)", 16 + this.getTextWidth(name) + 3, top + 2 + (index - first) * 20, 20, 1, 4);
                    }

                    if (fielderCatches[index - first][4] == 1) {
                        this.drawMenuText(graphics, "(WK)", 16 + this.getTextWidth(name) + 3, top + 2 + (index - first) * 20, 20, 1, 4);
                    }
                }
            }
        }
    }

    /**
     * Draws one list row: row sets the position and the highlight test, while the text always
     * comes from getText(firstIndex). The base y is 75 on screens 25 and 51 and 63 elsewhere.
     */
    private void drawListItem(Graphics graphics, int row, int firstIndex, int color, int selected) {
        int none = 0;
        int rowStep = 20;
        int top;
        if (SCREEN != 25 && SCREEN != 51) {
            top = 63;
        } else {
            top = 75;
        }

        String name = this.getText(firstIndex);
        switch (SCREEN) {
            case 22:
                // Rows matched by filter are drawn in style 7 once a player has been selected,
                // while the others keep the normal highlight.
                if (this.playerSelected && this.filter(row)) {
                    this.drawMenuText(graphics, name, 16, top + 1 + row * rowStep, color, selected == row - firstIndex ? 1 : none, 7);
                } else {
                    this.drawMenuText(graphics, name, 16, top + 1 + row * rowStep, color, selected == row - firstIndex ? 1 : none, selected == row ? 1 : 3);
                }

                // Captain is found by comparing this row's bowlerStats id with the home captain's.
                // The early return after the combined tag keeps the separate (C) and (WK) tags
                // from being drawn on top of it.
                if (bowlerStats[row][0] == bowlerStats[captainIndex[homeTeam]][0] && bowlerRuns[row][4] == 1) {
                    this.drawMenuText(graphics, "(C/WK)", 16 + this.getTextWidth(name) + 3, top + 2 + row * rowStep, 20, selected == row - firstIndex ? 1 : none, 4);
                    return;
                }

                if (bowlerStats[row][0] == bowlerStats[captainIndex[homeTeam]][0]) {
                    this.drawMenuText(graphics, "(C)", 16 + this.getTextWidth(name) + 3, top + 2 + row * rowStep, 20, selected == row - firstIndex ? 1 : none, 4);
                }

                if (bowlerRuns[row][4] == 1) {
                    this.drawMenuText(graphics, "(WK)", 16 + this.getTextWidth(name) + 3, top + 2 + row * rowStep, 20, selected == row - firstIndex ? 1 : none, 4);
                    return;
                }
                break;
            case 24:
                this.drawMenuText(graphics, name, 16, top + 1 + row * rowStep, color, selected == row - firstIndex ? 1 : none, selected == row ? 1 : 3);
                return;
            case 25:
            // Compact layout: y = 75 - 9 + 6 + (row-1)*19, so row 1 sits at 72 and row 3 at 110.
            case 51: {
                int offset = 6;
                this.drawMenuText(graphics, name, 16, top - 9 + offset + (row - 1) * 19, color, 0, 3);
                return;
            }
            case 26:
                // A row is shown as unavailable in style 7 if it is excludedPlayer, has column 4
                // of bowlerStats2 set to 1, or has column 13 equal to currentTeamId. Otherwise the
                // highlight follows currentBowler while quitMode is 0, else the selected index.
                if (row != excludedPlayer && bowlerStats2[row][4] != 1 && bowlerStats2[row][13] != currentTeamId) {
                    if (quitMode == 0) {
                        this.drawMenuText(graphics, name, 16, top + 2 + row * rowStep, color, currentBowler == row - firstIndex ? 1 : none, currentBowler == row ? 1 : 2);
                        return;
                    }
                    this.drawMenuText(graphics, name, 16, top + 2 + row * rowStep, color, selected == row - firstIndex ? 1 : none, selected == row ? 1 : 2);
                    return;
                }
                this.drawMenuText(graphics, name, 16, top + 2 + row * rowStep, color, none, 7);
                return;
            default:
                this.drawMenuText(graphics, name, 16, top + 2 + row * rowStep, color, selected == row - firstIndex ? 1 : none, selected == row ? 1 : 3);
                break;
        }

    }

    /**
     * Draws the options menu and handles its keys in the same frame. Num1 and Num6 move the
     * cursor, Num8 or select confirms, and back returns to screen 6.
     */
    public void handleMainMenu(Graphics graphics) {
        this.drawLeftButtons(graphics);
        this.drawRightButtons(graphics);
        int itemCount = 0;
        // Passed to previousIndex and nextIndex as the last valid index: the normal menu has
        // choices 0 and 1, the alternate menu has 0 to 2.
        itemCount = this.altMode ? 2 : 1;
        byte title = 40;
        if (this.altMode) {
            title = 39;
        }

        this.paintOptionsMenu(graphics, title, 41, 17, menuIndex);
        if (this.isKeyNum1()) {
            menuIndex = this.previousIndex(itemCount);
            this.changeScreen(450);
        } else if (this.isKeyNum6()) {
            menuIndex = this.nextIndex(itemCount);
            this.changeScreen(460);
        } else if (!this.isKeyNum8() && !this.isKeySelect()) {
            if (this.isKeyBack()) {
                SCREEN = 6;
                this.changeScreen(470);
            }
        } else {
            // Both menus map their last choice to screen 57 with dialogResult 1, so the confirm
            // position differs by mode.
            if (!this.altMode) {
                switch (menuIndex) {
                    case 0:
                        this.extended = false;
                        SCREEN = 33;
                        this.commentaryIndex2 = 0;
                        this.transferRunCount((byte) 1);
                        break;
                    case 1:
                        this.dialogResult = 1;
                        SCREEN = 57;
                }
            } else {
                switch (menuIndex) {
                    case 0:
                        this.transferState((byte) 0, (byte) 3);
                        SCREEN = 56;
                        break;
                    case 1:
                        SCREEN = 58;
                        break;
                    case 2:
                        this.dialogResult = 1;
                        SCREEN = 57;
                }
            }

            // Runs after every confirmed choice, so fixtureMap is rebuilt for the current
            // cutShotIndex before any following screen reads it.
            this.changeScreen(460);
            this.refreshFixtures();
        }

    }

    public void drawMainMenu(Graphics graphics) {
        int left = 113;
        int top = 104;
        this.drawLeftButtons(graphics);
        // The cursor moves by cursorX+10 pixels per menu position from x 120.
        this.drawCursor(graphics, 120 + menuIndex * (cursorX + 10));
        this.drawMenuText(graphics, this.getText(661 + homeTeam), 120, top, 17, 0, 8);
        this.drawMenuText(graphics, this.getText(367), 120, 123, 17, 0, 3);
        this.drawMenuText(graphics, this.getText(52), 120, 142, 17, 0, 3);
        // Each of the two option images has a normal and a highlighted frame, chosen by whether
        // menuIndex points at it.
        this.spriteSheets[8].drawFrame(graphics, menuIndex == 0 ? 123 : 122, 90, 180, 0);
        this.spriteSheets[8].drawFrame(graphics, menuIndex == 1 ? 125 : 124, 150, 180, 0);
    }

    public void drawSplash(Graphics graphics) {
        // Fills the whole screen with one solid color before the header is drawn over it.
        graphics.setColor(7578880);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.paintHeader(graphics, 520);
    }

    /**
     * Shows the player's team and the opponent side by side with their names and four rating bars
     * each.
     */
    public void drawVersus(Graphics graphics) {
        this.drawLeftButtons(graphics);
        int center = 135;
        this.spriteSheets[8].drawFrame(graphics, 120, 0, 0, 0);
        this.spriteSheets[8].drawFrame(graphics, 1 + cutShotIndex, 30, 87, 0);
        this.spriteSheets[8].drawFrame(graphics, 1 + opponentTeam, 145, 87, 0);
        this.drawMenuText(graphics, this.getText(339 + cutShotIndex), 60, 56, 17, 0, 3);
        this.drawMenuText(graphics, "VS", 117, 110, 17, 0, 3);
        this.drawMenuText(graphics, this.getText(339 + opponentTeam), 175, 56, 17, 0, 3);
        this.drawMenuText(graphics, this.getText(302), 64, 253, 17, 0, 3);
        this.drawMenuText(graphics, this.getText(301), 163, 253, 17, 0, 3);
        this.paintMessage(graphics);

        for (int rating = 0; rating < 4; ++rating) {
            int barWidth = 35;
            // Bars scale a 0 to 100 rating onto at most 35 pixels with integer division: a rating
            // of 80 gives 35*80/100 = 28 pixels.
            int ourBar = barWidth * teamRatings[cutShotIndex][rating] / 100;
            int theirBar = barWidth * teamRatings[opponentTeam][rating] / 100;
            // The first two ratings share one bar color and the last two another.
            if (rating == 0 || rating == 1) {
                graphics.setColor(9699080);
            }

            if (rating == 2 || rating == 3) {
                graphics.setColor(589055);
            }

            // Bars stack 26 pixels apart from y 151, so rating 3 is drawn at y 229 for both teams.
            int barTop = 151;
            int barStep = 26;
            graphics.fillRect(43, barTop + rating * barStep, ourBar, 6);
            graphics.fillRect(157, barTop + rating * barStep, theirBar, 6);
        }

    }

    /**
     * Clears tournament progress: the finalFlag, the stage, all 9 rows of the points table, every
     * fielderWeights entry, the first four fielderPositions and bowlerKind. fielderPositions must
     * already hold at least four entries.
     */
    public void resetState() {
        this.finalFlag = false;
        this.stage = -1;

        for (byte team = 0; team < 9; ++team) {
            for (byte column = 0; column < 6; ++column) {
                this.pointsTable[team][column] = 0;
            }
        }

        for (byte index = 0; index < fielderWeights.length; ++index) {
            fielderWeights[index] = 0;
        }

        for (byte index = 0; index < 4; ++index) {
            this.fielderPositions[index] = 0;
        }

        this.bowlerKind = 0;
    }

    public void buildSchedule() {
        // Ids 0 to 8 in order, so after the loop each pointsTable row holds its own index as team
        // id, matching the way recordMatch indexes rows by team id.
        byte[] teamIds = new byte[9];
        teamIds[1] = 1;
        teamIds[2] = 2;
        teamIds[3] = 3;
        teamIds[4] = 4;
        teamIds[5] = 5;
        teamIds[6] = 6;
        teamIds[7] = 7;
        teamIds[8] = 8;
        byte[] teams = teamIds;

        for (byte team = 0; team < 9; ++team) {
            this.pointsTable[team][0] = teams[team];
            // checkConstraint becomes 0 only when cutShotIndex is one of the ids 0 to 8.
            if (cutShotIndex == teams[team]) {
                this.checkConstraint = 0;
            }
        }

        byte ourMatch = 0;

        // Walks fixtureTable in order, so fielderWeights ends up with the player's match indices
        // in ascending order. More than 16 matches would overrun the 16-entry array.
        for (byte fixture = 0; fixture < this.fixtureTable.length; ++fixture) {
            if (this.fixtureTable[fixture][1] == cutShotIndex || this.fixtureTable[fixture][2] == cutShotIndex) {
                fielderWeights[ourMatch] = fixture;
                this.logInfo("whenOurMatch[" + ourMatch + "]" + fielderWeights[ourMatch]);
                ++ourMatch;
            }
        }

        byte ourMappedMatch = 0;

        // Same scan over fixtureMap, which must already be built. Because fixtureMap holds only
        // matches of homeTeamCache, this stores rows 0, 1, 2 and so on whenever homeTeamCache
        // equals cutShotIndex.
        for (byte fixture = 0; fixture < this.fixtureMap.length; ++fixture) {
            if (this.fixtureMap[fixture][2] == cutShotIndex || this.fixtureMap[fixture][3] == cutShotIndex) {
                fielderSpeeds[ourMappedMatch] = fixture;
                this.logInfo("whenOurMatch1[" + ourMappedMatch + "]" + fielderSpeeds[ourMappedMatch]);
                ++ourMappedMatch;
            }
        }

    }

    /**
     * Sets the match settings for the current stage. League stages read fielderAssist from column
     * 7 of the player's fixtureMap row, and commentaryIndex from column 6 of the fixtureTable row
     * that column 4 points back to.
     */
    public void choosePitch() {
        switch (this.stage) {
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
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                this.fielderAssist = this.fixtureMap[fielderSpeeds[this.stage]][7];
                this.commentaryIndex = this.fixtureTable[this.fixtureMap[fielderSpeeds[this.stage]][4]][6];
                break;
            // Stage 10, stage -1 and any other value leave fielderAssist and commentaryIndex as
            // they were, though maidens is still recomputed below.
            case 10:
            default:
                break;
            case 16:
                this.commentaryIndex = 4;
                this.fielderAssist = 0;
                break;
            case 17:
                this.commentaryIndex = 2;
                this.fielderAssist = 0;
                break;
            case 18:
                this.commentaryIndex = 1;
                this.fielderAssist = 0;
                break;
            case 19:
                this.commentaryIndex = 0;
                this.fielderAssist = 0;
        }

        // maidens is 0 only when commentaryIndex is 0, which for the later rounds means stage 19.
        if (this.commentaryIndex == 0) {
            this.maidens = 0;
        } else {
            this.maidens = 1;
        }

        this.logError("whichPitch" + this.maidens);
    }

    /**
     * Sets opponentTeam to the other side of the player's match for the current stage. Stages 0 to
     * 15 read the two team columns of the fixtureMap row. Stages 16 to 18 read the stored two-team
     * arrays, and stage 19 takes bowlerKind. Only the later-round cases call loadTeams here. Other
     * stage values leave opponentTeam unchanged.
     */
    public void chooseOpponent() {
        this.logInfo("PLAYING_TEAM1 ==" + cutShotIndex);
        switch (this.stage) {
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
                // Whichever of columns 2 and 3 is not cutShotIndex is the opponent. If neither
                // matches, column 2 is chosen.
                if (this.fixtureMap[fielderSpeeds[this.stage]][2] == cutShotIndex) {
                    opponentTeam = this.fixtureMap[fielderSpeeds[this.stage]][3];
                } else {
                    opponentTeam = this.fixtureMap[fielderSpeeds[this.stage]][2];
                }
                break;
            case 16:
                if (this.knockoutA[0] == cutShotIndex) {
                    opponentTeam = this.knockoutA[1];
                } else {
                    opponentTeam = this.knockoutA[0];
                }

                this.loadTeams();
                break;
            case 17:
                if (this.eliminatorPair[0] == cutShotIndex) {
                    opponentTeam = this.eliminatorPair[1];
                } else {
                    opponentTeam = this.eliminatorPair[0];
                }

                this.loadTeams();
                break;
            case 18:
                if (this.finalTeams[0] == cutShotIndex) {
                    opponentTeam = this.finalTeams[1];
                } else {
                    opponentTeam = this.finalTeams[0];
                }

                this.loadTeams();
                break;
            case 19:
                opponentTeam = this.bowlerKind;
                this.loadTeams();
        }

    }

    // Random result of a league match between two other teams: two points to the winner.
    public void recordMatch(int fixture) {
        int firstTeam = this.fixtureTable[fixture][1];
        int secondTeam = this.fixtureTable[fixture][2];
        // An even draw gives the win to the first team and an odd one to the second. Both teams
        // always gain a played match, and the winner gains 2 points in column 5.
        byte result = (byte) this.randomShort(1, 10);

        ++this.pointsTable[firstTeam][1];
        ++this.pointsTable[secondTeam][1];
        if (result % 2 == 0) {
            ++this.pointsTable[firstTeam][2];
            ++this.pointsTable[secondTeam][3];
            this.pointsTable[firstTeam][5] += 2;
        } else {
            ++this.pointsTable[secondTeam][2];
            ++this.pointsTable[firstTeam][3];
            this.pointsTable[secondTeam][5] += 2;
        }

    }

    /**
     * Plays the other teams' matches that fall before the player's match of the current stage. For
     * stage s from 1 to 15, those are the fixtures strictly between the player's matches s-1 and
     * s. For example, with matches at 3 and 8, stage 0 plays 0 to 2 and stage 1 plays 4 to 7. The
     * loop counters are bytes, so indices must stay under 128.
     */
    public void simulateStage() {
        switch (this.stage) {
            case 0:
                // When the player's first match is fixture 0 there is nothing before it to play.
                if (fielderWeights[0] != 0) {
                    for (byte fixture = 0; fixture < fielderWeights[0]; ++fixture) {
                        this.recordMatch(fixture);
                    }
                }
                break;
            case 1:
                for (byte fixture = (byte) (fielderWeights[0] + 1); fixture < fielderWeights[1]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 2:
                for (byte fixture = (byte) (fielderWeights[1] + 1); fixture < fielderWeights[2]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 3:
                for (byte fixture = (byte) (fielderWeights[2] + 1); fixture < fielderWeights[3]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 4:
                for (byte fixture = (byte) (fielderWeights[3] + 1); fixture < fielderWeights[4]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 5:
                for (byte fixture = (byte) (fielderWeights[4] + 1); fixture < fielderWeights[5]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 6:
                for (byte fixture = (byte) (fielderWeights[5] + 1); fixture < fielderWeights[6]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 7:
                for (byte fixture = (byte) (fielderWeights[6] + 1); fixture < fielderWeights[7]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 8:
                for (byte fixture = (byte) (fielderWeights[7] + 1); fixture < fielderWeights[8]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 9:
                for (byte fixture = (byte) (fielderWeights[8] + 1); fixture < fielderWeights[9]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 10:
                for (byte fixture = (byte) (fielderWeights[9] + 1); fixture < fielderWeights[10]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 11:
                for (byte fixture = (byte) (fielderWeights[10] + 1); fixture < fielderWeights[11]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 12:
                for (byte fixture = (byte) (fielderWeights[11] + 1); fixture < fielderWeights[12]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 13:
                for (byte fixture = (byte) (fielderWeights[12] + 1); fixture < fielderWeights[13]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 14:
                for (byte fixture = (byte) (fielderWeights[13] + 1); fixture < fielderWeights[14]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 15:
                for (byte fixture = (byte) (fielderWeights[14] + 1); fixture < fielderWeights[15]; ++fixture) {
                    this.recordMatch(fixture);
                }
                break;
            case 16:
                // Stage 16 plays every remaining fixture after the player's last league match,
                // except when that match is fixture 72.
                if (fielderWeights[15] != 72) {
                    for (byte fixture = (byte) (fielderWeights[15] + 1); fixture < this.fixtureTable.length; ++fixture) {
                        this.recordMatch(fixture);
                    }
                }
                break;
            default:
                break;
        }

    }

    private void refreshFixtures() {
        // buildFixtureIndex filters on homeTeamCache, so the team must be cached first.
        this.homeTeamCache = cutShotIndex;
        this.buildFixtureIndex();
    }

    /**
     * Each fixtureTable row in which column 1 or column 2 equals homeTeamCache becomes the next
     * fixtureMap row. Only columns 0 to 4 of each row are written. More than 16 matching fixtures
     * would overrun the array.
     */
    private void buildFixtureIndex() {
        this.fixtureMap = new int[16][10];
        int mapped = 0;

        for (int fixture = 0; fixture < this.fixtureTable.length; ++fixture) {
            int column = 0;

            for (int field = 0; field < this.fixtureTable[fixture].length; ++field) {
                if ((field == 1 || field == 2) && this.homeTeamCache == this.fixtureTable[fixture][field]) {
                    if (this.fixtureTable[fixture][3] == 0) {
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][0];
                        ++column;
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][3];
                        ++column;
                    } else {
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][0];
                        ++column;
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][3];
                        ++column;
                    }

                    // Whichever team column matched, columns 2 and 3 receive the source's columns
                    // 1 and 2 in order, so the original home and away order is kept.
                    if (field == 1) {
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][field];
                        ++column;
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][field + 1];
                        ++column;
                    } else {
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][field - 1];
                        ++column;
                        this.fixtureMap[mapped][column] = this.fixtureTable[fixture][field];
                        ++column;
                    }

                    this.fixtureMap[mapped][column] = fixture;
                    ++column;
                    ++mapped;
                }
            }
        }

    }

    /**
     * Draws either the league fixture grid or, at stage 19, a one-match card, and reads its keys
     * in the same call. Confirming moves to another screen through changeScreen(68).
     */
    public void drawFixtures(Graphics graphics) {
        this.drawRightButtons(graphics);
        this.paintSubtitle(graphics);
        if (this.stage != 19) {
            int tableWidth = 210;
            int tableHeight = 270;
            int left = 15;
            int top = 30;
            int columnWidth = 50;
            int rowHeight = 18;
            int headerHeight = 30;
            int columns = 4;
            graphics.setColor(16777215);
            BaseCanvas.drawRect(graphics, 15, 30, 210, 270);
            graphics.setColor(16777215);

            for (int line = 1; line <= 14; ++line) {
                BaseCanvas.drawLine(graphics, 15, 30 + line * 18, 225, 30 + line * 18);
            }

            for (int line = 1; line < 4; ++line) {
                // The first two column lines are 60 pixels apart and the third only 50, giving x
                // 75, 135 and 165.
                BaseCanvas.drawLine(graphics, 15 + line * (50 + (line == 3 ? 0 : 10)), 30, 15 + line * (50 + (line == 3 ? 0 : 10)), 300);
            }

            if (this.isKeyNum1()) {
                this.ballNo = 0;
            }

            if (this.isKeyNum6()) {
                this.ballNo = 2;
            }

            for (byte row = (byte) this.ballNo; row < (byte) (14 + this.ballNo); ++row) {
                if (this.stage < 16) {
                    byte fixture = fielderSpeeds[this.stage];
                }
            }

            graphics.setColor(16711680);
            // The current stage's row sits at 30 + (stage+1-ballNo)*18, with +1 skipping the
            // header: stage 3 at offset 2 gives y 66. The rectangle is skipped when stage is below
            // 2 at offset 2, because the row would lie above the grid. The counter makes it blink
            // on one frame in three.
            if ((this.stage >= 2 || this.ballNo != 2) && this.blinkFlags++ > 1) {
                BaseCanvas.drawRect(graphics, 15, 30 + (this.stage + 1 - this.ballNo) * 18, 210, 18);
                this.blinkFlags = 0;
            }

            for (int column = 0; column < 4; ++column) {
                this.drawMenuText(graphics, this.getText(570 + column), 45 + (column == 1 ? 15 : 0) + column * 50, 34, 17, 0, 3);
            }

            // Shows 14 of the 16 fixtureMap rows, starting at the scroll offset, with the two team
            // columns turned into short codes.
            for (int row = this.ballNo; row < 14 + this.ballNo; ++row) {
                for (int column = 0; column < 4; ++column) {
                    if (column == 0) {
                        this.drawMenuText(graphics, " " + (row + 1), 50 + column * 50, 52 + (row - this.ballNo) * 18, 17, 1, 3);
                    } else if (column == 1) {
                        this.drawMenuText(graphics, teamCodes[this.fixtureMap[row][2]], 60 + column * 50, 52 + (row - this.ballNo) * 18, 17, 1, 3);
                    } else if (column == 2) {
                        this.drawMenuText(graphics, " vs ", 45 + column * 52, 52 + (row - this.ballNo) * 18, 17, 1, 3);
                    } else if (column == 3) {
                        this.drawMenuText(graphics, teamCodes[this.fixtureMap[row][3]], 45 + column * 50, 52 + (row - this.ballNo) * 18, 17, 1, 3);
                    }
                }
            }

            // The marker style tells which end of the list is currently shown.
            if (this.ballNo == 0) {
                this.drawMarker(graphics, 3, (this.getScreenWidth() >> 1) - 7, this.getScreenHeight() - 10);
            } else {
                this.drawMarker(graphics, 2, (this.getScreenWidth() >> 1) - 7, this.getScreenHeight() - 10);
            }

            if (!this.isKeySelect() && !this.isKeyNum8()) {
                return;
            }

            // When canReturn is true the selection is cleared and screen 67 follows. Otherwise
            // state 1 is set and screen 66 follows.
            if (this.canReturn()) {
                this.fallbackFlag = 1;
                this.fallbackMode = 0;
                this.selectedRow = -1;
                this.selectedCol = -1;
                SCREEN = 67;
            } else {
                this.setState(1);
                SCREEN = 66;
            }

            this.changeScreen(68);
            return;
        }

        this.drawMenuText(graphics, this.getText(578), 120, 70, 17, 0, 8);
        this.spriteSheets[8].drawFrame(graphics, 1 + this.homeTeam, 11, 117, 0);
        this.spriteSheets[8].drawFrame(graphics, 1 + this.awayTeam, 147, 117, 0);
        this.drawMenuText(graphics, this.getText(661 + cutShotIndex), 120, 190, 17, 0, 8);
        this.drawMenuText(graphics, " Vs ", 120, 205, 17, 0, 8);
        this.drawMenuText(graphics, this.getText(661 + opponentTeam), 120, 220, 17, 0, 8);
        this.drawMenuText(graphics, " VS ", 120, 139, 17, 0, 8);
        if (!this.isKeySelect() && !this.isKeyNum8()) {
            return;
        }

        // On confirm, loads the teams and copies the 15 player ids of the home team from
        // playerData, whose rows are grouped 15 per team, before opening screen 22.
        this.loadTeams();

        for (int player = 0; player < 15; ++player) {
            groupOrder[player] = playerData[this.homeTeam * 15 + player][0];
        }

        SCREEN = 22;
        this.setState(1);
        this.changeScreen(68);
    }

    /**
     * Tells whether the stage's earlier matches have to be played, using the same checks that make
     * simulateStage do nothing. Stage 0 gives false when the player's first match is fixture 0.
     * Stages 16 and 17 give false when the last league match is fixture 72. Every other stage
     * gives true.
     */
    public boolean canReturn() {
        int index = 0;
        boolean result;
        switch (this.stage) {
            case 0:
                if (fielderWeights[0] == 0) {
                    result = false;
                } else {
                    result = true;
                }
                break;
            case 16:
                if (fielderWeights[15] == 72) {
                    result = false;
                } else {
                    result = true;
                }
                break;
            case 17:
                if (fielderWeights[15] == 72) {
                    result = false;
                } else {
                    result = true;
                }
                break;
            default:
                result = true;
                break;
        }

        this.logInfo("whichReturn===" + result);
        return result;
    }
}
