import javax.microedition.lcdui.Graphics;

public class CricketScreen extends BaseCanvas implements GameData{
	private static MatchState hawkEye;
	public  static int batsmanRuns=0;

	Sprite2[][] spriteGrid;
	Sprite3[]   sprites;
	static int shotType;
	public  int ballLength;
	public  int r_length;
	public  static int bowlerType=0;   // 0=pacer;1=swinger;2=spinner
	public  static int ballType=0;
	public  static int currentInnings=0;
	public  static int bowlerIndex2=0;

 	/**
 	 * Indexed by strikerIndex, so that index must stay below 15. Columns 1 and 2 are read, so
 	 * ballsPerOver must be at least 3.
 	 */
 	public int [][]  ballStats=new int [15][ballsPerOver];
 	public int [][]  altFieldGrid=new int [15][altGridWidth];
	/**
	 * Filled by loadDelivery. [0] is the delivery quality, 0..2. [2] is compared against 1 and 2
	 * by the outcome rules.
	 */
	public static byte[] ballData   = new byte [3];
 	public static int ballIndex=0;
 	public static int targetCol=0;
 	public static int currentRange=-1;
 	public static   int[] ballCodes={79,80,81};
 	public static int ballHitY=0;
 	int runCount=0;
 	int fourCount=0;
 	int  wicketCount=0;
 	int bonusCount=0;
 	int minSpin=10;
 	int bonusPoints=0;
 	boolean inputSet;
 	public boolean bowlerKalas=false;
 	public int ballTimer=0;
 	public boolean fullScreen=false;
 	public boolean changeBatsmanFlg=false;
 	public boolean showMessage=false;
 	public boolean  autoPlayEnabled=false;
 	public int  hitCounter=0;
 	public boolean  bowled=false;
 	public boolean  caught=false;
 	public int  swingCounter=0;
 	public static  int crowdMode=0; // set to 1 when the shot goes for a boundary
	public boolean  ballInAir;
	public int batX=164;
	public int batY=81;
	public int targetX=230;
	public int targetY=165;
	public int[][] objects;
	private int   frameTick=0;
	public byte strikerIndex=0;

	int ballOutcome=0 ;

