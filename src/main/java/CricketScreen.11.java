import java.util.Random;

public class CricketScreen extends BaseCanvas implements GameData
{
    public GameController controller;
    public static int activeSlot = 0;
    public Sprite[][] spriteGrid2;
    private Sprite[] bowlerSprites;
    private Sprite[] bowlerSprites2;
    private Sprite[] crowdSprites;
    private Sprite[] cursorSprites;
    private byte[][] frameData = new byte[5][];
    Sprite2[][] spriteGrid;
    Sprite3[] ballSprites;
    Sprite[] sprites;
    Sprite3 ball;
    Sprite2[] fielders = new Sprite2[11];
    static Random random = new Random();
    int bonusCount = 0;
    /**
     * -1 means no key held; keyReleased always restores it.
     */
    int pressedKey = -1;
    int ballSavedX = defaultTargetX;
    int ballSavedY = defaultTargetY;
    public int ballFlags[] = new int[7];
    public int ballLength;
    public int ballIndex2;
    public int ballStats[][] = new int[15][batsmanStatCount];
    public int bowlerStats[][] = new int[15][bowlerStatCount];
    int pitchTop = 65;
    boolean bowlingStarted;
    int bounceCount2 = 0;
    public int fieldPositions[][];
    /**
     * Taken from the static bowlerType when the screen is constructed, not when a ball starts.
     */
    int ballX2 = RELEASE_POINT_RIGHT[CricketScreen.bowlerType][0];
    int ballY2 = RELEASE_POINT_RIGHT[CricketScreen.bowlerType][1];
    int startX = defaultTargetX;
    int startY = defaultTargetY;
    public int aimOffset = 0;
    public int cameraX4;
    public byte batterIndex;
    int baseSpeed = 16;
    int ballAngle = 0;
    public int lastStrength;
    public boolean ballLive = true;
    public boolean bowlingFlag = false;
    public boolean ballDelivered;
    public boolean autoReplay = false;
    boolean autoMode;
    public boolean ballHit = false;
    public boolean bowledFlag;
    public int bowlerAction;
    public static int crowdMode = 0;
    boolean ballDead;
    boolean noBall;
    public boolean ballInPlay;
    boolean shouldAdvance;
    boolean catchFlag;
    public static int opponentIndex = 1;
    public boolean ballReleased;
    boolean bowlerCelebrating = false;
    boolean actionStarted = false;
    int animTimer = 0;
    public static int modeBat2 = 0;
    public static int bowlerType = 0;
    public static int ballType = 0;
    public static int currentBall = 0;
    public static int currentInnings = 0;
    public static boolean ballInFlight;
    public static int bowlerIndex2 = 0;
    public static int pendingState = -1;
    public static int previousState = -2;
    public static String portalUrl = "http://wap.portal.example/games";
    public static byte gameMode = 0;
    public static int ballIndex = 0;
    static int shotType;
    public static int targetCol = 0;
    public static int currentRange = -1;
    public static int wicketStreak = 0;
    int boundaryIndex;
    int deviationScale;
    int ballOver;
    int bounceHeight;
    int speedDecay = 0;
    public static int[] ballCounts = new int[10];
    public int animState = 0;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketsLost = 0;
    String gameId;
    String shareUrl;
    String userId;

    public void keyPressed(int i)
    {
        super.keyPressed(i);
        pressedKey = i;
    }

    public void keyReleased(int i)
    {
        super.keyReleased(i);
        pressedKey = -1;
    }

    public void prepareDelivery()
    {
        batterIndex = strikerIndex;
        autoReplay = true;
        bowlingFlag = true;
        // Replay is cancelled when either batsman's entry 17 is 4 or animState is 8. A wicket sets
        // the striker's entry 17 to 2.
        if (ballStats[strikerIndex][17] == 4 || ballStats[nonStrikerIndex][17] == 4 || animState == 8)
            autoReplay = false;
        // Copied before resetForNextBall so that call sees the replayed ball's dead state.
        if (autoReplay)
            ballInPlay = ballDead;
        resetForNextBall();
    }

