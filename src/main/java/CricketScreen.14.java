import javax.microedition.midlet.MIDlet;

/**
 * Canvas for the cricket game screens. Much of its state is static, so the screen number, menu
 * offsets and bowler choice are shared across instances.
 */
public class CricketScreen extends BaseCanvas implements GameData {
    public GameController controller;
    public static int SCREEN = 0;
    public static int lastScreen = 0;
    public static int activeSlot = 0;
    public static int menuOffset = 0;
    public static int titleId = 0;
    private Sprite[] ballSprites;
    private Sprite[] bowlerSprites;
    Sprite2[][] spriteGrid;
    public static int teamIndex = 0;
    public static int opponentIndex = 1;
    public static int currentBowler = 0;
    public static int previousBowler = -1;
    public int batterIndex = 0;
    public int bowlerIndex = 1;
    public int[][] battingStats = new int[15][8];
    public int[][] bowlingStats = new int[15][12];
    public int[][] ballStats = new int[15][ballsPerOver];
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int difficultyLevel = -1;
    public static int baseOffset = -40;
    public static int ballState = 0;
    public static int noBallCount = 0;
    public static int ballsBowled = 0;
    int promoCount = 0;
    boolean autoMode;
    public boolean autoPlayEnabled = false;
    public int[][] ballPos = new int[3][3];
    public int[] columnWidths = {
        70, 60, 42
    };
    public boolean ballLbw;
    public boolean autoReplay = false;
    public boolean exitRequested = false;
    boolean highscoreEnabled;
    boolean busy;
    public int[][] fieldPositions;
    public int cursorX = 0;
    public int cursorY = 0;
    private byte duckIndex = 0;
    CricketMIDlet midlet;
    public int ballsLeft = 0;
    boolean editingTeam = false;
    public int[] scores = new int[10];
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketsLost = 0;
    public int ballsFaced = 0;
    public int inningsNumber = 1;
    public int animState = 0;
    byte spriteRow = 0;
    public static int bannerLeft = 80;
    public static int bannerRight = 240;
    public static int bannerTop = 175;
    public static int gameState = 0;
    public static int directionIndex = 0;
    boolean ballInPlay;
    private byte pendingAction = -1;
    boolean isTimedOut = false;
    int summaryIndex = 0;
    int selectedRow = -1;
    int selectedCol = -1;
    public int historyCount = 0;
    int pageCount = 0;
    boolean fullSeries;
    short comboStreak = 0;
    short bestStreak = -1;
    boolean doubleMode = false;
    String playerName = " ";
    int manOfSeriesScore;
    int manOfSeriesId;
    int manOfSeriesFace;
    int seriesEntryCount = 0;
    int[][] seriesEntries = new int[20][3];
    int startBallY = ballY;
    int hoverCell = 0;
    boolean teamChosen = false;
    boolean bonusShown = false;
    public byte[][] fieldGrid = new byte[9][6];
    public byte[][] defaultGrid = new byte[9][6];
    public byte stage = -1;
    public byte[][] activeGrid;
    public byte[][] activeMaskGrid;
    int stageGroup;
    int practiceScore;
    int practiceBall;
    int practiceStreak;
    int facing;
    int innings;
    int itemCount;
    boolean isKnockout;
    int tossResult;
    int selectedItem;
    boolean tossDone;
    int tossTimer;
    int tossFrame;
    int coinSide;
    int itemWidth;
    public int activeIndex;
    boolean confirmShown;
    int currentOverIndex;
    int currentBallIndex;
    public byte battingStyle;
    boolean facebookEnabled;
    int charCount;
    int charIndex;
    String message;
    int[] messageCodes;
    String[] menuLabels;
    byte introVariant;
    byte outroVariant;
    int seriesTextId;
    byte activeStyle;
    private byte animStage;
    public int cursorIndex2;
    public int cursorHold;
    public StringBuffer nameBuffer;
    public byte blinkTimer;
    byte frameTypeA;
    byte charSet;
    byte charCursor;
    public int cameraX4;
    public int finalScore;
    String gameId;
    String shareUrl;
    String userId;
    int profileIndex;
    boolean profileLoaded;
    int messageId;
    int frameOffset;

