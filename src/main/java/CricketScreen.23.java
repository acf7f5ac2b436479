import javax.microedition.lcdui.Graphics;

public class CricketScreen extends BaseCanvas implements GameData{
	
	public static int stateCounter = 0;
	SpriteSheet[] sprites;
	public static int bowlerType = 0;
	public static int paceIndex = 0;
	public static int bowlerIndex2 = 0;
	public int [][] ballStats = new int[15][statsColumns];
	public int [][] altFieldGrid = new int[15][gridColumns];
	public static byte gameMode = (byte)0;
	public static byte [] ballData = new byte[3];
	public static int targetCol = 0;
	public static int timingRange = -1;
	public static int auxCount = 0;
	public static int auxIndex = 0;
	public static int [] presetValues = {79, 80, 81};
	public boolean ballDelivered2;
	public boolean lbwOut;
	public byte strikerIndex = 0;
	public static int cameraX2 = 0;
	public static int cameraY2 = 0;
	private byte pendingAction = -1;
	boolean facebookEnabled;
	String gameId;
	
	public int batY = 81;
	public int ballEndY = 165;
	public boolean caught2 = false;
	public int ballLength2;
	public boolean hitWicket = false;
	String shareUrl;
	String userId;
	public static byte batterSide = (byte)0;
	public static byte fielderSide = (byte)0;
	public int [][] ballLog = new int[20][2]; 
	
	public int [][] ballTable = new int [11][12];
	public int messageTimer = 0;
	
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
	
	
	boolean autoMode;
	boolean autoPlay;
	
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

	private int boundaryRadius;
        private int boundsHeight;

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
        
        int cameraX3;
        int cameraY3=0;
        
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

        boolean ballDead;
        int fielderScreenX,fielderScreenY;
	Sprite2[] fielders = new Sprite2[11];
	
	public static byte fieldOffsetY = (byte)(5*12);
	int fieldersInPlay = 9;
	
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
                fielders[i].setPosX(((ballTable[i][0]) >> 12) - cameraX2);
                fielders[i].setPosY(((ballTable[i][1]) >> 12) - cameraY2);
                fielders[i].paint(g);
        }

}
    
    int delayTicks;
    
	int bounceHeight;	
	int ballOver;
        public void judgeTiming()
	{
		// The timing window is centred at 142 shifted by timingShift[shotType]*var, with bands of
		// width var either side. For example, var=10 and shift 1 give centre 132: PERFECT
		// (122,142], EARLY_NICK (112,122], VERY_EARLY (102,112], LATE_NICK (142,152].
		int var = GameData.timingBase[paceIndex][0] + ballOver;
		
		int other_var = 142;
		// The measured point is bounceHeight+101. bounceHeight 30 gives 131, which is PERFECT in
		// the example above. A value at or below timingBounds[3][0] matches no branch, so
		// timingRange keeps its previous value.
		int other_var_last = bounceHeight + 101;
		
		GameData.timingBounds[0][0] = other_var - (GameData.timingShift[shotType] * var);
		
		GameData.timingBounds[1][0] = GameData.timingBounds[0][0] - var;
		GameData.timingBounds[1][1] = GameData.timingBounds[0][0] + var;
		GameData.timingBounds[2][0] = GameData.timingBounds[0][0] - 2 * var;
		GameData.timingBounds[2][1] = GameData.timingBounds[0][0] + 2 * var;
		GameData.timingBounds[3][0] = GameData.timingBounds[0][0] - 3 * var;
		GameData.timingBounds[3][1] = GameData.timingBounds[0][0] + 3 * var;
                
		if(other_var_last > GameData.timingBounds[3][0] && other_var_last <= GameData.timingBounds[2][0]){
			
			onStatus("VERY_EARLY");
			timingRange = 0;
		}
		else if(other_var_last > GameData.timingBounds[2][0] && other_var_last <= GameData.timingBounds[1][0]){
			
			onStatus("EARLY_NICK");
			timingRange = 1;
		}
		else if(other_var_last > GameData.timingBounds[1][0] && other_var_last <= GameData.timingBounds[1][1]){

			onStatus("PERFECT");
			timingRange = 2;
		}
		else if(other_var_last > GameData.timingBounds[1][1] && other_var_last <= GameData.timingBounds[2][1]){
			
			onStatus("LATE_NICK");
			timingRange = 3;
		}
		else if(other_var_last > GameData.timingBounds[2][0] && other_var_last <= GameData.timingBounds[3][1]){

			onStatus("VERY_LATE");
			timingRange = 4;
		}
		else if(other_var_last > GameData.timingBounds[3][1]){
			
			onStatus("VERY_LATE $$$$$$");
			timingRange = 4;
		}
	}
        
	static int shotType;
	public int ballIndex2;
        
	public int getShotCode()
	{
		int shot_code=0; 
		
		// Each bowler type handles only its own ballLength2 values (0–2, 6–8, 3–5). Any other
		// combination returns 0.
		switch (bowlerType) {
		case 0:
			if (ballLength2 == 2) 
				if (ballData[2] != 1 && ballData[2] != 0)
					shot_code = 1;
				else
					shot_code = 0;
			if (ballLength2 == 1) 
				if (ballData[2] == 1)
					shot_code = 0;
				else if (ballData[2] == 0) 
					shot_code = 1;
				else
					shot_code = 2;
			if (ballLength2 == 0) {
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
			if (ballLength2 == 8 && (ballIndex2== 6  || ballIndex2== 8)) {
				if (ballData[2] == 1 || ballData[2] == 0)
					if (targetCol == 1)
					     shot_code = 6;
					else if(targetCol == 0 && ballIndex2==6)
					     shot_code = 6;
					else if(targetCol == 2 && ballIndex2==8)
					     shot_code = 6;
					else
						shot_code = 7;
				else
					shot_code = 7;
			} else if (ballLength2 == 8) 
				shot_code = 7;
			if (ballLength2 == 7) 
				if (ballData[2] == 1)
					shot_code = 6;
				else
					shot_code = 7;
			if (ballLength2 == 6) 
				shot_code = 8;
			break;
		case 2:
			if (ballLength2 == 5 && (ballIndex2== 3  || ballIndex2== 5)) {
				if (ballData[2] == 1 || ballData[2] == 0)
					if (targetCol == 1)
					      shot_code = 3;
					else if(targetCol == 0 && ballIndex2==3)
					      shot_code = 3;
					else if(targetCol == 2 && ballIndex2==5)
					      shot_code = 3;
					else
					     shot_code = 4;
				else
					shot_code = 4;
			} else if (ballLength2 == 5) 
				shot_code = 4;
			if (ballLength2 == 4) 
				if (ballData[2] == 1)
					shot_code = 3;
				else
					shot_code = 4;
			if (ballLength2 == 3) 
				if (ballData[2] == 1)
					shot_code = 4;
				else
					shot_code = 5;
				break;
		}
		
		return shot_code;
	}

}
