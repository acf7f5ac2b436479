import javax.microedition.lcdui.Image;

/**
 * Canvas whose handleKeyInput is driven by the static SCREEN number. Each case reads the keys for
 * that screen and moves on by assigning SCREEN, usually together with setSoftKeys and
 * setNextScreen. SCREEN and many other fields are static, so every instance shares them.
 */
public class CricketScreen extends BaseCanvas implements GameData {

    public Sprite[][] spriteGrid2;

    private Sprite[] animSprites;
    private Sprite[] buttonGroup4;
    private Sprite[] bowlerSprites;
    private Sprite[] menuSprites;
    private Sprite[] ballSprites3;
    private Sprite[] altButtons;
    private Sprite[] actionButtons;
    private Sprite[] batsmanSprites;


    public static Image bgImage;

    public static int SCREEN = 0;

    public static boolean soundOn;

    public static int activeSlot = 0;
    public static int teamIndex = 0;
    public static int opponentIndex = 1;

    boolean autoMode;

    public static int ACTION_NONE = -1;
    public static int invalidIndex = -2;
    public static String promoUrl = "http://wap.games.example/promo";
    public static int[] ballCounts = new int[10];

    boolean choiceMade;


    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;

    public static boolean ballInFlight;

    private Sprite[] tacticSprites;
    private Sprite[] ballFrames;


    byte animState2;
    boolean isKnockout;
    public int activeIndex;
    private byte animStage;

    String shareUrl;
    CricketMIDlet midlet;

    public GameController controller;
    private static HawkEye hawkEye;
    public static int screenParam = 0;
    public static int scrollOffset = 0;
    AnimatedSprite[][] spriteGrid;
    ImageStrip[] imageStrips;
    public int[][] teamScores = new int[3][10];
    public static int highlightIndex = 0;
    public static int bowlerIndex2 = 0;
    public int selectedGroup = 0;
    public int battingSide = 0;
    public int bowlingSide = 1;
    /**
     * Rows are player slots. Slots 0–10 are the list edited on screens 22 and 24; rows from 11 on
     * are picked on screen 23. duckStats rows have 8 entries and overStats rows 12, matching
     * copiedStats and bowlerPositions, which carry one row while it is moved.
     */
    public int[][] duckStats = new int[15][8];
    public int[][] overStats = new int[15][12];
    public int ballsPerOver = 22;
    public int altGridWidth = 22;
    /**
     * ballsPerOver is declared above this line, so it already holds 22 when this array is built;
     * moving the declaration below would give rows of width 0. Changing ballsPerOver later does
     * not resize the rows.
     */
    public int[][] ballStats = new int[15][ballsPerOver];
    /**
     * Same ordering rule as ballStats: altGridWidth must be initialised before this line. The copy
     * loops in screen 28 read 22 columns of each row.
     */
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int difficultyLevel = -1;
    public static int currentRound = 0;
    public static int[] groupTeams = new int[15];
    public static int[][] teamPoints = new int[15][3];
    public static int[] copiedStats = new int[8];
    public static int[] bowlerPositions = new int[12];
    public static byte[] levelFlags = new byte[3];
    public static int matchesPlayed = 0;
    public static int matchesWon = 0;
    public static int matchesLost = 0;
    public static int matchesTied = 0;
    public static int pendingScreen = -1;
    int chosenTeam = 0;
    int ballSpeed = 10;
    public boolean autoPlayEnabled = false;
    public boolean inputLocked = false;
    public boolean reviewAvailable;
    public boolean autoReplay = false;
    public boolean firstRun = true;
    public int tickCount;
    public boolean ballDelivered2;
    public boolean doubleMode;
    /**
     * Stays -1 until screen 60 sets 2 or screen 62 sets 3; screen 63 branches on the value.
     */
    public static byte cameraMode = -1;
    public static byte cameraNext = 1;
    boolean busy;
    private byte duckIndex = 0;
    public int ballsLeft = 0;
    boolean editingTeam = false;
    /**
     * 5 matches dialogStep 0 on the settings screen, where overs are 5 + 5 * dialogStep.
     */
    public static int oversPerInnings = 5;
    public boolean hasBonus;
    public byte wicketsLost = 0;
    public byte ballsBowled2 = 0;
    public int inningsNumber = 1;
    public int dayLimit = 1;
    private Sprite[] bowlFrames;
    public static int gameState = 0;
    public static int cameraX2 = 0;
    public static int cameraY2 = 0;
    int highRuns;
    int highWickets;
    int fielderPositionA;
    int fbBonus;
    private int lastTick = 0;
    private byte pendingAction = -1;
    boolean matchStarted = false;
    int pressedKey = -1;
    int selectedRow = -1;
    int selectedCol = -1;
    int elapsedTicks = 0;
    /**
     * Number of ticks the title screen waits before it accepts a key; case 1 compares elapsedTicks
     * with it.
     */
    int hintDelay = 60;
    boolean tournamentActive = false;
    String playerName = " ";
    int entryCount = 0;
    /**
     * Holds up to 20 entries. The clearing loops on screens 55 and 58 touch only rows below
     * entryCount, so entryCount must never exceed 20.
     */
    int[][] ballLog2 = new int[20][3];
    int cameraX3;
    int cameraY3 = 0;
    public static boolean ballOverBoundary = false;
    int currentSetting = defaultSetting;
    int hoverCell = 0;
    public byte stage = -1;
    public int commentaryIndex2 = 0;
    public boolean groupDone;
    public boolean eliminated;
    public boolean hasSidePanel;
    boolean[] selectedSlots;
    boolean dialogOpen2;
    int ballCount;
    int extrasCount;
    int dialogStep;
    int dialogIndex;
    int byeCount2;
    int facing;
    int boundaryCount;
    int pitchFlag;
    boolean isSlotFocused;
    int batOrderIndex;
    int itemX;
    int choiceResult;
    boolean choiceLocked;
    boolean confirmed;
    int coinFace;
    public int activeIndexUnused;
    boolean isClosed;
    int[] eligible;
    int currentOverIndex;
    int currentBallIndex;
    int[][] batterBallTable;
    int[][] bowlerBallTable;
    int[][] batterRunTable;
    int[][] bowlerRunTable;
    public int commentaryId;
    boolean facebookEnabled;
    int nameLength;
    int sharedScore;
    boolean hasReplayB;
    int charCount;
    int[] messageCodes;
    String[] menuLabels;
    public byte cursorIndex;
    int dialogResult;
    public int brightness;
    public int cursorIndex2;
    public int cursorHold;
    public StringBuffer nameBuffer;
    public byte blinkTimer;
    /**
     * Counts calls since the last letter on the name screen. It is held at 20 once reached, so the
     * byte never wraps.
     */
    byte keyPressDelay;
    byte charSet;
    byte charCursor;
    public int matchCounter;
    public int finalScore;
    private int viewCenterX;
    private int viewCenterY;
    int ballX3;
    int ballY3;
    int goalX;
    int goalY;
    String gameId;
    String userId;