	int ballX2=GameData.bowlerMarks[bowlerType][0];
	int startX=homeX;
	int startY=ballY;
	int byeCount2;
	int  ballOver;
	boolean bowlerUp;
	int frame;
	int ballSpeed;
	boolean ballReceded;
	int frame2;
	int offDiff2;
	int row, col;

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
		if((ballSpeed<((GameData.deliveryLimits[ballType][4])*8))&&(!ballReceded)){
			frame2++;
			if((frame2%2==0)){
				frame2=0;
				ballSpeed+=4;
			}

			// The cap is a multiple of 8, so adding 4 from 0 lands on it exactly. With a limit of
			// 5 the cap is 40, reached after 10 steps, or 20 frames.
			if((ballSpeed)==((GameData.deliveryLimits[ballType][4])*8)){
				ballReceded=true;
				return;
			}}
		else if(ballReceded){
			frame2++;
			if((frame2%2==0)){
				frame2=0;
				ballSpeed-=4;
			}
			if((ballSpeed==0) ){
				ballReceded=false;
			}}
	}

	public void draw_bowler(Graphics g){

		spriteGrid[21][0].setFrame( frameTick);
		// ballOver 0..5 moves the speed marker 0..10 px right of x 24.
		sprites[21].draw( g, 24 +  (( ballOver)*2),  5,  165 ,0);

		// The spin marker moves one pixel per step of ballSpeed, from 0 to twice the spin limit.
		sprites[21].draw( g,  GameData.spinMeterX[bowlerType] +   (ballSpeed/4),  5,  165 ,0);
	}

	public int getTouchRowWide(){
		int row = 0 ;
		// The pitch is 38 px tall. After the 2 px inset, 12 px bands give rows 0..2, since 35/12
		// is 2.
		row = (startY-GameData.pitchOrigin[currentInnings][1]-2 )/12;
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
		col = ((  startX-GameData.pitchOrigin[0][0]-2)  )/15;

		return col;
	}

	public int getTouchRow(){
		int row = 0 ;
		// 6 px bands over the 38 px pitch give rows 0..6.
		row =     (   startY-GameData.pitchOrigin[currentInnings][1]    )/6;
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
		col = ((  startX-GameData.pitchOrigin[currentInnings][0]  ))/7;

		return col;
	}

	public boolean isTouchInPitch(){
		// The pitch box is 47 px wide and 38 px tall from the current innings' origin. The upper
		// edges are excluded.
		if(startY >= GameData.pitchOrigin[currentInnings][1] &&
			startY < GameData.pitchOrigin[currentInnings][1]  + 36 + 2   &&
			startX >= GameData.pitchOrigin[currentInnings][0] &&
			startX < GameData.pitchOrigin[currentInnings][0] + 45 + 2   )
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
			objects[4][1] = GameData.bowlerSpots[bowlerType][0];
			objects[4][2] = GameData.bowlerSpots[bowlerType][1];
			GameData.bowlerMarks[bowlerType][0]=GameData.bowlerMarks[bowlerType][0];
			GameData.bowlerMarks[bowlerType][1]=GameData.bowlerMarks[bowlerType][1];
		}
		else {
			objects[4][1] = GameData.bowlerSpotsAlt[bowlerType][0];
			objects[4][2] = GameData.bowlerSpotsAlt[bowlerType][1];
			GameData.bowlerMarksAlt[bowlerType][0]=GameData.bowlerMarksAlt[bowlerType][0];
			GameData.bowlerMarksAlt[bowlerType][1]=GameData.bowlerMarksAlt[bowlerType][1];
		}
		onMessage("objects[BOWLER][OBJECT_X]"+objects[4][1]);
	}

	public int getBatsmanZone(){
		// Capped at 2 but not below, so ballX2 left of the origin by more than 14 px gives a
		// negative zone.
		int diff = (ballX2-GameData.pitchOrigin[currentInnings][0]) / 15;
		if (diff > 2)diff=2;
		return diff;
	}

	// which third of the pitch width object 2 stands in
	public int getBallZone(){
		// Thirds of 15 px from the pitch's left edge. When ballStats column 2 is 1, x is shifted
		// left by 10 first. Points exactly on origin, +15 or +30 match no branch and stay zone 0.
		int zone=0;
		if(ballStats[strikerIndex][2]==1){
			if((objects[2][1]-10 )>(GameData.pitchOrigin[currentInnings][0])
					&&( (objects[2][1] -10)<(GameData.pitchOrigin[currentInnings][0]+15)))
			{
				zone=0;
			}
			else if(((objects[2][1]-10)>(GameData.pitchOrigin[currentInnings][0]+15))
					&& ((objects[2][1]-10)<(GameData.pitchOrigin[currentInnings][0]+30)))
			{
				zone=1;
			}
			else if( (objects[2][1]-10)>(GameData.pitchOrigin[currentInnings][0]+30)){
				zone=2;
			}
		}
		else {
			if((objects[2][1] )>(GameData.pitchOrigin[currentInnings][0])
					&&( (objects[2][1] )<(GameData.pitchOrigin[currentInnings][0]+15)))
			{
				zone=0;
			}
			else if(((objects[2][1])>(GameData.pitchOrigin[currentInnings][0]+15))
					&& ((objects[2][1]  )<(GameData.pitchOrigin[currentInnings][0]+30)))
			{
				zone=1;
			}
			else if( (objects[2][1])>(GameData.pitchOrigin[currentInnings][0]+30)){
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
		for(int i = 0;i < GameData.deliveryTable[row*7+col].length; i++)
		{
			ballData[i] = GameData.deliveryTable[row*7+col][i]; // copies the delivery parameters for the touched cell
			onStatus(""+i+"   **   "+ballData[0]+ "   "+ ballData[1]+"  balllength   "+ ballData[2]+
					" ROW "+row+ " COL "+col
					+" length  "+GameData.deliveryTable[row*7+col].length);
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
		int mid=(GameData.deliveryLimits[ballType][3]-GameData.deliveryLimits[ballType][2])/2;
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
		int mid=GameData.deliveryLimits[ballType][4]*8/2;
		switch(bowlerType){
		case 0:
			if(ballSpeed>mid){
				r_length=2;
				onStatus(" PACER_ON_SPIN ");
				return;
			}
			if(ballSpeed<mid){
				r_length=0;
				onStatus(" PACER_OFF_SPIN ");
				return;
			}
			r_length=1;
			onStatus(" PACER_NO_SPIN ");
			return;
		case 1:
			if(ballSpeed>mid){
				r_length=8;
				onStatus(" SWINGER_ON_SPIN ");
				return;
			}
			if(ballSpeed<mid){
				r_length=6;
				onStatus(" SWINGER_OFF_SPIN ");
				return;
			}
			r_length=7;
			onStatus(" SWINGER_NO_SPIN ");
			break;
		case 2:
			if(ballSpeed>mid){
				r_length=5;
				onStatus(" SPINNER_ON_SPIN ");
				return;
			}
			if(ballSpeed<mid){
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
		int g=5-((GameData.deliveryLimits[ballType][4]-ballSpeed/4));
		onStatus(" selectbatsmanStroke >>>>> "+g ) ;
		switch(ballIndex){
		case 0:{
			if(targetCol==0){
				randomShort(0,GameData.shotsAt00.length-1);
				shotType     =  GameData.strokes00[g];
			}
			if(targetCol==1){
				randomShort(0,GameData.shotsAt01.length-1);
				shotType     =  GameData.strokes01[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameData.shotsAt02.length-1);
				shotType     =  GameData.strokes02[g];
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
				randomShort(0,GameData.shotsAt10.length-1);
				shotType     =  GameData.strokes10[g];
			}
			if(targetCol==1){
				randomShort(0,GameData.shotsAt11.length-1);
				shotType     =  GameData.strokes11[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameData.shotsAt12.length-1);
				shotType     =  GameData.strokes12[g];
				return;
			}
			break;
		}
		case 2:{
			if(targetCol==0){
				randomShort(0,GameData.shotsAt20.length-1);
				shotType     =  GameData.strokes20[g];
			}
			if(targetCol==1){
				randomShort(0,GameData.shotsAt21.length-1);
				shotType     =  GameData.strokes21[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameData.shotsAt22.length-1);
				shotType     =  GameData.strokes22[g];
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
		int g=5-((GameData.deliveryLimits[ballType][4]-ballSpeed/4));
		onStatus(" LEFT  selectbatsmanStroke >>>>> "+g+" targetRow "+ballIndex+" targetCol "+targetCol  ) ;
		switch(ballIndex){
		case 0:{
			if(targetCol==0){
				randomShort(0,GameData.shotsAt02.length-1);
				shotType     =  GameData.leftStrokes00[g];
			}
			if(targetCol==1)
			{
				randomShort(0,GameData.shotsAt01.length-1);
				shotType     =  GameData.leftStrokes01[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameData.shotsAt00.length-1);
				shotType     =  GameData.leftStrokes02[g];
				return;
			}
			break;
		}
		case 1:{
			if(targetCol==0){
				randomShort(0,GameData.shotsAt12.length-1);
				shotType     =  GameData.leftStrokes10[g];
			}
			if(targetCol==1){
				shotType     =  GameData.leftStrokes11[g];
			}
			if(targetCol==2)
			{
				onStatus(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB> "+g );
				shotType     =  GameData.leftStrokes12[g];
				onStatus(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB "+shotType );
				return;
			}
			break;
		}
		case 2:{ onStatus(" current_range "+currentRange +" SPINNNNN "+ballSpeed/4   );
			if(targetCol==0){
				randomShort(0,GameData.shotsAt22.length-1);
				shotType     =  GameData.leftStrokes20[g];
			}
			if(targetCol==1){
				randomShort(0,GameData.shotsAt21Left.length-1);
				shotType     =  GameData.leftStrokes21[g];
			}
			if(targetCol==2)
			{
				randomShort(0,GameData.shotsAt20.length-1);
				shotType     =  GameData.leftStrokes22[g];
			}
			break;
		}
		default:
			break;
		}
	}
}
