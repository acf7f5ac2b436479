/**
 * Match screen that runs the fielding side. Per-fielder state lives in ballTable rows. Column 2 is
 * the fielder state: 0 idle, 1 chasing, 3 fielded, 4 caught, 5 waiting to throw. Column 4 is the
 * animation. Column 6 is the orbit direction (1 down, 2 up). Columns 7 and 11 are the current and
 * next orbit angles. Columns 8 and 9 are the fixed-point orbit target.
 */
public class CricketScreen extends BaseCanvas implements GameData {

    public GameController controller;
    private Sprite[] menuSprites;
    private Sprite[] fielderSprites;
    private Sprite[] shotSprites;
    private Sprite[] popupSprites;
    Sprite2[][] spriteGrid;
    /**
     * Indexed the same as the rows of ballTable.
     */
    Sprite2 fielders[] = new Sprite2[11];
    public int[] ballFlags = new int[7];
    public int[][] ballYOffsets = new int[3][10];
    public static int stateFlag = 1;
    public static int bowlerType = 0;
    public static int stageIndex = 0;
    public static int bowlerIndex2 = 0;
    public static int prevSelection = -1;
    public static int prevPrevSelection = -2;
    public int[][] ballStats = new int[15][ballStatsSize];
    public int[][] altFieldGrid = new int[15][altFieldGridSize];
    public static byte gameMode = 0;
    public static int ballIndex = 0;
    public static int matchStage = 0;
    int bonusCount = 0;
    boolean autoMode;
    public int[][] ballPos = new int[3][3];
    public boolean autoReplay = false;
    public int catchVariant;
    public int bowlerAction;
    public boolean redrawPending;
    public int[][] fieldPositions;
    private byte fieldLayout = 0;
    /**
     * Nine rows per field layout. Columns 0 and 1 are fixed-point home positions, and column 4 is
     * the base animation.
     */
    public int[][] defaultFielderPositions2 = new int[72][12];
    public int[][] ballTable = new int[11][12];
    int fielderCount = 9;
    private int frameTick = 0;
    public byte strikerIndex = 0;
    public byte wicketsLost = 0;
    int bowlerAngleOffset = 0;
    public int animState = 0;
    boolean actionStarted = false;
    public static int cameraX2 = 0;
    public static int cameraY2 = 0;
    boolean ballDead;
    boolean ballInPlay;
    long ballDistance = 0L;
    int ballAngle = 0;
    int baseSpeed = 16;
    int batterX;
    int batterY;
    int fieldTick = 0;
    private int lastTick = 0;
    boolean ballInAir2 = false;
    private int bowlerLevel = 0;
    boolean isCaught2 = false;
    int throwFrame = 0;
    int bowlCount = 0;
    int offsetY = 0;
    int remainderX = 0;
    int remainderY = 0;
    public int appealCount = 0;
    private byte pendingAction = -1;
    int cameraX3;
    int cameraY3 = 0;
    /**
     * Read once from the static bowlerType, so bowlerType must be set before the screen is built.
     */
    int ballX2 = GameData.ballStartPositions[CricketScreen.bowlerType][0];
    int ballY2 = GameData.ballStartPositions[CricketScreen.bowlerType][1];
    int selectedIndex = defaultIndex;
    public int ballYIdx;
    int hitTimer;
    public int cameraX4;
    private int boundaryRadius;
    private int viewCenterX;
    private int viewCenterY;
    String gameId;
    String shareUrl;
    String userId;

    // Fielder coordinates in ballTable are stored as fixed point (<< 12)
    private void moveFielder(int index, int angle) {
        // A fielder whose box (30 wide, 75 tall, above the feet) is in view is not teleported.
        if (isInView(ballTable[index][0] >> 12, (ballTable[index][1] >> 12) - 75, 30, 75)) {
            return;
        }
        // Ball position in field coordinates. The same sum recurs throughout, so all distances and
        // angles here share one frame.
        int ballX = cameraX2 + (ballX2 - cameraX3);
        int ballY = cameraY2 + (ballY2 - cameraY3);
        int reach = distance2(ballX, ballY, ballTable[index][0] >> 12, ballTable[index][1] >> 12);
        ballX += sinScaled(reach, angle);
        ballY += cosScaled(reach, angle);
        // Converts back to fixed point. Any sub-unit fraction of the old position is lost.
        ballTable[index][0] = ballX << 12;
        ballTable[index][1] = ballY << 12;
    }

