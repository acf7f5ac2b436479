// Fielder movement, catching and throw handling for the match screen.
// Rows of ballPositions hold fielder coordinates in fixed point with 12 fractional bits;
// column 2 of a row is that fielder's state.
public class CricketCanvas extends BaseCanvas implements GameConstants {
    public Controller controller;
    public static int batsmanScore = 0;
    private Sprite2[] leftButtons;
    private Sprite2[] bowlerSprites;
    private Sprite2[] ballSprites;
    Sprite[][] buttonGrid;
    Sprite[] fielders = new Sprite[11];
    /**
     * Element 0 scales the reach in redirectFielder.
     */
    public int[] ballFlags = new int[7];
    /**
     * Rows are chosen by targetRow and columns by bounceIndex. The selected value is the bounce
     * measure the catch and collect windows test.
     */
    public int[][] batterRuns = new int[3][10];
    public int[][] batterBalls = new int[3][10];
    public static int batterRunCount = 0;
    public static int bowlerType = 0;
    public static int actionUp = 0;
    public static int actionDown = 0;
    public static int currentBowler = 0;
    /**
     * Columns 15 and 17 of the striker's row are set to 1 on a counted catch.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    /**
     * Column 17 of the bowler's row counts catches taken off that bowler.
     */
    public int[][] bowlerStats2 = new int[15][altStatColumns];
    public static byte gameMode = 0;
    public static int targetRow = 0;
    public static int currentRange = -1;
    int shareCount = 0;
    boolean shareReady;
    /**
     * Per-bowler offsets from the point (centerX - 120, centerY - 160) used as the throw and
     * return target.
     */
    public int[][] cellTable = new int[3][3];
    public boolean autoReplay = false;
    public int shotChoice;
    public int animationStep;
    public int scrollOffset = 0;
    /**
     * Entry [3][3] is set to 10 on a catch or collection and 11 on a throw. Row 4 columns 1 to 3
     * receive the stump animation data.
     */
    public int[][] actionTable;
    /**
     * Selects which 9-row block of ballTrail is the current field setting.
     */
    private byte ballsLeft = 0;
    /**
     * Holds 8 blocks of 9 fielder rows with the same column layout as ballPositions. Columns 0 and
     * 1 are home coordinates and column 4 is the base animation that chase animations are offset
     * from.
     */
    public int[][] ballTrail = new int[72][12];
    /**
     * One row per fielder. Columns 0, 1, 8 and 9 are fixed-point coordinates, while columns 5, 7
     * and 11 hold whole-degree bearings about the centre.
     */
    public int[][] ballPositions = new int[11][12];
    /**
     * Reset to 9 every update, so only the first 9 fielders run the state machine.
     */
    int activeFielderCount = 9;
    private int animFrame = 0;
    public byte strikerIndex = 0;
    public byte wicketCount = 0;
    int pitchOffset = 0;
    public int subState = 0;
    boolean actionQueued = false;
    public static int cameraX = 0;
    public static int cameraY = 0;
    boolean canBat;
    boolean hasBonus;
    long distanceLong = 0L;
    int bowlerTargetX = 0;
    int ballTargetX, ballTargetY;
    /**
     * Frame counter gating direction choice in updateFielders and the circling stop test after
     * frame 3.
     */
    int fielderSearch = 0;
    /**
     * Counts frames of the return walk and is compared with 10, 12 and 15.
     */
    private int lineupOffset = 0;
    /**
     * Shared by all fielders. It is set when a throw starts and cleared on a new collection.
     */
    boolean throwInProgress = false;
    private int bowlerAnimIndex = 0;
    boolean flagUnused = false;
    public int bowlerStage = 0;
    private byte batsmanStage = 0;
    /**
     * Both start at 0 because fields default to zero. Only anchorY has an explicit initialiser.
     */
    int anchorX, anchorY = 0;
    /**
     * Read once at construction, using the bowlerType value current at that moment.
     */
    int ballScreenX = GameConstants.ballOrigins[bowlerType][0];
    int ballScreenY = GameConstants.ballOrigins[bowlerType][1];
    public byte stage = -1;
    /**
     * Column into batterBalls for the current bounce value.
     */
    public int bounceIndex;
    /**
     * Counted elsewhere. In mode 1, reaching 5 makes state 5 take the bowlerStage 1 throw without
     * a key, and both throw branches reset it.
     */
    int extraMode;
    public int crowdWidth;
    private int centerX;
    private int centerY;
    String gameId, userId, shareUrl;

