import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {

	private static MatchState hawkEye;

	/**
	 * Selects the renderScreen branch. An id with no case paints only the overlay image and the
	 * corner hints.
	 */
	public static int SCREEN = 0;
	public static int batterLevel = 0;

	public static Image bgImage;
	public static Image ballImage;
	public static Image batImage;
	public static Image backgroundImage;

	public static int cameraX;
	public static int cameraY;
	public static int cameraZ;

	public static boolean soundOn;
	public static boolean ballInFlight;

	public static int activeSlot = 0;
	public static int actionDelay = 0;
	public static int ballTotal = 0;
	private Sprite[] bowlerSprites3;
	private Sprite[] animSprites;
	private Sprite[] bowlerLegFrames;
	private Sprite[] buttonGroup4;
	private Sprite[] ballSprites;
	private Sprite[] fieldSprites;
	Sprite2[][] spriteGrid;
	Sprite3[] sprites;
	static int shotType;
	public int[][] battingStats = new int[15][8];
	boolean autoMode;
	public boolean ballHeld;
	public boolean autoReplay = false;
	public int frameTimer = 0;
	public int scrollY = 0;
	public int minuteCounter = 0;
	public int hourCounter = 0;
	public boolean ballDelivered2;
	public boolean caught2;
	public int[][] fieldPositions;
	public int animState = 0;
	boolean animDone;
	byte argIndex = (byte) 0;
	/**
	 * A value of -1 means no pending action. Values 0 to 3 add commentary over the match view.
	 */
	private byte pendingAction = -1;
	int hoverSlot = -1;
	int selectedRow = -1;
	int selectedCol = -1;
	int elapsedTicks = 0;
	/**
	 * Non-hover corner hints stay hidden until elapsedTicks reaches this value.
	 */
	int hintDelay = 60;
	public int deliveryResultA;
	public byte cursorIndex;
	private byte animStage;

	// Paints the current screen, then the shared overlay and the corner hints.
	public void renderScreen(Graphics graphics) {
		// showScreen runs before painting whenever batterLevel and SCREEN differ.
		if (batterLevel != SCREEN) {
			showScreen();
		}
		switch (SCREEN) {
		case 0:
			paintLoading(graphics);
			break;
		case 1:
			paintIntro2(graphics);
			break;
		case 3:
			paintTitle2(graphics);
			break;
		case 4:
			drawScrollMenu(graphics);
			break;
		case 5:
			drawTeamSelect(graphics);
			break;
		case 11:
			paintIntro(graphics);
			break;
		case 15:
			graphics.setColor(0);
			graphics.fillRect(0, 0, screenWidth(), screenHeight());
			drawWrappedText(graphics, getText(109), screenWidth() / 2, screenWidth() - 20, 4, screenHeight() / 2 - 20, 17, 0, 3);
			break;
		case 20:
			paintConfirm(graphics);
			break;
		case 21:
			paintStandings(graphics);
			break;
		case 22:
			paintStandingsDetail(graphics);
			break;
		case 23:
			paintSubMenu(graphics);
			break;
		case 24:
			paintRosterList(graphics);
			break;
		case 25:
		case 51:
			paintDetails(graphics);
			break;
		case 26:
			paintPick(graphics);
			break;
		case 27:
			paintVersus(graphics);
			break;
		case 28:
		case 52:
			paintTable(graphics);
			break;
		case 29:
		case 48:
			paintTeamPick(graphics);
			break;
		case 30:
			paintStage(graphics, argIndex);
			break;
		case 33:
			paintLeagueMenu(graphics);
			break;
		case 35:
			updateMenu(graphics);
			break;
		case 36:
			paintMenuSelect(graphics);
			break;
		case 37:
			drawFixtures(graphics);
			break;
		case 6:
			handleMenuInput(graphics);
			break;
		case 7:
			paintSpinMenu(graphics);
			break;
		case 8:
			updateSoundMenu(graphics);
			break;
		case 9:
			paintLineMenu(graphics);
			break;
		case 10:
			paintPaceMenu(graphics);
			break;
		case 12:
			paintMainMenu(graphics);
			break;
		case 13:
		case 47:
		case 56:
			paintIntro3(graphics);
			break;
		case 14:
		case 17:
			// Any exception in the match view is printed and swallowed, so the overlay and corner
			// hints below still paint this frame.
			try {
				paintField(graphics);
				drawSprites(graphics);
				paintMarkers(graphics);
				if (fieldPositions[3][3] != 6 && fieldPositions[3][3] != 5)
					paintCircle(graphics);
				paintPitch(graphics);
				paintScene(graphics);
				paintSideSprite(graphics);
				if (!autoReplay)
					paintMessages(graphics);
				if (!autoReplay)
					paintHatrick(graphics);
				if (animStage != 2 && animStage != 3 && animStage != 1)
					paintFielders(graphics);
				if (pendingAction == 2 || pendingAction == 0 || pendingAction == 1 || pendingAction == 3)
					paintCommentary(graphics);
				// Sliders need the same animation gate as the minimap, plus a fieldPositions[2][3]
				// value of 5 to 8, 11 or 12 and a shotType other than 12.
				if ((fieldPositions[2][3] == 5 || fieldPositions[2][3] == 6 || fieldPositions[2][3] == 7 || fieldPositions[2][3] == 8 || fieldPositions[2][3] == 11 || fieldPositions[2][3] == 12 || fieldPositions[2][3] == 11
						|| fieldPositions[2][3] == 12) && shotType != 12 && !autoReplay
						&& (animState != 1 && animState != 3 && animState != 4 && animState != 7 && animState != 6 && animState != 2 && animState != 8 || !animDone) && animStage == 0 && !autoReplay && pendingAction == -1 && deliveryResultA == 0) {
					paintSliders(graphics);
				}
				// This reads ballHeld before the block below clears it, so keep this check first.
				if (!ballHeld && animStage == 0 && pendingAction == -1 && !autoReplay) {
					drawStatusBar(graphics);
				}
				// ballHeld is cleared on every frame that passes this gate, so setting it hides
				// the minimap for only one gated frame.
				if ((animState != 1 && animState != 3 && animState != 4 && animState != 7 && animState != 6 && animState != 2 && animState != 8 || !animDone) && animStage == 0 && !autoReplay && pendingAction == -1 && deliveryResultA == 0) {
					if (!ballHeld) {
						drawMinimap(graphics);
					}
					ballHeld = false;
				}
				if (pendingAction == -1) {
					paintPrompt(graphics);
				}
				if (deliveryResultA != 0) {
					updateHuntState(graphics);
				}
				if (animStage != 0) {
					drawDuckStats(graphics);
				}
				// Each paint adds 90, so scrollY goes up once every 12 paints (12 × 90 = 1080 >
				// 1000).
				frameTimer += 90;
				if (frameTimer > 1000) {
					scrollY++;
					frameTimer = 0;
				}
				// scrollY is never reset here, so once it passes 60 minuteCounter grows on every
				// paint. hourCounter does the same once minuteCounter passes 60.
				if (scrollY > 60) {
					minuteCounter++;
				}
				if (minuteCounter > 60) {
					hourCounter++;
				}
				// Screen 17 shares this view but never shows the scrolling text.
				if (SCREEN == 14 && autoMode && (autoReplay || caught2 || ballDelivered2)) {
					paintScrollingText(graphics);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 18:
			drawTeamMenu(graphics);
			break;
		case 38:
		case 39:
			drawRadar(graphics);
			break;
		case 40:
			paintHelp(graphics);
			break;
		case 41:
			updateSettingsMenu(graphics);
			break;
		case 42:
		case 43:
			paintOptions(graphics);
			break;
		case 44:
			paintPause(graphics);
			break;
		case 45:
			paintNameEntry(graphics);
			break;
		case 46:
			paintStage(graphics, cursorIndex);
			break;
		case 49:
			hawkEye.paint(graphics);
			// A zero in field 6 is stored back as 125 before it is drawn.
			if (hawkEye.records[hawkEye.current][6] == 0)
				hawkEye.records[hawkEye.current][6] = 125;
			sprites[28].drawFrame(graphics, 9, 160, 40, 0);
			drawMenuButton(graphics, (new StringBuffer(String.valueOf(getText(521)))).append(" ").append(hawkEye.records[hawkEye.current][5]).toString(),
					125, 38, 17, 0, 3);
			drawMenuButton(graphics,
					(new StringBuffer()).append(hawkEye.records[hawkEye.current][6]).append(" ").append(getText(523)).toString(), 185, 38, 17, 0, 3);
			// Six slots start 11 px apart, at x = 118, 129 … 173.
			for (int i = 0; i < 6; i++) {
				spriteGrid[28][i].setFrame(100);
				spriteGrid[28][i].setX(118 + i * 11);
				spriteGrid[28][i].setY(30 + spriteGrid[28][i].getOffsetY());
				spriteGrid[28][i].paint(graphics);
			}
			// The "w" sits 5 px right of the current slot's x (123 vs 118 + current × 11).
			if (hawkEye.records[hawkEye.current][7] == 1)
				drawMenuButton(graphics, "w", 123 + hawkEye.current * 11, 19, 17, 0, 1);
			sprites[9].drawFrame(graphics, 24, 0, 0, 0);
			break;
		case 50:
			updateConfirmMenu(graphics);
			break;
		case 53:
			paintTotals(graphics);
			break;
		case 54:
			drawSplash2(graphics);
			break;
		case 55:
			paintResultPanel(graphics);
			break;
		case 57:
			paintConfirm2(graphics);
			break;
		case 58:
		case 59:
			paintOverlay2(graphics);
			break;
		case 60:
			paintResult(graphics);
			break;
		case 61:
			paintTitle(graphics);
			break;
		case 62:
			paintScoreboard(graphics);
			break;
		case 63:
			paintCommentary(graphics);
			break;
		case 64:
			paintOverlay(graphics);
			break;
		case 66:
			drawGroupTable(graphics);
			break;
		case 67:
			drawRoundProgress(graphics);
			break;
		case 68:
			drawQualifiersScreen(graphics);
			break;
		case 69:
			paintNotice(graphics);
			break;
		case 70:
			drawHighScoreScreen(graphics);
			break;
		case 72:
			paintHighScores(graphics);
			break;
		case 73:
			drawQualifier2(graphics);
			break;
		case 74:
			drawStatus(graphics);
			break;
		case 75:
			paintTotalPoints(graphics);
			break;
		case 120:
			((ExtraScreen) null).paintScreen(graphics);
			break;
		}
		drawOverlayImage(graphics);
		// This switch has only a default, so the hints run after every screen.
		switch (SCREEN) {
		default:
			if (selectedRow != -1) {
				// Adding 2 to the height leaves a 2 px margin above the bottom of the 240 px
				// screen.
				int h = sprites[9].getFrame(selectedRow).frameHeight(0) + 2;
				if (elapsedTicks >= hintDelay)
					sprites[9].drawFrame(graphics, selectedRow, 2, 240 - h, 0);
			}
			if (selectedCol != -1) {
				int h = sprites[9].getFrame(selectedCol).frameHeight(0) + 2;
				int w = sprites[9].getFrame(selectedCol).frameWidth(0) + 2;
				int span = sprites[9].getFrame(17).frameWidth(0);
				// Hover slots 0 and 8 draw at fixed spots straight away, skip hintDelay, and end
				// painting.
				if (hoverSlot == 0) {
					sprites[9].drawFrame(graphics, selectedCol, 320 - span + 1, 231, 0);
					return;
				}
				if (hoverSlot == 8) {
					sprites[9].drawFrame(graphics, selectedCol, 300, 225, 0);
					return;
				}
				if (elapsedTicks >= hintDelay)
					sprites[9].drawFrame(graphics, selectedCol, 320 - w, 240 - h, 0);
			}
			return;
		}
	}
}
