/**
 * Holds the state of a cricket play screen and works out where the ball goes relative to fixed hit
 * areas and to the fielders. Positions come in two kinds: screen values, such as the camera and
 * the ball's screen point, and fielder rows in ballPositions that keep x and y shifted left by 12
 * bits. planPath and planPathAlt move copies of the camera, ball and anchor forward one step at a
 * time until the ball enters a target rectangle. From the number of steps taken, they set the
 * per-step increments that carry the camera toward the screen centre. The fielder helpers take
 * animation indices from a block of nine ballTrail rows chosen by ballsLeft, and move slots toward
 * the ball. reset clears per-ball flags, also clears innings-wide state when SCREEN is 13, and
 * then picks a delivery and resets every fielder slot.
 */
public class CricketCanvas extends BaseCanvas implements GameConstants {

    /**
     * reset compares this with 13 to decide whether the innings-wide fields are cleared as well as
     * the per-ball ones.
     */
    public static int SCREEN = 0;

    public static int batsmanScore = 0;

    private Sprite2[] rightButtons;
    private Sprite2[] backSprites;
    private Sprite2[] bowlerSprites;

    private Sprite2[] animations;
    private Sprite2[] hudSprites;
    Sprite[][] buttonGrid;

    Sprite[] fielders = new Sprite[11];

    public static int bowlerType = 0;
    public static byte gameMode = 0;
    public static int horizonY = -40;
    public static int boundaryCount2 = 0;

    public int[][] cellTable = new int[3][3];

    public boolean busy;
    public int animationStep;
    public boolean hasInnings;
    public boolean inMenu;
    public boolean inReview;
    public boolean inPause;
    public boolean inTimeout;
    public boolean inHelp;
    public boolean inQuit;
    public boolean inExtra;
    public int counter2;
    static public byte hatrickCount = 0;
    public static byte hatrickFrames = 0;

    static public byte ballStateSet = -1;
    static public byte ballStateAlt = 1;

    public int[][] actionTable;

    private static SaveData saveData;

    /**
     * Chooses a block of nine ballTrail rows: the base row is ballsLeft * 9, so with 72 rows it
     * must stay between 0 and 7.
     */
    private byte ballsLeft = 0;

    /**
     * 72 rows, read as 8 blocks of 9 fielder rows; column 4 holds the animation index a fielder
     * returns to. updateSpeed also reads columns 0 and 1 of the first rows as positions shifted
     * left by 12 bits.
     */
    public int[][] ballTrail = new int[72][12];
    /**
     * One row per fielder sprite: columns 0 and 1 are x and y shifted left by 12 bits, column 2 is
     * a flag, column 3 picks the layout angle, column 4 is the current animation, and column 6 is
     * cleared on reset.
     */
    public int[][] ballPositions = new int[11][12];
    /**
     * The reset loops set this to 9, so slots 9 and 10 are never touched by them.
     */
    int activeFielderCount = 9;

    public boolean extended;
    public static int cameraX = 0;
    public static int cameraY = 0;
    int bowlerTargetX = 0;
    int bowlerTargetY = 26;
    private int lineupOffset = 0;
    boolean flagUnused = false;
    int frameCounter3 = 0;
    int incrX = 0;
    int incrY = 0;
    int diffX = 0;
    int diffY = 0;
    private byte batsmanStage = 0;
    public int score = 0;
    int anchorX;
    int anchorY = 0;
    /**
     * Read once at construction, using whatever bowlerType holds at that moment.
     */
    int ballScreenX = ballStartPositions[bowlerType][0];
    int ballScreenY = ballStartPositions[bowlerType][1];
    public int batsmanPose2 = 0;
    public byte stage = -1;
    int[] codes;
    String[] messageTexts;
    int choiceCount;
    int ballTimerMax;
    boolean ballLanded;
    boolean ballSpinning;
    public int ballFrame;
    int randomIndex;
    private byte ballDelay;
    boolean bowlerReady;
    private int boundWidth;
    private int centerX;
    private int centerY;
    int cameraX3;
    int cameraY3;
    int pitchWidth;
    int boundaryDist;

