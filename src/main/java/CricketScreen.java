import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * Most of the match state here is static, so every instance reads and writes the same values. Only
 * fields without static belong to a single screen.
 */
public class CricketScreen extends BaseCanvas implements GameData {

	public GameController controller;
	private static MatchState hawkEye;
	public boolean paused = false;
	public static int SCREEN = 0;
	public static int batterLevel = 0;
	public static Image bgImage;
	public static Image ballImage;
	public static Image batImage;
	public static Image backgroundImage;
	public static int cameraX;
	public static int cameraY;
	public static int cameraZ;
	public static boolean soundOn;
	public static boolean ballInFlight;
	public static int activeSlot = 0;
	public static int actionDelay = 0;
	public static int ballTotal = 0;
	public Image background;
	public Sprite[][] spriteGrid2;
	private Sprite[] bowlerSprites3;
	private Sprite[] animSprites;
	private Sprite[] fielderSprites;
	private Sprite[] bowlerLegFrames;
	private Sprite[] buttonGroup4;
	private Sprite[] ballSprites;
	private Sprite[] ballSprites2;
	private Sprite[] fieldSprites;
	private Sprite[] bowlerSprites;
	private Sprite[] menuSprites;
	private Sprite[] ballSprites3;
	private Sprite[] ballSprites4;
	private Sprite[] altButtons;
	private Sprite[] actionButtons;
	private Sprite[] bowlerSprites2;
	private Sprite[] batsmanSprites;
	private Sprite[] crowdSprites;
	private Sprite[] cursorSprites;
	/**
	 * Five slots, each null until a byte array is assigned. rawData at 271 has the same shape.
	 */
	private byte[][] animFrames = new byte[5][];
	Sprite2[][] spriteGrid;
	Sprite3[] sprites;
	static int shotType;
	Sprite[] batsmanSlots;
	Sprite3 ball;
	/**
	 * Eleven slots, all null until filled. fielderCount at 208 starts at 9 and is kept apart from
	 * this length.
	 */
	Sprite2[] fielders = new Sprite2[11];
	public int[] ballFlags = new int[7];
	public int ballLength;
	public int ballIndex2;
	public int[][] ballYFrames = new int[3][10];
	public int[][] ballYOffsets = new int[3][10];
	public static int teamIndex = 0;
	public static int opponentIndex = 1;
	public static int modeBat1 = 0;
	public static int modeBat2 = 0;
	public static int modeBat3 = 0;
	public static int bowlerType = 0;
	public static int ballType = 0;
	public static int currentBall = 0;
	public static int currentInnings = 0;
	public static int bowlerIndex2 = 0;
	/**
	 * These sentinels are not final, so they can be reassigned. The values -1 and -2 must stay
	 * distinct for the two to be told apart.
	 */
	public static int ACTION_NONE = -1;
	public static int invalidIndex = -2;
	public static String promoUrl = "http://wap.gamepublisher.example/vento";
	public static int[] ballCounts = new int[10];
	public int currentRound2 = 0;
	public int battingSide = 0;
	public int bowlingSide = 1;
	/**
	 * These four stats tables, groupTeams and batterIds all have 15 rows. A row index valid in one
	 * is valid in the others only while these sizes stay equal.
	 */
	public int[][] duckStats = new int[15][8];
	public int[][] overStats = new int[15][12];
	public int[][] battingStats = new int[15][8];
	public int[][] bowlingStats = new int[15][12];
	public int ballsPerOver = 22;
	public int altGridWidth = 22;
	/**
	 * Field initializers run top to bottom, so ballsPerOver at 81 must stay above this line. Moved
	 * below, it would still read 0 and every row would have width 0. The width is fixed at
	 * construction, so later changes to ballsPerOver do not resize these rows.
	 */
	public int[][] ballStats = new int[15][ballsPerOver];
	/**
	 * Sized from altGridWidth at 82 under the same ordering rule, giving 22 columns for each of
	 * the 15 rows.
	 */
	public int[][] altFieldGrid = new int[15][altGridWidth];
	public static byte gameMode = 0;
	public static int difficultyLevel = -1;
	public static int currentRound = 0;
	public static int defaultMode = 2;
	public static int[] groupTeams = new int[15];
	public static int[][] batterIds = new int[15][3];
	public static int[] copiedStats = new int[8];
	public static int[] bowlerPositions = new int[12];
	public static byte[] ballData = new byte[3];
	public static byte[] loserSlots = new byte[3];
	public static int bowlerIndex = 0;
	public static int batterIndex = 0;
	public static int offScreenY = -40;
	public static int ballIndex = 0;
	public static int targetCol = 0;
	public static int ballState = 0;
	public static int noBallCount = 0;
	public static int ballsBowled = 0;
	public static int byeCount = 0;
	public static int bowlState = 0;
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
	public boolean autoPlayEnabled = false;
	public boolean bowled = false;
	public boolean caught = false;
	public int batsmanRuns = 0;
	public boolean ballBounced = false;
	public boolean ballBounced2 = false;
	public int lastBallSpeed = 0;
	public static int crowdMode = 0;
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
	public int[][] ballPos = new int[3][3];
	public int[] overLimits = { 70, 60, 42 };
	public boolean ballLbw;
	public boolean ballDelivered;
	public boolean ballHeld;
	public boolean firstFrame;
	public boolean autoReplay = false;
	public boolean bowlingFlag = false;
	public boolean exitRequested = false;
	public boolean ballLive = true;
	public int ballSpeed;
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
	public static int levelIndex = 0;
	public static int ballSlot = 1;
	public static byte batterSide = 0;
	public static byte fielderSide = 0;
	public int[][] ballLog = new int[20][2];
	public static byte cameraMode = -1;
	public static byte cameraNext = 1;
	boolean highscoreEnabled;
	boolean busy;
	boolean finished;
	public int[][] fieldPositions;
	short[][] shadowMap;
	public int cursorX = 0;
	public int cursorY = 0;
	private byte duckIndex = 0;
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
	CricketMIDlet midlet;
	public int score = 0;
	public int ballsLeft = 0;
	private int frameTick = 0;
	boolean editingTeam = false;
	/**
	 * The three one-row buffers take their widths from altGridWidth and ballsPerOver, which must
	 * stay declared above. With both at 22, each buffer is 1 x 22, matching a single row of
	 * ballStats or altFieldGrid.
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
	public static int oversPerInnings = 5;
	public int[] scores = new int[10];
	public boolean hasBonus;
	/**
	 * Striker and non-striker start on different indices, 0 and 1, as do battingSide and
	 * bowlingSide at 75 and 76.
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
	public int inningsNumber = 1;
	public int dayLimit = 1;
	int bowlerAngleOffset = 0;
	public int animState = 0;
	private Sprite[] tacticSprites;
	boolean animDone;
	boolean isSelecting = false;
	boolean bowlerAppeal = false;
	boolean isBallBowled = false;
	boolean actionStarted = false;
	int animCounter = 0;
	private Sprite[] batFrames;
	private Sprite[] bowlFrames;
	private Sprite[] ballFrames;
	public Sprite[] fielderFrames;
	private Sprite[] palFrames1;
	private Sprite[] palFrames2;
	byte argIndex = 0;
	private Sprite[] palFrames;
	private byte[][] rawData = new byte[5][];
	int checksumSeed = 11276;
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
	private static int piFixed = FixedMath.parse("3.14159265");
	private static int radToDegFixed = FixedMath.parse("57.29577951");
	int ballHitTime;
	int animFrameDelay = 4;
	int lastDelta = 0;
	boolean hitTimerOn;
	int hitTimeSaved;
	int hitY;
	boolean cutsceneDone;
	boolean batterCaught;
	public boolean autoMove;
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
	private byte pendingAction = -1;
	int pressTime = 0;
	int releaseTime = 0;
	boolean isTimedOut = false;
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
	int cursorOffset = 0;
	int hoverSlot = -1;
	String titleText = "";
	String subtitleText = "";
	int selectedRow = -1;
	int selectedCol = -1;
	int elapsedTicks = 0;
	int hintDelay = 60;
	private int countdown = 0;
	int fallX = 0;
	int fallY = 0;
	boolean isFalling;
	public int historyCount = 0;
	int pageCount = 0;
	boolean fullSeries;
	int viewHeight = 240;
	int scrollOffset = 0;
	public static int totalBalls = 0;
	public static int totalRuns = 0;
	public static int totalWickets = 0;
	public static int totalFours = 0;
	public int currentLevel = 0;
	public int levelStep = 1;
	short comboStreak = 0;
	/**
	 * Starts at -1, below comboStreak's 0, so the first streak recorded is larger, even one of 0.
	 */
	short bestStreak = -1;
	boolean doubleMode = false;
	boolean isLowQuality = false;
	boolean hintsOn = false;
	String playerName = " ";
	String labelRight = " ";
	String captainName = " ";
	int manOfSeriesScore;
	int manOfSeriesId;
	int manOfSeriesFace;
	int entryCount = 0;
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
	Sprite[] frameSetA = null;
	Sprite[] frameSetB = null;
	int bounceCount = 0;
	int hopCount = 0;
	int initFlag = 0;
	int[][] markerPositions;
	public static boolean ballOverBoundary = false;
	int bowlingArm = 0;
	int homeX = 160;
	int ballY = 96;
	int targetX = 188;
	int targetY = 96;
	int pitchLeft = 154;
	int pitchTop = 65;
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
	int ballX2 = GameData.BOWLER_ORIGINS[CricketScreen.bowlerType][0];
	int ballY2 = GameData.BOWLER_ORIGINS[CricketScreen.bowlerType][1];
	/**
	 * Copies homeX and ballY, which must stay declared above. With the defaults, startX and
	 * ballSavedX start at 160, and startY and ballSavedY start at 96. Later changes to homeX or
	 * ballY do not carry over to these copies.
	 */
	int startX = homeX;
	int startY = ballY;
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
	public byte[][] fieldGrid = new byte[9][6];
	public byte[][] defaultGrid = new byte[9][6];
	public byte gridIndex = -1;
	/**
	 * Final fixes only the array reference; the 16 entries, all 0 at start, can still be written.
	 */
	public static final byte[] bonusRatings = new byte[16];
	public static final byte[] gameSlots = new byte[16];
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
	private static final String[] teamCodes = { "MI", "DC", "DD", "CSK", "RCB", "KKR", "KXIP", "RR", "PWI" };
	public int[][] fixtures;
	/**
	 * Final without an initializer, so every constructor must assign it exactly once or the class
	 * does not compile.
	 */
	private final int inningsLimit;
	int[][] ourFixtures;
	public byte[][] activeGrid;
	public byte[][] activeMaskGrid;
	public int currentBatter;
	int currentBowler;
	byte batterPosition;
	byte battingSide2;
	boolean allTeamsPlayed;
	/**
	 * The reference is final, but the two entries can still be changed.
	 */
	public static final byte[] teamIndices = { 2, 3 };
	public String[] headers;
	public boolean groupDone;
	public boolean eliminated;
	public boolean hasSidePanel;
	public byte[] bowlerWickets;
	public byte[] bowlerOvers;
	public byte[] bowlerRuns;
	public boolean finalsFlag;
	public byte[] commentaryBuf;
	public byte[] loadBuffer;
	public byte ballType2;
	int[] runsPerBall;
	boolean[] flagged;
	boolean dialogOpen2;
	int ballCount;
	int overCount2;
	int extrasCount;
	int dialogStep;
	int dialogIndex;
	int byeCount2;
	int facing;
	int boundaryCount;
	int pitchFlag;
	int innings;
	int itemCount;
	boolean isSlotFocused;
	int itemX;
	int batOrderIndex;
	boolean choiceMade;
	int itemWidth;
	int choiceResult;
	boolean choiceLocked;
	boolean confirmed;
	int minX;
	int coinFace;
	int cursorY2;
	int maxOvers;
	public int activeIndex;
	boolean isKnockout;
	boolean isClosed;
	int[] eligible;
	int currentOverIndex;
	int currentBallIndex;
	String[] labels;
	int[][] batterBallTable;
	int[][] bowlerBallTable;
	int[] fieldingCounts;
	int[][] batterRunTable;
	int[][] bowlerRunTable;
	int[] awayStats;
	boolean[] dismissedFlags;
	public int commentaryId;
	boolean endOfTextPending;
	boolean ballPending;
	public int[] batterRuns;
	public int[] bowlerWickets2;
	public int[] fieldingPoints;
	public byte battingStyle;
	public byte bowlingStyle;
	public byte fieldingStyle;
	String facebookFlag;
	boolean facebookEnabled;
	int nameLength;
	int fbBonus;
	String messageText;
	boolean hasReplayB;
	int delayTimer;
	int messageState;
	String pendingText;
	boolean bowlingStarted;
	char[] charBuffer;
	int charCount;
	int charIndex;
	String message;
	int[] messageCodes;
	String[] menuLabels;
	byte lastWicketType;
	byte lastExtraType;
	int messageX;
	int elapsedTicks2;
	int ballTimeout;
	boolean isLastRound;
	int frameLimit;
	boolean ballDropped;
	boolean ballInAir3;
	int frameIndex;
	boolean isMessageDone;
	public int deliveryResultA;
	public int deliveryResultB;
	byte animState2;
	int animFrame;
	public byte cursorIndex;
	byte glyphIndex;
	int cursorX2;
	int cursorY3;
	int anchorX;
	int anchorY;
	int aimX;
	int aimY;
	private byte animStage;
	private int gridCounter;
	int duckValue;
	public int ballFrameIdx;
	public int ballYIdx;
	public int gridRowC;
	public int gridRowD;
	public int bonus;
	boolean autoPlay;
	boolean extrasCleared;
	int delayTicks;
	int fielderScreenX;
	int fielderScreenY;
	public static byte fieldOffsetY = 60;
	int bounceHeight;
	int ballOver;
	boolean bowlerArmUp;
	int armFrame;
	int ballSpeedSet;
	boolean bowlerReady;
	int frameSpeed;
	int dotCount2;
	int frameOffsetY;
	int fadeStep;
	int colIndex;
	public boolean fullscreen;
	public int frameRotation;
	int dialogResult;
	public int brightness;
	public int cursorIndex2;
	public int cursorHold;
	public String alphabet;
	public StringBuffer nameBuffer;
	public byte blinkTimer;
	byte frameTypeA;
	byte charSet;
	byte charCursor;
	public int difficulty;
	public int graphicsQuality;
	public int cameraX4;
	public int cameraY4;
	public int finalScore;
	public int focusY;
	public Sprite[] fieldArt;
	public Sprite[] cardSprites;
	Sprite[] menuItemsHelp;
	public Sprite[] bannerSprites;
	public Sprite[] boardSpriteSet;
	public Sprite[] fontSprites;
	public Sprite[] fieldPositions3;
	public Sprite[] bowlingOrder;
	public Sprite[] bannerSpriteSet;
	public Sprite[] sparePlayers;
	public Sprite[] dustSprites;
	public Sprite[] helpItems;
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
	private int boundsLeft;
	private int boundsTop;
	private int boundsRight;
	private int boundsBottom;
	private int boundaryRadius;
	private int boundsHeight;
	private int viewCenterX;
	private int viewCenterY;
	int netTimeout;
	int ballX3;
	int ballY3;
	int goalX;
	int goalY;
	/**
	 * The connection, stream and buffer start null and hold nothing until a request sets them.
	 */
	HttpConnection connection;
	DataInputStream inputStream;
	ByteArrayOutputStream outputBuffer;
	String responseText;
	String requestUrl;
	int responseCode;
	String gameId;
	String shareUrl;
	String userId;
	boolean hasRecord;
	int contentLength;
	int bytesRead;
	boolean isEncoded;
	int chunkSize;
	long lastNetTime;
	int playerRank;
	String[] choiceLabels;
	String[] choiceHints;
	boolean isRequestPending;
	int requestId;
	Sprite[] overlayPieces;
	Sprite3 backdrop;
	int messageId;
	Sprite[] animFrames2;
	Sprite3 animSet;
	Sprite2 animator;
	int modeFlag;
	int[][] matchTable;
	int limitA;
	int frameOffset;
	int limitC;
	int limitD;

}