    /**
     * Runs once per screen change. It resets the shared paging state, then applies the setup for
     * the value in SCREEN, then records that value in lastScreen.
     */
    public void showScreen() {
        System.out.println("PAGE " + SCREEN);
        // Screen 24 sets activeSlot itself from wicketsLost.
        if (SCREEN != 24) {
            activeSlot = 0;
        }
        pageCount = 0;
        titleId = 0;
        // The bowler sprites are dropped on every screen change. Only screens 21, 22 and 26 load
        // them again.
        bowlerSprites = null;
        // The previous screen's sound is stopped before any screen below starts its own.
        controller.stopSound();
        setNextScreen(555);
        switch (SCREEN) {
            case 0:
                selectedRow = -1;
                selectedCol = -1;
                break;
            case 1:
                setSoftKeys(3);
                break;
            case 3:
                menuOffset = 0;
                controller.playSound((byte) 0);
                setSoftKeys(1);
                break;
            case 4: {
                facing = 0;
                difficultyLevel = -1;
                ((BaseCanvas) this).setFrameDelay(90);
                String label = "";
                // The highscore property must be present, since a null from getAppProperty would
                // fail at equals. Any value other than "on" turns high scores off.
                if (((MIDlet) midlet).getAppProperty("highscore").equals("on")) {
                    highscoreEnabled = true;
                } else {
                    highscoreEnabled = false;
                }
                historyCount = 6;
                // With high scores on, the menu has one extra row, 7 instead of 6.
                if (highscoreEnabled) {
                    historyCount = 7;
                } else {
                    historyCount = 6;
                }
                titleId = 447;
                // Only the first historyCount cells of row 9 get frame 14. Cells 7, 8 and 11 are
                // always set, so row 9 needs at least 12 sprites.
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(1);
                break;
            }
            case 5:
                titleId = 436;
                transferSelectionState((byte) 0);
                // When busy is set, the team comes from the PLAYING_TEAM property instead of a
                // random draw.
                if (busy) {
                    detectPlayingTeam();
                } else {
                    teamIndex = nextUniqueRandom(0, 8);
                }
                opponentIndex = nextUniqueRandom(0, 8);
                // Redraws the opponent until it differs from the player's team, so the two teams
                // shown are never the same.
                while (teamIndex == opponentIndex) {
                    opponentIndex = nextUniqueRandom(0, 8);
                    if (opponentIndex != teamIndex) {
                        break;
                    }
                }
                transferSelectionState((byte) 1);
                spriteGrid[22][0].setFrame(0 + teamIndex);
                spriteGrid[22][1].setFrame(0 + opponentIndex);
                teamChosen = false;
                hoverCell = 0;
                setSoftKeys(2);
                break;
            case 6:
                difficultyLevel = -1;
                facing = 0;
                historyCount = 2;
                titleId = 9;
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(2);
                break;
            case 7:
                titleId = 10;
                setSoftKeys(6);
                break;
            case 8:
                historyCount = 3;
                titleId = 12;
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(2);
                break;
            case 9:
                titleId = 14;
                setSoftKeys(6);
                break;
            case 10:
                titleId = 13;
                setSoftKeys(6);
                break;
            case 11:
                titleId = 15;
                setSoftKeys(3);
                break;
            case 12:
                fullSeries = true;
                // Difficulty 0 shows 4 menu rows and every other difficulty shows 6.
                if (difficultyLevel == 0) {
                    historyCount = 4;
                } else {
                    historyCount = 6;
                }
                titleId = 447;
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(1);
                break;
            case 13:
            case 56:
                spriteGrid[13][0].setFrame(1);
                spriteGrid[34][0].setFrame(0);
                ballsLeft = 0;
                // bestStreak remembers this draw so that screen 47 can pick a different one.
                comboStreak = randomShort(697, 703);
                bestStreak = comboStreak;
                selectedRow = -1;
                selectedCol = -1;
                break;
            case 14:
                // Switching into double mode happens only on the first visit at difficulty 2.
                // After that doubleMode is already true, so settings are transferred once.
                if (pendingAction == -1) {
                    switch (difficultyLevel) {
                        case 2:
                            if (isTimedOut) {
                                isTimedOut = false;
                            }
                            if (!doubleMode) {
                                doubleMode = true;
                                transferSettings((byte) 1);
                            }
                            bonusShown = false;
                            break;
                        default:
                            break;
                    }
                }
                if (pendingAction != -1) {
                    controller.playSound((byte) 0);
                }
                // Soft key set 0 is used only when no action is pending, animStage is neither 1
                // nor 2, and auto replay is off. Every other case uses set 8.
                if (pendingAction == -1 && animStage != 2 && animStage != 1 && !autoReplay) {
                    setSoftKeys(0);
                } else {
                    setSoftKeys(8);
                }
                break;
            case 18:
                setSoftKeys(1);
                break;
            case 20:
                selectedItem = 0;
                isKnockout = false;
                tossDone = false;
                tossTimer = 0;
                tossFrame = 0;
                tossResult = randomShort(1, 2);
                selectedRow = -1;
                selectedCol = -1;
                spriteGrid[9][1].setFrame(5 + selectedItem);
                spriteGrid[22][1].setFrame(0 + batterIndex);
                spriteGrid[22][2].setFrame(0 + bowlerIndex);
                break;
            case 21:
                bowlerSprites = ResourceLoader.loadSprites(22531);
                titleId = 438;
                setSoftKeys(1);
                break;
            case 22:
                titleId = 435;
                bowlerSprites = ResourceLoader.loadSprites(22531);
                setSoftKeys(1);
                break;
            case 23:
                titleId = 435;
                confirmShown = false;
                activeIndex = 0;
                setSoftKeys(6);
                break;
            case 24:
                titleId = 437;
                editingTeam = false;
                // After one or more wickets the cursor skips ahead past the fallen batsmen. For
                // example, 2 wickets gives slot 3, while no wickets gives slot 0.
                activeSlot = wicketsLost > 0 ? 1 + wicketsLost : 0;
                setSoftKeys(1);
                break;
            case 25:
                titleId = 445;
                setSoftKeys(1);
                break;
            case 26:
                bowlerSprites = ResourceLoader.loadSprites(22531);
                // In mode 0 the bowler is chosen automatically and the case ends at the inner
                // break. titleId stays 0 from the reset at the top, and the soft keys are left as
                // they were.
                if (gameMode == 0) {
                    // pick a bowler other than the previous one who is still allowed to bowl
                    while (currentBowler == previousBowler
                            || altFieldGrid[currentBowler][4] == 1
                            || altFieldGrid[currentBowler][13] == inningsNumber
                            || previousBowler == -1) {
                        onStatus("checkoppFirstPriorityBowlerEligible(0)" + hasBattersAvailable(0));
                        if (hasBattersAvailable(0)) {
                            short column = randomShort(0, 4);
                            currentBowler = GameData.firstPriorityBowlers[bowlerIndex][column];
                        } else {
                            currentBowler = randomShort(0, 10);
                        }
                        // This break is the only way out when previousBowler is -1, because the
                        // while condition stays true for as long as previousBowler is -1. The loop
                        // ends only once some drawn bowler differs from the previous one, is not
                        // flagged 1 in column 4, and has not already been marked for this innings
                        // in column 13. If no candidate passes, the loop never ends.
                        if (currentBowler != previousBowler && altFieldGrid[currentBowler][4] != 1 && altFieldGrid[currentBowler][13] != inningsNumber) {
                            break;
                        }
                    }
                    onStatus("currentBowler" + currentBowler);
                    selectedRow = -1;
                    selectedCol = -1;
                    break;
                }
                titleId = 443;
                currentOverIndex = -1;
                currentBallIndex = 0;
                collectEligible();
                setSoftKeys(1);
                break;
            case 27:
                controller.playSound((byte) 11);
                titleId = 444;
                cursorX = 0;
                cursorY = 0;
                loadBatsmanSprites();
                // Row 0 is picked on the first draw. Otherwise row 1 is picked only if a second
                // draw gives 0, and row 2 in every other case. Only the chosen row's sprite frame
                // is changed.
                if (randomShort(0, 1) == 0) {
                    cursorY = 0;
                    spriteGrid[27][0].setFrame(0);
                } else if (randomShort(0, 2) == 0) {
                    cursorY = 1;
                    spriteGrid[27][1].setFrame(1);
                } else {
                    cursorY = 2;
                    spriteGrid[27][2].setFrame(2);
                }
                setSoftKeys(1);
                break;
            case 28:
                titleId = 446;
                setSoftKeys(1);
                break;
            case 29:
                // Taking the value mod 2 folds the draw to 0 or 1.
                coinSide = randomShort(1, 10) % 2;
                spriteGrid[22][0].setFrame(0 + bowlerIndex);
                setSoftKeys(1);
                break;
            case 30:
                switch (gameState) {
                    case 0: {
                        if (randomShort(0, 1) == 0) {
                            controller.playSound((byte) 13);
                        } else {
                            controller.playSound((byte) 14);
                        }
                        switch (animState) {
                            case 2:
                                spriteGrid[13][0].setFrame(0);
                                break;
                            case 3:
                                spriteGrid[13][0].setFrame(2);
                                break;
                            case 4:
                                spriteGrid[13][0].setFrame(3);
                                break;
                            default:
                                break;
                        }
                        // Mode 0 and mode 1 swap which team drives the direction: in mode 0,
                        // animStates 3 and 4 use the batter, and in mode 1 they use the bowler.
                        if (gameMode == 0) {
                            if ((animState == 3) || (animState == 4)) {
                                spriteRow = 11;
                                directionIndex = mapDirection(batterIndex);
                            } else {
                                spriteRow = 11;
                                directionIndex = mapDirection(bowlerIndex);
                            }
                        } else if ((animState == 3) || (animState == 4)) {
                            spriteRow = 11;
                            directionIndex = mapDirection(bowlerIndex);
                        } else {
                            spriteRow = 11;
                            directionIndex = mapDirection(batterIndex);
                        }
                        // At difficulty 0 the team-based direction is replaced by a random one.
                        if (difficultyLevel == 0) {
                            directionIndex = randomShort(0, 3);
                        }
                        short column = randomShort(0, 2);
                        // Each direction owns three consecutive frames. For example, direction 2
                        // with column 1 gives frame 7. Both sprites in the row get the same frame.
                        spriteGrid[spriteRow][0].setFrame(directionIndex * 3 + column);
                        spriteGrid[spriteRow][1].setFrame(directionIndex * 3 + column);
                        bannerLeft = 80;
                        bannerRight = 240;
                        bannerTop = 175;
                        break;
                    }
                    case 1:
                        if (animState == 8) {
                            controller.playSound((byte) 9);
                        } else {
                            controller.playSound((byte) 14);
                        }
                        switch (animState) {
                            case 2:
                                spriteGrid[13][0].setFrame(1);
                                spriteGrid[14][0].setFrame(5);
                                break;
                            case 3:
                                spriteGrid[13][0].setFrame(5);
                                spriteGrid[14][0].setFrame(0);
                                break;
                            case 4:
                                spriteGrid[13][0].setFrame(6);
                                spriteGrid[14][0].setFrame(1);
                                break;
                            case 8:
                                spriteGrid[13][0].setFrame(1);
                                // Column 15 must exist in ballStats, so ballsPerOver must be at
                                // least 16. If either batsman has that flag set to 1, a different
                                // frame is shown. In mode 1 this also builds a share link with a
                                // fixed score parameter and increments promoCount and cameraX4.
                                if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1) {
                                    spriteGrid[14][0].setFrame(2);
                                } else {
                                    if (gameMode == 1) {
                                        promoCount++;
                                        shareUrl = "http://games.example/promo/getpromo/fbauth.php?id=" + userId + "&gameid=" + gameId + "&score=a1";
                                        autoMode = true;
                                        cameraX4++;
                                    }
                                    spriteGrid[14][0].setFrame(3);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                setSoftKeys(8);
                break;
            case 32:
            case 36:
                titleId = 434;
                spriteGrid[9][1].setFrame(0);
                spriteGrid[22][0].setFrame(0);
                if (busy) {
                    detectPlayingTeam();
                }
                spriteGrid[22][0].setFrame(0 + teamIndex);
                hoverCell = 0;
                setSoftKeys(2);
                break;
            case 33:
                titleId = 304;
                practiceScore = 0;
                practiceBall = 0;
                practiceStreak = 0;
                facing = 0;
                if (difficultyLevel == 0) {
                    itemCount = 5;
                } else {
                    itemCount = 4;
                }
                innings = 0;
                autoPlayEnabled = false;
                setSoftKeys(2);
                break;
            case 35:
                facing = 0;
                titleId = 35;
                if (doubleMode) {
                    historyCount = 3;
                } else {
                    historyCount = 2;
                }
                for (int i = 0; i < historyCount; i++) {
                    spriteGrid[9][i].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                setSoftKeys(2);
                break;
            case 37:
                titleId = 35;
                if (stage >= 14) {
                    stageGroup = 3;
                }
                titleId = 581;
                itemWidth = 0;
                if (stage == 19) {
                    spriteGrid[22][0].setFrame(0 + teamIndex);
                    spriteGrid[22][1].setFrame(0 + opponentIndex);
                }
                setSoftKeys(1);
                break;
            case 38:
                activeStyle = duckIndex;
                setSoftKeys(2);
                break;
            case 39:
                activeStyle = duckIndex;
                initPlayers();
                setupFielders();
                setSoftKeys(1);
                break;
            case 40:
                setSoftKeys(3);
                break;
            case 41:
                if (gameMode == 1) {
                    // In mode 1 the fourth row is offered only while fieldPositions[3][3] is at
                    // most 5 and no ball is in play.
                    if (fieldPositions[3][3] <= 5 && !ballInPlay) {
                        historyCount = 4;
                    } else {
                        historyCount = 3;
                    }
                } else {
                    historyCount = 4;
                }
                titleId = 12;
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(2);
                break;
            case 42:
            case 43:
                setSoftKeys(3);
                break;
            case 45:
                cursorHold = -1;
                cursorIndex2 = 0;
                nameBuffer = null;
                // Seven dashes mark the empty name slots that are filled as characters are
                // entered.
                nameBuffer = new StringBuffer("-------");
                blinkTimer = 0;
                frameTypeA = 20;
                charSet = -1;
                charCursor = 0;
                cursorIndex2 = 0;
                titleId = 87;
                setSoftKeys(2);
                break;
            case 46:
                titleId = 439;
                if (gameMode == 1) {
                    setSoftKeys(2);
                } else {
                    setSoftKeys(1);
                }
                break;
            case 47:
                spriteGrid[13][0].setFrame(1);
                spriteGrid[34][0].setFrame(0);
                ballsLeft = 0;
                comboStreak = bestStreak;
                // Starting from bestStreak forces at least one draw. The loop then repeats until
                // the id differs from the one used last time, which only works because the range
                // holds more than one value.
                while (comboStreak == bestStreak) {
                    comboStreak = randomShort(697, 703);
                }
                selectedRow = -1;
                selectedCol = -1;
                break;
            case 48:
                spriteGrid[22][0].setFrame(0 + batterIndex);
                // Difficulty 0 forces a knockout in mode 0.
                if (difficultyLevel == 0) {
                    isKnockout = true;
                    gameMode = 0;
                }
                setSoftKeys(1);
                break;
            case 49:
                ((BaseCanvas) this).setFrameDelay(10);
                setSoftKeys(8);
                break;
            case 50:
                historyCount = 2;
                titleId = 71;
                for (int idx = 0; idx < historyCount; idx++) {
                    spriteGrid[9][idx].setFrame(14);
                }
                spriteGrid[9][8].setFrame(2);
                spriteGrid[9][7].setFrame(1);
                spriteGrid[9][11].setFrame(13);
                frameOffset = -121;
                setSoftKeys(2);
                break;
            case 51:
                titleId = 445;
                setSoftKeys(6);
                break;
            case 52:
                titleId = 446;
                setSoftKeys(6);
                break;
            case 53:
                titleId = 78;
                transferSettings((byte) 0);
                setSoftKeys(6);
                break;
            case 54:
                setSoftKeys(3);
                break;
            case 55:
                prepareSummary();
                prepareSummaryLayout();
                summaryIndex = 0;
                message = "";
                messageCodes[0] = 0;
                menuLabels[0] = " ";
                charCount = 0;
                // When scores[0] equals ballsFaced, the intro text comes from indices 5 to 6, and
                // otherwise from 0 to 4.
                if (scores[0] == ballsFaced) {
                    charIndex = randomShort(5, 6);
                } else {
                    charIndex = randomShort(0, 4);
                }
                battingStyle = 0;
                introVariant = (byte) randomShort(0, 1);
                outroVariant = (byte) randomShort(0, 1);
                pickManOfTheMatch();
                // Series awards are worked out only when stage is 19.
                if (stage == 19) {
                    seriesTextId = randomShort(511, 512);
                    int[][] temp = new int[seriesEntryCount][3];
                    int batterAwardId = 0;
                    int bowlerAwardId = 0;
                    int fielderAwardId = 0;
                    int i, j;
                    // sort the series entries by score
                    for (i = 0; i < seriesEntryCount; i++) {
                        for (j = i; j < seriesEntryCount - 1; j++) {
                            if (seriesEntries[i][1] > seriesEntries[j + 1][1]) {
                                bowlerAwardId = seriesEntries[i][0];
                                batterAwardId = seriesEntries[i][1];
                                fielderAwardId = seriesEntries[i][2];
                                seriesEntries[i][0] = seriesEntries[j + 1][0];
                                seriesEntries[i][1] = seriesEntries[j + 1][1];
                                seriesEntries[i][2] = seriesEntries[j + 1][2];
                                seriesEntries[j + 1][0] = bowlerAwardId;
                                seriesEntries[j + 1][1] = batterAwardId;
                                seriesEntries[j + 1][2] = fielderAwardId;
                            }
                        }
                    }
                    // group equal scores: value, first index, count
                    int k = 0;
                    temp[0][0] = seriesEntries[0][1];
                    temp[0][1] = 0;
                    for (i = 0; i < seriesEntryCount; i++) {
                        if (temp[k][0] != seriesEntries[i][1]) {
                            k = k + 1;
                            temp[k][0] = seriesEntries[i][1];
                            temp[k][1] = i;
                            temp[k][2]++;
                        } else {
                            temp[k][2]++;
                        }
                    }
                    // sort the groups by count
                    for (i = 0; i <= k; i++) {
                        for (j = i; j < k; j++) {
                            if (temp[j][2] > temp[j + 1][2]) {
                                bowlerAwardId = temp[j][0];
                                batterAwardId = temp[j][1];
                                fielderAwardId = temp[j][2];
                                temp[j][0] = temp[j + 1][0];
                                temp[j][1] = temp[j + 1][1];
                                temp[j][2] = temp[j + 1][2];
                                temp[j + 1][0] = bowlerAwardId;
                                temp[j + 1][1] = batterAwardId;
                                temp[j + 1][2] = fielderAwardId;
                            }
                        }
                    }
                    int highestCount = 0;
                    int highestCountIndex = 0;
                    for (i = 0; i <= k; i++) {
                        if (temp[k][2] > highestCount) {
                            highestCount = temp[k][2];
                            highestCountIndex = temp[k][1];
                        }
                        System.out.println(" highestCount : " + highestCount + " highestCountIndex : " + highestCountIndex);
                    }
                    // The man-of-the-series fields are copied from the entry at the stored first
                    // index. Column 0 gives the id, column 1 the score and column 2 the face.
                    manOfSeriesId = seriesEntries[highestCountIndex][0];
                    manOfSeriesScore = seriesEntries[highestCountIndex][1];
                    manOfSeriesFace = seriesEntries[highestCountIndex][2];
                    System.out.println(" manOfTheSeriesFace : " + manOfSeriesFace);
                }
                assignTeamStats();
                setSoftKeys(1);
                break;
            case 57:
                if (difficultyLevel == 2) {
                    // A name that is still the single-space default gets soft key set 6. At any
                    // difficulty other than 2 the soft keys are left unchanged.
                    if (playerName.equals(new String(" "))) {
                        setSoftKeys(6);
                        break;
                    }
                    setSoftKeys(3);
                }
                break;
            case 58:
            case 59:
                setSoftKeys(3);
                break;
            case 60:
                setSoftKeys(1);
                break;
            // Screen 65 shares screen 61's setup. The soft keys chosen in the 61 branch replace
            // the ones set here.
            case 65:
                setSoftKeys(1);
                // falls through
            case 61:
                controller.playSound((byte) 11);
                if (facebookEnabled) {
                    setSoftKeys(3);
                } else {
                    setSoftKeys(1);
                }
                loadResultSprites();
                cursorX = 0;
                cursorY = 0;
                loadBatsmanSprites();
                if (randomShort(0, 1) == 0) {
                    cursorY = 0;
                    spriteGrid[27][0].setFrame(0);
                } else if (randomShort(0, 2) == 0) {
                    cursorY = 1;
                    spriteGrid[27][1].setFrame(1);
                } else {
                    cursorY = 2;
                    spriteGrid[27][2].setFrame(2);
                }
                break;
            case 62:
                spriteGrid[13][0].setFrame(1);
                spriteGrid[14][0].setFrame(6);
                // The ball sprites are loaded before the game images are released. The gc request
                // comes after the unload so that the released images can be reclaimed.
                ballSprites = ResourceLoader.loadSprites(22536);
                unloadGameImages();
                System.gc();
                controller.playSound((byte) 11);
                setSoftKeys(1);
                break;
            case 63:
                chooseCommentary();
                messageCodes[0] = 0;
                menuLabels[0] = " ";
                spriteGrid[43][0].setFrame(1);
                setSoftKeys(1);
                break;
            case 64:
                setSoftKeys(1);
                break;
            case 66:
                titleId = 582;
                // Copies the 9 by 6 grids into the active arrays before sorting, so fieldGrid and
                // defaultGrid keep their original order. Both active arrays must already be
                // allocated at least 9 by 6.
                for (int row = 0; row < 9; row++) {
                    for (int col = 0; col < 6; col++) {
                        activeGrid[row][col] = fieldGrid[row][col];
                        activeMaskGrid[row][col] = defaultGrid[row][col];
                    }
                }
                sortRankedTable(activeGrid, (byte) 0);
                sortRankedTable(activeMaskGrid, (byte) 1);
                break;
            case 70:
                profileLoaded = false;
                titleId = 11;
                profileIndex = 0;
                transferProfile((byte) 0);
                setSoftKeys(6);
                break;
            case 72:
                shareUrl = "http://games.example/promo/getpromo/fbauth.php?id=" + userId + "&gameid=" + gameId + "&score=" + finalScore;
                setSoftKeys(3);
                break;
            case 74:
                loadHighScoreSprite();
                setSoftKeys(1);
                // When scores[0] equals ballsFaced, message 712 is used, and otherwise one of 705
                // to 710.
                if (scores[0] == ballsFaced) {
                    messageId = 712;
                } else {
                    messageId = randomShort(705, 710);
                }
                break;
            case 75:
                setSoftKeys(3);
                break;
            default:
                break;
        }
        // lastScreen is updated only after the setup, so every case above still sees the previous
        // screen's value.
        lastScreen = SCREEN;
    }

    /**
     * Maps the PLAYING_TEAM application property to teamIndex and returns it.
     * MIDlet.getAppProperty returns null for a missing property, so the property must be present
     * before equals is called. A value that matches none of the codes leaves teamIndex unchanged.
     */
    public int detectPlayingTeam() {
        String pt = "";
        pt = ((MIDlet) midlet).getAppProperty("PLAYING_TEAM");
        if (pt.equals("MI")) {
            teamIndex = 0;
        } else if (pt.equals("DC")) {
            teamIndex = 1;
        } else if (pt.equals("DD")) {
            teamIndex = 2;
        } else if (pt.equals("CSK")) {
            teamIndex = 3;
        } else if (pt.equals("RC")) {
            teamIndex = 4;
        } else if (pt.equals("KKR")) {
            teamIndex = 5;
        } else if (pt.equals("KP")) {
            teamIndex = 6;
        } else if (pt.equals("RR")) {
            teamIndex = 7;
        } else if (pt.equals("PWI")) {
            teamIndex = 8;
        } else if (pt.equals("SPW")) {
            teamIndex = 8;
        } else if (pt.equals("KTK")) {
            teamIndex = 9;
        }
        return teamIndex;
    }

}
