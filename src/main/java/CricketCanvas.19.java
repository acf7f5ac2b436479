/*
 * Draws and drives the screens around each delivery of a cricket match on a 240 by 320 canvas: the
 * scoreboard strip, a mini field map, the bowler picker and the incoming-batter intro. Most
 * methods read shared per-player tables (ballStats, bowlerStats2 and others), indexed by
 * strikerIndex, nonStrikerIndex, currentBowler or 1 + wicketCount, and hand control on by writing
 * the static SCREEN id or calling changeScreen. drawPhase phase 0 sets ballDelay to 1,
 * drawBatterView steps it through 1, 2 and 3 as each animation ends, and setupBatting then resets
 * it to 0 and picks the ticker message drawScoreboard shows; restoreScroll places the camera by
 * that same stage. updatePhase closes a ball and goes to a replay screen when the striker's column
 * 17 holds 3.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    public Controller controller;
    /**
     * Static, so the replay bookkeeping that updatePhase writes is shared by every canvas
     * instance.
     */
    private static SaveData saveData;
    /**
     * Id of the screen to show next; the methods here route play by assigning it.
     */
    public static int SCREEN = 0;
    public static boolean soundOn;
    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;
    private Sprite2[] ballSprites;
    AnimatedSprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;
    static int gameState;
    public int[] ballFlags = new int[7];
    public static int bowlerType = 0;
    public static int playerId = 0;
    public static int currentBowler = 0;
    public static int excludedIndex = -1;
    public static int noSelection = -2;
    public static int[] keyHistory = new int[10];
    public int ballsInOver = 0;
    public int homeTeam = 0;
    public int awayTeam = 1;
    public int[][] bowlerStats = new int[15][8];
    public int[][] bowlerRuns = new int[15][12];
    public int[][] fielderCatches = new int[15][12];
    /**
     * One row per player; column 0 is a text id for the name, column 12 is the figure printed
     * after each batter's name, and column 17 is tested against 3 and 4 to end a ball.
     */
    public int[][] ballStats = new int[15][ballStatsColumns];
    /**
     * One row per player; column 12 is the ball count in the current over, where 6 means the over
     * is complete.
     */
    public int[][] bowlerStats2 = new int[15][bowlerStats2Columns];
    public static byte gameMode = 0;
    public static int gameMode2 = -1;
    public static int boundaryCount = 0;
    public static int boundaryCount2 = 0;
    public static int extrasCount = 0;
    public static int dotBalls = 0;
    public boolean autoReplay = false;
    public int scrollOffset = 0;
    public int[][] actionTable;
    /**
     * Holds the field setting index picked by chooseBallDelivery, which also offsets the caption
     * text id in drawFieldView.
     */
    private byte ballsLeft = 0;
    /**
     * Nine fielder rows are used: columns 0 and 1 are fixed-point x and y with 12 fractional bits,
     * and column 2 picks the marker colour.
     */
    public int[][] ballPositions = new int[11][12];
    int activeFielderCount = 9;
    private int animFrame = 0;
    public static int maxOvers2 = 5;
    public int[] scores = new int[10];
    public boolean extended;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketCount = 0;
    public int targetScore = 0;
    public byte extraFlag = 0;
    public byte ballsBowled2 = 0;
    public int maxOvers = 1;
    public int subState = 0;
    public static int screenState = 0;
    public static int cameraX = 0;
    public static int cameraY = 0;
    boolean canBat;
    boolean hasBonus;
    int anchorX;
    int anchorY = 0;
    boolean dirty;
    int chosenIndex;
    int choiceCount;
    /**
     * Used as the x of the scrolling ticker: drawScoreboard subtracts 2 on each call that takes
     * the ticker branch.
     */
    int bowlerSpeed;
    boolean hasBounced;
    int ballTimerMax;
    boolean ballLanded;
    boolean ballSpinning;
    /**
     * Selects the branch in updatePhase; each branch that completes resets it to 0.
     */
    public int ballFrame;
    /**
     * Counts calls made while ballFrame is 1.
     */
    public int phaseTimer;
    int randomIndex;
    byte bonusType;
    int baseX;
    int baseY;
    int homeX;
    int crowdNoise;
    int posX;
    int morale;
    /**
     * Stage of the batter intro: 1 and 2 loop the walk-in animation, 3 plays its last pass, and 0
     * means the intro has finished.
     */
    private byte ballDelay;
    /**
     * Last animation frame seen in drawBatterView, so the 55-pixel step fires once per frame
     * change, not on every call.
     */
    private int ballInFlight2;
    int fieldingSide;
    /**
     * World point the camera centres on: cameraX is set to centerX - 120 and cameraY to centerY -
     * 160, half of 240 and 320.
     */
    private int centerX;
    private int centerY;
    /**
     * Per-slot aim data; drawPhase writes a random value into column 2 of each of the four rows it
     * uses.
     */
    int[][] aimOffsets;

    /**
     * Draws the bottom strip at y 306: a fixed batting-side score on the left, then either an
     * overs count or a ticker that scrolls by moving bowlerSpeed.
     */
    public void drawScoreboard(Graphics graphics) {
        int textY = 306;
        spriteSheets[8].drawFrame(graphics, 20, 0, 302, 0);
        // Values of 5 or less show the static overs count; larger values switch to the scrolling
        // ticker.
        if (actionTable[3][3] <= 5) {
            // The "(P)" mark appears while ballsBowled2 is below maxOvers.
            String suffix = ballsBowled2 < maxOvers ? "(P)" : "";
            drawMenuText(graphics, getText(298), 73, 306, 20, 0, 3);
            // Overs are shown as completed overs, a dot, then balls; a full over of 6 is shown as
            // the next whole over, so ballsBowled2 3 with 6 balls reads "4.0".
            if (bowlerStats2[currentBowler][12] != 6) {
                drawMenuText(graphics,
                        new StringBuffer().append(ballsBowled2).append(".").append(bowlerStats2[currentBowler][12])
                        .append(" ").append(suffix).toString(), 110, 306, 20, 1, 3);
            } else {
                drawMenuText(graphics,
                        new StringBuffer().append(ballsBowled2 + 1).append(".0").append(" ").append(suffix).toString(),
                        110, 306, 20, 1, 3);
            }
            // In extended play the value shown is scores[0] + 1, one more than the first score.
            if (extended) {
                drawMenuText(graphics,
                        new StringBuffer(String.valueOf(getText(473))).append(" ").append(scores[0] + 1).toString(),
                        150, 306, 20, 1, 3);
            }
        } else {
            // Each call moves the ticker 2 pixels to the left; nothing in this method wraps it
            // back.
            bowlerSpeed -= 2;
            // At the start of an over in extended play the ticker always shows the chase line,
            // whatever choiceCount holds.
            if (extended && bowlerStats2[currentBowler][12] == 0) {
                String teamName = getText(339 + (gameMode == 0 ? homeTeam : awayTeam));
                // One more than the gap between the two scores: scores[0] 120 and targetScore 100
                // give 21; oversLeft counts whole overs only.
                int runsNeeded = scores[0] - targetScore + 1;
                int oversLeft = maxOvers2 - ballsBowled2;
                drawMenuText(graphics,
                        new StringBuffer(String.valueOf(teamName)).append(getText(394)).append(" ").append(runsNeeded)
                        .append(getText(395)).append(" ").append(oversLeft).append(getText(396)).toString(),
                        bowlerSpeed, 306, 17, 1, 3);
            } else if (hasBonus) {
                drawMenuText(graphics, getText(464), 120, 306, 17, 1, 3);
            } else {
                // choiceCount is picked at random by setupBatting: extended play can reach cases 3
                // and 4, otherwise only the first cases are drawn.
                switch (choiceCount) {
                    case 0:
                        drawMenuText(graphics,
                                new StringBuffer().append(getText(ballStats[strikerIndex][0])).append("*  ")
                                .append(ballStats[strikerIndex][12]).append("      ")
                                .append(getText(ballStats[nonStrikerIndex][0])).append(" ")
                                .append(ballStats[nonStrikerIndex][12]).toString(), bowlerSpeed, 306, 17, 1, 3);
                        break;
                    case 1:
                        // At the start of an over the bowler-to-batter line replaces the speed
                        // line; fieldingSide is printed as the speed.
                        if (bowlerStats2[currentBowler][12] == 0) {
                            drawMenuText(graphics,
                                    new StringBuffer(String.valueOf(getText(bowlerStats2[currentBowler][0])))
                                    .append(" to ").append(getText(ballStats[strikerIndex][0])).toString(),
                                    bowlerSpeed, 306, 17, 1, 3);
                            break;
                        }
                        drawMenuText(graphics,
                                new StringBuffer(String.valueOf(getText(393))).append(" ").append(fieldingSide)
                                .append(" kms/hr").toString(), bowlerSpeed, 306, 17, 1, 3);
                        break;
                    case 2:
                        drawMenuText(graphics,
                                new StringBuffer(String.valueOf(getText(bowlerStats2[currentBowler][0])))
                                .append(" to ").append(getText(ballStats[strikerIndex][0])).toString(),
                                bowlerSpeed, 306, 17, 1, 3);
                        break;
                    case 3: {
                        String teamName = getText(339 + (gameMode == 0 ? homeTeam : awayTeam));
                        int runsNeeded = scores[0] - targetScore + 1;
                        // Overs and balls left, taking the partial over into account: maxOvers2 5,
                        // ballsBowled2 2 and 4 balls bowled give 2 and 2, shown "2.2".
                        int oversLeft = maxOvers2 - ballsBowled2 - 1;
                        int ballsLeftInOver = 6 - bowlerStats2[currentBowler][12];
                        drawMenuText(graphics,
                                new StringBuffer(String.valueOf(teamName)).append(getText(394)).append(" ")
                                .append(runsNeeded).append(getText(395)).append(" ").append(oversLeft).append(".")
                                .append(ballsLeftInOver).append(" ").append(getText(298)).toString(),
                                bowlerSpeed, 306, 17, 1, 3);
                        break;
                    }
                    // Shows the other side's name with scores[0] and scores[1] joined by a slash.
                    case 4:
                        drawMenuText(graphics,
                                new StringBuffer(String.valueOf(getText(339 + (gameMode == 0 ? awayTeam : homeTeam))))
                                .append(" ").append(scores[0]).append("/").append(scores[1]).toString(),
                                bowlerSpeed, 306, 17, 1, 3);
                        break;
                    default:
                        break;
                }
            }
        }
        // Frame 19 is drawn at x 0 and x 221, over both ends of the strip.
        for (int side = 0; side < 2; side++) {
            spriteSheets[8].drawFrame(graphics, 19, 0 + side * 221, 302, 0);
        }
        drawMenuText(graphics, getText(339 + (gameMode == 0 ? homeTeam : awayTeam)), 3, 307, 20, 0, 3);
        // When hasBounced is set the wicket figure shown is one less than wicketCount.
        drawMenuText(graphics,
                new StringBuffer(" ").append(targetScore).append("/").append(hasBounced ? wicketCount - 1 : (int) wicketCount)
                .toString(), 26, 307, 20, 1, 3);
    }

    /**
     * Decides whether the ball is over, from the striker's and non-striker's columns 12, 15 and 17
     * and from extraFlag; updatePhase calls it in ballFrame 2.
     */
    public boolean shouldEndBall() {
        // Ends when the striker's column 17 is 4 with extraFlag zero or negative, or the
        // non-striker's column 17 is 4 with column 12 at zero.
        if (ballStats[strikerIndex][17] == 4 && extraFlag <= 0
                || ballStats[nonStrikerIndex][17] == 4 && ballStats[nonStrikerIndex][12] == 0) {
            return true;
        }
        // With neither batter at state 4, the ball also ends when the striker's column 12 is zero
        // and column 15 is 1.
        if (ballStats[strikerIndex][17] != 4 && ballStats[nonStrikerIndex][17] != 4
                && ballStats[strikerIndex][12] == 0 && ballStats[strikerIndex][15] == 1) {
            return true;
        }
        return false;
    }

    /**
     * Per-tick step after a delivery: ballFrame 1 waits out a short timer, ballFrame 2 settles the
     * ball; both set SCREEN and reset ballFrame to 0 when they finish.
     */
    public void updatePhase(Graphics graphics) {
        switch (ballFrame) {
            case 1: {
                int finished = 0;
                // The timer has to go past 15, so the switch runs on the 16th call and resets
                // phaseTimer for the next use.
                phaseTimer++;
                if (phaseTimer > 15) {
                    int reset = 0;
                }
                if (phaseTimer > 15) {
                    phaseTimer = 0;
                    switch (subState) {
                        case 2:
                            screenState = 0;
                            break;
                        case 3:
                        case 4:
                            // The random value is overwritten at once, so screenState ends up 0
                            // for sub-states 3 and 4, and the key map is also cleared.
                            screenState = randomShort(0, 1);
                            screenState = 0;
                            clearKeyMap();
                            break;
                        default:
                            break;
                    }
                    // Keys are reset before the next screen so a press held now does not carry
                    // into it.
                    controller.resetKeys();
                    SCREEN = 30;
                    ballFrame = 0;
                    return;
                }
                break;
            }
            case 2:
                // Both branches route the same way by the striker's column 17; the shouldEndBall
                // branch also clears dirty and logs extraFlag.
                if (shouldEndBall()) {
                    logError("RUNS_TAKEN_PER_BALL" + extraFlag);
                    int handled = 1;
                    int replay = 0;
                    // State 3 sends play to the replay screen 49; any other state returns to
                    // screen 30.
                    if (ballStats[strikerIndex][17] == 3) {
                        if (!autoReplay) {
                            // When autoReplay is off the replay to show is the record about to be
                            // added; with it on, replayIndex keeps its value.
                            saveData.replayIndex = saveData.replayCount;
                        }
                        saveData.replayPending = true;
                        // Marks the newest existing record, at replayCount - 1, before the count
                        // grows, so replayCount must already be at least 1 here.
                        saveData.replayRecords[saveData.replayCount - 1][7] = 1;
                        saveData.replayRecords[saveData.replayCount - 1][5] = 0;
                        saveData.replayCount++;
                        resetReplay();
                        SCREEN = 49;
                    } else {
                        screenState = 0;
                        SCREEN = 30;
                    }
                    dirty = false;
                    ballFrame = 0;
                    return;
                }
                // ballFrame is cleared first, so the routing below runs once whether or not it
                // goes to the replay screen.
                ballFrame = 0;
                if (ballStats[strikerIndex][17] == 3) {
                    if (!autoReplay) {
                        saveData.replayIndex = saveData.replayCount;
                    }
                    saveData.replayPending = true;
                    saveData.replayRecords[saveData.replayCount - 1][7] = 1;
                    saveData.replayRecords[saveData.replayCount - 1][5] = 0;
                    saveData.replayCount++;
                    resetReplay();
                    logError(" initHawkEye()2  " + saveData.replayIndex);
                    SCREEN = 49;
                    return;
                }
                screenState = 0;
                SCREEN = 30;
                break;
            default:
                break;
        }
    }

    /**
     * Draws a 240 by 320 mini map: an oval, a pitch strip, coloured dots for nine fielders, and
     * arrow markers and a caption for the current field setting.
     */
    public void drawFieldView(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        drawBackground(graphics);
        // The first circle and strip are drawn 10 pixels lower and then mostly covered by the
        // green pair, leaving a 10-pixel band below them.
        graphics.fillArc(54, 104, 132, 132, 0, 360);
        graphics.setColor(173, 148, 123);
        graphics.fillRect(112, 155, 16, 30);
        graphics.setColor(82, 123, 16);
        graphics.fillArc(54, 94, 132, 132, 0, 360);
        graphics.setColor(173, 148, 123);
        graphics.fillRect(112, 145, 16, 30);
        activeFielderCount = 9;
        // The count is reset to 9 just above, so exactly the first nine rows of ballPositions are
        // drawn.
        for (int fielder = 0; fielder < activeFielderCount; fielder++) {
            if (ballPositions[fielder][2] == 1) {
                graphics.setColor(0, 255, 0);
            } else {
                graphics.setColor(255, 0, 0);
            }
            // positions are fixed-point (12 fractional bits), scaled down to the mini map
            graphics.fillRect((ballPositions[fielder][0] >> 12) / 12 - 12, (ballPositions[fielder][1] >> 12) / 12 + 15, 4, 4);
        }
        // The lower marker shows while a next setting exists: below 7 once ballsBowled2 reaches
        // maxOvers, otherwise below the last index of the early table.
        if (ballsLeft < 7 && ballsBowled2 >= maxOvers) {
            int markerX = 110;
            int markerY = 285;
            drawMarker(graphics, 3, 110, 285);
        } else if (ballsLeft < GameConstants.earlyFieldSettings.length - 1 && ballsBowled2 < maxOvers) {
            int markerX = 110;
            int markerY = 285;
            drawMarker(graphics, 3, 110, 285);
        }
        // The upper marker shows whenever the setting is not the first one, index 0.
        if (ballsLeft != 0) {
            int markerX = 110;
            int markerY = 35;
            drawMarker(graphics, 2, 110, 35);
        }
        // The caption text id is 421 plus the setting index.
        drawMenuText(graphics, getText(421 + ballsLeft), 120, 15, 17, 1, 3);
    }

    /**
     * Picks a random field setting for the current stage of the innings, then applies it and
     * repositions the fielders in that order.
     */
    public void chooseBallDelivery() {
        // Each supported innings length splits ballsBowled2 into early, middle and late stages;
        // the middle draw uses randomShort(0, 1) and the others randomShort(0, 2).
        switch (maxOvers2) {
            case 5:
                // For 5 overs: early below 2, middle at exactly 2, late from 3 on.
                if (ballsBowled2 < 2) {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = earlyFieldSettings[randomIndex];
                } else if (ballsBowled2 == 2) {
                    randomIndex = randomShort(0, 1);
                    ballsLeft = middleFieldSettings[randomIndex];
                } else {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = lateFieldSettings[randomIndex];
                }
                break;
            case 10:
                // For 10 overs: early below 3, middle 3 to 6, late from 7 on.
                if (ballsBowled2 < 3) {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = earlyFieldSettings[randomIndex];
                } else if (ballsBowled2 > 2 && ballsBowled2 < 7) {
                    randomIndex = randomShort(0, 1);
                    ballsLeft = middleFieldSettings[randomIndex];
                } else {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = lateFieldSettings[randomIndex];
                }
                break;
            case 15:
                // For 15 overs: early below 5, middle 5 to 9, late from 10 on.
                if (ballsBowled2 < 5) {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = earlyFieldSettings[randomIndex];
                } else if (ballsBowled2 > 4 && ballsBowled2 < 10) {
                    randomIndex = randomShort(0, 1);
                    ballsLeft = middleFieldSettings[randomIndex];
                } else {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = lateFieldSettings[randomIndex];
                }
                break;
            case 20:
                // For 20 overs: early below 7, middle 7 to 12, late from 13 on.
                if (ballsBowled2 < 7) {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = earlyFieldSettings[randomIndex];
                } else if (ballsBowled2 > 6 && ballsBowled2 < 13) {
                    randomIndex = randomShort(0, 1);
                    ballsLeft = middleFieldSettings[randomIndex];
                } else {
                    randomIndex = randomShort(0, 2);
                    ballsLeft = lateFieldSettings[randomIndex];
                }
                break;
            // Any other maxOvers2 keeps the previous ballsLeft, but it is still applied below.
            default:
                break;
        }
        // The setting is applied before positionFielders runs, so the positions follow the value
        // just chosen.
        applyFieldSetting();
        positionFielders();
    }

    /**
     * Phase 0 sets up a new delivery and picks the next screen; phase 1 draws the bowler card,
     * waits for select, 8 or back, and on confirm commits the bowler and moves on.
     */
    public void drawPhase(Graphics graphics, byte phase) {
        switch (phase) {
            case 0: {
                // Batter start point and the camera anchor used by restoreScroll in stages 1 and
                // 2.
                posX = baseX;
                morale = baseY + 4;
                anchorX = homeX;
                anchorY = crowdNoise;
                // The intro animation only restarts when a new intro is beginning, so calling this
                // phase again mid-intro does not rewind it.
                if (ballDelay != 1) {
                    buttonGrid[0][0].setAnimation(GameConstants.animationFrames[36][0]);
                }
                // Stage 1 starts the walk-in played by drawBatterView.
                ballDelay = 1;
                randomShort(0, 3);
                int started = 1;
                // Row 0 sprites 2 to 5 are moved to the origin and given animation 48 or 51, from
                // a random variant times 3.
                for (int aim = 0; aim < 4; aim++) {
                    aimOffsets[aim][2] = randomShort(-1, 3);
                    buttonGrid[0][2 + aim].setX(0);
                    buttonGrid[0][2 + aim].setY(0);
                    short variant = randomShort(0, 1);
                    buttonGrid[0][2 + aim].setAnimation(48 + variant * 3);
                }
                ballSpinning = false;
                ballLanded = false;
                // Set with the two flags above so each delivery starts from the same ball state.
                ballTimerMax = 320;
                // When column 2 is 2 the meaning of column 11 is swapped: 0 picks animation 0 or
                // 1, otherwise 33 or 34; in each pair bowlerType 2 takes the lower id.
                if (bowlerStats2[currentBowler][2] == 2) {
                    if (bowlerStats2[currentBowler][11] == 0) {
                        if (bowlerType == 2) {
                            buttonGrid[1][0].setAnimation(0);
                        } else {
                            buttonGrid[1][0].setAnimation(1);
                        }
                    } else if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(33);
                    } else {
                        buttonGrid[1][0].setAnimation(34);
                    }
                } else if (bowlerStats2[currentBowler][11] == 1) {
                    if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(0);
                    } else {
                        buttonGrid[1][0].setAnimation(1);
                    }
                } else if (bowlerType == 2) {
                    buttonGrid[1][0].setAnimation(33);
                } else {
                    buttonGrid[1][0].setAnimation(34);
                }
                // In mode 1, column 20 at zero with canBat false goes to screen 26; anything else
                // goes to screen 14.
                if (gameMode == 1) {
                    if (bowlerStats2[currentBowler][20] == 0 && !canBat) {
                        SCREEN = 26;
                    } else {
                        SCREEN = 14;
                    }
                }
                if (gameMode == 0) {
                    // In mode 0 screen 26 is also chosen whenever no wicket has fallen yet.
                    if (wicketCount > 0 && bowlerStats2[currentBowler][20] == 0 && !canBat
                            || wicketCount == 0 && gameMode == 0) {
                        SCREEN = 26;
                        return;
                    }
                    SCREEN = 14;
                }
                break;
            }
            // Mode 1 previews the bowler at chosenIndex; any other mode shows currentBowler.
            case 1: {
                int selected = 0;
                int bowlerIndex;
                if (gameMode == 1) {
                    bowlerIndex = this.chosenIndex;
                } else {
                    bowlerIndex = currentBowler;
                }
                drawBackground(graphics);
                drawHeader(graphics);
                paintMessage(graphics);
                int panelX = 50;
                int panelY = 45;
                spriteSheets[8].drawFrame(graphics, 53, 0, 115, 0);
                bonusType = (byte) bowlerStats2[bowlerIndex][5];
                playerId = bowlerStats2[bowlerIndex][1];
                bowlerType = GameConstants.playerAttributes[playerId][5];
                // Column 3 is scaled to a 35-pixel bar: 80 gives 28 pixels.
                int barWidth = 35 * bowlerStats2[bowlerIndex][3] / 100;
                graphics.setColor(589055);
                graphics.fillRect(174, 151, barWidth, 6);
                // Mode 1 looks the bowler up in the home squad, other modes in the away squad,
                // each 15 entries from team * 15.
                int team = gameMode == 1 ? homeTeam : awayTeam;
                for (int slot = 0; slot < 15; slot++) {
                    // Headers and stats are drawn only for a squad entry whose id matches column
                    // 0; with no match only the name and type are shown.
                    if (bowlerStats2[bowlerIndex][0] == GameConstants.squadPlayers[team * 15 + slot][0]) {
                        for (int column = 0; column < 4; column++) {
                            drawMenuText(graphics, getText(459 + column), 50 + column * 36, 170, 17, 0, 3);
                            // Columns 0 and 1 print squad stats 6 and 7 as plain numbers; column 2
                            // prints stat 8 as a decimal; column 3 prints stats 9 and 10 as a
                            // pair.
                            if (column != 0 && column != 1) {
                                if (column == 3) {
                                    drawMenuText(graphics,
                                            new StringBuffer().append(GameConstants.squadStats[team * 15 + slot][9])
                                            .append(" - ").append(GameConstants.squadStats[team * 15 + slot][10])
                                            .toString(), 50 + column * 36, 195, 17, 0, 3);
                                } else if (column == 2) {
                                    // stored in hundredths
                                    int rating = GameConstants.squadStats[team * 15 + slot][8];
                                    // Worked example: 425 prints "4.25"; 407 gives remainder 7,
                                    // below 10, so a 0 is padded in for "4.07".
                                    drawMenuText(graphics,
                                            new StringBuffer().append(rating / 100).append(".")
                                            .append(rating - rating / 100 * 100 < 10 ? "0" : "")
                                            .append(rating - rating / 100 * 100).toString(), 50 + column * 36, 195, 17,
                                            0, 3);
                                }
                            } else {
                                drawMenuText(graphics,
                                        new StringBuffer().append(GameConstants.squadStats[team * 15 + slot][6 + column])
                                        .toString(), 50 + column * 36, 195, 17, 0, 3);
                            }
                        }
                    }
                }
                drawMenuText(graphics, getText(bowlerStats2[bowlerIndex][0]), 28, 148, 20, 0, 3);
                drawMenuText(graphics, getText(475 + bowlerType), 120, 220, 17, 0, 3);
                // With no select, 8 or back pressed the card stays up and is drawn again on the
                // next call.
                if (!isKeySelect() && !isKeyNum8()) {
                    if (isKeyBack()) {
                        // Back in mode 1 sets SCREEN to 26 before changeScreen(111) is called.
                        if (gameMode == 1) {
                            SCREEN = 26;
                        }
                        changeScreen(111);
                        return;
                    }
                    break;
                }
                // Confirm in mode 1 commits chosenIndex as the bowler, records it in
                // excludedIndex, and reloads the bowler's id and type before choosing the
                // animation.
                if (gameMode == 1) {
                    currentBowler = this.chosenIndex;
                    excludedIndex = currentBowler;
                    playerId = bowlerStats2[currentBowler][1];
                    bowlerType = GameConstants.playerAttributes[playerId][5];
                    // Same animation table as phase 0, applied again because the bowler may have
                    // changed.
                    if (bowlerStats2[currentBowler][2] == 2) {
                        if (bowlerStats2[currentBowler][11] == 0) {
                            if (bowlerType == 2) {
                                buttonGrid[1][0].setAnimation(0);
                            } else {
                                buttonGrid[1][0].setAnimation(1);
                            }
                        } else if (bowlerType == 2) {
                            buttonGrid[1][0].setAnimation(33);
                        } else {
                            buttonGrid[1][0].setAnimation(34);
                        }
                    } else if (bowlerStats2[currentBowler][11] == 1) {
                        if (bowlerType == 2) {
                            buttonGrid[1][0].setAnimation(0);
                        } else {
                            buttonGrid[1][0].setAnimation(1);
                        }
                    } else if (bowlerType == 2) {
                        buttonGrid[1][0].setAnimation(33);
                    } else {
                        buttonGrid[1][0].setAnimation(34);
                    }
                }
                if (gameMode2 == 2) {
                    transferState((byte) 1, (byte) 3);
                }
                // The ballsBowled2 test holds for any non-negative count, so mode 1 sets SCREEN to
                // 40 and other modes set it to 14.
                if (gameMode == 1 && ballsBowled2 >= 0) {
                    SCREEN = 40;
                } else {
                    SCREEN = 14;
                }
                if (gameMode == 0) {
                    // Column 11 becomes 1 only when bowlerType is 0 or 1 and the striker's column
                    // 2 is 1; otherwise it is 0.
                    if (bowlerType != 0 && bowlerType != 1 || ballStats[strikerIndex][2] != 1) {
                        bowlerStats2[currentBowler][11] = 0;
                    } else {
                        bowlerStats2[currentBowler][11] = 1;
                    }
                    // Mode 0 also picks the field setting now that the bowler is set.
                    if (gameMode == 0) {
                        chooseBallDelivery();
                    }
                }
                // A bowler whose column 2 is 3 gets transform 2; any other value resets it to 0.
                if (bowlerStats2[currentBowler][2] == 3) {
                    buttonGrid[1][0].setTransform(2);
                } else {
                    buttonGrid[1][0].setTransform(0);
                }
                // Mode 1 sets row 2 sprite 2 to animation 9 or 10 from column 11.
                if (gameMode == 1) {
                    if (bowlerStats2[currentBowler][11] == 0) {
                        buttonGrid[2][2].setAnimation(9);
                    } else {
                        buttonGrid[2][2].setAnimation(10);
                    }
                }
                changeScreen(15);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Plays the next batter's walk-in by ballDelay stage and then draws that batter's card; when
     * the last stage ends it calls setupBatting.
     */
    public void drawBatterView(Graphics graphics) {
        // The incoming batter is the row after the wickets fallen: no wickets gives row 1.
        int batsman = 1 + wicketCount;
        int panelX = 50;
        int offsetA = 0;
        int offsetB = 0;
        int offsetC = 0;
        switch (ballDelay) {
            case 1: {
                boolean playing = buttonGrid[0][0].update(animFrame);
                int frame = buttonGrid[0][0].getFrame();
                int shift = 0;
                int dy = 0;
                // The step fires only when the frame changes to 7, 14 or 21, moving the batter 55
                // pixels left each time.
                if (ballInFlight2 != frame) {
                    ballInFlight2 = frame;
                    if (ballInFlight2 == 7 || ballInFlight2 == 14 || ballInFlight2 == 21) {
                        shift = 55;
                    }
                }
                // A batter with column 2 at 1 has the transform set to 0; otherwise it is left
                // unchanged.
                if (ballStats[batsman][2] == 1) {
                    buttonGrid[0][0].setTransform(0);
                }
                posX -= shift;
                morale -= 0;
                // Sprite placement is world position minus camera, so the camera set by
                // restoreScroll decides where it appears.
                buttonGrid[0][0].setX(posX - cameraX);
                buttonGrid[0][0].setY(morale - cameraY);
                buttonGrid[0][0].paint(graphics);
                // When the pass ends the animation restarts and the stage moves to 2.
                if (!playing) {
                    buttonGrid[0][0].setAnimation(GameConstants.animationFrames[32][0]);
                    ballDelay = 2;
                }
                break;
            }
            case 2: {
                boolean playing = buttonGrid[0][0].update(animFrame);
                int frame = buttonGrid[0][0].getFrame();
                int shift = 0;
                int dy = 0;
                if (ballInFlight2 != frame) {
                    ballInFlight2 = frame;
                    if (ballInFlight2 == 7 || ballInFlight2 == 14 || ballInFlight2 == 21) {
                        shift = 55;
                    }
                }
                if (ballStats[batsman][2] == 1) {
                    buttonGrid[0][0].setTransform(0);
                }
                posX -= shift;
                morale -= 0;
                buttonGrid[0][0].setX(posX - cameraX);
                buttonGrid[0][0].setY(morale - cameraY);
                buttonGrid[0][0].paint(graphics);
                if (!playing) {
                    buttonGrid[0][0].setAnimation(GameConstants.animationFrames[32][0]);
                    ballDelay = 3;
                    // The batter re-enters at centerX + 120, the right edge of a 240-pixel view
                    // centred on centerX.
                    posX = centerX - 120 + 240;
                }
                break;
            }
            case 3: {
                boolean playing = buttonGrid[0][0].update(animFrame);
                int frame = buttonGrid[0][0].getFrame();
                int shift = 0;
                int dy = 0;
                if (ballInFlight2 != frame) {
                    ballInFlight2 = frame;
                    if (ballInFlight2 == 7 || ballInFlight2 == 14 || ballInFlight2 == 21) {
                        shift = 55;
                    }
                }
                if (ballStats[batsman][2] == 1) {
                    buttonGrid[0][0].setTransform(0);
                }
                posX -= shift;
                morale -= 0;
                buttonGrid[0][0].setX(posX - cameraX);
                buttonGrid[0][0].setY(morale - cameraY);
                buttonGrid[0][0].paint(graphics);
                // Keys are cleared before setupBatting so a press made during the intro is not
                // taken as a shot.
                if (!playing) {
                    controller.resetKeys();
                    setupBatting();
                }
                break;
            }
            default:
                break;
        }
        spriteSheets[8].drawFrame(graphics, 54, 0, 205, 0);
        // Mode 0 reads column 5 from bowlerRuns, other modes from fielderCatches.
        bonusType = (byte) (gameMode == 0 ? bowlerRuns[batsman][5] : fielderCatches[batsman][5]);
        graphics.setColor(9699080);
        // Bar is 11 pixels per unit of 3 minus column 1: 1 gives 22 pixels, 3 gives none.
        graphics.fillRect(173, 241, (3 - bowlerStats[batsman][1]) * 11, 6);
        for (int column = 0; column < 4; column++) {
            drawMenuText(graphics, getText(454 + column), 50 + column * 31, 260, 17, 0, 3);
            // Values come from columns 3 to 6; column 2 reads column 5 and prints it as a decimal,
            // so 250 shows "2.50".
            if (column == 2) {
                // stored in hundredths
                int rating = ballStats[batsman][3 + column];
                drawMenuText(graphics,
                        new StringBuffer().append(rating / 100).append(".").append(rating - rating / 100 * 100 < 10 ? "0" : "")
                        .append(rating - rating / 100 * 100).toString(),
                        50 + column * 31, 285, 17, 0, 3);
            } else {
                drawMenuText(graphics, new StringBuffer().append(ballStats[batsman][3 + column]).toString(),
                        50 + column * 31, 285, 17, 0, 3);
            }
        }
        drawMenuText(graphics, getText(ballStats[batsman][0]), 26, 238, 20, 0, 3);
        // Label 479 when column 2 is 0, else 480.
        drawMenuText(graphics, getText(479 + (ballStats[batsman][2] == 0 ? 0 : 1)), 120, 238, 20, 0, 3);
    }

    /**
     * Ends the intro: picks the batting animation, sets fixed actionTable values, centres the
     * camera and picks the ticker message.
     */
    public void setupBatting() {
        int batsman = 1 + wicketCount;
        // Column 2 at 1 picks animation row 34, otherwise 33.
        if (ballStats[batsman][2] == 1) {
            gameState = 34;
        } else {
            gameState = 33;
        }
        buttonGrid[0][0].setAnimation(GameConstants.animationFrames[gameState][0]);
        actionTable[2][3] = 10;
        actionTable[6][3] = 0;
        actionTable[2][1] = 124;
        actionTable[2][2] = 120;
        actionTable[6][1] = 190;
        actionTable[6][2] = 260;
        // Stage 0 stops the intro steps in drawBatterView and makes restoreScroll centre the
        // camera.
        ballDelay = 0;
        anchorX = 0;
        anchorY = 0;
        // Centres a 240 by 320 view on centerX, centerY.
        cameraX = centerX - 120;
        cameraY = centerY - 160;
        setState(0);
        ballLanded = true;
        // Extended play draws from 0 to 4 so the chase messages in drawScoreboard can come up;
        // otherwise the draw is from 0 to 2.
        if (extended) {
            choiceCount = randomShort(0, 4);
            return;
        }
        choiceCount = randomShort(0, 2);
    }

    /**
     * Sets the camera for the current ballDelay stage.
     */
    public void restoreScroll() {
        switch (ballDelay) {
            // After the intro the anchors are cleared and the camera is centred on both axes.
            case 0:
                anchorX = 0;
                anchorY = 0;
                cameraX = centerX - 120;
                cameraY = centerY - 160;
                break;
            // During stages 1 and 2 the camera follows the anchor set in drawPhase phase 0.
            case 1:
            case 2:
                cameraX = anchorX;
                cameraY = anchorY;
                return;
            // In stage 3 only x is centred; cameraY keeps its value.
            case 3:
                cameraX = centerX - 120;
                return;
            default:
                break;
        }
    }
}