    public void resetDelivery()
    {
        bowlerAction = 0;
        bowlingFlag = false;
        ballLive = false;
        autoReplay = false;
        autoMode = false;
        ballDelivered = true;
        bowlerCelebrating = false;
        actionStarted = false;
        animTimer = 0;
        bowlingStarted = true;
        // ballDead holds ballInPlay's value only for the resetForNextBall call below. It is
        // cleared straight after.
        if (ballInPlay)
        {
            ballDead = true;
            ballInPlay = false;
        } else
        {
            ballDead = false;
        }
        resetForNextBall();
        ballDead = false;
        ballDelivered = false;
        ballLive = true;
        setSoftKeys(0);
        // When bowlerStats entry 2 is 2, the meaning of entry 11 is inverted. Bowler type 2 uses
        // animations 0 and 32; other types use 1 and 31.
        if (bowlerStats[bowlerIndex2][2] == 2)
        {
            if (bowlerStats[bowlerIndex2][11] == 0)
            {
                if (bowlerType == 2)
                    spriteGrid[1][0].setAnimation(0);
                else
                    spriteGrid[1][0].setAnimation(1);
            } else
            if (bowlerType == 2)
                spriteGrid[1][0].setAnimation(32);
            else
                spriteGrid[1][0].setAnimation(31);
        } else
        if (bowlerStats[bowlerIndex2][11] == 1)
        {
            if (bowlerType == 2)
                spriteGrid[1][0].setAnimation(0);
            else
                spriteGrid[1][0].setAnimation(1);
        } else
        if (bowlerType == 2)
            spriteGrid[1][0].setAnimation(32);
        else
            spriteGrid[1][0].setAnimation(31);
        controller.onDeliveryReset();
        activeSlot = 0;
        setNextScreen(3434);
    }

