import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameConstants {
    private static GameController instance;
    public Image screenImage;
    public SceneElement[][] elementGrid;
    private SceneElement[] primaryElements;
    private SceneElement[] secondaryElements;
    AnimatedSprite[][] spriteGrid;
    SpriteSheet[] sprites;
    static int shotType;
    /**
     * Indexed by ballIndex, 0 to 2, then by a frame index that never passes 9.
     */
    public int[][] ballYFrames = new int[3][10];
    public int[][] ballYOffsets = new int[3][10];
    public static int bowlerType = 0;
    public static int bowlerIndex2 = 0;
    /**
     * Rows are indexed by strikerIndex, nonStrikerIndex and batterIndex2; column 2 at 1 selects
     * the mirrored drawing.
     */
    public int[][] ballStats = new int[15][ballsPerOver];
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static int ballIndex = 0;
    public static int currentRange = -1;
    public int ballTimer = 0;
    public boolean ballBounced = false;
    public static int crowdMode = 0;
    public int batX = 164;
    public int batY = 81;
    public int ballEndX = 230;
    public int ballEndY = 165;
    public int aimOffset = 0;
    public int[][] ballPos = new int[3][3];
    public boolean ballHeld;
    public boolean firstFrame;
    public boolean autoReplay = false;
    public boolean ballLive = true;
    public int crowdNoise;
    public byte batterIndex2;
    /**
     * Rows 2, 3, 4 and 6 are addressed directly throughout painting, so the table must have at
     * least seven rows; column 3 of row 3 carries the ball's state and the other rows read it.
     */
    public int[][] fieldPositions;
    private int animTick = 0;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public int animState = 0;
    boolean animDone;
    boolean bowlerAppeal = false;
    boolean actionStarted = false;
    int animCounter = 0;
    public boolean autoMove;
    boolean ballDead;
    boolean ballInPlay;
    boolean isCaught2 = false;
    public int appealCount = 0;
    private byte pendingAction = -1;
    boolean fielderMoved;
    boolean catchFlag;
    int cameraX3;
    int cameraY3 = 0;
    boolean ballHit2;
    int ballOutcome = 0;
    /**
     * These read the static bowlerType when the screen is built; changing bowlerType later does
     * not move them.
     */
    int ballX2 = GameConstants.bowlerStart[CricketScreen.bowlerType][0];
    int ballY2 = GameConstants.bowlerStart[CricketScreen.bowlerType][1];
    int startX = homeX;
    int startY = homeY;
    int ballSavedY = homeY;
    int bounceCount2 = 0;
    int facing;
    public int deliveryResultA;
    private byte animStage;
    public int ballFrameIdx;
    public int ballYIdx;
    public int gridRowC;
    public int gridRowD;

    /**
     * Each fieldPositions row holds kind, world x, world y and state; the camera offset is
     * subtracted only when drawing. Painting also steps every animation and moves rows by their
     * deltas, so one call is one game tick and a second call per frame would advance everything
     * twice.
     */
    public void paintScene(Graphics gg) {
        for (int i = 0; i < fieldPositions.length; i++) {
            // element kind, then its current state in column 3
            switch (this.fieldPositions[i][0]) {
                case 0:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            spriteGrid[8][0].update(animTick);

                            // Column 2 of the striker's stats chooses which x column of ballPos
                            // moves; the test at the draw must match, or one column would move and
                            // the other be drawn.
                            if (ballStats[strikerIndex][2] == 1) {
                                ballPos[bowlerType][2] += spriteGrid[8][0].getDx();

                            } else {
                                ballPos[bowlerType][0] += spriteGrid[8][0].getDx();

                            }
                            ballPos[bowlerType][1] += spriteGrid[8][0].getDy();
                            // At x exactly 160 neither of the first two rules mirrors the sprite.
                            if (ballX2 < 160 && fieldPositions[i][3] == 2 && aimOffset != GameConstants.aimValues[11] && aimOffset != GameConstants.aimValues[3]) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (ballX2 > 160 && fieldPositions[i][3] == 2 && aimOffset == GameConstants.aimValues[3]) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (aimOffset == GameConstants.aimValues[11] && ballX2 > 210) {
                                spriteGrid[8][0].setFlip(2);
                            }
                            if (ballStats[strikerIndex][2] == 1) {
                                spriteGrid[8][0].setX(ballPos[bowlerType][2] - cameraX3);
                            } else {
                                spriteGrid[8][0].setX(ballPos[bowlerType][0] - cameraX3);

                            }
                            spriteGrid[8][0].setY(ballPos[bowlerType][1] - cameraY3);
                            spriteGrid[8][0].paint(gg);

                    }

                    break;
                case 1:

                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                            boolean animDone_bowler = false;
                            animDone_bowler = spriteGrid[3][0].update(animTick);
                            spriteGrid[3][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[3][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[3][0].paint(gg);
                            // Of states 0 to 2, only state 1 triggers the reset when the run-up
                            // ends, and only once the ball is dead or in play.
                            if (animDone_bowler == false && this.fieldPositions[i][3] != 0 && this.fieldPositions[i][3] != 2) {
                                if (ballDead == true || ballInPlay == true) {
                                    onStatus("resetBowlerToNextBallState(4)");
                                    resetForNextBall();
                                }
                            }

                            break;


                    }
                    break;
                case 2:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        case 14:
                        case 4:
                        case 13:
                            // The batter's idle sprite is drawn only while row 3's state is from 2
                            // to 7.
                            if (fieldPositions[3][3] <= 7 && fieldPositions[3][3] >= 2) {
                                spriteGrid[2][0].update(animTick);


                                spriteGrid[2][0].setX(startX - cameraX3);
                                spriteGrid[2][0].setY(startY - cameraY3);

                                spriteGrid[2][0].paint(gg);
                            }
                            if (isTouchInPitch()) {
                            }
                            // bounceCount2 is added to spriteFrameBase, so the cap at 9 keeps the
                            // frame within ten frames of the bowler type's base.
                            if (ballY2 < GameConstants.pitchLimits[ballIndex][0]) {
                                if (ballY2 > 1) {
                                    bounceCount2++;
                                }
                                if (bounceCount2 > 9) {
                                    bounceCount2 = 9;
                                }
                                // Row 3 states 7 and 11 draw the ball in their own branches, and
                                // states 4, 8 and 12 leave it undrawn here.
                                if (fieldPositions[3][3] == 12 || fieldPositions[3][3] == 11 || fieldPositions[3][3] == 4 || fieldPositions[3][3] == 7 || fieldPositions[3][3] == 8) {
                                } else {
                                    sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYOffsets[ballIndex][ballYIdx], 0);
                                }
                            }
                            boolean animDone_ball = false;
                            animDone_ball = spriteGrid[0][0].update(animTick);
                            // Sprite 26 steps every frame even when not painted, so it stays in
                            // time with sprite 0.
                            spriteGrid[26][0].update(animTick);
                            fieldPositions[i][1] += spriteGrid[0][0].getDx();
                            // Shot types 16 and 17 move the batter horizontally only.
                            if (shotType != 16 && shotType != 17) {
                                fieldPositions[i][2] += spriteGrid[0][0].getDy();
                            }
                            // Shot type 30 is never mirrored.
                            if (ballStats[strikerIndex][2] == 1 && shotType != 30) {
                                if (autoReplay) {
                                    if (ballStats[batterIndex2][2] == 1) {
                                        spriteGrid[0][0].setFlip(2);
                                        spriteGrid[26][0].setFlip(2);
                                    }
                                } else {
                                    spriteGrid[0][0].setFlip(2);
                                }
                                spriteGrid[0][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                spriteGrid[26][0].setFlip(2);
                                spriteGrid[26][0].setX(fieldPositions[i][1] - 10 - cameraX3);

                            } else if (shotType == 30) {
                                spriteGrid[0][0].setFlip(0);
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            } else {
                                if (autoReplay) {
                                    if (ballStats[batterIndex2][2] == 1) {
                                        spriteGrid[0][0].setFlip(2);
                                        spriteGrid[26][0].setFlip(2);
                                    } else {
                                        spriteGrid[0][0].setFlip(0);
                                    }
                                } else {
                                    spriteGrid[0][0].setFlip(0);
                                }
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                                spriteGrid[26][0].setFlip(0);
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);

                            }

                            // In replay, orientation follows batterIndex2 rather than the striker,
                            // overriding the x chosen above; a mirrored sprite is shifted 10
                            // pixels left.
                            if (autoReplay) {
                                if (ballStats[batterIndex2][2] == 1) {
                                    spriteGrid[0][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                    spriteGrid[26][0].setX(fieldPositions[i][1] - 10 - cameraX3);
                                } else {
                                    spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                                }
                            }
                            if (autoMove && autoReplay) {
                                onMessage("  ******************  " + animDone_ball);
                            }
                            // This runs once per walk: autoMove is cleared, then row 2's x is
                            // taken from crowdNoise.
                            if (autoReplay && animDone_ball == false && autoMove == true) {
                                autoMove = false;
                                fieldPositions[2][1] = crowdNoise;
                                spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            }
                            spriteGrid[0][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[0][0].paint(gg);
                            // Sprite 26 shows only for shot types below 16 and range 2, and is
                            // placed without the mirrored 10-pixel shift.
                            if (shotType < 16) {
                                if (currentRange == 2) {
                                    spriteGrid[26][0].setX(fieldPositions[i][1] - cameraX3);
                                    spriteGrid[26][0].setY(fieldPositions[i][2] - cameraY3);
                                    spriteGrid[26][0].paint(gg);
                                }
                            }
                            break;

                        // These states draw at the fixed batX, batY and leave the row's position
                        // unchanged.
                        case 5:
                        case 6:
                        case 11:
                        case 12:

                            spriteGrid[0][0].update(animTick);
                            spriteGrid[0][0].setX(batX - cameraX3);
                            spriteGrid[0][0].setY(batY - cameraY3);
                            spriteGrid[0][0].paint(gg);


                            break;

                        case 7:
                            spriteGrid[0][0].update(animTick);
                            if (altFieldGrid[bowlerIndex2][11] == 1) {
                                spriteGrid[0][0].setFlip(2);
                            } else {
                                spriteGrid[0][0].setFlip(0);
                            }
                            spriteGrid[0][0].setX(batX - cameraX3);
                            spriteGrid[0][0].setY(batY - cameraY3);
                            spriteGrid[0][0].paint(gg);

                            break;

                        case 10:

                            boolean animDone_b = spriteGrid[0][0].update(animTick);
                            fieldPositions[i][1] += spriteGrid[0][0].getDx();
                            fieldPositions[i][2] += spriteGrid[0][0].getDy();
                            spriteGrid[0][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[0][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[0][0].paint(gg);

                            if (animDone_b == false) {
                                onMessage("WALK TO STEADY STATE ");
                                // shotType must be zeroed before setSequence, which replays it.
                                // The reset positions 164, 81 and 230, 165 match the initial batX,
                                // batY and ballEndX, ballEndY.
                                shotType = 0;
                                fieldPositions[i][3] = 0;

                                fieldPositions[2][1] = 164;
                                fieldPositions[2][2] = 81;
                                fieldPositions[6][1] = 230;
                                fieldPositions[6][2] = 165;
                                spriteGrid[0][0].setSequence(shotType);
                            }
                            break;
                    }
                    break;
                case 3:

                    switch (this.fieldPositions[i][3]) {
                        case 1:

                            spriteGrid[2][1].update(animTick);
                            if (gameMode == 1) {
                                spriteGrid[2][2].update(animTick);
                            }
                            if (autoReplay == false) {
                                if (altFieldGrid[bowlerIndex2][11] == 1) {
                                    // The two stump positions mirror about x 160: 160 + 35 = 195
                                    // and 160 - 35 = 125.
                                    spriteGrid[2][1].setX(195 - cameraX3);
                                    spriteGrid[2][1].setY(164 - cameraY3);
                                    if (gameMode == 1) {
                                        spriteGrid[2][2].setX(195 - cameraX3);
                                        spriteGrid[2][2].setY(164 - cameraY3);
                                    }
                                } else {
                                    spriteGrid[2][1].setX(125 - cameraX3);
                                    spriteGrid[2][1].setY(164 - cameraY3);
                                    if (gameMode == 1) {
                                        spriteGrid[2][2].setX(125 - cameraX3);
                                        spriteGrid[2][2].setY(164 - cameraY3);
                                    }
                                }

                                if (fieldPositions[2][3] != 10 && firstFrame == true) {
                                    spriteGrid[2][1].paint(gg);
                                }
                                if (gameMode == 1 && fieldPositions[2][3] != 10 && firstFrame == true) {
                                    spriteGrid[2][2].paint(gg);
                                }
                            }
                            // firstFrame is set after the paint test, so when it enters this state
                            // false the stumps are skipped for that one paint.
                            firstFrame = true;
                            break;

                        case 6:

                            if (ballY2 > ballSavedY) {
                                gg.setColor(0);
                            } else if (ballY2 > 1) {
                                gg.setColor(0);
                            }
                            if (ballY2 > ballSavedY) {
                                bounceCount2++;
                            }

                            if (bounceCount2 > 9) {
                                bounceCount2 = 9;
                            }
                            // For bowlerType 2 the count only falls once the ball is rangeStep
                            // pixels above the saved height; between that and the saved height it
                            // holds. Any fall is floored at 7, so a descending ball shows frames 7
                            // to 9.
                            if (bowlerType == 2) {
                                if (ballY2 <= ballSavedY - GameConstants.rangeStep[ballIndex]) {
                                    bounceCount2--;
                                    if (bounceCount2 <= 7) {
                                        bounceCount2 = 7;
                                    }
                                }
                            } else {
                                if (ballY2 <= ballSavedY) {
                                    bounceCount2--;
                                    if (bounceCount2 <= 7) {
                                        bounceCount2 = 7;
                                    }
                                }
                            }
                            if (ballY2 >= GameConstants.pitchLimits[ballIndex][0]) {
                                if (ballY2 > ballSavedY) {


                                    gg.setColor(0);
                                    // The shadow drop is 6 pixels when gridRowC is 1 and 15 per
                                    // step otherwise: gridRowC 2 puts the dot 30 pixels below,
                                    // then 6, then level, as gridRowC counts down to 0.
                                    if (gridRowC == 1) {
                                        gg.fillRect(ballX2, ballY2 + 6 * (gridRowC), 3, 3);
                                    } else {
                                        gg.fillRect(ballX2, ballY2 + 15 * (gridRowC), 3, 3);
                                    }
                                    if (gridRowC > 0) {
                                        gridRowC--;
                                    }
                                    // ballFrameIdx only advances for ballIndex above 0, and stops
                                    // at the last of its ten entries, so ballIndex 0 keeps one
                                    // fixed lift.
                                    if (ballIndex > 0) {
                                        sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYFrames[ballIndex][ballFrameIdx], 0);
                                        if (ballFrameIdx < ballYFrames[ballIndex].length - 1) {
                                            ballFrameIdx++;
                                        }
                                    } else {
                                        sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYFrames[ballIndex][ballFrameIdx], 0);

                                    }
                                } else {
                                    // In these cases the ball is pinned to the saved height
                                    // instead of following ballY2.
                                    if ((bowlerType == 0 && catchFlag == false) || (bowlerType == 2 && fielderMoved == false)) {
                                        gridRowC = 0;
                                        gg.setColor(0);
                                        gg.fillRect(ballX2, ballY2, 3, 3);

                                        sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2, ballSavedY + ballYFrames[ballIndex][ballFrameIdx], 0);
                                    } else {
                                        gridRowC = 0;
                                        gg.setColor(0);
                                        gg.fillRect(ballX2, ballY2, 3, 3);
                                        sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2, ballY2 + ballYOffsets[ballIndex][ballYIdx], 0);
                                        if (ballYIdx < ballYOffsets[ballIndex].length - 1) {
                                            ballYIdx++;
                                        }
                                    }

                                }
                            }
                            break;

                        case 7:


                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + 8, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                            if (ballYOffsets[ballIndex][ballYIdx] < 0 && ballBounced == false) {
                                // These writes go into the ballYOffsets table itself, so the
                                // adjusted height persists for later frames and for every later
                                // read of the same ballIndex and ballYIdx.
                                gridRowD += GameConstants.ballPhysics[ballOutcome][0];

                                if (crowdMode == 0) {
                                    ballHit2 = false;
                                    // Under crowdMode 0 a negative offset gains 2 per frame until
                                    // it reaches zero; once it is zero or above, nothing in this
                                    // state changes it.
                                    ballYOffsets[ballIndex][ballYIdx] += 2;
                                } else if (crowdMode == 1) {
                                    // Under crowdMode 1 the ball rises by column 2 until gridRowD
                                    // reaches two thirds of column 1, holds until column 1, then
                                    // falls. If column 1 is 30, the rise stops at 20, as (30 * 2)
                                    // / 3 multiplies first so the integer division loses nothing.
                                    if (gridRowD < ((GameConstants.ballPhysics[ballOutcome][1] * 2) / 3)) {
                                        ballHit2 = true;
                                        ballYOffsets[ballIndex][ballYIdx] -= GameConstants.ballPhysics[ballOutcome][2];
                                    } else if (gridRowD < (GameConstants.ballPhysics[ballOutcome][1])) {
                                        ballHit2 = false;
                                    } else {
                                        ballHit2 = false;
                                        ballYOffsets[ballIndex][ballYIdx] += GameConstants.ballPhysics[ballOutcome][2];
                                    }
                                }
                            } else {
                                // Once the offset is no longer negative in crowdMode 1,
                                // ballBounced latches true, so the branch above is never taken
                                // again and the ball climbs 1 pixel per frame from then on.
                                if (crowdMode == 1) {
                                    ballBounced = true;
                                    ballYOffsets[ballIndex][ballYIdx] -= 1;
                                }

                            }

                            break;

                        case 15:

                            // Only while ballY2 is below 70 pixels does this state draw the ball
                            // and raise it 1 pixel per frame.
                            if (ballY2 > 70) {
                                gg.setColor(0);
                                gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                                sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                                ballYOffsets[ballIndex][ballYIdx] -= 1;
                            }

                            break;

                        // The ball for this state is drawn after the loop, so it lies over every
                        // row.
                        case 11:

                            int ballY5 = ballYOffsets[ballIndex][ballYIdx] + (GameConstants.ballOffset[0]);

                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            break;
                        // States 13 and 16 always draw frame 8 past the base.
                        case 13:
                        case 16:
                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + 8, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);
                            break;
                        case 17:

                            gg.setColor(0);
                            gg.fillRect(ballX2 - cameraX3, ballY2 - cameraY3, 3, 3);
                            sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3, 0);

                            break;
                    }
                    break;

                case 4:
                    switch (this.fieldPositions[i][3]) {

                        case 1:
                        case 2:

                            spriteGrid[1][0].update(animTick);
                            if (altFieldGrid[bowlerIndex2][2] == 3) {
                                spriteGrid[1][0].setFlip(2);
                            } else {
                                spriteGrid[1][0].setFlip(0);
                            }
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            // In states 1 and 2 the bowler is drawn 20 pixels higher than in the
                            // other states.
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3 - 20);
                            spriteGrid[1][0].paint(gg);
                            if (autoReplay == false) {
                                // The equality tests fire on every paint during which the bowler
                                // rests on that frame. The ball's sequence 38 starts six frames
                                // before the release frame, and on release row 3 goes to state 6
                                // and row 4 to state 2. Row 3 at state 8 blocks both.
                                if (spriteGrid[1][0].getFrame() == (GameConstants.bowlerLimits[bowlerType][1] - 6) && fieldPositions[3][3] != 8) {
                                    spriteGrid[0][1].setSequence(38);
                                }
                                if (spriteGrid[1][0].getFrame() == (GameConstants.bowlerLimits[bowlerType][1]) && fieldPositions[3][3] != 8) {

                                    fieldPositions[3][3] = 6;
                                    fieldPositions[4][3] = 2;
                                    if (gameMode == 1) {
                                        moveBatsman();
                                    }
                                }
                            } else {
                                // Replay uses fixed frames 7 and 10 in place of the per-bowler
                                // limits.
                                if (spriteGrid[1][0].getFrame() == (7)) {
                                    spriteGrid[0][1].setSequence(38);
                                }
                                if (spriteGrid[1][0].getFrame() == (10) && fieldPositions[3][3] != 8) {
                                    fieldPositions[3][3] = 6;
                                    fieldPositions[4][3] = 2;
                                    if (gameMode == 1 || autoReplay == true) {
                                        moveBatsman();
                                    }
                                }
                            }

                            break;

                        case 3:
                            spriteGrid[1][0].update(animTick);
                            if ((altFieldGrid[bowlerIndex2][2] == 3 && altFieldGrid[bowlerIndex2][11] == 1) || (altFieldGrid[bowlerIndex2][2] == 2 && altFieldGrid[bowlerIndex2][11] == 1)) {
                                onMessage("HERE in APPEAL");
                                spriteGrid[1][0].setFlip(2);
                            } else {
                                spriteGrid[1][0].setFlip(0);
                            }
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[1][0].paint(gg);

                            break;

                        case 5:
                        case 6:
                        case 7:
                            spriteGrid[1][0].update(animTick);
                            spriteGrid[1][0].setFlip(0);
                            fieldPositions[i][1] += spriteGrid[1][0].getDx();
                            fieldPositions[i][2] += spriteGrid[1][0].getDy();
                            spriteGrid[1][0].setX(fieldPositions[i][1] - cameraX3);
                            spriteGrid[1][0].setY(fieldPositions[i][2] - cameraY3);
                            spriteGrid[1][0].paint(gg);
                            break;
                    }
                    // The overlay is drawn after the bowler row in every state, so it sits on top
                    // of it.
                    paintOverlay3(gg);
                    break;

                case 5:
                    switch (animState) {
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
                            int x = 0;

                            int y = 0;

                            // Decision states 1, 2, 3, 4, 6, 7 and 8 use sprite 37 and a
                            // full-screen backdrop; states 0, 5, 9 and 10 draw sprite 10 at world
                            // 165, 225.
                            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8)) {

                                animDone = spriteGrid[10][0].update(animTick);

                                x = 165 - cameraX3 + spriteGrid[10][0].getDx();
                                y = 225 - cameraY3 + spriteGrid[10][0].getDy();
                                spriteGrid[10][0].setX(x);
                                spriteGrid[10][0].setY(y);
                                // Sprite 10 is hidden while appealCount is 1 or 2.
                                if (appealCount != 2 && appealCount != 1) {
                                    spriteGrid[10][0].paint(gg);
                                }
                            } else {
                                animDone = spriteGrid[37][0].update(animTick);
                                // Sprite 37 is placed in screen coordinates with no camera offset,
                                // so it stays put while the camera moves.
                                x = 170 + spriteGrid[37][0].getDx();
                                y = 210 + spriteGrid[37][0].getDy();

                                spriteGrid[37][0].setX(x);
                                spriteGrid[37][0].setY(y);
                                sprites[10].drawAt(gg, 0, 165 - cameraX3, 225 - cameraY3, 0);
                                animCounter++;
                                // While actionStarted is set, the first 19 paints force animDone
                                // true, holding off the outcome block below even if the sequence
                                // has ended.
                                if (animCounter < 20 && actionStarted) {

                                    animDone = true;
                                }

                                if (animDone && !actionStarted) {
                                    gg.setColor(0);
                                    gg.fillRect(0, 0, getWidth(), getHeight());
                                    int fcc = 0;
                                    if (facing == 1) {
                                        gg.setColor(123, 156, 0);
                                        gg.fillRect(0, 0, getWidth(), getHeight());
                                        gg.setColor(119, 227, 255);
                                        // The sky band is the top half less 30 pixels; on a
                                        // 320-pixel-high screen it is 130 pixels tall.
                                        gg.fillRect(0, 0, getWidth(), getHeight() / 2 - 30);
                                        // Frame 1 of sprite 36 is used only on the first appeal
                                        // for state 8, or for state 2 when either batter's column
                                        // 17 is 4.
                                        if ((animState == 8 || (animState == 2 && ((ballStats[strikerIndex][17] == 4) || (ballStats[nonStrikerIndex][17] == 4)))) && appealCount == 1) {
                                            fcc = 1;
                                        } else {
                                            fcc = 0;
                                        }
                                    } else {
                                        gg.setColor(123, 156, 0);
                                        gg.fillRect(0, 0, getWidth(), getHeight());
                                        gg.setColor(0);
                                        gg.fillRect(0, 0, getWidth(), getHeight() / 2 - 30);

                                        fcc = 0;

                                    }

                                    sprites[36].drawAt(gg, fcc, 0, 0, 0);
                                    spriteGrid[37][0].paint(gg);

                                }
                            }

                            // once the decision animation has ended, act on its outcome
                            if ((animState != 0) && (animDone == false)) {
                                actionStarted = false;

                                animCounter = 0;
                                switch (animState) {
                                    case 2:
                                        if (!autoReplay) {
                                            deliveryResultA = 2;
                                        } else {
                                            // In replay, state 2 ends the replay and sets the
                                            // bowler back to a standing sequence; live play only
                                            // records result 2.
                                            autoReplay = false;
                                            ballLive = false;
                                            setSoftKeys(0);

                                            bowlerAppeal = false;
                                            resetForNextBall();
                                            // Assigned after resetForNextBall, so this is the
                                            // value in effect when the reset returns.
                                            ballHeld = true;
                                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                                    if (bowlerType == 2) {
                                                        spriteGrid[1][0].setSequence(0);
                                                    } else {
                                                        spriteGrid[1][0].setSequence(1);
                                                    }
                                                } else {
                                                    if (bowlerType == 2) {
                                                        spriteGrid[1][0].setSequence(32);
                                                    } else {
                                                        spriteGrid[1][0].setSequence(31);
                                                    }
                                                }
                                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                                if (bowlerType == 2) {
                                                    spriteGrid[1][0].setSequence(0);
                                                } else {
                                                    spriteGrid[1][0].setSequence(1);
                                                }
                                            } else {
                                                if (bowlerType == 2) {
                                                    spriteGrid[1][0].setSequence(32);
                                                } else {
                                                    spriteGrid[1][0].setSequence(31);
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                    case 4:
                                        deliveryResultA = 1;
                                        break;

                                    case 7:
                                        resetBallState();
                                        break;
                                }

                            }

                            break;
                    }
                    break;
                case 6:
                    switch (this.fieldPositions[i][3]) {
                        case 0:
                        case 13:
                            spriteGrid[0][1].update(animTick);
                            spriteGrid[0][1].setFlip(0);
                            fieldPositions[i][1] += spriteGrid[0][1].getDx();
                            fieldPositions[i][2] += spriteGrid[0][1].getDy();

                            // With column 11 at 1, outside state 13, the sprite is mirrored and
                            // drawn 120 pixels left.
                            if (altFieldGrid[bowlerIndex2][11] == 1 && this.fieldPositions[i][3] != 13) {
                                spriteGrid[0][1].setFlip(2);
                            }
                            if (altFieldGrid[bowlerIndex2][11] == 1 && this.fieldPositions[i][3] != 13) {
                                spriteGrid[0][1].setX(fieldPositions[i][1] - 120 - cameraX3);
                            } else {
                                spriteGrid[0][1].setX(fieldPositions[i][1] - cameraX3);
                            }
                            spriteGrid[0][1].setY(fieldPositions[i][2] - cameraY3);

                            {
                                // Hidden while the decision backdrop covers the screen, unless the
                                // decision has ended, in replay or once actionStarted; states 0
                                // and 13 are also hidden while ballHeld.
                                if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false || autoReplay || actionStarted) {

                                    if (!ballHeld) {

                                        spriteGrid[0][1].paint(gg);
                                    }
                                }
                            }
                            break;

                        case 11:
                        case 12:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            spriteGrid[0][1].update(animTick);
                            spriteGrid[0][1].setX(ballEndX - cameraX3);
                            spriteGrid[0][1].setY(ballEndY - cameraY3);
                            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false || autoReplay || actionStarted) {

                                spriteGrid[0][1].paint(gg);
                            }


                            break;
                    }

                    break;

            }
        }
        if (gameMode == 1) {
            if (isCaught2) {
                spriteGrid[9][9].setX(20);
                spriteGrid[9][9].setY(64);
                spriteGrid[9][9].paint(gg);

                spriteGrid[9][10].setX(20);
                spriteGrid[9][10].setY(130);
                spriteGrid[9][10].paint(gg);
            }
        }
        if (fieldPositions[3][3] == 11) {
            int ballY5 = ballYOffsets[ballIndex][ballYIdx] + (GameConstants.ballOffset[0]);
            sprites[2].drawAt(gg, GameConstants.spriteFrameBase[bowlerType][0] + bounceCount2, ballX2 - cameraX3, ballY2 + ballY5 - cameraY3, 0);
        }

        // The bowler panel and stats show only when row 2 is in states 0 to 2, no decision screen
        // is up, outside replay, with pendingAction at -1, deliveryResultA at 0 and the ball not
        // held.
        if (fieldPositions[2][3] == 0 || fieldPositions[2][3] == 1 || fieldPositions[2][3] == 2) {
            if (!(animState == 1 || animState == 3 || animState == 4 || animState == 7 || animState == 6 || animState == 2 || animState == 8) || animDone == false) {
                if ((animStage == 0 && !autoReplay) && pendingAction == -1) {
                    if (deliveryResultA == 0 && !ballHeld) {
                        this.drawBowler(gg);
                        paintStats(gg);
                    }
                }
            }
        }
        if (autoReplay) {
        }
        // Events are drawn last so they cover the scene.
        this.drawEvents(gg);

    }
}
