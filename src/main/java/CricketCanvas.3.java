/**
 * Keeps the scoring, strike rotation and per-delivery state of a cricket match, and builds the
 * sprites that draw it. addRuns is the per-ball scoring step: it asks isFour and isSix, which
 * compare the ball's distance from centerX/centerY with half of boundWidth, then updates the
 * striker's row of ballStats and the current bowler's row of bowlerStats2, and may swap
 * strikerIndex with nonStrikerIndex. resetRound puts the per-delivery fields back to their start
 * values and reloads fielder layouts, cell tables and ball speeds from GameConstants. gameMode
 * chooses which snapshot table the restore methods copy from. initFielderSprites must fill
 * fielders before loadBallPositions, because setFielderSprite draws on them.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants{

    /**
     * Shared by every instance; addRuns writes each delivery's result into its ballHistory.
     */
    private static SaveData saveData;
    public boolean paused = false;
    public  Sprite2[][] buttonGrid2;
    private Sprite2[] currentPlayers,  leftButtons, backSprites, bowlerSprites, ballSprites;
    Sprite buttonGrid[][];
    SpriteSheet spriteSheets[];
    static int gameState;
    Sprite2[] effectFrames;
    SpriteSheet scoreboard;
    Sprite[] fielders = new Sprite[11];
    /**
     * Per-delivery flags, zeroed by clearBallFlags; checkOutOfReach writes 2 or 5 into index 6.
     */
    public int ballFlags[] = new int[7];
    public int batterRuns[][] = new int[3][10], batterBalls[][] = new int[3][10];
    public static int  currentBowler, bowlerType = 0, excludedIndex = -1;
    /**
     * bowlerStats and cellFlags hold 8 columns per player and act as the snapshots restoreStriker
     * copies from; bowlerRuns and fielderCatches hold 12 and feed restoreBowlerTable.
     */
    public int homeTeam = 0, awayTeam = 1, bowlerStats[][] = new int[15][8], bowlerRuns[][] = new int[15][12], cellFlags[][] = new int[15][8], fielderCatches[][] = new int[15][12];
    public int ballStatLength = 22, altStatColumns = 22;
    /**
     * One row per player, with ballStatLength and altStatColumns columns; both are fixed at 22
     * here because the arrays are sized when fields are initialised.
     */
    public int ballStats[][] = new int[15][ballStatLength], bowlerStats2[][] = new int[15][altStatColumns];
    /**
     * Zero and nonzero choose different snapshot tables, fielder palettes and share links
     * throughout the class.
     */
    public static byte gameMode = 0;
    public static byte ballData[] = new byte[3];
    public static int targetRow = 0, targetCol = 0, boundaryCount = 0, boundaryCount2 = 0,extrasCount = 0,dotBalls = 0, wideCount = 0, currentRange = -1, ballX = 0, ballY = 0;
    int ballX2 = 0, ballY2 = 0, extraRuns = 0;
    boolean shareReady;
    public boolean ballInFlight = false;
    public int batsmanSpin = 0, ballsBowled = 0;
    public boolean isNewOver = false, ballInAir = false;
    public static int ballResolved = 0;
    public int batsmanX = 124, batsmanY = 120, batsmanOffsetX = 190, bowlerY = 260, ballRadius = 22,  counter2 = 0, networkStatus = 0;
    public boolean batsmanFacingRight, ballCatchable = false, ballAbove = false;
    public int cellTable[][] = new int[3][3];
    public boolean isBowling, isResetting, autoReplay = false, needsReset = false, canAct = true;
    public int cellX;
    public boolean hasInnings, inMenu, inReview, inPause, inTimeout, inHelp, inQuit, inExtra;
    public int[][] actionTable;
    private byte ballsLeft = 0;
    /**
     * ballTrail holds eight blocks of nine fielder rows (72 = 8 × 9), and loadBallPositions copies
     * one block into ballPositions.
     */
    public int  ballTrail[][] = new int[72][12], ballPositions[][] = new int[11][12];
    int activeFielderCount = 9;
    public byte strikerIndex = 0, nonStrikerIndex = 1, wicketCount = 0;
    public int  targetScore = 0,  ballNumber = 0;
    public byte extraFlag = 0;
    public boolean boundaryFlag;
    public byte ballsBowled2 = 0;
    public int currentTeamId = 1;
    public int[][] ballSpeeds = new int[5][3];
    int    pitchOffset = 0;
    public static int cameraX = 0, cameraY = 0;
    boolean isSwinging,canBat,  hasBonus, ballPaused, hitTimed;
    int elapsedTicks = 0;
    boolean fielderFree = true;
    private byte batsmanStage = 0;
    public static boolean isMuted = false;
    boolean bounced, bouncedAgain, shotPending, skipFielding, throwPending, isInningsOver, isRunOutRisk;
    int scoreDelta, extraBalls, aimOffset, anchorX, anchorY = 0, farCount, bowlerRecordIndex = 0, pendingDistance = 0;
    public int bounceCount, bounceIndex, accumulator;
    public static boolean boundaryHit = false;
    int defaultX = 120;
    int defaultY = 136;
    /**
     * Set from bowlerType when the instance is built; resetRound sets it again from the start
     * table that matches the bowler.
     */
    int ballScreenX = GameConstants.ballStartPositions[bowlerType][0], ballScreenY = GameConstants.ballStartPositions[bowlerType][1];
    int aimX = defaultX;
    int aimY = defaultY;
    int ballEndX = defaultX;
    int ballEndY = defaultY;
    int ballDeltaX = 0;
    int ballDeltaY = 0;
    public byte selectionIndex = -1;
    int fielderAssist;
    boolean finishedFlag;
    int batsmanSpeed, bowlerSpeed, bowlerSkill;
    boolean ballLanded, isLocked;
    int ballRow, ballCol;
    public int crowdX, crowdY;
    private int boundWidth, centerX, centerY;
    String gameId, shareUrl, userId;

    /**
     * Copies the striker's saved row into ballStats, then rebuilds columns 8 to 11 from the style
     * in column 1. Any values copied into those four columns are overwritten. The template row
     * length must not exceed 8, the width of bowlerStats and cellFlags, or the copy throws.
     */
    public void restoreStriker() {
        if (gameMode == 0) {
            for (int i = 0; i < GameConstants.batterStatTemplate[strikerIndex].length; i++) {
                ballStats[strikerIndex][i] = bowlerStats[strikerIndex][i];
            }
            // Must run after the copy, because it reads the style from column 1 that the loop has
            // just restored.
            setBatterRates(strikerIndex, ballStats[strikerIndex][1]);
        } else {
            for (int i = 0; i < GameConstants.batterStatTemplate[strikerIndex].length; i++) {
                ballStats[strikerIndex][i] = cellFlags[strikerIndex][i];
            }
            setBatterRates(strikerIndex, ballStats[strikerIndex][1]);
        }
    }

    /**
     * Same as restoreStriker, but applied to the non-striker's row.
     */
    public void restoreNonStriker() {
        if (gameMode == 0) {
            for (int i = 0; i < GameConstants.batterStatTemplate[nonStrikerIndex].length; i++) {
                ballStats[nonStrikerIndex][i] = bowlerStats[nonStrikerIndex][i];
            }
            setBatterRates(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        } else {
            for (int i = 0; i < GameConstants.batterStatTemplate[nonStrikerIndex].length; i++) {
                ballStats[nonStrikerIndex][i] = cellFlags[nonStrikerIndex][i];
            }
            setBatterRates(nonStrikerIndex, ballStats[nonStrikerIndex][1]);
        }
    }

    /**
     * Puts the next batsman in after a wicket. The incoming index is 1 + wicketCount, so after the
     * second wicket player 3 comes in. Column 15 equal to 1 marks which of the two current batsmen
     * is replaced. If that is the striker, only the striker changes. If it is the non-striker, the
     * old striker moves to the non-striker's end and the new batsman takes strike. Nothing changes
     * while wicketCount is 0.
     */
    public void selectNewBatsman() {
        if (wicketCount > 0 && ballStats[strikerIndex][15] == 1) {
            logError("here in set new striking batsman");
            strikerIndex = (byte) (1+wicketCount);
            restoreStriker();
        } else {
            // Checked only when the striker is not marked, so when both are marked only the
            // striker is replaced.
            if (wicketCount > 0 && ballStats[nonStrikerIndex][15] == 1) {
                byte temp = strikerIndex;
                strikerIndex = (byte) (1+wicketCount);
                nonStrikerIndex = temp;
                restoreStriker();
                restoreNonStriker();
            }
        }
    }

    /**
     * Scores one delivery. Its inputs are canBat and isLocked (the wide and no-ball states, as its
     * log text shows), the result of isFour or isSix, and extraFlag as the runs taken otherwise.
     * It updates the striker's ballStats row, the current bowler's bowlerStats2 row, targetScore
     * and saveData. It chooses strike from bowler column 12, then clears canBat and isLocked ready
     * for the next ball.
     */
    public void addRuns() {
        // Column 12 counts only deliveries that are neither canBat nor isLocked; the strike logic
        // below treats a count of 6 as the end of the over.
        if (canBat == false && isLocked == false && canAct) {
            bowlerStats2[currentBowler][12]++;
        }
        if (canAct) {
            bowlerStats2[currentBowler][20]++;
        }
        if (canAct && isLocked == false) {
            ballStats[strikerIndex][16]++;
        }
        // A wide or no-ball adds one run to the total, to ballNumber and to bowler columns 16 and
        // 18, and records 1 in column 21. The scoring branches below can still add their own runs
        // on top.
        if (isLocked || canBat) {
            logInfo("getRuns wide ball and noball");
            targetScore++;
            ballNumber++;
            bowlerStats2[currentBowler][16]++;
            bowlerStats2[currentBowler][18]++;
            bowlerStats2[currentBowler][21] = 1;
        }
        // isSix is tested again because isFour also returns true once the ball is past the rope
        // without being a six. Only the first branch that matches runs.
        if (isFour() && isSix() == false) {
            logInfo("getRuns checkFourRuns");
            ballStats[strikerIndex][12] += 4;
            bowlerStats2[currentBowler][16] += 4;
            bowlerStats2[currentBowler][18] += 4;
            bowlerStats2[currentBowler][21] = 4;
            targetScore += 4;
            ballStats[strikerIndex][13]++;
            if (gameMode == 0) {
                crowdX++;
                ballY2++;
                // share link for the boundary
                shareUrl = "http://games.example/promo/getpromo/fbauth.php?id=" + userId+"&gameid="+gameId+"&score=a4";
                shareReady = true;
            }
            // A four raises striker column 9 by 2 and lowers bowler column 3 by 2; a six moves
            // them by 3 in the opposite directions, and a dot ball lowers column 9 by 1.
            ballStats[strikerIndex][9] += 2;
            bowlerStats2[currentBowler][3] -= 2;
            // Boundaries are even runs, so strike changes only when this ball completes the over.
            if (bowlerStats2[currentBowler][12] == 6) {
                byte temp = strikerIndex;
                strikerIndex = nonStrikerIndex;
                nonStrikerIndex = temp;
                restoreStriker();
            }

        } else if (isSix()) {
            logInfo("getRuns checkSixRuns");
            ballStats[strikerIndex][12] += 6;
            bowlerStats2[currentBowler][16] += 6;
            bowlerStats2[currentBowler][18] += 6;
            bowlerStats2[currentBowler][21] = 6;
            targetScore += 6;
            ballStats[strikerIndex][14]++;
            if (gameMode == 0) {
                crowdY++;
                ballX2++;
                shareUrl = "http://games.example/promo/getpromo/fbauth.php?id=" + userId+"&gameid="+gameId+"&score=a6";
                shareReady = true;
            }
            ballStats[strikerIndex][9] -= 3;
            bowlerStats2[currentBowler][3] += 3;
            if (bowlerStats2[currentBowler][12] == 6) {
                byte temp = strikerIndex;
                strikerIndex = nonStrikerIndex;
                nonStrikerIndex = temp;
                restoreStriker();
            }

        } else {
            logInfo("getRuns other narmal");
            // extraFlag holds the runs taken on this ball. Column 21 ends with that value,
            // replacing the 1 a wide or no-ball wrote above.
            ballStats[strikerIndex][12] += extraFlag;
            bowlerStats2[currentBowler][16] += extraFlag;
            bowlerStats2[currentBowler][18] += extraFlag;
            targetScore += extraFlag;
            bowlerStats2[currentBowler][21] = extraFlag;
            if (extraFlag == 0) {
                logInfo("  DOT BALLLLLLLLLLLLLLLLL  " + extraFlag);
                ballStats[strikerIndex][9]--;
            }
            // odd runs swap ends, unless the over has just ended
            if (((extraFlag % 2) == 1 && bowlerStats2[currentBowler][12] != 6)
                    || ((extraFlag % 2) == 0 && bowlerStats2[currentBowler][12] == 6)) {
                byte temp = strikerIndex;
                strikerIndex = nonStrikerIndex;
                nonStrikerIndex = temp;
                restoreStriker();
            }
        }
        // Only legal deliveries are written to the history. ballCount is raised to at least 1 so
        // that the index ballCount - 1 is never negative.
        if (canBat == false && isLocked == false) {
            if (saveData.ballCount <= 0) {
                saveData.ballCount = 1;
            }
            logError((saveData.ballCount - 1) + " bolwerRelatedProperties[currentBowler][BOWLER_RUNS_PER_BALL] " + bowlerStats2[currentBowler][21]);
            saveData.ballHistory[(saveData.ballCount - 1)][5] = bowlerStats2[currentBowler][21];
        }
        // bowlerSpeed is set to 220 after computeSpeed, so any value computeSpeed gave it does not
        // survive.
        computeSpeed();
        bowlerSpeed = 220;
        ballLanded = true;

        logError("in getruns noball" + canBat);
        // This must be read before canBat and isLocked are cleared below. The bonus turns on after
        // a canBat delivery, stays on across an isLocked delivery if it was already on, and turns
        // off on any other ball.
        if (canBat) {
            hasBonus = true;
        } else {
            if (hasBonus && isLocked) {
                hasBonus = true;
            } else {
                hasBonus = false;
            }
        }
        logError(" *************************************** ");
        canBat = false;
        isLocked = false;
        logError("in getruns freehit" + hasBonus);
        logError("in getruns noball" + canBat);

        // Uses the over's ball count as the history index, mapping 0 to 1 so the index stays at
        // least 0. Field 7 records whether either batsman carries the column 15 mark.
        int i = bowlerStats2[currentBowler][12];
        if (i == 0) {
            i = 1;
        }
        if (ballStats[strikerIndex][15] == 1 || ballStats[nonStrikerIndex][15] == 1) {
            saveData.ballHistory[i - 1][7] = 1;
        } else {
            saveData.ballHistory[i - 1][7] = 0;
        }
        // Each score milestone (50, 100, 150, 200) raises its flags once, because a second flag
        // guards against repeating it on later balls.
        if (targetScore >= 50 && inMenu == false) {
            hasInnings = true;
            inMenu = true;
        }
        if (targetScore >= 100 && inPause == false) {
            inReview = true;
            inPause = true;
        }
        if (targetScore >= 150 && inHelp == false) {
            inTimeout = true;
            inHelp = true;
        }
        if (targetScore >= 200 && inExtra == false) {
            inQuit = true;
            inExtra = true;
        }
        // Counts a ball whose total lands exactly on a multiple of 50, such as 100 but not 104, in
        // mode 0 only.
        if (gameMode == 0 && targetScore >= 50 && targetScore % 50 == 0) {
            extraRuns++;
        }
    }

    /**
     * Clears the batting side back to the start of an innings: openers 0 and 1 at the crease, no
     * wickets, no score, and rows 0 to 10 of ballStats zeroed. Rows 11 to 14 are kept.
     */
    public void resetBatting() {
        targetScore = 0;

        strikerIndex = 0;
        nonStrikerIndex = 1;
        extraFlag = 0;
        wicketCount = 0;
        ballNumber = 0;
        canBat = false;
        isLocked = false;
        ballLanded = false;
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < ballStatLength; j++) {
                ballStats[i][j] = 0;
            }
        }
    }

    /**
     * Puts the delivery back to its start: movement flags, aim, camera inputs, action table cells,
     * sprite frames, fielder layout and cell tables. It also calls resetBatting and
     * clearBowlerTable, so every call zeroes the score, wickets and bowler columns as well.
     */
    public void resetRound() {
        ballInAir = false;
        isResetting = false;
        finishedFlag = false;
        autoReplay = false;
        isBowling = false;
        batsmanSpin = 0;
        ballAbove = false;
        boundaryFlag = false;
        isSwinging = false;
        hitTimed = false;
        extraFlag = 0;
        fielderFree = true;
        isMuted = false;
        // cellX keeps its value only when the previous ball was still in flight; the flag is
        // cleared right after, so the next call resets it.
        if (!ballInFlight) {
            cellX = 0;
        }
        ballInFlight = false;
        batsmanSpeed = 0;
        bowlerSkill = 0;
        bounced = false;
        bouncedAgain = false;
        isInningsOver = false;
        isRunOutRisk = false;
        scoreDelta = 0;
        bounceCount = 0;
        bounceIndex = 0;
        shotPending = false;
        throwPending = false;
        extraBalls = 0;
        aimOffset = 0;
        aimX = defaultX;
        aimY = defaultY;
        targetRow = 0;
        targetCol = 0;
        boundaryCount = 0;
        boundaryCount2 = 0;
        extrasCount = 0;
        dotBalls = 0;
        wideCount = 0;
        currentRange = -1;
        ballEndX = defaultX;
        ballEndY = defaultY;
        ballDeltaX = 0;
        ballDeltaY = 0;
        gameState = 0;
        // actionTable is not allocated here and must exist before this runs. Row 3, column 3 is
        // the state that isFour and isSix compare with 17.
        actionTable[3][3] = 0;
        setBowlerXY();
        // Bowler column 11 chooses between the normal and the alternate start position for the
        // ball, using the same bowlerType row in both.
        if (bowlerStats2[currentBowler][11] == 0) {
            ballScreenX = GameConstants.ballStartPositions[bowlerType][0];
            ballScreenY = GameConstants.ballStartPositions[bowlerType][1];
        } else {
            ballScreenX = GameConstants.ballStartPositionsAlt[bowlerType][0];
            ballScreenY = GameConstants.ballStartPositionsAlt[bowlerType][1];

        }
        actionTable[4][3] = 0;
        actionTable[2][3] = 0;
        actionTable[6][3] = 0;
        // These four values match batsmanX, batsmanY, batsmanOffsetX and bowlerY, which are reset
        // further down to 124, 120, 190 and 260.
        actionTable[2][1] = 124;
        actionTable[2][2] = 120;
        actionTable[6][1] = 190;
        actionTable[6][2] = 260;
        buttonGrid[0][0].setFrame(gameState);
        buttonGrid[0][1].setFrame(29);
        // The frame choice flips with column 2. When column 2 is 2, column 11 equal to 0 selects
        // entry 0; otherwise column 11 equal to 1 selects entry 0. Every other case selects entry
        // 3.
        if (bowlerStats2[currentBowler][2] == 2) {
            if (bowlerStats2[currentBowler][11] == 0) {
                buttonGrid[1][0].setFrame(GameConstants.bowlerActionFrames[bowlerType][0]);
            } else {
                buttonGrid[1][0].setFrame(GameConstants.bowlerActionFrames[bowlerType][3]);
            }
        } else {
            if (bowlerStats2[currentBowler][11] == 1) {
                buttonGrid[1][0].setFrame(GameConstants.bowlerActionFrames[bowlerType][0]);
            } else {
                buttonGrid[1][0].setFrame(GameConstants.bowlerActionFrames[bowlerType][3]);
            }
        }
        actionTable[1][3] = 0;
        setSpriteFrameAlt(3, 0, 0);
        ballStrayed = false;
        resetBallSpeeds();
        ballPaused = false;
        // Must come after gameState and the action table are cleared, because it rebuilds the
        // fielders' positions and sprite frames from ballTrail.
        loadBallPositions();
        ballX = 0;
        ballY = 0;
        clearBallFlags();
        resetBatterStats();
        anchorX = 0;
        anchorY = 0;
        computeView();
        elapsedTicks = 0;
        accumulator = 0;
        boundaryHit = false;
        batsmanX = 124;
        batsmanY = 120;
        batsmanOffsetX = 190;
        bowlerY = 260;
        ballRadius = 22;
        batsmanFacingRight = false;
        actionTable[0][3] = 0;
        counter2 = GameConstants.shotTypes[0];
        setSpriteFrameAndClear(7, 0, 0);
        networkStatus = 0;
        resetCellTable();
        resetSubState();
        ballCatchable = false;
        isNewOver = false;
        // The loop bound comes from the ballDataLayout entry at ballRow * 7 + ballCol, so that
        // entry must have no more than the 3 slots of ballData.
        for (int i = 0; i < GameConstants.ballDataLayout[ballRow * 7 + ballCol].length; i++) {
            ballData[i] = 0;
        }
        canBat = false;
        isLocked = false;
        skipFielding = false;
        hasBonus = false;
        resetBatting();
        clearBowlerTable();
        autoReplay = false;
        needsReset = false;
        canAct = true;
    }

    public boolean ballStrayed;

    /**
     * Measures how far the ball's screen position, corrected by anchor and camera, lies from the
     * field centre, using half of boundWidth as the rope. Inside the rope it returns false unless
     * boundaryFlag is set or the action state is 17. A six returns false. Otherwise it returns
     * true. Example: with boundWidth 2000 the rope is at 1000, and a distance of 1600 or more also
     * sets boundaryHit.
     */
    public boolean isFour() {
        int iRadius = distance(centerX, centerY, ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        if (iRadius < (boundWidth >> 1) && !boundaryFlag && actionTable[3][3] != 17) {
            return false;
        } else if (isSix()) {
            return false;
        } else if (iRadius >= (boundWidth >> 1) + 600 || boundaryFlag) {
            boundaryHit = true;
            if (anchorX != 0) {
                // Applied only when the anchor has moved off 0.
                applyShotType(5);
            }
        }
        return true;
    }

    /**
     * A six needs the ball past the rope now and also a pendingDistance past the rope.
     * pendingDistance is refreshed only when the batterBalls entry at targetRow and bounceIndex is
     * negative and the ball is not in the air; otherwise the value from an earlier call stands.
     * isFour calls this method, so these side effects also happen during isFour.
     */
    public boolean isSix() {
        int iRadius = distance(centerX, centerY, ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        if (batterBalls[targetRow][bounceIndex] < 0 && ballInAir == false) {
            pendingDistance = distance(centerX, centerY, ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        }
        if ((!boundaryFlag && iRadius < (boundWidth >> 1) && actionTable[3][3] != 17) || pendingDistance <= (boundWidth >> 1)) {
            return false;
        }
        logError("here in Six");
        if (iRadius >= (boundWidth >> 1) + 600 || boundaryFlag) {
            boundaryHit = true;
        }
        return true;
    }

    /**
     * Marks the ball as beyond fielding once its distance from the centre exceeds 1400. It sets
     * skipFielding, moves the action state to 17, which isFour and isSix then treat as past the
     * rope, and writes 2 or 5 into ballFlags[6].
     */
    public void checkOutOfReach() {
        zeroAngle(ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        int bowlerAngle = getShotAngle();
        int minBowlerDistance = distance(centerX, centerY, ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        if (minBowlerDistance > 1400) {
            farCount++;

            // When ballResolved is 1 and bowlerRecordIndex is 0, an angle in (30, 80) or (100,
            // 160] needs a second far reading before it triggers. For example, an angle of 120
            // triggers on the second call, while 200 triggers at once.
            if (ballResolved == 1 && bowlerRecordIndex == 0) {
                if (((bowlerAngle > 100 && bowlerAngle <= 160) || (bowlerAngle > 30 && bowlerAngle < 80))) {
                    // in these directions the ball must be out of reach twice in a row
                    if (farCount == 2) {
                        skipFielding = true;
                        farCount = 0;
                        actionTable[3][3] = 17;
                        ballFlags[6] = 2;
                        return;
                    }
                } else {
                    skipFielding = true;
                    farCount = 0;
                    actionTable[3][3] = 17;
                    ballFlags[6] = 5;
                }
            } else {
                skipFielding = true;
                farCount = 0;
                actionTable[3][3] = 17;
                ballFlags[6] = 5;
            }
        }
    }

    /**
     * Call once at the end of an over. Bowler column 18 collects that over's runs in addRuns; 0
     * counts a maiden in column 19, and any other value is cleared for the next over.
     */
    public void checkMaidenOver() {
        if (bowlerStats2[currentBowler][18] == 0) {
            logInfo("Maiden Over");
            bowlerStats2[currentBowler][19]++;
        } else {
            logInfo("Not Maiden Over");
            bowlerStats2[currentBowler][18] = 0;
        }
    }

    /**
     * Counts the five bowling slots of awayTeam that are not excludedIndex and whose column 13
     * differs from currentTeamId, adding the count to the argument. The result is true when the
     * sum is positive, so a positive argument alone yields true.
     */
    public boolean hasAvailablePlayer(int newBowler) {
        for (int j = 0; j < 5; j++) {
            if (GameConstants.teamBowlerSlots[awayTeam][j] != excludedIndex) {
                if (bowlerStats2[GameConstants.teamBowlerSlots[awayTeam][j]][13] != currentTeamId) {
                    newBowler++;
                }
            }
        }
        if (newBowler > 0) {
            return true;
        }
        return false;
    }

    /**
     * Decides a run-out chance while the action state is 7 or 10, or 11 on ball 5. The ball must
     * be at least a set distance from the centre: boundWidth / 16 for striker style 0 and
     * boundWidth / 8 for styles 1 and 2. Example: with boundWidth 1600 that is 100 or 200. Any
     * other style returns false.
     */
    public boolean isRunOutChance() {
        int runOutFielderDistance = distance(centerX, centerY, ballScreenX - anchorX + cameraX, ballScreenY - anchorY + cameraY);
        if (ballsBowled == 5 && actionTable[3][3] == 11) {
            logInfo(" :: ::::::: RUN OUT CHANCE :::::::: ");
        }
        if (ballStats[strikerIndex][1] == 0
                && (actionTable[3][3] == 7 || actionTable[3][3] == 10
                || (ballsBowled == 5 && actionTable[3][3] == 11))) {

            if (runOutFielderDistance >= (boundWidth >> 4)) {
                return true;
            } else {
                return false;
            }
        } else if (ballStats[strikerIndex][1] == 1 || ballStats[strikerIndex][1] == 2) {
            if ((actionTable[3][3] == 7 || actionTable[3][3] == 10
                    || (ballsBowled == 5 && actionTable[3][3] == 11))) {
                if (runOutFielderDistance >= (boundWidth >> 3)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Fills columns 8 to 11 of a player's row from the style's four rate values; style must be a
     * valid row of batterStyleRates.
     */
    public void setBatterRates(int index, int style) {
        ballStats[index][8] = GameConstants.batterStyleRates[style][0];
        ballStats[index][9] = GameConstants.batterStyleRates[style][1];
        ballStats[index][10] = GameConstants.batterStyleRates[style][2];
        ballStats[index][11] = GameConstants.batterStyleRates[style][3];
    }

    /**
     * Reloads rows 0 to 10 of bowlerStats2 from bowlerRuns when gameMode is 1, and from
     * fielderCatches in any other mode, copying as many columns as each template row has (at most
     * 12).
     */
    public void restoreBowlerTable() {
        if (gameMode == 1) {
            for (int i = 0; i < 11; i++) {
                for (int j = 0; j < GameConstants.bowlerStatTemplate[i].length; j++) {
                    bowlerStats2[i][j] = bowlerRuns[i][j];
                }
            }
        } else {
            for (int i = 0; i < 11; i++) {
                for (int j = 0; j < GameConstants.bowlerStatTemplate[i].length; j++) {
                    bowlerStats2[i][j] = fielderCatches[i][j];
                }
            }
        }
    }

    /**
     * Zeroes all 22 columns for rows 0 to 10, plus the second balls-bowled counter; rows 11 to 14
     * are kept.
     */
    public void clearBowlerTable() {
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < altStatColumns; j++) {
                bowlerStats2[i][j] = 0;
            }
        }
        ballsBowled2 = 0;
    }

    public void resetBallSpeeds() {

        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                ballSpeeds[i][j] = GameConstants.defaultBallSpeeds[i][j];
            }

        }
    }

    /**
     * Chooses a block of nine rows from ballTrail: block ballsLeft when batsmanStage is -1,
     * otherwise block 0. It copies the block into ballPositions and sets each fielder's sprite.
     * Example: ballsLeft 2 reads rows 18 to 26. ballsLeft must stay below 8 to remain inside the
     * 72 rows.
     */
    public void loadBallPositions() {
        byte ballIndex = 0;
        if (batsmanStage == -1) {
            ballIndex = ballsLeft;
        }

        int offset = ballIndex * 9;
        // Only 9 of the 11 fielder sprites and position rows are used.
        activeFielderCount = 9;
        for (int i = 0; i < activeFielderCount; i++) {
            for (int j = 0; j < ballPositions[i].length; j++) {
                ballPositions[i][j] = ballTrail[offset + i][j];

            }
            setFielderSprite(i);

        }
        updateFielderDistances();
        // Slot layout is skipped at batsmanStage -1, the same stage that chooses a stored block
        // above.
        if (batsmanStage != -1) {
            layoutSlots();
        }
    }

    /**
     * Maps column 3 of a fielder's position (0 to 8) to a sprite frame and transform, and writes
     * the matching value into column 4 of both ballPositions and the ballTrail row it came from,
     * so the stored layout stays in step. Values outside 0 to 8 leave the sprite and column 4
     * unchanged.
     */
    private void setFielderSprite(int fielderIndex) {
        byte ballIndex = 0;
        if (batsmanStage == -1) {
            ballIndex = ballsLeft;
        }
        int flatIndex = ballIndex * 9 + fielderIndex;
        switch (ballPositions[fielderIndex][3]) {
            case 0:
            case 1:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(0);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 0;
                break;
            case 2:
                fielders[fielderIndex].setFrame(38);
                fielders[fielderIndex].setTransform(0);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 6;
                break;
            case 3:
            case 4:
                fielders[fielderIndex].setFrame(12);
                fielders[fielderIndex].setTransform(0);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 12;
                break;
            case 5:
            case 6:
                fielders[fielderIndex].setFrame(12);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 31;
                break;
            case 7:
                fielders[fielderIndex].setFrame(6);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 25;
                break;
            case 8:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 19;
                break;

        }
    }

    /**
     * Writes the same column 4 values as setFielderSprite, but sets every fielder to frame 0 with
     * transform 2 whatever column 3 holds.
     */
    private void setFielderSpriteAlt(int fielderIndex) {
        byte ballIndex = 0;
        if (batsmanStage == -1) {
            ballIndex = ballsLeft;
        }
        int flatIndex = ballIndex * 9 + fielderIndex;
        switch (ballPositions[fielderIndex][3]) {
            case 0:
            case 1:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 0;
                break;
            case 2:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 6;
                break;
            case 3:
            case 4:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 12;
                break;
            case 5:
            case 6:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 31;
                break;
            case 7:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 25;
                break;
            case 8:
                fielders[fielderIndex].setFrame(0);
                fielders[fielderIndex].setTransform(2);
                ballTrail[flatIndex][4] = ballPositions[fielderIndex][4] = 19;
                break;

        }
    }

    public void clearBallFlags() {
        for (int i = 0; i < ballFlags.length; i++) {
            ballFlags[i] = 0;
        }
    }

    /**
     * Restores the three rows of batterRuns and batterBalls from their defaults; isSix reads
     * batterBalls to decide when to take pendingDistance.
     */
    public void resetBatterStats() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < GameConstants.defaultBatterRuns[i].length; j++) {
                batterRuns[i][j] = GameConstants.defaultBatterRuns[i][j];
            }
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < GameConstants.defaultBatterBalls[i].length; j++) {
                batterBalls[i][j] = GameConstants.defaultBatterBalls[i][j];
            }
        }
    }

    public void resetCellTable() {
        for (int i = 0; i < GameConstants.defaultCellTable.length; i++) {
            for (int j = 0; j < GameConstants.defaultCellTable[i].length; j++) {
                cellTable[i][j] = GameConstants.defaultCellTable[i][j];
            }
        }
    }

    /**
     * Maps the shot angle to a shot type: (90, 160] gives entry 5, (160, 200] entry 6, (0, 90) or
     * (340, 360) entry 4, and anything else, including exactly 90 or 0, entry 2. Angles strictly
     * between 120 and 140 also set pitchOffset to -15; for example 130 gets entry 5 and the
     * offset.
     */
    private void chooseShotType() {
        int shotAngle = getShotAngle();
        if (shotAngle > 90 && shotAngle <= 160) {
            counter2 = GameConstants.shotTypes[5];
        } else if (shotAngle > 160 && shotAngle <= 200) {
            counter2 = GameConstants.shotTypes[6];
        } else if ((shotAngle > 0 && shotAngle < 90) || (shotAngle > 340 && shotAngle < 360)) {
            counter2 = GameConstants.shotTypes[4];
        } else {
            counter2 = GameConstants.shotTypes[2];
        }
        pitchOffset = 0;
        if (shotAngle > 120 && shotAngle < 140) {
            pitchOffset = -15;
        }
        setSpriteFrameAndClear(7, 2, counter2);
        setCellFromShot();
    }

    /**
     * Writes the two cells for the current shot type into the bowlerType row of cellTable; striker
     * column 2 equal to 1 places the first cell in column 2 instead of column 0.
     */
    public void setCellFromShot() {
        if (ballStats[strikerIndex][2] == 1) {
            cellTable[bowlerType][2] = GameConstants.shotCells[counter2][0];
            cellTable[bowlerType][1] = GameConstants.shotCells[counter2][1];
        } else {
            cellTable[bowlerType][0] = GameConstants.shotCells[counter2][0];
            cellTable[bowlerType][1] = GameConstants.shotCells[counter2][1];
        }
    }

    /**
     * Builds three sprites on sheet 2 from one image set; only the first is given frame 6.
     */
    public void initPlayerSprites() {
        currentPlayers = ResourceLoader.loadImages(1027);
        spriteSheets[2] = ResourceLoader.loadSheet(1024);
        spriteSheets[2].setImages(currentPlayers);
        buttonGrid[2] = new Sprite[3];
        for (int i = 0; i <= 2; i++) {
            buttonGrid[2][i] = new Sprite();
            buttonGrid[2][i].setSheet(spriteSheets[2]);
            buttonGrid[2][0].setFrame(6);
        }
    }

    public void initBowlerSprites() {
        bowlerSprites = ResourceLoader.loadImages(25602);
        // Image 2 is replaced by a copy with alpha 140 before the images are attached to sheet 19.
        bowlerSprites[2] = bowlerSprites[2].withAlpha(140);
        spriteSheets[19] = ResourceLoader.loadSheet(25600);
        spriteSheets[19].setImages(bowlerSprites);

    }

    /**
     * Six sprites on sheet 25 show frames 0 to 5 in order, and image 0 is made translucent.
     */
    public void initBallSprites() {
        ballSprites = ResourceLoader.loadImages(12291);
        ballSprites[0] = ballSprites[0].withAlpha(140);
        spriteSheets[25] = ResourceLoader.loadSheet(12289);
        spriteSheets[25].setImages(ballSprites);
        buttonGrid[25] = new Sprite[6];
        for (int i = 0; i < 6; i++) {
            buttonGrid[25][i] = new Sprite();
            buttonGrid[25][i].setSheet(spriteSheets[25]);
            buttonGrid[25][i].setFrame(0 + i);
        }
    }

    public void initLeftButtons() {
        leftButtons = ResourceLoader.loadImages(1029);
        spriteSheets[3] = ResourceLoader.loadSheet(1026);
        spriteSheets[3].setImages(leftButtons);
        buttonGrid[3] = new Sprite[2];
        for (int i = 0; i < 2; i++) {
            buttonGrid[3][i] = new Sprite();
            buttonGrid[3][i].setSheet(spriteSheets[3]);

        }
        buttonGrid[3][0].setFrame(0);
    }

    /**
     * Loads the fielder images recoloured with the fielding side's palette and attaches them to
     * the scoreboard sheet. It then creates all 11 fielder sprites on that sheet. This must run
     * before loadBallPositions, which sets frames on these sprites.
     */
    public void initFielderSprites() {
        // fielders wear the colours of the fielding team
        if (gameMode == 0) {
            effectFrames = ResourceLoader.loadRecolored(5121, ResourceLoader.loadPalette(GameConstants.teamInfo[awayTeam][3]));
        } else {
            effectFrames = ResourceLoader.loadRecolored(5121, ResourceLoader.loadPalette(GameConstants.teamInfo[homeTeam][3]));
        }
        // With fielderAssist equal to 1, image 267 shows the same picture as image 288.
        if(fielderAssist == 1){
            effectFrames[267] = effectFrames[288];
        }
        scoreboard = ResourceLoader.loadSheet(5120);
        scoreboard.setImages(effectFrames);
        // Runs after the sheet has its images, so the loader's cache is no longer needed for them.
        ResourceLoader.releaseCache();
        for (int i = 0; i < 11; i++) {
            fielders[i] = new Sprite();
            fielders[i].setSheet(scoreboard);
        }
    }
}
