import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas
implements GameData
{

	public GameController controller;

	private static MatchState hawkEye;
	public static int SCREEN = 0;
	public static boolean ballInFlight;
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
	static int shotType;

	public int[] ballFlags = new int[7];
	public int ballIndex2;

	public static int bowlerType = 0;
	public static int ballType = 0;

	Sprite2[][] spriteGrid;

	public static int currentInnings = 0;
	public static int bowlerIndex2 = 0;

	public static int invalidIndex = -2;
	public static String promoUrl = "http://wap.example/games";
	public static int[] ballCounts = new int[10];

	public int[][] overStats = new int[15][12];
	public int[][] ballStats = new int[15][ballsPerOver];
	public int[][] altFieldGrid = new int[15][altGridWidth];

	public static byte gameMode = 0;
	public static int difficultyLevel = -1;

	public static byte[] ballData = new byte[3];

	public static int bowlerIndex = 0;

	public static int ballIndex = 0;
	public static int targetCol = 0;
	public static int ballState = 0;

	public static int noBallCount = 0;
	public static int ballsBowled = 0;
	public static int byeCount=0;

	public static int   bowlState = 0;
	public static int currentRange=-1;
	public static int ballHitX = 0;
	public static int ballHitY = 0;

	 int runCount = 0;
	 int fourCount = 0;
	 int bonusCount = 0;
	 
	 int  chosenTeam = 0;
	 boolean autoMode;
	public boolean ballHit = false;
	public int ballTimer = 0;
	
	
	public boolean autoPlayEnabled = false;
	public boolean caught = false;
	
    
	public int batsmanRuns = 0;
   
	public boolean ballBounced=false;
	public boolean ballBounced2=false;
	
	
	public int lastBallSpeed=0;
	
	
	public int 	batX= 164;
	public int 	batY=81;
	
	public	int ballEndX=230;
	public	int ballEndY=165;
	
	
	public int  ballHeight =22;
	
	
	
	
	public boolean autoReplayFlag;
	
	


	public int aimOffset = 0;
	public int deflection = 0;
	public boolean ballMissed = false;
	public boolean ballCaught = false;
	public boolean ballGone = false;

	

	public int[] overLimits={70,60,42};

	

	public boolean ballDelivered;
	public boolean firstFrame;

	public boolean autoReplay = false;
	public boolean bowlingFlag = false;
	public boolean ballLive =true;
	public int pendingX;
	public int catchTimer;
	
	public int lastTargetX;

	public boolean ballReleased;
	public boolean isBowling;

	public static int ballSlot = 1;

	public int[][] ballLog = new int[20][2];

	public static byte cameraMode = -1;
	public static byte cameraNext = 1;
	

	public int[][] fieldPositions;
	public int[][] ballTable = new int[11][12];
	int fielderCount = 9;
	
	public static int oversPerInnings = 5;
	
	
	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;

	public int[] scores = new int[10];
	public boolean hasBonus;
	public byte wicketsLost = 0;
	public int ballsFaced = 0;
	public byte overCount = 0;
	public boolean ballOut;
	boolean ballDone;
	public byte ballsBowled2 = 0;

	public int animState = 0;
	boolean isSelecting = false;
	public static int cameraX2 = 0;
	public static int cameraY2 = 0;
	boolean hitTimerOn;
	int hitY;
	boolean cutsceneDone;
	boolean batterCaught;
	public boolean autoMove;
	boolean ballDead;
	boolean isBallReleased;
	int highRuns;
	int highWickets;
	int fielderPositionA;
	int fielderPositionB;
	boolean isBowled;
	int ballCountInOver = 0;
	int batterX;
	int batterY;
	int clipW;
	int clipH;
	boolean awaitingShot = true;
	int activeFielder = -1;
	int fieldTick = 0;
	int activeAngle=0;

	boolean isCaught2 = false;

	public int appealCount = 0;
	public static boolean exitFlag = false;
	boolean fielderMoved;
	boolean catchFlag;
	boolean isFading;
	boolean isBlinking;
	int boundaryIndex;
	int cameraX3;
	int cameraY3 = 0;
	
	boolean ballHit2;
	public static boolean ballOverBoundary = false;
	int homeX = 160;
	int ballY = 96;
	int ballX2   = GameData.releasePoints[CricketScreen.bowlerType][0];
	int ballY2   = GameData.releasePoints[CricketScreen.bowlerType][1];
	int startX = homeX;
	int startY = ballY;
	int ballSavedX = homeX;
	int ballSavedY = ballY;
	int cursorDX = 0;

	int bounceCount2 = 0;
	public int bowlerTimer = 0;
	boolean facebookEnabled;
	boolean hasReplayB;
	int delayTimer;
	int elapsedTicks2;
	
	 boolean isLastRound;
	int    frameLimit ;
	
	 boolean ballDropped;
	 boolean ballInAir3;
	 
	 public int deliveryResultA;
	 public int deliveryResultB;
	 
	public  int ballFrameIdx;
	public int ballYIdx;
	public int gridRowC;
	public int gridRowD;
	
	
	public int bonus;
	boolean autoPlay;
	
	boolean extrasCleared;
	
	    int bounceHeight;
       int ballOver;
	
	
	 boolean bowlerArmUp;
	 int ballSpeedSet;
	 
	 boolean bowlerReady;
	 int dotCount2;
	     int   fadeStep;       
	   int colIndex; 


	public boolean fullscreen;
	public int finalScore;
	
	   private int viewCenterX;
	    private int viewCenterY;
    
    
    
   
	 
	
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
	                        	&& fieldPositions[2][1] >  GameData.creaseLimits[currentInnings][0]+7  //  upper limit
	                        	&& ballZone>0){
	                        	// Handedness in column 2 swaps shots 16 and 17, so each key moves
	                        	// the batsman the same way on screen for left and right handers.
	                        	if (ballStats[strikerIndex][2] == 0) shotType = 16; else shotType = 17;
	                        	pendingX= shotType;
	                        	spriteGrid[0][0].setFrame( GameData.shotFrames[shotType][0]);
	                            setNextScreen( 11);
	                        }if (isKey5Pressed() 
	                        		&& autoReplay==false
	                        		&& fieldPositions[2][1] <   GameData.creaseLimits[currentInnings][0]+45-7   //  lower limit 
	                        		&& ballZone<=2) {
	                        	if (ballStats[strikerIndex][2] == 0) shotType = 17; else shotType = 16;
	                        	pendingX =  shotType;
	                        	spriteGrid[0][0].setFrame( GameData.shotFrames[shotType][0]);
	                        	setNextScreen( 11);
	                        }
	                        break;
	                    
	                    case 1: if(batterCaught==false && shotType!=23) {  
	                    	onStatus("  $$$$$$$$$$$$$$$$$$$$$$$$$$$  " +shotType );
	                    	int pose=0;

	                    	if( ballStats[strikerIndex][2] == 1) { 
	                    		if(  targetCol == 2 && ballIndex2==5){pose =  GameData.shotFrames[16][0];	 spriteGrid[0][0].setFrame( pose );
	                    		}   
	                    		if(  targetCol == 0 && ballIndex2==3){pose =  GameData.shotFrames[26][0];	 spriteGrid[0][0].setFrame( pose );
	                    		}   
	                    		// Setting batterCaught makes the pose in case 1 get picked only
	                    		// once per ball.
	                    		batterCaught = true;
	                      	}
	                    	
	                    	if( ballStats[strikerIndex][2] == 0) {
	                    		onStatus(" batsmanTwoStepBehindbatsmanTwoStepBehind "  + ballIndex2);

	                    		if(  targetCol == 2)          {
	                    			if(ballIndex>0 && ballSpeedSet>3){  
	                    				pose =  GameData.shotFrames[26][0]; spriteGrid[0][0].setFrame( pose );
	                        			}else  if(ballIndex==0&& ballIndex2==5 && randomShort(0,1)==0){
	                        			pose =  GameData.shotFrames[26][0]; spriteGrid[0][0].setFrame( pose );  } 
	                        		}     
	                    		
	                    		if(  targetCol == 0  && ballIndex2==3  )  { pose =  GameData.shotFrames[16][0];	spriteGrid[0][0].setFrame( pose );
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
		    
		    if( autoMove ) spriteGrid[0][0].setFrame(   GameData.shotFrames[pose][0]);
		    
		    onMessage(" AutoARbatsmanX  "+lastTargetX);
		    
		    
		    }    else
			    lastTargetX=fieldPositions[2][1];
		    
	}

	
	
	public void setShotMode(int mode) {

		switch(mode){                     

		
		case 1: // wide
			controller.playSound((byte) 5);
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
				controller.playSound((byte) 2);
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
			controller.playSound((byte) 9);
			animState=3;
			setActorFrame(37, 3,3);
			isSelecting =true;
			ballFlags[4] = 3;
			break;              
		case  6:
			controller.playSound((byte) 9);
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
		
		controller.stopSound();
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
			elapsedTicks2=  randomShort(0,4);  
		else    
		elapsedTicks2=  randomShort(0,2) ;
		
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

		controller.stopSound();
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
		if(!ballHit)
		pendingX=0;
		ballHit=false; 
		ballSpeedSet = 0;
		ballOver = 0; 
		fielderMoved = false;
		catchFlag = false;
		bowlerArmUp=false;
		bowlerReady=false;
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
		resetBowlingPhase();

		// release point depends on the bowler's side
		if (altFieldGrid[bowlerIndex2][11] == 0) {
			ballX2 = GameData.releasePoints[bowlerType][0];
			ballY2 = GameData.releasePoints[bowlerType][1];
		} else {
			ballX2 = GameData.altReleasePoints[bowlerType][0];
			ballY2 = GameData.altReleasePoints[bowlerType][1];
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
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		}
		if (autoReplay) {
			shotType = 0;
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		}

		// milestone celebration for 50 and 100 runs
		if (ballStats[strikerIndex][12] >= 50 && ballStats[strikerIndex][18] == 0 && (!autoReplay || ballGone)) {
			ballStats[strikerIndex][18] = 1;
			shotType = 35;
			onMessage(" STRIKER 50");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		} else if (ballStats[strikerIndex][12] >= 100 && ballStats[strikerIndex][19] == 0 && (!autoReplay || ballGone)) {
			ballStats[strikerIndex][19] = 1;
			shotType = 35;
			onMessage(" STRIKER 100");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		} else if (ballStats[nonStrikerIndex][12] >= 50 && ballStats[nonStrikerIndex][18] == 0 && (!autoReplay || ballGone)) {
			ballStats[nonStrikerIndex][18] = 1;
			shotType = 35;
			onMessage(" Non STRIKER 50");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		} else if (ballStats[nonStrikerIndex][12] >= 100 && ballStats[nonStrikerIndex][19] == 0 && (!autoReplay || ballGone)) {
			ballStats[nonStrikerIndex][19] = 1;
			shotType = 35;
			onMessage(" Non STRIKER 100");
			fieldPositions[2][3] = 14;
			fieldPositions[4][3] = 4;
			fieldPositions[3][3] = 19;
			spriteGrid[0][0].setFrame(GameData.shotFrames[shotType][0]);
		}

		spriteGrid[0][1].setFrame(29);
		if (altFieldGrid[bowlerIndex2][2] == 2) {
			if (altFieldGrid[bowlerIndex2][11] == 0) {
				spriteGrid[1][0].setFrame(GameData.bowlerFrames[bowlerType][0]);
			} else {
				spriteGrid[1][0].setFrame(GameData.bowlerFrames[bowlerType][3]);
			}
		} else if (altFieldGrid[bowlerIndex2][11] == 1) {
			spriteGrid[1][0].setFrame(GameData.bowlerFrames[bowlerType][0]);
		} else {
			spriteGrid[1][0].setFrame(GameData.bowlerFrames[bowlerType][3]);
		}

		fieldPositions[1][3] = 0;
		resetActor(3, 0, 0);
		fullscreen = false;
		resetBatsmanState();
		isBowled = false;
		resetBowlerState();
		ballHitX = 0;
		ballHitY = 0;
		resetHitState();
		resetFieldState();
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
		aimOffset = GameData.aimOffsets[0];
		setActorFrameAndReset(8, 0, 0);
		deflection = 0;

		loadFieldPosTable();

		resetBallState();
		ballMissed = false;
		caught = false;

	   		// Clears ballData up to the length of the current ballPatterns row.
	   		for (int idx = 0; idx < GameData.ballPatterns[fadeStep*7+colIndex].length; idx++)  ballData[idx] = 0;

	   		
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
			if(hasReplayB) transferRewardPoints((byte) 1); 
			if(facebookEnabled) {  
				if(gameMode==0)chosenTeam=ballsFaced;
				else chosenTeam=scores[0]; 

				highRuns   = chosenTeam;
				highWickets = fourCount;	
				fielderPositionA =runCount;
				fielderPositionB=bonusCount;


				transferFbPoints((byte) 1); }


			if(isWinningInnings())  finalScore++; 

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
	        		if(ballSpeedSet/4  > GameData.ballTypeSpeeds[ballType][4]  ) tempSpin = -1*( ballSpeedSet/4 );
	        	          else if(ballSpeedSet/4 ==  GameData.ballTypeSpeeds[ballType][4]) tempSpin =0 ; 
	        		          else tempSpin =ballSpeedSet/4;}
	        		else {
	        		if(ballSpeedSet/4  > GameData.ballTypeSpeeds[ballType][4]  ) tempSpin = -1*( ballSpeedSet/10 );
	        	          else if(ballSpeedSet/4 ==  GameData.ballTypeSpeeds[ballType][4]) tempSpin =0 ; 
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
		case   1:angle= GameData.shotAngles[shotType][statIndex] - lastBallSpeed; break;
		case 2: angle= GameData.shotAngles[shotType][statIndex];       break;
		case 3: angle= GameData.shotAngles[shotType][statIndex] + lastBallSpeed; break;
		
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
		if( GameData.shotDistances[shotType] [1]==1){
		
		if(bowlerType==2)    {
			if(targetCol>1)	{   base=GameData.shotDistances[shotType] [0];
			  start = 50;}
        else if(targetCol<=1)	{   base=GameData.shotDistances[shotType] [0];
			  start =145;}
		
		}else {  
			if(targetCol>1)	{   base=GameData.shotDistances[shotType] [0];
			   start =40;}
			
			else if(targetCol<=1)	{   base=GameData.shotDistances[shotType] [0];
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

}
