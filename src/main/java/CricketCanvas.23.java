/*
 * Models one bowling delivery on a MIDP canvas: the aim point (aimX, aimY) is mapped onto the
 * pitch as a 3 by 3 target cell and as a 7 by 7 delivery zone whose bytes are copied into the
 * shared ballData. Two meters move on each call of their update methods: bowlerSkill between 0 and
 * 5, and batsmanSpeed between 0 and a top that depends on the player. setPaceSpeed and setSpinType
 * turn the meters' current values into deliveryType and bowlSpin. selectBatsmanStroke and
 * selectLeftBatsmanStroke combine the shifted target cell with the spin meter to put a stroke into
 * the static gameState, which resolveStroke reads alongside ballData. resolveStroke and
 * resolveLoftedShot roll chance-based outcomes into ballResolved and bowlerRecordIndex,
 * checkDismissal returns whether a dismissal roll passed, and much of this state is static and so
 * shared by every instance.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements GameConstants so its tables, such as pitchOrigins, zoneDeliveryData and the row and
 * column sizes, can be used without qualification.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants {
   
    private static SaveData saveData;

    public static Image iconImage;
    
    Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;

    /**
     * Static, so shared by every instance; holds the stroke written by selectBatsmanStroke or
     * selectLeftBatsmanStroke, and resolveStroke treats 11 and 12 as strokes that never leave the
     * ball resolved.
     */
    static int gameState;
    
    /**
     * Speed class of the delivery as set by setPaceSpeed: 0 to 2 for pacers, 6 to 8 for swingers,
     * 3 to 5 for spinners, each ordered low, medium, high; randomizeSpeed can overwrite it.
     */
    public int deliveryType;
    /**
     * Spin class as set by setSpinType: 0, 1, 2 for pacers (off, none, on), 6, 7, 8 for swingers
     * and 3, 4, 5 for spinners; checkDismissal can only fire for the off and on values.
     */
    public int bowlSpin;
    /**
     * 0 pacer, 1 swinger, 2 spinner, as the branches of setPaceSpeed and checkDismissal show; it
     * also indexes the start-position and spin-indicator tables.
     */
    public static int bowlerType = 0;
    
    /**
     * Row into GameConstants.playerStats and the key of the switches in resolveStroke,
     * randomizeSpeed and randomizeSpin, which handle 0 to 8.
     */
    public static int playerId = 0;
    
    /**
     * Selects the pitchOrigins entry that every pitch-grid calculation measures from.
     */
    public static int actionDown = 0;
    public static int currentBowler = 0;
    
    /**
     * Indexed by strikerIndex; column 1 picks the checkDismissal case, and column 2 chooses the
     * lofted-shot target helper and the 10-pixel batsman offset in getBatsmanCol.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    
    /**
     * Indexed by currentBowler; column 11 chooses between the normal and alternate bowler start
     * positions in setBowlerXY.
     */
    public int[][] bowlerStats2 = new int[15][altStatColumns];
    
    /**
     * Filled from zoneDeliveryData by loadDeliveryData; byte 0 is logged as a good, average or
     * poor ball, and byte 2 gates outcome checks (value 2 in resolveStroke, value 1 in
     * checkDismissal).
     */
    public static byte[] ballData = new byte[3];
    
    /**
     * Cell of the 3 by 3 pitch grid under the aim, each 0 to 2; updateTarget writes them only
     * while the aim is on the pitch, and updateTargetCol then shifts the column.
     */
    public static int targetRow =0;
    public static int targetCol = 0;
    
    public static int currentRange = -1;
    public static int bowlRound = 0; 
    public static int bowlPhase = 0;
    
    public static int[] bowlerAnimIds = {
    	79,
    	80,
    	81
    };
    
    public static int ballX = 0;
    public static int ballY = 0;
    int ballX2 = 0;

    int ballY2 = 0;
    int shareCount =0;
    int ballDepth = 0;
    int maxSelectIndex = 10;
    int extraRuns = 0;
    
    boolean shareReady;
    public boolean ballInFlight = false;
    public int batsmanSpin = 0;
    public boolean isDelivering = false;
    public boolean canPlayShot = false;
    public boolean isFielding = false;
    public boolean isNewOver = false;
    public int ballsBowled = 0;
    public boolean ballInAir =false;
    public boolean ballBounced = false;
    public int angleSpread = 0;
    /**
     * Set to 1 together with bowlerRecordIndex when a roll in resolveStroke or resolveLoftedShot
     * passes; the only reset to 0 in this code is in resolveStroke for gameState 11 or 12.
     */
    public static int ballResolved = 0;
    
    public boolean ballSwing;
    
    public int batsmanX = 124;
    
    /**
     * Per-object rows: row 4 receives the bowler start x and y in columns 1 and 2, and row 2
     * column 1 is read as the batsman's x in getBatsmanCol.
     */
    public int[][] actionTable;
    private int animFrame = 0;
    public byte strikerIndex = 0;
    
    /**
     * Outcome variant chosen by the last passing check, 0 to 3; a later check in the same call
     * overwrites an earlier one.
     */
    int bowlerRecordIndex = 0;
    /**
     * Taken from the ball start x of the bowler type in force when the object is built;
     * getBowlerSide maps it to a pitch column.
     */
    int ballScreenX = GameConstants.ballStartPositions[CricketCanvas.bowlerType][0];
    
    /**
     * Aim point in screen pixels, starting at defaultX and defaultY; every grid, zone and
     * inside-pitch test derives from it.
     */
    int aimX = defaultX;
    int aimY = defaultY;
    
    
    int ballResult;
    /**
     * Pace meter that updatePaceSway sweeps between 0 and 5; setPaceSpeed reads it and
     * paintBowlingIndicator draws it.
     */
    int bowlerSkill;
    
    /**
     * Direction flag of the pace meter: false while bowlerSkill climbs, true while it falls.
     */
    boolean isInningsOver;
    /**
     * Call counter for the pace meter, which moves only on every second call.
     */
    int spinAmount;
    /**
     * Spin meter that updateSpinSway sweeps in steps of 4 between 0 and
     * playerStats[playerId][4]*8.
     */
    int batsmanSpeed;
    /**
     * Direction flag of the spin meter, true while batsmanSpeed falls.
     */
    boolean isRunOutRisk;
    int spinStep;
    /**
     * Batsman column (0 to 2) stored by updateTargetCol and read by selectBatsmanStroke.
     */
    int batsmanSide;
    /**
     * Zone cell from the last loadDeliveryData; each is 0 to 6 when the aim is inside the pitch.
     */
    int ballRow;
    int ballCol;
    
    /**
     * Shot index and rating band come from the helpers, and the player and ballData[2] decide
     * which rolls run; each passing roll sets ballResolved to 1 and a bowlerRecordIndex. Checks
     * run in sequence, so a later pass overwrites the index of an earlier one, and when none pass
     * ballResolved keeps its prior value.
     */
    public void resolveStroke() {
    	int shotIndex = computeShotIndex();
    	int rating = getRatingBand();
    	switch (playerId) {
    	case 0:
    	case 1:
    		if (rating == 0) {
    			if ((shotIndex == 2 ||
    					shotIndex == 1) && 
    					ballData[2] == 2) {
    				// Index 0 when the roll gives 0, otherwise 1, so this block always resolves
    				// once its condition holds.
    				if (randomNumber(0, 5) == 0) {
    					bowlerRecordIndex = 0;
    				}else {
    					bowlerRecordIndex = 1;
    				}
    				ballResolved = 1;
    			}
    			// A miss on the first roll falls through to a second roll for index 1, so index 0
    			// wins when both would pass.
    			if (shotIndex == 0 && rating == 0) {
    				if (randomNumber(0, 10) == 0) {
    					ballResolved = 1;
    					bowlerRecordIndex = 0;
    				}else if (randomNumber(0, 7) == 0) {
    					ballResolved = 1;
    					bowlerRecordIndex = 1;
    				}
    			}
    		}
    			
    		if ((rating == 2 ||
                rating == 1) &&
                randomNumber(0, 3) == 0 && shotIndex == 2) {
    			ballResolved = 1;
    			bowlerRecordIndex = 1;
    		}
    		
    		
    		// Runs last and ignores rating, so when it passes index 2 replaces whatever the checks
    		// above chose.
    		if (ballData[2] == 2 && randomNumber(0, 10) == 0) {
    			ballResolved =1;
    			bowlerRecordIndex = 2;
    		}
    		break;
    		
    	case 2:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 3) == 0 && 
                    (shotIndex == 2 
                    			|| shotIndex == 1
                    			)) {
    			bowlerRecordIndex = 0;
               ballResolved =1;
    		}
    		break;
    		
    	case 3:
    	case 4:
    		if (rating == 0 &&
                    (shotIndex == 8 
                    			|| shotIndex == 7
                    			)
                    			&& ballData[2] == 2) {
               // One roll picks index 0 or 1; the block resolves whenever its condition holds.
               if (randomNumber(0, 1) == 0) {
            	   
            	   bowlerRecordIndex = 0;
               }else {
            	   
            	   bowlerRecordIndex = 1;
               }
               
               ballResolved = 1;                    
    		}
    		// Evaluated even when the block above resolved, so a pass here replaces its index with
    		// 2 or 3.
    		if (ballData[2] == 2) {
    			if (randomNumber(0, 6) == 0) {
    				 ballResolved = 1;
    				bowlerRecordIndex = 2;
    			}else if (randomNumber(0, 5) == 0){
    				 ballResolved = 1;
    				bowlerRecordIndex = 3;
    			}
    		}
    		break;
    
    	case 5:
    		if ((rating == 0 ||
                rating == 1) &&
                (shotIndex == 8) ) {
    			 bowlerRecordIndex = 0;
                 ballResolved = 1;     
    		}
    		break;
    		
    	case 6:
    	case 7:
    	case 8:
    		if ((rating == 0 ||
    				rating ==1) && (ballData[2] == 2) && (shotIndex == 5 
    											|| shotIndex == 4)) {
    			if (randomNumber(0, 1) == 0) {
    				bowlerRecordIndex = 0;
    				ballResolved = 1;
    			}else if (randomNumber(0, 4) == 1) {
				bowlerRecordIndex = 1;
				ballResolved = 1;
    			}
    			logInfo("SIXER  SIXER  SIXER  SIXER  SIXER  ");
    		}
    		// Rating 2 on shot 5 always resolves with index 1, overriding the block above.
    		if (rating == 2 && shotIndex == 5) {
    			bowlerRecordIndex = 1;
    			ballResolved = 1;
    		}
    		break;
       	}	
    	// Applied after the switch, so strokes 11 and 12 end unresolved whatever the rolls gave.
    	if (gameState == 12 || gameState == 11) {
    		ballResolved = 0;
    	}
    	
    }
    
    /**
     * Rolls a lofted result for ballResult 0 to 2; other values do nothing. Rating 0 or 1 needs a
     * passing roll and a delivery type other than 2, 5 or 8, the high-speed values from
     * setPaceSpeed; rating 2 needs its own roll. The striker's ballStats flag picks the half: 0
     * uses chooseRandomTarget with indexes 0 to 2, anything else uses chooseRandomAlternate with
     * indexes 0 and 1.
     */
    public void resolveLoftedShot() {
    	if (ballStats[strikerIndex][2] == 0) {
    		int rating = getRatingBand(); 
    	switch (ballResult) {
    	case 0:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			logError("  BATSMAN LOFTED TO SIX   R");
    			chooseRandomTarget();
            }
    		// The rating tests here and above are exclusive, so at most one block fires and the
    		// target helper runs at most once per call.
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			 // One roll picks index 1 or 2.
    			 if (randomNumber(0, 1) == 0){
    			bowlerRecordIndex = 1;
    			 }else {
    				bowlerRecordIndex = 2;
    			 }
                 chooseRandomTarget();
    		}
    		break;
    		
    	case 1:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			chooseRandomTarget();
            }
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			 if (randomNumber(0, 1) == 0){
    			bowlerRecordIndex = 1;
    			 }else {
    				bowlerRecordIndex = 2;
    			 }
                 chooseRandomTarget();
    		}
    		break;
    	case 2:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			chooseRandomTarget();
            }
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			 if (randomNumber(0, 1) == 0){
    			bowlerRecordIndex = 1;
    			 }else {
    				bowlerRecordIndex = 2;
    			 }
                 chooseRandomTarget();
    		}
    		break;
    	}
    	}else {
    		// Same rolls as the first half, but rating 2 always gives index 1 and targets come
    		// from chooseRandomAlternate.
    		int rating = getRatingBand();
    	switch (ballResult) {
    	case 0:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			chooseRandomAlternate();
            }
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			
    				bowlerRecordIndex = 1;
    			 
                 chooseRandomAlternate();
    		}
    		break;
    		
    	case 1:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			chooseRandomAlternate();
            }
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			 
    			bowlerRecordIndex = 1;
    			 
                 chooseRandomAlternate();
              
    		}
    		break;
    	case 2:
    		if ((rating == 0 ||
                    rating == 1) &&
                    randomNumber(0, 4) == 0 &&
                    (deliveryType == 0 ||
                    deliveryType == 1 ||
                    deliveryType == 3 ||
                    deliveryType == 4 ||
                    deliveryType == 6 ||
                    deliveryType == 7)) {
                   
    			ballResolved = 1;
    			bowlerRecordIndex = 0;
    			chooseRandomAlternate();
            }
    		if (rating == 2 &&
                    randomNumber(0, 5) == 0) {
    			 ballResolved = 1;
    			 bowlerRecordIndex = 1;
                 chooseRandomAlternate();
    		}
    		break;
    		}
    	}
    		
    }
 
    /**
     * Returns true when a dismissal roll passes. ballStats[strikerIndex][1] picks the roll: 0 to 5
     * must give 0, 0 to 3 must give 1, or 0 to 2 must give 1. Each bowler type also needs one of
     * its two non-neutral spins from setSpinType (0 or 2 pacer, 6 or 8 swinger, 3 or 5 spinner);
     * any other case, bowler type or a failed roll returns false.
     */
    public boolean checkDismissal() {
    	computeShotIndex();
    	int rating = getRatingBand();
    	switch (ballStats[strikerIndex][1])  {
    	case 0:
    		// In case 0, pacers and swingers also need ballData[2] equal to 1 and rating 1 or 2,
    		// while spinners need rating 2 and ignore ballData.
    		if (bowlerType ==0 ) {     // PACER
    			short poor_dism = 
    					randomNumber(0, 5);
    			if ((rating == 2 ||
                        rating == 1) &&
                        ballData[2] == 1 &&
                        (bowlSpin == 2 ||
                        bowlSpin == 0) &&
                        poor_dism == 0) {
                       logInfo("  WICKET  KEEPER  CATCH  OUT $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
            			return true;
    			}
    		}else if (bowlerType ==2) {  // SPINNER 
    			short poor_dism = 
    					randomNumber(0, 5);
    		if (rating == 2 &&
                    (bowlSpin == 5 ||
                    bowlSpin == 3) &&
                    poor_dism == 0) {
    				return true;
    			}
    		}else if (bowlerType ==1) {           // SWINGER 
    			short poor_dism = 
    					randomNumber(0, 5);
    		if ((rating == 2 ||
                    rating == 1) &&
                    ballData[2] == 1 && 
                    (bowlSpin == 8
                     || bowlSpin == 6) &&
                    poor_dism == 0) {
    				return true;
    			}
    		}
    		break;
    		
    	case 1:
    		// Cases 1 and 2 drop the ballData test and accept rating 1 or 2 for every type; they
    		// differ only in the roll range.
    		if (bowlerType == 0) {  // PACER
    			short adjust_dism =
    					randomNumber(0, 3);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 2 ||
                    bowlSpin == 0) &&
                   adjust_dism == 1 ) {
    			return true;
    		}
    		}else if (bowlerType ==2) {  // SPINNER 
    			short adjust_dism =
    					randomNumber(0, 3);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 5 ||
                    bowlSpin == 3) &&
                    adjust_dism == 1) {
    			return true;
    		}
    		}
    		else if (bowlerType ==1) { // SWINGER 
    			short adjust_dism =
    					randomNumber(0, 3);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 8 
                    		|| bowlSpin == 6) &&
                    adjust_dism == 1) {
    			return true;
    		}
    		}
    		break;
    		
    	case 2:
    		if (bowlerType == 0) {  // PACER
    			short adjust_dism =
    					randomNumber(0, 2);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 2 ||
                    bowlSpin == 0) &&
                   adjust_dism == 1 ) {
    			return true;
    		}
    		}else if (bowlerType ==2) {  // SPINNER 
    			short adjust_dism =
    					randomNumber(0, 2);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 5 ||
                    bowlSpin == 3) &&
                    adjust_dism == 1) {
    			return true;
    		}
    		}
    		else if (bowlerType ==1) { // SWINGER 
    			short adjust_dism =
    					randomNumber(0, 2);
    		if ((rating == 2 ||
                    rating == 1) &&
                    (bowlSpin == 8 
                    		|| bowlSpin == 6) &&
                    adjust_dism == 1) {
    			return true;
    		}
    		}
    		break;
    	}
    	return false;
    }
    
    /**
     * Sweeps bowlerSkill from 0 up to 5 and back, one step every second call, with isInningsOver
     * as the direction flag. Starting from 0 with the flag false, calls 1 and 2 take spinAmount to
     * 2, which resets it and raises skill to 1; after ten calls skill is 5 and the flag flips, and
     * ten more calls bring it back to 0. With skill 5 or more and the flag false, neither branch
     * runs and the meter stays still.
     */
    public void updatePaceSway() {
    	if (bowlerSkill < 5 && !isInningsOver) {
    		spinAmount ++;
    		if (spinAmount % 2 == 0) {
    			spinAmount = 0;
    			bowlerSkill ++;
    		}
    		// Flips direction at the top so the following calls count down.
    		if (bowlerSkill == 5) {
    			isInningsOver = true;
    		}
    		
    	}else if (isInningsOver) {
    		spinAmount ++;
    		if (spinAmount % 2 == 0) {
    			spinAmount = 0;
    			bowlerSkill --;
    		}
    		if (bowlerSkill == 0) {
    			isInningsOver = false;
    		}
    	}
    }
    
    /**
     * Same two-call sweep for batsmanSpeed, in steps of 4 between 0 and
     * playerStats[playerId][4]*8. The top is a multiple of 8 and the step is 4, so a sweep
     * starting at 0 lands exactly on the top and on 0, which the equality tests need to flip
     * isRunOutRisk. Example: stat 3 gives a top of 24, reached after 12 calls.
     */
    public void updateSpinSway() {
    	if (batsmanSpeed < GameConstants.playerStats[playerId]
    	                        		[4] * 8 && !isRunOutRisk ) {
    		spinStep ++;
    		if (spinStep % 2 == 0) {
    			spinStep = 0;
    			batsmanSpeed += 4;
    		}
    		if (batsmanSpeed == GameConstants.playerStats[playerId]
    		[4] * 8 ) {
    			isRunOutRisk = true;
    		}
    	}else if (isRunOutRisk) {
    		spinStep ++;
    		if (spinStep % 2 == 0) {
    			spinStep = 0;
    			batsmanSpeed -= 4;
    		}
    		if (batsmanSpeed == 0) {
    			isRunOutRisk = false;
    		}
    	}
    }
    
    /**
     * Draws both meters from sprite sheet 19: frame 25 + bowlerSkill*2 (25 to 35 for skill 0 to
     * 5), and the bowler type's spin offset plus batsmanSpeed/4. The translate by (-5, 8) is
     * undone at the end so later drawing on g keeps its origin.
     */
    public void paintBowlingIndicator(Graphics g) {
    	buttonGrid[19][0].setFrame(animFrame);
		g.translate(-5, 8);
    	spriteSheets[19].drawFrame(g, 25+bowlerSkill*2, 5, 230, 0);
		spriteSheets[19].drawFrame(g, GameConstants.spinIndicatorOffsets[bowlerType]+batsmanSpeed/4, 5, 230, 0);
		g.translate(5, -8);
    }
    
    /**
     * Maps aimY to 18-pixel rows below a 2-pixel margin, clamped at 0; the local shadows the
     * static targetRow, which only updateTarget writes. Example: aimY 40 below the origin gives
     * 38/18 = 2; inside the pitch the largest value is 53/18 = 2.
     */
    public int getTargetRow() {
    	int targetRow = 0;
    	  targetRow = (aimY - pitchOrigins[actionDown][1]-2) /
          		18;
    	  if (targetRow < 0 ) {
  			targetRow = 0;
  		}
    	return targetRow;
    }
    
    /**
     * 21-pixel columns with no clamp; Java division truncates toward zero, so aimX at the origin
     * gives -2/21 = 0, and inside the pitch the largest value is 62/21 = 2.
     */
    public int getTargetCol() {
    	int targetCol = 0;
    	 targetCol = (aimX - pitchOrigins[actionDown][0]-2) /
           		21;
    	 return targetCol;
    }
    
    /**
     * Finer delivery-zone rows of 9 pixels with no margin, clamped at 0; inside the pitch 55/9
     * gives at most 6.
     */
    public int getZoneRow() {
    	int ballRow = 0;
    	  ballRow = (aimY - pitchOrigins[actionDown][1]) /
          		9;
    	  if (ballRow < 0 ) {
  			ballRow = 0;
  		}
    	  return ballRow;
    }
    
    /**
     * 10-pixel zone columns; inside the pitch 64/10 gives at most 6, so the zones form a 7 by 7
     * grid.
     */
    public int getZoneCol() {
    	int ballCol = 0;
    	ballCol = (aimX - pitchOrigins[actionDown][0]) /
          		10;
    	return ballCol;
    }
    
    /**
     * Pitch box 56 pixels tall and 65 wide from the origin, lower edges inclusive and upper
     * exclusive; this keeps the grid helpers within rows and columns 0 to 2 and zones 0 to 6.
     */
    public boolean isInsidePitch() {
    	if (aimY >= pitchOrigins[actionDown][1] &&
                aimY < pitchOrigins[actionDown][1] + 
                54 + 2 && aimX >= 
                	pitchOrigins[actionDown][0] &&
                aimX < pitchOrigins[actionDown][0] + 63 + 2) {
      	  return true;
        }
    	return false;
    }
    
    public void updateTarget() {
    	// When the aim is off the pitch both static targets are left alone and keep the last valid
    	// cell.
    	if (isInsidePitch()) {
    		targetRow = getTargetRow();
    		targetCol = getTargetCol();
    	}
    }
    
    /**
     * Places the bowler object for currentBowler: column 11 of its bowlerStats2 row equal to 0
     * uses bowlerStartPositions, any other value altBowlerStartPositions, both indexed by
     * bowlerType.
     */
    public void setBowlerXY() {
    	logError("here in setbowlerXY()");
	    	if (bowlerStats2[currentBowler][11] ==0) {
	    		actionTable[4][1] = GameConstants.bowlerStartPositions[bowlerType][0];// setting BOWLER_X
	    		actionTable[4][2] = GameConstants.bowlerStartPositions[bowlerType][1];// setting BOWLER_Y
	    		GameConstants.ballStartPositions[bowlerType][0] = GameConstants.ballStartPositions[bowlerType][0];
	    		GameConstants.ballStartPositions[bowlerType][1] = GameConstants.ballStartPositions[bowlerType][1];
	    		}else {
	    		actionTable[4][1] = GameConstants.altBowlerStartPositions[bowlerType][0];// setting BOWLER_X
	    		actionTable[4][2] = GameConstants.altBowlerStartPositions[bowlerType][1];// setting BOWLER_Y
	    		GameConstants.altBallStartPositions[bowlerType][0] = GameConstants.altBallStartPositions[bowlerType][0];
	    		GameConstants.altBallStartPositions[bowlerType][1] = GameConstants.altBallStartPositions[bowlerType][1];
				}
    		
    		logError("objects[BOWLER][OBJECT_X]"+ actionTable[4][1]);
    		
    }
    
    /**
     * Column of ballScreenX on the 21-pixel grid, capped at 2 from above only. Example: 50 pixels
     * right of the origin gives 50/21 = 2.
     */
    public int getBowlerSide() {
    	int bowlerSide = 0;
    	bowlerSide = (ballScreenX-pitchOrigins[actionDown][0])/
    			21;
    	if  (bowlerSide >2) {
    		bowlerSide = 2;
    	}
    	return bowlerSide;
    }
    
    /**
     * Column of the batsman's x on the 21-pixel grid; when the striker's ballStats flag is 1, x is
     * first moved 10 pixels left. The bands use strict comparisons, so an x exactly at origin+21
     * or origin+42, or at or left of the origin, keeps the default 0. Example: origin+30 gives
     * column 1.
     */
    public int getBatsmanCol() {
    	int batsmanColBox = 0;
    	if (ballStats[strikerIndex][2]== 1) {
    		if (actionTable[2][1] -10 > pitchOrigins[actionDown][0] && 
        			actionTable[2][1] -10 < pitchOrigins[actionDown][0]+21) {
        		batsmanColBox = 0;
        	}else if (actionTable[2][1] -10> pitchOrigins[actionDown][0]+21 && 
        			actionTable[2][1] -10< pitchOrigins[actionDown][0]+42) {
        		batsmanColBox = 1;
        	}else if (actionTable[2][1] -10> pitchOrigins[actionDown][0]+42) {
        		batsmanColBox = 2;
        	}
    	}else {
    		if (actionTable[2][1]> pitchOrigins[actionDown][0] && 
        			actionTable[2][1] < pitchOrigins[actionDown][0]+21) {
        		batsmanColBox = 0;
        	}else if (actionTable[2][1]> pitchOrigins[actionDown][0]+21 && 
        			actionTable[2][1]< pitchOrigins[actionDown][0]+42) {
        		batsmanColBox = 1;
        	}else if (actionTable[2][1]> pitchOrigins[actionDown][0]+42) {
        		batsmanColBox = 2;
        	}
    	}
    	
    	return batsmanColBox;
    }
    
    public void updateTargetCol() {   // shifts the target col relative to the batsman's column
    	// Refreshes the target first; the shift below then applies to whatever targetCol holds,
    	// including a value kept from an earlier call while the aim is off the pitch.
    	updateTarget();
    	int batsmanCol = getBatsmanCol();
    	logError("  batsmanColbatsmanCol  "+batsmanCol + " targetCol "+ targetCol);
    	// A batsman at an edge column pushes the target one column away from that edge; a target
    	// already in the far column stays there, and a batsman in column 1 leaves it unchanged.
    	if (batsmanCol == 2) {
    		if (targetCol == 1) {
    			   targetCol = 0;
    		}else if (targetCol == 2) {
    			targetCol = 1; 
    		}
    	}
    	
    	// batsmanCol cannot be both 0 and 2, so at most one of the two shifts applies per call.
    	if (batsmanCol == 0) {
    		if (targetCol == 0) {
    		   targetCol = 1;
    		}else if (targetCol == 1) {
    		targetCol = 2;
    		}
    	}
    	
    	// Stored for selectBatsmanStroke, which forces stroke 4 at row 0, column 0 when this is 2.
    	batsmanSide = batsmanCol;
    	logError(" targetColtargetColtargetCol "+ targetCol);
    }
    
    /**
     * Copies the zoneDeliveryData entry for the aim's zone cell (index row*7 + col) into the
     * shared ballData and stores the cell in ballRow and ballCol. There is no isInsidePitch test
     * here, so the aim must already be on the pitch to keep the index within 0 to 48. Each entry
     * must be at most three bytes to fit ballData, and a shorter entry leaves the remaining bytes
     * from the previous delivery. Example: zone row 3, column 2 reads entry 23.
     */
    public void loadDeliveryData() {
    	ballRow = getZoneRow();
    	ballCol = getZoneCol();
    	for (int i =0; i <zoneDeliveryData[ballRow*7+ballCol].length; i++) {
    		ballData[i] = zoneDeliveryData[ballRow*7+ballCol][i];
    		logInfo(i + "   **   "+ballData[0]+"   "+ ballData[1]+"  balllength   "+
    				ballData[2] + " ROW "+ballRow +" COL "+ ballCol + " length  "
    				+ zoneDeliveryData[ballRow*7+ballCol].length);
    	}
    	// The switch only logs the quality class held in byte 0.
    	switch (ballData[0]) {
    	
    	case 0:
    		logInfo(" GOOD_BALL ");
    		
    		break;
    	case 1:
    		logInfo(" AVG_BALL ");
    		
    		break;
    	case 2:
    		logInfo(" POOR_BALL ");
    		break;
    	}
    	
    }
    
    /**
     * Chooses low, medium or high speed for the bowler type by comparing bowlerSkill with half the
     * spread between playerStats columns 3 and 2. Example: columns 2 and 3 holding 1 and 5 give a
     * midpoint of 2, so a pacer with skill 3 gets type 2, skill 2 gets 1 and skill 0 gets 0.
     * Medium needs an exact match, and an unknown bowlerType leaves deliveryType unchanged.
     */
    public void setPaceSpeed() {
    	int mediumSpeed = 0;
    	 mediumSpeed = 
    			 (GameConstants.playerStats[playerId][3] -
    			 GameConstants.playerStats[playerId][2])/2;
    	 switch  (bowlerType) {
    	 case 0:
    		if (bowlerSkill > mediumSpeed) {
    			deliveryType = 2;
    			logInfo(" PACER_HIGH_SPEED ");
    		}else if (bowlerSkill <mediumSpeed) {
    			deliveryType = 0;
    			logInfo(" PACER_LOW_SPEED ");
    		}else {
    			deliveryType = 1;
    			logInfo(" PACER_MEDIUM_SPEED ");
    		}
    		break;
    		 
    	case 1:
    		if (bowlerSkill > mediumSpeed) {
    			deliveryType = 8;
    			logInfo(" SWINGER_HIGH_SPEED ");
    		}else if (bowlerSkill <mediumSpeed) {
    			deliveryType = 6;
    			logInfo(" SWINGER_LOW_SPEED ");
    		}else {
    			deliveryType = 7;
    			logInfo(" SWINGER_MEDIUM_SPEED ");
    		}
    		
    		
    	   break;
    	case 2:
    		  if (bowlerSkill > mediumSpeed) {
    			deliveryType = 5;
    			logInfo(" SPINNER_HIGH_SPEED ");
    		}else if (bowlerSkill <mediumSpeed) {
    			deliveryType = 3;
    			logInfo(" SPINNER_LOW_SPEED ");
    		}else {
    			deliveryType = 4;
    			logInfo(" SPINNER_MEDIUM_SPEED ");
    		}
    		  break;
    	 }
    }
    
    /**
     * Splits the spin meter at its midpoint, since playerStats[playerId][4]*8/2 is half the top
     * that updateSpinSway reaches. Example: stat 3 gives 12 out of 24, so batsmanSpeed 16 gives on
     * spin, 8 off spin and exactly 12 no spin.
     */
    public void setSpinType() {
    	int maxSpin = 0;
    	maxSpin = (GameConstants.playerStats[playerId][4] *8)/2;
    	switch (bowlerType) {
    	case 0:
    		if (batsmanSpeed > maxSpin) {
    			bowlSpin = 2; 
    			logInfo(" PACER_ON_SPIN ");
    		}else if (batsmanSpeed < maxSpin) {
    			bowlSpin = 0; 
    			logInfo(" PACER_OFF_SPIN ");
    		}else {
    			bowlSpin = 1;
    			logInfo(" PACER_NO_SPIN ");
    		}
    		break;
    	case 1:
    		if (batsmanSpeed > maxSpin) {
    			bowlSpin = 8; 
    			logInfo(" SWINGER_ON_SPIN ");
    		}else if (batsmanSpeed < maxSpin) {
    			bowlSpin = 6; 
    			logInfo(" SWINGER_OFF_SPIN ");
    		}else {
    			bowlSpin = 7;
    			logInfo(" SWINGER_NO_SPIN ");
    		}
    		break;
    	case 2:
    		if (batsmanSpeed > maxSpin) {
    			bowlSpin = 5; 
    			logInfo(" SPINNER_ON_SPIN ");
    		}else if (batsmanSpeed < maxSpin) {
    			bowlSpin = 3; 
    			logInfo(" SPINNER_OFF_SPIN ");
    		}else {
    			bowlSpin = 4;
    			logInfo(" SPINNER_NO_SPIN ");
    		}
    		break;
    	}
    }
    
    /**
     * Overrides deliveryType with one of two fixed values for the player, picked by whether
     * randomNumber(0, 1) returns 0; a playerId outside 0 to 8 leaves it unchanged.
     */
    public void randomizeSpeed(){
    	switch (playerId) {
    	case 0:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 2;
        	}else {
        		deliveryType = 2;
        	}
    		break;
    	case 1:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 2;
        	}else {
        		deliveryType = 1;
        	}
    		break;
    	case 2:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 0;
        	}else {
        		deliveryType = 1;
        	}
    		break;
    	case 3:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 8;
        	}else {
        		deliveryType = 7;
        	}
    		break;
    	case 4:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 8;
        	}else {
        		deliveryType = 7;
        	}
    		break;
    	case 5:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 6;
        	}else {
        		deliveryType = 7;
        	}
    		break;
    	case 6:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 5;
        	}else {
        		deliveryType = 5;
        	}
    		break;
    	case 7:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 5;
        	}else {
        		deliveryType = 7;
        	}
    		break;
    	case 8:
    		if (randomNumber(0, 1) == 0) {
        		deliveryType = 3;
        	}else {
        		deliveryType = 7;
        	}
    		break;
    	}
    }
    
    /**
     * Same per-player two-way pick for bowlSpin, leaving it unchanged for a playerId outside 0 to
     * 8.
     */
    public void randomizeSpin() {   
    	switch (playerId) {
    	case 0:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 0;
        	}else {
        		bowlSpin = 1;
        	}
    		break;
    	case 1:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 1;
        	}else {
        		bowlSpin = 1;
        	}
    		break;
    	case 2:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 2;
        	}else {
        		bowlSpin = 0;
        	}
    		break;
    	case 3:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 7;
        	}else {
        		bowlSpin = 6;
        	}
    		break;
    	case 4:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 7;
        	}else {
        		bowlSpin = 7;
        	}
    		break;
    	case 5:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 8;
        	}else {
        		bowlSpin = 6;
        	}
    		break;
    	case 6:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 3;
        	}else {
        		bowlSpin = 4;
        	}
    		break;
    	case 7:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 3;
        	}else {
        		bowlSpin = 5;
        	}
    		break;
    	case 8:
    		if (randomNumber(0, 1) == 0) {
        		bowlSpin = 3;
        	}else {
        		bowlSpin = 4;
        	}
    		break;
    	}
    }
    
    /**
     * Sets gameState to a stroke from the table for the shifted target cell, indexed by the spin
     * meter. The index is 5 - (stat - batsmanSpeed/4), and since batsmanSpeed/4 runs from 0 to
     * 2*stat it spans 5-stat to 5+stat. Example: stat 3 and batsmanSpeed 8 give 5 - (3 - 2) = 4.
     * The stroke tables must therefore be longer than 5+stat, and stat must not exceed 5; a
     * targetRow outside 0 to 2 leaves gameState unchanged.
     */
    public void selectBatsmanStroke() {
    	updateTargetCol();
    	int batsmanSpeedStat = 5-(GameConstants.playerStats[playerId][4] - batsmanSpeed / 4);
    	logError(" selectbatsmanStroke >>>>> "+batsmanSpeedStat + " targetRow  "+ targetRow+ " targetCol "+ targetCol );
    	switch (targetRow) {
    	case 0:       // targets r1
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col0.length-1);
    			gameState = GameConstants.strokesRow0Col0[batsmanSpeedStat];
    		} 
    		if (targetCol == 1 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col1.length-1);
    			gameState = GameConstants.strokesRow0Col1[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 2 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col2.length-1);
    			gameState =GameConstants.strokesRow0Col2[batsmanSpeedStat];
    		}
    		
    		// Checked after the table lookup, so stroke 4 replaces the row 0, column 0 entry when
    		// the batsman stands in column 2.
    		if (targetCol == 0 && batsmanSide ==2) {
    			gameState = 4;
    			}
    		break;
    	case 1:     // Targets r 2  
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow1Col0.length-1);
    			gameState = GameConstants.strokesRow1Col0[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 1 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow1Col1.length-1);
    			gameState = GameConstants.strokesRow1Col1[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 2 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow1Col2.length-1);
    			gameState = GameConstants.strokesRow1Col2[batsmanSpeedStat];
    		}
    		break;
    	case 2:   // targets r3
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow2Col0.length-1);
    			gameState = GameConstants.strokesRow2Col0[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 1 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow2Col1.length-1);
    			gameState =GameConstants.strokesRow2Col1[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 2 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow2Col2.length-1);
    			gameState = GameConstants.strokesRow2Col2[batsmanSpeedStat];
    		}
    		break;
    	}
    }

    /**
     * Counterpart of selectBatsmanStroke using the leftStrokes tables with the same index formula
     * and range rules, but with no batsman-side override in row 0.
     */
    public void selectLeftBatsmanStroke() {
    	updateTargetCol();
    	int batsmanSpeedStat = 5-(GameConstants.playerStats[playerId][4] - batsmanSpeed / 4);
    	logInfo(" LEFT  selectbatsmanStroke >>>>> "+batsmanSpeedStat + " targetRow "+ targetRow+" targetCol "+ targetCol);
    	switch (targetRow) {
    	case 0:       // targets r1
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col2.length-1);
    			gameState = GameConstants.leftStrokesRow0Col0[batsmanSpeedStat];    
    		} 
    		if (targetCol == 1 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col1.length-1);
    			gameState = GameConstants.leftStrokesRow0Col1[batsmanSpeedStat] ;
    		}
    		
    		if (targetCol == 2 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow0Col0.length-1);
    			gameState = GameConstants.leftStrokesRow0Col2[batsmanSpeedStat];
    		}
    		break;
    	case 1:     // Targets r 2  
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow1Col2.length-1);
    			gameState = GameConstants.leftStrokesRow1Col0[batsmanSpeedStat];
    		}
    		if (targetCol == 1 ) {
    			gameState = GameConstants.leftStrokesRow1Col1[batsmanSpeedStat];
    		}
    		if (targetCol == 2 ) {
    			logInfo(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB> "+batsmanSpeedStat);
    			gameState = GameConstants.leftStrokesRow1Col2[batsmanSpeedStat];
    			logInfo(" BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB "+gameState);
    		}
    		break;
    	case 2:   // targets r3  
    		logInfo(" current_range "+currentRange+" SPINNNNN "+batsmanSpeed / 4);
    		if (targetCol == 0 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow2Col2.length-1);
    			gameState = GameConstants.leftStrokesRow2Col0[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 1 ) {
    			randomNumber(0,
                        GameConstants.leftShotRangesRow2Col1.length-1);
    			gameState = GameConstants.leftStrokesRow2Col1[batsmanSpeedStat];
    		}
    		
    		if (targetCol == 2 ) {
    			randomNumber(0,
                        GameConstants.shotRangesRow2Col0.length-1);
    			gameState = GameConstants.leftStrokesRow2Col2[batsmanSpeedStat];
    		}
    		break;
    	}
    }
    
}
