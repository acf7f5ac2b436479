import java.util.Random;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {
    public GameController controller;
    private static MatchState hawkEye;
    public static int SCREEN = 0;
    public static Image bgImage;
    public static Image batImage;
    public static Image backgroundImage;
    public static int cameraX;
    public static int cameraY;
    public static int cameraZ;
    public static boolean soundOn;
    public static boolean ballInFlight;
    public static int activeSlot = 0;
    public Image background;
    public Sprite[][] spriteGrid2;
    private Sprite[] bowlerLegFrames;
    private Sprite[] ballSprites2;
    private Sprite[] fieldSprites;
    private Sprite[] actionButtons;
    private byte[][] animFrames = new byte[5][];
    Sprite2[][] spriteGrid;
    Sprite3[] sprites;
    static int shotType;
    Sprite[] batsmanSlots;
    Sprite3 ball;
    Sprite2[] fielders = new Sprite2[11];
    public static int teamIndex = 0;
    public static int opponentIndex = 1;
    public static int modeBat1 = 0;
    public static int modeBat2 = 0;
    public static int bowlerType = 0;
    public static int ballType = 0;
    public static int bowlerIndex2 = 0;
    public static int ACTION_NONE = -1;
    /**
     * Holds the index of the bowler who finished the last over (see checkBallInOver), not just an
     * error marker. -2 means no over has finished yet, and switchInnings resets it to -2.
     */
    public static int invalidIndex = -2;
    
    public int battingSide = 0;
    public int bowlingSide = 1;

    public int[][] duckStats = new int[15][8];
    public int[][] overStats = new int[15][12];
    /**
     * Despite its name, this is the column count of every ballStats row, and of lineBufferB and
     * lineBufferC. Column 15 is tested as a flag and columns 0 to 21 are usable.
     */
    public int ballsPerOver = 22;
    public int altGridWidth = 22;
    public int[][] ballStats = new int[15][ballsPerOver];
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int difficultyLevel = -1;
    public static byte[] ballData = new byte[3];
    public static int ballIndex = 0;
    public static int targetCol = 0;
    public static int ballState = 0;
    public static int noBallCount = 0;
    public static int ballsBowled = 0;
    public static int byeCount = 0;
    public static int bowlState = 0;
    public static int currentRange = -1;
    public static int ballHitX = 0;
    public static int ballHitY = 0;
    public boolean ballHit = false;
    public int ballTimer = 0;
    public boolean autoPlayEnabled = false;
    public boolean caught = false;
    public int batsmanRuns = 0;
    public boolean ballBounced = false;
    public boolean ballBounced2 = false;
    public int batX = 164;
    public int batY = 81;
    public int ballEndX = 230;
    public int ballEndY = 165;
    public int ballHeight = 22;
    public boolean autoReplayFlag;
    public int aimOffset = 0;
    public int deflection = 0;
    public boolean ballMissed = false;
    public boolean ballCaught = false;
    public boolean ballHeld;
    public boolean autoReplay = false;
    public boolean ballLive = true;
    public int pendingX;
    public boolean ballDelivered2;
    public boolean bowled2;
    public boolean caught2;
    public boolean centuryMilestoneDone1;
    public boolean lbwOut;
    public boolean drsUsed;
    public boolean hitWicket;
    public boolean handled;
    public int messageTimer;
    public static int ballSlot = 1;
    public static byte batterSide = 0;
    public static byte fielderSide = 0;
    public int[][] ballLog = new int[20][2];
    boolean busy;
    boolean finished;
    public int[][] fieldPositions;
    short[][] shadowMap;
    private byte duckIndex = 0;
    CricketMIDlet midlet;
    public int score = 0;

    public int ballsLeft = 0;
    private int frameTick = 0;
    /**
     * These buffers take their widths from altGridWidth and ballsPerOver, so those fields must
     * stay declared above this point; instance initializers run in textual order, and a later
     * declaration would still read 0 here.
     */
    int[][] lineBufferA = new int[1][altGridWidth];
    int[][] lineBufferB = new int[1][ballsPerOver];
    int[][] lineBufferC = new int[1][ballsPerOver];
    int ballCounter = 0;

    byte batsmanHand = 0;
    int bowlerAngle = 0;
    byte inputMode= 0;
    byte inputStep = 1;
    boolean isTouchMode = false;
    boolean isKeyMode = false;
    boolean isStarted = false;
    boolean isPrepared = false;
    byte nextState = 0;
    int overTimer = 0;
    int matchTimer = 0;
    int idleTimer = 0;
    int[][] highScores = new int[20][2];
    boolean hasBall;
    byte lastInput = 0;
    boolean isCaught;
    public static int oversPerInnings = 5;
    public int[] scores = new int[10];
    public boolean hasBonus;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketsLost = 0;
    public int ballsFaced = 0;
    public int chaseRuns = 0;
    public byte overCount = 0;
    public boolean ballOut;
    public byte ballsBowled2 = 0;
    boolean bowlerAppeal = false;
    private Random random2;
    int dampingFactor = 0;
    boolean hitTimerOn;
    int hitY ;
    boolean cutsceneDone ;
    boolean batterCaught ;
    boolean ballDead;
    boolean confirmPending;
    boolean ballInPlay;
    boolean isBowled;
    int ballCountInOver = 0;
    boolean awaitingShot = true;
    boolean isCaught2 = false;
    public int appealCount = 0; 
    private byte pendingAction = -1;
    public static boolean isDebug = false; 
	public static boolean exitFlag = false; 
	boolean fielderMoved;
    boolean catchFlag;
    boolean isFading;
    boolean isBlinking;
    int boundaryIndex;
    int cameraX3;	
	int cameraY3 = 0;
		public static int[][] rankTable;
		public static int tableRows = 0;
		public static boolean ballOverBoundary = false;
	
	
    int homeX = 160;
    int ballY = 96;
    /**
     * This reads the static bowlerType at construction, so the start point follows whatever bowler
     * type was set beforehand.
     */
    int ballX2 = bowlerStartPos[CricketScreen.bowlerType][0];
    int ballY2 = bowlerStartPos[CricketScreen.bowlerType][1];
    int startX = homeX;
    int startY = ballY;
        int ballSavedX = homeX;
        int ballSavedY = ballY;
        int cursorDX = 0;
        int bounceCount2 = 0;
        public int bowlerTimer  = 0;
        boolean dialogOpen = false;
        boolean ballPending;
        String facebookFlag;
        boolean facebookEnabled;
        String messageText;
        boolean hasReplayB;
        int elapsedTicks2;
        int ballTimeout;
        boolean isLastRound;
        int frameLimit ;
            boolean ballDropped;
            boolean ballInAir3;
            public int deliveryResultA; 
            public int deliveryResultB;
            private byte animStage;
   public int ballFrameIdx;
            public int ballYIdx;
     public int gridRowD;
            boolean autoPlay;
	        boolean extrasCleared;
	        int bounceHeight;
	        int ballOver;
	        boolean bowlerArmUp;
	        int ballSpeedSet;
	        boolean bowlerReady;
	        int dotCount2;
	        int fadeStep;
	        int colIndex;
            public boolean fullscreen;
            public Sprite[] bannerSprites;
            public Sprite[] boardSpriteSet;
                        public Sprite[] fontSprites;
 public Sprite[] fieldPositions3;
    String gameId;
    String userId;
    boolean hasRecord;
		

    public void onStatus(String text) {}

    public void onMessage(String text) {}

    /**
     * Action 0 loads resources and the profile, 1 and 2 manage sound on leaving or returning, 3
     * writes points, settings and match state, and 4 swaps screens by display width. Action 5 does
     * nothing here, but every action still reaches the superclass.
     */
    public void handleScreenAction(int action) {
        if (action == 0) {
            setFrameDelay(90);
            bgImage = ResourceLoader.getImage(1033);
            background = ResourceLoader.getImage(9231);
            initResourceBank(21504);
            random2 = new Random();
            initEventQueue();
            sprites = new Sprite3[44];
            spriteGrid = new Sprite2[44][];
            animFrames[0]= ResourceLoader.loadBytes(4101);
		hawkEye = new MatchState();
            spriteGrid2 = new Sprite[44][];
            rankTable= new int[2][6];
            tableRows = 0;
            dampingFactor = FixedMath.parse("3.142");
            String blank = " ";
            try {
                // getAppProperty returns null for an absent property. The equals call would then
                // throw, and the outer catch would skip every step up to it, including the device
                // id set-up; loadStage still runs. Unlike the checks below, this comparison is
                // case-sensitive.
                if (midlet.getAppProperty("ALL_TEAMS").equals("on")) {
                    busy = false;
                } else {
                	busy = true;
                }
                facebookFlag = midlet.getAppProperty("facebook");
                messageText = midlet.getAppProperty("snapdeal");
                if (facebookFlag.toLowerCase().equals("on")) {
                    facebookEnabled = true;
                    gameId = midlet.getAppProperty("fbgameid");
                }
                if (messageText.toLowerCase().equals("on")) {
                    hasReplayB = true;
                }
                // hasRecord is tested below after this call, so the profile transfer with argument
                // 0 has to come first for a stored record to be seen.
                transferProfile((byte) 0);
                if (facebookEnabled) {
                    transferFbPoints((byte) 0);
                }
                if (hasReplayB) {
                    transferSnapDealPoints((byte) 0);
                }
                System.out.println(new StringBuffer(" imeiGenerated : ").append(hasRecord).toString());
                System.out.println(new StringBuffer(" IMEI : ").append(userId).toString());
                if (hasRecord == false) {
                    try {
                        userId = BaseCanvas.readImei();
                    } catch (Exception e) {  }
                    // no device id available: build one from random digit pairs
                    if (userId == null || userId.length() == 0) {
                        // Each value in the 10 to 99 range adds two digits, so the id always has
                        // ten digits. For example, 12, 45, 10, 99 and 37 give "1245109937".
                        userId = new StringBuffer().append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).append(randomShort(10, 99)).toString();
                    }
                    // The flag is set before the write with argument 1, so the saved profile
                    // carries it and the id is not rebuilt on the next start.
                    hasRecord= true;
                    transferProfile((byte) 1);
                    System.out.println(new StringBuffer(" IMEI : ").append(userId).toString());
                }
            } catch (Exception e) { }
            loadStage(0);
            batImage = ResourceLoader.getImage(1031);
            backgroundImage = ResourceLoader.getImage(1032);
        } else if (action == 1) {
            // Screen 3, or screen 14 with an action pending, keeps the other sounds and only stops
            // channel 0. Every other screen stops all sounds.
            if (SCREEN != 3 && (pendingAction == -1 || SCREEN != 14)) {
                controller.stopSounds();
            } else if (soundOn) {
                controller.soundPlayer.stop(0);
                controller.soundPlayer.release(0);
            }
            // Screen 14 falls back to 12 only when no action is pending, no replay is running and
            // animStage is 0.
            if (SCREEN == 14) {
                if (pendingAction == -1 && !autoReplay && animStage== 0) {
                    SCREEN = 12;
                    activeSlot = 0;
                    setSoftKeys(1);
                } else {
                    SCREEN = 14;
                    setSoftKeys(8);
                }
            }
        } else if (action == 2) {
            if (SCREEN == 3 || pendingAction != -1 && SCREEN == 14) {
                if (soundOn) {
                    controller.soundPlayer.stop(0);
                    controller.soundPlayer.release(0);
                }
                controller.soundPlayer.play(0, 13324, -1, 0);
                controller.setSoundState((byte) 0);
            }
        } else if (action != 5) {
            if (action == 3) {
                if (facebookEnabled) {
                    transferFbPoints((byte) 1);
                }
                if (hasReplayB) {
                    transferSnapDealPoints((byte) 1);
                }
                transferSettings((byte) 1);
                checkBallInOver();
                // Match state is written only at difficultyLevel 2, and never while on screens 55
                // or 27.
                if (SCREEN != 55 && SCREEN != 27 && difficultyLevel == 2) {
                    transferMatchState((byte) 1, (byte) 3);
                }
            } else if (action == 4) {
                // On any width other than 320, the current SCREEN is stashed in score, which acts
                // as the saved screen id here, and screen 15 is shown. At width 320 the stashed id
                // is put back. The byte cast keeps ids up to 127 intact.
                if ( getScreenWidth() != 320) {
                    if (SCREEN != 15) {
                        score = (byte) SCREEN;
                        controller.stopSounds();
                        SCREEN = 15;
                    }
                } else if ( getScreenWidth() == 320) {
                    // Screen 14 is restored with the same rule as action 1: back to 12 only when
                    // nothing is pending, replaying or animating.
                    if (score == 14) {
                        if (pendingAction == -1 && !autoReplay && animStage== 0) {
                            SCREEN = 12;
                            activeSlot = 0;
                            setSoftKeys(1);
                        } else {
                            SCREEN = 14;
                            setSoftKeys(8);
                        }
                    } else {
                        SCREEN = score;
                    }
                    activeSlot = 0;
                }
            }
        }
        super.handleScreenAction(action);
    }

    /**
     * Widens shadowMap into ints with 16 columns per row, matching the row width that
     * loadTeamRoster allocates. The old array is released and collected first so both are not held
     * at once.
     */
    public void copyPlayerStats() {
    	
    	fieldPositions = null;
    	System.gc();
        fieldPositions = new int[shadowMap.length][16];
        for (int index = 0; index < shadowMap.length; index++) {
            for (int col1 = 0; col1 < shadowMap[index].length; col1++) {
                fieldPositions[index][col1] = (int) shadowMap[index][col1];
            }
        }
    }

    /**
     * Reads the roster table from its resource. shadowMap is reallocated for each group, so only
     * the last group is kept. A count of 0 leaves shadowMap as it was. A row longer than 16 values
     * throws ArrayIndexOutOfBoundsException.
     */
    public void loadTeamRoster() {
        // table resource: group count, then per group its rows, each prefixed by its length
        BaseCanvas.dataBuffer = ResourceLoader.loadBytes(1038);
        BaseCanvas.dataOffset = 0;
        short count = BaseCanvas.readShort();
        for (short group = 0; group < count; group++) {
            short rows = BaseCanvas.readShort();
            shadowMap = new short[rows][16];
            for (int index = 0; index < rows; index++) {
                short cols = BaseCanvas.readShort();
                for (int col1 = 0; col1 < cols; col1++) {
                    shadowMap[index][col1] = BaseCanvas.readShort();
                }
            }
        }
        // Dropping the shared buffer lets the resource bytes be collected; later readers must
        // reload it.
        BaseCanvas.dataBuffer = null;
    }

    public void onResume() {
        frameTick = getTick();
        resumeLoop();
        handleKeyInput();
    }

    /**
     * Staged loading keyed by ballsLeft; values between the listed steps load nothing. Step 36
     * starts the match on every screen except 56.
     */
    public void runScreenState() {
       
    	switch (ballsLeft) {

            case 10:
            	loadGobTables();
                return;
            case 15:
                loadStadiumSheets();   
                return;
                
                
            case 20:
                initStadiumActors();          
                return;
            case 25:
                loadGroundSprites();
                setupFielders();
                return;
            case 30:
                loadShadowSprites();
                return;
            case 35:
               initSpriteSet8();
                return;
            case 36:
            	if(SCREEN != 56){
            	 startMatch();  
            	}
                
                return;
            case 40:
                loadScoreboardSheet();
                return;
            case 45:
                initScoreboardActor();
                break;
            default:
                break;
        }
    }

    public void loadBatsmanSprites() {
        fieldSprites = ResourceLoader.loadSprites(11271);
        sprites[27] = ResourceLoader.loadSpriteSheet(11267);
        sprites[27].setFrames(fieldSprites);
        spriteGrid[27] = new Sprite2[4];
        for (int index = 0; index < 3; index++) {
            spriteGrid[27][index] = new Sprite2();
            spriteGrid[27][index].setSheet(sprites[27]);
        }
    }

    public void unloadBatsmanSprites() {
        sprites[27] = null;
        spriteGrid[27] = null;
        fieldSprites = null;
        System.gc();
    }

    /**
     * References are dropped in groups with a collection after each, so memory is reclaimed before
     * the next group is released.
     */
    public void unloadGameImages() {
        sprites[0] = null;
        sprites[1] = null;
        spriteGrid[0] = null;
        spriteGrid[1] = null;
        spriteGrid2[0] = null;
        spriteGrid2[1] = null;
        System.gc();
        ball = null;
        for (int index = 0; index < 11; index++) {
            fielders[index] = null;
        }
        batsmanSlots = null;
        System.gc();
        sprites[8] = null;
        spriteGrid[8] = null;
        bowlerLegFrames = null;
        System.gc();
        sprites[26] = null;
        spriteGrid[26] = null;
        ballSprites2 = null;
        System.gc();
        System.gc();
    }

    public void unloadFielderSprites() {
        for (int index = 30; index <= 33; index++) {
            sprites[index] = null;
            spriteGrid[index] = null;
            System.gc();
        }
        bannerSprites = null;
        boardSpriteSet = null;
        fontSprites = null;
        fieldPositions3 = null;
    }

    /**
     * Resets delivery and ball state for a fresh match. The bowler's start point depends on column
     * 11 of the bowler's row: 0 uses bowlerStartPos and any other value uses bowlerStartPosAlt.
     */
    public void resetMatchState() {
        deliveryResultB = 0;
        ballDelivered2 = false;
        caught2 = false;
        lbwOut = false;
        hitWicket = false;
        messageTimer = 0;
        isDebug = false;
        bowlerArmUp = false;
        bowlerReady = false;
        ballPending = false;
        autoPlay = false;
        ballBounced = false;
        ballBounced2 = false;
        ballHeld = false;
        cameraX3= 0;
        cameraY3= 0;
        ballIndex= 0;
        targetCol = 0;
        ballState = 0;
        noBallCount = 0;
        ballsBowled = 0;
        byeCount = 0;
        bowlState = 0;
        exitFlag = false;
        awaitingShot = true;
        ballHit = false;
        ballSpeedSet = 0;
        ballOver = 0;
        fielderMoved = false;
        catchFlag = false;
        bowlerArmUp = false;
        bowlerReady = false;
        boundaryIndex= 0;
        ballFrameIdx= 0;
        ballYIdx= 0;
        isFading = false;
        isBlinking = false;
        dotCount2 = 0;
        bounceHeight = 0;
        if (altFieldGrid[bowlerIndex2][11] == 0) {
            ballX2 = bowlerStartPos[bowlerType][0];
            ballY2 = bowlerStartPos[bowlerType][1];
        } else {
            ballX2 = bowlerStartPosAlt[bowlerType][0];
            ballY2 = bowlerStartPosAlt[bowlerType][1];
        }
        startX = homeX;
        startY = ballY;
        ballIndex= 0;
        targetCol = 0;
        ballState = 0;
        noBallCount = 0;
        ballsBowled = 0;
        byeCount = 0;
        bowlState = 0;
        currentRange = -1;
        ballSavedX = homeX;
        ballSavedY = ballY;
        cursorDX = 0;
        bounceCount2 = 0;
        shotType = 0;
        fullscreen = false;
        initPlayers();
        isBowled = false;
        resetScoreEvents();
        loadBowlerTables();
        batX = 0;
        batY = 0;
        ballEndX = 0;
        ballEndY = 0;
        // These coordinates match the field initializers and fieldPositions rows 2 and 6 in
        // startInnings.
        batX = 164;
        batY = 81;
        ballEndX = 230;
        ballEndY = 165;
        autoReplayFlag = false;
    }

    /**
     * Snapshots the bowler's row, both batters' rows and the per-ball flags so that
     * restoreBallState can undo a delivery.
     */
    public void saveBallState() {
        for (int index = 0; index < altGridWidth; index++) {
            lineBufferA[0][index] = altFieldGrid[bowlerIndex2][index];
        }
        for (int index = 0; index < ballsPerOver; index++) {
            lineBufferB[0][index] = ballStats[strikerIndex][index];
            lineBufferC[0][index] = ballStats[nonStrikerIndex][index];
        }
        batsmanHand = ballsBowled2;
        ballCounter = ballsFaced;
        isTouchMode = ballDead;
        isKeyMode = ballInPlay;
        isStarted = confirmPending;
        isPrepared = ballLive;
        bowlerAngle = chaseRuns;
        nextState = duckIndex;
        System.out.println(new StringBuffer("tempFieldId").append(nextState).toString());
        inputMode= strikerIndex;
        inputStep = nonStrikerIndex;
        // invalidIndex is static, so it is saved here to survive the restore, along with the other
        // per-instance fields.
        overTimer = invalidIndex;
        matchTimer= bowlerIndex2;
        idleTimer = altFieldGrid[bowlerIndex2][12];
        for (int index = 0; index < highScores.length; index++) {
            for (int col1 = 0; col1 < highScores[index].length; col1++) {
                highScores[index][col1] = ballLog[index][col1];
            }
        }
        hasBall = autoPlay;
        lastInput = batterSide;
        isCaught = extrasCleared;

    }

    public void restoreBallState() {
        for (int index = 0; index < altGridWidth; index++) {
            altFieldGrid[bowlerIndex2][index] = lineBufferA[0][index];
        }
        // The indices are restored before the row copy below because the snapshot rows are written
        // back to whichever batters strikerIndex and nonStrikerIndex name at that moment.
        strikerIndex = inputMode;
        nonStrikerIndex = inputStep;
        for (int index = 0; index < ballsPerOver; index++) {
            ballStats[strikerIndex][index] = lineBufferB[0][index];
            ballStats[nonStrikerIndex][index] = lineBufferC[0][index];
        }
        ballsBowled2 = batsmanHand;
        ballsFaced = ballCounter;
        ballDead = isTouchMode;
        ballInPlay = isKeyMode;
        confirmPending = isStarted;
        ballLive = isPrepared;
        chaseRuns = bowlerAngle;
        duckIndex = nextState;
        System.out.println(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());
        invalidIndex = overTimer;
        bowlerIndex2= matchTimer;
        isInningsOver();
        for (int index = 0; index < ballLog.length; index++) {
            for (int col1 = 0; col1 < ballLog[index].length; col1++) {
                ballLog[index][col1] = highScores[index][col1];
            }
        }
        autoPlay = hasBall;
        batterSide = lastInput;
        extrasCleared = isCaught;

    }

    /**
     * Records the current ball for the striker and closes the over when the ball count in column
     * 12 of the bowler's row reaches 6. ballLog row ballNo + 1 stays within its 20 rows only while
     * column 12 stays below 19.
     */
    public void checkBallInOver() {
        int ballNo = altFieldGrid[bowlerIndex2][12];
        System.out.println(new StringBuffer(" >>>ball_in_over ").append(ballNo).toString());
        if (ballStats[strikerIndex][15]== 1 && !autoReplay) {
            ballLog[ballNo + 1][0] = 1;
            ballLog[ballNo + 1][ballSlot] = ballsBowled2;
            System.out.println(new StringBuffer(" BALL_COUNT ").append(ballLog[ballNo + 1][0]).toString());
        }
        if (fieldPositions[4][3] > 1) {
            scoreRuns();
            isInningsOver();
            // six balls bowled: close the over
            if (altFieldGrid[bowlerIndex2][12] == 6) {
                altFieldGrid[bowlerIndex2][13] = altFieldGrid[bowlerIndex2][13] + 1;
                altFieldGrid[bowlerIndex2][12] = 0;
                altFieldGrid[bowlerIndex2][20] = 0;
                ballsBowled2++;
                invalidIndex= bowlerIndex2;
                checkMaidenOver();
                isInningsOver();
                altFieldGrid[bowlerIndex2][3] = overStats[bowlerIndex2][3];

            }
        }
    }

    public void startInnings() {
        ballInAir3= false;
        ballDropped= false;
        isCaught2 = false;
        batterSide = 0;
        fielderSide = 0;
        bowlerAppeal = false;
        frameLimit= 240;
        hitY= 0;
        cutsceneDone= false;
        if (hasBonus) {
            // From the second innings on, hasBonus widens this random range from (0, 2) to (0, 4).
            elapsedTicks2= (randomShort(0, 4));
        } else {
            elapsedTicks2= (randomShort(0, 2));
        }
        controller.stopSounds();
        deliveryResultA = 0;
        ballBounced = false;
        ballTimer = 0;
        ballCaught = false;
        ballOut = false;
        batterCaught = false;
        hitTimerOn = false;
        autoReplay = false;
        batsmanRuns = 0;
        overCount = 0;
        awaitingShot = true;
        exitFlag = false;
        if (!ballHit) {
            pendingX= 0;
        }
        ballHit = false;
        ballSpeedSet = 0;
        ballOver = 0;
        fielderMoved = false;
        catchFlag = false;
        bowlerArmUp = false;
        bowlerReady = false;
        boundaryIndex = 0;
        ballFrameIdx= 0;
        ballYIdx = 0;
        isFading = false;
        isBlinking = false;
        dotCount2 = 0;
        bounceHeight = 0;
        startX = homeX;
        startY = ballY;
        ballIndex= 0;
        targetCol= 0;
        ballState= 0;
        noBallCount= 0;
        ballsBowled = 0;
        byeCount = 0;
        bowlState = 0;
        currentRange= -1;
        ballSavedX = homeX;
        ballSavedY = ballY;
        cursorDX = 0;
        bounceCount2 = 0;
        shotType = 0;
        fieldPositions[3][3] = 0;
        resetBowlerPosition();
        if (altFieldGrid[bowlerIndex2][11] == 0) {
            ballX2 = bowlerStartPos[bowlerType][0];
            ballY2 = bowlerStartPos[bowlerType][1];
        } else {
            ballX2 = bowlerStartPosAlt[bowlerType][0];
            ballY2 = bowlerStartPosAlt[bowlerType][1];
        }
        fieldPositions[4][3] = 0;
        fieldPositions[2][3] = 0;
        fieldPositions[6][3] = 0;
        fieldPositions[2][1] = 164;
        fieldPositions[2][2] = 81;
        fieldPositions[6][1] = 230;
        fieldPositions[6][2] = 165;
        spriteGrid[0][0].setAnimation(shotType);
        spriteGrid[0][1].setAnimation(29);
        ballType = altFieldGrid[bowlerIndex2][1];
        // bowlerType must be refreshed from the bowler's player entry before the animation choice
        // below uses it.
        bowlerType = playerInfo[ballType][5];
        // Column 2 equal to 2 flips the meaning of column 11. Bowler type 2 always picks animation
        // 0 or 32, and every other type picks 1 or 31.
        if (altFieldGrid[bowlerIndex2][2]== 2) {
            if (altFieldGrid[bowlerIndex2][11]== 0) {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setAnimation(0);
                } else {
                    spriteGrid[1][0].setAnimation(1);
                }
            } else {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setAnimation(32);
                } else {
                    spriteGrid[1][0].setAnimation(31);
                }
            }
        } else {
            if (altFieldGrid[bowlerIndex2][11]== 1) {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setAnimation(0);
                } else {
                    spriteGrid[1][0].setAnimation(1);
                }
            } else {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setAnimation(32);
                } else {
                    spriteGrid[1][0].setAnimation(31);
                }
            }
        }
        fieldPositions[1][3] = 0;
        setActorFrameAlt(3, 0, 0);
        bowlerTimer= 0;
        appealCount = 0;
        isLastRound= false;
        fullscreen = false;
        initPlayers();
        isBowled= false;
        pendingAction= -1;
        setupFielders();
        ballHitX = 0;
        ballHitY = 0;
        resetScoreEvents();
        loadBowlerTables();
        cameraX3 = 0;
        cameraY3 = 0;
        centreViewport();
        ballCountInOver = 0;
        gridRowD = 0;
        ballOverBoundary = false;
        batX = 0;
        batY = 0;
        batX = fieldPositions[2][1];
        batY = fieldPositions[2][2];
        ballEndX = fieldPositions[6][1];
        ballEndY = fieldPositions[6][2];
        ballHeight = 22;
        autoReplayFlag = false;
        fieldPositions[0][3] = 0;
        aimOffset = aimOffsets[0];
        setActorFrameAndReset(8, 0, 0);
        deflection = 0;
        loadFieldPosTable();
        resetBallState();
        ballMissed = false;
        caught = false;
        // This clears the start of ballData using the length of the current shot row, so that row
        // must not be longer than ballData's 3 entries.
        for (int index = 0; index < shotTable[fadeStep * 7 + colIndex].length; index++) {
            ballData[index] = 0;
        }
        if (altFieldGrid[bowlerIndex2][2] == 3) {
            spriteGrid[1][0].setTransform(2);
        } else {
            spriteGrid[1][0].setTransform(0);
        }
        isInningsOver();
        onMessage(new StringBuffer("tempPrevBowler ====").append(invalidIndex).append("===currentBowler === ").append(bowlerIndex2).append("==== prevBowler ====").append(ACTION_NONE).toString());
        // A new over can start only when an over has just ended or neither batter is flagged in
        // column 15, the innings is still live and fewer than 10 wickets have fallen. Otherwise
        // the flow goes to screen 25.
        if ((ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || altFieldGrid[bowlerIndex2][12] == 6) && wicketsLost != 10 && !isInningsOver()) {
            // Same-bowler continuation goes to screen 14. Once the over has ended, the flow goes
            // to 25 if the innings is done, or to 26 otherwise.
            if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || altFieldGrid[bowlerIndex2][12] != 6 && invalidIndex != bowlerIndex2) {
                if (ballStats[strikerIndex][15] == 1 && ballStats[nonStrikerIndex][15] == 1 || altFieldGrid[bowlerIndex2][12] != 6 && invalidIndex != bowlerIndex2) {
                    SCREEN = 14;
                    setNextScreen(112);
                } else {
                	if(gameMode == 0){
                    chooseDuckType();
                	}
                    onMessage("in this after save");
                    onMessage(new StringBuffer("no of balls").append(altFieldGrid[bowlerIndex2][12]).append("tempPrevBowler").append(invalidIndex).append("currentBowler").append(bowlerIndex2).toString());
                    checkMaidenOver();
                    isInningsOver();
                    if (ballsBowled2 == oversPerInnings || isInningsOver()) {
                        SCREEN = 25;
                    } else {
                        SCREEN = 26;
                    }
                    onMessage("  INIT HAWK->EYE 1 ");
                    setNextScreen(112);
                }
            } else {
            	if(gameMode == 0){
                chooseDuckType();
            	}
                checkMaidenOver();
                isInningsOver();
                SCREEN = 25;
                onMessage("  INIT HAWK->EYE  ");
                setNextScreen(112);
            }
        } else {
            onMessage("  INIT HAWK->EYE2  ");
            SCREEN = 25;
        }
        // An open dialog at difficultyLevel 2 overrides whichever screen was chosen above.
        if (dialogOpen) {
            switch (difficultyLevel) {
                case 2:
                    SCREEN = 37;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The flags and current bowler are set after resetMatch and the stat restore, so they are not
     * overwritten by those calls.
     */
    public void startMatch() {
        resetMatch();
        
        modeBat1 = 0;
        modeBat2 = 0;
        loadTeamPlayers();
        restoreBallStats();
        ACTION_NONE = -1;
        ballType = altFieldGrid[bowlerIndex2][1];
        bowlerType= playerInfo[ballType][5];
        onStatus(new StringBuffer(" PLAYING_AS ").append(gameMode).toString());
    }

    /**
     * The first-innings values must be stored in scores before startMatch reloads players and
     * stats. Setting hasBonus here also enables the target check in isInningsOver.
     */
    public void switchInnings() {
        hawkEye.progress = 0;
        if (gameMode == 0) {
            gameMode = 1;
        } else {
            gameMode = 0;
        }
        scores[0] = ballsFaced;
        scores[1] = wicketsLost;
        ACTION_NONE = -1;
        invalidIndex = -2;
        hasBonus = true;
        SCREEN = 47;
        startMatch();
        ballTimeout = 300;
        ballDropped= true;
        ballDelivered2 = false;
        bowled2 = false;
        caught2 = false;
        centuryMilestoneDone1 = false;
        lbwOut = false;
        drsUsed = false;
        hitWicket = false;
        handled = false;
        messageTimer = 0;
        onMessage(new StringBuffer("prevBowler").append(ACTION_NONE).toString());
    }

    /**
     * Only the second innings can end here, because hasBonus is false until switchInnings sets it.
     * It ends once ballsFaced passes the first-innings value in scores[0] (e.g. 48 stored, so it
     * ends at 49), on 10 wickets, or when ballsBowled2 reaches oversPerInnings.
     */
    public boolean isInningsOver() {
        if (hasBonus && (scores[0] < ballsFaced || wicketsLost == 10 || ballsBowled2 == oversPerInnings)) {
            return true;
        }
        return false;
    }

    /**
     * The tables hold 15 rows per team, so team t uses rows t*15 to t*15+14 (team 2 uses rows 30
     * to 44). The batting side fills duckStats and overStats, and the opponent fills battingStats
     * and bowlingStats.
     */
    public void loadSelectedTeams() {
        battingSide = teamIndex;
        bowlingSide = opponentIndex;
        onStatus(new StringBuffer(" myTeamSelected    ").append(battingSide).append("    opponentTeamSelected    ").append(bowlingSide).toString());
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < battingTable[index].length; col1++) {
                duckStats[index][col1] = battingTable[battingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < bowlingTable[index].length; col1++) {
                overStats[index][col1] = bowlingTable[battingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < battingTable[index].length; col1++) {
                battingStats[index][col1] = battingTable[bowlingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < bowlingTable[index].length; col1++) {
                bowlingStats[index][col1] = bowlingTable[bowlingSide * 15 + index][col1];
            }
        }
    }

    /**
     * Only the first 11 of the 15 rows are copied. gameMode 0 takes the batting side's rows and 1
     * takes the opponent's, and each batter's profile is loaded from column 1.
     */
    public void loadTeamPlayers() {
        if (gameMode == 0) {
            for (int index = 0; index < 11; index++) {
                for (int col1 = 0; col1 < battingTable[index].length; col1++) {
                    ballStats[index][col1] = duckStats[index][col1];
                }
                loadBatterProfile(index, ballStats[index][1]);
            }
        } else {
            for (int index = 0; index < 11; index++) {
                for (int col1 = 0; col1 < battingTable[index].length; col1++) {
                    ballStats[index][col1] = battingStats[index][col1];
                }
                loadBatterProfile(index, ballStats[index][1]);
            }
        }
    }

    /**
     * Refreshes only the striker's row, with the same side choice as loadTeamPlayers.
     */
    public void reloadStriker() {
        int col1 = 0;
        if (gameMode == 0) {
            for (col1 = 0; col1 < battingTable[strikerIndex].length; col1++) {
                ballStats[strikerIndex][col1] = duckStats[strikerIndex][col1];
            }
            loadBatterProfile(strikerIndex, ballStats[strikerIndex][1]);
        } else {
            for (col1 = 0; col1 < battingTable[strikerIndex].length; col1++) {
                ballStats[strikerIndex][col1] = battingStats[strikerIndex][col1];
            }
            loadBatterProfile(strikerIndex, ballStats[strikerIndex][1]);
        }
    }

    public void reloadNonStriker() {
        int col1 = 0;
        if (gameMode == 0) {
            for (col1 = 0; col1 < battingTable[nonStrikerIndex].length; col1++) {
                ballStats[nonStrikerIndex][col1] = duckStats[nonStrikerIndex][col1];
            }
            loadBatterProfile(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        } else {
            for (col1 = 0; col1 < battingTable[nonStrikerIndex].length; col1++) {
                ballStats[nonStrikerIndex][col1] = battingStats[nonStrikerIndex][col1];
            }
            loadBatterProfile(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        }
    }

}
