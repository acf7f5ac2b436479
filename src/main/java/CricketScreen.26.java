import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Cricket game canvas. It handles shot choice from touch, keys and tables, the ball hit tests, and
 * the menu and intro screens. SCREEN selects which screen runs next.
 */
public class CricketScreen extends BaseCanvas implements GameData {

	public static int SCREEN;


	public static int batterLevel =0;


	public static Image bgImage;
	public static Image ballImage;
	public static Image batImage;

	public static Image backgroundImage;
	public static int cameraX;
	public static int cameraY;
	public static int cameraZ;

	/** Sound on or off. */
	public static boolean soundOn;
	public static boolean ballInFlight;
	public static int activeSlot = 0;
	public static int actionDelay = 0;
	public static int ballTotal=0;

	public Image screenImage;

	private Sprite[] altButtons;

	Sprite2[][] spriteGrid;

	SpriteSheet[] sprites;

    static int shotType;

	public int[][] ballYOffsets = new int[3][10];


	public static int bowlerIndex2=0;

	public static int ACTION_NONE = -1;

	public static int invalidIndex = -2;

	public int currentRound2 = 0;

	public int battingSide = 0;

	public int bowlingSide = 1;

	/**
	 * Column 2 of the striker's row is read as a 0/1 flag by the shot and hit-test logic.
	 */
	public int[][] ballStats = new int[15][ballsPerOver];

	public int[][] altFieldGrid = new int[15][altGridWidth];
	/** Current game mode. */
	public static byte gameMode = 0;

	public static int difficultyLevel = -1;

	public static int ballIndex=0;
	public static int targetCol=0;
	public static int currentRange=-1;
	int minSpin=10;
	int bonusPoints=0;

	/** Auto play enabled. */
	public boolean autoPlayEnabled = false;

	public int batsmanRuns=0;

	public int ballEndX=230;
	public int ballEndY=165;


	public int ballX=0;


	public  int ballHeight=22;


	public boolean autoReplayFlag;

	public int aimOffset=0;

	public int deflection=0;

	public boolean ballMissed=false;

	public boolean ballCaught=false;


	public boolean autoReplay=false;

	public int bowlerAction;


	public int[][] fieldPositions;


	public byte strikerIndex = 0;
	boolean ballInPlay;
	/** Player name. */
	String playerName = " ";
	int cameraX3;
	int cameraY3 = 0;
	/** Pitch left end. */
	int pitchLeft = 154;
	/** Pitch top end. */
	int pitchTop = 65;
	/** Pitch right end. */
	int pitchRight = 166;
	/** Ball X coordinate on screen. */
	int ballX2 = GameData.bowlerStartPositions[ CricketScreen.bowlerType ] [0];
	/** Ball Y coordinate on screen. */
	int ballY2 = GameData.bowlerStartPositions[ CricketScreen.bowlerType ] [1];

	int startY = ballY;

	public int ballYIdx;

	int ballSpeedSet;

	/** Result of the confirmation dialog */
	int dialogResult;

	/** Animation counter; bit 2 blinks the name cursor. */
	public int brightness;
	/** Cursor index. */
	public int cursorIndex2;
	/** The name being entered. */
	public StringBuffer nameBuffer;
	/** Frames left to show the message over the name entry. */
	public byte blinkTimer;
	public int difficulty;
	public int graphicsQuality;
	public int cameraX4;
	public int cameraY4;
	public Sprite[] fieldArt;
	public Sprite[] cardSprites;
	Sprite[] menuItemsHelp;

	int nextLevel;

	int frameOffset;

