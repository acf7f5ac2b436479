/*
 * Holds the per-ball state of a cricket match and the logic that moves it from one delivery to the
 * next. moveBatsman turns key presses, a computer choice or a replay into batsman step animations.
 * applyExtra scores the special outcomes, and resetForNextBall clears the delivery state and
 * rebuilds the sprites. resetForNextBall then calls checkOverComplete, which closes overs and
 * innings. The shot-angle helpers pick the direction of a struck ball, and activateFielders uses
 * that angle to send fielders whose angle from the wicket lies near the shot. The autoReplay flag
 * decides which fields survive a reset, so a replay can repeat the recorded step and shot angle.
 */
import javax.microedition.lcdui.Image;

/**
 * Many fields are static, so every instance of this canvas reads and writes the same values.
 */
public class CricketCanvas extends BaseCanvas implements GameTables {
    public SoundManager soundManager;
    /**
     * Shared by resetHawkEye, which clears it, and addHawkEyePoint, which appends one sample per
     * call into its points table.
     */
    private static HawkEye hawkEye = new HawkEye();
    public boolean ready = false;
    /**
     * Set by checkOverComplete, which can assign it several times in one call; only the last
     * assignment counts.
     */
    public static int SCREEN = 0;
    public static Image backgroundImage;
    public static int viewX;
    public static int viewY;
    public static int viewMode;
    public static boolean soundOn;
    public static boolean vibrationOn;
    public static int menuIndex = 0;
    public static int menuOffset = 0;
    public static int menuCount = 0;
    public FieldObject[][] fieldObjects;
    private FieldObject[] objectRow;
    AnimatedSprite[][] sprites;
    static int batsmanAnim;
    /**
     * Index 4 receives the outcome code written by applyExtra; resetForNextBall does not clear it.
     */
    public int[] ballInfo = new int[7];
    public int batsmanStepsBehind;
    public static int bowlerStyle = 0;
    public static int pitchType = 0;
    public static int creaseIndex = 0;
    public static int currentBowler = 0;
    public static int selectedBowler = -1;
    public static int lastOverBowler = -2;
    /**
     * Column 3 of a bowler's row here is copied back into bowlerStats when an over ends with a
     * batsman flagged in column 15.
     */
    public int[][] bowlerStartStats = new int[15][12];
    /**
     * Column 2 is a 0/1 switch that mirrors step directions, with debug output labelling the cases
     * RH and LH. Column 9 is compared with staminaLevels, column 12 is checked against 50 and 100,
     * and columns 18 and 19 mark that those celebrations were shown.
     */
    public int[][] batsmanStats = new int[15][batsmanStatCount];
    /**
     * Column 12 counts balls in the current over and triggers over completion at 6. Column 13
     * counts completed overs, and column 11 picks the left or right start tables.
     */
    public int[][] bowlerStats = new int[15][bowlerStatCount];
    /**
     * Value 0 reads the arrow keys in moveBatsman and lets chooseNextBowler run after an over;
     * value 1 lets moveBatsman pick the batsman's animation itself.
     */
    public static byte userRole = 0;
    public static int gameMode = -1;
    public static byte[] ballFlags = new byte[3];
    public static int shotPower = 0;
    public static int shotDirection = 0;
    public static int shotVariant = 0;
    public static int shotHeight = 0;
    public static int shotSpin = 0;
    public static int shotReach = 0;
    public static int shotExtra = 0;
    public static int shotTiming = -1;
    public static int ballVelocityX = 0;
    public static int ballVelocityY = 0;
    int savedOvers = 0;
    int savedWickets = 0;
    int savedBalls = 0;
    int savedScore = 0;
    boolean ballDelivered;
    public boolean keepAnimation = false;
    public int runsTaken = 0;
    public boolean throwMade = false;
    public int runStep = 0;
    public boolean runningStarted = false;
    public boolean runningBack = false;
    public int angleSpread = 0;
    public int strikerX = 124;
    public int strikerY = 120;
    public int runnerX = 190;
    public int runnerY = 260;
    public int runnerSpeed = 22;
    public boolean runnerMoving;
    public int ballHeight = 0;
    public int ballHeightStep = 0;
    public boolean ballCaught = false;
    public boolean ballStopped = false;
    public boolean replayCelebration = false;
    /**
     * Thresholds in descending order, read by getStaminaLevel against batsman column 9.
     */
    public int[] staminaLevels = {70, 60, 42};
    public boolean skipFieldReset;
    public boolean ballReady;
    public boolean autoReplay = false;
    public boolean forceFieldReset = false;
    public boolean showBatsman = true;
    public int savedBatsmanAnim;
    public int lastShotAngle;
    public int recordedBatsmanX;
    public boolean bowlerReleased;
    public boolean bowlerFinished;
    public static int overColumn = 1;
    /**
     * Row index is the ball number within the over. Column 0 is a flag, and column overColumn
     * holds oversBowled. All rows are cleared when the ball count is back at 0.
     */
    public int[][] overBalls = new int[20][2];
    public static byte resultScreen = -1;
    public static byte resultMode = 1;
    public int[][] actors;
    /**
     * Columns 0 and 1 are positions in fixed point with 12 fractional bits, and column 5 is the
     * angle from the wicket. Column 2 marks a chasing fielder, and columns 7, 6 and 11 hold the
     * start angle, turn direction and next angle.
     */
    public int[][] fielders = new int[11][12];
    int fielderCount = 9;
    public static int totalOvers = 5;
    public int[] teamScores = new int[10];
    public boolean extendedDeliveries;
    public byte striker = 0;
    public byte nonStriker = 1;
    public byte wicketsLost = 0;
    public int totalRuns = 0;
    public byte ballPhase = 0;
    public boolean boundaryHit;
    boolean ballDead;
    public byte oversBowled = 0;
    public int extraRuns = 0;
    boolean extraAwarded = false;
    public static int pitchOriginX = 0;
    public static int pitchOriginY = 0;
    boolean shotPlayed;
    int shotFrame;
    boolean shotStarted;
    boolean computerShotChosen;
    public boolean batsmanMoved;
    boolean freeHit;
    boolean fourSoundPending;
    int recordScore;
    int recordWickets;
    int recordOvers;
    int recordBalls;
    boolean ballVisible;
    int bounceCount = 0;
    int ballStartX;
    int ballStartY;
    int ballTargetX;
    int ballTargetY;
    boolean awaitingShot = true;
    int chasingFielder = -1;
    int shotTravel = 0;
    int shotAngle = 0;
    public int runsThisBall = 0;
    public static boolean replayRequested = false;
    boolean edged;
    boolean bowledOut;
    boolean legBefore;
    boolean stumpedOut;
    int catchTimer;
    int ballOffsetX;
    int ballOffsetY = 0;
    boolean ballBounced;
    public static boolean throwInProgress = false;
    int releaseX = 120;
    int releaseY = 136;
    /**
     * Uses the static bowlerStyle at construction time; resetForNextBall chooses the start point
     * again for each ball from the current bowler.
     */
    int deliveryX = GameTables.BOWLER_START_RIGHT[CricketCanvas.bowlerStyle][0];
    int deliveryY = GameTables.BOWLER_START_RIGHT[CricketCanvas.bowlerStyle][1];
    int ballX = releaseX;
    int ballY = releaseY;
    int prevBallX = releaseX;
    int prevBallY = releaseY;
    int ballDX = 0;
    int ballDY = 0;
    public int ballTick = 0;
    boolean recordPending;
    boolean settingsPending;
    int bowlerDelay;
    int deliveryType;
    boolean ballPassed;
    int ballDistance;
    boolean appealMade;
    boolean appealDone;
    public int bowlerFrame;
    public int bowlerTick;
    public int swingX;
    public int swingY;
    public int batFrames;
    public int fieldTimer;
    public int keeperFrame;
    boolean bowlerMilestone;
    boolean hatTrickChance;
    int landingX;
    int landingY;
    boolean ballLanded;
    int ballSpeed;
    boolean ballReturned;
    int returnTimer;
    int groundIndex;
    int levelIndex;
    public boolean lastBallWicket;
    public int winCount;
    private int wicketX;
    private int wicketY;