    // Steps the ball along its heading until it enters the target frame, then
    // works out the per-step increments that lead towards the screen centre.
    public void planPath(int targetX, int targetY) {
        // Working copies: the simulation below moves these and leaves the real camera and ball
        // where they are.
        int posX = cameraX;
        int posY = cameraY;
        int ballX = ballScreenX;
        int ballY = ballScreenY;
        frameCounter3 = 0;
        int[] frameRect = new int[5];
        // frameRect receives the collision box: index 0 and 1 are its offset from the sprite, 2
        // and 3 are its width and height.
        buttonGrid[7][0].getCollisionRect(frameRect, 0);
        int orgX = anchorX;
        int orgY = anchorY;
        // The per-step displacement uses bowlerTargetY as the length and bowlerTargetX as the
        // angle.
        int moveX = sinScaled(bowlerTargetY, bowlerTargetX);
        int moveY = cosScaled(bowlerTargetY, bowlerTargetX);
        // Subtracting 120 and 160, half of the 240 by 320 view that isInside uses, gives the
        // camera position that puts centerX, centerY in the middle of the screen.
        int destX = centerX - 120;
        int destY = centerY - 160;
        int dx = 0;
        int dy = 0;
        int steps = 0;
        int hit = 0;
        // The step limit is boundWidth divided by the speed, so bowlerTargetY must not be zero;
        // for example, 520 / 26 gives at most 20 steps.
        for (int k = boundWidth / bowlerTargetY; k > 0; k--) {
            steps++;
            posX += moveX;
            posY += moveY;
            ballX += moveX;
            ballY += moveY;
            // The ball and the anchor move by the same amount, so left and top below stay
            // constant, and the target offset dx, dy is what shifts by one step each time.
            orgX += moveX;
            orgY += moveY;
            dx = cellTable[bowlerType][0] + frameRect[0] - orgX;
            dy = cellTable[bowlerType][1] + frameRect[1] - orgY;
            int w = frameRect[2];
            int h = frameRect[3];
            int left = ballX - orgX;
            int top = ballY - orgY;
            // The comparisons are strict, so a ball exactly on an edge of the rectangle does not
            // count as inside.
            if (left > dx
                    && left < dx + w
                    && top > dy
                    && top < dy + h) {
                hit = 1;
                break;
            }
        }
        // With no hit, both increments stay zero, so the camera does not move.
        incrX = 0;
        incrY = 0;
        if (hit != 0) {
            int diffX = destX - posX;
            int diffY = destY - posY;
            int ax = Math.abs(diffX);
            int ay = Math.abs(diffY);
            int sx = 1;
            int sy = 1;
            if (diffX < 0) {
                sx = -1;
            }
            if (diffY < 0) {
                sy = -1;
            }
            // Finds the smallest increment for which ax / incrX fits in the step count, and keeps
            // the steps left over in this.diffX. For example, ax 50 and 20 steps: 50 and 25 are
            // too large, 3 gives 16, so incrX is 3 and diffX is 4.
            if (ax >= steps) {
                incrX = 1;
                while (ax / incrX > steps) {
                    incrX++;
                }
                this.diffX = steps - ax / incrX;
                incrX *= sx;
            } else {
                incrX = 1 * sx;
                this.diffX = steps - ax;
            }
            // The test is written the other way round from the x branch, but it gives the same
            // result: one unit per step when ay is below the step count, otherwise the smallest
            // divisor that fits.
            if (ay < steps) {
                incrY = 1 * sy;
                this.diffY = steps - ay;
            } else {
                incrY = 1;
                while (ay / incrY > steps) {
                    incrY++;
                }
                this.diffY = steps - ay / incrY;
                incrY *= sy;
            }
        }
    }

    /**
     * Tests only the ball's current position, without stepping, against the buttonGrid[1][0] box
     * placed at actionTable[4][1] and actionTable[4][2]. getShotAngle runs first; its return value
     * is not used here.
     */
    public boolean isHitA() {
        boolean hit = false;
        getShotAngle();
        int[] frameRect = new int[5];
        buttonGrid[1][0].getCollisionRect(frameRect, 0);
        int dx = actionTable[4][1] + frameRect[0] - anchorX;
        int dy = actionTable[4][2] + frameRect[1] - anchorY;
        int w = frameRect[2];
        int h = frameRect[3];
        int left = ballScreenX - anchorX;
        int top = ballScreenY - anchorY;
        if (left > dx
                && left < dx + w
                && top > dy
                && top < dy + h) {
            hit = true;
        }
        return hit;
    }

