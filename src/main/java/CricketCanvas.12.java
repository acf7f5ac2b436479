/**
 * Holds the state for a cricket game's screens: screen selection, team and ground choice, player
 * statistics, toss, challenge and name-entry fields, sharing data and sprite references.
 * initScreen prepares whatever screen the static SCREEN field names by resetting cursors, loading
 * sprites and images, choosing bowlers and setting the title text and soft keys. On exit it
 * records SCREEN in lastScreen, so the next call can tell whether it is coming back from screen 15
 * and should keep earlier state. loadPlayingTeam maps the PLAYING_TEAM application property to a
 * team index in teamA, which screens 5, 32 and 36 use when usePlayingTeam is set.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants
{

	int currBatter;
	public GameController controller;
	public static int SCREEN = 0;
	/**
	 * The SCREEN value of the previous initScreen call; several screens compare it with 15 to
	 * decide whether to keep their state.
	 */
	static int lastScreen = 0;
	public static int selectedOption = 0;
	public static int subOption = 0;
	public static int titleId = 0;
	private Sprite2 ballSprites[];
	Sprite buttonGrid[][];
	SpriteSheet spriteSheets[];
	public static int teamA = 0;
	public static int currGround = 1;
	public static int currentBowler = 0;
	public static int previousBowler = -1;
	public int myTeamIndex = 0;
	public int oppTeamIndex = 1;
	public int[][] batterValues = new int[15][8];
	public int[][] bowlerValues = new int[15][12];
	/**
	 * Rows are indexed by player; screen 30 checks column 15 for the value 1 on the striker and
	 * non-striker rows.
	 */
	public int[][] myPlayerStats = new int[15][myStatCount];
	/**
	 * Screen 26 rejects a bowler whose column 4 is 1 or whose column 13 equals currentOverNo.
	 */
	public int[][] oppPlayerStats = new int[15][oppStatCount];
	public static byte playerSide = 0;
	public static int gameTypeSelected = -1;
	public static byte[] savedFlags = new byte[3];
	public static int slideOffset = -40;
	public static int slideX = 0;
	public static int slideY = 0;
	int shareAttempts = 0;
	boolean shareReady;
	public boolean reachedBoundary = false;
	public boolean ballWithIn = false;
	public boolean ballDeflected = false;
	public boolean ballAtbatsman = false;
	public boolean batterFrozen;
	public boolean gamePaused = false;
	boolean highScoreEnabled;
	boolean usePlayingTeam;
	public int[][] statsTable;
	public int fieldOffset = 0;
	public int fieldFrame = 0;
	private byte setB = 0;
	CricketMIDlet midlet;
	public int textScroll = 0;
	boolean playerListLoaded = false;
	/**
	 * Reset to 5 each time screen 33 is entered other than from screen 15.
	 */
	public static int attemptsLeft = 5;
	public int[] oppBowlersScriptOrder = new int[10];
	public boolean isKeyUpEnabled;
	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;
	public byte extraSelection = 0;
	public int scriptedBowler = 0;
	public int currentOverNo = 1;
	public int eventType = 0;
	private Sprite2 shopSprites[];
	private Sprite2 pickMOMsprites[];
	public static int resultMode = 0;
	boolean reached;
	private byte pendingMode = 0;
	boolean awaitingInput = false;
	int stepCounter = 0;
	int lastCursor = -1;
	int selectedIndex = -1;
	public int itemCount = 0;
	int menuScroll = 0;
	boolean fromPauseMenu;
	boolean resultShown;
	short textId = 0;
	short prevTextId = -1;
	boolean progressSaved = false;
	String inputText = " ";
	int ballStatIndexHigh;
	int ballStatIndexlow;
	int battingScore;
	int historyCount = 0;
	/**
	 * Up to 20 entries of three values, of which the first historyCount are in use; screen 55 on
	 * game stage 19 reorders these rows in place.
	 */
	int[][] history = new int[20][3];
	int listScroll = 0;
	boolean leftMoving = false;
	boolean rightMoving = false;
	public byte[][] batterStats2 = new byte[9][6];
	public byte[][] bowlerStats2 = new byte[9][6];
	public byte gameStage = -1;
	public byte[][] batterStatsCopy;
	public byte[][] bowlerStatsCopy;
	int stageLevel;
	int challengeRuns;
	int challengeBalls;
	int challengeWickets;
	int animFrame;
	int challengeProgress;
	int challengeTarget;
	boolean tossDone;
	int tossResult;
	int overOption;
	boolean tossCalled;
	int tossFrame;
	int tossTimer;
	int currentScoreOption;
	int stageCursor;
	public int selectedSlot;
	boolean slotConfirmed;
	int bowlerCursor;
	int bowlerScroll;
	public byte shotChoice;
	boolean skipResult;
	int ballCount;
	int deliveryType;
	String commentary;
	int[] codes;
	String[] messageTexts;
	byte fieldSide;
	byte bowlSide;
	int hintTextId;
	byte selectedTeamIndex;
	private byte popupState;
	public int nameCursor;
	public int nameCharIndex;
	public StringBuffer currPlayerName;
	public byte nameLength;
	byte nameLimit;
	byte lastKey;
	byte keyRepeat;
	public int shareCount;
	public int currGameScore2;
	String gameId;
	String shareURL;
	String userId;
	int scrollTimer;
	boolean menuLoaded;
	int tipTextId;

	/**
	 * Must run after SCREEN changes. Common steps run first, then the case for SCREEN; a screen
	 * with no case gets only the common steps.
	 */
	public void initScreen()
	{

		// Screen 15 skips this reset, keeping selectedOption, menuScroll, titleId and ballSprites
		// as they were.
		if(SCREEN != 15)
		{
			// Screen 24 computes selectedOption itself from extraSelection further down, so it is
			// not zeroed here.
			if(SCREEN != 24)
				selectedOption = 0;

			menuScroll = 0;

			titleId = 0;

			ballSprites = null;
		}

		// Runs for every screen, including 15.
		controller.stopAll();

		setHeaderText(555);

		switch(SCREEN)
		{

		case 0:

			lastCursor = -1;

			selectedIndex = -1;

			break;

		case 1:

			setSoftKeys(3);

			break;

		case 3:

			// Coming back from screen 15 keeps the sub option and skips the redraw.
			if(lastScreen != 15)
			{
				subOption = 0;
				controller.redraw((byte) 0);
			}

			setSoftKeys(1);

			break;

		case 4:

			animFrame = 0;

			gameTypeSelected = -1;

			setCursorValue(70);

			String str = "";

			// The highScore application property adds a seventh menu item when it is exactly "on";
			// any other value gives six items.
			if(midlet.getAppProperty("highScore").equals("on"))
				highScoreEnabled = true;
			else
				highScoreEnabled = false;

			if(highScoreEnabled)
				itemCount = 7;
			else
				itemCount = 6;

			titleId = 447;

			// Only the first itemCount buttons of row 8 get frame 14, while slots 7, 8 and 11 of
			// the same row get fixed frames; the menu screens below repeat this pattern with their
			// own item counts.
			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

			setSoftKeys(1);

			break;

		case 5:

			titleId = 436;

			// Team info for side 0 is loaded before teamA is chosen, and side 1 only after the
			// ground has been picked.
			loadTeamInfo((byte) 0);

			if(usePlayingTeam)
			{
				loadPlayingTeam();
			}
			else
			{
				// Without a fixed playing team, teamA is drawn with nextUnique over 0 to 8.
				teamA = nextUnique(0, 8);
			}

			currGround = nextUnique(0, 8);

			// the opponent must differ from the player's team
			while(teamA == currGround)
			{
				// For example, teamA 3 with a first draw of 3 forces another draw; the loop exits
				// on the first value that differs.
				currGround = nextUnique(0, 8);
				if(currGround != teamA)
				{
					break;
				}
			}

			loadTeamInfo((byte) 1);

			leftMoving = false;

			listScroll = 0;

			setSoftKeys(2);

			break;

		case 6:

			gameTypeSelected = -1;

			animFrame = 0;

			itemCount = 2;

			titleId = 9;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

			setSoftKeys(2);

			break;

		case 7:

			titleId = 10;

			setSoftKeys(6);

			break;

		case 8:

			itemCount = 3;

			titleId = 12;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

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

			fromPauseMenu = true;

			if(gameTypeSelected == 0)
				itemCount = 4;
			else
				itemCount = 6;

			titleId = 447;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

			setSoftKeys(1);

			break;

		case 13:

		case 56:

			textScroll = 0;

			textId = 697;

			prevTextId = textId;

			lastCursor = -1;

			selectedIndex = -1;

			break;

		case 14:

			// When pendingMode is -1 in game type 2, saveProgress(1) runs only once, because
			// progressSaved stays true afterwards.
			if(pendingMode == -1)
			{
				switch(gameTypeSelected)
				{
				case 2:
					if(awaitingInput)
						awaitingInput = false;

					if(!progressSaved)
					{
						progressSaved = true;
						saveProgress((byte) 1);
					}

					rightMoving = false;
					break;

				default:
					break;
				}
			}

			if(pendingMode != -1)
				controller.redraw((byte) 0);

			// Soft key set 0 is used only when nothing is pending, popupState is neither 1 nor 2
			// and the game is not paused; any other combination gets set 8.
			if(pendingMode == -1 && popupState != 2 && popupState != 1 && !gamePaused)
				setSoftKeys(0);
			else
				setSoftKeys(8);

			break;

		case 18:

			setSoftKeys(1);

			break;

		case 20:

			// The toss state is reset and a new tossResult drawn only on fresh entry; coming back
			// from screen 15 keeps the toss as it was.
			if(lastScreen != 15)
			{

				overOption = 0;

				tossDone = false;

				tossCalled = false;

				tossFrame = 0;

				tossTimer = 0;

				tossResult = randomShort(1, 2);

				lastCursor = -1;

				selectedIndex = -1;

				// overOption was just zeroed, so this always sets frame 5.
				buttonGrid[8][1].setFrame(5 + overOption);

			}

			break;

		case 21:

			ballSprites = ResourceLoader.loadSprites(22531);

			titleId = 438;

			setSoftKeys(1);

			break;

		case 22:

			titleId = 435;

			ballSprites = ResourceLoader.loadSprites(22531);

			setSoftKeys(1);

			break;

		case 23:

			titleId = 435;

			slotConfirmed = false;

			selectedSlot = 0;

			setSoftKeys(6);

			break;

		case 24:

			titleId = 437;

			playerListLoaded = false;

			selectedOption = (extraSelection > 0 ? 1 + extraSelection : 0);

			setSoftKeys(1);

			break;

		case 25:

			titleId = 445;

			setSoftKeys(1);

			break;

		case 26:

			ballSprites = ResourceLoader.loadSprites(22531);

			// With playerSide 0 the bowler is chosen automatically here; otherwise a bowler list
			// is built for the player further down.
			if(playerSide == 0)
			{

				// pick a bowler who did not bowl the previous over and is still allowed to bowl
				while(currentBowler == previousBowler || oppPlayerStats[currentBowler][4] == 1
						|| oppPlayerStats[currentBowler][13] == currentOverNo || previousBowler == -1)
				{

					log("checkoppFirstPriorityBowlerEligible(0)"
							+ checkoppFirstPriorityBowlerEligible(0));

					// If a first-priority bowler is eligible, randomShort(0, 4) picks a slot in
					// the opponent's priority table; otherwise randomShort(0, 10) picks any player
					// index.
					if(checkoppFirstPriorityBowlerEligible(0))
					{

						short oppTeamScriptno = randomShort(0, 4);

						currentBowler = GameConstants.oppBowlerPriority[oppTeamIndex][oppTeamScriptno];

					}

					else
					{

						currentBowler = randomShort(0, 10);

					}

					// This check leaves out previousBowler == -1, so in the first over the loop
					// ends as soon as a drawn bowler passes the other two exclusions.
					if(currentBowler != previousBowler && oppPlayerStats[currentBowler][4] != 1
							&& oppPlayerStats[currentBowler][13] != currentOverNo)
					{

						break;

					}

				}

				log("currentBowler" + currentBowler);

				lastCursor = -1;

				selectedIndex = -1;

				// This break leaves the whole switch, so for playerSide 0 the title, list and soft
				// keys below are not set up.
				break;

			}

			titleId = 443;

			bowlerCursor = -1;

			bowlerScroll = 0;

			createBowlerList();

			setSoftKeys(1);

			break;

		case 27:

			controller.redraw((byte) 11);

			titleId = 444;

			isKeyUpEnabled = false;

			fieldOffset = 0;

			fieldFrame = 0;

			// fieldFrame is stepped 0, 1, 2 alongside the frames of buttons 0 to 2 in row 24,
			// ending at 2.
			resetField();

			fieldFrame = 0;

			buttonGrid[24][0].setFrame(0);

			fieldFrame = 1;

			buttonGrid[24][1].setFrame(1);

			fieldFrame = 2;

			buttonGrid[24][2].setFrame(2);

			setSoftKeys(1);

			break;

		case 28:

			titleId = 446;

			setSoftKeys(1);

			break;

		case 29:

			// The remainder gives 0 or 1; for example a draw of 7 gives 1.
			currentScoreOption = randomShort(1, 10) % 2;

			setSoftKeys(1);

			break;

		case 30:

			// Because resultMode is set to 1 here, the switch below always takes its case 1.
			resultMode = 1;

			if(lastScreen != 15)
			{

				// MOM sprites and images are loaded only while pickMOMsprites is null, so later
				// entries reuse them.
				if(pickMOMsprites == null)
				{
					loadMomSprites();
					loadMomImages();
				}

				switch(resultMode)
				{

				case 1:

					// Event 8 uses redraw mode 9 and every other event uses mode 14.
					if(eventType == 8)
						controller.redraw((byte) 9);
					else
						controller.redraw((byte) 14);

					switch(eventType)
					{

					case 2:
						buttonGrid[13][0].setFrame(5);
						break;

					case 3:
						buttonGrid[13][0].setFrame(0);
						break;

					case 4:
						buttonGrid[13][0].setFrame(1);
						break;

					case 8:
						// Frame 2 is used when neither batsman has column 15 equal to 1. Otherwise
						// frame 3 is shown, and for playerSide 1 a share link is built, shareReady
						// is raised and both share counters grow by one.
						if(myPlayerStats[strikerIndex][15] != 1 && myPlayerStats[nonStrikerIndex][15] != 1)
						{
							buttonGrid[13][0].setFrame(2);
							break;
						}

						if(playerSide == 1)
						{
							shareAttempts++;

							shareURL = new StringBuffer(
									"http://promo.example/share/fbauth.php?id=")
									.append(userId).append("&gameid=").append(gameId)
									.append("&score=a1").toString();

							shareReady = true;

							shareCount++;
						}

						buttonGrid[13][0].setFrame(3);
						break;

					default:
						break;

					}

					break;

				default:
					break;

				}

			}

			setSoftKeys(8);

			break;

		case 32:

		case 36:

			titleId = 434;

			buttonGrid[8][1].setFrame(0);

			// Only a fixed playing team changes teamA here; otherwise the previous choice stands.
			if(usePlayingTeam)
			{
				loadPlayingTeam();
			}

			listScroll = 0;

			setSoftKeys(2);

			break;

		case 33:

			titleId = 304;

			// Fresh entry clears the challenge counters and sets the target to 6 for game type 0
			// and to 4 for every other type.
			if(lastScreen != 15)
			{

				challengeRuns = 0;

				challengeBalls = 0;

				challengeWickets = 0;

				animFrame = 0;

				if(gameTypeSelected == 0)
					challengeTarget = 6;
				else
					challengeTarget = 4;

				challengeProgress = 0;

				reachedBoundary = false;

				attemptsLeft = 5;

			}

			setSoftKeys(2);

			break;

		case 35:

			fromPauseMenu = false;

			animFrame = 0;

			titleId = 35;

			// A third item is offered only once progress has been saved.
			if(progressSaved)
				itemCount = 3;
			else
				itemCount = 2;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			setSoftKeys(2);

			break;

		case 37:

			titleId = 35;

			// stageLevel becomes 2 only from gameStage 14 upward; below that it keeps its earlier
			// value.
			if(gameStage >= 14)
				stageLevel = 2;

			titleId = 581;

			stageCursor = 0;

			setSoftKeys(1);

			break;

		case 38:

			// Both team screens take selectedTeamIndex from setB.
			selectedTeamIndex = setB;

			setSoftKeys(2);

			break;

		case 39:

			selectedTeamIndex = setB;

			setBatsmenAnd2Bowlers();

			setupFielders();

			setSoftKeys(1);

			break;

		case 40:

			setSoftKeys(3);

			break;

		case 41:

			if(playerSide == 1)
			{

				// For playerSide 1 the fourth item appears only while statsTable[3][3] is at most
				// 5 and reached is false.
				if(statsTable[3][3] <= 5 && !reached)
					itemCount = 4;
				else
					itemCount = 3;

			}

			else
				itemCount = 4;

			titleId = 12;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

			setSoftKeys(2);

			break;

		case 42:

		case 43:

			setSoftKeys(3);

			break;

		case 45:

			if(lastScreen != 15)
			{

				// Name entry starts from seven dashes, with no character chosen, no previous key,
				// a length of 0 and a limit of 20.
				nameCharIndex = -1;

				nameCursor = 0;

				currPlayerName = null;

				currPlayerName = new StringBuffer("-------");

				nameLength = 0;

				nameLimit = 20;

				lastKey = -1;

				keyRepeat = 0;

				nameCursor = 0;

			}

			titleId = 87;

			setSoftKeys(2);

			break;

		case 46:

			titleId = 439;

			if(playerSide == 1)
			{
				setSoftKeys(2);
				break;
			}

			setSoftKeys(1);

			break;

		case 47:

			textScroll = 0;

			textId = 697;

			// The logo image follows myTeamIndex when playerSide is 0, and oppTeamIndex otherwise.
			if(playerSide == 0)
			{
				spriteSheets[0].setImage(ResourceLoader.loadImage(GameConstants.teamLogoPath[0],
						ResourceLoader.resourceName(GameConstants.teamImageIndex[myTeamIndex][0])));
			}

			else
			{
				spriteSheets[0].setImage(ResourceLoader.loadImage(GameConstants.teamLogoPath[0],
						ResourceLoader.resourceName(GameConstants.teamImageIndex[oppTeamIndex][0])));
			}

			lastCursor = -1;

			selectedIndex = -1;

			break;

		case 48:

			// In game type 0 a fresh entry skips the toss: tossDone is set and playerSide is
			// forced to 0.
			if(lastScreen != 15 && gameTypeSelected == 0)
			{
				tossDone = true;
				playerSide = 0;
			}

			setSoftKeys(1);

			break;

		case 49:

			setCursorValue(10);

			setSoftKeys(8);

			break;

		case 50:

			itemCount = 2;

			titleId = 71;

			for(int i = 0; i < itemCount; i++)
				buttonGrid[8][i].setFrame(14);

			buttonGrid[8][8].setFrame(2);

			buttonGrid[8][7].setFrame(1);

			buttonGrid[8][11].setFrame(13);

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

			saveProgress((byte) 0);

			setSoftKeys(6);

			break;

		case 54:

			setSoftKeys(3);

			break;

		case 55:

			resetBatting();

			resetBowling();

			stepCounter = 0;

			commentary = "";

			codes[0] = 0;

			messageTexts[0] = " ";

			ballCount = 0;

			// When the opponent's first scripted bowler is the scripted one, deliveryType is drawn
			// from randomShort(5, 6); otherwise it comes from randomShort(0, 4).
			if(oppBowlersScriptOrder[0] == scriptedBowler)
				deliveryType = randomShort(5, 6);
			else
				deliveryType = randomShort(0, 4);

			shotChoice = 0;

			fieldSide = (byte) randomShort(0, 1);

			bowlSide = (byte) randomShort(0, 1);

			prepareDelivery();

			// Game stage 19 looks for the most frequent column-1 value in history and copies one
			// matching entry into the ball stat fields. This requires historyCount of at least 1,
			// since row 0 of groups is written.
			if(gameStage == 19)
			{

				hintTextId = randomShort(511, 512);

				// each group holds a value, its first position in history and how often it occurs
				int[][] groups = new int[historyCount][3];

				int seqPos = 0, shift = 0, temp = 0;

				// order the history entries by their second column
				for(int indexi = 0; indexi < historyCount; indexi++)
				{

					for(int indexj = indexi; indexj < historyCount - 1; indexj++)
					{

						if(history[indexi][1] > history[indexj + 1][1])
						{

							temp = history[indexi][0];

							shift = history[indexi][1];

							seqPos = history[indexi][2];

							history[indexi][0] = history[indexj + 1][0];

							history[indexi][1] = history[indexj + 1][1];

							history[indexi][2] = history[indexj + 1][2];

							history[indexj + 1][0] = temp;

							history[indexj + 1][1] = shift;

							history[indexj + 1][2] = seqPos;

						}

					}

				}

				// Consecutive rows with the same column-1 value form one group. For example,
				// sorted values 2, 2, 5 give groups (2, start 0, count 2) and (5, start 2, count
				// 1), because each group's count starts at 0 and its first row adds one.
				int counter = 0;

				groups[0][0] = history[0][1];

				groups[0][1] = 0;

				for(int i = 0; i < historyCount; i++)
				{

					if(groups[counter][0] != history[i][1])
					{

						counter++;

						groups[counter][0] = history[i][1];

						groups[counter][1] = i;

						groups[counter][2]++;

					}

					else
						groups[counter][2]++;

				}

				// order the groups by how often they occur
				for(int i = 0; i <= counter; i++)
					for(int j = i; j < counter; j++)
					{

						if(groups[j][2] > groups[j + 1][2])
						{

							temp = groups[j][0];
							shift = groups[j][1];
							seqPos = groups[j][2];

							groups[j][0] = groups[j + 1][0];
							groups[j][1] = groups[j + 1][1];
							groups[j][2] = groups[j + 1][2];

							groups[j + 1][0] = temp;
							groups[j + 1][1] = shift;
							groups[j + 1][2] = seqPos;

						}

					}

				// The bubble pass leaves the group with the largest count last, and this loop
				// reads only that last group, so counter3 ends as its first row. In the example
				// above that is row 0, whose three values fill ballStatIndexlow, ballStatIndexHigh
				// and battingScore.
				int counter2 = 0;

				int counter3 = 0;

				for(int i = 0; i <= counter; i++)
					if(groups[counter][2] > counter2)
					{

						counter2 = groups[counter][2];
						counter3 = groups[counter][1];

					}

				ballStatIndexlow = history[counter3][0];
				ballStatIndexHigh = history[counter3][1];
				battingScore = history[counter3][2];

			}

			finishDeliverySetup();

			setSoftKeys(1);

			break;

		case 57:

			if(gameTypeSelected == 2)
			{

				// The soft keys depend on whether inputText is still the single space it starts
				// with.
				if(inputText.equals(new String(" ")))
				{

					setSoftKeys(6);

				}
				else
				{

					setSoftKeys(3);

				}
			}

			break;

		case 58:

		case 59:

			setSoftKeys(3);

			break;

		case 60:

			setSoftKeys(1);

			break;

		case 65:

			setSoftKeys(1);

			// continues with the same setup as screen 61

		case 61:

			controller.redraw((byte) 11);

			resultShown = true;

			finalizeBowlerPosition();

			// When screen 65 falls through to here, this choice replaces the soft keys it set
			// above.
			if(skipResult)
			{

				setSoftKeys(3);

			}
			else
				setSoftKeys(1);

			fieldOffset = 0;

			fieldFrame = 0;

			resetField();

			fieldFrame = 0;

			buttonGrid[24][0].setFrame(0);

			fieldFrame = 1;

			buttonGrid[24][1].setFrame(1);

			fieldFrame = 2;

			buttonGrid[24][2].setFrame(2);

			break;

		case 62:

			if(pickMOMsprites == null)
			{
				loadMomSprites();
				loadMomImages();
			}

			System.gc();

			buttonGrid[13][0].setFrame(6);

			loadResultScreen();

			System.gc();

			controller.redraw((byte) 11);

			setSoftKeys(1);

			break;

		case 63:

			// Shop sprites and images are loaded only while shopSprites is null.
			if(shopSprites == null)
			{
				loadShopSprites();
				loadShopImages();
			}

			initShop();

			codes[0] = 0;

			messageTexts[0] = " ";

			buttonGrid[40][0].setFrame(1);

			setSoftKeys(1);

			break;

		case 64:

			setSoftKeys(1);

			break;

		case 66:

			titleId = 582;

			// Copies the 9 by 6 batter and bowler tables before showing the batter copy; both copy
			// arrays must already be allocated at least that large.
			for(int i = 0; i < 9; i++)
			{

				for(int j = 0; j < 6; j++)
				{

					batterStatsCopy[i][j] = batterStats2[i][j];
					bowlerStatsCopy[i][j] = bowlerStats2[i][j];

				}

			}

			showStatsTable(batterStatsCopy, (byte) 0);

			break;

		case 70:

			menuLoaded = false;

			titleId = 11;

			scrollTimer = 0;

			setSoftKeys(6);

			break;

		case 72:

			currBatter = 0;

			// The share link here carries currGameScore2 as its score, while screen 30 uses a
			// fixed score field.
			shareURL = new StringBuffer(
					"http://promo.example/share/fbauth.php?id=")
					.append(userId).append("&gameid=").append(gameId)
					.append("&score=").append(currGameScore2).toString();

			setSoftKeys(3);

			break;

		case 74:

			fetchGameConfig();

			setSoftKeys(1);

			// Tip 712 goes with the scripted opening bowler; otherwise a tip id is drawn with
			// randomShort(705, 710).
			if(oppBowlersScriptOrder[0] == scriptedBowler)
				tipTextId = 712;
			else
				tipTextId = randomShort(705, 710);

			break;

		case 75:

			currBatter = 0;

			setSoftKeys(3);

			break;

		default:

			break;

		}

		// Recorded last so the next call sees this screen in its lastScreen checks; for example,
		// entering screen 20 right after 15 keeps the toss state.
		lastScreen = SCREEN;

	}

	/**
	 * Sets the player's team from the PLAYING_TEAM application property and returns it.
	 */
	public int loadPlayingTeam()
	{

		String value = "";

		// Codes are compared in order and the first match sets teamA. A code not listed leaves
		// teamA unchanged, so the method then returns the previous team.
		String highScore2 = midlet.getAppProperty("PLAYING_TEAM");

		if(highScore2.equals("MI"))
		{

			teamA = 0;

		}

		else if(highScore2.equals("DC"))
		{

			teamA = 1;

		}

		else if(highScore2.equals("DD"))
		{

			teamA = 2;

		}

		else if(highScore2.equals("CSK"))
		{

			teamA = 3;

		}

		else if(highScore2.equals("RC"))
		{

			teamA = 4;

		}

		else if(highScore2.equals("KKR"))
		{

			teamA = 5;

		}

		else if(highScore2.equals("KP"))
		{

			teamA = 6;

		}

		else if(highScore2.equals("RR"))
		{

			teamA = 7;

		}

		else if(highScore2.equals("SPW"))
		{

			// Two different codes map to index 8.
			teamA = 8;

		}

		else if(highScore2.equals("PWI"))
		{

			teamA = 8;

		}

		else if(highScore2.equals("KTK"))
		{

			// This code gives index 9, outside the 0 to 8 range that screen 5 draws from when no
			// fixed team is used.
			teamA = 9;
		}

		return teamA;

	}

}
