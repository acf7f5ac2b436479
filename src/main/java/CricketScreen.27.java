import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {
    public static int SCREEN = 0;
    public static int activeSlot = 0;
    public static int actionDelay = 0;
    public Image background;
    public Sprite[][] spriteGrid2;
    private Sprite[] bowlerSprites;
    private Sprite[] animSprites;
    private Sprite[] fielderSprites;
    private Sprite[] bowlerLegFrames;
    private Sprite[] buttonGroup4;
    private Sprite[] menuSprites;
    private Sprite[] ballSprites4;
    private Sprite[] crowdSprites;
    Sprite2[][] spriteGrid;
    SpriteBank[] sprites;
    public static int ACTION_NONE = -1;
    public static int invalidIndex = -2;
    public static String promoUrl = "http://wap.studio.example/promo";
    public static int ballCounts[] = new int[10];
    public int currentRound2 = 0;
    public int battingSide = 0;
    public int bowlingSide = 1;
    public static int difficultyLevel = -1;

    int runCount = 0, fourCount = 0, bonusCount = 0, chosenTeam = 0, bonusPoints = 0;

    public boolean ballGone = false;
    public int ballPos[][] = new int[3][3];
    public int overLimits[] = {70, 60, 42};
    //Batsman States
    public boolean ballLbw;
    public boolean ballDelivered;
    public boolean ballHeld;
    public boolean firstFrame;
    public boolean dimCrowd = false;
    public boolean flipImage = false;
    public boolean stopAnim = false;
    boolean highscoreEnabled;
    public int[][] fieldPositions2 = new int[72][12];
    private byte[] angleTable = new byte[8];
    private int frameTick = 0;
    int idleTimer = 0;
    int[][] highScores = new int[20][2];
    AudioHandler audioHandler;
    public int historyCount = 0;
    int bounceCount = 0;
    int hopCount = 0;
    int initFlag = 0;
    int[][] markerPositions;
    int startY = initialY;
    int facing;
    boolean facebookEnabled;
    int nameLength, fbBonus;
    boolean hasReplayB;
    int cursorX2, cursorY3;
    int anchorX, anchorY, aimX, aimY;

    public Sprite[] bannerSprites;
    public Sprite[] boardSpriteSet;
    public Sprite[] fontSprites;
    public Sprite[] fieldPositions3;
    public Sprite[] bowlingOrder;
    public Sprite[] bannerSpriteSet;
    public Sprite[] sparePlayers;
    public Sprite[] dustSprites;
    public Sprite[] helpItems;
    boolean animationDone;
    int nextLevel;
    int[] eventFreeList;
    int[][] eventQueue;
    int eventHead, eventTail;
    int spriteZ;
    public static int lastScreenWidth, lastScreenHeight;
    public static int tileWidth = 8, tileHeight = 8;
    int cellPadding;
    private int boundsLeft, boundsTop, boundsRight, boundsBottom;
    int ballX3, ballY3, goalX, goalY;
    //High score variables
    int responseCode;
    String gameId;
    String userId;
    int contentLength;
    int bytesRead;
    boolean isEncoded;
    int chunkSize;
    long lastNetTime;
    int playerRank;
    String[] choiceLabels;
    String[] choiceHints;
    boolean isRequestPending;
    int requestId;
    Sprite[] overlayPieces;
    SpriteBank backdrop;
    int modeFlag;
    int[][] matchTable;


    public void loadTitleSprites() {
        bannerSprites = ResourceLoader.loadSprites(15364);
        sprites[30] = ResourceLoader.loadBank(15361);
        sprites[30].setSprites(bannerSprites);
        spriteGrid[30] = new Sprite2[1];
    }

    public void loadBoardSprites() {
        boardSpriteSet = ResourceLoader.loadSprites(15365);
        sprites[31] = ResourceLoader.loadBank(15362);
        sprites[31].setSprites(boardSpriteSet);
        fontSprites = ResourceLoader.loadRecoloredSprites(15363, ResourceLoader.loadPalette(GameData.TEAM_DATA[battingSide][4]));
        sprites[32] = ResourceLoader.loadBank(15360);
        sprites[32].setSprites(fontSprites);
        fieldPositions3 = ResourceLoader.loadRecoloredSprites(15363, ResourceLoader.loadPalette(GameData.TEAM_DATA[bowlingSide][4]));
        sprites[33] = ResourceLoader.loadBank(15360);
        sprites[33].setSprites(fieldPositions3);
        if (facing == 1) boardSpriteSet[12] = boardSpriteSet[13];
        if (facing == 1) fontSprites[21] = fontSprites[20];
        if (facing == 1) fieldPositions3[21] = fieldPositions3[20];
    }

    public void initAnimPlayers() {
        for (int j = 1; j < 4; ++j) {
            spriteGrid[30 + j] = new Sprite2[1];
            spriteGrid[30 + j][0] = new Sprite2();
            spriteGrid[30 + j][0].setBank(sprites[30 + j]);
        }
    }

    public void loadResultSprites() {
        menuSprites = ResourceLoader.loadSprites(26625);
        sprites[39] = ResourceLoader.loadBank(26624);
        sprites[39].setSprites(menuSprites);
        spriteGrid[39] = new Sprite2[1];
    }

    public void loadHudSprites() {
        bowlingOrder = ResourceLoader.loadSprites(10245);
        sprites[16] = ResourceLoader.loadBank(10240);
        sprites[16].setSprites(bowlingOrder);
        sparePlayers = ResourceLoader.loadSprites(10246);
        sprites[17] = ResourceLoader.loadBank(10241);
        sprites[17].setSprites(sparePlayers);
        dustSprites = ResourceLoader.loadSprites(10247);
        sprites[18] = ResourceLoader.loadBank(10242);
        sprites[18].setSprites(dustSprites);
        helpItems = ResourceLoader.loadSprites(10249);
        sprites[19] = ResourceLoader.loadBank(10244);
        sprites[19].setSprites(helpItems);
        bannerSpriteSet = ResourceLoader.loadSprites(10248);
        sprites[20] = ResourceLoader.loadBank(10243);
        sprites[20].setSprites(bannerSpriteSet);
    }

    public void drawSplash(Graphics g) {
        if (facing == 1) {
            g.setColor(119, 227, 255);
            g.fillRect(0, 0, 320, 240);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, 320, 240);
        }
        sprites[9].paintFrame(g, 23, 0, 0, 0);
        animationDone = spriteGrid[9][7].update(frameTick);
        int seqID = spriteGrid[9][7].getAnimation();
        spriteGrid[9][7].setFrame(0);
        spriteGrid[9][7].setAnimation(seqID);
        spriteGrid[9][7].paint(g);
    }

    public void drawFrame(Graphics g) {
        sprites[9].paintFrame(g, 23, 0, 0, 0);
        sprites[9].paintFrame(g, 111, 0, 0, 0);
    }

    public void drawOverlay(Graphics g, int officeImage) {

    }

    public void drawScrollMenu(Graphics g) {
        drawSplash(g);
        if (highscoreEnabled) {
            drawMenuPanel(g, 9, 15, 17, activeSlot);
        } else {
            drawMenuPanel(g, 17, 22, 17, activeSlot);
        }
        if (isUpPressed()) {
            activeSlot = previousIndex(historyCount - 1);
            setNextScreen(450);
        } else if (isDownPressed()) {
            activeSlot = nextIndex(historyCount - 1);
            setNextScreen(460);
        }
        // without the high score entry the later items move up by one
        int f = 0;
        if (!highscoreEnabled) {
            f = 1;
        }
        if (isFirePressed() || isSelectPressed()) {
            System.out.println("scrollCounter : " + activeSlot);
            if (activeSlot == 0) {
                SCREEN = 6;
            } else if (activeSlot == 1) {
                SCREEN = 7;
            } else if (activeSlot == 2 - (f * 3)) {
                responseCode = -1;
                submitScore();
                SCREEN = 70;
            } else if (activeSlot == 3 - f) {
                SCREEN = 8;
            } else if (activeSlot == 4 - f) {
                SCREEN = 10;
            } else if (activeSlot == 5 - f) {
                SCREEN = 9;
            } else if (activeSlot == 6 - f) {
                nextLevel = 0;
                SCREEN = 11;
            }

            actionDelay = 0;
            setNextScreen(471);
        }

    }

    public void handleMenuInput(Graphics g) {
        drawSplash(g);
        drawMenuPanel(g, 551, 552, 17, activeSlot);
        if (isUpPressed()) {
            activeSlot = previousIndex(1);
            setNextScreen(450);
        } else if (isDownPressed()) {
            activeSlot = nextIndex(1);
            setNextScreen(460);
        } else if (isFirePressed() || isSelectPressed()) {
            switch (activeSlot) {
                case 0:
                    difficultyLevel = 0;
                    SCREEN = 5;
                    if (facebookEnabled) {
                        nameLength = 0;
                        transferFbPoints((byte) 1);
                    }
                    if (hasReplayB) {
                        transferPartnerPoints((byte) 1);
                        resetCounters();
                    }
                    resetCounters();
                    break;
                case 1:
                    difficultyLevel = 2;
                    SCREEN = 35;
                    break;
                default:
                    break;
            }
            setNextScreen(69);
        } else if (isKey29Pressed()) {
            SCREEN = 4;
            activeSlot = 0;
            setSoftKeys(1);
            setNextScreen(69);
        }
    }

    void initEventQueue() {
        int i = 0;
        eventQueue = new int[10][8];
        eventFreeList = new int[10];
        eventHead = 0;
        eventTail = 0;
        for (i = 0; i < 10; i++) {
            eventFreeList[i] = i;
        }
    }

    // takes a free slot from the ring of free indices and fills in the event
    void enqueueEvent(int tag, int x, int y, int zLayer, int size, int param5, int param6) {
        if (eventHead < eventTail + 10) {
            int s = eventFreeList[eventHead++ % (10 - 1)];
            int[] e = eventQueue[s];
            e[0] = tag;
            e[1] = x;
            e[2] = y;
            e[3] = zLayer;
            e[4] = size;
            e[5] = param5;
            e[6] = param6;
            e[7] = 0;
        }
    }

    void releaseEvent(int t) {
        eventQueue[t][0] = 0;
        eventFreeList[eventTail++ % (10 - 1)] = t;
    }

    public void drawEvents(Graphics g) {
        for (int i = 0; i < 10; i++) {
            int e[] = eventQueue[i];
            switch (e[0]) {
                case 0: {
                    break;
                }
                case 1: {
                    boolean finished = spriteGrid[26][0].update(frameTick);
                    spriteGrid[26][0].setFrame(e[2]);
                    spriteGrid[26][0].setAnimation(e[3]);
                    spriteGrid[26][0].paint(g);
                    if (!finished)
                        releaseEvent(i);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void onFrameTick(int op) {
    }

    public void loadTileset(int artId, int firstTile, int imageId, int tileW, int tileH, int hstep, int vstep) {
        System.out.println("tilesetId" + artId);
        spriteZ = imageId;
        tileWidth = tileW;
        tileHeight = tileH;
    }

    public void onResize(int x0, int y0) {
    }

    public void initTileMap(int widthTiles, int heightTiles) {
        lastScreenWidth = widthTiles;
        lastScreenHeight = heightTiles;
        audioHandler = AudioHandler.create(320, 240);
        audioHandler.setTileset(widthTiles, heightTiles, ResourceLoader.getImage(spriteZ), tileWidth, tileHeight);
        audioHandler.configure(500, false);
    }

    public void scrollTileMap(int newX, int newY, int level) {
        audioHandler.scrollTo(newX, newY, level);
    }

    public void allocPointTable(int tableId, int numPoints) {
        switch (tableId) {
            case 65: {
                markerPositions = new int[numPoints][2];
                break;
            }
            case 83:
                break;

            default:
                break;
        }
    }

    // places a map object of the given type at (arg1, arg2) or records a marker position
    public void applyCommand(int cmd, int arg1, int arg2) {
        switch (cmd) {
            case 0: {
                audioHandler.placeFrame(sprites[19].getFrame(4), arg1, arg2, 0);
            }
            break;

            case 1: {
                audioHandler.placeFrame(sprites[19].getFrame(2), arg1, arg2, 0);
            }
            break;

            case 2: {
                audioHandler.placeFrame(sprites[19].getFrame(3), arg1, arg2, 0);
            }
            break;

            case 3: {
                audioHandler.placeFrame(sprites[19].getFrame(0), arg1, arg2, 0);
            }
            break;

            case 4: {
                audioHandler.placeFrame(sprites[19].getFrame(1), arg1, arg2, 0);
            }
            break;

            case 5: {
                audioHandler.placeFrame(sprites[19].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 6:
            case 66: {
                audioHandler.placeFrame(sprites[17].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 7:
            case 67: {
                audioHandler.placeFrame(sprites[17].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 8:
            case 68: {
                audioHandler.placeFrame(sprites[17].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 9:
            case 69: {
                audioHandler.placeFrame(sprites[17].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 10:
            case 70: {
                audioHandler.placeFrame(sprites[17].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 11:
            case 71: {
                audioHandler.placeFrame(sprites[17].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 12: {
                audioHandler.placeFrame(sprites[18].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 13: {
                audioHandler.placeFrame(sprites[18].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 14: {
                audioHandler.placeFrame(sprites[18].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 15: {
                audioHandler.placeFrame(sprites[18].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 16: {
                audioHandler.placeFrame(sprites[18].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 17: {
                audioHandler.placeFrame(sprites[18].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 18: {
                audioHandler.placeFrame(sprites[18].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 19: {
                audioHandler.placeFrame(sprites[18].getFrame(2), arg1, arg2, 0);
            }
            break;
            case 20: {
                audioHandler.placeFrame(sprites[18].getFrame(8), arg1, arg2, 0);
            }
            break;
            case 21: {
                audioHandler.placeFrame(sprites[18].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 22: {
                cellPadding++;
            }
            break;
            case 23: {
                cellPadding++;
            }
            break;
            case 53:
            case 82: {
                audioHandler.placeFrame(sprites[20].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 52:
            case 81: {
                audioHandler.placeFrame(sprites[20].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 24: {
                cursorX2 = arg1;
                cursorY3 = arg2;
                aimX = arg1;
                aimY = arg2;
            }
            break;
            case 25:
            case 45: {
                audioHandler.placeFrame(sprites[16].getFrame(1), arg1, arg2, 0);
            }
            break;
            case 36:
            case 46: {
                audioHandler.placeFrame(sprites[16].getFrame(3), arg1, arg2, 0);
            }
            break;
            case 26: {
                audioHandler.placeFrame(sprites[16].getFrame(2), arg1, arg2, 0);
            }
            break;
            case 27: {
            }
            break;
            case 29: {
                audioHandler.placeFrame(sprites[16].getFrame(4), arg1, arg2, 0);
            }
            break;
            case 30: {
                audioHandler.placeFrame(sprites[16].getFrame(6), arg1, arg2, 0);
            }
            break;
            case 28: {
                audioHandler.placeFrame(sprites[16].getFrame(8), arg1, arg2, 0);
            }
            break;
            case 31: {
                audioHandler.placeFrame(sprites[16].getFrame(10), arg1, arg2, 0);
            }
            break;
            case 32: {
                audioHandler.placeFrame(sprites[16].getFrame(14), arg1, arg2, 0);
            }
            break;
            case 33: {
                audioHandler.placeFrame(sprites[16].getFrame(16), arg1, arg2, 0);
            }
            break;
            case 34: {
                audioHandler.placeFrame(sprites[16].getFrame(12), arg1, arg2, 0);
            }
            break;
            case 35: {
                audioHandler.placeFrame(sprites[16].getFrame(18), arg1, arg2, 0);
            }
            break;
            case 37: {
                audioHandler.placeFrame(sprites[16].getFrame(20), arg1, arg2, 0);
            }
            break;
            case 38: {
                audioHandler.placeFrame(sprites[16].getFrame(17), arg1, arg2, 0);
            }
            break;
            case 39: {
                audioHandler.placeFrame(sprites[16].getFrame(15), arg1, arg2, 0);
            }
            break;
            case 40: {
                audioHandler.placeFrame(sprites[16].getFrame(11), arg1, arg2, 0);
            }
            break;
            case 41: {
                audioHandler.placeFrame(sprites[16].getFrame(21), arg1, arg2, 0);
            }
            break;
            case 42: {
                audioHandler.placeFrame(sprites[16].getFrame(19), arg1, arg2, 0);
            }
            break;
            case 43: {
                audioHandler.placeFrame(sprites[16].getFrame(13), arg1, arg2, 0);
            }
            break;
            case 44: {
                audioHandler.placeFrame(sprites[16].getFrame(5), arg1, arg2, 0);
            }
            break;
            case 47: {
                audioHandler.placeFrame(sprites[16].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 48: {
                audioHandler.placeFrame(sprites[16].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 49: {

            }
            break;
            case 50: {
            }
            break;
            case 51: {
                audioHandler.placeFrame(sprites[16].getFrame(0), arg1, arg2, 0);
            }
            break;
            case 72: {
                audioHandler.placeFrame(sprites[17].getFrame(2), arg1, arg2, 0);

            }
            break;
            case 73: {
                audioHandler.placeFrame(sprites[17].getFrame(14), arg1, arg2, 0);
            }
            break;
            case 74: {
                audioHandler.placeFrame(sprites[17].getFrame(13), arg1, arg2, 0);
            }
            break;
            case 75: {
                audioHandler.placeFrame(sprites[17].getFrame(8), arg1, arg2, 0);

            }
            break;
            case 76: {
                audioHandler.placeFrame(sprites[17].getFrame(7), arg1, arg2, 0);
            }
            break;
            case 77: {
                audioHandler.placeFrame(sprites[17].getFrame(10), arg1, arg2, 0);
            }
            break;
            case 78: {
                audioHandler.placeFrame(sprites[17].getFrame(9), arg1, arg2, 0);
            }
            break;
            case 79: {
                audioHandler.placeFrame(sprites[17].getFrame(12), arg1, arg2, 0);
            }
            break;
            case 80: {
                audioHandler.placeFrame(sprites[17].getFrame(11), arg1, arg2, 0);
            }
            break;
            case 83: {
                cellPadding++;
            }
            break;
            case 84: {
                cellPadding++;
            }
            break;
            case 54: {
                boundsRight = arg1;
                boundsBottom = arg2;
            }
            break;
            case 85: {
                boundsLeft = arg1;
                boundsTop = arg2;
            }
            break;
            case 86: {
                cellPadding++;
            }
            break;
            case 87: {
                cellPadding++;
            }
            break;
            case 88: {
            }
            break;
            case 89: {
            }
            break;

            case 64: {
                ballX3 = arg1;
                ballY3 = arg2;
                goalX = arg1;
                goalY = arg2;
            }
            break;
            case 55: {
                randomInt(4);
                fieldPositions2[angleTable[0]][0] = arg1 << 12;
                fieldPositions2[angleTable[0]][1] = arg2 << 12;
                fieldPositions2[angleTable[0]][3] = randomInt(16);
                angleTable[0]++;
            }
            break;
            case 56: {
                randomInt(4);
                fieldPositions2[angleTable[1]][0] = arg1 << 12;
                fieldPositions2[angleTable[1]][1] = arg2 << 12;
                fieldPositions2[angleTable[1]][3] = randomInt(16);
                angleTable[1]++;
            }
            break;
            case 57: {
                randomInt(4);
                fieldPositions2[angleTable[2]][0] = arg1 << 12;
                fieldPositions2[angleTable[2]][1] = arg2 << 12;
                fieldPositions2[angleTable[2]][3] = randomInt(16);
                angleTable[2]++;
            }
            break;
            case 58: {
                randomInt(4);
                fieldPositions2[angleTable[3]][0] = arg1 << 12;
                fieldPositions2[angleTable[3]][1] = arg2 << 12;
                fieldPositions2[angleTable[3]][3] = randomInt(16);
                angleTable[3]++;
            }
            break;
            case 59: {
                randomInt(4);
                fieldPositions2[angleTable[4]][0] = arg1 << 12;
                fieldPositions2[angleTable[4]][1] = arg2 << 12;
                fieldPositions2[angleTable[4]][3] = randomInt(16);
                angleTable[4]++;
            }
            break;
            case 60: {
                randomInt(4);
                fieldPositions2[angleTable[5]][0] = arg1 << 12;
                fieldPositions2[angleTable[5]][1] = arg2 << 12;
                fieldPositions2[angleTable[5]][3] = randomInt(16);
                angleTable[5]++;
            }
            break;
            case 61: {
                randomInt(4);
                fieldPositions2[angleTable[6]][0] = arg1 << 12;
                fieldPositions2[angleTable[6]][1] = arg2 << 12;
                fieldPositions2[angleTable[6]][3] = randomInt(16);
                angleTable[6]++;
            }
            break;
            case 62: {
                randomInt(4);
                fieldPositions2[angleTable[7]][0] = arg1 << 12;
                fieldPositions2[angleTable[7]][1] = arg2 << 12;
                fieldPositions2[angleTable[7]][3] = randomInt(16);
                angleTable[7]++;
            }
            break;
            case 63: {
                anchorX = arg1;
                anchorY = arg2;
            }
            break;
            case 65: {
                bounceCount = arg1;
                hopCount = arg2;
                markerPositions[initFlag][0] = arg1;
                markerPositions[initFlag][1] = arg2;
                initFlag++;
            }
            break;
            case 92: {
                audioHandler.placeFrame(sprites[17].getFrame(18), arg1, arg2, 0);
            }
            break;
            case 93: {
                matchTable[modeFlag][0] = arg1;
                matchTable[modeFlag][1] = arg2;
                modeFlag++;
            }
            break;

        }
    }

    public void drawOverlayImage(Graphics g) {
        switch (SCREEN) {
            case 13:
            case 47:
            case 49:
            case 56: {
                int x = 0, y = 0;
                if (SCREEN == 49) {
                    y = 14;
                } else {
                    y = 240 - 20;
                }

                g.drawImage(background, x + 320 / 2, y, 3);
                break;
            }
        }
    }

    void openUrl(String str) {
        try {
            platformRequest(str);
        } catch (Exception exception) {
            System.out.println(" Failed to connect : " + exception);
        }

    }

    int computeScore() {
        return (chosenTeam + fourCount * 10 + runCount * 20 + bonusCount * 15) * 10;
    }

    void resetCounters() {
        fourCount = 0;
        runCount = 0;
        bonusCount = 0;
        bonusPoints = 0;
        chosenTeam = 0;
    }

    public void requestHighScorePage(int page) {
        responseCode = page;
        bytesRead = 1;
        isEncoded = false;
        lastNetTime = System.currentTimeMillis();
        String url = "http://games.studio.example/highscores/getScore.php?gamename=" + gameId + "&page=" + page;
        isRequestPending = false;
        sendRequest(url, null);
    }

    public void submitScore() {
        bytesRead = 0;
        isEncoded = false;
        lastNetTime = System.currentTimeMillis();
        System.out.println(" IMEI " + userId);
        String url = "http://games.studio.example/highscores/getScore.php?gamename=" + gameId + "&id=" + userId + "&score=" + fbBonus;
        sendRequest(url, null);
    }

    public void onHighScoreResponse(int requestCode, byte[] resp) {
        isEncoded = true;
        chunkSize++;
        if (requestCode >= 0) {
            String responseData = null;
            if (resp != null) {
                responseData = new String(resp);
            }
            // a rank request answers with the player's rank, then the first page is fetched
            if (responseCode == -1) {
                if (responseData != null) {
                    playerRank = Integer.parseInt(responseData) + 1;
                }
                responseCode = 1;
                requestHighScorePage(responseCode);
            } else {
                if (responseData != null)
                    parseHighScores(responseData);
            }
        }
    }

    // response is "~"-separated: an id, then name and score pairs
    public void parseHighScores(String responseData) {
        String rank = responseData;
        String info = rank.substring(0, rank.indexOf("~"));
        String stringTwo = rank.substring(rank.indexOf("~") + 1);
        if (info.equals("-")) {
            return;
        }
        requestId = Integer.parseInt(info);
        int s = 0, m = 0;
        for (int i = 0; i < choiceHints.length; i++) {
            s = requestId % 5;
            m = requestId / 5;
            if (stringTwo.indexOf("~") != -1) {
                String s1 = stringTwo.substring(0, stringTwo.indexOf("~"));
                int nameLength = s1.length() > 7 ? 7 : s1.length() - 1;
                choiceHints[i] = stringTwo.substring(0, stringTwo.indexOf("~")).substring(0, nameLength);
            }
            if (stringTwo.indexOf("~") != -1) {
                stringTwo = stringTwo.substring(stringTwo.indexOf("~") + 1, stringTwo.length());
            }
            int e = stringTwo.indexOf("~");
            if (e == -1) {
                e = stringTwo.length();
            }
            choiceLabels[i] = stringTwo.substring(0, e);
            if (stringTwo.indexOf("~") != -1) {
                stringTwo = stringTwo.substring(stringTwo.indexOf("~") + 1, stringTwo.length());
            }
        }
        isRequestPending = true;
        chunkSize = 0;
    }

    public void drawHighScoreTable(Graphics g, String[] nick, String[] scoreInfo) {
        int rankGapX = 100;
        int scoreGapX = 160;
        int nameGapX = 130;
        int hs = 25;
        int firstY = 20;
        int i;
        setFont(crowdSprites);
        drawText(g, "Rank", rankGapX, firstY + hs, 17);
        drawText(g, "Name", nameGapX, firstY + hs, 20);
        drawText(g, "Scores", scoreGapX + 50, firstY + hs, 20);
        setFont(ballSprites4);
        for (i = (responseCode - 1) * 5; i < responseCode * 5; i++) {
            drawText(g, "" + (i + 1), rankGapX, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 17);
            drawText(g, nick[i], nameGapX, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 20);
            drawText(g, scoreInfo[i], scoreGapX + 50, firstY + (i + ((responseCode == 2) ? -5 : 0)) * hs + hs * 2, 20);
        }
        if (playerRank != 0) {
            drawText(g, " Your rank : " + playerRank, 160, 220, 17);
        }
    }

    public void drawHighScoreScreen(Graphics g) {
        drawSplash(g);
        drawFrame(g);
        drawHeader(g);
        drawPanelBackground(g);
        if (isKey29Pressed()) {
            SCREEN = 4;
        }
        if (isRequestPending) {
            if (isKey2Pressed()) {
                responseCode = 1;
            }
            if (isKey5Pressed()) {
                responseCode = 2;
                setNextScreen(0);
            }
            int cy = getScreenHeight() - 80;
            int buttonY = cy - 4;
            if (responseCode == 2) {
                paintIcon(g, 0, 60, buttonY);
            } else {
                paintIcon(g, 1, getScreenWidth() - 60, buttonY);
            }
            drawHighScoreTable(g, choiceHints, choiceLabels);
        } else if (chunkSize < 5 && lastNetTime + 2000 >= System.currentTimeMillis()) {
            // retry the request while attempts and time remain
            if (isEncoded) {
                if (chunkSize < 5) {
                    if (bytesRead == 0) {
                        submitScore();
                    } else {
                        requestHighScorePage(contentLength);
                    }
                }
            }
            drawText(g, "Please Wait...", getScreenWidth() >> 1, getScreenHeight() >> 1, 17);
        } else {
            drawCaption(g, "check network settings and try again later", getScreenWidth() - 80, 3, getScreenHeight() >> 1, 17, 0, 3);
        }
    }

    public void loadHighScoreSprite() {
        overlayPieces = ResourceLoader.loadSprites(9225);
        backdrop = ResourceLoader.loadBank(9220);
        backdrop.setSprites(overlayPieces);
    }

}