    /**
     * Also stores the ball's field point in ballTargetX and ballTargetY, which updateFielders
     * later measures bearings from. Column 6 becomes 2 when turn exceeds the fielder's bearing
     * from the ball and 1 otherwise.
     */
    private void setFielderDirection(int turn, int z) {
        ballTargetX = cameraX + (ballScreenX - anchorX);
        ballTargetY = cameraY + (ballScreenY - anchorY);
        int angle = angleBetween(ballTargetX, ballTargetY, ballPositions[z][0] >> 12, ballPositions[z][1] >> 12);
        if (turn > angle) {
            ballPositions[z][6] = 2;
        } else {
            ballPositions[z][6] = 1;
        }
        // Near zero degrees the plain comparison is reversed. Turn 350 against bearing 10 first
        // picks 2, then this rule picks 1, since the short way crosses 0.
        if (turn > 314 && angle < 46) {
            ballPositions[z][6] = 1;
        }
        if (turn < 46 && angle > 270) {
            ballPositions[z][6] = 2;
        }
        int diff = Math.abs(turn - angle);
        // Equal bearings, or a turn under 5 within 3 degrees, stop turning. Column 6 set to 0
        // makes updateFielders move the fielder directly.
        if ((turn < 5 && diff < 3) || turn == angle) {
            ballPositions[z][6] = 0;
        }
    }

    /**
     * Places the fielder at its current distance from the ball point but on bearing turn, using
     * sinScaled and cosScaled offsets from that point. The result is stored back in fixed point
     * with no fraction.
     */
    private void advanceFielder(int z, int turn) {
        // The fielder is left in place when isInside accepts its position shifted up 75 against
        // extents 30 and 75.
        if (isInside(ballPositions[z][0] >> 12, (ballPositions[z][1] >> 12) - 75, 30, 75)) {
            return;
        }
        int targetX = cameraX + (ballScreenX - anchorX);
        int targetY = cameraY + (ballScreenY - anchorY);
        int dist = distance(targetX, targetY, ballPositions[z][0] >> 12, ballPositions[z][1] >> 12);
        int moveX = targetX + sinScaled(dist, turn);
        int moveY = targetY + cosScaled(dist, turn);
        ballPositions[z][0] = moveX << 12;
        ballPositions[z][1] = moveY << 12;
    }

    private void applyFielderState(int index) {
        switch (ballPositions[index][3]) {
            default:
                return;
        }
    }