    /**
     * Same stepping as planPath, except that the target is the buttonGrid[1][0] box at
     * actionTable[4] instead of the cellTable entry for bowlerType, and the resulting remainders
     * and increments are logged.
     */
    public void planPathAlt(int targetX, int targetY) {
        int posX = cameraX;
        int posY = cameraY;
        int ballX = ballScreenX;
        int ballY = ballScreenY;
        frameCounter3 = 0;
        int[] frameRect = new int[5];
        buttonGrid[1][0].getCollisionRect(frameRect, 0);
        int orgX = anchorX;
        int orgY = anchorY;
        int moveX = sinScaled(bowlerTargetY, bowlerTargetX);
        int moveY = cosScaled(bowlerTargetY, bowlerTargetX);
        int destX = centerX - 120;
        int destY = centerY - 160;
        int dx = 0;
        int dy = 0;
        int steps = 0;
        int hit = 0;
        for (int k = boundWidth / bowlerTargetY; k > 0; k--) {
            steps++;
            posX += moveX;
            posY += moveY;
            ballX += moveX;
            ballY += moveY;
            orgX += moveX;
            orgY += moveY;
            dx = actionTable[4][1] + frameRect[0] - orgX;
            dy = actionTable[4][2] + frameRect[1] - orgY;
            int w = frameRect[2];
            int h = frameRect[3];
            int left = ballX - orgX;
            int top = ballY - orgY;
            if (left > dx
                    && left < dx + w
                    && top > dy
                    && top < dy + h) {
                hit = 1;
                break;
            }
        }
        incrX = 0;
        incrY = 0;

        if (hit != 0) {
            int diffX = destX - posX;
            int diffY = destY - posY;
            int ax = Math.abs(diffX);
            int ay = Math.abs(diffY);
            int sx = 1;
            int sy = 1;

            if (diffX < 0) {
                sx = -1;
            }
            if (diffY < 0) {
                sy = -1;
            }
            if (ax >= steps) {
                incrX = 1;
                while (ax / incrX > steps) {
                    incrX++;
                }
                this.diffX = steps - ax / incrX;
                incrX *= sx;
            } else {
                incrX = 1 * sx;
                this.diffX = steps - ax;
            }
            if (ay >= steps) {
                incrY = 1;
                while (ay / incrY > steps) {
                    incrY++;
                }
                this.diffY = steps - ay / incrY;
                incrY *= sy;
            } else {
                incrY = 1 * sy;
                this.diffY = steps - ay;
            }
            logError(" XXX " + this.diffX + " xincr " + incrX);
            logError(" YYY " + this.diffY + " yDifIncr " + incrY);
        }
    }