    // Stamina band of the striker: 0 high, 1 medium, 2 low
    public int getStaminaLevel() {
        int i = 0;
        int level;
        // With the default thresholds 70 and 60, a stamina of 75 gives 0, 65 gives 1 and 59 gives
        // 2.
        if (batsmanStats[striker][9] >= staminaLevels[0]) {
            level = 0;
        } else if (batsmanStats[striker][9] < staminaLevels[0] && batsmanStats[striker][9] >= staminaLevels[1]) {
            level = 1;
        } else {
            level = 2;
        }
        return level;
    }

    /**
     * In key mode, a left or right press inside the crease limits starts a step animation and
     * moves to state 11. In computer mode, one animation is picked per ball from shotDirection,
     * batsmanStepsBehind and shot power. During a replay, the live position saved in
     * recordedBatsmanX is compared with the current one to replay the step.
     */
    public void moveBatsman() {
        int column = batsmanColumn();
        switch (userRole) {
            case 0:
                // Both keys keep a 10 pixel margin inside a 63 pixel strip starting at the crease
                // limit. For a limit of 100, left is accepted while x exceeds 110 and right while
                // x is below 153; column bounds 0 and 2 also stop further steps.
                if (isLeftKeyPressed() && !autoReplay && actors[2][1] > GameTables.CREASE_LIMITS[creaseIndex][0] + 10 && column > 0) {
                    // The two values of column 2 swap animations 16 and 17, so the same key
                    // selects opposite indices for the two stances.
                    if (batsmanStats[striker][2] == 0) {
                        batsmanAnim = 16;
                    } else {
                        batsmanAnim = 17;
                    }
                    // Kept so resetForNextBall can retain it for the next ball when keepAnimation
                    // is set; otherwise that reset zeroes it.
                    savedBatsmanAnim = batsmanAnim;
                    sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
                    setGameState(11);
                }
                if (isRightKeyPressed() && !autoReplay && actors[2][1] < GameTables.CREASE_LIMITS[creaseIndex][0] + 63 - 10 && column <= 2) {
                    if (batsmanStats[striker][2] == 0) {
                        batsmanAnim = 17;
                    } else {
                        batsmanAnim = 16;
                    }
                    savedBatsmanAnim = batsmanAnim;
                    sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
                    setGameState(11);
                }
                break;
            case 1:
                // computerShotChosen makes this choice run once per ball; resetForNextBall clears
                // it again.
                if (!computerShotChosen && batsmanAnim != 23) {
                    log(new StringBuffer("  $$$$$$$$$$$$$$$$$$$$$$$$$$$  ").append(batsmanAnim).toString());
                    int i = 0;
                    if (batsmanStats[striker][2] == 1) {
                        if (shotDirection == 2 && batsmanStepsBehind == 5) {
                            int anim = 16;
                            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[16][0]);
                        }
                        if (shotDirection == 0 && batsmanStepsBehind == 3) {
                            int anim = 26;
                            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[26][0]);
                        }
                        computerShotChosen = true;
                    }
                    if (batsmanStats[striker][2] == 0) {
                        log(new StringBuffer(" batsmanTwoStepBehindbatsmanTwoStepBehind ").append(batsmanStepsBehind).toString());
                        if (shotDirection == 2) {
                            // With power, ballSpeed must exceed 3. Without power, five steps
                            // behind only allows the animation when randomBetween(0, 1) returns 0.
                            if (shotPower > 0 && ballSpeed > 3) {
                                int anim = 26;
                                sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[26][0]);
                            } else if (shotPower == 0 && batsmanStepsBehind == 5 && randomBetween(0, 1) == 0) {
                                int anim = 26;
                                sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[26][0]);
                            }
                        }
                        if (shotDirection == 0 && batsmanStepsBehind == 3) {
                            int anim = 16;
                            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[16][0]);
                        }
                        computerShotChosen = true;
                    }
                }
                break;
            default:
                break;
        }
        // Replay branch, taken only in key mode, where the live move was recorded.
        if (autoReplay && userRole == 0) {
            int anim = 0;
            debug(" AUTOREPLAY    MOVEBATSMAN ");
            if (batsmanStats[striker][2] == 0) {
                // A smaller current x than the recorded one gives one animation, a larger x the
                // other, and the two stances swap which index each direction uses.
                if (actors[2][1] < recordedBatsmanX) {
                    debug(" RH 1");
                    anim = 17;
                    batsmanMoved = true;
                }
                if (actors[2][1] > recordedBatsmanX) {
                    debug(" RH 2");
                    anim = 16;
                    batsmanMoved = true;
                }
            } else {
                if (actors[2][1] < recordedBatsmanX) {
                    debug(" LH 1");
                    anim = 16;
                    batsmanMoved = true;
                }
                if (actors[2][1] > recordedBatsmanX) {
                    debug(" LH 2");
                    anim = 17;
                    batsmanMoved = true;
                }
            }
            if (batsmanMoved) {
                sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[anim][0]);
            }
            debug(new StringBuffer(" AutoARbatsmanX  ").append(recordedBatsmanX).toString());
            // Returning here leaves recordedBatsmanX holding the live ball's position instead of
            // the replay's own.
            return;
        }
        // Remember the position so a replay can repeat the move
        recordedBatsmanX = actors[2][1];
    }

    /**
     * Codes 1, 2, 3, 5, 6 and 7 each write a distinct value to ballInfo[4], and all but code 3 set
     * extraRuns and show banner 9 with that amount. Code 4 and any other value change nothing.
     */
    public void applyExtra(int extraType) {
        switch (extraType) {
            case 1:
                {
                    soundManager.play((byte) 5);
                    extraRuns = 1;
                    showResultBanner(9, 1, 1);
                    extraAwarded = true;
                    // From the third ball onward, the flags of this ball and the two before it are
                    // cleared; at ball 3, rows 1, 2 and 3 are reset. Below 2 nothing is cleared,
                    // which also keeps the index from going negative.
                    int ballInOver = bowlerStats[currentBowler][12];
                    if (ballInOver >= 2) {
                        overBalls[ballInOver - 2][0] = 0;
                        overBalls[ballInOver - 1][0] = 0;
                        overBalls[ballInOver][0] = 0;
                    }
                    log("wideeeeeeeeeeeeeeeee");
                    ballInfo[4] = 1;
                    // Decrementing bowler column 3 after the extra for codes 1 and 2.
                    bowlerStats[currentBowler][3]--;
                    return;
                }
            case 2:
                // The sound is a one-shot and is never played during a replay; the flag stays set
                // when the play is skipped.
                if (!autoReplay && fourSoundPending) {
                    fourSoundPending = false;
                    soundManager.play((byte) 2);
                }
                extraRuns = 5;
                showResultBanner(9, 5, 5);
                ballInfo[4] = 2;
                bowlerStats[currentBowler][3]--;
                return;
            // Code 3 scores no runs. Outside a free hit it lowers the striker's stamina and raises
            // bowler column 3, while on a free hit column 3 is lowered instead.
            case 3:
                ballInfo[4] = 3;
                if (!freeHit) {
                    batsmanStats[striker][9]--;
                }
                if (!freeHit) {
                    bowlerStats[currentBowler][3]++;
                    return;
                }
                bowlerStats[currentBowler][3]--;
                return;
            case 5:
                soundManager.play((byte) 9);
                extraRuns = 3;
                showResultBanner(9, 3, 3);
                extraAwarded = true;
                ballInfo[4] = 3;
                return;
            case 6:
                soundManager.play((byte) 9);
                extraRuns = 4;
                showResultBanner(9, 4, 4);
                extraAwarded = true;
                ballInfo[4] = 4;
                break;
            case 7:
                extraRuns = 7;
                showResultBanner(9, 7, 7);
                extraAwarded = true;
                ballInfo[4] = 7;
                return;
            default:
                break;
        }
    }

    /**
     * Some delivery fields are reset only for a live ball, so a replay keeps the bowler timing and
     * release state it is reproducing. Batsman, bowler, keeper, runner, umpire, ball and camera
     * are then reset, at most one milestone celebration is queued, and for a live ball the over
     * check runs last.
     */
    public void resetForNextBall() {
        if (!autoReplay) {
            ballDelivered = false;
            bowlerDelay = 240;
        }
        soundManager.stopAll();
        batsmanMoved = false;
        log("resetBowlerToNextBallState() 666666666666666666666666");
        appealDone = false;
        appealMade = false;
        ballDistance = 320;
        shotFrame = 0;
        shotStarted = false;
        batFrames = 3;
        // Extended deliveries widen the random range of delivery types from 0..2 to 0..4 (as
        // passed to randomBetween).
        if (extendedDeliveries) {
            deliveryType = randomBetween(0, 4);
        } else {
            deliveryType = randomBetween(0, 2);
        }
        // Parsed as (not replay and not skipFieldReset) or forceFieldReset; the force flag is
        // cleared after use, so it applies to one reset only.
        if (!autoReplay && !skipFieldReset || forceFieldReset) {
            setupField();
            forceFieldReset = false;
        }
        keeperFrame = 0;
        if (!autoReplay) {
            bowlerReleased = false;
            bowlerFinished = false;
        }
        soundManager.stopAll();
        bowlerFrame = 0;
        ballTick = 0;
        runsThisBall = 0;
        ballPassed = false;
        runningStarted = false;
        runningBack = false;
        ballDead = false;
        ballBounced = false;
        runsTaken = 0;
        ballStopped = false;
        boundaryHit = false;
        computerShotChosen = false;
        shotPlayed = false;
        runStep = 0;
        ballPhase = 0;
        awaitingShot = true;
        replayRequested = false;
        // keepAnimation protects the saved step animation for exactly one reset, then is cleared.
        if (!keepAnimation) {
            savedBatsmanAnim = 0;
        }
        keepAnimation = false;
        ballSpeed = 0;
        landingY = 0;
        edged = false;
        bowledOut = false;
        ballLanded = false;
        ballReturned = false;
        catchTimer = 0;
        swingX = 0;
        swingY = 0;
        legBefore = false;
        stumpedOut = false;
        returnTimer = 0;
        landingX = 0;
        ballX = releaseX;
        ballY = releaseY;
        shotPower = 0;
        shotDirection = 0;
        shotVariant = 0;
        shotHeight = 0;
        shotSpin = 0;
        shotReach = 0;
        shotExtra = 0;
        shotTiming = -1;
        prevBallX = releaseX;
        prevBallY = releaseY;
        ballDX = 0;
        ballDY = 0;
        batsmanAnim = 0;
        actors[3][3] = 0;
        resetFielderStates();
        // Column 11 of the bowler's stats chooses the right or left start table for the release
        // point.
        if (bowlerStats[currentBowler][11] == 0) {
            deliveryX = GameTables.BOWLER_START_RIGHT[bowlerStyle][0];
            deliveryY = GameTables.BOWLER_START_RIGHT[bowlerStyle][1];
        } else {
            deliveryX = GameTables.BOWLER_START_LEFT[bowlerStyle][0];
            deliveryY = GameTables.BOWLER_START_LEFT[bowlerStyle][1];
        }
        log(new StringBuffer(" Xfactor*** ").append(deliveryX).toString());
        actors[4][3] = 0;
        actors[2][3] = 0;
        actors[6][3] = 0;
        // Rows 2 and 6 return to the same coordinates as the strikerX/Y and runnerX/Y defaults;
        // the copies further down take these values.
        actors[2][1] = 124;
        actors[2][2] = 120;
        actors[6][1] = 190;
        actors[6][2] = 260;
        if (!autoReplay) {
            batsmanAnim = 0;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        }
        if (autoReplay) {
            batsmanAnim = 0;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        }
        // Celebration for a batsman reaching 50 or 100, shown once each
        if (batsmanStats[striker][12] >= 50 && batsmanStats[striker][18] == 0 && (!autoReplay || replayCelebration)) {
            batsmanStats[striker][18] = 1;
            batsmanAnim = 35;
            debug(" STRIKER 50");
            actors[2][3] = 14;
            actors[4][3] = 4;
            actors[3][3] = 19;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        } else if (batsmanStats[striker][12] >= 100 && batsmanStats[striker][19] == 0 && (!autoReplay || replayCelebration)) {
            batsmanStats[striker][19] = 1;
            batsmanAnim = 35;
            debug(" STRIKER 100");
            actors[2][3] = 14;
            actors[4][3] = 4;
            actors[3][3] = 19;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        } else if (batsmanStats[nonStriker][12] >= 50 && batsmanStats[nonStriker][18] == 0 && (!autoReplay || replayCelebration)) {
            batsmanStats[nonStriker][18] = 1;
            batsmanAnim = 35;
            debug(" Non STRIKER 50");
            actors[2][3] = 14;
            actors[4][3] = 4;
            actors[3][3] = 19;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        } else if (batsmanStats[nonStriker][12] >= 100 && batsmanStats[nonStriker][19] == 0 && (!autoReplay || replayCelebration)) {
            batsmanStats[nonStriker][19] = 1;
            batsmanAnim = 35;
            debug(" Non STRIKER 100");
            actors[2][3] = 14;
            actors[4][3] = 4;
            actors[3][3] = 19;
            sprites[0][0].setAnimation(GameTables.BATSMAN_ANIMS[batsmanAnim][0]);
        }
        sprites[0][1].setAnimation(29);
        // When bowler column 2 equals 2, column 11 value 0 picks animation slot 0 and any other
        // value slot 3. Otherwise the mapping is reversed: value 1 picks slot 0 and anything else
        // slot 3.
        if (bowlerStats[currentBowler][2] == 2) {
            if (bowlerStats[currentBowler][11] == 0) {
                sprites[1][0].setAnimation(GameTables.BOWLER_ANIMS[bowlerStyle][0]);
            } else {
                sprites[1][0].setAnimation(GameTables.BOWLER_ANIMS[bowlerStyle][3]);
            }
        } else if (bowlerStats[currentBowler][11] == 1) {
            sprites[1][0].setAnimation(GameTables.BOWLER_ANIMS[bowlerStyle][0]);
        } else {
            sprites[1][0].setAnimation(GameTables.BOWLER_ANIMS[bowlerStyle][3]);
        }
        actors[1][3] = 0;
        setBowlerPhase(3, 0, 0);
        lastBallWicket = false;
        resetKeeper();
        ballVisible = false;
        resetBallTrail();
        ballVelocityX = 0;
        ballVelocityY = 0;
        resetRunner();
        resetUmpire();
        ballOffsetX = 0;
        ballOffsetY = 0;
        resetShotMeter();
        bounceCount = 0;
        fieldTimer = 0;
        throwInProgress = false;
        strikerX = 0;
        strikerY = 0;
        // The start positions for running are copied from the actors just reset above, so they
        // always match rows 2 and 6.
        strikerX = actors[2][1];
        strikerY = actors[2][2];
        runnerX = actors[6][1];
        runnerY = actors[6][2];
        runnerSpeed = 22;
        runnerMoving = false;
        actors[0][3] = 0;
        ballHeight = GameTables.BALL_HEIGHTS[0];
        setBallPhase(7, 0, 0);
        ballHeightStep = 0;
        resetBall();
        resetCamera();
        ballCaught = false;
        throwMade = false;
        // The loop length comes from the LEVEL_DATA row of the current ground and level, so that
        // row must not be longer than the three entries of ballFlags.
        for (int i = 0; i < GameTables.LEVEL_DATA[groundIndex * 7 + levelIndex].length; i++) {
            ballFlags[i] = 0;
        }
        isInningsOver();
        debug(new StringBuffer("STRIKING_BATSMAN playing ").append(striker).toString());
        debug(new StringBuffer(" AUTOREPLAY ").append(autoReplay).toString());
        // Only a live ball may close an over, so watching a replay never advances the ball or over
        // count.
        if (!autoReplay) {
            checkOverComplete();
        }
        if (isInningsOver() && gameMode == 2) {
            notifyEvent((byte) 1, (byte) 3);
        }
        showBatsman = true;
        ballReady = true;
        actors[3][4] = 0;
        bowlerTick = 0;
    }

    public void checkOverComplete() {
        // Parsed as (a batsman flagged and fewer or more than 6 balls) or 10 wickets or innings
        // over; any of these selects screen 25.
        if ((batsmanStats[striker][15] == 1 || batsmanStats[nonStriker][15] == 1) && bowlerStats[currentBowler][12] != 6 || wicketsLost == 10 || isInningsOver()) {
            debug(new StringBuffer("STRIKING_BATSMAN out ").append(striker).toString());
            SCREEN = 25;
        }
        debug("  #################################################################################################### ");
        debug(new StringBuffer(" BOWLER_TOTAL_NO_OF_BALLS_BOWLED_INOVER ").append(bowlerStats[currentBowler][20]).append(" no of balls ")
                .append(bowlerStats[currentBowler][12]).toString());
        // The inner block is reached only with the ball count at 6 and neither batsman flagged in
        // column 15. The else branch covers a count of 6 with a flagged batsman, which
        // additionally restores bowler column 3 from bowlerStartStats.
        if (batsmanStats[striker][15] != 1 && batsmanStats[nonStriker][15] != 1 || bowlerStats[currentBowler][12] != 6) {
            if ((batsmanStats[striker][15] != 1 || batsmanStats[nonStriker][15] != 1) && bowlerStats[currentBowler][12] == 6) {
                // Closing an over moves the bowler's ball count into a completed over, clears
                // column 20 and remembers who bowled it.
                bowlerStats[currentBowler][13]++;
                bowlerStats[currentBowler][12] = 0;
                bowlerStats[currentBowler][20] = 0;
                log("OVER COMPLETE here ");
                oversBowled++;
                lastOverBowler = currentBowler;
                // A new bowler is chosen here only in key mode.
                if (userRole == 0) {
                    chooseNextBowler();
                }
                onOverComplete();
                isInningsOver();
                if (oversBowled != totalOvers && !isInningsOver()) {
                    SCREEN = 26;
                } else {
                    SCREEN = 25;
                }
                SCREEN = 54;
                // The last of these assignments, 49, stands unless the innings-over block below
                // sets 63; the hawk-eye is then reset before state 112.
                SCREEN = 49;
                resetHawkEye();
                debug("  INIT HAWK->EYE2  ");
                setGameState(112);
            }
        } else {
            bowlerStats[currentBowler][13]++;
            bowlerStats[currentBowler][12] = 0;
            bowlerStats[currentBowler][20] = 0;
            log("wkt at OVER COMPLETE true ");
            oversBowled++;
            lastOverBowler = currentBowler;
            if (userRole == 0) {
                chooseNextBowler();
            }
            onOverComplete();
            isInningsOver();
            SCREEN = 25;
            bowlerStats[currentBowler][3] = bowlerStartStats[currentBowler][3];
            SCREEN = 54;
            SCREEN = 49;
            resetHawkEye();
            debug("  INIT HAWK->EYE1  ");
            setGameState(112);
        }
        int ballInOver = bowlerStats[currentBowler][12];
        debug(new StringBuffer(" ball_in_over XXXX ").append(ballInOver).toString());
        // Ball index was read after any over reset, so a dismissal on the sixth ball is recorded
        // in row 0 and then cleared by the over-change block below.
        if (batsmanStats[striker][15] == 1 && !autoReplay) {
            overBalls[ballInOver][0] = 1;
            overBalls[ballInOver][overColumn] = oversBowled;
            debug(new StringBuffer(" BALL_COUNT ").append(overBalls[ballInOver][0]).toString());
        }
        // A count of 0 means a new over (or the very first ball), so all per-ball markers and both
        // over flags start fresh.
        if (bowlerStats[currentBowler][12] == 0) {
            debug(" OVER CHANGE  !!!!!!!!!!! ");
            for (int i = 0; i < overBalls.length; i++) {
                for (int j = 0; j < overBalls[i].length; j++) {
                    overBalls[i][j] = 0;
                }
            }
            bowlerMilestone = false;
            hatTrickChance = false;
        }
        // At the end of an innings, pending settings and record data are saved first, a reached
        // target adds a win, and then the result screen is chosen.
        if (isInningsOver()) {
            if (gameMode == 2) {
                notifyEvent((byte) 1, (byte) 3);
            }
            System.gc();
            if (settingsPending) {
                saveSettings((byte) 1);
            }
            if (recordPending) {
                // The saved score is the running total in key mode, and teamScores[0] otherwise.
                if (userRole == 0) {
                    savedScore = totalRuns;
                } else {
                    savedScore = teamScores[0];
                }
                recordScore = savedScore;
                recordWickets = savedWickets;
                recordOvers = savedOvers;
                recordBalls = savedBalls;
                saveRecord((byte) 1);
            }
            if (isTargetReached()) {
                winCount++;
            }
            finishInnings();
            resultScreen = 3;
            resultMode = 2;
            SCREEN = 63;
        }
    }

    /**
     * Stops the display, marks it to start again, and drops the collected points unless keepPoints
     * is set, so a later addHawkEyePoint starts at slot 0. The remaining flags are cleared before
     * init runs.
     */
    public void resetHawkEye() {
        hawkEye.running = false;
        hawkEye.pendingStart = true;
        if (!hawkEye.keepPoints) {
            debug(" RESET ONE ????????????????????????%%%%% ");
            hawkEye.pointCount = 0;
        }
        hawkEye.ballPitched = false;
        hawkEye.ballHit = false;
        hawkEye.showResult = false;
        hawkEye.init();
    }

    public void addHawkEyePoint() {
        // Maps screen coordinates into hawk-eye space: ballY 100 gives 155 + 12 = 167, and ballX
        // 120 gives (120 - 116) * 3 = 12.
        int pointY = 155 + (112 - ballY);
        int pointX = (ballX - 116) * 3;
        int i2 = 0;
        int drift;
        // Drift compares ballSpeed / 4 with PITCH_DATA column 4. For ballSpeed 20 and a table
        // value of 3, column 11 equal to 0 gives -5, while the other side gives -(20 / 10) = -2.
        // Equal values give 0 and smaller ones the positive quarter speed.
        if (bowlerStats[currentBowler][11] == 0) {
            if (ballSpeed / 4 > GameTables.PITCH_DATA[pitchType][4]) {
                drift = -1 * (ballSpeed / 4);
            } else if (ballSpeed / 4 == GameTables.PITCH_DATA[pitchType][4]) {
                drift = 0;
            } else {
                drift = ballSpeed / 4;
            }
        } else if (ballSpeed / 4 > GameTables.PITCH_DATA[pitchType][4]) {
            drift = -1 * (ballSpeed / 10);
        } else if (ballSpeed / 4 == GameTables.PITCH_DATA[pitchType][4]) {
            drift = 0;
        } else {
            drift = ballSpeed / 4;
        }
        // A negative count is raised to 0; there is no upper check, so points must have room for
        // every sample taken since the last reset.
        if (hawkEye.pointCount < 0) {
            hawkEye.pointCount = 0;
        }
        hawkEye.points[hawkEye.pointCount][0] = pointX;
        hawkEye.points[hawkEye.pointCount][1] = pointY;
        hawkEye.points[hawkEye.pointCount][2] = 0;
        hawkEye.points[hawkEye.pointCount][3] = drift;
        hawkEye.points[hawkEye.pointCount][4] = 0;
        hawkEye.pointCount++;
    }

    /**
     * Returns true for animation 0 and eight others, including the step animations 16 and 17;
     * getShotAngle yields 0 for all of them.
     */
    public boolean isDefensiveAnim() {
        if (batsmanAnim != 0 && batsmanAnim != 16 && batsmanAnim != 17 && batsmanAnim != 23 && batsmanAnim != 24 && batsmanAnim != 30 && batsmanAnim != 32 && batsmanAnim != 33 && batsmanAnim != 34) {
            return false;
        }
        return true;
    }

    /**
     * The base angle comes from SHOT_ANGLES for the current animation, column 4 or 5 by stance.
     * Timing 1 subtracts angleSpread, 2 keeps it and 3 adds it; any other timing, including the
     * reset value -1, leaves 0. Base 350 with spread 15 and timing 3 gives 365, wrapped once to 5.
     */
    public int getShotAngle() {
        int angle = 0;
        int i1 = 0;
        if (isDefensiveAnim()) {
            return 0;
        }
        int column;
        if (batsmanStats[striker][2] == 0) {
            column = 4;
        } else {
            column = 5;
        }
        switch (shotTiming) {
            case 1:
                angle = GameTables.SHOT_ANGLES[batsmanAnim][column] - angleSpread;
                break;
            case 2:
                angle = GameTables.SHOT_ANGLES[batsmanAnim][column];
                break;
            case 3:
                angle = GameTables.SHOT_ANGLES[batsmanAnim][column] + angleSpread;
                break;
            default:
                break;
        }
        if (angle > 359) {
            angle -= 360;
        }
        // Angles of 319 and 320 are moved to 315.
        if (angle >= 319 && angle <= 320) {
            angle = 315;
        }
        // A replay reuses the angle of the original shot
        if (autoReplay) {
            angle = lastShotAngle;
        }
        // Stored even during a replay, so the recorded value carries over unchanged to the next
        // replay as well.
        lastShotAngle = angle;
        return angle;
    }

    /**
     * When SHOT_FIXED_ANGLES flags the animation, one of four constants replaces the computed
     * angle: 50 or 145 when bowlerStyle is 2, and 40 or 135 otherwise, split at shotDirection 1.
     * getShotAngle still runs first, so lastShotAngle is updated either way.
     */
    public int getFinalShotAngle() {
        int fixed = 0;
        int angle = getShotAngle();
        if (GameTables.SHOT_FIXED_ANGLES[batsmanAnim][1] == 1) {
            if (bowlerStyle == 2) {
                if (shotDirection > 1) {
                    int fixedAngle = GameTables.SHOT_FIXED_ANGLES[batsmanAnim][0];
                    fixed = 50;
                } else if (shotDirection <= 1) {
                    int fixedAngle = GameTables.SHOT_FIXED_ANGLES[batsmanAnim][0];
                    fixed = 145;
                }
            } else if (shotDirection > 1) {
                int fixedAngle = GameTables.SHOT_FIXED_ANGLES[batsmanAnim][0];
                fixed = 40;
            } else if (shotDirection <= 1) {
                int fixedAngle = GameTables.SHOT_FIXED_ANGLES[batsmanAnim][0];
                fixed = 135;
            }
            return fixed;
        }
        return angle;
    }

    /**
     * Only the first 9 of the 11 fielder rows get an angle; positions are shifted right by 12 to
     * drop the fixed-point fraction before measuring from the wicket.
     */
    private void updateFielderAngles() {
        fielderCount = 9;
        for (int i = 0; i < fielderCount; i++) {
            fielders[i][5] = angleBetween(wicketX, wicketY, fielders[i][0] >> 12, fielders[i][1] >> 12);
        }
    }

    /**
     * Works only once actors[3][3] is non-zero. A point 900 units along the shot angle from the
     * ball's start is projected, and fielders are matched by comparing the angle to that point
     * with the angles stored by updateFielderAngles, which must run first. chasingFielder ends as
     * the last matched index.
     */
    private void activateFielders() {
        if (actors[3][3] == 0) {
            return;
        }
        awaitingShot = false;
        shotTravel = 0;
        int angle = getShotAngle();
        shotAngle = angle;
        chasingFielder = -1;
        ballStartX = pitchOriginX + (deliveryX - ballOffsetX);
        ballStartY = pitchOriginY + (deliveryY - ballOffsetY);
        int targetX = pitchOriginX + (deliveryX - ballOffsetX) + projectX(900, angle);
        int targetY = pitchOriginY + (deliveryY - ballOffsetY) + projectY(900, angle);
        ballTargetX = targetX;
        ballTargetY = targetY;
        int targetAngle = angleBetween(wicketX, wicketY, targetX, targetY);
        int activated = 0;
        fielderCount = 9;
        // First pass: fielders within 47 degrees of the shot, with wrap-around at 0/360
        for (int i = 0; i < fielderCount; i++) {
            int fielderAngle = fielders[i][5];
            // Angles are unwrapped near 0/360: a target at 350 and a fielder at 10 become 350 and
            // 370, a difference of -20, which falls inside the window.
            if (targetAngle >= 315 && fielderAngle < 46) {
                fielderAngle += 360;
            } else if (targetAngle < 46 && fielderAngle > 315) {
                fielderAngle -= 360;
            }
            int difference = targetAngle - fielderAngle;
            if (difference < 47 && difference > -47) {
                chasingFielder = i;
                debug(new StringBuffer(" acivated ").append(i).toString());
                fielders[i][2] = 1;
                fielders[i][7] = fielders[i][5];
                sendFielder(angle, i);
                // Column 6 sets the turn direction: one degree down or up from the start angle,
                // wrapping between 0 and 359, so a start of 0 turning down gives 359.
                if (fielders[i][6] == 1) {
                    fielders[i][11] = fielders[i][7] - 1;
                    if (fielders[i][11] < 0) {
                        fielders[i][11] = 359;
                    }
                } else {
                    fielders[i][11] = fielders[i][7] + 1;
                    if (fielders[i][11] > 359) {
                        fielders[i][11] = 0;
                    }
                }
                activated++;
            }
        }
        // Second pass with a wider range when nobody was close enough
        if (activated == 0) {
            fielderCount = 9;
            for (int i = 0; i < fielderCount; i++) {
                int difference = targetAngle - fielders[i][5];
                // The wider window doubles the range to under 92 degrees but does not unwrap
                // angles near 0/360.
                if (difference < 92 && difference > -92) {
                    chasingFielder = i;
                    sendFielder(angle, i);
                    fielders[i][2] = 1;
                    fielders[i][7] = fielders[i][5];
                    if (fielders[i][6] == 1) {
                        fielders[i][11] = fielders[i][7] - 1;
                        if (fielders[i][11] < 0) {
                            fielders[i][11] = 359;
                        }
                    } else {
                        fielders[i][11] = fielders[i][7] + 1;
                        if (fielders[i][11] > 359) {
                            fielders[i][11] = 0;
                        }
                    }
                }
            }
        }
        debug(" **********************************************");
    }
}
