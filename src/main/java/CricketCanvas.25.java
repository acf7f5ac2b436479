/*
 * Runs the cricket game's menus, loads sprites, reads level objects and fetches online high
 * scores, all on one canvas. The paint methods read keys each frame and move between screens by
 * setting the static SCREEN value. Sprite sheets and image arrays are loaded lazily into the
 * indexed sheets and spriteGroups slots, and several loaders fill only slots that are still null.
 * Level data arrives through the onMapOrigin, onObjectCount and onObject callbacks, which fill
 * bounds, anchors, field objects and dugout spots. The high-score flow chains requests: the server
 * reply arrives in onDownloaded, parseScores fills the name and score arrays, and paintHighScores
 * draws them or resends the request while waiting.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    public static int SCREEN = 0;
    public static int selectedIndex = 0;
    public static int subIndex = 0;
    private Sprite2[] titleImages;
    private Sprite2[] menuImages;
    private Sprite2[] hudImages;
    private Sprite2[] fieldImages;
    private Sprite2[] playerImages;
    private Sprite2[] ballImages;
    private Sprite2[] bowlerImages;
    private Sprite2[] rowFont;
    private Sprite2[] headerFont;
    Sprite[][] spriteGroups;
    SpriteSheet[] sheets;
    SpriteSheet mainSheet;
    public static int menuOffset = 0;
    public static int scrollOffset = 0;
    public static int pageOffset = 0;
    public static int lastKey = -1;
    public static int pendingKey = -2;
    public static int[] keyBuffer = new int[10];
    public int selectedTeam = 0;
    public int awayTeam = 0;
    public int homeTeam = 1;
    public int baseSpeed = 22;
    public static byte battingSide = 0;
    public static int gameType = -1;
    int bigHits = 0;
    int hits = 0;
    int bonusHits = 0;
    int points = 0;
    int streak = 0;
    public int ballSpeed = 22;
    public boolean soundEnabled;
    public int aimX = 0;
    public int aimY = 0;
    public boolean aiming = false;
    public boolean shotReady = false;
    public boolean shotDone = false;
    /**
     * Holds a 3 by 3 set of aim values; aimPower keeps one power value for each of three rows or
     * levels.
     */
    public int[][] aimGrid = new int[3][3];
    public int[] aimPower = new int[]{70, 60, 42};
    public boolean moveLeft;
    public boolean moveRight;
    public boolean moveUp;
    public boolean moveDown;
    public boolean firePressed = false;
    boolean extendedMenu;
    /**
     * Each row holds one placed field object: x and y in 20.12 fixed point at columns 0 and 1, and
     * a random value at column 3.
     */
    public int[][] fieldObjects = new int[72][12];
    /**
     * Keeps one count for each of the eight field-object kinds (types 55 to 62); onObject uses the
     * count as the next row index for that kind.
     */
    private byte[] objectCounts = new byte[8];
    int winnerTeam = 0;
    private int animTick = 0;
    public int[] scores = new int[10];
    public byte wicketCount = 0;
    public int targetScore = 0;
    public static int cameraX = 0;
    public static int cameraY = 0;
    public int itemCount = 0;
    int markerX = 0;
    int markerY = 0;
    int[][] markerPoints;
    public byte selectedSlot = -1;
    int themeMode;
    boolean isTied;
    boolean continueSeries;
    int seriesIndex;
    int highScore;
    boolean pendingTarget;
    int anchorX;
    int anchorY;
    int pivotX;
    int pivotY;
    int anchorStartX;
    int anchorStartY;
    public Sprite2[] overlayImages;
    public Sprite2[] stadiumImages;
    public Sprite2[] crowdImages;
    public Sprite2[] awayKitImages;
    public Sprite2[] homeKitImages;
    boolean animDone;
    int confirmIndex;
    /**
     * freeSlots and events together form a ten-entry event pool: freeSlots is a ring of free
     * indices into events, and the enqueued and released counters walk through that ring.
     */
    int[] freeSlots;
    int[][] events;
    int enqueued;
    int released;
    int layoutMode;
    public static int viewX;
    public static int viewY;
    public static int tileWidth = 8;
    public static int tileHeight = 8;
    private int boundLeft;
    private int boundTop;
    private int boundRight;
    private int boundBottom;
    int homeX;
    int homeY;
    int resetX;
    int resetY;
    int eventCount;
    int scorePage;
    String gameName;
    String playerId;
    int retryPage;
    int requestType;
    boolean responseReceived;
    int attempts;
    long lastReqTime;
    int playerRank;
    String[] scoreValues;
    String[] scoreNames;
    boolean scoresLoaded;
    int scoreTotal;
    Sprite2[] markerSprites;
    SpriteSheet markerSheet;
    int rewardCode;
    int dugoutCount;
    /**
     * Each dugout spot holds x, y and a state; paintDugouts skips rows whose state is -1, and the
     * state column starts at zero.
     */
    int[][] dugoutSpots = new int[5][3];

    /**
     * Needs spriteGroups and a loaded sheets[8] first. It builds 13 sprites on sheet 8 and gives
     * sprites 7, 11 and 12 their own animations; sprite 7 is the one paintBackdrop animates.
     */
    public void initButtonGrid() {
        spriteGroups[8] = new Sprite[13];
        for (int k = 0; k < 13; k++) {
            spriteGroups[8][k] = new Sprite();
            spriteGroups[8][k].setSheet(sheets[8]);
        }
        spriteGroups[8][7].setAnimation(1);
        spriteGroups[8][11].setAnimation(13);

        spriteGroups[8][12].setAnimation(15);
    }

    public void onStart() {
    }

    /**
     * Drops the references to sheet slot 39, its sprite group and the overlay images, then asks
     * the VM to collect garbage so the memory can be reused.
     */
    public void releaseSheets() {
        sheets[39] = null;
        spriteGroups[39] = null;
        overlayImages = null;
        System.gc();
    }

    /**
     * Each of the three steps runs only when its slot is null, so repeated calls load nothing new;
     * the stadium images must exist before sheet 27 can be given them.
     */
    public void loadFieldSprites() {
        if (stadiumImages == null) {
            stadiumImages = ResourceLoader.loadImages(15364);
        }
        if (sheets[27] == null) {
            sheets[27] = ResourceLoader.loadSheet(15361);
            sheets[27].setImages(stadiumImages);
        }
        if (spriteGroups[27] == null) {
            spriteGroups[27] = new Sprite[1];
        }
    }

    /**
     * Loads the crowd sheet and one kit sheet for each team. Both kit sheets come from the same
     * sheet resource but use images tinted with the palette id in column 4 of that team's
     * TEAM_INFO row. Because each load happens only while the field is null, changing awayTeam or
     * homeTeam has no effect until the kit arrays and sheets are cleared.
     */
    public void loadCachedSprites() {
        if (crowdImages == null) {
            crowdImages = ResourceLoader.loadImages(15365);
        }
        if (sheets[28] == null) {
            sheets[28] = ResourceLoader.loadSheet(15362);
            sheets[28].setImages(crowdImages);
        }
        if (awayKitImages == null) {
            awayKitImages = ResourceLoader.loadTintedImages(15363, ResourceLoader.loadPalette(GameConstants.TEAM_INFO[awayTeam][4]));
        }
        if (sheets[29] == null) {
            sheets[29] = ResourceLoader.loadSheet(15360);
            sheets[29].setImages(awayKitImages);
        }
        if (homeKitImages == null) {
            homeKitImages = ResourceLoader.loadTintedImages(15363, ResourceLoader.loadPalette(GameConstants.TEAM_INFO[homeTeam][4]));
        }
        if (sheets[30] == null) {
            sheets[30] = ResourceLoader.loadSheet(15360);
            sheets[30].setImages(homeKitImages);
        }
        // In theme 1, a missing frame 12 of the crowd and frame 20 of each kit borrow the next
        // frame (13 or 21), so drawing those indices still finds an image.
        if (themeMode == 1 && crowdImages[12] == null) {
            crowdImages[12] = crowdImages[13];
        }
        if (themeMode == 1 && awayKitImages[20] == null) {
            awayKitImages[20] = awayKitImages[21];
        }
        if (themeMode == 1 && homeKitImages[20] == null) {
            homeKitImages[20] = homeKitImages[21];
        }
    }


    /**
     * For k from 1 to 3 this fills sprite groups 28, 29 and 30 with one sprite each and attaches
     * sheets 28 to 30; it reads whatever loadCachedSprites has put in those sheet slots.
     */
    public void initOverlaySprites() {
        for (int k = 1; k < 4; k++) {
            if (spriteGroups[27 + k] == null) {
                spriteGroups[27 + k] = new Sprite[1];
            }
            if (spriteGroups[27 + k][0] == null) {
                spriteGroups[27 + k][0] = new Sprite();
            }
            spriteGroups[27 + k][0].setSheet(sheets[27 + k]);
        }
    }

    /**
     * Loads the bowler images and sheet 36 lazily, in the same way as loadFieldSprites.
     */
    public void loadBowlerSheet() {
        if (bowlerImages == null) {
            bowlerImages = ResourceLoader.loadImages(26625);
        }
        if (sheets[36] == null) {
            sheets[36] = ResourceLoader.loadSheet(26624);
            sheets[36].setImages(bowlerImages);
        }
        if (spriteGroups[36] == null) {
            spriteGroups[36] = new Sprite[1];
        }
    }

    public void onResume() {
    }

    /**
     * Clears the 240 by 320 screen to sky blue in theme 1 and to black otherwise, then advances
     * animation sprite 7 by animTick.
     */
    public void paintBackdrop(Graphics graphics) {
        if (themeMode == 1) {
            graphics.setColor(119, 227, 255);
            graphics.fillRect(0, 0, 240, 320);
        } else {
            graphics.setColor(0);
            graphics.fillRect(0, 0, 240, 320);
        }
        // animDone keeps the return value of update. The frame reached is read, the sprite is
        // reset to index 0, and that frame is queued as the next one before painting.
        animDone = spriteGroups[8][7].update(animTick);
        int frame = spriteGroups[8][7].getFrameIndex();
        spriteGroups[8][7].setFrameIndex(0);
        spriteGroups[8][7].setNextFrame(frame);
        spriteGroups[8][7].paint(graphics);
        graphics.setColor(214987);
        graphics.fillRect(0, 0, 240, 320);
    }

    public void paintFrame(Graphics graphics) {
        sheets[8].drawFrame(graphics, 23, 0, 0, 0);
        sheets[8].drawFrame(graphics, 111, 0, 0, 0);
        graphics.setColor(214987);
        graphics.fillRect(0, 0, 240, 320);
    }

    public void paintScoreboardFooter(Graphics graphics, int value) {
    }

    /**
     * In extended mode the options use the text range from 9 to 15, otherwise from 17 to 22. Keys
     * 1 and 6 move the selection within 0 to itemCount - 1.
     */
    public void paintHomeMenu(Graphics graphics) {
        paintBackdrop(graphics);
        paintFrame(graphics);

        if (extendedMenu) {
            paintOptionsMenu(graphics, 9, 15, 17, selectedIndex);
        } else {
            paintOptionsMenu(graphics, 17, 22, 17, selectedIndex);
        }

        if (isKeyNum1()) {
            selectedIndex = previousIndex(itemCount - 1);
            changeScreen(450);
        } else if (isKeyNum6()) {
            selectedIndex = nextIndex(itemCount - 1);
            changeScreen(460);
        }

        // Without the extended menu, offset 1 shifts the later entries up by one. For example, a
        // non-extended selectedIndex 2 misses 2 - 3 = -1 and matches 3 - 1 = 2, which opens screen
        // 8.
        int offset = 0;
        if (!extendedMenu) {
            offset = 1;
        }

        if (isKeySelect() || isKeyNum8()) {
            if (selectedIndex == 0) {
                SCREEN = 6;
            } else if (selectedIndex == 1) {
                SCREEN = 7;
            } else if (selectedIndex == 2 - offset * 3) {
                // without the extended menu this entry can never be selected
                scorePage = -1;
                // submitScore runs with scorePage set to -1, so onDownloaded reads its reply as
                // the player's rank and then asks for page 1.
                submitScore();
                SCREEN = 70;
            } else if (selectedIndex == 3 - offset) {
                SCREEN = 8;
            } else if (selectedIndex == 4 - offset) {
                SCREEN = 10;
            } else if (selectedIndex == 5 - offset) {
                SCREEN = 9;
            } else if (selectedIndex == 6 - offset) {
                confirmIndex = 0;
                SCREEN = 11;
            }
            subIndex = 0;
            changeScreen(471);
        }
    }

    /**
     * Has only two entries, so the selection moves within 0 to 1. Entry 0 starts game type 0 on
     * screen 5, entry 1 starts game type 2 on screen 35, and Back returns to screen 4 in state 1.
     */
    public void paintStartMenu(Graphics graphics) {
        paintBackdrop(graphics);
        paintFrame(graphics);
        paintOptionsMenu(graphics, 551, 552, 17, selectedIndex);
        if (isKeyNum1()) {
            selectedIndex = previousIndex(1);
            changeScreen(450);
        } else if (isKeyNum6()) {
            selectedIndex = nextIndex(1);
            changeScreen(460);
        } else if (isKeySelect() || isKeyNum8()) {
            switch (selectedIndex) {
                case 0:
                    gameType = 0;
                    SCREEN = 5;
                    // Continuing a series restarts seriesIndex at 0 before the run count is passed
                    // on.
                    if (continueSeries) {
                        seriesIndex = 0;
                        transferRunCount((byte) 1);
                    }
                    if (pendingTarget) {
                        transferTargetScore((byte) 1);
                        resetCounters();
                    }
                    resetCounters();
                    break;
                case 1:
                    gameType = 2;
                    SCREEN = 35;
                    break;
                default:
                    break;
            }
            changeScreen(69);
        } else if (isKeyBack()) {
            SCREEN = 4;
            selectedIndex = 0;
            setState(1);
            changeScreen(69);
        }
    }

    /**
     * Resets the pool: every slot is free, and freeSlots holds 0 to 9 in order.
     */
    void initQueue() {
        events = new int[10][8];
        freeSlots = new int[10];
        enqueued = 0;
        released = 0;
        for (int freeSlot = 0; freeSlot < 10; freeSlot++) {
            freeSlots[freeSlot] = freeSlot;
        }
    }

    /**
     * Adds an event only while fewer than ten are live (enqueued - released < 10); when the pool
     * is full the event is dropped without any signal. The slot is taken from the ring at enqueued
     * mod 10, and word 7 is cleared for the new event. For example, the first call on a fresh pool
     * takes slot 0 and sets enqueued to 1.
     */
    void enqueueEvent(int eventType, int a, int b, int c, int d, int e, int f) {
        if (enqueued < released + 10) {
            int slot = freeSlots[enqueued++ % 10];
            int[] event = events[slot];
            event[0] = eventType;
            event[1] = a;
            event[2] = b;
            event[3] = c;
            event[4] = d;
            event[5] = e;
            event[6] = f;
            event[7] = 0;
        }
    }

    /**
     * Marks the slot free by setting its type to 0 and puts its index back on the ring at released
     * mod 10, which makes room for one more enqueueEvent.
     */
    void recycleSlot(int slot) {
        events[slot][0] = 0;
        freeSlots[released++ % 10] = slot;
    }

    /**
     * Checks all ten slots each frame and frees any event of type 1; other types stay in their
     * slots.
     */
    public void processQueue(Graphics graphics) {
        for (int slot = 0; slot < 10; slot++) {
            switch (events[slot][0]) {
                case 1:
                    recycleSlot(slot);
                    break;
                default:
                    break;
            }
        }
    }

    public void executeEvent(int event) {
    }

    /**
     * Records the layout mode and the tile size in the shared static fields; the other arguments
     * are not stored.
     */
    public void setLayout(int columns, int rows, int mode, int tileW, int tileH, int offsetX, int offsetY) {
        this.layoutMode = mode;
        CricketCanvas.tileWidth = tileW;
        CricketCanvas.tileHeight = tileH;
    }

    public void onMapSize(int width, int height) {
    }

    public void onMapOrigin(int x, int y) {
        CricketCanvas.viewX = x;
        CricketCanvas.viewY = y;
    }

    public void onTile(int column, int row, int tile) {
    }

    /**
     * For marker objects (type 65) this sizes markerPoints to the announced count, with an x and y
     * for each point.
     */
    public void onObjectCount(int type, int count) {
        switch (type) {
            case 65:
                markerPoints = new int[count][2];
                break;
            case 83:
                return;
            default:
                break;
        }
    }

    /**
     * Each placed object's type decides which field receives its position. Several types only add
     * to eventCount. Type 24 also keeps the start of the anchor, and type 64 sets both the home
     * and the reset point.
     */
    public void onObject(int type, int x, int y) {
        switch (type) {
            case 22:
            case 23:
            case 83:
            case 84:
            case 86:
            case 87:
                eventCount++;
                return;
            case 24:
                this.anchorX = x;
                this.anchorY = y;
                anchorStartX = x;
                anchorStartY = y;
                return;
            case 54:
                boundRight = x;
                boundBottom = y;
                return;
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62: {
                // Kind 0 to 7 comes from the type, so 55 maps to 0 and 62 maps to 7.
                int kind = type - 55;
                nextRandom(4);
                // positions are stored in 20.12 fixed point
                fieldObjects[objectCounts[kind]][0] = x << 12;
                fieldObjects[objectCounts[kind]][1] = y << 12;
                fieldObjects[objectCounts[kind]][3] = nextRandom(16);
                objectCounts[kind]++;
                return;
            }
            case 63:
                pivotX = x;
                pivotY = y;
                return;
            case 64:
                homeX = x;
                homeY = y;
                resetX = x;
                resetY = y;
                return;
            case 65:
                markerX = x;
                markerY = y;
                return;
            case 85:
                boundLeft = x;
                boundTop = y;
                return;
            case 92:
                System.out.println(" DUGOUT");
                ((SceneDecor) null).place(sheets[16].getFrame(11), x, y, 0);
                return;
            case 93:
                System.out.println(" DUGOUT 2");
                // Types 93 and 94 both add the next dugout spot. dugoutSpots has five rows, so at
                // most five such objects fit.
                dugoutSpots[dugoutCount][0] = x;
                dugoutSpots[dugoutCount][1] = y;
                dugoutCount++;
                return;
            case 94:
                System.out.println(" DUGOUT 1");
                dugoutSpots[dugoutCount][0] = x;
                dugoutSpots[dugoutCount][1] = y;
                dugoutCount++;
                return;
            default:
                return;
        }
    }

    /**
     * Any exception thrown by platformRequest is caught, so a failed request does nothing.
     */
    void openUrl(String url) {
        try {
            platformRequest(url);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Adds the weighted counters and scales the sum by ten. For example, points 5, hits 2, bigHits
     * 1 and bonusHits 0 give (5 + 20 + 20) * 10 = 450.
     */
    int computeBonus() {
        return (points + hits * 10 + bigHits * 20 + bonusHits * 15) * 10;
    }

    void resetCounters() {
        hits = 0;
        bigHits = 0;
        bonusHits = 0;
        streak = 0;
        points = 0;
    }

    /**
     * Fetches one page of the table. It stores the page in retryPage and sets requestType 1, so
     * paintHighScores can resend the same request. It also clears scoresLoaded and stamps the time
     * used for the two-second wait.
     */
    public void requestPage(int page) {
        this.scorePage = page;
        this.retryPage = page;
        requestType = 1;
        responseReceived = false;
        lastReqTime = System.currentTimeMillis();
        String url = "http://scores.example/highscores/getScore.php?gamename=" + gameName + "&page=" + scorePage;
        scoresLoaded = false;
        sendRequest(url, null);
    }

    /**
     * Sets requestType 0 so that a retry sends the submission again rather than a page request;
     * the query carries gameName, playerId and highScore.
     */
    public void submitScore() {
        requestType = 0;
        responseReceived = false;
        lastReqTime = System.currentTimeMillis();
        sendRequest("http://scores.example/highscores/getScore.php?gamename=" + gameName
                + "&id=" + playerId + "&score=" + highScore, null);
    }

    /**
     * Every reply adds one to attempts, and any status of 0 or more counts as success. A null body
     * leaves the state unchanged apart from those counters, and Integer.parseInt throws if the
     * rank text is not a number.
     */
    public void onDownloaded(int status, byte[] data) {
        System.out.println(" status : " + status + " download : " + data);
        responseReceived = true;
        attempts++;
        if (status >= 0) {
            String str = null;
            if (data != null) {
                str = new String(data);
            }
            if (scorePage == -1) {
                // the first answer carries the player's rank, then the first page is fetched
                if (str != null) {
                    playerRank = Integer.parseInt(str) + 1;
                }
                scorePage = 1;
                requestPage(scorePage);
                return;
            }
            if (str != null) {
                parseScores(str);
            }
        }
    }

    /**
     * Expects a count, then name and score pairs, all separated by "~". A count of "-" leaves the
     * arrays as they are and scoresLoaded false. The loop fills every row of scoreNames, and
     * indexOf throws if the text holds no "~" at all.
     */
    public void parseScores(String str) {
        String response = str;
        String countText = response.substring(0, response.indexOf("~"));
        String rest = response.substring(response.indexOf("~") + 1);
        if (!countText.equals("-")) {
            scoreTotal = Integer.parseInt(countText);
            for (int row = 0; row < scoreNames.length; row++) {
                int column = scoreTotal % 5;
                int pageCount = scoreTotal / 5;
                if (rest.indexOf("~") != -1) {
                    String name = rest.substring(0, rest.indexOf("~"));
                    // Names are cut to at most seven characters; for example, a ten-letter name
                    // keeps its first seven.
                    int nameLength = name.length() <= 7 ? name.length() : 7;
                    scoreNames[row] = rest.substring(0, rest.indexOf("~")).substring(0, nameLength);
                }
                if (rest.indexOf("~") != -1) {
                    rest = rest.substring(rest.indexOf("~") + 1, rest.length());
                }
                int nameLength = 0;
                int separator;
                // The score runs to the next "~", or to the end of the text for the last field.
                scoreValues[row] = rest.substring(0, (separator = rest.indexOf("~")) == -1 ? rest.length() : separator);
                if (rest.indexOf("~") != -1) {
                    rest = rest.substring(rest.indexOf("~") + 1, rest.length());
                }
            }
            scoresLoaded = true;
            attempts = 0;
            return;
        }
    }

    /**
     * Draws five rows for the current page: page 1 shows entries 0 to 4 and page 2 shows entries 5
     * to 9. The arrays therefore need at least scorePage * 5 entries.
     */
    public void drawScoreRows(Graphics graphics, String[] nameArr, String[] scoreArr) {
        int rowHeight = 25;
        setFont(headerFont);
        drawText(graphics, "Rank", 50, 80, 17);
        drawText(graphics, "Name", 80, 80, 20);
        drawText(graphics, "Scores", 150, 80, 20);
        setFont(rowFont);
        for (int row = (scorePage - 1) * 5; row < scorePage * 5; row++) {
            // Page 2 rows move up by five rows so both pages start at y = 110; for example, row 6
            // on page 2 is drawn at (6 - 5) * 25 + 110 = 135.
            int y = (row + (scorePage == 2 ? -5 : 0)) * 25 + 110;
            drawText(graphics, "" + (row + 1), 50, y, 17);
            drawText(graphics, nameArr[row], 80, y, 20);
            drawText(graphics, scoreArr[row], 150, y, 20);
        }
        if (playerRank != 0) {
            drawText(graphics, " Your rank : " + playerRank, 120, 270, 17);
        }
    }

    /**
     * Once the scores are loaded, keys 2 and 5 switch between the two pages and a marker is drawn
     * on the side facing the other page. Until then it waits, retries, or shows the network
     * message.
     */
    public void paintHighScores(Graphics graphics) {
        paintBackdrop(graphics);
        paintFrame(graphics);
        paintMessage(graphics);
        paintEmpty(graphics);

        if (isKeyBack()) {
            SCREEN = 4;
        }

        if (scoresLoaded) {
            if (isKeyNum2()) {
                scorePage = 1;
            }
            if (isKeyNum5()) {
                scorePage = 2;
                changeScreen(0);
            }

            if (scorePage == 2) {
                drawMarker(graphics, 0, 60, getImgHeight() - 80 - 4);
            } else {
                drawMarker(graphics, 1, getImgWidth() - 60, getImgHeight() - 80 - 4);
            }
            drawScoreRows(graphics, scoreNames, scoreValues);
            return;
        }
        // Each resend stamps a new lastReqTime, so the two-second window starts again. After five
        // replies, or two seconds with no reply, the screen shows the network message instead of
        // "Please Wait...".
        if (attempts < 5 && lastReqTime + 2000L >= System.currentTimeMillis()) {
            if (responseReceived && attempts < 5) {
                if (requestType == 0) {
                    submitScore();
                } else {
                    requestPage(retryPage);
                }
            }
            drawText(graphics, "Please Wait...", getImgWidth() >> 1, getImgHeight() >> 1, 17);
            return;
        }
        drawCenteredText(graphics, "Check network settings and try again later", getImgWidth() - 50, 3,
                (getImgHeight() >> 1) - 30, 17, 0, 3);
    }

    public void onStop() {
    }

    /**
     * When scores[0] equals targetScore the game is a tie. Otherwise battingSide and whether
     * scores[0] is below the target decide which team wins, and that team is stored in winnerTeam.
     * The text for rewardCode is drawn in every case.
     */
    public void paintTargetStatus(Graphics graphics) {
        int lineY = 200;
        graphics.setColor(0);
        setTextStyle(0);
        if (scores[0] == targetScore) {
            isTied = true;
            drawMenuText(graphics, getText(391), 120, 225, 17, 1, 2);
        } else {
            int unused = 0;
            int teamIndex;
            if (battingSide == 0) {
                // Below the target while side 0 bats, the away team wins and the figure shown is
                // the wickets left, 10 - wicketCount; for example, 3 wickets give 7.
                if (scores[0] < targetScore) {
                    teamIndex = this.awayTeam;
                    int remaining = 10 - wicketCount;
                    drawCenteredText(graphics,
                            getText(661 + teamIndex) + " " + getText(386) + remaining + " " + getText(387),
                            200, 2, 215, 17, 0, 2);
                } else {
                    teamIndex = homeTeam;
                    // Here scores[0] is above the target, because equality was handled first. For
                    // example, 125 against a target of 120 gives a margin of 5; text 389 is used
                    // only for a margin of exactly 1, and 388 otherwise.
                    int margin = scores[0] - targetScore;
                    drawCenteredText(graphics,
                            getText(661 + teamIndex) + " " + getText(386) + margin + " "
                                    + (margin == 1 ? getText(389) : getText(388)),
                            200, 2, 215, 17, 0, 2);
                }
            } else if (scores[0] < targetScore) {
                teamIndex = homeTeam;
                int remaining = 10 - wicketCount;
                drawCenteredText(graphics,
                        getText(661 + teamIndex) + " " + getText(386) + remaining + " " + getText(387),
                        200, 2, 215, 17, 0, 2);
            } else {
                teamIndex = this.awayTeam;
                int margin = scores[0] - targetScore;
                drawCenteredText(graphics,
                        getText(661 + teamIndex) + " " + getText(386) + margin + " "
                                + (margin == 1 ? getText(389) : getText(388)),
                        200, 2, 215, 17, 0, 2);
            }
            winnerTeam = teamIndex;
        }
        drawCenteredText(graphics, getText(rewardCode), 240, 1, 200, 17, 0, 2);
    }

    /**
     * Drops the marker images and sheet so they can be collected.
     */
    public void clearMarkers() {
        markerSprites = null;
        markerSheet = null;
    }

    /**
     * Dugout i is drawn with sprite 2 + i of group 0, so group 0 needs at least seven sprites.
     * Positions are moved into screen space by subtracting the camera offset.
     */
    void paintDugouts(Graphics graphics) {
        for (int i = 0; i < dugoutSpots.length; i++) {
            int x = dugoutSpots[i][0];
            int y = dugoutSpots[i][1];
            int state = dugoutSpots[i][2];
            if (dugoutSpots[i][2] != -1) {
                spriteGroups[0][2 + i].update(animTick);
                spriteGroups[0][2 + i].draw(graphics, x - cameraX, y - cameraY, 0);
            }
        }
    }
}
