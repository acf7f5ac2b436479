/*
 * Draws one frame of the canvas. It chooses a drawing routine from the static SCREEN value, but
 * first checks the size: if any reported width is over 240, it shows only a text notice. When
 * SCREEN differs from frameCounter, setupScreen runs before drawing, unless inputMode is 15, in
 * which case the two counters are simply synced. Match screens 14 and 17 stack many layers, each
 * gated by autoReplay, batsmanStage, fieldState, overlayMode, busy and dismissalType, and they
 * advance a frame-driven clock. After the screen body, optional corner sprites from sheet 8 and,
 * for a listed set of screens, paintOverlay2 are drawn on top.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketCanvas extends BaseCanvas
    implements GameConstants
{
    int cursorIndex;
    public Controller controller;
    private static SaveData saveData;
    public boolean paused = false;
    public static int SCREEN = 0;
    static int frameCounter = 0;
    
    public static Image logoImage;
    public static Image iconImage;
    public static int scrollX;
    public static int scrollY;
    public static int cursorX;
    public static boolean soundOn;
    public static boolean vibrateOn;
    public static int selectedItem = 0;
    public static int batsmanScore = 0;
    public static int hudAlpha = 0;
    public Sprite2[][] buttonGrid2;
    private Sprite2[] currentPlayers;
    private Sprite2[] backSprites;
    private Sprite2[] bowlerSprites;
    private Sprite2[] ballSprites;
    private Sprite2[] bowlerFrames;
    private Sprite2[] batterFrames;
    private Sprite2[] hudSprites;
    private byte levelData[][] = new byte[5][];
    Sprite buttonGrid[][];
    SpriteSheet[] spriteSheets;
    static int gameState;
    public int bowlerStats[][] = new int[15][8];
    public static byte gameMode = 0;
    boolean shareReady;
    public boolean busy;
    public boolean autoReplay = false;
    public int frameTicks = 0;
    public int scrollOffset = 0;
    public int minutes = 0;
    public int frameCount = 0;
    public boolean hasInnings;
    public boolean inReview;
    public int[][] ballLog = new int[20][2];
    public int[][] actionTable;
    public int inputMode = 0;
    boolean continueFlag = false;
    int gridA[][] = new int[1][altStatColumns];
    int gridB[][] = new int[1][ballStatLength];
    int gridC[][] = new int[1][ballStatLength];
    public int dismissalType = 0;
    private byte fieldState = 0;
    int alignMode = -1;
    int selectedRow = -1;
    int selectedCol = -1;
    boolean facebookEnabled;
    public int overlayMode;
    public byte batterHand;
    private byte batsmanStage;

    public void renderScreen(Graphics graphics)
    {
        // The delay is set only when isFrameDelaySet returns false, so once it reports true later
        // frames leave the value alone.
        if(!isFrameDelaySet())
            setFrameDelay(100000);
        // Each of the three width readings is tested on its own, so a 320-wide value from any one
        // of them is enough to draw only the notice and return before any screen logic runs.
        if(getWidth() > 240 || getScreenWidth() > 240 || getCanvasWidth() > 240)
        {
            // screens larger than the supported size only get a notice
            graphics.setClip(0, 0, getWidth(), getHeight());
        	graphics.setColor(0);
        	graphics.fillRect(0, 0, getWidth(), getHeight());
            // hudSprites is loaded only while it is still null, so repeated oversized frames reuse
            // the first load.
            if(hudSprites==null)
            	hudSprites=ResourceLoader.loadSprites(22533);
        	// Text 109 is centred horizontally, wrapped to the screen width minus 20, and placed
        	// 40 pixels above the vertical middle.
        	drawWrappedText(graphics, getText(109), getScreenWidth()/2, getScreenWidth()-20, 4, getScreenHeight()/2-40, 17, 0, 3);
            return;
        }

        // frameCounter holds the screen value last handled here, so a mismatch with SCREEN means
        // the screen has changed since the previous frame.
        if(frameCounter != SCREEN && inputMode != 15)
        {
            setupScreen();
        } else 
        if(frameCounter != SCREEN && inputMode == 15)
        {
            // The chained assignment gives both frameCounter and inputMode the value of SCREEN, so
            // inputMode stays 15 only if SCREEN is 15.
            frameCounter = inputMode = SCREEN;
        }
        
        // Several values share one routine (13, 47 and 56, for example), and values with no case,
        // such as 2, draw nothing in this switch.
        switch(SCREEN){
            case 0:
            	handleMainMenu(graphics);
            	break;
    	   case 1:
   	           drawBatterPanel(graphics);
   	            break;
   	    case 3:
   	           paintMainMenu(graphics);
   	            break;
   	    case 4: 
   	    		drawOptionC(graphics);
   	            break;
   	    case 5:
   	           drawOptionB(graphics);
   	            break;
   	    case 6:
   	    		drawOptionA(graphics);
   	    		break;
   		case 7:
   			drawBowlerPanel(graphics);
   			break;
   		case 8:
   			drawPanelA(graphics);
   			break;
   		case 9:
   			drawPanelC(graphics);
   			break;
   		case 10:
   			drawPanelB(graphics);
   			break;
   		case 11:
   			paintMenu(graphics);
   			break;
   		case 12:
   			drawScreen12(graphics);
   			break;
   		case 13:
   		case 47:
   		case 56:
   			drawScreen13(graphics);
   			break;
   		case 14:
   		case 17:
   			// The layers are painted back to front, so each call can cover what the earlier ones
   			// drew.
   			drawMatchBackground(graphics);
   			drawMatchGround(graphics);
   			drawMatchFielders(graphics);
   			drawMatchBall(graphics);
   			drawMatchBatsman(graphics);
   			drawMatchBowler(graphics);
   			drawMatchScore(graphics);
   			if(!autoReplay)
   				drawMatchControls(graphics);
   			// The shot guide is hidden while batsmanStage is 1 or 2.
   			if(batsmanStage != 2 && batsmanStage != 1)
   				drawMatchShotGuide(graphics);
   			if(!autoReplay)
   				drawMatchHud(graphics);
   			// fieldState values 0 to 3 paint screen 63's content over the match; most of the later
   			// layers require fieldState to be -1 instead.
   			if(fieldState == 2 || fieldState == 0 || fieldState == 1 || fieldState == 3)
   				drawScreen63(graphics);
   			// The banner needs actionTable[2][3] to be 5, 6, 7, 8, 11 or 12 and dismissalType to
   			// be outside 1 to 4 and 6 to 8 (0 or 5 pass, for example). It also needs gameState not
   			// 12, batsmanStage 0, fieldState -1 and overlayMode 0.
   			if((actionTable[2][3] == 5 || actionTable[2][3] == 6 || actionTable[2][3] == 7 || actionTable[2][3] == 8 || actionTable[2][3] == 11
   					|| actionTable[2][3] == 12 || actionTable[2][3] == 11 || actionTable[2][3] == 12) && gameState != 12 && !autoReplay && dismissalType != 1
   					&& dismissalType != 3 && dismissalType != 4 && dismissalType != 7 && dismissalType != 6 && dismissalType != 2 && dismissalType != 8 && batsmanStage == 0 && !autoReplay
   					&& fieldState == -1 && overlayMode == 0)
   				drawRunBanner(graphics);
   			// busy is read here before the block below clears it, so the prompt is also skipped on
   			// a busy frame.
   			if(!busy && batsmanStage == 0 && fieldState == -1 && !autoReplay)
   				drawMatchPrompt(graphics);
   			if(batsmanStage == 0 && !autoReplay && fieldState == -1 && overlayMode == 0)
   			{
   				// busy is cleared only when this block runs, so setting busy suppresses the cursor
   				// for just the next frame that reaches this point.
   				if(!busy)
   					drawMatchCursor(graphics);
   				busy = false;
   			}
   			if(fieldState == -1)
   				drawMatchTimer(graphics);
   			if(overlayMode != 0)
   				drawMatchOverlay(graphics);
   			if(batsmanStage != 0)
   				drawBatsmanStage(graphics);
   			// match clock: ticks roll over into seconds, minutes and hours
   			frameTicks += 70;
   			// Each frame adds 70, so after 15 frames the total of 1050 is over 1000; scrollOffset
   			// then goes up by one and the 50 left over is dropped, because the tick count resets
   			// to 0.
   			if(frameTicks > 1000)
   			{
   				scrollOffset++;
   				frameTicks = 0;
   			}
   			// Each counter is reset when it rolls over into the next one.
   			if(scrollOffset > 60)
   			{
   				minutes++;
   				scrollOffset = 0;
   			}
   			// minutes must reach 61 before frameCount increments, just as scrollOffset must reach
   			// 61 before minutes does.
   			if(minutes > 60)
   			{
   				frameCount++;
   				minutes = 0;
   			}
   			shareReady = false;
   			if(SCREEN == 14 && facebookEnabled && shareReady && !autoReplay && gameMode == 0 && !inReview) {}
   			break;
		case 15:
			// Screen 15 shows the same text 109 as the oversized path, but it measures with the
			// canvas dimensions and sits 20 pixels above the middle.
			graphics.setColor(0);
			graphics.fillRect(0, 0, getCanvasWidth(), getCanvasHeight());
			drawWrappedText(graphics, getText(109), getCanvasWidth()/2, getCanvasWidth()-20, 4, getCanvasHeight()/2-20, 17, 0, 3);
			break;
		case 18:
			drawScreen18(graphics);
			break;
		case 20:
			drawScreen20(graphics);
			break;
		case 21:
			drawScreen21(graphics);
			break;
		case 22:
			drawScreen22(graphics);
			break;
		case 23:
			drawScreen23(graphics);
			break;
		case 24:
			drawScreen24(graphics);
			break;
		case 25:
		case 51:
			drawScreen25(graphics);
			break;
		case 26:
			drawScreen26(graphics);
			break;
		case 27:
			drawScreen27(graphics);
			break;
		case 28:
		case 52:
			drawScreen28(graphics);
			break;
		case 29:
		case 48:
			drawScreen29(graphics);
			break;
		case 30:
			drawPhase(graphics, 0);
			break;
		case 33:
			drawScreen33(graphics);
			break;
		case 35:
			drawScreen35(graphics);
			break;
		case 36:
			drawScreen36(graphics);
			break;
		case 37:
			drawScreen37(graphics);
			break;
		case 38:
		case 39:
			drawScreen38(graphics);
			break;
		case 40:
			drawScreen40(graphics);
			break;
		case 41:
			drawScreen41(graphics);
			break;
		case 42:
		case 43:
			drawScreen42(graphics);
			break;
		case 44:
			drawScreen44(graphics);
			break;
		case 45:
			drawScreen45(graphics);
			break;
		case 46:
			drawPhase(graphics, batterHand);
			break;
		case 49:
			   saveData.paint(graphics);
	           // A value of 0 in column 6 of the current record is replaced by 125 and written
	           // back into the record, so later frames and readers see 125.
	           if(saveData.records[saveData.currentRecord][6]==0)
	        	   saveData.records[saveData.currentRecord][6]=125;
			  spriteSheets[25].drawFrame(graphics,9, 120, 90, 0);
	           drawMenuText(graphics,getText(521)+" "+(saveData.records[saveData.currentRecord][5]), 55, 90, 17, 0, 1);
	           drawMenuText(graphics, getText(522)+" "+(saveData.records[saveData.currentRecord][6])+" "+getText(523), 160, 90, 17, 0, 1);
	         	// Six buttons from row 25 of buttonGrid are spaced 18 pixels apart starting at x
	         	// 50, and each y adds that sprite's own offset to 67.
	         	for(int j=0;j<6;j++)
	         	{
	         		buttonGrid[25][j].setScale(100);
	         		buttonGrid[25][j].setX(50+j*18);
	         		buttonGrid[25][j].setY(67+buttonGrid[25][j].getOffsetY());
	         		buttonGrid[25][j].paint(graphics);
	         	}
	            // The W mark is placed at 57 plus 18 times currentRecord, which is 7 pixels right
	            // of the matching button; for record 2 that gives x 93.
	            if(saveData.records[saveData.currentRecord][7]==1){
	            	drawMenuText(graphics, " W ", 57+saveData.currentRecord*18, 55, 17, 0, 1);
	            }
	            spriteSheets[8].drawFrame(graphics, 24, 0, 0, 0);
			break;
		case 50:
			drawScreen50(graphics);
			break;
		case 53:
			drawScreen53(graphics);
			break;
		case 54:
			drawScreen54(graphics);
			break;
		case 55:
			drawScreen55(graphics);
			break;
		case 57:
			drawScreen57(graphics);
			break;
		case 58:
		case 59:
			drawScreen58(graphics);
			break;
		case 60:
			drawScreen60(graphics);
			break;
		case 61:
			drawScreen61(graphics);
			break;
		case 62:
			drawScreen62(graphics);
			break;
		case 63:
			drawScreen63(graphics);
			break;
		case 64:
			drawScreen64(graphics);
			break;
		case 65:
			drawScreen65(graphics);
			break;
		case 66:
			drawScreen66(graphics);
			break;
		case 67:
			drawScreen67(graphics);
			break;
		case 68:
			drawScreen68(graphics);
			break;
		case 69:
			drawScreen69(graphics);
			break;
		case 70:
			drawScreen70(graphics);
			break;
		case 71:
			((ExtraScreen) null).drawScreen(graphics);
			break;
		case 72:
			drawScreen72(graphics);
			break;
		case 73:
			drawScreen73(graphics);
			break;
		case 74:
			drawScreen74(graphics);
			break;
		case 75:
			drawScreen75(graphics);
			break;
		default:
			break;
		}

		// A value of -1 means no sprite. Otherwise the frame is drawn at x 2 with its bottom 2
		// pixels above y 320, which makes y equal to 320 minus the frame height minus 2.
		if(selectedRow!=-1)
		{
			int k=spriteSheets[8].getFrame(selectedRow).getHeight(0)+2;
			spriteSheets[8].drawFrame(graphics, selectedRow, 2, 320-k, 0);
		}
		if(selectedCol!=-1)
		{
			int k=spriteSheets[8].getFrame(selectedCol).getHeight(0)+2;
			int k1=spriteSheets[8].getFrame(selectedCol).getWidth(0)+2;
			
			// alignMode 0 draws the frame at a fixed spot and frame 17 one pixel up and left of
			// it. Mode 8 uses another fixed spot. Any other value aligns the frame to the
			// bottom-right corner of a 240 by 320 area with a 2-pixel margin.
			if(alignMode==0)
			{
				spriteSheets[8].drawFrame(graphics, selectedCol, 225, 308, 0);
				spriteSheets[8].drawFrame(graphics, 17, 224, 307, 0);
			}
			else if(alignMode==8)
				spriteSheets[8].drawFrame(graphics, selectedCol, 220, 301, 0);
			else
				spriteSheets[8].drawFrame(graphics, selectedCol, 240-k1, 320-k, 0);
		}
		// This second switch runs after the corner sprites, so paintOverlay2 draws over them.
		// Values 16, 19, 31, 32 and 34 appear only in this switch, so for those screens the
		// overlay and corner sprites are all that is drawn.
		switch(SCREEN){
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 27:
         case 29:
         case 31:
         case 32:
         case 33:
         case 34:
         case 35:
         case 36:
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         case 48:
         case 49:
         case 50:
         case 53:
         case 54:
         case 56:
         case 57:
         case 58:
         case 59:
         case 61:
         case 62:
         case 66:
        	 paintOverlay2(graphics);
        	 break;
         default:
        	 break;
		}
    }

}