    private void refreshFielderPose(int index) {
        switch (ballTable[index][3]) {
            default:
                return;
        }
    }

    /**
     * Update the fielder position and animation for a frame
     */
    public void updateFielders() {
        int distance1 = distance2(viewCenterX, viewCenterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 - cameraY3));
        getBallAngle();
        int batAngle = computeAngle(batterX, batterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 - cameraY3));
        fieldTick++;
        // defaultFielderPositions2 holds 9 rows per layout, so 72 rows give layouts 0 to 7.
        int layoutOffset = fieldLayout * 9;
        if (pendingAction != -1) {
            lastTick++;
            // The walk home starts after tick 10. Tick 12 only refreshes every sprite frame, and
            // at tick 15 pendingAction becomes 1, which keeps this branch running.
            if (lastTick > 10) {
                for (int index = 0; index < ballTable.length; index++) {
                    if (lastTick == 12) {
                        updateFielderFrame(index);
                        continue;
                    }
                    if (lastTick == 15) {
                        pendingAction = 1;
                    }
                    if (ballTable[index][0] != defaultFielderPositions2[layoutOffset + index][0] || ballTable[index][1] != defaultFielderPositions2[layoutOffset + index][1]) {
                        int angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, defaultFielderPositions2[layoutOffset + index][0] >> 12, defaultFielderPositions2[layoutOffset + index][1] >> 12);
                        int x = defaultFielderPositions2[layoutOffset + index][0] >> 12;
                        int y = defaultFielderPositions2[layoutOffset + index][1] >> 12;
                        // Rows 9 and 10 walk to the bowler spot and the keeper stand, not to their
                        // table rows. Both are offsets from a point 160 left of and 120 above the
                        // view centre.
                        if (index == 9) {
                            x = viewCenterX - 160 + ballPos[bowlerType][0];
                            y = viewCenterY - 120 + ballPos[bowlerType][1];
                            angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y);
                        } else if (index == 10) {
                            x = (viewCenterX - 160) + keeperStandOffsets[0][0];
                            y = (viewCenterY - 120) + keeperStandOffsets[0][1];
                            angle = computeAngle(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y);
                        }
                        // 32768 in fixed point is 8 units per frame.
                        ballTable[index][0] += sinScaled(32768, angle);
                        ballTable[index][1] += cosScaled(32768, angle);
                        // Snaps to the exact home position once within 9 by distance2. The 8-unit
                        // step then cannot circle the target forever.
                        if (distance2(ballTable[index][0] >> 12, ballTable[index][1] >> 12, x, y) < 9) {
                            ballTable[index][0] = defaultFielderPositions2[layoutOffset + index][0];
                            ballTable[index][1] = defaultFielderPositions2[layoutOffset + index][1];
                            applyFielderSprite(index);
                        }
                    }
                }

            }
        }
        // Only the first nine rows run the state machine below. Rows 9 and 10 move only in the
        // walk home above.
        fielderCount = 9;

        for (int fielder = 0; fielder < fielderCount; fielder++) {
            fielders[fielder].tick(frameTick);
            switch (ballTable[fielder][2]) {
                case 0:
                    break;

                case 1:
                    // The fielder picks an orbit direction on tick 3. With the ball's bearing
                    // within 10 degrees of 0/360, it picks again on tick 10.
                    if (fieldTick == 3 || ((batAngle > 350 || batAngle < 10) && fieldTick == 10)) {
                        setFielderDirection(batAngle, fielder);
                    }
                    // The fielder gives up once the ball is more than 30 further from the centre
                    // than he is. He takes his default animation again and goes idle.
                    if (distance1 > distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) + 30) {
                        ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4];
                        fielders[fielder].setAnimation(ballTable[fielder][4]);
                        ballTable[fielder][2] = 0;
                        break;
                    }
                    int angleFromBat = computeAngle(batterX, batterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                    int angleFromCenter = computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                    // When the orbit angle is reached, column 5 catches up to it, and the next
                    // step is then taken.
                    if (angleFromCenter == ballTable[fielder][7]) {
                        ballTable[fielder][5] = ballTable[fielder][7];
                    } else if (angleFromCenter == ballTable[fielder][11]) {
                        ballTable[fielder][5] = ballTable[fielder][11];
                        ballTable[fielder][7] = ballTable[fielder][11];
                    }
                    Math.abs(angleFromBat - batAngle);
                    computeAngle(batterX, batterY, cameraX2 + (ballX2 - cameraX3), cameraY2 + (ballY2 + ballYOffsets[ballIndex][ballYIdx] - cameraY3));
                    if (angleFromBat != batAngle) {
                        if (ballTable[fielder][6] == 1) {
                            if (ballTable[fielder][4] != defaultFielderPositions2[layoutOffset + fielder][4] + 1) {
                                ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4] + 1;
                                fielders[fielder].setAnimation(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            if (ballTable[fielder][5] == ballTable[fielder][7]) {
                                ballTable[fielder][7] = ballTable[fielder][7] - 1;
                                // Going down, angle 269 is always skipped to 268 and -1 wraps to
                                // 359. Going up there is no skip, and 360 wraps to 0.
                                if (ballTable[fielder][7] == 269) {
                                    ballTable[fielder][7] = 268;
                                }
                                if (ballTable[fielder][7] < 0) {
                                    ballTable[fielder][7] = 359;
                                }
                                int radius = distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                if (computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) != ballTable[fielder][7]) {
                                    ballTable[fielder][7] = ballTable[fielder][7] - 1;
                                    if (ballTable[fielder][7] == 269) {
                                        ballTable[fielder][7] = 268;
                                    }
                                    if (ballTable[fielder][7] < 0) {
                                        ballTable[fielder][7] = 359;
                                    }
                                    ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                    ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                }
                                // The target is set one degree beyond the current angle, so the
                                // fielder keeps moving until the next frame sees him there.
                                int nextAngle = ballTable[fielder][7] - 1;
                                if (nextAngle < 0) {
                                    nextAngle = 359;
                                }
                                ballTable[fielder][11] = nextAngle;
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, nextAngle)) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, nextAngle)) << 12;
                            }
                        } else if (ballTable[fielder][6] == 2) {
                            if (ballTable[fielder][4] != defaultFielderPositions2[layoutOffset + fielder][4] + 3) {
                                ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4] + 3;
                                fielders[fielder].setAnimation(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            if (ballTable[fielder][5] == ballTable[fielder][7]) {
                                ballTable[fielder][7] = ballTable[fielder][7] + 1;
                                if (ballTable[fielder][7] > 359) {
                                    ballTable[fielder][7] = 0;
                                }
                                int nextAngle = ballTable[fielder][7] + 1;
                                if (nextAngle > 359) {
                                    nextAngle = 0;
                                }
                                ballTable[fielder][11] = nextAngle;
                                int radius = distance2(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                if (computeAngle(viewCenterX, viewCenterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12) != ballTable[fielder][7]) {
                                    ballTable[fielder][7] = ballTable[fielder][7] + 1;
                                    if (ballTable[fielder][7] > 359) {
                                        ballTable[fielder][7] = 0;
                                    }
                                    nextAngle = ballTable[fielder][7] + 1;
                                    if (nextAngle > 359) {
                                        nextAngle = 0;
                                    }
                                    ballTable[fielder][11] = nextAngle;
                                    ballTable[fielder][8] = (viewCenterX + sinScaled(radius, ballTable[fielder][7])) << 12;
                                    ballTable[fielder][9] = (viewCenterY + cosScaled(radius, ballTable[fielder][7])) << 12;
                                }
                                ballTable[fielder][8] = (viewCenterX + sinScaled(radius, nextAngle)) << 12;
                                ballTable[fielder][9] = (viewCenterY + cosScaled(radius, nextAngle)) << 12;
                            }
                        }
                        // Orbiting moves 8 units per frame toward the target in columns 8 and 9.
                        if (ballTable[fielder][6] != 0) {
                            int stepAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, ballTable[fielder][8] >> 12, ballTable[fielder][9] >> 12);
                            ballTable[fielder][0] += sinScaled(32768, stepAngle);
                            ballTable[fielder][1] += cosScaled(32768, stepAngle);
                            int newAngleFromBat = computeAngle(batterX, batterY, ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12);
                            if (fieldTick > 3) {
                                // The orbit ends once the fielder passes the ball's bearing from
                                // the bat. The 314 and 46 limits stop a wrap across 0/360 from
                                // counting as a pass.
                                if (ballTable[fielder][6] == 1 && newAngleFromBat < batAngle && (batAngle <= 314 || newAngleFromBat >= 46)) {
                                    ballTable[fielder][6] = 0;
                                }
                                if (ballTable[fielder][6] == 2 && newAngleFromBat > batAngle && (batAngle >= 46 || newAngleFromBat <= 314)) {
                                    ballTable[fielder][6] = 0;
                                }
                            }
                        } else {
                            // Chasing happens only while the height offset is above -50 and the
                            // stop animation is not yet set.
                            if (ballTable[fielder][4] != defaultFielderPositions2[layoutOffset + fielder][4] + 4 && ballYOffsets[ballIndex][ballYIdx] > -50) {
                                chaseBall(fielder);
                                retargetFielder(batAngle, fielder);
                            }
                            moveFielder(fielder, batAngle);
                            resetFieldersInZone(fielder, true);
                        }
                    } else {
                        if (ballTable[fielder][4] != defaultFielderPositions2[layoutOffset + fielder][4] + 4 && ballYOffsets[ballIndex][ballYIdx] > -50) {
                            chaseBall(fielder);
                            retargetFielder(batAngle, fielder);
                        }
                        ballTable[fielder][6] = 0;
                        moveFielder(fielder, batAngle);
                        resetFieldersInZone(fielder, true);
                    }
                    // A touch is a catch only while the ball height offset lies strictly inside
                    // (catchLow, catchHigh), which is (-80, -20) in live play. A replay narrows
                    // this to (-40, -20) for action 1 and widens it to (-87, -5) for action 3,
                    // each for the first touch only.
                    if (isFielderTouching(fielder)) {
                        int catchLow = -80;
                        int catchHigh = -20;
                        int stopHigh = -20;
                        // This test must stay ahead of the next one, which clears bowlerAction.
                        // Swapped, a replay with action 1 would keep stopHigh at -20.
                        if (autoReplay && bowlerAction == 1) {
                            stopHigh = -8;
                        }
                        if (autoReplay && bowlerAction == 1) {
                            catchLow = -40;
                            catchHigh = -20;
                            bowlerAction = 0;
                        }
                        if (autoReplay && bowlerAction == 3) {
                            catchLow = -87;
                            catchHigh = -5;
                            bowlerAction = 0;
                        }
                        if (ballYOffsets[ballIndex][ballYIdx] > catchLow && ballYOffsets[ballIndex][ballYIdx] < catchHigh) {
                            // Live play records action 3 so that a replay of this ball uses the
                            // wide window.
                            if (!autoReplay) {
                                bowlerAction = 3;
                            }
                            ballTable[fielder][2] = 4;
                            ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4] + 5;
                            // Only base animations 17 and 37 have catch variants. Live play draws
                            // one with randomShort(0, 2) and stores it in the field, and a replay
                            // reuses the stored value so both play the same animation.
                            if (ballTable[fielder][4] == 17 || ballTable[fielder][4] == 37) {
                                int catchVariant = 0;
                                if (!autoReplay) {
                                    catchVariant = randomShort(0, 2);
                                    onMessage(new StringBuffer("tempFielderCatchAction").append(catchVariant).toString());
                                    this.catchVariant = catchVariant;
                                }
                                if (autoReplay) {
                                    catchVariant = this.catchVariant;
                                }
                                ballTable[fielder][4] += catchVariant;
                            }
                            fielders[fielder].setAnimation(ballTable[fielder][4]);
                            resetFielders(fielder);
                            refreshFielderPose(fielder);
                            fieldPositions[3][3] = 10;
                            // Neither ball flag set means the catch dismisses the striker. Wicket
                            // counts and stats change only outside replay, so replaying a ball
                            // never counts it twice.
                            if (!ballDead && !ballInPlay) {
                                controller.setState((byte) 9);
                                animState = 2;
                                actionStarted = true;
                                setActorFrame(10, 2, 2);
                                if (fieldPositions[3][3] != 8) {
                                    if (!autoReplay) {
                                        wicketsLost++;
                                        if (gameMode == 1) {
                                            bonusCount++;
                                            cameraX4++;
                                            shareUrl = new StringBuffer("http://promo-server.example/promo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                                            autoMode = true;
                                        }
                                        checkHatrickBalls();
                                        ballStats[strikerIndex][15] = 1;
                                        ballStats[strikerIndex][17] = 1;
                                        altFieldGrid[bowlerIndex2][17]++;
                                        onStatus(new StringBuffer("NO_OF_WICKETS").append(wicketsLost).toString());
                                    }
                                }
                            } else if (ballDead || ballInPlay) {
                                // With the ball already dead or in play, the catch only fields the
                                // ball: state 3 and the stop animation, with no wicket.
                                ballTable[fielder][2] = 3;
                                ballInAir2 = false;
                                ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4] + 4;
                                fielders[fielder].setAnimation(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                                fieldPositions[3][3] = 10;
                                onStatus("here in action");
                            }
                            break;
                        }
                        // A touch below the catch window but above stopHigh stops the ball. The
                        // fielder moves to state 3 to throw from there.
                        if (ballYOffsets[ballIndex][ballYIdx] > stopHigh) {
                            System.out.println("here");
                            isCaught2 = true;
                            if (gameMode == 1 && !autoReplay) {
                                spriteGrid[9][9].setAnimation(9);
                                spriteGrid[9][10].setAnimation(10);
                            }
                            ballInAir2 = false;
                            ballTable[fielder][2] = 3;
                            if (ballTable[fielder][4] != defaultFielderPositions2[layoutOffset + fielder][4] + 4) {
                                ballTable[fielder][4] = defaultFielderPositions2[layoutOffset + fielder][4] + 4;
                                fielders[fielder].setAnimation(ballTable[fielder][4]);
                                refreshFielderPose(fielder);
                            }
                            resetFielders(fielder);
                            fieldPositions[3][3] = 10;
                        }
                    }
                    break;

                case 3:
                    // Waits for animation frame 6, or any later frame while no throw is in the
                    // air. Setting ballInAir2 right after stops the same fielding from throwing
                    // twice.
                    if (fielders[fielder].getFrameIndex() != 6 && (fielders[fielder].getFrameIndex() <= 6 || ballInAir2))
                        break;
                    ballInAir2 = true;
                    bowlerAngleOffset = 0;
                    chooseBowlerFrame();
                    int xAxisFromBowler = viewCenterX - 160 + ballPos[bowlerType][0];
                    int yAxisFromBowler = viewCenterY - 120 + ballPos[bowlerType][1] + bowlerAngleOffset;
                    ballAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    // getBallAngle values 260, 310 to 315 and 328 override the computed throw
                    // angle with fixed ones.
                    if (getBallAngle() == 260) {
                        ballAngle = 78;
                    }
                    ballDistance = distance(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    int reach = distance2(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxisFromBowler, yAxisFromBowler);
                    int newBallX0 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle);
                    int newBallY0 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle);
                    int newBallX1 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle + 1);
                    int newBallY1 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle + 1);
                    int newBallX2 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle - 1);
                    int newBallY2 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle - 1);
                    int stumpRect[] = new int[5];
                    spriteGrid[8][0].getCollisionBox(stumpRect, 0);
                    int distStraight = distance2(newBallX0, newBallY0, xAxisFromBowler, yAxisFromBowler);
                    int distPlus = distance2(newBallX1, newBallY1, xAxisFromBowler, yAxisFromBowler);
                    int distMinus = distance2(newBallX2, newBallY2, xAxisFromBowler, yAxisFromBowler);
                    // Tries one degree either side of the direct angle. The heading changes only
                    // when that neighbour lands both closer to the target and inside the target's
                    // collision box.
                    if (distPlus < distStraight && distPlus < distMinus && isPointInRect(newBallX1, newBallY1, xAxisFromBowler + stumpRect[0], yAxisFromBowler + stumpRect[1], stumpRect[2], stumpRect[3])) {
                        ballAngle++;
                    } else if (distMinus < distStraight && distMinus < distPlus && isPointInRect(newBallX2, newBallY2, xAxisFromBowler + stumpRect[0], yAxisFromBowler + stumpRect[1], stumpRect[2], stumpRect[3])) {
                        ballAngle--;
                    }
                    computeThrowPath(0, 0);
                    ballTable[fielder][2] = 5;
                    break;

                case 5:
                    int cpuChoice = 0;
                    if (gameMode == 0) {
                        if (randomShort(0, 1) == 0) {
                            cpuChoice = 1;
                        } else {
                            cpuChoice = 2;
                        }
                    }
                    // In mode 0, cpuChoice is always 1 or 2, so the computer throws at one end or
                    // the other on the first frame in this state. In mode 1, down or key 24 before
                    // hitTimer reaches 5 throws at the bowler's end.
                    if (((isKey24Pressed() || isDownPressed()) && hitTimer < 5 && gameMode == 1) || (gameMode == 0 && cpuChoice == 1)) {
                        appealCount = 2;
                        if (gameMode == 1) {
                            spriteGrid[9][10].setAnimation(12);
                        }
                        isCaught2 = false;
                        bowlerAngleOffset = 0;
                        // The bowler's-end target sits 50 right of and 100 below the bowler spot.
                        int xAxis = viewCenterX - 160 + ballPos[bowlerType][0] + 50;
                        int yAxis = viewCenterY - 120 + ballPos[bowlerType][1] + bowlerAngleOffset + 100;
                        onMessage(new StringBuffer(" wktYwktY ").append(yAxis).toString());
                        ballAngle = computeAngle(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        int currentBallAngle = getBallAngle();
                        if (currentBallAngle == 260) {
                            ballAngle = 78;
                        }
                        if (currentBallAngle >= 310 && currentBallAngle <= 315) {
                            ballAngle = 144;
                        }
                        if (currentBallAngle == 328) {
                            ballAngle = 160;
                        }
                        ballDistance = distance(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        // reach, distStraight, distPlus and distMinus are the locals declared in
                        // case 3. They share the switch scope and are assigned here before use, so
                        // putting braces around case 3 breaks this case.
                        reach = distance2(ballTable[fielder][0] >> 12, ballTable[fielder][1] >> 12, xAxis, yAxis);
                        int newWktX0 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle);
                        int newWktY0 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle);
                        int newWktX1 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle + 1);
                        int newWktY1 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle + 1);
                        int newWktX2 = (ballTable[fielder][0] >> 12) + sinScaled(reach, ballAngle - 1);
                        int newWktY2 = (ballTable[fielder][1] >> 12) + cosScaled(reach, ballAngle - 1);
                        int keeperRect[] = new int[5];
                        spriteGrid[1][0].getCollisionBox(keeperRect, 0);
                        distStraight = distance2(newWktX0, newWktY0, xAxis, yAxis);
                        distPlus = distance2(newWktX1, newWktY1, xAxis, yAxis);
                        distMinus = distance2(newWktX2, newWktY2, xAxis, yAxis);
                        if (distPlus < distStraight && distPlus < distMinus && isPointInRect(newWktX1, newWktY1, xAxis + keeperRect[0], yAxis + keeperRect[1], keeperRect[2], keeperRect[3])) {
                            ballAngle++;
                        } else if (distMinus < distStraight && distMinus < distPlus && isPointInRect(newWktX2, newWktY2, xAxis + keeperRect[0], yAxis + keeperRect[1], keeperRect[2], keeperRect[3])) {
                            ballAngle--;
                        }
                        onMessage("FIELDER_THROW_AT_BOWLER");
                        fieldPositions[3][3] = 11;
                        bowlerLevel = angleToSector(ballAngle);
                        onMessage(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerLevel).toString());
                        fieldPositions[4][3] = 5;
                        fieldPositions[4][1] = keeperThrowPoses[bowlerLevel][0];
                        fieldPositions[4][2] = keeperThrowPoses[bowlerLevel][1];
                        spriteGrid[1][0].setAnimation(keeperThrowPoses[bowlerLevel][2]);
                        resolveCollision(0, 0);
                        // State 0 and a zero hitTimer make the next fielding start fresh.
                        ballTable[fielder][2] = 0;
                        hitTimer = 0;
                        break;
                    }
                    // without a key press the throw goes to the keeper once hitTimer reaches 5
                    if (((hitTimer < 5 && (!isKey18Pressed() && !isUpPressed() || hitTimer >= 5)) || gameMode != 1) && (gameMode != 0 || cpuChoice != 2))
                        break;
                    appealCount = 1;
                    isCaught2 = false;
                    if (gameMode == 1) {
                        spriteGrid[9][9].setAnimation(11);
                    }
                    bowlerLevel = angleToSector(ballAngle);
                    onMessage(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerLevel).toString());
                    fieldPositions[4][3] = 5;
                    fieldPositions[4][1] = keeperThrowPoses[bowlerLevel][0];
                    fieldPositions[4][2] = keeperThrowPoses[bowlerLevel][1];
                    spriteGrid[1][0].setAnimation(keeperThrowPoses[bowlerLevel][2]);
                    onMessage("FIELDER_THROW_AT_KEEPER");
                    fieldPositions[3][3] = 11;
                    ballTable[fielder][2] = 0;
                    hitTimer = 0;
                    break;
            }
        }

    }

    /**
     * The argument is replaced by getBallAngle(). Sectors: 160..200 give 1, 201..300 give 0,
     * 90..159 give 2, 20..89 give 3, and below 20 or 301..360 give 4. Anything above 360 falls
     * through to 0. The result indexes rows of keeperThrowPoses (x, y, animation).
     */
    public int angleToSector(int i1) {
        int j1 = 0;
        i1 = getBallAngle();
        if (i1 >= 160 && i1 <= 200) {
            j1 = 1;
        } else if (i1 > 200 && i1 <= 300) {
            j1 = 0;
        } else if (i1 < 160 && i1 >= 90) {
            j1 = 2;
        } else if (i1 < 90 && i1 >= 20) {
            j1 = 3;
        } else if (i1 < 20 || (i1 > 300 && i1 <= 360)) {
            j1 = 4;
        }
        return j1;
    }

    /**
     * The argument is unused. Returns 1 for a ballAngle in (0, 90] or [270, 360], and 2 otherwise,
     * including 0 and anything over 360.
     */
    public byte getThrowSide(int i) {
        int j = 0;
        if ((ballAngle > 0 && ballAngle <= 90) || (ballAngle <= 360 && ballAngle >= 270)) {
            j = 1;
        } else {
            j = 2;
        }
        return (byte) j;
    }

    /**
     * Projects the ball ballFlags[0] * 4 along angle i. If that point is further off than fielder
     * i1, the fielder switches to the stop animation (base + 4) to wait for the ball.
     */
    private void retargetFielder(int i, int i1) {
        int layoutOffset = fieldLayout * 9;
        int ndx = sinScaled(ballFlags[0] * 4, i);
        int ndy = cosScaled(ballFlags[0] * 4, i);
        int sx = cameraX2 + (ballX2 - cameraX3);
        int sy = cameraY2 + (ballY2 - cameraY3);
        if (distance2(sx, sy, sx + ndx, sy + ndy) > distance2(sx, sy, ballTable[i1][0] >> 12, ballTable[i1][1] >> 12)) {
            ballTable[i1][4] = defaultFielderPositions2[layoutOffset + i1][4] + 4;
            fielders[i1].setAnimation(ballTable[i1][4]);
            refreshFielderPose(i1);
        }
    }


    /**
     * Edges are excluded: with k 10 and width 20, x must be 11 to 29.
     */
    public boolean isPointInRect(int i, int j, int k, int l, int i1, int j1) {
        if (i > k && i < k + i1 && j > l && j < l + j1) {
            return true;
        }
        return false;
    }

    public void computeThrowPath(int i, int j) {
        int camX = cameraX2;
        int camY = cameraY2;
        int posX = ballX2;
        int posY = ballY2;
        throwFrame = 0;
        int stumpRect[] = new int[5];
        spriteGrid[8][0].getCollisionBox(stumpRect, 0);
        int viewX = cameraX3;
        int viewY = cameraY3;
        int stepX = sinScaled(baseSpeed, ballAngle);
        int stepY = cosScaled(baseSpeed, ballAngle);
        int targetX = viewCenterX - 160;
        int targetY = viewCenterY - 120;
        int steps = 0;
        boolean hitsStumps = false;
        // Walks a copy of the ball forward baseSpeed units at a time, for at most boundaryRadius /
        // baseSpeed steps (320 / 16 gives 20). A boundaryRadius below baseSpeed runs no step and
        // reports no hit, and a zero baseSpeed throws ArithmeticException.
        for (int remaining = boundaryRadius / baseSpeed; remaining > 0; remaining--) {
            steps++;
            camX += stepX;
            camY += stepY;
            posX += stepX;
            posY += stepY;
            viewX += stepX;
            viewY += stepY;
            int rectX = ballPos[bowlerType][0] + stumpRect[0] - viewX;
            int rectY = ballPos[bowlerType][1] + stumpRect[1] - viewY;
            int rectW = stumpRect[2];
            int rectH = stumpRect[3];
            // Strict bounds: a ball exactly on the stump box edge is not a hit. steps already
            // includes the hitting step.
            if (posX - viewX > rectX && posX - viewX < rectX + rectW && posY - viewY > rectY && posY - viewY < rectY + rectH) {
                hitsStumps = true;
                break;
            }
        }

        // Both step counts are cleared before the hit test. A path that never meets the stumps
        // leaves bowlCount and offsetY at 0, and remainderX and remainderY keep their earlier
        // values.
        bowlCount = 0;
        offsetY = 0;
        if (!hitsStumps) {
            return;
        }
        int dx = targetX - camX;
        int dy = targetY - camY;
        int absX = Math.abs(dx);
        int absY = Math.abs(dy);
        int signX = 1;
        int signY = 1;
        if (dx < 0) {
            signX = -1;
        }
        if (dy < 0) {
            signY = -1;
        }
        if (absX >= steps) {
            bowlCount = 1;
            // Finds the smallest divisor n with absX / n <= steps. For example, absX 100 and steps
            // 30 give n 4, coveredX 25 and remainderX 5. The sign is applied only after the
            // search, so the loop divides positive values.
            for (; absX / bowlCount > steps; bowlCount++) ;
            int coveredX = absX / bowlCount;
            remainderX = steps - coveredX;
            bowlCount *= signX;
        } else {
            bowlCount = 1;
            bowlCount *= signX;
            remainderX = steps - absX;
        }
        // When Y needs less than one unit per step, the step is a plain ±1 and remainderY counts
        // the spare steps. The early return skips the divisor search.
        if (absY < steps) {
            offsetY = 1;
            offsetY *= signY;
            remainderY = steps - absY;
            return;
        }
        offsetY = 1;
        // Same search on Y. absY 45 and steps 30 give offsetY 2, coveredY 22 and remainderY 8.
        for (; absY / offsetY > steps; offsetY++) ;
        int coveredY = absY / offsetY;
        remainderY = steps - coveredY;
        offsetY *= signY;
    }

    /**
     * Ball and keeper box are both taken relative to cameraX3/cameraY3, with strict edges as in
     * isPointInRect.
     */
    public boolean isOverKeeperArea() {
        boolean overKeeper = false;
        getBallAngle();
        int keeperRect[] = new int[5];
        spriteGrid[1][0].getCollisionBox(keeperRect, 0);
        int rectX = (fieldPositions[4][1] + keeperRect[0]) - cameraX3;
        int rectY = (fieldPositions[4][2] + keeperRect[1]) - cameraY3;
        int rectW = keeperRect[2];
        int rectH = keeperRect[3];
        if ((ballX2 - cameraX3 > rectX && ballX2 - cameraX3 < rectX + rectW && ballY2 - cameraY3 > rectY && ballY2 - cameraY3 < rectY + rectH)) {
            overKeeper = true;
        }
        return overKeeper;
    }

}
