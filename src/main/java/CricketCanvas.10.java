/*
 * A cricket game canvas that paints the loading bar, the title, intro and main menus, a radar of
 * ball and fielder positions, and word-wrapped scrolling text, and maps logical keys to
 * isKeyPressed codes. The static SCREEN field drives screen flow: each paint method checks keys,
 * writes a new SCREEN value and calls changeScreen. Much of the state is static and shared
 * (selectedItem, cursorX, scrollY, textAnchor, fontSize), so one call overwrites values that later
 * calls read. Loading runs in steps keyed to batsmanScore, which paintLoading advances by 2 each
 * frame.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class CricketCanvas
extends BaseCanvas
implements GameConstants {
    public Controller controller;
    private static SaveData saveData;
    /**
     * Current screen id; painters read it to pick a layout and assign it to move to another
     * screen.
     */
    public static int SCREEN = 0;
    public static Image logoImage;
    public static Image iconImage;
    /**
     * Scratch values shared across methods: drawWrappedText keeps the last measured character
     * width in scrollX and the line height in scrollY, and cursorX holds a line spacing that
     * paintHeader and paintFooter divide by.
     */
    public static int scrollX;
    public static int scrollY;
    public static int cursorX;
    /**
     * Both flags are set by paintTitle; handleKey vibrates only when vibrateOn is true, and the
     * options menu appends an on/off label built from them.
     */
    public static boolean soundOn;
    public static boolean vibrateOn;
    /**
     * Serves as the cursor of the main menu and also as the first visible line in drawWrappedText,
     * so scrolling text and menus move the same value.
     */
    public static int selectedItem = 0;
    /**
     * Also used as the loading progress counter, from 0 up to the cap of 200 in paintLoading.
     */
    public static int batsmanScore = 0;
    /**
     * Text id shown by paintMessage and paintSubtitle.
     */
    public static int hudAlpha = 0;
    /**
     * Font sprite sets; drawMenuText picks one by style, and paintLoading loads four of them the
     * first time it runs.
     */
    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;
    private Sprite2[] batterFrames;
    private Sprite2[] hudSprites;
    private Sprite2[] ballSprites2;
    private Sprite2[] ballFrames;
    private Sprite2[] activeSprites;
    private Sprite2[] crowdFrames;
    /**
     * paintOptionsMenu uses row 8: elements 0 to itemCount-1 are the menu buttons, 11 drives the
     * opening animation and 12 is the highlight bar.
     */
    Sprite[][] buttonGrid;
    /**
     * Sheet 19 holds the radar backdrop and sheet 8 holds the header and footer frames.
     */
    SpriteSheet[] spriteSheets;
    public int[] ballFlags = new int[7];
    public int deliveryType;
    public int bowlSpin;
    public int[][] batterRuns = new int[3][10];
    public int[][] batterBalls = new int[3][10];
    public static int cutShotIndex = 0;
    public static int opponentTeam = 1;
    public static int battingTeam = 0;
    public static int battingSide = 0;
    public static int batterRunCount = 0;
    public static int bowlerType = 0;
    public static int playerId = 0;
    public static int actionUp = 0;
    public static int actionDown = 0;
    public static int currentBowler = 0;
    public static int excludedIndex = -1;
    public static int noSelection = -2;
    public static int[] keyHistory = new int[10];
    public int ballsInOver = 0;
    public int homeTeam = 0;
    public int awayTeam = 1;
    public static int gameMode2 = -1;
    public static int targetRow = 0;
    public boolean canPlayShot = false;
    public int batsmanOffsetX = 190;
    public int batsmanPose = 0;
    public int ballRadius = 22;
    public boolean batsmanFacingRight;
    public int[][] cellTable = new int[3][3];
    public int cellX;
    public int cellY;
    public int frameCount = 0;
    public int[][] actionTable;
    /**
     * One row per fielder: [0] and [1] are fixed-point coordinates with 12 fraction bits, and [2]
     * chooses the dot colour in paintRadar.
     */
    public int[][] ballPositions = new int[11][12];
    int activeFielderCount = 9;
    CricketMIDlet midlet;
    private int animFrame = 0;
    public static int textAnchor = 20;
    public static int fontSize = 10;
    public static int cameraX = 0;
    public static int cameraY = 0;
    boolean isLocked;
    boolean flagUnused = false;
    int cursor = 0;
    /**
     * alignMode keeps the last mode given to setState (-1 before the first call), and selectedRow
     * and selectedCol keep the pair of values that mode chose, with -1 for none.
     */
    int alignMode = -1;
    int selectedRow = -1;
    int selectedCol = -1;
    int titleRow = 0;
    boolean isHighlight;
    public int itemCount = 0;
    /**
     * Last highlighted row seen by paintOptionsMenu; when it changes, the highlight animation
     * restarts.
     */
    int highlightRow = 0;
    boolean altMode = false;
    String playerName2 = " ";
    int anchorX;
    int anchorY = 0;
    /**
     * Both are set once at construction from BOWLER_POSITIONS, using whatever bowlerType holds at
     * that moment.
     */
    int ballScreenX = BOWLER_POSITIONS[bowlerType][0];
    int ballScreenY = BOWLER_POSITIONS[bowlerType][1];
    public byte stage = -1;
    String ballResult2;
    /**
     * Column into batterBalls that gives the vertical offset of the ball dot on the radar.
     */
    public int bounceIndex;
    int dialogResult;
    /**
     * Set to 1 when the exit item of the main menu is chosen.
     */
    int exitFlag;

    /**
     * Draws a minimap: the radar frame, a white ball dot, then a dot for each of the first 9
     * fielders, each 2x2 px, with positions scaled down by 34 from the origin (150,210). For
     * example, a fielder x of 0x44000 shifts to 68, divides to 2, and is drawn at x 152.
     */
    public void paintRadar(Graphics g) {
        g.setColor(255, 255, 255);
        this.spriteSheets[19].drawFrame(g, 2, 156, 216, 0);
        g.setColor(0xFFFFFF);
        // Ball position is camera offset plus ball screen position minus anchor, with the vertical
        // term also adding batterBalls[targetRow][bounceIndex], then scaled down by 34.
        g.fillRect(150 + (cameraX + (this.ballScreenX - this.anchorX)) / 34, 210 + (cameraY + (this.ballScreenY + this.batterBalls[targetRow][this.bounceIndex] - this.anchorY)) / 34, 2, 2);
        // Reset on every paint, so the count drawn is 9 whatever value it held before.
        this.activeFielderCount = 9;
        for (int i = 0; i < this.activeFielderCount; ++i) {
            if (this.ballPositions[i][2] == 1) {
                g.setColor(0, 0, 255);
                g.setColor(0, 255, 0);
            } else {
                g.setColor(255, 0, 0);
            }
            // The shift by 12 turns the fixed-point coordinates into whole units before the scale
            // by 34.
            g.fillRect(150 + (this.ballPositions[i][0] >> 12) / 34, 210 + (this.ballPositions[i][1] >> 12) / 34, 2, 2);
        }
        // Two fixed red markers at x 197, one at y 252 and one at y 263, independent of game
        // state.
        g.setColor(255, 0, 0);
        g.fillRect(197, 252, 2, 2);
        g.setColor(255, 0, 0);
        g.fillRect(197, 263, 2, 2);
    }

    public void drawWrappedText(Graphics g, String text, int startY, int maxWidth, int visibleLines, int x, int anchor, int selected, int state) {
        try {
            int w;
            // Line height is 5 px taller for state 0, and cursorX stays 2 px beyond it.
            scrollY = state == 0 ? this.fontHeight() + 5 : this.fontHeight();
            cursorX = scrollY + 2;
            int baseState = state;
            int lastLine = -1;
            char[] chars = text.toCharArray();
            int txtLength = text.length();
            // Capacity is estimated at length*7/maxWidth lines plus 50 spare; for 200 characters
            // at width 140 that gives 10+50 = 60 break slots.
            int[] textBreaks = new int[txtLength * 7 / maxWidth + 50];
            int[] lineWidths = new int[textBreaks.length - 1];
            textBreaks[0] = -1;
            int currentLineWidth = 0;
            // break the text into lines at spaces; '^' forces a new line
            for (int i = 0; i < txtLength; ++i) {
                // The width of the current character is kept so that, at a space, the space's
                // width can be charged to the line.
                scrollX = this.charWidth(chars[i]);
                if (chars[i] != ' ' && chars[i] != '^') {
                    currentLineWidth += scrollX;
                }
                // A word ends at a space, at '^', or at the last character of the text.
                if (i == txtLength - 1 || chars[i] == ' ' || chars[i] == '^') {
                    if (lastLine != -1) {
                        // The word stays on the current line if line width plus word width plus an
                        // 8 px margin fits. For example, 100+30+8 = 138 fits within 140, so the
                        // separator width and then 30 are added; at 100+40+8 = 148 a new line
                        // starts.
                        w = lineWidths[lastLine] + currentLineWidth + 8;
                        if (w <= maxWidth) {
                            lineWidths[lastLine] = lineWidths[lastLine] + scrollX;
                        } else {
                            ++lastLine;
                        }
                    } else {
                        ++lastLine;
                    }
                    lineWidths[lastLine] = lineWidths[lastLine] + currentLineWidth;
                    // At the last character the break is i+1, so the substring keeps that
                    // character; otherwise the break sits on the separator, which is then left out
                    // of both lines.
                    textBreaks[lastLine + 1] = i == txtLength - 1 ? i + 1 : i;
                    currentLineWidth = 0;
                    // After '^' the line index moves on, so the next word starts on a fresh line
                    // whose width is still 0.
                    if (chars[i] == '^') {
                        chars[i] = ' ';
                        ++lastLine;
                    }
                }
            }
            Object pending = null;
            StringBuffer buffer = new StringBuffer(0);
            if (selectedItem < 0) {
                selectedItem = 0;
            }
            // On screen 55 with more than four lines, cursor becomes the index of the first space
            // at or after position 140 in ballResult2.
            if (SCREEN == 55 && lastLine > 3) {
                this.cursor = this.ballResult2.indexOf(" ", 140);
            }
            if (lastLine >= visibleLines) {
                if (selectedItem >= lastLine - visibleLines) {
                    selectedItem = lastLine - visibleLines;
                }
            } else {
                selectedItem = 0;
            }
            textAnchor = 20;
            fontSize = startY;
            // Indices outside 0..lastLine are skipped, so short texts draw only their real lines.
            for (w = selectedItem; w <= selectedItem + visibleLines; ++w) {
                if (anchor == -1) {
                    selected = 1;
                    textAnchor = 20;
                }
                if (anchor == 17) {
                    textAnchor = 17;
                }
                if (anchor == 20) {
                    textAnchor = 20;
                }
                if (w >= lastLine + 1 || w < 0) continue;
                buffer.setLength(0);
                buffer.insert(0, text.substring(textBreaks[w] + 1, textBreaks[w + 1]));
                if (buffer.length() > 0) {
                    // a leading '~' marks a highlighted line
                    if (buffer.charAt(0) == '~') {
                        buffer = buffer.deleteCharAt(0);
                        state = 8;
                        selected = 1;
                        textAnchor = 17;
                    } else {
                        state = baseState;
                        selected = 0;
                    }
                    if (anchor == 17) {
                        textAnchor = 17;
                    }
                    if (anchor == 20) {
                        textAnchor = 20;
                    }
                    // on screen 10 a '#' is replaced by the application version
                    if (SCREEN == 10) {
                        int hashIndex = buffer.toString().indexOf('#');
                        if (hashIndex >= 0) {
                            buffer = buffer.deleteCharAt(hashIndex);
                            buffer.append(((MIDlet)this.midlet).getAppProperty("MIDlet-Version"));
                        }
                    }
                }
                // state may have become 8 on a '~' line, so highlighted lines use the 15 px
                // spacing even when the caller passed 0.
                int i = state == 0 ? 35 : 15;
                this.drawMenuText(g, buffer.toString(), fontSize, x + (w - selectedItem) * i + 10, textAnchor, selected, state);
            }
            // Markers appear only when the text has more lines than visibleLines, and never on
            // screen 16.
            if (lastLine <= visibleLines || SCREEN == 16) {
                return;
            }
            // The clip is reset to the full 240x320 screen so the markers are not cut off by an
            // earlier clip.
            g.setClip(0, 0, 240, 320);
            g.setColor(0xFFFFFF);
            // Marker 3 at (100,250) shows that lines remain below; marker 2 at (120,250) shows
            // that the text has scrolled down.
            if (selectedItem < lastLine - visibleLines) {
                int markerX = 100;
                int markerUnused = 0;
                int markerY = 250;
                this.drawMarker(g, 3, 100, 250);
            }
            if (selectedItem > 0) {
                int markerX = 120;
                int markerUnused = 0;
                int markerY = 250;
                this.drawMarker(g, 2, 120, 250);
            }
        }
        catch (Exception e) {
            return;
        }
    }

    /**
     * Picks a font by style and draws the string. Styles 0 and 1 use batterFrames; styles 2, 3 and
     * 8 use hudSprites when highlight is 0 and batterFrames otherwise; style 6 uses crowdFrames;
     * unlisted styles keep the current font. cursorX becomes the font height, plus 15 for an
     * unhighlighted style 0.
     */
    public final void drawMenuText(Graphics g, String s, int x, int y, int anchor, int highlight, int style) {
        switch (style) {
            case 0: 
            case 1: {
                this.useFont(batterFrames);
                break;
            }
            case 2: 
            case 3: 
            case 8: {
                if (highlight == 0) {
                    this.useFont(hudSprites);
                    break;
                }
                this.useFont(batterFrames);
                break;
            }
            case 7: {
                this.useFont(ballSprites2);
            }
            case 4: {
                this.useFont(ballFrames);
                break;
            }
            case 6: {
                this.useFont(crowdFrames);
            }
        }
        cursorX = style == 0 && highlight == 0 ? this.fontHeight() + 15 : this.fontHeight();
        this.drawText(g, s, x, y, anchor);
    }

    /**
     * Stores a fixed (selectedRow, selectedCol) pair for modes 0 to 11. Once a mode has been set
     * before, both values are first reset to -1, so an unlisted mode leaves them at -1. The mode
     * is stored as a byte.
     */
    void setState(int mode) {
        if (this.alignMode >= 0) {
            this.clearKeyMap();
        }
        switch (mode) {
            case 0: {
                this.selectedRow = -1;
                this.selectedCol = 13;
                break;
            }
            case 1: {
                this.selectedRow = 118;
                this.selectedCol = -1;
                break;
            }
            case 2: {
                this.selectedRow = 118;
                this.selectedCol = 116;
                break;
            }
            case 3: {
                this.selectedRow = 118;
                this.selectedCol = 119;
                break;
            }
            case 4: {
                this.selectedRow = 118;
                this.selectedCol = -1;
                break;
            }
            case 5: {
                this.selectedRow = 118;
                this.selectedCol = 116;
                break;
            }
            case 6: {
                this.selectedRow = -1;
                this.selectedCol = 116;
                break;
            }
            case 7: {
                this.selectedRow = 118;
                this.selectedCol = 116;
                break;
            }
            case 8: {
                this.selectedRow = -1;
                this.selectedCol = 0;
                break;
            }
            case 9: {
                this.selectedRow = 118;
                this.selectedCol = 116;
                break;
            }
            case 10: {
                this.selectedRow = 118;
                this.selectedCol = 119;
                break;
            }
            case 11: {
                this.selectedRow = 118;
                this.selectedCol = -1;
            }
        }
        this.alignMode = (byte)mode;
    }

    void clearKeyMap() {
        this.selectedRow = -1;
        this.selectedCol = -1;
    }

    /**
     * Only clears the keys; the code argument is not used.
     */
    public void changeScreen(int code) {
        this.clearKeys();
    }

    /**
     * Each wrapper here asks isKeyPressed about one fixed key code; the menus move with Num1 and
     * Num6 and confirm with Select or Num8.
     */
    public boolean isKeyFire() {
        return this.isKeyPressed((byte)10);
    }

    public boolean isKeyLeftSoft() {
        return this.isKeyPressed((byte)17);
    }

    public boolean isKeyRightSoft() {
        return this.isKeyPressed((byte)18);
    }

    public boolean isKeyUp() {
        return this.isKeyPressed((byte)19);
    }

    public boolean isKeyDown() {
        return this.isKeyPressed((byte)20);
    }

    public boolean isKeyLeft() {
        return this.isKeyPressed((byte)21);
    }

    public boolean isKeyRight() {
        return this.isKeyPressed((byte)22);
    }

    public boolean isKeyOk() {
        return this.isKeyPressed((byte)23);
    }

    public boolean isKeyStar() {
        return this.isKeyPressed((byte)24);
    }

    public boolean isKeyHash() {
        return this.isKeyPressed((byte)25);
    }

    public boolean isKeyDelete() {
        return this.isKeyPressed((byte)16);
    }

    public boolean isKeyNum1() {
        return this.isKeyPressed((byte)1);
    }

    public boolean isKeyNum6() {
        return this.isKeyPressed((byte)6);
    }

    public boolean isKeyNum2() {
        return this.isKeyPressed((byte)2);
    }

    public boolean isKeyNum5() {
        return this.isKeyPressed((byte)5);
    }

    public boolean isKeySelect() {
        return this.isKeyPressed((byte)27);
    }

    public boolean isKeyBack() {
        return this.isKeyPressed((byte)29);
    }

    public boolean isKeyNum8() {
        return this.isKeyPressed((byte)8);
    }

    /**
     * Each frame clears the screen, adds 2 to batsmanScore, and draws the logo plus a bar filled
     * to batsmanScore px within a 201 px outline. Load steps run at exact even values from 34 to
     * 54, so each runs once when counting starts from an even value such as the initial 0. At 200,
     * reached after 100 frames, the logo is released and SCREEN becomes 1.
     */
    public void paintLoading(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        batsmanScore = batsmanScore + 2;
        // Runs only on the first frame, when the counter has just reached 2.
        if (batsmanScore == 2) {
            this.transferTeamInfo((byte)0);
        }
        if (batsmanScore >= 200) {
            batsmanScore = 200;
        }
        if (batsmanScore <= 200) {
            if (logoImage != null) {
                BaseCanvas.drawImage(g, logoImage, 120, 160 - (logoImage.getHeight() >> 1), 17);
            }
            g.setColor(0xFFFFFF);
            BaseCanvas.strokeRect(g, 20, 300, 201, 8);
            g.setColor(0xFF0000);
            g.fillRect(21, 301, batsmanScore, 7);
        }
        // The four fonts load once, before the first load step, and activeSprites starts out as
        // hudSprites.
        if (this.batterFrames == null) {
            this.batterFrames = ResourceLoader.loadFont(22532);
            this.hudSprites = ResourceLoader.loadFont(22533);
            this.crowdFrames = ResourceLoader.loadFont(22534);
            this.ballFrames = ResourceLoader.loadFont(22535);
            this.activeSprites = this.hudSprites;
        }
        // resources are loaded step by step while the progress bar advances
        if (batsmanScore > 30) {
            switch (batsmanScore) {
                case 34: {
                    this.loadGameData();
                    this.loadResources();
                    this.loadTeamData();
                    this.loadPlayerData();
                    break;
                }
                case 38: {
                    this.resetMatchState();
                    this.loadShotTable();
                    this.copyShotTable();
                    break;
                }
                case 42: {
                    this.initBounds();
                    this.loadFieldData();
                    this.loadScoreData();
                    break;
                }
                case 46: {
                    this.controller.loadSettings();
                    this.logError(new StringBuffer("continueTournament").append(this.altMode).toString());
                    break;
                }
                case 50: {
                    this.loadSheetB();
                    this.initSpritesB();
                    break;
                }
                case 54: {
                    this.prepareTitle();
                    this.loadTitleImage();
                    this.loadMenuData();
                    this.initSpritesC();
                    this.loadSoundData();
                }
            }
        }
        if (batsmanScore >= 200) {
            logoImage = null;
            System.gc();
            SCREEN = 1;
            this.changeScreen(47);
        }
    }

    /**
     * Loads the logo on first use and waits for a choice: Select turns sound on and Back turns it
     * off. Both choices turn vibration on, release the logo and go to SCREEN 3 with setState(3).
     */
    public void paintTitle(Graphics g) {
        g.setColor(8, 0, 0);
        g.fillRect(0, 0, 240, 320);
        this.paintBackground(g);
        this.setState(3);
        if (logoImage == null) {
            logoImage = ResourceLoader.getImage(1039);
        }
        BaseCanvas.drawImage(g, logoImage, 120, 180, 17);
        if (this.isKeySelect()) {
            logoImage = null;
            System.gc();
            soundOn = true;
            vibrateOn = true;
            SCREEN = 3;
            this.setState(3);
            this.changeScreen(1);
            return;
        }
        if (this.isKeyBack()) {
            soundOn = false;
            vibrateOn = true;
            logoImage = null;
            System.gc();
            SCREEN = 3;
            this.setState(3);
            this.changeScreen(2);
            return;
        }
    }

    public void prepareTitle() {
    }

    /**
     * Loads the title image only once; if loading fails, iconImage stays null and the failure is
     * not reported.
     */
    public void loadTitleImage() {
        try {
            if (iconImage != null) {
                return;
            }
            iconImage = Image.createImage("/IPL_title.png");
        }
        catch (Exception e) {
            return;
        }
    }

    /**
     * Shows the full-screen image at the top left until Select or Num8 is pressed, then releases
     * it, enters the menu and moves to SCREEN 4.
     */
    public void paintIntro(Graphics g) {
        BaseCanvas.drawImage(g, iconImage, 0, 0, 20);
        if (this.isKeySelect() || this.isKeyNum8()) {
            iconImage = null;
            this.controller.enterMenu();
            SCREEN = 4;
            this.changeScreen(200);
            return;
        }
    }

    /**
     * Wraps upward from the static selectedItem, not from n: at 0 it returns n, so with n = 3 the
     * cursor goes 0 to 3.
     */
    public final int previousIndex(int n) {
        if (selectedItem > 0) {
            return selectedItem - 1;
        }
        return n;
    }

    /**
     * Wraps downward: at n or above it returns 0, otherwise selectedItem+1.
     */
    public final int nextIndex(int n) {
        if (selectedItem < n) {
            return selectedItem + 1;
        }
        return 0;
    }

    /**
     * Draws frame 45 of sheet 8, centred vertically on y 160, and centres the text at x 120. On
     * screen 65 the frame top is divided by cursorX, so cursorX must already be nonzero there.
     */
    public void paintHeader(Graphics g, int textId) {
        int height = this.spriteSheets[8].getFrame(45).getHeight(0);
        this.spriteSheets[8].drawFrame(g, 45, 0, 160 - height / 2, 0);
        if (SCREEN == 65) {
            this.drawCenteredText(g, this.getText(textId), 120, (160 - height / 2) / cursorX, 130, 17, 0, 3);
        } else {
            this.drawMenuText(g, this.getText(textId), 120, 160 - this.fontHeight() / 2, 17, 0, 3);
        }
    }

    /**
     * Draws frame 49 of sheet 8 at y 104 with the text centred at x 230; the text width is 144 on
     * screens 64 and 65 and 130 elsewhere, and 104 is divided by cursorX.
     */
    public void paintFooter(Graphics g, int textId) {
        int offset = 113;
        this.spriteSheets[8].drawFrame(g, 49, 0, 104, 0);
        if (SCREEN == 64 || SCREEN == 65) {
            this.drawCenteredText(g, this.getText(textId), 230, 104 / cursorX, 144, 17, 0, 3);
        } else {
            this.drawCenteredText(g, this.getText(textId), 230, 104 / cursorX, 130, 17, 0, 3);
        }
    }

    public void paintEmpty(Graphics g) {
    }

    /**
     * Fills a black box centred on x 120 that is 10 px wider than the message and fontHeight+3
     * tall; the message itself is not drawn here.
     */
    public void drawLabelBox(Graphics g, String message, int y) {
        int w = this.textWidth(message);
        g.setColor(0);
        g.fillRect(120 - w / 2 - 5, y, w + 10, this.fontHeight() + 3);
    }

    public void paintMessage(Graphics g) {
        int x = 28;
        this.drawMenuText(g, this.getText(hudAlpha), 28, 13, 20, 0, 3);
    }

    /**
     * The title sits at x 88 on screens 24, 28 and 52 and at x 76 elsewhere.
     */
    public void paintSubtitle(Graphics g) {
        this.titleRow = 19;
        int y = 12;
        if (SCREEN == 24 || SCREEN == 28 || SCREEN == 52) {
            this.drawMenuText(g, this.getText(hudAlpha), 88, 12, 17, 0, 3);
        } else {
            this.drawMenuText(g, this.getText(hudAlpha), 76, 12, 17, 0, 3);
        }
    }

    public void handleKey(int id) {
        if (vibrateOn) {
            this.vibrate(id);
        }
    }

    /**
     * Animates the menu buttons from row 8 of buttonGrid and labels them with text ids numOptions
     * through curOption, inclusive, with row align highlighted. When animate on element 11 returns
     * true, only the message is painted and the buttons are skipped. Rows start at y 80 (66 on
     * screen 4) and are 30 px apart.
     */
    public void paintOptionsMenu(Graphics g, int numOptions, int curOption, int anim, int align) {
        int top = 80;
        if (SCREEN == 4) {
            top -= 14;
        }
        boolean isPegOn = this.buttonGrid[8][11].animate(this.animFrame);
        int initY = this.buttonGrid[8][11].getY();
        this.buttonGrid[8][11].setX(0);
        this.buttonGrid[8][11].setY(initY);
        this.paintMessage(g);
        if (!isPegOn) {
            int i;
            for (i = 0; i < this.itemCount; ++i) {
                this.isHighlight = this.buttonGrid[8][i].animate(this.animFrame);
                // Every button takes its x from element 0, so they line up in one column.
                int dy = this.buttonGrid[8][0].getX();
                this.buttonGrid[8][i].setX(dy);
                this.buttonGrid[8][i].setY(top + i * 30);
                this.buttonGrid[8][i].paint(g);
            }
            // A change of highlighted row restarts the bar animation with 15.
            if (this.highlightRow != align) {
                this.buttonGrid[8][12].restartAnimation(15);
                this.highlightRow = align;
            }
            if (!this.isHighlight) {
                this.buttonGrid[8][12].animate(this.animFrame);
                int dy = this.buttonGrid[8][11].getX();
                this.buttonGrid[8][12].setX(dy);
                this.buttonGrid[8][12].setY(top + align * 30);
                this.buttonGrid[8][12].paint(g);
            }
            for (i = numOptions; i <= curOption; ++i) {
                String s = this.getText(i);
                // Ids 69 and 76 get the sound state (text 65 or 66) appended, ids 70 and 77 the
                // vibration state, and id 68 text 319 or 320 based on canPlayShot.
                if (i == 69 || i == 76) {
                    s = new StringBuffer(String.valueOf(s)).append(" ").append(this.getText(65 + (soundOn ? 1 : 0))).toString();
                } else if (i == 70 || i == 77) {
                    s = new StringBuffer(String.valueOf(s)).append(" ").append(this.getText(65 + (vibrateOn ? 1 : 0))).toString();
                } else if (i == 68) {
                    s = new StringBuffer(String.valueOf(s)).append(" ").append(this.getText(319 + (this.canPlayShot ? 1 : 0))).toString();
                }
                // Labels are held back until button 0 reports progress above 0.
                if (this.buttonGrid[8][0].getProgress() <= 0) continue;
                // The selected row is drawn with highlight 0 and the others with 1, at x 120 and y
                // top+8+row*30.
                this.drawMenuText(g, s, 120, top + 4 + 4 + (i - numOptions) * 30, anim, i - numOptions == align ? 0 : 1, 3);
            }
            // isHighlight holds the animate result of the last button drawn, and a key press at
            // that point calls changeScreen.
            if (this.isHighlight && this.hasKeyInput()) {
                this.changeScreen(450);
            }
        }
        if (isPegOn && this.hasKeyInput()) {
            this.changeScreen(450);
        }
    }

    /**
     * Two layouts: when gameMode2 is 0 there are four items (texts 96 to 99); otherwise there are
     * six (texts 101 to 106). Num1 and Num6 move the cursor with wraparound. Select or Num8 sets
     * SCREEN for the chosen item, then calls setState(4) and changeScreen.
     */
    public void paintMainMenu(Graphics g) {
        this.paintBackground(g);
        this.paintSoftKeys(g);
        if (gameMode2 == 0) {
            this.paintOptionsMenu(g, 96, 99, 17, selectedItem);
            if (this.isKeyNum1()) {
                selectedItem = this.previousIndex(3);
                this.changeScreen(450);
            } else if (this.isKeyNum6()) {
                selectedItem = this.nextIndex(3);
                this.changeScreen(460);
            }
            if (this.isKeySelect() || this.isKeyNum8()) {
                switch (selectedItem) {
                    case 0: {
                        SCREEN = 14;
                        break;
                    }
                    case 1: {
                        SCREEN = 41;
                        break;
                    }
                    case 2: {
                        SCREEN = 42;
                        break;
                    }
                    case 3: {
                        this.exitFlag = 1;
                        SCREEN = 11;
                    }
                }
                this.setState(4);
                this.changeScreen(556);
                return;
            }
            return;
        }
        this.paintOptionsMenu(g, 101, 106, 17, selectedItem);
        if (this.isKeyNum1()) {
            selectedItem = this.previousIndex(5);
            this.changeScreen(450);
        } else if (this.isKeyNum6()) {
            selectedItem = this.nextIndex(5);
            this.changeScreen(460);
        }
        if (this.isKeySelect() || this.isKeyNum8()) {
            switch (selectedItem) {
                case 0: {
                    SCREEN = 14;
                    break;
                }
                case 1: {
                    // When gameMode2 is not 2, this item leaves SCREEN unchanged, but setState and
                    // changeScreen still run below.
                    if (gameMode2 != 2) break;
                    // A name still equal to its initial single space leads to screen 45 with
                    // dialogResult reset; otherwise the menu goes to screen 59.
                    if (this.playerName2.equals(new String(" "))) {
                        this.dialogResult = 0;
                        SCREEN = 45;
                        break;
                    }
                    SCREEN = 59;
                    break;
                }
                case 2: {
                    this.dialogResult = 0;
                    // The lock is cleared and dialogResult reset before moving to screen 57.
                    if (this.isLocked) {
                        this.isLocked = false;
                    }
                    SCREEN = 57;
                    break;
                }
                case 3: {
                    SCREEN = 41;
                    break;
                }
                case 4: {
                    SCREEN = 42;
                    break;
                }
                case 5: {
                    // The exit item marks exitFlag and moves to screen 11, as in the short layout.
                    this.exitFlag = 1;
                    SCREEN = 11;
                }
            }
            this.setState(4);
            this.changeScreen(556);
            return;
        }
    }
}