    public void updateFielders() {
        // 32768 is 8 whole units in the 12-bit fixed point used for coordinates. It is the
        // per-frame step for every walking or circling fielder.
        int step = 32768;
        // The ball's field point is always the camera position plus the ball's screen offset from
        // the anchor. Its distance from the centre is later compared with each fielder's to decide
        // whether a chase is still worth it.
        int ballDistance = distance(centerX, centerY, cameraX + (ballScreenX - anchorX), cameraY + (ballScreenY - anchorY));
        getShotAngle();
        // This is the bearing from the last stored ball target (set by setFielderDirection) to the
        // current ball point. Fielders steer by it and compare their own bearings against it.
        int ballAngle = angleBetween(ballTargetX, ballTargetY, cameraX + (ballScreenX - anchorX), cameraY + (ballScreenY - anchorY));
        // Counts calls since it was last cleared. Direction is chosen on the third call, or on the
        // tenth when the ball bearing is within 10 degrees of zero.
        fielderSearch++;
        // Each field setting owns 9 consecutive rows of ballTrail, and ballsLeft selects the
        // block. With ballsLeft 2, for example, fielder 4 reads row 22.
        int formationBase = ballsLeft * 9;
        // Once batsmanStage leaves -1, lineupOffset counts frames. Nothing moves for the first 10.
        // Frame 12 only updates speeds, frame 15 also sets batsmanStage to 1, and every frame
        // after 10 except 12 walks the fielders home.
        if (batsmanStage != -1) {
            lineupOffset++;
            if (lineupOffset > 10) {
                for (int index = 0; index < ballPositions.length; index++) {
                    if (lineupOffset == 12) {
                        updateSpeed(index);
                    } else {
                        if (lineupOffset == 15) {
                            batsmanStage = 1;
                        }
                        // Walk the fielder back to its place in the current field setting
                        if (ballPositions[index][0] != ballTrail[formationBase + index][0] || ballPositions[index][1] != ballTrail[formationBase + index][1]) {
                            int angle = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, ballTrail[formationBase + index][0] >> 12, ballTrail[formationBase + index][1] >> 12);
                            int targetX = ballTrail[formationBase + index][0] >> 12;
                            int targetY = ballTrail[formationBase + index][1] >> 12;
                            // Rows 9 and 10 head for spots near the centre instead, offset by -120
                            // and -160 plus per-bowler or fixed offsets. Their bearing is
                            // therefore recomputed toward that spot.
                            if (index == 9) {
                                targetX = centerX - 120 + cellTable[bowlerType][0];
                                targetY = centerY - 160 + cellTable[bowlerType][1];
                                angle = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                            } else if (index == 10) {
                                targetX = centerX - 120 + GameConstants.fielderOffsets[0][0];
                                targetY = centerY - 160 + GameConstants.fielderOffsets[0][1];
                                angle = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                            }
                            ballPositions[index][0] += sinScaled(step, angle);
                            ballPositions[index][1] += cosScaled(step, angle);
                            // Inside 9 whole units the fielder snaps to its ballTrail slot
                            // coordinates and is reset. This ends the walk, because the mismatch
                            // test above then fails.
                            if (distance(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY) < 9) {
                                ballPositions[index][0] = ballTrail[formationBase + index][0];
                                ballPositions[index][1] = ballTrail[formationBase + index][1];
                                resetFielder(index);
                            }
                        }
                    }
                }
            }
        }