    /**
     * Handles input for the current SCREEN, once per tick. The loading screens rely on this
     * because they advance one step per call. Most branches return straight after changing SCREEN,
     * so later checks in the same case do not act on the same key press.
     */
    public void handleKeyInput() {
        switch (SCREEN) {
            case 1:
                // Keys are ignored until elapsedTicks reaches hintDelay.
                if (elapsedTicks >= hintDelay) {

                    // Select starts with sound on and key 29 with sound off. Both drop bgImage and
                    // call System.gc() before going to screen 3.
                    if (isSelectPressed()) {
                        soundOn = true;
                        bgImage = null;
                        System.gc();
                        ballInFlight = true;
                        SCREEN = 3;
                        setSoftKeys(1);
                        setNextScreen(1);
                        return;
                    }

                    if (isKey29Pressed()) {
                        soundOn = false;
                        ballInFlight = true;
                        bgImage = null;
                        System.gc();
                        SCREEN = 3;
                        setSoftKeys(1);
                        setNextScreen(2);
                        return;
                    }
                }
                break;

            case 5:
                // This branch does not return, so the key 29 check below still runs in the same
                // call.
                if (isSelectPressed() || isFirePressed()) {
                    loadSelectedTeams();
                    SCREEN = 48;
                }
                if (isKey29Pressed()) {
                    // Leaving resets the pair to its defaults, 0 and 1, which differ.
                    teamIndex = 0;
                    opponentIndex = 1;
                    SCREEN = 4;
                    setNextScreen(460);
                    return;
                }
                break;
            case 24:
                // Edit mode can be toggled only with fewer than 9 wickets lost. Entering or
                // leaving it copies the highlighted row into copiedStats and bowlerPositions,
                // which then hold the player being carried.
                if (isKey21Pressed() && wicketsLost < 9) {
                    if (editingTeam) {
                        setSoftKeys(1);
                        editingTeam = false;
                    } else {
                        selectedRow = -1;
                        selectedCol = -1;
                        editingTeam = true;
                    }
                    for (int i = 0; i < 8; i++) {
                        copiedStats[i] = duckStats[activeSlot][i];
                    }
                    for (int i = 0; i < 12; i++) {
                        bowlerPositions[i] = overStats[activeSlot][i];
                    }
                    setNextScreen(11);
                }
                // Once a wicket has fallen, Up stops above the first 1 + wicketsLost slots. With 2
                // wickets down it works only while activeSlot > 3; with none the floor is slot 0.
                if (isUpPressed() && activeSlot > (wicketsLost > 0 ? 1 + wicketsLost : 0)) {
                    activeSlot = previousIndex(wicketsLost > 0 ? 10 - (1 + wicketsLost) : 10);
                    // While editing, the carried row is written into the new slot, and the row
                    // that was there is pushed into activeSlot + 1, the slot just left. The
                    // carried player thus moves one place per key press and no row is lost. This
                    // relies on the cursor having moved by exactly one.
                    if (editingTeam) {

                        int[] savedStats = new int[8];
                        int[] savedPoints = new int[12];

                        for (int i = 0; i < 8; i++) {
                            savedStats[i] = duckStats[activeSlot][i];
                            duckStats[activeSlot][i] = copiedStats[i];
                        }

                        for (int i = 0; i < 12; i++) {
                            savedPoints[i] = overStats[activeSlot][i];
                            overStats[activeSlot][i] = bowlerPositions[i];
                        }

                        // The write to activeSlot + 1 is limited to slots below 10, keeping it
                        // inside the 0–10 list.
                        if (activeSlot < 10) {
                            for (int i = 0; i < 8; i++) {
                                duckStats[activeSlot + 1][i] = savedStats[i];
                            }
                            for (int i = 0; i < 12; i++) {
                                overStats[activeSlot + 1][i] = savedPoints[i];
                            }
                        }
                    }
                    setNextScreen(450);
                }
                // Mirror of the Up case: the displaced row goes to activeSlot - 1, and only when
                // the new slot is above 0.
                if (isDownPressed() && activeSlot < 10) {
                    activeSlot = nextIndex(10);
                    if (editingTeam) {
                        int[] savedStats = new int[8];
                        int[] savedPoints = new int[12];

                        for (int i = 0; i < 8; i++) {
                            savedStats[i] = duckStats[activeSlot][i];
                            duckStats[activeSlot][i] = copiedStats[i];
                        }

                        for (int i = 0; i < 12; i++) {
                            savedPoints[i] = overStats[activeSlot][i];
                            overStats[activeSlot][i] = bowlerPositions[i];
                        }

                        if (activeSlot > 0) {
                            for (int i = 0; i < 8; i++) {
                                duckStats[activeSlot - 1][i] = savedStats[i];
                            }
                            for (int i = 0; i < 12; i++) {
                                overStats[activeSlot - 1][i] = savedPoints[i];
                            }
                        }
                    }
                    setNextScreen(450);
                }
                // Select is ignored while a row is being carried.
                if ((isSelectPressed() || isFirePressed()) && !editingTeam) {
                    changeStriker();

                    initPlayers();
                    // At difficulty level 2, transferMatchState(1, 3) runs before the screen
                    // changes, as at the other exits from play at this level.
                    if (CricketScreen.difficultyLevel == 2) {
                        transferMatchState((byte) 1, (byte) 3);
                    }
                    // With wickets down the next screen is 46 with cursorIndex 0; otherwise
                    // hasBonus picks between 14 and 26.
                    if (wicketsLost > 0) {
                        SCREEN = 46;
                        cursorIndex = 0;

                    } else {
                        if (!hasBonus) {
                            SCREEN = 14;
                        } else {
                            SCREEN = 26;
                        }
                    }
                    setNextScreen(45);

                    return;

                }
                break;

            case 26:
                if (gameMode == 1) {
                    if (isUpPressed()) {
                        activeSlot = previousIndex(currentOverIndex);
                        setNextScreen(11);
                    }
                    if (isDownPressed()) {
                        activeSlot = nextIndex(currentOverIndex);
                        setNextScreen(437);
                    }
                    if (isSelectPressed() || isFirePressed()) {
                        // eligible maps the highlighted position to the value kept in
                        // currentBallIndex, so activeSlot must be a valid index into it.
                        currentBallIndex = eligible[activeSlot];
                        SCREEN = 46;

                        cursorIndex = 1;
                        setNextScreen(45);
                        return;
                    }
                }
                break;


            case 32:
            case 36:
                if (!busy) {
                    if (isUpPressed()) {
                        // Up and Down both flip between the two rows. hoverCell moves by 4 along
                        // with activeSlot, keeping it at base + 4 * activeSlot; from 0, row 0
                        // shows animation 0 and row 1 animation 4. Changing activeSlot here
                        // without hoverCell would put the two out of step.
                        if (activeSlot == 0) {
                            activeSlot = 1;
                            hoverCell += 4;
                        } else {
                            activeSlot = 0;
                            hoverCell -= 4;
                        }
                        spriteGrid[22][0].setAnimation(0 + hoverCell);
                        setNextScreen(450);
                    }
                    if (isDownPressed()) {
                        if (activeSlot == 1) {
                            activeSlot = 0;
                            hoverCell -= 4;
                        } else {
                            activeSlot = 1;
                            hoverCell += 4;
                        }
                        spriteGrid[22][0].setAnimation(0 + hoverCell);
                        setNextScreen(450);
                    }
                    // extrasCount is kept within 0–8.
                    if (isKey2Pressed()) {
                        if (extrasCount > 0) {
                            extrasCount--;
                        }
                        setNextScreen(450);
                    }
                    if (isKey5Pressed()) {
                        if (extrasCount < 8) {
                            extrasCount++;
                        }
                        setNextScreen(450);
                    }
                }
                // Select and Fire are checked even while busy; only the cursor and extras keys
                // wait for busy to clear.
                if (isSelectPressed() || isFirePressed()) {
                    dialogOpen2 = true;
                    ballCount = 1;
                    // A fresh nine-entry array is made on every Select.
                    selectedSlots = new boolean[9];
                    markTeamSelected();
                    if (CricketScreen.difficultyLevel == 2) {
                        resetSeason();
                        resetOwnTeam();
                        buildOurMatches();
                        // stage is set to 0 after the season and own team are rebuilt, and before
                        // chooseOpponent, playPendingMatches and setPitchForStage run.
                        stage = 0;
                        chooseOpponent();
                        playPendingMatches();
                        setPitchForStage();

                        setSoftKeys(1);
                        SCREEN = 37;
                        setNextScreen(450);
                        return;
                    }
                } else if (isKey29Pressed()) {
                    SCREEN = 33;
                    setSoftKeys(2);
                }
                break;

            case 14:
                // These updates run on every call for this screen, whether or not a key was
                // pressed.
                updateGameState();
                updateFielders();
                pendingAction = -1;
                if (pendingAction != -1 && isKey29Pressed()) {
                    cameraX2 = viewCenterX - 160;
                    cameraY2 = viewCenterY - 120;
                    pendingAction = -1;
                    controller.stop();
                    setupFielders();
                    cameraX3 = cameraX2 - (viewCenterX - 160);
                    cameraY3 = cameraY2 - (viewCenterY - 120);
                    ballOverBoundary = false;
                    SCREEN = 26;
                    selectedRow = -1;
                    selectedCol = -1;
                    setNextScreen(3434);
                } else if (isKey29Pressed() && (animStage == 2 || animStage == 1 || animStage == 3)) {
                    controller.stop();
                    exitReplay();
                    setNextScreen(112);
                } else if (isKey29Pressed() && !autoReplay) {
                    SCREEN = 12;
                    setSoftKeys(1);
                    controller.stop();
                    activeSlot = 0;
                    setNextScreen(3434);
                    return;
                }
                // With autoReplay set, key 29 resets the delivery. When animStage is also 1–3,
                // this runs after exitReplay in the same call.
                if (isKey29Pressed() && autoReplay) {
                    resetDelivery();
                }
                // autoMode is cleared before the URL is opened, so the link opens once per
                // autoMode.
                if (autoMode && isKey21Pressed()
                        && (autoReplay || doubleMode || ballDelivered2)) {
                    autoMode = false;
                    setMode((byte) 21);
                    openUrl(shareUrl);
                    return;
                }
                break;

            case 21:
                if (isSelectPressed() || isFirePressed()) {
                    SCREEN = 20;
                    setNextScreen(11);
                    return;
                }

                break;

            case 22:


                // Without isKnockout, this is the same carry-and-swap editing as screen 24, over
                // slots 0–10 with no wicket floor.
                if (!isKnockout) {
                    if (isUpPressed() && activeSlot > 0) {
                        activeSlot = previousIndex(10);


                        if (editingTeam) {
                            int[] savedStats = new int[8];
                            int[] savedPoints = new int[12];

                            for (int i = 0; i < 8; i++) {
                                savedStats[i] = duckStats[activeSlot][i];
                                duckStats[activeSlot][i] = copiedStats[i];
                            }

                            for (int i = 0; i < 12; i++) {
                                savedPoints[i] = overStats[activeSlot][i];
                                overStats[activeSlot][i] = bowlerPositions[i];
                            }

                            if (activeSlot < 10) {
                                for (int i = 0; i < 8; i++) {
                                    duckStats[activeSlot + 1][i] = savedStats[i];
                                }
                                for (int i = 0; i < 12; i++) {
                                    overStats[activeSlot + 1][i] = savedPoints[i];
                                }
                            }
                        }
                        setNextScreen(450);
                    }
                    if (isDownPressed() && activeSlot < 10) {
                        activeSlot = nextIndex(10);

                        if (editingTeam) {
                            int[] savedStats = new int[8];
                            int[] savedPoints = new int[12];

                            for (int i = 0; i < 8; i++) {
                                savedStats[i] = duckStats[activeSlot][i];
                                duckStats[activeSlot][i] = copiedStats[i];
                            }

                            for (int i = 0; i < 12; i++) {
                                savedPoints[i] = overStats[activeSlot][i];
                                overStats[activeSlot][i] = bowlerPositions[i];
                            }

                            if (activeSlot > 0) {
                                for (int i = 0; i < 8; i++) {
                                    duckStats[activeSlot - 1][i] = savedStats[i];
                                }
                                for (int i = 0; i < 12; i++) {
                                    overStats[activeSlot - 1][i] = savedPoints[i];
                                }
                            }
                        }
                        setNextScreen(450);
                    }
                } else {
                    // In isKnockout mode the cursor only moves. Fire or key 21 then exchanges the
                    // full rows of activeIndex and the highlighted slot. The temporaries hold the
                    // activeIndex row while it is overwritten, so neither row is lost.
                    if (isUpPressed() && activeSlot > 0) {
                        activeSlot = previousIndex(10);
                        setNextScreen(450);
                    }
                    if (isDownPressed() && activeSlot < 10) {
                        activeSlot = nextIndex(10);
                        setNextScreen(450);
                    }
                    if ((isFirePressed() || isKey21Pressed()) && isKnockout) {
                        // The exchange happens only when isSelectable returns false for the
                        // highlighted slot. isKnockout is cleared first, so one pick makes one
                        // exchange.
                        if (!isSelectable(activeSlot)) {
                            isKnockout = false;
                            int[][] savedStats = new int[1][8];
                            int[][] savedPoints = new int[1][12];
                            for (int i = 0; i < 8; i++) {
                                savedStats[0][i] = duckStats[activeIndex][i];
                            }

                            for (int i = 0; i < 12; i++) {
                                savedPoints[0][i] = overStats[activeIndex][i];
                            }
                            for (int i = 0; i < 8; i++) {
                                duckStats[activeIndex][i] = duckStats[activeSlot][i];
                                duckStats[activeSlot][i] = savedStats[0][i];
                            }
                            for (int i = 0; i < 12; i++) {
                                overStats[activeIndex][i] = overStats[activeSlot][i];
                                overStats[activeSlot][i] = savedPoints[0][i];
                            }
                            setSoftKeys(1);
                            setNextScreen(450);
                        }
                    }

                    // Key 29 cancels the pick without any exchange.
                    if (isKey29Pressed() && isKnockout) {
                        isKnockout = false;
                        activeIndex = 0;
                        setSoftKeys(1);
                    }
                }
                // Select moves on only when no row is carried and no pick is pending.
                if ((isSelectPressed() || isFirePressed()) && !editingTeam && !isKnockout) {
                    isKnockout = false;
                    activeIndex = 0;
                    SCREEN = 21;
                    setNextScreen(45);
                }
                // Key 10 ends edit mode and opens screen 23.
                if (isKey10Pressed() && !isKnockout) {
                    editingTeam = false;
                    SCREEN = 23;
                    setNextScreen(45);
                    return;
                }
                break;
            case 23:
                // isClosed locks the cursor and key 29 on this screen; Fire and key 21 still work.
                if (isUpPressed() && activeSlot > 0 && !isClosed) {
                    activeSlot = previousIndex(3);
                    setNextScreen(45);
                } else if (isDownPressed() && activeSlot < 4 && !isClosed) {
                    activeSlot = nextIndex(3);
                    setNextScreen(45);
                }
                if (isFirePressed() || isKey21Pressed()) {
                    isKnockout = true;
                    // Picks map to rows from 11 up: activeSlot 0 gives activeIndex 11 and
                    // activeSlot 2 gives 13. Screen 22 then opens in isKnockout mode with this row
                    // ready to exchange.
                    activeIndex = 11 + activeSlot;
                    SCREEN = 22;
                    setSoftKeys(3);
                    setNextScreen(45);
                }
                if (isKey29Pressed() && !isClosed) {
                    SCREEN = 22;
                    setSoftKeys(1);
                    setNextScreen(45);
                    return;
                }
                break;
            case 20:
                // itemX is 0 before any call and 1 or 2 after. The first Key2 press goes 0 → 2 →
                // 1, and so does the first Key5 press. After that each press toggles between 1 and
                // 2, shown as animation 6 or 7.
                if (isKey2Pressed() && !choiceMade && !choiceLocked) {
                    if (itemX == 0) {
                        itemX = 2;
                    }
                    if (itemX == 1) {
                        itemX = 2;
                    } else {
                        itemX = 1;
                    }
                    spriteGrid[9][1].setAnimation(5 + itemX);
                    choiceResult = 1;
                    setNextScreen(11);
                } else if (isKey5Pressed() && !choiceMade && !choiceLocked) {
                    if (itemX == 0) {
                        itemX = 2;
                    }
                    if (itemX == 2) {
                        itemX = 1;
                    } else {
                        itemX = 2;
                    }
                    spriteGrid[9][1].setAnimation(5 + itemX);
                    choiceResult = 2;
                    setNextScreen(11);
                    onStatus(new StringBuffer("ourcallfortoss").append(itemX).toString());
                }
                // Confirming with nothing picked counts as 2. sideIndex is 0 for 2 and 1 for 1, so
                // the second sprite shows animation 4 or 3.
                if ((isKey21Pressed() || isFirePressed()) && !choiceMade && !choiceLocked) {
                    choiceMade = true;
                    if (itemX == 0) {
                        itemX = 2;
                    }
                    int sideIndex = (itemX == 2) ? 0 : 1;
                    spriteGrid[9][2].setAnimation(4 - sideIndex);
                    spriteGrid[9][3].setAnimation(8);
                    setNextScreen(11);
                }
                // choiceMade is set just above, so one Fire press both makes the call and passes
                // this check in the same call. Select alone proceeds only after the call was made.
                // A call equal to batOrderIndex leads to screen 18, any other to screen 29.
                if ((isSelectPressed() || isFirePressed()) && choiceMade && !confirmed) {
                    if (itemX == batOrderIndex) {
                        isSlotFocused = true;
                    } else {
                        isSlotFocused = false;
                    }
                    if (isSlotFocused) {
                        SCREEN = 18;
                    } else {
                        SCREEN = 29;
                        setSoftKeys(1);
                    }
                    setNextScreen(11);
                    return;
                }
                break;
            case 18:
                if (isKey2Pressed()) {
                    activeSlot = previousIndex(1);
                    setNextScreen(450);
                }
                if (isKey5Pressed()) {
                    activeSlot = previousIndex(1);
                    setNextScreen(450);
                }
                if (isSelectPressed() || isFirePressed()) {
                    // activeSlot 0 pairs gameMode 0 with currentRound 1, and activeSlot 1 pairs
                    // gameMode 1 with currentRound 0. Later screens branch on gameMode; screen 47,
                    // for example, goes to 26 for 1 and 24 for 0.
                    switch (activeSlot) {
                        case 0:
                            SCREEN = 24;
                            gameMode = 0;
                            currentRound = 1;
                            break;
                        case 1:
                            SCREEN = 26;
                            gameMode = 1;
                            currentRound = 0;
                            break;
                    }
                    activeSlot = 0;
                    SCREEN = 48;

                    setSoftKeys(1);

                    setNextScreen(450);
                    return;

                }
                break;

            case 45:


                pulseAnimation();
                // brightness counts up and wraps to 0 once it has passed 31, a 32-call cycle.
                if (brightness++ > 30) {
                    brightness = 0;
                }

                // '-' marks an empty position, and the buffer keeps a fixed length: deleting
                // removes the character at the cursor and appends '-' at the end. For example,
                // "ABC----" with the cursor on 'C' becomes "AB-----".
                if (isKey10Pressed()) {

                    // If the cursor sits on a '-', it first steps left, so key 10 deletes the
                    // character before it rather than a blank.
                    if (nameBuffer.charAt(cursorIndex2) == '-' && cursorIndex2 > 0) {
                        cursorIndex2--;
                    }

                    nameBuffer = nameBuffer.deleteCharAt(cursorIndex2);
                    nameBuffer.append("-");

                    setNextScreen(6);
                } else if (isKey2Pressed()) {
                    cursorHold = 0;

                    if (cursorIndex2 > 0) {
                        cursorIndex2--;
                    } else {
                        cursorIndex2 = nameBuffer.length() - 1;
                    }

                    setNextScreen(6);
                } else if (isKey5Pressed()) {
                    cursorHold = 0;

                    if (cursorIndex2 < nameBuffer.length() - 1) {
                        ++cursorIndex2;
                    } else {
                        cursorIndex2 = 0;
                    }
                    setNextScreen(7);
                } else if (pressedKey >= 97 && pressedKey <= 122) {

                    int f = pressedKey;
                    keyPressDelay = 0;
                    nameBuffer.setCharAt(cursorIndex2, (char) f);

                    setNextScreen(8);
                }

                // after a short pause the cursor moves on to the next character
                if (keyPressDelay < 20) {
                    // After 20 calls with no new letter the cursor steps right, never past the
                    // last position, and charSet and charCursor go back to 0.
                    if (++keyPressDelay == 20) {

                        System.out.println(new StringBuffer(" keyPressDelay  ").append(keyPressDelay).toString());
                        if (cursorIndex2 < nameBuffer.length() - 1) {
                            ++cursorIndex2;
                        }

                        charSet = 0;
                        charCursor = 0;
                    }
                }
                if (isSelectPressed() || isFirePressed()) {

                    // On confirm every '-' becomes a space, and i1 counts them. If every position
                    // was '-', the name is empty and is refused.
                    int i1 = 0;
                    for (int i = 0; i < nameBuffer.length(); i++) {
                        if (nameBuffer.charAt(i) == '-') {
                            i1++;
                            nameBuffer.setCharAt(i, ' ');
                        }

                    }

                    if (i1 < nameBuffer.length()) {

                        // The order is save, checkBallInOver, the level 2 transfers, then restore.
                        // The destination is chosen only after restoreBallState.
                        saveBallState();
                        checkBallInOver();

                        if (CricketScreen.difficultyLevel == 2) {
                            // At level 2 the typed name is kept in playerName, and
                            // transferMatchState runs once with 3 and once with 4.
                            playerName = nameBuffer.toString();
                            for (byte team = 3; team <= 4; ++team) {
                                transferMatchState((byte) 1, team);
                            }
                        }
                        restoreBallState();
                        // dialogResult decides where name entry returns: 0 → screen 12, 1 → screen
                        // 4, 2 → switchScreen(3). It is set to -1 afterwards, so each entry needs
                        // a fresh value from screens 42, 43, 44 or 59.
                        switch (dialogResult) {
                            case 0:
                                SCREEN = 12;
                                activeSlot = 0;
                                setSoftKeys(1);
                                break;
                            case 1:
                                SCREEN = 4;
                                activeSlot = 0;
                                setSoftKeys(1);

                                break;
                            case 2:

                                switchScreen(3);
                                break;


                        }
                        dialogResult = -1;
                        setNextScreen(69);
                        return;

                    } else {
                        // an empty name is not accepted
                        blinkTimer = 10;
                        // The buffer is replaced with seven '-', so the next attempt starts empty.
                        nameBuffer = null;
                        nameBuffer = new StringBuffer("-------");
                        return;
                    }


                } else if (isKey29Pressed()) {
                    SCREEN = 12;
                    setNextScreen(112);
                    return;
                }

                break;

            case 25:
                if (isSelectPressed() || isFirePressed()) {

                    // Play continues only while wicketsLost is not 10, ballsBowled2 differs from
                    // oversPerInnings and isInningsOver is false. The counts are compared with !=,
                    // so they must reach their limits exactly.
                    if (wicketsLost != 10
                            && ballsBowled2 != oversPerInnings
                            && !isInningsOver()) {
                        // gameMode 0 resumes on screen 24; gameMode 1 changes the striker and goes
                        // to screen 46.
                        if (gameMode == 0) {
                            SCREEN = 24;
                        } else {

                            changeStriker();
                            if (difficultyLevel == 2) {
                                transferMatchState((byte) 1, (byte) 3);
                            }
                            SCREEN = 46;
                            cursorIndex = 0;

                        }
                    } else {

                        SCREEN = 28;
                    }


                    setNextScreen(511);

                    return;


                }
                break;

            case 29:
                if (isSelectPressed() || isFirePressed()) {

                    // Same pairing as screen 18, keyed on coinFace.
                    switch (coinFace) {
                        case 0:
                            SCREEN = 24;
                            gameMode = 0;
                            currentRound = 1;
                            break;
                        case 1:
                            SCREEN = 26;
                            gameMode = 1;
                            currentRound = 0;
                            break;
                    }
                    SCREEN = 13;
                    return;


                }
                break;
            case 43:

            case 42:
                if (isSelectPressed()) {
                    // Level 0 saves settings, then screen 42 returns to screen 4 and screen 43
                    // calls switchScreen(3). Other levels record 1 for 42 or 2 for 43 in
                    // dialogResult, which screen 45 reads after the name is entered.
                    if (difficultyLevel == 0) {
                        if (SCREEN == 42) {
                            transferSettings((byte) 1);
                            dialogResult = -1;

                            SCREEN = 4;
                            activeSlot = 0;
                            setSoftKeys(1);
                        } else {
                            transferSettings((byte) 1);
                            dialogResult = -1;

                            switchScreen(3);
                        }
                        setNextScreen(69);
                    } else {
                        if (SCREEN == 42) {
                            checkBallInOver();
                        }
                        if (CricketScreen.difficultyLevel == 2) {
                            transferMatchState((byte) 1, (byte) 3);
                        }
                        if (SCREEN == 42) {
                            dialogResult = 1;
                        } else if (SCREEN == 43) {
                            dialogResult = 2;
                        }

                        if (dialogResult == 1) {
                            SCREEN = 4;
                            activeSlot = 0;
                            setSoftKeys(1);
                        }
                        setNextScreen(69);
                    }

                    setNextScreen(68);
                    return;
                } else if (isKey29Pressed()) {
                    SCREEN = 12;
                    activeSlot = 0;
                    setSoftKeys(1);
                    setNextScreen(69);
                    return;
                }

                break;

            case 38:

            case 39:
                if (isUpPressed()) {
                    // duckIndex never goes below 0.
                    if (duckIndex > 0) {
                        --duckIndex;
                    } else {
                        duckIndex = 0;
                    }
                    // Each change clears and re-places the fielders, so the field always matches
                    // duckIndex.
                    resetFielders();
                    setupFielders();
                    onMessage(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());
                    setNextScreen(11);
                }
                if (isDownPressed()) {
                    // Once ballsBowled2 reaches dayLimit the highest setting is 7; before that
                    // every entry of FIELD_SETTINGS can be chosen.
                    if (ballsBowled2 >= dayLimit) {
                        if (duckIndex < 7) {
                            ++duckIndex;
                        } else {
                            duckIndex = 7;
                        }

                    } else if (duckIndex < FIELD_SETTINGS.length - 1) {
                        ++duckIndex;
                    } else {
                        duckIndex = (byte) (FIELD_SETTINGS.length - 1);
                    }
                    onMessage(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());
                    resetFielders();
                    setupFielders();
                    setNextScreen(11);
                }

                // Screen 39 starts play and drops the two spriteGrid2 rows before System.gc().
                if (SCREEN == 39) {

                    if (isSelectPressed() || isFirePressed()) {
                        resetFielders();
                        setupFielders();
                        SCREEN = 14;

                        spriteGrid2[0] = null;
                        spriteGrid2[1] = null;

                        System.gc();

                        setNextScreen(11);
                        return;

                    }

                } else {
                    if (isSelectPressed() || isFirePressed()) {
                        SCREEN = 41;
                        onStatus(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());
                        setNextScreen(11);
                        return;

                    } else if (isKey29Pressed()) {

                        // On screen 38, key 29 restores the setting held in animState2 before
                        // re-placing the fielders.
                        resetFielders();
                        duckIndex = animState2;
                        setupFielders();
                        onMessage(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());

                        SCREEN = 41;
                        setNextScreen(11);
                        return;
                    }

                }

                break;

            case 33:
                if (isUpPressed()) {
                    if (difficultyLevel == 0) {
                        activeSlot = previousIndex(3);
                    } else {
                        activeSlot = previousIndex(2);
                    }
                    setNextScreen(450);
                } else if (isDownPressed()) {

                    if (difficultyLevel == 0) {
                        activeSlot = nextIndex(3);
                    } else {
                        activeSlot = nextIndex(2);
                    }
                    setNextScreen(460);
                } else if (isKey2Pressed()) {
                    // Key 2 steps the highlighted setting down and key 5 steps it up, each
                    // wrapping around.
                    switch (activeSlot) {
                        case 0:
                            if (dialogStep > 0) {
                                --dialogStep;
                            } else {
                                dialogStep = 3;
                            }
                            // Overs cycle through 5, 10, 15 and 20; dialogStep 3 gives 20, and
                            // stepping past either end wraps.
                            oversPerInnings = 5 + 5 * dialogStep;
                            break;
                        case 1:
                            if (dialogIndex > 0) {
                                --dialogIndex;
                            } else {
                                dialogIndex = 1;
                            }
                            // dialogIndex 1 turns autoPlayEnabled on and 0 turns it off.
                            if (dialogIndex == 0) {
                                autoPlayEnabled = false;
                                break;
                            }
                            autoPlayEnabled = true;
                            break;
                        case 2:
                            if (byeCount2 > 0) {
                                --byeCount2;
                            } else {
                                byeCount2 = 2;
                            }
                            break;
                        case 3:
                            if (facing > 0) {
                                --facing;
                            } else {
                                facing = 1;
                            }
                            break;
                        case 4:

                            // Outside level 0, pitchFlag moves with boundaryCount: it is
                            // decremented along with it, and set to 2 when boundaryCount wraps to
                            // 1.
                            if (boundaryCount > 0) {
                                --boundaryCount;
                                if (difficultyLevel != 0) {
                                    --pitchFlag;
                                }
                            } else {
                                boundaryCount = 1;
                                if (difficultyLevel != 0) {
                                    pitchFlag = 2;
                                }
                            }
                            break;
                        case 5:
                            if (pitchFlag > 0) {
                                --pitchFlag;
                            } else {
                                pitchFlag = 1;
                            }
                            break;
                    }
                    setNextScreen(460);
                } else if (isKey5Pressed()) {
                    switch (activeSlot) {
                        case 0:
                            if (dialogStep < 3) {
                                ++dialogStep;
                            } else {
                                dialogStep = 0;
                            }
                            oversPerInnings = 5 + 5 * dialogStep;
                            break;
                        case 1:
                            if (dialogIndex <= 0) {
                                ++dialogIndex;
                            } else {
                                dialogIndex = 0;
                            }
                            if (dialogIndex == 0) {
                                autoPlayEnabled = false;
                                break;
                            }
                            autoPlayEnabled = true;
                            break;
                        case 2:
                            if (byeCount2 < 2) {
                                ++byeCount2;
                            } else {
                                byeCount2 = 0;
                            }
                            break;
                        case 3:
                            if (facing <= 0) {
                                ++facing;
                            } else {
                                facing = 0;
                            }
                            break;
                        case 4:
                            // Outside level 0, pitchFlag is incremented along with boundaryCount
                            // and cleared when boundaryCount wraps to 0.
                            if (boundaryCount <= 0) {
                                ++boundaryCount;
                                if (difficultyLevel != 0) {
                                    ++pitchFlag;
                                }
                            } else {
                                boundaryCount = 0;
                                if (difficultyLevel != 0) {
                                    pitchFlag = 0;
                                }
                            }
                            break;
                        case 5:
                            if (pitchFlag <= 0) {
                                ++pitchFlag;
                            } else {
                                pitchFlag = 0;
                            }
                            break;
                    }
                    setNextScreen(460);
                }
                if (isSelectPressed() || isFirePressed()) {
                    // inningsNumber is overs / 5, so 5 → 1 and 20 → 4. dayLimit maps 5 → 2, 10 →
                    // 3, 15 → 5 and 20 → 7, and any other value gives 1.
                    inningsNumber = oversPerInnings >= 5 ? (oversPerInnings / 5) : 1;
                    // Normalises facing to 0 or 1.
                    if (facing == 0) {
                        facing = 0;
                    } else {
                        facing = 1;
                    }
                    switch (oversPerInnings) {
                        case 5:
                            dayLimit = 2;
                            break;
                        case 10:
                            dayLimit = 3;
                            break;
                        case 15:
                            dayLimit = 5;
                            break;
                        case 20:
                            dayLimit = 7;
                            break;
                        default:
                            dayLimit = 1;
                            break;
                    }
                    switch (difficultyLevel) {
                        case 0:
                            // Level 0 fills groupTeams from column 0 of the 15 TEAM_ROSTERS rows
                            // for battingSide; battingSide 1 reads rows 15–29. TEAM_ROSTERS needs
                            // at least (battingSide + 1) * 15 rows.
                            for (int i = 0; i < 15; i++) {
                                groupTeams[i] = TEAM_ROSTERS[battingSide * 15 + i][0];
                            }
                            SCREEN = 22;
                            setSoftKeys(1);
                            setNextScreen(460);
                            break;
                        // Level 2 clears extrasCount before screen 36, where it ranges 0–8. Other
                        // levels stay on this screen.
                        case 2:
                            extrasCount = 0;
                            SCREEN = 36;
                            break;
                    }
                    setNextScreen(460);
                    return;
                } else if (isKey29Pressed()) {
                    switch (difficultyLevel) {
                        case 0:
                            SCREEN = 4;
                            break;
                        case 2:
                            SCREEN = 35;
                            break;
                    }
                    setNextScreen(511);
                    return;
                }

                break;
            case 40:
                if (isSelectPressed()) {
                    SCREEN = 39;
                    setNextScreen(11);
                    return;

                } else if (isKey29Pressed()) {

                    resetFielders();
                    setupFielders();
                    SCREEN = 14;

                    setNextScreen(11);
                    return;
                }

                break;

            case 74:
                if (isSelectPressed()) {
                    // Resources are released before any branch, so every exit from this screen
                    // leaves them freed.
                    releaseResources();
                    // retry can be set only with facebookEnabled, when isTimedOut or the alternate
                    // key 10 returns true, and it leads to screen 72. At level 2 on stage 19 it is
                    // always cleared.
                    boolean retry = false;
                    if (facebookEnabled) {
                        if (isTimedOut() || isKey10PressedAlt()) {
                            retry = true;
                        } else {
                            resetCounters();

                            System.out.println(new StringBuffer(" user score reset ").append(chosenTeam).toString());
                            nameLength = 0;
                            transferFbPoints((byte) 1);
                        }
                        if (difficultyLevel == 2 && stage == 19) {
                            retry = false;
                        }
                    }
                    switch (difficultyLevel) {
                        case 0:
                            // Level 0 saves settings; level 2 moves on through advanceStage, also
                            // after screen 75 is set.
                            transferSettings((byte) 1);
                            if (facebookEnabled) {
                                if (retry) {
                                    SCREEN = 72;
                                } else {
                                    SCREEN = 4;
                                }
                            } else if (hasReplayB) {
                                SCREEN = 75;
                            } else {
                                SCREEN = 4;
                            }
                            break;
                        case 2:
                            if (facebookEnabled) {
                                if (retry) {
                                    SCREEN = 72;
                                } else {
                                    advanceStage();
                                }
                            } else if (hasReplayB) {
                                SCREEN = 75;
                                advanceStage();
                            } else {
                                advanceStage();
                            }
                            break;
                    }
                    return;
                }
                break;

            case 44:
                if (isSelectPressed()) {
                    SCREEN = 45;
                    activeSlot = 0;
                    setSoftKeys(1);
                    setNextScreen(69);
                    return;
                } else if (isKey29Pressed()) {
                    if (dialogResult == 1) {
                        SCREEN = 4;
                        activeSlot = 0;
                        setSoftKeys(1);
                    }
                    setNextScreen(69);
                    return;
                }

                break;
            case 58:
                if (isSelectPressed()) {
                    if (facebookEnabled) {
                        nameLength = 0;
                        transferFbPoints((byte) 1);
                    }
                    if (hasReplayB) {
                        transferPartnerPoints((byte) 1);
                        resetCounters();
                    }

                    resetCounters();

                    // Clears the used part of the ball log, then calls transferBowlerStats(1) with
                    // the emptied log.
                    for (int i = 0; i < entryCount; i++) {
                        ballLog2[i][0] = 0;
                        ballLog2[i][1] = 0;
                        ballLog2[i][2] = 0;
                    }
                    entryCount = 0;
                    transferBowlerStats(1);
                    switch (difficultyLevel) {
                        case 2:
                            tournamentActive = false;
                            break;

                    }
                    SCREEN = 33;
                    setNextScreen(555);
                    return;

                } else if (isKey29Pressed()) {
                    switch (difficultyLevel) {
                        case 2:
                            SCREEN = 35;
                            break;
                    }
                    setNextScreen(666);
                    return;
                }

                break;
            case 59:
                if (isSelectPressed()) {
                    dialogResult = 0;
                    SCREEN = 45;

                    setNextScreen(666);
                    return;
                } else if (isKey29Pressed()) {
                    SCREEN = 12;
                    return;
                }

                break;
            case 60:
                if (isSelectPressed() || isFirePressed()) {

                    cameraMode = 2;
                    cameraNext = 2;
                    spriteGrid[43][0].setAnimation(1);

                    SCREEN = 63;
                    setNextScreen(511);
                    return;

                }
                break;


            case 61:
                // back counts only when facebookEnabled; without it, key 29 does nothing here.
                boolean back = false;
                if (facebookEnabled) {
                    back = isKey29Pressed();
                }

                if (isSelectPressed() || isFirePressed() || back) {
                    // Images and batsman sprites are freed before the URL is opened.
                    imageStrips[39] = null;
                    menuSprites = null;
                    unloadBatsmanSprites();
                    System.gc();
                    // The link is built from userId and gameId only for Select or Fire, not for
                    // key 29.
                    if (facebookEnabled && !back) {

                        shareUrl = new StringBuffer("http://games.studio.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).toString();
                        openUrl(shareUrl);
                    }


                    SCREEN = 4;
                    setNextScreen(11);

                    return;

                }
                break;

            case 62:
                if (isSelectPressed() || isFirePressed()) {
                    ballSprites3 = null;

                    cameraMode = 3;
                    cameraNext = 2;
                    SCREEN = 63;
                    setNextScreen(511);
                    return;

                }
                break;
            case 63:
                if (isSelectPressed() || isFirePressed()) {
                    onMessage(new StringBuffer("here in lsk   ").append(cameraMode).toString());
                    // messageCodes and menuLabels must be allocated with at least one entry before
                    // this screen.
                    messageCodes[0] = 0;
                    menuLabels[0] = " ";

                    // cameraMode was set by screen 60 (2) or screen 62 (3).
                    switch (cameraMode) {
                        case 1:
                            onMessage("here in lsk COMMENTRY_ID1  ");
                            // Commentary 605, 607 or 608 is replaced by 610 + commentaryIndex2 and
                            // the screen stays; commentaryIndex2 2 gives 612. Any other
                            // commentaryId resets the delivery and goes to 24 or 14 by gameMode.
                            if (commentaryId == 605 || commentaryId == 607 || commentaryId == 608) {
                                commentaryId = 610 + commentaryIndex2;
                            } else {
                                lastTick = 0;
                                ballX3 = goalX;
                                ballY3 = goalY;
                                pendingAction = 0;
                                if (gameMode == 0) {
                                    SCREEN = 24;
                                } else {
                                    SCREEN = 14;
                                }
                            }

                            break;
                        case 2:
                            onMessage("here in lsk COMMENTRY_ID2  ");

                            replayDelivery();
                            break;
                        case 3:
                            onMessage("here in lsk COMMENTRY_ID3  ");
                            releaseFielderSheets();
                            SCREEN = 25;
                            break;
                    }

                    setNextScreen(11);


                }
                break;
            case 56:
                // loading runs one step per tick
                if (ballsLeft < 70) {
                    ballsLeft++;
                }
                // Work is spread across calls, and images are freed at step 5, before the loads
                // from step 50 on. ballsLeft is capped at 70.
                switch (ballsLeft) {
                    case 5:
                        releaseMenuImages();
                        releaseGameImages();
                        unloadFielderSprites();
                        releaseFielderSheets();
                        break;
                    case 50:
                        loadResources();
                        break;
                    case 55:
                        // facing 1 points the shared slots buttonGroup4[35], animSprites[12] and
                        // tacticSprites[48] at one sprite set; facing 0 at the set the log calls
                        // night. Screens 47 and 13 repeat this switch.
                        if (facing == 1) {
                            buttonGroup4[35] = buttonGroup4[36];
                            animSprites[12] = animSprites[16];
                            tacticSprites[48] = tacticSprites[49];
                        } else {
                            System.out.println("matchTime night");
                            buttonGroup4[35] = buttonGroup4[37];
                            animSprites[12] = animSprites[17];
                            tacticSprites[48] = tacticSprites[47];
                        }
                        if (hasBonus) {
                            loadTitleSprites();
                        }
                        break;
                    case 60:
                        // Sheets are loaded only when absent, so entering this screen again does
                        // not load them twice.
                        if (bowlFrames == null) {
                            loadBallSheets();
                            initBallActors();
                        }
                        break;
                    case 65:
                        loadRandomPalette();
                        initCrowdActors11();

                        if (ballFrames == null) {
                            loadFielderSheets();
                            initFielderActors();
                        }
                        break;

                    case 69:
                        spriteGrid[34][0].setAnimation(1);
                        break;
                    case 71:

                        resetMatchState();
                        ballsLeft = 0;
                        setNextScreen(556);
                        break;
                }
                runScreenState();
                return;

            case 47:
                if (ballsLeft < 70) {
                    ballsLeft++;
                }
                // Same stepped loading as screen 56, with fewer steps.
                switch (ballsLeft) {
                    case 5:
                        releaseGameImages();
                        unloadFielderSprites();
                        if (facing == 1) {
                            buttonGroup4[35] = buttonGroup4[36];
                            animSprites[12] = animSprites[16];
                            tacticSprites[48] = tacticSprites[49];
                        } else {
                            System.out.println("matchTime night");
                            buttonGroup4[35] = buttonGroup4[37];
                            animSprites[12] = animSprites[17];
                            tacticSprites[48] = tacticSprites[47];
                        }
                        break;
                    case 50:
                        loadTitleSprites();
                        break;
                    case 69:
                        spriteGrid[34][0].setAnimation(1);
                        break;
                    case 71:

                        ballsLeft = 0;
                        resetGame();
                        if (difficultyLevel == 2) {
                            transferMatchState((byte) 1, (byte) 3);
                        }
                        if (gameMode == 1) {
                            SCREEN = 26;
                        } else {
                            SCREEN = 24;
                        }

                        break;
                }
                runScreenState();
                return;
            case 120:
                if (isSelectPressed() || isFirePressed()) {
                    System.out.println(" Hey wait...");
                    ((PromptMenu) null).select();
                }
                if (isKey29Pressed()) {
                    if (((PromptMenu) null).getChoice().equals("1")) {

                        midlet.destroyApp(true);
                        SCREEN = 0;
                    } else if (!((PromptMenu) null).getChoice().equals("1") || ((PromptMenu) null).dismissed) {
                        ((PromptMenu) null).dismiss();
                        SCREEN = 0;
                    }
                }
                if (isDownPressed()) {
                    ((PromptMenu) null).moveDown();
                }
                if (isUpPressed()) {
                    ((PromptMenu) null).moveUp();
                    return;
                }

                break;

            case 28:
                if (isSelectPressed() || isFirePressed()) {


                    // isInningsOver picks which tables receive copies of ballStats and
                    // altFieldGrid. When true, the run tables are filled and screen 55 follows;
                    // otherwise the ball tables, then screen 60. Both targets need 15 rows and at
                    // least 22 columns.
                    if (isInningsOver()) {
                        for (int bat = 0; bat < 15; bat++) {
                            for (int i = 0; i < ballsPerOver; i++) {
                                batterRunTable[bat][i] = ballStats[bat][i];
                            }
                        }
                        for (int bow = 0; bow < 15; bow++) {
                            for (int i = 0; i < altGridWidth; i++) {
                                bowlerRunTable[bow][i] = altFieldGrid[bow][i];
                            }
                        }
                        storeSecondInningsScores();
                        // hasBonus is cleared together with the second-innings copy.
                        hasBonus = false;
                        SCREEN = 55;

                    } else {
                        for (int bat = 0; bat < 15; bat++) {
                            for (int i = 0; i < ballsPerOver; i++) {
                                batterBallTable[bat][i] = ballStats[bat][i];
                            }
                        }
                        for (int bow = 0; bow < 15; bow++) {
                            for (int i = 0; i < altGridWidth; i++) {
                                bowlerBallTable[bow][i] = altFieldGrid[bow][i];
                            }
                        }
                        storeFirstInningsScores();
                        SCREEN = 60;
                    }
                    setNextScreen(511);

                }
                break;
            case 51:
            case 52:

                if (isKey29Pressed()) {
                    SCREEN = 50;
                    setNextScreen(11);
                    return;
                }
                break;
            case 53:
                if (isKey29Pressed()) {

                    SCREEN = 8;
                    setNextScreen(11);
                    return;
                }
                break;

            case 64:
                if (isSelectPressed() || isFirePressed()) {
                    System.gc();
                    // groupDone decides between screen 69 and screen 4; the three flags are then
                    // cleared.
                    if (groupDone) {
                        SCREEN = 69;
                    } else {
                        SCREEN = 4;
                    }
                    groupDone = false;
                    eliminated = false;
                    hasSidePanel = false;
                    setNextScreen(11);
                }

                break;
            case 69:

                if (isSelectPressed() || isFirePressed()) {
                    System.gc();
                    SCREEN = 4;
                    setNextScreen(111);

                }

                break;

            case 72:
                if (isSelectPressed() || isFirePressed() || isKey21Pressed()) {
                    // Select, Fire or key 21 opens the link. Both exits then clear chosenTeam,
                    // fbBonus, fielderPositionA, highWickets and highRuns, and go to screen 75,
                    // the next stage at level 2, or screen 4. Only this path stores finalScore in
                    // sharedScore before transferFbPoints.
                    openUrl(shareUrl);

                    chosenTeam = 0;
                    fbBonus = 0;
                    fielderPositionA = 0;
                    highWickets = 0;
                    highRuns = 0;
                    if (hasReplayB) {
                        SCREEN = 75;
                    } else {
                        if (difficultyLevel == 2) {

                            advanceStage();
                        } else {
                            SCREEN = 4;
                        }
                    }
                    sharedScore = finalScore;
                    nameLength = 0;
                    transferFbPoints((byte) 1);
                    return;
                }

                if (isKey29Pressed()) {
                    chosenTeam = 0;
                    fbBonus = 0;
                    fielderPositionA = 0;
                    highWickets = 0;
                    highRuns = 0;
                    if (hasReplayB) {
                        SCREEN = 75;
                    } else {
                        if (difficultyLevel == 2) {

                            advanceStage();
                        } else {
                            SCREEN = 4;
                        }
                    }
                    nameLength = 0;
                    transferFbPoints((byte) 1);
                    return;

                } else if (isKey10Pressed()) {
                    try {
                        // A failure of platformRequest is ignored and the screen stays.
                        platformRequest(promoUrl);
                    } catch (Exception ioe) {
                    }
                    setNextScreen(450);
                    return;
                }
                break;

            case 75:
                if (isSelectPressed() || isFirePressed()) {
                    if (difficultyLevel == 2) {

                        advanceStage();
                    } else {
                        SCREEN = 4;
                    }
                    // Only Select or Fire clears ballSpeed and sends the partner points.
                    ballSpeed = 0;
                    transferPartnerPoints((byte) 1);
                    return;
                }
                if (isKey29Pressed()) {
                    if (difficultyLevel == 2) {

                        advanceStage();
                    } else {
                        SCREEN = 4;
                    }
                    return;
                }

                break;
            case 49:
                // The first pass, marked by initialized, resets six markers to animations 0–5 and
                // highlights the one at hawkEye.index with 7 + index. An index of 6 or more
                // highlights none.
                if (!hawkEye.initialized) {
                    hawkEye.initialized = true;
                    for (int i = 0; i < 6; i++)
                        spriteGrid[28][i].setAnimation(0 + i);
                    onStatus(new StringBuffer("  hawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndex ").append(hawkEye.index).toString());
                    if (hawkEye.index < 6) {
                        spriteGrid[28][hawkEye.index].setAnimation(7 + hawkEye.index);
                    }
                }

                if (hawkEye.finished) {
                    setDelay(90);
                    // && binds tighter than || here. Screen 25 is taken when either batter has
                    // column 15 set to 1 and the bowler row's column 12 is 0, so the next test is
                    // reached only when that bowler column is non-zero. With neither, play returns
                    // to 26 unless the overs or the innings are finished.
                    if ((ballStats[strikerIndex][15] == 1
                            || ballStats[nonStrikerIndex][15] == 1)
                            && altFieldGrid[bowlerIndex2][12] == 0) {
                        SCREEN = 25;

                    } else if (ballStats[strikerIndex][15] == 1
                            && ballStats[nonStrikerIndex][15] == 1
                            || altFieldGrid[bowlerIndex2][12] != 0) {

                    } else {
                        if (ballsBowled2 != oversPerInnings && !isInningsOver()) {
                            SCREEN = 26;
                        } else {
                            SCREEN = 25;
                        }
                    }
                    // A review goes to screen 30 only when the striker's column 15 is 1, its
                    // column 17 is 3 and reviewAvailable is set. Clearing reviewAvailable limits
                    // this to one review.
                    if (ballStats[strikerIndex][15] == 1 && ballStats[strikerIndex][17] == 3 && reviewAvailable) {
                        reviewAvailable = false;

                        gameState = 0;
                        hawkEye.index++;

                        SCREEN = 30;
                    }
                    hawkEye.finished = false;

                    // keepIndex preserves hawkEye.index for one finish only and is cleared
                    // afterwards.
                    if (!hawkEye.keepIndex) {
                        hawkEye.index = 0;
                    }
                    hawkEye.keepIndex = false;
                }


                if (isKey29Pressed()) {
                    setDelay(90);
                    if ((ballStats[strikerIndex][15] == 1
                            || ballStats[nonStrikerIndex][15] == 1)
                            && altFieldGrid[bowlerIndex2][12] == 0) {
                        SCREEN = 25;

                    } else if (ballStats[strikerIndex][15] == 1
                            && ballStats[nonStrikerIndex][15] == 1
                            || altFieldGrid[bowlerIndex2][12] != 0) {
                        gameState = 0;

                        SCREEN = 30;
                    } else {
                        if (ballsBowled2 != oversPerInnings && !isInningsOver()) {
                            SCREEN = 26;
                        } else {
                            SCREEN = 25;
                        }
                    }
                    if (ballStats[strikerIndex][15] == 1 && ballStats[strikerIndex][17] == 3 && reviewAvailable) {
                        reviewAvailable = false;

                        gameState = 0;
                        hawkEye.index++;

                        SCREEN = 30;
                    }
                    hawkEye.finished = false;
                    hawkEye.restart = true;
                    onMessage(new StringBuffer(" RESET THREE ????????????????????????%%%%% ").append(hawkEye.keepIndex).toString());

                    hawkEye.index = 0;
                    hawkEye.ballTracked = false;
                    hawkEye.resultShown = false;
                    if (!hawkEye.keepIndex) {
                        hawkEye.index = 0;
                    }
                    hawkEye.keepIndex = false;
                    setNextScreen(11);
                    return;
                }
                break;
            case 54:
                if (isSelectPressed()) {

                    resetHawkEye();

                    SCREEN = 49;
                    setNextScreen(22);
                }
                if (isKey29Pressed()) {
                    if ((ballStats[strikerIndex][15] == 1
                            || ballStats[nonStrikerIndex][15] == 1)
                            && altFieldGrid[bowlerIndex2][12] == 0) {
                        SCREEN = 25;

                    } else if (ballStats[strikerIndex][15] == 1
                            && ballStats[nonStrikerIndex][15] == 1
                            || altFieldGrid[bowlerIndex2][12] != 0) {
                        gameState = 0;

                        SCREEN = 30;
                    } else {
                        if (ballsBowled2 != oversPerInnings && !isInningsOver()) {
                            SCREEN = 26;
                        } else {
                            SCREEN = 25;
                        }
                    }

                    hawkEye.finished = false;
                    hawkEye.index = 0;
                    hawkEye.finished = false;
                    hawkEye.restart = true;

                    hawkEye.index = 0;
                    hawkEye.ballTracked = false;
                    hawkEye.resultShown = false;
                    setNextScreen(22);
                    return;
                }
                break;

            case 55:

                // Screen 55 needs count + 1 presses, where count is 1, or 2 on stage 19. On stage
                // 19, charCount goes 0 → 1 → 2, and the third press moves on to screen 27.
                int count = 1;
                if (stage == 19) {
                    count = 2;
                }
                if (isSelectPressed() || isFirePressed()) {
                    if (charCount >= count) {
                        messageCodes[0] = 0;
                        menuLabels[0] = " ";
                        charCount = 0;
                        if (stage == 19) {
                            // On stage 19 the ball log is also cleared and passed to
                            // transferBowlerStats before screen 27.
                            for (int i = 0; i < entryCount; i++) {
                                ballLog2[i][0] = 0;
                                ballLog2[i][1] = 0;
                                ballLog2[i][2] = 0;
                            }
                            entryCount = 0;
                            transferBowlerStats(1);
                        }
                        SCREEN = 27;
                        setNextScreen(511);
                        return;
                    } else {
                        messageCodes[0] = 0;
                        menuLabels[0] = " ";
                        charCount++;
                        setNextScreen(511);
                        return;
                    }
                }


                break;
            case 13:
                // loading runs one step per tick
                if (ballsLeft < 70) {
                    ballsLeft++;
                }
                switch (ballsLeft) {
                    case 5:
                        releaseGameImages();
                        unloadFielderSprites();
                        releaseFielderSheets();
                        if (facing == 1) {
                            buttonGroup4[35] = buttonGroup4[36];
                            animSprites[12] = animSprites[16];
                            tacticSprites[48] = tacticSprites[49];
                        } else {
                            System.out.println("matchTime night");
                            buttonGroup4[35] = buttonGroup4[37];
                            animSprites[12] = animSprites[17];
                            tacticSprites[48] = tacticSprites[47];
                        }
                        break;
                    case 50:
                        loadResources();
                        break;
                    case 55:
                        if (bowlFrames == null) {
                            loadBallSheets();
                            initBallActors();
                        }
                        break;
                    case 60:
                        if (ballFrames == null) {
                            loadFielderSheets();
                            initFielderActors();
                        }
                        break;
                    case 65:
                        loadRandomPalette();
                        initCrowdActors11();

                        break;
                    case 69:
                        spriteGrid[34][0].setAnimation(1);
                        break;
                    case 71:

                        resetGame();
                        matchCounter++;
                        matchStarted = true;
                        transferSettings((byte) 1);
                        if (gameMode == 0) {
                            SCREEN = 24;
                        } else {
                            SCREEN = 14;
                        }
                        ballsLeft = 0;
                        setNextScreen(556);
                        break;
                }
                runScreenState();
                return;
            case 27:
                if (isSelectPressed() || isFirePressed()) {

                    // Batsman sprites are freed before result screen 74.
                    unloadBatsmanSprites();
                    System.gc();


                    SCREEN = 74;
                    setNextScreen(511);
                    return;

                }
                break;
            case 8:
                if (isKey29Pressed()) {
                    SCREEN = 4;
                    setNextScreen(555);
                    return;
                }
                break;
        }
    }

}
