import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.io.HttpConnection;

/**
 * Canvas that holds the cricket match, menu, animation and network state. It hands itself to the
 * GameController it creates.
 */
public class CricketScreen extends BaseCanvas implements GameData
{
  public GameController controller;

  /**
   * These two widths size the four ball and run tables below when the object is built; assigning a
   * new value later does not resize those tables. The declarations must stay above the tables,
   * because a field initializer may not read a field declared after it.
   */
  public int ballsPerOver = 22;
  public int altGridWidth = 22;
  CricketMIDlet midlet;
  int startY = defaultStartY;

  // 72 fixture rows of eight values each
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

  private final int inningsLimit = 60;
  int[][] ourFixtures = null;

  public byte[][] activeGrid = new byte[9][6];
  public byte[][] activeMaskGrid = new byte[9][6];
  public int currentBatter = 0;
  int currentBowler = 0;
  byte batterPosition = 0;
  byte battingSide2 = 1;
  public String[] headers = { "T", "M", "W", "L", "T", "PT" };
  public byte[] bowlerWickets = new byte[2];
  public byte[] bowlerOvers = new byte[2];
  /**
   * Stored as signed bytes, so counts past 127 wrap, e.g. 128 runs would read back as -128.
   */
  public byte[] bowlerRuns = new byte[2];

  public byte[] commentaryBuf = new byte[4];

  public byte[] loadBuffer = new byte[2];
  public byte ballType2 = 0;

  int[] runsPerBall = new int[9];
  boolean[] flagged = new boolean[9];
  boolean dialogOpen2 = false;

  int ballCount = 0, overCount2 = 0, extrasCount = 0, dialogStep = 0, dialogIndex = 0, byeCount2 = 0, facing = 0;

  int boundaryCount = 0, pitchFlag = 0, spareCounter = 0;

  int itemCount = 5;

  boolean isSlotFocused = false;
  int cursorStep = 0, cursorDelay = 0;

  boolean choiceMade = false;
  int itemWidth = 0, choiceResult = 0, minX = 0, coinFace = 0, cursorY2 = 0, maxOvers = 3;
  public int activeIndex = 0;
  boolean isKnockout = false;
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
  int elapsedTicks2 = 0;
  int ballTimeout = 300;
  boolean isLastRound = false;
  int deliveryResultA = 240;
  int deliveryResultB = 0;
  boolean isMessageDone = false;
  public int gridRowC = 0;
  public int bonus = 0;
  byte animState2 = 0;
  int animCounter = 0;
  public byte animFrame = 0;
  byte cursorIndex = 0;
  int fielderScreenX = 0, fielderScreenY = 0;
  int armFrame = 0;
  int frameSpeed = 0;
  int fadeStep = 0, colIndex = 0;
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
  public Sprite[] fieldArt = null;
  public Sprite[] cardSprites = null;
  Sprite[] menuItemsHelp = null;
  public Sprite[] bannerSprites = null;
  public Sprite[] boardSpriteSet = null;
  public Sprite[] fontSprites = null;
  public Sprite[] fieldPositions3 = null;
  public Sprite[] bowlingOrder = null;
  public Sprite[] bannerSpriteSet = null;
  public Sprite[] sparePlayers = null;
  public Sprite[] dustSprites = null;
  public Sprite[] helpItems = null;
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

  // network request state
  HttpConnection connection = null;
  DataInputStream inputStream = null;
  ByteArrayOutputStream outputBuffer = null;
  String responseText = " ";

  String requestUrl = "0";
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

}
