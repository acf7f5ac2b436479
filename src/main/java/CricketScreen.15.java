import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {

	public GameController controller;

	private static HawkEye hawkEye;

	public static int SCREEN = 0;

	public Image background;

	Sprite2[][] spriteGrid;

	Sprite3[] sprites;

	static int shotType;

	public int[] ballFlags = new int[7];

	public static int teamIndex = 0;

	public static int opponentIndex = 1;

	public static int bowlerIndex2 = 0;

	public static int ACTION_NONE = -1;

	public static int invalidIndex = -2;

	public int battingSide = 0;

	public int bowlingSide = 1;

	public int[][] duckStats = new int[15][8];

	public int[][] overStats = new int[15][12];

	public int[][] battingStats = new int[15][8];

	public int[][] bowlingStats = new int[15][12];

	public int ballStatsLength = 22;

	public int[][] ballStats = new int[15][ballStatsLength];

	public int[][] altFieldGrid = new int[15][altGridWidth];

	public static byte gameMode = 0;

	int runCount = 0, fourCount = 0, bonusCount = 0, chosenTeam = 0,
			minSpin = 10, bonusPoints = 0;

	public boolean autoPlayEnabled = false;

	public boolean ballInAir;

	public boolean statusFlag;

	public int lastStrength;

	public boolean ballDelivered2;

	public boolean bowled2;

	public boolean caught2;

	public boolean centuryMilestoneDone1;

	public boolean lbwOut;

	public boolean drsUsed;

	public boolean hitWicket;

	public boolean handled;

	public int messageTimer;

	public static byte batterSide = 0;

	public int[][] ballLog = new int[20][2];

	public int[][] fieldPositions;

	private byte duckIndex = 0;

	public int ballsLeft = 0;

	private int frameTick = 0;

	public static int oversPerInnings = 5;

	public int[] scores = new int[10];

	public boolean hasBonus;

	public byte strikerIndex = 0;

	public byte nonStrikerIndex = 1;

	public byte wicketsLost = 0;

	public int ballsFaced = 0;

	public byte ballsBowled2 = 0;

	public int inningsNumber = 1;

	public int dayLimit = 1;

	public static int frameTimeA, frameTimeB;

	AudioHandler audioHandler;

	public static int cameraX2 = 0;

	public static int cameraY2 = 0;

	boolean scrollFrozen;

	boolean ballDead;

	boolean ballInPlay;

	int throwAngle = 0;

	int baseSpeed = 16;

	int animTicks = 0;

	int bowCount = 0;

	int bowOffsetY = 0;

	int animX = 0;

	int animY = 0;

	private byte pendingAction = -1;

	int selectedRow = -1;

	int selectedCol = -1;

	boolean doubleMode = false;

	boolean isLowQuality = false;

	boolean hintsOn = false;

	String playerName = " ";

	String labelRight = " ";

	String captainName = " ";

	int entryCount = 0;

	int[][] ballLog2 = new int[20][3];

	int dotCount = 0;

	int cameraX3;

	int cameraY3 = 0;

	int leaderX;

	int leaderY = 0;

	boolean ballHit2;

	int ballOutcome = 0;

	int angle = 90;

	int centerX = 0;

	int centerY = 0;

	int aimOffset2 = 0;

	Sprite[] markerArt = null;

	Sprite[] overlayArt = null;

	int markerCount = 0;

	int[][] markerPositions;

	public static boolean ballOverBoundary = false;

	public int bowlerTimer = 0;

	boolean dialogOpen = false;

	public byte[][] fieldGrid = new byte[9][6];

	public byte[][] defaultGrid = new byte[9][6];

	public static final byte[] bonusRatings = new byte[16];

	public byte stage = -1;

	public byte[] bowlerWickets;

	public byte[] bowlerOvers;

	public byte[] bowlerRuns;

	public byte[] commentaryBuf;

	public byte ballType2;

	int byeCount2;

	int facing;

	int boundaryCount;

	int pitchFlag;

	int[] fieldingCounts;

	int nameLength;

	int fbBonus;

	boolean autoPlay;

	public int difficulty;

	public int graphicsQuality;

	public int cameraX4;

	public int cameraY4;

	public int finalScore;

	public Sprite[] fieldArt;

	public static int lastScreenWidth;

	public static int lastScreenHeight;

	public static int tileWidth = 8;

	public static int tileHeight = 8;

	private int viewCenterX, viewCenterY;

	int ballX3, ballY3;

	String userId;

	boolean hasRecord;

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
				ballType2 = readByte();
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

					for (int j = 0; j < GameData.statLayout[i].length; j++) {
						duckStats[i][j] = readInt();
						battingStats[i][j] = readInt();
					}
					for (int j = 0; j < GameData.statLayout[i].length; j++) {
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
			writeByte(ballType2);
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

				for (int j = 0; j < GameData.statLayout[i].length; j++) {
					writeInt(duckStats[i][j]);
					writeInt(battingStats[i][j]);
				}
				for (int j = 0; j < GameData.statLayout[i].length; j++) {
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
			// Only the triple at index entryCount is written, so entryCount must be in 0..19.
			writeInt(ballLog2[entryCount][0]);
			writeInt(ballLog2[entryCount][1]);
			writeInt(ballLog2[entryCount][2]);

			saveRecord(10, writeBuffer);
			writeBuffer = null;
			break;
		}
	}

	public void paintIntro3(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 320, 240);
		drawSplash(g);
		boolean frameDone = spriteGrid[34][0].animate(frameTick);

		// While ballsLeft is 70, frame 10 gets a white flash and frame 11 is blanked to black.
		// Once animate returns false, ballsLeft moves to 71 and the flash stops.
		if (spriteGrid[34][0].getFrame() == 11
				&& ballsLeft == 70) {
			g.setColor(0);
			g.fillRect(0, 0, 320, 240);
		}
		g.setColor(0);
		fillAlphaRect(g, 30, 22, 260, 124, 125);
		spriteGrid[34][0].setX(0);

		spriteGrid[34][0].setY(0);

		spriteGrid[34][0].paint(g);
		if (spriteGrid[34][0].getFrame() == 10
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
					controller.onCameraPanDone();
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
					cameraY3 = cosScaled(ballFlags[0], ballAngle) - GameData.shotTable[ballOutcome][2];
				else
					cameraY3 = cosScaled(ballFlags[0], ballAngle);

			}
			else if(fieldPositions[3][3] == 11)
			{
				animTicks++;

				cameraX3 = sinScaled((baseSpeed), throwAngle) ;

				if(ballInAir)
					cameraY3 = cosScaled((baseSpeed) , throwAngle);
				else
					cameraY3 = cosScaled((baseSpeed), throwAngle);

				// bowCount and bowOffsetY are applied only after animX and animY ticks have
				// passed.
				if (animTicks >= animX)
					cameraX3 += bowCount;
				if (animTicks >= animY)
					cameraY3 += bowOffsetY;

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
				&& shotType != 12 && shotType != 11 && !scrollFrozen) {
			updateScroll(cameraX2, cameraY2);
		}
		// Clamping runs after the scroll update, so audioHandler always receives a view that lies
		// inside the ground.
		clampCamera(cameraX2, cameraY2);
		audioHandler.setView(cameraX2, cameraY2);
		audioHandler.draw(g);
	}

	public void loadMarkers() {
		markerArt = ResourceLoader.loadSprites(9223);
		sprites[35] = ResourceLoader.loadSpriteSheet(9218);
		sprites[35].setFrames(markerArt);
		spriteGrid[35] = new Sprite2[1];
		overlayArt = ResourceLoader.loadSprites(9224);
		sprites[42] = ResourceLoader.loadSpriteSheet(9219);
		sprites[42].setFrames(overlayArt);
		spriteGrid[42] = new Sprite2[1];
	}

	public void paintMarkers(Graphics g) {
		for (int c = 0; c < markerCount; c++) {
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
				fieldArt = ResourceLoader.loadSprites(24581);
			}
			if (sprites[9] == null) {
				sprites[9] = ResourceLoader.loadSpriteSheet(24578);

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
			spriteGrid[3][1].animate(frameTick);

			spriteGrid[3][1].setX(160 - cameraX3);

			spriteGrid[3][1].setY(170 - cameraY3);

			spriteGrid[3][1].paint(g);

			break;
		}
	}
}
