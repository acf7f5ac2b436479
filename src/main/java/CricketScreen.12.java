import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {

	public GameController controller;

	public static int SCREEN = 0;

	public static Image bgImage;
	public static Image titleImage;
	public static Image batImage;
	public static Image backgroundImage;
	public static int lastCharWidth;
	public static int textLineHeight;
	public static int textSpacing;
	public static boolean soundOn;
	public static boolean ok_to_play;
	public static int currentIndex = 0;
	public static int loadingProgress = 0;
	public static int headerTextId = 0;
	public Image overlayImage;

	private Sprite[] baseSprites;
	private Sprite[] defaultSprites;
	private Sprite[] elementCricketSprite;
	private Sprite[] highlightSprites;
	private Sprite[] soundControlSprite;
	private Sprite[] altSprites;
	private Sprite[] zoneSprites;
	private Sprite[] headingSprites;
	private Sprite[] arrowSprites;
	AnimatedSprite[][] menuElements;
	SpriteSheet[] sheets;

	public int[][] playerOffsetsX = new int[3][10];
	public int[][] playerOffsetsY = new int[3][10];
	public static int matchType = 0;
	public static int innings = 1;
	public static int score = 0;
	public static int wickets = 0;
	public static int balls = 0;
	public static int positionIndex = 0;
	public static int target = 0;
	public static int extras = 0;
	public static int overs = 0;
	public static int runRate = 0;
	public static int lastBatsman = -1;
	public static int lastBowler = -2;
	public static String portalUrl = "http://wap.publisher.example/portal";
	public static int[] highScores = new int[10];
	public int menuRow = 0;
	public int menuColumn = 0;
	public int menuPage = 1;
	public int[][] batsmanStats = new int[15][8];
	public int[][] bowlerStats = new int[15][12];
	public static int gameDifficulty = -1;
	public static int teamIndex = 0;
	public boolean extraOptionOn = false;
	public boolean paused = false;
	public int stageCount = 0;
	public int stageIndex = 0;
	public boolean stageReady = false;
	public boolean stageDone = false;
	public boolean stageActive;
	public int db;
	public static int menuOffsetX = 0;
	public int[][] actorTable = new int[11][12];
	int fielderNum = 9;
	static Random random = new Random();
	CricketMIDlet midlet;
	private int animTime = 0;
	public static int textAnchor = 20;
	public static int textX = 10;
	public static int scrollX = 0;
	public static int scrollY = 0;
	boolean confirmUI;
	int gc;
	int wrapIndex = 0;
	int hoverSlot = -1;
	int softKey1PosX = -1;
	int softKey2PosY = -1;
	int introTime = 0;
	int introDuration = 60;
	int fallY = 0;
	boolean isFalling;
	public int menuItemCount = 0;
	int prevMenuIndex = 0;
	boolean continueTournament = false;
	String playerName = " ";
	int cameraX;
	int cameraY = 0;
	/**
	 * Read once at construction; later changes to positionIndex do not move these.
	 */
	int startX = GameData.START_POSITIONS[CricketScreen.positionIndex][0];
	int startY = GameData.START_POSITIONS[CricketScreen.positionIndex][1];
	int currentLevel = initialLevel;
	String introText;
	public int playerIndex;
	int menuSel;
	int nextLevel;

	public void drawMinimap(Graphics g) {

		// minimap
		g.setColor(255, 255, 255);

		sheets[21].draw(g, 35, 266, 168, 0);

		// white pixel for the tracked player
		g.setColor(0xffffff);

		// World coordinates shrink by a factor of 34 onto the minimap, whose origin is (260, 162).
		int pixelX = 260 + (scrollX + (startX - cameraX)) / 34;
		int pixelY = 162 + (scrollY + (startY + playerOffsetsY[teamIndex][playerIndex] - cameraY)) / 34;

		g.fillRect(pixelX, pixelY, 2, 2);

		// Reset every frame, so only the first 9 of the 11 actor rows appear.
		fielderNum = 9;
		for (int i = 0; i < fielderNum; i++) {
			// A value of 1 in column 2 draws the dot green; anything else draws it red.
			if (actorTable[i][2] == 1) {
				g.setColor(0, 0, 255);
				g.setColor(0, 255, 0);
			} else {
				g.setColor(255, 0, 0);
			}

			// Actor positions are fixed point with 12 fraction bits, so they are shifted to whole
			// units and then scaled by 34. Example: 139264 >> 12 = 34, and 34 / 34 = 1, so the dot
			// lands at x 261.
			g.fillRect(260 + ((actorTable[i][0]) >> 12) / 34, 162 + ((actorTable[i][1]) >> 12) / 34, 2, 2);
		}

		g.setColor(255, 0, 0);
		g.fillRect(197, 252, 2, 2);

		g.setColor(255, 0, 0);
		g.fillRect(197, 263, 2, 2);
	}

	/**
	 * Wraps the text into lines of at most w pixels and draws the visible lines,
	 * starting at currentIndex. '^' forces a line break, a line starting with '~'
	 * is drawn as a heading.
	 */
	public void drawWrappedText(Graphics gc, String line, int x, int w, int disp, int y, int anchorMode, int highlight, int font) {

		textLineHeight = (font == 0) ? fontHeight() + 5 : fontHeight();
		textSpacing = textLineHeight + 2;
		// Kept because heading rows replace font with 8.
		int origFont = font;
		int lastLine = -1;
		char[] c = line.toCharArray();
		int slen = line.length();

		// Sized for about one line per 7 pixels of text, plus 50 spare slots. Slot 0 holds -1 so
		// that the first row's substring starts at index 0.
		int[] lineEnds = new int[(slen * 7 / w) + 50]; // index of the character ending each line
		int[] lineWidths = new int[lineEnds.length - 1]; // pixel width of each line
		lineEnds[0] = -1;

		int wordWidth = 0;
		for (int i = 0; i < slen; i++) {
			lastCharWidth = charWidth(c[i]);
			if (c[i] != ' ' && c[i] != '^') {
				wordWidth += lastCharWidth;
			}
			if (i == slen - 1 || c[i] == ' ' || c[i] == '^') {
				// A word joins the current line only if it still fits with 8 pixels to spare.
				// Otherwise it opens a new line.
				if ((lastLine != -1) && (lineWidths[lastLine] + wordWidth + 8 <= w)) {
					lineWidths[lastLine] += lastCharWidth; // add the size of space
				} else {
					lastLine++;
				}

				lineWidths[lastLine] += wordWidth;
				// Normally this is the separator's index, which the substring then excludes. At
				// the end of the string it is slen, so the last character is kept.
				lineEnds[lastLine + 1] = (i == slen - 1) ? i + 1 : i;
				wordWidth = 0;
				// forced line break
				if (c[i] == '^') {
					c[i] = ' ';
					// Forces the next word onto a fresh line. The '^' is never drawn, because rows
					// are cut from line between separator indexes.
					lastLine++;
				}
			}
		}
		StringBuffer sb = new StringBuffer(0);
		if (currentIndex < 0) {
			currentIndex = 0;
		}

		if ((SCREEN == 55) && (lastLine > 4)) {
			// introText must be set whenever screen 55 wraps more than five lines.
			wrapIndex = introText.indexOf(" ", 10);
		}

		// Keeps the window from scrolling past the last line. With fewer lines than disp, it stays
		// at the top.
		if (lastLine >= disp) {
			if (currentIndex >= lastLine - disp) {
				currentIndex = lastLine - disp;
			}
		} else {
			currentIndex = 0;
		}

		// 20 is Graphics.TOP | Graphics.LEFT, and 17 is Graphics.TOP | Graphics.HCENTER.
		textAnchor = 20;
		textX = x;

		// Up to disp + 1 rows are drawn; rows past the last line are skipped below.
		for (int row = currentIndex; row <= currentIndex + disp; row++) {
			if (anchorMode == -1) {
				highlight = 1;
				textAnchor = 20;
			}
			if (anchorMode == 17) {
				textAnchor = 17;
			}
			if (anchorMode == 20) {
				textAnchor = 20;
			}

			if ((row < lastLine + 1) && (row >= 0)) {
				sb.setLength(0);
				sb.insert(0, line.substring(lineEnds[row] + 1, lineEnds[row + 1]));

				// Empty rows keep the font and highlight of the previous row, and that font also
				// decides their row height.
				if (sb.length() > 0) {
					// Heading rows switch to font 8, highlighted and centred. An explicit
					// anchorMode of 20 below still overrides the centring.
					if (sb.charAt(0) == '~') {
						sb = sb.deleteCharAt(0);
						font = 8;
						highlight = 1;
						textAnchor = 17;
					} else {
						font = origFont;
						highlight = 0;
					}
					if (anchorMode == 17) {
						textAnchor = 17;
					}
					if (anchorMode == 20) {
						textAnchor = 20;
					}

					// '#' is replaced by the application version
					if (SCREEN == 10) {
						// The version is appended at the end of the row, not where the '#' stood.
						int hashIndex = sb.toString().indexOf('#');
						if (hashIndex >= 0) {
							sb = sb.deleteCharAt(hashIndex);
							sb.append(midlet.getAppProperty("MIDlet-Version"));
						}
					}
				}
				// Row pitch is fixed at 35 or 11 pixels, independent of textLineHeight.
				int rowHeight = (font == 0) ? 35 : 11;
				drawMenuButton(gc, sb.toString(), textX, y + (row - currentIndex) * rowHeight + 10, textAnchor, highlight, font);
			}
		}

		// scroll arrows
		if ((lastLine > disp) && (SCREEN != 16)) {
			// Drawing rows may narrow the clip, so it is reset to the full 320x240 screen before
			// the arrows.
			gc.setClip(0, 0, 320, 240);
			gc.setColor(0xffffff);
			int sx, sy;
			// Icon 3 shows while rows remain below the window, and icon 2 while rows lie above it.
			if (currentIndex < lastLine - disp) {
				sx = 140;
				sy = 190;
				paintIcon(gc, 3, sx, sy);
			}
			if (currentIndex > 0) {
				sx = 160;
				sy = 190;
				paintIcon(gc, 2, sx, sy);
			}
		}
	}

	public final void drawMenuButton(Graphics gc, String str, int x, int y, int anchor, int highlight, int font) {

		// Fonts without a case keep the previously set buttons.
		switch (font) {
		case 0:
			setButtons(defaultSprites);
			break;
		case 1:
			setButtons(elementCricketSprite);
			break;
		case 2:
			if ((SCREEN != 33) && (SCREEN != 74)) {
				setButtons(soundControlSprite);
			} else {
				setButtons(highlightSprites);
			}
			break;
		case 3:
			if (highlight == 0) {
				setButtons(soundControlSprite);
			} else {
				setButtons(elementCricketSprite);
			}
			break;
		case 4:
			setButtons(zoneSprites);
			break;
		case 6:
			setButtons(arrowSprites);
			break;
		case 7:
			setButtons(altSprites);
			break;
		case 8:
			setButtons(headingSprites);
			break;
		}

		// Unhighlighted font 0 text gets 15 extra pixels of spacing.
		textSpacing = ((font == 0) && (highlight == 0)) ? fontHeight() + 15 : fontHeight();

		drawText(gc, str, x, y, anchor);

	}

	/**
	 * Sets the soft key cursor positions for the given layout.
	 */
	void setSoftKeys(int i) {
		// hoverSlot starts at -1, so positions are cleared only once a layout has been set before.
		// Layouts without a case leave them cleared.
		if (hoverSlot >= 0) {
			clearSoftKeys();
		}

		switch (i) {
		case 0:
			softKey1PosX = -1;
			softKey2PosY = 13;
			break;
		case 1:
			softKey1PosX = 118;
			softKey2PosY = -1;
			break;
		case 2:
			softKey1PosX = 118;
			softKey2PosY = 116;
			break;
		case 3:
			softKey1PosX = 118;
			softKey2PosY = 119;
			break;
		case 4:
			softKey1PosX = 118;
			softKey2PosY = -1;
			break;
		case 5:
			softKey1PosX = 118;
			softKey2PosY = 116;
			break;
		case 6:
			softKey1PosX = -1;
			softKey2PosY = 116;
			break;
		case 7:
			softKey1PosX = 118;
			softKey2PosY = 116;
			break;
		case 8:
			softKey1PosX = -1;
			softKey2PosY = 0;
			break;
		case 9:
			softKey1PosX = 118;
			softKey2PosY = 116;
			break;
		case 10:
			softKey1PosX = 118;
			softKey2PosY = 119;
			break;
		case 11:
			softKey1PosX = 118;
			softKey2PosY = -1;
			break;
		}

		// Cast to byte, so an i above 127 would store a negative value and skip the clear on the
		// next call.
		hoverSlot = (byte) i;

	}

	/**
	 * Clears the soft key cursor positions.
	 */
	void clearSoftKeys() {
		softKey1PosX = -1;
		softKey2PosY = -1;
	}

	public void setNextScreen(int screen) {
		clearState();
	}

	public boolean isKey10Pressed() {
		return isKeyPressed((byte) 10);
	}

	public boolean isKey17Pressed() {
		return isKeyPressed((byte) 17);
	}

	public boolean isKey18Pressed() {
		return isKeyPressed((byte) 18);
	}

	public boolean isKey19Pressed() {
		return isKeyPressed((byte) 19);
	}

	public boolean isKey20Pressed() {
		return isKeyPressed((byte) 20);
	}

	public boolean isKey21Pressed() {
		return isKeyPressed((byte) 21);
	}

	public boolean isKey22Pressed() {
		return isKeyPressed((byte) 22);
	}

	public boolean isKey23Pressed() {
		return isKeyPressed((byte) 23);
	}

	public boolean isKey24Pressed() {
		return isKeyPressed((byte) 24);
	}

	public boolean isKey25Pressed() {
		return isKeyPressed((byte) 25);
	}

	public boolean isKey16Pressed() {
		return isKeyPressed((byte) 16);
	}

	public boolean isUpPressed() {
		return isKeyPressed((byte) 1);
	}

	public boolean isDownPressed() {
		return isKeyPressed((byte) 6);
	}

	public boolean isKey2Pressed() {
		return isKeyPressed((byte) 2);
	}

	public boolean isKey5Pressed() {
		return isKeyPressed((byte) 5);
	}

	public boolean isSelectPressed() {
		return isKeyPressed((byte) 27);
	}

	public boolean isKey29Pressed() {
		return isKeyPressed((byte) 29);
	}

	public boolean isFirePressed() {
		return isKeyPressed((byte) 8);
	}

	public void paintLoading(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 320, 240);
		loadingProgress += 2;
		// Progress is 2 only on the first frame after a reset, so this status action fires once
		// per load.
		if (loadingProgress == 2) {
			onStatusAction((byte) 0);
		}

		// Capped at 280 so the red fill, which starts at x 21, ends at 301. That is the right edge
		// of the 281-wide outline drawn from x 20.
		if (loadingProgress >= 280) {
			loadingProgress = 280;
		}
		if (loadingProgress <= 280) {
			if (bgImage != null) {
				// The three splash images each cover a third of the bar (0–93, 94–186, 187–280).
				// All three are placed using bgImage's height.
				if (loadingProgress <= 93) {
					g.drawImage(bgImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
				} else if (loadingProgress > 93 && loadingProgress <= 186) {
					g.drawImage(batImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
					drawCaption(g, getText(718), 300, 5, 55, 17, 0, 3);
				} else {
					g.drawImage(backgroundImage, 160, 120 - (bgImage.getHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
					drawCaption(g, getText(718), 300, 5, 55, 17, 0, 3);
				}
			}
			// loading bar
			g.setColor(255, 255, 255);
			g.drawRect(20, 220, 281, 8);
			g.setColor(255, 0, 0);
			g.fillRect(21, 221, loadingProgress, 7);
		}

		if (loadingProgress > 30) {
			// Loaded once, on the first frame past 30 (progress 32).
			if (elementCricketSprite == null) {
				elementCricketSprite = ResourceLoader.loadSpriteSet(22532);
				highlightSprites = ResourceLoader.loadSpriteSet(22530);
				soundControlSprite = ResourceLoader.loadSpriteSet(22533);
				arrowSprites = ResourceLoader.loadSpriteSet(22534);
				zoneSprites = ResourceLoader.loadSpriteSet(22535);
				headingSprites = ResourceLoader.loadSpriteSet(22529);
			}

			// resources are loaded in steps while the bar advances
			switch (loadingProgress) {
			// Progress moves in steps of 2 from 0, so each of these even cases runs exactly once
			// per load. An odd step or an odd starting value would skip them.
			case 34:
				initInputMap();
				initSprite9();
				loadFieldSprites();
				initSprite9Path();
				loadStadiumSprites();
				break;
			case 38:
				initData();
				initBallData();
				loadBallTypes();
				break;
			case 42:
				initActorSize();
				initField();
				initFieldData();
				initFieldLayout();
				break;
			case 46:
				controller.load();
				resetOver();
				logMessage("continueTournament" + continueTournament);
				break;
			case 50:
				initOver();
				initOver2();
				initOver3();
				initOver4();
				break;
			case 54:
				initTitle();
				loadTitleImage();
				initOver5();
				initOver6();
				initOver7();
				initMatchCommentary();
				break;
			}

		}

		if (loadingProgress >= 280) {

			// Splash images are released before leaving. Progress returns to 0, so a later load
			// runs every step again.
			bgImage = null;
			batImage = null;
			backgroundImage = null;
			System.gc();

			SCREEN = 1;
			loadingProgress = 0;
			setNextScreen(47);
		}
	}

	public void paintIntro2(Graphics g) {

		g.setColor(0x080000);
		g.fillRect(0, 0, 320, 240);

		drawTransition(g);

		// The intro card shows for introDuration frames (60) before the image. The image is then
		// fetched once and kept.
		if (introTime < introDuration) {
			sheets[9].draw(g, 138, getCanvasHeight() >> 1, 2, 0);
			drawWrappedText(g, getText(716), 160, 300, 8, 90, 17, 0, 3);
			introTime++;
			return;
		}
		if (bgImage == null) {
			bgImage = ResourceLoader.getImage(1036);
		}
		g.drawImage(bgImage, 160, 100, Graphics.HCENTER | Graphics.TOP);
	}

	public void initTitle() {

	}

	public void loadTitleImage() {
		try {
			if (titleImage != null) {
				return;
			}
			// A failed load is ignored and leaves titleImage null. An image already loaded is
			// kept.
			titleImage = Image.createImage("/IPL_title.png");
		} catch (Exception e) {
		}
	}

	public void paintTitle2(Graphics g) {
		g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);

		if (isSelectPressed() || isFirePressed()) {
			// Released once the title is dismissed.
			titleImage = null;
			System.gc();
			controller.startTitle();
			SCREEN = 4;
			setNextScreen(200);
		}
	}

	/**
	 * @return the previous index, or index when already at the top
	 */
	public final int previousIndex(int index) {
		// Reads currentIndex, not the argument. The argument is the last item, so previousIndex(3)
		// at 0 wraps to 3.
		if (currentIndex > 0) {
			return currentIndex - 1;
		}
		return index;
	}

	/**
	 * @return the next index, or 0 when index has been reached
	 */
	public final int nextIndex(int index) {
		// Example: nextIndex(3) with currentIndex at 3 wraps to 0.
		if (currentIndex < index) {
			return currentIndex + 1;
		}
		return 0;
	}

	// draws the text centred on a banner in the middle of the screen
	public void drawCentredText(Graphics g, int str) {
		int sh = sheets[9].getFrame(45).getFrameHeight(0);
		sheets[9].draw(g, 45, 0, 120 - (sh / 2), 0);

		drawMenuButton(g, getText(str), 160, 120 - (fontHeight() / 2), 17, 0, 3);
	}

	// draw a generic black panel with text
	public void drawPanelText(Graphics g, int str) {
		int x0, y0;
		x0 = 61;
		y0 = 72;
		int width = 198, height = 106;
		int alpha = 125;
		g.setColor(0);
		drawBox(g, x0, y0, width, height, alpha);
		drawCaption(g, getText(str), 310, 67 / textSpacing, 90, 17, 0, 3);
	}

	// draw the normal background.
	public void drawPanelBackground(Graphics g) {

		int x0, y0;
		x0 = 37;
		y0 = 17;

		int xSize, height;
		xSize = 246;
		height = 200;
		int alpha = 125;
		g.setColor(0);
		drawBox(g, x0, y0, xSize, height, alpha);
	}

	public void drawTextBar(Graphics g, String s, int y1) {
		// draws a black bar centered around x=160
		int width, xpos;
		width = stringWidth(s);
		// The bar is 10 pixels wider than the text, 5 on each side. A text width of 100 gives a
		// bar from x 105 to 215.
		xpos = 160 - width / 2 - 5;
		g.setColor(0);
		g.fillRect(xpos, y1, width + 10, fontHeight() + 3);
	}

	// draw the heading for the menus
	public void drawHeader(Graphics g) {
		sheets[9].draw(g, 111, 0, 0, 0);
		drawMenuButton(g, getText(headerTextId), 160, 8, 17, 0, 3);
	}

	public void showHeader(Graphics g) {
		fallY = 14;
		drawMenuButton(g, getText(headerTextId), 160, 8, 17, 0, 3);
	}

	public void playSound(int sound) {
		if (ok_to_play == true) {
			startSound(sound);
		}
	}

	public void drawMenuPanel(Graphics gc, int startIndex, int endIndex, int anchor, int index) {

		int ofy = 0;

		sheets[9].draw(gc, 111, 0, 0, 0);

		// Sets the top of the first bar. It is 60 on screens 41, 8, 6, 50 and 35, and on screen 12
		// at difficulty 0; otherwise it is 29. Bars follow every 25 pixels.
		if ((SCREEN != 41) && (SCREEN != 8) && (SCREEN != 6) && (SCREEN != 50)) {
			if ((SCREEN == 12) && (gameDifficulty == 0)) {
				ofy = 60;
			} else if (SCREEN == 35) {
				ofy = 60;
			} else {
				ofy = 29;
			}
		} else {
			ofy = 60;
		}

		boolean drop_complete = menuElements[9][11].update(animTime);

		int d_ofyN = menuElements[9][11].getY();
		menuElements[9][11].setX(0);
		menuElements[9][11].setY(d_ofyN);

		drawMenuBackground(gc);

		sheets[9].draw(gc, 24, 0, 0, 0);// header.
		drawHeader(gc);

		if (drop_complete == false) {
			// paint the bars
			for (int i = 0; i < menuItemCount; i++) {
				isFalling = menuElements[9][i].update(animTime);
				int x = menuElements[9][0].getX();
				menuElements[9][i].setX(x);
				menuElements[9][i].setY(ofy + (i * 25));
				menuElements[9][i].paint(gc);
			}
			// Restarts the cursor at frame 15 whenever the selection moves.
			if (prevMenuIndex != index) {
				menuElements[9][12].setFrame(15);
				prevMenuIndex = index;
			}

			// selection cursor
			if (isFalling == false) {
				menuElements[9][12].update(animTime);
				int xT = menuElements[9][11].getX();
				menuElements[9][12].setX(xT);
				menuElements[9][12].setY(ofy + (index * 25));
				menuElements[9][12].paint(gc);
			}

			for (int i = startIndex; i <= endIndex; i++) {
				String c = getText(i);
				// toggle items show their current state
				if ((i == 69) || (i == 76)) {
					c = c + " " + getText(65 + (soundOn ? 1 : 0));
				} else if ((i == 70) || (i == 77)) {
					c = c + " " + getText(65 + (ok_to_play ? 1 : 0));
				} else if (i == 68) {
					c = c + " " + getText(319 + (extraOptionOn ? 1 : 0));
				}

				if (menuElements[9][0].count() > 3) {
					// The selected row gets highlight 0, which for font 3 uses soundControlSprite.
					// The other rows use elementCricketSprite.
					drawMenuButton(gc, c, 160, ofy + 4 + 4 + (i - startIndex) * 25, anchor, (i - startIndex) == index ? 0 : 1, 3);
				}
			}
			if (isFalling && isAnimating()) {
				setNextScreen(450);
			}
		}

		if (drop_complete && isAnimating()) {
			setNextScreen(450);
		}

	}

	public void paintMainMenu(Graphics gc) {
		drawTransition(gc);

		// Difficulty 0 lists four items (texts 96–99), otherwise six (101–106), so the wrap limits
		// are 3 and 5.
		if (gameDifficulty == 0) {
			drawMenuPanel(gc, 96, 99, 17, currentIndex);
			if (isUpPressed()) {
				currentIndex = previousIndex(3);
				setNextScreen(450);
			} else if (isDownPressed()) {
				currentIndex = nextIndex(3);
				setNextScreen(460);
			}
			if (isSelectPressed() || isFirePressed()) {
				switch (currentIndex) {
				case 0:
					SCREEN = 14;
					break;
				case 1:
					SCREEN = 41;
					break;
				case 2:
					SCREEN = 42;
					break;
				case 3:
					nextLevel = 1;
					SCREEN = 11;
					break;
				}
				setSoftKeys(4);
				setNextScreen(556);
			}
		} else {
			drawMenuPanel(gc, 101, 106, 17, currentIndex);
			if (isUpPressed()) {
				currentIndex = previousIndex(5);
				setNextScreen(450);
			} else if (isDownPressed()) {
				currentIndex = nextIndex(5);
				setNextScreen(460);
			}
			if (isSelectPressed() || isFirePressed()) {
				switch (currentIndex) {
				case 0:
					SCREEN = 14;
					break;
				case 1:
					if (gameDifficulty == 2) {
						// A single space is the name's initial value, meaning no name has been
						// entered yet. Case 1 does nothing unless difficulty is 2.
						if (playerName.equals(new String(" "))) {
							menuSel = 0;
							SCREEN = 45;
						} else {
							SCREEN = 59;
						}
					}
					break;
				case 2:
					menuSel = 0;
					if (confirmUI == true) {
						confirmUI = false;
					}
					SCREEN = 57;
					break;
				case 3:
					SCREEN = 41;
					break;
				case 4:
					SCREEN = 42;
					break;
				case 5:
					nextLevel = 1;
					SCREEN = 11;
					break;
				}
				setSoftKeys(4);
				setNextScreen(556);
			}
		}
	}
}
