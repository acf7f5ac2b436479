public class CricketScreen extends BaseCanvas implements GameData {
    private static MatchState matchState;
    public static boolean ballInFlight;
    private Sprite[] bowlerSprites3;
    private Sprite[] animSprites;
    private Sprite[] bowlerLegFrames;
    private Sprite[] buttonGroup4;
    private Sprite[] ballSprites;
    private Sprite[] ballSprites2;
    private Sprite[] bowlerSprites;
    private Sprite[] ballSprites3;
    Sprite2[][] spriteGrid;
    Sprite3[] sprites;
    static int shotType;
    Sprite[] batsmanSlots;
    Sprite3 ball;
    Sprite2[] fielders = new Sprite2[11];
    public int[] ballFlags = new int[7];
    public int[][] ballYFrames = new int[3][10];
    public int[][] ballYOffsets = new int[3][10];
    public static int bowlerType = 0;
    public static int bowlerIndex2 = 0;
    public static int ACTION_NONE = -1;
    public int battingSide = 0;
    public int bowlingSide = 1;
    public int[][] overStats = new int[15][12];
    public int[][] bowlingStats = new int[15][12];
    /**
     * ballsPerOver and altGridWidth must stay above the arrays they size, since instance fields
     * initialize in textual order; below them they would still be 0 and the rows empty.
     */
    public int ballsPerOver = 22;
    public int altGridWidth = 22;
    public int[][] ballStats = new int[15][ballsPerOver];
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static byte[] ballData = new byte[3];
    public static int ballIndex = 0;
    public static int targetCol = 0;
    public static int ballState = 0;
    public static int noBallCount = 0;
    public static int ballsBowled = 0;
    public static int byeCount = 0;
    public static int bowlState = 0;
    public static int currentRange = -1;
    public static int ballStartX = 0;
    public static int ballHitX = 0;
    public static int ballHitY = 0;
    int runCount = 0;
    int fourCount = 0;
    int bonusPoints = 0;
    boolean promoUrlReady;
    public boolean ballHit = false;
    public int ballTimer = 0;
    public boolean autoPlayEnabled = false;
    public boolean caught = false;
    public int batsmanRuns = 0;
    public boolean ballBounced = false;
    public static int crowdMode = 0;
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
    public int[][] ballPos = new int[3][3];
    public boolean ballLbw;
    public boolean ballDelivered;
    public boolean autoReplay = false;
    public boolean bowlingFlag = false;
    public boolean ballLive = true;
    public int pendingX;
    public int bowlerAction;
    public boolean ballDelivered2;
    public boolean bowled2;
    public boolean caught2;
    public boolean centuryMilestoneDone1;
    public boolean lbwOut;
    public boolean drsUsed;
    public boolean hitWicket;
    public boolean handled;
    public int[][] fieldPositions;
    private byte duckIndex = 0;
    /**
     * 72 rows hold 8 formations of 9 fielders.
     */
    public int[][] fieldPositions2 = new int[72][12];
    public int[][] ballTable = new int[11][12];
    int fielderCount = 9;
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
    public int inningsNumber = 1;
    int bowlerAngleOffset = 0;
    private Sprite[] tacticSprites;
    public static int cameraX2 = 0;
    public static int cameraY2 = 0;
    boolean hitTimerOn;
    boolean batterCaught;
    boolean noBall;
    boolean wideBall;
    boolean freeHit;
    boolean fieldReady;
    int idleTicks = 0;
    boolean awaitingShot = true;
    private byte pendingAction = -1;
    public static boolean exitFlag = false;
    boolean strikerMoving;
    boolean nonStrikerMoving;
    boolean strikerReturning;
    boolean nonStrikerReturning;
    int runPhase;
    int scrollX;
    int scrollY = 0;
    int crowdCheckMode = 0;
    public static boolean ballOverBoundary = false;
    int homeX = 160;
    int ballY = 96;
    /**
     * bowlerType is static and set before any instance; homeX and ballY must stay declared above
     * the fields copied from them.
     */
    int ballX2 = GameData.bowlerStartPos[CricketScreen.bowlerType][0];
    int ballY2 = GameData.bowlerStartPos[CricketScreen.bowlerType][1];
    int startX = homeX;
    int startY = ballY;
    int ballSavedX = homeX;
    int ballSavedY = ballY;
    int cursorDX = 0;
    int bounceCount2 = 0;
    int facing;
    boolean shotLocked;
    int delayTimer;
    boolean delayActive;
    public int batStep;
    public int ballYStep;
    public int flightStep;
    int runTimer;
    int runTarget;
    boolean runCalled;
    int runsAttempted;
    boolean runCompleted;
    int runFrame;
    int pitchRow;
    int pitchCol;
    public boolean shotReady;
    public int totalFours;
    public int totalSixes;
    private int boundaryRadius;
    private int groundCenterX;
    private int groundCenterY;
    String gameId;
    String promoUrl;
    String userId;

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
 			if(!noBall && !wideBall) {
			if(ballLive)
			altFieldGrid[bowlerIndex2][12]++;
			}
			if(ballLive)
			altFieldGrid[bowlerIndex2][20]++;
			if(ballLive && !wideBall)
			ballStats[this.strikerIndex][16]++;
			// A wide or no ball adds one extra run everywhere. Column 21 is set to 1 here, but
			// every branch below overwrites it, so the per-ball record ends up with that branch's
			// runs.
			if(wideBall||noBall){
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
				promoUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a4").toString();
				promoUrlReady=true;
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
				promoUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a6").toString();
				promoUrlReady=true;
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
			
			if(!noBall && !wideBall){
				// ballNumber is raised to at least 1 so the record index ballNumber-1 is never
				// negative.
				if(matchState.ballNumber <= 0)
					matchState.ballNumber = 1;
				onMessage((new StringBuilder(String.valueOf((matchState.ballNumber-1)))).append(" bolwerRelatedProperties[currentBowler][BOWLER_RUNS_PER_BALL] ").append(altFieldGrid[bowlerIndex2][21]).toString());
	    			matchState.ballRecords[matchState.ballNumber-1][5] = altFieldGrid[bowlerIndex2][21];
			}
        		rollDuckValue();
			
				delayTimer=300;delayActive=true;
			
				onMessage((new StringBuilder("in getruns noball")).append(noBall).toString());
				// A no ball gives a free hit, which carries over a following wide.
				if(noBall)freeHit=true;
				else if(freeHit && wideBall) freeHit=true;
				else freeHit=false;
				onMessage(" *************************************** ");
				// The extras flags are cleared only after the free-hit rule above has read them;
				// clearing them earlier would lose the free hit.
				noBall=false; wideBall=false;
			int lastBall;
			// Before the first legal ball of an over column 12 is zero, so record 0 is used.
			if(altFieldGrid[bowlerIndex2][12] == 0)
				lastBall = 1;
			else
				lastBall = altFieldGrid[bowlerIndex2][12];
			if(ballStats[this.strikerIndex][15] == 1 || ballStats[nonStrikerIndex][15] == 1)
				matchState.ballRecords[lastBall -1][7] = 1;
			else
				matchState.ballRecords[lastBall -1][7] = 0;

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
		noBall = false;
		wideBall = false;
		delayActive = false;
		for(int i=0; i<11; i++)
			for(int j=0; j<ballsPerOver; j++)
				ballStats[i][j]=0;
	}
	public void resetMatch() {
		ballBounced=false;
		ballDelivered=false;
		shotLocked=false;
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
			runTarget = 0;
			strikerMoving = false;
			nonStrikerMoving = false;
			runCalled = false;
			runCompleted = false;
			runPhase = 0;batStep=0; ballYStep=0;
			strikerReturning = false;
			nonStrikerReturning = false;
			runFrame = 0;
			runTimer = 0;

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
				ballX2 = GameData.bowlerStartPos[bowlerType][0];
				ballY2 = GameData.bowlerStartPos[bowlerType][1];
			}else{
				ballX2 = GameData.bowlerStartPosAlt[bowlerType][0];
				ballY2 = GameData.bowlerStartPosAlt[bowlerType][1];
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
				spriteGrid[1][0].setFrame(GameData.bowlerFrameIds[bowlerType][0]);
				else
				spriteGrid[1][0].setFrame(GameData.bowlerFrameIds[bowlerType][3]);
			}else{
				if(altFieldGrid[bowlerIndex2][11] == 1)
				spriteGrid[1][0].setFrame(GameData.bowlerFrameIds[bowlerType][0]);
				else
				spriteGrid[1][0].setFrame(GameData.bowlerFrameIds[bowlerType][3]);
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
		scrollX=0;scrollY=0;centreViewport();idleTicks=0;flightStep=0;ballOverBoundary = false;
			batX = 164;
			batY = 81;
			ballEndX = 230;
		ballEndY = 165;
		ballHeight = 22;
		autoReplayFlag = false;
		fieldPositions[0][3] = 0;
		aimOffset = GameData.aimFrames[0];
		setActorFrameAndReset(8,0, 0);
		deflection = 0;
		loadFieldPosTable();
		resetBallState();
		ballMissed = false;
		caught = false;
		// ballDataTable is indexed row-major with 7 columns, so pitchRow 2 and pitchCol 3 give
		// entry 17. That entry's length must not exceed the 3 bytes of ballData.
		for (int i = 0; i < GameData.ballDataTable[pitchRow * 7 + pitchCol].length; i++) {
			ballData[i] = (byte) 0;
		}
		noBall = false;
		wideBall = false;
		ballDone = false;
		freeHit = false;
		resetStats();
		clearBallStats();
		autoReplay = false;
		bowlingFlag = false;
		ballLive = true;
	}
	public boolean isFour() {
		int ballRadius = distance2(groundCenterX, groundCenterY, ballX2-scrollX+cameraX2, ballY2-scrollY+cameraY2);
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
			if(scrollX != 0){
				this.setShotMode(5);
			}
		}
		return true;
	}
	public boolean isSix() {
		int ballRadius = distance2(groundCenterX, groundCenterY, ballX2-scrollX+cameraX2, ballY2-scrollY+cameraY2);
		// ballElevation is latched only while the vertical offset is negative and the ball has not
		// bounced, so a six needs the ball past the boundary before it lands.
		if(ballYOffsets[ballIndex][ballYStep] < 0  && !ballBounced)
		ballElevation = distance2(groundCenterX, groundCenterY, ballX2-scrollX+cameraX2, ballY2-scrollY+cameraY2);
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
		int iCurMapValue = getTerrainAngle(ballX2 - scrollX + cameraX2, ballY2 - scrollY + cameraY2);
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
			if(GameData.teamBatters[this.bowlingSide][i] != ACTION_NONE && altFieldGrid[GameData.teamBatters[this.bowlingSide][i]][13] != this.inningsNumber)
				availableWickets++;
		}
		if(availableWickets > 0)
			return true;
		else
			return false;	
	}
	public boolean isRunOutChance(){
		int ballRadius = distance2(groundCenterX, groundCenterY, ballX2-scrollX+cameraX2, ballY2-scrollY+cameraY2);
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
		ballStats[batter][8] = GameData.batterProfiles[profile][0];
		ballStats[batter][9] = GameData.batterProfiles[profile][1];
		ballStats[batter][10] = GameData.batterProfiles[profile][2];
		ballStats[batter][11] = GameData.batterProfiles[profile][3];
	}
	public void restoreBowlingStats(){
		if(gameMode == 1){
			// Copies as many columns per row as bowlingStatRows lists, which must not exceed the
			// 12 columns of overStats and bowlingStats.
			for(int i=0; i<11; i++)
				for(int j=0; j<GameData.bowlingStatRows[i].length; j++)
					altFieldGrid[i][j] = overStats[i][j];
			return;
		}
		for(int i=0; i<11; i++)
			for(int j=0; j<GameData.bowlingStatRows[i].length; j++)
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
				fielders[fIdx].setTransform(0);
			fieldPositions2[fStart][4] = ballTable[fIdx][4] = 0;
			break;
		case 2:
				fielders[fIdx].setFrame(41);
				fielders[fIdx].setTransform(0);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 6;
			break;
		case 3:
		case 4:
				fielders[fIdx].setFrame(12);
				fielders[fIdx].setTransform(0);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 12;
			break;
		case 5:
		case 6:
				fielders[fIdx].setFrame(12);
				fielders[fIdx].setTransform(2);
 				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 32;
			break;
		case 7:
				fielders[fIdx].setFrame(6);
				fielders[fIdx].setTransform(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 26;
			break;
		case 8:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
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
				fielders[fIdx].setTransform(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 0;
			break;
		case 2:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 6;
			break;
		case 3:
		case 4:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 12;
			break;
		case 5:
		case 6:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
 				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 32;
			break;
		case 7:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
				fieldPositions2[fStart][4] = ballTable[fIdx][4] = 26;
			break;
		case 8:
				fielders[fIdx].setFrame(0);
				fielders[fIdx].setTransform(2);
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
		for(j=0; j<GameData.ballYFrameTable[i].length; j++)
		ballYFrames[i][j] = GameData.ballYFrameTable[i][j];
		for(i=0; i<3; i++)
		for(j=0; j<GameData.ballYOffsetTable[i].length; j++)
		ballYOffsets[i][j] = GameData.ballYOffsetTable[i][j];
	}
	public void loadFieldPosTable(){
		for(int i=0; i<GameData.ballPosTable.length; i++)
		for(int j=0; j<GameData.ballPosTable[i].length; j++)
		ballPos[i][j] = GameData.ballPosTable[i][j];
	}
	private void chooseBowlerFrame() {
		int angle = getBallAngle();
		// Angles of exactly 0 or 90, from 200 to 340, and 360 or more fall through to
		// aimFrames[2]. The -15 offset applies from 121 to 139.
		if (angle > 90 && angle <= 160) {
			aimOffset = (GameData.aimFrames[5]);
		} else if (angle > 160 && angle <= 200) {
			aimOffset = (GameData.aimFrames[6]);
		} else if (angle > 0 && angle < 90 || (angle > 340 && angle < 360)) {
			aimOffset = (GameData.aimFrames[4]);
		} else {
			aimOffset = (GameData.aimFrames[2]);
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
				ballPos[bowlerType][2] = GameData.aimTargets[aimOffset][0];
				ballPos[bowlerType][1] = GameData.aimTargets[aimOffset][1];
		}else{
				ballPos[bowlerType][0] = GameData.aimTargets[aimOffset][0];
				ballPos[bowlerType][1] = GameData.aimTargets[aimOffset][1];
		}
	}
	public void loadBowlerSprites(){
	 	bowlerSprites3 = ResourceLoader.loadFrames(1027);
	 	sprites[2] = ResourceLoader.loadSpriteSet(1024);
		sprites[2].setFrames(bowlerSprites3);
		spriteGrid[2] = new Sprite2[3];
		for(int bowlerIndex=0; bowlerIndex<=2; bowlerIndex++) {
			spriteGrid[2][bowlerIndex] = new Sprite2();
			spriteGrid[2][bowlerIndex].setSpriteSet(sprites[2]);
			 spriteGrid[2][0].setFrame(2);
		}
	}
	public void loadBallSprites2(){
		ballSprites = ResourceLoader.loadFrames(24580);
		ballSprites[7] = ballSprites[7].derive(140);
		sprites[21] = ResourceLoader.loadSpriteSet(24577);
		sprites[21].setFrames(ballSprites);
	}
	public void loadWicketKeeperSprites(){
	 	bowlerSprites = ResourceLoader.loadFrames(14337);
	 	sprites[28] = ResourceLoader.loadSpriteSet(14336);
		sprites[28].setFrames(bowlerSprites);
		spriteGrid[28] = new Sprite2[6];
		for(int i=0; i<6; i++) {
			spriteGrid[28][i] = new Sprite2();
			spriteGrid[28][i].setSpriteSet(sprites[28]);
			spriteGrid[28][i].setFrame(0 + i);
		}
	}
	public void loadFielderSprites(){
		animSprites = ResourceLoader.loadFrames(1029);
		sprites[3] = ResourceLoader.loadSpriteSet(1026);
		sprites[3].setFrames(animSprites);
		spriteGrid[3] = new Sprite2[2];
		for(int i=0; i<2; i++) {
			spriteGrid[3][i] = new Sprite2();
			spriteGrid[3][i].setSpriteSet(sprites[3]);
		}
		spriteGrid[3][0].setFrame(0);
	}
	public void loadGroundSprites(){
		// Mode 0 colours these frames with the bowling side's palette, other modes with the
		// batting side's.
		if(gameMode == 0)
		batsmanSlots = ResourceLoader.loadRecoloredFrames(5121, ResourceLoader.loadPalette(GameData.teamAssetIds[this.bowlingSide][3]));
		else
		batsmanSlots = ResourceLoader.loadRecoloredFrames(5121, ResourceLoader.loadPalette(GameData.teamAssetIds[this.battingSide][3]));
		// When facing is 1, slot 408 reuses frame 478.
		if(facing == 1){
			batsmanSlots[408] = batsmanSlots[478];
		}
		ball = ResourceLoader.loadSpriteSet(5120);
		ball.setFrames(batsmanSlots);
		// The cache is released only after the frames are attached to the sprite set.
		ResourceLoader.releaseCache();
		// All 11 fielders share one sprite set.
		for (int i = 0; i < 11; i++) {
			fielders[i] = new Sprite2();
			fielders[i].setSpriteSet(ball);
		}
	}
	public void loadShadowSprites(){
		if(gameMode == 0)
		bowlerLegFrames = ResourceLoader.loadRecoloredFrames(6145, ResourceLoader.loadPalette(GameData.teamAssetIds[this.bowlingSide][2]));
		else
		bowlerLegFrames = ResourceLoader.loadRecoloredFrames(6145, ResourceLoader.loadPalette(GameData.teamAssetIds[this.battingSide][2]));
		sprites[8] = ResourceLoader.loadSpriteSet(6144);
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
			spriteGrid[8][0].setSpriteSet(sprites[8]);
			spriteGrid[8][0].setFrame(0);
	}
	public void loadUmpireSprites(){
		buttonGroup4 = ResourceLoader.loadFrames(8196);
		sprites[10] = ResourceLoader.loadSpriteSet(8193);
		sprites[10].setFrames(buttonGroup4);

		tacticSprites = ResourceLoader.loadFrames(8197);
		sprites[37] = ResourceLoader.loadSpriteSet(8194);
		sprites[37].setFrames(tacticSprites);
	}
	public void initSpriteSet10() {
		spriteGrid[10] = new Sprite2[1];
		spriteGrid[10][0] = new Sprite2();
		spriteGrid[10][0].setSpriteSet(sprites[10]);
		spriteGrid[10][0].setFrame(0);

		spriteGrid[37] = new Sprite2[1];
		spriteGrid[37][0] = new Sprite2();
		spriteGrid[37][0].setSpriteSet(sprites[37]);
		spriteGrid[37][0].setFrame(0);
	}
}
