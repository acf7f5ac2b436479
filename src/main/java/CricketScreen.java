import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Most of the match state here is static, so every instance reads and writes the same values. Only
 * fields without static belong to a single screen.
 */
/**
 * Canvas that holds the cricket match, menu, animation and network state. It hands itself to the
 * GameController it creates.
 */
/**
 * This is the match canvas. updateGameState advances every actor through integer states held in
 * column 3 of fieldPositions, and many match counters are static, so all instances share them.
 */
/**
 * Match screen that runs the fielding side. Per-fielder state lives in ballTable rows. Column 2 is
 * the fielder state: 0 idle, 1 chasing, 3 fielded, 4 caught, 5 waiting to throw. Column 4 is the
 * animation. Column 6 is the orbit direction (1 down, 2 up). Columns 7 and 11 are the current and
 * next orbit angles. Columns 8 and 9 are the fixed-point orbit target.
 */
/**
 * Canvas whose handleKeyInput is driven by the static SCREEN number. Each case reads the keys for
 * that screen and moves on by assigning SCREEN, usually together with setSoftKeys and
 * setNextScreen. SCREEN and many other fields are static, so every instance shares them.
 */
/**
 * Canvas for the cricket game screens. Much of its state is static, so the screen number, menu
 * offsets and bowler choice are shared across instances.
 */
// CricketScreen: tournament fixture, playoff and standings screens
/**
 * CricketScreen holds the tournament state and draws the team select, match settings, toss and
 * squad screens. In fieldGrid each row is a team, with column 0 the team id, 1 played, 2 won, 3
 * lost and 5 points. Its 9 rows match the nine teams reachable by dialogIndex, 0 to 8.
 */
/**
 * The static fields are shared by every instance, while ballStats, strikerIndex, ballDead and
 * byeCount2 belong to each screen. chooseShot reads both kinds.
 */
/**
 * Cricket game canvas. It handles shot choice from touch, keys and tables, the ball hit tests, and
 * the menu and intro screens. SCREEN selects which screen runs next.
 */
public class CricketScreen extends BaseCanvas implements GameTables {
  /**
   * These two widths size the four ball and run tables below when the object is built; assigning a
   * new value later does not resize those tables. The declarations must stay above the tables,
   * because a field initializer may not read a field declared after it.
   */
    /**
     * Despite its name, this is the column count of every ballStats row, and of lineBufferB and
     * lineBufferC. Column 15 is tested as a flag and columns 0 to 21 are usable.
     */
    /**
     * ballsPerOver and altGridWidth must stay above the arrays they size, since instance fields
     * initialize in textual order; below them they would still be 0 and the rows empty.
     */
  public int ballsPerOver = 22;
  /**
   * Must stay declared above altFieldGrid, which reads it at construction. Changing it later does
   * not resize that array.
   */
  public int altGridWidth = 22;
	private static MatchState hawkEye;
	public boolean paused = false;
	/**
	 * Selects the renderScreen branch. An id with no case paints only the overlay image and the
	 * corner hints.
	 */
    /**
     * Holds the target screen id; every method here writes it just before calling
     * setNextScreen(68).
     */
	public static int SCREEN = 0;
	public static Image bgImage;
	public static Image ballImage;
	public static Image batImage;
	public static Image backgroundImage;
	public static int cameraZ;
	/** Sound on or off. */
	public static boolean soundOn;
	public static boolean ballInFlight;
  // --- Team-menu item state ---
	public static int activeSlot = 0;
	public static int actionDelay = 0;
	public Image background;
	public SpriteFrame[][] spriteGrid2;
	private SpriteFrame[] bowlerSprites3;
	private SpriteFrame[] animSprites;
	private SpriteFrame[] fielderSprites;
	private SpriteFrame[] bowlerLegFrames;
	private SpriteFrame[] buttonGroup4;
	private SpriteFrame[] ballSprites;
	private SpriteFrame[] ballSprites2;
	private SpriteFrame[] fieldSprites;
	private SpriteFrame[] bowlerSprites;
	private SpriteFrame[] menuSprites;
	private SpriteFrame[] ballSprites3;
	private SpriteFrame[] ballSprites4;
	private SpriteFrame[] altButtons;
	private SpriteFrame[] bowlerSprites2;
	private SpriteFrame[] batsmanSprites;
	private SpriteFrame[] crowdSprites;
	private SpriteFrame[] cursorSprites;
	/**
	 * Five slots, each null until a byte array is assigned. rawData at 271 has the same shape.
	 */
	private byte[][] animFrames = new byte[5][];
	Sprite2[][] spriteGrid;
    /**
     * Starts null and must hold at least 42 entries before drawQualifier2, drawQualifiersScreen or
     * drawGroupTable runs, since each of them draws sprites[41].
     */
	Sprite3[] sprites;
	static int shotType;
	SpriteFrame[] batsmanSlots;
	Sprite3 ball;
	/**
	 * Eleven slots, all null until filled. fielderCount at 208 starts at 9 and is kept apart from
	 * this length.
	 */
    /**
     * Indexed the same as the rows of ballTable.
     */
	Sprite2[] fielders = new Sprite2[11];
    /**
     * Indices 0, 2, 3, 5 and 6 are used. The ball waits for 2, 5 and 6 to reach 0 before it moves
     * on.
     */
	public int[] ballFlags = new int[7];
	public int ballLength;
	public int ballIndex2;
    /**
     * Indexed by ballIndex, 0 to 2, then by a frame index that never passes 9.
     */
	public int[][] ballYFrames = new int[3][10];
	public int[][] ballYOffsets = new int[3][10];
  // --- Top-level menu indices ---
	public static int teamIndex = 0;
   // current player's team index
 // Active team
	public static int opponentIndex = 1;
	public static int modeBat1 = 0;
	public static int modeBat2 = 0;
	public static int modeBat3 = 0;
	public static int bowlerType = 0;
   // 0=pacer;1=swinger;2=spinner
	public static int ballType = 0;
	public static int currentBall = 0;
	public static int currentInnings = 0;
   // current rival's team index
	public static int bowlerIndex2 = 0;
	/**
	 * These sentinels are not final, so they can be reassigned. The values -1 and -2 must stay
	 * distinct for the two to be told apart.
	 */
	public static int ACTION_NONE = -1;
    /**
     * Holds the index of the bowler who finished the last over (see checkBallInOver), not just an
     * error marker. -2 means no over has finished yet, and switchInnings resets it to -2.
     */
	public static int invalidIndex = -2;
    public static String promoUrl = "http://wap.games.example/promo";
	public static int[] ballCounts = new int[10];
	public int battingSide = 0;
			//it is set as 0 if batting team is team A and it is set as 1 if it is B
 // team index currently batting
	public int bowlingSide = 1;
	/**
	 * These four stats tables, groupTeams and batterIds all have 15 rows. A row index valid in one
	 * is valid in the others only while these sizes stay equal.
	 */
    /**
     * Rows are player slots. Slots 0–10 are the list edited on screens 22 and 24; rows from 11 on
     * are picked on screen 23. duckStats rows have 8 entries and overStats rows 12, matching
     * copiedStats and bowlerPositions, which carry one row while it is moved.
     */
 // team index currently bowling
	public int[][] duckStats = new int[15][8];
	public int[][] overStats = new int[15][12];
	public int[][] battingStats = new int[15][8];
	public int[][] bowlingStats = new int[15][12];
	/**
	 * Field initializers run top to bottom, so ballsPerOver at 81 must stay above this line. Moved
	 * below, it would still read 0 and every row would have width 0. The width is fixed at
	 * construction, so later changes to ballsPerOver do not resize these rows.
	 */
    /**
     * Columns 2, 15 and 17 of a batsman row are used, so ballsPerOver has to be at least 18.
     * Column 2 picks the hand: 0 takes the right-hand shot paths, 1 the left. Column 15 is set to
     * 1 when the batsman is out. Column 17 holds the dismissal kind: 1 on the keeper-take path, 3
     * on the LBW path, 4 on the run-out paths.
     */
    /**
     * ballsPerOver is declared above this line, so it already holds 22 when this array is built;
     * moving the declaration below would give rows of width 0. Changing ballsPerOver later does
     * not resize the rows.
     */
 // column count for altFieldGrid rows
	/**
	 * Columns up to 17 are read, so oversPerInningsLimit must be at least 18.
	 */
    /**
     * Rows are indexed by strikerIndex, nonStrikerIndex and batterIndex2; column 2 at 1 selects
     * the mirrored drawing.
     */
	/**
	 * Rows are indexed by strikerIndex, so it must stay in 0..14. chooseShot reads column 1 as the
	 * ball length, so ballsPerOver must be at least 2 or that read throws.
	 */
 	/**
 	 * Indexed by strikerIndex, so that index must stay below 15. Columns 1 and 2 are read, so
 	 * ballsPerOver must be at least 3.
 	 */
	/**
	 * Column 2 of the striker's row is read as a 0/1 flag by the shot and hit-test logic.
	 */
	public int[][] ballStats = new int[15][ballsPerOver];
	/**
	 * Sized from altGridWidth at 82 under the same ordering rule, giving 22 columns for each of
	 * the 15 rows.
	 */
    /**
     * Columns 2, 3, 11, 15 and 17 of a bowler row are used, so altGridWidth has to be at least 18.
     * Column 11 is the side of the wicket, 0 or 1. Column 15 counts wides and column 17 counts
     * wickets credited to the bowler.
     */
    /**
     * Same ordering rule as ballStats: altGridWidth must be initialised before this line. The copy
     * loops in screen 28 read 22 columns of each row.
     */
	/**
	 * Columns up to 20 are read, so altGridWidthLimit must be at least 21.
	 */
	public int[][] altFieldGrid = new int[15][altGridWidth];
	public static int difficultyLevel = -1;
	public static int currentRound = 0;
	public static int defaultMode = 2;
    /**
     * Filled with 15 entries from teamSquads when the group table is confirmed. It is static, so
     * every instance shares one copy.
     */
	public static int[] groupTeams = new int[15];
	public static int[][] batterIds = new int[15][3];
	public static int[] copiedStats = new int[8];
	public static int[] bowlerPositions = new int[12];
	/**
	 * chooseShot reads only index 2. A value of 0 or 1 lets some branches force the result to 0. A
	 * value of 2 or 4 raises a result of 0 or 1 to 2 or 3 at the end.
	 */
	/**
	 * Filled by loadDelivery. [0] is the delivery quality, 0..2. [2] is compared against 1 and 2
	 * by the outcome rules.
	 */
	public static byte[] ballData = new byte[3];
	public static byte[] loserSlots = new byte[3];
	public static int batterIndex = 0;
	public static int offScreenY = -40;
	public static int ballIndex = 0;
	public static int targetCol = 0;
	public static int ballState = 0;
	public static int noBallCount = 0;
	public static int ballsBowled = 0;
	public static int byeCount = 0;
	public static int bowlState = 0;
    /**
     * -1, 0 and 4 are treated as no contact by the shot and bowled checks; 1 to 3 are contact
     * ranges.
     */
	public static int currentRange = -1;
	public static int bonusRuns = 0;
	public static int ballStartX = 0;
	public static int ballStartY = 0;
	public static int lastStroke = 0;
	public static int[] ballCodes = { 79, 80, 81 };
	public static int ballHitX = 0;
	public static int ballHitY = 0;
	int runCount = 0;
	int fourCount = 0;
	int bonusCount = 0;
	int chosenTeam = 0;
	int minSpin = 10;
	int bonusPoints = 0;
	boolean autoMode;
	public boolean ballHit = false;
	public int ballTimer = 0;
	public boolean fullScreen = false;
	/** Auto play enabled. */
	public boolean autoPlayEnabled = false;
	public boolean bowled = false;
	public boolean caught = false;
	public int batsmanRuns = 0;
	public boolean ballBounced = false;
	public boolean ballBounced2 = false;
	public int lastBallSpeed = 0;
	public static int crowdMode = 0;
 // set to 1 when the shot goes for a boundary
	public boolean ballInAir;
	public int batX = 164;
	public int batY = 81;
	public int ballEndX = 230;
	public int ballEndY = 165;
	public int ballX = 0;
	public int ballHeight = 22;
	public boolean autoReplayFlag;
	public int aimOffset = 0;
	public int deflection = 0;
	public boolean ballMissed = false;
	public boolean ballCaught = false;
	public boolean ballGone = false;
    /**
     * The row is bowlerType. Column 1 is read as a y coordinate; columns 0 and 2 are the x used
     * against right- and left-handed strikers.
     */
	public int[][] ballPos = new int[3][3];
	public int[] overLimits = { 70, 60, 42 };
    //Batsman States
	public boolean ballLbw;
	public boolean ballDelivered;
	public boolean ballHeld;
	public boolean firstFrame;
	public boolean autoReplay = false;
	public boolean bowlingFlag = false;
	public boolean exitRequested = false;
	public boolean ballLive = true;
	public int ballSpin;
	public int ballBounce;
	public int ballLengthSaved;
	public int pendingX;
	public int fielderTarget;
	public int catchTimer;
	public int pendingZ;
	public int lastScore;
	public int lastStrength;
	public int crowdNoise;
	public int crowdMood;
	public int savedSpin;
	public int commentaryIndex;
	public boolean caughtPrev;
	public int caughtPrevInt;
	public int menuCount;
	public boolean ballReleased;
	public boolean isBowling;
	public byte batterIndex2;
	public boolean extraFlag;
	public boolean isNoBall;
	public int catchVariant;
	public int bowlerAction;
	public int frameTimer = 0;
	public int scrollY = 0;
	public int minuteCounter = 0;
	public int hourCounter = 0;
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
	public int[][] ballLog = new int[20][2];
    /**
     * Stays -1 until screen 60 sets 2 or screen 62 sets 3; screen 63 branches on the value.
     */
	public static byte cameraMode = -1;
	public static byte cameraNext = 1;
	boolean highscoreEnabled;
	boolean busy;
	boolean finished;
    /**
     * Rows 2, 3, 4 and 6 are addressed directly throughout painting, so the table must have at
     * least seven rows; column 3 of row 3 carries the ball's state and the other rows read it.
     */
	public int[][] fieldPositions;
	short[][] shadowMap;
	public int cursorX = 0;
	public int cursorY = 0;
	private byte duckIndex = 0;
    /**
     * 72 rows hold 8 formations of 9 fielders.
     */
	public int[][] fieldPositions2 = new int[72][12];
	public int[][] ballTable = new int[11][12];
	int fielderCount = 9;
	private byte[] angleTable = new byte[8];
	/**
	 * One generator is shared by all instances. random2 at 286 is a separate per-instance field
	 * that stays null until assigned.
	 */
	static Random random = new Random();
	int lastKind = 0;
	public int score = 0;
	public int ballsLeft = 0;
  // selected main-menu item index

  // Animation tick handed to the team sprites
	private int frameTick = 0;
	boolean editingTeam = false;
	/**
	 * The three one-row buffers take their widths from altGridWidth and ballsPerOver, which must
	 * stay declared above. With both at 22, each buffer is 1 x 22, matching a single row of
	 * ballStats or altFieldGrid.
	 */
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
	int bowlerLength = 0;
	int bowlerAngle = 0;
	byte inputMode = 0;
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
    /**
     * 5 matches dialogStep 0 on the settings screen, where overs are 5 + 5 * dialogStep.
     */
	public static int oversPerInnings = 5;
	public int[] scores = new int[10];
	public boolean hasBonus;
	/**
	 * Striker and non-striker start on different indices, 0 and 1, as do battingSide and
	 * bowlingSide at 75 and 76.
	 */
	/**
	 * Must be a valid row of ballStats (0..14), or chooseShot throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;
	public byte wicketsLost = 0;
	public int ballsFaced = 0;
	public int chaseRuns = 0;
	public byte overCount = 0;
	public boolean ballOut;
	boolean ballDone;
	int ballElevation = 0;
	int sixerCounter;
	public byte ballsBowled2 = 0;
	/**
	 * Starts at 1, while the static currentInnings at 68 starts at 0.
	 */
 // 15-slot team array for current scorecard/innings
	public int inningsNumber = 1;
	public int dayLimit = 1;
	int bowlerAngleOffset = 0;
	public int animState = 0;
	private SpriteFrame[] tacticSprites;
	boolean animDone;
	boolean isSelecting = false;
	boolean bowlerAppeal = false;
	boolean isBallBowled = false;
	boolean actionStarted = false;
	private SpriteFrame[] batFrames;
	private SpriteFrame[] bowlFrames;
	private SpriteFrame[] ballFrames;
	public SpriteFrame[] fielderFrames;
	private SpriteFrame[] palFrames1;
	private SpriteFrame[] palFrames2;
	private SpriteFrame[] palFrames;
	private byte[][] rawData = new byte[5][];
	int checksumSeed = 11276;
//resource id of the randomly chosen palette
	public static int batterStartX = 80;
	public static int bowlerStartX = 240;
	public static int actorStartY = 175;
	public static int batStartX = 45;
	public static int bannerY = 30;
	public static int gameState = 0;
	public static int directionIndex = 0;
	public static int tapCount = 0;
	public static int horizonY = 120;
	public static int lineHeight = 20;
	public static int ballSize = 10;
	public static int fielderRadius = 15;
	public static int zoomLevel = 0;
	private Random random2;
	public static int frameTimeA;
	public static int frameTimeB;
	AudioHandler audioHandler;
	public static int cameraX2 = 0;
	public static int cameraY2 = 0;
	int dampingFactor = 0;
	// fixed-point forms of pi and of the radians-to-degrees factor
	private static int piFixed = FixedMath.parseFixed("3.14159265");
	private static int radToDegFixed = FixedMath.parseFixed("57.29577951");
	int ballHitTime;
	int animFrameDelay = 4;
	int lastDelta = 0;
	boolean hitTimerOn;
	int hitTimeSaved;
	int hitY;
	boolean cutsceneDone;
	boolean batterCaught;
	public boolean autoMove;
	/**
	 * When true, chooseShot returns 2 whatever the tables or later passes decided.
	 */
	boolean ballDead;
	boolean confirmPending;
	boolean ballInPlay;
	boolean isBallReleased;
	int highRuns;
	int highWickets;
	int fielderPositionA;
	int fielderPositionB;
	int lastRun = 0;
	/**
	 * All four entries start at -1 rather than 0.
	 */
	int[] wicketIndices = { -1, -1, -1, -1 };
	boolean isBowled;
	long ballDistance = 0L;
	int ballAngle = 0;
	int ballCountInOver = 0;
	int baseSpeed = 16;
	int batterX;
	int batterY;
	int clipW;
	int clipH;
	boolean awaitingShot = true;
	int activeFielder = -1;
	int fieldTick = 0;
	int activeAngle = 0;
	private int lastTick = 0;
	boolean ballInAir2 = false;
	private int bowlerLevel = 0;
	boolean isCaught2 = false;
	int animTicks = 0;
	int bowlCount = 0;
	int offsetY = 0;
	int remainderX = 0;
	int remainderY = 0;
	public int appealCount = 0;
	int lastBatterIndex = 0;
	int lastBowlerIndex = 0;
	/**
	 * A value of -1 means no pending action. Values 0 to 3 add commentary over the match view.
	 */
	private byte pendingAction = -1;
	int pressTime = 0;
	int releaseTime = 0;
	boolean isTimedOut = false;
    /**
     * -1 means no key held; keyReleased always restores it.
     */
	int pressedKey = -1;
	public static boolean isDebug = false;
	public static int fpsCounter = 0;
	public static int fpsTicks = 0;
	public static boolean isSoundLoaded = false;
	public static boolean isMusicLoaded = false;
	public static int musicVolume = 0;
	public static boolean exitFlag = false;
	boolean fielderMoved;
	boolean catchFlag;
	boolean isFading;
	boolean isBlinking;
	int boundaryIndex;
	int ballDrawX = 0;
	int ballDrawY = 0;
	int edgeCount = 0;
	int ballLastX = 0;
	int ballLastY = 0;
	int comboCount = 0;
	int bestCombo = 0;
	public boolean showTips = true;
	public boolean showScores = false;
	public boolean showBackground = false;
	public boolean showFps = false;
	int hoverSlot = -1;
	String titleText = "";
	String subtitleText = "";
	int selectedRow = -1;
	int selectedCol = -1;
	int elapsedTicks = 0;
    /**
     * Number of ticks the title screen waits before it accepts a key; case 1 compares elapsedTicks
     * with it.
     */
	/**
	 * Non-hover corner hints stay hidden until elapsedTicks reaches this value.
	 */
	int hintDelay = 60;
	private int countdown = 0;
	int fallX = 0;
	int fallY = 0;
	boolean isFalling;
	public int historyCount = 0;
	int pageCount = 0;
	boolean fullSeries;
	int viewHeight = 240;
	public static int totalBalls = 0;
	public static int totalRuns = 0;
	public static int totalWickets = 0;
	public static int totalFours = 0;
	public int levelStep = 1;
	short comboStreak = 0;
	/**
	 * Starts at -1, below comboStreak's 0, so the first streak recorded is larger, even one of 0.
	 */
	short bestStreak = -1;
	boolean doubleMode = false;
	boolean isLowQuality = false;
	boolean hintsOn = false;
	/** Player name. */
	String playerName = " ";
	String labelRight = " ";
	String captainName = " ";
	int manOfSeriesScore;
	int manOfSeriesId;
	int manOfSeriesFace;
	int entryCount = 0;
    /**
     * Holds up to 20 entries. The clearing loops on screens 55 and 58 touch only rows below
     * entryCount, so entryCount must never exceed 20.
     */
	int[][] ballLog2 = new int[20][3];
	int dotCount = 0;
	int cameraX3;
	int cameraY3 = 0;
	int leaderStreak;
	int leaderBalls = 0;
	boolean ballHit2;
	int ballOutcome = 0;
	int angle = 90;
	int centerX = 0;
	int centerY = 0;
	int aimOffset2 = 0;
	public static int[][] rankTable;
	public static int tableRows = 0;
	SpriteFrame[] frameSetA = null;
	SpriteFrame[] frameSetB = null;
	int bounceCount = 0;
	int hopCount = 0;
	int initFlag = 0;
	int[][] markerPositions;
	public static boolean ballOverBoundary = false;
	int bowlingArm = 0;
	int homeX = 160;
	int ballY = 96;
	/** Pitch left end. */
	int pitchLeft = 154;
	/** Pitch top end. */
	int pitchTop = 65;
	/** Pitch right end. */
	int pitchRight = 166;
	int spotZ = 65;
	int outsideWidth = 9;
	int outsideHeight = 5;
	int inputCount = 0;
	int outCount = 0;
	/**
	 * Reads the static bowlerType once, when the instance is built. It must already be a valid row
	 * of BOWLER_ORIGINS with at least two entries, or construction throws
	 * ArrayIndexOutOfBoundsException. Changing bowlerType afterwards leaves ballX2 and ballY2
	 * unchanged.
	 */
    /**
     * This reads the static bowlerType at construction, so the start point follows whatever bowler
     * type was set beforehand.
     */
    /**
     * bowlerType is static and set before any instance; homeX and ballY must stay declared above
     * the fields copied from them.
     */
    /**
     * These are read once, when the instance is built, from whatever the static bowlerType holds
     * at that moment. Changing bowlerType later does not move the ball's start point through these
     * initializers.
     */
    /**
     * Read once from the static bowlerType, so bowlerType must be set before the screen is built.
     */
  /**
   * Read once when the object is built, so a later change to bowlerType does not move this start
   * point.
   */
    /**
     * Taken from the static bowlerType when the screen is constructed, not when a ball starts.
     */
    /**
     * These read the static bowlerType when the screen is built; changing bowlerType later does
     * not move them.
     */
	/** Ball X coordinate on screen. */
	int ballX2 = GameTables.frameBoxes[CricketScreen.bowlerType][0];
	/** Ball Y coordinate on screen. */
	int ballY2 = GameTables.frameBoxes[CricketScreen.bowlerType][1];
	/**
	 * Copies homeX and ballY, which must stay declared above. With the defaults, startX and
	 * ballSavedX start at 160, and startY and ballSavedY start at 96. Later changes to homeX or
	 * ballY do not carry over to these copies.
	 */
	/**
	 * Read once at construction; later changes to positionIndex do not move these.
	 */
	int startX = homeX;
	int ballSavedX = homeX;
	int ballSavedY = ballY;
	int cursorDX = 0;
	int bounceCount2 = 0;
	public int bowlerTimer = 0;
	int hoverCell = 0;
	boolean isHovering = false;
	byte hoverState = 0;
	boolean dialogOpen = false;
	/**
	 * Both grids are 9 x 6, and gridSize at 457 also holds 9. The three must change together if
	 * the row count changes.
	 */
  /**
   * One row per team number 0 to 8. Column 0 is the team number, 1 games played, 2 wins, 3 losses
   * and 5 points.
   */
	public byte[][] fieldGrid = new byte[9][6];
	public byte[][] defaultGrid = new byte[9][6];
	public byte gridIndex = -1;
	/**
	 * Final fixes only the array reference; the 16 entries, all 0 at start, can still be written.
	 */
  /**
   * Static: the fixtures indices of the user's league matches are shared by every instance.
   */
    // last fixture index of each round
	public static final byte[] bonusRatings = new byte[16];
  /**
   * Static: the ourFixtures row of each user league match, shared by every instance.
   */
	public static final byte[] gameSlots = new byte[16];
  // The user's current match: below 16 a league match, 16 to 19 the play-offs
    /**
     * -1 matches no case in drawRoundProgress, so nothing is revealed and no transition fires
     * until a stage from 0 to 19 is set. Stages 0 to 15 index bonusRatings as league rounds.
     */
	public byte stage = -1;
	public int commentaryIndex2 = 0;
	private final int gridSize = 9;
	private int gridOffset = 0;
	/**
	 * Each row pairs a city at index 0 with a ground at index 1. There are 12 rows, so valid
	 * indices run from 0 to 11.
	 */
	private static final String[][] stadiums = { { "Navi Mumbai.  ", "Dr DY Patil sports Academy," },
			{ "Mumbai.  ", "Brabourne Stadium," }, { "Mohali.  ", "Punjab Cricket Association Stadium," },
			{ "Kolkata.  ", "Eden Gardens," }, { "Chennai.  ", "MA Chidambaram Stadium," },
			{ "Ahmedabad.  ", "Sardar Patel Gujarat Stadium," }, { "Bengaluru.  ", "M Chinnaswamy stadium," },
			{ "Cuttack.  ", "Barabati Stadium," }, { "Delhi.  ", "Feroz Shah Kotla," },
			{ "Jaipur.  ", "Sawai Mansingh Stadium," }, { "Nagpur.  ", "VCA Stadium," },
			{ "Dharamsala.  ", "Himachal Pradesh Cricket Association Stadium," } };
	/**
	 * Nine codes, so valid indices run from 0 to 8.
	 */
  /**
   * Indexed by team number 0 to 8.
   */
	private static final String[] teamCodes = { "MI", "DC", "DD", "CSK", "RCB", "KKR", "KXIP", "RR", "PWI" };
	boolean allTeamsPlayed;
	/**
	 * The reference is final, but the two entries can still be changed.
	 */
	public static final byte[] teamIndices = { 2, 3 };
	public boolean groupDone;
	public boolean eliminated;
	public boolean hasSidePanel;
	public boolean finalsFlag;
	int itemX;
	int batOrderIndex;
	boolean choiceLocked;
	boolean confirmed;
	boolean isClosed;
	boolean endOfTextPending;
	boolean ballPending;
	String facebookFlag;
	boolean facebookEnabled;
	int nameLength;
	int fbBonus;
	boolean hasReplayB;
	char[] charBuffer;
	int messageX;
	int frameLimit;
	boolean ballDropped;
	boolean ballInAir3;
	int frameIndex;
	int anchorX;
	int anchorY;
	int aimX;
	int aimY;
	public int ballFrameIdx;
	public int ballYIdx;
	public int gridRowD;
	boolean autoPlay;
	boolean extrasCleared;
	int delayTicks;
	public static byte fieldOffsetY = 60;
	int bounceHeight;
	int ballOver;
	int ballSpeedSet;
	boolean bowlerReady;
	int dotCount2;
	int frameOffsetY;
	public boolean fullscreen;
	/** Result of the confirmation dialog */
	int dialogResult;
	/** Animation counter; bit 2 blinks the name cursor. */
	public int brightness;
	/** Cursor index. */
	public int cursorIndex2;
	public int cursorHold;
	/** The name being entered. */
	public StringBuffer nameBuffer;
	boolean animationDone;
	int nextLevel;
	int[] eventFreeList;
	int[][] eventQueue;
	int eventHead;
	int eventTail;
	int spriteZ;
	public static int lastScreenWidth;
	public static int lastScreenHeight;
	public static int tileWidth = 8;
	public static int tileHeight = 8;
	int cellPadding;
	boolean hasRecord;
	boolean isEncoded;
	long lastNetTime;
	boolean isRequestPending;
	int requestId;
	SpriteFrame[] overlayPieces;
	Sprite3 backdrop;
	int messageId;
	SpriteFrame[] animFrames2;
	Sprite3 animSet;
	Sprite2 animator;
  public GameController controller;
  CricketMIDlet midlet;
  int startY = ballY;
  // 72 fixture rows of eight values each
    /**
     * Each row is one fixture, with the two team ids in columns 1 and 2; league indices run up to
     * 71.
     */
  public int[][] fixtures = {
     {  4, 3, 0, 4, 1, 5,  4, 0 }, {  5, 5, 2, 4, 0, 7,  3, 0 }, {  6, 0, 8, 4, 2, 0,  1, 0 },
     {  6, 7, 6, 4, 3, 1,  9, 0 }, {  7, 4, 2, 4, 4, 6,  6, 0 }, {  7, 1, 3, 4, 4, 2, 12, 0 },
     {  8, 7, 5, 4, 3, 5,  9, 0 }, {  8, 8, 6, 4, 5, 4, 13, 0 }, {  9, 1, 0, 4, 6, 2, 12, 0 },
     { 10, 4, 5, 4, 7, 2,  6, 0 }, { 10, 2, 3, 4, 6, 0,  7, 0 }, { 11, 0, 7, 4, 5, 3,  1, 0 },
     { 12, 3, 4, 4, 4, 7,  4, 0 }, { 12, 6, 8, 4, 2, 3,  2, 0 }, { 13, 5, 7, 4, 2, 3,  3, 0 },
     { 14, 2, 1, 4, 7, 4,  7, 0 }, { 14, 8, 3, 4, 4, 5, 13, 0 }, { 15, 5, 6, 4, 4, 5,  3, 0 },
     { 15, 4, 7, 4, 2, 6,  6, 0 }, { 16, 0, 2, 4, 0, 4,  1, 0 }, { 17, 7, 1, 4, 1, 2,  9, 0 },
     { 17, 4, 8, 4, 3, 6,  6, 0 }, { 18, 6, 5, 4, 0, 5,  2, 0 }, { 19, 1, 2, 4, 4, 3,  8, 0 },
     { 19, 3, 8, 4, 6, 7,  4, 0 }, { 20, 6, 4, 4, 6, 0,  2, 0 }, { 21, 3, 7, 4, 1, 3,  4, 0 },
     { 21, 2, 8, 4, 0, 3,  7, 0 }, { 22, 0, 6, 4, 4, 2,  1, 0 }, { 22, 1, 5, 4, 4, 2,  8, 0 },
     { 23, 7, 4, 4, 0, 3,  9, 0 }, { 24, 8, 2, 4, 7, 1, 13, 0 }, { 24, 5, 1, 4, 6, 5,  3, 0 },
     { 25, 6, 0, 4, 4, 2,  2, 0 }, { 25, 4, 3, 4, 7, 3,  6, 0 }, { 26, 8, 1, 4, 1, 0, 13, 0 },
     { 27, 2, 0, 4, 2, 5,  7, 0 }, { 28, 3, 6, 4, 7, 0,  4, 0 }, { 28, 5, 4, 4, 1, 4,  3, 0 },
     { 29, 2, 7, 4, 0, 6,  7, 0 }, { 29, 0, 1, 4, 3, 4,  1, 0 }, { 30, 3, 5, 4, 2, 7,  4, 0 },
     {  1, 1, 8, 5, 5, 1, 14, 0 }, {  1, 7, 2, 5, 6, 4,  9, 0 }, {  2, 4, 6, 5, 3, 7,  6, 0 },
     {  3, 8, 0, 5, 3, 5, 13, 0 }, {  4, 3, 1, 5, 7, 4,  4, 0 }, {  5, 5, 8, 5, 0, 1,  3, 0 },
     {  5, 6, 7, 5, 5, 6,  2, 0 }, {  6, 0, 3, 5, 2, 4,  1, 0 }, {  6, 4, 1, 5, 1, 7,  6, 0 },
     {  7, 2, 5, 5, 3, 0,  7, 0 }, {  8, 8, 7, 5, 7, 6, 13, 0 }, {  8, 1, 6, 5, 5, 2, 14, 0 },
     {  9, 0, 4, 5, 4, 1,  1, 0 }, { 10, 7, 3, 5, 6, 0,  9, 0 }, { 11, 8, 4, 5, 1, 3, 13, 0 },
     { 12, 5, 0, 5, 4, 5,  3, 0 }, { 12, 3, 2, 5, 2, 6,  4, 0 }, { 13, 7, 8, 5, 7, 0,  9, 0 },
     { 13, 6, 1, 5, 2, 6,  2, 0 }, { 14, 4, 0, 5, 7, 0,  6, 0 }, { 14, 5, 3, 5, 1, 4,  3, 0 },
     { 15, 2, 6, 5, 0, 2,  7, 0 }, { 16, 0, 5, 5, 3, 5,  1, 0 }, { 17, 6, 3, 5, 7, 4, 11, 0 },
     { 17, 2, 4, 5, 3, 2,  7, 0 }, { 18, 1, 7, 5, 1, 4, 14, 0 }, { 19, 6, 2, 5, 0, 2, 11, 0 },
     { 19, 8, 5, 5, 6, 1, 13, 0 }, { 20, 1, 4, 1, 4, 0, 14, 0 }, { 20, 7, 0, 1, 5, 7,  9, 0 },
  };
	/**
	 * Final without an initializer, so every constructor must assign it exactly once or the class
	 * does not compile.
	 */
  private final int inningsLimit = 60;
  // The user's own fixtures, built from fixtures by buildOwnFixtures()
 // 0-15 league matches, 16-19 knockout rounds
  int[][] ourFixtures = null;
    /**
     * Needs at least 9 rows of at least 6 entries. Column 0 is a team id shown by name, and
     * columns 1 to 5 are printed as numbers.
     */
  public byte[][] activeGrid = new byte[9][6];
  public byte[][] activeMaskGrid = new byte[9][6];
  public int currentBatter = 0;
  // First row of the fixture list shown on screen
  int currentBowler = 0;
  byte batterPosition = 0;
  byte battingSide2 = 1;
 



    /**
     * drawGroupTable reads entries 0 to 5 as column headers.
     */
  public String[] headers = { "T", "M", "W", "L", "T", "PT" };
  public byte[] bowlerWickets = new byte[2];
  public byte[] bowlerOvers = new byte[2];
  /**
   * Stored as signed bytes, so counts past 127 wrap, e.g. 128 runs would read back as -128.
   */
  public byte[] bowlerRuns = new byte[2];
  public byte[] commentaryBuf = new byte[4];
  public byte[] loadBuffer = new byte[2];
  int[] runsPerBall = new int[9];
  boolean[] flagged = new boolean[9];
  boolean dialogOpen2 = false;
	/**
	 * Only 0, 1 and 2 add a miss roll in chooseShot. Any other value skips that pass.
	 */
  int ballCount = 0, overCount2 = 0, extrasCount = 0, dialogStep = 0, dialogIndex = 0, byeCount2 = 0, facing = 0;
  int boundaryCount = 0, pitchFlag = 0, spareCounter = 0;
  int itemCount = 5;
  boolean isSlotFocused = false;
  int cursorStep = 0, cursorDelay = 0;
  boolean choiceMade = false;
  int itemWidth = 0, choiceResult = 0, minX = 0, coinFace = 0, cursorY2 = 0, maxOvers = 3;
  public int activeIndex = 0;
  boolean isKnockout = false;
  boolean tossDone = false;
  int[] eligible = new int[10];
  int currentOverIndex = -1;
  int currentBallIndex = 0;
  String[] labels = { "O", "M", "R", "W" };
  /**
   * Built with ballsPerOver as it stands at construction, so each of the 16 rows holds 22 entries.
   */
  int[][] batterBallTable = new int[16][ballsPerOver];
  int[][] bowlerBallTable = new int[16][altGridWidth];
  int[] fieldingCounts = new int[7];
  int[][] batterRunTable = new int[16][ballsPerOver];
  int[][] bowlerRunTable = new int[16][altGridWidth];
  int[] awayStats = new int[7];
  boolean[] dismissedFlags = new boolean[3];
  public int commentaryId = 0;
  public int[] batterRuns = new int[3];
  public int[] bowlerWickets2 = new int[3];
  public int[] fieldingPoints = new int[3];
  public byte battingStyle = 0;
  public byte bowlingStyle = 0;
  public byte fieldingStyle = 1;
  String messageText = "";
  int textX = 0, textWidth = 0;
  String message = "";
  int charCount = 0, charIndex = 0;
  String pendingText = null;
  boolean bowlingStarted = false;
  int delayTimer = 0, messageState = 0;
  String lastMessage = "";
  int[] messageCodes = new int[1];
  String[] menuLabels = new String[14];
  byte lastWicketType = 0;
  byte lastExtraType = 0;
  int ballTimeout = 300;
  boolean isLastRound = false;
  int deliveryResultA = 240;
  int deliveryResultB = 0;
  boolean isMessageDone = false;
  public int gridRowC = 0;
  public int bonus = 0;
  byte animState2 = 0;
  int animCounter = 0;
	int animFrame;
  byte cursorIndex = 0;
  int fielderScreenX = 0, fielderScreenY = 0;
  int armFrame = 0;
  int frameSpeed = 0;
  private byte animStage = 0;
  private int gridCounter = -1;
  int duckValue = 0;
  public int cursorX2 = 0;
  public int cursorY3 = 0;
  public int cursorRows = 3;
  public int glyphIndex = 0;
  public int scrollOffset = 0;
  int tickCounter = 0, frameCounter = 0, animTimer = 0, waitTimer = 0, flashTimer = 0,
      pulseCounter = 0, stepCounter = 0, moveCounter = 0, pauseTimer = 0;
  public boolean isActive = false;
  public int selectedIndex = 0;
  int previousIndex = -1;
  public int frameRotation = 0;
  /**
   * Index 0 is the underscore and the letters follow from index 1, so charAt(1) is 'A' and
   * charAt(26) is 'Z'. The string is 27 characters long.
   */
  public String alphabet = "_ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/** Frames left to show the message over the name entry. */
  public byte blinkTimer = 0;
  byte frameTypeA = 0;
  byte charSet = -1;
  byte charCursor = 0;
  public int difficulty = 0;
  public int graphicsQuality = 0;
  public int cameraX4 = 0;
  public int cameraY4 = 0;
  public int finalScore = 0;
  public int focusY = 0;
  public SpriteFrame[] fieldArt = null;
  public SpriteFrame[] cardSprites = null;
  SpriteFrame[] menuItemsHelp = null;
  public SpriteFrame[] bannerSprites = null;
  public SpriteFrame[] boardSpriteSet = null;
  public SpriteFrame[] fontSprites = null;
  public SpriteFrame[] fieldPositions3 = null;
  public SpriteFrame[] bowlingOrder = null;
  public SpriteFrame[] bannerSpriteSet = null;
  public SpriteFrame[] sparePlayers = null;
  public SpriteFrame[] dustSprites = null;
  public SpriteFrame[] helpItems = null;
  int pickSlot = 0;
  int pickOffset = 0;
  private int boundsLeft = 0;
  private int boundsTop = 0;
  private int boundsRight = 0;
  private int boundsBottom = 0;
  private int boundaryRadius = 0;
  private int boundsHeight = 0, viewCenterX = 0, viewCenterY = 0;
  int netTimeout = 0;
  int ballX3 = 0,
         ballY3 = 0,
         goalX = 0,
         goalY = 0;
	/**
	 * The connection, stream and buffer start null and hold nothing until a request sets them.
	 */
  // network request state
  HttpConnection connection = null;
  DataInputStream inputStream = null;
  ByteArrayOutputStream outputBuffer = null;
  String responseText = " ";
  String requestUrl = "0";
    //High score variables
  int responseCode = 0;
  String gameId = "";
  String shareUrl = "";
  String userId = "";
  /**
   * -2 differs from the -1 that HttpConnection.getLength returns for an unknown length, so the two
   * values cannot be confused.
   */
  int contentLength = -2;
  int bytesRead = 0, chunkSize = 0, playerRank = 0;
  String[] choiceLabels = new String[10];
  String[] choiceHints = new String[10];
  int modeFlag = 0;
  int[][] matchTable = new int[5][3];
  /**
   * 0xFFFFFF87 is an int literal with the sign bit set, so frameOffset is -121. The others are 30,
   * 260 and 190.
   */
  int limitA = 0x1E, frameOffset = 0xFFFFFF87, limitC = 0x0104, limitD = 0x00BE;
    boolean fieldReady;
    boolean strikerReturning;
    boolean nonStrikerReturning;
    int runPhase;
    int crowdCheckMode = 0;
    boolean delayActive;
    int runsAttempted;
    int runFrame;
    public boolean shotReady;
    public int totalSixes;
    public static int maxFrameIndex;
    public static boolean vibrationOn;
    public static int loadingStep = 0;
    private SpriteFrame[] spectatorFrames;
    private SpriteFrame[] scoreboardFrames;
    private SpriteFrame[] overlayFrames;
				//it is set as 0 if bowling team is team A and it is set as 1 if it is B
    public int playerCount = 22;
    public static int savedZ = 0;
    int viewTick = 0;
    SpriteFrame[] extraSprites;
    public int ballSpeedProperty;
    public int ballSpinProperty;
    public int[][] ballBounceFrames = new int[3][10];
    int promoWickets = 0;
    int sixCount = 0;
    public boolean shotPlayed = false;
    public boolean directionalShot = false;
    public boolean loftMode = false;
    public boolean shotConnects = false;
    public boolean shotChosen = false;
    public int randomOffset = 0;
    public boolean fieldSet = false;
    public static int strokeType = 0;
    public int strikerX = 164;
    public int strikerY = 81;
    public int runnerX = 230;
    public int runnerY = 165;
    public int strikerFrame = 0;
    public int runnerFrame = 22;
    public boolean lbwAppeal;
    public int savedBallSpeed;
    public int savedReleaseX;
    public int savedReleaseY;
    public int savedBounceHeight;
    public int savedSpeedDecay;
    public int savedDeliveryType;
    public int savedShot;
    public int savedRange;
    public int savedStroke;
    public int savedElevation;
    public int savedFielderOffset;
    public int savedSpinProperty;
    public int savedSpeedProperty;
    public boolean savedCatchChance;
    public int savedCatchRoll;
    public int savedLoftRoll;
    public boolean catchGiven;
    public boolean lbwGiven;
    public boolean replayBallDead;
    public boolean savedOnStumps;
    public boolean deliveryActive;
    boolean thirdUmpireAppeal = false;
    boolean replayAppeal = false;
    int ballStepDelay;
    int cutsceneDoneStep;
    int ballSpeed = 16;
    int fieldTargetX = 0;
    int fieldTargetY = 0;
    int fieldTargetX2 = 0;
    int fieldTargetY2 = 0;
    int elevation = 0;
    public static boolean boundaryFlag = false;
    boolean thirdUmpireOut;
    public int menuIndex;
	public int lastTargetX;
    private SpriteFrame[] shotSprites;
    private SpriteFrame[] popupSprites;
    public static int stateFlag = 1;
    public static int stageIndex = 0;
    public static int prevSelection = -1;
    public static int prevPrevSelection = -2;
    public static int matchStage = 0;
    public boolean redrawPending;
    /**
     * Nine rows per field layout. Columns 0 and 1 are fixed-point home positions, and column 4 is
     * the base animation.
     */
    int hitTimer;
    public static int screenParam = 0;
    public int[][] teamScores = new int[3][10];
    public static int highlightIndex = 0;
    public int selectedGroup = 0;
    public static int[][] teamPoints = new int[15][3];
    public static byte[] levelFlags = new byte[3];
    public static int matchesPlayed = 0;
    public static int matchesWon = 0;
    public static int matchesLost = 0;
    public static int matchesTied = 0;
    public static int pendingScreen = -1;
    public boolean inputLocked = false;
    public boolean reviewAvailable;
    public boolean firstRun = true;
    public int tickCount;
    boolean matchStarted = false;
    int currentSetting = 0;
    boolean[] selectedSlots;
    public int activeIndexUnused;
    int sharedScore;
    /**
     * Counts calls since the last letter on the name screen. It is held at 20 once reached, so the
     * byte never wraps.
     */
    byte keyPressDelay;
    public int matchCounter;
    private byte[][] frameData = new byte[5][];
    public boolean bowledFlag;
    boolean bowlerCelebrating = false;
    public static int pendingState = -1;
    public static int previousState = -2;
    public static String portalUrl = "http://wap.portal.example/games";
    public static int wicketStreak = 0;
    int deviationScale;
    int speedDecay = 0;
	public static Image titleImage;
	public static int lastCharWidth;
	public static int textLineHeight;
	public static int loadingProgress = 0;
	public Image overlayImage;
	private SpriteFrame[] baseSprites;
	private SpriteFrame[] defaultSprites;
	private SpriteFrame[] elementCricketSprite;
	private SpriteFrame[] highlightSprites;
	private SpriteFrame[] soundControlSprite;
	private SpriteFrame[] altSprites;
	private SpriteFrame[] zoneSprites;
	private SpriteFrame[] headingSprites;
	private SpriteFrame[] arrowSprites;
	public int[][] playerOffsetsX = new int[3][10];
	public static int matchType = 0;
	public static int innings = 1;
	public static int wickets = 0;
	public static int balls = 0;
	public static int positionIndex = 0;
	public static int target = 0;
	public static int extras = 0;
	public static int overs = 0;
	public static int runRate = 0;
	public static int lastBatsman = -1;
	public static int lastBowler = -2;
	public int menuRow = 0;
	public int menuColumn = 0;
	public int menuPage = 1;
	public int[][] batsmanStats = new int[15][8];
	public int stageCount = 0;
	public boolean stageReady = false;
	public boolean stageDone = false;
	public boolean stageActive;
	public int db;
	public static int menuOffsetX = 0;
	public static int textAnchor = 20;
	int gc;
	int wrapIndex = 0;
	int introTime = 0;
	int introDuration = 60;
	int prevMenuIndex = 0;
	public int currentLevel = 0;
    public static int lastScreen = 0;
    public static int menuOffset = 0;
    public static int titleId = 0;
    public static int previousBowler = -1;
    public int bowlerIndex = 1;
    public static int baseOffset = -40;
    int promoCount = 0;
    public int[] columnWidths = {
        70, 60, 42
    };
    byte spriteRow = 0;
    public static int bannerLeft = 80;
    public static int bannerRight = 240;
    public static int bannerTop = 175;
    int summaryIndex = 0;
    int startBallY = ballY;
    boolean teamChosen = false;
    boolean bonusShown = false;
    int stageGroup;
    int practiceScore;
    int practiceBall;
    int practiceStreak;
    int tossResult;
    int tossTimer;
    int tossFrame;
    boolean confirmShown;
    byte introVariant;
    byte outroVariant;
    int seriesTextId;
    byte activeStyle;
    int profileIndex;
    boolean profileLoaded;
	public int ballStatsLength = 22;
	public boolean statusFlag;
	int throwAngle = 0;
	int leaderX;
	int leaderY = 0;
	SpriteFrame[] markerArt = null;
	SpriteFrame[] overlayArt = null;
  public static int previousChoice = -1;
  public static int choiceCount = 0;
  private int resetOwnTeam = 0;
  boolean seasonFlag;
  // Team pairs of the play-off matches
  public byte finalOpponent;
  int nextChar;
    public static int gamePhase = 0;
    public static int[][] currentXI = new int[15][3];
    public static int[] bowlerPerformanceData = new int[12];
    public static byte[] bowlerExtras = new byte[3];
    public static int venueSetting = 0;
    public static int roundSetting = 0;
    boolean playerFlag = false;
    public boolean finalLost;
 // team shown on the selection screen
	int statusMode;
	int tickerX;
    private static GameController instance;
    public Image screenImage;
    public Sprite2[][] elementGrid;
    private Sprite2[] primaryElements;
    private Sprite2[] secondaryElements;
	public static int stateCounter = 0;
  // --- Game state ---
	/** Current game mode. */
	public static byte gameMode = (byte)0;
	public static int auxCount = 0;
	public static int auxIndex = 0;
	public static int [] presetValues = {79, 80, 81};
	public static byte batterSide = (byte)0;
	public static byte fielderSide = (byte)0;
	int fieldersInPlay = 9;
	public  int r_length;
 	int  wicketCount=0;
 	boolean inputSet;
 	public boolean bowlerKalas=false;
 	public boolean changeBatsmanFlg=false;
 	public boolean showMessage=false;
 	public int  hitCounter=0;
 	public int  swingCounter=0;
	boolean bowlerUp;
	int frame;
	boolean ballReceded;
	int frame2;
	int offDiff2;
	int row, col;
    public boolean dimCrowd = false;
    public boolean flipImage = false;
    public boolean stopAnim = false;

  /**
   * Field initializers run only after super(midlet) returns. Anything BaseCanvas does during its
   * own constructor therefore sees this class's arrays as null and its ints as 0.
   */
  public CricketScreen(CricketMIDlet midlet) {
    super(midlet);
    this.midlet = midlet;
    // Created last, so the GameController receives this instance with every field initializer
    // already applied and midlet already set.
    controller = new GameController(this);
  }
		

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
            loadTexts(21504);
            random2 = new Random();
            initEventQueue();
            sprites = new Sprite3[44];
            spriteGrid = new Sprite2[44][];
            animFrames[0]= ResourceLoader.getBytes(4101);
		hawkEye = new MatchState();
            spriteGrid2 = new SpriteFrame[44][];
            rankTable= new int[2][6];
            tableRows = 0;
            dampingFactor = FixedMath.parseFixed("3.142");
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
            transferBowlerStats(0);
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
                controller.setSoundState(0);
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
                if ( getWidth() != 320) {
                    if (SCREEN != 15) {
                        score = (byte) SCREEN;
                        controller.stopSounds();
                        SCREEN = 15;
                    }
                } else if ( getWidth() == 320) {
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
        BaseCanvas.readBuffer = ResourceLoader.getBytes(1038);
        BaseCanvas.readPos = 0;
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
        BaseCanvas.readBuffer = null;
    }

    public void runTick() {
        frameTick = getTick();
        elapsedTicks++;
        latchKeys();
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
        fieldSprites = ResourceLoader.loadFrames(11271);
        sprites[27] = ResourceLoader.loadSheet(11267);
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
        bowlerUp = false;
        ballReceded = false;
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
        bowlerUp = false;
        ballReceded = false;
        boundaryIndex= 0;
        ballFrameIdx= 0;
        ballYIdx= 0;
        isFading = false;
        isBlinking = false;
        dotCount2 = 0;
        bounceHeight = 0;
        if (altFieldGrid[bowlerIndex2][11] == 0) {
            ballX2 = GameTables.frameBoxes[bowlerType][0];
            ballY2 = GameTables.frameBoxes[bowlerType][1];
        } else {
            ballX2 = GameTables.altFrameBoxes[bowlerType][0];
            ballY2 = GameTables.altFrameBoxes[bowlerType][1];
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
            statusMode= (randomShort(0, 4));
        } else {
            statusMode= (randomShort(0, 2));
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
        bowlerUp = false;
        ballReceded = false;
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
            ballX2 = GameTables.frameBoxes[bowlerType][0];
            ballY2 = GameTables.frameBoxes[bowlerType][1];
        } else {
            ballX2 = GameTables.altFrameBoxes[bowlerType][0];
            ballY2 = GameTables.altFrameBoxes[bowlerType][1];
        }
        fieldPositions[4][3] = 0;
        fieldPositions[2][3] = 0;
        fieldPositions[6][3] = 0;
        fieldPositions[2][1] = 164;
        fieldPositions[2][2] = 81;
        fieldPositions[6][1] = 230;
        fieldPositions[6][2] = 165;
        spriteGrid[0][0].setFrame(shotType);
        spriteGrid[0][1].setFrame(29);
        ballType = altFieldGrid[bowlerIndex2][1];
        // bowlerType must be refreshed from the bowler's player entry before the animation choice
        // below uses it.
        bowlerType = GameTables.slotTable[ballType][5];
        // Column 2 equal to 2 flips the meaning of column 11. Bowler type 2 always picks animation
        // 0 or 32, and every other type picks 1 or 31.
        if (altFieldGrid[bowlerIndex2][2]== 2) {
            if (altFieldGrid[bowlerIndex2][11]== 0) {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setFrame(0);
                } else {
                    spriteGrid[1][0].setFrame(1);
                }
            } else {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setFrame(32);
                } else {
                    spriteGrid[1][0].setFrame(31);
                }
            }
        } else {
            if (altFieldGrid[bowlerIndex2][11]== 1) {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setFrame(0);
                } else {
                    spriteGrid[1][0].setFrame(1);
                }
            } else {
                if (bowlerType == 2) {
                    spriteGrid[1][0].setFrame(32);
                } else {
                    spriteGrid[1][0].setFrame(31);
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
        aimOffset = GameTables.codeTableA[0];
        setActorFrameAndReset(8, 0, 0);
        deflection = 0;
        loadFieldPosTable();
        resetBallState();
        ballMissed = false;
        caught = false;
        // This clears the start of ballData using the length of the current shot row, so that row
        // must not be longer than ballData's 3 entries.
        for (int index = 0; index < GameTables.flagTriples[row * 7 + col].length; index++) {
            ballData[index] = 0;
        }
        if (altFieldGrid[bowlerIndex2][2] == 3) {
            spriteGrid[1][0].setFlip(2);
        } else {
            spriteGrid[1][0].setFlip(0);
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
        restoreBowlingStats();
        ACTION_NONE = -1;
        ballType = altFieldGrid[bowlerIndex2][1];
        bowlerType= GameTables.slotTable[ballType][5];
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
            for (int col1 = 0; col1 < GameTables.itemDefinitions[index].length; col1++) {
                duckStats[index][col1] = GameTables.itemDefinitions[battingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < GameTables.enemyDefinitions[index].length; col1++) {
                overStats[index][col1] = GameTables.enemyDefinitions[battingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < GameTables.itemDefinitions[index].length; col1++) {
                battingStats[index][col1] = GameTables.itemDefinitions[bowlingSide * 15 + index][col1];
            }
        }
        for (int index = 0; index < 15; index++) {
            for (int col1 = 0; col1 < GameTables.enemyDefinitions[index].length; col1++) {
                bowlingStats[index][col1] = GameTables.enemyDefinitions[bowlingSide * 15 + index][col1];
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
                for (int col1 = 0; col1 < GameTables.itemDefinitions[index].length; col1++) {
                    ballStats[index][col1] = duckStats[index][col1];
                }
                loadBatterProfile(index, ballStats[index][1]);
            }
        } else {
            for (int index = 0; index < 11; index++) {
                for (int col1 = 0; col1 < GameTables.itemDefinitions[index].length; col1++) {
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
            for (col1 = 0; col1 < GameTables.itemDefinitions[strikerIndex].length; col1++) {
                ballStats[strikerIndex][col1] = duckStats[strikerIndex][col1];
            }
            loadBatterProfile(strikerIndex, ballStats[strikerIndex][1]);
        } else {
            for (col1 = 0; col1 < GameTables.itemDefinitions[strikerIndex].length; col1++) {
                ballStats[strikerIndex][col1] = battingStats[strikerIndex][col1];
            }
            loadBatterProfile(strikerIndex, ballStats[strikerIndex][1]);
        }
    }

    public void reloadNonStriker() {
        int col1 = 0;
        if (gameMode == 0) {
            for (col1 = 0; col1 < GameTables.itemDefinitions[nonStrikerIndex].length; col1++) {
                ballStats[nonStrikerIndex][col1] = duckStats[nonStrikerIndex][col1];
            }
            loadBatterProfile(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        } else {
            for (col1 = 0; col1 < GameTables.itemDefinitions[nonStrikerIndex].length; col1++) {
                ballStats[nonStrikerIndex][col1] = battingStats[nonStrikerIndex][col1];
            }
            loadBatterProfile(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        }
    }

 	public void changeStriker(){
		// Column 15 equal to 1 marks a dismissed batter. Openers hold indices 0 and 1, so the
		// incoming batter is 1 + wicketsLost, index 2 after the first wicket. The striker case
		// returns, so one dismissal is handled per call.
		if (wicketsLost > 0 && ballStats[this.strikerIndex][15]== 1){
			onMessage("here in set new striking batsman");
			this.strikerIndex = (byte)(1 + wicketsLost);
			reloadStriker();
			return;
		}
		// When the non-striker is out, the incoming batter takes strike and the old striker moves
		// to the other end.
		if (wicketsLost > 0 && ballStats[nonStrikerIndex][15]== 1){
			byte previousStriker = this.strikerIndex;
			this.strikerIndex = (byte)(1 + wicketsLost);
			nonStrikerIndex = previousStriker;
			reloadStriker();
			reloadNonStriker();
		}
	}
	public void scoreRuns() {
 			// Column 12 counts legal deliveries in the over and moves only on a ball that is
 			// neither a no ball nor a wide, so the sixth-ball checks below see this ball's own
 			// number.
 			if(!ballDead && !confirmPending) {
			if(ballLive)
			altFieldGrid[bowlerIndex2][12]++;
			}
			if(ballLive)
			altFieldGrid[bowlerIndex2][20]++;
			if(ballLive && !confirmPending)
			ballStats[this.strikerIndex][16]++;
			// A wide or no ball adds one extra run everywhere. Column 21 is set to 1 here, but
			// every branch below overwrites it, so the per-ball record ends up with that branch's
			// runs.
			if(confirmPending||ballDead){
				onStatus("getRuns wide ball and noball");
				ballsFaced++;
				chaseRuns++;
				altFieldGrid[bowlerIndex2][16]++;
				altFieldGrid[bowlerIndex2][18]++;
				altFieldGrid[bowlerIndex2][21] = 1;
			}
			// isSix also runs inside isFour, so a ball that qualifies as a six never scores as a
			// four; each call may also update ballElevation.
			if(isFour() && !isSix()){
				onStatus("getRuns checkFourRuns");
       			ballStats[this.strikerIndex][12] += 4;
        			altFieldGrid[bowlerIndex2][16] += 4;
        			altFieldGrid[bowlerIndex2][18] += 4;
				altFieldGrid[bowlerIndex2][21] = 4;
				ballsFaced += 4;
				ballStats[this.strikerIndex][13]++;
        		if(gameMode==0){
        			totalFours++;
        			fourCount++;
				shareUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a4").toString();
				autoMode=true;
        		}
				// A four raises the striker's column 9 by 2 and lowers the bowler's column 3 by 2;
				// a six and a dot ball move column 9 the other way.
				ballStats[this.strikerIndex][9] += 2;
				altFieldGrid[bowlerIndex2][3] -= 2;
				// Boundaries are even, so the batters swap only when the boundary came off the
				// sixth legal ball.
				if(altFieldGrid[bowlerIndex2][12] == 6){
        			byte previousStriker = this.strikerIndex;
        			this.strikerIndex = nonStrikerIndex;
        			nonStrikerIndex = previousStriker;
				reloadStriker();
				}
			} else if(isSix()){
				onStatus("getRuns checkSixRuns");
       			ballStats[this.strikerIndex][12] += 6;
				altFieldGrid[bowlerIndex2][16] += 6;
        			altFieldGrid[bowlerIndex2][18] += 6;
				altFieldGrid[bowlerIndex2][21] = 6;
				ballsFaced += 6;
				ballStats[this.strikerIndex][14]++;
        		if(gameMode==0){
        			totalSixes++;
        			runCount++;
				shareUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a6").toString();
				autoMode=true;
        		}
				ballStats[this.strikerIndex][9] -= 3;
				altFieldGrid[bowlerIndex2][3] += 3;
				if(altFieldGrid[bowlerIndex2][12] == 6){
        			byte previousStriker = this.strikerIndex;
        			this.strikerIndex = nonStrikerIndex;
        			nonStrikerIndex = previousStriker;
				reloadStriker();
				}
			}else { 
			onStatus("getRuns other narmal");
       			// Column 17 equal to 1 forces the runs on this ball to zero before they are
       			// credited.
       			if(ballStats[this.strikerIndex][17] == 1){
				overCount = 0;
				}
       			// overCount holds the runs taken on this ball and is added to the striker, the
       			// bowler and the total alike.
       			ballStats[this.strikerIndex][12] += overCount;
        			altFieldGrid[bowlerIndex2][16] += overCount;
        			altFieldGrid[bowlerIndex2][18] += overCount;
				ballsFaced += overCount;
				altFieldGrid[bowlerIndex2][21] = overCount;
				if(overCount == 0) {
        			onStatus(new StringBuilder("  DOT BALLLLLLLLLLLLLLLLL  ").append(overCount).toString());
        			ballStats[this.strikerIndex][9]--;
				}
				// Strike changes on an odd run unless it was the sixth legal ball, and on an even
				// run only when it was. One run off ball 3 swaps the batters, two runs off ball 6
				// swap them, one run off ball 6 leaves them.
				if ((overCount%2 == 1 && altFieldGrid[bowlerIndex2][12] != 6) || (overCount%2 ==0 && altFieldGrid[bowlerIndex2][12] == 6)) {
        			byte previousStriker = this.strikerIndex;
        			this.strikerIndex = nonStrikerIndex;
        			nonStrikerIndex = previousStriker;
				reloadStriker();
				}
				
			}
			
			if(!ballDead && !confirmPending){
				// ballNumber is raised to at least 1 so the record index ballNumber-1 is never
				// negative.
				if(hawkEye.recordCount <= 0)
					hawkEye.recordCount = 1;
				onMessage((new StringBuilder(String.valueOf((hawkEye.recordCount-1)))).append(" bolwerRelatedProperties[currentBowler][BOWLER_RUNS_PER_BALL] ").append(altFieldGrid[bowlerIndex2][21]).toString());
	    			hawkEye.records[hawkEye.recordCount-1][5] = altFieldGrid[bowlerIndex2][21];
			}
        		rollDuckValue();
			
				delayTimer=300;delayActive=true;
			
				onMessage((new StringBuilder("in getruns noball")).append(ballDead).toString());
				// A no ball gives a free hit, which carries over a following wide.
				if(ballDead)ballInPlay=true;
				else if(ballInPlay && confirmPending) ballInPlay=true;
				else ballInPlay=false;
				onMessage(" *************************************** ");
				// The extras flags are cleared only after the free-hit rule above has read them;
				// clearing them earlier would lose the free hit.
				ballDead=false; confirmPending=false;
			int lastBall;
			// Before the first legal ball of an over column 12 is zero, so record 0 is used.
			if(altFieldGrid[bowlerIndex2][12] == 0)
				lastBall = 1;
			else
				lastBall = altFieldGrid[bowlerIndex2][12];
			if(ballStats[this.strikerIndex][15] == 1 || ballStats[nonStrikerIndex][15] == 1)
				hawkEye.records[lastBall -1][7] = 1;
			else
				hawkEye.records[lastBall -1][7] = 0;

			// Each run milestone is flagged only once.
			if(ballsFaced >= 50 && !bowled2){
				ballDelivered2=true;
				bowled2=true;
			}
			if(ballsFaced >= 100 && !centuryMilestoneDone1){
				caught2=true;
				centuryMilestoneDone1=true;
			}
			if(ballsFaced >= 150 && !drsUsed){
				lbwOut=true;
				drsUsed=true;
			}
			if(ballsFaced >= 200 && !handled){
				hitWicket=true;
				handled=true;
			}
			// A bonus point is added only when the total lands exactly on a multiple of 50, so a
			// four taking it from 48 to 52 adds none.
			if (gameMode == 0 && ballsFaced >= 50) {
				if(ballsFaced%50 == 0)
					bonusPoints++;
			}
	}
	/**
	 * Clears rows 0 to 10 across all 22 columns and puts batters 0 and 1 back at the crease.
	 */
	public void resetStats(){
		ballsFaced =0;
		strikerIndex =0;
		nonStrikerIndex =1;
		overCount = 0;
		wicketsLost =0;
		chaseRuns =0;
		ballDead = false;
		confirmPending = false;
		delayActive = false;
		for(int i=0; i<11; i++)
			for(int j=0; j<ballsPerOver; j++)
				ballStats[i][j]=0;
	}
	public void resetMatch() {
		ballBounced=false;
		ballDelivered=false;
		ballPending=false;
		autoReplay=false;
		ballLbw=false;
		ballTimer=0;
		ballCaught=false;
		ballOut=false;
		batterCaught= false;
		hitTimerOn= false;
		overCount = 0;
		awaitingShot=true;
		exitFlag=false;
			// pendingX is kept when the last ball was hit, so ballHit must be tested before the
			// next line clears it.
			if(!ballHit){
				pendingX = 0;
			}
			ballHit = false;
			runsAttempted = 0;
			ballOver = 0;
			fielderMoved = false;
			catchFlag = false;
			bowlerUp = false;
			ballReceded = false;
			runPhase = 0;ballFrameIdx=0; ballYIdx=0;
			strikerReturning = false;
			nonStrikerReturning = false;
			runFrame = 0;
			bounceHeight = 0;

			startX=homeX;
			startY=ballY;
			ballIndex = 0;
			targetCol = 0;
			ballState = 0;
			noBallCount = 0;
			ballsBowled = 0;
			byeCount = 0;
			bowlState = 0;
			currentRange = -1;
			ballSavedX=homeX;
			ballSavedY=ballY;
			cursorDX = 0;
			bounceCount2 = 0;
			shotType = 0;
			fieldPositions[3][3] = 0;
			resetBowlerPosition();
			// Columns 11 and 2 of the bowler's row are read here and below before clearBallStats
			// zeroes every row at the end of this method; calling it earlier would always pick the
			// first start position.
			if(altFieldGrid[bowlerIndex2][11] == 0){
				ballX2 = GameTables.frameBoxes[bowlerType][0];
				ballY2 = GameTables.frameBoxes[bowlerType][1];
			}else{
				ballX2 = GameTables.altFrameBoxes[bowlerType][0];
				ballY2 = GameTables.altFrameBoxes[bowlerType][1];
			}
			fieldPositions[4][3] = 0;
			fieldPositions[2][3] = 0;
			fieldPositions[6][3] = 0;
			// These match the batX, batY, ballEndX and ballEndY defaults set further down.
			fieldPositions[2][1] = 164;
			fieldPositions[2][2] = 81;
			fieldPositions[6][1] = 230;
			fieldPositions[6][2] = 165;
			spriteGrid[0][0].setFrame(shotType);
			spriteGrid[0][1].setFrame(29);
			// When column 2 is 2, the mapping from column 11 to frame slot 0 or 3 is the reverse
			// of the other case.
			if(altFieldGrid[bowlerIndex2][2] == 2){
				if(altFieldGrid[bowlerIndex2][11] == 0)
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][0]);
				else
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][3]);
			}else{
				if(altFieldGrid[bowlerIndex2][11] == 1)
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][0]);
				else
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][3]);
			}
			fieldPositions[1][3] = 0;
			setActorFrameAlt(3, 0, 0);
			shotReady=false;
			initPlayers();
		fieldReady = false;
		setupFielders();

           	ballHitX=0;ballHitY =0;
			resetScoreEvents();
		loadBowlerTables();
		cameraX3=0;cameraY3=0;centreViewport();ballCountInOver=0;gridRowD=0;ballOverBoundary = false;
			batX = 164;
			batY = 81;
			ballEndX = 230;
		ballEndY = 165;
		ballHeight = 22;
		autoReplayFlag = false;
		fieldPositions[0][3] = 0;
		aimOffset = GameTables.codeTableA[0];
		setActorFrameAndReset(8,0, 0);
		deflection = 0;
		loadFieldPosTable();
		resetBallState();
		ballMissed = false;
		caught = false;
		// ballDataTable is indexed row-major with 7 columns, so pitchRow 2 and pitchCol 3 give
		// entry 17. That entry's length must not exceed the 3 bytes of ballData.
		for (int i = 0; i < GameTables.flagTriples[row * 7 + col].length; i++) {
			ballData[i] = (byte) 0;
		}
		ballDead = false;
		confirmPending = false;
		ballDone = false;
		ballInPlay = false;
		resetStats();
		clearBallStats();
		autoReplay = false;
		bowlingFlag = false;
		ballLive = true;
	}
	public boolean isFour() {
		int ballRadius = distance2(viewCenterX, viewCenterY, ballX2-cameraX3+cameraX2, ballY2-cameraY3+cameraY2);
		// Half of boundaryRadius is the boundary. With boundaryRadius 400, a ball under 200 from
		// the centre is no four unless ballOut is set or fieldPositions[3][3] is 17, which
		// checkSixer sets when the ball ends.
		if((ballRadius < (boundaryRadius >> 1) && !ballOut && fieldPositions[3][3] != 17) || isSix()){
			return false;
		}
		// At 300 or more past the boundary, or when out, the ball is flagged as over the boundary;
		// with boundaryRadius 400 that is 500. The shot mode changes only when the view is
		// scrolled.
		if(ballRadius >= ((boundaryRadius >> 1) + 300) || ballOut){
			ballOverBoundary=true;
			if(cameraX3 != 0){
				this.setShotMode(5);
			}
		}
		return true;
	}
	public boolean isSix() {
		int ballRadius = distance2(viewCenterX, viewCenterY, ballX2-cameraX3+cameraX2, ballY2-cameraY3+cameraY2);
		// ballElevation is latched only while the vertical offset is negative and the ball has not
		// bounced, so a six needs the ball past the boundary before it lands.
		if(ballYOffsets[ballIndex][ballYIdx] < 0  && !ballBounced)
		ballElevation = distance2(viewCenterX, viewCenterY, ballX2-cameraX3+cameraX2, ballY2-cameraY3+cameraY2);
		onStatus((new StringBuilder("ballRadius ")).append(ballRadius).append(" checkelevation ").append(ballElevation).append(" boundary   ").append((boundaryRadius>>1)).append("ballBounce").append(ballBounced).toString());
		
		if((!ballOut && ballRadius < (boundaryRadius >> 1) && fieldPositions[3][3] != 17) || (ballElevation <= (boundaryRadius >> 1))){
			return false;
		}
		onMessage("here in Six");
		if(ballRadius >= ((boundaryRadius >> 1) + 300) || ballOut){
			ballOverBoundary=true;
		}
		return true;
	}
	public void checkSixer() {
		int iCurMapValue = getTerrainAngle(ballX2 - cameraX3 + cameraX2, ballY2 - cameraY3 + cameraY2);
		int iCurMapAngle = getBallAngle();
		boolean isInCrowd = false;
		// Only these angle bands count as the crowd for the two-hit rule below.
		if(((iCurMapAngle > 100 && iCurMapAngle <= 140) || (iCurMapAngle > 30 && iCurMapAngle < 80))){
			isInCrowd = true;
		}
			
			
			// Only these three terrain values end the ball. In crowd mode 1 with crowdCheckMode 0
			// and a crowd angle the second such hit ends it, otherwise the first does; the counter
			// resets when the ball ends.
			if (iCurMapValue == 47 || iCurMapValue == 48 || iCurMapValue == 88)
			{
				sixerCounter++;
				onMessage((new StringBuilder(" sixerCountersixerCountersixerCounter  ")).append(sixerCounter).toString());
				if (crowdMode == 1 && crowdCheckMode == 0 && isInCrowd)
				{					
					onMessage(" SIxer in Crowd ");
					if (sixerCounter == 2)
					{
						ballDone = true;
						sixerCounter = 0;
						fieldPositions[3][3] = 17;
						
						onMessage(" %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%  ");
						
						ballFlags[6] = 2;
					}
				}
				else
				{
					ballDone = true;
					sixerCounter = 0;
					fieldPositions[3][3] = 17;
					onMessage(" 111111%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%  ");
					
					ballFlags[6] = 5;
				}
				// bowlerAction is set on every such hit outside replay, even when the crowd rule
				// has not yet ended the ball.
				if (!autoReplay)
				{
					bowlerAction = 1;
				}
			}
			
	}
	public void checkMaidenOver(){
		// Column 18 holds runs conceded this over, extras included, so zero means a maiden. It is
		// reset only on a non-maiden, being already zero otherwise.
		if(altFieldGrid[bowlerIndex2][18] == 0){
			onStatus("Maiden Over");
        		altFieldGrid[bowlerIndex2][19]++;
		}
		else{
			onStatus("Not Maiden Over");
			altFieldGrid[bowlerIndex2][18] = 0;
		}
	}
	public boolean hasBattersAvailable(int availableWickets){
		for(int i=0; i<5; i++)
		{
			// The count starts from the argument, so any positive argument returns true. A batter
			// counts when the slot is not ACTION_NONE and column 13 of that row differs from
			// inningsNumber; only the first 5 slots are checked.
			if(GameTables.linkTable[this.bowlingSide][i] != ACTION_NONE && altFieldGrid[GameTables.linkTable[this.bowlingSide][i]][13] != this.inningsNumber)
				availableWickets++;
		}
		if(availableWickets > 0)
			return true;
		else
			return false;	
	}
	public boolean isRunOutChance(){
		int ballRadius = distance2(viewCenterX, viewCenterY, ballX2-cameraX3+cameraX2, ballY2-cameraY3+cameraY2);
		if (batsmanRuns == 5 && fieldPositions[3][3] == 11) {
			onStatus(" :: ::::::: RUN OUT CHANCE :::::::: ");
		}
		if(ballStats[this.strikerIndex][1]==0  
			&& (fieldPositions[3][3] == 7 || fieldPositions[3][3] == 10 || (batsmanRuns == 5 && fieldPositions[3][3] == 11))){ 
			
				// Thresholds scale with the ground: with boundaryRadius 400 the ball must be at
				// least 25 from the centre when column 1 is 0, and 50 when it is 1 or 2. Any other
				// column 1 value gives no chance.
				if(ballRadius >= (boundaryRadius >>4))
					return true;
				else
					return false;
		}else if((ballStats[this.strikerIndex][1]==1 || ballStats[this.strikerIndex][1]==2) && (fieldPositions[3][3] == 7 || fieldPositions[3][3] == 10 || (batsmanRuns == 5 && fieldPositions[3][3] == 11))){
				if(ballRadius >= (boundaryRadius >>3))
					return true;
				else
					return false;
		}else return false;
	}
	/**
	 * Copies the four profile values into columns 8 to 11 of the batter's row.
	 */
	public void loadBatterProfile(int batter, int profile){
		ballStats[batter][8] = GameTables.spriteRects[profile][0];
		ballStats[batter][9] = GameTables.spriteRects[profile][1];
		ballStats[batter][10] = GameTables.spriteRects[profile][2];
		ballStats[batter][11] = GameTables.spriteRects[profile][3];
	}
	public void restoreBowlingStats(){
		if(gameMode == 1){
			// Copies as many columns per row as bowlingStatRows lists, which must not exceed the
			// 12 columns of overStats and bowlingStats.
			for(int i=0; i<11; i++)
				for(int j=0; j<GameTables.enemyDefinitions[i].length; j++)
					altFieldGrid[i][j] = overStats[i][j];
			return;
		}
		for(int i=0; i<11; i++)
			for(int j=0; j<GameTables.enemyDefinitions[i].length; j++)
				altFieldGrid[i][j] = bowlingStats[i][j];
	}
	/**
	 * Zeroes bowler rows 0 to 10; resetMatch reads these rows before calling this.
	 */
	public void clearBallStats(){
		for(int i=0; i<11; i++)
			for(int j=0; j<altGridWidth; j++)
				altFieldGrid[i][j]=0;
		ballsBowled2 = 0;
	}
	public void initPlayers(){
	}
	public void  setupFielders(){
		// Each formation takes 9 rows of the field position table.
		byte readyIndex = pendingAction != -1 ? (byte) 0 : duckIndex;
		// A pending action always uses formation 0, otherwise duckIndex picks it. fieldPositions2
		// holds 8 formations, so readyIndex must stay within 0 to 7; duckIndex 3 reads rows 27 to
		// 35.
		int fStart = readyIndex * 9;
		fielderCount = 9;
		for (int i = 0; i < fielderCount; i++) {
			for (int j = 0; j < ballTable[i].length; j++){
		                ballTable[i][j] = fieldPositions2[fStart+i][j];
			}
			 applyFielderSprite(i);
		}
		updateFielderAngles();
		// placeFielders runs only for a pending action, after the angles are updated.
		if (pendingAction != -1) {placeFielders();}
	}
	private void applyFielderSprite(int fIdx){
		byte readyIndex = pendingAction != -1 ? (byte) 0 : duckIndex;
		int fStart = readyIndex * 9 + fIdx;
		// Column 3 picks frame and mirroring. Column 4 is written to both ballTable and
		// fieldPositions2 so the formation keeps it on the next load; any other column 3 value
		// leaves both unchanged.
		switch (ballTable[fIdx][3]) {
		case 0:
		case 1:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(0);
			fieldPositions2[fStart][4] = ballTable[fIdx][4] = 0;
			break;
		case 2:
				fielders[fIdx].setFrame(41);
				fielders[fIdx].setFlip(0);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 6;
			break;
		case 3:
		case 4:
				fielders[fIdx].setFrame(12);
				fielders[fIdx].setFlip(0);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 12;
			break;
		case 5:
		case 6:
				fielders[fIdx].setFrame(12);
				fielders[fIdx].setFlip(2);
 				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 32;
			break;
		case 7:
				fielders[fIdx].setFrame(6);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 26;
			break;
		case 8:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 20;
			break;
		default:
			 break;	
		}
	}
	/**
	 * Same column 4 values as applyFielderSprite, but every fielder gets frame 0 with transform 2.
	 */
	private void applyFielderSpriteDefault(int fIdx){
		byte readyIndex = pendingAction != -1 ? (byte) 0 : duckIndex;
		int fStart = readyIndex * 9 + fIdx;
		switch (ballTable[fIdx][3]) {
		case 0:
		case 1:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 0;
			break;
		case 2:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 6;
			break;
		case 3:
		case 4:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 12;
			break;
		case 5:
		case 6:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
 				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 32;
			break;
		case 7:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 26;
			break;
		case 8:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setFlip(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 20;
			break;
		default:
			 break;	
		}
	}
	public void resetScoreEvents(){
		for(int i=0; i<ballFlags.length;i++){
			ballFlags[i] = 0;
		}
	}
	public void loadBowlerTables(){
		int i, j;
		// ballYFrames rows are 10 wide, so each table row must have at most 10 entries.
		for(i=0; i<3; i++)
		for(j=0; j<GameTables.curveOffsets[i].length; j++)
		ballYFrames[i][j] = GameTables.curveOffsets[i][j];
		for(i=0; i<3; i++)
		for(j=0; j<GameTables.offsetTable[i].length; j++)
		ballYOffsets[i][j] = GameTables.offsetTable[i][j];
	}
	public void loadFieldPosTable(){
		for(int i=0; i<GameTables.widthTable.length; i++)
		for(int j=0; j<GameTables.widthTable[i].length; j++)
		ballPos[i][j] = GameTables.widthTable[i][j];
	}
	private void chooseBowlerFrame() {
		int angle = getBallAngle();
		// Angles of exactly 0 or 90, from 200 to 340, and 360 or more fall through to
		// aimFrames[2]. The -15 offset applies from 121 to 139.
		if (angle > 90 && angle <= 160) {
			aimOffset = (GameTables.codeTableA[5]);
		} else if (angle > 160 && angle <= 200) {
			aimOffset = (GameTables.codeTableA[6]);
		} else if (angle > 0 && angle < 90 || (angle > 340 && angle < 360)) {
			aimOffset = (GameTables.codeTableA[4]);
		} else {
			aimOffset = (GameTables.codeTableA[2]);
		}
		bowlerAngleOffset = 0;
		if (angle > 120 && angle < 140) {
			bowlerAngleOffset = -15;
		}
		// aimOffset is set before setBowlingTarget because it is the row into aimTargets.
		setActorFrameAndReset(8, 2, aimOffset);
		setBowlingTarget();
	}
	public void setBowlingTarget(){
		// Column 2 equal to 1 puts the target in slot 2 of ballPos instead of slot 0; slot 1 is
		// written either way.
		if(ballStats[this.strikerIndex][2] == 1){
				ballPos[bowlerType][2] = GameTables.cellWidthTable[aimOffset][0];
				ballPos[bowlerType][1] = GameTables.cellWidthTable[aimOffset][1];
		}else{
				ballPos[bowlerType][0] = GameTables.cellWidthTable[aimOffset][0];
				ballPos[bowlerType][1] = GameTables.cellWidthTable[aimOffset][1];
		}
	}
	public void loadBowlerSprites(){
	 	bowlerSprites3 = ResourceLoader.loadFrames(1027);
	 	sprites[2] = ResourceLoader.loadSheet(1024);
		sprites[2].setFrames(bowlerSprites3);
		spriteGrid[2] = new Sprite2[3];
		for(int bowlerIndex=0; bowlerIndex<=2; bowlerIndex++) {
			spriteGrid[2][bowlerIndex] = new Sprite2();
			spriteGrid[2][bowlerIndex].setSheet(sprites[2]);
			 spriteGrid[2][0].setFrame(2);
		}
	}
	public void loadBallSprites2(){
		ballSprites = ResourceLoader.loadFrames(24580);
		ballSprites[7] = ballSprites[7].derive(140);
		sprites[21] = ResourceLoader.loadSheet(24577);
		sprites[21].setFrames(ballSprites);
	}
	public void loadWicketKeeperSprites(){
	 	bowlerSprites = ResourceLoader.loadFrames(14337);
	 	sprites[28] = ResourceLoader.loadSheet(14336);
		sprites[28].setFrames(bowlerSprites);
		spriteGrid[28] = new Sprite2[6];
		for(int i=0; i<6; i++) {
			spriteGrid[28][i] = new Sprite2();
			spriteGrid[28][i].setSheet(sprites[28]);
			spriteGrid[28][i].setFrame(0 + i);
		}
	}
	public void loadFielderSprites(){
		animSprites = ResourceLoader.loadFrames(1029);
		sprites[3] = ResourceLoader.loadSheet(1026);
		sprites[3].setFrames(animSprites);
		spriteGrid[3] = new Sprite2[2];
		for(int i=0; i<2; i++) {
			spriteGrid[3][i] = new Sprite2();
			spriteGrid[3][i].setSheet(sprites[3]);
		}
		spriteGrid[3][0].setFrame(0);
	}
	public void loadGroundSprites(){
		// Mode 0 colours these frames with the bowling side's palette, other modes with the
		// batting side's.
		if(gameMode == 0)
		batsmanSlots = ResourceLoader.loadFrames(5121, ResourceLoader.getBytes(GameTables.attributeTable[this.bowlingSide][3]));
		else
		batsmanSlots = ResourceLoader.loadFrames(5121, ResourceLoader.getBytes(GameTables.attributeTable[this.battingSide][3]));
		// When facing is 1, slot 408 reuses frame 478.
		if(facing == 1){
			batsmanSlots[408] = batsmanSlots[478];
		}
		ball = ResourceLoader.loadSheet(5120);
		ball.setFrames(batsmanSlots);
		// The cache is released only after the frames are attached to the sprite set.
		ResourceLoader.release();
		// All 11 fielders share one sprite set.
		for (int i = 0; i < 11; i++) {
			fielders[i] = new Sprite2();
			fielders[i].setSheet(ball);
		}
	}
	public void loadShadowSprites(){
		if(gameMode == 0)
		bowlerLegFrames = ResourceLoader.loadFrames(6145, ResourceLoader.getBytes(GameTables.attributeTable[this.bowlingSide][2]));
		else
		bowlerLegFrames = ResourceLoader.loadFrames(6145, ResourceLoader.getBytes(GameTables.attributeTable[this.battingSide][2]));
		sprites[8] = ResourceLoader.loadSheet(6144);
		sprites[8].setFrames(bowlerLegFrames);
		// When facing is 1, slots 215 and 216 reuse frame 217.
		if(facing == 1){
			bowlerLegFrames[215] = bowlerLegFrames[217];
			bowlerLegFrames[216] = bowlerLegFrames[217];
		}
		loadFieldPosTable();
	}
		public void initSpriteSet8() {
			spriteGrid[8] = new Sprite2[1];
			spriteGrid[8][0] = new Sprite2();
			spriteGrid[8][0].setSheet(sprites[8]);
			spriteGrid[8][0].setFrame(0);
	}
	public void loadUmpireSprites(){
		buttonGroup4 = ResourceLoader.loadFrames(8196);
		sprites[10] = ResourceLoader.loadSheet(8193);
		sprites[10].setFrames(buttonGroup4);

		tacticSprites = ResourceLoader.loadFrames(8197);
		sprites[37] = ResourceLoader.loadSheet(8194);
		sprites[37].setFrames(tacticSprites);
	}
	public void initSpriteSet10() {
		spriteGrid[10] = new Sprite2[1];
		spriteGrid[10][0] = new Sprite2();
		spriteGrid[10][0].setSheet(sprites[10]);
		spriteGrid[10][0].setFrame(0);

		spriteGrid[37] = new Sprite2[1];
		spriteGrid[37][0] = new Sprite2();
		spriteGrid[37][0].setSheet(sprites[37]);
		spriteGrid[37][0].setFrame(0);
	}

    public void loadBatBowlFrames()
    {
        batFrames = ResourceLoader.loadFrames(8195);
        sprites[36] = ResourceLoader.loadSheet(8192);
        sprites[36].setFrames(batFrames);
    }

    /**
     * Each init*Actors method reads a sheet slot, so the matching load method must run first.
     */
    public void initBatBowlActors()
    {
        spriteGrid[21] = new Sprite2[1];
        spriteGrid[21][0] = new Sprite2();
        spriteGrid[21][0].setSheet(sprites[21]);
        spriteGrid[21][0].setFrame(2);
    }

    public void resetBallState() {
        animState = 0;
        setActorFrame(10, 0, 0);
    }
    public void loadBallSheets()
    {
        bowlFrames = ResourceLoader.loadFrames(12289);
        sprites[25] = ResourceLoader.loadSheet(12288);
        sprites[25].setFrames(bowlFrames);
    }
    public void initBallActors()
    {
        spriteGrid[25] = new Sprite2[1];
        spriteGrid[25][0] = new Sprite2();
        spriteGrid[25][0].setSheet(sprites[25]);
    }

    public void loadFielderSheets()
    {
        ballFrames = ResourceLoader.loadFrames(9222);
        sprites[43] = ResourceLoader.loadSheet(9217);
        sprites[43].setFrames(ballFrames);
    }

    public void initFielderActors()
    {
        spriteGrid[43] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            spriteGrid[43][idx] = new Sprite2();
            spriteGrid[43][idx].setSheet(sprites[43]);
        }
    }

    /**
     * After this, loadFielderSheets must run again before initFielderActors, which reads
     * sheets[43].
     */
    public void releaseFielderSheets() {
        sprites[43] = null;
        spriteGrid[43] = null;
        ballFrames = null;
        System.gc();
    }
    public void loadFielderFrames()
    {
    	 	fielderFrames = ResourceLoader.loadFrames(17409);
        sprites[41] = ResourceLoader.loadSheet(17408);
        sprites[41].setFrames(fielderFrames);
        spriteGrid[41] = new Sprite2[1];
        spriteGrid[41][0] = new Sprite2();
        spriteGrid[41][0].setSheet(sprites[41]);
    }

    public void loadRandomPalette()
    {
    	   short what_batpal = randomShort(1, 3);
        // checksumSeed ends up 11277, 11278 or 11279 for a draw of 1, 2 or 3.
        checksumSeed = 11268+8;
        checksumSeed = checksumSeed + what_batpal;
        onStatus("ranWhichpal" + checksumSeed);
        palFrames = ResourceLoader.loadFrames(11268,ResourceLoader.getBytes(checksumSeed));
        sprites[11] = ResourceLoader.loadSheet(11264);
        sprites[11].setFrames(palFrames);
    }
    
    public void loadCrowdSheets()
    {
    	
        palFrames1 = ResourceLoader.loadFrames(9221);
        sprites[13] = ResourceLoader.loadSheet(9216);
        sprites[13].setFrames(palFrames1);
        palFrames2 = ResourceLoader.loadFrames(11269);
        sprites[14] = ResourceLoader.loadSheet(11265);
        sprites[14].setFrames(palFrames2);

    }
    public void initCrowdActors11()
    {
        spriteGrid[11] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            spriteGrid[11][idx] = new Sprite2();
            spriteGrid[11][idx].setSheet(sprites[11]);
        }
    }
    public void initCrowdActors13And14()
    {
        spriteGrid[13] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            spriteGrid[13][idx] = new Sprite2();
            spriteGrid[13][idx].setSheet(sprites[13]);
        }

        spriteGrid[14] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            spriteGrid[14][idx] = new Sprite2();
            spriteGrid[14][idx].setSheet(sprites[14]);
        }

    }

    public void paintStage(Graphics g, int actorSlot) {
        spriteGrid[13][0].update(frameTick);
        spriteGrid[13][0].setX(0);
        spriteGrid[13][0].setY(0);
        spriteGrid[13][0].paint(g);

        // actors[13][0] is painted first at (0, 0), so everything drawn below sits on top of it.
        switch (gameState) {
            case 1:
                boolean batsmanAnimating = spriteGrid[14][0].update(frameTick);
                spriteGrid[14][0].setX(batStartX);
                spriteGrid[14][0].setY(bannerY);
                spriteGrid[14][0].paint(g);

                // keep animating until the animation ends or the key skips it
                if (batsmanAnimating && !isKey29Pressed()) {
                	break;
                }
                
                prepareDelivery();
                System.out.println("ARwhichbatsmanStriking"+batterIndex);
                // Animation set A (36/37 on replay, 0/1 otherwise) is used when column 2 is 2 and
                // column 11 is 0, or column 2 is not 2 and column 11 is 1; all other rows use set
                // B (34/33 or 32/31). bowlerType 2 takes the first number of each pair.
                if(autoReplay)
 	    	    {
 	    		   if(altFieldGrid[bowlerIndex][2]== 2)
                {
                if(altFieldGrid[bowlerIndex][11]== 0)
                {     
                if(bowlerType == 2)
                	setActorFrame(1, 0, 36);
                else
                	setActorFrame(1, 0, 37);
                }
                else
                {
	               if(bowlerType == 2)
	               	    setActorFrame(1, 0, 34);
	               else
	               	    setActorFrame(1, 0, 33);
                }
                }
                else
                 {
                    if(altFieldGrid[bowlerIndex][11]== 1)
	                  {
				               if(bowlerType == 2)
				                  setActorFrame(1, 0, 36);
				               else
				                  setActorFrame(1, 0, 37);
	                  }
	                  else
		                  {
				               if(bowlerType == 2)
				                  setActorFrame(1, 0, 34);
				               else
				                  setActorFrame(1, 0, 33);
		                  }
                }
 		       }
                else
                {
 	               if(altFieldGrid[bowlerIndex][2]== 2)
                   {
	                    if(altFieldGrid[bowlerIndex][11]== 0)
	                    {
		                     if(bowlerType == 2)
		    	                  setActorFrame(1, 0, 0);
		                     else
		    	                  setActorFrame(1, 0, 1);
	                    }
	                    else
	                    {
                             if(bowlerType == 2)
		                        setActorFrame(1, 0, 32);
	                         else
		                        setActorFrame(1, 0, 31);
                         }
 	               }
                  else
                  {
                      if(altFieldGrid[bowlerIndex][11]== 1)
		              {
                           if(bowlerType == 2)
		                     setActorFrame(1, 0, 0);
		                  else
		                     setActorFrame(1, 0, 1);
			          }
			          else
			          {
                           if(bowlerType == 2)
		                     setActorFrame(1, 0, 32);
		                  else
		                     setActorFrame(1, 0, 31);
			          }
                }
 	            }

                // Screen 30 becomes screen 14 before the switch to screen 11.
                if(SCREEN == 30)
                			SCREEN = 14;


                if(autoReplay)
                {this.spriteGrid[9][4].setFrame(16);
            }
                // Pending values are copied into the live ones only here, after prepareDelivery
                // and just before screen 11 starts.
                savedZ = pendingZ;
                hitTimeSaved = fielderTarget;
                shotType = pendingX;
                ballOutcome = lastScore;
                setNextScreen(11);
                break;

            case 0:
                // Both actors add their Y deltas to the same actorStartY, so they move vertically
                // together.
                spriteGrid[actorSlot][0].update(frameTick);
                batterStartX += spriteGrid[actorSlot][0].getDx();
                actorStartY += spriteGrid[actorSlot][0].getDy();
                spriteGrid[actorSlot][0].setX(batterStartX);
                spriteGrid[actorSlot][0].setY(actorStartY);
                spriteGrid[actorSlot][0].paint(g);


                boolean bowlerAnimating = spriteGrid[actorSlot][1].update(frameTick);
                bowlerStartX += spriteGrid[actorSlot][1].getDx();
                actorStartY += spriteGrid[actorSlot][1].getDy();
                spriteGrid[actorSlot][1].setX(bowlerStartX);
                spriteGrid[actorSlot][1].setY(actorStartY);
                spriteGrid[actorSlot][1].paint(g);

                // Only the second actor's animation ending, or key 29, ends this intro; the first
                // actor's result is ignored. Unlike case 1, only column 11 picks the animation
                // here.
                if(!bowlerAnimating || isKey29Pressed())
                {
                    onStatus("resetBowlerToNextBallState(6)");
                    prepareDelivery();

                    if(altFieldGrid[bowlerIndex][11]== 0)
                    {
                        if(bowlerType == 2)
                        	setActorFrame(1, 0, 0);
                         else
                        	setActorFrame(1, 0, 1);
                    }
                    else
                    {
                        if (bowlerType == 2)
                            setActorFrame(1, 0, 32);
                        else
                            setActorFrame(1, 0, 31);
                    }
                    if(SCREEN == 30)
      			        SCREEN = 14;

                    if(autoReplay)
                    {
                          this.spriteGrid[9][4].setFrame(16);
                  }
                    savedZ = pendingZ;
                    hitTimeSaved = fielderTarget;
                    shotType = pendingX;
                    ballOutcome = lastScore;
                    setNextScreen(11);
                    break;
                }
                break;
        }
    }

    /**
     * Eight directions fold into four indices; an unlisted value returns the previous
     * directionIndex, which is static and shared.
     */
    public int mapDirection(int fielderDirection) {
        switch (fielderDirection) {
            case 1:
            case 6: {
                directionIndex = 0;
                return directionIndex;
            }
            case 5:
            case 7: {
                directionIndex = 1;
                return directionIndex;
            }
            case 2:
            case 4: {
                directionIndex = 2;
                return directionIndex;
            }
            case 0:
            case 3: {
                directionIndex = 3;
                return directionIndex;
            }
        }
        return directionIndex;
    }

    public void loadSpectatorSheet()
    {
        spectatorFrames = ResourceLoader.loadFrames(1028);
        sprites[4] = ResourceLoader.loadSheet(1025);
        sprites[4].setFrames(spectatorFrames);


    }

    /**
     * actorId is ignored; only the first actor in the slot changes.
     */
    private void setActorFrame(int slot, int actorId, int frame) {
        spriteGrid[slot][0].setFrame(frame);
    }

    /**
     * Resets actors[8][0] to frame 0 whatever slot is given.
     */
    private void setActorFrameAndReset(int slot, int actorId, int frame) {
        spriteGrid[slot][0].setFrame(frame);
        spriteGrid[8][0].setFrameIndex(0);

    }

    private void setActorFrameAlt(int slot, int actorId, int frame) {
        spriteGrid[slot][0].setFrame(frame);
    }

    public void loadGobTables() {
        onStatus(" Here in loadGameGob method ");
        // In mode 0 gob 0 takes the batting side's palette and gob 1 the bowling side's; any other
        // mode swaps them.
        if (gameMode == 0) {
        	  spriteGrid2[0] = ResourceLoader.loadFrames(GameTables.bandLimitsHigh[0], ResourceLoader.getBytes(GameTables.attributeTable[battingSide][0]));
              spriteGrid2[1] = ResourceLoader.loadFrames(GameTables.bandLimitsHigh[1], ResourceLoader.getBytes(GameTables.attributeTable[bowlingSide][1]));
        } else {
        	  spriteGrid2[0] = ResourceLoader.loadFrames(GameTables.bandLimitsHigh[0], ResourceLoader.getBytes(GameTables.attributeTable[bowlingSide][0]));
              spriteGrid2[1] = ResourceLoader.loadFrames(GameTables.bandLimitsHigh[1], ResourceLoader.getBytes(GameTables.attributeTable[battingSide][1]));
          }



        // Frame slots are overwritten with references to other frames. loadStadiumSheets reads
        // gobFrames, so this must run before it.
        if (facing == 1) {
            spriteGrid2[0][339] = spriteGrid2[0][340];
            spriteGrid2[1][274] = spriteGrid2[1][337];
        }

        onStatus("End of loadGameGob method");
    }

    public void loadScoreboardSheet()
    {
        scoreboardFrames = ResourceLoader.loadFrames(2051);
        sprites[26] = ResourceLoader.loadSheet(2049);
        sprites[26].setFrames(scoreboardFrames);

    }
    public void initScoreboardActor()
    {
        spriteGrid[26] = new Sprite2[1];
        spriteGrid[26][0] = new Sprite2();
        spriteGrid[26][0].setSheet(sprites[26]);
        spriteGrid[26][0].setFrame(0);
    }
    public void loadStadiumSheets()
    {
        sprites[0] = ResourceLoader.loadSheet(GameTables.bandLimitsLow[0]);
        sprites[0].setFrames(spriteGrid2[0]);
        sprites[1] = ResourceLoader.loadSheet(GameTables.bandLimitsLow[1]);
        sprites[1].setFrames(spriteGrid2[1]);

    }

    public void initStadiumActors()
    {
        spriteGrid[0] = new Sprite2[7];
        for (int idx = 0; idx < 7; idx++)
        {
            spriteGrid[0][idx] = new Sprite2();
            spriteGrid[0][idx].setSheet(sprites[0]);
            spriteGrid[0][idx].setFrame(0);
        }
        spriteGrid[0][0].setFrame(0);
        // All seven actors start on animation 0, then the second is switched to 29.
        spriteGrid[0][1].setFrame(29);
        spriteGrid[1]=new Sprite2[1];
        spriteGrid[1][0]=new Sprite2();
        spriteGrid[1][0].setSheet(sprites[1]);

    }

    public void initViewport() {
        viewTick = 0;
        for (byte idx = 0; idx < 8; idx++) {
            // Fills angleTable with 0, 9, 18, ... 63.
            angleTable[idx] = (byte)(idx * 9);
        }

    		loadGroundMap(3074);

        // Width and height of the bounds; the centre is the left or top edge plus half of each.
        boundaryRadius = boundsRight - boundsLeft;
        boundsHeight = boundsBottom - boundsTop;

        viewCenterX = boundsLeft + (boundaryRadius >> 1);
        viewCenterY = boundsTop + (boundsHeight >> 1);

        centreViewport();
        loadTitleSprites();
    }

    public void centreViewport() {
        // Subtracting 160 and 120 puts the bounds centre at the middle of the view; with bounds
        // from 0 to 640 wide, cameraX2 becomes 160.
        cameraX2 = viewCenterX - 160;
        cameraY2 = viewCenterY - 120;
    }

    public void drawCaption(Graphics g, String text, int y, int srcX, int srcY, int anchor, int width, int offset)
    {
        // centred captions start at the middle of the screen, others at the left margin
        if(anchor == (Graphics.HCENTER | Graphics.TOP))
        {
            drawWrappedText(g, text, 160, y, srcX, srcY, anchor, width, offset);
            return;
        }
        drawWrappedText(g, text, 10, y, srcX, srcY, anchor, width, offset);
    }

    private int abs(int f){
		if(f<0){
			return Math.abs(f);
		}else{
			return f;
		}
	}
	    /**
	     * Returns a value in [lowerBound, upperBound] inclusive; abs() is needed because nextInt()
	     * % n can be negative. For (1, 3) the remainder is -2..2, abs gives 0..2, and adding 1
	     * gives 1..3.
	     */
	    short randomShort(int lowerBound, int upperBound) {
	      return (short)(lowerBound + abs(random.nextInt() % (1+upperBound-lowerBound)));
	    }
    public void resetRandomBag(){
        frameTimeB = 0;
        frameTimeA = 0;
    }
    // returns a value in [lowerBound, upperBound] not returned since the last reset of the bag
    public int nextUniqueRandom(int lowerBound, int upperBound){
        int offset;
        while(true){
            // The bag empties once every value in the range has been handed out, or after 32
            // draws, the width of the int bitmask. frameTimeA holds one bit per value already
            // drawn and frameTimeB counts them; both are static, so all callers share one bag.
            if(frameTimeB >= 32 || frameTimeB >= (1+upperBound-lowerBound))
                resetRandomBag();
            offset = randomShort(lowerBound, upperBound);
            // Bit (offset - lowerBound) marks the value as taken; a taken value loops and draws
            // again.
            if((frameTimeA & (1 << (offset - lowerBound))) == 0){
                frameTimeA |= (1 << (offset - lowerBound));
                ++frameTimeB;
                return offset;
            }
        }
    }

    public final int getTerrainAngle(int tX, int tY)
    {
    		// Coordinates are divided by 10 into terrain cells, and the mask keeps the result in
    		// 0..2047.
    		int ang = (audioHandler.terrainValue((tX/10), (tY/10)) & 2047);
        return ang;
    }
public final int sinScaled(int t, int a)
    {
        int res = 0;
        // For a = 90, (90 << 12) / 360 is 1024 and the shift makes 2048; that is scaled by
        // dampingFactor, so while it stays 0 the angle passed on is 0.
        return FixedMath.multiply(t, FixedMath.cos(FixedMath.multiply((a << 12) / 360 << 1, dampingFactor)));
    }

    public final int cosScaled(int t, int a)
    {
        int res = 0;
        // Same angle scaling as sinScaled, but the cosine is negated.
        return FixedMath.multiply(t, -FixedMath.sin(FixedMath.multiply((a << 12) / 360 << 1, dampingFactor)));
    }

    // integer square root found bit by bit
    public static final long isqrt(long n)
    {
        long res = 0L;
        long tmp;
        for(int k = 65536 * 2; k != 0; k >>= 1)
        {
            tmp = res | (long)k;
            if(tmp * tmp <= n)
                res = tmp;
        }

        return res;
    }

     /**
      * Returns an angle in whole degrees from 0 to 359 for the direction from (x1, y1) to (x2,
      * y2).
      */
     public int computeAngle(int x1, int y1, int x2, int y2)
        {
            // Points closer than 2 apart on an axis are pushed 3 apart, so the slope division
            // never divides by zero.
            if(Math.abs(x1 - x2) < 2)
                x1 += 3;

            if(Math.abs(y1 - y2) < 2)
                y1 += 3;
            // Coordinates become 12-bit fixed point, so their magnitudes must stay below 2^19 or
            // the shift overflows.
            x1 <<= 12;
            x2 <<= 12;
            y1 <<= 12;
            y2 <<= 12;
            int a = 0;

              a = FixedMath.multiply(-FixedMath.atan(FixedMath.divide(y2 - y1, x2 - x1)), radToDegFixed);
            if(y2 >= y1 || x2 <= x1)
            {
                // 737280 is 180 << 12 and 1474560 is 360 << 12; they move atan's result into the
                // right quadrant before the shift back to whole degrees.
                if(y2 < y1 && x2 < x1 || y2 > y1 && x2 < x1)//add 180 degrees
                    a += 737280;
                else//add 360 degrees
                    a += 1474560;
            }
            a = a >> 12;
            if(a > 359)
            {
                a %= 360;
            }
            return a;
        }

    /**
     * This does nothing while pendingAction holds an action (-1 means none), and only moves the
     * camera while animStage is nonzero.
     */
    public void updateGameState() {
        if (pendingAction != -1) {
            return;
        }
        if (animStage != 0) {
            updateCamera();
            return;
        }
        // Each frame walks every row once, in row order. States are written through fixed row
        // indexes (0 keeper, 2 striker, 3 ball, 4 bowler, 6 non-striker) but read through
        // fieldPositions[row][3], so each actor's row index must equal its kind. A row handled
        // later in the pass sees states written earlier in the same frame: when the striker row
        // moves the ball to state 2, the ball row acts on it in that same frame.
        for (int row = 0; row < fieldPositions.length; row++) {
            int kind = fieldPositions[row][0];
            int tiltValue = 0;
            int batsmanColumn;
            // A left-handed striker (column 2 equal to 1) uses x column 2 of ballPos; any other
            // value uses column 0. Column 1 always holds y.
            if (ballStats[strikerIndex][2] == 1) {
                batsmanColumn = 2;
            } else {
                batsmanColumn = 0;
            }
            switch (kind) {

            // Wicket keeper
            case 0:
                switch (fieldPositions[row][3]) {
                case 0:
                    deflection = 0;
                    if (fieldPositions[3][3] == 6 && fieldPositions[3][3] != 7) {
                        fieldPositions[0][3] = 1;
                    }
                    break;

                case 1: {
                    deflection = 0;
                    lastDelta = 0;
                    int angle = getBallAngle();
                    boolean inShotZone = isBallInHitZone();
                    // The keeper picks a take frame only once the ball, in state 6 or 15, has
                    // ballY2 at or below powerLimit[bowlerType]. Balls left of x 110 or right of
                    // 210 always use frame 11. Between those, ballIndex 0 and 1 use frame 2 and
                    // higher indexes use frame 3.
                    if (ballY2 < 1 + GameTables.durationTable[bowlerType]
                            && (fieldPositions[3][3] == 6 || fieldPositions[3][3] == 15)) {
                        onStatus("  Xfactor >>>>>>>>>>>>   " + ballX2);
                        if (ballIndex < 2) {
                            if (ballX2 < 110) {
                                aimOffset = GameTables.codeTableA[11];
                                setActorFrameAndReset(8, 11, aimOffset);
                            } else if (ballX2 > 210) {
                                aimOffset = GameTables.codeTableA[11];
                                setActorFrameAndReset(8, 11, aimOffset);
                            } else {
                                aimOffset = GameTables.codeTableA[2];
                                setActorFrameAndReset(8, 2, aimOffset);
                            }
                        } else if (ballX2 < 110) {
                            aimOffset = GameTables.codeTableA[11];
                            setActorFrameAndReset(8, 11, aimOffset);
                        } else if (ballX2 > 210) {
                            aimOffset = GameTables.codeTableA[11];
                            setActorFrameAndReset(8, 11, aimOffset);
                        } else {
                            aimOffset = GameTables.codeTableA[3];
                            setActorFrameAndReset(8, 3, aimOffset);
                        }
                        // This is skipped once the ball is in state 7, so the keeper does not
                        // chase a ball that has been hit.
                        if (fieldPositions[3][3] != 7) {
                            fieldPositions[0][3] = 2;
                        }
                        // This is the horizontal gap between ball and keeper at take time. Keeper
                        // state 2 uses its absolute value to choose the step size. Example: ball x
                        // 150 against keeper x 135 gives 15, which is above 10, so animFrameDelay
                        // becomes 12 instead of 4.
                        lastDelta = ballX2 - ballPos[bowlerType][batsmanColumn];
                    }
                    // Take frames apply only for angles in (0, 200), split into (0, 90], (90, 160]
                    // and (160, 200]. While ballReleased is set, frames 8, 9 and 10 are used and
                    // aimOffset follows them. Otherwise frames 4, 5 and 6 keep the current
                    // aimOffset. Angles outside the window fall to the next branch, which uses
                    // frame 7 or 2.
                    if (fieldPositions[3][3] == 12 && inShotZone && angle > 0 && angle < 200 && appealCount == 1) {
                        if (angle > 90 && angle <= 160) {
                            if (ballReleased) {
                                aimOffset = GameTables.codeTableA[9];
                                setActorFrameAndReset(8, 9, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 5, aimOffset);
                            }
                        } else if (angle > 160 && angle <= 200) {
                            if (ballReleased) {
                                aimOffset = GameTables.codeTableA[10];
                                setActorFrameAndReset(8, 10, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 6, aimOffset);
                            }
                        } else if (angle > 0 && angle <= 90) {
                            if (ballReleased) {
                                aimOffset = GameTables.codeTableA[8];
                                setActorFrameAndReset(8, 8, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 4, aimOffset);
                            }
                        }
                        fieldPositions[0][3] = 3;
                    } else if (fieldPositions[3][3] == 12 && inShotZone && appealCount == 1) {
                        if (ballReleased) {
                            aimOffset = GameTables.codeTableA[7];
                            setActorFrameAndReset(8, 7, aimOffset);
                        } else {
                            setActorFrameAndReset(8, 2, aimOffset);
                        }
                        fieldPositions[0][3] = 3;
                    }
                    break;
                }

                case 2:
                    if (fieldPositions[3][3] == 7) {
                        break;
                    }
                    if (lastDelta < 0) {
                        lastDelta = -lastDelta;
                    }
                    if (lastDelta > 10) {
                        animFrameDelay = 12;
                    } else {
                        animFrameDelay = 4;
                    }
                    int throwAngle = computeAngle(ballPos[bowlerType][batsmanColumn] - cameraX3,
                            ballPos[bowlerType][1] - cameraY3, ballX2 - cameraX3, ballY2 - cameraY3);
                    // The keeper steps toward the ball by sinScaled(animFrameDelay, throwAngle)
                    // per frame. When frame 11 was chosen, it stays in place.
                    if (aimOffset != GameTables.codeTableA[11]) {
                        ballPos[bowlerType][batsmanColumn] += sinScaled(animFrameDelay, throwAngle);
                    }
                    // Any started keeper animation moves the ball to state 8, except state 15,
                    // which the take below still has to see.
                    if (spriteGrid[8][0].getState() > 0 && fieldPositions[3][3] != 15) {
                        fieldPositions[3][3] = 8;
                    }
                    // Keeper has collected the ball
                    if (spriteGrid[8][0].getState() >= GameTables.codeTableC[aimOffset] && !isFour() && !isSix()) {
                        onMessage(" WICKET_KEEPER_CAUGHT_BALL >>>>>> " + fieldPositions[3][3]);
                        // State 15 comes only from the striker's catch branch. The wicket and
                        // promo bookkeeping apply only to a live ball outside a replay, so
                        // watching a replay never adds a second wicket.
                        if (fieldPositions[3][3] == 15) {
                            if (!ballDead && !ballInPlay) {
                                spriteGrid[1][0].setFrame(6);
                                if (!autoReplay) {
                                    bowlerAppeal = true;
                                }
                                if (fieldPositions[3][3] != 8 && !autoReplay) {
                                    wicketsLost++;
                                    if (gameMode == 1) {
                                        bonusCount++;
                                        promoWickets++;
                                        shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id="
                                                + userId + "&gameid=" + gameId + "&score=a1";
                                        autoMode = true;
                                    }
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 1;
                                    altFieldGrid[bowlerIndex2][17]++;
                                }
                            } else if (ballDead || ballInPlay) {
                                setShotMode(3);
                            }
                        }
                        fieldPositions[0][3] = 3;
                        // State 14 is the wide candidate set during delivery; if it reaches the
                        // keeper, the ball closes with mode 3.
                        if (fieldPositions[3][3] == 14) {
                            onStatus(" MISSED_BALL/////  ");
                            setShotMode(3);
                        }
                        // Ball state 8 is also what the run-out branches test before adding a
                        // wicket, and they write it afterwards. So each delivery adds at most one
                        // run-out wicket through those branches.
                        fieldPositions[3][3] = 8;
                    }
                    break;

                case 3:
                    // Run out at the keeper's end
                    if (ballReleased && (spriteGrid[8][0].getState() == 4 || spriteGrid[8][0].getState() == 5
                            || spriteGrid[8][0].getState() == 6)) {
                        onStatus(" ***    RUN_OUT    ***");
                        fieldPositions[0][3] = 4;
                        fieldPositions[1][3] = 2;
                        controller.playSound(4);
                        // Striker state 6 is the second half of a run (past y 145) and goes to the
                        // third umpire. Any other striker state is given out at once.
                        if (fieldPositions[2][3] == 6) {
                            spriteGrid[1][0].setFrame(8);
                            thirdUmpireAppeal = true;
                            // The batsman is out only when the draw is 0. Difficulty 2 widens the
                            // range passed to randomShort from (0, 1) to (0, 4).
                            short ran = randomShort(0, 1);
                            if (difficulty == 2) {
                                ran = randomShort(0, 4);
                            }
                            onMessage("checkout" + ran);
                            if (fieldPositions[3][3] != 8 && ran == 0) {
                                wicketsLost++;
                                thirdUmpireOut = true;
                                // overCount is bumped each time the striker completes a run with
                                // nobody out (striker state 6). Its parity therefore picks which
                                // batsman a run-out dismisses. At the keeper's end, even gives the
                                // non-striker and odd gives the striker.
                                if (overCount % 2 == 0) {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                } else {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                        } else {
                            controller.playSound(9);
                            spriteGrid[1][0].setFrame(8);
                            bowlerAppeal = true;
                            if (fieldPositions[3][3] != 8) {
                                wicketsLost++;
                                if (gameMode == 1) {
                                    promoWickets++;
                                    bonusCount++;
                                    shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id="
                                            + userId + "&gameid=" + gameId + "&score=a1";
                                    autoMode = true;
                                }
                                // Striker states 11 and 12 mean the batsmen turned back, so the
                                // parity mapping is swapped for those states.
                                if (fieldPositions[2][3] != 12 && fieldPositions[2][3] != 11) {
                                    if (overCount % 2 == 0) {
                                        ballStats[nonStrikerIndex][15] = 1;
                                        ballStats[nonStrikerIndex][17] = 4;
                                    } else {
                                        ballStats[strikerIndex][15] = 1;
                                        ballStats[strikerIndex][17] = 4;
                                    }
                                } else if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                        }
                    }
                    // Umpire decision once the bowler's appeal animation reaches its frame
                    if (animState != 2 && bowlerAppeal && spriteGrid[1][0].getState() == 10) {
                        bowlerAppeal = false;
                        animState = 2;
                        System.out.println(" throwBallToWicketKeeperAngle " + ballAngle);
                        if (ballStats[nonStrikerIndex][17] != 4 && ballStats[strikerIndex][17] != 4) {
                            setActorFrame(37, 2, 2);
                        } else if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 11);
                        } else {
                            setActorFrame(37, animState, 13);
                        }
                        controller.playSound(7);
                    }
                    onStatus("anim[GOB_LOCATION_WKT_KEEPER][0].update(msElapsed)===="
                            + spriteGrid[8][0].update(frameTick) + "=== wideball === " + confirmPending
                            + " ==== umpireCall ===  " + animState + " === checkSixRuns() ===  " + isSix()
                            + " ==== checkFourRuns() === " + isFour() + " === bowlerAppeal === " + bowlerAppeal);
                    // The next ball starts only when the keeper has finished animating and nothing
                    // else is pending. That means no wide awaiting confirmation, row 1 not in
                    // state 1, no out (2) or third-umpire (8) signal showing, no boundary, and no
                    // open appeal. Dropping any of these lets resetForNextBall cut that sequence
                    // short.
                    if (!spriteGrid[8][0].update(frameTick) && !confirmPending && fieldPositions[1][3] != 1
                            && animState != 2 && animState != 8 && !isSix() && !isFour() && !bowlerAppeal) {
                        onMessage("resetBowlerToNextBallState(8)");
                        resetForNextBall();
                    }
                    break;

                case 4:
                    onMessage("WICKET_KEEPER_STUMPED");
                    // This is the same decision as keeper state 3, plus the third-umpire signal
                    // (animState 8, frame 10 or 12). Here the side frame from getThrowSide is used
                    // for every out.
                    if (animState != 2 && bowlerAppeal && bowlerAppeal && spriteGrid[1][0].getState() == 10) {
                        bowlerAppeal = false;
                        animState = 2;
                        if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 11);
                        } else {
                            setActorFrame(37, animState, 13);
                        }
                        controller.playSound(7);
                    }
                    if (animState != 8 && thirdUmpireAppeal && thirdUmpireAppeal
                            && spriteGrid[1][0].getState() == 10) {
                        thirdUmpireAppeal = false;
                        animState = 8;
                        if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 10);
                        } else {
                            setActorFrame(37, animState, 12);
                        }
                    }
                    break;
                }
                break;

            // Fielders
            case 1:
                break;

            // Striker
            case 2:
                switch (fieldPositions[row][3]) {
                case 0:
                    // While idle, the striker counts ticks in column 4. With the computer bowling
                    // it waits 21 ticks; in a replay it waits 4. Then it moves the ball to state 2
                    // and itself to state 1. When the user bowls, the release code moves the
                    // striker on instead.
                    if (gameMode == 0 && !autoReplay) {
                        fieldPositions[row][4]++;
                        if (fieldPositions[row][4] > 20) {
                            fieldPositions[row][4] = 0;
                            fieldPositions[3][3] = 2;
                            fieldPositions[row][3] = 1;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[row][4]++;
                        if (fieldPositions[row][4] > 3) {
                            fieldPositions[row][4] = 0;
                            fieldPositions[3][3] = 2;
                            fieldPositions[row][3] = 1;
                        }
                    }
                    break;

                case 2:
                    getBatsmanZone();
                    if (gameMode == 0 && !autoReplay) {
                        moveBatsman();
                    }
                    if (gameMode == 0 && !autoReplay) {
                        // Key 21 counts as fire only while loft mode is off; with loft mode on it
                        // selects shot direction 5 further down. Every shot path ends with striker
                        // state 4 and copies stroke, range and shot into the saved fields the
                        // replay reads. Loft mode is the two-way option of the options menu
                        // and match settings (texts 319/320), autoPlayEnabled; loftMode is unset.
                        if ((isFirePressed() || isKey21Pressed()) && !autoPlayEnabled) {
                            shotPlayed = true;
                            directionalShot = false;
                            strokeType = 0;
                            if (ballStats[strikerIndex][2] == 0) {
                                selectStroke();
                                updateTargetRow();
                            } else {
                                selectLeftStroke();
                                updateTargetRow();
                            }
                            judgeTiming();
                            // The effect sprite is set only for shot types below 16 that are hit
                            // at range 2.
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            savedElevation = elevation;
                            onStatus(" ARcurrentRange ARcurrentRange " + savedRange);
                            setNextScreen(121);
                        }
                        if (isFirePressed() && autoPlayEnabled) {
                            shotPlayed = true;
                            directionalShot = false;
                            strokeType = 1;
                            if (ballStats[strikerIndex][2] == 0) {
                                int fieldZone = getFatigueLevel();
                                // For a lofted shot, elevation is 0 in field zone 0 or 1 when the
                                // draw is 0 and the speed property is 0, 1, 3, 4, 6 or 7.
                                // Otherwise, zone 2 with a 0 draw gives a right-hander elevation 1
                                // or 2 and a left-hander 1. Everything else gets elevation 1.
                                if ((fieldZone != 0 && fieldZone != 1) || randomShort(0, 2) != 0
                                        || (ballSpeedProperty != 0 && ballSpeedProperty != 1 && ballSpeedProperty != 3
                                                && ballSpeedProperty != 4 && ballSpeedProperty != 6
                                                && ballSpeedProperty != 7)) {
                                    if (fieldZone == 2 && randomShort(0, 5) == 0) {
                                        strokeType = 1;
                                        if (randomShort(0, 1) == 0) {
                                            elevation = 1;
                                        } else {
                                            elevation = 2;
                                        }
                                        onStatus("  BATSMAN LOFTED TO CATCH  R ");
                                        pickSpinTarget();
                                    } else {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO SIX   L");
                                        pickSpinTarget();
                                    }
                                } else {
                                    strokeType = 1;
                                    elevation = 0;
                                    onStatus("  BATSMAN LOFTED TO SIX   R");
                                    pickSpinTarget();
                                }
                            } else {
                                int fieldZone = getFatigueLevel();
                                if ((fieldZone != 0 && fieldZone != 1) || randomShort(0, 2) != 0
                                        || (ballSpeedProperty != 0 && ballSpeedProperty != 1 && ballSpeedProperty != 3
                                                && ballSpeedProperty != 4 && ballSpeedProperty != 6
                                                && ballSpeedProperty != 7)) {
                                    if (fieldZone == 2 && randomShort(0, 5) == 0) {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO CATCH   L");
                                        pickDeliveryTarget();
                                    } else {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO SIX   L");
                                        pickDeliveryTarget();
                                    }
                                } else {
                                    strokeType = 1;
                                    elevation = 0;
                                    onStatus("  BATSMAN LOFTED TO SIX   L");
                                    pickDeliveryTarget();
                                }
                                onStatus("                      *******");
                            }
                            judgeTiming();
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            savedElevation = elevation;
                            setNextScreen(121);
                        }
                        if (isKey17Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(1);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(1);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" batsmanStroke >>>>>>>>>>>" + shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey18Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            setTargetFromKey(2);
                            judgeTiming();
                            shotConnects = isTargetValue(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey19Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 10;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(3);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(3);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey20Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 3;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(4);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(4);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey21Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 7;
                            setTargetFromKey(5);
                            judgeTiming();
                            shotConnects = isTargetValue(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey22Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 9;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(6);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(6);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey23Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 4;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(7);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(7);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey24Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 9;
                            setTargetFromKey(8);
                            judgeTiming();
                            shotConnects = isTargetValue(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                        if (isKey25Pressed() && autoPlayEnabled && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 8;
                            if (ballStats[strikerIndex][2] == 0) {
                                setTargetFromKey(9);
                                judgeTiming();
                                shotConnects = isTargetValue(shotType);
                            } else {
                                setTargetFromAltKey(9);
                                judgeTiming();
                                shotConnects = isSpinValue(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setNextScreen(121);
                        }
                    } else if (gameMode == 1 && !autoReplay) {
                        // Computer bats: choose a shot and play it at the chosen hit time
                        directionalShot = false;
                        onStatus("  TRHEE  11  ");
                        if (ballStats[strikerIndex][2] == 0) {
                            // The computer chooses the shot once per delivery in this state;
                            // shotChosen stops later frames from choosing again.
                            if (!shotChosen) {
                                strokeType = 0;
                                selectStroke();
                                onStatus("AAAAAAAAAAAAAAAAAA");
                                spriteGrid[0][0].setFrame(GameTables.tileIdsA[0][0]);
                            }
                            shotChosen = true;
                        } else {
                            if (!shotChosen) {
                                strokeType = 0;
                                selectLeftStroke();
                                onStatus("BBBBBBBBBBBBBBBBBB ");
                                spriteGrid[0][0].setFrame(GameTables.tileIdsA[0][0]);
                            }
                            shotChosen = true;
                        }
                        judgeTiming();
                        // The hit time is fixed once, while hitTimerOn is off. The shot fires on
                        // the frame where currentRange equals it, which also clears hitTimerOn.
                        // Example: a hit time of 2 plays the shot when the range first reads 2.
                        if (!hitTimerOn) {
                            strokeType = 0;
                            hitTimeSaved = chooseShot();
                            hitTimerOn = true;
                            chooseDelivery();
                            chooseShot2();
                            // When ballData[2] is 4, ballType is 0 or 1 and the speed property is
                            // 2, a 0 draw turns the chosen shot into shot 24.
                            if (ballData[2] == 4 && (ballType == 0 || ballType == 1) && ballSpeedProperty == 2
                                    && randomShort(0, 3) == 0) {
                                shotType = 24;
                            }
                        }
                        if (currentRange == hitTimeSaved && hitTimerOn) {
                            onStatus("getHitTimegetHitTimegetHitTimegetHitTimegetHitTimegetHitTime " + hitTimeSaved
                                    + "  " + elevation + "  " + strokeType);
                            hitTimerOn = false;
                            shotPlayed = true;
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                        }
                        // These are saved on every frame in this branch, so the replay gets the
                        // values current when the striker leaves the state.
                        savedStroke = strokeType;
                        savedRange = currentRange;
                        savedShot = shotType;
                        savedElevation = elevation;
                    }
                    // The bounceHeight at which a live stroke is played, so that the replay plays
                    // it on the same frame; -1 while no stroke is played.
                    if (!autoReplay) {
                        savedBounceHeight = fieldPositions[2][3] == 4 ? bounceHeight : -1;
                    }
                    if (autoReplay) {
                        // Replay the saved shot
                        directionalShot = false;
                        onStatus(" typeOfStroke " + strokeType + " current_range " + currentRange
                                + " batsmanStroke " + shotType + " tempElev " + elevation);
                        if (ballStats[strikerIndex][2] == 0) {
                            shotChosen = true;
                        } else {
                            shotChosen = true;
                        }
                        judgeTiming();
                        // The replay plays the saved shot at the bounceHeight at which it was
                        // played, so on the same frame of the delivery.
                        if (!hitTimerOn) {
                            hitTimerOn = true;
                            strokeType = savedStroke;
                            hitTimeSaved = savedRange;
                            shotType = savedShot;
                            elevation = savedElevation;
                            onStatus(" AiHitTime AiHitTime " + hitTimeSaved);
                        }
                        if (bounceHeight == savedBounceHeight && hitTimerOn) {
                            onStatus("getHitTimegetHitTimegetHitTimegetHitTimegetHitTimegetHitTime " + hitTimeSaved
                                    + "  " + elevation + "  " + strokeType);
                            hitTimerOn = false;
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(GameTables.idMapA[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                            fieldPositions[2][3] = 4;
                        }
                    }
                    break;

                case 4: {
                    int shotTiming = getBatsmanZone();
                    // For ranges 1 to 3, the ball's current point becomes the start of the hit
                    // path. y 81 is the striker's crease y, which strikerY starts at.
                    if (currentRange == 1 || currentRange == 2 || currentRange == 3) {
                        ballStartX = ballX2;
                        ballStartY = ballY2 + ballYOffsets[ballIndex][ballYIdx];
                        fieldTargetX = ballStartX;
                        fieldTargetY = 81;
                        fieldTargetX2 = fieldTargetX;
                        fieldTargetY2 = fieldTargetY;
                    }
                    if (shotType == 3 && gameMode == 1) {
                        currentRange = 2;
                    }
                    int hitFrame = GameTables.counterTable[shotType];
                    // At range 3, contact is checked one animation frame earlier than the table's
                    // hit frame, never below 0.
                    if (currentRange == 3 && GameTables.counterTable[shotType] > 0) {
                        hitFrame = GameTables.counterTable[shotType] - 1;
                    }
                    if (spriteGrid[0][0].getState() == hitFrame) {
                        onMessage(" CURRENT_RANGE " + currentRange);
                        // Ranges 0, 4 and -1 mean no contact. A directional shot also needs
                        // shotConnects, and the ball must have left the bowler's hand (state 5
                        // is the run-up).
                        if (currentRange != 0 && currentRange != 4 && currentRange != -1
                                && (shotConnects || !directionalShot) && !isInShotRange()
                                && fieldPositions[3][3] != 5) {
                            boolean catchChance = checkDismissal();
                            int catchRoll = randomShort(0, 4);
                            // Each random draw here is taken fresh, replaced by its saved copy
                            // during a replay, and then saved again. This makes a replay repeat
                            // the recorded outcome exactly. Any new draw added here needs the same
                            // draw, restore, save order, or replays will diverge.
                            if (autoReplay) {
                                catchChance = savedCatchChance;
                                catchRoll = savedCatchRoll;
                            }
                            savedCatchChance = catchChance;
                            savedCatchRoll = catchRoll;
                            // The batsman is caught only when column 1 of the shot's
                            // shotProperties is 1, the catch chance comes up, and the draw is 0.
                            // This moves the ball to state 15 and the bowler to state 3 for the
                            // keeper's take.
                            if (catchChance && GameTables.sectionTable[shotType][1] == 1 && catchRoll == 0) {
                                onStatus("  WKT_CATCH_OUT     *********  ");
                                checkHatrickBalls();
                                onMessage(" calculateHatrickChance()LBW  ");
                                if (autoReplay) {
                                    replayAppeal = true;
                                    animState = 2;
                                    setActorFrame(10, 2, 2);
                                }
                                fieldPositions[4][3] = 3;
                                fieldPositions[3][3] = 15;
                                controller.playSound(4);
                            } else if (fieldPositions[1][3] != 1 && fieldPositions[3][3] != 16
                                    && (!catchGiven || !autoReplay)) {
                                if (!ballDead) {
                                    controller.playSound(3);
                                }
                                fieldPositions[3][3] = 7;
                            }
                            fieldPositions[2][3] = 8;
                            randomOffset = randomShort(0, 20);
                            // Only ranges 1 and 3 get a random fielder offset; range 2 always uses
                            // 0.
                            if (currentRange != 1 && currentRange != 3) {
                                lastBallSpeed = 0;
                            } else {
                                lastBallSpeed = randomShort(0, 20);
                            }
                            if (autoReplay) {
                                lastBallSpeed = savedFielderOffset;
                            }
                            savedFielderOffset = lastBallSpeed;
                            int loftRoll = randomShort(0, 3);
                            if (autoReplay) {
                                loftRoll = savedLoftRoll;
                            }
                            savedLoftRoll = loftRoll;
                            lastScore = ballOutcome;
                            // On difficulty 0 with the computer bowling, a range-2 shot other than
                            // 11 or 12 becomes lofted with elevation 0 when the draw is 0.
                            if (gameMode == 0 && difficulty == 0 && shotType != 11 && shotType != 12 && loftRoll == 0
                                    && currentRange == 2) {
                                strokeType = 1;
                                elevation = 0;
                                savedStroke = strokeType;
                                savedElevation = elevation;
                                if (autoReplay) {
                                    elevation = savedElevation;
                                    strokeType = savedStroke;
                                }
                            }
                            ballFlags[0] = chooseShotStrength();
                            ballFlags[3] = getFieldSetting();
                        }
                        // A replay uses the stored stumps result, and a replayed LBW always counts
                        // as on the stumps.
                        boolean onStumps = isPointerOnBall();
                        if (autoReplay) {
                            onStumps = savedOnStumps;
                        }
                        savedOnStumps = onStumps;
                        if (lbwGiven && autoReplay) {
                            onStumps = true;
                        }
                        // LBW only for a missed ball that would hit the stumps
                        if ((currentRange != 0 && currentRange != 4) || ballData[1] != 30 || targetCol != 1
                                || (ballIndex != 1 && ballIndex != 0) || shotTiming != 1
                                || (ballSpinProperty != 1 && ballSpinProperty != 4 && ballSpinProperty != 7)
                                || (ballSpeedProperty != 2 && ballSpeedProperty != 5 && ballSpeedProperty != 8)
                                || (ballStats[strikerIndex][15] == 1 && !autoReplay) || fieldPositions[3][3] == 15
                                || !onStumps) {
                            break;
                        }
                        if (!ballDead && !ballInPlay) {
                            onStatus("  LBW       *********  ");
                            lbwGiven = true;
                            if (autoReplay) {
                                replayAppeal = true;
                                animState = 2;
                                setActorFrame(10, 2, 2);
                            }
                            if (ballInFlight) {
                                vibrate(750);
                            }
                            if (!autoReplay) {
                                bowlerAppeal = true;
                            }
                            altFieldGrid[bowlerIndex2][3] += 3;
                            if (!autoReplay) {
                                lbwAppeal = true;
                            } else {
                                lbwAppeal = false;
                            }
                            // The wicket and the bowler credit are skipped during a replay. Once
                            // column 15 is 1, the check above exits early on later frames outside
                            // a replay.
                            if (fieldPositions[3][3] != 13 && !autoReplay) {
                                wicketsLost++;
                                if (gameMode == 1) {
                                    bonusCount++;
                                }
                                checkHatrickBalls();
                                onMessage(" calculateHatrickChance()LBW  ");
                                ballStats[strikerIndex][15] = 1;
                                ballStats[strikerIndex][17] = 3;
                                altFieldGrid[bowlerIndex2][17]++;
                            }
                        }
                        // State 13 is written even for a dead ball, so the ball row runs the LBW
                        // sequence.
                        fieldPositions[3][3] = 13;
                        if (!ballDead && !ballInPlay) {
                            controller.playSound(4);
                            fieldPositions[4][3] = 3;
                            spriteGrid[1][0].setFrame(8);
                            aimOffset = GameTables.codeTableA[13];
                            setActorFrameAndReset(8, 13, aimOffset);
                        }
                        // From here on ballFlags[2] is nonzero. For a dead ball or one in play,
                        // ball state 13 waits for it to return to 0 before the next ball.
                        ballFlags[2] = 4;
                        onStatus("here in lbw");
                    }
                    break;
                }

                case 5:
                    // While running, the striker moves 3 px down per frame from y 81 until it
                    // reaches at least 145. It drifts 3 px in x toward the side set by the
                    // bowler's column 11. From y 81 this takes 22 frames and ends at 147, after
                    // which it enters state 6.
                    if (strikerY < 145) {
                        if (altFieldGrid[bowlerIndex2][11] == 0) {
                            strikerX += 3;
                        } else {
                            strikerX -= 3;
                        }
                        strikerY += 3;
                    } else {
                        fieldPositions[2][3] = 6;
                        strikerFrame = 19;
                        spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                    }
                    // Turn back before the halfway point
                    if (isKey16Pressed() && !autoReplay && strikerY < 123 && gameMode == 0) {
                        strikerFrame = 21;
                        spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                        fieldPositions[2][3] = 11;
                        runnerFrame = 19;
                        spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                        fieldPositions[6][3] = 11;
                        setNextScreen(11);
                    }
                    break;

                case 6:
                    if (strikerY < 165) {
                        strikerY += 3;
                        break;
                    }
                    // The run is complete. overCount counts only runs where nobody is out, and its
                    // parity decides which batsman a run-out dismisses.
                    ballReleased = false;
                    if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1) {
                        overCount++;
                    }
                    strikerFrame = 27;
                    spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                    fieldPositions[2][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;

                case 7:
                case 8:
                    switch (gameMode) {
                    case 0:
                        // The user must press fire again to take another run. This is blocked in a
                        // replay and for shots 11 and 12. It is also blocked after a take or
                        // run-out at either end, during a bowled (16), LBW (13) or boundary (17)
                        // ball, while row 1 is in state 1, and once the striker is out (caught).
                        if ((!isFirePressed() && !isKey21Pressed()) || fieldPositions[3][3] == 17 || autoReplay
                                || fieldPositions[0][3] == 3 || fieldPositions[0][3] == 4
                                || fieldPositions[4][3] == 6 || fieldPositions[4][3] == 7 || shotType == 12
                                || shotType == 11 || fieldPositions[3][3] == 13 || fieldPositions[3][3] == 16
                                || fieldPositions[1][3] == 1 || ballStats[strikerIndex][15] == 1) {
                            break;
                        }
                        ballReleased = true;
                        strikerX = fieldPositions[row][1];
                        strikerY = fieldPositions[row][2];
                        // On bowling side 1, the non-striker starts 100 px left of its stored x.
                        runnerX = (altFieldGrid[bowlerIndex2][11] == 1) ? (fieldPositions[6][1] - 100)
                                : fieldPositions[6][1];
                        runnerY = fieldPositions[6][2];
                        fieldPositions[2][3] = 5;
                        fieldPositions[6][3] = 5;
                        strikerFrame = 18;
                        runnerFrame = 20;
                        spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                        spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                        setNextScreen(11);
                        break;

                    case 1:
                        // The computer running decision skips shots 11 and 12, as the user path
                        // does.
                        if (isRunOutChance() && shotType != 12 && shotType != 11) {
                            onStatus(" >>>>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<< ");
                            ballReleased = true;
                            strikerX = fieldPositions[row][1];
                            strikerY = fieldPositions[row][2];
                            runnerX = (altFieldGrid[bowlerIndex2][11] == 1) ? (fieldPositions[6][1] - 100)
                                    : fieldPositions[6][1];
                            runnerY = fieldPositions[6][2];
                            fieldPositions[2][3] = 5;
                            fieldPositions[6][3] = 5;
                            strikerFrame = 18;
                            runnerFrame = 20;
                            spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                            spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                        }
                        break;
                    }
                    break;

                case 10:
                    fieldPositions[3][3] = 0;
                    break;

                case 11:
                    // When turning back, the striker climbs 3 px and drifts 2 px right per frame
                    // until y 92. State 12 then walks it straight up to y 82 or less.
                    if (strikerY > 92) {
                        strikerX += 2;
                        strikerY -= 3;
                        ballReleased = true;
                        break;
                    }
                    ballReleased = false;
                    fieldPositions[2][3] = 12;
                    strikerFrame = 21;
                    spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                    break;

                case 12:
                    if (strikerY > 82) {
                        strikerY -= 3;
                        break;
                    }
                    ballReleased = false;
                    strikerFrame = 28;
                    spriteGrid[0][0].setFrame(GameTables.tileIdsA[strikerFrame][0]);
                    fieldPositions[2][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;
                }
                break;

            // Ball
            case 3:
                switch (fieldPositions[row][3]) {
                case 0:
                    // Outside a replay, a ball that was in play closes with mode 7 unless it went
                    // for four or six.
                    if (ballInPlay && !isFour() && !isSix() && !autoReplay) {
                        setShotMode(7);
                    }
                    if (autoReplay) {
                        resetBallState();
                    }
                    spriteGrid[2][0].setFrame(2);
                    // With the computer bowling, the ball waits 6 ticks before the side is chosen.
                    // When the user bowls, it goes to side choice at once.
                    if (gameMode == 0) {
                        fieldPositions[3][4]++;
                    }
                    if (gameMode == 0) {
                        if (fieldPositions[3][4] >= 6) {
                            fieldPositions[3][4] = 0;
                            bowlerReady = false;
                            fieldPositions[3][3] = 1;
                            onMessage("  %%%%%%%%%%%%%  >>>>>>>>>");
                        }
                    } else {
                        fieldPositions[3][3] = 1;
                        bowlerReady = true;
                    }
                    spriteGrid[2][1].setFrame(4);
                    if (gameMode == 1) {
                        if (altFieldGrid[bowlerIndex2][11] == 0) {
                            spriteGrid[2][2].setFrame(5);
                        } else {
                            spriteGrid[2][2].setFrame(6);
                        }
                    }
                    break;

                case 1:
                    // Choose the side of the wicket to bowl from
                    if (gameMode == 1) {
                        // The user picks the side with left/right or keys 4/6 and confirms with
                        // fire. currentInnings is set equal to the chosen side.
                        if (isKey2Pressed() || isKey20Pressed()) {
                            altFieldGrid[bowlerIndex2][11] = 0;
                            spriteGrid[2][2].setFrame(5);
                            setNextScreen(11);
                        }
                        if (isKey5Pressed() || isKey22Pressed()) {
                            altFieldGrid[bowlerIndex2][11] = 1;
                            spriteGrid[2][2].setFrame(6);
                            setNextScreen(11);
                        }
                        if (isFirePressed() || isKey21Pressed()) {
                            if (altFieldGrid[bowlerIndex2][11] == 1) {
                                currentInnings = 1;
                            } else {
                                currentInnings = 0;
                            }
                            fieldPositions[3][3] = 2;
                            if (!autoReplay) {
                                // When the bowler's column 2 is 2, the side-to-frame mapping is
                                // reversed: side 0 gives frame 0 (spinner) or 1 instead of 32 or
                                // 31. The same table appears in gameMode 0 and where a replay
                                // ends, and all three copies have to stay in step.
                                if (altFieldGrid[bowlerIndex2][2] == 2) {
                                    if (altFieldGrid[bowlerIndex2][11] == 0) {
                                        if (bowlerType == 2) {
                                            spriteGrid[1][0].setFrame(0);
                                        } else {
                                            spriteGrid[1][0].setFrame(1);
                                        }
                                    } else if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(32);
                                    } else {
                                        spriteGrid[1][0].setFrame(31);
                                    }
                                } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            }
                            setNextScreen(11);
                        }
                    }
                    if (gameMode == 0) {
                        // When the computer chooses the side, it picks side 1 only for bowler
                        // types 0 and 1 against a left-handed striker, and side 0 otherwise. The
                        // ball then waits until the tick counter passes 100.
                        if ((bowlerType != 0 && bowlerType != 1) || ballStats[strikerIndex][2] != 1) {
                            altFieldGrid[bowlerIndex2][11] = 0;
                        } else {
                            altFieldGrid[bowlerIndex2][11] = 1;
                        }
                    }
                    if (gameMode == 0) {
                        if (altFieldGrid[bowlerIndex2][11] == 1) {
                            currentInnings = 1;
                        } else {
                            currentInnings = 0;
                        }
                        if (!autoReplay) {
                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(0);
                                } else {
                                    spriteGrid[1][0].setFrame(1);
                                }
                            } else if (bowlerType == 2) {
                                spriteGrid[1][0].setFrame(32);
                            } else {
                                spriteGrid[1][0].setFrame(31);
                            }
                        }
                        fieldPositions[3][4]++;
                        if (fieldPositions[3][4] > 100) {
                            fieldPositions[3][3] = 2;
                            fieldPositions[3][4] = 0;
                        }
                    }
                    break;

                case 2:
                    // Aim the delivery
                    if (gameMode == 1 && !autoReplay) {
                        if (animState == 7 && animDone && anyKeyPressed()) {
                            setNextScreen(450);
                        }
                        moveTargetCursor();
                        if (isFirePressed() || isKey21Pressed()) {
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                            // The committed cursor is what a replay restores into targetX and
                            // targetY.
                            cursorX = startX;
                            cursorY = startY;
                            setNextScreen(100);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 20) {
                            moveTargetCursor();
                            cursorX = startX;
                            cursorY = startY;
                            onStatus("@ ARcursorX " + cursorX + " ARcursorY " + cursorY);
                            loadDelivery();
                            // lengthTable is flattened with 7 columns, so row 2, column 3 is entry
                            // 17.
                            onStatus(row + "   ** >>>  balltype " + ballData[0] + " outType  " + ballData[1]
                                    + "  balllength   " + ballData[2] + " ROW " + row + " COL " + col
                                    + " length  " + GameTables.flagTriples[row * 7 + col].length);
                            fieldPositions[4][4] = 0;
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3) {
                            startX = cursorX;
                            startY = cursorY;
                            onStatus("@ ARcursorX " + cursorX + " ARcursorY " + cursorY);
                            loadDelivery();
                            fieldPositions[4][4] = 0;
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                        }
                    }
                    break;

                case 3:
                    // Choose the delivery length
                    bowler_update();
                    if (gameMode == 1 && !autoReplay) {
                        if (isFirePressed() || isKey21Pressed()) {
                            fieldPositions[row][3] = 4;
                            savedDeliveryType = ballOver;
                            setNextScreen(100);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        // The computer commits the length after 10 ticks, on the first following
                        // frame with a 0 draw.
                        if (fieldPositions[4][4] > 10 && randomShort(0, 5) == 0) {
                            fieldPositions[4][4] = 0;
                            fieldPositions[row][3] = 4;
                            chooseAutoSpeed();
                            savedDeliveryType = ballOver;
                            savedSpeedProperty = ballSpeedProperty;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3 && randomShort(0, 5) == 0) {
                            fieldPositions[4][4] = 0;
                            fieldPositions[row][3] = 4;
                            ballOver = savedDeliveryType;
                            ballSpeedProperty = savedSpeedProperty;
                        }
                    }
                    break;

                case 4:
                    // Choose the spin and release the ball
                    batsman_update();
                    if (gameMode == 1 && !autoReplay) {
                        if (isFirePressed() || isKey21Pressed()) {
                            ballSavedX = startX;
                            ballSavedY = startY;
                            // The step delay drops by a quarter of the set speed, using integer
                            // division. Example: a table value of 20 and ballSpeedSet 32 give 20 -
                            // 8 = 12. All three release paths use the same formula.
                            ballStepDelay = GameTables.slotTable[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            onStatus(" &&  " + GameTables.slotTable[ballType][4]);
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            onStatus("here zol");
                            onStatus("zooooooooooooooooooooooolllllllll");
                            pickBallSpeed();
                            pickBallSpin();
                            loadDelivery();
                            savedSpinProperty = ballSpinProperty;
                            savedSpeedProperty = ballSpeedProperty;
                            onStatus("  ARballBowledSpinProperty  " + savedSpinProperty);
                            onStatus("  ARballBowledSpeedProperty " + savedSpeedProperty);
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            // Delivery type 5 is a dead ball: it is marked released and dead.
                            // populateHawkEye runs only for live balls.
                            if (ballOver == 5) {
                                isBallReleased = true;
                                ballDead = true;
                            } else {
                                ballDead = false;
                            }
                            if (bowlerType == 2) {
                                onStatus(" SPINNNER  ");
                                aimOffset = GameTables.codeTableA[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = GameTables.codeTableA[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                            if (!ballDead) {
                                onStatus(" POPULATE HAWK ");
                                populateHawkEye();
                            }
                            savedBallSpeed = ballSpeedSet;
                            savedReleaseX = ballX2;
                            savedReleaseY = ballY2;
                            savedSpeedDecay = speedDecay;
                            setNextScreen(112);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 10) {
                            fieldPositions[4][4] = 0;
                            ballSavedX = startX;
                            ballSavedY = startY;
                            chooseAutoSpin();
                            savedSpinProperty = ballSpinProperty;
                            ballStepDelay = GameTables.slotTable[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            onStatus(" &&  " + GameTables.slotTable[ballType][4]);
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            if (ballOver == 5) {
                                // The computer keeps a type-5 dead ball only on a 0 draw;
                                // otherwise it re-rolls the type with randomShort(2, 4).
                                // savedDeliveryType is written afterwards, so the replay sees the
                                // final type.
                                if (randomShort(0, 5) == 0) {
                                    isBallReleased = true;
                                    ballDead = true;
                                } else {
                                    ballDead = false;
                                    ballOver = randomShort(2, 4);
                                }
                            }
                            savedDeliveryType = ballOver;
                            if (bowlerType == 2) {
                                aimOffset = GameTables.codeTableA[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = GameTables.codeTableA[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                            if (!ballDead) {
                                populateHawkEye();
                            }
                            savedBallSpeed = ballSpeedSet;
                            savedReleaseX = ballX2;
                            savedReleaseY = ballY2;
                            savedSpeedDecay = speedDecay;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3) {
                            fieldPositions[4][4] = 0;
                            ballSavedX = startX;
                            ballSavedY = startY;
                            ballSpeedSet = savedBallSpeed;
                            ballX2 = savedReleaseX;
                            ballY2 = savedReleaseY;
                            speedDecay = savedSpeedDecay;
                            ballSpinProperty = savedSpinProperty;
                            ballSpeedProperty = savedSpeedProperty;
                            ballStepDelay = GameTables.slotTable[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            // The replay re-derives the dead-ball state from the saved type and
                            // does not call populateHawkEye again.
                            if (savedDeliveryType == 5) {
                                isBallReleased = true;
                                ballDead = true;
                            } else {
                                ballDead = false;
                            }
                            if (bowlerType == 2) {
                                aimOffset = GameTables.codeTableA[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = GameTables.codeTableA[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                        }
                    }
                    break;

                case 6: {
                    if (bowlerType == 2) {
                        updateSpinnerDelivery();
                    }
                    if (bowlerType == 0) {
                        updatePacerDelivery();
                    }
                    if (bowlerType == 1) {
                        updatePacerDelivery();
                    }
                    // A ball y at or below 1 ends the delivery.
                    if (ballY2 <= 1) {
                        resetForNextBall();
                    }
                    int handSide = ballStats[strikerIndex][2];
                    if (ballDead) {
                        setShotMode(2);
                    }
                    boolean onStumps = isPointerOnBall();
                    // After a catch or an LBW, the stumps check is forced off, so the same ball is
                    // not also bowled.
                    if (catchGiven || lbwGiven) {
                        onStumps = false;
                    }
                    // Bowled
                    if (onStumps && (currentRange == 4 || currentRange == 0 || currentRange == -1)
                            && fieldPositions[1][3] != 1) {
                        ballFlags[5] = 4;
                        fieldPositions[3][3] = 16;
                        if (targetCol == 1 && ballIndex < 2 && currentRange == 0 && !ballDead && !ballInPlay) {
                            controller.playSound(4);
                            fieldPositions[4][3] = 3;
                            spriteGrid[1][0].setFrame(9);
                            aimOffset = GameTables.codeTableA[13];
                            setActorFrameAndReset(8, 13, aimOffset);
                            bowlerAppeal = true;
                        }
                        spriteGrid[26][0].setFrame(41);
                        enqueueEvent(1, 0, ballX2, ballY2 + ballBounceFrames[ballIndex][ballFrameIdx], 0, 0, 0);
                    }
                    // Keeper state 2 marks the ball as a wide candidate (state 14); the zone test
                    // below decides.
                    if (fieldPositions[0][3] == 2) {
                        onStatus("here for wide");
                        fieldPositions[3][3] = 14;
                    }
                    // The wide test uses wideZone[handSide] as {low x, y limit, high x, y limit}.
                    // On the low-x side, a left-hander also needs the ball left of the striker's
                    // x. On the high-x side, a right-hander needs it right of the striker's x.
                    // confirmPending stops a second count on later frames. extraRuns is
                    // decremented only when confirmPending or ballDead is set, so a live wide
                    // during a replay leaves it alone.
                    if (handSide == 1) {
                        if (((ballX2 < GameTables.positionTable[handSide][0] && ballX2 < fieldPositions[2][1]
                                && ballY2 < GameTables.positionTable[handSide][1])
                                || (ballX2 > GameTables.positionTable[handSide][2] && ballY2 < GameTables.positionTable[handSide][3]))
                                && !ballDead && !confirmPending && fieldPositions[3][3] == 14) {
                            onStatus(" WIDE BALL LH///// ");
                            resetBallState();
                            setShotMode(1);
                            altFieldGrid[bowlerIndex2][15]++;
                            if (!autoReplay) {
                                confirmPending = true;
                            }
                            if (confirmPending || ballDead) {
                                hawkEye.pointCount--;
                            }
                        }
                    } else if (((ballX2 < GameTables.positionTable[handSide][0] && ballY2 < GameTables.positionTable[handSide][1])
                            || (ballX2 > GameTables.positionTable[handSide][2] && ballX2 > fieldPositions[2][1]
                                    && ballY2 < GameTables.positionTable[handSide][3]))
                            && !ballDead && !confirmPending && fieldPositions[3][3] == 14) {
                        onStatus(" WIDE BALL RH ///// ");
                        resetBallState();
                        setShotMode(1);
                        altFieldGrid[bowlerIndex2][15]++;
                        if (!autoReplay) {
                            confirmPending = true;
                        }
                        if (confirmPending || ballDead) {
                            hawkEye.pointCount--;
                        }
                    }
                    break;
                }

                case 7: {
                    int matchSpeed = 0;
                    int matchLength = getRange(shotType);
                    ballHitX = ballX2;
                    ballHitY = ballY2;
                    moveBallAlongAngle(matchLength);
                    if (ballX2 >= 0 && ballX2 <= 320) {
                        int pitchPoint = ballY2;
                    }
                    if (awaitingShot) {
                        activateFielders();
                    }
                    checkSixer();
                    // Return values are ignored here; these calls are made only while the ball has
                    // not gone out.
                    if (!ballOut) {
                        isSix();
                        isFour();
                    }
                    break;
                }

                case 11: {
                    moveFlightBall();
                    // ballSpeed is added per frame. Example: with ballSpeed 16 and ballDistance
                    // 480, the turn comes after 240 (15 frames), or after 160 (10 frames) for
                    // angles in (0, 200).
                    ballCountInOver += ballSpeed;
                    int incomingAngle = getBallAngle();
                    int yElevation = ballYOffsets[ballIndex][ballYIdx] + GameTables.baseOffset[0];
                    long distance = ballDistance / 2L;
                    if (incomingAngle > 0 && incomingAngle < 200) {
                        distance = ballDistance / 3L;
                    }
                    // Past the turn, the offset grows by 5 per frame while yElevation is 0 or
                    // less. Once yElevation is positive, ballBounced2 latches and the offset falls
                    // by 3 per frame for the rest of the flight.
                    if (ballCountInOver > distance) {
                        onStatus("   yElevation    " + yElevation);
                        if (yElevation > 0 || ballBounced2) {
                            ballYOffsets[ballIndex][ballYIdx] -= 3;
                            ballInAir = true;
                            ballBounced2 = true;
                        } else {
                            if (!ballBounced2) {
                                ballYOffsets[ballIndex][ballYIdx] += 5;
                                ballInAir = false;
                            }
                        }
                    } else {
                        ballInAir = true;
                        ballYOffsets[ballIndex][ballYIdx] -= 3;
                    }
                    // A ball in the keeper's hit zone on appeal count 1 moves to state 12 two
                    // frames later.
                    if (isBallInHitZone() && appealCount == 1) {
                        cutsceneDone = true;
                    }
                    if (cutsceneDone) {
                        cutsceneDoneStep++;
                        if (cutsceneDoneStep > 1) {
                            cutsceneDoneStep = 0;
                            cutsceneDone = false;
                            if (appealCount == 1) {
                                fieldPositions[3][3] = 12;
                            }
                        }
                    }
                    break;
                }

                case 13:
                    moveSpinner();
                    // The ball dips one step once, then returns by 3 per frame to 0. ballMissed
                    // latches the dip.
                    if (ballYOffsets[ballIndex][ballYIdx] > -300 && !ballMissed) {
                        ballYOffsets[ballIndex][ballYIdx]--;
                        ballMissed = true;
                    } else if (ballMissed && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 3;
                    }
                    if (animState != 2 && !autoReplay && spriteGrid[1][0].getState() == 10 && bowlerAppeal) {
                        bowlerAppeal = false;
                        animState = 2;
                        setActorFrame(37, animState, animState);
                        controller.playSound(7);
                    }
                    // Outside a replay, the next ball waits for ballFlags[2], set to 4 on LBW, to
                    // reach 0.
                    if ((ballDead || ballInPlay) && ballFlags[2] == 0 && !autoReplay) {
                        resetForNextBall();
                    }
                    break;

                case 15:
                    moveWithAngle();
                    ballHitX = ballX2;
                    ballHitY = ballY2;
                    break;

                case 16:
                    movePacer();
                    // For a bowled ball, the offset falls by 7 per frame from 0 to -42: six steps,
                    // the first value not above -40. It then climbs by 7 per frame back to 0.
                    if (ballYOffsets[ballIndex][ballYIdx] > -40 && !ballMissed) {
                        ballYOffsets[ballIndex][ballYIdx] -= 7;
                        onStatus("  " + ballYOffsets[ballIndex][ballYIdx]);
                    } else {
                        ballMissed = true;
                    }
                    if (ballMissed && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 7;
                    }
                    // The appeal resolves at bowler state 9. Once signalled, the next ball waits
                    // for bowler sprite state 15.
                    if (animState != 6 && spriteGrid[1][0].getState() == 9 && bowlerAppeal) {
                        bowlerAppeal = false;
                        animState = 6;
                        setActorFrame(37, animState, animState);
                        controller.playSound(6);
                    }
                    // Without an appeal, the ball is reset once ballFlags[5], set to 4 when
                    // bowled, reaches 0.
                    if (ballFlags[5] == 0 && animState != 6) {
                        onStatus("resetBowlerToNextBallState(11)");
                        resetForNextBall();
                    }
                    if (animState == 6 && spriteGrid[1][0].getState() == 15) {
                        resetForNextBall();
                    }
                    break;

                case 17:
                    // Ball reaching the boundary
                    moveReverseAngle();
                    // The offset falls by 2 per frame until it is below -15 (from 0, -16 after 8
                    // frames). ballCaught then latches and the offset returns by 3 per frame to 0.
                    if (!ballCaught) {
                        ballYOffsets[ballIndex][ballYIdx] -= 2;
                        onStatus(" UUPPPPPPPPPPPPPPPPPP");
                    }
                    if (!ballCaught && ballYOffsets[ballIndex][ballYIdx] < -15) {
                        ballCaught = true;
                    }
                    if (ballCaught && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 3;
                    }
                    // ballFlags[6] at 0 ends the boundary run, and a replay ends here. The
                    // dead-ball state is restored from replayBallDead for resetForNextBall.
                    // autoReplay and ballDead are then cleared before handleOverEnd.
                    if (ballFlags[6] == 0) {
                        if (autoReplay) {
                            ballGone = true;
                            if (replayBallDead) {
                                ballDead = true;
                                replayBallDead = false;
                            } else {
                                ballDead = false;
                                replayBallDead = false;
                            }
                            resetForNextBall();
                            ballGone = false;
                            autoReplay = false;
                            ballDead = false;
                            handleOverEnd();
                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(0);
                                } else {
                                    spriteGrid[1][0].setFrame(1);
                                }
                            } else if (bowlerType == 2) {
                                spriteGrid[1][0].setFrame(32);
                            } else {
                                spriteGrid[1][0].setFrame(31);
                            }
                            setSoftKeys(0);
                        } else {
                            ballOut = true;
                            boundaryFlag = true;
                            onStatus(" ^^^^^^^^^^^^ boundary speed zero");
                            if (isFour()) {
                                onStatus("  checkFourRuns()  " + cameraX3);
                                setShotMode(5);
                                onMessage(" setBallProperty(FOUR_RUN);  ");
                            } else if (isSix()) {
                                setShotMode(6);
                                onMessage(" setBallProperty(SIX_RUNS_RUN);  ");
                            }
                            fieldPositions[2][3] = 13;
                            fieldPositions[6][3] = 13;
                            // On a 0 draw, the batsmen are placed for shot 30 at (160, 101) and
                            // (184, 101). Otherwise they return to (164, 81) and (230, 165), the
                            // same values the striker and runner fields start with.
                            if (randomShort(0, 1) == 0 && shotType != 30) {
                                shotType = 30;
                                fieldPositions[2][1] = 160;
                                fieldPositions[2][2] = 101;
                                fieldPositions[6][1] = 184;
                                fieldPositions[6][2] = 101;
                                onStatus(" BATSMAN1__X  >" + fieldPositions[2][1] + " BATSMAN2__X >"
                                        + fieldPositions[6][1]);
                                spriteGrid[0][0].setFrame(44);
                                spriteGrid[0][1].setFrame(43);
                            } else {
                                shotType = 0;
                                fieldPositions[2][1] = 164;
                                fieldPositions[2][2] = 81;
                                fieldPositions[6][1] = 230;
                                fieldPositions[6][2] = 165;
                                spriteGrid[0][0].setFrame(36);
                                spriteGrid[0][1].setFrame(29);
                            }
                            fieldPositions[3][3] = 18;
                            if (randomShort(0, 3) == 0) {
                                spriteGrid[1][0].setFrame(5);
                            }
                            if (randomShort(0, 4) == 1) {
                                spriteGrid[1][0].setFrame(7);
                            }
                            spriteGrid[8][0].setFrame(0);
                            cameraX3 = 0;
                            cameraY3 = 0;
                            // This places the camera's top-left 160 px left of and 120 px above
                            // viewCenterX/viewCenterY.
                            cameraX2 = viewCenterX - 160;
                            cameraY2 = viewCenterY - 120;
                        }
                    }
                    break;

                // After 50 ticks, the ball, bowler and striker rows all return to state 0.
                case 19:
                    fieldPositions[3][4]++;
                    if (fieldPositions[3][4] > 50) {
                        fieldPositions[3][4] = 0;
                        onMessage(" BAcK TO IDLE");
                        fieldPositions[3][3] = 0;
                        fieldPositions[4][3] = 0;
                        fieldPositions[2][3] = 0;
                        shotType = 0;
                        spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
                    }
                    break;
                }
                break;

            // Bowler
            case 4:
                switch (fieldPositions[row][3]) {
                case 0:
                    // A bowler column 2 of 3 selects idle anim 2; any other value selects anim 0.
                    if (altFieldGrid[bowlerIndex2][2] == 3) {
                        spriteGrid[1][0].setFrame(2);
                    } else {
                        spriteGrid[1][0].setFrame(0);
                    }
                    break;

                case 5:
                    // On appeal count 2, the bowler collects the ball over the keeper area. It
                    // shows bowler-level frame 4 while the batsmen run, frame 3 otherwise, and the
                    // ball moves to state 20.
                    if (isOverKeeperArea() && appealCount == 2) {
                        fieldPositions[4][3] = 6;
                        if (ballReleased) {
                            spriteGrid[1][0].setFrame(GameTables.hitboxTable[bowlerLevel][4]);
                        } else {
                            spriteGrid[1][0].setFrame(GameTables.hitboxTable[bowlerLevel][3]);
                        }
                        spriteGrid[8][0].setFrame(0);
                        fieldPositions[3][3] = 20;
                    }
                    break;

                case 6:
                    onMessage("here in BOWLER_WITH_BALL");
                    if (ballReleased) {
                        // bowlerTimer latches, so spriteGrid[3][1] is set only once per run.
                        if (spriteGrid[1][0].getState() == 1 && bowlerTimer != 1) {
                            bowlerTimer = 1;
                            spriteGrid[3][1].setFrame(2);
                        }
                        // A run-out at the bowler's end happens only while the bowler animation is
                        // in state 2 or 3.
                        if (spriteGrid[1][0].getState() != 2 && spriteGrid[1][0].getState() != 3) {
                            break;
                        }
                        onMessage("here in BOWLER_WITH_BALL to STUMPppppppppppppppppp");
                        fieldPositions[4][3] = 7;
                        controller.playSound(4);
                        if (fieldPositions[2][3] == 6) {
                            thirdUmpireAppeal = true;
                            onMessage("here in Call Third umpire");
                            short ran = randomShort(0, 1);
                            if (difficulty == 2) {
                                ran = randomShort(0, 4);
                            }
                            onMessage("checkout" + ran);
                            if (fieldPositions[3][3] != 8 && ran == 0) {
                                wicketsLost++;
                                thirdUmpireOut = true;
                                // At the bowler's end the parity mapping is the opposite of the
                                // keeper's end: even dismisses the striker.
                                if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                            break;
                        }
                        controller.playSound(9);
                        onMessage("here in bowler run out");
                        bowlerAppeal = true;
                        if (fieldPositions[3][3] != 8) {
                            wicketsLost++;
                            if (gameMode == 1) {
                                promoWickets++;
                                bonusCount++;
                                shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id=" + userId
                                        + "&gameid=" + gameId + "&score=a1";
                                autoMode = true;
                            }
                            // When the batsmen have turned back (striker 11 or 12), the mapping
                            // swaps again, matching the keeper's end.
                            if (fieldPositions[2][3] != 12 && fieldPositions[2][3] != 11) {
                                if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            } else if (overCount % 2 == 0) {
                                ballStats[nonStrikerIndex][15] = 1;
                                ballStats[nonStrikerIndex][17] = 4;
                            } else {
                                ballStats[strikerIndex][15] = 1;
                                ballStats[strikerIndex][17] = 4;
                            }
                        }
                        fieldPositions[3][3] = 8;
                        break;
                    }
                    if (spriteGrid[1][0].getState() == 4) {
                        resetForNextBall();
                    }
                    break;

                case 7:
                    // Appeals at the bowler's end resolve at bowler state 8 or 9.
                    if (animState != 2 && bowlerAppeal
                            && (spriteGrid[1][0].getState() == 8 || spriteGrid[1][0].getState() == 9)) {
                        onMessage("here in bowler stumps call out");
                        bowlerAppeal = false;
                        animState = 2;
                        setActorFrame(37, animState, animState);
                        controller.playSound(7);
                    }
                    if (animState != 8 && thirdUmpireAppeal && thirdUmpireAppeal
                            && (spriteGrid[1][0].getState() == 8 || spriteGrid[1][0].getState() == 9)) {
                        onMessage("here in bowler stumps call third umpire");
                        thirdUmpireAppeal = false;
                        animState = 8;
                        setActorFrame(37, animState, animState);
                    }
                    if (!spriteGrid[1][0].update(frameTick) && !confirmPending && fieldPositions[1][3] != 1
                            && animState != 2 && animState != 8 && !isSix() && !isFour() && !bowlerAppeal) {
                        onMessage("resetBowlerToNextBallState(8888888888888)");
                        resetForNextBall();
                    }
                    break;
                }
                break;

            // Umpire
            case 5: {
                int umpireAction = fieldPositions[row][3];
                // Each frame, animState is passed through umpireState. State 7 has no case and is
                // left as it is.
                switch (animState) {
                case 0:
                    animState = GameTables.pixelIndex[0];
                    break;
                case 1:
                    animState = GameTables.pixelIndex[1];
                    // Umpire state 1 ends the delivery when the umpire sprite reaches state 8 and
                    // is shown.
                    if (spriteGrid[37][0].getState() == 8 && animDone) {
                        resetForNextBall();
                    }
                    break;
                case 2:
                    animState = GameTables.pixelIndex[2];
                    break;
                case 3:
                    animState = GameTables.pixelIndex[3];
                    break;
                case 4:
                    animState = GameTables.pixelIndex[4];
                    break;
                case 5:
                    animState = GameTables.pixelIndex[5];
                    break;
                case 6:
                    animState = GameTables.pixelIndex[6];
                    break;
                case 8: {
                    animState = GameTables.pixelIndex[8];
                    // The third-umpire result waits for umpire frame 7 on appeal count 2, else
                    // frame 20. It then leaves this screen for screen 30 with the menu at its
                    // first entry.
                    int expectedFrame = 7;
                    if (appealCount != 2) {
                        expectedFrame = 20;
                    }
                    if (spriteGrid[37][0].getState() == expectedFrame && animDone) {
                        thirdUmpireOut = false;
                        gameState = 1;
                        SCREEN = 30;
                        menuIndex = 0;
                    }
                    break;
                }
                }
                break;
            }

            // Non-striker
            case 6:
                switch (fieldPositions[row][3]) {
                case 5:
                    // The non-striker runs up 3 px per frame, drifting 1 px right, until y 102.
                    // State 6 then takes it straight up to 82 or less. Turning back, it runs down
                    // to 145 and then to 165.
                    if (runnerY > 102) {
                        runnerY -= 3;
                        runnerX++;
                        break;
                    }
                    fieldPositions[6][3] = 6;
                    runnerFrame = 21;
                    spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                    break;

                case 6:
                    if (runnerY > 82) {
                        runnerY -= 3;
                        break;
                    }
                    ballReleased = false;
                    runnerFrame = 28;
                    spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                    fieldPositions[6][3] = 7;
                    break;

                case 11:
                    if (runnerY < 145) {
                        runnerX += 2;
                        runnerY += 3;
                        break;
                    }
                    ballReleased = false;
                    fieldPositions[6][3] = 12;
                    runnerFrame = 19;
                    spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                    break;

                case 12:
                    if (runnerY < 165) {
                        runnerY += 3;
                        break;
                    }
                    ballReleased = false;
                    runnerFrame = 27;
                    spriteGrid[0][1].setFrame(GameTables.tileIdsA[runnerFrame][0]);
                    fieldPositions[6][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;
                }
                break;

            default:
                break;
            }
        }
    }
    
    
    
   
	 
	
	/**
	 * Maps ballStats[striker][9] against overLimits {70,60,42}: 70 or more gives 0, 60 to 69 gives
	 * 1, anything lower gives 2. For example, 65 gives level 1.
	 */
	public int getFatigueLevel(){
		
		int level =0;
		if(ballStats[strikerIndex][9]>=  overLimits[0]  )  level =0; 
		else
			if(ballStats[strikerIndex][9]< overLimits[0]   && ballStats[strikerIndex][9]>=  overLimits[1])  level =1; 
			else
				level =2; 
		
		
		return level;
	}
	
	
	
	


	
	
	
	public void moveBatsman() {
		
		  
	  int  ballZone= getBallZone();
		
		
	          switch (gameMode) {
	                    
	                    // Key 2 needs the batsman more than 7 past the crease base, and key 5
	                    // needs him less than 38 past it. For example, with a base of 100, key 2
	                    // needs x above 107 and key 5 needs x below 138.
	                    case 0: if (isKey2Pressed()  
	                        	&& autoReplay==false
	                        	&& fieldPositions[2][1] >  GameTables.bonusTable[currentInnings][0]+7  //  upper limit
	                        	&& ballZone>0){
	                        	// Handedness in column 2 swaps shots 16 and 17, so each key moves
	                        	// the batsman the same way on screen for left and right handers.
	                        	if (ballStats[strikerIndex][2] == 0) shotType = 16; else shotType = 17;
	                        	pendingX= shotType;
	                        	spriteGrid[0][0].setFrame( GameTables.tileIdsA[shotType][0]);
	                            setNextScreen( 11);
	                        }if (isKey5Pressed() 
	                        		&& autoReplay==false
	                        		&& fieldPositions[2][1] <   GameTables.bonusTable[currentInnings][0]+45-7   //  lower limit 
	                        		&& ballZone<=2) {
	                        	if (ballStats[strikerIndex][2] == 0) shotType = 17; else shotType = 16;
	                        	pendingX =  shotType;
	                        	spriteGrid[0][0].setFrame( GameTables.tileIdsA[shotType][0]);
	                        	setNextScreen( 11);
	                        }
	                        break;
	                    
	                    case 1: if(batterCaught==false && shotType!=23) {  
	                    	onStatus("  $$$$$$$$$$$$$$$$$$$$$$$$$$$  " +shotType );
	                    	int pose=0;

	                    	if( ballStats[strikerIndex][2] == 1) { 
	                    		if(  targetCol == 2 && ballIndex2==5){pose =  GameTables.tileIdsA[16][0];	 spriteGrid[0][0].setFrame( pose );
	                    		}   
	                    		if(  targetCol == 0 && ballIndex2==3){pose =  GameTables.tileIdsA[26][0];	 spriteGrid[0][0].setFrame( pose );
	                    		}   
	                    		// Setting batterCaught makes the pose in case 1 get picked only
	                    		// once per ball.
	                    		batterCaught = true;
	                      	}
	                    	
	                    	if( ballStats[strikerIndex][2] == 0) {
	                    		onStatus(" batsmanTwoStepBehindbatsmanTwoStepBehind "  + ballIndex2);

	                    		if(  targetCol == 2)          {
	                    			if(ballIndex>0 && ballSpeedSet>3){  
	                    				pose =  GameTables.tileIdsA[26][0]; spriteGrid[0][0].setFrame( pose );
	                        			}else  if(ballIndex==0&& ballIndex2==5 && randomShort(0,1)==0){
	                        			pose =  GameTables.tileIdsA[26][0]; spriteGrid[0][0].setFrame( pose );  } 
	                        		}     
	                    		
	                    		if(  targetCol == 0  && ballIndex2==3  )  { pose =  GameTables.tileIdsA[16][0];	spriteGrid[0][0].setFrame( pose );
	                    		}     
	                    		batterCaught = true;
	                    		
	                    	} 
	                      }

	                        break;
	                    default: 
	                    	break;
	                    	
	                    }
	
	
		    // During a replay, the pose comes from comparing the current x with the x recorded on
		    // the live ball. Outside a replay, that x is refreshed every call.
		    if(autoReplay==true    && gameMode==0){
                 int pose=0;
                 onMessage(" AUTOREPLAY    MOVEBATSMAN ");
		    
		    if( ballStats[strikerIndex][2] == 0){// right handed
		    	  
		    	if( fieldPositions[2][1] <  lastTargetX ) {   pose =  17; onMessage(" RH 1");  autoMove=true;}
		    	if( fieldPositions[2][1] >  lastTargetX ) {   pose =  16;onMessage(" RH 2");  autoMove=true;}   
		    }else{// left handed
		    	 
		    	  if( fieldPositions[2][1] <  lastTargetX ) {   pose =  16;onMessage(" LH 1"); autoMove=true;}
			    	if( fieldPositions[2][1] >  lastTargetX ) {   pose =  17;onMessage(" LH 2"); autoMove=true;}
		    }
		    
		    if( autoMove ) spriteGrid[0][0].setFrame(   GameTables.tileIdsA[pose][0]);
		    
		    onMessage(" AutoARbatsmanX  "+lastTargetX);
		    
		    
		    }    else
			    lastTargetX=fieldPositions[2][1];
		    
	}

	
	
	public void setShotMode(int mode) {

		switch(mode){                     

		
		case 1: // wide
			controller.playSound(5);
			animState=1;
			setActorFrame(37, 1,1);
			isSelecting =true;


			int overBall=altFieldGrid[bowlerIndex2][12];
			// The guard keeps overBall-2 non-negative. A wide clears the marks for this ball and
			// the two before it.
			if(overBall >= 2){
				ballLog[overBall -2][0]=0;
				ballLog[overBall -1][0]=0;
				ballLog[overBall ][0]=0;}


			onStatus("wideeeeeeeeeeeeeeeee");


			ballFlags[4] = 1;
			// A wide and case 2 both take one from column 3 of the bowler's row.
			altFieldGrid[bowlerIndex2][3]--;


			break;


		case 2:
			if (autoReplay == false && isBallReleased) {
				isBallReleased = false;
				controller.playSound(2);
			}
			animState = 5;
			setActorFrame(10, 5,5);
			ballFlags[4] = 2;
			altFieldGrid[bowlerIndex2][3]--;

			break;


		case 3:
			ballFlags[4] = 3;
			// Case 3 moves ballStats[striker][9] and column 3 only while the ball is live. A dead
			// ball instead takes one from column 3.
			if(ballDead==false)ballStats[strikerIndex][9]--;
			if(ballDead==false)altFieldGrid[bowlerIndex2][3]++;
			else altFieldGrid[bowlerIndex2][3]--;
			break;

		case  5:
			controller.playSound(9);
			animState=3;
			setActorFrame(37, 3,3);
			isSelecting =true;
			ballFlags[4] = 3;
			break;              
		case  6:
			controller.playSound(9);
			animState=4;
			setActorFrame(37, 4,4);
			isSelecting =true;
			ballFlags[4] = 4;
			break;   
		case  7:
			animState=7;
			setActorFrame(37, 7,7);
			isSelecting =true;
			ballFlags[4] = 7;
			break;   
		}
	}


	public void resetForNextBall() {
		
		System.out.println("autoReplay()"+autoReplay);

		if (autoReplay == false){
			autoMode=false;
			delayTimer=320; 
		}
		
		controller.stopSounds();
    	autoMove=false;

		onStatus("resetBowlerToNextBallState() 666666666666666666666666");

		ballInAir3 = false;
		ballDropped = false;
		frameLimit=240;
		hitY=0;
		cutsceneDone=false;
		isCaught2 = false;

		gridRowC = 3;



		// A bonus widens the random range for elapsedTicks2.
		if(hasBonus) 
			statusMode=  randomShort(0,4);  
		else    
		statusMode=  randomShort(0,2) ;
		
		// && binds tighter than ||, so bowlingFlag alone also triggers scoring, even during a
		// replay.
		if (autoReplay == false && ballDelivered==false || bowlingFlag) {
			onMessage("here in get runs");
			scoreRuns();
			bowlingFlag=false; 
		}

		bonus = 0;

		if (autoReplay == false) {
			ballReleased = false;
			isBowling = false;
		}

		controller.stopSounds();
		deliveryResultA = 0;
		bowlerTimer=0;
		appealCount=0;
		isLastRound=false;
		ballBounced=false;
		ballBounced2=false;
		ballDone=false;
		ballHit2=false;
		ballTimer=0;
		ballCaught = false;
		ballOut = false;
		batterCaught=false;
		hitTimerOn=false;
		batsmanRuns = 0;
		overCount = 0;
		awaitingShot = true;
		exitFlag =false;
		// the computer batsman chooses a new stroke for each delivery
		shotChosen = false;
		if(!ballHit)
		pendingX=0;
		ballHit=false; 
		ballSpeedSet = 0;
		ballOver = 0; 
		fielderMoved = false;
		catchFlag = false;
		bowlerUp=false;
		ballReceded=false;
		boundaryIndex = 0;
		ballFrameIdx = 0;
		ballYIdx = 0;
		isFading = false;
		isBlinking = false;
		dotCount2 = 0;
		bounceHeight = 0; 
		startX = homeX;
		startY = ballY;
		ballIndex = 0;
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
		fieldPositions[3][3] = 0;
		resetBowlerPosition();

		// release point depends on the bowler's side
		if (altFieldGrid[bowlerIndex2][11] == 0) {
			ballX2 = GameTables.frameBoxes[bowlerType][0];
			ballY2 = GameTables.frameBoxes[bowlerType][1];
		} else {
			ballX2 = GameTables.altFrameBoxes[bowlerType][0];
			ballY2 = GameTables.altFrameBoxes[bowlerType][1];
		}
		onStatus(" Xfactor*** " + ballX2);

		fieldPositions[4][3] = 0;
		fieldPositions[2][3] = 0;
		fieldPositions[6][3] = 0;
		// These defaults are the same starting coordinates the fields batX/batY and
		// ballEndX/ballEndY are declared with. They are copied into those fields further down.
		fieldPositions[2][1] = 164;
		fieldPositions[2][2] = 81;
		fieldPositions[6][1] = 230;
		fieldPositions[6][2] = 165;

		if (!autoReplay) {
			shotType = 0;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		}
		if (autoReplay) {
			shotType = 0;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		}

		// milestone celebration for 50 and 100 runs
		if (ballStats[strikerIndex][12] >= 50 && ballStats[strikerIndex][18] == 0 && (!autoReplay || ballGone)) {
			ballStats[strikerIndex][18] = 1;
			shotType = 35;
			onMessage(" STRIKER 50");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		} else if (ballStats[strikerIndex][12] >= 100 && ballStats[strikerIndex][19] == 0 && (!autoReplay || ballGone)) {
			ballStats[strikerIndex][19] = 1;
			shotType = 35;
			onMessage(" STRIKER 100");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		} else if (ballStats[nonStrikerIndex][12] >= 50 && ballStats[nonStrikerIndex][18] == 0 && (!autoReplay || ballGone)) {
			ballStats[nonStrikerIndex][18] = 1;
			shotType = 35;
			onMessage(" Non STRIKER 50");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		} else if (ballStats[nonStrikerIndex][12] >= 100 && ballStats[nonStrikerIndex][19] == 0 && (!autoReplay || ballGone)) {
			ballStats[nonStrikerIndex][19] = 1;
			shotType = 35;
			onMessage(" Non STRIKER 100");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);
		}

		spriteGrid[0][1].setFrame(29);
		if (altFieldGrid[bowlerIndex2][2] == 2) {
			if (altFieldGrid[bowlerIndex2][11] == 0) {
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][0]);
			} else {
				spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][3]);
			}
		} else if (altFieldGrid[bowlerIndex2][11] == 1) {
			spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][0]);
		} else {
			spriteGrid[1][0].setFrame(GameTables.codeTableE[bowlerType][3]);
		}

		fieldPositions[1][3] = 0;
		setActorFrameAlt(3, 0, 0);
		fullscreen = false;
		initPlayers();
		isBowled = false;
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
		aimOffset = GameTables.codeTableA[0];
		setActorFrameAndReset(8, 0, 0);
		deflection = 0;

		loadFieldPosTable();

		resetBallState();
		ballMissed = false;
		caught = false;

	   		// Clears ballData up to the length of the current ballPatterns row.
	   		for (int idx = 0; idx < GameTables.flagTriples[row*7+col].length; idx++)  ballData[idx] = 0;

	   		
	   		isInningsOver();
	   		
	   		onMessage("STRIKING_BATSMAN playing "+strikerIndex);
			
			onMessage(" AUTOREPLAY "+autoReplay)   ;

			// Skipped during a replay, so an over and its ball log are not advanced twice for the
			// same ball.
			if(! autoReplay  )handleOverEnd();
				
			
			if(isInningsOver() &&  difficultyLevel==2)  { 
				transferMatchState((byte) 1,(byte) 3);  }
			
			
			ballLive =true;	
			firstFrame=true;
			
		     	fieldPositions[3][4] =0;

		     	deliveryResultB = 0;
		
	}
         

	
	public void handleOverEnd()  {

		if((ballStats[strikerIndex][15] == 1||ballStats[nonStrikerIndex][15] == 1) 
				&& altFieldGrid[bowlerIndex2][12] != 6  ||  wicketsLost==10   || isInningsOver() ){
					
            SCREEN=25;        	}


		// Column 12 counts balls in the current over, so reaching 6 completes it. Column 13 is
		// then incremented, columns 12 and 20 are zeroed, and ballsBowled2 counts the completed
		// over.
		if( (ballStats[strikerIndex][15] == 1||ballStats[nonStrikerIndex][15] == 1) &&  // wicket on the last ball of the over

				altFieldGrid[bowlerIndex2][12] ==6 ) { 

			altFieldGrid[bowlerIndex2][13]++;

			altFieldGrid[bowlerIndex2][12] = 0;     			// reset over counter
			altFieldGrid[bowlerIndex2][20] = 0; 

			ballsBowled2++;

			// Records the bowler who has just finished the over.
			invalidIndex = bowlerIndex2;

			if(gameMode==0) chooseDuckType();

			checkMaidenOver();

			isInningsOver();
			SCREEN = 25;	



			// Restores column 3 of the bowler's row from overStats at the end of an over that
			// ended with a wicket.
			altFieldGrid[bowlerIndex2][3] = overStats[bowlerIndex2][3];
			SCREEN = 54;
			SCREEN = 49;
			resetHawkEye();
		    setNextScreen(112);
		}
		else if(altFieldGrid[bowlerIndex2][12] ==6 ) { 


					altFieldGrid[bowlerIndex2][13]++;
					altFieldGrid[bowlerIndex2][12] = 0;     			// reset over counter
					altFieldGrid[bowlerIndex2][20] = 0;   

					onStatus("OVER COMPLETE here ");
					ballsBowled2++;
					invalidIndex = bowlerIndex2;
					if(gameMode==0)  chooseDuckType(); 

					
					
					checkMaidenOver();
					
					isInningsOver();

					// The innings ends when the completed overs equal oversPerInnings or
					// isInningsOver() reports true.
					if (ballsBowled2 != oversPerInnings && !isInningsOver()) {
						SCREEN = 26;
					} else {
						SCREEN = 25;
					}

					SCREEN = 54;
					SCREEN = 49;
					resetHawkEye();
			onMessage("  INIT HAWK->EYE2  ");
		    		setNextScreen(112);

				}





	 int ballInOver = altFieldGrid[bowlerIndex2][12]; 
	    onMessage(" ball_in_over XXXX "+ballInOver);
	      // Marks the current ball slot in ballLog as a wicket and stores the over count in column
	      // ballSlot. This is not done during a replay.
	      if( ballStats[strikerIndex][15] == 1 && !autoReplay ) { 
	      ballLog[ballInOver][0]=1; 
	      ballLog[ballInOver][ballSlot]=ballsBowled2; 
	      onMessage(" BALL_COUNT "+ballLog[ballInOver][0]);
	     }
	      
	      
	    
	      // Column 12 is 0 only right after an over completes, so ballLog is cleared once per over
	      // here.
	      if( altFieldGrid[bowlerIndex2][12] == 0) {
	    	   onMessage(" OVER CHANGE  !!!!!!!!!!! ");
	          for (int row = 0; row < ballLog.length; row++)
	              for (int col = 0; col < ballLog[row].length; col++)
	                   ballLog[row][col] = 0;
	        	autoPlay=false;
	        	extrasCleared=false;
	  }

		// At the end of the innings, the score reported is ballsFaced in mode 0 and scores[0]
		// otherwise.
		if(isInningsOver() ) {
		if (difficultyLevel==2)  transferMatchState((byte) 1, (byte) 3);
		System.gc();
			if(hasReplayB) transferSnapDealPoints((byte) 1); 
			if(facebookEnabled) {  
				if(gameMode==0)chosenTeam=ballsFaced;
				else chosenTeam=scores[0]; 

				highRuns   = chosenTeam;
				highWickets = fourCount;	
				fielderPositionA =runCount;
				fbBonus=bonusCount;


				transferFbPoints((byte) 1); }


			if(playerAdvanced())  finalScore++; 

			resetCounters(); 


			cameraMode = 3;
			cameraNext = 2;
			SCREEN = 63;
	}

	}


	         public void resetHawkEye(){   
	     
	     
	         
	         hawkEye.running=false;
	 		hawkEye.needsRedraw=true;
	 		// When keepPoints is set, the recorded track survives the reset. init() runs last,
	 		// after every flag has been cleared.
	 		if(hawkEye.keepPoints==false) {
	 			  onMessage(" RESET ONE ????????????????????????%%%%% ");
	 	  		       hawkEye.pointCount=0;
	 		}
	 		hawkEye.zoomActive=false;
	 		hawkEye.trackShown=false;
	 	 
	 		hawkEye.replayDone = false;
	 		
	 		
	 		hawkEye.init();  
	 	}



	  
	         
	      
	         public void populateHawkEye() {
	         	
	        		 // Converts screen coordinates to hawk-eye space. At the defaults (startX 160,
	        		 // startY 96) this gives x 0 and y 131, and startX 170 gives x 30.
	        		 int tempY = 155 +(  72 - startY);
	        		  
	        		 int tempX = (startX-160)  *3;
	        
	       
	        		int   tempSpin =0;
	        		
	        		
	        		if(  altFieldGrid[bowlerIndex2][11]  == 0) {    
	        		// Spin comes from ballSpeedSet/4 measured against the ball type's threshold:
	        		// above it gives negative spin, equal gives 0, below gives positive. On the
	        		// other release side the negative branch uses ballSpeedSet/10 instead. For
	        		// example, 20 gives -5 here and -2 there.
	        		if(ballSpeedSet/4  > GameTables.slotTable[ballType][4]  ) tempSpin = -1*( ballSpeedSet/4 );
	        	          else if(ballSpeedSet/4 ==  GameTables.slotTable[ballType][4]) tempSpin =0 ; 
	        		          else tempSpin =ballSpeedSet/4;}
	        		else {
	        		if(ballSpeedSet/4  > GameTables.slotTable[ballType][4]  ) tempSpin = -1*( ballSpeedSet/10 );
	        	          else if(ballSpeedSet/4 ==  GameTables.slotTable[ballType][4]) tempSpin =0 ; 
	        		          else tempSpin =ballSpeedSet/4;
	        		}
	          
	             // Keeps the write index from going negative before a point is stored.
	             if(hawkEye.pointCount<0) hawkEye.pointCount=0;
	        		hawkEye.points[hawkEye.pointCount][0] = (int) tempX;
	            hawkEye.points[hawkEye.pointCount][1] = (int) tempY;
	        		hawkEye.points[hawkEye.pointCount][2] = 0;
	        		hawkEye.points[hawkEye.pointCount][3] = tempSpin;
	        		hawkEye.points[hawkEye.pointCount][4] = 0;
	        		
	        		onMessage("populateHawkEyeParameters   cursorX  "+ startX +" cursorY "+ startY +" i "+ hawkEye.pointCount + "  tempCursorY  "+ tempY +" tempCursorX "+ tempX +" tempBallSpin  "+ tempSpin  );
	        		
	        		hawkEye.pointCount++;

	         	
	         }

 	

	
	public boolean isInShotRange() {

		// For these shots getBallAngle returns 0.
		return (shotType == 0 || shotType == 16 || shotType == 17 || shotType == 23 || shotType == 24 || shotType == 30
				|| shotType == 32 || shotType == 33 || shotType == 34) ? true : false;
	}


	
	public int getBallAngle(){  

		int angle = 0, spare=0;
		if(isInShotRange() ) return 0;

		int statIndex;
		if( ballStats[strikerIndex][2]==0)  statIndex=4;
		else statIndex=5;

		// Range 1 subtracts lastBallSpeed and range 3 adds it. Any range other than 1, 2 or 3
		// leaves the angle at 0.
		switch(currentRange){
		case   1:angle= GameTables.eventTable[shotType][statIndex] - lastBallSpeed; break;
		case 2: angle= GameTables.eventTable[shotType][statIndex];       break;
		case 3: angle= GameTables.eventTable[shotType][statIndex] + lastBallSpeed; break;
		
		}

   // A single subtraction, so it only brings sums below 720 back into 0..359.
   if(angle>359) angle= angle-360;
		
		// Angles of 319 and 320 are snapped to 315.
		if(angle >=319&& angle<=320)angle= 315;
	
		
   // A replay reuses the angle stored from the live ball, so the ball retraces the same line.
   // catchTimer always holds the last angle returned.
   if(autoReplay)angle= catchTimer;
		catchTimer=angle;
	
		return angle;
	
	}




	

	 
	public int getShotDistance() {
		
		int base,start=0;
		
		int angle = getBallAngle();
		// Shots flagged 1 in shotDistances[...][1] get a fixed value that depends on bowlerType 2
		// and on targetCol above 1: 50 or 145, otherwise 40 or 135. All other shots get the ball
		// angle.
		if( GameTables.sectionTable[shotType] [1]==1){
		
		if(bowlerType==2)    {
			if(targetCol>1)	{   base=GameTables.sectionTable[shotType] [0];
			  start = 50;}
        else if(targetCol<=1)	{   base=GameTables.sectionTable[shotType] [0];
			  start =145;}
		
		}else {  
			if(targetCol>1)	{   base=GameTables.sectionTable[shotType] [0];
			   start =40;}
			
			else if(targetCol<=1)	{   base=GameTables.sectionTable[shotType] [0];
			   start =135;}
			
			}
		return start;
		}else return angle;
		
	}
	
	private void updateFielderAngles(){
		fielderCount=9;
		for (int fielder =0;fielder < fielderCount;fielder++) {
			// The positions in columns 0 and 1 are fixed point with 12 fraction bits, so >>12
			// yields whole board units. This must run before activateFielders, which reads the
			// cached column 5.
			ballTable[fielder][5]= computeAngle(viewCenterX,viewCenterY,
					(ballTable[fielder][0] >> 12),  (ballTable[fielder][1] >> 12));    
			
		}
		
	}
	
	private void activateFielders() {    
		
		// Nothing chases until fieldPositions[3][3] is set, and resetForNextBall clears it. The
		// ball path is projected 900 units from the release point.
		if(  fieldPositions[3][3]==0) return;

		awaitingShot = false;
		fieldTick = 0;

		int angle =   getBallAngle()  ;

		activeAngle = angle;

        System.out.println(  " BALL ANGLE **********************************************" + angle );

		activeFielder = -1;

		// play area centre (since we need absolute board coords)
		batterX = cameraX2 + (ballX2 - cameraX3);
		batterY = cameraY2 + (ballY2 - cameraY3);

		// end of ball path in board coords
		int targetX = cameraX2 + (ballX2 - cameraX3) + (sinScaled(900, angle)  );
		int targetY = cameraY2 + (ballY2 - cameraY3) + (cosScaled(900, angle)  );

		clipW = targetX;
		clipH = targetY;

		// angle of the ball's end point from the view centre
		int angleToTarget = computeAngle(viewCenterX,viewCenterY,targetX,targetY);

		// activate every fielder whose angle lies near the ball's angle
		int activated = 0;

		fielderCount=9;
		for (int fielder =0;fielder < fielderCount;fielder++) {

			int fielderAngle = ballTable[fielder][5]; 

			// Measures the gap across the 0/360 seam. A target at 350 and a fielder at 10 becomes
			// 350 against 370, a difference of -20, so that fielder is still picked.
			if (angleToTarget >= 315 && fielderAngle < 46) {
				fielderAngle += 360; 
			} else if (angleToTarget < 46 && fielderAngle > 315) {
				fielderAngle -= 360; 
			}
			// Any fielder within 46 degrees either side is activated, so several fielders can
			// chase the same ball.
			int diff = angleToTarget-fielderAngle;
			if (diff < 47 && diff > -47) {
				activeFielder = fielder;
				onMessage(" acivated "+fielder);
				ballTable[fielder][2] = 1;
				ballTable[fielder][7] = ballTable[fielder][5];


				setFielderDirection(angle,fielder);

				// Column 11 starts one degree off column 7, on the side given by column 6, and
				// wraps within 0..359. For example, 0 with direction 1 gives 359, and 359 with
				// direction 2 gives 0.
				if (ballTable[fielder][6] == 1) {
					ballTable[fielder][11] = ballTable[fielder][7] - 1;
					if (ballTable[fielder][11] < 0) {
						ballTable[fielder][11] = 359;
					}
				} else {
					ballTable[fielder][11] = ballTable[fielder][7] + 1;
					if (ballTable[fielder][11] > 359) {
						ballTable[fielder][11] = 0;
					}
				} 
				activated++;
			}
		}

		// none close enough: widen the search
		if(activated==0){

			// Runs only when the first pass activated nobody. It accepts fielders up to 91 degrees
			// off the ball's bearing.
			fielderCount=9;
			for (int fielder =0;fielder < fielderCount;fielder++) {

				int diff=angleToTarget-ballTable[fielder][5];

				if( diff < 92 && diff > -92) 
				{
					activeFielder = fielder;
					setFielderDirection(angle, fielder);
					ballTable[fielder][2] = 1;
					ballTable[fielder][7] = ballTable[fielder][5];

					if (ballTable[fielder][6] == 1) {
						ballTable[fielder][11] = ballTable[fielder][7] - 1;
						if (ballTable[fielder][11] < 0) {
							ballTable[fielder][11] = 359;
						}
					} else {
						ballTable[fielder][11] = ballTable[fielder][7] + 1;
						if (ballTable[fielder][11] > 359) {
							ballTable[fielder][11] = 0;
						}
					}
				}  
			}
		}
		onMessage(" **********************************************");
	}

	private void setFielderDirection(int angle, int fielder){

          batterX = cameraX2 + (ballX2 - cameraX3);
		batterY = cameraY2 + (ballY2 - cameraY3);
				
				int ballAngle = computeAngle(batterX,batterY,(ballTable[fielder][0] >> 12),  (ballTable[fielder][1] >> 12)); 

				
				// Direction 2 means the ball's angle is above the fielder's bearing from the
				// batter, and 1 means below. The two wrap checks after this override it near
				// 0/360, and the last check sets 0 when the two angles already line up.
				if (angle > ballAngle ) {
					ballTable[fielder][6] = 2;
				} else {
					ballTable[fielder][6] = 1;
				}
				
				// wrap-around near 0/360 degrees
				if (angle > 314 && ballAngle  < 46  ){
					ballTable[fielder][6] = 1;}
				if (angle < 46 && ballAngle  > 270  ){
					ballTable[fielder][6] = 2;}   
				
				
       int diff=  Math.abs (angle-ballAngle); 
 		
				
				if (( angle <5 && diff<3 )|| angle == ballAngle){
					ballTable[fielder][6] = 0;
				} 
	}

    // Fielder coordinates in ballTable are stored as fixed point (<< 12)
    private void moveFielder(int index, int angle) {
        // A fielder whose box (30 wide, 75 tall, above the feet) is in view is not teleported.
        if (isInView(ballTable[index][0] >> 12, (ballTable[index][1] >> 12) - 75, 30, 75)) {
            return;
        }
        // Ball position in field coordinates. The same sum recurs throughout, so all distances and
        // angles here share one frame.
        int ballX = cameraX2 + (ballX2 - cameraX3);
        int ballY = cameraY2 + (ballY2 - cameraY3);
        int reach = distance2(ballX, ballY, ballTable[index][0] >> 12, ballTable[index][1] >> 12);
        ballX += sinScaled(reach, angle);
        ballY += cosScaled(reach, angle);
        // Converts back to fixed point. Any sub-unit fraction of the old position is lost.
        ballTable[index][0] = ballX << 12;
        ballTable[index][1] = ballY << 12;
    }

    private void refreshFielderPose(int index) {
        switch (ballTable[index][3]) {
            default:
                return;
        }
    }

    /**
     * Update the fielder position and animation for a frame
     */
    public void updateFielders() {
        int distance1 = distance2(viewCenterX, viewCenterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 - cameraY3));
        getBallAngle();
        int batAngle = computeAngle(batterX, batterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 - cameraY3));
        fieldTick++;
        // defaultFielderPositions2 holds 9 rows per layout, so 72 rows give layouts 0 to 7.
        int layoutOffset = duckIndex * 9;
        if (pendingAction != -1) {
            lastTick++;
            // The walk home starts after tick 10. Tick 12 only refreshes every sprite frame, and
            // at tick 15 pendingAction becomes 1, which keeps this branch running.
            if (lastTick > 10) {
                for (int index = 0; index < ballTable.length; index++) {
                    if (lastTick == 12) {
                        updateFielderFrame(index);
                        continue;
                    }
                    if (lastTick == 15) {
                        pendingAction = 1;
                    }
                    if (ballTable[index][0] != fieldPositions2[layoutOffset + index][0] || ballTable[index][1] != fieldPositions2[layoutOffset + index][1]) {
                        int angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, fieldPositions2[layoutOffset + index][0] >> 12, fieldPositions2[layoutOffset + index][1] >> 12);
                        int x = fieldPositions2[layoutOffset + index][0] >> 12;
                        int y = fieldPositions2[layoutOffset + index][1] >> 12;
                        // Rows 9 and 10 walk to the bowler spot and the keeper stand, not to their
                        // table rows. Both are offsets from a point 160 left of and 120 above the
                        // view centre.
                        if (index == 9) {
                            x = viewCenterX - 160 + ballPos[bowlerType][0];
                            y = viewCenterY - 120 + ballPos[bowlerType][1];
                            angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y);
                        } else if (index == 10) {
                            x = (viewCenterX - 160) + GameTables.sizeTable[0][0];
                            y = (viewCenterY - 120) + GameTables.sizeTable[0][1];
                            angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y);
                        }
                        // 32768 in fixed point is 8 units per frame.
                        ballTable[index][0] += sinScaled(32768, angle);
                        ballTable[index][1] += cosScaled(32768, angle);
                        // Snaps to the exact home position once within 9 by distance2. The 8-unit
                        // step then cannot circle the target forever.
                        if (distance2(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y) < 9) {
                            ballTable[index][0] = fieldPositions2[layoutOffset + index][0];
                            ballTable[index][1] = fieldPositions2[layoutOffset + index][1];
                            applyFielderSprite(index);
                        }
                    }
                }

            }
        }
        // Only the first nine rows run the state machine below. Rows 9 and 10 move only in the
        // walk home above.
        fielderCount = 9;

        for (int fielder = 0; fielder < fielderCount; fielder++) {
            fielders[fielder].update(frameTick);
            switch (ballTable[fielder][2]) {
                case 0:
                    break;

                case 1:
                    // The fielder picks an orbit direction on tick 3. With the ball's bearing
                    // within 10 degrees of 0/360, it picks again on tick 10.
                    if (fieldTick == 3 || ((batAngle > 350 || batAngle < 10) && fieldTick == 10)) {
                        setFielderDirection(batAngle, fielder);
                    }
                    // The fielder gives up once the ball is more than 30 further from the centre
                    // than he is. He takes his default animation again and goes idle.
                    if (distance1 > distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) + 30) {
                        ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4];
                        fielders[fielder].setFrame(ballTable[fielder][4]);
                        ballTable[fielder][2] = 0;
                        break;
                    }
                    int angleFromBat = computeAngle(batterX, batterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                    int angleFromCenter = computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                    // When the orbit angle is reached, column 5 catches up to it, and the next
                    // step is then taken.
                    if (angleFromCenter == ballTable[fielder][7]) {
                        ballTable[fielder][5] = ballTable[fielder][7];
                    } else if (angleFromCenter == ballTable[fielder][11]) {
                        ballTable[fielder][5] = ballTable[fielder][11];
                        ballTable[fielder][7] = ballTable[fielder][11];
                    }
                    Math.abs(angleFromBat - batAngle);
                    computeAngle(batterX, batterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3));
                    if (angleFromBat != batAngle) {
                        if (ballTable[fielder][6] == 1) {
                            if (ballTable[fielder][4] != fieldPositions2[layoutOffset + fielder][4] + 1) {
                                ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4] + 1;
                                fielders[fielder].setFrame(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            if (ballTable[fielder][5] == ballTable[fielder][7]) {
                                ballTable[fielder][7] = ballTable[fielder][7] - 1;
                                // Going down, angle 269 is always skipped to 268 and -1 wraps to
                                // 359. Going up there is no skip, and 360 wraps to 0.
                                if (ballTable[fielder][7] == 269) {
                                    ballTable[fielder][7] = 268;
                                }
                                if (ballTable[fielder][7] < 0) {
                                    ballTable[fielder][7] = 359;
                                }
                                int radius = distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                if (computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) != ballTable[fielder][7]) {
                                    ballTable[fielder][7] = ballTable[fielder][7] - 1;
                                    if (ballTable[fielder][7] == 269) {
                                        ballTable[fielder][7] = 268;
                                    }
                                    if (ballTable[fielder][7] < 0) {
                                        ballTable[fielder][7] = 359;
                                    }
                                    ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                    ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                }
                                // The target is set one degree beyond the current angle, so the
                                // fielder keeps moving until the next frame sees him there.
                                int nextAngle = ballTable[fielder][7] - 1;
                                if (nextAngle < 0) {
                                    nextAngle = 359;
                                }
                                ballTable[fielder][11] = nextAngle;
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, nextAngle)) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, nextAngle)) << 12;
                            }
                        } else if (ballTable[fielder][6] == 2) {
                            if (ballTable[fielder][4] != fieldPositions2[layoutOffset + fielder][4] + 3) {
                                ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4] + 3;
                                fielders[fielder].setFrame(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            if (ballTable[fielder][5] == ballTable[fielder][7]) {
                                ballTable[fielder][7] = ballTable[fielder][7] + 1;
                                if (ballTable[fielder][7] > 359) {
                                    ballTable[fielder][7] = 0;
                                }
                                int nextAngle = ballTable[fielder][7] + 1;
                                if (nextAngle > 359) {
                                    nextAngle = 0;
                                }
                                ballTable[fielder][11] = nextAngle;
                                int radius = distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                if (computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) != ballTable[fielder][7]) {
                                    ballTable[fielder][7] = ballTable[fielder][7] + 1;
                                    if (ballTable[fielder][7] > 359) {
                                        ballTable[fielder][7] = 0;
                                    }
                                    nextAngle = ballTable[fielder][7] + 1;
                                    if (nextAngle > 359) {
                                        nextAngle = 0;
                                    }
                                    ballTable[fielder][11] = nextAngle;
                                    ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                    ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                }
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, nextAngle)) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, nextAngle)) << 12;
                            }
                        }
                        // Orbiting moves 8 units per frame toward the target in columns 8 and 9.
                        if (ballTable[fielder][6] != 0) {
                            int stepAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, ballTable[fielder][8] >> 12, ballTable[fielder][9] >> 12);
                            ballTable[fielder][0] += sinScaled(32768, stepAngle);
                            ballTable[fielder][1] += cosScaled(32768, stepAngle);
                            int newAngleFromBat = computeAngle(batterX, batterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                            if (fieldTick > 3) {
                                // The orbit ends once the fielder passes the ball's bearing from
                                // the bat. The 314 and 46 limits stop a wrap across 0/360 from
                                // counting as a pass.
                                if (ballTable[fielder][6] == 1 && newAngleFromBat < batAngle && (batAngle <= 314 || newAngleFromBat >= 46)) {
                                    ballTable[fielder][6] = 0;
                                }
                                if (ballTable[fielder][6] == 2 && newAngleFromBat > batAngle && (batAngle >= 46 || newAngleFromBat <= 314)) {
                                    ballTable[fielder][6] = 0;
                                }
                            }
                        } else {
                            // Chasing happens only while the height offset is above -50 and the
                            // stop animation is not yet set.
                            if (ballTable[fielder][4] != fieldPositions2[layoutOffset + fielder][4] + 4 && ballYOffsets[ballIndex][ballYIdx] > -50) {
                                chaseBall(fielder);
                                retargetFielder(batAngle, fielder);
                            }
                            moveFielder(fielder, batAngle);
                            resetFieldersInZone(fielder, true);
                        }
                    } else {
                        if (ballTable[fielder][4] != fieldPositions2[layoutOffset + fielder][4] + 4 && ballYOffsets[ballIndex][ballYIdx] > -50) {
                            chaseBall(fielder);
                            retargetFielder(batAngle, fielder);
                        }
                        ballTable[fielder][6] = 0;
                        moveFielder(fielder, batAngle);
                        resetFieldersInZone(fielder, true);
                    }
                    // A touch is a catch only while the ball height offset lies strictly inside
                    // (catchLow, catchHigh), which is (-80, -20) in live play. A replay narrows
                    // this to (-40, -20) for action 1 and widens it to (-87, -5) for action 3,
                    // each for the first touch only.
                    if (isFielderTouching(fielder)) {
                        int catchLow = -80;
                        int catchHigh = -20;
                        int stopHigh = -20;
                        // This test must stay ahead of the next one, which clears bowlerAction.
                        // Swapped, a replay with action 1 would keep stopHigh at -20.
                        if (autoReplay && bowlerAction == 1) {
                            stopHigh = -8;
                        }
                        if (autoReplay && bowlerAction == 1) {
                            catchLow = -40;
                            catchHigh = -20;
                            bowlerAction = 0;
                        }
                        if (autoReplay && bowlerAction == 3) {
                            catchLow = -87;
                            catchHigh = -5;
                            bowlerAction = 0;
                        }
                        if (ballYOffsets[ballIndex][ballYIdx] > catchLow && ballYOffsets[ballIndex][ballYIdx] < catchHigh) {
                            // Live play records action 3 so that a replay of this ball uses the
                            // wide window.
                            if (!autoReplay) {
                                bowlerAction = 3;
                            }
                            ballTable[fielder][2] = 4;
                            ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4] + 5;
                            // Only base animations 17 and 37 have catch variants. Live play draws
                            // one with randomShort(0, 2) and stores it in the field, and a replay
                            // reuses the stored value so both play the same animation.
                            if (ballTable[fielder][4] == 17 || ballTable[fielder][4] == 37) {
                                int catchVariant = 0;
                                if (!autoReplay) {
                                    catchVariant = randomShort(0, 2);
                                    onMessage(new StringBuffer("tempFielderCatchAction").append(catchVariant).toString());
                                    this.catchVariant = catchVariant;
                                }
                                if (autoReplay) {
                                    catchVariant = this.catchVariant;
                                }
                                ballTable[fielder][4] += catchVariant;
                            }
                            fielders[fielder].setFrame(ballTable[fielder][4]);
                            resetFielders(fielder);
                            refreshFielderPose(fielder);
                            fieldPositions[3][3] = 10;
                            // Neither ball flag set means the catch dismisses the striker. Wicket
                            // counts and stats change only outside replay, so replaying a ball
                            // never counts it twice.
                            if (!ballDead && !ballInPlay) {
                                controller.playSound(9);
                                animState = 2;
                                actionStarted = true;
                                setActorFrame(10, 2, 2);
                                if (fieldPositions[3][3] != 8) {
                                    if (!autoReplay) {
                                        wicketsLost++;
                                        if (gameMode == 1) {
                                            bonusCount++;
                                            cameraX4++;
                                            shareUrl = new StringBuffer("http://promo-server.example/promo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                                            autoMode = true;
                                        }
                                        checkHatrickBalls();
                                        ballStats[strikerIndex][15] = 1;
                                        ballStats[strikerIndex][17] = 1;
                                        altFieldGrid[bowlerIndex2][17]++;
                                        onStatus(new StringBuffer("NO_OF_WICKETS").append(wicketsLost).toString());
                                    }
                                }
                            } else if (ballDead || ballInPlay) {
                                // With the ball already dead or in play, the catch only fields the
                                // ball: state 3 and the stop animation, with no wicket.
                                ballTable[fielder][2] = 3;
                                ballInAir2 = false;
                                ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4] + 4;
                                fielders[fielder].setFrame(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                                fieldPositions[3][3] = 10;
                                onStatus("here in action");
                            }
                            break;
                        }
                        // A touch below the catch window but above stopHigh stops the ball. The
                        // fielder moves to state 3 to throw from there.
                        if (ballYOffsets[ballIndex][ballYIdx] > stopHigh) {
                            System.out.println("here");
                            isCaught2 = true;
                            if (gameMode == 1 && !autoReplay) {
                                spriteGrid[9][9].setFrame(9);
                                spriteGrid[9][10].setFrame(10);
                            }
                            ballInAir2 = false;
                            ballTable[fielder][2] = 3;
                            if (ballTable[fielder][4] != fieldPositions2[layoutOffset + fielder][4] + 4) {
                                ballTable[fielder][4] = fieldPositions2[layoutOffset + fielder][4] + 4;
                                fielders[fielder].setFrame(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            resetFielders(fielder);
                            fieldPositions[3][3] = 10;
                        }
                    }
                    break;

                case 3:
                    // Waits for animation frame 6, or any later frame while no throw is in the
                    // air. Setting ballInAir2 right after stops the same fielding from throwing
                    // twice.
                    if (fielders[fielder].getState() != 6 && (fielders[fielder].getState() <= 6 || ballInAir2))
                        break;
                    ballInAir2 = true;
                    bowlerAngleOffset = 0;
                    chooseBowlerFrame();
                    int xAxisFromBowler = viewCenterX - 160 + ballPos[bowlerType][0];
                    int yAxisFromBowler = viewCenterY - 120 + ballPos[bowlerType][1] + bowlerAngleOffset;
                    ballAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    // getBallAngle values 260, 310 to 315 and 328 override the computed throw
                    // angle with fixed ones.
                    if (getBallAngle() == 260) {
                        ballAngle = 78;
                    }
                    ballDistance = distance(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    int reach = distance2(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    int newBallX0 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle);
                    int newBallY0 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle);
                    int newBallX1 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle + 1);
                    int newBallY1 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle + 1);
                    int newBallX2 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle - 1);
                    int newBallY2 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle - 1);
                    int stumpRect[] = new int[5];
                    spriteGrid[8][0].getCollisionBox(stumpRect, 0);
                    int distStraight = distance2(newBallX0, newBallY0, xAxisFromBowler, yAxisFromBowler);
                    int distPlus = distance2(newBallX1, newBallY1, xAxisFromBowler, yAxisFromBowler);
                    int distMinus = distance2(newBallX2, newBallY2, xAxisFromBowler, yAxisFromBowler);
                    // Tries one degree either side of the direct angle. The heading changes only
                    // when that neighbour lands both closer to the target and inside the target's
                    // collision box.
                    if (distPlus < distStraight && distPlus < distMinus && isPointInRect(newBallX1, newBallY1, xAxisFromBowler + stumpRect[0], yAxisFromBowler + stumpRect[1], stumpRect[2], stumpRect[3])) {
                        ballAngle++;
                    } else if (distMinus < distStraight && distMinus < distPlus && isPointInRect(newBallX2, newBallY2, xAxisFromBowler + stumpRect[0], yAxisFromBowler + stumpRect[1], stumpRect[2], stumpRect[3])) {
                        ballAngle--;
                    }
                    computeThrowPath(0, 0);
                    ballTable[fielder][2] = 5;
                    break;

                case 5:
                    int cpuChoice = 0;
                    if (gameMode == 0) {
                        if (randomShort(0, 1) == 0) {
                            cpuChoice = 1;
                        } else {
                            cpuChoice = 2;
                        }
                    }
                    // In mode 0, cpuChoice is always 1 or 2, so the computer throws at one end or
                    // the other on the first frame in this state. In mode 1, down or key 24 before
                    // hitTimer reaches 5 throws at the bowler's end.
                    if (((isKey24Pressed() || isDownPressed()) && hitTimer < 5 && gameMode == 1) || (gameMode == 0 && cpuChoice == 1)) {
                        appealCount = 2;
                        if (gameMode == 1) {
                            spriteGrid[9][10].setFrame(12);
                        }
                        isCaught2 = false;
                        bowlerAngleOffset = 0;
                        // The bowler's-end target sits 50 right of and 100 below the bowler spot.
                        int xAxis = viewCenterX - 160 + ballPos[bowlerType][0] + 50;
                        int yAxis = viewCenterY - 120 + ballPos[bowlerType][1] + bowlerAngleOffset + 100;
                        onMessage(new StringBuffer(" wktYwktY ").append(yAxis).toString());
                        ballAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        int currentBallAngle = getBallAngle();
                        if (currentBallAngle == 260) {
                            ballAngle = 78;
                        }
                        if (currentBallAngle >= 310 && currentBallAngle <= 315) {
                            ballAngle = 144;
                        }
                        if (currentBallAngle == 328) {
                            ballAngle = 160;
                        }
                        ballDistance = distance(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        // reach, distStraight, distPlus and distMinus are the locals declared in
                        // case 3. They share the switch scope and are assigned here before use, so
                        // putting braces around case 3 breaks this case.
                        reach = distance2(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        int newWktX0 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle);
                        int newWktY0 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle);
                        int newWktX1 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle + 1);
                        int newWktY1 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle + 1);
                        int newWktX2 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle - 1);
                        int newWktY2 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle - 1);
                        int keeperRect[] = new int[5];
                        spriteGrid[1][0].getCollisionBox(keeperRect, 0);
                        distStraight = distance2(newWktX0, newWktY0, xAxis, yAxis);
                        distPlus = distance2(newWktX1, newWktY1, xAxis, yAxis);
                        distMinus = distance2(newWktX2, newWktY2, xAxis, yAxis);
                        if (distPlus < distStraight && distPlus < distMinus && isPointInRect(newWktX1, newWktY1, xAxis + keeperRect[0], yAxis + keeperRect[1], keeperRect[2], keeperRect[3])) {
                            ballAngle++;
                        } else if (distMinus < distStraight && distMinus < distPlus && isPointInRect(newWktX2, newWktY2, xAxis + keeperRect[0], yAxis + keeperRect[1], keeperRect[2], keeperRect[3])) {
                            ballAngle--;
                        }
                        onMessage("FIELDER_THROW_AT_BOWLER");
                        fieldPositions[3][3] = 11;
                        bowlerLevel = angleToSector(ballAngle);
                        onMessage(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerLevel).toString());
                        fieldPositions[4][3] = 5;
                        fieldPositions[4][1] = GameTables.hitboxTable[bowlerLevel][0];
                        fieldPositions[4][2] = GameTables.hitboxTable[bowlerLevel][1];
                        spriteGrid[1][0].setFrame(GameTables.hitboxTable[bowlerLevel][2]);
                        resolveCollision(0, 0);
                        // State 0 and a zero hitTimer make the next fielding start fresh.
                        ballTable[fielder][2] = 0;
                        hitTimer = 0;
                        break;
                    }
                    // without a key press the throw goes to the keeper once hitTimer reaches 5
                    if (((hitTimer < 5 && (!isKey18Pressed() && !isUpPressed() || hitTimer >= 5)) || gameMode != 1) && (gameMode != 0 || cpuChoice != 2))
                        break;
                    appealCount = 1;
                    isCaught2 = false;
                    if (gameMode == 1) {
                        spriteGrid[9][9].setFrame(11);
                    }
                    bowlerLevel = angleToSector(ballAngle);
                    onMessage(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerLevel).toString());
                    fieldPositions[4][3] = 5;
                    fieldPositions[4][1] = GameTables.hitboxTable[bowlerLevel][0];
                    fieldPositions[4][2] = GameTables.hitboxTable[bowlerLevel][1];
                    spriteGrid[1][0].setFrame(GameTables.hitboxTable[bowlerLevel][2]);
                    onMessage("FIELDER_THROW_AT_KEEPER");
                    fieldPositions[3][3] = 11;
                    ballTable[fielder][2] = 0;
                    hitTimer = 0;
                    break;
            }
        }

    }

    /**
     * The argument is replaced by getBallAngle(). Sectors: 160..200 give 1, 201..300 give 0,
     * 90..159 give 2, 20..89 give 3, and below 20 or 301..360 give 4. Anything above 360 falls
     * through to 0. The result indexes rows of keeperThrowPoses (x, y, animation).
     */
    public int angleToSector(int i1) {
        int j1 = 0;
        i1 = getBallAngle();
        if (i1 >= 160 && i1 <= 200) {
            j1 = 1;
        } else if (i1 > 200 && i1 <= 300) {
            j1 = 0;
        } else if (i1 < 160 && i1 >= 90) {
            j1 = 2;
        } else if (i1 < 90 && i1 >= 20) {
            j1 = 3;
        } else if (i1 < 20 || (i1 > 300 && i1 <= 360)) {
            j1 = 4;
        }
        return j1;
    }

    /**
     * The argument is unused. Returns 1 for a ballAngle in (0, 90] or [270, 360], and 2 otherwise,
     * including 0 and anything over 360.
     */
    public byte getThrowSide(int i) {
        int j = 0;
        if ((ballAngle > 0 && ballAngle <= 90) || (ballAngle <= 360 && ballAngle >= 270)) {
            j = 1;
        } else {
            j = 2;
        }
        return (byte) j;
    }

    /**
     * Projects the ball ballFlags[0] * 4 along angle i. If that point is further off than fielder
     * i1, the fielder switches to the stop animation (base + 4) to wait for the ball.
     */
    private void retargetFielder(int i, int i1) {
        int layoutOffset = duckIndex * 9;
        int ndx = sinScaled(ballFlags[0] * 4, i);
        int ndy = cosScaled(ballFlags[0] * 4, i);
        int sx = cameraX2 + (ballX2 - cameraX3);
        int sy = cameraY2 + (ballY2 - cameraY3);
        if (distance2(sx, sy, sx + ndx, sy + ndy) > distance2(sx, sy, ballTable[i1][0] >> 12, ballTable[i1][1] >> 12)) {
            ballTable[i1][4] = fieldPositions2[layoutOffset + i1][4] + 4;
            fielders[i1].setFrame(ballTable[i1][4]);
            refreshFielderPose(i1);
        }
    }


    /**
     * Edges are excluded: with k 10 and width 20, x must be 11 to 29.
     */
    public boolean isPointInRect(int i, int j, int k, int l, int i1, int j1) {
        if (i > k && i < k + i1 && j > l && j < l + j1) {
            return true;
        }
        return false;
    }

    public void computeThrowPath(int i, int j) {
        int camX = cameraX2;
        int camY = cameraY2;
        int posX = ballX2;
        int posY = ballY2;
        animTicks = 0;
        int stumpRect[] = new int[5];
        spriteGrid[8][0].getCollisionBox(stumpRect, 0);
        int viewX = cameraX3;
        int viewY = cameraY3;
        int stepX = sinScaled(baseSpeed, ballAngle);
        int stepY = cosScaled(baseSpeed, ballAngle);
        int targetX = viewCenterX - 160;
        int targetY = viewCenterY - 120;
        int steps = 0;
        boolean hitsStumps = false;
        // Walks a copy of the ball forward baseSpeed units at a time, for at most boundaryRadius /
        // baseSpeed steps (320 / 16 gives 20). A boundaryRadius below baseSpeed runs no step and
        // reports no hit, and a zero baseSpeed throws ArithmeticException.
        for (int remaining = boundaryRadius / baseSpeed; remaining > 0; remaining--) {
            steps++;
            camX += stepX;
            camY += stepY;
            posX += stepX;
            posY += stepY;
            viewX += stepX;
            viewY += stepY;
            int rectX = ballPos[bowlerType][0] + stumpRect[0] - viewX;
            int rectY = ballPos[bowlerType][1] + stumpRect[1] - viewY;
            int rectW = stumpRect[2];
            int rectH = stumpRect[3];
            // Strict bounds: a ball exactly on the stump box edge is not a hit. steps already
            // includes the hitting step.
            if (posX - viewX > rectX && posX - viewX < rectX + rectW && posY - viewY > rectY && posY - viewY < rectY + rectH) {
                hitsStumps = true;
                break;
            }
        }

        // Both step counts are cleared before the hit test. A path that never meets the stumps
        // leaves bowlCount and offsetY at 0, and remainderX and remainderY keep their earlier
        // values.
        bowlCount = 0;
        offsetY = 0;
        if (!hitsStumps) {
            return;
        }
        int dx = targetX - camX;
        int dy = targetY - camY;
        int absX = Math.abs(dx);
        int absY = Math.abs(dy);
        int signX = 1;
        int signY = 1;
        if (dx < 0) {
            signX = -1;
        }
        if (dy < 0) {
            signY = -1;
        }
        if (absX >= steps) {
            bowlCount = 1;
            // Finds the smallest divisor n with absX / n <= steps. For example, absX 100 and steps
            // 30 give n 4, coveredX 25 and remainderX 5. The sign is applied only after the
            // search, so the loop divides positive values.
            for (; absX / bowlCount > steps; bowlCount++) ;
            int coveredX = absX / bowlCount;
            remainderX = steps - coveredX;
            bowlCount *= signX;
        } else {
            bowlCount = 1;
            bowlCount *= signX;
            remainderX = steps - absX;
        }
        // When Y needs less than one unit per step, the step is a plain ±1 and remainderY counts
        // the spare steps. The early return skips the divisor search.
        if (absY < steps) {
            offsetY = 1;
            offsetY *= signY;
            remainderY = steps - absY;
            return;
        }
        offsetY = 1;
        // Same search on Y. absY 45 and steps 30 give offsetY 2, coveredY 22 and remainderY 8.
        for (; absY / offsetY > steps; offsetY++) ;
        int coveredY = absY / offsetY;
        remainderY = steps - coveredY;
        offsetY *= signY;
    }

    /**
     * Ball and keeper box are both taken relative to cameraX3/cameraY3, with strict edges as in
     * isPointInRect.
     */
    public boolean isOverKeeperArea() {
        boolean overKeeper = false;
        getBallAngle();
        int keeperRect[] = new int[5];
        spriteGrid[1][0].getCollisionBox(keeperRect, 0);
        int rectX = (fieldPositions[4][1] + keeperRect[0]) - cameraX3;
        int rectY = (fieldPositions[4][2] + keeperRect[1]) - cameraY3;
        int rectW = keeperRect[2];
        int rectH = keeperRect[3];
        if ((ballX2 - cameraX3 > rectX && ballX2 - cameraX3 < rectX + rectW && ballY2 - cameraY3 > rectY && ballY2 - cameraY3 < rectY + rectH)) {
            overKeeper = true;
        }
        return overKeeper;
    }

  // Steps the ball along its direction until it enters the target sprite's box,
  // then works out the per-step x/y increments towards the view centre.
  public void resolveCollision(int x, int y) {
    int camX = cameraX2;
    int camY = cameraY2;
    int posX = this.ballX2;
    int posY = this.ballY2;
    this.animTicks = 0;
    int[] rect = new int[5];
    this.spriteGrid[1][0].getCollisionBox(rect, 0);
    int viewX = this.cameraX3;
    int viewY = this.cameraY3;
    int stepX = this.sinScaled(this.baseSpeed, this.ballAngle);
    int stepY = this.cosScaled(this.baseSpeed, this.ballAngle);
    // Subtracting half of the 320x240 view gives the camera position that centres the view on this
    // point.
    int targetX = this.viewCenterX - 160;
    int targetY = this.viewCenterY - 120;
    int steps = 0;
    int collided = 0;

    int boxY;
    // baseSpeed must be nonzero. When boundaryRadius is below baseSpeed no step runs and nothing
    // can collide.
    for (int remaining = this.boundaryRadius / this.baseSpeed; remaining > 0; --remaining) {
      ++steps;
      camX += stepX;
      camY += stepY;
      posX += stepX;
      posY += stepY;
      viewX += stepX;
      viewY += stepY;
      int boxX = this.fieldPositions[4][1] + rect[0] - viewX;
      boxY = this.fieldPositions[4][2] + rect[1] - viewY;
      int boxW = rect[2];
      int boxH = rect[3];
      // Strict comparisons, so a ball exactly on the box edge does not count as inside.
      if (posX - viewX > boxX && posX - viewX < boxX + boxW &&
          posY - viewY > boxY && posY - viewY < boxY + boxH) {
        collided = 1;
        break;
      }
    }

    // With no collision both increments stay 0, so callers see no movement.
    this.bowlCount = 0;
    this.offsetY = 0;
    if (collided != 0) {
      System.out.println(
          " *********************************** COLLIDED");
      int diffX = targetX - camX;
      int diffY = targetY - camY;
      int absX = Math.abs(diffX);
      int absY = Math.abs(diffY);
      int signX = 1;
      int signY = 1;
      if (diffX < 0) {
        signX = -1;
      }

      if (diffY < 0) {
        signY = -1;
      }

      if (absX >= steps) {
        // Finds the smallest divisor that brings the distance within the step count. For absX 100
        // over 30 steps: 100, 50 and 33 are too big, 4 gives 25, so the increment is 4 and
        // remainderX is 30-25 = 5.
        for (this.bowlCount = 1; absX / this.bowlCount > steps;
             ++this.bowlCount) {
        }

        this.remainderX = steps - absX / this.bowlCount;
        this.bowlCount *= signX;
      } else {
        this.bowlCount = 1 * signX;
        this.remainderX = steps - absX;
      }

      if (absY >= steps) {
        for (this.offsetY = 1; absY / this.offsetY > steps;
             ++this.offsetY) {
        }

        this.remainderY = steps - absY / this.offsetY;
        this.offsetY *= signY;
      } else {
        this.offsetY = 1 * signY;
        this.remainderY = steps - absY;
      }

      this.onMessage(" XXX " + this.remainderX + " xincr " + this.bowlCount);
      this.onMessage(
          " YYY " + this.remainderY + " yDifIncr " + this.offsetY);
    }

  }

  public final boolean isInView(int x, int y, int width, int height) {
    // The visible area is 320x240 from the camera corner. Anything that only touches its edge
    // counts as out of view.
    return x + width > cameraX2 && cameraX2 + 320 > x &&
        y + height > cameraY2 && cameraY2 + 240 > y;
  }

  private void resetFielders(int except) {
    // fieldPositions2 holds 9 rows per layout, and 72 rows give 8 layouts, so duckIndex must stay
    // within 0..7. Only fielders 0..8 are reset, so 9 and 10 keep their state.
    int base = this.duckIndex * 9;
    this.fielderCount = 9;

    for (int index = 0; index < this.fielderCount; ++index) {
      if (except != index) {
        this.ballTable[index][2] = 0;
        this.ballTable[index][4] = this.fieldPositions2[base + index][4];
        this.fielders[index].setFrame(this.ballTable[index][4]);
        this.ballTable[index][6] = 0;
        this.refreshFielderPose(index);
      }
    }

  }

  private void resetFieldersInZone(int except, boolean flag) {
    int base = this.duckIndex * 9;
    int zone = this.zoneOf(except);
    this.fielderCount = 9;

    for (int index = 0; index < this.fielderCount; ++index) {
      // Only fielders in state 1 that share the given fielder's zone are sent back; that fielder
      // itself is left as is.
      if (this.ballTable[index][2] == 1 && except != index &&
          zone == this.zoneOf(index)) {
        this.ballTable[index][2] = 0;
        this.ballTable[index][4] = this.fieldPositions2[base + index][4];
        this.fielders[index].setFrame(this.ballTable[index][4]);
        this.ballTable[index][6] = 0;
        this.refreshFielderPose(index);
      }
    }

  }

  // 0 when the fielder is close to the view centre, 1 otherwise.
  private int zoneOf(int index) {
    // Positions are kept in 12-bit fixed point, so shifting right by 12 gives whole units.
    int distance = distance2(
        this.viewCenterX, this.viewCenterY,
        this.ballTable[index][0] >> 12, this.ballTable[index][1] >> 12);
    return distance < 525 ? 0 : 1;
  }

  private void chaseBall(int index) {
    int base = this.duckIndex * 9;
    // The animation is set only when it changes, so repeated calls do not restart it every frame.
    if (this.ballTable[index][4] !=
        this.fieldPositions2[base + index][4] + 2) {
      this.ballTable[index][4] =
          this.fieldPositions2[base + index][4] + 2;
      this.fielders[index].setFrame(this.ballTable[index][4]);
      this.refreshFielderPose(index);
    }

    // Converts the ball from the cameraX3/cameraY3 frame into the same world frame as the
    // fielders.
    int ballWorldX = cameraX2 + (this.ballX2 - this.cameraX3);
    int ballWorldY = cameraY2 + (this.ballY2 - this.cameraY3);
    int angle = this.computeAngle(this.ballTable[index][0] >> 12,
                                  this.ballTable[index][1] >> 12, ballWorldX,
                                  ballWorldY);
    // 0x8000 is 8 whole units in the 12-bit fixed point used by ballTable.
    this.ballTable[index][0] += this.sinScaled(0x8000, angle);
    this.ballTable[index][1] += this.cosScaled(0x8000, angle);
  }

  private void placeFielders() {
    int angleStep = 0;
    int radius = 150;

    for (int index = 0; index < this.ballTable.length; ++index) {
      switch (this.ballTable[index][3]) {
        case 0:
          angleStep = 8;
          System.out.println(" i1 " + index);
          break;
        case 1:
          angleStep = 16;
          System.out.println(" i2 " + index);
          break;
        case 2:
          angleStep = 24;
          System.out.println(" i3 " + index);
          break;
        case 3:
          angleStep = 32;
          System.out.println(" i4 " + index);
          break;
        case 4:
          angleStep = 40;
          System.out.println(" i5 " + index);
          break;
        case 5:
          angleStep = 48;
          System.out.println(" i6 " + index);
          break;
        case 6:
          angleStep = 56;
          System.out.println(" i7 " + index);
          break;
        case 7:
          angleStep = 64;
          System.out.println(" i8 " + index);
          break;
        case 8:
          angleStep = 72;
          System.out.println(" i9 " + index);
          break;
        default:
          break;
      }

      if (index == 9) {
        this.fielders[9].setFrame(12);
        this.fielders[9].setFlip(0);
        this.ballTable[9][4] = 12;
        angleStep = 80;
      } else if (index == 10) {
        this.fielders[10].setFrame(12);
        this.fielders[10].setFlip(2);
        this.ballTable[10][4] = 12;
        angleStep = 88;
      }

      this.ballTable[index][0] = this.ballX3 - 50 +
          this.sinScaled(radius, angleStep * 2 + 4) << 12;
      this.ballTable[index][1] = this.ballY3 + 110 +
          this.cosScaled(radius, angleStep * 2 + 4) << 12;
    }

  }

  private void updateFielderFrame(int i) {
    int frameA = 0;
    int frameB = 0;
    int fieldX = this.ballTable[i][0] >> 12;
    int fieldY = this.ballTable[i][1] >> 12;
    int refX = this.fieldPositions2[0 + i][0] >> 12;
    int refY = this.fieldPositions2[0 + i][1] >> 12;
    int angle = this.computeAngle(fieldX, fieldY, refX, refY);
    if (angle >= 25 && angle <= 320) {
      if (angle > 24 && angle < 90) {
        this.fielders[i].setFrame(2);
        this.fielders[i].setFlip(2);
      } else if (angle > 89 && angle < 150) {
        this.fielders[i].setFrame(2);
        this.fielders[i].setFlip(2);
      } else if (angle > 149 && angle < 215) {
        this.fielders[i].setFrame(2);
        this.fielders[i].setFlip(2);
      } else if (angle > 214 && angle < 270) {
        this.fielders[i].setFrame(2);
        this.fielders[i].setFlip(2);
      } else if (angle > 269 && angle < 330) {
        this.fielders[i].setFrame(2);
        this.fielders[i].setFlip(2);
      }
    } else {
      this.fielders[i].setFrame(2);
      this.fielders[i].setFlip(2);
    }

    if (i == 9 || i == 10) {
      this.fielders[i].setFrame(2);
      this.fielders[i].setFlip(2);
    }
  }

  public boolean isBallInHitZone() {
    boolean inside = false;
    this.getBallAngle();
    int[] rect = new int[5];
    this.spriteGrid[8][0].getCollisionBox(rect, 0);
    // ballPos has 3 rows, so bowlerType must be 0..2.
    int boxX = this.ballPos[bowlerType][0] + rect[0];
    int boxY = this.ballPos[bowlerType][1] + rect[1];
    boxX -= cameraX3;
    boxY -= cameraY3;
    int boxW = rect[2];
    int boxH = rect[3];
    if (this.ballX2 - cameraX3 > boxX &&
        this.ballX2 - cameraX3 < boxX + boxW &&
        this.ballY2 - cameraY3 > boxY &&
        this.ballY2 - cameraY3 < boxY + boxH) {
      inside = true;
    }

    return inside;
  }

  public boolean isFielderTouching(int i) {
    int[] box = new int[5];
    fielders[i].getCollisionBox(box, 0);
    // The fielder box uses cameraX2 while the ball uses cameraX3; each is converted to screen
    // space before comparing.
    int sx = (ballTable[i][0] >> 12) + box[0] - cameraX2;
    int sy = (ballTable[i][1] >> 12) + box[1] - cameraY2;
    int w = box[2];
    int h = box[3];
    boolean touching;
    // Ball point inside the fielder box, or a 10x10 box around the ball overlapping it.
    if (!isPointInRect(ballX2 - cameraX3, ballY2 - cameraY3, sx, sy, w, h) &&
        !rectsOverlap(ballX2 - cameraX3 - 5, ballY2 - cameraY3 - 5, 10, 10,
                      sx, sy, w, h)) {
      touching = false;
    } else {
      touching = true;
      onStatus("SDADASDDADADADDDASD  ");
    }
    return touching;
  }

  public final boolean rectsOverlap(int x1, int y1, int w1, int h1,
                                    int x2, int y2, int w2, int h2) {
    // Rectangles that only share an edge do not overlap.
    return x1 + w1 > x2 && x2 + w2 > x1 && y1 + h1 > y2 &&
        y2 + h2 > y1;
  }

  public void resetGame() {
    deliveryResultA = 0;
    hawkEye.phase = 0;
    // Cleared before the random draw below, so on screen 13 the draw always comes from the smaller
    // range.
    if (SCREEN == 13) {
      hasBonus = false;
    }

    batterSide = 0;
    fielderSide = 0;
    extrasCleared = false;
    isCaught2 = false;
    ballInAir3 = false;
    ballDropped = false;
    this.bowlerAction = 0;
    this.ballHeld = false;
    this.bowlerTimer = 0;
    this.appealCount = 0;
    this.resetBallState();
    this.frameLimit = 240;
    if (this.hasBonus) {
      this.statusMode = this.randomShort(0, 4);
    } else {
      this.statusMode = this.randomShort(0, 2);
    }

    this.animStage = 0;
    if (SCREEN == 13) {
      this.lastTick = 0;
      this.ballX3 = this.goalX;
      this.ballY3 = this.goalY;
      this.ballDelivered2 = false;
      this.bowled2 = false;
      this.caught2 = false;
      this.centuryMilestoneDone1 = false;
      this.lbwOut = false;
      this.drsUsed = false;
      this.hitWicket = false;
      this.handled = false;
      this.messageTimer = 0;
      cameraNext = 1;
      cameraMode = 1;
      this.currentLevel = 0;
      this.spriteGrid[43][0].setFrame(1);
      this.spriteGrid[43][1].setFrame(5);
      this.spriteGrid[43][2].setFrame(5);
      this.chooseCommentary();
      this.messageCodes[0] = 0;
      this.menuLabels[0] = " ";
    }

    // The fielding layout must be chosen before the loop below, which sets every fielder sprite
    // from it.
    if (gameMode == 0) {
      this.chooseDuckType();
    } else {
      animFrame = randomShort(0, 2);
      // animFrame indexes FIELD_LAYOUT_INDEX, which turns it into the layout row group used as
      // duckIndex.
      duckIndex = GameTables.pathIndices[animFrame];
      this.initPlayers();
      this.setupFielders();
    }

    for (int index = 0; index < this.ballTable.length; ++index) {
      this.applyFielderSpriteDefault(index);
    }

    this.bowlerTimer = 0;
  }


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
                        spriteGrid[22][0].setFrame(0 + hoverCell);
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
                        spriteGrid[22][0].setFrame(0 + hoverCell);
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
                        gridOffset();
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
                    controller.stopSounds();
                    setupFielders();
                    cameraX3 = cameraX2 - (viewCenterX - 160);
                    cameraY3 = cameraY2 - (viewCenterY - 120);
                    ballOverBoundary = false;
                    SCREEN = 26;
                    selectedRow = -1;
                    selectedCol = -1;
                    setNextScreen(3434);
                } else if (isKey29Pressed() && (animStage == 2 || animStage == 1 || animStage == 3)) {
                    controller.stopSounds();
                    resetDuck();
                    setNextScreen(112);
                } else if (isKey29Pressed() && !autoReplay) {
                    SCREEN = 12;
                    setSoftKeys(1);
                    controller.stopSounds();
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
                        && (autoReplay || caught2 || ballDelivered2)) {
                    autoMode = false;
                    clearState();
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
                        if (!isUnavailable(activeSlot)) {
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
                    spriteGrid[9][1].setFrame(5 + itemX);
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
                    spriteGrid[9][1].setFrame(5 + itemX);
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
                    spriteGrid[9][2].setFrame(4 - sideIndex);
                    spriteGrid[9][3].setFrame(8);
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
                        // 4, 2 → exitGame(3). It is set to -1 afterwards, so each entry needs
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

                                exitGame(3);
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
                    // calls exitGame(3). Other levels record 1 for 42 or 2 for 43 in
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

                            exitGame(3);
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
                    resetFielders(-1);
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

                    } else if (duckIndex < GameTables.pathIndices.length - 1) {
                        ++duckIndex;
                    } else {
                        duckIndex = (byte) (GameTables.pathIndices.length - 1);
                    }
                    onMessage(new StringBuffer("groundFielderSettingId").append(duckIndex).toString());
                    resetFielders(-1);
                    setupFielders();
                    setNextScreen(11);
                }

                // Screen 39 starts play and drops the two spriteGrid2 rows before System.gc().
                if (SCREEN == 39) {

                    if (isSelectPressed() || isFirePressed()) {
                        resetFielders(-1);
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

                        // On screen 38, key 29 restores the setting held in activeStyle before
                        // re-placing the fielders.
                        resetFielders(-1);
                        duckIndex = activeStyle;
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
                                groupTeams[i] = GameTables.enemyDefinitions[battingSide * 15 + i][0];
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

                    resetFielders(-1);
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
                        if (isTimedOut || isKey10Pressed()) {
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
                        transferSnapDealPoints((byte) 1);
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
                            doubleMode = false;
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
                    spriteGrid[43][0].setFrame(1);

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
                    sprites[39] = null;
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

                            switchInnings();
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
                        resetMatchState();
                        unloadGameImages();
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
                            loadBoardSprites();
                            initAnimPlayers();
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
                        spriteGrid[34][0].setFrame(1);
                        break;
                    case 71:

                        resetMatchState();
                        ballsLeft = 0;
                        // the loaded match goes on where it was saved
                        SCREEN = 14;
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
                        unloadGameImages();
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
                        loadBoardSprites();
                        initAnimPlayers();
                        break;
                    case 69:
                        spriteGrid[34][0].setFrame(1);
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
                        sortTopEntriesAlt();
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
                        sortTopEntries();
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
                    // groupDone decides between screen 69 and screen 4; the four flags are then
                    // cleared.
                    if (groupDone) {
                        SCREEN = 69;
                    } else {
                        SCREEN = 4;
                    }
                    groupDone = false;
                    eliminated = false;
                    hasSidePanel = false;
                    finalsFlag = false;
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
                    transferSnapDealPoints((byte) 1);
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
                        spriteGrid[28][i].setFrame(0 + i);
                    onStatus(new StringBuffer("  hawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndex ").append(hawkEye.index).toString());
                    if (hawkEye.index < 6) {
                        spriteGrid[28][hawkEye.index].setFrame(7 + hawkEye.index);
                    }
                }

                if (hawkEye.finished) {
                    setFrameDelay(90);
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
                    setFrameDelay(90);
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
                        wrapIndex = 0;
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
                        unloadGameImages();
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
                        spriteGrid[34][0].setFrame(1);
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

    public void keyPressed(int i)
    {
        super.keyPressed(i);
        pressedKey = i;
    }

    public void keyReleased(int i)
    {
        super.keyReleased(i);
        pressedKey = -1;
    }

    public void prepareDelivery()
    {
        batterIndex2 = strikerIndex;
        autoReplay = true;
        bowlingFlag = true;
        // Replay is cancelled when either batsman's entry 17 is 4 or animState is 8. A wicket sets
        // the striker's entry 17 to 2.
        if (ballStats[strikerIndex][17] == 4 || ballStats[nonStrikerIndex][17] == 4 || animState == 8)
            autoReplay = false;
        // Copied before resetForNextBall so that call sees the replayed ball's dead state.
        if (autoReplay)
            ballInPlay = ballDead;
        resetForNextBall();
    }

    public void resetDelivery()
    {
        bowlerAction = 0;
        bowlingFlag = false;
        ballLive = false;
        autoReplay = false;
        autoMode = false;
        ballDelivered = true;
        bowlerCelebrating = false;
        actionStarted = false;
        animTimer = 0;
        bowlingStarted = true;
        // ballDead holds ballInPlay's value only for the resetForNextBall call below. It is
        // cleared straight after.
        if (ballInPlay)
        {
            ballDead = true;
            ballInPlay = false;
        } else
        {
            ballDead = false;
        }
        resetForNextBall();
        ballDead = false;
        ballDelivered = false;
        ballLive = true;
        setSoftKeys(0);
        // When bowlerStats entry 2 is 2, the meaning of entry 11 is inverted. Bowler type 2 uses
        // animations 0 and 32; other types use 1 and 31.
        if (altFieldGrid[bowlerIndex2][2] == 2)
        {
            if (altFieldGrid[bowlerIndex2][11] == 0)
            {
                if (bowlerType == 2)
                    spriteGrid[1][0].setFrame(0);
                else
                    spriteGrid[1][0].setFrame(1);
            } else
            if (bowlerType == 2)
                spriteGrid[1][0].setFrame(32);
            else
                spriteGrid[1][0].setFrame(31);
        } else
        if (altFieldGrid[bowlerIndex2][11] == 1)
        {
            if (bowlerType == 2)
                spriteGrid[1][0].setFrame(0);
            else
                spriteGrid[1][0].setFrame(1);
        } else
        if (bowlerType == 2)
            spriteGrid[1][0].setFrame(32);
        else
            spriteGrid[1][0].setFrame(31);
        controller.stopSounds();
        activeSlot = 0;
        setNextScreen(3434);
    }

    /**
     * Moves the spinner's ball one frame in three phases. Before pitching it follows the line from
     * the release point to the pitch point. On the frame it reaches the pitch point it fixes where
     * the rebound line meets pitchTop. After that it heads toward that point, shifted by
     * deviation. Lines are y = gradient * x / 1000 + intercept.
     */
    public void updateSpinnerDelivery()
    {
        int i = 0;
        int j = 0;
        int gradient;
        if (altFieldGrid[bowlerIndex2][11] == 1)
            gradient = slope(GameTables.altFrameBoxes[bowlerType][0], GameTables.altFrameBoxes[bowlerType][1], ballSavedX, (ballSavedY - GameTables.speedSteps[ballIndex]));
        else
            gradient = slope(GameTables.frameBoxes[bowlerType][0], GameTables.frameBoxes[bowlerType][1], ballSavedX, (ballSavedY - GameTables.speedSteps[ballIndex]));
        // Worked example: slope(10, 100, 30, 60) is (60 - 100) * 1000 / 20 = -2000, so intercept =
        // 60 - (-2000 * 30) / 1000 = 120. At y = 80, x = 1000 * (80 - 120) / -2000 = 20.
        int intercept = (ballSavedY - GameTables.speedSteps[ballIndex]) - ((gradient * ballSavedX) / 1000);
        if (ballY2 > ballSavedY && !fielderMoved)
        {
            ballY2 -= GameTables.slotTable[bowlerType][0] + ballOver;
            // slope returns 0 both for a vertical line and for equal y values. Zero is never
            // divided by here. It is treated as "keep x fixed".
            if (gradient == 0)
                if (altFieldGrid[bowlerIndex2][11] == 0)
                    ballX2 = GameTables.frameBoxes[bowlerType][0];
                else
                    ballX2 = GameTables.altFrameBoxes[bowlerType][0];
        } else
        if (!fielderMoved)
        {
            // The ball pitches: aim the rest of its path at the stumps.
            fielderMoved = true;
            bounceCount2 = 5;
            ballX2 = ballSavedX;
            ballY2 = ballSavedY;
            int stumpIndex = fieldPositions[4][4];
            if (altFieldGrid[bowlerIndex2][11] == 0)
                gradient = slope(GameTables.leftBounds[stumpIndex][0], GameTables.leftBounds[stumpIndex][1], ballSavedX, ballSavedY);
            else
                gradient = slope(GameTables.rightBounds[stumpIndex][0], GameTables.rightBounds[stumpIndex][1], ballSavedX, ballSavedY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                boundaryIndex = ballX2;
            else
                boundaryIndex = ((pitchTop - intercept) * 1000) / gradient;
        } else
        {
            int phase = 0;
            // The branch below runs on every frame that shouldAutoReplay() holds. The wicket count
            // is guarded by fieldPositions[3][3] != 8. Setting it to 8 afterwards makes the wicket
            // count once per ball.
            if (shouldAutoReplay())
            {
                onStatus("******SPINNER BOWLED ********");
                fieldPositions[1][3] = 1;
                controller.playSound(8);
                if (!autoReplay)
                    bowlerAction = 4;
                if (ballInFlight)
                    playSound(750);
                setActorFrameAlt(3, 1, 2);
                if (!ballDead && !ballInPlay)
                    spriteGrid[1][0].setFrame(6);
                aimOffset = GameTables.codeTableA[13];
                setActorFrameAndReset(8, 13, aimOffset);
                if (!ballDead && !ballInPlay)
                {
                    controller.playSound(9);
                    animState = 2;
                    actionStarted = true;
                    setActorFrame(10, 2, 2);
                    if (fieldPositions[3][3] != 8 && !autoReplay)
                    {
                        wicketsLost++;
                        if (gameMode == 1)
                        {
                            bonusCount++;
                            cameraX4++;
                            shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                            autoMode = true;
                        }
                        checkHatrickBalls();
                        ballStats[strikerIndex][15] = 1;
                        ballStats[strikerIndex][17] = 2;
                        altFieldGrid[bowlerIndex2][17]++;
                        onStatus((new StringBuffer()).append("NO_OF_WICKETS").append(wicketsLost).toString());
                    }
                }
                // Must stay after the wicket block; setting it earlier would stop wicketsLost from
                // ever incrementing.
                fieldPositions[3][3] = 8;
                phase = 1;
                ballReleased = true;
            } else
            if (ballY2 > 1)
            {
                int speedBonus;
                // Half of ballOver, rounded up: 3 gives 2, 4 gives 2, 0 gives 0. The pacer adds
                // the full ballOver instead.
                if (ballOver % 2 != 0)
                    speedBonus = (ballOver + 1) / 2;
                else
                    speedBonus = ballOver / 2;
                ballY2 -= GameTables.slotTable[ballType][2] + speedBonus;
            }
            int deviation = 5;
            if (ballIndex == 2 && targetCol == 2 && altFieldGrid[bowlerIndex2][11] == 0)
                deviation = -3;
            else
            if (ballIndex == 2 && targetCol == 2)
                deviation = 3;
            int pitchLine = pitchTop;
            int targetY = pitchTop - 20;
            // Spinner raises the aim point to pitchTop - 15 for ballIndex 0 within this band; the
            // pacer uses pitchTop - 10.
            if (ballIndex == 0 && startY > GameTables.bonusTable[currentInnings][1] && startY < GameTables.bonusTable[currentInnings][1] + 6)
                targetY = pitchTop - 15;
            onStatus((new StringBuffer()).append(" spinballDeviationAfterBounce ").append(deviation).toString());
            gradient = slope(ballSavedX, ballSavedY, boundaryIndex - deviationScale * deviation, targetY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
            {
                onStatus("slope is zero ");
                ballX2 = ballSavedX;
            } else
            {
                // The ball advances in y, so x is solved from y on the current line.
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
            }
        }
        // Until pitching, x is recomputed from y on the release-to-pitch line each frame. With
        // zero gradient it takes ballSavedX, which replaces the release x set above.
        if (!fielderMoved)
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        // bounceHeight stops growing once it reaches 119. The last step can carry it past 119 by
        // up to one step.
        if (!ballHit && bounceHeight < 119)
            bounceHeight += GameTables.slotTable[ballType][0] + ballOver;
    }

    /**
     * Pacer version of updateSpinnerDelivery, with catchFlag in the role of shouldAdvance.
     */
    public void updatePacerDelivery()
    {
        int i = 0;
        int j = 0;
        int gradient;
        if (altFieldGrid[bowlerIndex2][11] == 0)
            gradient = slope(GameTables.frameBoxes[bowlerType][0], GameTables.frameBoxes[bowlerType][1], ballSavedX, (ballSavedY - GameTables.speedSteps[ballIndex]));
        else
            gradient = slope(GameTables.altFrameBoxes[bowlerType][0], GameTables.altFrameBoxes[bowlerType][1], ballSavedX, (ballSavedY - GameTables.speedSteps[ballIndex]));
        int intercept;
        // With ballIndex 0 the intercept uses ballSavedY without the length offset. The gradient
        // is still taken toward the offset point.
        if (ballIndex > 0)
            intercept = (ballSavedY - GameTables.speedSteps[ballIndex]) - ((gradient * ballSavedX) / 1000);
        else
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
        // Pitching is triggered while the ball is still up to BALL_SPEEDS[bowlerType][0] short of
        // the pitch point. The ball is then snapped onto ballSavedX, ballSavedY.
        if (ballY2 > ballSavedY + GameTables.slotTable[bowlerType][0] && !catchFlag)
        {
            ballY2 -= GameTables.slotTable[ballType][0] + ballOver;
            if (gradient == 0)
                if (altFieldGrid[bowlerIndex2][11] == 0)
                    ballX2 = GameTables.frameBoxes[bowlerType][0];
                else
                    ballX2 = GameTables.altFrameBoxes[bowlerType][0];
        } else
        if (!catchFlag)
        {
            // The ball pitches: aim the rest of its path at the stumps.
            catchFlag = true;
            bounceCount2 = 4;
            ballX2 = ballSavedX;
            ballY2 = ballSavedY;
            int stumpIndex = fieldPositions[4][4];
            if (altFieldGrid[bowlerIndex2][11] == 0)
                gradient = slope(GameTables.leftBounds[stumpIndex][0], GameTables.leftBounds[stumpIndex][1], ballSavedX, ballSavedY);
            else
                gradient = slope(GameTables.rightBounds[stumpIndex][0], GameTables.rightBounds[stumpIndex][1], ballSavedX, ballSavedY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                boundaryIndex = ballX2;
            else
                boundaryIndex = ((pitchTop - intercept) * 1000) / gradient;
        } else
        {
            int phase = 0;
            if (shouldAutoReplay())
            {
                onMessage("****** PACER BOWLED ********");
                fieldPositions[1][3] = 1;
                if (!autoReplay)
                    bowlerAction = 4;
                controller.playSound(8);
                if (ballInFlight)
                    playSound(750);
                // From ballOver 3 upward the pacer uses the alternate actor frame.
                if (ballOver >= 3)
                    setActorFrameAlt(3, 1, 1);
                else
                    setActorFrameAlt(3, 1, 2);
                if (!ballDead && !ballInPlay)
                    spriteGrid[1][0].setFrame(6);
                aimOffset = GameTables.codeTableA[13];
                setActorFrameAndReset(8, 13, aimOffset);
                if (!ballDead && !ballInPlay)
                {
                    controller.playSound(9);
                    animState = 2;
                    actionStarted = true;
                    setActorFrame(10, 2, 2);
                    if (fieldPositions[3][3] != 8 && !autoReplay)
                    {
                        wicketsLost++;
                        if (gameMode == 1)
                        {
                            bonusCount++;
                            cameraX4++;
                            shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                            autoMode = true;
                        }
                        checkHatrickBalls();
                        ballStats[strikerIndex][15] = 1;
                        ballStats[strikerIndex][17] = 2;
                        altFieldGrid[bowlerIndex2][17]++;
                        onStatus((new StringBuffer()).append("NO_OF_WICKETS").append(wicketsLost).toString());
                    }
                }
                phase = 1;
                ballReleased = true;
                // Same once-per-ball guard as the spinner: later frames see 8 and skip the wicket
                // block.
                fieldPositions[3][3] = 8;
            } else
            if (ballY2 > 1)
            {
                int speedBonus = 0;
                speedBonus = ballOver;
                ballY2 -= GameTables.slotTable[ballType][2] + speedBonus;
            }
            int deviation = 5;
            if (ballIndex == 2 && targetCol == 2 && altFieldGrid[bowlerIndex2][11] == 0)
                deviation = -3;
            else
            if (ballIndex == 2 && targetCol == 2)
                deviation = 3;
            int pitchLine = pitchTop;
            int targetY;
            targetY = pitchTop - 20;
            if (ballIndex == 0 && startY > GameTables.bonusTable[currentInnings][1] && startY < GameTables.bonusTable[currentInnings][1] + 6)
               targetY = pitchTop - 10;
            gradient = slope(ballSavedX, ballSavedY, boundaryIndex - deviationScale * deviation, targetY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        }
        if (!catchFlag)
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        if (!ballHit && bounceHeight < 119)
            bounceHeight += GameTables.slotTable[ballType][0] + ballOver;
    }

    /**
     * Slows the ball by lowering one ballFlags speed slot. The slot is picked by
     * fieldPositions[3][3] (13, 16, 17) or, failing those, by crowdMode 0. Speeds never go below
     * 0.
     */
    public void updateSpeedDecay()
    {
        int i = 0;
        if (fieldPositions[3][3] == 13)
        {
            speedDecay++;
            int interval = 10;
            // Every tenth call the speed drops by 1. A speed of 5 reaches 0 after 50 calls.
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[2] > 0)
                    ballFlags[2]--;
                if (ballFlags[2] < 0)
                {
                    ballFlags[2] = 0;
                    return;
                }
            }
        } else
        if (fieldPositions[3][3] == 16)
        {
            speedDecay++;
            int interval = 10;
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[5] > 0)
                    ballFlags[5]--;
                if (ballFlags[5] < 0)
                {
                    ballFlags[5] = 0;
                    return;
                }
            }
        } else
        if (fieldPositions[3][3] == 17)
        {
            speedDecay++;
            int interval = 10;
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[6] > 0)
                    ballFlags[6]--;
                if (ballFlags[6] < 0)
                {
                    ballFlags[6] = 0;
                    return;
                }
            }
        } else
        if (crowdMode == 0)
        {
            speedDecay++;
            // Shot types 11 and 12 decay every 8 calls instead of 22.
            int interval = 22;
            if (shotType == 12 || shotType == 11)
                interval = 8;
            if (speedDecay % interval == 0)
            {
                speedDecay = 0;
                if (ballFlags[0] > 0)
                {
                    if (shotType != 12 && shotType != 11)
                        ballFlags[0]--;
                    else
                        ballFlags[0]--;
                }
                if (ballFlags[0] < 0)
                    ballFlags[0] = 0;
            }
            // While the speed is 3 or less on shot 11 or 12, resetForNextBall runs on every call,
            // not just once.
            if (ballFlags[0] <= 3 && (shotType == 12 || shotType == 11))
            {
                onStatus("resetBowlerToNextBallState(3)");
                resetForNextBall();
            }
        }
    }

    public void moveBallAlongAngle(int i)
    {
        int angle = getBallAngle();
        updateSpeedDecay();
        // ballFlags[0] is the speed here; the angle comes from getBallAngle().
        ballX2 += sinScaled(ballFlags[0], angle);
        ballY2 += cosScaled(ballFlags[0], angle);
    }

    public void moveFlightBall()
    {
        ballX2 += sinScaled(baseSpeed, ballAngle);
        ballY2 += cosScaled(baseSpeed, ballAngle);
    }

    public void moveSpinner()
    {
        updateSpeedDecay();
        if (ballStats[strikerIndex][2] == 0)
        {
            // Speed slot 2 with a fixed angle of 300 or 230, chosen by ballStats[strikerIndex][2].
            ballX2 += sinScaled(ballFlags[2], 300);
            ballY2 += cosScaled(ballFlags[2], 300);
        } else
        {
            ballX2 += sinScaled(ballFlags[2], 230);
            ballY2 += cosScaled(ballFlags[2], 230);
        }
    }

    public void movePacer()
    {
        updateSpeedDecay();
        if (ballStats[strikerIndex][2] == 0)
        {
            ballX2 += sinScaled(ballFlags[5], 300);
            ballY2 += cosScaled(ballFlags[5], 300);
        } else
        {
            ballX2 += sinScaled(ballFlags[5], 230);
            ballY2 += cosScaled(ballFlags[5], 230);
        }
    }

    public void moveWithAngle()
    {
        updateSpeedDecay();
        int i = getShotDistance();
        ballX2 += sinScaled(ballFlags[3], i);
        ballY2 += cosScaled(ballFlags[3], i);
        onStatus((new StringBuffer()).append(" ballAngleballAngleballAngleballAngle  ").append(i).toString());
    }

    public void moveReverseAngle()
    {
        int angle = getBallAngle();
        int i = 0;
        updateSpeedDecay();
        int reversed;
        // Opposite direction: 200 becomes 20 and 90 becomes 270. Exactly 180 becomes 360.
        if (angle > 180)
            reversed = angle - 180;
        else
            reversed = angle + 180;
        ballX2 += sinScaled(ballFlags[6], reversed);
        ballY2 += cosScaled(ballFlags[6], reversed);
    }

    /**
     * Picks the batted ball's strength. With ballStats[strikerIndex][1] at 0, 1 or 2, the higher
     * value is chosen when randomShort(0, 10) is below 8, 6 or 4. For range 2, another [1] value
     * keeps ballStats[strikerIndex][8]. Other ranges, or a crowdMode other than 0 or 1, give 0.
     */
    public int chooseShotStrength()
    {
        int strength = 0;
        switch (crowdMode)
        {
        case 0:
            if (currentRange == 2)
            {
                strength = ballStats[strikerIndex][8];
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = 28;
                    else
                        strength = 16;
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = 28;
                    else
                        strength = 16;
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = 28;
                    else
                        strength = 16;
            } else
            if (currentRange == 1 || currentRange == 3)
            {
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = 11;
                    else
                        strength = 8;
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = 11;
                    else
                        strength = 8;
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = 11;
                    else
                        strength = 8;
            }
            onStatus((new StringBuffer()).append("  ball_strength  ").append(strength).toString());
            break;

        case 1:
            if (currentRange == 2)
            {
                strength = ballStats[strikerIndex][8];
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = GameTables.routeTimings[0][0];
                    else
                        strength = GameTables.routeTimings[1][0];
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = GameTables.routeTimings[0][0];
                    else
                        strength = GameTables.routeTimings[1][0];
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = GameTables.routeTimings[0][0];
                    else
                        strength = GameTables.routeTimings[1][0];
            } else
            if (currentRange == 1 || currentRange == 3)
            {
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = GameTables.routeTimings[2][0];
                    else
                        strength = GameTables.routeTimings[3][0];
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = GameTables.routeTimings[2][0];
                    else
                        strength = GameTables.routeTimings[3][0];
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = GameTables.routeTimings[2][0];
                    else
                        strength = GameTables.routeTimings[3][0];
            }
            break;
        }
        // Order matters: a replay overrides the shot 11/12 value, so a replayed ball reuses the
        // stored strength.
        if (shotType == 12 || shotType == 11)
            strength = 6;
        if (autoReplay)
            strength = lastStrength;
        // Stored on every call so the next replay can repeat it.
        lastStrength = strength;
        return strength;
    }

    /**
     * Returns 8 for every bowler type.
     */
    public int getFieldSetting()
    {
        int setting = 0;
        if (bowlerType == 2)
            setting = 8;
        else
            setting = 8;
        return setting;
    }

    public long distance(int i, int j, int k, int l)
    {
        // Euclidean distance; the squared sum is computed in int before BaseCanvas.sqrt.
        return BaseCanvas.sqrt((k - i) * (k - i) + (l - j) * (l - j));
    }

    /**
     * In gameMode 1 the keys move the aim point by 5 in x and 4 in y. In gameMode 0 it is placed
     * at random. A replay leaves it unchanged.
     */
    public void moveTargetCursor()
    {
        if (gameMode == 1 && !autoReplay)
        {
            // Bounds are checked before the step, so x can end up to 4 past the limit. From
            // PITCH_GRID x + 35, one step gives + 40.
            if ((isKey5Pressed() || isKey22Pressed()) && startX < GameTables.bonusTable[currentInnings][0] + 45 - 7)
            {
                startX += 5;
                // Screen 112 is requested on every aim move.
                setNextScreen(112);
            } else
            if ((isKey2Pressed() || isKey20Pressed()) && startX > GameTables.bonusTable[currentInnings][0])
            {
                startX -= 5;
                setNextScreen(112);
            }
            // The else keeps it to one horizontal and one vertical step per call.
            if ((isUpPressed() || isKey18Pressed()) && startY > GameTables.bonusTable[currentInnings][1] + 4)
            {
                startY -= 4;
                setNextScreen(112);
            } else
            if ((isDownPressed() || isKey24Pressed()) && startY < GameTables.bonusTable[currentInnings][1] + 36)
            {
                startY += 4;
                setNextScreen(112);
            }
        }
        if (gameMode == 0 && !autoReplay)
            placeFielder();
    }

    /**
     * Chooses a random pitch point inside the PITCH_GRID cell for this innings. The ranges depend
     * on ballStats[strikerIndex][2] and ballType; values outside 0..8 leave the point unchanged.
     */
    public void placeFielder()
    {
        if (ballStats[strikerIndex][2] == 1)
            switch (ballType)
            {
            case 0:
                // >>> 1 clears the sign bit, so % n gives 0..n-1. Here x falls in PITCH_GRID x +
                // 15 to + 44.
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 1:
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 2:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 3:
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 4:
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 5:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 6:
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 7:
                startX = GameTables.bonusTable[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 8:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;
            }
        else
            switch (ballType)
            {
            case 0:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 1:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 2:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 3:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 4:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 5:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 6:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 7:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = GameTables.bonusTable[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 8:
                startX = GameTables.bonusTable[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = GameTables.bonusTable[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;
            }
        // Pulls targets back from the far column and the far corner. The second test sees the
        // already-shifted x. Example: x = grid + 44, y = grid + 30 becomes x = grid + 37, then x =
        // grid + 30, y = grid + 24.
        if (ballStats[strikerIndex][2] == 0 || ballStats[strikerIndex][2] == 1)
        {
            if (startX > GameTables.bonusTable[currentInnings][0] + 15 + 15 + 7)
            {
                onStatus(" GREATER  THANN  TWO HALF GRID  >>>>");
                startX -= 7;
            }
            if (startX > GameTables.bonusTable[currentInnings][0] + 15 + 15 && startY > GameTables.bonusTable[currentInnings][1] + 12 + 12)
            {
                onStatus(" LAST GRID ******* 3 X 3 >>>>");
                startX -= 7;
                startY -= 6;
            }
        }
        // For ballStats[strikerIndex][2] == 1 this keeps x at least PITCH_GRID x + 7. Only the
        // cases drawing from % 45 can fall below that.
        if (ballStats[strikerIndex][2] == 1 && startX < GameTables.bonusTable[currentInnings][0] + 7)
        {
            onStatus(" FIRST GRID ******* _ X 0  >>>>");
            startX += 7;
        }
    }

    // Slope of the line through (i, j) and (k, l), scaled by 1000; 0 when the line is vertical.
    public int slope(int i, int j, int k, int l)
    {
        int result = 0;
        if (k != i)
            result = (-j + l) * 1000 / (k - i);
        else
            result = 0;
        return result;
    }

	public void drawMinimap(Graphics g) {

		// minimap
		g.setColor(255, 255, 255);

		sprites[21].drawFrame(g, 35, 266, 168, 0);

		// white pixel for the tracked player
		g.setColor(0xffffff);

		// World coordinates shrink by a factor of 34 onto the minimap, whose origin is (260, 162).
		int pixelX = 260 + (cameraX2 + (ballX2 - cameraX3)) / 34;
		int pixelY = 162 + (cameraY2 + (ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3)) / 34;

		g.fillRect(pixelX, pixelY, 2, 2);

		// Reset every frame, so only the first 9 of the 11 actor rows appear.
		fielderCount = 9;
		for (int i = 0; i < fielderCount; i++) {
			// A value of 1 in column 2 draws the dot green; anything else draws it red.
			if (ballTable[i][2] == 1) {
				g.setColor(0, 0, 255);
				g.setColor(0, 255, 0);
			} else {
				g.setColor(255, 0, 0);
			}

			// Actor positions are fixed point with 12 fraction bits, so they are shifted to whole
			// units and then scaled by 34. Example: 139264 >> 12 = 34, and 34 / 34 = 1, so the dot
			// lands at x 261.
			g.fillRect(260 + ((ballTable[i][0]) >> 12) / 34, 162 + ((ballTable[i][1]) >> 12) / 34, 2, 2);
		}

		g.setColor(255, 0, 0);
		g.fillRect(197, 252, 2, 2);

		g.setColor(255, 0, 0);
		g.fillRect(197, 263, 2, 2);
	}

	/**
	 * Wraps the text into lines of at most w pixels and draws the visible lines,
	 * starting at currentIndex. '^' forces a line break, a line starting with '~'
	 * is drawn as a heading.
	 */
	public void drawWrappedText(Graphics gc, String line, int x, int w, int disp, int y, int anchorMode, int highlight, int font) {

		textLineHeight = (font == 0) ? fontHeight() + 5 : fontHeight();
		cameraZ = textLineHeight + 2;
		// Kept because heading rows replace font with 8.
		int origFont = font;
		int lastLine = -1;
		char[] c = line.toCharArray();
		int slen = line.length();

		// Sized for about one line per 7 pixels of text, plus 50 spare slots. Slot 0 holds -1 so
		// that the first row's substring starts at index 0.
		int[] lineEnds = new int[(slen * 7 / w) + 50]; // index of the character ending each line
		int[] lineWidths = new int[lineEnds.length - 1]; // pixel width of each line
		lineEnds[0] = -1;

		int wordWidth = 0;
		for (int i = 0; i < slen; i++) {
			lastCharWidth = charWidth(c[i]);
			if (c[i] != ' ' && c[i] != '^') {
				wordWidth += lastCharWidth;
			}
			if (i == slen - 1 || c[i] == ' ' || c[i] == '^') {
				// A word joins the current line only if it still fits with 8 pixels to spare.
				// Otherwise it opens a new line.
				if ((lastLine != -1) && (lineWidths[lastLine] + wordWidth + 8 <= w)) {
					lineWidths[lastLine] += lastCharWidth; // add the size of space
				} else {
					lastLine++;
				}

				lineWidths[lastLine] += wordWidth;
				// Normally this is the separator's index, which the substring then excludes. At
				// the end of the string it is slen, so the last character is kept.
				lineEnds[lastLine + 1] = (i == slen - 1) ? i + 1 : i;
				wordWidth = 0;
				// forced line break
				if (c[i] == '^') {
					c[i] = ' ';
					// Forces the next word onto a fresh line. The '^' is never drawn, because rows
					// are cut from line between separator indexes.
					lastLine++;
				}
			}
		}
		StringBuffer sb = new StringBuffer(0);
		if (activeSlot < 0) {
			activeSlot = 0;
		}

		if ((SCREEN == 55) && (lastLine > 4)) {
			// introText must be set whenever screen 55 wraps more than five lines.
			wrapIndex = message.indexOf(" ", 10);
		}

		// Keeps the window from scrolling past the last line. With fewer lines than disp, it stays
		// at the top.
		if (lastLine >= disp) {
			if (activeSlot >= lastLine - disp) {
				activeSlot = lastLine - disp;
			}
		} else {
			activeSlot = 0;
		}

		// 20 is Graphics.TOP | Graphics.LEFT, and 17 is Graphics.TOP | Graphics.HCENTER.
		textAnchor = 20;
		textX = x;

		// Up to disp + 1 rows are drawn; rows past the last line are skipped below.
		for (int row = activeSlot; row <= activeSlot + disp; row++) {
			if (anchorMode == -1) {
				highlight = 1;
				textAnchor = 20;
			}
			if (anchorMode == 17) {
				textAnchor = 17;
			}
			if (anchorMode == 20) {
				textAnchor = 20;
			}

			if ((row < lastLine + 1) && (row >= 0)) {
				sb.setLength(0);
				sb.insert(0, line.substring(lineEnds[row] + 1, lineEnds[row + 1]));

				// Empty rows keep the font and highlight of the previous row, and that font also
				// decides their row height.
				if (sb.length() > 0) {
					// Heading rows switch to font 8, highlighted and centred. An explicit
					// anchorMode of 20 below still overrides the centring.
					if (sb.charAt(0) == '~') {
						sb = sb.deleteCharAt(0);
						font = 8;
						highlight = 1;
						textAnchor = 17;
					} else {
						font = origFont;
						highlight = 0;
					}
					if (anchorMode == 17) {
						textAnchor = 17;
					}
					if (anchorMode == 20) {
						textAnchor = 20;
					}

					// '#' is replaced by the application version
					if (SCREEN == 10) {
						// The version is appended at the end of the row, not where the '#' stood.
						int hashIndex = sb.toString().indexOf('#');
						if (hashIndex >= 0) {
							sb = sb.deleteCharAt(hashIndex);
							sb.append(midlet.getAppProperty("MIDlet-Version"));
						}
					}
				}
				// Row pitch is fixed at 35 or 11 pixels, independent of textLineHeight.
				int rowHeight = (font == 0) ? 35 : 11;
				drawMenuButton(gc, sb.toString(), textX, y + (row - activeSlot) * rowHeight + 10, textAnchor, highlight, font);
			}
		}

		// scroll arrows
		if ((lastLine > disp) && (SCREEN != 16)) {
			// Drawing rows may narrow the clip, so it is reset to the full 320x240 screen before
			// the arrows.
			gc.setClip(0, 0, 320, 240);
			gc.setColor(0xffffff);
			int sx, sy;
			// Icon 3 shows while rows remain below the window, and icon 2 while rows lie above it.
			if (activeSlot < lastLine - disp) {
				sx = 140;
				sy = 190;
				paintIcon(gc, 3, sx, sy);
			}
			if (activeSlot > 0) {
				sx = 160;
				sy = 190;
				paintIcon(gc, 2, sx, sy);
			}
		}
	}

	public final void drawMenuButton(Graphics gc, String str, int x, int y, int anchor, int highlight, int font) {

		// Fonts without a case keep the previously set buttons.
		switch (font) {
		case 0:
			selectFont(elementCricketSprite);
			break;
		case 1:
			selectFont(elementCricketSprite);
			break;
		case 2:
			if ((SCREEN != 33) && (SCREEN != 74)) {
				selectFont(soundControlSprite);
			} else {
				selectFont(highlightSprites);
			}
			break;
		case 3:
			if (highlight == 0) {
				selectFont(soundControlSprite);
			} else {
				selectFont(elementCricketSprite);
			}
			break;
		case 4:
			selectFont(zoneSprites);
			break;
		case 6:
			selectFont(arrowSprites);
			break;
		case 7:
			selectFont(altSprites);
			break;
		case 8:
			selectFont(headingSprites);
			break;
		}

		// Unhighlighted font 0 text gets 15 extra pixels of spacing.
		cameraZ = ((font == 0) && (highlight == 0)) ? fontHeight() + 15 : fontHeight();

		drawText(gc, str, x, y, anchor);

	}

	/**
	 * Sets the soft key cursor positions for the given layout.
	 */
	void setSoftKeys(int i) {
		// hoverSlot starts at -1, so positions are cleared only once a layout has been set before.
		// Layouts without a case leave them cleared.
		if (hoverSlot >= 0) {
			clearSoftKeys();
		}

		switch (i) {
		case 0:
			selectedRow = -1;
			selectedCol = 13;
			break;
		case 1:
			selectedRow = 118;
			selectedCol = -1;
			break;
		case 2:
			selectedRow = 118;
			selectedCol = 116;
			break;
		case 3:
			selectedRow = 118;
			selectedCol = 119;
			break;
		case 4:
			selectedRow = 118;
			selectedCol = -1;
			break;
		case 5:
			selectedRow = 118;
			selectedCol = 116;
			break;
		case 6:
			selectedRow = -1;
			selectedCol = 116;
			break;
		case 7:
			selectedRow = 118;
			selectedCol = 116;
			break;
		case 8:
			selectedRow = -1;
			selectedCol = 0;
			break;
		case 9:
			selectedRow = 118;
			selectedCol = 116;
			break;
		case 10:
			selectedRow = 118;
			selectedCol = 119;
			break;
		case 11:
			selectedRow = 118;
			selectedCol = -1;
			break;
		}

		// Cast to byte, so an i above 127 would store a negative value and skip the clear on the
		// next call.
		hoverSlot = (byte) i;

	}

	/**
	 * Clears the soft key cursor positions.
	 */
	void clearSoftKeys() {
		selectedRow = -1;
		selectedCol = -1;
	}

	public void setNextScreen(int screen) {
		clearState();
	}

	public boolean isKey10Pressed() {
		return isKeyPressed(10);
	}

	public boolean isKey17Pressed() {
		return isKeyPressed(17);
	}

	public boolean isKey18Pressed() {
		return isKeyPressed(18);
	}

	public boolean isKey19Pressed() {
		return isKeyPressed(19);
	}

	public boolean isKey20Pressed() {
		return isKeyPressed(20);
	}

	public boolean isKey21Pressed() {
		return isKeyPressed(21);
	}

	public boolean isKey22Pressed() {
		return isKeyPressed(22);
	}

	public boolean isKey23Pressed() {
		return isKeyPressed(23);
	}

	public boolean isKey24Pressed() {
		return isKeyPressed(24);
	}

	public boolean isKey25Pressed() {
		return isKeyPressed(25);
	}

	public boolean isKey16Pressed() {
		return isKeyPressed(16);
	}

	public boolean isUpPressed() {
		return isKeyPressed(1);
	}

	public boolean isDownPressed() {
		return isKeyPressed(6);
	}

	public boolean isKey2Pressed() {
		return isKeyPressed(2);
	}

	public boolean isKey5Pressed() {
		return isKeyPressed(5);
	}

	public boolean isSelectPressed() {
		return isKeyPressed(27);
	}

	public boolean isKey29Pressed() {
		return isKeyPressed(29);
	}

	public boolean isFirePressed() {
		return isKeyPressed(8);
	}

	public void paintLoading(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 320, 240);
		loadingProgress += 2;
		// Progress is 2 only on the first frame after a reset, so this status action fires once
		// per load.
		if (loadingProgress == 2) {
			transferSettings((byte) 0);
		}

		// Capped at 280 so the red fill, which starts at x 21, ends at 301. That is the right edge
		// of the 281-wide outline drawn from x 20.
		if (loadingProgress >= 280) {
			loadingProgress = 280;
		}
		if (loadingProgress <= 280) {
			if (bgImage != null) {
				// The three splash images each cover a third of the bar (0–93, 94–186, 187–280).
				// All three are placed using bgImage's height.
				if (loadingProgress <= 93) {
					g.drawImage(bgImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
				} else if (loadingProgress > 93 && loadingProgress <= 186) {
					g.drawImage(batImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
					drawCaption(g, getText(718), 300, 5, 55, 17, 0, 3);
				} else {
					g.drawImage(backgroundImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
					drawCaption(g, getText(718), 300, 5, 55, 17, 0, 3);
				}
			}
			// loading bar
			g.setColor(255, 255, 255);
			g.drawRect(20, 220, 281, 8);
			g.setColor(255, 0, 0);
			g.fillRect(21, 221, loadingProgress, 7);
		}

		if (loadingProgress > 30) {
			// Loaded once, on the first frame past 30 (progress 32).
			if (elementCricketSprite == null) {
				elementCricketSprite = ResourceLoader.loadFrames(22532);
				highlightSprites = ResourceLoader.loadFrames(22530);
				soundControlSprite = ResourceLoader.loadFrames(22533);
				arrowSprites = ResourceLoader.loadFrames(22534);
				zoneSprites = ResourceLoader.loadFrames(22535);
				headingSprites = ResourceLoader.loadFrames(22529);
			}

			// resources are loaded in steps while the bar advances
			switch (loadingProgress) {
			// Progress moves in steps of 2 from 0, so each of these even cases runs exactly once
			// per load. An odd step or an odd starting value would skip them.
			case 34:
				loadSpriteListC();
				loadSpriteListsA();
				loadTitleSprites();
				createSpriteFramesA();
				loadHudSprites();
				break;
			case 38:
				resetMatchState();
				loadTeamRoster();
				copyPlayerStats();
				break;
			case 42:
				initViewport();
				loadFielderSprites();
				loadBowlerSprites();
				loadSpectatorSheet();
				break;
			case 46:
				controller.load();
				createSpriteFramesC();
				loadFielderFrames();
				loadMarkers();
				onMessage("continueTournament" + doubleMode);
				break;
			case 50:
				loadUmpireSprites();
				initSpriteSet10();
				loadBatBowlFrames();
				loadWicketKeeperSprites();
				break;
			case 54:
				initTitle();
				loadTitleImage();
				loadBallSprites2();
				initBatBowlActors();
				loadCrowdSheets();
				initCrowdActors13And14();
				break;
			}

		}

		if (loadingProgress >= 280) {

			// Splash images are released before leaving. Progress returns to 0, so a later load
			// runs every step again.
			bgImage = null;
			batImage = null;
			backgroundImage = null;
			System.gc();

			SCREEN = 1;
			loadingProgress = 0;
			setNextScreen(47);
		}
	}

	public void paintIntro2(Graphics g) {

		g.setColor(0x080000);
		g.fillRect(0, 0, 320, 240);

		drawTransition(g);

		// The intro card shows for introDuration frames (60) before the image. The image is then
		// fetched once and kept.
		if (introTime < introDuration) {
			sprites[9].drawFrame(g, 138, getHeight() >> 1, 2, 0);
			drawWrappedText(g, getText(716), 160, 300, 8, 90, 17, 0, 3);
			introTime++;
			return;
		}
		if (bgImage == null) {
			bgImage = ResourceLoader.getImage(1036);
		}
		g.drawImage(bgImage, 160, 100, Graphics.HCENTER | Graphics.TOP);
	}

	public void initTitle() {

	}

	public void loadTitleImage() {
		try {
			if (titleImage != null) {
				return;
			}
			// A failed load is ignored and leaves titleImage null. An image already loaded is
			// kept.
			titleImage = Image.createImage("/IPL_title.png");
		} catch (Exception e) {
		}
	}

	public void paintTitle2(Graphics g) {
		g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		if (isSelectPressed() || isFirePressed()) {
			// Released once the title is dismissed.
			titleImage = null;
			System.gc();
			controller.stopTitleMusic();
			SCREEN = 4;
			setNextScreen(200);
		}
	}

	/**
	 * @return the previous index, or index when already at the top
	 */
	public final int previousIndex(int index) {
		// Reads currentIndex, not the argument. The argument is the last item, so previousIndex(3)
		// at 0 wraps to 3.
		if (activeSlot > 0) {
			return activeSlot - 1;
		}
		return index;
	}

	/**
	 * @return the next index, or 0 when index has been reached
	 */
	public final int nextIndex(int index) {
		// Example: nextIndex(3) with currentIndex at 3 wraps to 0.
		if (activeSlot < index) {
			return activeSlot + 1;
		}
		return 0;
	}

	// draws the text centred on a banner in the middle of the screen
	public void drawCentredText(Graphics g, int str) {
		int sh = sprites[9].getFrame(45).getHeight(0);
		sprites[9].drawFrame(g, 45, 0, 120 - (sh / 2), 0);

		drawMenuButton(g, getText(str), 160, 120 - (fontHeight() / 2), 17, 0, 3);
	}

	// draw a generic black panel with text
	public void drawPanelText(Graphics g, int str) {
		int x0, y0;
		x0 = 61;
		y0 = 72;
		int width = 198, height = 106;
		int alpha = 125;
		g.setColor(0);
		drawBox(g, x0, y0, width, height, alpha);
		drawCaption(g, getText(str), 310, 67 / cameraZ, 90, 17, 0, 3);
	}

	// draw the normal background.
	public void drawPanelBackground(Graphics g) {

		int x0, y0;
		x0 = 37;
		y0 = 17;

		int xSize, height;
		xSize = 246;
		height = 200;
		int alpha = 125;
		g.setColor(0);
		drawBox(g, x0, y0, xSize, height, alpha);
	}

	public void drawTextBar(Graphics g, String s, int y1) {
		// draws a black bar centered around x=160
		int width, xpos;
		width = textWidth(s);
		// The bar is 10 pixels wider than the text, 5 on each side. A text width of 100 gives a
		// bar from x 105 to 215.
		xpos = 160 - width / 2 - 5;
		g.setColor(0);
		g.fillRect(xpos, y1, width + 10, fontHeight() + 3);
	}

	// draw the heading for the menus
	public void drawHeader(Graphics g) {
		sprites[9].drawFrame(g, 111, 0, 0, 0);
		drawMenuButton(g, getText(titleId), 160, 8, 17, 0, 3);
	}

	public void showHeader(Graphics g) {
		fallY = 14;
		drawMenuButton(g, getText(titleId), 160, 8, 17, 0, 3);
	}

	public void playSound(int sound) {
		if (ballInFlight == true) {
			vibrate(sound);
		}
	}

	public void drawMenuPanel(Graphics gc, int startIndex, int endIndex, int anchor, int index) {

		int ofy = 0;

		sprites[9].drawFrame(gc, 111, 0, 0, 0);

		// Sets the top of the first bar. It is 60 on screens 41, 8, 6, 50 and 35, and on screen 12
		// at difficulty 0; otherwise it is 29. Bars follow every 25 pixels.
		if ((SCREEN != 41) && (SCREEN != 8) && (SCREEN != 6) && (SCREEN != 50)) {
			if ((SCREEN == 12) && (difficultyLevel == 0)) {
				ofy = 60;
			} else if (SCREEN == 35) {
				ofy = 60;
			} else {
				ofy = 29;
			}
		} else {
			ofy = 60;
		}

		boolean drop_complete = spriteGrid[9][11].update(frameTick);

		int d_ofyN = spriteGrid[9][11].getY();
		spriteGrid[9][11].setX(0);
		spriteGrid[9][11].setY(d_ofyN);

		drawPanelBackground(gc);

		sprites[9].drawFrame(gc, 24, 0, 0, 0);// header.
		drawHeader(gc);

		if (drop_complete == false) {
			// paint the bars
			for (int i = 0; i < historyCount; i++) {
				isFalling = spriteGrid[9][i].update(frameTick);
				int x = spriteGrid[9][0].getX();
				spriteGrid[9][i].setX(x);
				spriteGrid[9][i].setY(ofy + (i * 25));
				spriteGrid[9][i].paint(gc);
			}
			// Restarts the cursor at frame 15 whenever the selection moves.
			if (prevMenuIndex != index) {
				spriteGrid[9][12].setFrame(15);
				prevMenuIndex = index;
			}

			// selection cursor
			if (isFalling == false) {
				spriteGrid[9][12].update(frameTick);
				int xT = spriteGrid[9][11].getX();
				spriteGrid[9][12].setX(xT);
				spriteGrid[9][12].setY(ofy + (index * 25));
				spriteGrid[9][12].paint(gc);
			}

			for (int i = startIndex; i <= endIndex; i++) {
				String c = getText(i);
				// toggle items show their current state
				if ((i == 69) || (i == 76)) {
					c = c + " " + getText(65 + (soundOn ? 1 : 0));
				} else if ((i == 70) || (i == 77)) {
					c = c + " " + getText(65 + (ballInFlight ? 1 : 0));
				} else if (i == 68) {
					c = c + " " + getText(319 + (autoPlayEnabled ? 1 : 0));
				}

				if (spriteGrid[9][0].getState() > 3) {
					// The selected row gets highlight 0, which for font 3 uses soundControlSprite.
					// The other rows use elementCricketSprite.
					drawMenuButton(gc, c, 160, ofy + 4 + 4 + (i - startIndex) * 25, anchor, (i - startIndex) == index ? 0 : 1, 3);
				}
			}
			if (isFalling && anyKeyPressed()) {
				setNextScreen(450);
			}
		}

		if (drop_complete && anyKeyPressed()) {
			setNextScreen(450);
		}

	}

	public void paintMainMenu(Graphics gc) {
		drawTransition(gc);

		// Difficulty 0 lists four items (texts 96–99), otherwise six (101–106), so the wrap limits
		// are 3 and 5.
		if (difficultyLevel == 0) {
			drawMenuPanel(gc, 96, 99, 17, activeSlot);
			if (isUpPressed()) {
				activeSlot = previousIndex(3);
				setNextScreen(450);
			} else if (isDownPressed()) {
				activeSlot = nextIndex(3);
				setNextScreen(460);
			}
			if (isSelectPressed() || isFirePressed()) {
				switch (activeSlot) {
				case 0:
					SCREEN = 14;
					break;
				case 1:
					SCREEN = 41;
					break;
				case 2:
					SCREEN = 42;
					break;
				case 3:
					nextLevel = 1;
					SCREEN = 11;
					break;
				}
				setSoftKeys(4);
				setNextScreen(556);
			}
		} else {
			drawMenuPanel(gc, 101, 106, 17, activeSlot);
			if (isUpPressed()) {
				activeSlot = previousIndex(5);
				setNextScreen(450);
			} else if (isDownPressed()) {
				activeSlot = nextIndex(5);
				setNextScreen(460);
			}
			if (isSelectPressed() || isFirePressed()) {
				switch (activeSlot) {
				case 0:
					SCREEN = 14;
					break;
				case 1:
					if (difficultyLevel == 2) {
						// A single space is the name's initial value, meaning no name has been
						// entered yet. Case 1 does nothing unless difficulty is 2.
						if (playerName.equals(new String(" "))) {
							dialogResult = 0;
							SCREEN = 45;
						} else {
							SCREEN = 59;
						}
					}
					break;
				case 2:
					dialogResult = 0;
					if (confirmPending == true) {
						confirmPending = false;
					}
					SCREEN = 57;
					break;
				case 3:
					SCREEN = 41;
					break;
				case 4:
					SCREEN = 42;
					break;
				case 5:
					nextLevel = 1;
					SCREEN = 11;
					break;
				}
				setSoftKeys(4);
				setNextScreen(556);
			}
		}
	}

	// Paints the current screen, then the shared overlay and the corner hints.
	public void renderScreen(Graphics graphics) {
		// showScreen runs before painting whenever batterLevel and SCREEN differ.
		if (lastScreen != SCREEN) {
			showScreen();
		}
		switch (SCREEN) {
		case 0:
			paintLoading(graphics);
			break;
		case 1:
			paintIntro2(graphics);
			break;
		case 3:
			paintTitle2(graphics);
			break;
		case 4:
			drawScrollMenu(graphics);
			break;
		case 5:
			drawTeamSelect(graphics);
			break;
		case 11:
			paintIntro(graphics);
			break;
		case 15:
			graphics.setColor(0);
			graphics.fillRect(0, 0, getWidth(), getHeight());
			drawWrappedText(graphics, getText(109), getWidth() / 2, getWidth() - 20, 4, getHeight() / 2 - 20, 17, 0, 3);
			break;
		case 20:
			paintToss(graphics);
			break;
		case 21:
			paintStandings(graphics);
			break;
		case 22:
			paintStandingsDetail(graphics);
			break;
		case 23:
			paintSubMenu(graphics);
			break;
		case 24:
			paintRosterList(graphics);
			break;
		case 25:
		case 51:
			paintDetails(graphics);
			break;
		case 26:
			paintPick(graphics);
			break;
		case 27:
			paintVersus(graphics);
			break;
		case 28:
		case 52:
			paintTable(graphics);
			break;
		case 29:
		case 48:
			paintTossResult(graphics);
			break;
		case 30:
			paintStage(graphics, spriteRow);
			break;
		case 33:
			paintMatchSettings(graphics);
			break;
		case 35:
			updateMenu(graphics);
			break;
		case 36:
			paintTeamSelect(graphics);
			break;
		case 37:
			drawFixtures(graphics);
			break;
		case 6:
			handleMenuInput(graphics);
			break;
		case 7:
			paintSpinMenu(graphics);
			break;
		case 8:
			updateSoundMenu(graphics);
			break;
		case 9:
			paintLineMenu(graphics);
			break;
		case 10:
			paintPaceMenu(graphics);
			break;
		case 12:
			paintMainMenu(graphics);
			break;
		case 13:
		case 47:
		case 56:
			paintIntro3(graphics);
			break;
		case 14:
		case 17:
			// Any exception in the match view is printed and swallowed, so the overlay and corner
			// hints below still paint this frame.
			try {
				paintGround(graphics);
				drawSprites(graphics);
				paintMarkers(graphics);
				if (fieldPositions[3][3] != 6 && fieldPositions[3][3] != 5)
					paintCircle(graphics);
				paintPitch(graphics);
				paintScene(graphics);
				paintSideSprite(graphics);
				if (!autoReplay)
					paintMessages(graphics);
				if (!autoReplay)
					paintHatrick(graphics);
				if (animStage != 2 && animStage != 3 && animStage != 1)
					paintFielders(graphics);
				if (pendingAction == 2 || pendingAction == 0 || pendingAction == 1 || pendingAction == 3)
					paintCommentary(graphics);
				// Sliders need the same animation gate as the minimap, plus a fieldPositions[2][3]
				// value of 5 to 8, 11 or 12 and a shotType other than 12.
				if ((fieldPositions[2][3] == 5 || fieldPositions[2][3] == 6 || fieldPositions[2][3] == 7 || fieldPositions[2][3] == 8 || fieldPositions[2][3] == 11 || fieldPositions[2][3] == 12 || fieldPositions[2][3] == 11
						|| fieldPositions[2][3] == 12) && shotType != 12 && !autoReplay
						&& (animState != 1 && animState != 3 && animState != 4 && animState != 7 && animState != 6 && animState != 2 && animState != 8 || !animDone) && animStage == 0 && !autoReplay && pendingAction == -1 && deliveryResultA == 0) {
					paintSliders(graphics);
				}
				// This reads ballHeld before the block below clears it, so keep this check first.
				if (!ballHeld && animStage == 0 && pendingAction == -1 && !autoReplay) {
					drawStatusBar(graphics);
				}
				// ballHeld is cleared on every frame that passes this gate, so setting it hides
				// the minimap for only one gated frame.
				if ((animState != 1 && animState != 3 && animState != 4 && animState != 7 && animState != 6 && animState != 2 && animState != 8 || !animDone) && animStage == 0 && !autoReplay && pendingAction == -1 && deliveryResultA == 0) {
					if (!ballHeld) {
						drawMinimap(graphics);
					}
					ballHeld = false;
				}
				if (pendingAction == -1) {
					paintPrompt(graphics);
				}
				if (deliveryResultA != 0) {
					updateHuntState(graphics);
				}
				if (animStage != 0) {
					drawDuckStats(graphics);
				}
				// Each paint adds 90, so scrollY goes up once every 12 paints (12 × 90 = 1080 >
				// 1000).
				frameTimer += 90;
				if (frameTimer > 1000) {
					scrollY++;
					frameTimer = 0;
				}
				// Each counter is reset when it rolls over into the next one.
				if (scrollY > 60) {
					minuteCounter++;
					scrollY = 0;
				}
				if (minuteCounter > 60) {
					hourCounter++;
					minuteCounter = 0;
				}
				// Screen 17 shares this view but never shows the scrolling text.
				if (SCREEN == 14 && autoMode && (autoReplay || caught2 || ballDelivered2)) {
					paintScrollingText(graphics);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 18:
			drawTeamMenu(graphics);
			break;
		case 38:
		case 39:
			drawRadar(graphics);
			break;
		case 40:
			paintHelp(graphics);
			break;
		case 41:
			updateSettingsMenu(graphics);
			break;
		case 42:
		case 43:
			paintOptions(graphics);
			break;
		case 44:
			paintPause(graphics);
			break;
		case 45:
			paintNameEntry(graphics);
			break;
		case 46:
			enterState(graphics, cursorIndex);
			break;
		case 49:
			hawkEye.paint(graphics);
			// A zero in field 6 is stored back as 125 before it is drawn.
			if (hawkEye.records[hawkEye.index][6] == 0)
				hawkEye.records[hawkEye.index][6] = 125;
			sprites[28].drawFrame(graphics, 9, 160, 40, 0);
			drawMenuButton(graphics, (new StringBuffer(String.valueOf(getText(521)))).append(" ").append(hawkEye.records[hawkEye.index][5]).toString(),
					125, 38, 17, 0, 3);
			drawMenuButton(graphics,
					(new StringBuffer()).append(hawkEye.records[hawkEye.index][6]).append(" ").append(getText(523)).toString(), 185, 38, 17, 0, 3);
			// Six slots start 11 px apart, at x = 118, 129 … 173.
			for (int i = 0; i < 6; i++) {
				spriteGrid[28][i].update(100);
				spriteGrid[28][i].setX(118 + i * 11);
				spriteGrid[28][i].setY(30 + spriteGrid[28][i].getOffsetY());
				spriteGrid[28][i].paint(graphics);
			}
			// The "w" sits 5 px right of the current slot's x (123 vs 118 + current × 11).
			if (hawkEye.records[hawkEye.index][7] == 1)
				drawMenuButton(graphics, "w", 123 + hawkEye.index * 11, 19, 17, 0, 1);
			sprites[9].drawFrame(graphics, 24, 0, 0, 0);
			break;
		case 50:
			updateConfirmMenu(graphics);
			break;
		case 53:
			paintTotals(graphics);
			break;
		case 54:
			drawSplash2(graphics);
			break;
		case 55:
			paintResultPanel(graphics);
			break;
		case 57:
			paintConfirm2(graphics);
			break;
		case 58:
		case 59:
			paintOverlay2(graphics);
			break;
		case 60:
			paintResult(graphics);
			break;
		case 61:
			paintTitle(graphics);
			break;
		case 62:
			paintScoreboard(graphics);
			break;
		case 63:
			paintCommentary(graphics);
			break;
		case 64:
			paintOverlay(graphics);
			break;
		case 66:
			drawGroupTable(graphics);
			break;
		case 67:
			drawRoundProgress(graphics);
			break;
		case 68:
			drawQualifiersScreen(graphics);
			break;
		case 69:
			paintNotice(graphics);
			break;
		case 70:
			drawHighScoreScreen(graphics);
			break;
		case 72:
			paintHeader(graphics);
			break;
		case 73:
			drawQualifier2(graphics);
			break;
		case 74:
			drawStatus(graphics);
			break;
		case 75:
			paintTotalPoints(graphics);
			break;
		case 120:
			((ExtraScreen) null).paintScreen(graphics);
			break;
		}
		drawOverlayImage(graphics);
		// This switch has only a default, so the hints run after every screen.
		switch (SCREEN) {
		default:
			if (selectedRow != -1) {
				// Adding 2 to the height leaves a 2 px margin above the bottom of the 240 px
				// screen.
				int h = sprites[9].getFrame(selectedRow).getHeight(0) + 2;
				if (elapsedTicks >= hintDelay)
					sprites[9].drawFrame(graphics, selectedRow, 2, 240 - h, 0);
			}
			if (selectedCol != -1) {
				int h = sprites[9].getFrame(selectedCol).getHeight(0) + 2;
				int w = sprites[9].getFrame(selectedCol).getWidth(0) + 2;
				int span = sprites[9].getFrame(17).getWidth(0);
				// Hover slots 0 and 8 draw at fixed spots straight away, skip hintDelay, and end
				// painting.
				if (hoverSlot == 0) {
					sprites[9].drawFrame(graphics, selectedCol, 320 - span + 1, 231, 0);
					return;
				}
				if (hoverSlot == 8) {
					sprites[9].drawFrame(graphics, selectedCol, 300, 225, 0);
					return;
				}
				if (elapsedTicks >= hintDelay)
					sprites[9].drawFrame(graphics, selectedCol, 320 - w, 240 - h, 0);
			}
			return;
		}
	}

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
        elapsedTicks = 0;
        // The bowler sprites are dropped on every screen change. Only screens 21, 22 and 26 load
        // them again.
        bowlerSprites = null;
        // The previous screen's sound is stopped before any screen below starts its own.
        controller.stopSounds();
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
                controller.playSound(0);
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
                    controller.playSound(0);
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
                itemX = 0;
                tossDone = false;
                choiceMade = false;
                tossTimer = 0;
                tossFrame = 0;
                batOrderIndex = randomShort(1, 2);
                selectedRow = -1;
                selectedCol = -1;
                spriteGrid[9][1].setFrame(5 + itemX);
                spriteGrid[22][1].setFrame(0 + batterIndex);
                spriteGrid[22][2].setFrame(0 + bowlerIndex);
                break;
            case 21:
                bowlerSprites = ResourceLoader.loadFrames(22531);
                titleId = 438;
                setSoftKeys(1);
                break;
            case 22:
                titleId = 435;
                bowlerSprites = ResourceLoader.loadFrames(22531);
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
                bowlerSprites = ResourceLoader.loadFrames(22531);
                // In mode 0 the bowler is chosen automatically and the case ends at the inner
                // break. titleId stays 0 from the reset at the top, and the soft keys are left as
                // they were.
                if (gameMode == 0) {
                    // pick a bowler other than the previous one who is still allowed to bowl
                    while (bowlerIndex2 == previousBowler
                            || altFieldGrid[bowlerIndex2][4] == 1
                            || altFieldGrid[bowlerIndex2][13] == inningsNumber
                            || previousBowler == -1) {
                        onStatus("checkoppFirstPriorityBowlerEligible(0)" + hasBattersAvailable(0));
                        if (hasBattersAvailable(0)) {
                            short column = randomShort(0, 4);
                            bowlerIndex2 = GameTables.linkTable[bowlerIndex][column];
                        } else {
                            bowlerIndex2 = randomShort(0, 10);
                        }
                        // This break is the only way out when previousBowler is -1, because the
                        // while condition stays true for as long as previousBowler is -1. The loop
                        // ends only once some drawn bowler differs from the previous one, is not
                        // flagged 1 in column 4, and has not already been marked for this innings
                        // in column 13. If no candidate passes, the loop never ends.
                        if (bowlerIndex2 != previousBowler && altFieldGrid[bowlerIndex2][4] != 1 && altFieldGrid[bowlerIndex2][13] != inningsNumber) {
                            break;
                        }
                    }
                    onStatus("currentBowler" + bowlerIndex2);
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
                controller.playSound(11);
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
                coinFace = randomShort(1, 10) % 2;
                spriteGrid[22][0].setFrame(0 + bowlerIndex);
                setSoftKeys(1);
                break;
            case 30:
                switch (gameState) {
                    case 0: {
                        if (randomShort(0, 1) == 0) {
                            controller.playSound(13);
                        } else {
                            controller.playSound(14);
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
                            controller.playSound(9);
                        } else {
                            controller.playSound(14);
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
                keyPressDelay = 20;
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
                // A quick match (difficulty 0) has no toss: it counts as done, in mode 0.
                if (difficultyLevel == 0) {
                    tossDone = true;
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
                summaryIndex = 0;
                message = "";
                messageCodes[0] = 0;
                menuLabels[0] = " ";
                wrapIndex = 0;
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
                    int[][] temp = new int[entryCount][3];
                    int batterAwardId = 0;
                    int bowlerAwardId = 0;
                    int fielderAwardId = 0;
                    int i, j;
                    // sort the series entries by score
                    for (i = 0; i < entryCount; i++) {
                        for (j = i; j < entryCount - 1; j++) {
                            if (ballLog2[i][1] > ballLog2[j + 1][1]) {
                                bowlerAwardId = ballLog2[i][0];
                                batterAwardId = ballLog2[i][1];
                                fielderAwardId = ballLog2[i][2];
                                ballLog2[i][0] = ballLog2[j + 1][0];
                                ballLog2[i][1] = ballLog2[j + 1][1];
                                ballLog2[i][2] = ballLog2[j + 1][2];
                                ballLog2[j + 1][0] = bowlerAwardId;
                                ballLog2[j + 1][1] = batterAwardId;
                                ballLog2[j + 1][2] = fielderAwardId;
                            }
                        }
                    }
                    // group equal scores: value, first index, count
                    int k = 0;
                    temp[0][0] = ballLog2[0][1];
                    temp[0][1] = 0;
                    for (i = 0; i < entryCount; i++) {
                        if (temp[k][0] != ballLog2[i][1]) {
                            k = k + 1;
                            temp[k][0] = ballLog2[i][1];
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
                    manOfSeriesId = ballLog2[highestCountIndex][0];
                    manOfSeriesScore = ballLog2[highestCountIndex][1];
                    manOfSeriesFace = ballLog2[highestCountIndex][2];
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
                controller.playSound(11);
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
                ballSprites = ResourceLoader.loadFrames(22536);
                unloadGameImages();
                System.gc();
                controller.playSound(11);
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
                isRequestPending = false;
                titleId = 11;
                chunkSize = 0;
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

	// mode 0 reads the match state from the record store, mode 1 writes it
	public void transferMatchState(byte mode, byte slot) {
		// Every read in this branch must match the write branch below in order and width, because
		// the record has no field tags. A missing read, or an int read as a byte, shifts every
		// later field.
		if (mode == 0) {
			// If the slot has no record, the method leaves all fields as they were.
			readBuffer = loadRecord(slot);
			readPos = 0;
			if (readBuffer != null) {
				battingSide = readInt();
				bowlingSide = readInt();
				gameMode = readByte();
				ballsFaced = readInt();
				ACTION_NONE = readInt();
				bowlerIndex2 = readInt();

				invalidIndex = readInt();
				onMessage("tempPrevBowler read" + invalidIndex);
				onMessage("currentBowler read" + bowlerIndex2);

				strikerIndex = readByte();
				nonStrikerIndex = readByte();
				wicketsLost = readByte();
				ballsBowled2 = readByte();
				inningsNumber = readInt();
				dayLimit = readInt();
				stage = readByte();
				bowlerWickets[0] = readByte();
				bowlerWickets[1] = readByte();
				bowlerRuns[0] = readByte();
				bowlerRuns[1] = readByte();
				bowlerOvers[0] = readByte();
				bowlerOvers[1] = readByte();
				byte i2 = 0;
				byte j2 = 0;
				for (i2 = 0; i2 < 9; i2++) {
					for (j2 = 0; j2 < 6; j2++) {
						fieldGrid[i2][j2] = readByte();
						defaultGrid[i2][j2] = readByte();
					}
				}
				for (i2 = 0; i2 < bonusRatings.length; i2++) {
					bonusRatings[i2] = readByte();
				}
				for (i2 = 0; i2 < 2; i2++) {
					commentaryBuf[i2] = readByte();
				}
				finalOpponent = readByte();
				dialogOpen = readBoolean();
				teamIndex = readInt();
				opponentIndex = readInt();
				onMessage("here in read PLAYING_TEAM1" + teamIndex);
				onMessage("here in read PLAYING_TEAM2" + opponentIndex);
				// Only the first 11 rows of altFieldGrid and ballStats are stored, although the
				// arrays have 15 rows. Rows 11 to 14 keep whatever they held before the load.
				for (int i = 0; i < 11; i++) {
					for (int j = 0; j < altFieldGrid[i].length; j++) {
						altFieldGrid[i][j] = readInt();
					}

				}
				for (int i = 0; i < 11; i++) {
					for (int j = 0; j < ballStats[i].length; j++) {
						ballStats[i][j] = readInt();
					}
					// Each player's profile is loaded as soon as that player's ballStats row is
					// read, keyed by column 1 of the row.
					loadBatterProfile(i, ballStats[i][1]);
				}
				// Duck and batting values are interleaved per column, then over and bowling
				// values. The column count comes from statLayout[i], not from the array widths.
				for (int i = 0; i < 15; i++) {

					for (int j = 0; j < GameTables.itemDefinitions[i].length; j++) {
						duckStats[i][j] = readInt();
						battingStats[i][j] = readInt();
					}
					for (int j = 0; j < GameTables.itemDefinitions[i].length; j++) {
						overStats[i][j] = readInt();
						bowlingStats[i][j] = readInt();
					}
				}
				hasBonus = readBoolean();
				// These values exist in the record only when hasBonus was true at save time, so
				// the flag must be read before them.
				if (hasBonus) {
					for (int i = 0; i < fieldingCounts.length; i++) {
						fieldingCounts[i] = readInt();
					}
					scores[0] = readInt();
					scores[1] = readInt();
				}

				ballDead = readBoolean();
				ballInPlay = readBoolean();
				oversPerInnings = readInt();
				autoPlayEnabled = readBoolean();

				byeCount2 = readInt();
				facing = readInt();
				boundaryCount = readInt();
				pitchFlag = readInt();

				duckIndex = readByte();

				hawkEye.recordCount = readInt();

				for (int i = 0; i < 10; i++) {
					for (int j = 0; j < 8; j++) {
						hawkEye.records[i][j] = readInt();
					}

				}

				ballDelivered2 = readBoolean();
				bowled2 = readBoolean();
				caught2 = readBoolean();
				centuryMilestoneDone1 = readBoolean();
				lbwOut = readBoolean();
				drsUsed = readBoolean();
				hitWicket = readBoolean();
				handled = readBoolean();

				messageTimer = readInt();
				for (int i = 0; i < ballLog.length; i++) {
					for (int j = 0; j < ballLog[i].length; j++) {
						ballLog[i][j] = readInt();
					}
				}
				autoPlay = readBoolean();
				batterSide = readByte();

			}
		} else if (mode == 1) {
			// Saving a match also saves the settings record first.
			transferSettings((byte) 1);

			// The whole match state must fit in this fixed 7168-byte buffer. Any field added to
			// the format counts against that limit.
			writeBuffer = new byte[7168];
			writePos = 0;

			writeInt(battingSide);
			writeInt(bowlingSide);
			writeByte(gameMode);
			writeInt(ballsFaced);
			writeInt(ACTION_NONE);
			writeInt(bowlerIndex2);
			writeInt(invalidIndex);
			onMessage("tempPrevBowler write" + invalidIndex);
			onMessage("currentBowler write" + bowlerIndex2);
			writeByte(strikerIndex);
			writeByte(nonStrikerIndex);
			writeByte(wicketsLost);
			writeByte(ballsBowled2);
			writeInt(inningsNumber);
			writeInt(dayLimit);
			writeByte(stage);
			writeByte(bowlerWickets[0]);
			writeByte(bowlerWickets[1]);
			writeByte(bowlerRuns[0]);
			writeByte(bowlerRuns[1]);
			writeByte(bowlerOvers[0]);
			writeByte(bowlerOvers[1]);
			byte i2 = 0;
			byte j2 = 0;
			for (i2 = 0; i2 < 9; i2++) {
				for (j2 = 0; j2 < 6; j2++) {
					writeByte(fieldGrid[i2][j2]);
					writeByte(defaultGrid[i2][j2]);
				}
			}
			for (i2 = 0; i2 < bonusRatings.length; i2++) {
				writeByte(bonusRatings[i2]);
			}
			for (i2 = 0; i2 < 2; i2++) {
				writeByte(commentaryBuf[i2]);
			}
			writeByte(finalOpponent);
			writeBoolean(dialogOpen);
			writeInt(teamIndex);

			writeInt(opponentIndex);
			onMessage("here in write PLAYING_TEAM1" + teamIndex);
			onMessage("here in write PLAYING_TEAM2" + opponentIndex);

			for (int i = 0; i < 11; i++) {
				for (int j = 0; j < altFieldGrid[i].length; j++) {

					writeInt(altFieldGrid[i][j]);

				}

			}

			for (int i = 0; i < 11; i++) {
				for (int j = 0; j < ballStats[i].length; j++) {
					writeInt(ballStats[i][j]);
				}
			}
			for (int i = 0; i < 15; i++) {

				for (int j = 0; j < GameTables.itemDefinitions[i].length; j++) {
					writeInt(duckStats[i][j]);
					writeInt(battingStats[i][j]);
				}
				for (int j = 0; j < GameTables.itemDefinitions[i].length; j++) {
					writeInt(overStats[i][j]);
					writeInt(bowlingStats[i][j]);
				}
			}
			writeBoolean(hasBonus);
			// This must stay gated on the same flag that was written just above it, or the reader
			// goes out of step.
			if (hasBonus) {
				for (int i = 0; i < fieldingCounts.length; i++) {
					writeInt(fieldingCounts[i]);
				}
				writeInt(scores[0]);
				writeInt(scores[1]);
			}

			writeBoolean(ballDead);
			writeBoolean(ballInPlay);
			writeInt(oversPerInnings);
			writeBoolean(autoPlayEnabled);

			writeInt(byeCount2);
			writeInt(facing);
			writeInt(boundaryCount);
			writeInt(pitchFlag);

			writeByte(duckIndex);
			writeInt(hawkEye.recordCount);
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 8; j++) {
					writeInt(hawkEye.records[i][j]);
				}
			}

			writeBoolean(ballDelivered2);
			writeBoolean(bowled2);
			writeBoolean(caught2);
			writeBoolean(centuryMilestoneDone1);
			writeBoolean(lbwOut);
			writeBoolean(drsUsed);
			writeBoolean(hitWicket);
			writeBoolean(handled);

			writeInt(messageTimer);
			for (int i = 0; i < ballLog.length; i++) {
				for (int j = 0; j < ballLog[i].length; j++) {
					writeInt(ballLog[i][j]);
				}
			}
			writeBoolean(autoPlay);
			writeByte(batterSide);

			saveRecord(slot, writeBuffer);
			writeBuffer = null;

		}

	}

	public void transferSelectionState(byte mode) {
		if (mode == 0) {
			System.out.println("read TeamSelectionStatus RMS");
			readBuffer = loadRecord(6);
			readPos = 0;
			if (readBuffer != null) {
				// frameTimeB is stored before frameTimeA. The read and write order here must stay
				// the same.
				frameTimeB = readInt();
				frameTimeA = readInt();

			}
		} else if (mode == 1) {
			System.out.println("read TeamSelectionStatus RMS");

			writeBuffer = new byte[512];
			writePos = 0;

			writeInt(frameTimeB);
			writeInt(frameTimeA);

			saveRecord(6, writeBuffer);
			writeBuffer = null;

		}

	}

	public void transferSettings(byte mode) {
		switch (mode) {
		case 0:
			System.out.println("SAVE SETTINGS READ RMS");
			readBuffer = loadRecord(5);
			readPos = 0;
			if (readBuffer != null) {

				doubleMode = readBoolean();

				hintsOn = readBoolean();
				playerName = readString();
				labelRight = readString();
				isLowQuality = readBoolean();
				captainName = readString();
				difficulty = readInt();
				graphicsQuality = readInt();
				cameraX4 = readInt();
				cameraY4 = readInt();
				finalScore = readInt();
			}
			break;
		case 1:

			writeBuffer = new byte[256];
			writePos = 0;

			writeBoolean(doubleMode);

			writeBoolean(hintsOn);
			// A null name is replaced with a single space before it is written, so the record
			// always holds a string for each of the three names.
			if (playerName == null)
				playerName = " ";
			writeString(playerName);
			if (labelRight == null)
				labelRight = " ";
			writeString(labelRight);
			writeBoolean(isLowQuality);
			if (captainName == null)
				captainName = " ";
			writeString(captainName);
			writeInt(difficulty);
			writeInt(graphicsQuality);
			writeInt(cameraX4);
			writeInt(cameraY4);
			writeInt(finalScore);

			saveRecord(5, writeBuffer);
			writeBuffer = null;

			break;
		}
	}

	public void transferProfile(byte mode) {
		switch (mode) {
		case 0:
			readBuffer = loadRecord(7);
			readPos = 0;
			if (readBuffer != null) {
				hasRecord = readBoolean();
				userId = readString();

			}
			break;
		case 1:

			writeBuffer = new byte[256];
			writePos = 0;

			writeBoolean(hasRecord);
			writeString(userId);

			saveRecord(7, writeBuffer);
			writeBuffer = null;

			break;
		}

	}

	public void transferFbPoints(byte mode) {
		switch (mode) {
		case 0:
			readBuffer = loadRecord(9);
			readPos = 0;
			if (readBuffer != null) {
				System.out.println("f It is not null");
				nameLength = readInt();
				fbBonus = readInt();

			}
			break;
		case 1:
			// Each save adds to the running total rather than replacing it, so calling this twice
			// adds twice. For example, with computeScore() = 50, chosenTeam = 2 and the innings
			// not over, the total grows by 50 - 20 = 30.
			nameLength = nameLength
					+ (computeScore() - (!isInningsOver() ? chosenTeam * 10 : 0));
			writeBuffer = new byte[256];
			writePos = 0;
			writeInt(nameLength);
			writeInt(fbBonus);
			saveRecord(9, writeBuffer);
			writeBuffer = null;

			break;
		}
		System.out.println(" totalFbPoints : " + nameLength);
	}

	public void transferSnapDealPoints(byte mode) {
		switch (mode) {
		case 0:
			readBuffer = loadRecord(8);
			readPos = 0;
			if (readBuffer != null) {
				System.out.println(" It is not null");
				minSpin = readInt();

			}
			break;
		case 1:

			writeBuffer = new byte[256];
			writePos = 0;
			// the points added per save are capped at 100, the total at 1000
			if (minSpin <= 1000) {
				int b = runCount + fourCount + bonusCount + bonusPoints;
				if (b > 100) {
					b = 100;
				}
				if (b + minSpin < 1000) {
					minSpin += b;
				} else {
					minSpin = 1000;
				}
			}
			writeInt(minSpin);
			saveRecord(8, writeBuffer);
			writeBuffer = null;

			break;
		}
		System.out.println(" totalSnapDealPoints : " + minSpin);
	}

	public void transferBowlerStats(int mode) {

		writeBuffer = new byte[256];
		writePos = 0;
		switch (mode) {

		case 0:
			readBuffer = loadRecord(10);
			readPos = 0;
			if (readBuffer != null) {
				entryCount = readInt();
				// The loop is inclusive, so it reads entryCount + 1 triples into ballLog2, which
				// has 20 rows.
				for (byte i = 0; i <= entryCount; i++) {
					ballLog2[i][0] = readInt();
					ballLog2[i][1] = readInt();
					ballLog2[i][2] = readInt();
				}
			}

			break;
		case 1:
			writeBuffer = new byte[256];
			writePos = 0;
			writeInt(entryCount);
			// The count is followed by entryCount + 1 triples, rows 0 to entryCount, as case 0
			// reads them.
			for (byte i = 0; i <= entryCount; i++) {
				writeInt(ballLog2[i][0]);
				writeInt(ballLog2[i][1]);
				writeInt(ballLog2[i][2]);
			}

			saveRecord(10, writeBuffer);
			writeBuffer = null;
			break;
		}
	}

	public void paintIntro3(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 320, 240);
		drawSplash(g);
		boolean frameDone = spriteGrid[34][0].update(frameTick);

		// While ballsLeft is 70, frame 10 gets a white flash and frame 11 is blanked to black.
		// Once animate returns false, ballsLeft moves to 71 and the flash stops.
		if (spriteGrid[34][0].getState() == 11
				&& ballsLeft == 70) {
			g.setColor(0);
			g.fillRect(0, 0, 320, 240);
		}
		g.setColor(0);
		drawBox(g, 30, 22, 260, 124, 125);
		spriteGrid[34][0].setX(0);

		spriteGrid[34][0].setY(0);

		spriteGrid[34][0].paint(g);
		if (spriteGrid[34][0].getState() == 10
				&& ballsLeft == 70) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, 320, 240);
		}
		if (!frameDone && ballsLeft == 70) {
			ballsLeft = 71;
		}
		drawWrappedText(g, getText(716), 160, 200, 6, 25, 17, 0, 3);
		drawMenuButton(g, getText(108), 160, 207, 17, 0, 3);
		// dotCount cycles 0, 1, 2, 3, so zero to three dots are drawn. It must never exceed 3, or
		// substring throws.
		drawMenuButton(g, "...".substring(0, dotCount), 188, 207, 20, 0, 3);
		if (dotCount <= 2)
			dotCount++;
		else
			dotCount = 0;
	}

	// pendingAction drives the camera pan: 0 follows the ball, 1 moves out to the
	// pan radius, 2 circles the ground, 3 returns to the view centre
	public void updateScroll(int x, int y)
	{
		getRange(shotType);
		int ballAngle = getBallAngle();

		if (pendingAction != -1) {
			// This is the centre of the ground in pixels. For example, a width of 100 tiles of 8
			// pixels gives 400.
			centerX = (tileWidth * lastScreenWidth) >> 1;
			centerY = (tileWidth * lastScreenHeight) >> 1;

			if (pendingAction == 0) {
				// Subtracting half the 320x240 view centres the camera on the point. cameraX3 and
				// cameraY3 then hold the offset from the resting view origin.
				cameraX2 = cameraX3 = ballX3 - 160;
				cameraY2 = cameraY3 = ballY3 - 240 / 2;

				cameraX3 = cameraX2 - (viewCenterX - 160);
				cameraY3 = cameraY2 - (viewCenterY - 240 / 2);

			} else if (pendingAction == 1) {
				int distance = distance2(centerX, centerY, ballX3, ballY3);

				angle = computeAngle(centerX, centerY, ballX3, ballY3);
				int leftRadius = (centerX - 160 - 100);
				int radius = (centerX - 160);
				// The pan moves outward 10 pixels per call until it reaches the radius where the
				// view would touch the ground edge. It then switches to circling.
				distance += 10;
				if (distance > radius) {
					pendingAction = 2;
					distance = radius;
				}

				ballX3 = centerX + sinScaled(distance, angle);
				ballY3 = centerY + cosScaled(distance, angle);
				cameraX2 = cameraX3 = ballX3 - 160;
				cameraY2 = cameraY3 = ballY3 - 240 / 2;
				cameraX3 = cameraX2 - (viewCenterX - 160);
				cameraY3 = cameraY2 - (viewCenterY - 240 / 2);
			} else if (pendingAction == 2) {

				centerX = (tileWidth * lastScreenWidth) >> 1;
				centerY = (tileWidth * lastScreenHeight) >> 1;
				aimOffset2 = (centerX - 160 - 100);
				// The angle drops one degree per call and wraps from 0 to 359. Circling ends at
				// 91, so a pan that starts at the default of 90 makes almost a full turn.
				angle -= 1;
				if (angle < 0) {

					angle = 359;
				}
				cameraX2 = cameraX3 = centerX + sinScaled(aimOffset2, angle) - 160;
				cameraY2 = cameraY3 = centerY + cosScaled(aimOffset2, angle) - 240 / 2;
				if (angle == 91) {
					pendingAction = 3;
				}
				cameraX3 = cameraX2 - (viewCenterX - 160);
				cameraY3 = cameraY2 - (viewCenterY - 240 / 2);
			} else if (pendingAction == 3) {

				// Y returns 10 pixels per call but X only 1, so the return can take many frames.
				// The pan finishes only when both reach the view origin exactly.
				cameraY2 += 10;
				cameraY3 += 10;
				if (cameraX2 > viewCenterX - 160) {
					cameraX2--;
				} else if (cameraX2 < viewCenterX - 160) {
					cameraX2++;
				}
				if (cameraY2 > viewCenterY - 240 / 2) {
					cameraY3 = 0;
					cameraY2 = viewCenterY - 240 / 2;
				}
				if (cameraX2 == viewCenterX - 160
						&& cameraY2 == viewCenterY - 240 / 2) {
					pendingAction = -1;
					controller.stopSounds();
					setupFielders();
					SCREEN = 26;
					selectedRow = -1;
					selectedCol = -1;
				}
				cameraX3 = cameraX2 - (viewCenterX - 160);
				cameraY3 = cameraY2 - (viewCenterY - 240 / 2);
			}
			return;
		} else {
			// The previous offset is kept so it can be restored if the camera has hit the ground
			// edge.
			leaderX = cameraX3;
			leaderY = cameraY3;



			if(fieldPositions[3][3] == 7)
			{

				cameraX3 = sinScaled(ballFlags[0], ballAngle)  ;

				if(ballHit2)
					cameraY3 = cosScaled(ballFlags[0], ballAngle) - GameTables.routeTimings[ballOutcome][2];
				else
					cameraY3 = cosScaled(ballFlags[0], ballAngle);

			}
			else if(fieldPositions[3][3] == 11)
			{
				animTicks++;

				cameraX3 = sinScaled((baseSpeed), this.ballAngle) ;

				if(ballInAir)
					cameraY3 = cosScaled((baseSpeed) , this.ballAngle);
				else
					cameraY3 = cosScaled((baseSpeed), this.ballAngle);

				// bowCount and bowOffsetY are applied only after animX and animY ticks have
				// passed.
				if (animTicks >= remainderX)
					cameraX3 += bowlCount;
				if (animTicks >= remainderY)
					cameraY3 += offsetY;

			}

			// Once clampCamera has flagged the edge, the camera stops following and the offset
			// reverts to its previous value.
			if (!ballOverBoundary) {

				cameraX2 +=  cameraX3;
				cameraY2 +=  cameraY3;
				cameraX3  = leaderX + cameraX3 ;
				cameraY3 = leaderY + cameraY3 ;


			}
			else
			{

				cameraX3 = leaderX ;
				cameraY3 = leaderY ;
			}


		}
	}

	public void paintGround(Graphics g) {
		if ((fieldPositions[3][3] == 7 || fieldPositions[3][3] == 11 || pendingAction != -1)
				&& shotType != 12 && shotType != 11 && !cutsceneDone) {
			updateScroll(cameraX2, cameraY2);
		}
		// Clamping runs after the scroll update, so audioHandler always receives a view that lies
		// inside the ground.
		clampCamera(cameraX2, cameraY2);
		audioHandler.setView(cameraX2, cameraY2);
		audioHandler.draw(g);
	}

	public void loadMarkers() {
		markerArt = ResourceLoader.loadFrames(9223);
		sprites[35] = ResourceLoader.loadSheet(9218);
		sprites[35].setFrames(markerArt);
		spriteGrid[35] = new Sprite2[1];
		overlayArt = ResourceLoader.loadFrames(9224);
		sprites[42] = ResourceLoader.loadSheet(9219);
		sprites[42].setFrames(overlayArt);
		spriteGrid[42] = new Sprite2[1];
	}

	public void paintMarkers(Graphics g) {
		for (int c = 0; c < initFlag; c++) {
			if (c == 1) {
				// Only the marker at index 1 is drawn, so nothing appears unless markerCount is at
				// least 2.
				sprites[35].drawFrame(g, 0, markerPositions[c][0] - cameraX2, markerPositions[c][1] - cameraY2, 0);
			}
		}
	}

	private int distance2(int sX, int sY, int sX2, int sY2) {
		// The squares are taken in long so that large deltas do not overflow int. For example,
		// deltas of 3 and 4 give 5.
		long deltaX = Math.abs(sX - sX2);
		long deltaY = Math.abs(sY2 - sY);
		return (int) isqrt((deltaX * deltaX) + (deltaY * deltaY));
	}

	/**
	 * This keeps the 320x240 view inside the ground. Touching any edge sets the static
	 * ballOverBoundary flag, and nothing in this class clears it.
	 */
	public void clampCamera(int i, int i2) {
		if (cameraX2 < 0) {
			cameraX2 = 0;
			ballOverBoundary = true;
		} else if (cameraX2 + 320 >= tileWidth * lastScreenWidth) {
			cameraX2 = (tileWidth * lastScreenWidth) - 320;
			ballOverBoundary = true;
		}

		if (cameraY2 < 0) {
			cameraY2 = 0;
			ballOverBoundary = true;
		} else if (cameraY2 + 240 >= tileHeight * lastScreenHeight) {
			cameraY2 = (tileHeight * lastScreenHeight) - 240;
			ballOverBoundary = true;
		}
	}

	public void paintIcon(Graphics g, int index, int x, int y) {
		int anchor = 0;

		if (index == 2) {

			sprites[9].drawFrame(g, 12, x, y, anchor);

		} else if (index == 3) {

			// Only index 3 loads the sheet lazily. The other indexes assume sprites[9] is already
			// loaded.
			if (fieldArt == null) {
				fieldArt = ResourceLoader.loadFrames(24581);
			}
			if (sprites[9] == null) {
				sprites[9] = ResourceLoader.loadSheet(24578);

				sprites[9].setFrames(fieldArt);
			}
			sprites[9].drawFrame(g, 13, x, y, anchor);

		} else if (index == 0) {
			// Screen 70 uses a separate pair of frames for these icons.
			int frame = (SCREEN == 70) ? 143
					: 14;
			sprites[9].drawFrame(g, frame, x, y, anchor);
		} else if (index == 1) {

			int frame = (SCREEN == 70) ? 144
					: 15;
			sprites[9].drawFrame(g, frame, x, y, anchor);
		}
	}

	public void paintPitch(Graphics g) {
		// pitchFlag is added to the frame index, so it selects the pitch frame.
		sprites[3].drawFrame(g, 0 + pitchFlag, 0 - cameraX3, 0 - cameraY3, 0);
	}

	public void paintOverlay3(Graphics g) {
		// A bowlerTimer of 0 draws a still frame and 1 draws the animation. Any other value draws
		// nothing.
		switch (bowlerTimer) {
		case 0:

			sprites[3].drawFrame(g, 3, 160 - cameraX3, 170 - cameraY3, 0);

			break;
		case 1:
			spriteGrid[3][1].update(frameTick);

			spriteGrid[3][1].setX(160 - cameraX3);

			spriteGrid[3][1].setY(170 - cameraY3);

			spriteGrid[3][1].paint(g);

			break;
		}
	}

  private void drawSquadRows(Graphics g, int firstBall, int lastBall, int yOffset, int activeRow) {
     int startX = 2;
     int startY = 48;
     int cellW  = 15;
     for (int ball = firstBall; ball <= lastBall; ball++) {
       String name = getText(ball);
       if (SCREEN == 25) {
         // Here rows are 14 px apart and shifted up one row, so the row for firstBall is drawn at
         // y 34.
         drawMenuButton(g, name, startX, startY + (ball - 1 - firstBall) * 14, yOffset,
                activeRow == ball - firstBall ? 1 : 0, 2);
       } else {
         drawMenuButton(g, name, 55, 47 + (ball - firstBall) * cellW, yOffset, 1, 3);

         if (SCREEN == 21) {
           // Mark the captain and the wicket keeper
           boolean isCaptainRow = (battingStats[ball - firstBall][0] == battingStats[GameTables.cycleTable[bowlingSide]][0]);
           boolean isKeeperRow  = (bowlingStats[ball - firstBall][4] == 1);
           // When one row is both captain and keeper, a single combined tag is drawn, because the
           // separate tags would land at the same x.
           if (isCaptainRow && isKeeperRow) {
             drawMenuButton(g, "(C/WK)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
           } else {
             if (isCaptainRow) {
               drawMenuButton(g, "(C)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
             }
             if (isKeeperRow) {
               drawMenuButton(g, "(WK)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
             }
           }
         }
       }
     }
   }

   private void drawSquadRow(Graphics g, int ball, int firstBall, int yOffset, int activeRow) {
     final int startX = 55;
     final int cellW  = 15;

     int startY;
     if (SCREEN == 25 || SCREEN == 51) {
       startY = 46;
     } else {
       startY = 44;
     }

     String name = getText(firstBall);

     switch (SCREEN) {
       case 22: {
         if (isKnockout) {
           boolean black = isUnavailable(ball);
           if (black) {
             drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, 7);
           } else {
             drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
           }
         }
         else {
           drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                  activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         }
         if (duckStats[ball][0] == duckStats[GameTables.cycleTable[battingSide]][0] && overStats[ball][4] == 1) {
           drawMenuButton(g, "(C/WK)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                  20, activeRow == ball - firstBall ? 1 : 0, 4);
         } else {
           if (duckStats[ball][0] == duckStats[GameTables.cycleTable[battingSide]][0]) {
             drawMenuButton(g, "(C)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                    20, activeRow == ball - firstBall ? 1 : 0, 4);
           }
           if (overStats[ball][4] == 1) {
             drawMenuButton(g, "(WK)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                    20, activeRow == ball - firstBall ? 1 : 0, 4);
           }
         }
         break;
       }

       case 24:
         drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         break;

       case 25:
       case 51:
         drawMenuButton(g, name, startX, startY + 8 + (ball - 1) * 14, yOffset, 0, 2);
         break;

       case 26:
         // ACTION_NONE is tested first so the || short-circuits before altFieldGrid is indexed
         // with -1.
         if (ball == ACTION_NONE || altFieldGrid[ball][4] == 1 || altFieldGrid[ball][13] == inningsNumber) {
           drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset, 0, 7);
         } else {
           if (gameMode == 0) {
             drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    bowlerIndex2 == ball - firstBall ? 1 : 0, bowlerIndex2 == ball ? 1 : 2);
           } else {
             drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 2);
           }
         }
         break;

       default:
         drawMenuButton(g, name, startX, startY + 3 + ball * cellW, yOffset,
                activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         break;
     }
   }

   public void updateMenu(Graphics g) {
     drawSplash(g);

     final int ITEM_X = 40, START_Y = 41, STEP_Y = 17;
     // In doubleMode the menu has three items (0 to 2) and is drawn 1 px further left. Otherwise
     // it has two items.
     final int step = doubleMode ? 2 : 1;
     int itemX = doubleMode ? ITEM_X - 1 : ITEM_X;
     drawMenuPanel(g, itemX, START_Y, STEP_Y, activeSlot);

     if (isUpPressed()) {
       activeSlot = previousIndex(step);
       setNextScreen(450);
     } else if (isDownPressed()) {
       activeSlot = nextIndex(step);
       setNextScreen(460);
     } else if (isFirePressed() || isSelectPressed()) {
       if (doubleMode == false) {
         switch (activeSlot) {
           case 0:
             SCREEN = 33;
             nextChar = 0;
             transferFbPoints((byte) 1);
             break;
           case 1:
             dialogResult = 1;
             SCREEN = 57;
             break;
         }
       } else {
         switch (activeSlot) {
           case 0:
             transferMatchState((byte) 0, (byte) 3);
             SCREEN = 56;
             break;
           case 1:
             SCREEN = 58;
             break;
           case 2:
             dialogResult = 1;
             SCREEN = 57;
             break;
         }
       }
       setNextScreen(460);
     } else if (isKey29Pressed()) {
       SCREEN = 4;
       setNextScreen(470);
     }
   }

   public void drawTeamMenu(Graphics g) {
     final int OVERLAY_H = 60, OVERLAY_W = 120, CENTER_X = 160, HIGHLIGHT_Y = 55;
     final int textColor = 17;

     drawSplash(g);

     // The overlay moves right by cameraZ + 10 for each slot, starting from x 160.
     drawOverlay(g, CENTER_X + activeSlot * (cameraZ + 10));

     sprites[9].drawFrame(g, 49, 0, 55, 0);

     g.setColor(0x000000);
     drawBox(g, 40, HIGHLIGHT_Y, 240, 120, 125);

     drawMenuButton(g, getText(350 + battingSide), 160, 60, textColor, 0, 8);
     drawMenuButton(g, getText(367), 160, 74, textColor, 0, 3);
     drawMenuButton(g, getText(52), 160, 88, textColor, 0, 3);
     sprites[9].drawFrame(g, activeSlot == 0 ? 123 : 122, 130, 116, 0);
     sprites[9].drawFrame(g, activeSlot == 1 ? 125 : 124, 190, 116, 0);
   }

   public void drawSplash2(Graphics g) {
     g.setColor(0x73A500);
     g.fillRect(0, 0, getWidth(), getHeight());
     drawCentredText(g, 520);
   }

   public void drawTeamSelect(Graphics g) {
     final int FONT_SIZE   = 17;
     final int TEXT_COLOR  = 3;
     final int BAR_MAX_W   = 35;
     final int BAR_X_LEFT  = 83;
     final int BAR_X_RIGHT = 197;
     final int BAR_H       = 6;
     final int BAR_STEP    = 21;

     drawSplash(g);
     sprites[9].drawFrame(g, 120, 0, 0, 0);
     spriteGrid[22][0].update(frameTick);
     spriteGrid[22][0].setX(81);
     spriteGrid[22][0].setY(62);
     spriteGrid[22][0].paint(g);
     spriteGrid[22][1].update(frameTick);
     spriteGrid[22][1].setX(193);
     spriteGrid[22][1].setY(62);
     spriteGrid[22][1].paint(g);
     drawMenuButton(g, getText(339 + teamIndex), 98, 40, FONT_SIZE, 0, TEXT_COLOR);
     drawMenuButton(g, "V", 158, 38, FONT_SIZE, 0, TEXT_COLOR);
     drawMenuButton(g, getText(339 + opponentIndex), 213, 40, FONT_SIZE, 0, TEXT_COLOR);
     drawMenuButton(g, getText(302), 108, 214, FONT_SIZE, 0, TEXT_COLOR);
     drawMenuButton(g, getText(301), 205, 214, FONT_SIZE, 0, TEXT_COLOR);
     drawHeader(g);

     // Strength bars of both teams
     for (int i = 0; i < 4; i++) {
       // Bar width scales a 0 to 100 stat onto 35 px with integer division, so a stat of 80 gives
       // 28 px.
       int w1 = BAR_MAX_W * GameTables.playerStats[teamIndex][i] / 100;
       int w2 = BAR_MAX_W * GameTables.playerStats[opponentIndex][i] / 100;
       // Bars are 26 px apart, at y 111, 137, 163 and 189. The first two bars share one colour and
       // the last two share the other.
       int y  = 111 + i * BAR_STEP + i * 5;
       if (i == 0 || i == 1) g.setColor(0x93FF08);
       if (i == 2 || i == 3) g.setColor(0x08FCFF);
       g.fillRect(BAR_X_LEFT,  y, w1, BAR_H);
       g.fillRect(BAR_X_RIGHT, y, w2, BAR_H);
     }
   }

  /**
   * Clears the standings, the user's fixture indices, the first four whichBallerOut entries and
   * finalOpponent. whichBallerOut must be non-null with at least four entries. gameSlots and
   * ourFixtures are left unchanged.
   */
  public void resetSeason() {
    allTeamsPlayed = false;
    stage = (byte) -1;
    for (byte i = 0; i < 9; i++) {
      for (byte j = 0; j < 6; j++) {
        fieldGrid[i][j] = (byte) 0;
      }
    }
    for (byte i = 0; i < bonusRatings.length; i++) {
      bonusRatings[i] = (byte) 0;
    }
    for (byte i = 0; i < 4; i++) {
      commentaryBuf[i] = (byte) 0;
    }
    finalOpponent = (byte) 0;
  }

  /**
   * Fills bonusRatings with the fixtures indices of the user's matches and gameSlots with the
   * matching ourFixtures rows, both in ascending order. ourFixtures must already be built.
   */
  public void buildOurMatches() {
    // This local array hides the static teamCodes strings. Here it only holds the team numbers 0
    // to 8.
    byte[] teamCodes = new byte[9];
    teamCodes[1] = 1;
    teamCodes[2] = 2;
    teamCodes[3] = 3;
    teamCodes[4] = 4;
    teamCodes[5] = 5;
    teamCodes[6] = 6;
    teamCodes[7] = 7;
    teamCodes[8] = 8;
    for (byte i = 0; i < teamCodes.length; i++) {
      fieldGrid[i][0] = teamCodes[i];
      // gridIndex is set to 0 when teamIndex is one of the nine team numbers, and is left
      // unchanged otherwise.
      if (teamIndex == teamCodes[i]) {
        gridIndex = 0;
      }
    }
    byte ourBallerindex_temp = 0;
    // Byte counters: more than 16 matches for teamIndex overflow bonusRatings, and fixtures.length
    // must stay below 128.
    for (byte i = 0; i < fixtures.length; i++) {
      if (fixtures[i][1] == teamIndex || fixtures[i][2] == teamIndex) {
        bonusRatings[ourBallerindex_temp] = i;
        onStatus("whenOurMatch[" + ourBallerindex_temp + "]" + bonusRatings[ourBallerindex_temp]);
        ourBallerindex_temp++;
      }
    }
    byte whenOurMatchindex_temp = 0;
    for (byte i = 0; i < ourFixtures.length; i++) {
      if (ourFixtures[i][2] == teamIndex || ourFixtures[i][3] == teamIndex) {
        gameSlots[whenOurMatchindex_temp] = i;
        onStatus("whenOurMatch1[" + whenOurMatchindex_temp + "]" + gameSlots[whenOurMatchindex_temp]);
        whenOurMatchindex_temp++;
      }
    }
  }

  /**
   * For league stages the pitch comes from the user's fixture: fieldMode from ourFixtures column
   * 7, and commentaryIndex2 from column 6 of the fixtures row found through ourFixtures column 4.
   * Play-off stages use fixed values with fieldMode 0. Any other stage leaves both fields as they
   * were.
   */
  public void setPitchForStage() {
    switch (stage) {
      case 0:
        facing = ourFixtures[gameSlots[0]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[0]][4]][6];
        break;

      case 1:
        facing = ourFixtures[gameSlots[1]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[1]][4]][6];
        break;

      case 2:
        facing = ourFixtures[gameSlots[2]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[2]][4]][6];
        break;

      case 3:
        facing = ourFixtures[gameSlots[3]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[3]][4]][6];
        break;

      case 4:
        facing = ourFixtures[gameSlots[4]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[4]][4]][6];
        break;

      case 5:
        facing = ourFixtures[gameSlots[5]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[5]][4]][6];
        break;

      case 6:
        facing = ourFixtures[gameSlots[6]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[6]][4]][6];
        break;

      case 7:
        facing = ourFixtures[gameSlots[7]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[7]][4]][6];
        break;

      case 8:
        facing = ourFixtures[gameSlots[8]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[8]][4]][6];
        break;

      case 9:
        facing = ourFixtures[gameSlots[9]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[9]][4]][6];
        break;

      case 11:
        facing = ourFixtures[gameSlots[11]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[11]][4]][6];
        break;

      case 12:
        facing = ourFixtures[gameSlots[12]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[12]][4]][6];
        break;

      case 13:
        facing = ourFixtures[gameSlots[13]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[13]][4]][6];
        break;

      case 14:
        facing = ourFixtures[gameSlots[14]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[14]][4]][6];
        break;

      case 15:
        facing = ourFixtures[gameSlots[15]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[15]][4]][6];
        break;

      case 16:
        commentaryIndex2 = 4;
        facing = 0;
        break;

      case 17:
        commentaryIndex2 = 2;
        facing = 0;
        break;

      case 18:
        commentaryIndex2 = 1;
        facing = 0;
        break;

      case 19:
        commentaryIndex2 = 4;
        facing = 0;
        break;
    }
    // pitchIndex is 0 only when commentaryIndex2 is 0. Every other value gives 1.
    if (commentaryIndex2 == 0) {
      pitchFlag = 0;
    } else {
      pitchFlag = 1;
    }

    onMessage("whichPitch" + pitchFlag);
  }

  /**
   * The opponent is whichever side of the user's fixture is not teamIndex. If teamIndex is on
   * neither side, column 2 is chosen.
   */
  public void chooseOpponent() {
    onStatus("PLAYING_TEAM1 ==" + teamIndex);
    switch (stage) {
      case 0:
        if (ourFixtures[gameSlots[0]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[0]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[0]][2];
        }

        break;

      case 1:
        if (ourFixtures[gameSlots[1]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[1]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[1]][2];
        }

        break;

      case 2:
        if (ourFixtures[gameSlots[2]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[2]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[2]][2];
        }

        break;

      case 3:
        if (ourFixtures[gameSlots[3]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[3]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[3]][2];
        }

        break;

      case 4:
        if (ourFixtures[gameSlots[4]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[4]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[4]][2];
        }

        break;

      case 5:
        if (ourFixtures[gameSlots[5]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[5]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[5]][2];
        }

        break;

      case 6:
        if (ourFixtures[gameSlots[6]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[6]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[6]][2];
        }

        break;

      case 7:
        if (ourFixtures[gameSlots[7]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[7]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[7]][2];
        }

        break;

      case 8:
        if (ourFixtures[gameSlots[8]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[8]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[8]][2];
        }

        break;

      case 9:
        if (ourFixtures[gameSlots[9]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[9]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[9]][2];
        }

        break;

      case 10:
        if (ourFixtures[gameSlots[10]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[10]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[10]][2];
        }

        break;

      case 11:
        if (ourFixtures[gameSlots[11]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[11]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[11]][2];
        }

        break;

      case 12:
        if (ourFixtures[gameSlots[12]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[12]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[12]][2];
        }

        break;

      case 13:
        if (ourFixtures[gameSlots[13]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[13]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[13]][2];
        }

        break;

      case 14:
        if (ourFixtures[gameSlots[14]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[14]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[14]][2];
        }

        break;

      case 15:
        if (ourFixtures[gameSlots[15]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[15]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[15]][2];
        }

        break;

      // Only play-off stages reload the selected teams. The play-off pair arrays must be set
      // before stages 16 to 18 are reached.
      case 16:
        if (bowlerWickets[0] == teamIndex) {
          opponentIndex = bowlerWickets[1];
        } else {
          opponentIndex = bowlerWickets[0];
        }

        loadSelectedTeams();
        break;

      case 17:
        if (bowlerRuns[0] == teamIndex) {
          opponentIndex = bowlerRuns[1];
        } else {
          opponentIndex = bowlerRuns[0];
        }

        loadSelectedTeams();
        break;

      case 18:
        if (bowlerOvers[0] == teamIndex) {
          opponentIndex = bowlerOvers[1];
        } else {
          opponentIndex = bowlerOvers[0];
        }

        loadSelectedTeams();
        break;

      case 19:
        opponentIndex = finalOpponent;
        loadSelectedTeams();
        break;
    }
  }

  /**
   * fieldGrid rows are indexed by team number. Both sides get a game played in column 1. The
   * winner gets a win in column 2 and 2 points in column 5, and the loser gets a loss in column 3.
   */
  public void simulateMatch(int matchIndex) {
    int side1 = fixtures[matchIndex][1];
    int side2 = fixtures[matchIndex][2];
    byte winnerFlag = (byte) randomShort(1, 10);
    onMessage("whichTeamWin" + winnerFlag);
    fieldGrid[side1][1]++;
    fieldGrid[side2][1]++;
    System.out.println(side1 + "<<" + side2);
    // An even draw makes the first listed side the winner, and an odd draw makes the second side
    // the winner.
    if (winnerFlag % 2 == 0) {
      fieldGrid[side1][2]++;
      fieldGrid[side2][3]++;
      fieldGrid[side1][5] += 2;
    } else {
      fieldGrid[side2][2]++;
      fieldGrid[side1][3]++;
      fieldGrid[side2][5] += 2;
    }
  }

  // Simulates the other teams' matches that come before the user's current match
  public void playPendingMatches() {
    // Stage n simulates the fixtures strictly between the user's matches n-1 and n. For example,
    // with bonusRatings[0] = 2 and bonusRatings[1] = 5, stage 1 plays fixtures 3 and 4. The user's
    // own fixtures are never simulated here.
    switch (stage) {
      case 0:
        // At stage 0 every fixture before the user's first one is played. If that first one is
        // fixture 0, nothing is played.
        if (bonusRatings[0] != 0) {
          for (byte i = 0; i < bonusRatings[0]; i++) {
            simulateMatch(i);
          }
        }

        break;

      case 1:
        for (byte i = (byte) (bonusRatings[0] + 1); i < bonusRatings[1]; i++) {
          simulateMatch(i);
        }

        break;

      case 2:
        for (byte i = (byte) (bonusRatings[1] + 1); i < bonusRatings[2]; i++) {
          simulateMatch(i);
        }

        break;

      case 3:
        for (byte i = (byte) (bonusRatings[2] + 1); i < bonusRatings[3]; i++) {
          simulateMatch(i);
        }

        break;

      case 4:
        for (byte i = (byte) (bonusRatings[3] + 1); i < bonusRatings[4]; i++) {
          simulateMatch(i);
        }

        break;

      case 5:
        for (byte i = (byte) (bonusRatings[4] + 1); i < bonusRatings[5]; i++) {
          simulateMatch(i);
        }

        break;

      case 6:
        for (byte i = (byte) (bonusRatings[5] + 1); i < bonusRatings[6]; i++) {
          simulateMatch(i);
        }

        break;

      case 7:
        for (byte i = (byte) (bonusRatings[6] + 1); i < bonusRatings[7]; i++) {
          simulateMatch(i);
        }

        break;

      case 8:
        for (byte i = (byte) (bonusRatings[7] + 1); i < bonusRatings[8]; i++) {
          simulateMatch(i);
        }

        break;

      case 9:
        for (byte i = (byte) (bonusRatings[8] + 1); i < bonusRatings[9]; i++) {
          simulateMatch(i);
        }

        break;

      case 10:
        for (byte i = (byte) (bonusRatings[9] + 1); i < bonusRatings[10]; i++) {
          simulateMatch(i);
        }

        break;

      case 11:
        for (byte i = (byte) (bonusRatings[10] + 1); i < bonusRatings[11]; i++) {
          simulateMatch(i);
        }

        break;

      case 12:
        for (byte i = (byte) (bonusRatings[11] + 1); i < bonusRatings[12]; i++) {
          simulateMatch(i);
        }

        break;

      case 13:
        for (byte i = (byte) (bonusRatings[12] + 1); i < bonusRatings[13]; i++) {
          simulateMatch(i);
        }

        break;

      case 14:
        for (byte i = (byte) (bonusRatings[13] + 1); i < bonusRatings[14]; i++) {
          simulateMatch(i);
        }

        break;

      case 15:
        for (byte i = (byte) (bonusRatings[14] + 1); i < bonusRatings[15]; i++) {
          simulateMatch(i);
        }

        break;

      case 16:
        // Stage 16 plays whatever follows the user's last league match. When bonusRatings[15] is
        // 72 nothing is played, which is the same test isMatchReady() makes.
        if (bonusRatings[15] == 72) {
          break;
        }

        // The byte counter wraps from 127 to -128, so fixtures must hold fewer than 128 rows or
        // this loop never reaches fixtures.length.
        for (byte i = (byte) (bonusRatings[15] + 1); i < fixtures.length; i++) {
          simulateMatch(i);
        }

        break;
    }
  }

  /**
   * Copies teamIndex into resetOwnTeam, so the rebuilt fixtures follow the team selected at the
   * time of this call.
   */
  private void gridOffset() {
    resetOwnTeam = teamIndex;
    buildOwnFixtures();
  }

  /**
   * Each row is laid out as [fixtures[i][0], fixtures[i][3], fixtures[i][1], fixtures[i][2], i].
   * Columns 2 and 3 keep the fixture's own side order whichever side matched, and column 4 points
   * back into fixtures. Columns 5 to 9 are not written here.
   */
  private void buildOwnFixtures() {
    // Room for 16 of the team's matches. A 17th match for resetOwnTeam throws
    // ArrayIndexOutOfBoundsException at x = 16.
    ourFixtures = new int[16][10];
    int x = 0;
    for (int i = 0; i < fixtures.length; i++) {
      int y = 0;
      for (int j = 0; j < fixtures[i].length; j++) {
        // Only the two side columns are compared with resetOwnTeam, not teamIndex, so gridOffset()
        // has to set resetOwnTeam before this runs.
        if ((j == 1 || j == 2) && resetOwnTeam == fixtures[i][j]) {
          if (fixtures[i][3] == 0) {
            ourFixtures[x][y] = fixtures[i][0];
            y++;
            ourFixtures[x][y] = fixtures[i][3];
            y++;
          } else {
            ourFixtures[x][y] = fixtures[i][0];
            y++;
            ourFixtures[x][y] = fixtures[i][3];
            y++;
          }
          if (j == 1) {
            ourFixtures[x][y] = fixtures[i][j];
            y++;
            ourFixtures[x][y] = fixtures[i][j + 1];
            y++;
          } else {
            ourFixtures[x][y] = fixtures[i][j - 1];
            y++;
            ourFixtures[x][y] = fixtures[i][j];
            y++;
          }
          ourFixtures[x][y] = i;
          y++;
          x++;
        }
      }
    }
  }

  public void drawFixtures(Graphics g) {
    drawSplash(g);
    g.setColor(0x000000);
    drawBox(g, 40, 10, 240, 325, 125);
    showHeader(g);
    if (stage != 19) {
      // Everything in this branch is drawn 15 px to the left. The matching translate below undoes
      // it, so this branch must not return between the two calls.
      g.translate(-15, 0);
      final int colW     = 31;
      final int rowH     = 15;
      final int fontSize = 17;
      final int textColor = 3;
      final int maxRows  = 4;
      sprites[41].drawFrame(g, 3, 0, 0, 0);
      if (isUpPressed()) {
        currentBowler = 0;
      }
      if (isDownPressed()) {
        currentBowler = 3;
      }
      // Highlight the user's current match
      for (byte j = (byte) currentBowler; j < (byte) (maxRows + 9 + currentBowler); j++) {
        if (stage < 16 && gameSlots[stage] == j) {
          sprites[41].drawFrame(g, 4, 0, 18 + (j + 1 - currentBowler) * rowH, 0);
        }
      }
      // Header x positions work out to 105, 158, 191 and 224 for columns 0 to 3.
      for (int i = 0; i < 4; i++) {
        drawMenuButton(g,
                          getText(570 + i),
                          115 + (i > 0 ? 20 : 0) + i * 33 - 10,
                          22,
                          fontSize,
                          0,
                          textColor);
      }
      for (int row = currentBowler; row < maxRows + 9 + currentBowler; row++) {
        for (int col = 0; col < 4; col++) {
          switch (col) {
            case 0:
              // Match number
              drawMenuButton(g, " " + (row + 1), 106 + col * colW, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 1:
              // ourFixtures columns 2 and 3 hold team numbers, which index teamCodes. They must
              // stay within 0 to 8.
              drawMenuButton(g, teamCodes[ourFixtures[row][2]], 123 + col * colW, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 2:
              // "vs" separator
              drawMenuButton(g, " vs ", 113 + col * 36, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 3:
              drawMenuButton(g, teamCodes[ourFixtures[row][3]], 113 + col * colW + 15, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
          }
        }
      }
      if (currentBowler == 0) {
        paintIcon(g, 3, (getWidth() >> 1) - 7, getHeight() - 10);
      } else {
        paintIcon(g, 2, (getWidth() >> 1) - 7, getHeight() - 10);
      }
      if (isSelectPressed() || isFirePressed()) {
        if (isMatchReady()) {
          battingSide2 = 1;
          batterPosition = 0;
          selectedRow = -1;
          selectedCol = -1;
          SCREEN = 67;
        } else {
          setSoftKeys(1);
          SCREEN = 66;
        }
        setNextScreen(68);
      }
      g.translate(15, 0);
    } else {
      drawSplash(g);
      sprites[41].drawFrame(g, 12, 0, 0, 0);
      drawMenuButton(g,
                        getText(578),
                        160,
                        54,
                        17,
                        0,
                        8);
      spriteGrid[22][0].update(frameTick);
      spriteGrid[22][0].setX(88);
      spriteGrid[22][0].setY(97);
      spriteGrid[22][0].paint(g);
      spriteGrid[22][1].update(frameTick);
      spriteGrid[22][1].setX(187);
      spriteGrid[22][1].setY(97);
      spriteGrid[22][1].paint(g);
      drawMenuButton(g,
                        getText(661 + teamIndex),
                        160,
                        150,
                        17,
                        0,
                        8);
      drawMenuButton(g, " Vs ", 160, 165, 17, 0, 8);
      drawMenuButton(g,
                        getText(661 + opponentIndex),
                        160,
                        180,
                        17,
                        0,
                        8);
      drawMenuButton(g, " VS ", 160, 109, 17, 0, 8);
      if (isSelectPressed() || isFirePressed()) {
        loadSelectedTeams();
        // players holds 15 rows per team. For battingSide 2 that is rows 30 to 44.
        for (int i = 0; i < 15; i++) {
          groupTeams[i] = GameTables.enemyDefinitions[battingSide * 15 + i][0];
        }
        SCREEN = 22;
        setSoftKeys(1);
        setNextScreen(68);
      }
    }
  }

  /**
   * False only at stage 0 when the user's first match is fixture 0, and at stages 16 and 17 when
   * bonusRatings[15] is 72. Every other stage, including -1, returns true.
   */
  public boolean isMatchReady() {
    onStatus("userCurrentMatch===" + stage);
    switch (stage) {
      case 0:
        return bonusRatings[0] != 0;
      // The default label sits before cases 16 and 17, but Java matches case labels by value, so
      // those two stages still reach their own returns.
      default:
        return true;

      case 16:
        return bonusRatings[15] != 72;

      case 17:
        return bonusRatings[15] != 72;
    }
  }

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
        ((BaseCanvas) this).drawBox(graphics, callFadeCounter, callFadeCounter, displayWidth, callFadeCounter2, 125);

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
            if (stage == 17) allTeamsPlayed = true; // the league's last fixtures are shown once, then the qualifier pairing and the squads

            setNextScreen(68);
        }

    }

    void drawQualifier2(Graphics graphics) {
        drawFrame(graphics);

        int centerX = 79;
        int startY = 80;
        int columnSpacing = 40;
        int stripSpacing = 10;

        sprites[41].drawFrame(graphics, 10, 0, 0, 0);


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

        sprites[41].drawFrame(graphics, 9, 0, 0, 0);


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
        ((BaseCanvas) this).drawBox(graphics, 40, 40, 240, 190, 125);


        // ballTotal is set to 582 and the header drawn only when the table is shown as screen 66,
        // the target drawRoundProgress picks for ordinary rounds.
        if (SCREEN == 66) {
            titleId = 582;

            showHeader(graphics);
        }


        int divisions = 4;
        int callFadeCounter3 = 16;
        int centerY = 35;
        int callFadeCounter4 = 60;
        int columnSpacing = 35;
        int centerX = 55;

        sprites[41].drawFrame(graphics, 0, 0, 30, 0);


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
                groupTeams[i] = GameTables.enemyDefinitions[(battingSide * 15) + k][0];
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


    /**
     * Moves the tournament on after a match. Stages 0 to 14 go on to the next league match, and 15
     * closes the league. Stages 16 to 19 are knockout rounds, where a loss needs both
     * playerAdvanced and playerWon to be false, so a tie counts as going through.
     */
    public void advanceStage() {

        gridOffset();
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
                stage++; // the fixtures after the user's last league match are playPendingMatches' stage 16
                playPendingMatches();
                stage--;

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

                facing = 0;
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
                    bowlerOvers[0] = (byte) battingSide;
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        bowlerOvers[1] = bowlerRuns[0];
                    } else {
                        bowlerOvers[1] = bowlerRuns[1];
                    }
                    SCREEN = 67;
                } else {
                    stage = 19;
                    bowlerOvers[0] = (byte) bowlingSide;
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        bowlerOvers[1] = bowlerRuns[0];
                    } else {
                        bowlerOvers[1] = bowlerRuns[1];
                    }
                    System.out.println(new StringBuffer(" Qualifier Teams : ").append(bowlerOvers[0]).append(" vs ").append(bowlerOvers[1]).toString());
                    // The final opponent is picked by parity from the two teams in the other tie,
                    // so no match between them is played.
                    if ((byte) (randomShort(1, 10) % 2) == 0) {
                        finalOpponent = bowlerOvers[0];
                    } else {
                        finalOpponent = bowlerOvers[1];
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
                bowlerOvers[0] = (byte) battingSide;
                if ((byte) (randomShort(1, 10) % 2) == 0) {
                    finalOpponent = bowlerWickets[1];
                    bowlerOvers[1] = bowlerWickets[0];
                } else {
                    finalOpponent = bowlerWickets[0];
                    bowlerOvers[1] = bowlerWickets[1];
                }
                chooseOpponent();
                setPitchForStage();
                System.out.println(new StringBuffer(" opponent in Qualifier : ").append(bowlerOvers[1]).toString());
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
                facing = 0;
                if (!playerAdvanced() && !playerWon()) {
                    hasSidePanel = true;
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
        drawSplash(g);
        drawHeader(g);
        sprites[9].drawFrame(g, 121, 0, -15, 0);
        if (busy) {
            spriteGrid[22][0].update(frameTick);
            spriteGrid[22][0].setX(50);
            spriteGrid[22][0].setY(55);
            spriteGrid[22][0].paint(g);
            for (int i = 0; i < 4; i++) {
                // Ratings scale to a 35-pixel bar with integer division, so a rating of 80 draws
                // 28 pixels.
                int barWidth = 35 * GameTables.playerStats[extrasCount][i] / 100;
                g.setColor(159, 159, 255);
                g.fillRect(215, 103 + i * 19, barWidth, 6);
                drawMenuButton(g, this.getText(293 + i), 67, 101 + i * 19, 20, 1, 3);
            }
            drawMenuButton(g, this.getText(661 + teamIndex), 160, 52, 17, 0, 3);
            return;
        }
        // Painting the unconfirmed screen also copies dialogIndex into teamIndex, so the active
        // team follows the browsed one on every frame.
        teamIndex = extrasCount;
        spriteGrid[22][0].setFrame(0 + extrasCount);
        spriteGrid[22][0].update(frameTick);
        spriteGrid[22][0].setX(9);
        spriteGrid[22][0].setY(38);
        spriteGrid[22][0].paint(g);
        for (int i = 0; i < 4; i++) {
            int barWidth = 35 * GameTables.playerStats[extrasCount][i] / 100;
            g.setColor(159, 159, 255);
            g.fillRect(215, 103 + i * 19, barWidth, 6);
            drawMenuButton(g, this.getText(293 + i), 67, 101 + i * 19, 20, 1, 3);
        }
        drawHeader(g);
        drawMenuButton(g, this.getText(661 + extrasCount), 160, 52, 17, 0, 3);
        // The arrows disappear at the ends, keeping dialogIndex within 0 to 8.
        if (extrasCount > 0) {
            paintIcon(g, 0, 91, 51);
        }
        if (extrasCount < 8) {
            paintIcon(g, 1, 240, 51);
        }
    }

    public void paintMatchSettings(Graphics g) {
        drawSplash(g);
        drawHeader(g);
        int top = 60;
        int rowHeight = sprites[9].getFrame(126).getHeight(0) + 10;
        // Rows run only to itemCount - 2, so the last item gets no row here.
        for (int row = 0; row < itemCount - 1; row++) {
            switch (row) {
                case 0:
                    sprites[9].drawFrame(g, 130, 0, 60 + row * rowHeight, 0);
                    break;
                case 1:
                    sprites[9].drawFrame(g, 128, 0, 60 + row * rowHeight, 0);
                    break;
                case 3:
                    sprites[9].drawFrame(g, 133, 0, 60 + row * rowHeight + 2, 0);
                    break;
                default:
                    sprites[9].drawFrame(g, 126, 0, 60 + row * rowHeight, 0);
                    break;
            }
            drawMenuButton(g, this.getText(305 + row), 160, 62 + row * rowHeight + (row == 3 ? 2 : 0), 17, 0, 1);
            switch (row) {
                case 0:
                    sprites[9].drawFrame(g, 131, dialogStep * 31, 60, 0);
                    for (int k = 0; k < 4; k++) {
                        // The choices are 5, 10, 15 and 20 (5 + 5k). The 31-pixel step matches the
                        // highlight offset oversIndex * 31.
                        drawMenuButton(g, new StringBuffer().append(5 + 5 * k).toString(), 110 + k * 31, 48 + 0 * rowHeight + 35,
                                17, activeSlot == 0 ? 0 : 1, k == dialogStep ? 2 : 3);
                    }
                    break;
                case 1:
                    sprites[9].drawFrame(g, 129, dialogIndex * 90, 60 + row * rowHeight, 0);
                    for (int k = 0; k < 2; k++) {
                        drawMenuButton(g, this.getText(319 + k), 114 + k * 95, 44 + 1 * rowHeight + 35, 17, activeSlot == 1 ? 0 : 1, 3);
                    }
                    break;
                case 2:
                    drawMenuButton(g, this.getText(315 + byeCount2), 160, 44 + 2 * rowHeight + 35, 17, activeSlot == 2 ? 0 : 1, 3);
                    break;
                case 3:
                    sprites[9].drawFrame(g, 145 + facing, 0, 60 + row * rowHeight, 0);
                    sprites[9].drawFrame(g, 134, facing * 39, 60 + row * rowHeight, 0);
                    break;
                case 4:
                    drawMenuButton(g, this.getText(584 + boundaryCount), 160, 60 + 4 * rowHeight + 35, 17, activeSlot == 4 && difficultyLevel == 0 ? 0 : 1, 3);
                    break;
                case 5:
                    drawMenuButton(g, this.getText(322 + pitchFlag), 160, 60 + 5 * rowHeight + 35, 17, activeSlot == 5 && difficultyLevel == 0 ? 0 : 1, 3);
                    break;
                default:
                    break;
            }
        }
        // Slots 0 and 1 show every choice at once, so only the other slots get arrows. Slot 5 uses
        // different x positions.
        if (activeSlot == 5) {
            paintIcon(g, 0, 103, 43 + activeSlot * rowHeight + 35);
            paintIcon(g, 1, 202, 43 + activeSlot * rowHeight + 35);
        } else if (activeSlot != 0 && activeSlot != 1) {
            paintIcon(g, 0, 119, 45 + activeSlot * rowHeight + 35);
            paintIcon(g, 1, 209, 45 + activeSlot * rowHeight + 35);
        }
        if (activeSlot == 5) {
            drawTextBar(g, this.getText(596 + boundaryCount), 223);
            drawMenuButton(g, this.getText(596 + boundaryCount), 160, 260, 17, activeSlot == 5 && difficultyLevel == 0 ? 0 : 1, 3);
        }
    }

    public void paintToss(Graphics g) {
        int coinX = 25;
        int coinY = -13;
        drawSplash(g);
        g.setColor(0);
        drawBox(g, 40, 5, 240, 230, 125);
        sprites[9].drawFrame(g, 83, 0, 0, 0);
        if (!choiceMade) {
            sprites[9].drawFrame(g, 77, 25, -13, 0);
            choiceLocked = spriteGrid[9][1].update(frameTick);
            spriteGrid[9][1].setX(25);
            spriteGrid[9][1].setY(-13);
            spriteGrid[9][1].paint(g);
        }
        if (choiceMade) {
            // Recomputed every frame once the coin is tossed: face 2 gives 0, any other face 1.
            if (itemX == 2) {
                tossResult = 0;
            } else {
                tossResult = 1;
            }
            confirmed = spriteGrid[9][2].update(frameTick);
            spriteGrid[9][2].setX(25);
            spriteGrid[9][2].setY(-13);
            spriteGrid[9][2].paint(g);
            spriteGrid[9][3].update(frameTick);
            spriteGrid[9][3].setX(25);
            spriteGrid[9][3].setY(-13);
            spriteGrid[9][3].paint(g);
            // The result is shown once the flip animation has ended
            if (!confirmed) {
                if (batOrderIndex == 2) {
                    sprites[9].drawFrame(g, 81, 25, -14, 0);
                } else {
                    sprites[9].drawFrame(g, 82, 25, -14, 0);
                }
                sprites[9].drawFrame(g, 84, 0, 0, 0);
                if (batOrderIndex == 1) {
                    drawMenuButton(g, this.getText(363), 160, 120, 17, 1, 3);
                } else {
                    drawMenuButton(g, this.getText(362), 160, 120, 17, 1, 3);
                }
                setSoftKeys(1);
            }
        }
        drawMenuButton(g, this.getText(442), 160, 8, 17, 0, 3);
        if (choiceMade && !confirmed) {
            // A face of 0 becomes 2 before the comparison, so the toss is won only when coinCall
            // equals the final face.
            if (itemX == 0) {
                itemX = 2;
            }
            if (itemX == batOrderIndex) {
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
        if (itemX != 0 && itemX != 2) {
            drawMenuButton(g, this.getText(364), 160, 25, 17, 1, 3);
            drawMenuButton(g, this.getText(363), 160, 45, 17, 0, 3);
        } else {
            drawMenuButton(g, this.getText(364), 160, 25, 17, 1, 3);
            drawMenuButton(g, this.getText(362), 160, 45, 17, 0, 3);
        }
        if (!choiceMade) {
            paintIcon(g, 0, 135, 44);
            paintIcon(g, 1, 192, 44);
        }
    }

    public void paintTossResult(Graphics g) {
        drawSplash(g);
        int panelX = 25;
        int panelY = 108;
        g.setColor(0);
        drawBox(g, 40, 20, 240, 200, 125);
        sprites[9].drawFrame(g, 50, 0, 108, 0);
        spriteGrid[22][0].update(frameTick);
        spriteGrid[22][0].setX(135);
        spriteGrid[22][0].setY(66);
        spriteGrid[22][0].paint(g);
        drawMenuButton(g, this.getText(350 + (isSlotFocused ? battingSide : bowlingSide)), 160, 120, 17, 0, 3);
        if (isSlotFocused) {
            drawWrappedText(g, gameMode == 0 ? this.getText(370) : this.getText(369), 160, 200, 4, 140, 17, 0, 3);
        } else {
            drawWrappedText(g, coinFace == 0 ? this.getText(369) : this.getText(370), 160, 200, 4, 140, 17, 0, 3);
        }
        // Input is read while painting. Confirm or select reloads sprite sheet 0 before the state
        // change, recoloured with the batting team's first colour in gameMode 0 and otherwise the
        // bowling team's, so the next screen draws with that palette.
        if (isFirePressed() || isSelectPressed()) {
            sprites[0] = ResourceLoader.loadSheet(GameTables.bandLimitsLow[0]);
            if (gameMode == 0) {
                sprites[0].setFrames(ResourceLoader.loadFrames(GameTables.bandLimitsHigh[0], ResourceLoader.getBytes(GameTables.attributeTable[battingSide][0])));
            } else {
                sprites[0].setFrames(ResourceLoader.loadFrames(GameTables.bandLimitsHigh[0], ResourceLoader.getBytes(GameTables.attributeTable[bowlingSide][0])));
            }
            SCREEN = 13;
            setNextScreen(11);
        }
    }

    public void paintStandings(Graphics g) {
        int dialogY = 50;

        drawFrame(g);
        showHeader(g);

        sprites[9].drawFrame(g, 43, 0, 30, 0);//line header
        sprites[9].drawFrame(g, 1 + bowlingSide, 2, 2, 0);
        drawMenuButton(g, this.getText(350 + bowlingSide), 102, 33, Graphics.HCENTER | Graphics.TOP, 0, 3);
        for (int i = 0; i < 11; i++) {
            sprites[9].drawFrame(g, 31, 0, 44 + i * 15, 0);//table
            g.setColor(9699080);
            //clr red
            g.fillRect(180, 40 + 9 + i * 15, (3 - battingStats[i][1]) * 11, 6);
            final int opt = (bowlingStats[i][3] * 35) / 100;
            g.setColor(589055);
            g.fillRect(180 + 48, 40 + 9 + i * 15, opt, 6);
        }

        // playerData has 15 rows per team, so bowlingSide * 15 and bowlingSide * 15 + 10 are that
        // team's first and eleventh rows.
        this.drawSquadRows(g, GameTables.enemyDefinitions[bowlingSide * 15][0], GameTables.enemyDefinitions[bowlingSide * 15 + 10][0], 20, activeSlot);
    }

    public void paintStandingsDetail(Graphics g) {
        int dialogY = 50;

        drawFrame(g);
        showHeader(g);

        sprites[9].drawFrame(g, 43, 0, 30, 0);//line header
        sprites[9].drawFrame(g, 1 + battingSide, 2, 5, 0);
        drawMenuButton(g, this.getText(350 + battingSide), 102, 33, Graphics.HCENTER | Graphics.TOP, 0, 3);

        for (int i = 0; i < 11; i++) {
            sprites[9].drawFrame(g, 31, 0, 44 + i * 15, 0);//table entry
        }
        // Drawn after the plain rows so the highlight at activeSlot sits on top.
        sprites[9].drawFrame(g, 32, 0, 44 + activeSlot * 15, 0);//table
        for (int i = 0; i < 11; i++) {
            g.setColor(9699080);
            //clr red
            g.fillRect(180, 40 + 9 + i * 15, (3 - duckStats[i][1]) * 11, 6);
            final int opt = (overStats[i][3] * 35) / 100;
            g.setColor(589055);
            g.fillRect(180 + 48, 40 + 9 + i * 15, opt, 6);

            drawSquadRow(g, i, duckStats[i][0], 20, activeSlot);
        }

        // In knockout matches the soft keys change, and a message shows when the row at activeSlot
        // cannot be selected.
        if (isKnockout) {
            setSoftKeys(8);

            if (!isUnavailable(activeSlot)) {
                drawTextBar(g, this.getText(376), 223);
                drawMenuButton(g, this.getText(376), 160, 225, Graphics.HCENTER | Graphics.TOP, 0, 3);
            }

        } else {
            setSoftKeys(1);
            drawMenuButton(g, this.getText(374), 160, 227, Graphics.HCENTER | Graphics.TOP, 0, 3);
        }
    }

    public void paintSubMenu(Graphics graphics) {
        int n = 50;
        drawFrame(graphics);
        showHeader(graphics);
        this.sprites[9].drawFrame(graphics, 43, 0, 30, 0);
        this.sprites[9].drawFrame(graphics, 1 + this.battingSide, 2, 2, 0);
        drawMenuButton(graphics, super.getText(350 + this.battingSide), 102, 33, 17, 0, 3);
        for (int i = 0; i < 4; ++i) {
            this.sprites[9].drawFrame(graphics, 31, 0, 44 + i * 15, 0);
        }
        this.sprites[9].drawFrame(graphics, 32, 0, 44 + activeSlot * 15, 0);
        if (this.isClosed) {
            // update returning false ends the closing animation. Clearing isClosed afterwards
            // makes the move to screen 22 and the enterState(3) call happen only once.
            boolean playing = this.spriteGrid[9][1].update(this.frameTick);
            this.spriteGrid[9][1].setX(0);
            this.spriteGrid[9][1].setY(44 + activeSlot * 15);
            this.spriteGrid[9][1].paint(graphics);
            if (!playing) {
                SCREEN = 22;
                this.setSoftKeys(3);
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
            this.drawSquadRow(graphics, i, this.duckStats[11 + i][0], 20, activeSlot);
        }
        drawMenuButton(graphics, super.getText(375), 160, 190, 17, 0, 3);
    }

    public void paintRosterList(Graphics graphics) {
        int n = 50;
        drawFrame(graphics);
        showHeader(graphics);
        this.sprites[9].drawFrame(graphics, 43, 0, 30, 0);
        this.sprites[9].drawFrame(graphics, 1 + this.battingSide, 2, 2, 0);
        drawMenuButton(graphics, super.getText(350 + this.battingSide), 102, 33, 17, 0, 3);
        for (int i = 0; i < 11; ++i) {
            this.sprites[9].drawFrame(graphics, 35, 0, 44 + i * 15, 0);
        }
        if (this.editingTeam) {
            this.sprites[9].drawFrame(graphics, 36, 0, 44 + activeSlot * 15, 0);
        } else {
            this.sprites[9].drawFrame(graphics, 37, 0, 44 + activeSlot * 15, 0);
        }
        for (int i = 0; i < 11; ++i) {
            graphics.setColor(9699080);
            graphics.fillRect(227, 49 + i * 15, (3 - this.duckStats[i][1]) * 11, 6);
            this.drawSquadRow(graphics, i, this.duckStats[i][0], 20, activeSlot);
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
            this.sprites[9].drawFrame(graphics, 43, 0, 30, 0);
            drawMenuButton(graphics, super.getText(350 + (gameMode == 0 ? this.bowlingSide : this.battingSide)), 102, 33, 17, 0, 3);
            this.sprites[9].drawFrame(graphics, 1 + (gameMode == 1 ? this.battingSide : this.bowlingSide), 2, 2, 0);
            int row = -1;
            for (int i = 0; i < 11; ++i) {
                if (i == ACTION_NONE || this.altFieldGrid[i][4] == 1 || this.altFieldGrid[i][13] == this.inningsNumber) continue;
                ++row;
                this.sprites[9].drawFrame(graphics, 33, 0, 43 + row * 15, 0);
            }
            this.sprites[9].drawFrame(graphics, 34, 0, 43 + activeSlot * 15, 0);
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
            bowlerType = GameTables.slotTable[ballType][5];
            // When column 2 is 2, a zero in column 11 selects animation 0 or 1. Otherwise column
            // 11 must be 1 to select them. In every other case 32 or 31 is used. bowlerType 2
            // always takes the even choice of each pair.
            if (this.altFieldGrid[bowlerIndex2][2] == 2) {
                if (this.altFieldGrid[bowlerIndex2][11] == 0) {
                    if (bowlerType == 2) {
                        this.spriteGrid[1][0].setFrame(0);
                    } else {
                        this.spriteGrid[1][0].setFrame(1);
                    }
                } else if (bowlerType == 2) {
                    this.spriteGrid[1][0].setFrame(32);
                } else {
                    this.spriteGrid[1][0].setFrame(31);
                }
            } else if (this.altFieldGrid[bowlerIndex2][11] == 1) {
                if (bowlerType == 2) {
                    this.spriteGrid[1][0].setFrame(0);
                } else {
                    this.spriteGrid[1][0].setFrame(1);
                }
            } else if (bowlerType == 2) {
                this.spriteGrid[1][0].setFrame(32);
            } else {
                this.spriteGrid[1][0].setFrame(31);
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
        this.sprites[9].drawFrame(graphics, 43, 0, top - 12, 0);
        this.sprites[9].drawFrame(graphics, 1 + (gameMode == 1 ? this.bowlingSide : this.battingSide), 2, 2, 0);
        this.drawMenuButton(graphics, super.getText(350 + (gameMode == 1 ? this.bowlingSide : this.battingSide)), 102, top - 10, 17, 0, 3);
        int row = 0;
        while (row < 11) {
            this.sprites[9].drawFrame(graphics, 41, 0, top + row * 14, 0);
            this.drawSquadRow(graphics, row, this.ballStats[row][0], 20, activeSlot);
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
        this.sprites[9].drawFrame(graphics, 135, 0, top + 154, 0);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(298))).append("-").append(this.ballsBowled2).append(".").append(this.altFieldGrid[bowlerIndex2][12]).toString(), 56, top + 156, 20, 0, 3);
        this.drawMenuButton(graphics, new StringBuffer(String.valueOf(super.getText(299))).append("-").append(this.chaseRuns).toString(), 146, top + 156, 20, 0, 3);
        this.sprites[9].drawFrame(graphics, 42, 0, top + 168, 0);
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
        this.sprites[9].drawFrame(graphics, 43, 0, top - 5 + 2 - 14, 0);
        this.sprites[9].drawFrame(graphics, 1 + (gameMode == 1 ? this.battingSide : this.bowlingSide), 2, 2, 0);
        this.drawMenuButton(graphics, super.getText(350 + (gameMode == 0 ? this.bowlingSide : this.battingSide)), 96, top - 1 - 14, 17, 0, 3);
        this.sprites[9].drawFrame(graphics, 39, originX, top - 4 + pad, 0);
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
                this.sprites[9].drawFrame(graphics, 40, originX, top + pad - 4 + (row + 1) * 14 - 1, 0);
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
        this.sprites[9].drawFrame(graphics, 135, originX, top - 4 + (row + 2) * 14, 0);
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
        this.drawSplash(graphics);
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
        this.drawSplash(graphics);
        this.sprites[9].drawFrame(graphics, 52, 0, -3, 0);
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
                this.spriteGrid[27][1].setFrame(1);
                // A flag, once set, is not cleared here, so that animation keeps updating and
                // painting on every later frame.
                this.dismissedFlags[1] = true;
            } else if (randomShort(0, 1) == 0) {
                this.spriteGrid[27][2].setFrame(2);
                this.dismissedFlags[2] = true;
            } else {
                this.spriteGrid[27][0].setFrame(0);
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
        this.drawSplash(graphics);
        this.paintEvents(graphics);
        this.drawMenuButton(graphics, super.getText(533), 160, 2, 17, 0, 8);
        int moduleHeight = this.sprites[39].getFrame(0).getHeight(0);
        this.sprites[39].drawFrame(graphics, 0, 160, 150, 0);
        this.sprites[9].drawFrame(graphics, 55, 0, -70 + moduleHeight / 2 + 5, 0);
        int textY = -30 + moduleHeight / 2 + this.sprites[9].getFrame(55).getHeight(0) / 2;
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
        this.drawSplash(graphics);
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
        this.drawSplash(graphics);
        this.drawPanelText(graphics, 542);
    }


  public void paintScoreboard(Graphics g) {

    spriteGrid[13][0].update(frameTick);
    spriteGrid[13][0].setX(0);
    spriteGrid[13][0].setY(0);
    spriteGrid[13][0].paint(g);

    spriteGrid[14][0].update(frameTick);
    spriteGrid[14][0].setX(55);
    spriteGrid[14][0].setY(bannerY);
    spriteGrid[14][0].paint(g);

    sprites[9].getFrame(49).getWidth(0);
    
    int height = sprites[9].getFrame(49).getHeight(0), startY = 0;
    
    int xC = 32;

    // Equal totals mean a tie: only the tie text is drawn and the side banner below is skipped.
    if (scores[0]==ballsFaced){
      drawMenuButton(g, getText(391), 160, 81, 17, 1, 0);
      return;
      
    }
    
    int sideNumber;
    // gameMode swaps which side is named for the same result, so mode 0 and mode 1 mirror each
    // other.
    if(gameMode == 0){
      if (scores[0] < ballsFaced){
        sideNumber = battingSide;
          // Wickets remaining, e.g. 3 down leaves 7.
          int wicketsRemaining1 = 10 - wicketsLost;
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(wicketsRemaining1).append(" ").append(getText(387)).toString(), 300, 2, 66, 17, 0, 0);
      }else{
        sideNumber = bowlingSide;
        int diff = (scores[0] - ballsFaced);
              // The margin picks the singular text when it is exactly 1 and the plural otherwise.
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(diff).append(" ").append(diff == 1 ? getText(389) : getText(388)).toString(), 300, 2, 66, 17, 0, 0);
      }
    }else{
      if (scores[0] < ballsFaced){
        sideNumber = bowlingSide;
        int wicketsRemaining = 10 - wicketsLost;
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(wicketsRemaining).append(" ").append(getText(387)).toString(), 300, 2, 66, 17, 0, 0);
      }else{
        sideNumber = battingSide;
        int diff = (scores[0] - ballsFaced);
        drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(diff).append(" ").append(diff == 1 ? getText(389) : getText(388)).toString(), 300, 2, 66, 17, 0, 0);
      }
    }

    // sideNumber is 0 or 1 here, selecting text 350 or 351.
    drawMenuButton(g, getText(350 + sideNumber), 160, 140-height/2-4-22, 17, 1, 0);
    return;
  }


  /**
   * Picks commentaryId from cameraMode, stage, difficulty and the score; paintCommentary later
   * reads it and advances it.
   */
  public void chooseCommentary() {
    onMessage("commentry_id======"+cameraMode);
    switch (cameraMode) {
    case 1:
      switch (stage) {
        case 19: commentaryId = 608; break;
        default:
          // This returns early, so the log line after the switch is not printed for this case.
          if (stage >= 16 && difficultyLevel != 0){
            commentaryId = 606;
            return;
          }
          // bonusRatings[stage] is reached only when difficultyLevel is not 0 and stage is under
          // 16, so stage must be 0..15 here to stay inside the 16-entry array.
          if (difficultyLevel != 0 && bonusRatings[0] == 0) {
            if (bonusRatings[stage] == 0) {
              commentaryId = 605;
              break;
            } else {
              commentaryId = 606;
              break;
            }
          }
          commentaryId = 606;
          break;
        }
        onMessage ("setCommentry ===="+commentaryId);
      break;
    case 2:
      // The thresholds scale with the innings length: with 5 overs, 50 or more gives 616, 25 or
      // fewer gives 618, and 26..49 gives 617.
      if (ballsFaced >= (10 * oversPerInnings)) {
        commentaryId = 616;
        return;
      } else if (ballsFaced <= (10 * oversPerInnings) / 2) {
        commentaryId = 618;
        return;
      } else {
        commentaryId = 617;
        return;
      }
    case 3:
      if (scores[0] < ballsFaced) {
        // 0..3 wickets give 621, 4..6 give 622, and 7 or more give 620.
        if (wicketsLost <= 3) {
          commentaryId = 621;
          return;
        } else if (wicketsLost > 3 && wicketsLost <=6) {
          commentaryId = 622;
          return;
        } else {
          commentaryId = 620;
          return;
        }
      } else if (scores[0] > ballsFaced) {
        int diffs = scores[0] - ballsFaced;
        // A margin of 1..10 gives 620, 11..40 gives 622, and over 40 gives 621.
        if (diffs <= 10) {
          commentaryId = 620;
          return;
        } else if (diffs > 10 && diffs <= 40) {
          commentaryId = 622;
          return;
        } else {
          commentaryId = 621;
          return;
        }
      } else if (scores[0] == ballsFaced) {
        if (stage < 16 && difficultyLevel != 0) {
          if (randomShort(0, 1) == 0) {
            commentaryId = 624;
            return;
          } else {
            commentaryId = 623;
            return;
          }
        } else {
          commentaryId = 625;
          break;
        }
      }
      break;
    }
  }
  public void paintCommentary(Graphics g){

    // cameraNext 1 slides the commentary scene left and right; cameraNext 2 draws it still on a
    // plain fill.
    switch (cameraNext) {
      case 1:
        // Actions 0 and 1 pin the slide at its left limit; only action 2 moves it, and only while
        // angle is strictly between 90 and 270.
        if (pendingAction  == 1 || pendingAction  == 0) {
          currentLevel = -70;
        } else if (pendingAction  == 2) {
          if (angle < 270 && angle > 90)
           currentLevel -= levelStep;
        }
        spriteGrid[ 43][1].update(frameTick);
        spriteGrid[ 43][1].setX(153 + currentLevel);
        spriteGrid[ 43][1].setY(125);
        spriteGrid[ 43][1].paint(g);

        spriteGrid[ 43][2].update(frameTick);
        spriteGrid[ 43][2].setX(-136 + currentLevel);
        spriteGrid[ 43][2].setY(125);
        spriteGrid[ 43][2].paint(g);

        sprites[ 43].drawFrame(g, 17, 160 + currentLevel, 0, 0);

        spriteGrid[ 43][0].update(frameTick);
        spriteGrid[ 43][0].setX(160 + currentLevel);
        spriteGrid[ 43][0].setY(174);
        spriteGrid[ 43][0].paint(g);
        // The step is only ever negated, so it stays at ±1 and the slide swings between about -71
        // and +71.
        if (currentLevel > +70)levelStep *= -1;
        if (currentLevel < -70)levelStep *= -1;

        // These exact-value tests work only because the step stays at ±1; once ballPending is set,
        // the animation is no longer switched here.
        if(currentLevel == 38 && levelStep == -1 && !ballPending) {
          spriteGrid[ 43][0].setFrame(2);
        }
        if(currentLevel == 40 && levelStep == 1 && !ballPending) {
          spriteGrid[ 43][0].setFrame(1);
        }

      break;

      case 2: g.setColor(0x52AD29);
      g.fillRect(0, 0, 320, 240);
      sprites[ 43].drawFrame(g, 17, 160, 0, 0);

      break;
    }
    StringBuffer stringBuffer = new StringBuffer( 0);
    String commentary = getText(commentaryId);

    // Builds an editable copy of the commentary so placeholders can be replaced in place.
    for (int banner = 0; banner < commentary.length(); banner++)
      stringBuffer.insert(banner, commentary.charAt(banner));
    // Replace the placeholder characters with team names, game numbers, runs and venues
    for (int pos2 = 0; pos2 < stringBuffer.length(); pos2++) {

      switch (stringBuffer.charAt(pos2)) {
      case 35:
        int hashIndex = stringBuffer.toString().indexOf(35);
        // '#' and '$' always name opposite sides, and gameMode swaps which is which.
        int teamId = (gameMode == 0) ? battingSide : bowlingSide;
        String team = getText(339 + teamId);
        if (hashIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(hashIndex);
          stringBuffer = stringBuffer.insert(hashIndex, team);
        }
       break;

      case 36:
        int dollarIndex = stringBuffer.toString().indexOf(36);
        int teamId2 = (gameMode == 0) ? bowlingSide : battingSide;
         team = getText(339 + teamId2);
        if (dollarIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(dollarIndex);
          stringBuffer = stringBuffer.insert(dollarIndex, team);
        }
        break;
      case 37:
        int teamId3 = 0;
        int percentIndex = stringBuffer.toString().indexOf(37);
        // '%' follows the result, like the scoreboard; any gameMode other than 0 or 1 inserts a
        // blank.
        switch (gameMode) {
        case 0:
          if (scores[0] < ballsFaced) {
            teamId3 = 339 + battingSide;
            team = getText(teamId3);
          } else {
            teamId3 = 339 + bowlingSide;
            team = getText(teamId3);
          }
        break;
        case 1:
          if (scores[0] < ballsFaced) {
            teamId3 = 339 + bowlingSide;
            team = getText(teamId3);
          } else {
            teamId3 = 339 + battingSide;
            team = getText(teamId3);

          }
          break;
        default:
          team = " ";
        }
        if (percentIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(percentIndex);
          stringBuffer = stringBuffer.insert(percentIndex, team);
        }
        break;

      case 38:
        int ampersandIndex = stringBuffer.toString().indexOf(38);
        team = " ";
        switch (stage) {
          case 19: team = ""; break;
          default:
          // The bounds check keeps a stage of -1 or 16..18 from indexing bonusRatings; those
          // stages get a blank, and stage 19 gets nothing.
          if (stage >= 0 && stage < bonusRatings.length) {
            team = new StringBuffer("game ").append(bonusRatings[stage]+1).toString();
          }
          break;
        }

        if (ampersandIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(ampersandIndex);
          stringBuffer = stringBuffer.insert(ampersandIndex, team);
        }
        break;
      case 64:
        int atSignIndex = stringBuffer.toString().indexOf(64);
        // Shown one-based, so 0 balls faced prints 1.
        team = new StringBuffer().append(ballsFaced + 1).toString();
        if (atSignIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(atSignIndex);
          stringBuffer = stringBuffer.insert(atSignIndex, team);
        }
        break;
      case 42:
        int asteriskIndex = stringBuffer.toString().indexOf(42);
        team = "";
        // At difficulty 2, stages 16..19 use fixed venue rows; other stages look the venue up
        // through gameSlots, ourFixtures and fixtures, and print the two name parts in the reverse
        // order with a space instead of a comma.
        if (difficultyLevel == 2) {
          if ( stage == 16) {
            team = new StringBuffer(String.valueOf(stadiums[6][0])).append(", ").append(stadiums[6][1]).toString();
          } else if (stage == 17) {
            team = new StringBuffer(String.valueOf(stadiums[6][0])).append(", ").append(stadiums[6][1]).toString();
          } else if (stage == 18) {
            team = new StringBuffer(String.valueOf(stadiums[4][0])).append(", ").append(stadiums[4][1]).toString();
          } else if (stage == 19) {
            team = new StringBuffer(String.valueOf(stadiums[4][0])).append(", ").append(stadiums[4][1]).toString();
          } else {
            team = new StringBuffer(String.valueOf(stadiums[fixtures[ourFixtures[gameSlots[stage]][4]][6]][1])).append(" ").append(stadiums[fixtures[ourFixtures[gameSlots[stage]][4]][6]][0]).toString();
          }
        }else if(difficultyLevel == 0){
          team = getText(584 + boundaryCount);
        }
        if (asteriskIndex >= 0) {
          stringBuffer = stringBuffer.deleteCharAt(asteriskIndex);
          stringBuffer = stringBuffer.insert(asteriskIndex, team);
        }
        System.out.println(" Final match");
        break;
      }

    }

    // messageCodes[0] counts the characters revealed so far, so equality means the whole line is
    // on screen.
    if (messageCodes[ 0] == stringBuffer.length() && cameraNext == 2) {
      sprites[ 43].drawFrame(g, 4, 160, 174,  0);
      sprites[ 43].drawFrame(g, 3, 160, 174,  0);
    } else if(cameraNext == 2) {
      spriteGrid[ 43][0].update(frameTick);
      spriteGrid[ 43][0].setX(160);
      spriteGrid[ 43][0].setY(174);
      spriteGrid[ 43][0].paint(g);
    }
int x2=6;
int y2=14;

    // Runs only once a line has been fully revealed, and decides what the next line is.
    if ((messageCodes[ 0] == stringBuffer.length()) &&
        (commentaryId == 605 || commentaryId == 607 ||
         commentaryId == 608 || commentaryId == 611 ||
         commentaryId == 612 || commentaryId == 613 ||
         commentaryId == 614 || commentaryId == 606
         || (commentaryId == 610 && commentaryIndex2 == 0))) {
      // The flag is set here, before ids below 610 are swapped for a random 610..614 further down,
      // so that a later 614 is recognised.
      if (commentaryId == 605 || commentaryId == 606 ||
          commentaryId == 607 || commentaryId == 608 ) {
        endOfTextPending = true;
        System.out.println("  END OF TEXT ONE >>>>>");
      }
      // Ending on 614 after an opening line sets ballPending, which stops the slide from switching
      // animations.
      if ((endOfTextPending) && commentaryId == 614) {
        endOfTextPending = false;
        ballPending  =true;
        System.out.println(" COMMENTATOR   IDLE  >>>>>");
        spriteGrid[ 43][0].setFrame(4);
      }
      if (commentaryId == 611 || commentaryId == 612 || commentaryId == 613 || commentaryId == 610) {
        System.out.println(" END OF TEXT TWO  >>>>>");
        // 610 skips ahead to 612; 611..613 step to the next id, so a chain ends at 614.
        if (commentaryId == 610) {
          commentaryId += 2;
        } else {
          commentaryId++;
        }
        messageCodes[ 0] = 0;
        menuLabels[0] = " ";
      }

      // 614 is not reset, so its text stays on screen.
      if (commentaryId != 614) {
        messageCodes[ 0] = 0;
        menuLabels[0] = " ";
      }
      if (commentaryId < 610)
        commentaryId = randomShort(610, 614);

    }

      // Reveals one more character per painted frame.
      if (messageCodes[ 0] < stringBuffer.length()) {
         messageCodes[ 0]++;
        menuLabels[0] = stringBuffer.toString().substring(0, messageCodes[ 0]);
      }

    sprites[ 43].drawFrame(g, 15, 0, 155,  0);
    drawWrappedText(g, menuLabels[0], 76, 212, 5, 163, 20, 0, 3);

  }

    /**
     * Chooses between two candidate stat sets using runs and count thresholds, then logs the pick
     * into ballLog2.
     */
    public void pickManOfTheMatch() {
    if (scores[0] < ballsFaced) {
      if ((awayStats[1] > 10 &&
           fieldingCounts[4] <= 2) || (awayStats[1] > 20 &&
                                       fieldingCounts[4] <= 3) ||
          (awayStats[1] > 30 && fieldingCounts[4] <= 4)) {
         battingStyle = 0;
      } else if ((awayStats[1] <= 10 && fieldingCounts[4] >= 2) ||
                 (awayStats[1] <= 20 && fieldingCounts[4] >= 3) ||
                 (awayStats[1] <= 30 && fieldingCounts[4] >= 4)) {
        // If fieldingStyle is 0, both outcomes are equal and the first copy branch below is always
        // taken.
        battingStyle = fieldingStyle;
      } else if ((awayStats[1] > 30 && fieldingCounts[4] > 4)) {
         battingStyle = 0;
      } else if ((awayStats[1] < 10 && fieldingCounts[4] > 0)) {
        battingStyle = fieldingStyle;
      } else if ((awayStats[1] < 30 && fieldingCounts[4] >= 3)) {
        battingStyle = fieldingStyle;
      } else {
         battingStyle = 0;
      }
      if ( battingStyle == 0) {
        fieldingPoints[0] = awayStats[5];
        fieldingPoints[1] = awayStats[0];
        onMessage("MAN_OF_THE_MATCH2"+fieldingPoints[1]);


      } else if ( battingStyle == fieldingStyle) {
        fieldingPoints[0] = fieldingCounts[6];
        fieldingPoints[1] = fieldingCounts[2];
        onMessage("MAN_OF_THE_MATCH1"+fieldingPoints[1]);
      }
      if (gameMode == 0)
        ballLog2[entryCount][0] = battingSide;
      else
        ballLog2[entryCount][0] = bowlingSide;
    } else {
       if ((fieldingCounts[1] > 10 &&     	        awayStats[4] < 2) ||
          (fieldingCounts[1] > 20 && 		awayStats[4] < 3) ||
          (fieldingCounts[1] > 30 && 		awayStats[4] < 4)) {
         battingStyle = 0;

      } else if ((fieldingCounts[1] <= 10 && awayStats[4] >= 2) ||
                 (fieldingCounts[1] <= 20 && awayStats[4] >= 3) ||
                 (fieldingCounts[1] <= 30 && awayStats[4] >= 4)) {
        battingStyle = fieldingStyle;

      } else if ((fieldingCounts[1] > 30 && awayStats[4] > 4)) {
         battingStyle = 0;

      } else if (fieldingCounts[1] < 10 && awayStats[4] > 0) {
        battingStyle = fieldingStyle;

      } else if ((fieldingCounts[1] < 30 && awayStats[4] >= 3)) {
        battingStyle = fieldingStyle;

      } else {
         battingStyle = 0;
      }
      if ( battingStyle  == 0) {
        fieldingPoints[0] = fieldingCounts[5];
        fieldingPoints[1] = fieldingCounts[0];
       onMessage("MAN_OF_THE_MATCH3"+fieldingPoints[1]);


      } else if ( battingStyle  == fieldingStyle) {
        fieldingPoints[0] = awayStats[6];
        fieldingPoints[1] = awayStats[2];
       onMessage("MAN_OF_THE_MATCH4"+fieldingPoints[1]);

      }
      if (gameMode == 1)
        ballLog2[entryCount][0] = battingSide;
      else
        ballLog2[entryCount][0] = bowlingSide;
    }


    // The log stores the two picked values in the opposite order to fieldingPoints.
    ballLog2[entryCount][1] = fieldingPoints[1];
    ballLog2[entryCount][2] = fieldingPoints[0];
    // The row is kept only at difficulty 2 and for battingSide; otherwise the next call overwrites
    // the same row. The cap at 19 keeps entryCount inside the 20 rows, so the last row is reused
    // once the log is full.
    if (difficultyLevel == 2 && ballLog2[ entryCount][0] == battingSide) {
      transferBowlerStats(1);
      if (entryCount < 19) {
        entryCount++;
      }
    }

  }

   /**
    * Players are stored 15 per side, so a player's row is side * 15 + index; column 0 feeds the
    * name text and column 5 the face frame. A gameMode other than 0 or 1 leaves both arrays as
    * they were.
    */
   public void assignTeamStats() {
    switch (gameMode) {
    case 0:
      if (scores[0] < ballsFaced) {
        batterRuns[1] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][0];
        bowlerWickets2[1] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][0];
        batterRuns[0] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][5];
        bowlerWickets2[0] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][5];
        batterRuns[2] = battingSide;
        bowlerWickets2[2] = bowlingSide;
      } else {
        batterRuns[1] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][0];
        bowlerWickets2[1] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][0];
        batterRuns[0] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][5];
        bowlerWickets2[0] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][5];
        batterRuns[2] = bowlingSide;
        bowlerWickets2[2] = battingSide;
      }
      break;
    case 1:
      if (scores[0] < ballsFaced) {
        batterRuns[1] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][0];
        bowlerWickets2[1] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][0];
        batterRuns[0] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][5];
        bowlerWickets2[0] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][5];
        batterRuns[2] = bowlingSide;
        bowlerWickets2[2] = battingSide;
      } else {
        batterRuns[1] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][0];
        bowlerWickets2[1] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][0];
        batterRuns[0] = GameTables.enemyDefinitions[battingSide * 15 + GameTables.cycleTable[battingSide]][5];
        bowlerWickets2[0] = GameTables.enemyDefinitions[bowlingSide * 15 + GameTables.cycleTable[bowlingSide]][5];
        batterRuns[2] = battingSide;
        bowlerWickets2[2] = bowlingSide;
      }
      break;
    }
  }



 public void paintHeader(Graphics g){
    drawSplash(g);
    drawPanelBackground(g);
    int y=12;

   drawCaption(g,getText(692) ,260 , 12, 80, 17, 0,3 );

  }
 public void paintTotalPoints(Graphics g){
   drawSplash(g);
   drawPanelBackground(g);
   drawText(g, new StringBuffer(" Total Zentro Points : ").append(minSpin).toString(), 160,100,17);
   drawCaption(g,getText(714) ,240 , 6, 120, 17, 0,3 );

 }


  public void paintScrollingText(Graphics g) {
    if (!bowlingStarted) {
      bowlingStarted = true;
    }

    if(pendingText == null) {
      // Load the string if we haven't done so already
      pendingText = getText(694);
      // Figure out how wide it is, so we know when to reset it
      messageState = measureText(pendingText, soundControlSprite);
      delayTimer =  getWidth();
    }

    // Scrolls 4 pixels left per frame and restarts once the text's right edge has passed x = 0.
    delayTimer -= 4;

    if((delayTimer + messageState) < 0) {
      delayTimer = getWidth();
    }

    drawWrappedText(g, pendingText, delayTimer, 320, 1, 15, 20, 0, 3);

  }


  /**
   * Sums the glyph widths in the given font; null and "" both give 0. It also leaves that font
   * selected and overwrites charBuffer.
   */
  public int measureText(String drawText, SpriteFrame[] labs) {
    int finalLength = drawText == null ? 0 : drawText.length();

    if(drawText != null || finalLength != 0) {
      int mwdith = 0;

      charBuffer = drawText.toCharArray();
      selectFont(labs);

      for(int c = 0; c < charBuffer.length; c++) {
        mwdith += charWidth(charBuffer[c]);
      }
      return mwdith;
    }

    return 0;
  }


  public void paintResultPanel(Graphics g) {
    int number = 0;
    int featureY = 7;
    int featureBottom = (70);

    g.setColor(0x73A500);
    g.fillRect(0, 0, getWidth(), getHeight());
    sprites[ 30].drawFrame(g,  1, 0, 0,  0);
    sprites[ 31].drawFrame(g,  0, 135, 125,  0);
    // The wicket and extra icons are shown only on pages 0 and 1.
    if(charCount < 2) {

    sprites[ 32].drawFrame(g,  9 + lastWicketType, 30, 160,  0);
    sprites[ 33].drawFrame(g,  11 +  lastExtraType, 230, 160,  0);
    }
    // charCount selects the page. A value outside 0..3 leaves message and glyphIndex as the
    // previous page set them.
    switch(charCount) {
      case 0:
        message = getText(495 + charIndex);
        glyphIndex = (byte) bowlerWickets2[0];

        if (scores[0] != ballsFaced)
          drawMenuButton(g, getText(483), 135, 17, 20, 0, 8);

        drawMenuButton(g, getText(bowlerWickets2[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + bowlerWickets2[2], 2, 2,  0);

        sprites[ (batterRuns[2] == battingSide) ? 33 : 32].drawFrame(g, 0 + 3, 105, 134,  0);



        break;
      case 1:
        message = getText(487 + charIndex);
        glyphIndex = (byte) batterRuns[0];
        if (scores[0] != ballsFaced)
          drawMenuButton(g, getText(482), 135, 17, 20, 0, 8);

        drawMenuButton(g, getText(batterRuns[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + batterRuns[2], 2, 2,  0);

        sprites[ (batterRuns[2] == battingSide) ? 32 : 33].drawFrame(g, 6, 105, 134,  0);



        break;
      case 2:
      message = getText(messageX);
        glyphIndex = (byte) manOfSeriesFace;
        drawMenuButton(g, getText(715), 170, 7, 17, 0, 8);

        drawMenuButton(g, getText(485), 165, 17, 17, 0, 8);
        drawMenuButton(g, getText(manOfSeriesScore), 145, 31, 17, 1, 3);
        sprites[ 9].drawFrame(g, 1 + manOfSeriesId, 2, 2,  0);

        sprites[  batterRuns[2] == battingSide ? 32: 33].drawFrame(g, 4 + 0, 105, 134,  0);
        sprites[ 13].drawFrame(g, 26, 0, 0,  0);
        break;

      case 3:
             message = getText(503 + charIndex);
             glyphIndex = (byte) fieldingPoints[0];
        drawMenuButton(g, getText(484), 135, 17, 20, 0, 8);
        drawMenuButton(g, getText(fieldingPoints[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + batterRuns[2], 2, 2,  0);
        sprites[ (batterRuns[2] == battingSide) ? 32: 33].drawFrame(g, 5 + 0, 105, 134,  0);



        break;
    }

    sprites[ 25].drawFrame(g, glyphIndex, 70, 41,  0);
   if (messageCodes[ 0] < message.length()) {
     // Reveals one character per frame, starting at cursorOffset.
     messageCodes[ 0]++;
     menuLabels[0] = message.substring(wrapIndex, messageCodes[ 0]);
    }

    drawWrappedText(g, menuLabels[0], 60, 200, 4, 32, 20, 0, 3);

  }


  public void paintPrompt(Graphics g){


    if (autoReplay == true) {
      spriteGrid[9][4].update(frameTick);

      spriteGrid[9][4].setX(243);
      spriteGrid[9][4].setY(2);
      spriteGrid[9][4].paint(g);
    }else{
      sprites[9].drawFrame(g, 140, 246, 2, 0);
    }

  }


  public void paintSideSprite(Graphics g) {
    int xOffset = 176; int yOffset = 27;

    // strikerIndex must be below 15, the number of ballStats rows. A flag of 1 draws the sprite at
    // the left edge; otherwise it is drawn at the right with draw mode 2, and the camera offsets
    // shift it either way.
    if (ballStats[strikerIndex][2] == 1) {
      if (facing == 0) {
        sprites[ 37].drawFrame(g,  80, -16 - cameraX3, 93 - cameraY3, 0);
      } else {
        sprites[ 37].drawFrame(g,  81, -16 - cameraX3, 93 - cameraY3, 0);
      }
    } else {
      if (facing == 0) {
        sprites[ 37].drawFrame(g,  80, 336 - cameraX3, 93 - cameraY3,  2);
      } else {
        sprites[ 37].drawFrame(g,  81, 336 - cameraX3, 93 - cameraY3, 2);
      }
    }
  }

	public void drawStatusBar(Graphics g) {
		int statusBarY = 229;
		int labelYOffset = 2;

		// status bar start background image
		sprites[9].drawFrame(g, 20, 0, 227, 0);

		// Values up to 5 use the fixed layout. Anything higher uses the scrolling ticker, and only
		// that path moves tickerX.
		if (fieldPositions[3][3] <= 5) {
			// (P) marks overs below dayLimit.
			String ballLabel = (ballsBowled2 < dayLimit) ? "(P)" : "";
			drawMenuButton(g, getText(298), 76, statusBarY, 20,
					0,
					3);
			// A ball count of 6 is shown as the next over, so 3 overs and 6 balls reads 4.0 rather
			// than 3.6.
			if (altFieldGrid[bowlerIndex2][12] != 6) {
				drawMenuButton(g, ballsBowled2 + "." + altFieldGrid[bowlerIndex2][12] + ballLabel, 116, statusBarY, 20, 0,
						1);
			} else {
				drawMenuButton(g, (ballsBowled2 + 1) + ".0" + " " + ballLabel, 116, statusBarY, 20, 0,
						1);
			}
			if (hasBonus) {
				drawMenuButton(g, getText(473) + " " + (scores[0] + 1), 180, statusBarY, 20,
						0, 1);
			}
		} else {
			// scroll the ticker text to the left
			tickerX -= 2;
			if (hasBonus && altFieldGrid[bowlerIndex2][12] == 0) {
				String teamName = getText(339 + (gameMode == 0 ? battingSide : bowlingSide));
				// ballsFaced is the run total shown beside wickets at the end of this method. The
				// target is scores[0] + 1, so 120 against 100 scored needs 21.
				int runsNeeded = scores[0] - ballsFaced + 1;
				// At the start of an over, whole overs remain, so nothing is subtracted.
				int ballsLeft = oversPerInnings - ballsBowled2;
				drawMenuButton(g, teamName + getText(394) + " " + runsNeeded + getText(395) + " " + ballsLeft
						+ getText(396), tickerX, 229, 17, 0,
						1);
			} else if (ballInPlay) {
				drawMenuButton(g, getText(464), 160, 229, 17, 0,
						1);
			} else {
				switch (statusMode) {
				case 0:
					drawMenuButton(g, getText(ballStats[strikerIndex][0]) + "*  " + ballStats[strikerIndex][12] + "      " + getText(ballStats[nonStrikerIndex][0]) + " " + ballStats[nonStrikerIndex][12], tickerX, 229, 17, 0,
							1);
					break;
				case 1:
					if (altFieldGrid[bowlerIndex2][12] == 0) {
						drawMenuButton(g, getText(altFieldGrid[bowlerIndex2][0]) + " to "
								+ getText(ballStats[strikerIndex][0]), tickerX, 229, 17, 0,
								1);
					} else {
						drawMenuButton(g, getText(393) + " " + duckValue + " " + "kms/hr", tickerX, 229, 17, 0,
								1);
					}
					break;
				case 2:
					drawMenuButton(g, getText(altFieldGrid[bowlerIndex2][0]) + " to " + getText(ballStats[strikerIndex][0]), tickerX, 229, 17, 0, 1);
					break;
				case 3:
					String teamName = getText(339 + (gameMode == 0 ? battingSide : bowlingSide));
					int runsNeeded = scores[0] - ballsFaced + 1;
					// This is used mid-over, so one over is taken off and the rest of the current
					// over follows the dot. With 5 overs, 2 done and 4 balls bowled, it shows 2.2.
					int ballsLeft = oversPerInnings - ballsBowled2 - 1;
					int ballsInOver = 6 - altFieldGrid[bowlerIndex2][12];
					drawMenuButton(g, teamName + getText(394) + " " + runsNeeded + getText(395) + " " + ballsLeft + "." + ballsInOver + " " + getText(298), tickerX, 229, 17, 0,
							1);
					break;
				case 4:
					drawMenuButton(g, getText(339 + (gameMode == 0 ? bowlingSide : battingSide)) + " " + scores[0] + "/" + scores[1], tickerX, 229, 17, 0,
							1);
					break;
				default:
					break;
				}
			}
		}

		// status bar end background image
		for (int i = 0; i < 2; i++) {
			sprites[9].drawFrame(g, 19, 0 + i * 305, 227, 0);
		}

		drawMenuButton(g, (getText(339 + (gameMode == 0 ? battingSide : bowlingSide))),3,230,20,0,3);
		// While lastWicketPending is set, the wicket just taken is not counted yet.
		drawMenuButton(g, (" " + ballsFaced + "/" + (isLastRound ? wicketsLost - 1 : wicketsLost)),39,230,20,1,3);
	}

	public boolean isDuckRunOut() {
		// This is true when a batsman has column 17 equal to 4 and the matching condition holds:
		// overCount <= 0 for the striker, or column 12 of 0 for the non-striker. It is also true
		// when neither has 4, the striker's column 12 is 0 and column 15 is 1.
		if ((ballStats[strikerIndex][17] == 4 && overCount <= 0)
				|| (ballStats[nonStrikerIndex][17] == 4 && ballStats[nonStrikerIndex][12] == 0)) {
			onMessage("checkForDuckAnimForRunOut() trueeeeeeeeeeee");
			return true;
		} else if (ballStats[strikerIndex][17] != 4
				&& ballStats[nonStrikerIndex][17] != 4
				&& ballStats[strikerIndex][12] == 0
				&& ballStats[strikerIndex][15] == 1) {
			onMessage("checkForDuckAnimForRunOut() other than run out trueeeeeeeeeeee");
			return true;
		}
		return false;
	}

	public void updateHuntState(Graphics g) {
		switch (deliveryResultA) {
			case 1 : {
				int tempRollPoint = 0;

				deliveryResultB++;

				// This fires on the 16th call after deliveryResultB was zeroed.
				if (deliveryResultB > 15) {
					int tempSpare = 0;
				}
				if (deliveryResultB > 15) {
					deliveryResultB = 0;
					switch (animState) {
						case 3 :
							gameState = (randomShort(0, 1));
							gameState = 0;
							break;
						case 4 :
							gameState = (randomShort(0, 1));
							gameState = 0;
							break;
					}
					controller.stopSounds();
					SCREEN = 30;
					deliveryResultA = 0;
				}
				break;
			}
			case 2 :
				if (isDuckRunOut()) {
					if (!isMessageDone) {
						// This is a post-increment, so the message holds until the 12th call. Then
						// the counter restarts for the animation phase.
						if (deliveryResultB++ > 10) {
							isMessageDone = true;
							deliveryResultB = 0;
						}
					} else {
						int tempRollPoint = 1;
						if (!isClosed) {
							animator.setFrame(0);
						}
						boolean newAnimationDone = advanceHawkAnim(g);
						// The screen only changes once advanceHawkAnim returns false after having
						// returned true. A false before that restarts the message count.
						if (newAnimationDone) {
							isClosed = true;
						} else {
							isMessageDone = false;
						}
						if (!newAnimationDone && isClosed) {
							if (ballStats[strikerIndex][17] == 3) {
								if (!autoReplay) {
									// This is read before the increment, so the index equals the
									// count including the record just marked. autoReplay keeps the
									// earlier index.
									hawkEye.index = hawkEye.recordCount;
								}
								hawkEye.hawkEyeActive = true;
								// recordCount must already be at least 1 here. The last record is
								// marked before the count grows, so the new slot is left empty for
								// the next delivery.
								hawkEye.records[hawkEye.recordCount - 1][7] = 1;
								hawkEye.records[hawkEye.recordCount - 1][5] = 0;
								hawkEye.recordCount++;
								resetHawkEye();
								onMessage(" initHawkEye()1  " + hawkEye.index);
								SCREEN = 49;
							} else {
								gameState = 0;
								SCREEN = 30;
							}
							isClosed = false;
							deliveryResultA = 0;
						} // if(!newAnimationDone && isClosed) end
					}

				} else {
					deliveryResultA = 0;
					if (ballStats[strikerIndex][17] == 3) {
						if (!autoReplay) {
							hawkEye.index = hawkEye.recordCount;
						}
						hawkEye.hawkEyeActive = true;
						hawkEye.records[hawkEye.recordCount - 1][7] = 1;
						hawkEye.records[hawkEye.recordCount - 1][5] = 0;
						hawkEye.recordCount++;
						resetHawkEye();
						onMessage(" initHawkEye()2  " + hawkEye.index);
						SCREEN = 49;
					} else {
						gameState = 0;
						SCREEN = 30;
					}
				}

				break;
		}
	}

	public void drawRadar(Graphics g) {

		g.setColor(0);
		g.fillRect(0, 0, 320, 240);

		drawSplash(g);

		g.setColor(0);
		drawBox(g, 40, 5, 240, 230, 125);
		sprites[4].drawFrame(g, 0, 160, 120, 0);

		fielderCount = 9;
		for (int i = 0; i < fielderCount; i++) {
			if (ballTable[i][2] == 1) {
				g.setColor(0, 255, 0);
			} else {
				g.setColor(255, 0, 0);
			}

			// Positions are shifted right 12 bits, divided by 12, then offset into the radar box.
			// For example, an x of 2457600 gives 600, then 50, and is drawn at 131.
			g.fillRect((ballTable[i][0] >> 12) / 12 + 81, (ballTable[i][1] >> 12)
					/ 12 + 23, 2, 2);
		}

		// The forward icon is hidden on the last entry: 7 once ballsBowled2 reaches dayLimit,
		// otherwise the end of earlyDuckTypes.
		if (duckIndex < 7 && ballsBowled2 >= dayLimit) {

			int tempX = 150;
			int tempY = 205;
			paintIcon(g, 3, tempX, tempY);

		} else if (duckIndex < (GameTables.pathIndices.length - 1) && ballsBowled2 < dayLimit) {
			int tempX = 150;
			int tempY = 205;
			paintIcon(g, 3, tempX, tempY);
		}

		if (duckIndex != 0) {

			int tempX = 150;
			int tempY = 29;
			paintIcon(g, 2, tempX, tempY);
		}
		drawMenuButton(g,getText(421+duckIndex),160,5,17,1,3);

	}

	public void chooseDuckType() {
		// Completed overs pick the early, middle or late table. With 5 overs the split is 0-1, 2
		// and 3-4; with 10 it is 0-2, 3-6 and 7-9. Any other overs value leaves duckIndex
		// unchanged but still reinitialises players and fielders.
		switch (oversPerInnings) {
		case 5:
			if (ballsBowled2 < 2) {
				// Each table must hold every index randomShort can return for its bounds.
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.pathIndices[animFrame];
			} else if (ballsBowled2 == 2) {
				animFrame = randomShort(0, 1);
				duckIndex = GameTables.hitMasks[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.laneOffsets[animFrame];
			}
			break;

		case 10:
			if (ballsBowled2 < 3) {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.pathIndices[animFrame];
			} else if (ballsBowled2 > 2 && ballsBowled2 < 7) {

				animFrame = randomShort(0, 1);
				duckIndex = GameTables.hitMasks[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.laneOffsets[animFrame];
			}
			break;

		case 15:
			if (ballsBowled2 < 5) {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.pathIndices[animFrame];
			} else if (ballsBowled2 > 4 && ballsBowled2 < 10) {

				animFrame = randomShort(0, 1);
				duckIndex = GameTables.hitMasks[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.laneOffsets[animFrame];
			}
			break;

		case 20:
			if (ballsBowled2 < 7) {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.pathIndices[animFrame];
			} else if (ballsBowled2 > 6 && ballsBowled2 < 13) {

				animFrame = randomShort(0, 1);
				duckIndex = GameTables.hitMasks[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = GameTables.laneOffsets[animFrame];
			}
			break;

		}

		initPlayers();
		setupFielders();
	}

	public void enterState(Graphics g, byte index) {
		switch (index) {
		case 0:
			aimX = anchorX;
			aimY = anchorY;
			cameraX3 = cursorX2;
			cameraY3 = cursorY3;

			// The run animation restarts only when not already in stage 1, so repeat entries do
			// not rewind it.
			if (animStage != 1) {
				spriteGrid[0][0].setFrame(GameTables.tileIdsA[36][0]);
			}

			animStage = 1;

			for (int i = 0; i < 4; i++) {
				matchTable[i][2] = randomShort(-1, 3);

				spriteGrid[0][2 + i].setFrame(randomShort(49, 50));
			}

			ballInAir3 = false;
			ballDropped = false;
			frameLimit = 240;

			// Column 2 equal to 2 reverses which column 11 value picks the 0/1 animations.
			// bowlerType 2 uses 0 and 32, other types use 1 and 31.
			if (altFieldGrid[bowlerIndex2][2] == 2) {
				if (altFieldGrid[bowlerIndex2][11] == 0) {
					if (bowlerType == 2) {
						spriteGrid[1][0].setFrame(0);
					} else {
						spriteGrid[1][0].setFrame(1);
					}
				} else {
					if (bowlerType == 2) {
						spriteGrid[1][0].setFrame(32);
					} else {
						spriteGrid[1][0].setFrame(31);
					}
				}
			} else {
				if (altFieldGrid[bowlerIndex2][11] == 1) {
					if (bowlerType == 2) {
						spriteGrid[1][0].setFrame(0);
					} else {
						spriteGrid[1][0].setFrame(1);
					}
				} else {
					if (bowlerType == 2) {
						spriteGrid[1][0].setFrame(32);
					} else {
						spriteGrid[1][0].setFrame(31);
					}
				}
			}
			if (gameMode == 1) {
				if (altFieldGrid[bowlerIndex2][20] == 0 && !ballDead) {
					SCREEN = 26;
				} else {
					SCREEN = 14;
				}
			}
			if (gameMode == 0) {

				// In mode 0, screen 26 is always used before the first wicket. After that it needs
				// column 20 equal to 0 and a live ball, otherwise screen 14 is used.
				if (wicketsLost > 0 && altFieldGrid[bowlerIndex2][20] == 0
						&& !ballDead) {
					SCREEN = 26;
				} else if (wicketsLost == 0 && gameMode == 0) {
					SCREEN = 26;
				} else {
					SCREEN = 14;
				}
			}
			break;

		case 1:
			int anchorBall = 0;


			if (gameMode == 1) {
				anchorBall = currentBallIndex;
			} else {
				anchorBall = bowlerIndex2;
			}

			drawSplash(g);
			g.setColor(0);

			
			drawBox(g, 40, 5, 240, 213,
					125);
			drawHeader(g);
			// Everything drawn in this case is shifted up 20 px. The matching translate at the end
			// must always run, or later frames stay shifted.
			g.translate(0, -20);
			int tempX2 = 85;
			int yPos = 0;
			int ballX = 33;
			int ballY = 116;

			sprites[9].drawFrame(g, 53, 0, 87, 0);

			// Mode 1 previews the highlighted candidate. Otherwise the current bowler is shown.
			glyphIndex = (byte) altFieldGrid[anchorBall][5];
			ballType = altFieldGrid[anchorBall][1];
			bowlerType = GameTables.slotTable[ballType][5]; // to get type of bowler
			sprites[25].drawFrame(g, glyphIndex, 71, 116, 0);

			// The percentage is scaled to a 35 px bar, so 60 gives 21 px.
			int energyWidth = (35 * altFieldGrid[anchorBall][3]) / 100;
			g.setColor(0x8FCFF);
			g.fillRect(214, 123, energyWidth, 6);
			
			int newAnchor = (gameMode == 1) ? battingSide : bowlingSide;

			for (int k = 0 ;k< 15;k++) {
				// squadPlayers holds 15 rows per side. Side 1, player 3 is row 18.
				if (altFieldGrid[anchorBall][0] == GameTables.itemDefinitions[((newAnchor * 15)+k)][0 ]) {
					for (int l = 0; l<4;l++) {
						drawMenuButton(g,getText(459+l),tempX2+(34 *l),173,17,0,3);
						if(l == 0 || l == 1) { 
							drawMenuButton(g,GameTables.enemyDefinitions[((newAnchor * 15)+k)][6+l]+"",tempX2+(34 *l),188,17,0,3);
						} else if (l == 3) {
							drawMenuButton(g,GameTables.enemyDefinitions[((newAnchor * 15)+k)][9]+" - "+GameTables.enemyDefinitions[((newAnchor * 15)+k)][10],tempX2+(34 *l),188,17,0,3);
						} else if(l == 2) {
							int temp = GameTables.enemyDefinitions[((newAnchor * 15)+k)][8];
							// The value is held in hundredths, so 1234 prints as 12.34.
							drawMenuButton(g,(temp/100)+"."+(temp-((temp/100)*100) < 10 ? "0" : "")+(temp-((temp/100)*100)),tempX2+(34 *l),188,17,0,3);
						}
					}
				}
			}

			drawMenuButton(g, getText(altFieldGrid[anchorBall][0]),69,120,20,0,2);
			if (bowlerType == 1) {
				drawMenuButton(g, getText(475+bowlerType),125,143,20,0,4);
			} else {
				drawMenuButton(g, getText(475+bowlerType),125,143,20,0,4);
			}
			
			if (isSelectPressed() || isFirePressed()) {
				if (gameMode == 1) {
					bowlerIndex2 = currentBallIndex;
					ACTION_NONE = bowlerIndex2;
					ballType = altFieldGrid[bowlerIndex2][1];
					bowlerType = GameTables.slotTable[ballType][5]; // to get type of
					// bowler

					if (altFieldGrid[bowlerIndex2][2] == 2) {
						if (altFieldGrid[bowlerIndex2][11] == 0) {
							if (bowlerType == 2) {
								spriteGrid[1][0].setFrame(0);
							} else {
								spriteGrid[1][0].setFrame(1);
							}
						} else {
							if (bowlerType == 2) {
								spriteGrid[1][0].setFrame(32);
							} else {
								spriteGrid[1][0].setFrame(31);
							}
						}
					} else {
						if (altFieldGrid[bowlerIndex2][11] == 1) {
							if (bowlerType == 2) {
								spriteGrid[1][0].setFrame(0);
							} else {
								spriteGrid[1][0].setFrame(1);
							}
						} else {
							if (bowlerType == 2) {
								spriteGrid[1][0].setFrame(32);
							} else {
								spriteGrid[1][0].setFrame(31);
							}
						}
					}

				}

				if (difficultyLevel == 2) {
					transferMatchState((byte) 1, (byte) 3);
				}

				if (gameMode == 1 && ballsBowled2 >= 0) {
					SCREEN = 40;
				} else {
					SCREEN = 14;
				}

				if (gameMode == 0) {

					// This must be set before chooseDuckType and before the sprite transform
					// below, which read the same row.
					if ((bowlerType == 0 || bowlerType == 1)
							&& ballStats[strikerIndex][2] == 1) {
						altFieldGrid[bowlerIndex2][11] = 1;
					} else {
						altFieldGrid[bowlerIndex2][11] = 0;
					}
					if (gameMode == 0) {
						chooseDuckType();
					}
				}

				if (altFieldGrid[bowlerIndex2][2] == 3) {
					spriteGrid[1][0].setFlip(2);
				} else {
					spriteGrid[1][0].setFlip(0);
				}

				if (gameMode == 1) {
					if (altFieldGrid[bowlerIndex2][11] == 0) {
						spriteGrid[2][2].setFrame(5);
					} else {
						spriteGrid[2][2].setFrame(6);
					}

				}

				setNextScreen(15);
			} else if (isKey29Pressed()) {
				if (gameMode == 1) {
					SCREEN = 26;
				}
				setNextScreen(111);
			}
			g.translate(0, 20);

			break;
		}

	}

	public void drawDuckStats(Graphics g) {

		int anchorBall = 1;
		// The card shows row 1 + wicketsLost, so 2 wickets shows row 3. Tables have 15 rows, so
		// wicketsLost must stay below 14.
		anchorBall += wicketsLost;

		int tempX2 = 85;
		int yPos = 203;

		sprites[9].drawFrame(g, 54, 0, 134, 0);

		glyphIndex = (byte) (gameMode == 0 ? overStats[anchorBall][5]
				: bowlingStats[anchorBall][5]);

		sprites[25].drawFrame(g, glyphIndex, 71, 164, 0);

		g.setColor(0x93FF08);
		// The bar loses 11 px per unit: 0 gives 33 px, 3 gives none.
		g.fillRect(214, 171, (3 - duckStats[anchorBall][1]) * 11, 6);

		for (int j = 0; j < 4; j++) {
			drawMenuButton(g,getText(454+j),95+(38*j),193,17,0,3);
			if(j!=2) {
				drawMenuButton(g,ballStats[anchorBall][3+j]+"",95+(38*j),209,17,0,3);
			} else {
				int temp = ballStats[anchorBall][5];
				drawMenuButton(g,(temp/100)+"."+(temp-((temp/100)*100) < 10 ? "0" : "")+(temp-((temp/100)*100)),171,209,17,0,3);
			}
		}
		drawMenuButton(g,getText(ballStats[anchorBall][0]),68,168,20,0,2);

		drawMenuButton(g,getText(479+(ballStats[anchorBall][2]==0? 0: 1)),164,168,20,0,3);

		int tempTeamBoxX = 0, tempTeamBoxY = 0, ballX2 = 0;
		int idx = 0;
		switch (animStage) {



		case 1:

			boolean isDone = spriteGrid[0][idx].update(frameTick);
			int currentFrame = spriteGrid[0][idx].getState();
			 ballX2 = 0;

			int ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				// The 35 px step is applied once per frame change on frames 7, 14 and 21, not on
				// every tick spent on those frames.
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				spriteGrid[0][idx].setFlip(0);

			}

			aimX -= ballX2;
			aimY -= ballY;
			spriteGrid[0][idx].setX(aimX - cameraX2);
			spriteGrid[0][idx].setY(aimY - cameraY2);
			spriteGrid[0][idx].paint(g);

			// Each stage advances when updateAnimation returns false. The last stage hands off to
			// resetDuck, which returns animStage to 0.
			if (!isDone) {
				spriteGrid[0][idx].setFrame(GameTables.tileIdsA[32][0]);
				animStage = 2;
			}

			break;

		case 2:

			isDone = spriteGrid[0][idx].update(frameTick);
			currentFrame = spriteGrid[0][idx].getState();

			 ballX2 = 0;

			 ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				spriteGrid[0][idx].setFlip(0);
			}

			aimX -= ballX2;
			aimY -= ballY;
			spriteGrid[0][idx].setX(aimX - cameraX2);
			spriteGrid[0][idx].setY(aimY - cameraY2);
			spriteGrid[0][idx].paint(g);

			if (!isDone) {
				spriteGrid[0][idx].setFrame(GameTables.tileIdsA[32][0]);
				animStage = 3;
				// Puts the sprite 480 px right of the view centre. Stage 3 sets cameraX2 to
				// viewCenterX + 160, so its screen x starts at 320, just past the right edge of
				// the 320 px screen.
				aimX = (viewCenterX - 160) + 320 + 320;
			}

			break;

		case 3:

			isDone = spriteGrid[0][idx].update(frameTick);
			currentFrame = spriteGrid[0][idx].getState();

			 ballX2 = 0;

			 ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				spriteGrid[0][idx].setFlip(0);
			}

			aimX -= ballX2;
			aimY -= ballY;
			spriteGrid[0][idx].setX(aimX - cameraX2);
			spriteGrid[0][idx].setY(aimY - cameraY2);
			spriteGrid[0][idx].paint(g);

			if (!isDone) {
				controller.stopSounds();
				resetDuck();
			}
			break;
		}

	}
	public void resetDuck() {
		int anchorBall = 1;
		anchorBall += wicketsLost;

		if (ballStats[anchorBall][2] == 1) {
			shotType = 34;
		} else {
			shotType = 33;
		}
		spriteGrid[0][0].setFrame(GameTables.tileIdsA[shotType][0]);

		fieldPositions[2][3] = 10;
		fieldPositions[6][3] = 0;
		fieldPositions[2][1] = 80 + 84;
		fieldPositions[2][2] = 81;
		
		fieldPositions[6][1] = 80 + 150;
		fieldPositions[6][2] = 165;
		
		
		animStage = 0;

		cameraX3 = 0;
		cameraY3 = 0;
		// Half of the 320x240 screen is subtracted, so the view is centred on viewCenterX,
		// viewCenterY.
		cameraX2 = (viewCenterX - 160);
		cameraY2 = (viewCenterY - 120);
		setSoftKeys(0);

		ballDropped = true;

		if (hasBonus) {
			// Without hasBonus, the upper bound is 2, so the target and score lines (cases 3 and
			// 4) can only be picked when hasBonus is set.
			statusMode = randomShort(0, 4);
		} else {
			statusMode = randomShort(0, 2);
		}

	}

	public void updateCamera() {

		switch (animStage) {

		case 0:
			cameraX3 = 0;
			cameraY3 = 0;
			cameraX2 = (viewCenterX - 160);
			cameraY2 = (viewCenterY - 120);

			break;

		case 1:
		case 2:
			cameraX2 = cameraX3;
			cameraY2 = cameraY3;
			break;

		case 3:
			// Only x moves in this stage. y keeps its stage 2 value.
			cameraX2 = viewCenterX + 160;
			break;

		}

	}

	public void rollDuckValue() {
		// A speed is rolled only after the first ball of the over. At the start of an over, both
		// status modes 1 and 2 show the bowler-to-striker line.
		if (altFieldGrid[bowlerIndex2][12] > 0) {
			switch (bowlerType) {
			case 0:

				if (ballLength == 2) {
					duckValue = randomShort(140, 142 + 5);
				} else if (ballLength == 1) {
					duckValue = randomShort(130, 140);
				} else if (ballLength == 0) {
					duckValue = randomShort(120, 120 + 10);
				} else {
					duckValue = randomShort(125, 135);
				}
				break;
			case 1:
				if (ballLength == 2) {
					duckValue = randomShort(140, 142 + 5);
				} else if (ballLength == 1) {
					duckValue = randomShort(130, 140);
				} else if (ballLength == 0) {
					duckValue = randomShort(120, 120 + 10);
				} else {
					duckValue = randomShort(125, 135);
				}
				break;
			case 2:
				// Type 2 uses lengths 3 to 5, while types 0 and 1 use 0 to 2. Any other length
				// falls to the last branch.
				if (ballLength == 5) {
					duckValue = randomShort(95, 95 + 5);
				} else if (ballLength == 4) {
					duckValue = randomShort(87, 95);
				} else if (ballLength == 3) {
					duckValue = randomShort(75 + 5, 80 + 7);
				} else {
					duckValue = randomShort(80, 100);
				}
				break;
			}

			// This keeps recordCount - 1 from being -1 when no record exists yet.
			if (hawkEye.recordCount <= 0) {
				hawkEye.recordCount = 1;
			}
			hawkEye.records[hawkEye.recordCount - 1][6] = duckValue;
		} else {
			statusMode = randomShort(1, 2);
		}
	}

    /**
     * Each fieldPositions row holds kind, world x, world y and state; the camera offset is
     * subtracted only when drawing. Painting also steps every animation and moves rows by their
     * deltas, so one call is one game tick and a second call per frame would advance everything
     * twice.
     */
    public void paintScene(Graphics gg) {
        for (int i = 0; i < fieldPositions.length; i++) {
            // element kind, then its current state in column 3
            switch (this.fieldPositions[i][0]) {
                case 0:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            spriteGrid[8][0].update(frameTick);

                            // Column 2 of the striker's stats chooses which x column of ballPos
                            // moves; the test at the draw must match, or one column would move and
                            // the other be drawn.
                            if (ballStats[strikerIndex][2] == 1) {
                                ballPos[bowlerType][2] += spriteGrid[8][0].getDx();

                            } else {
                                ballPos[bowlerType][0] += spriteGrid[8][0].getDx();

                            }
                            ballPos[bowlerType][1] += spriteGrid[8][0].getDy();
                            // At x exactly 160 neither of the first two rules mirrors the sprite.
                            if (ballX2 < 160 && fieldPositions[i][3] == 2 && aimOffset != GameTables.codeTableA[11] && aimOffset != GameTables.codeTableA[3]) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (ballX2 > 160 && fieldPositions[i][3] == 2 && aimOffset == GameTables.codeTableA[3]) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (aimOffset == GameTables.codeTableA[11] && ballX2 > 210) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (ballStats[strikerIndex][2] == 1) {
                                spriteGrid[8][0].setX(ballPos[bowlerType][2] - cameraX3);
                            } else {
                                spriteGrid[8][0].setX(ballPos[bowlerType][0] - cameraX3);

                            }
                            spriteGrid[8][0].setY(ballPos[bowlerType][1] - cameraY3);
                            spriteGrid[8][0].paint(gg);

                    }

                    break;
                case 1:

                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                            boolean animDone_bowler = false;
                            animDone_bowler = spriteGrid[3][0].update(frameTick);
                            spriteGrid[3][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[3][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[3][0].paint(gg);
                            // Of states 0 to 2, only state 1 triggers the reset when the run-up
                            // ends, and only once the ball is dead or in play.
                            if (animDone_bowler == false && this.fieldPositions[i][3] != 0 && this.fieldPositions[i][3] != 2) {
                                if (ballDead == true || ballInPlay == true) {
                                    onStatus("resetBowlerToNextBallState(4)");
                                    resetForNextBall();
                                }
                            }

                            break;


                    }
                    break;
                case 2:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        case 14:
                        case 4:
                        case 13:
                            // The batter's idle sprite is drawn only while row 3's state is from 2
                            // to 7.
                            if (fieldPositions[3][3] <= 7 && fieldPositions[3][3] >= 2) {
                                spriteGrid[2][0].update(frameTick);


                                spriteGrid[2][0].setX(startX - cameraX3);
                                spriteGrid[2][0].setY(startY - cameraY3);

                                spriteGrid[2][0].paint(gg);
                            }
                            if (isTouchInPitch()) {
                            }
                            // bounceCount2 is added to spriteFrameBase, so the cap at 9 keeps the
                            // frame within ten frames of the bowler type's base.
                            if (ballY2 < GameTables.heightTable[ballIndex][0]) {
                                if (ballY2 > 1) {
                                    bounceCount2++;
                                }
                                if (bounceCount2 > 9) {
                                    bounceCount2 = 9;
                                }
                                // Row 3 states 7 and 11 draw the ball in their own branches, and
                                // states 4, 8 and 12 leave it undrawn here.
                                if (fieldPositions[3][3] == 12 || fieldPositions[3][3] == 11 || fieldPositions[3][3] == 4 || fieldPositions[3][3] == 7 || fieldPositions[3][3] == 8) {
                                } else {
                                    sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYOffsets[ballIndex][ballYIdx], 0);
                                }
                            }
                            boolean animDone_ball = false;
                            animDone_ball = spriteGrid[0][0].update(frameTick);
                            // Sprite 26 steps every frame even when not painted, so it stays in
                            // time with sprite 0.
                            spriteGrid[26][0].update(frameTick);
                            fieldPositions[i][1] += spriteGrid[0][0].getDx();
                            // Shot types 16 and 17 move the batter horizontally only.
                            if (shotType != 16 && shotType != 17) {
                                fieldPositions[i][2] += spriteGrid[0][0].getDy();
                            }
                            // Shot type 30 is never mirrored.
                            if (ballStats[strikerIndex][2] == 1 && shotType != 30) {
                                if (autoReplay) {
                                    if (ballStats[batterIndex2][2] == 1) {
                                        spriteGrid[0][0].setFlip(2);
                                        spriteGrid[26][0].setFlip(2);
                                    }
                                } else {
                                    spriteGrid[0][0].setFlip(2);
                                }
                                spriteGrid[0][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                spriteGrid[26][0].setFlip(2);
                                spriteGrid[26][0].setX(fieldPositions[i][1] - 10 - cameraX3);

                            } else if (shotType == 30) {
                                spriteGrid[0][0].setFlip(0);
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            } else {
                                if (autoReplay) {
                                    if (ballStats[batterIndex2][2] == 1) {
                                        spriteGrid[0][0].setFlip(2);
                                        spriteGrid[26][0].setFlip(2);
                                    } else {
                                        spriteGrid[0][0].setFlip(0);
                                    }
                                } else {
                                    spriteGrid[0][0].setFlip(0);
                                }
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                                spriteGrid[26][0].setFlip(0);
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);

                            }

                            // In replay, orientation follows batterIndex2 rather than the striker,
                            // overriding the x chosen above; a mirrored sprite is shifted 10
                            // pixels left.
                            if (autoReplay) {
                                if (ballStats[batterIndex2][2] == 1) {
                                    spriteGrid[0][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                    spriteGrid[26][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                } else {
                                    spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                                }
                            }
                            if (autoMove && autoReplay) {
                                onMessage("  ******************  " + animDone_ball);
                            }
                            // This runs once per walk: autoMove is cleared, then row 2's x is
                            // taken from crowdNoise.
                            if (autoReplay && animDone_ball == false && autoMove == true) {
                                autoMove = false;
                                fieldPositions[2][1] = crowdNoise;
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            }
                            spriteGrid[0][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[0][0].paint(gg);
                            // Sprite 26 shows only for shot types below 16 and range 2, and is
                            // placed without the mirrored 10-pixel shift.
                            if (shotType < 16) {
                                if (currentRange == 2) {
                                    spriteGrid[26][0].setX(fieldPositions[i][1] - cameraX3);
                                    spriteGrid[26][0].setY(fieldPositions[i][2] - cameraY3);
                                    spriteGrid[26][0].paint(gg);
                                }
                            }
                            break;

                        // These states draw at the fixed batX, batY and leave the row's position
                        // unchanged.
                        case 5:
                        case 6:
                        case 11:
                        case 12:

                            spriteGrid[0][0].update(frameTick);
                            spriteGrid[0][0].setX(batX - cameraX3);
                            spriteGrid[0][0].setY(batY - cameraY3);
                            spriteGrid[0][0].paint(gg);


                            break;

                        case 7:
                            spriteGrid[0][0].update(frameTick);
                            if (altFieldGrid[bowlerIndex2][11] == 1) {
                                spriteGrid[0][0].setFlip(2);
                            } else {
                                spriteGrid[0][0].setFlip(0);
                            }
                            spriteGrid[0][0].setX(batX - cameraX3);
                            spriteGrid[0][0].setY(batY - cameraY3);
                            spriteGrid[0][0].paint(gg);

                            break;

                        case 10:

                            boolean animDone_b = spriteGrid[0][0].update(frameTick);
                            fieldPositions[i][1] += spriteGrid[0][0].getDx();
                            fieldPositions[i][2] += spriteGrid[0][0].getDy();
                            spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[0][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[0][0].paint(gg);

                            if (animDone_b == false) {
                                onMessage("WALK TO STEADY STATE ");
                                // shotType must be zeroed before setSequence, which replays it.
                                // The reset positions 164, 81 and 230, 165 match the initial batX,
                                // batY and ballEndX, ballEndY.
                                shotType = 0;
                                fieldPositions[i][3] = 0;

                                fieldPositions[2][1] = 164;
                                fieldPositions[2][2] = 81;
                                fieldPositions[6][1] = 230;
                                fieldPositions[6][2] = 165;
                                spriteGrid[0][0].setFrame(shotType);
                            }
                            break;
                    }
                    break;
                case 3:

                    switch (this.fieldPositions[i][3]) {
                        case 1:

                            spriteGrid[2][1].update(frameTick);
                            if (gameMode == 1) {
                                spriteGrid[2][2].update(frameTick);
                            }
                            if (autoReplay == false) {
                                if (altFieldGrid[bowlerIndex2][11] == 1) {
                                    // The two stump positions mirror about x 160: 160 + 35 = 195
                                    // and 160 - 35 = 125.
                                    spriteGrid[2][1].setX(195 - cameraX3);
                                    spriteGrid[2][1].setY(164 - cameraY3);
                                    if (gameMode == 1) {
                                        spriteGrid[2][2].setX(195 - cameraX3);
                                        spriteGrid[2][2].setY(164 - cameraY3);
                                    }
                                } else {
                                    spriteGrid[2][1].setX(125 - cameraX3);
                                    spriteGrid[2][1].setY(164 - cameraY3);
                                    if (gameMode == 1) {
                                        spriteGrid[2][2].setX(125 - cameraX3);
                                        spriteGrid[2][2].setY(164 - cameraY3);
                                    }
                                }

                                if (fieldPositions[2][3] != 10 && firstFrame == true) {
                                    spriteGrid[2][1].paint(gg);
                                }
                                if (gameMode == 1 && fieldPositions[2][3] != 10 && firstFrame == true) {
                                    spriteGrid[2][2].paint(gg);
                                }
                            }
                            // firstFrame is set after the paint test, so when it enters this state
                            // false the stumps are skipped for that one paint.
                            firstFrame = true;
                            break;

                        case 6:

                            if (ballY2 > ballSavedY) {
                                gg.setColor(0);
                            } else if (ballY2 > 1) {
                                gg.setColor(0);
                            }
                            if (ballY2 > ballSavedY) {
                                bounceCount2++;
                            }

                            if (bounceCount2 > 9) {
                                bounceCount2 = 9;
                            }
                            // For bowlerType 2 the count only falls once the ball is rangeStep
                            // pixels above the saved height; between that and the saved height it
                            // holds. Any fall is floored at 7, so a descending ball shows frames 7
                            // to 9.
                            if (bowlerType == 2) {
                                if (ballY2 <= ballSavedY - GameTables.speedSteps[ballIndex]) {
                                    bounceCount2--;
                                    if (bounceCount2 <= 7) {
                                        bounceCount2 = 7;
                                    }
                                }
                            } else {
                                if (ballY2 <= ballSavedY) {
                                    bounceCount2--;
                                    if (bounceCount2 <= 7) {
                                        bounceCount2 = 7;
                                    }
                                }
                            }
                            if (ballY2 >= GameTables.heightTable[ballIndex][0]) {
                                if (ballY2 > ballSavedY) {


                                    gg.setColor(0);
                                    // The shadow drop is 6 pixels when gridRowC is 1 and 15 per
                                    // step otherwise: gridRowC 2 puts the dot 30 pixels below,
                                    // then 6, then level, as gridRowC counts down to 0.
                                    if (gridRowC == 1) {
                                        gg.fillRect(ballX2, ballY2 + 6 * (gridRowC), 3, 3);
                                    } else {
                                        gg.fillRect(ballX2, ballY2 + 15 * (gridRowC), 3, 3);
                                    }
                                    if (gridRowC > 0) {
                                        gridRowC--;
                                    }
                                    // ballFrameIdx only advances for ballIndex above 0, and stops
                                    // at the last of its ten entries, so ballIndex 0 keeps one
                                    // fixed lift.
                                    if (ballIndex > 0) {
                                        sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYFrames[ballIndex][ballFrameIdx], 0);
                                        if (ballFrameIdx < ballYFrames[ballIndex].length - 1) {
                                            ballFrameIdx++;
                                        }
                                    } else {
                                        sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYFrames[ballIndex][ballFrameIdx], 0);

                                    }
                                } else {
                                    // In these cases the ball is pinned to the saved height
                                    // instead of following ballY2.
                                    if ((bowlerType == 0 && catchFlag == false) || (bowlerType == 2 && fielderMoved == false)) {
                                        gridRowC = 0;
                                        gg.setColor(0);
                                        gg.fillRect(ballX2, ballY2, 3, 3);

                                        sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2, ballSavedY + ballYFrames[ballIndex][ballFrameIdx], 0);
                                    } else {
                                        gridRowC = 0;
                                        gg.setColor(0);
                                        gg.fillRect(ballX2, ballY2, 3, 3);
                                        sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYOffsets[ballIndex][ballYIdx], 0);
                                        if (ballYIdx < ballYOffsets[ballIndex].length - 1) {
                                            ballYIdx++;
                                        }
                                    }

                                }
                            }
                            break;

                        case 7:


                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + 8, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                            if (ballYOffsets[ballIndex][ballYIdx] < 0 && ballBounced == false) {
                                // These writes go into the ballYOffsets table itself, so the
                                // adjusted height persists for later frames and for every later
                                // read of the same ballIndex and ballYIdx.
                                gridRowD += GameTables.routeTimings[ballOutcome][0];

                                if (crowdMode == 0) {
                                    ballHit2 = false;
                                    // Under crowdMode 0 a negative offset gains 2 per frame until
                                    // it reaches zero; once it is zero or above, nothing in this
                                    // state changes it.
                                    ballYOffsets[ballIndex][ballYIdx] += 2;
                                } else if (crowdMode == 1) {
                                    // Under crowdMode 1 the ball rises by column 2 until gridRowD
                                    // reaches two thirds of column 1, holds until column 1, then
                                    // falls. If column 1 is 30, the rise stops at 20, as (30 * 2)
                                    // / 3 multiplies first so the integer division loses nothing.
                                    if (gridRowD < ((GameTables.routeTimings[ballOutcome][1] * 2) / 3)) {
                                        ballHit2 = true;
                                        ballYOffsets[ballIndex][ballYIdx] -= GameTables.routeTimings[ballOutcome][2];
                                    } else if (gridRowD < (GameTables.routeTimings[ballOutcome][1])) {
                                        ballHit2 = false;
                                    } else {
                                        ballHit2 = false;
                                        ballYOffsets[ballIndex][ballYIdx] += GameTables.routeTimings[ballOutcome][2];
                                    }
                                }
                            } else {
                                // Once the offset is no longer negative in crowdMode 1,
                                // ballBounced latches true, so the branch above is never taken
                                // again and the ball climbs 1 pixel per frame from then on.
                                if (crowdMode == 1) {
                                    ballBounced = true;
                                    ballYOffsets[ballIndex][ballYIdx] -= 1;
                                }

                            }

                            break;

                        case 15:

                            // Only while ballY2 is below 70 pixels does this state draw the ball
                            // and raise it 1 pixel per frame.
                            if (ballY2 > 70) {
                                gg.setColor(0);
                                gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                                sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                                ballYOffsets[ballIndex][ballYIdx] -= 1;
                            }

                            break;

                        // The ball for this state is drawn after the loop, so it lies over every
                        // row.
                        case 11:

                            int ballY5 = ballYOffsets[ballIndex][ballYIdx] + (GameTables.baseOffset[0]);

                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            break;
                        // States 13 and 16 always draw frame 8 past the base.
                        case 13:
                        case 16:
                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + 8, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                            break;
                        case 17:

                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);

                            break;
                    }
                    break;

                case 4:
                    switch (this.fieldPositions[i][3]) {

                        case 1:
                        case 2:

                            spriteGrid[1][0].update(frameTick);
                            if (altFieldGrid[bowlerIndex2][2] == 3) {
                                spriteGrid[1][0].setFlip(2);
                            } else {
                                spriteGrid[1][0].setFlip(0);
                            }
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            // In states 1 and 2 the bowler is drawn 20 pixels higher than in the
                            // other states.
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3 - 20);
                            spriteGrid[1][0].paint(gg);
                            if (autoReplay == false) {
                                // The equality tests fire on every paint during which the bowler
                                // rests on that frame. The ball's sequence 38 starts six frames
                                // before the release frame, and on release row 3 goes to state 6
                                // and row 4 to state 2. Row 3 at state 8 blocks both.
                                if (spriteGrid[1][0].getState() == (GameTables.codeTableE[bowlerType][1] - 6) && fieldPositions[3][3] != 8) {
                                    spriteGrid[0][1].setFrame(38);
                                }
                                if (spriteGrid[1][0].getState() == (GameTables.codeTableE[bowlerType][1]) && fieldPositions[3][3] != 8) {

                                    fieldPositions[3][3] = 6;
                                    fieldPositions[4][3] = 2;
                                    if (gameMode == 1) {
                                        moveBatsman();
                                    }
                                }
                            } else {
                                // Replay uses fixed frames 7 and 10 in place of the per-bowler
                                // limits.
                                if (spriteGrid[1][0].getState() == (7)) {
                                    spriteGrid[0][1].setFrame(38);
                                }
                                if (spriteGrid[1][0].getState() == (10) && fieldPositions[3][3] != 8) {
                                    fieldPositions[3][3] = 6;
                                    fieldPositions[4][3] = 2;
                                    if (gameMode == 1 || autoReplay == true) {
                                        moveBatsman();
                                    }
                                }
                            }

                            break;

                        case 3:
                            spriteGrid[1][0].update(frameTick);
                            if ((altFieldGrid[bowlerIndex2][2] == 3 && altFieldGrid[bowlerIndex2][11] == 1) || (altFieldGrid[bowlerIndex2][2] == 2 && altFieldGrid[bowlerIndex2][11] == 1)) {
                                onMessage("HERE in APPEAL");
                                spriteGrid[1][0].setFlip(2);
                            } else {
                                spriteGrid[1][0].setFlip(0);
                            }
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[1][0].paint(gg);

                            break;

                        case 5:
                        case 6:
                        case 7:
                            spriteGrid[1][0].update(frameTick);
                            spriteGrid[1][0].setFlip(0);
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[1][0].paint(gg);
                            break;
                    }
                    // The overlay is drawn after the bowler row in every state, so it sits on top
                    // of it.
                    paintOverlay3(gg);
                    break;

                case 5:
                    switch (animState) {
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
                            int x = 0;

                            int y = 0;

                            // Decision states 1, 2, 3, 4, 6, 7 and 8 use sprite 37 and a
                            // full-screen backdrop; states 0, 5, 9 and 10 draw sprite 10 at world
                            // 165, 225.
                            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8)) {

                                animDone = spriteGrid[10][0].update(frameTick);

                                x = 165 - cameraX3 + spriteGrid[10][0].getDx();
                                y = 225 - cameraY3 + spriteGrid[10][0].getDy();
                                spriteGrid[10][0].setX(x);
                                spriteGrid[10][0].setY(y);
                                // Sprite 10 is hidden while appealCount is 1 or 2.
                                if (appealCount != 2 && appealCount != 1) {
                                    spriteGrid[10][0].paint(gg);
                                }
                            } else {
                                animDone = spriteGrid[37][0].update(frameTick);
                                // Sprite 37 is placed in screen coordinates with no camera offset,
                                // so it stays put while the camera moves.
                                x = 170 + spriteGrid[37][0].getDx();
                                y = 210 + spriteGrid[37][0].getDy();

                                spriteGrid[37][0].setX(x);
                                spriteGrid[37][0].setY(y);
                                sprites[10].drawFrame(gg, 0, 165 - cameraX3, 225 - cameraY3, 0);
                                animCounter++;
                                // While actionStarted is set, the first 19 paints force animDone
                                // true, holding off the outcome block below even if the sequence
                                // has ended.
                                if (animCounter < 20 && actionStarted) {

                                    animDone = true;
                                }

                                if (animDone && !actionStarted) {
                                    gg.setColor(0);
                                    gg.fillRect(0, 0, getWidth(), getHeight());
                                    int fcc = 0;
                                    if (facing == 1) {
                                        gg.setColor(123, 156, 0);
                                        gg.fillRect(0, 0, getWidth(), getHeight());
                                        gg.setColor(119, 227, 255);
                                        // The sky band is the top half less 30 pixels; on a
                                        // 320-pixel-high screen it is 130 pixels tall.
                                        gg.fillRect(0, 0, getWidth(), getHeight() / 2 - 30);
                                        // Frame 1 of sprite 36 is used only on the first appeal
                                        // for state 8, or for state 2 when either batter's column
                                        // 17 is 4.
                                        if ((animState == 8 || (animState == 2 && ((ballStats[strikerIndex][17] == 4) || (ballStats[nonStrikerIndex][17] == 4)))) && appealCount == 1) {
                                            fcc = 1;
                                        } else {
                                            fcc = 0;
                                        }
                                    } else {
                                        gg.setColor(123, 156, 0);
                                        gg.fillRect(0, 0, getWidth(), getHeight());
                                        gg.setColor(0);
                                        gg.fillRect(0, 0, getWidth(), getHeight() / 2 - 30);

                                        fcc = 0;

                                    }

                                    sprites[36].drawFrame(gg, fcc, 0, 0, 0);
                                    spriteGrid[37][0].paint(gg);

                                }
                            }

                            // once the decision animation has ended, act on its outcome
                            if ((animState != 0) && (animDone == false)) {
                                actionStarted = false;

                                animCounter = 0;
                                switch (animState) {
                                    case 2:
                                        if (!autoReplay) {
                                            deliveryResultA = 2;
                                        } else {
                                            // In replay, state 2 ends the replay and sets the
                                            // bowler back to a standing sequence; live play only
                                            // records result 2.
                                            autoReplay = false;
                                            ballLive = false;
                                            setSoftKeys(0);

                                            bowlerAppeal = false;
                                            resetForNextBall();
                                            // Assigned after resetForNextBall, so this is the
                                            // value in effect when the reset returns.
                                            ballHeld = true;
                                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                                    if (bowlerType == 2) {
                                                        spriteGrid[1][0].setFrame(0);
                                                    } else {
                                                        spriteGrid[1][0].setFrame(1);
                                                    }
                                                } else {
                                                    if (bowlerType == 2) {
                                                        spriteGrid[1][0].setFrame(32);
                                                    } else {
                                                        spriteGrid[1][0].setFrame(31);
                                                    }
                                                }
                                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                                if (bowlerType == 2) {
                                                    spriteGrid[1][0].setFrame(0);
                                                } else {
                                                    spriteGrid[1][0].setFrame(1);
                                                }
                                            } else {
                                                if (bowlerType == 2) {
                                                    spriteGrid[1][0].setFrame(32);
                                                } else {
                                                    spriteGrid[1][0].setFrame(31);
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                    case 4:
                                        deliveryResultA = 1;
                                        break;

                                    case 7:
                                        resetBallState();
                                        break;
                                }

                            }

                            break;
                    }
                    break;
                case 6:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 13:
                            spriteGrid[0][1].update(frameTick);
                            spriteGrid[0][1].setFlip(0);
                            fieldPositions[i][1] += spriteGrid[0][1].getDx();
                            fieldPositions[i][2] += spriteGrid[0][1].getDy();

                            // With column 11 at 1, outside state 13, the sprite is mirrored and
                            // drawn 120 pixels left.
                            if (altFieldGrid[bowlerIndex2][11] == 1 && this.fieldPositions[i][3] != 13) {
                                spriteGrid[0][1].setFlip(2);
                            }
                            if (altFieldGrid[bowlerIndex2][11] == 1 && this.fieldPositions[i][3] != 13) {
                                spriteGrid[0][1].setX(fieldPositions[i][1] - 120 - cameraX3);
                            } else {
                                spriteGrid[0][1].setX(fieldPositions[i][1] - cameraX3);
                            }
                            spriteGrid[0][1].setY(fieldPositions[i][2] - cameraY3);

                            {
                                // Hidden while the decision backdrop covers the screen, unless the
                                // decision has ended, in replay or once actionStarted; states 0
                                // and 13 are also hidden while ballHeld.
                                if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false || autoReplay || actionStarted) {

                                    if (!ballHeld) {

                                        spriteGrid[0][1].paint(gg);
                                    }
                                }
                            }
                            break;

                        case 11:
                        case 12:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            spriteGrid[0][1].update(frameTick);
                            spriteGrid[0][1].setX(ballEndX - cameraX3);
                            spriteGrid[0][1].setY(ballEndY - cameraY3);
                            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false || autoReplay || actionStarted) {

                                spriteGrid[0][1].paint(gg);
                            }


                            break;
                    }

                    break;

            }
        }
        if (gameMode == 1) {
            if (isCaught2) {
                spriteGrid[9][9].setX(20);
                spriteGrid[9][9].setY(64);
                spriteGrid[9][9].paint(gg);

                spriteGrid[9][10].setX(20);
                spriteGrid[9][10].setY(130);
                spriteGrid[9][10].paint(gg);
            }
        }
        if (fieldPositions[3][3] == 11) {
            int ballY5 = ballYOffsets[ballIndex][ballYIdx] + (GameTables.baseOffset[0]);
            sprites[2].drawFrame(gg, GameTables.lengthTable[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballY5 - cameraY3, 0);
        }

        // The bowler panel and stats show only when row 2 is in states 0 to 2, no decision screen
        // is up, outside replay, with pendingAction at -1, deliveryResultA at 0 and the ball not
        // held.
        if (fieldPositions[2][3] == 0 || fieldPositions[2][3] == 1 || fieldPositions[2][3] == 2) {
            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false) {
                if ((animStage == 0 && !autoReplay) && pendingAction == -1) {
                    if (deliveryResultA == 0 && !ballHeld) {
                        this.draw_bowler(gg);
                        paintStats(gg);
                    }
                }
            }
        }
        if (autoReplay) {
        }
        // Events are drawn last so they cover the scene.
        this.drawEvents(gg);

    }
	
	public void paintMessages(Graphics g)
	{
		// All four banners share messageTimer, and each flag that is set adds one to it per frame.
		// A lone banner draws for 99 frames and is cleared on the 100th.
		if(ballDelivered2)
		{
			messageTimer++;
			
			if(messageTimer <100)
			{	
				sprites[9].drawFrame(g, 90, 0, 117, 0);
				this.drawMenuButton(g, getText(545), 152, 124, 17, 0, 8);
				
			}
			else
			{
				autoMode = false;
				ballDelivered2 = false;
				messageTimer = 0;
			}
		}
		
		if (caught2) {
			
			messageTimer++;
			
			if(messageTimer<100)
			{
				sprites[9].drawFrame(g, 90, 0, 117, 0);
				this.drawMenuButton(g, getText(546), 160, 120, 17, 0, 8);
			}
			else
			{
				autoMode = false;
				caught2 = false;
				messageTimer = 0;
			}
		}
		
		
		if(lbwOut)
		{
			messageTimer++;
			
			if (messageTimer < 100) {
				
				sprites[9].drawFrame(g, 90, 0, 117, 0);
				this.drawMenuButton(g, getText(547), 160, 120, 17, 0, 8);
			} else {
				
				lbwOut = false;
				messageTimer = 0;
			}
		}
		
		if(hitWicket)
		{
			messageTimer++;
			
			if (messageTimer < 100) {
				
				sprites[9].drawFrame(g, 90, 0, 117, 0);
				this.drawMenuButton(g, getText(548), 160, 120, 17, 0, 8);
			} else {
				
				hitWicket = false;
				messageTimer = 0;
			}
		}
		
		
		// This runs after the timers above, so on the frame a result banner is cleared no share
		// link is built and autoMode stays false. The score code differs between caught and
		// ball-delivered results.
		if(facebookEnabled)
		{
			if (ballDelivered2 || caught2) {
				
				if(caught2)
				{
					shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a8").toString();
				}
				else
				{
					shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a7").toString();
				}
				
				autoMode = true;
			}
		}
		
	}
	
	public void checkHatrickBalls() 
	{
		// Column 12 of the bowler's altFieldGrid row is the ball number within the over. It
		// indexes ballLog directly, so it must stay below 20.
		int ball_in_over = altFieldGrid[bowlerIndex2][12];
		
		onMessage(" XX "+ball_in_over);
		
		// On ball 2 the pattern zero, nonzero, nonzero starts a streak: it counts once, clears the
		// three slots and turns on autoPlay. On any other ball autoPlay keeps its last value.
		if(ball_in_over==2)
		{
			onMessage(" batsmanOutBall[ball_in_over-2][BALL_COUNT] "+ballLog[ball_in_over-2][0]+" batsmanOutBall[ball_in_over-1][BALL_COUNT]  "+ballLog[ball_in_over-1][0]);
			
			if (ballLog[ball_in_over-2][0] == 0 && ballLog[ball_in_over-1][0] !=0  && ballLog[ball_in_over][0] !=0 ) 
			{
				batterSide++;
				ballLog[ball_in_over-2][0] = 0;
				ballLog[ball_in_over-1][0] = 0;
				ballLog[ball_in_over][0] = 0;
				autoPlay = true;
			}
			else
				autoPlay = false;
		}
		
		
		
		// While autoPlay is on, any three consecutive nonzero entries add to the streak. Without
		// it, the earlier zero is still required.
		if(ball_in_over>2 && autoPlay)
		{
			onMessage(" A "+ballLog[ball_in_over-2][0]+" B "+ballLog[ball_in_over-1][0]+"  C  "+ballLog[ball_in_over][0]+"  ball_in_over "+ball_in_over);					
			
			if (ballLog[ball_in_over-2][0] != 0 && ballLog[ball_in_over-1][0] !=0  && ballLog[ball_in_over][0] !=0 ) 
			{
				batterSide++;
				ballLog[ball_in_over-1][0] = 0;
				ballLog[ball_in_over][0] = 0;
			}
			
		}
		else
			if(ball_in_over>2)
			{
				if (ballLog[ball_in_over-2][0] == 0 && ballLog[ball_in_over-1][0] !=0  && ballLog[ball_in_over][0] !=0 ) 
				{
					batterSide++;
					ballLog[ball_in_over-1][0] = 0;
					ballLog[ball_in_over][0] = 0;
				}
			}
		
		
		// A dead ball wipes the last three log slots and resets the streak counter.
		if(ballDead)
		{
			ballLog[ball_in_over-2][0] = 0;
			ballLog[ball_in_over-1][0] = 0;
			ballLog[ball_in_over][0] = 0;
			batterSide = (byte)0;
			
			System.out.println("  WIDE BALLLLLLLLLLL ");
		}
		
		onMessage(" hatrickCounter "+batterSide);
	}
	
	
	public void paintHatrick(Graphics g)
	{
		int ball_in_over = altFieldGrid[bowlerIndex2][12];
		
		// The banner shows only while the counter is exactly 1. fielderSide counts 40 frames of
		// display, then both counters reset.
		if (batterSide == (byte)1) {
			
			onMessage(" HATRICK________ "+batterSide);
			
			if(fielderSide < 40)
			{
				shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a2").toString();
				
				fielderSide++;
				sprites[9].drawFrame(g, 90, 0, 17, 0);
				
				drawMenuButton(g, getText(568), 154, 24, 17, 0, 8);
			}
			
			if(batterSide==1 && fielderSide>=40)
			{
				batterSide = (byte)0;
				fielderSide=0;
			}
		}
	}
      
        public void paintStats(Graphics graphics)
        {
	       int ftg = ballStats[strikerIndex][9];
	       int percentage = (ftg*20)/100;
	       int level = getFatigueLevel();
        }

        public void paintCircle(Graphics g) 
        {
                g.setColor(255, 255, 255);    
                int angle2;
                // The ellipse is centred on (160,120) less the camera offset. Halving the width
                // and height gives the top-left corner, so boundaryRadius 200 puts the left edge
                // at 60.
                g.drawArc(160-(boundaryRadius>>1)-cameraX3, 120-(boundsHeight>>1)-cameraY3, boundaryRadius, boundsHeight, 0, 360);
                
                // One 2x2 dot is drawn per degree, around (120,200).
                for (angle2 = 0; angle2 < 360; angle2++) {			
                        g.setColor(255, 255, 255);
                        g.fillRect(120 + sinScaled(420, angle2)-cameraX3, 200 + cosScaled(420, angle2)-cameraY3, 2, 2);
                }
        }
        
        public void paintSliders(Graphics g) 
        {
                sprites[21].drawFrame(g, 1, 20, 98, 0);
                
                sprites[21].drawFrame(g, 0, 20, 98, 0);
                
                g.setColor(0, 255, 0);
                // Values are scaled by a third below y=56: batY 81 lands at 83 and ballEndY 165 at
                // 111.
                g.fillRect(20, 56 + batY/3, 3, 3);
                g.setColor(0, 255, 0);
                g.fillRect(17, 56 + ballEndY/3, 3, 3);
        }
	
	public void paintFielders(Graphics g) 
	{
		// Rows 0–8 of ballTable are always drawn. All 11 are drawn only while pendingAction is
		// set.
		fieldersInPlay = 9;
		
		if(pendingAction!=-1)
			fieldersInPlay=11;
		
		for (int i = 0; i < fieldersInPlay; i++) {
			
			int fielderState = ballTable[i][2];
			int fielderCallS = ballTable[i][3];
			int fielderTargetIdx = ballTable[i][4];
			
			// State 4 moves the fielder by its speed in the same 12-bit fixed point as the
			// position.
			if(fielderState == 4)
			{
				ballTable[i][0] += fielders[i].getSpeedX();
				ballTable[i][1] += fielders[i].getSpeedY();
			}
			
			if (fielderState == 5) {
				
				// positions are fixed point with 12 fractional bits
				fielderScreenX = ((ballTable[i][0]) >> 12) - cameraX2;
				fielderScreenY = ((ballTable[i][1]) >> 12) - cameraY2 - fieldOffsetY;
				
				// The cap at 7 limits the progress bar to 28 pixels.
				if (delayTicks < 7) {
					delayTicks++;
				}
				
				if (gameMode == 1) {
					
					sprites[2].drawFrame(g, 49, fielderScreenX, fielderScreenY, 0);
					
					g.setColor(0x9DFF00);
					g.fillRect(2+fielderScreenX, 3+fielderScreenY, delayTicks * 4, 4);
				}
			}
			
                // Unlike the marker, the sprite is not raised by fieldOffsetY (60).
                fielders[i].setX(((ballTable[i][0]) >> 12) - cameraX2);
                fielders[i].setY(((ballTable[i][1]) >> 12) - cameraY2);
                fielders[i].paint(g);
        }

}
        public void judgeTiming()
	{
		// The timing window is centred at 142 shifted by timingShift[shotType]*var, with bands of
		// width var either side. For example, var=10 and shift 1 give centre 132: PERFECT
		// (122,142], EARLY_NICK (112,122], VERY_EARLY (102,112], LATE_NICK (142,152].
		int var = GameTables.slotTable[ballType][0] + ballOver;
		
		int other_var = 142;
		// The measured point is bounceHeight+101. bounceHeight 30 gives 131, which is PERFECT in
		// the example above. A value at or below timingBounds[3][0] matches no branch, so
		// timingRange keeps its previous value.
		int other_var_last = bounceHeight + 101;
		
		GameTables.emptyPairs[0][0] = other_var - (GameTables.codeTableB[shotType] * var);
		
		GameTables.emptyPairs[1][0] = GameTables.emptyPairs[0][0] - var;
		GameTables.emptyPairs[1][1] = GameTables.emptyPairs[0][0] + var;
		GameTables.emptyPairs[2][0] = GameTables.emptyPairs[0][0] - 2 * var;
		GameTables.emptyPairs[2][1] = GameTables.emptyPairs[0][0] + 2 * var;
		GameTables.emptyPairs[3][0] = GameTables.emptyPairs[0][0] - 3 * var;
		GameTables.emptyPairs[3][1] = GameTables.emptyPairs[0][0] + 3 * var;
                
		if(other_var_last > GameTables.emptyPairs[3][0] && other_var_last <= GameTables.emptyPairs[2][0]){
			
			onStatus("VERY_EARLY");
			currentRange = 0;
		}
		else if(other_var_last > GameTables.emptyPairs[2][0] && other_var_last <= GameTables.emptyPairs[1][0]){
			
			onStatus("EARLY_NICK");
			currentRange = 1;
		}
		else if(other_var_last > GameTables.emptyPairs[1][0] && other_var_last <= GameTables.emptyPairs[1][1]){

			onStatus("PERFECT");
			currentRange = 2;
		}
		else if(other_var_last > GameTables.emptyPairs[1][1] && other_var_last <= GameTables.emptyPairs[2][1]){
			
			onStatus("LATE_NICK");
			currentRange = 3;
		}
		else if(other_var_last > GameTables.emptyPairs[2][0] && other_var_last <= GameTables.emptyPairs[3][1]){

			onStatus("VERY_LATE");
			currentRange = 4;
		}
		else if(other_var_last > GameTables.emptyPairs[3][1]){
			
			onStatus("VERY_LATE $$$$$$");
			currentRange = 4;
		}
	}
        
	public int getShotCode()
	{
		int shot_code=0; 
		
		// Each bowler type handles only its own ballLength2 values (0–2, 6–8, 3–5). Any other
		// combination returns 0.
		switch (bowlerType) {
		case 0:
			if (ballLength == 2) 
				if (ballData[2] != 1 && ballData[2] != 0)
					shot_code = 1;
				else
					shot_code = 0;
			if (ballLength == 1) 
				if (ballData[2] == 1)
					shot_code = 0;
				else if (ballData[2] == 0) 
					shot_code = 1;
				else
					shot_code = 2;
			if (ballLength == 0) {
				if (ballData[2] == 0 || ballData[2] == 1)
					shot_code = 1;
				else
					shot_code = 2;
				onStatus("  POOR_PACE_BALL  >>>>>> ");
			}
			break;
		case 1:
			// A ball at length 8 on line 6 or 8 earns code 6 only when ballData[2] is 0 or 1 and
			// targetCol is centre (1) or matches that line's side.
			if (ballLength == 8 && (r_length== 6  || r_length== 8)) {
				if (ballData[2] == 1 || ballData[2] == 0)
					if (targetCol == 1)
					     shot_code = 6;
					else if(targetCol == 0 && r_length==6)
					     shot_code = 6;
					else if(targetCol == 2 && r_length==8)
					     shot_code = 6;
					else
						shot_code = 7;
				else
					shot_code = 7;
			} else if (ballLength == 8) 
				shot_code = 7;
			if (ballLength == 7) 
				if (ballData[2] == 1)
					shot_code = 6;
				else
					shot_code = 7;
			if (ballLength == 6) 
				shot_code = 8;
			break;
		case 2:
			if (ballLength == 5 && (r_length== 3  || r_length== 5)) {
				if (ballData[2] == 1 || ballData[2] == 0)
					if (targetCol == 1)
					      shot_code = 3;
					else if(targetCol == 0 && r_length==3)
					      shot_code = 3;
					else if(targetCol == 2 && r_length==5)
					      shot_code = 3;
					else
					     shot_code = 4;
				else
					shot_code = 4;
			} else if (ballLength == 5) 
				shot_code = 4;
			if (ballLength == 4) 
				if (ballData[2] == 1)
					shot_code = 3;
				else
					shot_code = 4;
			if (ballLength == 3) 
				if (ballData[2] == 1)
					shot_code = 4;
				else
					shot_code = 5;
				break;
		}
		
		return shot_code;
	}

	// Picks the result for the current ball from ball type, length, shot code
	// and fatigue level, with random variation.
	public int chooseShot() {

		// Stays 0 for any ballType, length or shotCode combination that has no case below, because
		// no default branch assigns it.
		int shot = 0;
		// Only lengths 0, 1 and 2 have cases. Any other value leaves shot at 0 before the later
		// passes.
		int length1 = ballStats[strikerIndex][1];
		// Levels 0 and 1 have their own branches. Every other value, including negatives, takes
		// the last else in each table.
		int batsmanType2 = getFatigueLevel();
		int shotCode = getShotCode();

		// Types 0-2 expect shot codes 0-2, types 3-5 expect 6-8, and types 6-8 expect 3-5. A shot
		// code from the wrong group matches no case and yields 0.
		switch (ballType) {
		case 0:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					// This roll runs after the fatigue pick, so it can turn any result into 0.
					// This branch accepts ballData[2] of 0 or 1, while many others below accept
					// only 1.
					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 4) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}
					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 1;
						}
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					// Only ballData[2] == 1 triggers the roll here, so 0 gives no extra chance of
					// a 0 result.
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					// No ballData override follows in this branch, so the fatigue pick is final
					// until the passes after the tables.
					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 4) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1 || ballData[2] == 0) {

						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 1:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 3) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 6) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}

					if (ballData[2] == 1 || ballData[2] == 0) {

						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

						// A fresh batsman rolls here and again at the shared check below. This
						// path therefore gets two separate chances of being forced to 0.
						if (ballData[2] == 1) {
							if (randomShort(0, 5) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

						// As with the fresh case above, the fatigued path rolls here and again in
						// the shared check that follows.
						if (ballData[2] == 1) {
							if (randomShort(0, 4) == 0) {
								shot = 0;
							}

						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 2:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 8) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 2;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

						// Only the fresh path has a ballData roll in this branch. The fatigued and
						// other levels keep their pick unchanged.
						if (ballData[2] == 1) {
							if (randomShort(0, 8) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 3) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 0;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 0:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
						// Starts from 1 and can drop to 0 here, then can drop again in the shared
						// check after the if-else chain.
						if (ballData[2] == 1) {
							if (randomShort(0, 7) == 0) {
								shot = 0;
							}

						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 1:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 2:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		// Cases 3 and 4 fall through to 5 on purpose, so all three use one table. A break here
		// would leave types 3 and 4 with shot 0.
		case 3:

		case 4:

		case 5:

			switch (length1) {
			case 0:

				switch (shotCode) {

				// Shot codes 6, 7 and 8 belong to ball types 3-5. Codes 0-5 reaching this table
				// keep shot 0.
				case 6:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 2;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1 || ballData[2] == 0) {
						if (randomShort(0, 7) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 6:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {

						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 6:

					if (batsmanType2 == 0) {// fresh
						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 7:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 8:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		// Types 6, 7 and 8 each have their own table, keyed on shot codes 3, 4 and 5.
		case 6:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {
						shot = 1;
					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						shot = 1;

					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 7:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 3;
						}

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 3;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 4;
						}

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;

		case 8:

			switch (length1) {
			case 0:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh
						shot = 2;

					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 1;

					} else {
						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						shot = 2;

					} else {
						shot = 1;

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 2;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 1:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 3) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 2;
						}

					} else {
						if (randomShort(0, 3) == 0) {
							shot = 0;
						} else {
							shot = 4;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						if (randomShort(0, 4) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 1;
					}
					break;
				} // end of shotCode switch

				break;

			case 2:

				switch (shotCode) {

				case 3:

					if (batsmanType2 == 0) {// fresh

						shot = 1;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 1;
						} else {
							shot = 0;
						}

					} else {

						if (randomShort(0, 1) == 0) {
							shot = 0;
						} else {
							shot = 1;
						}

					}
					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 4:

					if (batsmanType2 == 0) {// fresh

						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{

						if (randomShort(0, 1) == 0) {
							shot = 2;
						} else {
							shot = 1;
						}

					} else {
						shot = 1;

					}

					if (ballData[2] == 1) {
						if (randomShort(0, 5) == 0) {
							shot = 0;
						}

					}

					break;

				case 5:

					if (batsmanType2 == 0) {// fresh
						shot = 2;
					}

					else if (batsmanType2 == 1) // fatigue
					{
						shot = 1;

					} else {
						shot = 0;
					}

					break;
				} // end of shotCode switch

				break;

			} // end of length switch

			break;
		} // end of ball Type chooser


		// This miss pass runs after the tables, so it overrides their result. It only fires for
		// shot codes 0, 3 and 6, the first code of each group.
		switch (byeCount2) {

		case 0:

			if (randomShort(0, 8) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					// With byeCount2 at 0, codes 0 and 6 become 1 and code 3 becomes 0. Cases 1
					// and 2 below force 0 for all three codes.
					if (shotCode == 0 || shotCode == 6) {
						shot = 1;
					} else {
						shot = 0;
					}
					// The miss message is sent even when the result was set to 1 rather than 0.
					onMessage(" GOOD BALL  MISS *** ");
				}
			}

			break;


			case 1: 

			if (randomShort(0, 8) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					shot = 0;
					onMessage(" GOOD BALL  MISS *** ");
				}
			}
			break;

			case 2: 

			// Same rule as case 1, but the roll uses a wider range of 0 to 10.
			if (randomShort(0, 10) == 0) {
				if (shotCode == 0 || shotCode == 3 || shotCode == 6) {
					shot = 0;
					onMessage(" GOOD BALL  MISS *** ");
				}
			}
			break;

		}



		onMessage("rrrrrr    "+shot+"   "+bowlerType+"     "+ballData[2]);

	    // This runs after the miss pass, so a ballData[2] of 2 or 4 can lift a forced 0 or 1 back
	    // up to 2 or 3. Moving it earlier would let the miss pass have the last word.
	    if((shot==0||shot==1)&&(ballData[2]==2||ballData[2]==4))
	    {

	    	onMessage("here in our shot sequence hit perfect or late nick");
	         if (randomShort(0, 1) == 0) {
				shot = 3;
			} else {
				shot = 2;
			}

		}

	     // This is the last override, so a dead ball returns 2 even after the miss pass and the
	     // ballData lift.
	     if(ballDead)
	 	 {
	 		 shot = 2;

	 	 }


	     onMessage(" HITTIME ++++++++++++++++++++"+shot);

		// Every path assigns a value from 0 to 4, so callers only ever receive that range.
		return shot;

	}

	public void  chooseDelivery(){
		int cross = getShotCode();
		int length = getFatigueLevel();
		switch(ballType){
		case 0:
		case 1:{
			if(length==0){
				if(((cross==2)||(cross==1))&&(ballData[2]==2)){
					if(randomShort(0,5)==0){
						ballOutcome=0;
					}
					else{
						ballOutcome=1;
					}
					crowdMode=1;
				}
				if((cross==0)&&(length==0)){
					if(randomShort(0,10)==0){
						ballOutcome=0;
						crowdMode=1 ;
					}
					else  if(randomShort(0,7)==0){
						ballOutcome=1;
						crowdMode=1 ;
					}
				}
			}

			if(((length==2)||(length==1))&&(randomShort(0,3)==0)&&(cross==2)){
				ballOutcome=1;
				crowdMode=1;
			}

			if((ballData[2]==2)&&(randomShort(0,10)==0)){
				ballOutcome=2;
				crowdMode=1;
			}

			break;}
		case 2:{
			if(((length==0)||(length==1))&&(randomShort(0,3)==0)&&((cross==2)||(cross==1))){
				ballOutcome=0;
				crowdMode=1;
			}

			break;
			}
		case 3:case 4:{
			if((length==0)&&((cross==8)||(cross==7))&&(ballData[2]==2)){
				if(randomShort(0,1)==0){
					ballOutcome=0;
				}
				else  {
					ballOutcome=1;
				}
				crowdMode=1;
			}
			// Whenever ballData[2] is 2, this can overwrite the outcome chosen just above. The
			// break skips the outcome-3 roll once outcome 2 is taken.
			if(ballData[2]==2){
				if(randomShort(0,6)==0){
					ballOutcome=2;
					crowdMode=1;
					break;
				}
				if(randomShort(0,5)==0){
					ballOutcome=3;
					crowdMode=1;
				}
			}
			break;}
		case 5:{
			if(((length==0)||(length==1))&&(cross==8)){
				ballOutcome=0;
				crowdMode=1;
			}
			break;}
		case 6:case 7:case 8:{
			if(((length==0)||(length==1))&&(ballData[2]==2)&&((cross==5)||(cross==4))){
				if(randomShort(0,1)==0){
					ballOutcome=0;
					crowdMode=1;
				}
				else if(randomShort(0,4)==1){
					ballOutcome=1;
					crowdMode=1;
				}
				onStatus("SIXER  SIXER  SIXER  SIXER  SIXER  ");
			}
			if((length==2)&&(cross==5)){
				ballOutcome=1;
				crowdMode=1;
			}
			break;  }
		default:
			break;
		}

		// Runs after every branch above, so shot types 11 and 12 never raise crowdMode.
		// ballOutcome still keeps whatever value was chosen.
		if((shotType==12)||(shotType==11))	{
			crowdMode=0;
		}
	}

	public void  chooseShot2()
	{
		// Column 2 of the striker's ballStats row selects pickSpinTarget when it is 0 and
		// pickDeliveryTarget otherwise. A byeCount2 outside 0..2 changes nothing.
		if(ballStats[strikerIndex][2]==0){
			int length=getFatigueLevel();
			switch(byeCount2){
			case 0:{
				// The accepted ballLength values are the low and medium codes set by
				// pickBallSpeed: 0/1 for the pacer, 3/4 for the spinner, 6/7 for the swinger.
				// High-speed codes 2, 5 and 8 never qualify.
				if(((length==0)||(length==1))&&(randomShort(0,4)==0)
						&&((ballLength==0)||
						(ballLength==1)||
						(ballLength==3)||
						(ballLength==4)||
						(ballLength==6)||
						(ballLength==7))){
					ballOutcome=0;crowdMode=1 ;
					onMessage("  BATSMAN LOFTED TO SIX   R");
					pickSpinTarget();
				}
				// This check runs after the first one and can overwrite its ballOutcome, so the
				// later branch wins when both hit.
				if((length==2)&&(randomShort(0,5)==0)){
					crowdMode=1 ;
					if((randomShort(0,1)==0))
						ballOutcome=1;
					else
						ballOutcome=2;
					pickSpinTarget();
					return;
				}
				return;
			}
			case 1:{
				if(((length==0)||(length==1))&&(randomShort(0,4)==0)
						&&((ballLength==0)||
						(ballLength==1)||
						(ballLength==3)||
						(ballLength==4)||
						(ballLength==6)||
						(ballLength==7))){
					ballOutcome=0;crowdMode=1 ;
					pickSpinTarget();
				}
				if((length==2)&&(randomShort(0,5)==0)){
					crowdMode=1 ;
					if((randomShort(0,1)==0))
						ballOutcome=1;
					else ballOutcome=2;
					pickSpinTarget();
					return;
				}
				return;
			}
			case 2:{
				if(((length==0)||(length==1))&&(randomShort(0,4)==0)
						&&((ballLength==0)||
						(ballLength==1)||
						(ballLength==3)||
						(ballLength==4)||
						(ballLength==6)||
						(ballLength==7))){
					ballOutcome=0;crowdMode=1 ;
					pickSpinTarget();
				}
				if((length==2)&&(randomShort(0,5)==0)){
					crowdMode=1 ;
					if((randomShort(0,1)==0))
						ballOutcome=1;
					else ballOutcome=2;
					pickSpinTarget();
					break;
				}
				return;
			}
			default:
				break;
			}
			return;
		}
		int length=getFatigueLevel();
		switch(byeCount2){
		case 0:{
			if(((length==0)||(length==1))&&(randomShort(0,4)==0)
					&&((ballLength==0)||
					(ballLength==1)||
					(ballLength==3)||
					(ballLength==4)||
					(ballLength==6)||
					(ballLength==7))){
				ballOutcome=0;crowdMode=1 ;
				pickDeliveryTarget();
			}
			if((length==2)&&(randomShort(0,5)==0)){
				ballOutcome=1;crowdMode=1 ;
				pickDeliveryTarget();
				return;
			}
			break;
		}
		case 1:{
			if(((length==0)||(length==1))&&(randomShort(0,4)==0)
					&&((ballLength==0)||
					(ballLength==1)||
					(ballLength==3)||
					(ballLength==4)||
					(ballLength==6)||
					(ballLength==7))){
				ballOutcome=0;crowdMode=1 ;
				pickDeliveryTarget();
			}
			if((length==2)&&(randomShort(0,5)==0)){
				ballOutcome=1;crowdMode=1 ;
				pickDeliveryTarget();
				return;
			}
			break;
		}
		case 2:{
			if(((length==0)||(length==1))&&(randomShort(0,4)==0)
					&&((ballLength==0)||
					(ballLength==1)||
					(ballLength==3)||
					(ballLength==4)||
					(ballLength==6)||
					(ballLength==7))){
				ballOutcome=0;crowdMode=1 ;
				pickDeliveryTarget();
			}
			if((length==2)&&(randomShort(0,5)==0)){
				ballOutcome=1;crowdMode=1 ;
				pickDeliveryTarget();
			}
			break;
		}
		default:break;
		}
	}

	public boolean checkDismissal(){
		getShotCode();
		int length=getFatigueLevel();

		// Each case requires r_length to hold the off or on code of the current bowler type: 0/2
		// pacer, 3/5 spinner, 6/8 swinger. The no-spin codes never dismiss. The random range
		// narrows from case 0 to case 2.
		switch(ballStats[strikerIndex][1]){
		case 0:
			if(bowlerType==0)
			{
				short fommiki= randomShort(0,5);
				if(((length==2)||(length==1))&&(ballData[2]==1)
						&&((r_length==2)||(r_length==0))&&(fommiki==0)){
					onStatus("  WICKET  KEEPER  CATCH  OUT $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					return true;
				}
				break;
			}
			if(bowlerType==2){
				short fommiki= randomShort(0,5);
				if((length==2)&&((r_length==5)||(r_length==3))&&(fommiki==0)){
					return true;
				}
				break;
			}
			if(bowlerType==1){
				short fommiki=randomShort(0,5);
				if(((length==2)||(length==1))&&(ballData[2]==1)
						&&((r_length==8)||(r_length==6))&&(fommiki==0)){
					return true;
				}
			}
			break;
		case 1:
			if(bowlerType==0){
				short fommiki= randomShort(0,3);
				if(((length==2)||(length==1))&&((r_length==2)||(r_length==0))&&(fommiki==1)){
					return true;
				}
				break;
			}
			if(bowlerType==2){
				short fommiki= randomShort(0,3);
				if(((length==2)||(length==1))&&((r_length==5)||(r_length==3))&&(fommiki==1)){
					return true;
				}
				break;
			}
			if(bowlerType==1){
				short fommiki=randomShort(0,3);
				if(((length==2)||(length==1))&&((r_length==8)||(r_length==6))&&(fommiki==1)){
					return true;
				}
			}
			break;
		case 2:
			if(bowlerType==0){
				short fommiki= randomShort(0,2);
				if(((length==2)||(length==1))&&((r_length==2)||(r_length==0))&&(fommiki==1)){
					return true;
				}
				break;
			}
			if(bowlerType==2){
				short fommiki= randomShort(0,2);
				if(((length==2)||(length==1))&&((r_length==5)||(r_length==3))&&(fommiki==1)){
					return true;
				}
				break;
			}
			if(bowlerType==1){
				short fommiki=randomShort(0,2);
				if(((length==2)||(length==1))&&((r_length==8)||(r_length==6))&&(fommiki==1)){
					return true;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

	// swings the speed meter between 0 and 5, one step every second frame
	public  void bowler_update(){
		// If ballOver were above 5 while bowlerUp is false, neither branch runs and the meter
		// stays where it is.
		if((ballOver<5)&&(!bowlerUp)){
			frame++;
			// frame alternates between 1 and 0, so ballOver moves on every second call. A full
			// swing from 0 to 5 and back takes 20 calls.
			if((frame%2==0)){
				frame=0;
				ballOver++;
			}

			if((ballOver)==5){
				bowlerUp=true;
				return;
			}}

		else if(bowlerUp){
			frame++;
			if((frame%2==0)){
				frame=0;
				ballOver--;
			}
			if((ballOver)==0){
				bowlerUp=false;
			}}
	}

	// swings the spin meter up and down in steps of 4
	public void batsman_update(){
		// Spin meter: while ballReceded is false, ballSpeed climbs by 4 every second frame up to
		// deliveryLimits[ballType][4]*8. It then falls back to 0.
		if((ballSpeedSet<((GameTables.slotTable[ballType][4])*8))&&(!ballReceded)){
			frame2++;
			if((frame2%2==0)){
				frame2=0;
				ballSpeedSet+=4;
			}

			// The cap is a multiple of 8, so adding 4 from 0 lands on it exactly. With a limit of
			// 5 the cap is 40, reached after 10 steps, or 20 frames.
			if((ballSpeedSet)==((GameTables.slotTable[ballType][4])*8)){
				ballReceded=true;
				return;
			}}
		else if(ballReceded){
			frame2++;
			if((frame2%2==0)){
				frame2=0;
				ballSpeedSet-=4;
			}
			if((ballSpeedSet==0) ){
				ballReceded=false;
			}}
	}

	public void draw_bowler(Graphics g){

		spriteGrid[21][0].update( frameTick);
		// ballOver 0..5 moves the speed marker 0..10 px right of x 24.
		sprites[21].drawFrame( g, 24 +  (( ballOver)*2),  5,  165 ,0);

		// The spin marker moves one pixel per step of ballSpeed, from 0 to twice the spin limit.
		sprites[21].drawFrame( g,  GameTables.repeatCounts[bowlerType] +   (ballSpeedSet/4),  5,  165 ,0);
	}

	public int getTouchRowWide(){
		int row = 0 ;
		// The pitch is 38 px tall. After the 2 px inset, 12 px bands give rows 0..2, since 35/12
		// is 2.
		row = (startY-GameTables.bonusTable[currentInnings][1]-2 )/12;
		if(row < 0)
		{
			row = 0;
		}
		return row;
	}

	public int getTouchColWide(){
		int col = 0;

		// Measured from the first-innings origin whatever the innings. Within the 47 px width, 15
		// px bands give 0..2, and integer division sends the first 2 px to 0.
		col = ((  startX-GameTables.bonusTable[0][0]-2)  )/15;

		return col;
	}

	public int getTouchRow(){
		int row = 0 ;
		// 6 px bands over the 38 px pitch give rows 0..6.
		row =     (   startY-GameTables.bonusTable[currentInnings][1]    )/6;
		if(row < 0)
		{
			row = 0;
		}
		return row;
	}

	public int getTouchCol(){
		int  col = 0;

		// 7 px bands over the 47 px width give columns 0..6. There is no lower clamp, so a touch
		// left of the pitch gives a negative column.
		col = ((  startX-GameTables.bonusTable[currentInnings][0]  ))/7;

		return col;
	}

	public boolean isTouchInPitch(){
		// The pitch box is 47 px wide and 38 px tall from the current innings' origin. The upper
		// edges are excluded.
		if(startY >= GameTables.bonusTable[currentInnings][1] &&
			startY < GameTables.bonusTable[currentInnings][1]  + 36 + 2   &&
			startX >= GameTables.bonusTable[currentInnings][0] &&
			startX < GameTables.bonusTable[currentInnings][0] + 45 + 2   )
			return true;
		else
			return false;
	}

	public void updateTouchTarget(){
		if(isTouchInPitch()){
			ballIndex=getTouchRowWide();
			targetCol=getTouchColWide();
		}
	}

	public void resetBowlerPosition(){

		onMessage("here in setbowlerXY()") ;
		// Column 11 of the bowler's altFieldGrid row chooses the alternate spot tables, so
		// altGridWidth must exceed 11. objects[4][1] is the X written below and [4][2] the Y.
		if(altFieldGrid[bowlerIndex2][11]==0){
			fieldPositions[4][1] = GameTables.rectTable[bowlerType][0];
			fieldPositions[4][2] = GameTables.rectTable[bowlerType][1];
			GameTables.frameBoxes[bowlerType][0]=GameTables.frameBoxes[bowlerType][0];
			GameTables.frameBoxes[bowlerType][1]=GameTables.frameBoxes[bowlerType][1];
		}
		else {
			fieldPositions[4][1] = GameTables.altRectTable[bowlerType][0];
			fieldPositions[4][2] = GameTables.altRectTable[bowlerType][1];
			GameTables.altFrameBoxes[bowlerType][0]=GameTables.altFrameBoxes[bowlerType][0];
			GameTables.altFrameBoxes[bowlerType][1]=GameTables.altFrameBoxes[bowlerType][1];
		}
		onMessage("objects[BOWLER][OBJECT_X]"+fieldPositions[4][1]);
	}

	public int getBatsmanZone(){
		// Capped at 2 but not below, so ballX2 left of the origin by more than 14 px gives a
		// negative zone.
		int diff = (ballX2-GameTables.bonusTable[currentInnings][0]) / 15;
		if (diff > 2)diff=2;
		return diff;
	}

	// which third of the pitch width object 2 stands in
	public int getBallZone(){
		// Thirds of 15 px from the pitch's left edge. When ballStats column 2 is 1, x is shifted
		// left by 10 first. Points exactly on origin, +15 or +30 match no branch and stay zone 0.
		int zone=0;
		if(ballStats[strikerIndex][2]==1){
			if((fieldPositions[2][1]-10 )>(GameTables.bonusTable[currentInnings][0])
					&&( (fieldPositions[2][1] -10)<(GameTables.bonusTable[currentInnings][0]+15)))
			{
				zone=0;
			}
			else if(((fieldPositions[2][1]-10)>(GameTables.bonusTable[currentInnings][0]+15))
					&& ((fieldPositions[2][1]-10)<(GameTables.bonusTable[currentInnings][0]+30)))
			{
				zone=1;
			}
			else if( (fieldPositions[2][1]-10)>(GameTables.bonusTable[currentInnings][0]+30)){
				zone=2;
			}
		}
		else {
			if((fieldPositions[2][1] )>(GameTables.bonusTable[currentInnings][0])
					&&( (fieldPositions[2][1] )<(GameTables.bonusTable[currentInnings][0]+15)))
			{
				zone=0;
			}
			else if(((fieldPositions[2][1])>(GameTables.bonusTable[currentInnings][0]+15))
					&& ((fieldPositions[2][1]  )<(GameTables.bonusTable[currentInnings][0]+30)))
			{
				zone=1;
			}
			else if( (fieldPositions[2][1])>(GameTables.bonusTable[currentInnings][0]+30)){
				zone=2;
			}
		}
		return zone;
	}

	public void update_target_col(){
		updateTouchTarget();
		// Zone 2 shifts the column one step toward 0 and zone 0 one step toward 2, so a column in
		// 0..2 stays in 0..2. If the touch is outside the pitch, the previous targetCol is shifted
		// again.
		int diff = getBallZone();
		if(diff==2){
			if(targetCol==1)targetCol=0;
			else if(targetCol==2)targetCol=1;
		}
		if(diff==0){
			if(targetCol==0)targetCol=1;
			else if(targetCol==1)targetCol=2;
		}
		offDiff2=diff;
	}

	public void  loadDelivery(){
		row=getTouchRow();
		col=getTouchCol();

		// With the touch inside the pitch, row and col are each 0..6, so the index is 0..48.
		// deliveryTable needs 49 entries, each no longer than the 3 bytes of ballData.
		for(int i = 0;i < GameTables.flagTriples[row*7+col].length; i++)
		{
			ballData[i] = GameTables.flagTriples[row*7+col][i]; // copies the delivery parameters for the touched cell
			onStatus(""+i+"   **   "+ballData[0]+ "   "+ ballData[1]+"  balllength   "+ ballData[2]+
					" ROW "+row+ " COL "+col
					+" length  "+GameTables.flagTriples[row*7+col].length);
		}

		switch( ballData[0]){
		case 0:
			onStatus(" GOOD_BALL "); break;
		case 1: onStatus(" AVG_BALL ");
			break;
		case 2: onStatus(" POOR_BALL "); break;
		default: break;
		}
	}

	public void pickBallSpeed(){
		// Integer halving: limits of 2 and 7 give mid 2. ballOver above 2 is high speed, below is
		// low, and exactly 2 is medium.
		int mid=(GameTables.slotTable[ballType][3]-GameTables.slotTable[ballType][2])/2;
		switch(bowlerType){
		case 0:
			if(ballOver>mid){
				ballLength=2;
				onStatus(" PACER_HIGH_SPEED ");
				return;
			}
			if(ballOver<mid){
				ballLength=0;
				onStatus(" PACER_LOW_SPEED ");
				return;
			}
			ballLength=1;
			onStatus(" PACER_MEDIUM_SPEED ");
			return;
		case 1:
			if(ballOver>mid){
				ballLength=8;
				onStatus(" SWINGER_HIGH_SPEED ");
				return;
			}
			if(ballOver<mid){
				ballLength=6;
				onStatus(" SWINGER_LOW_SPEED ");
				return;
			}
			ballLength=7;
			onStatus(" SWINGER_MEDIUM_SPEED ");
			break;
		case 2:
			if(ballOver>mid){
				ballLength=5;
				onStatus(" SPINNER_HIGH_SPEED ");
				return;
			}
			if(ballOver<mid){
				ballLength=3;
				onStatus(" SPINNER_LOW_SPEED ");
				return;
			}
			ballLength=4;
			onStatus(" SPINNER_MEDIUM_SPEED ");
			return;
		default:
			break;
		}
	}

	public void pickBallSpin(){
		// Equals limit*4. Since ballSpeed moves in steps of 4, it can sit exactly on mid, and only
		// then is the no-spin code chosen. A limit of 5 gives mid 20.
		int mid=GameTables.slotTable[ballType][4]*8/2;
		switch(bowlerType){
		case 0:
			if(ballSpeedSet>mid){
				r_length=2;
				onStatus(" PACER_ON_SPIN ");
				return;
			}
			if(ballSpeedSet<mid){
				r_length=0;
				onStatus(" PACER_OFF_SPIN ");
				return;
			}
			r_length=1;
			onStatus(" PACER_NO_SPIN ");
			return;
		case 1:
			if(ballSpeedSet>mid){
				r_length=8;
				onStatus(" SWINGER_ON_SPIN ");
				return;
			}
			if(ballSpeedSet<mid){
				r_length=6;
				onStatus(" SWINGER_OFF_SPIN ");
				return;
			}
			r_length=7;
			onStatus(" SWINGER_NO_SPIN ");
			break;
		case 2:
			if(ballSpeedSet>mid){
				r_length=5;
				onStatus(" SPINNER_ON_SPIN ");
				return;
			}
			if(ballSpeedSet<mid){
				r_length=3;
				onStatus(" SPINNER_OFF_SPIN ");
				return;
			}
			r_length=4;
			onStatus(" SPINNER_NO_SPIN ");
			return;
		default:
			break;
		}
	}

	/**
	 * Each ballType 0..8 picks one of two speed codes. Any other ballType leaves ballLength
	 * unchanged.
	 */
	public void chooseAutoSpeed(){
		switch(ballType){
		case 0:
			if(randomShort(0,1)==0){
				ballLength=2;
				return;
			}
			ballLength=2;
			return;
		case 1:
			if(randomShort(0,1)==0){
				ballLength=2;
				return;
			}
			ballLength=1;
			return;
		case 2:
			if(randomShort(0,1)==0){
				ballLength=0;
				return;
			}
			ballLength=1;
			return;
		case 3:
			if(randomShort(0,1)==0){
				ballLength=8;
				return;
			}
			ballLength=7;
			return;
		case 4:
			if(randomShort(0,1)==0){
				ballLength=8;
				return;
			}
			ballLength=7;
			return;
		case 5:
			if(randomShort(0,1)==0){
				ballLength=6;
				return;
			}
			ballLength=7;
			return;
		case 6:
			if(randomShort(0,1)==0){
				ballLength=5;
				return;
			}
			ballLength=5;
			return;
		case 7:
			if(randomShort(0,1)==0){
				ballLength=5;
				return;
			}
			ballLength=7;
			return;
		case 8:
			if(randomShort(0,1)==0){
				ballLength=3;
				return;
			}
			ballLength=7;
			break;
		default:
			break;
		}
	}

	/**
	 * Each ballType 0..8 picks one of two spin codes. Any other ballType leaves r_length
	 * unchanged.
	 */
	public void chooseAutoSpin(){
		switch(ballType){
		case 0:
			if(randomShort(0,1)==0){
				r_length=0;
				return;
			}
			r_length=1;
			return;
		case 1:
			if(randomShort(0,1)==0){
				r_length=1;
				return;
			}
			r_length=1;
			return;
		case 2:
			if(randomShort(0,1)==0){
				r_length=2;
				return;
			}
			r_length=0;
			return;
		case 3:
			if(randomShort(0,1)==0){
				r_length=7;
				return;
			}
			r_length=6;
			return;
		case 4:
			if(randomShort(0,1)==0){
				r_length=7;
				return;
			}
			r_length=7;
			return;
		case 5:
			if(randomShort(0,1)==0){
				r_length=8;
				return;
			}
			r_length=6;
			return;
		case 6:
			if(randomShort(0,1)==0){
				r_length=3;
				return;
			}
			r_length=4;
			return;
		case 7:
			if(randomShort(0,1)==0){
				r_length=3;
				return;
			}
			r_length=5;
			return;
		case 8:
			if(randomShort(0,1)==0){
				r_length=3;
				return;
			}
			r_length=4;
			break;
		default:
			break;
		}
	}

	public void selectStroke(){
		update_target_col();
		// ballSpeed/4 runs from 0 to twice deliveryLimits[ballType][4], so g runs from 5-limit to
		// 5+limit. With a limit of 5, g spans 0 to 10, so every stroke table must hold at least 11
		// entries and the limit must stay at or below 5.
		int g=5-((GameTables.slotTable[ballType][4]-ballSpeedSet/4));
		onStatus(" selectbatsmanStroke >>>>> "+g ) ;
		switch(ballIndex){
		case 0:{
			if(targetCol==0){
				randomShort(0,GameTables.setX.length-1);
				shotType     =  GameTables.valuesF[g];
			}
			if(targetCol==1){
				randomShort(0,GameTables.setY.length-1);
				shotType     =  GameTables.valuesG[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameTables.setZ.length-1);
				shotType     =  GameTables.valuesH[g];
			}
			// Checked after the table lookup, so for a ball in zone 2 this fixed stroke overrides
			// strokes00.
			if((targetCol==0)&&(offDiff2==2))
			{
				shotType =4;
				return;
			}
			break;
		}
		case 1:{
			if(targetCol==0){
				randomShort(0,GameTables.setRa.length-1);
				shotType     =  GameTables.valuesI[g];
			}
			if(targetCol==1){
				randomShort(0,GameTables.setRb.length-1);
				shotType     =  GameTables.valuesJ[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameTables.setRc.length-1);
				shotType     =  GameTables.valuesK[g];
				return;
			}
			break;
		}
		case 2:{
			if(targetCol==0){
				randomShort(0,GameTables.setRd.length-1);
				shotType     =  GameTables.valuesL[g];
			}
			if(targetCol==1){
				randomShort(0,GameTables.setRe.length-1);
				shotType     =  GameTables.valuesM[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameTables.setRf.length-1);
				shotType     =  GameTables.valuesN[g];
			}
			break;
		}
		default:
			break;
		}
	}

	public void selectLeftStroke(){
		update_target_col();
		// Same index as in selectStroke: g covers 5-limit to 5+limit, and the left-hand stroke
		// tables need that many entries.
		int g=5-((GameTables.slotTable[ballType][4]-ballSpeedSet/4));
		onStatus(" LEFT  selectbatsmanStroke >>>>> "+g+" targetRow "+ballIndex+" targetCol "+targetCol  ) ;
		switch(ballIndex){
		case 0:{
			if(targetCol==0){
				randomShort(0,GameTables.setZ.length-1);
				shotType     =  GameTables.valuesO[g];
			}
			if(targetCol==1)
			{
				randomShort(0,GameTables.setY.length-1);
				shotType     =  GameTables.valuesP[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameTables.setX.length-1);
				shotType     =  GameTables.valuesQ[g];
				return;
			}
			break;
		}
		case 1:{
			if(targetCol==0){
				randomShort(0,GameTables.setRc.length-1);
				shotType     =  GameTables.valuesR[g];
			}
			if(targetCol==1){
				shotType     =  GameTables.valuesS[g];
			}
			if(targetCol==2)
			{
				onStatus(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB> "+g );
				shotType     =  GameTables.valuesT[g];
				onStatus(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB "+shotType );
				return;
			}
			break;
		}
		case 2:{ onStatus(" current_range "+currentRange +" SPINNNNN "+ballSpeedSet/4   );
			if(targetCol==0){
				randomShort(0,GameTables.setRf.length-1);
				shotType     =  GameTables.valuesU[g];
			}
			if(targetCol==1){
				randomShort(0,GameTables.setRg.length-1);
				shotType     =  GameTables.valuesV[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameTables.setRd.length-1);
				shotType     =  GameTables.valuesW[g];
			}
			break;
		}
		default:
			break;
		}
	}
	/**
	 * Picks a random shot from the table for the current row (ballIndex) and the freshly updated
	 * column (targetCol). If either is outside 0..2, shotType keeps its previous value.
	 */
	public void pickSpinTarget()
	{
			update_target_col();
		switch ( ballIndex )
		{
			case 0:
		if(targetCol == 0)
		{
			short i = randomShort( 0, GameTables.setK.length - 1 );
				shotType = GameTables.setK[i];

		}
		 if(targetCol == 1)
		{

			short i = randomShort( 0, GameTables.setL.length - 1 );
				shotType = GameTables.setL[i];
		}
		 if(targetCol == 2)
		{
			short i = randomShort( 0, GameTables.setM.length - 1 );
				shotType =  GameTables.setM[i];
		}
		break;

		case 1:

		if(targetCol==0)
		{
			short i = randomShort( 0, GameTables.setN.length - 1 );
				shotType = GameTables.setN[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, GameTables.setO.length - 1 );
				shotType = GameTables.setO[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, GameTables.setP.length - 1 );
				shotType = GameTables.setP[i];
		}
		break;

		case 2:
		onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			short i = randomShort( 0, GameTables.setQ.length - 1 );
				shotType =  GameTables.setQ[i];

		}

		if ( targetCol==1 )
		{
			short i = randomShort( 0, GameTables.setR.length - 1 );
					shotType =  GameTables.setR[i];
		}

		if ( targetCol==2 )
		{
			short i = randomShort( 0, GameTables.setS.length - 1 );
					shotType =  GameTables.setS[i];

		}
		break;
		}

		return;
	}
	/**
	 * Mirrors pickSpinTarget left to right. Column 0 draws from the column-2 tables and column 2
	 * from the alt tables. A row or column outside 0..2 leaves shotType unchanged.
	 */
	public void pickDeliveryTarget()
	{
		update_target_col();
		onStatus(new StringBuffer( " targetColtargetColtargetColtargetColtargetColtargetColtargetCol  " ).append( targetCol ).toString());
		switch ( ballIndex )
   {
		  case 0:
		if(targetCol==0)
		{
			short i = randomShort( 0, GameTables.setM.length - 1 );
				shotType = GameTables.setM[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, GameTables.setL.length - 1 );
				shotType = GameTables.setL[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, GameTables.setT.length - 1 );
				shotType =  GameTables.setT[i];

		}

		break;

		case 1:

		if(targetCol==0)
		{
			short i = randomShort( 0, GameTables.setP.length - 1 );
				shotType = GameTables.setP[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, GameTables.setU.length - 1 );
				shotType = GameTables.setU[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, GameTables.setV.length - 1 );
				shotType = GameTables.setV[i];

		}

			break;
		case 2:
		onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN" ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			short i = randomShort( 0, GameTables.setS.length - 1 );
				shotType = GameTables.setS[i];

		}

		if ( targetCol==1 )
		{
			short i = randomShort( 0, GameTables.setR.length - 1 );
				shotType = GameTables.setR[i];
		}

		if ( targetCol==2 )
		{
			short i = randomShort( 0, GameTables.setW.length - 1 );
				shotType = GameTables.setW[i];

		}
		break;
		}

		return;
	}
	/**
	 * Maps a keypad digit to a shot. For some keys the result also depends on the row ballIndex;
	 * any other key leaves shotType unchanged.
	 */
	public void setTargetFromKey(int whichKey)
	{
		onStatus(new StringBuffer( " whichKey >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" ).append( whichKey ).toString());
		switch ( whichKey )
		{
			case 1:
		if(ballIndex==0 )
		{
				shotType=2;}
		if(ballIndex==1)
		{
			shotType=1;
		}
		if(ballIndex==2)
		{
			shotType=1;
		}
		break;
		case 2:
		shotType=11;
		break;
		case 3:
		if(ballIndex==0)
		{
			shotType=10;
		}
		if(ballIndex==1)
		 {
		  shotType=13;
		 }
		if(ballIndex==2)
		 {
		  shotType=13;
		 }
		 break;
		case 4:
		shotType=3;
		 break;
		case 5:
		shotType=12;
		 break;
		case 6:
		if(ballIndex==0)
		{
			shotType=8;
		}
		if(ballIndex==1)
		{
			shotType=8;
		}
		if(ballIndex==2)
		 {
		  shotType=9;
		 }
		break;
		case 7:
		if(ballIndex==0)
		{
			shotType=4;
		}
		if(ballIndex==1)
		{
			shotType=4;
		}
		if(ballIndex==2)
		{
			shotType=5;
		}
		break;

		case 8:
		shotType=7;
		break;
		case 9:
		shotType=6;
		break;

		 default:
		 break;
		}
		return;
	}
	/**
	 * Returns true only if value appears in the target table for the current row and column. A row
	 * or column outside 0..2 always gives false.
	 */
	public boolean isTargetValue(int value)
	{

		// targetCol is logged before and after updateTargetColumn so any change made by the update
		// shows up.
		onStatus(new StringBuffer( "  targetCol <<<<<<<<<<<<<<<<<<< " ).append( targetCol ).toString());
		update_target_col();
	   onStatus(new StringBuffer( "  targetCol >>>>>>>>>>>>>>>>>>> " ).append( targetCol ).toString());

		switch ( ballIndex )
   		{
			   case 0:

		  if(targetCol==0)
		   {

		   for(int i=0;i<GameTables.setRi.length;i++)
				{
				 if(value==GameTables.setRi[i ])
				 	return true;
			   }
		   }
		 if(targetCol==1)
			{
			 for(int i=0;i<GameTables.setRj.length;i++)
				{
				 if(value==GameTables.setRj[ i ])
				  return true;
				}
		  }

		  if(targetCol==2)
		   {

			   for(int i =0;i<GameTables.setRk.length;i++)
			   {
		        if(value==GameTables.setRk[ i ])
		        	return true;
		       }
		   }
		break;

		 case 1:


		 if(targetCol==0)
		 {
			 for(int i=0;i<GameTables.setRl.length;i++)
			 {
			  if(value==GameTables.setRl[ i ])
				  return true;
			 }
		 }
		if(targetCol==1)
		{
			 for(int i=0;i<GameTables.setRm.length;i++)
			 {
			  if(value==GameTables.setRm[ i ])
				  return true;
			 }
		}
		if(targetCol==2)
		{
			 for(int i=0;i<GameTables.setRn.length;i++)
			 {
			  if(value==GameTables.setRn[ i ])
				  return true;
		     }
		}
			break;
		case 2:
		onStatus(new StringBuffer( " current_range " ).append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			 for(int i=0;i<GameTables.setRo.length;i++)
			 {
			  if(value==GameTables.setRo[ i ])
				  return true;
			 }
		}
		if ( targetCol==1 )
		{
			for(int i=0;i<GameTables.setRp.length;i++)
			{
				 if(value==GameTables.setRp[ i ])
					 return true;
			}
		}
		if ( targetCol==2 )
		{
			for(int i=0;i<GameTables.setRq.length;i++)
			{
			 if(value==GameTables.setRq[ i ])
				 return true;
			}
		}
			break;

		default:
		break;
		}
		return false;
	}
	/**
	 * This is the key map of setTargetFromKey mirrored left to right: keys 1 and 3, 4 and 6, and 7
	 * and 9 swap results, while 2, 5 and 8 map the same. Unlisted keys leave shotType unchanged.
	 */
	public void setTargetFromAltKey(int whichKey)
	{
		switch ( whichKey )
		{
			case 1:
		if(ballIndex==0 )
		{

				shotType=10;
		}
		if(ballIndex==1)
		{
			 shotType=13;
		}
		if(ballIndex==2)
		{
			 shotType=13;
		}

		break;
		case 2:
		 shotType=11;
		 break;
		case 3:
		if(ballIndex==0)
		 {
		  shotType=2;
		 }
		if(ballIndex==1)
		 {
		  shotType=1;
		 }
		if(ballIndex==2)
		 {
		  shotType=1;
		 }
		 break;
		 case 4:
		 if(ballIndex==0)
			{
		 	  shotType=8;
			}
		 if(ballIndex==1)
			{
		 	shotType=8;
			}
		 if(ballIndex==2)
			 {
		 		 		shotType=9;
			 }
		 break;
		 case 5:
		shotType=12;
		 break;

		case 6:
		 shotType=3;

		 break;
		case 7:
		 shotType=6;

		 break;
		 case 8:
		 shotType=7;

		 break;

		case 9:
		if(ballIndex==0)
		{
			 shotType=4;
		}
		if(ballIndex==1)
		{
			 shotType=4;
		}
		if(ballIndex==2)
		{
			 shotType=5;
		}
		break;
		default:
		break;
	}
  }
	/**
	 * Same lookup as isTargetValue, but against the spin tables.
	 */
	public boolean isSpinValue(int value)
	{
		update_target_col();


		switch ( ballIndex )
		{
			case 0:

			if(targetCol==0)
			 {
             for(int i=0;i<GameTables.setRr.length;i++)
				{
			     if(value==GameTables.setRr[i])
					return true;
				}
			}
			if(targetCol==1)
			 {
             for(int i=0;i<GameTables.setRs.length;i++)
				{
			     if(value==GameTables.setRs[i])
					return true;
				}
			}
			if(targetCol==2)
			 {
             for(int i=0;i<GameTables.setRt.length;i++)
				{
			     if(value==GameTables.setRt[i])
					return true;
				}
			}
		        break;
		case 1:
		if(targetCol==0)
		 {
			for(int i=0;i<GameTables.setRu.length;i++)
		  {
		   if(value==GameTables.setRu[i])
			   return true;
		  }
		}
		if(targetCol==1)
		{
		  for(int i=0;i<GameTables.setRv.length;i++)
			{
		     if(value==GameTables.setRv[i])
				return true;
			}
		}
		if(targetCol==2)
		{
		  for(int i=0;i<GameTables.setRw.length;i++)
			{
	          if(value==GameTables.setRw[i])
				return true;
			}
		}
		break;

		 case 2:
		 onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if( targetCol==0)
		 {
			for(int i=0;i<GameTables.setRx.length;i++)
			{
		     if(value==GameTables.setRx[i])
				return true;
			}
		}
		if(targetCol==1)
		{
			for(int i=0;i<GameTables.setRy.length;i++)
			{
		      if(value==GameTables.setRy[i])
				return true;
			}
		}
		if(targetCol==2)
		{
			for(int i=0;i<GameTables.setRz.length;i++)
			{
		      if(value==GameTables.setRz[i])
				return true;
			}
		}
		break;
		 default:
		 break;
		}
		return false;
	}

	/**
	 * Sets the row and column from the touch point and then may force shotType to 23; otherwise
	 * shotType is left as it was. The speed tests use integer division: ballSpeedSet 44 gives 11,
	 * which passes "> 10", while 40 gives 10, which fails it.
	 */
	public void updateTargetRow()
	{

		ballIndex=getTouchRowWide();

		targetCol=getTouchColWide();

		if(altFieldGrid[ bowlerIndex2 ] [ 11 ] == 0)
		{
			if(ballStats[ strikerIndex ] [ 2 ] == 0)
			{
				if(ballIndex==2 && targetCol==2 && (ballSpeedSet / 4) > 10)
				{
					shotType = 23;
				}
				if(ballIndex==1 && targetCol==2 && (ballSpeedSet / 4) > 10)
				{
					shotType = 23;
				}
			}
			if(ballStats[ strikerIndex ] [ 2 ] == 1)
			{
				if(ballIndex==2 && targetCol==2 && (ballSpeedSet / 4) > 10)
					shotType = 23;

			}
		}
		else
		{
			onMessage( new StringBuffer( "targetRow" ).append( ballIndex ).append( " targetCol " ).append( targetCol ).append( "===(bowlerSpinCounter/4)===" ).append( ( ballSpeedSet / 4 ) ).toString());

			// In this branch the threshold is lower when column 11 is non-zero: ballSpeedSet 32
			// gives 8, which already passes "> 7".
			if(ballStats[ strikerIndex ] [ 2 ] == 0 && (ballIndex==2 || ballIndex == 1) && targetCol==2 && (ballSpeedSet / 4) > 7 )
			{

				onMessage("here rhb leave ball");
				shotType = 23;
			}
			if(ballStats[ strikerIndex ] [ 2 ] == 1 && ballIndex==2 && targetCol==2 && (ballSpeedSet / 4) > 10 )
			{

				shotType = 23;
			}

			// Row 2, column 0 forces 23 whatever the speed or the striker flag.
			if(ballIndex==2 && targetCol == 0)
			{
				shotType = 23;
			}
		}
		return;
	}




	/**
	 * Hit test of the ball against the bounds of frame 0 of spriteGrid[0][0], placed at
	 * fieldPositions[2] and shifted by the camera. Only indices 0..3 of the array are filled and
	 * read.
	 */
	public boolean isPointerOnBall()
	{

		// x, y, width and height of the frame bounds
		int x[] = new int[5];
		spriteGrid[0][0].getCollisionBox( x, 0 );
		int x1 = 0;
		// When the striker flag is 1, the box is shifted 10 pixels to the left. A replay takes the
		// batter it draws (batterIndex2): the strike may have changed when its ball was scored.
		if(ballStats[ autoReplay ? batterIndex2 : strikerIndex ] [ 2 ] == 1)
		{
			x1 = fieldPositions[ 2 ] [ 1 ] + x[0] - 10 - cameraX3;
		}
		else
			x1 = fieldPositions[ 2 ] [ 1 ] + x[0] - cameraX3;
		int y = fieldPositions[ 2 ] [ 2 ] + x[ 1 ] - cameraY3;
		int dx = x[ 2 ];
		int dy = x[ 3 ];


		// The comparisons are strict, so a ball exactly on an edge is not a hit.
		if( ( ballX2 > x1 ) && ( ballX2 < x1 + dx ) && ( ballY2 > y ) && ( ballY2 < y + dy ) )
		{
			return true;
		}



		return false;
	}



	/**
	 * Returns true when the ball is over the pitch end band, y from pitchTop - 20 to pitchTop (45
	 * to 65). It also needs ballIndex 0 or 1 and fieldPositions[3][3] not 7. ballIndex must be
	 * 0..2 and ballYIdx 0..9 to index ballYOffsets.
	 */
	public boolean shouldAutoReplay()
	{
		onMessage(new StringBuffer( " autoReplay  " ).append( autoReplay ).append( "  " ).append( bowlerAction ).append( " current_range " ).append( currentRange ).toString());
		// This is always the negation of ballYOffsets[ballIndex][ballYIdx], because ballY2 cancels
		// out. So val <= 28 holds when that offset is -28 or more; an offset of -30 gives val 30
		// and fails the test.
		int val = ( ballY2 - ( ballYOffsets[ ballIndex ] [ ballYIdx ] + ballY2 ) );
		if ( ( ballIndex <= 1 ) && ( fieldPositions[ 3 ] [ 3 ] != 7 ) )
		{
			if( ( ballX2 >= pitchLeft ) && ( ballX2 <= pitchRight ) && ( ballY2 <= pitchTop ) && ( ballY2 >= pitchTop - 20 ) && ( fieldPositions[ 3 ] [ 3 ] != 7 ) && ( val <= 28 ) && ( ( currentRange == 0 ) || ( currentRange == 4 ) || ( currentRange == -1 ) ) && !autoReplay )
			{
				return true;
			}
			else if( ( ballX2 >= pitchLeft - 15 ) && ( ballX2 <= pitchRight + 15 ) && ( ballY2 <= pitchTop ) && ( ballY2 >= pitchTop - 20 ) && ( fieldPositions[ 3 ] [ 3 ] != 7 ) && autoReplay && ( bowlerAction == 4 ) )
			{
				bowlerAction = 0;
				return true;
			}

		}



		return false;
	}

	/**
	 * Returns the first column of the given row; which must be a valid row of rangeTable.
	 */
	public int getRange(int which)
	{
		return GameTables.tileIdsA[which][0];
	}


	public void paintIntro(Graphics g)
	{

		drawSplash(g);
		drawHeader(g);
		drawCentredText(g,93);

		// Select returns at once, so the back key is not checked in the same frame.
		if ( isSelectPressed() )
		{
			exitGame(3);
			setNextScreen(68);
			return;
		}


		if(isKey29Pressed())
		{
			if (nextLevel == 1)
			{
				SCREEN = 12;
			}
			else
			{
				SCREEN = 4;
			}
			// Cleared so the next visit goes to screen 4 unless it is set again.
			nextLevel = 0;
			activeSlot = 0;
			setSoftKeys (1);
			setNextScreen(69);
		}





	}
	public void paintHelp(Graphics g)
	{
		drawSplash(g);

		drawPanelText(g, 430);


	}

	public void paintPause(Graphics g)
	{

		drawSplash(g);
		drawCentredText(g,94);

	}
	public void paintOptions(Graphics g)
	{

		drawSplash(g);
		drawCentredText(g, 93);

	}
	public void paintNameEntry(Graphics g)
	{
		int top;
		drawSplash(g);
		drawHeader(g);

		top = 50 - 2;

		drawMenuButton(g,getText(432),150,170,17,0,3);


		sprites[9].drawFrame(g, 45, 0, 82, 0);

		// Counts down once per paint; while it is positive the message overlays the entry and a
		// repaint is requested.
		if (blinkTimer > 0)
		{
			blinkTimer--;
			drawTextBar(g, getText(88), top);
			drawText(g, getText(88) + "", 160, top + 2, 17);
			setNextScreen(10);
		}

		// Each character is 11 pixels apart, starting at x = 122; index 2, for example, sits at
		// 144. The cursor character is drawn only while bit 2 of brightness is clear, which makes
		// it blink. If the buffer is empty, nothing is drawn.
		for (int i = 0; i < nameBuffer.length(); i++) {
			if (i != cursorIndex2) {
				drawMenuButton(g, nameBuffer.charAt(i) + "", 132 + i * 11 - 10, 97, 17, 0, 3);
			}
			// the cursor character blinks
			if ((brightness & 0x04) == 0) {
				drawMenuButton(g, nameBuffer.charAt(cursorIndex2) + "", 132 + cursorIndex2 * 11 - 10, 97, 17, 0, 3);
			}
		}
	}

	public void paintConfirm2(Graphics g)
	{
		drawSplash(g);
		int width  = sprites[9].getFrame( 45 ).getWidth(0);
		sprites[9].drawFrame(g,45,0,125-width/2,0);

		switch (difficultyLevel)
		{
			case 2:

				// A single space is the initial playerName and is treated as "no name entered";
				// the match only starts once a real name is set.
				if (playerName.equals(new String(" ")))
				{
					drawMenuButton(g, getText(89), 160, 120, 17, 0, 3);
				} else
				{
					drawMenuButton(g, playerName, 160, 120, 17, 0, 3);
				}
				break;

			default:
				break;
		}


		if ( isSelectPressed() )
		{
			switch (difficultyLevel)
			{
				case 2:

					if(!playerName.equals(new String(" ")))
					{
						dialogResult = -1;
                        transferMatchState((byte)0,(byte)4);
						SCREEN = 56;
					}
					break;


			}
			setNextScreen(555);
		}
		if (isKey29Pressed())
		{
			if (dialogResult == 1)
			{
				switch (difficultyLevel)
				{
					case 2:
						SCREEN = 35;
						break;

				}
			} else if (dialogResult == 0)
			{
				SCREEN = 12;
			}
			// Reset so the next dialog starts with no result.
			dialogResult  = -1;
			activeSlot = 0;
			setNextScreen(555);
		}
	}

	public void paintSpinMenu(Graphics g)
	{
        drawSplash(g);
		int y11 = 9;
		drawPanelBackground(g);
		drawHeader(g);
		drawCaption(g, getText(48), 220, y11, (30 + cameraZ),17, 0, 3);

		if(isKey29Pressed())
		 {
			  SCREEN = 4;
			  setNextScreen(555);
			  return;
		 }
		 if(isUpPressed())
		 {
			   activeSlot--;
			 return;
		 }
		 else if(isDownPressed())
		 {
			  activeSlot++;
		 }

	}

	public void paintPaceMenu(Graphics g)
	{
		drawSplash(g);
		int y11 = 9;
		drawPanelBackground(g);
		drawHeader(g);
		drawCaption(g, getText(49), 270, y11, (35 + cameraZ),17, 0, 3);

		if(isKey29Pressed())
		 {
			  SCREEN = 4;
			  setNextScreen(555);
			  return;
		 }
		 if(isUpPressed())
		 {
			   activeSlot--;
			 return;
		 }
		 else if(isDownPressed())
		 {
			  activeSlot++;
		 }

	}

	public void paintLineMenu(Graphics g)
	{
		drawSplash(g);
		int y11 = 9;
		drawPanelBackground(g);
		drawHeader(g);
	drawCaption(g, getText(47), 310, y11, (35 + cameraZ),17, 0, 3);


		if(isKey29Pressed())
		 {
			  SCREEN = 4;
			  setNextScreen(555);
			  return;
		 }
		 if(isUpPressed())
		 {
			   activeSlot--;
			 return;
		 }
		 else if(isDownPressed())
		 {
			  activeSlot++;
		 }

	}



	public void updateSoundMenu(Graphics g)
	{
		drawSplash(g);

		drawMenuPanel(g,76, 78, 17, activeSlot);

		if(isUpPressed())
		{
			// 2 is the highest slot the switch below handles.
			activeSlot = previousIndex(2);
			setNextScreen(584);
			
		}
		else if(isDownPressed())
		{
			activeSlot = nextIndex(2);

			setNextScreen(585);
			
		}
		else if(isFirePressed() || isSelectPressed())
		{
			switch ( activeSlot )
	        {
		        case 0:
					soundOn = !soundOn;
				if (soundOn)
				{
					controller.playSound(( byte ) 12);
				}
		          break;
		        case 1:
					ballInFlight = !ballInFlight;
				if (ballInFlight)
				{
					playSound(100);
				}
					  break;
				case 2: {
					SCREEN = 53;

				}
		           break;
		        default:
		            break;
        	}

			actionDelay = 0;

		setNextScreen(620);
		
		}
		// The back key is checked on its own, so it can act in the same frame as a selection.
		if ( isKey29Pressed() )
    	{
          SCREEN = 4;
          setNextScreen(555);
	   		
    	}
	}

	/**
	 * The menu layout depends on the mode. In mode 1, sound is slot 0 and slot 3 is shown only
	 * while fieldPositions[3][3] <= 5 and no ball is in play. In other modes, slot 0 toggles auto
	 * play and every later entry moves down one.
	 */
	public void updateSettingsMenu(Graphics g)
	{
		drawSplash(g);
		if(gameMode==1 )
		{
			if ( fieldPositions[3][3] <= 5 && !ballInPlay )
			{
				drawMenuPanel(g,69, 72, 17, activeSlot);
			} else
			{
				drawMenuPanel(g,69, 71, 17, activeSlot);
			}
		}
		else
		{
			drawMenuPanel(g,68, 71, 17, activeSlot);
		}
		if(isUpPressed())
		{
			if(gameMode==1 )
			{
				if ( fieldPositions[3][3] <= 5 && !ballInPlay )
				{
					// The limit passed must match the highest slot on the menu drawn above, 3 with
					// the extra entry and 2 without it.
					activeSlot = previousIndex(3);
				} else
				{
					activeSlot = previousIndex(2);
				}
			}
			else
			{
				activeSlot = previousIndex(3);
			}
			setNextScreen(584);
			
		}
		else if(isDownPressed())
		{
			if(gameMode==1 )
			{
				if ( fieldPositions[3][3] <= 5 && !ballInPlay )
				{
					activeSlot = nextIndex(3);
				} else
				{
					activeSlot = nextIndex(2);
				}
			}
			else
			{
				activeSlot = nextIndex(3);
			}

			setNextScreen(585);
			
		}
		// Without fire or select, only the back key is handled and the method returns. The reset
		// and screen change at the end therefore run only after a selection.
		if(!isFirePressed() && !isSelectPressed())
		{
			if ( isKey29Pressed() )
			{
				activeSlot = 0;
				SCREEN = 12;
				setSoftKeys (1);
				setNextScreen(631);
				
			}
			return;
		}
		if(gameMode==1)
		{
			switch (activeSlot) {
				case 0:
					soundOn = !soundOn;
					if (soundOn) {
						controller.playSound(12);
					}
					break;
				case 1:
					ballInFlight = !ballInFlight;
					if (ballInFlight) {
						playSound(100);
					}
					break;
				case 2: {
					SCREEN = 50;
				}
				break;
				case 3: {
					SCREEN = 38;
					setSoftKeys(2);
				}
				break;
				default:
					break;
			}
		}
		else
		{
			switch ( activeSlot )
	        {
		        case 0:
					autoPlayEnabled = !autoPlayEnabled;
		          break;
		        case 1:
					soundOn = !soundOn;
				if (soundOn)
				{
					controller.playSound(( byte ) 12);
				}
		          break;
		        case 2:
					ballInFlight = !ballInFlight;
				if ( ballInFlight )
				{
					playSound(100);
				}
					  break;
		        case 3: {
					SCREEN = 50;
				}
		           break;
		        default:
		            break;
        	}}

			actionDelay = 0;
		setNextScreen(620);
		
	}

	public void updateConfirmMenu(Graphics g)
	{
        drawSplash(g);
		drawMenuPanel(g,81, 82, 17, activeSlot);
		if(isUpPressed())
		{
			activeSlot = previousIndex(1);
			setNextScreen(631);
			
		}
		else if(isDownPressed())
		{
			activeSlot = nextIndex (1);
			setNextScreen(631);
			
		}
		if(!isSelectPressed() && !isFirePressed())
		{
			if(isKey29Pressed())
			{
				activeSlot  = 0;
				SCREEN = 41;
				setSoftKeys (2);
				setNextScreen( 651);
				
			}
			return;
		}
        switch ( activeSlot )
        {
        case 0:
			SCREEN = 51;
            break;
        case 1:
			SCREEN = 52;
            break;
        default:
            break;
        }
		 setSoftKeys (6);
		 setNextScreen( 621);
		 

	}
	public void paintTotals(Graphics k)
	{
		Graphics g = ( Graphics ) k;
		drawSplash(g);
		drawHeader(g);
		// Centres the frame on x = 120 and lifts it 60 pixels; a frame 100 wide gives top = 10.
		int top = 120 - sprites[9].getFrame(49).getWidth(0) / 2 - 60;
		sprites[9].drawFrame(g,49,0,top + 2,0);
		g.setColor(0x000000);
		drawBox(g,18,top + 10 ,18 + 242,121,125);
		for(int i = 0; i < 4; i++)
		{
			// Rows are 18 pixels apart. The four values drawn below follow the same order as
			// labels 527 to 530.
			drawMenuButton(g, getText(527 + i), 18 + 51, top + 18 * ( i + 1 ), 20, 0, 3);
		}
		drawMenuButton(g, " Total Points :", 18 + 51, top + 90, 20, 0, 3);
		drawMenuButton(g, " Fifties : ", 18 + 51, top + 108, 20, 0, 3);
		int yIdx = 240;
		drawMenuButton(g, cameraY4 + "", yIdx, top + 18, 17, 0, 3);

		drawMenuButton(g, difficulty + "", yIdx, top + 36, 17, 0, 3);
		drawMenuButton(g, graphicsQuality + "", yIdx, top + 54, 17, 0, 3);
		drawMenuButton(g, cameraX4 + "", yIdx, top + 72, 17, 0, 3);

	}


	public void paintOverlay2(Graphics unused)
	{
		Graphics g = ( Graphics ) unused;
		drawSplash(g);
		if ( SCREEN == 59 )
        {

			drawPanelText(g,64);



        }
        else
        {
			drawPanelText(g,63);
}

	}


	/**
	 * Each sheet must be loaded before its frames are attached. sprites must already hold at least
	 * 23 entries.
	 */
	public void loadSpriteListsA()
	{
		fieldArt = ResourceLoader.loadFrames( 24581 );
		cardSprites = ResourceLoader.loadFrames( 24579 );

		sprites[ 9 ] = ResourceLoader.loadSheet( 24578 );
		sprites[ 9 ].setFrames( fieldArt );
		sprites[ 22 ] = ResourceLoader.loadSheet( 24576 );
		sprites[ 22 ].setFrames( cardSprites );
	}

	/**
	 * Requires loadSpriteListsA first, since the sprites take sprites[9] and sprites[22] as their
	 * sheets. Only sprites 7, 11 and 12 start on a chosen animation.
	 */
	public void createSpriteFramesA()
	{
		spriteGrid[9] = new Sprite2[ 13 ];

		for ( int i = 0; i < spriteGrid[9].length; i++ )
		{
			spriteGrid[9][ i ]  = new Sprite2();
			spriteGrid[9][ i ].setSheet( sprites[9] );
		}

		spriteGrid[9][7].setFrame(1);
		spriteGrid[9][11].setFrame(13);
		spriteGrid[9][12].setFrame(15);
		frameOffset = -121;

		spriteGrid[ 22 ] = new Sprite2[ 3 ];

		for ( int i = 0; i < spriteGrid[ 22 ].length; i++ )
		{
			spriteGrid[ 22 ][ i ] = new Sprite2();
			spriteGrid[ 22 ][ i ].setSheet( sprites[ 22 ] );

		}
	}


	public void loadSpriteListC()
	{
		menuItemsHelp = ResourceLoader.loadFrames( 16385 );
		sprites[ 34 ] = ResourceLoader.loadSheet( 16384 );
		sprites[ 34 ].setFrames( menuItemsHelp );
	}

	/**
	 * Requires loadSpriteListC first so that sprites[34] is set.
	 */
	public void createSpriteFramesC()
	{
		spriteGrid[ 34 ] = new Sprite2[1];

		spriteGrid[ 34 ][0] = new Sprite2();
		spriteGrid[ 34 ][0].setSheet( sprites[ 34 ] );
	}


    public void loadTitleSprites() {
        bannerSprites = ResourceLoader.loadFrames(15364);
        sprites[30] = ResourceLoader.loadSheet(15361);
        sprites[30].setFrames(bannerSprites);
        spriteGrid[30] = new Sprite2[1];
    }

    public void loadBoardSprites() {
        boardSpriteSet = ResourceLoader.loadFrames(15365);
        sprites[31] = ResourceLoader.loadSheet(15362);
        sprites[31].setFrames(boardSpriteSet);
        fontSprites = ResourceLoader.loadFrames(15363, ResourceLoader.getBytes(GameTables.attributeTable[battingSide][4]));
        sprites[32] = ResourceLoader.loadSheet(15360);
        sprites[32].setFrames(fontSprites);
        fieldPositions3 = ResourceLoader.loadFrames(15363, ResourceLoader.getBytes(GameTables.attributeTable[bowlingSide][4]));
        sprites[33] = ResourceLoader.loadSheet(15360);
        sprites[33].setFrames(fieldPositions3);
        if (facing == 1) boardSpriteSet[12] = boardSpriteSet[13];
        if (facing == 1) fontSprites[21] = fontSprites[20];
        if (facing == 1) fieldPositions3[21] = fieldPositions3[20];
    }

    public void initAnimPlayers() {
        for (int j = 1; j < 4; ++j) {
            spriteGrid[30 + j] = new Sprite2[1];
            spriteGrid[30 + j][0] = new Sprite2();
            spriteGrid[30 + j][0].setSheet(sprites[30 + j]);
        }
    }

    public void loadResultSprites() {
        menuSprites = ResourceLoader.loadFrames(26625);
        sprites[39] = ResourceLoader.loadSheet(26624);
        sprites[39].setFrames(menuSprites);
        spriteGrid[39] = new Sprite2[1];
    }

    public void loadHudSprites() {
        bowlingOrder = ResourceLoader.loadFrames(10245);
        sprites[16] = ResourceLoader.loadSheet(10240);
        sprites[16].setFrames(bowlingOrder);
        sparePlayers = ResourceLoader.loadFrames(10246);
        sprites[17] = ResourceLoader.loadSheet(10241);
        sprites[17].setFrames(sparePlayers);
        dustSprites = ResourceLoader.loadFrames(10247);
        sprites[18] = ResourceLoader.loadSheet(10242);
        sprites[18].setFrames(dustSprites);
        helpItems = ResourceLoader.loadFrames(10249);
        sprites[19] = ResourceLoader.loadSheet(10244);
        sprites[19].setFrames(helpItems);
        bannerSpriteSet = ResourceLoader.loadFrames(10248);
        sprites[20] = ResourceLoader.loadSheet(10243);
        sprites[20].setFrames(bannerSpriteSet);
    }

    public void drawSplash(Graphics g) {
        if (facing == 1) {
            g.setColor(119, 227, 255);
            g.fillRect(0, 0, 320, 240);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, 320, 240);
        }
        sprites[9].drawFrame(g, 23, 0, 0, 0);
        animationDone = spriteGrid[9][7].update(frameTick);
        int seqID = spriteGrid[9][7].getY();
        spriteGrid[9][7].setX(0);
        spriteGrid[9][7].setY(seqID);
        spriteGrid[9][7].paint(g);
    }

    public void drawFrame(Graphics g) {
        sprites[9].drawFrame(g, 23, 0, 0, 0);
        sprites[9].drawFrame(g, 111, 0, 0, 0);
    }

    public void drawOverlay(Graphics g, int officeImage) {

    }

    public void drawScrollMenu(Graphics g) {
        drawSplash(g);
        if (highscoreEnabled) {
            drawMenuPanel(g, 9, 15, 17, activeSlot);
        } else {
            drawMenuPanel(g, 17, 22, 17, activeSlot);
        }
        if (isUpPressed()) {
            activeSlot = previousIndex(historyCount - 1);
            setNextScreen(450);
        } else if (isDownPressed()) {
            activeSlot = nextIndex(historyCount - 1);
            setNextScreen(460);
        }
        // without the high score entry the later items move up by one
        int f = 0;
        if (!highscoreEnabled) {
            f = 1;
        }
        if (isFirePressed() || isSelectPressed()) {
            System.out.println("scrollCounter : " + activeSlot);
            if (activeSlot == 0) {
                SCREEN = 6;
            } else if (activeSlot == 1) {
                SCREEN = 7;
            } else if (activeSlot == 2 - (f * 3)) {
                responseCode = -1;
                submitScore();
                SCREEN = 70;
            } else if (activeSlot == 3 - f) {
                SCREEN = 8;
            } else if (activeSlot == 4 - f) {
                SCREEN = 10;
            } else if (activeSlot == 5 - f) {
                SCREEN = 9;
            } else if (activeSlot == 6 - f) {
                nextLevel = 0;
                SCREEN = 11;
            }

            actionDelay = 0;
            setNextScreen(471);
        }

    }

    public void handleMenuInput(Graphics g) {
        drawSplash(g);
        drawMenuPanel(g, 551, 552, 17, activeSlot);
        if (isUpPressed()) {
            activeSlot = previousIndex(1);
            setNextScreen(450);
        } else if (isDownPressed()) {
            activeSlot = nextIndex(1);
            setNextScreen(460);
        } else if (isFirePressed() || isSelectPressed()) {
            switch (activeSlot) {
                case 0:
                    difficultyLevel = 0;
                    SCREEN = 5;
                    if (facebookEnabled) {
                        nameLength = 0;
                        transferFbPoints((byte) 1);
                    }
                    if (hasReplayB) {
                        transferSnapDealPoints((byte) 1);
                        resetCounters();
                    }
                    resetCounters();
                    break;
                case 1:
                    difficultyLevel = 2;
                    SCREEN = 35;
                    break;
                default:
                    break;
            }
            setNextScreen(69);
        } else if (isKey29Pressed()) {
            SCREEN = 4;
            activeSlot = 0;
            setSoftKeys(1);
            setNextScreen(69);
        }
    }

    void initEventQueue() {
        int i = 0;
        eventQueue = new int[10][8];
        eventFreeList = new int[10];
        eventHead = 0;
        eventTail = 0;
        for (i = 0; i < 10; i++) {
            eventFreeList[i] = i;
        }
    }

    // takes a free slot from the ring of free indices and fills in the event
    void enqueueEvent(int tag, int x, int y, int zLayer, int size, int param5, int param6) {
        if (eventHead < eventTail + 10) {
            int s = eventFreeList[eventHead++ % 10];
            int[] e = eventQueue[s];
            e[0] = tag;
            e[1] = x;
            e[2] = y;
            e[3] = zLayer;
            e[4] = size;
            e[5] = param5;
            e[6] = param6;
            e[7] = 0;
        }
    }

    void releaseEvent(int t) {
        eventQueue[t][0] = 0;
        eventFreeList[eventTail++ % 10] = t;
    }

    public void drawEvents(Graphics g) {
        for (int i = 0; i < 10; i++) {
            int e[] = eventQueue[i];
            switch (e[0]) {
                case 0: {
                    break;
                }
                case 1: {
                    boolean finished = spriteGrid[26][0].update(frameTick);
                    spriteGrid[26][0].setX(e[2]);
                    spriteGrid[26][0].setY(e[3]);
                    spriteGrid[26][0].paint(g);
                    if (!finished)
                        releaseEvent(i);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void onFrameTick(int op) {
    }

    public void loadTileset(int artId, int firstTile, int imageId, int tileW, int tileH, int hstep, int vstep) {
        System.out.println("tilesetId" + artId);
        spriteZ = imageId;
        tileWidth = tileW;
        tileHeight = tileH;
    }

    public void setMapOrigin(int x0, int y0) {
    }

    public void initTileMap(int widthTiles, int heightTiles) {
        lastScreenWidth = widthTiles;
        lastScreenHeight = heightTiles;
        audioHandler = AudioHandler.create(320, 240);
        audioHandler.setTileset(widthTiles, heightTiles, ResourceLoader.getImage(spriteZ), tileWidth, tileHeight);
        audioHandler.configure(500, false);
    }

    public void setMapCell(int col, int row, int tile) {
        audioHandler.setCell(col, row, tile);
    }

    public void allocPointTable(int tableId, int numPoints) {
        switch (tableId) {
            case 65: {
                markerPositions = new int[numPoints][2];
                break;
            }
            case 83:
                break;

            default:
                break;
        }
    }

    // places a map object of the given type at (arg1, arg2) or records a marker position
    public void applyCommand(int cmd, int arg1, int arg2) {
        switch (cmd) {
            case 0: {
                audioHandler.placeFrame(sprites[19].getFrame(4), arg1, arg2, 0);
            }
            break;

            case 1: {
                audioHandler.placeFrame(sprites[19].getFrame(2), arg1, arg2, 0);
            }
            break;

            case 2: {
                audioHandler.placeFrame(sprites[19].getFrame(3), arg1, arg2, 0);
            }
            break;

            case 3: {
                audioHandler.placeFrame(sprites[19].getFrame(0), arg1, arg2, 0);
            }
            break;

            case 4: {
                audioHandler.placeFrame(sprites[19].getFrame(1), arg1, arg2, 0);
            }
            break;

            case 5: {
                audioHandler.placeFrame(sprites[19].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 6:
            case 66: {
                audioHandler.placeFrame(sprites[17].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 7:
            case 67: {
                audioHandler.placeFrame(sprites[17].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 8:
            case 68: {
                audioHandler.placeFrame(sprites[17].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 9:
            case 69: {
                audioHandler.placeFrame(sprites[17].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 10:
            case 70: {
                audioHandler.placeFrame(sprites[17].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 11:
            case 71: {
                audioHandler.placeFrame(sprites[17].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 12: {
                audioHandler.placeFrame(sprites[18].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 13: {
                audioHandler.placeFrame(sprites[18].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 14: {
                audioHandler.placeFrame(sprites[18].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 15: {
                audioHandler.placeFrame(sprites[18].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 16: {
                audioHandler.placeFrame(sprites[18].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 17: {
                audioHandler.placeFrame(sprites[18].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 18: {
                audioHandler.placeFrame(sprites[18].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 19: {
                audioHandler.placeFrame(sprites[18].getFrame(2), arg1, arg2, 0);
            }
            break;
            case 20: {
                audioHandler.placeFrame(sprites[18].getFrame(8), arg1, arg2, 0);
            }
            break;
            case 21: {
                audioHandler.placeFrame(sprites[18].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 22: {
                cellPadding++;
            }
            break;
            case 23: {
                cellPadding++;
            }
            break;
            case 53:
            case 82: {
                audioHandler.placeFrame(sprites[20].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 52:
            case 81: {
                audioHandler.placeFrame(sprites[20].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 24: {
                cursorX2 = arg1;
                cursorY3 = arg2;
                aimX = arg1;
                aimY = arg2;
            }
            break;
            case 25:
            case 45: {
                audioHandler.placeFrame(sprites[16].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 36:
            case 46: {
                audioHandler.placeFrame(sprites[16].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 26: {
                audioHandler.placeFrame(sprites[16].getFrame(2), arg1, arg2, 0);
            }
            break;
            case 27: {
            }
            break;
            case 29: {
                audioHandler.placeFrame(sprites[16].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 30: {
                audioHandler.placeFrame(sprites[16].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 28: {
                audioHandler.placeFrame(sprites[16].getFrame(8), arg1, arg2, 0);
            }
            break;
            case 31: {
                audioHandler.placeFrame(sprites[16].getFrame(10), arg1, arg2, 0);
            }
            break;
            case 32: {
                audioHandler.placeFrame(sprites[16].getFrame(14), arg1, arg2, 0);
            }
            break;
            case 33: {
                audioHandler.placeFrame(sprites[16].getFrame(16), arg1, arg2, 0);
            }
            break;
            case 34: {
                audioHandler.placeFrame(sprites[16].getFrame(12), arg1, arg2, 0);
            }
            break;
            case 35: {
                audioHandler.placeFrame(sprites[16].getFrame(18), arg1, arg2, 0);
            }
            break;
            case 37: {
                audioHandler.placeFrame(sprites[16].getFrame(20), arg1, arg2, 0);
            }
            break;
            case 38: {
                audioHandler.placeFrame(sprites[16].getFrame(17), arg1, arg2, 0);
            }
            break;
            case 39: {
                audioHandler.placeFrame(sprites[16].getFrame(15), arg1, arg2, 0);
            }
            break;
            case 40: {
                audioHandler.placeFrame(sprites[16].getFrame(11), arg1, arg2, 0);
            }
            break;
            case 41: {
                audioHandler.placeFrame(sprites[16].getFrame(21), arg1, arg2, 0);
            }
            break;
            case 42: {
                audioHandler.placeFrame(sprites[16].getFrame(19), arg1, arg2, 0);
            }
            break;
            case 43: {
                audioHandler.placeFrame(sprites[16].getFrame(13), arg1, arg2, 0);
            }
            break;
            case 44: {
                audioHandler.placeFrame(sprites[16].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 47: {
                audioHandler.placeFrame(sprites[16].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 48: {
                audioHandler.placeFrame(sprites[16].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 49: {

            }
            break;
            case 50: {
            }
            break;
            case 51: {
                audioHandler.placeFrame(sprites[16].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 72: {
                audioHandler.placeFrame(sprites[17].getFrame(2), arg1, arg2, 0);

            }
            break;
            case 73: {
                audioHandler.placeFrame(sprites[17].getFrame(14), arg1, arg2, 0);
            }
            break;
            case 74: {
                audioHandler.placeFrame(sprites[17].getFrame(13), arg1, arg2, 0);
            }
            break;
            case 75: {
                audioHandler.placeFrame(sprites[17].getFrame(8), arg1, arg2, 0);

            }
            break;
            case 76: {
                audioHandler.placeFrame(sprites[17].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 77: {
                audioHandler.placeFrame(sprites[17].getFrame(10), arg1, arg2, 0);
            }
            break;
            case 78: {
                audioHandler.placeFrame(sprites[17].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 79: {
                audioHandler.placeFrame(sprites[17].getFrame(12), arg1, arg2, 0);
            }
            break;
            case 80: {
                audioHandler.placeFrame(sprites[17].getFrame(11), arg1, arg2, 0);
            }
            break;
            case 83: {
                cellPadding++;
            }
            break;
            case 84: {
                cellPadding++;
            }
            break;
            case 54: {
                boundsRight = arg1;
                boundsBottom = arg2;
            }
            break;
            case 85: {
                boundsLeft = arg1;
                boundsTop = arg2;
            }
            break;
            case 86: {
                cellPadding++;
            }
            break;
            case 87: {
                cellPadding++;
            }
            break;
            case 88: {
            }
            break;
            case 89: {
            }
            break;

            case 64: {
                ballX3 = arg1;
                ballY3 = arg2;
                goalX = arg1;
                goalY = arg2;
            }
            break;
            case 55: {
                randomInt(4);
                fieldPositions2[angleTable[0]][0] = arg1 << 12;
                fieldPositions2[angleTable[0]][1] = arg2 << 12;
                fieldPositions2[angleTable[0]][3] = randomInt(16);
                angleTable[0]++;
            }
            break;
            case 56: {
                randomInt(4);
                fieldPositions2[angleTable[1]][0] = arg1 << 12;
                fieldPositions2[angleTable[1]][1] = arg2 << 12;
                fieldPositions2[angleTable[1]][3] = randomInt(16);
                angleTable[1]++;
            }
            break;
            case 57: {
                randomInt(4);
                fieldPositions2[angleTable[2]][0] = arg1 << 12;
                fieldPositions2[angleTable[2]][1] = arg2 << 12;
                fieldPositions2[angleTable[2]][3] = randomInt(16);
                angleTable[2]++;
            }
            break;
            case 58: {
                randomInt(4);
                fieldPositions2[angleTable[3]][0] = arg1 << 12;
                fieldPositions2[angleTable[3]][1] = arg2 << 12;
                fieldPositions2[angleTable[3]][3] = randomInt(16);
                angleTable[3]++;
            }
            break;
            case 59: {
                randomInt(4);
                fieldPositions2[angleTable[4]][0] = arg1 << 12;
                fieldPositions2[angleTable[4]][1] = arg2 << 12;
                fieldPositions2[angleTable[4]][3] = randomInt(16);
                angleTable[4]++;
            }
            break;
            case 60: {
                randomInt(4);
                fieldPositions2[angleTable[5]][0] = arg1 << 12;
                fieldPositions2[angleTable[5]][1] = arg2 << 12;
                fieldPositions2[angleTable[5]][3] = randomInt(16);
                angleTable[5]++;
            }
            break;
            case 61: {
                randomInt(4);
                fieldPositions2[angleTable[6]][0] = arg1 << 12;
                fieldPositions2[angleTable[6]][1] = arg2 << 12;
                fieldPositions2[angleTable[6]][3] = randomInt(16);
                angleTable[6]++;
            }
            break;
            case 62: {
                randomInt(4);
                fieldPositions2[angleTable[7]][0] = arg1 << 12;
                fieldPositions2[angleTable[7]][1] = arg2 << 12;
                fieldPositions2[angleTable[7]][3] = randomInt(16);
                angleTable[7]++;
            }
            break;
            case 63: {
                anchorX = arg1;
                anchorY = arg2;
            }
            break;
            case 65: {
                bounceCount = arg1;
                hopCount = arg2;
                markerPositions[initFlag][0] = arg1;
                markerPositions[initFlag][1] = arg2;
                initFlag++;
            }
            break;
            case 92: {
                audioHandler.placeFrame(sprites[17].getFrame(18), arg1, arg2, 0);
            }
            break;
            case 93: {
                matchTable[modeFlag][0] = arg1;
                matchTable[modeFlag][1] = arg2;
                modeFlag++;
            }
            break;

        }
    }

    public void drawOverlayImage(Graphics g) {
        switch (SCREEN) {
            case 13:
            case 47:
            case 49:
            case 56: {
                int x = 0, y = 0;
                if (SCREEN == 49) {
                    y = 14;
                } else {
                    y = 240 - 20;
                }

                g.drawImage(background, x + 320 / 2, y, 3);
                break;
            }
        }
    }

    void openUrl(String str) {
        try {
            platformRequest(str);
        } catch (Exception exception) {
            System.out.println(" Failed to connect : " + exception);
        }

    }

    int computeScore() {
        return (chosenTeam + fourCount * 10 + runCount * 20 + bonusCount * 15) * 10;
    }

    void resetCounters() {
        fourCount = 0;
        runCount = 0;
        bonusCount = 0;
        bonusPoints = 0;
        chosenTeam = 0;
    }

    public void requestHighScorePage(int page) {
        responseCode = page;
        bytesRead = 1;
        isEncoded = false;
        lastNetTime = System.currentTimeMillis();
        String url = "http://games.studio.example/highscores/getScore.php?gamename=" + gameId + "&page=" + page;
        isRequestPending = false;
        sendRequest(url, null);
    }

    public void submitScore() {
        bytesRead = 0;
        isEncoded = false;
        lastNetTime = System.currentTimeMillis();
        System.out.println(" IMEI " + userId);
        String url = "http://games.studio.example/highscores/getScore.php?gamename=" + gameId + "&id=" + userId + "&score=" + fbBonus;
        sendRequest(url, null);
    }

    public void onHighScoreResponse(int requestCode, byte[] resp) {
        isEncoded = true;
        chunkSize++;
        if (requestCode >= 0) {
            String responseData = null;
            if (resp != null) {
                responseData = new String(resp);
            }
            // a rank request answers with the player's rank, then the first page is fetched
            if (responseCode == -1) {
                if (responseData != null) {
                    playerRank = Integer.parseInt(responseData) + 1;
                }
                responseCode = 1;
                requestHighScorePage(responseCode);
            } else {
                if (responseData != null)
                    parseHighScores(responseData);
            }
        }
    }

    // response is "~"-separated: an id, then name and score pairs
    public void parseHighScores(String responseData) {
        String rank = responseData;
        String info = rank.substring(0, rank.indexOf("~"));
        String stringTwo = rank.substring(rank.indexOf("~") + 1);
        if (info.equals("-")) {
            return;
        }
        requestId = Integer.parseInt(info);
        int s = 0, m = 0;
        for (int i = 0; i < choiceHints.length; i++) {
            s = requestId % 5;
            m = requestId / 5;
            if (stringTwo.indexOf("~") != -1) {
                String s1 = stringTwo.substring(0, stringTwo.indexOf("~"));
                int nameLength = s1.length() > 7 ? 7 : s1.length();
                choiceHints[i] = stringTwo.substring(0, stringTwo.indexOf("~")).substring(0, nameLength);
            }
            if (stringTwo.indexOf("~") != -1) {
                stringTwo = stringTwo.substring(stringTwo.indexOf("~") + 1, stringTwo.length());
            }
            int e = stringTwo.indexOf("~");
            if (e == -1) {
                e = stringTwo.length();
            }
            choiceLabels[i] = stringTwo.substring(0, e);
            if (stringTwo.indexOf("~") != -1) {
                stringTwo = stringTwo.substring(stringTwo.indexOf("~") + 1, stringTwo.length());
            }
        }
        isRequestPending = true;
        chunkSize = 0;
    }

    public void drawHighScoreTable(Graphics g, String[] nick, String[] scoreInfo) {
        int rankGapX = 100;
        int scoreGapX = 160;
        int nameGapX = 130;
        int hs = 25;
        int firstY = 20;
        int i;
        selectFont(crowdSprites);
        drawText(g, "Rank", rankGapX, firstY + hs, 17);
        drawText(g, "Name", nameGapX, firstY + hs, 20);
        drawText(g, "Scores", scoreGapX + 50, firstY + hs, 20);
        selectFont(ballSprites4);
        for (i = (responseCode - 1) * 5; i < responseCode * 5; i++) {
            drawText(g, "" + (i + 1), rankGapX, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 17);
            drawText(g, nick[i], nameGapX, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 20);
            drawText(g, scoreInfo[i], scoreGapX + 50, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 20);
        }
        if (playerRank != 0) {
            drawText(g, " Your rank : " + playerRank, 160, 220, 17);
        }
    }

    public void drawHighScoreScreen(Graphics g) {
        drawSplash(g);
        drawFrame(g);
        drawHeader(g);
        drawPanelBackground(g);
        if (isKey29Pressed()) {
            SCREEN = 4;
        }
        if (isRequestPending) {
            if (isKey2Pressed()) {
                responseCode = 1;
            }
            if (isKey5Pressed()) {
                responseCode = 2;
                setNextScreen(0);
            }
            int cy = getHeight() - 80;
            int buttonY = cy - 4;
            if (responseCode == 2) {
                paintIcon(g, 0, 60, buttonY);
            } else {
                paintIcon(g, 1, getWidth() - 60, buttonY);
            }
            drawHighScoreTable(g, choiceHints, choiceLabels);
        } else if (chunkSize < 5 && lastNetTime + 2000 >= System.currentTimeMillis()) {
            // retry the request while attempts and time remain
            if (isEncoded) {
                if (chunkSize < 5) {
                    if (bytesRead == 0) {
                        submitScore();
                    } else {
                        requestHighScorePage(responseCode);
                    }
                }
            }
            drawText(g, "Please Wait...", getWidth() >> 1, getHeight() >> 1, 17);
        } else {
            drawCaption(g, "check network settings and try again later", getWidth() - 80, 3, getHeight() >> 1, 17, 0, 3);
        }
    }

    public void loadHighScoreSprite() {
        overlayPieces = ResourceLoader.loadFrames(9225);
        backdrop = ResourceLoader.loadSheet(9220);
        backdrop.setFrames(overlayPieces);
    }

    public void drawStatus(Graphics g)
    {
        this.backdrop.drawFrame(g, 9, 0, 0, 0);
        // lastKind is set further down, so this frame shows the side chosen on the previous call,
        // layered over base frame 9.
        this.backdrop.drawFrame(g, this.lastKind, 0, 0, 0);


        int statusY = 175;

        g.setColor(0);
        this.selectFont(defaultSprites);
        // Equal counts end the display: finished is set and only the menu button is drawn.
        if (this.scores[0] == this.ballsFaced) {
            finished = true;
            this.drawMenuButton(g, this.getText(391), 160, 200, 17, 1, 2);
        } else {
            int statusType;
            int wickets, overs;
            // Mode 0 and the other modes pick opposite sides for the same comparison.
            if (CricketScreen.gameMode == 0) {
                if (this.scores[0] < this.ballsFaced) {
                    statusType = this.battingSide;
                    // wickets counts down from 10, e.g. wicketsLost 3 gives 7.
                    wickets = 10 - this.wicketsLost;
                    this.drawCaption(
                            g,
                            new StringBuffer(String.valueOf(this.getText(661 + statusType)))
                                    .append(" ")
                                    .append(this.getText(386))
                                    .append(wickets)
                                    .append(" ")
                                    .append(this.getText(387))
                                    .toString(), 280, 2, 190, 17, 0, 2);
                } else {
                    statusType = this.bowlingSide;
                    // Reached only when scores[0] exceeds ballsFaced, so overs is at least 1, e.g.
                    // 5 - 4 = 1 selects the singular text 389.
                    overs = this.scores[0] - this.ballsFaced;
                    this.drawCaption(g, (new StringBuffer(String.valueOf(this.getText(661 + statusType)))).append(" ").append(this.getText(386)).append(overs).append(" ").append(overs == 1 ? this.getText(389) : this.getText(388)).toString(),
                            280, 2, 190, 17, 0, 2);
                }
            } else if (this.scores[0] < this.ballsFaced) {
                statusType = this.bowlingSide;
                wickets = 10 - this.wicketsLost;
                this.drawCaption(
                        g,
                        new StringBuffer(String.valueOf(this.getText(661 + statusType)))
                                .append(" ")
                                .append(this.getText(386))
                                .append(wickets)
                                .append(" ")
                                .append(this.getText(387))
                                .toString(), 280, 2, 190, 17, 0, 2);
            } else {
                statusType = this.battingSide;
                overs = this.scores[0] - this.ballsFaced;
                this.drawCaption(g, (new StringBuffer(String.valueOf(this.getText(661 + statusType)))).append(" ").append(this.getText(386)).append(overs).append(" ").append(overs == 1 ? this.getText(389) : this.getText(388)).toString(),
                        280, 2, 190, 17, 0, 2);
            }
            this.lastKind = statusType;
        }
        this.drawCaption(g, this.getText(this.messageId), 320, 1, statusY, 17, 0, 2);
    }

    public void releaseResources()
    {
        this.overlayPieces = null;
        this.backdrop = null;
    }

    public void loadResources()
    {
        this.animFrames2 = ResourceLoader.loadFrames(11270);
        this.animSet = ResourceLoader.loadSheet(11266);
        // Frames must be attached before the animator uses the set.
        this.animSet.setFrames(this.animFrames2);
        this.animator = new Sprite2();
        this.animator.setSheet(this.animSet);
        this.animator.setFrame(0);
    }

    public boolean advanceHawkAnim(Graphics g)
    {
        // The frame is drawn even when advance reports completion.
        boolean done = this.animator.update(this.frameTick);
        this.animator.draw(g, 0, 145, 0);
        return done;
    }

    void drawSprites(Graphics layer)
    {
        for (int i = 0; i < this.matchTable.length; i++) {
            int x = this.matchTable[i][0];
            int y = this.matchTable[i][1];
            int id = this.matchTable[i][2];
            // Rows marked -1 are skipped without advancing their sprite.
            if (this.matchTable[i][2] == -1) {
                continue;
            }
            // Sprites start at column 2, so spriteGrid[0] needs matchTable.length + 2 entries.
            this.spriteGrid[0][2 + i].update(this.frameTick);
            this.spriteGrid[0][2 + i].draw(layer, x - CricketScreen.cameraX2, y - CricketScreen.cameraY2, 0);
        }
    }

    public void drawTransition(Graphics g)
    {
        // steps the panel's vertical offset through its slide-in sequence
        switch (this.frameOffset) {
            case -121:
                this.frameOffset = -81;
                break;
            case -81:
                this.frameOffset = -31;
                break;
            case -31:
                this.frameOffset = 19;
                break;
            case 19:
                this.frameOffset = 62;
                break;
            case 62:
                this.frameOffset = 53;
                break;
            case 53:
                this.frameOffset = 63;
                break;
            case 52:
                this.frameOffset = 64;
                break;
            case 63:
                this.frameOffset = 52;
                break;
        }
        g.setColor(0);
        // The translate pair must stay balanced so later drawing on g is not shifted 40 pixels up.
        g.translate(0, -40);
        this.drawBox(g, this.limitA, this.frameOffset, this.limitC, this.limitD, 125);
        g.translate(0, 40);
    }
}
