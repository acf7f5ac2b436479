/*
 * Holds the state of a limited-overs cricket match and drives its setup and per-ball flow. Player
 * and bowler stat tables, ball and sprite positions, and the current screen number (the static
 * SCREEN) all live here as fields. onScreenChange reacts to lifecycle codes: 0 loads resources and
 * app properties, 1 and 4 call controller.stopAll and move to screen 12 or 14, and 3 writes state
 * out. dispatchGamePhase loads assets one step at a time as gamePhase reaches set values. Each
 * delivery passes through startInnings, which resets per-ball fields and picks the next screen,
 * and commitBall, which records the ball and rolls the over.
 */
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketCanvas extends BaseCanvas
    implements GameConstants
{

    int cursorIndex;
    public Controller controller;
    private static SaveData saveData;
    public boolean paused = false;
    public static int SCREEN = 0;
    public static Image logoImage;
    public static int selectedItem = 0;
    public Sprite2 buttonGrid2[][];
    private Sprite2 rightButtons[];
    private Sprite2 animations[];
    private Sprite2 ballSprites[];
    /**
     * Five rows are allocated, but only row 0 is filled, from resource 4101 during screen-change
     * code 0.
     */
    private byte levelData[][] = new byte[5][];
    Sprite buttonGrid[][];
    SpriteSheet spriteSheets[];
    static int gameState;
    Sprite2 effectFrames[];
    SpriteSheet scoreboard;
    Sprite fielders[] = new Sprite[11];
    public static int cutShotIndex = 0;
    public static int opponentTeam = 1;
    public static int battingTeam = 0;
    public static int battingSide = 0;
    public static int bowlerType = 0;
    public static int playerId = 0;
    public static int currentBowler = 0;
    /**
     * noSelection holds the bowler of the last completed over, written by commitBall and
     * startInnings. -2 means none yet, and switchSides puts both values back to their starting
     * numbers.
     */
    public static int excludedIndex = -1;
    public static int noSelection = -2;
    public int homeTeam = 0;
    public int awayTeam = 1;
    /**
     * bowlerStats and bowlerRuns take the home team's rows in loadTeams, and cellFlags and
     * fielderCatches take the away team's rows. Each table has 15 rows, one per squad member.
     */
    public int bowlerStats[][] = new int[15][8];
    public int bowlerRuns[][] = new int[15][12];
    public int cellFlags[][] = new int[15][8];
    public int fielderCatches[][] = new int[15][12];
    /**
     * Java runs field initializers in textual order, so these two lengths must stay above
     * ballStats, bowlerStats2 and gridA to gridC; otherwise those arrays would be sized with 0.
     */
    public int ballStatLength = 22;
    public int altStatColumns = 22;
    /**
     * One row per player. Column 15 equal to 1 is tested for the striker and non-striker when
     * deciding whether to log a ball and which screen follows.
     */
    public int ballStats[][] = new int[15][ballStatLength];
    /**
     * One row per bowler. Column 1 is the PLAYER_INFO index, column 11 picks RUNUP_START or
     * RUNUP_START_ALT, column 12 counts balls in the current over, and column 13 counts completed
     * overs.
     */
    public int bowlerStats2[][] = new int[15][altStatColumns];
    public static byte gameMode = 0;
    public static int gameMode2 = -1;
    public static int lastRound = 2;
    /**
     * startInnings clears as many entries as the current DELIVERY_PATTERNS row holds, so that row
     * must have at most 3 entries.
     */
    public static byte ballData[] = new byte[3];
    public static int targetRow = 0;
    public static int targetCol = 0;
    public static int boundaryCount = 0;
    public static int boundaryCount2 = 0;
    public static int extrasCount = 0;
    public static int dotBalls = 0;
    public static int wideCount = 0;
    public static int currentRange = -1;
    public static int ballX = 0;
    public static int ballY = 0;
    public boolean ballInFlight = false;
    public int batsmanSpin = 0;
    public boolean isNewOver = false;
    public int ballsBowled = 0;
    public boolean ballInAir = false;
    public boolean ballBounced = false;
    /**
     * These four starting values match the ones resetMatchState restores and the ones startInnings
     * writes into actionTable rows 2 and 6.
     */
    public int batsmanX = 124;
    public int batsmanY = 120;
    public int batsmanOffsetX = 190;
    public int bowlerY = 260;
    public int ballRadius = 22;
    public boolean batsmanFacingRight;
    public int counter = 0;
    public int networkStatus = 0;
    public boolean ballCatchable = false;
    public boolean ballAbove = false;
    public int difficultyLevels[] = {70, 60, 42};
    public boolean busy;
    public boolean autoReplay = false;
    public int cellX;
    public boolean hasInnings;
    public boolean inMenu;
    public boolean inReview;
    public boolean inPause;
    public boolean inTimeout;
    public boolean inHelp;
    public boolean inQuit;
    public boolean inExtra;
    public int counter2;
    public static int bowlingMode = 1;
    public static byte hatrickCount = 0;
    public static byte hatrickFrames = 0;
    /**
     * Row is balls-in-over plus one and column is bowlingMode, written in commitBall. With 20
     * rows, the ball count can reach 18 before the index overflows.
     */
    public int ballLog[][] = new int[20][2];
    boolean allTeams;
    public int actionTable[][];
    short rawShotTable[][];
    private byte ballsLeft = 0;
    CricketMIDlet midlet;
    public int gamePhase = 0;
    private int animFrame = 0;
    /**
     * Single-row buffers used by saveBallState: gridA holds the bowler's row, gridB the striker's
     * row and gridC the non-striker's row.
     */
    int gridA[][] = new int[1][altStatColumns];
    int gridB[][] = new int[1][ballStatLength];
    int gridC[][] = new int[1][ballStatLength];
    int savedCount = 0;
    byte savedBallCount = 0;
    int savedAge = 0;
    int savedDelay = 0;
    byte savedBowler = 0;
    byte savedBatsman = 1;
    boolean savedFlag1 = false;
    boolean savedFlag2 = false;
    boolean savedFlag3 = false;
    byte savedBallsLeft = 0;
    int savedPrevBowler = 0;
    int savedCurrentBowler = 0;
    int savedBalls = 0;
    int savedPlayerTable[][] = new int[20][2];
    boolean savedInGame;
    byte savedMode = 0;
    boolean savedFlag4;
    /**
     * Compared with ballsBowled2, which commitBall increments once per finished over, so the
     * innings ends after five overs.
     */
    public static int maxOvers2 = 5;
    /**
     * switchSides stores the first-innings runs in slot 0 and wickets in slot 1.
     */
    public int scores[] = new int[10];
    public boolean extended;
    /**
     * Row indices into ballStats for the two batsmen at the crease.
     */
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketCount = 0;
    public int targetScore = 0;
    public int ballNumber = 0;
    public byte extraFlag = 0;
    public boolean boundaryFlag;
    public byte ballsBowled2 = 0;
    boolean appealPending = false;
    private Random random2;
    int angleBase = 0;
    boolean hitTimed;
    int animFrame2;
    boolean hasEdge;
    boolean isSwinging;
    boolean canBat;
    boolean isLocked;
    boolean hasBonus;
    boolean ballPaused;
    int elapsedTicks = 0;
    boolean fielderFree = true;
    boolean flagUnused = false;
    public int bowlerStage = 0;
    private byte batsmanStage = 0;
    public static boolean soundOn2 = false;
    public static boolean isMuted = false;
    boolean bounced;
    boolean bouncedAgain;
    boolean flagGy;
    boolean flagGz;
    int scoreDelta;
    int anchorX;
    int anchorY = 0;
    public static int stadiumPoints[][];
    public static int teamScoreTotal = 0;
    public static boolean boundaryHit = false;
    int defaultX = 120;
    int defaultY = 136;
    /**
     * Evaluated at construction with the static bowlerType at that moment. resetMatchState and
     * startInnings recompute it.
     */
    int ballScreenX = RUNUP_START[CricketCanvas.bowlerType][0];
    int ballScreenY = RUNUP_START[CricketCanvas.bowlerType][1];
    int aimX = defaultX;
    int aimY = defaultY;
    int ballEndX = defaultX;
    int ballEndY = defaultY;
    int ballDeltaX = 0;
    int ballDeltaY = 0;
    public int batsmanPose2 = 0;
    boolean isEvent = false;
    public byte stage = -1;
    boolean finishedFlag;
    boolean hasHula;
    String facebookProp;
    boolean facebookEnabled;
    String messageText;
    boolean snapdealEnabled;
    int choiceCount;
    int bowlerSpeed;
    boolean hasBounced;
    int ballTimerMax;
    boolean ballLanded;
    boolean ballSpinning;
    public int ballFrame;
    public int phaseTimer;
    private byte ballDelay;
    public int bounceCount;
    public int bounceIndex;
    public int accumulator;
    boolean hasPitchReview;
    boolean bowlerReady;
    int aimOffset;
    int bowlerSkill;
    boolean isInningsOver;
    int batsmanSpeed;
    boolean isRunOutRisk;
    int extraBalls;
    int ballRow;
    int ballCol;
    public boolean ballStrayed;
    public int crowdX;
    public Sprite2 cachedFieldSprites[];
    public Sprite2 cachedBatSprites[];
    public Sprite2 cachedRunSprites[];
    public Sprite2 cachedPitchSprites[];
    String gameId;
    String userId;
    boolean hasMatchNote;

    public void logInfo(String s)
    {
    }

    public void logError(String s)
    {
    }

    /**
     * Dispatches on the screen-change code; every code, including 5 and unknown ones, still
     * reaches super.onScreenChange at the end.
     */
    public void onScreenChange(int i)
    {
        if(i == 0)
        {
            setFrameDelay(70);
            logoImage = ResourceLoader.getImage(1036);
            setOptions(21504);
            // Creates the Random used by randomShort calls elsewhere, so it must exist before
            // initGameData and any later draw.
            random2 = new Random();
            initGameData();
            spriteSheets = new SpriteSheet[43];
            buttonGrid = new Sprite[42][];
            spriteSheets[0] = ResourceLoader.loadSpriteSheet(SPRITE_SHEET_IDS[0]);
            // Sheet 0 gets frames tinted with the home team's palette, so homeTeam must be set
            // before this code runs.
            spriteSheets[0].setFrames(ResourceLoader.loadTintedFrames(FRAME_SET_IDS[0], ResourceLoader.loadBytes(TEAM_PALETTE_IDS[homeTeam][0])));
            levelData[0] = ResourceLoader.loadBytes(4101);
            saveData = new SaveData();
            buttonGrid2 = new Sprite2[43][];
            stadiumPoints = new int[2][6];
            teamScoreTotal = 0;
            // Fixed-point pi, kept as the base for angle calculations.
            angleBase = FixedMath.parse("3.142");
            String gameServerFull = " ";
            if(midlet.getAppProperty("ALL_TEAMS").equals("on"))
                allTeams = false;
            else
                allTeams = true;
            facebookProp = midlet.getAppProperty("facebook");
            messageText = midlet.getAppProperty("snapdeal");
            if(midlet.getAppProperty("HULadd").equals("on"))
                hasHula = true;
            if(facebookProp.toLowerCase().equals("on"))
            {
                facebookEnabled = true;
                gameId = midlet.getAppProperty("fbgameid");
            }
            if(messageText.toLowerCase().equals("on"))
                snapdealEnabled = true;
            // Direction 0 is used here at startup; code 3 calls the same transfer methods with
            // direction 1 to write state out.
            transferMatchNote((byte)0);
            if(facebookEnabled)
                transferRunCount((byte)0);
            if(snapdealEnabled)
                transferTargetScore((byte)0);
            // On first run a user id comes from the device id or, when that read gives nothing,
            // from five randomShort(10, 99) draws joined together. For example, 12, 34, 56, 78 and
            // 90 give "1234567890". hasMatchNote is then set and written, so this branch does not
            // repeat on later starts.
            if(!hasMatchNote)
            {
                try
                {
                    userId = readDeviceId();
                }
                catch(Exception exception) { }
                if(userId == null || userId == "")
                    userId = (new StringBuffer()).append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).toString();
                hasMatchNote = true;
                transferMatchNote((byte)1);
            }
            transferOverRecords(0);
        } else
        if(i == 1)
        {
            controller.stopAll();
            // Code 1 acts only on screen 14. batsmanStage of -1 is the value startInnings sets
            // before a ball starts; with no auto replay and no ball delay pending, play leaves to
            // screen 12 in state 1, otherwise it stays on 14 in state 8.
            if(SCREEN == 14)
                if(batsmanStage == -1 && !autoReplay && ballDelay == 0)
                {
                    SCREEN = 12;
                    selectedItem = 0;
                    setState(1);
                } else
                {
                    SCREEN = 14;
                    setState(8);
                }
        } else
        if(i == 2)
        {
            // Code 2 restarts controller sound slot 0 on screen 3, or on screen 14 when a batting
            // stage is active.
            if(SCREEN == 3)
                controller.play((byte)0);
            if(SCREEN == 14 && batsmanStage != -1)
                controller.play((byte)0);
        } else
        if(i != 5)
            if(i == 3)
            {
                // Code 3 remembers the current screen in cursorIndex before writing out state.
                // Screen 71 skips team info and commitBall, screen 72 also advances the stage, and
                // mode 2 transfers state on every screen except 55 and 27.
                cursorIndex = SCREEN;
                if(facebookEnabled)
                    transferRunCount((byte)1);
                if(snapdealEnabled)
                    transferTargetScore((byte)1);
                if(SCREEN != 71)
                {
                    transferTeamInfo((byte)1);
                    commitBall();
                }
                if(SCREEN == 72)
                    advanceStage();
                if(SCREEN != 55 && SCREEN != 27 && gameMode2 == 2)
                    transferState((byte)1, (byte)3);
            } else
            if(i == 4)
            {
                controller.stopAll();
                // Same decision as code 1, but without the screen-14 check.
                if(batsmanStage == -1 && !autoReplay && ballDelay == 0)
                {
                    SCREEN = 12;
                    selectedItem = 0;
                    setState(1);
                } else
                {
                    SCREEN = 14;
                    setState(8);
                }
            }
        super.onScreenChange(i);
    }

    public void paintOverlay2(Graphics g)
    {
        switch(SCREEN)
        {
        case 4: // '\004'
        case 13: // '\r'
        case 27: // '\033'
        case 36: // '$'
        case 47: // '/'
        case 49: // '1'
        case 56: // '8'
            int i10 = SCREEN;
            break;
        }
    }

    /**
     * Copies rawShotTable into int rows of 16 columns. The old actionTable is dropped and
     * collected first so both tables are not held at their full size together.
     */
    public void copyShotTable()
    {
        actionTable = null;
        System.gc();
        actionTable = new int[rawShotTable.length][16];
        for(int i = 0; i < rawShotTable.length; i++)
        {
            for(int j = 0; j < rawShotTable[i].length; j++)
                actionTable[i][j] = rawShotTable[i][j];

        }

    }

    /**
     * Resource layout is a table count, then for each table a row count, then for each row a
     * length followed by that many shorts. Each table replaces rawShotTable, so after the loop
     * only the last table read remains. A row longer than 16 would overrun its array.
     */
    public void loadShotTable()
    {
        readBuffer = ResourceLoader.loadBytes(1042);
        // readShort advances the shared static cursor, so it is rewound before parsing a freshly
        // loaded buffer.
        BaseCanvas.readPosition = 0;
        short s = readShort();
        for(short s1 = 0; s1 < s; s1++)
        {
            short s2 = readShort();
            rawShotTable = new short[s2][16];
            for(int i = 0; i < s2; i++)
            {
                short s4 = readShort();
                for(int j = 0; j < s4; j++)
                    rawShotTable[i][j] = readShort();

            }

        }

        readBuffer = null;
    }

    /**
     * Needs a read already opened by the caller; the int is read before endRead closes it, then
     * the screen is refreshed.
     */
    public void restoreSession()
    {
        animFrame = readInt();
        endRead();
        updateScreen();
    }

    /**
     * Only the listed gamePhase values trigger work, one load per value, so the caller steps
     * gamePhase through 10, 15, 20, 25, 30, 35 and 36. Value 36 starts batting setup unless SCREEN
     * is 56.
     */
    public void dispatchGamePhase()
    {
        switch(gamePhase)
        {
        case 10: // '\n'
            loadGobData();
            return;

        case 15: // '\017'
            loadPatterns();
            return;

        case 20: // '\024'
            initSpritesGob();
            return;

        case 25: // '\031'
            loadFieldSprites();
            resetBall();
            return;

        case 30: // '\036'
            loadSheetA();
            return;

        case 35: // '#'
            initSpritesA();
            return;

        case 36: // '$'
            if(SCREEN != 56)
                startBattingSetup();
            return;
        }
    }

    /**
     * Allocates four Sprite slots in row 24 but fills only the first three, so slot 3 stays null
     * for callers. releaseBatsmanSprites undoes this.
     */
    public void loadBatsmanSprites()
    {
        animations = ResourceLoader.loadFrames(25603);
        spriteSheets[24] = ResourceLoader.loadSpriteSheet(25601);
        spriteSheets[24].setFrames(animations);
        buttonGrid[24] = new Sprite[4];
        for(int i = 0; i < 3; i++)
        {
            buttonGrid[24][i] = new Sprite();
            buttonGrid[24][i].setSheet(spriteSheets[24]);
        }

    }

    public void releaseBatsmanSprites()
    {
        spriteSheets[24] = null;
        buttonGrid[24] = null;
        animations = null;
        System.gc();
    }

    /**
     * Drops the references for sheets 0, 1 and 7, their sprite rows, the scoreboard, all eleven
     * fielders and the effect frames, calling the collector between groups.
     */
    public void releaseSprites()
    {
        spriteSheets[0] = null;
        spriteSheets[1] = null;
        buttonGrid[0] = null;
        buttonGrid[1] = null;
        buttonGrid2[0] = null;
        buttonGrid2[1] = null;
        System.gc();
        scoreboard = null;
        for(int i = 0; i < 11; i++)
            fielders[i] = null;

        effectFrames = null;
        System.gc();
        spriteSheets[7] = null;
        buttonGrid[7] = null;
        rightButtons = null;
        System.gc();
        System.gc();
        System.gc();
    }

    public void releaseLargeSprites()
    {
        // Slots 27 to 30 inclusive are cleared, with a collection after each slot.
        for(int i = 27; i <= 30; i++)
        {
            spriteSheets[i] = null;
            buttonGrid[i] = null;
            System.gc();
        }

        cachedFieldSprites = null;
        cachedBatSprites = null;
        cachedRunSprites = null;
        cachedPitchSprites = null;
    }

    /**
     * Clears the per-ball flags and counters and puts the batsman and bowler back at their default
     * coordinates. The run-up start is chosen from column 11 of the current bowler, as in
     * startInnings.
     */
    public void resetMatchState()
    {
        phaseTimer = 0;
        soundOn2 = false;
        isInningsOver = false;
        isRunOutRisk = false;
        finishedFlag = false;
        hasPitchReview = false;
        ballInAir = false;
        ballBounced = false;
        busy = false;
        anchorX = 0;
        anchorY = 0;
        targetRow = 0;
        targetCol = 0;
        boundaryCount = 0;
        boundaryCount2 = 0;
        extrasCount = 0;
        dotBalls = 0;
        wideCount = 0;
        isMuted = false;
        fielderFree = true;
        ballInFlight = false;
        batsmanSpeed = 0;
        bowlerSkill = 0;
        bounced = false;
        bouncedAgain = false;
        isInningsOver = false;
        isRunOutRisk = false;
        scoreDelta = 0;
        bounceCount = 0;
        bounceIndex = 0;
        flagGy = false;
        flagGz = false;
        extraBalls = 0;
        aimOffset = 0;
        if(bowlerStats2[currentBowler][11] == 0)
        {
            ballScreenX = RUNUP_START[bowlerType][0];
            ballScreenY = RUNUP_START[bowlerType][1];
        } else
        {
            ballScreenX = RUNUP_START_ALT[bowlerType][0];
            ballScreenY = RUNUP_START_ALT[bowlerType][1];
        }
        aimX = defaultX;
        aimY = defaultY;
        targetRow = 0;
        targetCol = 0;
        boundaryCount = 0;
        boundaryCount2 = 0;
        extrasCount = 0;
        dotBalls = 0;
        wideCount = 0;
        currentRange = -1;
        ballEndX = defaultX;
        ballEndY = defaultY;
        ballDeltaX = 0;
        ballDeltaY = 0;
        gameState = 0;
        ballStrayed = false;
        resetFielders();
        ballPaused = false;
        resetBatsman();
        resetBowler();
        batsmanX = 0;
        batsmanY = 0;
        batsmanOffsetX = 0;
        bowlerY = 0;
        batsmanX = 124;
        batsmanY = 120;
        batsmanOffsetX = 190;
        bowlerY = 260;
        batsmanFacingRight = false;
    }

    // Snapshot of the current ball, restored by restoreBallState.
    public void saveBallState()
    {
        for(int i = 0; i < altStatColumns; i++)
            gridA[0][i] = bowlerStats2[currentBowler][i];

        for(int j = 0; j < ballStatLength; j++)
        {
            gridB[0][j] = ballStats[strikerIndex][j];
            gridC[0][j] = ballStats[nonStrikerIndex][j];
        }

        savedBallCount = ballsBowled2;
        savedCount = targetScore;
        savedFlag1 = canBat;
        savedFlag2 = hasBonus;
        savedFlag3 = isLocked;
        savedAge = crowdX;
        savedDelay = ballNumber;
        savedBallsLeft = ballsLeft;
        savedBowler = strikerIndex;
        savedBatsman = nonStrikerIndex;
        // noSelection is saved here and put back on restore, so undoing a ball also undoes an over
        // handover recorded in commitBall.
        savedPrevBowler = noSelection;
        savedCurrentBowler = currentBowler;
        savedBalls = bowlerStats2[currentBowler][12];
        for(int k = 0; k < savedPlayerTable.length; k++)
        {
            for(int l = 0; l < savedPlayerTable[k].length; l++)
                savedPlayerTable[k][l] = ballLog[k][l];

        }

        savedInGame = hasPitchReview;
        savedMode = hatrickCount;
        savedFlag4 = bowlerReady;
    }

    /**
     * Rows are written back using the current bowler and batsman indices, and those indices are
     * restored only afterwards. This relies on them being the same as when saveBallState ran.
     */
    public void restoreBallState()
    {
        for(int i = 0; i < altStatColumns; i++)
            bowlerStats2[currentBowler][i] = gridA[0][i];

        for(int j = 0; j < ballStatLength; j++)
        {
            ballStats[strikerIndex][j] = gridB[0][j];
            ballStats[nonStrikerIndex][j] = gridC[0][j];
        }

        ballsBowled2 = savedBallCount;
        targetScore = savedCount;
        canBat = savedFlag1;
        hasBonus = savedFlag2;
        isLocked = savedFlag3;
        crowdX = savedAge;
        ballNumber = savedDelay;
        ballsLeft = savedBallsLeft;
        strikerIndex = savedBowler;
        nonStrikerIndex = savedBatsman;
        noSelection = savedPrevBowler;
        currentBowler = savedCurrentBowler;
        isInningsComplete();
        for(int k = 0; k < ballLog.length; k++)
        {
            for(int l = 0; l < ballLog[k].length; l++)
                ballLog[k][l] = savedPlayerTable[k][l];

        }

        hasPitchReview = savedInGame;
        hatrickCount = savedMode;
        bowlerReady = savedFlag4;
    }

    /**
     * Works from the bowler's ball count in column 12. A ball is logged in ballLog when the
     * striker's column 15 is 1 and no replay is running. The ball is recorded only once the bowler
     * object state in actionTable[4][3] has passed 1.
     */
    public void commitBall()
    {
        logError("here in but not save yet");
        logError((new StringBuffer("objects[BOWLER][OBJECT_STATE]")).append(actionTable[4][3]).toString());
        int i = bowlerStats2[currentBowler][12];
        if(ballStats[strikerIndex][15] == 1 && !autoReplay)
        {
            ballLog[i + 1][0] = 1;
            ballLog[i + 1][bowlingMode] = ballsBowled2;
        }
        if(actionTable[4][3] > 1)
        {
            recordBall();
            isInningsComplete();
            // If column 12 reads 6 after recordBall, the over closes. For example, after five
            // balls plus this one, overs column 13 rises by one, columns 12 and 20 return to 0,
            // ballsBowled2 counts the over, this bowler is kept in noSelection, and nextBowler
            // runs. The new bowler's column 3 is then seeded from bowlerRuns.
            if(bowlerStats2[currentBowler][12] == 6)
            {
                bowlerStats2[currentBowler][13]++;
                logError((new StringBuffer("saveUpdatesBeforeRmsWrite()")).append(bowlerStats2[currentBowler][13]).toString());
                bowlerStats2[currentBowler][12] = 0;
                bowlerStats2[currentBowler][20] = 0;
                ballsBowled2++;
                noSelection = currentBowler;
                if(gameMode == 0)
                    chooseBallDelivery();
                nextBowler();
                isInningsComplete();
                bowlerStats2[currentBowler][3] = bowlerRuns[currentBowler][3];
            }
        }
    }

    /**
     * Resets every per-ball field before a delivery, restores the sprite and actionTable
     * positions, chooses the bowler's animation, and then picks the next screen from the batsmen's
     * flags and the over count.
     */
    public void startInnings()
    {
        ballSpinning = false;
        ballLanded = false;
        flagUnused = false;
        hatrickCount = 0;
        hatrickFrames = 0;
        appealPending = false;
        ballTimerMax = 320;
        animFrame2 = 0;
        hasEdge = false;
        // In the second innings choiceCount draws from randomShort(0, 4); in the first it draws
        // from randomShort(0, 2).
        if(extended)
            choiceCount = randomShort(0, 4);
        else
            choiceCount = randomShort(0, 2);
        controller.stopAll();
        ballFrame = 0;
        ballInAir = false;
        batsmanSpin = 0;
        ballAbove = false;
        boundaryFlag = false;
        isSwinging = false;
        hitTimed = false;
        autoReplay = false;
        ballsBowled = 0;
        extraFlag = 0;
        fielderFree = true;
        isMuted = false;
        if(!ballInFlight)
            cellX = 0;
        ballInFlight = false;
        batsmanSpeed = 0;
        bowlerSkill = 0;
        bounced = false;
        bouncedAgain = false;
        isInningsOver = false;
        isRunOutRisk = false;
        scoreDelta = 0;
        bounceCount = 0;
        bounceIndex = 0;
        flagGy = false;
        flagGz = false;
        extraBalls = 0;
        aimOffset = 0;
        aimX = defaultX;
        aimY = defaultY;
        targetRow = 0;
        targetCol = 0;
        boundaryCount = 0;
        boundaryCount2 = 0;
        extrasCount = 0;
        dotBalls = 0;
        wideCount = 0;
        currentRange = -1;
        ballEndX = defaultX;
        ballEndY = defaultY;
        ballDeltaX = 0;
        ballDeltaY = 0;
        gameState = 0;
        actionTable[3][3] = 0;
        setBowlerXY();
        if(bowlerStats2[currentBowler][11] == 0)
        {
            ballScreenX = RUNUP_START[bowlerType][0];
            ballScreenY = RUNUP_START[bowlerType][1];
        } else
        {
            ballScreenX = RUNUP_START_ALT[bowlerType][0];
            ballScreenY = RUNUP_START_ALT[bowlerType][1];
        }
        // Row 4 column 3 is the bowler object state that commitBall tests against 1, so it must
        // return to 0 here. Rows 2 and 6 take the same start positions copied into batsmanX and
        // bowlerY further down.
        actionTable[4][3] = 0;
        actionTable[2][3] = 0;
        actionTable[6][3] = 0;
        actionTable[2][1] = 124;
        actionTable[2][2] = 120;
        actionTable[6][1] = 190;
        actionTable[6][2] = 260;
        buttonGrid[0][0].setAnimation(gameState);
        buttonGrid[0][1].setAnimation(29);
        playerId = bowlerStats2[currentBowler][1];
        bowlerType = PLAYER_INFO[playerId][5];
        // Column 2 equal to 2 with column 11 at 0, or column 2 not 2 with column 11 at 1, gives
        // animation 0 for bowlerType 2 and 1 otherwise; every other case gives 33 or 34. For
        // example, bowlerType 2 with column 2 at 3 and column 11 at 0 gives 33.
        if(bowlerStats2[currentBowler][2] == 2)
        {
            if(bowlerStats2[currentBowler][11] == 0)
            {
                if(bowlerType == 2)
                    buttonGrid[1][0].setAnimation(0);
                else
                    buttonGrid[1][0].setAnimation(1);
            } else
            if(bowlerType == 2)
                buttonGrid[1][0].setAnimation(33);
            else
                buttonGrid[1][0].setAnimation(34);
        } else
        if(bowlerStats2[currentBowler][11] == 1)
        {
            if(bowlerType == 2)
                buttonGrid[1][0].setAnimation(0);
            else
                buttonGrid[1][0].setAnimation(1);
        } else
        if(bowlerType == 2)
            buttonGrid[1][0].setAnimation(33);
        else
            buttonGrid[1][0].setAnimation(34);
        actionTable[1][3] = 0;
        setSpriteFrameAlt(3, 0, 0);
        batsmanPose2 = 0;
        bowlerStage = 0;
        hasBounced = false;
        ballStrayed = false;
        resetFielders();
        ballPaused = false;
        // -1 marks no batting stage in progress, which onScreenChange codes 1, 2 and 4 test.
        batsmanStage = -1;
        resetBall();
        ballX = 0;
        ballY = 0;
        resetBatsman();
        resetBowler();
        anchorX = 0;
        anchorY = 0;
        computeView();
        elapsedTicks = 0;
        accumulator = 0;
        boundaryHit = false;
        batsmanX = 0;
        batsmanY = 0;
        batsmanX = actionTable[2][1];
        batsmanY = actionTable[2][2];
        batsmanOffsetX = actionTable[6][1];
        bowlerY = actionTable[6][2];
        ballRadius = 22;
        batsmanFacingRight = false;
        actionTable[0][3] = 0;
        counter = TIMER_VALUES[0];
        setSpriteFrameAndClear(7, 0, 0);
        networkStatus = 0;
        resetMarkers();
        resetSubState();
        ballCatchable = false;
        isNewOver = false;
        for(int i = 0; i < DELIVERY_PATTERNS[ballRow * 7 + ballCol].length; i++)
            ballData[i] = 0;

        // Column 2 equal to 3 draws the bowler mirrored.
        if(bowlerStats2[currentBowler][2] == 3)
            buttonGrid[1][0].setTransform(2);
        else
            buttonGrid[1][0].setTransform(0);
        isInningsComplete();
        logError((new StringBuffer("tempPrevBowler ====")).append(noSelection).append("===currentBowler === ").append(currentBowler).append("==== prevBowler ====").append(excludedIndex).toString());
        // With neither batsman flagged in column 15, or the over at six balls, and with fewer than
        // ten wickets and the innings still open, one of three things follows. Both flagged, or
        // the over unfinished with a bowler other than noSelection, goes to screen 14. A one-sided
        // flag with the over done changes bowler and goes to screen 25. The remaining case changes
        // bowler and goes to screen 26, or to 25 once ballsBowled2 reaches maxOvers2. If this
        // condition fails, only SCREEN 25 is set.
        if((ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || bowlerStats2[currentBowler][12] == 6) && wicketCount != 10 && !isInningsComplete())
        {
            if(ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || bowlerStats2[currentBowler][12] != 6 && noSelection != currentBowler)
            {
                if(ballStats[strikerIndex][15] == 1 && ballStats[nonStrikerIndex][15] == 1 || bowlerStats2[currentBowler][12] != 6 && noSelection != currentBowler)
                {
                    SCREEN = 14;
                    changeScreen(112);
                } else
                {
                    if(gameMode == 0)
                        chooseBallDelivery();
                    logError("in this after save");
                    logError((new StringBuffer("no of balls")).append(bowlerStats2[currentBowler][12]).append("tempPrevBowler").append(noSelection).append("currentBowler").append(currentBowler).toString());
                    nextBowler();
                    isInningsComplete();
                    if(ballsBowled2 != maxOvers2 && !isInningsComplete())
                        SCREEN = 26;
                    else
                        SCREEN = 25;
                    logError("  INIT HAWK->EYE 1 ");
                    changeScreen(112);
                }
            } else
            {
                if(gameMode == 0)
                    chooseBallDelivery();
                nextBowler();
                isInningsComplete();
                SCREEN = 25;
                logError("  INIT HAWK->EYE  ");
                changeScreen(112);
            }
        } else
        {
            logError("  INIT HAWK->EYE2  ");
            SCREEN = 25;
        }
        // In event mode 2 the stage overrides the screen chosen above: 16 gives 68, 18 gives 67,
        // and 17 or anything else gives 37.
        if(isEvent)
            switch(gameMode2)
            {
            case 2: // '\002'
                if(stage == 16)
                {
                    SCREEN = 68;
                    return;
                }
                if(stage == 17)
                {
                    SCREEN = 37;
                    return;
                }
                if(stage == 18)
                {
                    SCREEN = 67;
                    return;
                } else
                {
                    SCREEN = 37;
                    break;
                }
            }
    }

    /**
     * Resets the innings, clears the batting team and side indices, fills ballStats from the squad
     * chosen by gameMode, and sets the order. playerId and bowlerType are read afterwards, so they
     * follow whatever currentBowler holds at that point.
     */
    public void startBattingSetup()
    {
        resetInnings();
        battingTeam = 0;
        battingSide = 0;
        logInfo((new StringBuffer(" BATTING_TEAM    ")).append(0).toString());
        logInfo((new StringBuffer(" BATSMAN_PLAYING ")).append(0).toString());
        logInfo((new StringBuffer(" BATSMEN_SKILL   ")).append(0).toString());
        loadPlayingXI();
        setupBattingOrder();
        excludedIndex = -1;
        playerId = bowlerStats2[currentBowler][1];
        bowlerType = PLAYER_INFO[playerId][5];
        logInfo((new StringBuffer(" PLAYING_AS ")).append(gameMode).toString());
    }

    /**
     * Starts the second innings. gameMode flips between 0 and 1, which makes loadPlayingXI take
     * the other squad. The first-innings total and wickets are kept; for example, 142 for 7 stores
     * 142 and 7. extended is set, which switches on the end checks in isInningsComplete. SCREEN is
     * set to 47 before batting setup runs.
     */
    public void switchSides()
    {
        saveData.recordIndex = 0;
        if(gameMode == 0)
            gameMode = 1;
        else
            gameMode = 0;
        scores[0] = targetScore;
        scores[1] = wicketCount;
        excludedIndex = -1;
        noSelection = -2;
        extended = true;
        SCREEN = 47;
        startBattingSetup();
        bowlerSpeed = 220;
        ballLanded = true;
        hasInnings = false;
        inMenu = false;
        inReview = false;
        inPause = false;
        inTimeout = false;
        inHelp = false;
        inQuit = false;
        inExtra = false;
        counter2 = 0;
        logError((new StringBuffer("prevBowler")).append(excludedIndex).toString());
    }

    // Second innings only: target passed, ten wickets down or overs used up.
    public boolean isInningsComplete()
    {
        // With scores[0] at 142, the second innings ends once targetScore reaches 143. In the
        // first innings extended is false, so this returns false whatever the score.
        if(extended && (scores[0] < targetScore || wicketCount == 10 || ballsBowled2 == maxOvers2))
            return true;
        else
            return false;
    }

    /**
     * Copies 15 rows per team, starting at row team*15 of each data table. For example, homeTeam 2
     * reads rows 30 to 44. Each copy takes its column count from the unoffset row i of the table.
     * The do-while loops with a break at 15 run like plain for loops.
     */
    public void loadTeams()
    {
        homeTeam = cutShotIndex;
        awayTeam = opponentTeam;
        logInfo((new StringBuffer(" myTeamSelected    ")).append(homeTeam).append("    opponentTeamSelected    ").append(awayTeam).toString());
        int i10 = 0;
        do
        {
            if(i10 >= 15)
                break;
            for(int i13 = 0; i13 < TEAM_PLAYER_DATA[i10].length; i13++)
                bowlerStats[i10][i13] = TEAM_PLAYER_DATA[homeTeam * 15 + i10][i13];

            i10++;
        } while(true);
        int i11 = 0;
        do
        {
            if(i11 >= 15)
                break;
            for(int i14 = 0; i14 < TEAM_BOWLER_DATA[i11].length; i14++)
            {
                logInfo((new StringBuffer("i====")).append(i11).toString());
                logInfo((new StringBuffer("j====")).append(i14).toString());
                bowlerRuns[i11][i14] = TEAM_BOWLER_DATA[homeTeam * 15 + i11][i14];
            }

            i11++;
        } while(true);
        int i12 = 0;
        do
        {
            if(i12 >= 15)
                break;
            for(int i15 = 0; i15 < TEAM_PLAYER_DATA[i12].length; i15++)
                cellFlags[i12][i15] = TEAM_PLAYER_DATA[awayTeam * 15 + i12][i15];

            i12++;
        } while(true);
        int i13 = 0;
        do
        {
            if(i13 >= 15)
                break;
            for(int i16 = 0; i16 < TEAM_BOWLER_DATA[i13].length; i16++)
                fielderCatches[i13][i16] = TEAM_BOWLER_DATA[awayTeam * 15 + i13][i16];

            i13++;
        } while(true);
    }

    /**
     * Copies the first eleven rows of the home squad when gameMode is 0, or of the away squad
     * otherwise, into ballStats. Each player is then initialised from column 1 of its row.
     */
    public void loadPlayingXI()
    {
        if(gameMode == 0)
        {
            for(int i = 0; i < 11; i++)
            {
                for(int k = 0; k < TEAM_PLAYER_DATA[i].length; k++)
                    ballStats[i][k] = bowlerStats[i][k];

                initPlayer(i, ballStats[i][1]);
            }

        } else
        {
            for(int j = 0; j < 11; j++)
            {
                for(int l = 0; l < TEAM_PLAYER_DATA[j].length; l++)
                    ballStats[j][l] = cellFlags[j][l];

                initPlayer(j, ballStats[j][1]);
            }

        }
    }
}
