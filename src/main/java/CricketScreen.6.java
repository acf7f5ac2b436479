import javax.microedition.lcdui.Image;

/**
 * This is the match canvas. updateGameState advances every actor through integer states held in
 * column 3 of fieldPositions, and many match counters are static, so all instances share them.
 */
public class CricketScreen extends BaseCanvas implements GameData {

    public GameController controller;
    private static MatchState hawkEye;
    public static int SCREEN = 0;
    public static boolean vibrationEnabled;
    public static int actionDelay = 0;
    public static int crowdMode = 0;
    public Image background;
    public Sprite[][] spriteGrid2;
    private Sprite[] bowlerSprites3;
    private Sprite[] fielderSprites;
    private Sprite[] bowlerLegFrames;
    private Sprite[] buttonGroup4;
    private Sprite[] fieldSprites;
    private Sprite[] menuSprites;
    private Sprite[] ballSprites4;
    private Sprite[] crowdSprites;
    private Sprite[] cursorSprites;
    Sprite2[][] spriteGrid;
    Sprite3[] sprites;
    static int shotType;
    Sprite[] extraSprites;
    Sprite3 ball;
    Sprite2[] fielders = new Sprite2[11];
    /**
     * Indices 0, 2, 3, 5 and 6 are used. The ball waits for 2, 5 and 6 to reach 0 before it moves
     * on.
     */
    public int[] ballFlags = new int[7];
    public int ballSpeedProperty;
    public int ballSpinProperty;
    public int[][] ballBounceFrames = new int[3][10];
    public int[][] ballYOffsets = new int[3][10];
    public static int teamIndex = 0;
    public static int opponentIndex = 1;
    public static int modeBat1 = 0;
    public static int modeBat2 = 0;
    public static int modeBat3 = 0;
    public static int bowlerType = 0;
    public static int ballType = 0;
    public static int currentBall = 0;
    public static int currentInnings = 0;
    public static int bowlerIndex2 = 0;
    public static String promoUrl = "http://wap.gamesite.example/promo";
    public static int[] ballCounts = new int[10];
    public int bowlingSide = 1;
    /**
     * Columns 2, 15 and 17 of a batsman row are used, so ballsPerOver has to be at least 18.
     * Column 2 picks the hand: 0 takes the right-hand shot paths, 1 the left. Column 15 is set to
     * 1 when the batsman is out. Column 17 holds the dismissal kind: 1 on the keeper-take path, 3
     * on the LBW path, 4 on the run-out paths.
     */
    public int[][] ballStats = new int[15][ballsPerOver];
    /**
     * Columns 2, 3, 11, 15 and 17 of a bowler row are used, so altGridWidth has to be at least 18.
     * Column 11 is the side of the wicket, 0 or 1. Column 15 counts wides and column 17 counts
     * wickets credited to the bowler.
     */
    public int[][] altFieldGrid = new int[15][altGridWidth];
    public static byte gameMode = 0;
    public static byte[] ballData = new byte[3];
    public static int ballIndex = 0;
    public static int targetCol = 0;
    /**
     * -1, 0 and 4 are treated as no contact by the shot and bowled checks; 1 to 3 are contact
     * ranges.
     */
    public static int currentRange = -1;
    public static int bonusRuns = 0;
    public static int ballStartX = 0;
    public static int ballStartY = 0;
    public static int lastStroke = 0;
    public static int ballHitX = 0;
    public static int ballHitY = 0;
    int fourCount = 0;
    int chosenTeam = 0;
    int promoWickets = 0;
    int sixCount = 0;
    boolean shareReady;
    public boolean shotPlayed = false;
    public boolean directionalShot = false;
    public boolean loftMode = false;
    public boolean shotConnects = false;
    public boolean shotChosen = false;
    public int randomOffset = 0;
    public boolean fieldSet = false;
    public boolean ballBounced2 = false;
    public int fielderOffset = 0;
    public static int strokeType = 0;
    public boolean ballInAir;
    public int strikerX = 164;
    public int strikerY = 81;
    public int runnerX = 230;
    public int runnerY = 165;
    public int strikerFrame = 0;
    public int runnerFrame = 22;
    public boolean ballReleased;
    public int aimOffset = 0;
    public int deflection = 0;
    public boolean ballMissed = false;
    public boolean ballCaught = false;
    public boolean ballGone = false;
    /**
     * The row is bowlerType. Column 1 is read as a y coordinate; columns 0 and 2 are the x used
     * against right- and left-handed strikers.
     */
    public int[][] ballPos = new int[3][3];
    public boolean lbwAppeal;
    public boolean bowlerReady;
    public boolean autoReplay = false;
    public int cursorX;
    public int cursorY;
    public int savedBallSpeed;
    public int savedDeliveryType;
    public int savedShot;
    public int savedRange;
    public int savedStroke;
    public int savedElevation;
    public int savedFielderOffset;
    public int savedSpinProperty;
    public int savedSpeedProperty;
    public boolean savedCatchChance;
    public int savedCatchRoll;
    public int savedLoftRoll;
    public boolean catchGiven;
    public boolean lbwGiven;
    public boolean replayBallDead;
    public boolean savedOnStumps;
    public boolean deliveryActive;
    public int[][] fieldPositions;
    private int frameTick = 0;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketsLost = 0;
    public byte overCount = 0;
    public boolean boundaryHit;
    boolean ballOut;
    public int animState = 0;
    boolean umpireShown;
    boolean bowlerAppeal = false;
    boolean thirdUmpireAppeal = false;
    boolean replayAppeal = false;
    public static int gameState = 0;
    public static int cameraX2 = 0;
    public static int cameraY2 = 0;
    int ballStepDelay;
    int animFrameDelay = 4;
    int lastDelta = 0;
    boolean hitTimerOn;
    int hitTimeSaved;
    int cutsceneDoneStep;
    boolean cutsceneDone;
    boolean ballDead;
    boolean confirmPending;
    boolean ballInPlay;
    boolean isBallReleased;
    long ballDistance = 0L;
    int ballAngle = 0;
    int ballCountInOver = 0;
    int ballSpeed = 16;
    boolean awaitingShot = true;
    private int bowlerLevel = 0;
    public int appealCount = 0;
    private byte pendingAction = -1;
    int fieldTargetX = 0;
    int fieldTargetY = 0;
    int fieldTargetX2 = 0;
    int fieldTargetY2 = 0;
    int cameraX3;
    int cameraY3 = 0;
    int elevation = 0;
    public static boolean boundaryFlag = false;
    /**
     * These are read once, when the instance is built, from whatever the static bowlerType holds
     * at that moment. Changing bowlerType later does not move the ball's start point through these
     * initializers.
     */
    int ballX2 = GameData.ballOrigin[CricketScreen.bowlerType][0];
    int ballY2 = GameData.ballOrigin[CricketScreen.bowlerType][1];
    int targetX = defaultTargetX;
    int targetY = defaultTargetY;
    int releaseX = defaultTargetX;
    int releaseY = defaultTargetY;
    public int bowlerTimer = 0;
    int difficulty;
    boolean thirdUmpireOut;
    public int menuIndex;
    private byte animStage;
    public int ballFrameIdx;
    public int ballYIdx;
    int ballOver;
    int ballSpeedSet;
    int lengthRow;
    int lengthCol;
    public int bonusCount;
    private int viewCenterX;
    private int viewCenterY;
    String gameId;
    String shareUrl;
    String userId;