    /**
     * Moves the spinner's ball one frame in three phases. Before pitching it follows the line from
     * the release point to the pitch point. On the frame it reaches the pitch point it fixes where
     * the rebound line meets pitchTop. After that it heads toward that point, shifted by
     * deviation. Lines are y = gradient * x / 1000 + intercept.
     */
    public void updateSpinnerDelivery()
    {
        int i = 0;
        int j = 0;
        int gradient;
        if (bowlerStats[bowlerIndex2][11] == 1)
            gradient = slope(RELEASE_POINT_LEFT[bowlerType][0], RELEASE_POINT_LEFT[bowlerType][1], ballSavedX, (ballSavedY - LENGTH_OFFSETS[ballIndex]));
        else
            gradient = slope(RELEASE_POINT_RIGHT[bowlerType][0], RELEASE_POINT_RIGHT[bowlerType][1], ballSavedX, (ballSavedY - LENGTH_OFFSETS[ballIndex]));
        // Worked example: slope(10, 100, 30, 60) is (60 - 100) * 1000 / 20 = -2000, so intercept =
        // 60 - (-2000 * 30) / 1000 = 120. At y = 80, x = 1000 * (80 - 120) / -2000 = 20.
        int intercept = (ballSavedY - LENGTH_OFFSETS[ballIndex]) - ((gradient * ballSavedX) / 1000);
        if (ballY2 > ballSavedY && !shouldAdvance)
        {
            ballY2 -= BALL_SPEEDS[bowlerType][0] + ballOver;
            // slope returns 0 both for a vertical line and for equal y values. Zero is never
            // divided by here. It is treated as "keep x fixed".
            if (gradient == 0)
                if (bowlerStats[bowlerIndex2][11] == 0)
                    ballX2 = RELEASE_POINT_RIGHT[bowlerType][0];
                else
                    ballX2 = RELEASE_POINT_LEFT[bowlerType][0];
        } else
        if (!shouldAdvance)
        {
            // The ball pitches: aim the rest of its path at the stumps.
            shouldAdvance = true;
            bounceCount2 = 5;
            ballX2 = ballSavedX;
            ballY2 = ballSavedY;
            int stumpIndex = fieldPositions[4][4];
            if (bowlerStats[bowlerIndex2][11] == 0)
                gradient = slope(STUMP_TARGETS_RIGHT[stumpIndex][0], STUMP_TARGETS_RIGHT[stumpIndex][1], ballSavedX, ballSavedY);
            else
                gradient = slope(STUMP_TARGETS_LEFT[stumpIndex][0], STUMP_TARGETS_LEFT[stumpIndex][1], ballSavedX, ballSavedY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                boundaryIndex = ballX2;
            else
                boundaryIndex = ((pitchTop - intercept) * 1000) / gradient;
        } else
        {
            int phase = 0;
            // The branch below runs on every frame that shouldAutoReplay() holds. The wicket count
            // is guarded by fieldPositions[3][3] != 8. Setting it to 8 afterwards makes the wicket
            // count once per ball.
            if (shouldAutoReplay())
            {
                onStatus("******SPINNER BOWLED ********");
                fieldPositions[1][3] = 1;
                controller.triggerEvent((byte)8);
                if (!autoReplay)
                    bowlerAction = 4;
                if (ballInFlight)
                    playSound(750);
                setActorFrameAlt(3, 1, 2);
                if (!ballDead && !noBall)
                    spriteGrid[1][0].setAnimation(6);
                aimOffset = ANIM_FRAMES[13];
                setActorFrameAndReset(8, 13, aimOffset);
                if (!ballDead && !noBall)
                {
                    controller.triggerEvent((byte)9);
                    animState = 2;
                    actionStarted = true;
                    setActorFrame(10, 2, 2);
                    if (fieldPositions[3][3] != 8 && !autoReplay)
                    {
                        wicketsLost++;
                        if (gameMode == 1)
                        {
                            bonusCount++;
                            cameraX4++;
                            shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                            autoMode = true;
                        }
                        checkHatrickBalls();
                        ballStats[strikerIndex][15] = 1;
                        ballStats[strikerIndex][17] = 2;
                        bowlerStats[bowlerIndex2][17]++;
                        onStatus((new StringBuffer()).append("NO_OF_WICKETS").append(wicketsLost).toString());
                    }
                }
                // Must stay after the wicket block; setting it earlier would stop wicketsLost from
                // ever incrementing.
                fieldPositions[3][3] = 8;
                phase = 1;
                ballReleased = true;
            } else
            if (ballY2 > 1)
            {
                int speedBonus;
                // Half of ballOver, rounded up: 3 gives 2, 4 gives 2, 0 gives 0. The pacer adds
                // the full ballOver instead.
                if (ballOver % 2 != 0)
                    speedBonus = (ballOver + 1) / 2;
                else
                    speedBonus = ballOver / 2;
                ballY2 -= BALL_SPEEDS[ballType][2] + speedBonus;
            }
            int deviation = 5;
            if (ballIndex == 2 && targetCol == 2 && bowlerStats[bowlerIndex2][11] == 0)
                deviation = -3;
            else
            if (ballIndex == 2 && targetCol == 2)
                deviation = 3;
            int pitchLine = pitchTop;
            int targetY = pitchTop - 20;
            // Spinner raises the aim point to pitchTop - 15 for ballIndex 0 within this band; the
            // pacer uses pitchTop - 10.
            if (ballIndex == 0 && startY > PITCH_GRID[currentInnings][1] && startY < PITCH_GRID[0][1] + 6)
                targetY = pitchTop - 15;
            onStatus((new StringBuffer()).append(" spinballDeviationAfterBounce ").append(deviation).toString());
            gradient = slope(ballSavedX, ballSavedY, boundaryIndex - deviationScale * deviation, targetY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
            {
                onStatus("slope is zero ");
                ballX2 = ballSavedX;
            } else
            {
                // The ball advances in y, so x is solved from y on the current line.
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
            }
        }
        // Until pitching, x is recomputed from y on the release-to-pitch line each frame. With
        // zero gradient it takes ballSavedX, which replaces the release x set above.
        if (!shouldAdvance)
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        // bounceHeight stops growing once it reaches 119. The last step can carry it past 119 by
        // up to one step.
        if (!ballHit && bounceHeight < 119)
            bounceHeight += BALL_SPEEDS[ballType][0] + ballOver;
    }

    /**
     * Pacer version of updateSpinnerDelivery, with catchFlag in the role of shouldAdvance.
     */
    public void updatePacerDelivery()
    {
        int i = 0;
        int j = 0;
        int gradient;
        if (bowlerStats[bowlerIndex2][11] == 0)
            gradient = slope(RELEASE_POINT_RIGHT[bowlerType][0], RELEASE_POINT_RIGHT[bowlerType][1], ballSavedX, (ballSavedY - LENGTH_OFFSETS[ballIndex]));
        else
            gradient = slope(RELEASE_POINT_LEFT[bowlerType][0], RELEASE_POINT_LEFT[bowlerType][1], ballSavedX, (ballSavedY - LENGTH_OFFSETS[ballIndex]));
        int intercept;
        // With ballIndex 0 the intercept uses ballSavedY without the length offset. The gradient
        // is still taken toward the offset point.
        if (ballIndex > 0)
            intercept = (ballSavedY - LENGTH_OFFSETS[ballIndex]) - ((gradient * ballSavedX) / 1000);
        else
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
        // Pitching is triggered while the ball is still up to BALL_SPEEDS[bowlerType][0] short of
        // the pitch point. The ball is then snapped onto ballSavedX, ballSavedY.
        if (ballY2 > ballSavedY + BALL_SPEEDS[bowlerType][0] && !catchFlag)
        {
            ballY2 -= BALL_SPEEDS[ballType][0] + ballOver;
            if (gradient == 0)
                if (bowlerStats[bowlerIndex2][11] == 0)
                    ballX2 = RELEASE_POINT_RIGHT[bowlerType][0];
                else
                    ballX2 = RELEASE_POINT_LEFT[bowlerType][0];
        } else
        if (!catchFlag)
        {
            // The ball pitches: aim the rest of its path at the stumps.
            catchFlag = true;
            bounceCount2 = 4;
            ballX2 = ballSavedX;
            ballY2 = ballSavedY;
            int stumpIndex = fieldPositions[4][4];
            if (bowlerStats[bowlerIndex2][11] == 0)
                gradient = slope(STUMP_TARGETS_RIGHT[stumpIndex][0], STUMP_TARGETS_RIGHT[stumpIndex][1], ballSavedX, ballSavedY);
            else
                gradient = slope(STUMP_TARGETS_LEFT[stumpIndex][0], STUMP_TARGETS_LEFT[stumpIndex][1], ballSavedX, ballSavedY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                boundaryIndex = ballX2;
            else
                boundaryIndex = ((pitchTop - intercept) * 1000) / gradient;
        } else
        {
            int phase = 0;
            if (shouldAutoReplay())
            {
                onMessage("****** PACER BOWLED ********");
                fieldPositions[1][3] = 1;
                if (!autoReplay)
                    bowlerAction = 4;
                controller.triggerEvent((byte)8);
                if (ballInFlight)
                    playSound(750);
                // From ballOver 3 upward the pacer uses the alternate actor frame.
                if (ballOver >= 3)
                    setActorFrameAlt(3, 1, 1);
                else
                    setActorFrameAlt(3, 1, 2);
                if (!ballDead && !noBall)
                    spriteGrid[1][0].setAnimation(6);
                aimOffset = ANIM_FRAMES[13];
                setActorFrameAndReset(8, 13, aimOffset);
                if (!ballDead && !noBall)
                {
                    controller.triggerEvent((byte)9);
                    animState = 2;
                    actionStarted = true;
                    setActorFrame(10, 2, 2);
                    if (fieldPositions[3][3] != 8 && !autoReplay)
                    {
                        wicketsLost++;
                        if (gameMode == 1)
                        {
                            bonusCount++;
                            cameraX4++;
                            shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a1").toString();
                            autoMode = true;
                        }
                        checkHatrickBalls();
                        ballStats[strikerIndex][15] = 1;
                        ballStats[strikerIndex][17] = 2;
                        bowlerStats[bowlerIndex2][17]++;
                        onStatus((new StringBuffer()).append("NO_OF_WICKETS").append(wicketsLost).toString());
                    }
                }
                phase = 1;
                ballReleased = true;
                // Same once-per-ball guard as the spinner: later frames see 8 and skip the wicket
                // block.
                fieldPositions[3][3] = 8;
            } else
            if (ballY2 > 1)
            {
                int speedBonus = 0;
                speedBonus = ballOver;
                ballY2 -= BALL_SPEEDS[ballType][2] + speedBonus;
            }
            int deviation = 5;
            if (ballIndex == 2 && targetCol == 2 && bowlerStats[bowlerIndex2][11] == 0)
                deviation = -3;
            else
            if (ballIndex == 2 && targetCol == 2)
                deviation = 3;
            int pitchLine = pitchTop;
            int targetY;
            targetY = pitchTop - 20;
            if (ballIndex == 0 && startY > PITCH_GRID[currentInnings][1] && startY < PITCH_GRID[currentInnings][1] + 6)
               targetY = pitchTop - 10;
            gradient = slope(ballSavedX, ballSavedY, boundaryIndex - deviationScale * deviation, targetY);
            intercept = ballSavedY - ((gradient * ballSavedX) / 1000);
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        }
        if (!catchFlag)
            if (gradient == 0)
                ballX2 = ballSavedX;
            else
                ballX2 = (1000 * (ballY2 - intercept)) / gradient;
        if (!ballHit && bounceHeight < 119)
            bounceHeight += BALL_SPEEDS[ballType][0] + ballOver;
    }

    /**
     * Slows the ball by lowering one ballFlags speed slot. The slot is picked by
     * fieldPositions[3][3] (13, 16, 17) or, failing those, by crowdMode 0. Speeds never go below
     * 0.
     */
    public void updateSpeedDecay()
    {
        int i = 0;
        if (fieldPositions[3][3] == 13)
        {
            speedDecay++;
            int interval = 10;
            // Every tenth call the speed drops by 1. A speed of 5 reaches 0 after 50 calls.
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[2] > 0)
                    ballFlags[2]--;
                if (ballFlags[2] < 0)
                {
                    ballFlags[2] = 0;
                    return;
                }
            }
        } else
        if (fieldPositions[3][3] == 16)
        {
            speedDecay++;
            int interval = 10;
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[5] > 0)
                    ballFlags[5]--;
                if (ballFlags[5] < 0)
                {
                    ballFlags[5] = 0;
                    return;
                }
            }
        } else
        if (fieldPositions[3][3] == 17)
        {
            speedDecay++;
            int interval = 10;
            if (speedDecay % 10 == 0)
            {
                speedDecay = 0;
                if (ballFlags[6] > 0)
                    ballFlags[6]--;
                if (ballFlags[6] < 0)
                {
                    ballFlags[6] = 0;
                    return;
                }
            }
        } else
        if (crowdMode == 0)
        {
            speedDecay++;
            // Shot types 11 and 12 decay every 8 calls instead of 22.
            int interval = 22;
            if (shotType == 12 || shotType == 11)
                interval = 8;
            if (speedDecay % interval == 0)
            {
                speedDecay = 0;
                if (ballFlags[0] > 0)
                {
                    if (shotType != 12 && shotType != 11)
                        ballFlags[0]--;
                    else
                        ballFlags[0]--;
                }
                if (ballFlags[0] < 0)
                    ballFlags[0] = 0;
            }
            // While the speed is 3 or less on shot 11 or 12, resetForNextBall runs on every call,
            // not just once.
            if (ballFlags[0] <= 3 && (shotType == 12 || shotType == 11))
            {
                onStatus("resetBowlerToNextBallState(3)");
                resetForNextBall();
            }
        }
    }

    public void moveBallAlongAngle(int i)
    {
        int angle = getBallAngle();
        updateSpeedDecay();
        // ballFlags[0] is the speed here; the angle comes from getBallAngle().
        ballX2 += sinScaled(ballFlags[0], angle);
        ballY2 += cosScaled(ballFlags[0], angle);
    }

    public void moveFlightBall()
    {
        ballX2 += sinScaled(baseSpeed, ballAngle);
        ballY2 += cosScaled(baseSpeed, ballAngle);
    }

    public void moveSpinner()
    {
        updateSpeedDecay();
        if (ballStats[strikerIndex][2] == 0)
        {
            // Speed slot 2 with a fixed angle of 300 or 230, chosen by ballStats[strikerIndex][2].
            ballX2 += sinScaled(ballFlags[2], 300);
            ballY2 += cosScaled(ballFlags[2], 300);
        } else
        {
            ballX2 += sinScaled(ballFlags[2], 230);
            ballY2 += cosScaled(ballFlags[2], 230);
        }
    }

    public void movePacer()
    {
        updateSpeedDecay();
        if (ballStats[strikerIndex][2] == 0)
        {
            ballX2 += sinScaled(ballFlags[5], 300);
            ballY2 += cosScaled(ballFlags[5], 300);
        } else
        {
            ballX2 += sinScaled(ballFlags[5], 230);
            ballY2 += cosScaled(ballFlags[5], 230);
        }
    }

    public void moveWithAngle()
    {
        updateSpeedDecay();
        int i = getShotDistance();
        ballX2 += sinScaled(ballFlags[3], i);
        ballY2 += cosScaled(ballFlags[3], i);
        onStatus((new StringBuffer()).append(" ballAngleballAngleballAngleballAngle  ").append(i).toString());
    }

    public void moveReverseAngle()
    {
        int angle = getBallAngle();
        int i = 0;
        updateSpeedDecay();
        int reversed;
        // Opposite direction: 200 becomes 20 and 90 becomes 270. Exactly 180 becomes 360.
        if (angle > 180)
            reversed = angle - 180;
        else
            reversed = angle + 180;
        ballX2 += sinScaled(ballFlags[6], reversed);
        ballY2 += cosScaled(ballFlags[6], reversed);
    }

    /**
     * Picks the batted ball's strength. With ballStats[strikerIndex][1] at 0, 1 or 2, the higher
     * value is chosen when randomShort(0, 10) is below 8, 6 or 4. For range 2, another [1] value
     * keeps ballStats[strikerIndex][8]. Other ranges, or a crowdMode other than 0 or 1, give 0.
     */
    public int chooseShotStrength()
    {
        int strength = 0;
        switch (crowdMode)
        {
        case 0:
            if (currentRange == 2)
            {
                strength = ballStats[strikerIndex][8];
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = 28;
                    else
                        strength = 16;
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = 28;
                    else
                        strength = 16;
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = 28;
                    else
                        strength = 16;
            } else
            if (currentRange == 1 || currentRange == 3)
            {
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = 11;
                    else
                        strength = 8;
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = 11;
                    else
                        strength = 8;
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = 11;
                    else
                        strength = 8;
            }
            onStatus((new StringBuffer()).append("  ball_strength  ").append(strength).toString());
            break;

        case 1:
            if (currentRange == 2)
            {
                strength = ballStats[strikerIndex][8];
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = SHOT_STRENGTHS[0][0];
                    else
                        strength = SHOT_STRENGTHS[1][0];
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = SHOT_STRENGTHS[0][0];
                    else
                        strength = SHOT_STRENGTHS[1][0];
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = SHOT_STRENGTHS[0][0];
                    else
                        strength = SHOT_STRENGTHS[1][0];
            } else
            if (currentRange == 1 || currentRange == 3)
            {
                if (ballStats[strikerIndex][1] == 0)
                    if (randomShort(0, 10) < 8)
                        strength = SHOT_STRENGTHS[2][0];
                    else
                        strength = SHOT_STRENGTHS[3][0];
                if (ballStats[strikerIndex][1] == 1)
                    if (randomShort(0, 10) < 6)
                        strength = SHOT_STRENGTHS[2][0];
                    else
                        strength = SHOT_STRENGTHS[3][0];
                if (ballStats[strikerIndex][1] == 2)
                    if (randomShort(0, 10) < 4)
                        strength = SHOT_STRENGTHS[2][0];
                    else
                        strength = SHOT_STRENGTHS[3][0];
            }
            break;
        }
        // Order matters: a replay overrides the shot 11/12 value, so a replayed ball reuses the
        // stored strength.
        if (shotType == 12 || shotType == 11)
            strength = 6;
        if (autoReplay)
            strength = lastStrength;
        // Stored on every call so the next replay can repeat it.
        lastStrength = strength;
        return strength;
    }

    /**
     * Returns 8 for every bowler type.
     */
    public int getFieldSetting()
    {
        int setting = 0;
        if (bowlerType == 2)
            setting = 8;
        else
            setting = 8;
        return setting;
    }

    public long distance(int i, int j, int k, int l)
    {
        // Euclidean distance; the squared sum is computed in int before BaseCanvas.sqrt.
        return BaseCanvas.sqrt((k - i) * (k - i) + (l - j) * (l - j));
    }

    /**
     * In gameMode 1 the keys move the aim point by 5 in x and 4 in y. In gameMode 0 it is placed
     * at random. A replay leaves it unchanged.
     */
    public void moveFielder()
    {
        if (gameMode == 1 && !autoReplay)
        {
            // Bounds are checked before the step, so x can end up to 4 past the limit. From
            // PITCH_GRID x + 35, one step gives + 40.
            if ((isKey5Pressed() || isKey22Pressed()) && startX < PITCH_GRID[currentInnings][0] + 45 - 7)
            {
                startX += 5;
                // Screen 112 is requested on every aim move.
                setNextScreen(112);
            } else
            if ((isKey2Pressed() || isKey20Pressed()) && startX > PITCH_GRID[currentInnings][0])
            {
                startX -= 5;
                setNextScreen(112);
            }
            // The else keeps it to one horizontal and one vertical step per call.
            if ((isUpPressed() || isKey18Pressed()) && startY > PITCH_GRID[currentInnings][1] + 4)
            {
                startY -= 4;
                setNextScreen(112);
            } else
            if ((isDownPressed() || isKey24Pressed()) && startY < PITCH_GRID[currentInnings][1] + 36)
            {
                startY += 4;
                setNextScreen(112);
            }
        }
        if (gameMode == 0 && !autoReplay)
            placeFielder();
    }

    /**
     * Chooses a random pitch point inside the PITCH_GRID cell for this innings. The ranges depend
     * on ballStats[strikerIndex][2] and ballType; values outside 0..8 leave the point unchanged.
     */
    public void placeFielder()
    {
        if (ballStats[strikerIndex][2] == 1)
            switch (ballType)
            {
            case 0:
                // >>> 1 clears the sign bit, so % n gives 0..n-1. Here x falls in PITCH_GRID x +
                // 15 to + 44.
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 1:
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 2:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 3:
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 4:
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 5:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 6:
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 7:
                startX = PITCH_GRID[currentInnings][0] + 15 + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 8:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;
            }
        else
            switch (ballType)
            {
            case 0:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 1:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 2:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 3:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 4:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 5:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;

            case 6:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 24);
                break;

            case 7:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 30);
                startY = PITCH_GRID[currentInnings][1] + ((random.nextInt() >>> 1) % 36);
                break;

            case 8:
                startX = PITCH_GRID[currentInnings][0] + ((random.nextInt() >>> 1) % 45);
                startY = PITCH_GRID[currentInnings][1] + 12 + ((random.nextInt() >>> 1) % 24);
                break;
            }
        // Pulls targets back from the far column and the far corner. The second test sees the
        // already-shifted x. Example: x = grid + 44, y = grid + 30 becomes x = grid + 37, then x =
        // grid + 30, y = grid + 24.
        if (ballStats[strikerIndex][2] == 0 || ballStats[strikerIndex][2] == 1)
        {
            if (startX > PITCH_GRID[currentInnings][0] + 15 + 15 + 7)
            {
                onStatus(" GREATER  THANN  TWO HALF GRID  >>>>");
                startX -= 7;
            }
            if (startX > PITCH_GRID[currentInnings][0] + 15 + 15 && startY > PITCH_GRID[currentInnings][1] + 12 + 12)
            {
                onStatus(" LAST GRID ******* 3 X 3 >>>>");
                startX -= 7;
                startY -= 6;
            }
        }
        // For ballStats[strikerIndex][2] == 1 this keeps x at least PITCH_GRID x + 7. Only the
        // cases drawing from % 45 can fall below that.
        if (ballStats[strikerIndex][2] == 1 && startX < PITCH_GRID[currentInnings][0] + 7)
        {
            onStatus(" FIRST GRID ******* _ X 0  >>>>");
            startX += 7;
        }
    }

    // Slope of the line through (i, j) and (k, l), scaled by 1000; 0 when the line is vertical.
    public int slope(int i, int j, int k, int l)
    {
        int result = 0;
        if (k != i)
            result = (-j + l) * 1000 / (k - i);
        else
            result = 0;
        return result;
    }
}
