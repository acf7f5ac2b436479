import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData
{	private static MatchState hawkEye;
    public static int SCREEN = 0;
    public static int subScreen = 0;
    public static Image bgImage;
    public static Image ballImage;
    public static Image backgroundImage;
    public static Image batImage;
    public static int maxFrameIndex;
    public static int frameCounter;
    public static int frameLimit;
    public static boolean soundOn;
    public static boolean vibrationOn;
    public static int loadingStep = 0;
    public Sprite[][] gobFrames;
    private Sprite[] spectatorFrames;
    private Sprite[] scoreboardFrames;
    private Sprite[] overlayFrames;
    Sprite2[][] actors;
    BaseSprite[] sheets;
    static int shotType;
    public static int bowlerType = 0;
    public static int bowlerIndex=0;
    public int battingSide=0;			//it is set as 0 if batting team is team A and it is set as 1 if it is B
    public int bowlingSide=1;				//it is set as 0 if bowling team is team A and it is set as 1 if it is B
    public int playerCount = 22;
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int savedZ = 0;
    public boolean autoReplay = false;
    public int pendingX;
    public int fielderTarget;
    public int pendingZ;
    public int lastScore;
    public byte batterIndex;
    private byte[] angleTable = new byte[8];
    private int frameTick = 0;
    public int ballPhase = 0;
    private Sprite[] batFrames;
    private Sprite[] bowlFrames;
    private Sprite[] ballFrames;
    public Sprite[] fielderFrames;
    private Sprite[] palFrames1;
    private Sprite[] palFrames2;
    private Sprite[] palFrames;

    int checksumSeed = 11276;//resource id of the randomly chosen palette
    public static int batterStartX=80;
    public static int bowlerStartX=240;
    public static int actorStartY=175;
    public static int batStartX=45;
    public static int bannerY=30;
    public static int gameState=0;
    public static int directionIndex = 0;
    private Random random;
    public static int frameTimeA;
    public static int frameTimeB;
    cricketEnginev8 simulationEngine;
    public static int cameraX2 = 0;
    public static int cameraY2 = 0;
    int dampingFactor = 0;
    private static int radToDegFixed = FixedMath.parse("57.29577951");
    int hitTimeSaved;
    int ballOutcome = 0;
    int viewTick = 0;
    int facing;

    private int boundsLeft;
    private int boundsTop;
    private int boundsRight;
    private int boundsBottom;
    private int boundaryRadius;
    private int boundsHeight;
    private int viewCenterX;
    private int viewCenterY;

    public void loadBatBowlFrames()
    {
        batFrames = ResourceLoader.loadFrames(8195);
        sheets[36] = ResourceLoader.loadSheet(8192);
        sheets[36].setFrames(batFrames);
    }

    /**
     * Each init*Actors method reads a sheet slot, so the matching load method must run first.
     */
    public void initBatBowlActors()
    {
        actors[21] = new Sprite2[1];
        actors[21][0] = new Sprite2();
        actors[21][0].setSheet(sheets[21]);
        actors[21][0].setAnimation(2);
    }

    public void resetBallState() {
        ballPhase = 0;
        setActorFrame(10, 0, 0);
    }
    public void loadBallSheets()
    {
        bowlFrames = ResourceLoader.loadFrames(12289);
        sheets[25] = ResourceLoader.loadSheet(12288);
        sheets[25].setFrames(bowlFrames);
    }
    public void initBallActors()
    {
        actors[25] = new Sprite2[1];
        actors[25][0] = new Sprite2();
        actors[25][0].setSheet(sheets[25]);
    }

    public void loadFielderSheets()
    {
        ballFrames = ResourceLoader.loadFrames(9222);
        sheets[43] = ResourceLoader.loadSheet(9217);
        sheets[43].setFrames(ballFrames);
    }

    public void initFielderActors()
    {
        actors[43] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            actors[43][idx] = new Sprite2();
            actors[43][idx].setSheet(sheets[43]);
        }
    }

    /**
     * After this, loadFielderSheets must run again before initFielderActors, which reads
     * sheets[43].
     */
    public void releaseFielderSheets() {
        sheets[43] = null;
        actors[43] = null;
        ballFrames = null;
        System.gc();
    }
    public void loadFielderFrames()
    {
    	 	fielderFrames = ResourceLoader.loadFrames(17409);
        sheets[41] = ResourceLoader.loadSheet(17408);
        sheets[41].setFrames(fielderFrames);
        actors[41] = new Sprite2[1];
        actors[41][0] = new Sprite2();
        actors[41][0].setSheet(sheets[41]);
    }

    public void loadRandomPalette()
    {
    	   short what_batpal = randomShort(1, 3);
        // checksumSeed ends up 11277, 11278 or 11279 for a draw of 1, 2 or 3.
        checksumSeed = 11268+8;
        checksumSeed = checksumSeed + what_batpal;
        onStatus("ranWhichpal" + checksumSeed);
        palFrames = ResourceLoader.loadFramesWithPalette(11268,ResourceLoader.loadPalette(checksumSeed));
        sheets[11] = ResourceLoader.loadSheet(11264);
        sheets[11].setFrames(palFrames);
    }
    
    public void loadCrowdSheets()
    {
    	
        palFrames1 = ResourceLoader.loadFrames(9221);
        sheets[13] = ResourceLoader.loadSheet(9216);
        sheets[13].setFrames(palFrames1);
        palFrames2 = ResourceLoader.loadFrames(11269);
        sheets[14] = ResourceLoader.loadSheet(11265);
        sheets[14].setFrames(palFrames2);

    }
    public void initCrowdActors11()
    {
        actors[11] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            actors[11][idx] = new Sprite2();
            actors[11][idx].setSheet(sheets[11]);
        }
    }
    public void initCrowdActors13And14()
    {
        actors[13] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            actors[13][idx] = new Sprite2();
            actors[13][idx].setSheet(sheets[13]);
        }

        actors[14] = new Sprite2[3];
        for (int idx = 0; idx < 3; idx++)
        {
            actors[14][idx] = new Sprite2();
            actors[14][idx].setSheet(sheets[14]);
        }

    }

    public void paintStage(Graphics g, int actorSlot) {
        actors[13][0].animate(frameTick);
        actors[13][0].setX(0);
        actors[13][0].setY(0);
        actors[13][0].paint(g);

        // actors[13][0] is painted first at (0, 0), so everything drawn below sits on top of it.
        switch (gameState) {
            case 1:
                boolean batsmanAnimating = actors[14][0].animate(frameTick);
                actors[14][0].setX(batStartX);
                actors[14][0].setY(bannerY);
                actors[14][0].paint(g);

                // keep animating until the animation ends or the key skips it
                if (batsmanAnimating && !isKey29Pressed()) {
                	break;
                }
                
                prepareDelivery();
                System.out.println("ARwhichbatsmanStriking"+batterIndex);
                // Animation set A (36/37 on replay, 0/1 otherwise) is used when column 2 is 2 and
                // column 11 is 0, or column 2 is not 2 and column 11 is 1; all other rows use set
                // B (34/33 or 32/31). bowlerType 2 takes the first number of each pair.
                if(autoReplay)
 	    	    {
 	    		   if(altFieldGrid[bowlerIndex][2]== 2)
                {
                if(altFieldGrid[bowlerIndex][11]== 0)
                {     
                if(bowlerType == 2)
                	setActorFrame(1, 0, 36);
                else
                	setActorFrame(1, 0, 37);
                }
                else
                {
	               if(bowlerType == 2)
	               	    setActorFrame(1, 0, 34);
	               else
	               	    setActorFrame(1, 0, 33);
                }
                }
                else
                 {
                    if(altFieldGrid[bowlerIndex][11]== 1)
	                  {
				               if(bowlerType == 2)
				                  setActorFrame(1, 0, 36);
				               else
				                  setActorFrame(1, 0, 37);
	                  }
	                  else
		                  {
				               if(bowlerType == 2)
				                  setActorFrame(1, 0, 34);
				               else
				                  setActorFrame(1, 0, 33);
		                  }
                }
 		       }
                else
                {
 	               if(altFieldGrid[bowlerIndex][2]== 2)
                   {
	                    if(altFieldGrid[bowlerIndex][11]== 0)
	                    {
		                     if(bowlerType == 2)
		    	                  setActorFrame(1, 0, 0);
		                     else
		    	                  setActorFrame(1, 0, 1);
	                    }
	                    else
	                    {
                             if(bowlerType == 2)
		                        setActorFrame(1, 0, 32);
	                         else
		                        setActorFrame(1, 0, 31);
                         }
 	               }
                  else
                  {
                      if(altFieldGrid[bowlerIndex][11]== 1)
		              {
                           if(bowlerType == 2)
		                     setActorFrame(1, 0, 0);
		                  else
		                     setActorFrame(1, 0, 1);
			          }
			          else
			          {
                           if(bowlerType == 2)
		                     setActorFrame(1, 0, 32);
		                  else
		                     setActorFrame(1, 0, 31);
			          }
                }
 	            }

                // Screen 30 becomes screen 14 before the switch to screen 11.
                if(SCREEN == 30)
                			SCREEN = 14;


                if(autoReplay)
                {this.actors[9][4].setAnimation(16);
            }
                // Pending values are copied into the live ones only here, after prepareDelivery
                // and just before screen 11 starts.
                savedZ = pendingZ;
                hitTimeSaved = fielderTarget;
                shotType = pendingX;
                ballOutcome = lastScore;
                setNextScreen(11);
                break;

            case 0:
                // Both actors add their Y deltas to the same actorStartY, so they move vertically
                // together.
                actors[actorSlot][0].animate(frameTick);
                batterStartX += actors[actorSlot][0].getDeltaX();
                actorStartY += actors[actorSlot][0].getDeltaY();
                actors[actorSlot][0].setX(batterStartX);
                actors[actorSlot][0].setY(actorStartY);
                actors[actorSlot][0].paint(g);


                boolean bowlerAnimating = actors[actorSlot][1].animate(frameTick);
                bowlerStartX += actors[actorSlot][1].getDeltaX();
                actorStartY += actors[actorSlot][1].getDeltaY();
                actors[actorSlot][1].setX(bowlerStartX);
                actors[actorSlot][1].setY(actorStartY);
                actors[actorSlot][1].paint(g);

                // Only the second actor's animation ending, or key 29, ends this intro; the first
                // actor's result is ignored. Unlike case 1, only column 11 picks the animation
                // here.
                if(!bowlerAnimating || isKey29Pressed())
                {
                    onStatus("resetBowlerToNextBallState(6)");
                    prepareDelivery();

                    if(altFieldGrid[bowlerIndex][11]== 0)
                    {
                        if(bowlerType == 2)
                        	setActorFrame(1, 0, 0);
                         else
                        	setActorFrame(1, 0, 1);
                    }
                    else
                    {
                        if (bowlerType == 2)
                            setActorFrame(1, 0, 32);
                        else
                            setActorFrame(1, 0, 31);
                    }
                    if(SCREEN == 30)
      			        SCREEN = 14;

                    if(autoReplay)
                    {
                          this.actors[9][4].setAnimation(16);
                  }
                    savedZ = pendingZ;
                    hitTimeSaved = fielderTarget;
                    shotType = pendingX;
                    ballOutcome = lastScore;
                    setNextScreen(11);
                    break;
                }
                break;
        }
    }

    /**
     * Eight directions fold into four indices; an unlisted value returns the previous
     * directionIndex, which is static and shared.
     */
    public int mapDirection(int fielderDirection) {
        switch (fielderDirection) {
            case 1:
            case 6: {
                directionIndex = 0;
                return directionIndex;
            }
            case 5:
            case 7: {
                directionIndex = 1;
                return directionIndex;
            }
            case 2:
            case 4: {
                directionIndex = 2;
                return directionIndex;
            }
            case 0:
            case 3: {
                directionIndex = 3;
                return directionIndex;
            }
        }
        return directionIndex;
    }

    public void loadSpectatorSheet()
    {
        spectatorFrames = ResourceLoader.loadFrames(1028);
        sheets[4] = ResourceLoader.loadSheet(1025);
        sheets[4].setFrames(spectatorFrames);


    }

    /**
     * actorId is ignored; only the first actor in the slot changes.
     */
    private void setActorFrame(int slot, int actorId, int frame) {
        actors[slot][0].setAnimation(frame);
    }

    /**
     * Resets actors[8][0] to frame 0 whatever slot is given.
     */
    private void setActorFrameAndReset(int slot, int actorId, int frame) {
        actors[slot][0].setAnimation(frame);
        actors[8][0].setFrameIndex(0);

    }

    private void setActorFrameAlt(int slot, int actorId, int frame) {
        actors[slot][0].setAnimation(frame);
    }

    public void loadGobTables() {
        onStatus(" Here in loadGameGob method ");
        // In mode 0 gob 0 takes the batting side's palette and gob 1 the bowling side's; any other
        // mode swaps them.
        if (gameMode == 0) {
        	  gobFrames[0] = ResourceLoader.loadFramesWithPalette(GameData.gobFileNames[0], ResourceLoader.loadPalette(GameData.gobIdTable[battingSide][0]));
              gobFrames[1] = ResourceLoader.loadFramesWithPalette(GameData.gobFileNames[1], ResourceLoader.loadPalette(GameData.gobIdTable[bowlingSide][1]));
        } else {
        	  gobFrames[0] = ResourceLoader.loadFramesWithPalette(GameData.gobFileNames[0], ResourceLoader.loadPalette(GameData.gobIdTable[bowlingSide][0]));
              gobFrames[1] = ResourceLoader.loadFramesWithPalette(GameData.gobFileNames[1], ResourceLoader.loadPalette(GameData.gobIdTable[battingSide][1]));
          }



        // Frame slots are overwritten with references to other frames. loadStadiumSheets reads
        // gobFrames, so this must run before it.
        if (facing == 1) {
            gobFrames[0][339] = gobFrames[0][340];
            gobFrames[1][274] = gobFrames[1][337];
        }

        onStatus("End of loadGameGob method");
    }

    public void loadScoreboardSheet()
    {
        scoreboardFrames = ResourceLoader.loadFrames(2051);
        sheets[26] = ResourceLoader.loadSheet(2049);
        sheets[26].setFrames(scoreboardFrames);

    }
    public void initScoreboardActor()
    {
        actors[26] = new Sprite2[1];
        actors[26][0] = new Sprite2();
        actors[26][0].setSheet(sheets[26]);
        actors[26][0].setAnimation(0);
    }
    public void loadStadiumSheets()
    {
        sheets[0] = ResourceLoader.loadSheet(GameData.sheetIds[0]);
        sheets[0].setFrames(gobFrames[0]);
        sheets[1] = ResourceLoader.loadSheet(GameData.sheetIds[1]);
        sheets[1].setFrames(gobFrames[1]);

    }

    public void initStadiumActors()
    {
        actors[0] = new Sprite2[7];
        for (int idx = 0; idx < 7; idx++)
        {
            actors[0][idx] = new Sprite2();
            actors[0][idx].setSheet(sheets[0]);
            actors[0][idx].setAnimation(0);
        }
        actors[0][0].setAnimation(0);
        // All seven actors start on animation 0, then the second is switched to 29.
        actors[0][1].setAnimation(29);
        actors[1]=new Sprite2[1];
        actors[1][0]=new Sprite2();
        actors[1][0].setSheet(sheets[1]);

    }

    public void initViewport() {
        viewTick = 0;
        for (byte idx = 0; idx < 8; idx++) {
            // Fills angleTable with 0, 9, 18, ... 63.
            angleTable[idx] = (byte)(idx * 9);
        }

    		((BaseCanvas) this).loadBounds(3074);

        // Width and height of the bounds; the centre is the left or top edge plus half of each.
        boundaryRadius = boundsRight - boundsLeft;
        boundsHeight = boundsBottom - boundsTop;

        viewCenterX = boundsLeft + (boundaryRadius >> 1);
        viewCenterY = boundsTop + (boundsHeight >> 1);

        centreViewport();
        loadFieldSprites();
    }

    public void centreViewport() {
        // Subtracting 160 and 120 puts the bounds centre at the middle of the view; with bounds
        // from 0 to 640 wide, cameraX2 becomes 160.
        cameraX2 = viewCenterX - 160;
        cameraY2 = viewCenterY - 120;
    }

    public void drawCaption(Graphics g, String text, int y, int srcX, int srcY, int anchor, int width, int offset)
    {
        // centred captions start at the middle of the screen, others at the left margin
        if(anchor == (Graphics.HCENTER | Graphics.TOP))
        {
            drawWrappedText(g, text, 160, y, srcX, srcY, anchor, width, offset);
            return;
        }
        drawWrappedText(g, text, 10, y, srcX, srcY, anchor, width, offset);
    }

    private int abs(int f){
		if(f<0){
			return Math.abs(f);
		}else{
			return f;
		}
	}
	    /**
	     * Returns a value in [lowerBound, upperBound] inclusive; abs() is needed because nextInt()
	     * % n can be negative. For (1, 3) the remainder is -2..2, abs gives 0..2, and adding 1
	     * gives 1..3.
	     */
	    short randomShort(int lowerBound, int upperBound) {
	      return (short)(lowerBound + abs(random.nextInt() % (1+upperBound-lowerBound)));
	    }
    public void resetRandomBag(){
        frameTimeB = 0;
        frameTimeA = 0;
    }
    // returns a value in [lowerBound, upperBound] not returned since the last reset of the bag
    public int nextUniqueRandom(int lowerBound, int upperBound){
        int offset;
        while(true){
            // The bag empties once every value in the range has been handed out, or after 32
            // draws, the width of the int bitmask. frameTimeA holds one bit per value already
            // drawn and frameTimeB counts them; both are static, so all callers share one bag.
            if(frameTimeB >= 32 || frameTimeB >= (1+upperBound-lowerBound))
                resetRandomBag();
            offset = randomShort(lowerBound, upperBound);
            // Bit (offset - lowerBound) marks the value as taken; a taken value loops and draws
            // again.
            if((frameTimeA & (1 << (offset - lowerBound))) == 0){
                frameTimeA |= (1 << (offset - lowerBound));
                ++frameTimeB;
                return offset;
            }
        }
    }

    public final int getTerrainAngle(int tX, int tY)
    {
    		// Coordinates are divided by 10 into terrain cells, and the mask keeps the result in
    		// 0..2047.
    		int ang = (simulationEngine.terrainValue((tX/10), (tY/10)) & 2047);
        return ang;
    }public final int sinScaled(int t, int a)
    {
        int res = 0;
        // For a = 90, (90 << 12) / 360 is 1024 and the shift makes 2048; that is scaled by
        // dampingFactor, so while it stays 0 the angle passed on is 0.
        return FixedMath.mul(t, FixedMath.sin(FixedMath.mul((a << 12) / 360 << 1, dampingFactor)));
    }

    public final int cosScaled(int t, int a)
    {
        int res = 0;
        // Same angle scaling as sinScaled, but the cosine is negated.
        return FixedMath.mul(t, -FixedMath.cos(FixedMath.mul((a << 12) / 360 << 1, dampingFactor)));
    }

    // integer square root found bit by bit
    public static final long isqrt(long n)
    {
        long res = 0L;
        long tmp;
        for(int k = 65536 * 2; k != 0; k >>= 1)
        {
            tmp = res | (long)k;
            if(tmp * tmp <= n)
                res = tmp;
        }

        return res;
    }

     /**
      * Returns an angle in whole degrees from 0 to 359 for the direction from (x1, y1) to (x2,
      * y2).
      */
     public int computeAngle(int x1, int y1, int x2, int y2)
        {
            // Points closer than 2 apart on an axis are pushed 3 apart, so the slope division
            // never divides by zero.
            if(Math.abs(x1 - x2) < 2)
                x1 += 3;

            if(Math.abs(y1 - y2) < 2)
                y1 += 3;
            // Coordinates become 12-bit fixed point, so their magnitudes must stay below 2^19 or
            // the shift overflows.
            x1 <<= 12;
            x2 <<= 12;
            y1 <<= 12;
            y2 <<= 12;
            int a = 0;

              a = FixedMath.mul(-FixedMath.atan(FixedMath.div(y2 - y1, x2 - x1)), radToDegFixed);
            if(y2 >= y1 || x2 <= x1)
            {
                // 737280 is 180 << 12 and 1474560 is 360 << 12; they move atan's result into the
                // right quadrant before the shift back to whole degrees.
                if(y2 < y1 && x2 < x1 || y2 > y1 && x2 < x1)//add 180 degrees
                    a += 737280;
                else//add 360 degrees
                    a += 1474560;
            }
            a = a >> 12;
            if(a > 359)
            {
                a %= 360;
            }
            return a;
        }
    
}
