public class CricketScreen
    extends BaseCanvas
    implements GameData {
  private static MatchState hawkEye;
  public static int SCREEN = 0;
  private Sprite[] fielderSprites;
  private Sprite[] buttonGroup4;
  private Sprite[] fieldSprites;
  private Sprite[] ballSprites3;
  private Sprite[] ballSprites4;
  private Sprite[] altButtons;
  Sprite2[][] spriteGrid;
  Sprite2[] fielders = new Sprite2[11];
  public static int bowlerType = 0;
  public static byte gameMode = 0;
  public static int ballState = 0;
  public static int bowlState = 0;
  public int[][] ballPos = new int[3][3];
  public boolean ballHeld;
  public int bowlerAction;
  public boolean ballDelivered2;
  public boolean bowled2;
  public boolean caught2;
  public boolean centuryMilestoneDone1;
  public boolean lbwOut;
  public boolean drsUsed;
  public boolean hitWicket;
  public boolean handled;
  public int messageTimer;
  public static byte batterSide = 0;
  public static byte fielderSide = 0;
  public static byte cameraMode = -1;
  public static byte cameraNext = 1;
  public int[][] fieldPositions;
  private byte duckIndex = 0;
  public int[][] fieldPositions2 = new int[72][12];
  public int[][] ballTable = new int[11][12];
  int fielderCount = 9;
  public boolean hasBonus;
  public static int cameraX2 = 0;
  public static int cameraY2 = 0;
  int ballAngle = 0;
  int baseSpeed = 16;
  private int lastTick = 0;
  boolean isCaught2 = false;
  int animTicks = 0;
  int bowlCount = 0;
  int offsetY = 0;
  int remainderX = 0;
  int remainderY = 0;
  public int appealCount = 0;
  public int currentLevel = 0;
  int cameraX3;
  int cameraY3 = 0;
  /**
   * Read once when the object is built, so a later change to bowlerType does not move this start
   * point.
   */
  int ballX2 = GameData.BOWLER_START_POS[CricketScreen.bowlerType][0];
  int ballY2 = GameData.BOWLER_START_POS[CricketScreen.bowlerType][1];
  int startY = ballY;
  public int bowlerTimer = 0;
  int[] messageCodes;
  String[] menuLabels;
  int elapsedTicks2;
  int frameLimit;
  boolean ballDropped;
  boolean ballInAir3;
  public int deliveryResultA;
  int animFrame;
  private byte animStage;
  boolean extrasCleared;
  private int boundaryRadius;
  private int viewCenterX;
  private int viewCenterY;
  int ballX3;
  int ballY3;
  int goalX;
  int goalY;

  // Steps the ball along its direction until it enters the target sprite's box,
  // then works out the per-step x/y increments towards the view centre.
  public void resolveCollision(int x, int y) {
    int camX = cameraX2;
    int camY = cameraY2;
    int posX = this.ballX2;
    int posY = this.ballY2;
    this.animTicks = 0;
    int[] rect = new int[5];
    this.spriteGrid[1][0].getCollisionRect(rect, 0);
    int viewX = this.cameraX3;
    int viewY = this.cameraY3;
    int stepX = this.sinScaled(this.baseSpeed, this.ballAngle);
    int stepY = this.cosScaled(this.baseSpeed, this.ballAngle);
    // Subtracting half of the 320x240 view gives the camera position that centres the view on this
    // point.
    int targetX = this.viewCenterX - 160;
    int targetY = this.viewCenterY - 120;
    int steps = 0;
    int collided = 0;

    int boxY;
    // baseSpeed must be nonzero. When boundaryRadius is below baseSpeed no step runs and nothing
    // can collide.
    for (int remaining = this.boundaryRadius / this.baseSpeed; remaining > 0; --remaining) {
      ++steps;
      camX += stepX;
      camY += stepY;
      posX += stepX;
      posY += stepY;
      viewX += stepX;
      viewY += stepY;
      int boxX = this.fieldPositions[4][1] + rect[0] - viewX;
      boxY = this.fieldPositions[4][2] + rect[1] - viewY;
      int boxW = rect[2];
      int boxH = rect[3];
      // Strict comparisons, so a ball exactly on the box edge does not count as inside.
      if (posX - viewX > boxX && posX - viewX < boxX + boxW &&
          posY - viewY > boxY && posY - viewY < boxY + boxH) {
        collided = 1;
        break;
      }
    }

    // With no collision both increments stay 0, so callers see no movement.
    this.bowlCount = 0;
    this.offsetY = 0;
    if (collided != 0) {
      System.out.println(
          " *********************************** COLLIDED");
      int diffX = targetX - camX;
      int diffY = targetY - camY;
      int absX = Math.abs(diffX);
      int absY = Math.abs(diffY);
      int signX = 1;
      int signY = 1;
      if (diffX < 0) {
        signX = -1;
      }

      if (diffY < 0) {
        signY = -1;
      }

      if (absX >= steps) {
        // Finds the smallest divisor that brings the distance within the step count. For absX 100
        // over 30 steps: 100, 50 and 33 are too big, 4 gives 25, so the increment is 4 and
        // remainderX is 30-25 = 5.
        for (this.bowlCount = 1; absX / this.bowlCount > steps;
             ++this.bowlCount) {
        }

        this.remainderX = steps - absX / this.bowlCount;
        this.bowlCount *= signX;
      } else {
        this.bowlCount = 1 * signX;
        this.remainderX = steps - absX;
      }

      if (absY >= steps) {
        for (this.offsetY = 1; absY / this.offsetY > steps;
             ++this.offsetY) {
        }

        this.remainderY = steps - absY / this.offsetY;
        this.offsetY *= signY;
      } else {
        this.offsetY = 1 * signY;
        this.remainderY = steps - absY;
      }

      this.onMessage(" XXX " + this.remainderX + " xincr " + this.bowlCount);
      this.onMessage(
          " YYY " + this.remainderY + " yDifIncr " + this.offsetY);
    }

  }

  public final boolean isInView(int x, int y, int width, int height) {
    // The visible area is 320x240 from the camera corner. Anything that only touches its edge
    // counts as out of view.
    return x + width > cameraX2 && cameraX2 + 320 > x &&
        y + height > cameraY2 && cameraY2 + 240 > y;
  }

  private void resetFielders(int except) {
    // fieldPositions2 holds 9 rows per layout, and 72 rows give 8 layouts, so duckIndex must stay
    // within 0..7. Only fielders 0..8 are reset, so 9 and 10 keep their state.
    int base = this.duckIndex * 9;
    this.fielderCount = 9;

    for (int index = 0; index < this.fielderCount; ++index) {
      if (except != index) {
        this.ballTable[index][2] = 0;
        this.ballTable[index][4] = this.fieldPositions2[base + index][4];
        this.fielders[index].setAnimation(this.ballTable[index][4]);
        this.ballTable[index][6] = 0;
        this.refreshFielderPose(index);
      }
    }

  }

  private void resetFieldersInZone(int except, boolean flag) {
    int base = this.duckIndex * 9;
    int zone = this.zoneOf(except);
    this.fielderCount = 9;

    for (int index = 0; index < this.fielderCount; ++index) {
      // Only fielders in state 1 that share the given fielder's zone are sent back; that fielder
      // itself is left as is.
      if (this.ballTable[index][2] == 1 && except != index &&
          zone == this.zoneOf(index)) {
        this.ballTable[index][2] = 0;
        this.ballTable[index][4] = this.fieldPositions2[base + index][4];
        this.fielders[index].setAnimation(this.ballTable[index][4]);
        this.ballTable[index][6] = 0;
        this.refreshFielderPose(index);
      }
    }

  }

  // 0 when the fielder is close to the view centre, 1 otherwise.
  private int zoneOf(int index) {
    // Positions are kept in 12-bit fixed point, so shifting right by 12 gives whole units.
    int distance = distance2(
        this.viewCenterX, this.viewCenterY,
        this.ballTable[index][0] >> 12, this.ballTable[index][1] >> 12);
    return distance < 525 ? 0 : 1;
  }

  private void chaseBall(int index) {
    int base = this.duckIndex * 9;
    // The animation is set only when it changes, so repeated calls do not restart it every frame.
    if (this.ballTable[index][4] !=
        this.fieldPositions2[base + index][4] + 2) {
      this.ballTable[index][4] =
          this.fieldPositions2[base + index][4] + 2;
      this.fielders[index].setAnimation(this.ballTable[index][4]);
      this.refreshFielderPose(index);
    }

    // Converts the ball from the cameraX3/cameraY3 frame into the same world frame as the
    // fielders.
    int ballWorldX = cameraX2 + (this.ballX2 - this.cameraX3);
    int ballWorldY = cameraY2 + (this.ballY2 - this.cameraY3);
    int angle = this.computeAngle(this.ballTable[index][0] >> 12,
                                  this.ballTable[index][1] >> 12, ballWorldX,
                                  ballWorldY);
    // 0x8000 is 8 whole units in the 12-bit fixed point used by ballTable.
    this.ballTable[index][0] += this.sinScaled(0x8000, angle);
    this.ballTable[index][1] += this.cosScaled(0x8000, angle);
  }

  private void placeFielders() {
    int angleStep = 0;
    int radius = 150;

    for (int index = 0; index < this.ballTable.length; ++index) {
      switch (this.ballTable[index][3]) {
        case 0:
          angleStep = 8;
          System.out.println(" i1 " + index);
          break;
        case 1:
          angleStep = 16;
          System.out.println(" i2 " + index);
          break;
        case 2:
          angleStep = 24;
          System.out.println(" i3 " + index);
          break;
        case 3:
          angleStep = 32;
          System.out.println(" i4 " + index);
          break;
        case 4:
          angleStep = 40;
          System.out.println(" i5 " + index);
          break;
        case 5:
          angleStep = 48;
          System.out.println(" i6 " + index);
          break;
        case 6:
          angleStep = 56;
          System.out.println(" i7 " + index);
          break;
        case 7:
          angleStep = 64;
          System.out.println(" i8 " + index);
          break;
        case 8:
          angleStep = 72;
          System.out.println(" i9 " + index);
          break;
        default:
          break;
      }

      if (index == 9) {
        this.fielders[9].setAnimation(12);
        this.fielders[9].setFrame(0);
        this.ballTable[9][4] = 12;
        angleStep = 80;
      } else if (index == 10) {
        this.fielders[10].setAnimation(12);
        this.fielders[10].setFrame(2);
        this.ballTable[10][4] = 12;
        angleStep = 88;
      }

      this.ballTable[index][0] = this.ballX3 - 50 +
          this.sinScaled(radius, angleStep * 2 + 4) << 12;
      this.ballTable[index][1] = this.ballY3 + 110 +
          this.cosScaled(radius, angleStep * 2 + 4) << 12;
    }

  }

  private void updateFielderFrame(int i) {
    int frameA = 0;
    int frameB = 0;
    int fieldX = this.ballTable[i][0] >> 12;
    int fieldY = this.ballTable[i][1] >> 12;
    int refX = this.fieldPositions2[0 + i][0] >> 12;
    int refY = this.fieldPositions2[0 + i][1] >> 12;
    int angle = this.computeAngle(fieldX, fieldY, refX, refY);
    if (angle >= 25 && angle <= 320) {
      if (angle > 24 && angle < 90) {
        this.fielders[i].setAnimation(2);
        this.fielders[i].setFrame(2);
      } else if (angle > 89 && angle < 150) {
        this.fielders[i].setAnimation(2);
        this.fielders[i].setFrame(2);
      } else if (angle > 149 && angle < 215) {
        this.fielders[i].setAnimation(2);
        this.fielders[i].setFrame(2);
      } else if (angle > 214 && angle < 270) {
        this.fielders[i].setAnimation(2);
        this.fielders[i].setFrame(2);
      } else if (angle > 269 && angle < 330) {
        this.fielders[i].setAnimation(2);
        this.fielders[i].setFrame(2);
      }
    } else {
      this.fielders[i].setAnimation(2);
      this.fielders[i].setFrame(2);
    }

    if (i == 9 || i == 10) {
      this.fielders[i].setAnimation(2);
      this.fielders[i].setFrame(2);
    }
  }

  public boolean isBallInHitZone() {
    boolean inside = false;
    this.getBallAngle();
    int[] rect = new int[5];
    this.spriteGrid[8][0].getCollisionRect(rect, 0);
    // ballPos has 3 rows, so bowlerType must be 0..2.
    int boxX = this.ballPos[bowlerType][0] + rect[0];
    int boxY = this.ballPos[bowlerType][1] + rect[1];
    boxX -= cameraX3;
    boxY -= cameraY3;
    int boxW = rect[2];
    int boxH = rect[3];
    if (this.ballX2 - cameraX3 > boxX &&
        this.ballX2 - cameraX3 < boxX + boxW &&
        this.ballY2 - cameraY3 > boxY &&
        this.ballY2 - cameraY3 < boxY + boxH) {
      inside = true;
    }

    return inside;
  }

  public boolean isFielderTouching(int i) {
    int[] box = new int[5];
    fielders[i].getCollisionRect(box, 0);
    // The fielder box uses cameraX2 while the ball uses cameraX3; each is converted to screen
    // space before comparing.
    int sx = (ballTable[i][0] >> 12) + box[0] - cameraX2;
    int sy = (ballTable[i][1] >> 12) + box[1] - cameraY2;
    int w = box[2];
    int h = box[3];
    boolean touching;
    // Ball point inside the fielder box, or a 10x10 box around the ball overlapping it.
    if (!isPointInRect(ballX2 - cameraX3, ballY2 - cameraY3, sx, sy, w, h) &&
        !rectsOverlap(ballX2 - cameraX3 - 5, ballY2 - cameraY3 - 5, 10, 10,
                      sx, sy, w, h)) {
      touching = false;
    } else {
      touching = true;
      onStatus("SDADASDDADADADDDASD  ");
    }
    return touching;
  }

  public final boolean rectsOverlap(int x1, int y1, int w1, int h1,
                                    int x2, int y2, int w2, int h2) {
    // Rectangles that only share an edge do not overlap.
    return x1 + w1 > x2 && x2 + w2 > x1 && y1 + h1 > y2 &&
        y2 + h2 > y1;
  }

  public void resetGame() {
    deliveryResultA = 0;
    hawkEye.phase = 0;
    // Cleared before the random draw below, so on screen 13 the draw always comes from the smaller
    // range.
    if (SCREEN == 13) {
      hasBonus = false;
    }

    batterSide = 0;
    fielderSide = 0;
    extrasCleared = false;
    isCaught2 = false;
    ballInAir3 = false;
    ballDropped = false;
    this.bowlerAction = 0;
    this.ballHeld = false;
    this.bowlerTimer = 0;
    this.appealCount = 0;
    this.resetBallState();
    this.frameLimit = 240;
    if (this.hasBonus) {
      this.elapsedTicks2 = this.randomShort(0, 4);
    } else {
      this.elapsedTicks2 = this.randomShort(0, 2);
    }

    this.animStage = 0;
    if (SCREEN == 13) {
      this.lastTick = 0;
      this.ballX3 = this.goalX;
      this.ballY3 = this.goalY;
      this.ballDelivered2 = false;
      this.bowled2 = false;
      this.caught2 = false;
      this.centuryMilestoneDone1 = false;
      this.lbwOut = false;
      this.drsUsed = false;
      this.hitWicket = false;
      this.handled = false;
      this.messageTimer = 0;
      cameraNext = 1;
      cameraMode = 1;
      this.currentLevel = 0;
      this.spriteGrid[43][0].setAnimation(1);
      this.spriteGrid[43][1].setAnimation(5);
      this.spriteGrid[43][2].setAnimation(5);
      this.chooseCommentary();
      this.messageCodes[0] = 0;
      this.menuLabels[0] = " ";
    }

    // The fielding layout must be chosen before the loop below, which sets every fielder sprite
    // from it.
    if (gameMode == 0) {
      this.chooseDuckType();
    } else {
      animFrame = randomShort(0, 2);
      // animFrame indexes FIELD_LAYOUT_INDEX, which turns it into the layout row group used as
      // duckIndex.
      duckIndex = GameData.FIELD_LAYOUT_INDEX[animFrame];
      this.initPlayers();
      this.setupFielders();
    }

    for (int index = 0; index < this.ballTable.length; ++index) {
      this.applyFielderSpriteDefault(index);
    }

    this.bowlerTimer = 0;
  }
}
