/*
 * Holds the state of a cricket match screen and draws one frame of it. computeSpeed picks a random
 * value from a range chosen by bowlerType and deliveryType and stores it in the newest save
 * record. paintScene walks actionTable, where each row holds an actor kind, an x, a y and a state.
 * For each row it advances the matching buttonGrid sprite, accumulates that sprite's movement
 * deltas into stored positions, shifts the result by anchorX/anchorY and paints it. Some states
 * also change shared state: they reset gameState, rewrite other actionTable rows, or call
 * controller and reset helpers. The static fields (gameState, bowlerType, currentBowler,
 * targetRow, ballResolved, gameMode) are shared by every instance.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Constants such as ballStatCount, startAimX, ballStart and counterMarks come from the
 * GameConstants interface, so they are used here without qualification.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants {
  public Controller controller;
  /**
   * Static, so every canvas writes into the same save object; computeSpeed writes slot 6 of its
   * newest record.
   */
  private static SaveData saveData;
  public static int scrollX;
  public static int scrollY;
  private Sprite2[] animations;
  private Sprite2[] ballSprites;
  /**
   * Sprite slots by actor kind in paintScene: kind 0 uses [7][0], kind 1 uses [3][0], kind 2 uses
   * [0][0] with [2][0] as a marker, kind 3 uses [2][1] and [2][2], kind 4 uses [1][0], kind 5 uses
   * [9][0] and kind 6 uses [0][1]; [8][9] and [8][10] are fixed overlays.
   */
  Sprite[][] buttonGrid;
  /**
   * Only sheet 2 is drawn in paintScene, and it always draws ball frames numbered from
   * ballFrameBase[bowlerType][0].
   */
  SpriteSheet[] spriteSheets;
  /**
   * paintScene tests for 16, 17 and 30, and resets it to 0 when a state-10 walk ends.
   */
  static int gameState;
  public int deliveryType;
  /**
   * Rows are picked by targetRow and columns by bounceCount; each entry is a vertical pixel offset
   * added to the ball's y when it is drawn.
   */
  public int[][] batterRuns = new int[3][10];
  /**
   * Also offsets indexed by targetRow, with bounceIndex as the column; the air states of
   * paintScene overwrite these entries frame by frame.
   */
  public int[][] batterBalls = new int[3][10];
  public static int bowlerType = 0;
  public static int currentBowler = 0;
  /**
   * Rows are picked by strikerIndex or altIndex; a value of 1 in column 2 mirrors the striker
   * sprite and moves the kind-0 actor onto cellTable column 2.
   */
  public int[][] ballStats = new int[15][ballStatCount];
  /**
   * Rows are picked by currentBowler: column 12 above 0 enables speed picking, column 11 equal to
   * 1 mirrors several sprites, and column 2 selects bowler facing and animations.
   */
  public int[][] bowlerStats2 = new int[15][bowlerStatCount];
  public static byte gameMode = 0;
  /**
   * Must stay in 0..2, because batterRuns and batterBalls have three rows and it also indexes
   * bounceLineY and spinDropOffset.
   */
  public static int targetRow = 0;
  public static int wideCount = 0;
  int extraRuns = 0;
  public boolean ballInAir = false;
  /**
   * paintScene's state-7 ball logic treats 0 and 1 as two outcomes; other values skip both.
   */
  public static int ballResolved = 0;
  /**
   * Fixed anchor for striker states 5, 6, 7, 11 and 12; the same 124/120 is written back into
   * actionTable row 2 when a state-10 walk ends.
   */
  public int batsmanX = 124;
  public int batsmanY = 120;
  /**
   * Together with bowlerY, this is the fixed spot for kind-6 states 5–8, 11 and 12; 190/260 is
   * also restored into actionTable row 6 after a walk.
   */
  public int batsmanOffsetX = 190;
  public int bowlerY = 260;
  public int counter = 0;
  /**
   * One row per bowlerType: columns 0 and 2 are alternative x positions chosen by mirroring, and
   * column 1 is y; movement deltas accumulate here across frames.
   */
  public int[][] cellTable = new int[3][3];
  public boolean busy;
  public boolean batsmanFrozen;
  public boolean autoReplay = false;
  public boolean canAct = true;
  public int lastStrikerX;
  public byte altIndex;
  /**
   * Each row is {actor kind, x, y, state}; rows 2, 3, 4 and 6 are also read directly by index, so
   * the table needs at least seven rows.
   */
  public int[][] actionTable;
  /**
   * Passed to every sprite update call in paintScene.
   */
  private int animFrame = 0;
  public byte strikerIndex = 0;
  public int subState = 0;
  boolean hasMore;
  boolean appealPending = false;
  boolean actionQueued = false;
  int ballCounter = 0;
  public boolean batsmanMoved;
  boolean canBat;
  boolean hasBonus;
  boolean flagUnused = false;
  private byte batsmanStage = 0;
  boolean bounced;
  boolean bouncedAgain;
  /**
   * Subtracted from most sprite positions, so it acts as a camera offset between world and screen
   * coordinates.
   */
  int anchorX;
  int anchorY = 0;
  boolean hasBowlerOffset;
  int bowlerRecordIndex = 0;
  /**
   * These initializers read the static bowlerType when the instance is built, so later changes to
   * bowlerType do not move the start point.
   */
  int ballScreenX = GameConstants.ballStart[CricketCanvas.bowlerType][0];
  int ballScreenY = GameConstants.ballStart[CricketCanvas.bowlerType][1];
  int aimX = startAimX;
  int aimY = startAimY;
  int ballEndY = startAimY;
  /**
   * Offset added to the ball frame base: it rises by one per frame toward a cap of 9 and, once the
   * ball reaches its end line, drops back toward a floor of 7.
   */
  int ballDeltaY = 0;
  int choiceCount;
  public int ballFrame;
  private byte ballDelay;
  /**
   * Holds the speed value drawn in computeSpeed before it is copied into the save record.
   */
  int fieldingSide;
  public int bounceCount;
  public int bounceIndex;
  public int bounceCount2;
  /**
   * Running total of liftCurves[bowlerRecordIndex][0] in ball state 7; it is compared with thirds
   * of liftCurves column 1 to shape the lift.
   */
  public int accumulator;
  
  // Picks a delivery speed range for the bowler type and stores it in the current record.
  public void computeSpeed() {
    // Speed is only picked when the current bowler's column 12 is positive; otherwise only
    // choiceCount is drawn.
    if (bowlerStats2[currentBowler][12] > 0) {
      // Types 0 and 1 use the same four ranges, keyed on deliveryType 2, 1, 0 or any other value;
      // type 2 keys on deliveryType 5, 4 and 3, with 80..100 as the fallback. Any other bowlerType
      // leaves fieldingSide as it was, and that old value is still stored.
      switch (bowlerType) {
        case 0:
          if (deliveryType == 2) {
            fieldingSide = randomShort(140, 147);
          } else if (deliveryType == 1) {
            fieldingSide = randomShort(130, 140);
          } else if (deliveryType == 0) {
            fieldingSide = randomShort(120, 130);
          } else {
            fieldingSide = randomShort(125, 135);
          } 
          break;
        case 1:
          if (deliveryType == 2) {
            fieldingSide = randomShort(140, 147);
          } else if (deliveryType == 1) {
            fieldingSide = randomShort(130, 140);
          } else if (deliveryType == 0) {
            fieldingSide = randomShort(120, 130);
          } else {
            fieldingSide = randomShort(125, 135);
          } 
          break;
        case 2:
          if (deliveryType == 5) {
            fieldingSide = randomShort(95, 100);
          } else if (deliveryType == 4) {
            fieldingSide = randomShort(87, 95);
          } else if (deliveryType == 3) {
            fieldingSide = randomShort(80, 87);
          } else {
            fieldingSide = randomShort(80, 100);
          } 
          break;
      } 
      // Keeps recordCount - 1 from being -1. For example, a count of 0 becomes 1, so the value
      // lands in records[0][6].
      if (saveData.recordCount <= 0)
        saveData.recordCount = 1; 
      saveData.records[saveData.recordCount - 1][6] = fieldingSide;
    } else {
      choiceCount = randomShort(1, 2);
    } 
  }
  
  public void paintScene(Graphics graphics) {
    // Rows are handled in array order, so later rows paint over earlier ones. In this loop, break
    // and continue both move on to the next row.
    for (int i = 0; i < this.actionTable.length; i++) {
      switch (this.actionTable[i][0]) {
        case 0:
          // States 0–4 share one path; other states draw nothing for this row.
          switch (this.actionTable[i][3]) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              this.buttonGrid[7][0].update(this.animFrame);
              // If the striker row's column 2 is 1, movement goes into cellTable column 2,
              // otherwise into column 0; the same choice picks the x used for drawing below.
              if (this.ballStats[this.strikerIndex][2] == 1) {
                this.cellTable[this.bowlerType][2] = this.cellTable[this.bowlerType][2] + this.buttonGrid[7][0].getDx();
              } else {
                this.cellTable[this.bowlerType][0] = this.cellTable[this.bowlerType][0] + this.buttonGrid[7][0].getDx();
              } 
              this.cellTable[this.bowlerType][1] = this.cellTable[this.bowlerType][1] + this.buttonGrid[7][0].getDy();
              // Transform 2 is set under three ballScreenX and counter-mark conditions; this
              // branch only ever sets 2 and never sets 0.
              if (this.ballScreenX < 120 && this.actionTable[i][3] == 2 && this.counter != GameConstants.counterMarks[11] && this.counter != GameConstants.counterMarks[3])
                this.buttonGrid[7][0].setTransform(2); 
              if (this.ballScreenX > 120 && this.actionTable[i][3] == 2 && this.counter == GameConstants.counterMarks[3])
                this.buttonGrid[7][0].setTransform(2); 
              if (this.counter == GameConstants.counterMarks[11] && this.ballScreenX > 170)
                this.buttonGrid[7][0].setTransform(2); 
              if (this.ballStats[this.strikerIndex][2] == 1) {
                this.buttonGrid[7][0].setX(this.cellTable[this.bowlerType][2] - this.anchorX);
              } else {
                this.buttonGrid[7][0].setX(this.cellTable[this.bowlerType][0] - this.anchorX);
              } 
              this.buttonGrid[7][0].setY(this.cellTable[this.bowlerType][1] - this.anchorY);
              this.buttonGrid[7][0].paint(graphics);
              break;
          } 
          break;
        case 1:
          switch (this.actionTable[i][3]) {
            case 0:
            case 1:
            case 2:
              // Event 9 fires while this row is in state 1, neither canBat nor hasBonus is set,
              // and the bowler sprite [1][0] is on frame 9; it runs every frame that holds.
              if (this.actionTable[i][3] == 1 && 
                !this.canBat && !this.hasBonus && this.buttonGrid[1][0].getFrame() == 9)
                this.controller.triggerEvent((byte)9); 
              boolean animating = this.buttonGrid[3][0].update(this.animFrame);
              this.buttonGrid[3][0].setX(this.actionTable[i][1] - this.anchorX);
              this.buttonGrid[3][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[3][0].paint(graphics);
              // The state-1 animation finishing while canBat or hasBonus is set starts the next
              // ball; states 0 and 2 never reset here.
              if (!animating && this.actionTable[i][3] != 0 && this.actionTable[i][3] != 2 && 
                (this.canBat || this.hasBonus))
                resetBowlerToNextBall();  
              break;
          } 
          break;
        case 2:
          switch (this.actionTable[i][3]) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 8:
            case 9:
            case 13:
            case 14:
              // The aim marker is drawn only while the ball row (row 3) is in states 2 through 7.
              if (this.actionTable[3][3] <= 7 && this.actionTable[3][3] >= 2) {
                this.buttonGrid[2][0].update(this.animFrame);
                this.buttonGrid[2][0].setX(this.aimX - this.anchorX);
                this.buttonGrid[2][0].setY(this.aimY - this.anchorY);
                this.buttonGrid[2][0].paint(graphics);
              } 
              if (isInsidePitch());
              // The ball is drawn here only above its bounce line. Past y 30, ballDeltaY grows by
              // one per frame, capped at 9: for example 8 becomes 9 and then stays 9.
              if (this.ballScreenY < GameConstants.bounceLineY[this.targetRow][0]) {
                if (this.ballScreenY > 30)
                  this.ballDeltaY++; 
                if (this.ballDeltaY > 9)
                  this.ballDeltaY = 9; 
                // Ball row states 4, 7, 8, 11 and 12 are drawn by the ball's own row or after the
                // loop, so they are skipped here.
                if (this.actionTable[3][3] != 12 && this.actionTable[3][3] != 11 && this.actionTable[3][3] != 4 && this.actionTable[3][3] != 7 && this.actionTable[3][3] != 8)
                  this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex], 0); 
              } 
              boolean animating = this.buttonGrid[0][0].update(this.animFrame);
              // x always follows the animation; y is frozen while gameState is 16 or 17.
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[0][0].getDx();
              if (gameState != 16 && gameState != 17)
                this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[0][0].getDy(); 
              // A mirrored striker (outside gameState 30) is flipped and drawn 10 px left. During
              // replay it is flipped only if the alternate row is also mirrored. gameState 30
              // forces an unflipped sprite at the plain x.
              if (this.ballStats[this.strikerIndex][2] == 1 && gameState != 30) {
                if (this.autoReplay) {
                  if (this.ballStats[this.altIndex][2] == 1)
                    this.buttonGrid[0][0].setTransform(2); 
                } else {
                  this.buttonGrid[0][0].setTransform(2);
                } 
                this.buttonGrid[0][0].setX(this.actionTable[i][1] - 10 - this.anchorX);
              } else if (gameState == 30) {
                this.buttonGrid[0][0].setTransform(0);
                this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
              } else {
                if (this.autoReplay) {
                  if (this.ballStats[this.altIndex][2] == 1) {
                    this.buttonGrid[0][0].setTransform(2);
                  } else {
                    this.buttonGrid[0][0].setTransform(0);
                  } 
                } else {
                  this.buttonGrid[0][0].setTransform(0);
                } 
                this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
                this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
              } 
              // During replay, the alternate row alone decides the x shift, overriding the x set
              // above.
              if (this.autoReplay)
                if (this.ballStats[this.altIndex][2] == 1) {
                  this.buttonGrid[0][0].setX(this.actionTable[i][1] - 10 - this.anchorX);
                } else {
                  this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
                }  
              if (this.batsmanMoved && this.autoReplay)
                logError((new StringBuffer()).append("  ******************  ").append(animating).toString()); 
              // When a replay animation ends after the batsman moved, row 2's x is restored to
              // lastStrikerX; clearing batsmanMoved makes this happen once.
              if (this.autoReplay && !animating && this.batsmanMoved) {
                this.batsmanMoved = false;
                this.actionTable[2][1] = this.lastStrikerX;
                this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
              } 
              this.buttonGrid[0][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[0][0].paint(graphics);
              if (gameState < 16);
              continue;
            // These states ignore the row's stored coordinates and pin the sprite at
            // batsmanX/batsmanY.
            case 5:
            case 6:
            case 11:
            case 12:
              this.buttonGrid[0][0].update(this.animFrame);
              this.buttonGrid[0][0].setX(this.batsmanX - this.anchorX);
              this.buttonGrid[0][0].setY(this.batsmanY - this.anchorY);
              this.buttonGrid[0][0].paint(graphics);
              continue;
            // Same pinning as above, but flipped when the current bowler's column 11 is 1.
            case 7:
              this.buttonGrid[0][0].update(this.animFrame);
              if (this.bowlerStats2[currentBowler][11] == 1) {
                this.buttonGrid[0][0].setTransform(2);
              } else {
                this.buttonGrid[0][0].setTransform(0);
              } 
              this.buttonGrid[0][0].setX(this.batsmanX - this.anchorX);
              this.buttonGrid[0][0].setY(this.batsmanY - this.anchorY);
              this.buttonGrid[0][0].paint(graphics);
              continue;
            // Walking moves the row by the animation deltas. When the animation ends, gameState
            // and the row state return to 0, rows 2 and 6 go back to their default spots, and the
            // sprite is restarted on animation 0.
            case 10:
              animating = this.buttonGrid[0][0].update(this.animFrame);
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[0][0].getDx();
              this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[0][0].getDy();
              this.buttonGrid[0][0].setX(this.actionTable[i][1] - this.anchorX);
              this.buttonGrid[0][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[0][0].paint(graphics);
              if (!animating) {
                logError("WALK TO STEADY STATE ");
                gameState = 0;
                this.actionTable[i][3] = 0;
                this.actionTable[2][1] = 124;
                this.actionTable[2][2] = 120;
                this.actionTable[6][1] = 190;
                this.actionTable[6][2] = 260;
                this.buttonGrid[0][0].setAnimation(gameState);
              } 
              continue;
          } 
          break;
        case 3:
          switch (this.actionTable[i][3]) {
            // Positions [2][1], and [2][2] in gameMode 1, at x 155 or 85 depending on bowler
            // column 11. They are painted only if batsmanFrozen was already true, so the first
            // frame after it is cleared positions them without painting. Replay skips all of this,
            // but the flag is still set.
            case 1:
              this.buttonGrid[2][1].update(this.animFrame);
              if (gameMode == 1)
                this.buttonGrid[2][2].update(this.animFrame); 
              if (!this.autoReplay) {
                if (this.bowlerStats2[currentBowler][11] == 1) {
                  this.buttonGrid[2][1].setX(155 - this.anchorX);
                  this.buttonGrid[2][1].setY(240 - this.anchorY);
                  if (gameMode == 1) {
                    this.buttonGrid[2][2].setX(155 - this.anchorX);
                    this.buttonGrid[2][2].setY(240 - this.anchorY);
                  } 
                } else {
                  this.buttonGrid[2][1].setX(85 - this.anchorX);
                  this.buttonGrid[2][1].setY(240 - this.anchorY);
                  if (gameMode == 1) {
                    this.buttonGrid[2][2].setX(85 - this.anchorX);
                    this.buttonGrid[2][2].setY(240 - this.anchorY);
                  } 
                } 
                if (this.actionTable[2][3] != 10 && 
                  this.batsmanFrozen == true)
                  this.buttonGrid[2][1].paint(graphics); 
                if (gameMode == 1 && this.actionTable[2][3] != 10 && this.batsmanFrozen == true)
                  this.buttonGrid[2][2].paint(graphics); 
              } 
              this.batsmanFrozen = true;
              continue;
            case 6:
              if (this.ballScreenY > this.ballEndY)
                graphics.setColor(0); 
              if (this.ballScreenY > 30)
                graphics.setColor(0); 
              // Below ballEndY (larger y), ballDeltaY grows toward 9; at or above it, it falls
              // toward 7.
              if (this.ballScreenY > this.ballEndY)
                this.ballDeltaY++; 
              if (this.ballDeltaY > 9)
                this.ballDeltaY = 9; 
              // For bowlerType 2 the fall starts spinDropOffset[targetRow] px earlier. For
              // example, with ballEndY 200 and an offset of 10, it falls only once y ≤ 190.
              if (this.bowlerType == 2) {
                if (this.ballScreenY <= this.ballEndY - GameConstants.spinDropOffset[this.targetRow]) {
                  this.ballDeltaY--;
                  if (this.ballDeltaY <= 7)
                    this.ballDeltaY = 7; 
                } 
              } else if (this.ballScreenY <= this.ballEndY) {
                this.ballDeltaY--;
                if (this.ballDeltaY <= 7)
                  this.ballDeltaY = 7; 
              } 
              // Nothing is drawn for this state while the ball is above its bounce line.
              if (this.ballScreenY >= GameConstants.bounceLineY[this.targetRow][0]) {
                if (this.ballScreenY > this.ballEndY) {
                  graphics.setColor(0);
                  // The 3×3 shadow sits 6 px down when bounceCount2 is 1, otherwise bounceCount2 ×
                  // 15; the counter then steps toward 0. For example, 2 gives 30 px, then 1 gives
                  // 6 px, then 0 gives 0 px.
                  if (this.bounceCount2 == 1) {
                    graphics.fillRect(this.ballScreenX, this.ballScreenY + this.bounceCount2 * 6, 3, 3);
                  } else {
                    graphics.fillRect(this.ballScreenX, this.ballScreenY + this.bounceCount2 * 15, 3, 3);
                  } 
                  if (this.bounceCount2 > 0)
                    this.bounceCount2--; 
                  // On target rows 1 and 2, bounceCount walks along the batterRuns row and stops
                  // at the last index; on row 0 it does not advance.
                  if (this.targetRow > 0) {
                    this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX, this.ballScreenY + this.batterRuns[this.targetRow][this.bounceCount], 0);
                    if (this.bounceCount < this.batterRuns[this.targetRow].length - 1)
                      this.bounceCount++; 
                    continue;
                  } 
                  this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX, this.ballScreenY + this.batterRuns[this.targetRow][this.bounceCount], 0);
                  continue;
                } else if ((this.bowlerType == 0 && !this.bouncedAgain) || (this.bowlerType == 2 && !this.bounced)) {
                  this.bounceCount2 = 0;
                  graphics.setColor(0);
                  graphics.fillRect(this.ballScreenX, this.ballScreenY, 3, 3);
                  this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX, this.ballEndY + this.batterRuns[this.targetRow][this.bounceCount], 0);
                  continue;
                } 
                this.bounceCount2 = 0;
                graphics.setColor(0);
                graphics.fillRect(this.ballScreenX, this.ballScreenY, 3, 3);
                this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex], 0);
                if (this.bounceIndex < this.batterBalls[this.targetRow].length - 1)
                  this.bounceIndex++; 
              } 
              continue;
            case 7:
              graphics.setColor(0);
              graphics.fillRect(this.ballScreenX - this.anchorX, this.ballScreenY - this.anchorY, 3, 3);
              this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + 8), this.ballScreenX - this.anchorX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex] - this.anchorY, 0);
              // While the offset is negative and the ball is not yet in the air, ballResolved 0
              // eases it 2 px per frame toward 0. ballResolved 1 lifts it by column 2 until the
              // accumulator reaches two thirds of column 1, holds it until the full column 1, then
              // lowers it. For example, column 1 = 30 gives a threshold of 20.
              if (this.batterBalls[this.targetRow][this.bounceIndex] < 0 && !this.ballInAir) {
                this.accumulator += GameConstants.liftCurves[this.bowlerRecordIndex][0];
                if (ballResolved == 0) {
                  this.hasBowlerOffset = false;
                  this.batterBalls[this.targetRow][this.bounceIndex] = this.batterBalls[this.targetRow][this.bounceIndex] + 2;
                  continue;
                } 
                if (ballResolved == 1) {
                  if (this.accumulator < GameConstants.liftCurves[this.bowlerRecordIndex][1] * 2 / 3) {
                    this.hasBowlerOffset = true;
                    this.batterBalls[this.targetRow][this.bounceIndex] = this.batterBalls[this.targetRow][this.bounceIndex] - GameConstants.liftCurves[this.bowlerRecordIndex][2];
                    continue;
                  } 
                  if (this.accumulator < GameConstants.liftCurves[this.bowlerRecordIndex][1]) {
                    this.hasBowlerOffset = false;
                    continue;
                  } 
                  this.hasBowlerOffset = false;
                  this.batterBalls[this.targetRow][this.bounceIndex] = this.batterBalls[this.targetRow][this.bounceIndex] + GameConstants.liftCurves[this.bowlerRecordIndex][2];
                } 
                continue;
              } 
              // Once the offset is no longer negative, ballResolved 1 sets ballInAir; from then on
              // each frame only raises the ball 1 px, since the branch above is skipped.
              if (ballResolved == 1) {
                this.ballInAir = true;
                this.batterBalls[this.targetRow][this.bounceIndex] = this.batterBalls[this.targetRow][this.bounceIndex] - 1;
              } 
              continue;
            // Only the shadow is drawn here; the ball for ball-row state 11 is drawn after the
            // loop, above every actor.
            case 11: {
              int liftY = this.batterBalls[this.targetRow][this.bounceIndex];
              int baseOffset = GameConstants.liftOffset[0];
              graphics.setColor(0);
              graphics.fillRect(this.ballScreenX - this.anchorX, this.ballScreenY - this.anchorY, 3, 3);
              continue;
            }
            case 13:
            case 16:
              graphics.setColor(0);
              graphics.fillRect(this.ballScreenX - this.anchorX, this.ballScreenY - this.anchorY, 3, 3);
              this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + 8), this.ballScreenX - this.anchorX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex] - this.anchorY, 0);
              continue;
            case 15:
              // Above y 70 nothing is drawn and the offset stops changing; below it, the ball
              // rises 1 px per frame.
              if (this.ballScreenY > 70) {
                graphics.setColor(0);
                graphics.fillRect(this.ballScreenX - this.anchorX, this.ballScreenY - this.anchorY, 3, 3);
                this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX - this.anchorX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex] - this.anchorY, 0);
                this.batterBalls[this.targetRow][this.bounceIndex] = this.batterBalls[this.targetRow][this.bounceIndex] - 1;
              } 
              continue;
            case 17:
              graphics.setColor(0);
              graphics.fillRect(this.ballScreenX - this.anchorX, this.ballScreenY - this.anchorY, 3, 3);
              this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX - this.anchorX, this.ballScreenY + this.batterBalls[this.targetRow][this.bounceIndex] - this.anchorY, 0);
              continue;
          } 
          continue;
        case 4:
          switch (this.actionTable[i][3]) {
            // Flipped when the current bowler's column 2 is 3. Six frames before the end frame,
            // [0][1] switches to animation 38. On the end frame, row 3 becomes state 6 and row 4
            // becomes state 2. Both steps are skipped while row 3 is in state 8 and repeat on each
            // frame the sprite stays on those frames.
            case 1:
            case 2:
              this.buttonGrid[1][0].update(this.animFrame);
              if (this.bowlerStats2[currentBowler][2] == 3) {
                this.buttonGrid[1][0].setTransform(2);
              } else {
                this.buttonGrid[1][0].setTransform(0);
              } 
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[1][0].getDx();
              this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[1][0].getDy();
              this.buttonGrid[1][0].setX(this.actionTable[i][1] - this.anchorX);
              this.buttonGrid[1][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[1][0].paint(graphics);
              if (this.buttonGrid[1][0].getFrame() == GameConstants.bowlerFrameCounts[this.bowlerType][1] - 6 && 
                this.actionTable[3][3] != 8)
                this.buttonGrid[0][1].setAnimation(38); 
              if (this.buttonGrid[1][0].getFrame() == GameConstants.bowlerFrameCounts[this.bowlerType][1] && 
                this.actionTable[3][3] != 8) {
                this.actionTable[3][3] = 6;
                this.actionTable[4][3] = 2;
                if (gameMode == 1)
                  updateBatsmanPosition(); 
              } 
              break;
            case 3:
              this.buttonGrid[1][0].update(this.animFrame);
              // Flipped only when column 11 is 1 and column 2 is 2 or 3.
              if ((this.bowlerStats2[currentBowler][2] == 3 && this.bowlerStats2[currentBowler][11] == 1) || (this.bowlerStats2[currentBowler][2] == 2 && this.bowlerStats2[currentBowler][11] == 1)) {
                logError("HERE in APPEAL");
                this.buttonGrid[1][0].setTransform(2);
              } else {
                this.buttonGrid[1][0].setTransform(0);
              } 
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[1][0].getDx();
              this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[1][0].getDy();
              this.buttonGrid[1][0].setX(this.actionTable[i][1] - this.anchorX);
              this.buttonGrid[1][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[1][0].paint(graphics);
              break;
            case 5:
            case 6:
            case 7:
              this.buttonGrid[1][0].update(this.animFrame);
              this.buttonGrid[1][0].setTransform(0);
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[1][0].getDx();
              this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[1][0].getDy();
              this.buttonGrid[1][0].setX(this.actionTable[i][1] - this.anchorX);
              this.buttonGrid[1][0].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[1][0].paint(graphics);
              break;
          } 
          // Runs for every kind-4 row, whatever its state.
          paintBowlerExtras(graphics);
          continue;
        case 5:
          // This kind is keyed on subState rather than the row's state; values above 10 draw
          // nothing.
          switch (this.subState) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
              this.hasMore = this.buttonGrid[9][0].update(this.animFrame);
              // The delta is added to the fixed point 120,340 each frame rather than accumulated,
              // so the sprite moves only as far as its current frame's offset.
              int offsetX = 120 - this.anchorX + this.buttonGrid[9][0].getDx();
              int offsetY = 340 - this.anchorY + this.buttonGrid[9][0].getDy();
              this.buttonGrid[9][0].setX(offsetX);
              this.buttonGrid[9][0].setY(offsetY);
              this.buttonGrid[9][0].paint(graphics);
              // Follow-up actions run only once a non-zero subState's animation has finished.
              if (this.subState == 0 || this.hasMore)
                continue; 
              this.actionQueued = false;
              this.ballCounter = 0;
              switch (this.subState) {
                case 2:
                  // Outside replay, [1][0] gets one more update, and its finishing sets ballFrame
                  // 2.
                  if (!this.autoReplay) {
                    if (!this.buttonGrid[1][0].update(this.animFrame))
                      this.ballFrame = 2; 
                    break;
                  } 
                  // Ending a replay resets play and picks the bowler animation. It uses 0 (type 2)
                  // or 1 when column 2 is 2 with column 11 at 0, or column 2 is not 2 with column
                  // 11 at 1. Otherwise it uses 33 (type 2) or 34.
                  this.autoReplay = false;
                  this.canAct = false;
                  setState(0);
                  this.appealPending = false;
                  resetBowlerToNextBall();
                  this.busy = true;
                  if (this.bowlerStats2[currentBowler][2] == 2) {
                    if (this.bowlerStats2[currentBowler][11] == 0) {
                      if (this.bowlerType == 2) {
                        this.buttonGrid[1][0].setAnimation(0);
                      } else {
                        this.buttonGrid[1][0].setAnimation(1);
                      } 
                      break;
                    } 
                    if (this.bowlerType == 2) {
                      this.buttonGrid[1][0].setAnimation(33);
                    } else {
                      this.buttonGrid[1][0].setAnimation(34);
                    } 
                    break;
                  } 
                  if (this.bowlerStats2[currentBowler][11] == 1) {
                    if (this.bowlerType == 2) {
                      this.buttonGrid[1][0].setAnimation(0);
                    } else {
                      this.buttonGrid[1][0].setAnimation(1);
                    } 
                    break;
                  } 
                  if (this.bowlerType == 2) {
                    this.buttonGrid[1][0].setAnimation(33);
                    break;
                  } 
                  this.buttonGrid[1][0].setAnimation(34);
                  break;
                case 3:
                case 4:
                  this.ballFrame = 1;
                  break;
                case 7:
                  resetSubState();
                  break;
              } 
              continue;
          } 
          continue;
        case 6:
          switch (this.actionTable[i][3]) {
            case 0:
            case 13:
              this.buttonGrid[0][1].update(this.animFrame);
              this.buttonGrid[0][1].setTransform(0);
              this.actionTable[i][1] = this.actionTable[i][1] + this.buttonGrid[0][1].getDx();
              this.actionTable[i][2] = this.actionTable[i][2] + this.buttonGrid[0][1].getDy();
              // Mirroring flips the sprite and draws it 120 px left; state 13 is never mirrored.
              if (this.bowlerStats2[currentBowler][11] == 1 && this.actionTable[i][3] != 13)
                this.buttonGrid[0][1].setTransform(2); 
              if (this.bowlerStats2[currentBowler][11] == 1 && this.actionTable[i][3] != 13) {
                this.buttonGrid[0][1].setX(this.actionTable[i][1] - 120 - this.anchorX);
              } else {
                this.buttonGrid[0][1].setX(this.actionTable[i][1] - this.anchorX);
              } 
              this.buttonGrid[0][1].setY(this.actionTable[i][2] - this.anchorY);
              this.buttonGrid[0][1].paint(graphics);
              continue;
            // These states pin the sprite at batsmanOffsetX/bowlerY instead of the row's
            // coordinates.
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
              this.buttonGrid[0][1].update(this.animFrame);
              this.buttonGrid[0][1].setX(this.batsmanOffsetX - this.anchorX);
              this.buttonGrid[0][1].setY(this.bowlerY - this.anchorY);
              this.buttonGrid[0][1].paint(graphics);
              continue;
          } 
          continue;
      } 
    } 
    // These overlays use fixed screen coordinates with no anchor offset, and they appear only in
    // gameMode 1 with flagUnused set.
    if (gameMode == 1 && this.flagUnused) {
      this.buttonGrid[8][9].setX(20);
      this.buttonGrid[8][9].setY(99);
      this.buttonGrid[8][9].paint(graphics);
      this.buttonGrid[8][10].setX(20);
      this.buttonGrid[8][10].setY(204);
      this.buttonGrid[8][10].paint(graphics);
    } 
    // Drawn after every row, so the ball in ball-row state 11 appears above all actors; its offset
    // is batterBalls plus liftOffset[0].
    if (this.actionTable[3][3] == 11) {
      int offsetY = this.batterBalls[this.targetRow][this.bounceIndex] + GameConstants.liftOffset[0];
      this.spriteSheets[2].drawFrame(graphics, (GameConstants.ballFrameBase[this.bowlerType][0] + this.ballDeltaY), this.ballScreenX - this.anchorX, this.ballScreenY + offsetY - this.anchorY, 0);
    } 
    // The indicator shows only when the striker is in states 0–2, subState is not 1, 2, 3, 4, 6, 7
    // or 8, and ballDelay and ballFrame are 0. It also needs no replay, batsmanStage at -1 and
    // busy cleared. batsmanStage starts at 0, so the indicator stays hidden until that becomes -1.
    if ((this.actionTable[2][3] == 0 || this.actionTable[2][3] == 1 || this.actionTable[2][3] == 2) && 
      this.subState != 1 && this.subState != 3 && this.subState != 4 && this.subState != 7 && this.subState != 6 && this.subState != 2 && this.subState != 8 && this.ballDelay == 0 && this.autoReplay != true && this.batsmanStage == -1 && this.ballFrame == 0 && this.busy != true) {
      setResultColor(graphics);
      paintBowlingIndicator(graphics);
    } 
    if (this.autoReplay == true);
    // The status panel is painted last on every frame, so it sits on top of the scene.
    drawStatusPanel(graphics);
  }

}