    /**
     * This does nothing while pendingAction holds an action (-1 means none), and only moves the
     * camera while animStage is nonzero.
     */
    public void updateGameState() {
        if (pendingAction != -1) {
            return;
        }
        if (animStage != 0) {
            updateCamera();
            return;
        }
        // Each frame walks every row once, in row order. States are written through fixed row
        // indexes (0 keeper, 2 striker, 3 ball, 4 bowler, 6 non-striker) but read through
        // fieldPositions[row][3], so each actor's row index must equal its kind. A row handled
        // later in the pass sees states written earlier in the same frame: when the striker row
        // moves the ball to state 2, the ball row acts on it in that same frame.
        for (int row = 0; row < fieldPositions.length; row++) {
            int kind = fieldPositions[row][0];
            int tiltValue = 0;
            int batsmanColumn;
            // A left-handed striker (column 2 equal to 1) uses x column 2 of ballPos; any other
            // value uses column 0. Column 1 always holds y.
            if (ballStats[strikerIndex][2] == 1) {
                batsmanColumn = 2;
            } else {
                batsmanColumn = 0;
            }
            switch (kind) {

            // Wicket keeper
            case 0:
                switch (fieldPositions[row][3]) {
                case 0:
                    deflection = 0;
                    if (fieldPositions[3][3] == 6 && fieldPositions[3][3] != 7) {
                        fieldPositions[0][3] = 1;
                    }
                    break;

                case 1: {
                    deflection = 0;
                    lastDelta = 0;
                    int angle = getBallAngle();
                    boolean inShotZone = isBallInHitZone();
                    // The keeper picks a take frame only once the ball, in state 6 or 15, has
                    // ballY2 at or below powerLimit[bowlerType]. Balls left of x 110 or right of
                    // 210 always use frame 11. Between those, ballIndex 0 and 1 use frame 2 and
                    // higher indexes use frame 3.
                    if (ballY2 < 1 + powerLimit[bowlerType]
                            && (fieldPositions[3][3] == 6 || fieldPositions[3][3] == 15)) {
                        onStatus("  Xfactor >>>>>>>>>>>>   " + ballX2);
                        if (ballIndex < 2) {
                            if (ballX2 < 110) {
                                aimOffset = shotSprite[11];
                                setActorFrameAndReset(8, 11, aimOffset);
                            } else if (ballX2 > 210) {
                                aimOffset = shotSprite[11];
                                setActorFrameAndReset(8, 11, aimOffset);
                            } else {
                                aimOffset = shotSprite[2];
                                setActorFrameAndReset(8, 2, aimOffset);
                            }
                        } else if (ballX2 < 110) {
                            aimOffset = shotSprite[11];
                            setActorFrameAndReset(8, 11, aimOffset);
                        } else if (ballX2 > 210) {
                            aimOffset = shotSprite[11];
                            setActorFrameAndReset(8, 11, aimOffset);
                        } else {
                            aimOffset = shotSprite[3];
                            setActorFrameAndReset(8, 3, aimOffset);
                        }
                        // This is skipped once the ball is in state 7, so the keeper does not
                        // chase a ball that has been hit.
                        if (fieldPositions[3][3] != 7) {
                            fieldPositions[0][3] = 2;
                        }
                        // This is the horizontal gap between ball and keeper at take time. Keeper
                        // state 2 uses its absolute value to choose the step size. Example: ball x
                        // 150 against keeper x 135 gives 15, which is above 10, so animFrameDelay
                        // becomes 12 instead of 4.
                        lastDelta = ballX2 - ballPos[bowlerType][batsmanColumn];
                    }
                    if (fieldPositions[3][3] == 11 && appealCount == 1) {
                        handleKeeperTake();
                    }
                    // Take frames apply only for angles in (0, 200), split into (0, 90], (90, 160]
                    // and (160, 200]. While ballReleased is set, frames 8, 9 and 10 are used and
                    // aimOffset follows them. Otherwise frames 4, 5 and 6 keep the current
                    // aimOffset. Angles outside the window fall to the next branch, which uses
                    // frame 7 or 2.
                    if (fieldPositions[3][3] == 12 && inShotZone && angle > 0 && angle < 200 && appealCount == 1) {
                        if (angle > 90 && angle <= 160) {
                            if (ballReleased) {
                                aimOffset = shotSprite[9];
                                setActorFrameAndReset(8, 9, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 5, aimOffset);
                            }
                        } else if (angle > 160 && angle <= 200) {
                            if (ballReleased) {
                                aimOffset = shotSprite[10];
                                setActorFrameAndReset(8, 10, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 6, aimOffset);
                            }
                        } else if (angle > 0 && angle <= 90) {
                            if (ballReleased) {
                                aimOffset = shotSprite[8];
                                setActorFrameAndReset(8, 8, aimOffset);
                            } else {
                                setActorFrameAndReset(8, 4, aimOffset);
                            }
                        }
                        fieldPositions[0][3] = 3;
                    } else if (fieldPositions[3][3] == 12 && inShotZone && appealCount == 1) {
                        if (ballReleased) {
                            aimOffset = shotSprite[7];
                            setActorFrameAndReset(8, 7, aimOffset);
                        } else {
                            setActorFrameAndReset(8, 2, aimOffset);
                        }
                        fieldPositions[0][3] = 3;
                    }
                    break;
                }

                case 2:
                    if (fieldPositions[3][3] == 7) {
                        break;
                    }
                    if (lastDelta < 0) {
                        lastDelta = -lastDelta;
                    }
                    if (lastDelta > 10) {
                        animFrameDelay = 12;
                    } else {
                        animFrameDelay = 4;
                    }
                    int throwAngle = computeAngle(ballPos[bowlerType][batsmanColumn] - cameraX3,
                            ballPos[bowlerType][1] - cameraY3, ballX2 - cameraX3, ballY2 - cameraY3);
                    // The keeper steps toward the ball by sinScaled(animFrameDelay, throwAngle)
                    // per frame. When frame 11 was chosen, it stays in place.
                    if (aimOffset != shotSprite[11]) {
                        ballPos[bowlerType][batsmanColumn] += sinScaled(animFrameDelay, throwAngle);
                    }
                    // Any started keeper animation moves the ball to state 8, except state 15,
                    // which the take below still has to see.
                    if (spriteGrid[8][0].getState() > 0 && fieldPositions[3][3] != 15) {
                        fieldPositions[3][3] = 8;
                    }
                    // Keeper has collected the ball
                    if (spriteGrid[8][0].getState() >= catchRange[aimOffset] && !isFour() && !isSix()) {
                        onMessage(" WICKET_KEEPER_CAUGHT_BALL >>>>>> " + fieldPositions[3][3]);
                        // State 15 comes only from the striker's catch branch. The wicket and
                        // promo bookkeeping apply only to a live ball outside a replay, so
                        // watching a replay never adds a second wicket.
                        if (fieldPositions[3][3] == 15) {
                            if (!ballDead && !ballInPlay) {
                                spriteGrid[1][0].setFrame(6);
                                if (!autoReplay) {
                                    bowlerAppeal = true;
                                }
                                if (fieldPositions[3][3] != 8 && !autoReplay) {
                                    wicketsLost++;
                                    if (gameMode == 1) {
                                        bonusCount++;
                                        promoWickets++;
                                        shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id="
                                                + userId + "&gameid=" + gameId + "&score=a1";
                                        shareReady = true;
                                    }
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 1;
                                    altFieldGrid[bowlerIndex2][17]++;
                                }
                            } else if (ballDead || ballInPlay) {
                                setShotMode(3);
                            }
                        }
                        fieldPositions[0][3] = 3;
                        // State 14 is the wide candidate set during delivery; if it reaches the
                        // keeper, the ball closes with mode 3.
                        if (fieldPositions[3][3] == 14) {
                            onStatus(" MISSED_BALL/////  ");
                            setShotMode(3);
                        }
                        // Ball state 8 is also what the run-out branches test before adding a
                        // wicket, and they write it afterwards. So each delivery adds at most one
                        // run-out wicket through those branches.
                        fieldPositions[3][3] = 8;
                    }
                    break;

                case 3:
                    // Run out at the keeper's end
                    if (ballReleased && (spriteGrid[8][0].getState() == 4 || spriteGrid[8][0].getState() == 5
                            || spriteGrid[8][0].getState() == 6)) {
                        onStatus(" ***    RUN_OUT    ***");
                        fieldPositions[0][3] = 4;
                        fieldPositions[1][3] = 2;
                        controller.sendEvent((byte) 4);
                        playSound(3, 1, 2);
                        // Striker state 6 is the second half of a run (past y 145) and goes to the
                        // third umpire. Any other striker state is given out at once.
                        if (fieldPositions[2][3] == 6) {
                            spriteGrid[1][0].setFrame(8);
                            thirdUmpireAppeal = true;
                            // The batsman is out only when the draw is 0. Difficulty 2 widens the
                            // range passed to randomShort from (0, 1) to (0, 4).
                            short ran = randomShort(0, 1);
                            if (difficulty == 2) {
                                ran = randomShort(0, 4);
                            }
                            onMessage("checkout" + ran);
                            if (fieldPositions[3][3] != 8 && ran == 0) {
                                wicketsLost++;
                                thirdUmpireOut = true;
                                // overCount is bumped each time the striker completes a run with
                                // nobody out (striker state 6). Its parity therefore picks which
                                // batsman a run-out dismisses. At the keeper's end, even gives the
                                // non-striker and odd gives the striker.
                                if (overCount % 2 == 0) {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                } else {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                        } else {
                            controller.sendEvent((byte) 9);
                            spriteGrid[1][0].setFrame(8);
                            bowlerAppeal = true;
                            if (fieldPositions[3][3] != 8) {
                                wicketsLost++;
                                if (gameMode == 1) {
                                    promoWickets++;
                                    bonusCount++;
                                    shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id="
                                            + userId + "&gameid=" + gameId + "&score=a1";
                                    shareReady = true;
                                }
                                // Striker states 11 and 12 mean the batsmen turned back, so the
                                // parity mapping is swapped for those states.
                                if (fieldPositions[2][3] != 12 && fieldPositions[2][3] != 11) {
                                    if (overCount % 2 == 0) {
                                        ballStats[nonStrikerIndex][15] = 1;
                                        ballStats[nonStrikerIndex][17] = 4;
                                    } else {
                                        ballStats[strikerIndex][15] = 1;
                                        ballStats[strikerIndex][17] = 4;
                                    }
                                } else if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                        }
                    }
                    // Umpire decision once the bowler's appeal animation reaches its frame
                    if (animState != 2 && bowlerAppeal && spriteGrid[1][0].getState() == 10) {
                        bowlerAppeal = false;
                        animState = 2;
                        System.out.println(" throwBallToWicketKeeperAngle " + ballAngle);
                        if (ballStats[nonStrikerIndex][17] != 4 && ballStats[strikerIndex][17] != 4) {
                            setActorFrame(37, 2, 2);
                        } else if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 11);
                        } else {
                            setActorFrame(37, animState, 13);
                        }
                        controller.sendEvent((byte) 7);
                    }
                    onStatus("anim[GOB_LOCATION_WKT_KEEPER][0].update(msElapsed)===="
                            + spriteGrid[8][0].isAnimating(frameTick) + "=== wideball === " + confirmPending
                            + " ==== umpireCall ===  " + animState + " === checkSixRuns() ===  " + isSix()
                            + " ==== checkFourRuns() === " + isFour() + " === bowlerAppeal === " + bowlerAppeal);
                    // The next ball starts only when the keeper has finished animating and nothing
                    // else is pending. That means no wide awaiting confirmation, row 1 not in
                    // state 1, no out (2) or third-umpire (8) signal showing, no boundary, and no
                    // open appeal. Dropping any of these lets resetForNextBall cut that sequence
                    // short.
                    if (!spriteGrid[8][0].isAnimating(frameTick) && !confirmPending && fieldPositions[1][3] != 1
                            && animState != 2 && animState != 8 && !isSix() && !isFour() && !bowlerAppeal) {
                        onMessage("resetBowlerToNextBallState(8)");
                        resetForNextBall();
                    }
                    break;

                case 4:
                    onMessage("WICKET_KEEPER_STUMPED");
                    // This is the same decision as keeper state 3, plus the third-umpire signal
                    // (animState 8, frame 10 or 12). Here the side frame from getThrowSide is used
                    // for every out.
                    if (animState != 2 && bowlerAppeal && bowlerAppeal && spriteGrid[1][0].getState() == 10) {
                        bowlerAppeal = false;
                        animState = 2;
                        if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 11);
                        } else {
                            setActorFrame(37, animState, 13);
                        }
                        controller.sendEvent((byte) 7);
                    }
                    if (animState != 8 && thirdUmpireAppeal && thirdUmpireAppeal
                            && spriteGrid[1][0].getState() == 10) {
                        thirdUmpireAppeal = false;
                        animState = 8;
                        if (getThrowSide(ballAngle) == 1) {
                            setActorFrame(37, animState, 10);
                        } else {
                            setActorFrame(37, animState, 12);
                        }
                    }
                    break;
                }
                break;

            // Fielders
            case 1:
                break;

            // Striker
            case 2:
                switch (fieldPositions[row][3]) {
                case 0:
                    // While idle, the striker counts ticks in column 4. With the computer bowling
                    // it waits 21 ticks; in a replay it waits 4. Then it moves the ball to state 2
                    // and itself to state 1. When the user bowls, the release code moves the
                    // striker on instead.
                    if (gameMode == 0 && !autoReplay) {
                        fieldPositions[row][4]++;
                        if (fieldPositions[row][4] > 20) {
                            fieldPositions[row][4] = 0;
                            fieldPositions[3][3] = 2;
                            fieldPositions[row][3] = 1;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[row][4]++;
                        if (fieldPositions[row][4] > 3) {
                            fieldPositions[row][4] = 0;
                            fieldPositions[3][3] = 2;
                            fieldPositions[row][3] = 1;
                        }
                    }
                    break;

                case 2:
                    getShotTiming();
                    if (gameMode == 0 && !autoReplay) {
                        updateShotCursor();
                    }
                    if (gameMode == 0 && !autoReplay) {
                        // Key 21 counts as fire only while loft mode is off; with loft mode on it
                        // selects shot direction 5 further down. Every shot path ends with striker
                        // state 4 and copies stroke, range and shot into the saved fields the
                        // replay reads.
                        if ((isFirePressed() || isKey21Pressed()) && !loftMode) {
                            shotPlayed = true;
                            directionalShot = false;
                            strokeType = 0;
                            if (ballStats[strikerIndex][2] == 0) {
                                selectRightHandShot();
                                finishShotSelection();
                            } else {
                                selectLeftHandShot();
                                finishShotSelection();
                            }
                            updateHitRange();
                            // The effect sprite is set only for shot types below 16 that are hit
                            // at range 2.
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            savedElevation = elevation;
                            onStatus(" ARcurrentRange ARcurrentRange " + savedRange);
                            setInputDelay(121);
                        }
                        if (isLoftKeyPressed() && loftMode) {
                            shotPlayed = true;
                            directionalShot = false;
                            strokeType = 1;
                            if (ballStats[strikerIndex][2] == 0) {
                                int fieldZone = getFieldZone();
                                // For a lofted shot, elevation is 0 in field zone 0 or 1 when the
                                // draw is 0 and the speed property is 0, 1, 3, 4, 6 or 7.
                                // Otherwise, zone 2 with a 0 draw gives a right-hander elevation 1
                                // or 2 and a left-hander 1. Everything else gets elevation 1.
                                if ((fieldZone != 0 && fieldZone != 1) || randomShort(0, 2) != 0
                                        || (ballSpeedProperty != 0 && ballSpeedProperty != 1 && ballSpeedProperty != 3
                                                && ballSpeedProperty != 4 && ballSpeedProperty != 6
                                                && ballSpeedProperty != 7)) {
                                    if (fieldZone == 2 && randomShort(0, 5) == 0) {
                                        strokeType = 1;
                                        if (randomShort(0, 1) == 0) {
                                            elevation = 1;
                                        } else {
                                            elevation = 2;
                                        }
                                        onStatus("  BATSMAN LOFTED TO CATCH  R ");
                                        playLoftedRightShot();
                                    } else {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO SIX   L");
                                        playLoftedRightShot();
                                    }
                                } else {
                                    strokeType = 1;
                                    elevation = 0;
                                    onStatus("  BATSMAN LOFTED TO SIX   R");
                                    playLoftedRightShot();
                                }
                            } else {
                                int fieldZone = getFieldZone();
                                if ((fieldZone != 0 && fieldZone != 1) || randomShort(0, 2) != 0
                                        || (ballSpeedProperty != 0 && ballSpeedProperty != 1 && ballSpeedProperty != 3
                                                && ballSpeedProperty != 4 && ballSpeedProperty != 6
                                                && ballSpeedProperty != 7)) {
                                    if (fieldZone == 2 && randomShort(0, 5) == 0) {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO CATCH   L");
                                        playLoftedLeftShot();
                                    } else {
                                        strokeType = 1;
                                        elevation = 1;
                                        onStatus("  BATSMAN LOFTED TO SIX   L");
                                        playLoftedLeftShot();
                                    }
                                } else {
                                    strokeType = 1;
                                    elevation = 0;
                                    onStatus("  BATSMAN LOFTED TO SIX   L");
                                    playLoftedLeftShot();
                                }
                                onStatus("                      *******");
                            }
                            updateHitRange();
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            savedElevation = elevation;
                            setInputDelay(121);
                        }
                        if (isShotKey1Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(1);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(1);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" batsmanStroke >>>>>>>>>>>" + shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey2Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            setRightHandShot(2);
                            updateHitRange();
                            shotConnects = isRightShotHit(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey3Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 10;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(3);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(3);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey4Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 3;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(4);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(4);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isKey21Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 7;
                            setRightHandShot(5);
                            updateHitRange();
                            shotConnects = isRightShotHit(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey6Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 9;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(6);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(6);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey7Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 4;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(7);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(7);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey8Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 9;
                            setRightHandShot(8);
                            updateHitRange();
                            shotConnects = isRightShotHit(shotType);
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                        if (isShotKey9Pressed() && loftMode && !autoReplay) {
                            shotPlayed = true;
                            directionalShot = true;
                            strokeType = 0;
                            shotType = 8;
                            if (ballStats[strikerIndex][2] == 0) {
                                setRightHandShot(9);
                                updateHitRange();
                                shotConnects = isRightShotHit(shotType);
                            } else {
                                setLeftHandShot(9);
                                updateHitRange();
                                shotConnects = isLeftShotHit(shotType);
                            }
                            onStatus(" current_shot " + shotType + " current_range " + currentRange + " spin "
                                    + ballSpeedSet / 4);
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                            savedStroke = strokeType;
                            savedRange = currentRange;
                            savedShot = shotType;
                            setInputDelay(121);
                        }
                    } else if (gameMode == 1 && !autoReplay) {
                        // Computer bats: choose a shot and play it at the chosen hit time
                        directionalShot = false;
                        onStatus("  TRHEE  11  ");
                        if (ballStats[strikerIndex][2] == 0) {
                            // The computer chooses the shot once per delivery in this state;
                            // shotChosen stops later frames from choosing again.
                            if (!shotChosen) {
                                strokeType = 0;
                                selectRightHandShot();
                                onStatus("AAAAAAAAAAAAAAAAAA");
                                spriteGrid[0][0].setFrame(batsmanFrame[0][0]);
                            }
                            shotChosen = true;
                        } else {
                            if (!shotChosen) {
                                strokeType = 0;
                                selectLeftHandShot();
                                onStatus("BBBBBBBBBBBBBBBBBB ");
                                spriteGrid[0][0].setFrame(batsmanFrame[0][0]);
                            }
                            shotChosen = true;
                        }
                        updateHitRange();
                        // The hit time is fixed once, while hitTimerOn is off. The shot fires on
                        // the frame where currentRange equals it, which also clears hitTimerOn.
                        // Example: a hit time of 2 plays the shot when the range first reads 2.
                        if (!hitTimerOn) {
                            strokeType = 0;
                            hitTimeSaved = getHitTime();
                            hitTimerOn = true;
                            prepareAiShot();
                            chooseAiShot();
                            // When ballData[2] is 4, ballType is 0 or 1 and the speed property is
                            // 2, a 0 draw turns the chosen shot into shot 24.
                            if (ballData[2] == 4 && (ballType == 0 || ballType == 1) && ballSpeedProperty == 2
                                    && randomShort(0, 3) == 0) {
                                shotType = 24;
                            }
                        }
                        if (currentRange == hitTimeSaved && hitTimerOn) {
                            onStatus("getHitTimegetHitTimegetHitTimegetHitTimegetHitTimegetHitTime " + hitTimeSaved
                                    + "  " + elevation + "  " + strokeType);
                            hitTimerOn = false;
                            shotPlayed = true;
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                        }
                        // These are saved on every frame in this branch, so the replay gets the
                        // values current when the striker leaves the state.
                        savedStroke = strokeType;
                        savedRange = currentRange;
                        savedShot = shotType;
                        savedElevation = elevation;
                    }
                    if (autoReplay) {
                        // Replay the saved shot
                        directionalShot = false;
                        onStatus(" typeOfStroke " + strokeType + " current_range " + currentRange
                                + " batsmanStroke " + shotType + " tempElev " + elevation);
                        if (ballStats[strikerIndex][2] == 0) {
                            shotChosen = true;
                        } else {
                            shotChosen = true;
                        }
                        updateHitRange();
                        // The replay plays the saved shot at the same range value at which it was
                        // recorded.
                        if (!hitTimerOn) {
                            hitTimerOn = true;
                            strokeType = savedStroke;
                            hitTimeSaved = savedRange;
                            shotType = savedShot;
                            elevation = savedElevation;
                            onStatus(" AiHitTime AiHitTime " + hitTimeSaved);
                        }
                        if (currentRange == hitTimeSaved && hitTimerOn) {
                            onStatus("getHitTimegetHitTimegetHitTimegetHitTimegetHitTimegetHitTime " + hitTimeSaved
                                    + "  " + elevation + "  " + strokeType);
                            hitTimerOn = false;
                            if (shotType < 16 && currentRange == 2) {
                                spriteGrid[26][0].setFrame(shotEffectFrame[shotType][0]);
                            }
                            spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                            fieldPositions[2][3] = 4;
                        }
                    }
                    break;

                case 4: {
                    int shotTiming = getShotTiming();
                    // For ranges 1 to 3, the ball's current point becomes the start of the hit
                    // path. y 81 is the striker's crease y, which strikerY starts at.
                    if (currentRange == 1 || currentRange == 2 || currentRange == 3) {
                        ballStartX = ballX2;
                        ballStartY = ballY2 + ballYOffsets[ballIndex][ballYIdx];
                        fieldTargetX = ballStartX;
                        fieldTargetY = 81;
                        fieldTargetX2 = fieldTargetX;
                        fieldTargetY2 = fieldTargetY;
                    }
                    if (shotType == 3 && gameMode == 1) {
                        currentRange = 2;
                    }
                    int hitFrame = shotHitFrame[shotType];
                    // At range 3, contact is checked one animation frame earlier than the table's
                    // hit frame, never below 0.
                    if (currentRange == 3 && shotHitFrame[shotType] > 0) {
                        hitFrame = shotHitFrame[shotType] - 1;
                    }
                    if (spriteGrid[0][0].getState() == hitFrame) {
                        onMessage(" CURRENT_RANGE " + currentRange);
                        // Ranges 0, 4 and -1 mean no contact. A directional shot also needs
                        // shotConnects.
                        if (currentRange != 0 && currentRange != 4 && currentRange != -1
                                && (shotConnects || !directionalShot) && !isShotMissed()) {
                            boolean catchChance = isCatchChance();
                            int catchRoll = randomShort(0, 4);
                            // Each random draw here is taken fresh, replaced by its saved copy
                            // during a replay, and then saved again. This makes a replay repeat
                            // the recorded outcome exactly. Any new draw added here needs the same
                            // draw, restore, save order, or replays will diverge.
                            if (autoReplay) {
                                catchChance = savedCatchChance;
                                catchRoll = savedCatchRoll;
                            }
                            savedCatchChance = catchChance;
                            savedCatchRoll = catchRoll;
                            // The batsman is caught only when column 1 of the shot's
                            // shotProperties is 1, the catch chance comes up, and the draw is 0.
                            // This moves the ball to state 15 and the bowler to state 3 for the
                            // keeper's take.
                            if (catchChance && shotProperties[shotType][1] == 1 && catchRoll == 0) {
                                onStatus("  WKT_CATCH_OUT     *********  ");
                                calculateHatrickChance();
                                onMessage(" calculateHatrickChance()LBW  ");
                                if (autoReplay) {
                                    replayAppeal = true;
                                    animState = 2;
                                    setActorFrame(10, 2, 2);
                                }
                                fieldPositions[4][3] = 3;
                                fieldPositions[3][3] = 15;
                                controller.sendEvent((byte) 4);
                            } else if (fieldPositions[1][3] != 1 && fieldPositions[3][3] != 16
                                    && (!catchGiven || !autoReplay)) {
                                if (!ballDead) {
                                    controller.sendEvent((byte) 3);
                                }
                                fieldPositions[3][3] = 7;
                            }
                            fieldPositions[2][3] = 8;
                            randomOffset = randomShort(0, 20);
                            // Only ranges 1 and 3 get a random fielder offset; range 2 always uses
                            // 0.
                            if (currentRange != 1 && currentRange != 3) {
                                fielderOffset = 0;
                            } else {
                                fielderOffset = randomShort(0, 20);
                            }
                            if (autoReplay) {
                                fielderOffset = savedFielderOffset;
                            }
                            savedFielderOffset = fielderOffset;
                            lastStroke = getStrokeResult();
                            int loftRoll = randomShort(0, 3);
                            if (autoReplay) {
                                loftRoll = savedLoftRoll;
                            }
                            savedLoftRoll = loftRoll;
                            // On difficulty 0 with the computer bowling, a range-2 shot other than
                            // 11 or 12 becomes lofted with elevation 0 when the draw is 0.
                            if (gameMode == 0 && difficulty == 0 && shotType != 11 && shotType != 12 && loftRoll == 0
                                    && currentRange == 2) {
                                strokeType = 1;
                                elevation = 0;
                                savedStroke = strokeType;
                                savedElevation = elevation;
                                if (autoReplay) {
                                    elevation = savedElevation;
                                    strokeType = savedStroke;
                                }
                            }
                            ballFlags[0] = computeFielderDelay();
                            ballFlags[3] = computeThrowDelay();
                        }
                        // A replay uses the stored stumps result, and a replayed LBW always counts
                        // as on the stumps.
                        boolean onStumps = isBallOnStumps();
                        if (autoReplay) {
                            onStumps = savedOnStumps;
                        }
                        savedOnStumps = onStumps;
                        if (lbwGiven && autoReplay) {
                            onStumps = true;
                        }
                        // LBW only for a missed ball that would hit the stumps
                        if ((currentRange != 0 && currentRange != 4) || ballData[1] != 30 || targetCol != 1
                                || (ballIndex != 1 && ballIndex != 0) || shotTiming != 1
                                || (ballSpinProperty != 1 && ballSpinProperty != 4 && ballSpinProperty != 7)
                                || (ballSpeedProperty != 2 && ballSpeedProperty != 5 && ballSpeedProperty != 8)
                                || (ballStats[strikerIndex][15] == 1 && !autoReplay) || fieldPositions[3][3] == 15
                                || !onStumps) {
                            break;
                        }
                        if (!ballDead && !ballInPlay) {
                            onStatus("  LBW       *********  ");
                            lbwGiven = true;
                            if (autoReplay) {
                                replayAppeal = true;
                                animState = 2;
                                setActorFrame(10, 2, 2);
                            }
                            if (vibrationEnabled) {
                                vibrate(750);
                            }
                            if (!autoReplay) {
                                bowlerAppeal = true;
                            }
                            altFieldGrid[bowlerIndex2][3] += 3;
                            if (!autoReplay) {
                                lbwAppeal = true;
                            } else {
                                lbwAppeal = false;
                            }
                            // The wicket and the bowler credit are skipped during a replay. Once
                            // column 15 is 1, the check above exits early on later frames outside
                            // a replay.
                            if (fieldPositions[3][3] != 13 && !autoReplay) {
                                wicketsLost++;
                                if (gameMode == 1) {
                                    bonusCount++;
                                }
                                calculateHatrickChance();
                                onMessage(" calculateHatrickChance()LBW  ");
                                ballStats[strikerIndex][15] = 1;
                                ballStats[strikerIndex][17] = 3;
                                altFieldGrid[bowlerIndex2][17]++;
                            }
                        }
                        // State 13 is written even for a dead ball, so the ball row runs the LBW
                        // sequence.
                        fieldPositions[3][3] = 13;
                        if (!ballDead && !ballInPlay) {
                            controller.sendEvent((byte) 4);
                            fieldPositions[4][3] = 3;
                            spriteGrid[1][0].setFrame(8);
                            aimOffset = shotSprite[13];
                            setActorFrameAndReset(8, 13, aimOffset);
                        }
                        // From here on ballFlags[2] is nonzero. For a dead ball or one in play,
                        // ball state 13 waits for it to return to 0 before the next ball.
                        ballFlags[2] = 4;
                        onStatus("here in lbw");
                    }
                    break;
                }

                case 5:
                    // While running, the striker moves 3 px down per frame from y 81 until it
                    // reaches at least 145. It drifts 3 px in x toward the side set by the
                    // bowler's column 11. From y 81 this takes 22 frames and ends at 147, after
                    // which it enters state 6.
                    if (strikerY < 145) {
                        if (altFieldGrid[bowlerIndex2][11] == 0) {
                            strikerX += 3;
                        } else {
                            strikerX -= 3;
                        }
                        strikerY += 3;
                    } else {
                        fieldPositions[2][3] = 6;
                        strikerFrame = 19;
                        spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                    }
                    // Turn back before the halfway point
                    if (isKey16Pressed() && !autoReplay && strikerY < 123 && gameMode == 0) {
                        strikerFrame = 21;
                        spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                        fieldPositions[2][3] = 11;
                        runnerFrame = 19;
                        spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                        fieldPositions[6][3] = 11;
                        setInputDelay(11);
                    }
                    break;

                case 6:
                    if (strikerY < 165) {
                        strikerY += 3;
                        break;
                    }
                    // The run is complete. overCount counts only runs where nobody is out, and its
                    // parity decides which batsman a run-out dismisses.
                    ballReleased = false;
                    if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1) {
                        overCount++;
                    }
                    strikerFrame = 27;
                    spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                    fieldPositions[2][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;

                case 7:
                case 8:
                    switch (gameMode) {
                    case 0:
                        // The user must press fire again to take another run. This is blocked in a
                        // replay and for shots 11 and 12. It is also blocked after a take or
                        // run-out at either end, during a bowled (16), LBW (13) or boundary (17)
                        // ball, and while row 1 is in state 1.
                        if ((!isFirePressed() && !isKey21Pressed()) || fieldPositions[3][3] == 17 || autoReplay
                                || fieldPositions[0][3] == 3 || fieldPositions[0][3] == 4
                                || fieldPositions[4][3] == 6 || fieldPositions[4][3] == 7 || shotType == 12
                                || shotType == 11 || fieldPositions[3][3] == 13 || fieldPositions[3][3] == 16
                                || fieldPositions[1][3] == 1) {
                            break;
                        }
                        ballReleased = true;
                        strikerX = fieldPositions[row][1];
                        strikerY = fieldPositions[row][2];
                        // On bowling side 1, the non-striker starts 100 px left of its stored x.
                        runnerX = (altFieldGrid[bowlerIndex2][11] == 1) ? (fieldPositions[6][1] - 100)
                                : fieldPositions[6][1];
                        runnerY = fieldPositions[6][2];
                        fieldPositions[2][3] = 5;
                        fieldPositions[6][3] = 5;
                        strikerFrame = 18;
                        runnerFrame = 20;
                        spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                        spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                        setInputDelay(11);
                        break;

                    case 1:
                        // The computer running decision skips shots 11 and 12, as the user path
                        // does.
                        if (shouldRun() && shotType != 12 && shotType != 11) {
                            onStatus(" >>>>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<< ");
                            ballReleased = true;
                            strikerX = fieldPositions[row][1];
                            strikerY = fieldPositions[row][2];
                            runnerX = (altFieldGrid[bowlerIndex2][11] == 1) ? (fieldPositions[6][1] - 100)
                                    : fieldPositions[6][1];
                            runnerY = fieldPositions[6][2];
                            fieldPositions[2][3] = 5;
                            fieldPositions[6][3] = 5;
                            strikerFrame = 18;
                            runnerFrame = 20;
                            spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                            spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                        }
                        break;
                    }
                    break;

                case 10:
                    fieldPositions[3][3] = 0;
                    break;

                case 11:
                    // When turning back, the striker climbs 3 px and drifts 2 px right per frame
                    // until y 92. State 12 then walks it straight up to y 82 or less.
                    if (strikerY > 92) {
                        strikerX += 2;
                        strikerY -= 3;
                        ballReleased = true;
                        break;
                    }
                    ballReleased = false;
                    fieldPositions[2][3] = 12;
                    strikerFrame = 21;
                    spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                    break;

                case 12:
                    if (strikerY > 82) {
                        strikerY -= 3;
                        break;
                    }
                    ballReleased = false;
                    strikerFrame = 28;
                    spriteGrid[0][0].setFrame(batsmanFrame[strikerFrame][0]);
                    fieldPositions[2][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;
                }
                break;

            // Ball
            case 3:
                switch (fieldPositions[row][3]) {
                case 0:
                    // Outside a replay, a ball that was in play closes with mode 7 unless it went
                    // for four or six.
                    if (ballInPlay && !isFour() && !isSix() && !autoReplay) {
                        setShotMode(7);
                    }
                    if (autoReplay) {
                        resetBallState();
                    }
                    spriteGrid[2][0].setFrame(2);
                    // With the computer bowling, the ball waits 6 ticks before the side is chosen.
                    // When the user bowls, it goes to side choice at once.
                    if (gameMode == 0) {
                        fieldPositions[3][4]++;
                    }
                    if (gameMode == 0) {
                        if (fieldPositions[3][4] >= 6) {
                            fieldPositions[3][4] = 0;
                            bowlerReady = false;
                            fieldPositions[3][3] = 1;
                            onMessage("  %%%%%%%%%%%%%  >>>>>>>>>");
                        }
                    } else {
                        fieldPositions[3][3] = 1;
                        bowlerReady = true;
                    }
                    spriteGrid[2][1].setFrame(4);
                    if (gameMode == 1) {
                        if (altFieldGrid[bowlerIndex2][11] == 0) {
                            spriteGrid[2][2].setFrame(5);
                        } else {
                            spriteGrid[2][2].setFrame(6);
                        }
                    }
                    break;

                case 1:
                    // Choose the side of the wicket to bowl from
                    if (gameMode == 1) {
                        // The user picks the side with left/right or keys 4/6 and confirms with
                        // fire. currentInnings is set equal to the chosen side.
                        if (isLeftPressed() || isShotKey4Pressed()) {
                            altFieldGrid[bowlerIndex2][11] = 0;
                            spriteGrid[2][2].setFrame(5);
                            setInputDelay(11);
                        }
                        if (isRightPressed() || isShotKey6Pressed()) {
                            altFieldGrid[bowlerIndex2][11] = 1;
                            spriteGrid[2][2].setFrame(6);
                            setInputDelay(11);
                        }
                        if (isFirePressed() || isKey21Pressed()) {
                            if (altFieldGrid[bowlerIndex2][11] == 1) {
                                currentInnings = 1;
                            } else {
                                currentInnings = 0;
                            }
                            fieldPositions[3][3] = 2;
                            if (!autoReplay) {
                                // When the bowler's column 2 is 2, the side-to-frame mapping is
                                // reversed: side 0 gives frame 0 (spinner) or 1 instead of 32 or
                                // 31. The same table appears in gameMode 0 and where a replay
                                // ends, and all three copies have to stay in step.
                                if (altFieldGrid[bowlerIndex2][2] == 2) {
                                    if (altFieldGrid[bowlerIndex2][11] == 0) {
                                        if (bowlerType == 2) {
                                            spriteGrid[1][0].setFrame(0);
                                        } else {
                                            spriteGrid[1][0].setFrame(1);
                                        }
                                    } else if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(32);
                                    } else {
                                        spriteGrid[1][0].setFrame(31);
                                    }
                                } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            }
                            setInputDelay(11);
                        }
                    }
                    if (gameMode == 0) {
                        // When the computer chooses the side, it picks side 1 only for bowler
                        // types 0 and 1 against a left-handed striker, and side 0 otherwise. The
                        // ball then waits until the tick counter passes 100.
                        if ((bowlerType != 0 && bowlerType != 1) || ballStats[strikerIndex][2] != 1) {
                            altFieldGrid[bowlerIndex2][11] = 0;
                        } else {
                            altFieldGrid[bowlerIndex2][11] = 1;
                        }
                    }
                    if (gameMode == 0) {
                        if (altFieldGrid[bowlerIndex2][11] == 1) {
                            currentInnings = 1;
                        } else {
                            currentInnings = 0;
                        }
                        if (!autoReplay) {
                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(0);
                                } else {
                                    spriteGrid[1][0].setFrame(1);
                                }
                            } else if (bowlerType == 2) {
                                spriteGrid[1][0].setFrame(32);
                            } else {
                                spriteGrid[1][0].setFrame(31);
                            }
                        }
                        fieldPositions[3][4]++;
                        if (fieldPositions[3][4] > 100) {
                            fieldPositions[3][3] = 2;
                            fieldPositions[3][4] = 0;
                        }
                    }
                    break;

                case 2:
                    // Aim the delivery
                    if (gameMode == 1 && !autoReplay) {
                        if (animState == 7 && umpireShown && isTouchActive()) {
                            setInputDelay(450);
                        }
                        moveTargetCursor();
                        if (isFirePressed() || isKey21Pressed()) {
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                            // The committed cursor is what a replay restores into targetX and
                            // targetY.
                            cursorX = targetX;
                            cursorY = targetY;
                            setInputDelay(100);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 20) {
                            moveTargetCursor();
                            cursorX = targetX;
                            cursorY = targetY;
                            onStatus("@ ARcursorX " + cursorX + " ARcursorY " + cursorY);
                            loadDelivery();
                            // lengthTable is flattened with 7 columns, so row 2, column 3 is entry
                            // 17.
                            onStatus(row + "   ** >>>  balltype " + ballData[0] + " outType  " + ballData[1]
                                    + "  balllength   " + ballData[2] + " ROW " + lengthRow + " COL " + lengthCol
                                    + " length  " + lengthTable[lengthRow * 7 + lengthCol].length);
                            fieldPositions[4][4] = 0;
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3) {
                            targetX = cursorX;
                            targetY = cursorY;
                            onStatus("@ ARcursorX " + cursorX + " ARcursorY " + cursorY);
                            loadDelivery();
                            fieldPositions[4][4] = 0;
                            spriteGrid[2][0].setFrame(3);
                            fieldPositions[row][3] = 3;
                        }
                    }
                    break;

                case 3:
                    // Choose the delivery length
                    updateLengthMeter();
                    if (gameMode == 1 && !autoReplay) {
                        if (isFirePressed() || isKey21Pressed()) {
                            fieldPositions[row][3] = 4;
                            savedDeliveryType = ballOver;
                            setInputDelay(100);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        // The computer commits the length after 10 ticks, on the first following
                        // frame with a 0 draw.
                        if (fieldPositions[4][4] > 10 && randomShort(0, 5) == 0) {
                            fieldPositions[4][4] = 0;
                            fieldPositions[row][3] = 4;
                            chooseAiDelivery();
                            savedDeliveryType = ballOver;
                            savedSpeedProperty = ballSpeedProperty;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3 && randomShort(0, 5) == 0) {
                            fieldPositions[4][4] = 0;
                            fieldPositions[row][3] = 4;
                            ballOver = savedDeliveryType;
                            ballSpeedProperty = savedSpeedProperty;
                        }
                    }
                    break;

                case 4:
                    // Choose the spin and release the ball
                    updateSpinMeter();
                    if (gameMode == 1 && !autoReplay) {
                        if (isFirePressed() || isKey21Pressed()) {
                            releaseX = targetX;
                            releaseY = targetY;
                            // The step delay drops by a quarter of the set speed, using integer
                            // division. Example: a table value of 20 and ballSpeedSet 32 give 20 -
                            // 8 = 12. All three release paths use the same formula.
                            ballStepDelay = ballDelay[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            onStatus(" &&  " + ballDelay[ballType][4]);
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            onStatus("here zol");
                            onStatus("zooooooooooooooooooooooolllllllll");
                            setBowlerSpeed();
                            setBowlerSpin();
                            loadDelivery();
                            savedSpinProperty = ballSpinProperty;
                            savedSpeedProperty = ballSpeedProperty;
                            onStatus("  ARballBowledSpinProperty  " + savedSpinProperty);
                            onStatus("  ARballBowledSpeedProperty " + savedSpeedProperty);
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            // Delivery type 5 is a dead ball: it is marked released and dead.
                            // populateHawkEye runs only for live balls.
                            if (ballOver == 5) {
                                isBallReleased = true;
                                ballDead = true;
                            } else {
                                ballDead = false;
                            }
                            if (bowlerType == 2) {
                                onStatus(" SPINNNER  ");
                                aimOffset = shotSprite[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = shotSprite[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                            if (!ballDead) {
                                onStatus(" POPULATE HAWK ");
                                populateHawkEye();
                            }
                            savedBallSpeed = ballSpeedSet;
                            setInputDelay(112);
                        }
                    } else if (gameMode == 0 && !autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 10) {
                            fieldPositions[4][4] = 0;
                            releaseX = targetX;
                            releaseY = targetY;
                            chooseAiSpin();
                            savedSpinProperty = ballSpinProperty;
                            ballStepDelay = ballDelay[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            onStatus(" &&  " + ballDelay[ballType][4]);
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            if (ballOver == 5) {
                                // The computer keeps a type-5 dead ball only on a 0 draw;
                                // otherwise it re-rolls the type with randomShort(2, 4).
                                // savedDeliveryType is written afterwards, so the replay sees the
                                // final type.
                                if (randomShort(0, 5) == 0) {
                                    isBallReleased = true;
                                    ballDead = true;
                                } else {
                                    ballDead = false;
                                    ballOver = randomShort(2, 4);
                                }
                            }
                            savedDeliveryType = ballOver;
                            if (bowlerType == 2) {
                                aimOffset = shotSprite[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = shotSprite[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                            if (!ballDead) {
                                populateHawkEye();
                            }
                            savedBallSpeed = ballSpeedSet;
                        }
                    }
                    if (autoReplay) {
                        fieldPositions[4][4]++;
                        if (fieldPositions[4][4] > 3) {
                            fieldPositions[4][4] = 0;
                            releaseX = targetX;
                            releaseY = targetY;
                            ballSpeedSet = savedBallSpeed;
                            ballSpinProperty = savedSpinProperty;
                            ballSpeedProperty = savedSpeedProperty;
                            ballStepDelay = ballDelay[ballType][4] - ballSpeedSet / 4;
                            fieldPositions[row][3] = 5;
                            fieldPositions[4][3] = 1;
                            fieldPositions[4][4] = 0;
                            resetBowlerPosition();
                            fieldPositions[2][3] = 2;
                            updateTouchTarget();
                            // The replay re-derives the dead-ball state from the saved type and
                            // does not call populateHawkEye again.
                            if (savedDeliveryType == 5) {
                                isBallReleased = true;
                                ballDead = true;
                            } else {
                                ballDead = false;
                            }
                            if (bowlerType == 2) {
                                aimOffset = shotSprite[12];
                                setActorFrameAndReset(8, 12, aimOffset);
                            } else {
                                aimOffset = shotSprite[1];
                                setActorFrameAndReset(8, 1, aimOffset);
                            }
                        }
                    }
                    break;

                case 6: {
                    if (bowlerType == 2) {
                        updateSpinnerDelivery();
                    }
                    if (bowlerType == 0) {
                        updatePacerDelivery();
                    }
                    if (bowlerType == 1) {
                        updatePacerDelivery();
                    }
                    // A ball y at or below 1 ends the delivery.
                    if (ballY2 <= 1) {
                        resetForNextBall();
                    }
                    int handSide = ballStats[strikerIndex][2];
                    if (ballDead) {
                        setShotMode(2);
                    }
                    boolean onStumps = isBallOnStumps();
                    // After a catch or an LBW, the stumps check is forced off, so the same ball is
                    // not also bowled.
                    if (catchGiven || lbwGiven) {
                        onStumps = false;
                    }
                    // Bowled
                    if (onStumps && (currentRange == 4 || currentRange == 0 || currentRange == -1)
                            && fieldPositions[1][3] != 1) {
                        ballFlags[5] = 4;
                        fieldPositions[3][3] = 16;
                        if (targetCol == 1 && ballIndex < 2 && currentRange == 0 && !ballDead && !ballInPlay) {
                            controller.sendEvent((byte) 4);
                            fieldPositions[4][3] = 3;
                            spriteGrid[1][0].setFrame(9);
                            aimOffset = shotSprite[13];
                            setActorFrameAndReset(8, 13, aimOffset);
                            bowlerAppeal = true;
                        }
                        spriteGrid[26][0].setFrame(41);
                        enqueueEvent(1, 0, ballX2, ballY2 + ballBounceFrames[ballIndex][ballFrameIdx], 0, 0, 0);
                    }
                    // Keeper state 2 marks the ball as a wide candidate (state 14); the zone test
                    // below decides.
                    if (fieldPositions[0][3] == 2) {
                        onStatus("here for wide");
                        fieldPositions[3][3] = 14;
                    }
                    // The wide test uses wideZone[handSide] as {low x, y limit, high x, y limit}.
                    // On the low-x side, a left-hander also needs the ball left of the striker's
                    // x. On the high-x side, a right-hander needs it right of the striker's x.
                    // confirmPending stops a second count on later frames. extraRuns is
                    // decremented only when confirmPending or ballDead is set, so a live wide
                    // during a replay leaves it alone.
                    if (handSide == 1) {
                        if (((ballX2 < wideZone[handSide][0] && ballX2 < fieldPositions[2][1]
                                && ballY2 < wideZone[handSide][1])
                                || (ballX2 > wideZone[handSide][2] && ballY2 < wideZone[handSide][3]))
                                && !ballDead && !confirmPending && fieldPositions[3][3] == 14) {
                            onStatus(" WIDE BALL LH///// ");
                            resetBallState();
                            setShotMode(1);
                            altFieldGrid[bowlerIndex2][15]++;
                            if (!autoReplay) {
                                confirmPending = true;
                            }
                            if (confirmPending || ballDead) {
                                hawkEye.extraRuns--;
                            }
                        }
                    } else if (((ballX2 < wideZone[handSide][0] && ballY2 < wideZone[handSide][1])
                            || (ballX2 > wideZone[handSide][2] && ballX2 > fieldPositions[2][1]
                                    && ballY2 < wideZone[handSide][3]))
                            && !ballDead && !confirmPending && fieldPositions[3][3] == 14) {
                        onStatus(" WIDE BALL RH ///// ");
                        resetBallState();
                        setShotMode(1);
                        altFieldGrid[bowlerIndex2][15]++;
                        if (!autoReplay) {
                            confirmPending = true;
                        }
                        if (confirmPending || ballDead) {
                            hawkEye.extraRuns--;
                        }
                    }
                    break;
                }

                case 7: {
                    int matchSpeed = 0;
                    int matchLength = getRange(shotType);
                    ballHitX = ballX2;
                    ballHitY = ballY2;
                    moveHitBall(matchLength);
                    if (ballX2 >= 0 && ballX2 <= 320) {
                        int pitchPoint = ballY2;
                    }
                    if (awaitingShot) {
                        activateFielders();
                    }
                    updateCrowd();
                    // Return values are ignored here; these calls are made only while the ball has
                    // not gone out.
                    if (!ballOut) {
                        isSix();
                        isFour();
                    }
                    break;
                }

                case 11: {
                    moveFlightBall();
                    // ballSpeed is added per frame. Example: with ballSpeed 16 and ballDistance
                    // 480, the turn comes after 240 (15 frames), or after 160 (10 frames) for
                    // angles in (0, 200).
                    ballCountInOver += ballSpeed;
                    int incomingAngle = getBallAngle();
                    int yElevation = ballYOffsets[ballIndex][ballYIdx] + elevationBase[0];
                    long distance = ballDistance / 2L;
                    if (incomingAngle > 0 && incomingAngle < 200) {
                        distance = ballDistance / 3L;
                    }
                    // Past the turn, the offset grows by 5 per frame while yElevation is 0 or
                    // less. Once yElevation is positive, ballBounced2 latches and the offset falls
                    // by 3 per frame for the rest of the flight.
                    if (ballCountInOver > distance) {
                        onStatus("   yElevation    " + yElevation);
                        if (yElevation > 0 || ballBounced2) {
                            ballYOffsets[ballIndex][ballYIdx] -= 3;
                            ballInAir = true;
                            ballBounced2 = true;
                        } else {
                            if (!ballBounced2) {
                                ballYOffsets[ballIndex][ballYIdx] += 5;
                                ballInAir = false;
                            }
                        }
                    } else {
                        ballInAir = true;
                        ballYOffsets[ballIndex][ballYIdx] -= 3;
                    }
                    // A ball in the keeper's hit zone on appeal count 1 moves to state 12 two
                    // frames later.
                    if (isBallInHitZone() && appealCount == 1) {
                        cutsceneDone = true;
                    }
                    if (cutsceneDone) {
                        cutsceneDoneStep++;
                        if (cutsceneDoneStep > 1) {
                            cutsceneDoneStep = 0;
                            cutsceneDone = false;
                            if (appealCount == 1) {
                                fieldPositions[3][3] = 12;
                            }
                        }
                    }
                    break;
                }

                case 13:
                    moveSpinner();
                    // The ball dips one step once, then returns by 3 per frame to 0. ballMissed
                    // latches the dip.
                    if (ballYOffsets[ballIndex][ballYIdx] > -300 && !ballMissed) {
                        ballYOffsets[ballIndex][ballYIdx]--;
                        ballMissed = true;
                    } else if (ballMissed && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 3;
                    }
                    if (animState != 2 && !autoReplay && spriteGrid[1][0].getState() == 10 && bowlerAppeal) {
                        bowlerAppeal = false;
                        animState = 2;
                        setActorFrame(37, animState, animState);
                        controller.sendEvent((byte) 7);
                    }
                    // Outside a replay, the next ball waits for ballFlags[2], set to 4 on LBW, to
                    // reach 0.
                    if ((ballDead || ballInPlay) && ballFlags[2] == 0 && !autoReplay) {
                        resetForNextBall();
                    }
                    break;

                case 15:
                    moveWithAngle();
                    ballHitX = ballX2;
                    ballHitY = ballY2;
                    break;

                case 16:
                    movePacer();
                    // For a bowled ball, the offset falls by 7 per frame from 0 to -42: six steps,
                    // the first value not above -40. It then climbs by 7 per frame back to 0.
                    if (ballYOffsets[ballIndex][ballYIdx] > -40 && !ballMissed) {
                        ballYOffsets[ballIndex][ballYIdx] -= 7;
                        onStatus("  " + ballYOffsets[ballIndex][ballYIdx]);
                    } else {
                        ballMissed = true;
                    }
                    if (ballMissed && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 7;
                    }
                    // The appeal resolves at bowler state 9. Once signalled, the next ball waits
                    // for bowler sprite state 15.
                    if (animState != 6 && spriteGrid[1][0].getState() == 9 && bowlerAppeal) {
                        bowlerAppeal = false;
                        animState = 6;
                        setActorFrame(37, animState, animState);
                        controller.sendEvent((byte) 6);
                    }
                    // Without an appeal, the ball is reset once ballFlags[5], set to 4 when
                    // bowled, reaches 0.
                    if (ballFlags[5] == 0 && animState != 6) {
                        onStatus("resetBowlerToNextBallState(11)");
                        resetForNextBall();
                    }
                    if (animState == 6 && spriteGrid[1][0].getState() == 15) {
                        resetForNextBall();
                    }
                    break;

                case 17:
                    // Ball reaching the boundary
                    moveBoundaryBall();
                    // The offset falls by 2 per frame until it is below -15 (from 0, -16 after 8
                    // frames). ballCaught then latches and the offset returns by 3 per frame to 0.
                    if (!ballCaught) {
                        ballYOffsets[ballIndex][ballYIdx] -= 2;
                        onStatus(" UUPPPPPPPPPPPPPPPPPP");
                    }
                    if (!ballCaught && ballYOffsets[ballIndex][ballYIdx] < -15) {
                        ballCaught = true;
                    }
                    if (ballCaught && ballYOffsets[ballIndex][ballYIdx] < 0) {
                        ballYOffsets[ballIndex][ballYIdx] += 3;
                    }
                    // ballFlags[6] at 0 ends the boundary run, and a replay ends here. The
                    // dead-ball state is restored from replayBallDead for resetForNextBall.
                    // autoReplay and ballDead are then cleared before handleOverEnd.
                    if (ballFlags[6] == 0) {
                        if (autoReplay) {
                            ballGone = true;
                            if (replayBallDead) {
                                ballDead = true;
                                replayBallDead = false;
                            } else {
                                ballDead = false;
                                replayBallDead = false;
                            }
                            resetForNextBall();
                            ballGone = false;
                            autoReplay = false;
                            ballDead = false;
                            handleOverEnd();
                            if (altFieldGrid[bowlerIndex2][2] == 2) {
                                if (altFieldGrid[bowlerIndex2][11] == 0) {
                                    if (bowlerType == 2) {
                                        spriteGrid[1][0].setFrame(0);
                                    } else {
                                        spriteGrid[1][0].setFrame(1);
                                    }
                                } else if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(32);
                                } else {
                                    spriteGrid[1][0].setFrame(31);
                                }
                            } else if (altFieldGrid[bowlerIndex2][11] == 1) {
                                if (bowlerType == 2) {
                                    spriteGrid[1][0].setFrame(0);
                                } else {
                                    spriteGrid[1][0].setFrame(1);
                                }
                            } else if (bowlerType == 2) {
                                spriteGrid[1][0].setFrame(32);
                            } else {
                                spriteGrid[1][0].setFrame(31);
                            }
                            setSoftKeys(0);
                        } else {
                            boundaryHit = true;
                            boundaryFlag = true;
                            onStatus(" ^^^^^^^^^^^^ boundary speed zero");
                            if (isFour()) {
                                onStatus("  checkFourRuns()  " + cameraX3);
                                setShotMode(5);
                                onMessage(" setBallProperty(FOUR_RUN);  ");
                            } else if (isSix()) {
                                setShotMode(6);
                                onMessage(" setBallProperty(SIX_RUNS_RUN);  ");
                            }
                            fieldPositions[2][3] = 13;
                            fieldPositions[6][3] = 13;
                            // On a 0 draw, the batsmen are placed for shot 30 at (160, 101) and
                            // (184, 101). Otherwise they return to (164, 81) and (230, 165), the
                            // same values the striker and runner fields start with.
                            if (randomShort(0, 1) == 0 && shotType != 30) {
                                shotType = 30;
                                fieldPositions[2][1] = 160;
                                fieldPositions[2][2] = 101;
                                fieldPositions[6][1] = 184;
                                fieldPositions[6][2] = 101;
                                onStatus(" BATSMAN1__X  >" + fieldPositions[2][1] + " BATSMAN2__X >"
                                        + fieldPositions[6][1]);
                                spriteGrid[0][0].setFrame(44);
                                spriteGrid[0][1].setFrame(43);
                            } else {
                                shotType = 0;
                                fieldPositions[2][1] = 164;
                                fieldPositions[2][2] = 81;
                                fieldPositions[6][1] = 230;
                                fieldPositions[6][2] = 165;
                                spriteGrid[0][0].setFrame(36);
                                spriteGrid[0][1].setFrame(29);
                            }
                            fieldPositions[3][3] = 18;
                            if (randomShort(0, 3) == 0) {
                                spriteGrid[1][0].setFrame(5);
                            }
                            if (randomShort(0, 4) == 1) {
                                spriteGrid[1][0].setFrame(7);
                            }
                            spriteGrid[8][0].setFrame(0);
                            cameraX3 = 0;
                            cameraY3 = 0;
                            // This places the camera's top-left 160 px left of and 120 px above
                            // viewCenterX/viewCenterY.
                            cameraX2 = viewCenterX - 160;
                            cameraY2 = viewCenterY - 120;
                        }
                    }
                    break;

                // After 50 ticks, the ball, bowler and striker rows all return to state 0.
                case 19:
                    fieldPositions[3][4]++;
                    if (fieldPositions[3][4] > 50) {
                        fieldPositions[3][4] = 0;
                        onMessage(" BAcK TO IDLE");
                        fieldPositions[3][3] = 0;
                        fieldPositions[4][3] = 0;
                        fieldPositions[2][3] = 0;
                        shotType = 0;
                        spriteGrid[0][0].setFrame(batsmanFrame[shotType][0]);
                    }
                    break;
                }
                break;

            // Bowler
            case 4:
                switch (fieldPositions[row][3]) {
                case 0:
                    // A bowler column 2 of 3 selects idle anim 2; any other value selects anim 0.
                    if (altFieldGrid[bowlerIndex2][2] == 3) {
                        spriteGrid[1][0].setAnim(2);
                    } else {
                        spriteGrid[1][0].setAnim(0);
                    }
                    break;

                case 5:
                    // On appeal count 2, the bowler collects the ball over the keeper area. It
                    // shows bowler-level frame 4 while the batsmen run, frame 3 otherwise, and the
                    // ball moves to state 20.
                    if (isOverKeeperArea() && appealCount == 2) {
                        fieldPositions[4][3] = 6;
                        if (ballReleased) {
                            spriteGrid[1][0].setFrame(bowlerFrame[bowlerLevel][4]);
                        } else {
                            spriteGrid[1][0].setFrame(bowlerFrame[bowlerLevel][3]);
                        }
                        spriteGrid[8][0].setFrame(0);
                        fieldPositions[3][3] = 20;
                    }
                    break;

                case 6:
                    onMessage("here in BOWLER_WITH_BALL");
                    if (ballReleased) {
                        // bowlerTimer latches, so spriteGrid[3][1] is set only once per run.
                        if (spriteGrid[1][0].getState() == 1 && bowlerTimer != 1) {
                            bowlerTimer = 1;
                            spriteGrid[3][1].setFrame(2);
                        }
                        // A run-out at the bowler's end happens only while the bowler animation is
                        // in state 2 or 3.
                        if (spriteGrid[1][0].getState() != 2 && spriteGrid[1][0].getState() != 3) {
                            break;
                        }
                        onMessage("here in BOWLER_WITH_BALL to STUMPppppppppppppppppp");
                        fieldPositions[4][3] = 7;
                        controller.sendEvent((byte) 4);
                        if (fieldPositions[2][3] == 6) {
                            thirdUmpireAppeal = true;
                            onMessage("here in Call Third umpire");
                            short ran = randomShort(0, 1);
                            if (difficulty == 2) {
                                ran = randomShort(0, 4);
                            }
                            onMessage("checkout" + ran);
                            if (fieldPositions[3][3] != 8 && ran == 0) {
                                wicketsLost++;
                                thirdUmpireOut = true;
                                // At the bowler's end the parity mapping is the opposite of the
                                // keeper's end: even dismisses the striker.
                                if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            }
                            fieldPositions[3][3] = 8;
                            break;
                        }
                        controller.sendEvent((byte) 9);
                        onMessage("here in bowler run out");
                        bowlerAppeal = true;
                        if (fieldPositions[3][3] != 8) {
                            wicketsLost++;
                            if (gameMode == 1) {
                                promoWickets++;
                                bonusCount++;
                                shareUrl = "http://games.studio.example/promo/getpromo/fbauth.php?id=" + userId
                                        + "&gameid=" + gameId + "&score=a1";
                                shareReady = true;
                            }
                            // When the batsmen have turned back (striker 11 or 12), the mapping
                            // swaps again, matching the keeper's end.
                            if (fieldPositions[2][3] != 12 && fieldPositions[2][3] != 11) {
                                if (overCount % 2 == 0) {
                                    ballStats[strikerIndex][15] = 1;
                                    ballStats[strikerIndex][17] = 4;
                                } else {
                                    ballStats[nonStrikerIndex][15] = 1;
                                    ballStats[nonStrikerIndex][17] = 4;
                                }
                            } else if (overCount % 2 == 0) {
                                ballStats[nonStrikerIndex][15] = 1;
                                ballStats[nonStrikerIndex][17] = 4;
                            } else {
                                ballStats[strikerIndex][15] = 1;
                                ballStats[strikerIndex][17] = 4;
                            }
                        }
                        fieldPositions[3][3] = 8;
                        break;
                    }
                    if (spriteGrid[1][0].getState() == 4) {
                        resetForNextBall();
                    }
                    break;

                case 7:
                    // Appeals at the bowler's end resolve at bowler state 8 or 9.
                    if (animState != 2 && bowlerAppeal
                            && (spriteGrid[1][0].getState() == 8 || spriteGrid[1][0].getState() == 9)) {
                        onMessage("here in bowler stumps call out");
                        bowlerAppeal = false;
                        animState = 2;
                        setActorFrame(37, animState, animState);
                        controller.sendEvent((byte) 7);
                    }
                    if (animState != 8 && thirdUmpireAppeal && thirdUmpireAppeal
                            && (spriteGrid[1][0].getState() == 8 || spriteGrid[1][0].getState() == 9)) {
                        onMessage("here in bowler stumps call third umpire");
                        thirdUmpireAppeal = false;
                        animState = 8;
                        setActorFrame(37, animState, animState);
                    }
                    if (!spriteGrid[1][0].isAnimating(frameTick) && !confirmPending && fieldPositions[1][3] != 1
                            && animState != 2 && animState != 8 && !isSix() && !isFour() && !bowlerAppeal) {
                        onMessage("resetBowlerToNextBallState(8888888888888)");
                        resetForNextBall();
                    }
                    break;
                }
                break;

            // Umpire
            case 5: {
                int umpireAction = fieldPositions[row][3];
                // Each frame, animState is passed through umpireState. State 7 has no case and is
                // left as it is.
                switch (animState) {
                case 0:
                    animState = umpireState[0];
                    break;
                case 1:
                    animState = umpireState[1];
                    // Umpire state 1 ends the delivery when the umpire sprite reaches state 8 and
                    // is shown.
                    if (spriteGrid[37][0].getState() == 8 && umpireShown) {
                        resetForNextBall();
                    }
                    break;
                case 2:
                    animState = umpireState[2];
                    break;
                case 3:
                    animState = umpireState[3];
                    break;
                case 4:
                    animState = umpireState[4];
                    break;
                case 5:
                    animState = umpireState[5];
                    break;
                case 6:
                    animState = umpireState[6];
                    break;
                case 8: {
                    animState = umpireState[8];
                    // The third-umpire result waits for umpire frame 7 on appeal count 2, else
                    // frame 20. It then leaves this screen for screen 30 with the menu at its
                    // first entry.
                    int expectedFrame = 7;
                    if (appealCount != 2) {
                        expectedFrame = 20;
                    }
                    if (spriteGrid[37][0].getState() == expectedFrame && umpireShown) {
                        thirdUmpireOut = false;
                        gameState = 1;
                        SCREEN = 30;
                        menuIndex = 0;
                    }
                    break;
                }
                }
                break;
            }

            // Non-striker
            case 6:
                switch (fieldPositions[row][3]) {
                case 5:
                    // The non-striker runs up 3 px per frame, drifting 1 px right, until y 102.
                    // State 6 then takes it straight up to 82 or less. Turning back, it runs down
                    // to 145 and then to 165.
                    if (runnerY > 102) {
                        runnerY -= 3;
                        runnerX++;
                        break;
                    }
                    fieldPositions[6][3] = 6;
                    runnerFrame = 21;
                    spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                    break;

                case 6:
                    if (runnerY > 82) {
                        runnerY -= 3;
                        break;
                    }
                    ballReleased = false;
                    runnerFrame = 28;
                    spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                    fieldPositions[6][3] = 7;
                    break;

                case 11:
                    if (runnerY < 145) {
                        runnerX += 2;
                        runnerY += 3;
                        break;
                    }
                    ballReleased = false;
                    fieldPositions[6][3] = 12;
                    runnerFrame = 19;
                    spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                    break;

                case 12:
                    if (runnerY < 165) {
                        runnerY += 3;
                        break;
                    }
                    ballReleased = false;
                    runnerFrame = 27;
                    spriteGrid[0][1].setFrame(batsmanFrame[runnerFrame][0]);
                    fieldPositions[6][3] = 7;
                    onStatus(" BATSMAN_REACHED_CREASE ");
                    break;
                }
                break;

            default:
                break;
            }
        }
    }
}