        // Only the first 9 rows run the chase and throw states. Rows 9 and 10 are moved solely by
        // the return walk above.
        activeFielderCount = 9;
        for (int index = 0; index < activeFielderCount; index++) {
            fielders[index].updateAnimation(animFrame);
            // Column 2 is the fielder state: 1 chases, 3 waits to throw, 5 waits for the throw
            // choice. Columns 0 to 9 and 11 hold positions, animation, turn direction, bearings
            // and a fixed-point waypoint.
            switch (ballPositions[index][2]) {
                case 1:
                    {
                        if (fielderSearch == 3 || (ballAngle > 350 || ballAngle < 10) && fielderSearch == 10) {
                            setFielderDirection(ballAngle, index);
                        }
                        // The fielder gives up when the ball is more than 30 units farther from
                        // the centre than the fielder is. It returns to its base animation and
                        // drops to state 0.
                        if (ballDistance > distance(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12) + 30) {
                            ballPositions[index][4] = ballTrail[formationBase + index][4];
                            fielders[index].setAnimation(ballPositions[index][4]);
                            ballPositions[index][2] = 0;
                            break;
                        }
                        int fielderAngle = angleBetween(ballTargetX, ballTargetY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12);
                        int centerAngle = angleBetween(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12);
                        // Column 7 is the bearing of the current waypoint and column 11 the next
                        // one. Reaching either copies it into column 5, which signals that the
                        // next waypoint step may be taken.
                        if (centerAngle == ballPositions[index][7]) {
                            ballPositions[index][5] = ballPositions[index][7];
                        } else if (centerAngle == ballPositions[index][11]) {
                            ballPositions[index][5] = ballPositions[index][11];
                            ballPositions[index][7] = ballPositions[index][11];
                        }
                        Math.abs(fielderAngle - ballAngle);
                        angleBetween(ballTargetX, ballTargetY, cameraX + (ballScreenX - anchorX), cameraY + (ballScreenY + batterBalls[targetRow][bounceIndex] - anchorY));
                        if (fielderAngle != ballAngle) {
                            // Direction 1 circles the centre with decreasing bearings using base
                            // animation +1. Direction 2 does the mirror with increasing bearings
                            // and +3. Direction 0 moves directly.
                            if (ballPositions[index][6] == 1) {
                                if (ballPositions[index][4] != ballTrail[formationBase + index][4] + 1) {
                                    ballPositions[index][4] = ballTrail[formationBase + index][4] + 1;
                                    fielders[index].setAnimation(ballPositions[index][4]);
                                    applyFielderState(index);
                                }
                                // The bearing steps down one degree, jumps from 269 straight to
                                // 268's neighbour by skipping 269, and wraps from below 0 to 359.
                                // If the fielder's own bearing still lags, a second degree is
                                // taken.
                                if (ballPositions[index][5] == ballPositions[index][7]) {
                                    ballPositions[index][7]--;
                                    if (ballPositions[index][7] == 269) {
                                        ballPositions[index][7] = 268;
                                    }
                                    if (ballPositions[index][7] < 0) {
                                        ballPositions[index][7] = 359;
                                    }
                                    int radius = distance(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12);
                                    // Addition binds tighter than the shift, so (centre plus
                                    // offset) is converted to fixed point as a whole. The waypoint
                                    // lies on the circle of the fielder's current radius about the
                                    // centre.
                                    ballPositions[index][8] = centerX + sinScaled(radius, ballPositions[index][7]) << 12;
                                    ballPositions[index][9] = centerY + cosScaled(radius, ballPositions[index][7]) << 12;
                                    if (angleBetween(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12) != ballPositions[index][7]) {
                                        ballPositions[index][7]--;
                                        if (ballPositions[index][7] == 269) {
                                            ballPositions[index][7] = 268;
                                        }
                                        if (ballPositions[index][7] < 0) {
                                            ballPositions[index][7] = 359;
                                        }
                                        ballPositions[index][8] = centerX + sinScaled(radius, ballPositions[index][7]) << 12;
                                        ballPositions[index][9] = centerY + cosScaled(radius, ballPositions[index][7]) << 12;
                                    }
                                    // The waypoint finally lands one degree beyond column 7, and
                                    // that bearing is kept in column 11. With column 7 at 0, for
                                    // example, it becomes 359.
                                    int nextAngle = ballPositions[index][7] - 1;
                                    if (nextAngle < 0) {
                                        nextAngle = 359;
                                    }
                                    ballPositions[index][11] = nextAngle;
                                    ballPositions[index][8] = centerX + sinScaled(radius, nextAngle) << 12;
                                    ballPositions[index][9] = centerY + cosScaled(radius, nextAngle) << 12;
                                }
                            } else if (ballPositions[index][6] == 2) {
                                if (ballPositions[index][4] != ballTrail[formationBase + index][4] + 3) {
                                    ballPositions[index][4] = ballTrail[formationBase + index][4] + 3;
                                    fielders[index].setAnimation(ballPositions[index][4]);
                                    applyFielderState(index);
                                }
                                if (ballPositions[index][5] == ballPositions[index][7]) {
                                    int direction = 1;
                                    // Mirror of the decreasing case: the bearing wraps from 359 to
                                    // 0, and column 11 always holds one degree ahead of column 7.
                                    ballPositions[index][7]++;
                                    if (ballPositions[index][7] > 359) {
                                        ballPositions[index][7] = 0;
                                    }
                                    int nextAngle = ballPositions[index][7] + 1;
                                    if (nextAngle > 359) {
                                        nextAngle = 0;
                                    }
                                    ballPositions[index][11] = nextAngle;
                                    int radius = distance(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12);
                                    ballPositions[index][8] = centerX + sinScaled(radius, ballPositions[index][7]) << 12;
                                    ballPositions[index][9] = centerY + cosScaled(radius, ballPositions[index][7]) << 12;
                                    if (angleBetween(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12) != ballPositions[index][7]) {
                                        ballPositions[index][7]++;
                                        if (ballPositions[index][7] > 359) {
                                            ballPositions[index][7] = 0;
                                        }
                                        nextAngle = ballPositions[index][7] + 1;
                                        if (nextAngle > 359) {
                                            nextAngle = 0;
                                        }
                                        ballPositions[index][11] = nextAngle;
                                        ballPositions[index][8] = centerX + sinScaled(radius, ballPositions[index][7]) << 12;
                                        ballPositions[index][9] = centerY + cosScaled(radius, ballPositions[index][7]) << 12;
                                    }
                                    ballPositions[index][8] = centerX + sinScaled(radius, nextAngle) << 12;
                                    ballPositions[index][9] = centerY + cosScaled(radius, nextAngle) << 12;
                                }
                            }

                            if (ballPositions[index][6] != 0) {
                                // Each frame the fielder steps 8 units toward the fixed-point
                                // waypoint in columns 8 and 9.
                                int moveAngle = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, ballPositions[index][8] >> 12, ballPositions[index][9] >> 12);
                                ballPositions[index][0] += sinScaled(step, moveAngle);
                                ballPositions[index][1] += cosScaled(step, moveAngle);
                                int newAngle = angleBetween(ballTargetX, ballTargetY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12);
                                // After the third search frame, circling stops once the fielder's
                                // bearing from the ball passes the ball bearing. The 314 and 46
                                // limits keep a crossing through zero from counting as passing,
                                // such as ball bearing 350 against fielder bearing 10.
                                if (fielderSearch > 3) {
                                    if (ballPositions[index][6] == 1 && newAngle < ballAngle && (ballAngle <= 314 || newAngle >= 46)) {
                                        ballPositions[index][6] = 0;
                                    }
                                    if (ballPositions[index][6] == 2 && newAngle > ballAngle && (ballAngle >= 46 || newAngle <= 314)) {
                                        ballPositions[index][6] = 0;
                                    }
                                }
                            } else {
                                // A bounce value above -50 lets the fielder change slot and
                                // perhaps switch to the collect animation. The +4 check stops this
                                // from repeating once that animation is set.
                                if (ballPositions[index][4] != ballTrail[formationBase + index][4] + 4 && batterBalls[targetRow][bounceIndex] > -50) {
                                    moveSlot(index);
                                    redirectFielder(ballAngle, index);
                                }
                                // With no turn pending, the fielder is swung around the ball to
                                // the ball bearing and then checked against others in the same
                                // region.
                                advanceFielder(index, ballAngle);
                                resetSameRegion(index, true);
                            }
                        } else {
                            if (ballPositions[index][4] != ballTrail[formationBase + index][4] + 4 && batterBalls[targetRow][bounceIndex] > -50) {
                                moveSlot(index);
                                redirectFielder(ballAngle, index);
                            }
                            ballPositions[index][6] = 0;
                            advanceFielder(index, ballAngle);
                            resetSameRegion(index, true);
                        }

                        // The current bounce value decides the outcome, with strict bounds. The
                        // default catch window is -80 to -20 and collection is above -20, so -30
                        // is a catch, -10 a collect and -90 keeps chasing.
                        if (isTouching(index)) {
                            int catchMin = -80;
                            int catchMax = -20;
                            int collectMin = -20;
                            // In replay, animationStep 1 narrows both windows and animationStep 3
                            // widens the catch window to -100 to -5. Either is consumed by
                            // resetting it to 0.
                            if (autoReplay && animationStep == 1) {
                                collectMin = -8;
                            }
                            if (autoReplay && animationStep == 1) {
                                catchMin = -40;
                                catchMax = -20;
                                animationStep = 0;
                            }
                            if (autoReplay && animationStep == 3) {
                                catchMin = -100;
                                catchMax = -5;
                                animationStep = 0;
                            }

                            if (batterBalls[targetRow][bounceIndex] > catchMin && batterBalls[targetRow][bounceIndex] < catchMax) {
                                if (!autoReplay) {
                                    // A live catch marks animationStep 3 so a later replay uses
                                    // the wide window.
                                    animationStep = 3;
                                }
                                ballPositions[index][2] = 4;
                                ballPositions[index][4] = ballTrail[formationBase + index][4] + 5;
                                // Catch animations 17 and 36 have variants. The live choice from
                                // randomShort is kept in shotChoice, so a replay shows the same
                                // variant.
                                if (ballPositions[index][4] == 17 || ballPositions[index][4] == 36) {
                                    int variant = 0;
                                    if (!autoReplay) {
                                        variant = randomShort(0, 2);
                                        shotChoice = variant;
                                    }
                                    if (autoReplay) {
                                        variant = shotChoice;
                                    }
                                    ballPositions[index][4] += variant;
                                }
                                fielders[index].setAnimation(ballPositions[index][4]);
                                showFielderStep(index);
                                applyFielderState(index);
                                actionTable[3][3] = 10;
                                // A catch is counted only when neither canBat nor hasBonus is set.
                                // Otherwise the fielder just collects the ball (state 3, animation
                                // +4).
                                if (!canBat && !hasBonus) {
                                    controller.playSound((byte) 9);
                                    subState = 2;
                                    actionQueued = true;
                                    setSpriteFrame(9, 2, 2);
                                    // Wicket bookkeeping runs only outside replay, so replays do
                                    // not count twice. In game mode 1 it also bumps the share
                                    // counters and builds the share link from userId and gameId.
                                    if (actionTable[3][3] != 8 && !autoReplay) {
                                        wicketCount++;
                                        if (gameMode == 1) {
                                            shareCount++;
                                            crowdWidth++;
                                            shareUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=")
                                                    .append(userId).append("&gameid=").append(gameId).append("&score=a1")
                                                    .toString();
                                            shareReady = true;
                                        }
                                        checkHatrick();
                                        // Columns 15 and 17 of the striker's row are set, and
                                        // column 17 of the bowler's row is counted, to record the
                                        // dismissal.
                                        ballStats[strikerIndex][15] = 1;
                                        ballStats[strikerIndex][17] = 1;
                                        bowlerStats2[currentBowler][17]++;
                                        logInfo(new StringBuffer("NO_OF_WICKETS").append(wicketCount).toString());
                                    }
                                } else if (canBat || hasBonus) {
                                    ballPositions[index][2] = 3;
                                    throwInProgress = false;
                                    ballPositions[index][4] = ballTrail[formationBase + index][4] + 4;
                                    fielders[index].setAnimation(ballPositions[index][4]);
                                    applyFielderState(index);
                                    actionTable[3][3] = 10;
                                }
                            } else if (batterBalls[targetRow][bounceIndex] > collectMin) {
                                throwInProgress = false;
                                ballPositions[index][2] = 3;
                                logError("zzzzzzzzzzzzzzzzzzzzzzzz");
                                flagUnused = true;
                                // In live mode 1 the two throw buttons are shown with animations
                                // 11 and 12.
                                if (gameMode == 1 && !autoReplay) {
                                    buttonGrid[8][9].setAnimation(11);
                                    buttonGrid[8][10].setAnimation(12);
                                }
                                if (ballPositions[index][4] != ballTrail[formationBase + index][4] + 4) {
                                    logError("qqqqqqqqqqqqqqq");
                                    ballPositions[index][4] = ballTrail[formationBase + index][4] + 4;
                                    fielders[index].setAnimation(ballPositions[index][4]);
                                    applyFielderState(index);
                                }
                                showFielderStep(index);
                                actionTable[3][3] = 10;
                            }
                        }
                        break;
                    }
                case 3:
                    {
                        // The throw starts when the pickup animation is exactly on frame 3, or
                        // past it while no throw is in progress. throwInProgress is shared by all
                        // fielders and is set just below.
                        if (fielders[index].getFrame() != 3 && (fielders[index].getFrame() <= 3 || throwInProgress)) {
                            break;
                        }
                        throwInProgress = true;
                        pitchOffset = 0;
                        prepareThrow();
                        // The target is the same spot that row 9 walks back to, and bowlerTargetX
                        // holds the bearing from fielder to target. Shot angle 260 forces bearing
                        // 78.
                        int targetX = centerX - 120 + cellTable[bowlerType][0];
                        int targetY = centerY - 160 + cellTable[bowlerType][1] + pitchOffset;
                        bowlerTargetX = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        if (getShotAngle() == 260) {
                            bowlerTargetX = 78;
                        }
                        distanceLong = distanceBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        int throwDistance = distance(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        int aimX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX);
                        int aimY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX);
                        int aimUpX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX + 1);
                        int aimUpY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX + 1);
                        int aimDownX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX - 1);
                        int aimDownY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX - 1);
                        // rect receives bounds from getBounds. Indices 0 to 3 are used as x, y,
                        // width and height relative to the target point.
                        int[] rect = new int[5];
                        buttonGrid[7][0].getBounds(rect, 0);
                        int aimMiss = distance(aimX, aimY, targetX, targetY);
                        int aimUpMiss = distance(aimUpX, aimUpY, targetX, targetY);
                        int aimDownMiss = distance(aimDownX, aimDownY, targetX, targetY);
                        // Nudge the throw angle by one degree if that lands closer and inside the target's bounds
                        if (aimUpMiss < aimMiss && aimUpMiss < aimDownMiss && isPointInRect(aimUpX, aimUpY, targetX + rect[0], targetY + rect[1], rect[2], rect[3])) {
                            bowlerTargetX++;
                        } else if (aimDownMiss < aimMiss && aimDownMiss < aimUpMiss && isPointInRect(aimDownX, aimDownY, targetX + rect[0], targetY + rect[1], rect[2], rect[3])) {
                            bowlerTargetX--;
                        }
                        // The path is planned before the state becomes 5. The bowler-stage-1
                        // branch of state 5 relies on it, while the other branch replans with
                        // planPathAlt.
                        planPath(0, 0);
                        ballPositions[index][2] = 5;
                        break;
                    }
                case 5:
                    {
                        // In game mode 0 the computer picks 1 or 2 at random each frame. In mode 1
                        // the keys decide.
                        int throwChoice = 0;
                        if (gameMode == 0) {
                            if (randomShort(0, 1) == 0) {
                                throwChoice = 1;
                            } else {
                                throwChoice = 2;
                            }
                        }
                        // The second branch (bowlerStage 2) runs in mode 1 when a throw key is
                        // held with extraMode below 5, or in mode 0 when throwChoice is 1.
                        if ((!isBowlerThrowKey() && !isBowlerThrowAltKey() || extraMode >= 5 || gameMode != 1) && (gameMode != 0 || throwChoice != 1)) {
                            // The first branch (bowlerStage 1) runs in mode 0 on choice 2. In mode
                            // 1 it runs on the soft key or its alternate, or without any key once
                            // extraMode has reached 5. Otherwise the fielder waits in state 5.
                            if ((extraMode < 5 && (!isKeyRightSoft() && !isKeeperThrowAltKey() || extraMode >= 5) || gameMode != 1) && (gameMode != 0 || throwChoice != 2)) {
                                break;
                            }
                            bowlerStage = 1;
                            flagUnused = false;
                            if (gameMode == 1) {
                                buttonGrid[8][9].setAnimation(11);
                            }
                            int throwIndex = 0;
                            // The animation index comes from the shot angle through stumpAnimFor.
                            // Its stumpAnims row fills actionTable row 4 and the stump sprite
                            // animation.
                            bowlerAnimIndex = stumpAnimFor(bowlerTargetX);
                            logError(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerAnimIndex).toString());
                            actionTable[4][3] = 5;
                            actionTable[4][1] = GameConstants.stumpAnims[bowlerAnimIndex][0];
                            actionTable[4][2] = GameConstants.stumpAnims[bowlerAnimIndex][1];
                            buttonGrid[1][0].setAnimation(GameConstants.stumpAnims[bowlerAnimIndex][2]);
                            logError("FIELDER_THROW_AT_KEEPER");
                            actionTable[3][3] = 11;
                            // Both branches return the fielder to state 0 and clear extraMode so
                            // the next throw starts counting again.
                            ballPositions[index][2] = 0;
                            extraMode = 0;
                            break;
                        }
                        bowlerStage = 2;
                        if (gameMode == 1) {
                            buttonGrid[8][10].setAnimation(12);
                        }
                        int throwIndex = 0;
                        flagUnused = false;
                        pitchOffset = 0;
                        // This target sits 50 right and 143 down from the case-3 target. The
                        // bearing is recomputed here, replacing the one from case 3.
                        int targetX = centerX - 120 + cellTable[bowlerType][0] + 50;
                        int targetY = centerY - 160 + cellTable[bowlerType][1] + pitchOffset + 143;
                        logError(new StringBuffer(" wktYwktY ").append(targetY).toString());
                        bowlerTargetX = angleBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        int shotAngle = getShotAngle();
                        // Fixed bearings override the computed one for shot angles 260, 310 to
                        // 315, and 328.
                        if (shotAngle == 260) {
                            bowlerTargetX = 78;
                        }
                        if (shotAngle >= 310 && shotAngle <= 315) {
                            bowlerTargetX = 144;
                        }
                        if (shotAngle == 328) {
                            bowlerTargetX = 160;
                        }
                        distanceLong = distanceBetween(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        int throwDistance = distance(ballPositions[index][0] >> 12, ballPositions[index][1] >> 12, targetX, targetY);
                        int aimX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX);
                        int aimY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX);
                        int aimUpX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX + 1);
                        int aimUpY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX + 1);
                        int aimDownX = (ballPositions[index][0] >> 12) + sinScaled(throwDistance, bowlerTargetX - 1);
                        int aimDownY = (ballPositions[index][1] >> 12) + cosScaled(throwDistance, bowlerTargetX - 1);
                        int[] rect = new int[5];
                        // The nudge test uses buttonGrid[1][0]'s bounds here, not
                        // buttonGrid[7][0]'s as in case 3.
                        buttonGrid[1][0].getBounds(rect, 0);
                        int aimMiss = distance(aimX, aimY, targetX, targetY);
                        int aimUpMiss = distance(aimUpX, aimUpY, targetX, targetY);
                        int aimDownMiss = distance(aimDownX, aimDownY, targetX, targetY);
                        if (aimUpMiss < aimMiss && aimUpMiss < aimDownMiss && isPointInRect(aimUpX, aimUpY, targetX + rect[0], targetY + rect[1], rect[2], rect[3])) {
                            bowlerTargetX++;
                        } else if (aimDownMiss < aimMiss && aimDownMiss < aimUpMiss && isPointInRect(aimDownX, aimDownY, targetX + rect[0], targetY + rect[1], rect[2], rect[3])) {
                            bowlerTargetX--;
                        }
                        logError("FIELDER_THROW_AT_BOWLER");
                        actionTable[3][3] = 11;
                        bowlerAnimIndex = stumpAnimFor(bowlerTargetX);
                        logError(new StringBuffer("  WHICHBOWLERSTUMPANIM  ").append(bowlerAnimIndex).toString());
                        actionTable[4][3] = 5;
                        actionTable[4][1] = GameConstants.stumpAnims[bowlerAnimIndex][0];
                        actionTable[4][2] = GameConstants.stumpAnims[bowlerAnimIndex][1];
                        buttonGrid[1][0].setAnimation(GameConstants.stumpAnims[bowlerAnimIndex][2]);
                        // The path is replanned with planPathAlt toward the new target.
                        planPathAlt(0, 0);
                        ballPositions[index][2] = 0;
                        extraMode = 0;
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Maps the current shot angle, not the argument, to a stumpAnims row. Bands: 160–200 gives 1,
     * 201–300 gives 0, 90–159 gives 2, 20–89 gives 3, and below 20 or 301–360 gives 4. For example
     * 250 gives 0 and 170 gives 1; angles above 360 fall through to 0.
     */
    public int stumpAnimFor(int throwAngle) {
        int animIndex = 0;
        int angle = getShotAngle();
        if (angle >= 160 && angle <= 200) {
            animIndex = 1;
        } else if (angle > 200 && angle <= 300) {
            animIndex = 0;
        } else if (angle < 160 && angle >= 90) {
            animIndex = 2;
        } else if (angle < 90 && angle >= 20) {
            animIndex = 3;
        } else if (angle < 20 || angle > 300 && angle <= 360) {
            animIndex = 4;
        }
        return animIndex;
    }

    /**
     * Projects a reach of ballFlags[0] times 4 from the ball point along angle. The distance test
     * measures that reach's length, so ballFlags[0] 10 gives 40. A fielder 30 units from the ball
     * is then inside reach and switches to its collect animation (base +4).
     */
    private void redirectFielder(int angle, int index) {
        int base = ballsLeft * 9;
        int offsetX = sinScaled(ballFlags[0] * 4, angle);
        int offsetY = cosScaled(ballFlags[0] * 4, angle);
        int originX = cameraX + (ballScreenX - anchorX);
        int originY = cameraY + (ballScreenY - anchorY);
        if (distance(originX, originY, originX + offsetX, originY + offsetY) > distance(originX, originY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12)) {
            logError(" change anim hahahaha");
            ballPositions[index][4] = ballTrail[base + index][4] + 4;
            fielders[index].setAnimation(ballPositions[index][4]);
            applyFielderState(index);
        }
    }

    /**
     * Edges count as outside, since all comparisons are strict. With rectX 10 and rectW 20, px 10
     * and 30 fail while 11 to 29 pass.
     */
    public boolean isPointInRect(int px, int py, int rectX, int rectY, int rectW, int rectH) {
        if (px > rectX && px < rectX + rectW && py > rectY && py < rectY + rectH) {
            return true;
        }
        return false;
    }
}