	public GameController controller;
	/**
	 * Picks a random shot from the table for the current row (ballIndex) and the freshly updated
	 * column (targetCol). If either is outside 0..2, shotType keeps its previous value.
	 */
	public void pickSpinTarget()
	{
			updateTargetColumn();
		switch ( ballIndex )
		{
			case 0:
		if(targetCol == 0)
		{
			short i = randomShort( 0, shots00.length - 1 );
				shotType = shots00[i];

		}
		 if(targetCol == 1)
		{

			short i = randomShort( 0, shots01.length - 1 );
				shotType = shots01[i];
		}
		 if(targetCol == 2)
		{
			short i = randomShort( 0, shots02.length - 1 );
				shotType =  shots02[i];
		}
		break;

		case 1:

		if(targetCol==0)
		{
			short i = randomShort( 0, shots10.length - 1 );
				shotType = shots10[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, shots11.length - 1 );
				shotType = shots11[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, shots12.length - 1 );
				shotType = shots12[i];
		}
		break;

		case 2:
		onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			short i = randomShort( 0, shots20.length - 1 );
				shotType =  shots20[i];

		}

		if ( targetCol==1 )
		{
			short i = randomShort( 0, shots21.length - 1 );
					shotType =  shots21[i];
		}

		if ( targetCol==2 )
		{
			short i = randomShort( 0, shots22.length - 1 );
					shotType =  shots22[i];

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
		updateTargetColumn();
		onStatus(new StringBuffer( " targetColtargetColtargetColtargetColtargetColtargetColtargetCol  " ).append( targetCol ).toString());
		switch ( ballIndex )
   {
		  case 0:
		if(targetCol==0)
		{
			short i = randomShort( 0, shots02.length - 1 );
				shotType = shots02[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, shots01.length - 1 );
				shotType = shots01[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, altShots02.length - 1 );
				shotType =  altShots02[i];

		}

		break;

		case 1:

		if(targetCol==0)
		{
			short i = randomShort( 0, shots12.length - 1 );
				shotType = shots12[i];
		}
		if(targetCol==1)
		{
			short i = randomShort( 0, altShots11.length - 1 );
				shotType = altShots11[i];
		}
		if(targetCol==2)
		{
			short i = randomShort( 0, altShots12.length - 1 );
				shotType = altShots12[i];

		}

			break;
		case 2:
		onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN" ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			short i = randomShort( 0, shots22.length - 1 );
				shotType = shots22[i];

		}

		if ( targetCol==1 )
		{
			short i = randomShort( 0, shots21.length - 1 );
				shotType = shots21[i];
		}

		if ( targetCol==2 )
		{
			short i = randomShort( 0, altShots22.length - 1 );
				shotType = altShots22[i];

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
		updateTargetColumn();
	   onStatus(new StringBuffer( "  targetCol >>>>>>>>>>>>>>>>>>> " ).append( targetCol ).toString());

		switch ( ballIndex )
   		{
			   case 0:

		  if(targetCol==0)
		   {

		   for(int i=0;i<targetValues00.length;i++)
				{
				 if(value==targetValues00[i ])
				 	return true;
			   }
		   }
		 if(targetCol==1)
			{
			 for(int i=0;i<targetValues01.length;i++)
				{
				 if(value==targetValues01[ i ])
				  return true;
				}
		  }

		  if(targetCol==2)
		   {

			   for(int i =0;i<targetValues02.length;i++)
			   {
		        if(value==targetValues02[ i ])
		        	return true;
		       }
		   }
		break;

		 case 1:


		 if(targetCol==0)
		 {
			 for(int i=0;i<targetValues10.length;i++)
			 {
			  if(value==targetValues10[ i ])
				  return true;
			 }
		 }
		if(targetCol==1)
		{
			 for(int i=0;i<targetValues11.length;i++)
			 {
			  if(value==targetValues11[ i ])
				  return true;
			 }
		}
		if(targetCol==2)
		{
			 for(int i=0;i<targetValues12.length;i++)
			 {
			  if(value==targetValues12[ i ])
				  return true;
		     }
		}
			break;
		case 2:
		onStatus(new StringBuffer( " current_range " ).append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if ( targetCol==0 )
		{
			 for(int i=0;i<targetValues20.length;i++)
			 {
			  if(value==targetValues20[ i ])
				  return true;
			 }
		}
		if ( targetCol==1 )
		{
			for(int i=0;i<targetValues21.length;i++)
			{
				 if(value==targetValues21[ i ])
					 return true;
			}
		}
		if ( targetCol==2 )
		{
			for(int i=0;i<targetValues22.length;i++)
			{
			 if(value==targetValues22[ i ])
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
		updateTargetColumn();


		switch ( ballIndex )
		{
			case 0:

			if(targetCol==0)
			 {
             for(int i=0;i<spinValues00.length;i++)
				{
			     if(value==spinValues00[i])
					return true;
				}
			}
			if(targetCol==1)
			 {
             for(int i=0;i<spinValues01.length;i++)
				{
			     if(value==spinValues01[i])
					return true;
				}
			}
			if(targetCol==2)
			 {
             for(int i=0;i<spinValues02.length;i++)
				{
			     if(value==spinValues02[i])
					return true;
				}
			}
		        break;
		case 1:
		if(targetCol==0)
		 {
			for(int i=0;i<spinValues10.length;i++)
		  {
		   if(value==spinValues10[i])
			   return true;
		  }
		}
		if(targetCol==1)
		{
		  for(int i=0;i<spinValues11.length;i++)
			{
		     if(value==spinValues11[i])
				return true;
			}
		}
		if(targetCol==2)
		{
		  for(int i=0;i<spinValues12.length;i++)
			{
	          if(value==spinValues12[i])
				return true;
			}
		}
		break;

		 case 2:
		 onStatus(new StringBuffer( " current_range ").append( currentRange ).append( " SPINNNNN " ).append( ( ballSpeedSet / 4 ) ).toString());
		if( targetCol==0)
		 {
			for(int i=0;i<spinValues20.length;i++)
			{
		     if(value==spinValues20[i])
				return true;
			}
		}
		if(targetCol==1)
		{
			for(int i=0;i<spinValues21.length;i++)
			{
		      if(value==spinValues21[i])
				return true;
			}
		}
		if(targetCol==2)
		{
			for(int i=0;i<spinValues22.length;i++)
			{
		      if(value==spinValues22[i])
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
		spriteGrid[0][0].getFrameBounds( x, 0 );
		int x1 = 0;
		// When the striker flag is 1, the box is shifted 10 pixels to the left.
		if(ballStats[ strikerIndex ] [ 2 ] == 1)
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
		return rangeTable[which][0];
	}


	public void paintIntro(Graphics g)
	{

		drawSplash(g);
		drawHeader(g);
		drawCentredText(g,93);

		// Select returns at once, so the back key is not checked in the same frame.
		if ( isSelectPressed() )
		{
			setGameState(3);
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
			drawString(g, getText(88) + "", 160, top + 2, 17);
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
		drawTextBlock(g, getText(48), 220, y11, (30 + cameraZ),17, 0, 3);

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
		drawTextBlock(g, getText(49), 270, y11, (35 + cameraZ),17, 0, 3);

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
	drawTextBlock(g, getText(47), 310, y11, (35 + cameraZ),17, 0, 3);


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
					controller.playTrack(( byte ) 12);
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
						controller.playTrack((byte) 12);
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
					controller.playTrack(( byte ) 12);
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
		fieldArt = ResourceLoader.loadSprites( 24581 );
		cardSprites = ResourceLoader.loadSprites( 24579 );

		sprites[ 9 ] = ResourceLoader.loadSpriteSheet( 24578 );
		sprites[ 9 ].setFrames( fieldArt );
		sprites[ 22 ] = ResourceLoader.loadSpriteSheet( 24576 );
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

		spriteGrid[9][7].setAnimation(1);
		spriteGrid[9][11].setAnimation(13);
		spriteGrid[9][12].setAnimation(15);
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
		menuItemsHelp = ResourceLoader.loadSprites( 16385 );
		sprites[ 34 ] = ResourceLoader.loadSpriteSheet( 16384 );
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

}