    /**
     * True when the w by h rectangle at x, y overlaps the 240 by 320 view at the camera. For
     * example, with cameraX 0, a box at x = -10 with w = 11 reaches x = 1 and counts, but with w =
     * 10 it does not.
     */
    public final boolean isInside(int x, int y, int w, int h) {
        if (((x + w) > cameraX && (cameraX + 240) > x
                && (y + h) > cameraY && (cameraY + 320) > y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restores every one of the first nine fielders except id to the animation of its row in the
     * current ballTrail block, and clears its flag and column 6. An id of 9 or more resets all
     * nine.
     */
    private void resetOthers(int id) {
        int base = ballsLeft * 9;
        activeFielderCount = 9;

        for (int i = 0; i < activeFielderCount; i++) {
            if (id != i) {
                ballPositions[i][2] = 0;
                ballPositions[i][4] = ballTrail[base + i][4];
                fielders[i].setAnimation(ballPositions[i][4]);
                ballPositions[i][6] = 0;
                applyFielderState(i);
            }
        }
    }

    /**
     * Resets only those of the first nine fielders whose column-2 flag is 1, that are not id, and
     * that lie in the same region as id.
     */
    private void resetSameRegion(int id, boolean isSpin) {
        int base = ballsLeft * 9;
        int region = regionOf(id);
        activeFielderCount = 9;

        for (int i = 0; i < activeFielderCount; i++) {
            if (ballPositions[i][2] == 1 && id != i && region == regionOf(i)) {
                ballPositions[i][2] = 0;
                ballPositions[i][4] = ballTrail[base + i][4];
                fielders[i].setAnimation(ballPositions[i][4]);
                ballPositions[i][6] = 0;
                applyFielderState(i);
            }
        }
    }

    private int regionOf(int index) {
        // The 12 fractional bits are dropped before the distance is measured; region 0 means
        // within 700 units of the centre, region 1 means farther out.
        return distance(centerX, centerY, ballPositions[index][0] >> 12, ballPositions[index][1] >> 12) < 700 ? 0 : 1;
    }

    private void moveSlot(int slot) {
        int base = ballsLeft * 9;

        // The chase animation is the stored animation plus 2. It is set only when it differs, so a
        // fielder already chasing is not set again.
        if (ballPositions[slot][4] != ballTrail[base + slot][4] + 2) {
            ballPositions[slot][4] = ballTrail[base + slot][4] + 2;
            fielders[slot].setAnimation(ballPositions[slot][4]);
            applyFielderState(slot);
        }

        // Gives the ball's position in the same space as the fielder positions: the camera plus
        // the ball's screen offset from the anchor.
        int ballX = cameraX + (ballScreenX - anchorX);
        int ballY = cameraY + (ballScreenY - anchorY);
        int angle = angleBetween(ballPositions[slot][0] >> 12, ballPositions[slot][1] >> 12, ballX, ballY);

        // 32768 is 8 shifted left by 12, so each call moves the slot up to 8 whole units toward
        // the ball.
        ballPositions[slot][0] += sinScaled(32768, angle);
        ballPositions[slot][1] += cosScaled(32768, angle);
    }

    /**
     * Places each slot on a circle of radius 200 around a point 50 left of and 110 below cameraX3,
     * cameraY3.
     */
    private void layoutSlots() {
        int angle = 0;
        int radius = 200;

        for (int i = 0; i < ballPositions.length; i++) {
            // Column-3 values 0 to 8 give angles 8 to 72 in steps of 8. Any other value keeps the
            // angle from the previous slot, and the first slot then gets 0.
            switch (ballPositions[i][3]) {
                case 0:
                    angle = 8;
                    break;
                case 1:
                    angle = 16;
                    break;
                case 2:
                    angle = 24;
                    break;
                case 3:
                    angle = 32;
                    break;
                case 4:
                    angle = 40;
                    break;
                case 5:
                    angle = 48;
                    break;
                case 6:
                    angle = 56;
                    break;
                case 7:
                    angle = 64;
                    break;
                case 8:
                    angle = 72;
                    break;
            }

            // Slots 9 and 10 ignore column 3: both get animation 12 and fixed angles 80 and 88,
            // with transforms 0 and 2.
            if (i == 9) {
                fielders[9].setAnimation(12);
                fielders[9].setTransform(0);
                ballPositions[9][4] = 12;
                angle = 80;
            } else if (i == 10) {
                fielders[10].setAnimation(12);
                fielders[10].setTransform(2);
                ballPositions[10][4] = 12;
                angle = 88;
            }

            // For example, a column-3 value of 2 gives angle 24 and offset 52.
            int offset = angle * 2 + 4;
            // The shift binds more loosely than the additions, so the whole sum is shifted left by
            // 12 bits.
            ballPositions[i][0] = cameraX3 - 50 + sinScaled(radius, offset) << 12;
            ballPositions[i][1] = cameraY3 + 110 + cosScaled(radius, offset) << 12;
        }
    }

    private void updateSpeed(int id) {
        int dx = 0;
        int dy = 0;
        // Measures the angle from the slot to its row in the first ballTrail block.
        int angle = angleBetween(ballPositions[id][0] >> 12, ballPositions[id][1] >> 12,
                ballTrail[0 + id][0] >> 12, ballTrail[0 + id][1] >> 12);

        // The angle only decides which branch runs; each branch, and the slot 9 and 10 case after
        // them, sets animation 2 with transform 2.
        if (angle < 25 || angle > 320) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        } else if (angle > 24 && angle < 90) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        } else if (angle > 89 && angle < 150) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        } else if (angle > 149 && angle < 215) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        } else if (angle > 214 && angle < 270) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        } else if (angle > 269 && angle < 330) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        }

        if (id == 9 || id == 10) {
            fielders[id].setAnimation(2);
            fielders[id].setTransform(2);
        }
    }

    /**
     * Same single-position test as isHitA, but against the buttonGrid[7][0] box at the cellTable
     * entry for bowlerType, the target that planPath uses.
     */
    public boolean isHitB() {
        boolean hit = false;
        getShotAngle();
        int[] frameRect = new int[5];
        buttonGrid[7][0].getCollisionRect(frameRect, 0);
        int dx = cellTable[bowlerType][0] + frameRect[0] - anchorX;
        int dy = cellTable[bowlerType][1] + frameRect[1] - anchorY;
        int w = frameRect[2];
        int h = frameRect[3];
        int left = ballScreenX - anchorX;
        int top = ballScreenY - anchorY;
        if (left > dx
                && left < dx + w
                && top > dy
                && top < dy + h) {
            hit = (true);
        }
        return hit;
    }

    public boolean isTouching(int id) {
        boolean touched = false;
        int[] frameRect = new int[5];
        fielders[id].getCollisionRect(frameRect, 0);
        // The fielder position loses its 12 fractional bits and becomes relative to the camera,
        // which puts it in the same space as the ball's offset from the anchor.
        int dx = (ballPositions[id][0] >> 12) + frameRect[0] - cameraX;
        int dy = (ballPositions[id][1] >> 12) + frameRect[1] - cameraY;
        int w = frameRect[2];
        int h = frameRect[3];

        // Counts a touch when the ball's point lies in the fielder box, or when a 10 by 10 square
        // centred on the ball overlaps it.
        if (isPointInRect(ballScreenX - anchorX, ballScreenY - anchorY, dx, dy, w, h)
                || overlaps(ballScreenX - anchorX - 5, ballScreenY - anchorY - 5, 10, 10, dx, dy, w, h)) {
            touched = true;
            logInfo("SDADASDDADADADDDASD  ");
        }

        return touched;
    }

    public final boolean overlaps(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Strict comparisons, so boxes that only share an edge do not overlap: x1 0 with w1 10 and
        // x2 10 gives false.
        return (((x1 + w1) > x2) && ((x2 + w2) > x1)
                && ((y1 + h1) > y2) && ((y2 + h2) > y1));
    }

    public void reset() {
        ballFrame = 0;
        saveData.ballValue = 0;

        // This runs before the choiceCount draw below, so a reset on screen 13 always uses the
        // narrower range.
        if (SCREEN == 13) {
            extended = false;
        }
        hatrickCount = 0;
        hatrickFrames = 0;

        bowlerReady = false;
        flagUnused = false;
        ballSpinning = false;

        ballLanded = false;

        animationStep = 0;
        busy = false;
        ballTimerMax = 320;
        if (extended) {
            choiceCount = randomShort(0, 4);
        } else {
            choiceCount = randomShort(0, 2);
        }

        ballDelay = 0;

        if (SCREEN == 13) {
            lineupOffset = 0;

            // Restores the camera to the pitch start values, which layoutSlots also uses as its
            // centre.
            cameraX3 = pitchWidth;
            cameraY3 = boundaryDist;

            batsmanStage = 0;
            hasInnings = false;
            inMenu = false;
            inReview = false;
            inPause = false;
            inTimeout = false;
            inHelp = false;
            inQuit = false;
            inExtra = false;

            counter2 = 0;

            ballStateAlt = 1;
            ballStateSet = 1;

            score = 0;

            // Row 40 of the button grid is returned to its starting animations 1, 4 and 4.
            buttonGrid[40][0].setAnimation(1);
            buttonGrid[40][1].setAnimation(4);
            buttonGrid[40][2].setAnimation(4);

            // codes[0] and messageTexts[0] are written after updateCommentary, so these blank
            // values replace whatever it set.
            updateCommentary();
            codes[0] = 0;
            messageTexts[0] = " ";
        }
        // In mode 0, chooseBallDelivery picks the delivery. In any other mode, a random index
        // chooses ballsLeft from ballsLeftOptions, which selects the ballTrail block, before the
        // delivery is prepared and started.
        if (gameMode == 0) {
            chooseBallDelivery();
        } else {
            randomIndex = randomShort(0, 2);
            this.ballsLeft = ballsLeftOptions[randomIndex];
            prepareDelivery();
            startDelivery();
        }
        // Runs after the delivery is chosen and covers all 11 slots, including 9 and 10, which the
        // reset helpers above skip.
        for (int i = 0; i < ballPositions.length; i++) {
            resetFielder(i);
        }

        batsmanPose2 = 0;
    }

}
