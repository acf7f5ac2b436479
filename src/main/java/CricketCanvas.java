/**
 * Holds the game state for a canvas subclass as plain fields: a 72-row fixture table, per-player
 * byte and score grids, header labels, ball, aim and camera values, and sprite arrays. Most fields
 * are public or package-private and carry no accessors, so the Controller and other code read and
 * write them directly. The constructor hands the MIDlet to BaseCanvas, builds the fixture table,
 * sizes every array and resets each scalar. Only after that does it store the MIDlet and create
 * the Controller with a reference back to this canvas. Every sprite array starts null and must be
 * filled before anything indexes it.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants {

	/**
	 * Assigned as the very last step of the constructor, so it is null while the earlier field
	 * setup runs.
	 */
	public Controller controller;

	/**
	 * Read once in the constructor to size the second dimension of batsmanRows and
	 * backupBattingGrid. Changing it later does not resize those arrays, so code that loops up to
	 * this value after a change can run past their end.
	 */
	public int batsmanRowLength = 22;

	/**
	 * Sizes the second dimension of battingBalls and backupFieldingGrid in the same way, and the
	 * same caveat applies if it changes after construction.
	 */
	public int ballRowLength = 22;

	CricketMIDlet midlet;

	/**
	 * Starts at -1. As a byte it can only hold -128 to 127.
	 */
	public byte stage = -1;

	/**
	 * Public and unprotected, so the 72 rows built in the constructor can be changed in place by
	 * any caller. Each row is its own array, so editing one row leaves the others untouched.
	 */
	public int[][] fixtureTable;

	/**
	 * Final, so it must be assigned exactly once in the constructor. It is set to 60 there.
	 */
	private final int maxBalls;

	/**
	 * Left null by the constructor. It must be assigned before anything indexes it, or that access
	 * throws NullPointerException.
	 */
	int[][] fixtureMap;

	/**
	 * Has 9 rows of 6 bytes, matching the 9 entries of batterScores and batterOut. Each cell is a
	 * byte, so a value above 127 wraps to a negative number.
	 */
	public byte[][] batterBytes;

	/**
	 * Has the same 9-by-6 byte shape and range limit as batterBytes.
	 */
	public byte[][] bowlerBytes;

	public int inningsNo;

	int ballNo;

	byte fallbackMode;

	byte fallbackFlag;

	boolean extrasPending;

	/**
	 * Holds six labels, but "T" appears at both index 0 and index 4. Columns must therefore be
	 * told apart by position, not by searching for the text.
	 */
	public String[] columnHeaders;

	public byte[] knockoutA;

	public byte[] finalTeams;

	public byte[] eliminatorPair;

	public byte[] fielderPositions;

	public byte[] teamSelection;

	public byte bowlerKind;

	/**
	 * Has one int per row of batterBytes, 9 in all.
	 */
	int[] batterScores;

	/**
	 * Parallel to batterScores, 9 entries, all false after construction.
	 */
	boolean[] batterOut;

	boolean isRepeatStarted;

	int lastRuns;

	int extras;

	int byeRuns;

	int ballSpeedLevel;

	int ballCurveOption;

	int ballResult;

	int fielderAssist;

	int ballCountOption;

	int maidens;

	int defaultPlayer;

	int ballShadowVisible;

	boolean isPowerplay;

	int modeIndex;

	int activeTeam;

	boolean declared;

	int comboA;

	int comboB;

	int longestA;

	int partnershipBalls;

	int totExScore;

	int ballShadowY;

	public int selectedMenu;

	boolean confirmed;

	/**
	 * Has 10 slots, one more than the 9-entry batter arrays, and starts all zero.
	 */
	int[] batterOrder;

	/**
	 * Starts at -1, which is not a valid array index. Any code that uses it as an index must first
	 * replace it.
	 */
	int eligibleCount;

	int chosenIndex;

	String[] bowlingHeaders;

	/**
	 * Has 16 rows, each batsmanRowLength ints long, so 16 by 22 with the initial field value.
	 */
	int[][] batsmanRows;

	/**
	 * Has 16 rows of ballRowLength ints.
	 */
	int[][] battingBalls;

	int[] awayStats;

	/**
	 * Has the same 16 by batsmanRowLength shape as batsmanRows, so a row-by-row copy between the
	 * two lines up exactly.
	 */
	int[][] backupBattingGrid;

	/**
	 * Matches the shape of battingBalls in the same way.
	 */
	int[][] backupFieldingGrid;

	int[] bowlingTotals;

	int menuOffset;

	public int commentaryId;

	public int[] bowlerOvers;

	public int[] awaySummary;

	public int[] bowlerWickets;

	public byte battingSide2;

	public byte bowlingSide;

	public byte motmOutcome;

	String facebookProp;

	int commentaryIndex2;

	int messageTimer;

	String messageText;

	int batAngle;

	int animFrame3;

	String commentary;

	boolean awaitingInput;

	int replayTimer;

	int replayFrame;

	String ballResult2;

	/**
	 * Holds exactly one int, so only index 0 is valid.
	 */
	int[] codes;

	/**
	 * Has 14 slots that all start null. Callers must fill a slot before calling string methods on
	 * it.
	 */
	String[] messageTexts;

	byte leftOffset;

	byte mediaB;

	int choiceCount;

	int BowlDiff;

	boolean hasBounced;

	int ballTimer;

	int ballTimerMax;

	public int ballFrame;

	public int phaseTimer;

	boolean flashing;

	byte defaultSetting;

	int randomIndex;

	public byte batterHand;

	byte bonusType;

	int baseX;

	int baseY;

	int homeX;

	int crowdNoise;

	int posX;

	int linearTimer;

	private byte ballDelay;

	private int ballInFlight2;

	int fieldingSide;

	public int bounceCount;

	public int bounceIndex;

	public int bounceCount2;

	public int accumulator;

	public int ballsDisplay;

	int extraMode;

	int bowlSpX;

	int bowlSpY;

	int aimX2;

	int aimY2;

	int aimOffset;

	int aim_cntr;

	int spinAmount;

	int spinStep;

	public boolean ballStrayed;

	public int hitAngle;

	int strayIdx;

	public int blinkFlags;

	/**
	 * Has 27 characters, with "_" at index 0 and the letters at 1 to 26. For example, charAt(1) is
	 * 'A' and charAt(26) is 'Z'.
	 */
	public String alphabet;

	public byte batterRole;

	byte bowlerRole;

	byte keeperRole;

	byte captainRole;

	public int crowdX;

	public int crowdY;

	public int crowdWidth;

	public int ballsFaced;

	public int aimX3;

	public int aimY3;

	/**
	 * This and the other GameSprite arrays below all start null in the constructor.
	 */
	public GameSprite[] batters;

	public GameSprite[] bowlers;

	GameSprite[] fielders2;

	public GameSprite[] umpires;

	public GameSprite[] cachedFieldSprites;

	public GameSprite[] cachedBatSprites;

	public GameSprite[] cachedRunSprites;

	public GameSprite[] cachedPitchSprites;

	public GameSprite[] ballSprites4;

	public GameSprite[] stumps;

	public GameSprite[] bails;

	public GameSprite[] crowd;

	public GameSprite[] scoreboard2;

	public GameSprite[] pitchMarks;

	int stepCount;

	int frameCount2;

	private int boundLeft;

	private int boundTop;

	private int boundRight;

	private int boundBottom;

	private int boundWidth;

	private int boundHeight;

	private int centerX;

	private int centerY;

	int cameraX3;

	int cameraY3;

	int pitchWidth;

	int boundaryDist;

	int maxAngle;

	String gameId;

	String shareUrl;

	String userId;

	/**
	 * Starts at -2, a value outside the range of array indexes, unlike the -1 starting values used
	 * elsewhere.
	 */
	int pendingAction;

	int pendingValue;

	int awardIndex;

	int lastSaved;

	String[] playerNames;

	String[] teamNames;

	int economyRate;

	/**
	 * Has 5 rows of 3 ints, all zero after construction.
	 */
	int[][] aimOffsets;

	public CricketCanvas(CricketMIDlet midlet) {
		// The superclass constructor must run first in Java. The instance field initializers, such
		// as the two row lengths of 22 and stage of -1, run after it returns and before the lines
		// below.
		super(midlet);
        // Each row fills seven of its eight slots; the last slot stays zero.
        int[][] table = new int[72][];
        // Reassigning this variable to a new int[8] before filling each entry keeps every table
        // entry in its own array. Reusing one array would make all 72 entries alias the same row.
        int[] row;
        row = new int[8];
        // Slots that are not assigned keep Java's default of 0. For example, row 0 never sets
        // index 2, so table[0][2] is 0.
        row[0] = 4; row[1] = 3; row[3] = 4; row[4] = 1; row[5] = 5; row[6] = 4; table[0] = row;
        row = new int[8];
        row[0] = 5; row[1] = 5; row[2] = 2; row[3] = 4; row[5] = 7; row[6] = 3; table[1] = row;
        row = new int[8];
        row[0] = 6; row[2] = 8; row[3] = 4; row[4] = 2; row[6] = 1; table[2] = row;
        row = new int[8];
        row[0] = 6; row[1] = 7; row[2] = 6; row[3] = 4; row[4] = 3; row[5] = 1; row[6] = 9; table[3] = row;
        row = new int[8];
        row[0] = 7; row[1] = 4; row[2] = 2; row[3] = 4; row[4] = 4; row[5] = 6; row[6] = 6; table[4] = row;
        row = new int[8];
        row[0] = 7; row[1] = 1; row[2] = 3; row[3] = 4; row[4] = 4; row[5] = 2; row[6] = 12; table[5] = row;
        row = new int[8];
        row[0] = 8; row[1] = 7; row[2] = 5; row[3] = 4; row[4] = 3; row[5] = 5; row[6] = 9; table[6] = row;
        row = new int[8];
        row[0] = 8; row[1] = 8; row[2] = 6; row[3] = 4; row[4] = 5; row[5] = 4; row[6] = 13; table[7] = row;
        row = new int[8];
        row[0] = 9; row[1] = 1; row[3] = 4; row[4] = 6; row[5] = 2; row[6] = 12; table[8] = row;
        row = new int[8];
        row[0] = 10; row[1] = 4; row[2] = 5; row[3] = 4; row[4] = 7; row[5] = 2; row[6] = 6; table[9] = row;
        row = new int[8];
        row[0] = 10; row[1] = 2; row[2] = 3; row[3] = 4; row[4] = 6; row[6] = 7; table[10] = row;
        row = new int[8];
        row[0] = 11; row[2] = 7; row[3] = 4; row[4] = 5; row[5] = 3; row[6] = 1; table[11] = row;
        row = new int[8];
        row[0] = 12; row[1] = 3; row[2] = 4; row[3] = 4; row[4] = 4; row[5] = 7; row[6] = 4; table[12] = row;
        row = new int[8];
        row[0] = 12; row[1] = 6; row[2] = 8; row[3] = 4; row[4] = 2; row[5] = 3; row[6] = 2; table[13] = row;
        row = new int[8];
        row[0] = 13; row[1] = 5; row[2] = 7; row[3] = 4; row[4] = 2; row[5] = 3; row[6] = 3; table[14] = row;
        row = new int[8];
        row[0] = 14; row[1] = 2; row[2] = 1; row[3] = 4; row[4] = 7; row[5] = 4; row[6] = 7; table[15] = row;
        row = new int[8];
        row[0] = 14; row[1] = 8; row[2] = 3; row[3] = 4; row[4] = 4; row[5] = 5; row[6] = 13; table[16] = row;
        row = new int[8];
        row[0] = 15; row[1] = 5; row[2] = 6; row[3] = 4; row[4] = 4; row[5] = 5; row[6] = 3; table[17] = row;
        row = new int[8];
        row[0] = 15; row[1] = 4; row[2] = 7; row[3] = 4; row[4] = 2; row[5] = 6; row[6] = 6; table[18] = row;
        row = new int[8];
        row[0] = 16; row[2] = 2; row[3] = 4; row[5] = 4; row[6] = 1; table[19] = row;
        row = new int[8];
        row[0] = 17; row[1] = 7; row[2] = 1; row[3] = 4; row[4] = 1; row[5] = 2; row[6] = 9; table[20] = row;
        row = new int[8];
        row[0] = 17; row[1] = 4; row[2] = 8; row[3] = 4; row[4] = 3; row[5] = 6; row[6] = 6; table[21] = row;
        row = new int[8];
        row[0] = 18; row[1] = 6; row[2] = 5; row[3] = 4; row[5] = 5; row[6] = 2; table[22] = row;
        row = new int[8];
        row[0] = 19; row[1] = 1; row[2] = 2; row[3] = 4; row[4] = 4; row[5] = 3; row[6] = 8; table[23] = row;
        row = new int[8];
        row[0] = 19; row[1] = 3; row[2] = 8; row[3] = 4; row[4] = 6; row[5] = 7; row[6] = 4; table[24] = row;
        row = new int[8];
        row[0] = 20; row[1] = 6; row[2] = 4; row[3] = 4; row[4] = 6; row[6] = 2; table[25] = row;
        row = new int[8];
        row[0] = 21; row[1] = 3; row[2] = 7; row[3] = 4; row[4] = 1; row[5] = 3; row[6] = 4; table[26] = row;
        row = new int[8];
        row[0] = 21; row[1] = 2; row[2] = 8; row[3] = 4; row[5] = 3; row[6] = 7; table[27] = row;
        row = new int[8];
        row[0] = 22; row[2] = 6; row[3] = 4; row[4] = 4; row[5] = 2; row[6] = 1; table[28] = row;
        row = new int[8];
        row[0] = 22; row[1] = 1; row[2] = 5; row[3] = 4; row[4] = 4; row[5] = 2; row[6] = 8; table[29] = row;
        row = new int[8];
        row[0] = 23; row[1] = 7; row[2] = 4; row[3] = 4; row[5] = 3; row[6] = 9; table[30] = row;
        row = new int[8];
        row[0] = 24; row[1] = 8; row[2] = 2; row[3] = 4; row[4] = 7; row[5] = 1; row[6] = 13; table[31] = row;
        row = new int[8];
        row[0] = 24; row[1] = 5; row[2] = 1; row[3] = 4; row[4] = 6; row[5] = 5; row[6] = 3; table[32] = row;
        row = new int[8];
        row[0] = 25; row[1] = 6; row[3] = 4; row[4] = 4; row[5] = 2; row[6] = 2; table[33] = row;
        row = new int[8];
        row[0] = 25; row[1] = 4; row[2] = 3; row[3] = 4; row[4] = 7; row[5] = 3; row[6] = 6; table[34] = row;
        row = new int[8];
        row[0] = 26; row[1] = 8; row[2] = 1; row[3] = 4; row[4] = 1; row[6] = 13; table[35] = row;
        row = new int[8];
        row[0] = 27; row[1] = 2; row[3] = 4; row[4] = 2; row[5] = 5; row[6] = 7; table[36] = row;
        row = new int[8];
        row[0] = 28; row[1] = 3; row[2] = 6; row[3] = 4; row[4] = 7; row[6] = 4; table[37] = row;
        row = new int[8];
        row[0] = 28; row[1] = 5; row[2] = 4; row[3] = 4; row[4] = 1; row[5] = 4; row[6] = 3; table[38] = row;
        row = new int[8];
        row[0] = 29; row[1] = 2; row[2] = 7; row[3] = 4; row[5] = 6; row[6] = 7; table[39] = row;
        row = new int[8];
        row[0] = 29; row[2] = 1; row[3] = 4; row[4] = 3; row[5] = 4; row[6] = 1; table[40] = row;
        row = new int[8];
        row[0] = 30; row[1] = 3; row[2] = 5; row[3] = 4; row[4] = 2; row[5] = 7; row[6] = 4; table[41] = row;
        row = new int[8];
        // In rows 0 to 41, index 0 climbs without decreasing from 4 to 30 and index 3 is always 4.
        // From this row on, index 0 restarts at 1 and climbs to 20, and index 3 becomes 5.
        row[0] = 1; row[1] = 1; row[2] = 8; row[3] = 5; row[4] = 5; row[5] = 1; row[6] = 14; table[42] = row;
        row = new int[8];
        row[0] = 1; row[1] = 7; row[2] = 2; row[3] = 5; row[4] = 6; row[5] = 4; row[6] = 9; table[43] = row;
        row = new int[8];
        row[0] = 2; row[1] = 4; row[2] = 6; row[3] = 5; row[4] = 3; row[5] = 7; row[6] = 6; table[44] = row;
        row = new int[8];
        row[0] = 3; row[1] = 8; row[3] = 5; row[4] = 3; row[5] = 5; row[6] = 13; table[45] = row;
        row = new int[8];
        row[0] = 4; row[1] = 3; row[2] = 1; row[3] = 5; row[4] = 7; row[5] = 4; row[6] = 4; table[46] = row;
        row = new int[8];
        row[0] = 5; row[1] = 5; row[2] = 8; row[3] = 5; row[5] = 1; row[6] = 3; table[47] = row;
        row = new int[8];
        row[0] = 5; row[1] = 6; row[2] = 7; row[3] = 5; row[4] = 5; row[5] = 6; row[6] = 2; table[48] = row;
        row = new int[8];
        row[0] = 6; row[2] = 3; row[3] = 5; row[4] = 2; row[5] = 4; row[6] = 1; table[49] = row;
        row = new int[8];
        row[0] = 6; row[1] = 4; row[2] = 1; row[3] = 5; row[4] = 1; row[5] = 7; row[6] = 6; table[50] = row;
        row = new int[8];
        row[0] = 7; row[1] = 2; row[2] = 5; row[3] = 5; row[4] = 3; row[6] = 7; table[51] = row;
        row = new int[8];
        row[0] = 8; row[1] = 8; row[2] = 7; row[3] = 5; row[4] = 7; row[5] = 6; row[6] = 13; table[52] = row;
        row = new int[8];
        row[0] = 8; row[1] = 1; row[2] = 6; row[3] = 5; row[4] = 5; row[5] = 2; row[6] = 14; table[53] = row;
        row = new int[8];
        row[0] = 9; row[2] = 4; row[3] = 5; row[4] = 4; row[5] = 1; row[6] = 1; table[54] = row;
        row = new int[8];
        row[0] = 10; row[1] = 7; row[2] = 3; row[3] = 5; row[4] = 6; row[6] = 9; table[55] = row;
        row = new int[8];
        row[0] = 11; row[1] = 8; row[2] = 4; row[3] = 5; row[4] = 1; row[5] = 3; row[6] = 13; table[56] = row;
        row = new int[8];
        row[0] = 12; row[1] = 5; row[3] = 5; row[4] = 4; row[5] = 5; row[6] = 3; table[57] = row;
        row = new int[8];
        row[0] = 12; row[1] = 3; row[2] = 2; row[3] = 5; row[4] = 2; row[5] = 6; row[6] = 4; table[58] = row;
        row = new int[8];
        row[0] = 13; row[1] = 7; row[2] = 8; row[3] = 5; row[4] = 7; row[6] = 9; table[59] = row;
        row = new int[8];
        row[0] = 13; row[1] = 6; row[2] = 1; row[3] = 5; row[4] = 2; row[5] = 6; row[6] = 2; table[60] = row;
        row = new int[8];
        row[0] = 14; row[1] = 4; row[3] = 5; row[4] = 7; row[6] = 6; table[61] = row;
        row = new int[8];
        row[0] = 14; row[1] = 5; row[2] = 3; row[3] = 5; row[4] = 1; row[5] = 4; row[6] = 3; table[62] = row;
        row = new int[8];
        row[0] = 15; row[1] = 2; row[2] = 6; row[3] = 5; row[5] = 2; row[6] = 7; table[63] = row;
        row = new int[8];
        row[0] = 16; row[2] = 5; row[3] = 5; row[4] = 3; row[5] = 5; row[6] = 1; table[64] = row;
        row = new int[8];
        row[0] = 17; row[1] = 6; row[2] = 3; row[3] = 5; row[4] = 7; row[5] = 4; row[6] = 11; table[65] = row;
        row = new int[8];
        row[0] = 17; row[1] = 2; row[2] = 4; row[3] = 5; row[4] = 3; row[5] = 2; row[6] = 7; table[66] = row;
        row = new int[8];
        row[0] = 18; row[1] = 1; row[2] = 7; row[3] = 5; row[4] = 1; row[5] = 4; row[6] = 14; table[67] = row;
        row = new int[8];
        row[0] = 19; row[1] = 6; row[2] = 2; row[3] = 5; row[5] = 2; row[6] = 11; table[68] = row;
        row = new int[8];
        row[0] = 19; row[1] = 8; row[2] = 5; row[3] = 5; row[4] = 6; row[5] = 1; row[6] = 13; table[69] = row;
        row = new int[8];
        // In this row and the next, the last two rows, index 3 is 1 instead of 5.
        row[0] = 20; row[1] = 1; row[2] = 4; row[3] = 1; row[4] = 4; row[6] = 14; table[70] = row;
        row = new int[8];
        row[0] = 20; row[1] = 7; row[3] = 1; row[4] = 5; row[5] = 7; row[6] = 9; table[71] = row;
        // The field is published only after all 72 rows are filled, so anything reading
        // fixtureTable never sees a partly built table.
        fixtureTable = table;

		// This is the only assignment of the final field. Adding a second one would not compile.
		maxBalls = 60;

		fixtureMap = null;

		// Each of the 9 inner byte arrays is allocated with 6 zeroed slots. No row is ever null.
		batterBytes = new byte[9][6];

		bowlerBytes = new byte[9][6];

		inningsNo = 0;

		ballNo = 0;

		fallbackMode = 0;

		fallbackFlag = 1;

		extrasPending = false;

		// Fresh arrays are created for each canvas, so two canvases never share label or score
		// storage.
		columnHeaders = new String[] { "T", "M", "W", "L", "T", "PT" };

		knockoutA = new byte[2];

		finalTeams = new byte[2];

		eliminatorPair = new byte[2];

		fielderPositions = new byte[4];

		teamSelection = new byte[2];

		bowlerKind = 0;
		batterScores = new int[9];
		batterOut = new boolean[9];
		isRepeatStarted = false;
		lastRuns = 0;
		extras = 0;
		byeRuns = 0;
		ballSpeedLevel = 0;
		ballCurveOption = 0;
		ballResult = 0;
		fielderAssist = 0;
		ballCountOption = 0;
		maidens = 0;
		defaultPlayer = 0;
		ballShadowVisible = 6;
		isPowerplay = false;
		modeIndex = 0;
		activeTeam = 0;
		declared = false;
		comboA = 0;
		comboB = 0;
		longestA = 0;
		partnershipBalls = 0;
		totExScore = 0;
		ballShadowY = 3;
		selectedMenu = 0;
		confirmed = false;
		batterOrder = new int[10];
		// Uses the same -1 starting value as strayIdx, keeperRole and ballInFlight2 further down.
		eligibleCount = -1;
		chosenIndex = 0;
		bowlingHeaders = new String[] { "O", "M", "R", "W" };
		// Both row lengths are already 22 here, because field initializers ran right after super
		// returned. The grids come out 16 by 22.
		batsmanRows = new int[16][batsmanRowLength];
		battingBalls = new int[16][ballRowLength];
		awayStats = new int[7];
		// The backups are allocated at full size up front instead of being left null, so copying
		// into them needs no allocation later.
		backupBattingGrid = new int[16][batsmanRowLength];
		backupFieldingGrid = new int[16][ballRowLength];
		bowlingTotals = new int[7];
		menuOffset = 0;
		commentaryId = 0;
		bowlerOvers = new int[3];
		awaySummary = new int[3];
		bowlerWickets = new int[3];
		battingSide2 = 0;
		bowlingSide = 0;
		motmOutcome = 1;
		facebookProp = "";
		commentaryIndex2 = 0;
		messageTimer = 0;
		messageText = "";
		batAngle = 0;
		animFrame3 = 0;
		commentary = null;
		awaitingInput = false;
		replayTimer = 0;
		replayFrame = 0;
		ballResult2 = "";
		codes = new int[1];
		// Allocating the array does not fill it, so all 14 entries stay null until assigned.
		messageTexts = new String[14];
		leftOffset = 0;
		mediaB = 0;
		choiceCount = 0;
		BowlDiff = 220;
		hasBounced = false;
		ballTimer = 320;
		ballTimerMax = 0;
		ballFrame = 0;
		phaseTimer = 0;
		flashing = false;
		defaultSetting = 0;
		randomIndex = 0;
		batterHand = 0;
		bonusType = 0;
		baseX = 0;
		baseY = 0;
		homeX = 0;
		crowdNoise = 0;
		posX = 0;
		linearTimer = 0;
		ballDelay = 0;
		// Starts at -1, unlike the other ball fields, which start at 0.
		ballInFlight2 = -1;
		fieldingSide = 0;
		bounceCount = 0;
		bounceIndex = 0;
		bounceCount2 = 3;
		accumulator = 0;
		ballsDisplay = 0;
		extraMode = 0;
		bowlSpX = 0;
		bowlSpY = 0;
		aimX2 = 0;
		aimY2 = 0;
		aimOffset = 0;
		aim_cntr = 0;
		spinAmount = 0;
		spinStep = 0;
		ballStrayed = false;
		hitAngle = 0;
		strayIdx = -1;
		blinkFlags = 0;
		// The string is reassigned here even though it is public. Code that edits alphabet later
		// changes every lookup that uses it.
		alphabet = "_ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		batterRole = 0;
		bowlerRole = 0;
		keeperRole = -1;
		captainRole = 0;
		crowdX = 0;
		crowdY = 0;
		crowdWidth = 0;
		ballsFaced = 0;
		aimX3 = 0;
		aimY3 = 0;
		// These null assignments only repeat Java's default for object fields. The sprite arrays
		// still have to be created elsewhere before use.
		batters = null;
		bowlers = null;
		fielders2 = null;
		umpires = null;
		cachedFieldSprites = null;
		cachedBatSprites = null;
		cachedRunSprites = null;
		cachedPitchSprites = null;
		ballSprites4 = null;
		stumps = null;
		bails = null;
		crowd = null;
		scoreboard2 = null;
		pitchMarks = null;
		stepCount = 0;
		frameCount2 = 0;
		boundLeft = 0;
		boundTop = 0;
		boundRight = 0;
		boundBottom = 0;
		boundWidth = 0;
		boundHeight = 0;
		centerX = 0;
		centerY = 0;
		cameraX3 = 0;
		cameraY3 = 0;
		pitchWidth = 0;
		boundaryDist = 0;
		maxAngle = 0;
		gameId = "";
		shareUrl = "";
		userId = "";
		// Starts at -2, while pendingValue starts at 0.
		pendingAction = -2;
		pendingValue = 0;
		awardIndex = 0;
		lastSaved = 0;
		// Both name arrays have 10 slots that start null, matching the length of batterOrder.
		playerNames = new String[10];
		teamNames = new String[10];
		economyRate = 0;
		aimOffsets = new int[5][3];
		
		// The MIDlet reference is kept here as well as being passed to BaseCanvas, so this class
		// can reach it through its own field.
		this.midlet = midlet;
		// Created last so the Controller receives a canvas whose fields and arrays are all already
		// set. If this line moved earlier, a Controller constructor that read canvas fields would
		// see zeros and nulls.
		controller = new Controller(this);
	}

}
