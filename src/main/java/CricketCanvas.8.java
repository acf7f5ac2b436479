/*
 * Runs the game's screen flow: updateScreen reads the static SCREEN code, checks the key helpers
 * inherited from BaseCanvas, changes menu, lineup, toss, settings and result state, then stores
 * the next screen code and usually calls changeScreen. Screens 13, 47 and 56 are staged loaders
 * that step gamePhase on every call and free or load sprite sheets at set phase values before play
 * starts. The lineup screens edit the 15-row player tables in place, swapping rows or carrying one
 * through the clipPlayer and clipStats buffers. The end-of-match screens copy the stat grids into
 * backups, drop sprite caches and send play to result, replay, share or menu screens based on
 * gameMode2, facebookEnabled and ballReplayNeeded.
 */
import javax.microedition.lcdui.Image;

public class CricketCanvas extends BaseCanvas implements GameConstants {
	public Controller controller;
	private static SaveData saveData;

	/**
	 * Static, so every instance and any other class reading it share one current screen;
	 * updateScreen switches on it, and most branches end by assigning it.
	 */
	public static int SCREEN = 0;
	public static Image logoImage;
	public static boolean soundOn;
	/**
	 * Shared cursor for every menu; each screen bounds it in its own way, for example 0..10 on the
	 * lineup screens and 0 or 1 on screens 32 and 36.
	 */
	public static int selectedItem = 0;
	private Sprite2[] leftButtons;
	private Sprite2[] backSprites;
	private Sprite2[] animations;
	private Sprite2[] ballSprites;
	private Sprite2[] bowlerFrames;
	Sprite[][] buttonGrid;
	SpriteSheet[] spriteSheets;
	public int deliveryType;
	public static int cutShotIndex = 0;
	public static int opponentTeam = 1;
	public static int actionUp = 0;
	public static int actionDown = 0;
	public static int currentBowler = 0;
	public static int excludedIndex = -1;
	public static int noSelection = -2;
	public static int[] keyHistory = new int[10];
	public int ballsInOver = 0;
	public int homeTeam = 0;
	/**
	 * One row per squad member, 15 in all, matching the homeTeam * 15 + i indexing into
	 * GameConstants.teamPlayers on screen 33; bowlerStats and bowlerRuns rows always move together
	 * when the lineup is reordered.
	 */
	public int[][] bowlerStats = new int[15][8];
	public int[][] bowlerRuns = new int[15][12];
	public int[][] fielderCatches = new int[15][12];
	public int ballStatLength = 22;
	public int altStatColumns = 22;
	/**
	 * Field initializers run in declaration order, so these arrays take their width of 22 from
	 * ballStatLength and altStatColumns declared above; assigning those fields later does not
	 * resize the arrays, yet the copy loops on screen 28 use the fields as bounds.
	 */
	public int[][] ballStats = new int[15][ballStatLength];
	public int[][] bowlerStats2 = new int[15][altStatColumns];
	public static byte gameMode = 0;
	public static int gameMode2 = -1;
	public static int nextMode = 0;
	public static int lastRound = 2;
	public static int[] groupOrder = new int[15];
	/**
	 * Clipboard for one player row: screen 24 fills it from the row under the cursor, and while a
	 * move is active each cursor step writes it into the new slot.
	 */
	public static int[] clipPlayer = new int[8];
	public static int[] clipStats = new int[12];
	public static byte[] ballData = new byte[3];
	public static int battingTurns = 0;
	public static int bestBowlScore = 0;
	public static int extrasCount = 0;
	int ballDepth = 0;
	int maxSelectIndex = 10;
	boolean shareReady;
	public boolean canPlayShot = false;
	public int networkStatus = 0;
	public boolean isBowling;
	public boolean isResetting;
	public boolean autoReplay = false;
	/**
	 * Picks the branch screen 63 takes on select: screen 60 sets 2 and screen 62 sets 3, and 1
	 * leads back into play.
	 */
	public static byte ballStateSet = -1;
	public static byte ballStateAlt = 1;
	boolean allTeams;
	/**
	 * Used as the field-setting id on screens 38 and 39, where it stays between 0 and either 7 or
	 * GameConstants.fieldSettings.length - 1.
	 */
	private byte ballsLeft = 0;
	private byte[] randomBuffer = new byte[8];
	/**
	 * Frame counter for the staged loaders on screens 13, 47 and 56; each resets it to 0 at its
	 * final phase so the next load starts over.
	 */
	public int gamePhase = 0;
	boolean continueFlag = false;
	public static int maxOvers2 = 5;
	public boolean extended;
	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;
	public byte wicketCount = 0;
	public byte ballsBowled2 = 0;
	public int currentTeamId = 1;
	public int maxOvers = 1;
	private Sprite2[] ballSprites3;
	public static int screenState = 0;
	public static int cameraX = 0;
	public static int cameraY = 0;
	int replayLastSpeed;
	int replayX;
	int replayY;
	int replayZ;
	private int lineupOffset = 0;
	private byte batsmanStage = 0;
	boolean isLoaded = false;
	int selectedRow = -1;
	int selectedCol = -1;
	boolean isLoginRequested;
	boolean altMode = false;
	String playerName2 = " ";
	int historyCount = 0;
	/**
	 * Twenty rows of three ints; only the first historyCount rows are zeroed when the history is
	 * cleared, then historyCount goes back to 0.
	 */
	int[][] historyRecords = new int[20][3];
	int anchorX;
	int anchorY = 0;
	public static boolean boundaryHit = false;
	int pageIndex = 0;
	public byte stage = -1;
	public int commentaryIndex = 0;
	public boolean advanced;
	public boolean eliminated;
	public boolean isExitPending;
	public boolean isQuitPending;
	boolean isRepeatStarted;
	int lastRuns;
	int byeRuns;
	int ballSpeedLevel;
	int ballCurveOption;
	int ballResult;
	int fielderAssist;
	int ballCountOption;
	int maidens;
	boolean isPowerplay;
	int modeIndex;
	int activeTeam;
	boolean declared;
	int comboB;
	boolean hasScore;
	boolean isFinishing;
	int exitMode;
	public int selectedMenu;
	boolean confirmed;
	int[] batterOrder;
	int eligibleCount;
	int chosenIndex;
	int[][] batsmanRows;
	int[][] battingBalls;
	int[][] backupBattingGrid;
	int[][] backupFieldingGrid;
	public int commentaryId;
	boolean facebookEnabled;
	int commentaryIndex2;
	int messageTimer;
	boolean ballReplayNeeded;
	int replayFrame;
	int[] codes;
	String[] messageTexts;
	byte defaultSetting;
	public byte batterHand;
	private byte ballDelay;
	int dialogResult;
	/**
	 * Blink timer for text entry: the post-increment check lets it reach 31, and the next call
	 * sets it back to 0, so it cycles every 32 updates.
	 */
	public int blinkFlags;
	public int blinkIndex;
	public int cameraY2;
	public String alphabet;
	public StringBuffer inputText;
	/**
	 * On screen 45, keeperRole holds the last key index, captainRole the tap count on that key and
	 * bowlerRole an idle counter that stops at 20; batterRole is set to 10 when an all-blank name
	 * is rejected.
	 */
	public byte batterRole;
	byte bowlerRole;
	byte keeperRole;
	byte captainRole;
	public int ballsFaced;
	public int aimX3;
	public Sprite2[] cachedFieldSprites;
	public Sprite2[] cachedBatSprites;
	public Sprite2[] cachedRunSprites;
	public Sprite2[] cachedPitchSprites;
	private int centerX;
	private int centerY;
	int cameraX3;
	int cameraY3;
	int pitchWidth;
	int boundaryDist;
	String gameId;
	String shareUrl;
	String userId;

	/**
	 * Called once per update. Most cases act only when a key helper reports a press, while 13, 47
	 * and 56 act on every call. After a screen change most branches return at once, so later key
	 * checks in the same case never see the same press.
	 */
	public void updateScreen() {
		switch (SCREEN) {
		case 5: {
			// This branch does not return, so the back check below still runs in the same call.
			if (isKeySelect() || isKeyNum8()) {
				loadTeams();
				SCREEN = 48;
			}
			if (isKeyBack()) {
				cutShotIndex = 0;
				opponentTeam = 1;
				SCREEN = 6;
				changeScreen(460);
				return;
			}
			break;
		}
		case 8: {
			if (isKeyBack()) {

				SCREEN = 4;
				changeScreen(555);
				return;
			}
			break;
		}
		case 13: {
			// Staged loading: gamePhase rises by one per call up to 70, and the switch below runs
			// one-off steps at set phase values, spreading the sprite work over many frames.
			if (gamePhase < 70)
				gamePhase++;
			switch (this.gamePhase) {
			case 5:
				releaseSprites();
				releaseLargeSprites();
				releaseSheetE();
				// With fielderAssist 1, slot 70 is pointed at the sprite in slot 69 when it is
				// empty, so later code indexing 70 finds a sprite.
				if (fielderAssist == 1 && backSprites[70] == null)
					backSprites[70] = backSprites[69];
				break;
			case 60:
				if (ballSprites3 == null) {
					loadSheetE();
					initSpritesE();
				}
				break;
			case 71:
				// Final step: reset play state, count the innings, and pick lineup screen 24 for
				// gameMode 0 or play screen 14 otherwise; gamePhase returns to 0 for the next
				// load.
				reset();
				ballsFaced++;
				isLoaded = true;
				transferTeamInfo((byte) 1);
				if (gameMode == 0) {
					SCREEN = 24;
				} else {
					SCREEN = 14;
				}
				gamePhase = 0;
				changeScreen(556);

			}
			// Runs on every call after any phase-specific step above.
			dispatchGamePhase();
			return;
		}
		case 14: {

			updateDelivery();
			updateFielding();
			// Back during the batsman stage recentres the camera on centerX and centerY; because
			// cameraX and cameraY were just set from those values, anchorX and anchorY come out as
			// 0.
			if (batsmanStage != -1 && isKeyBack()) {
				cameraX = centerX - 120;
				cameraY = centerY - 160;
				batsmanStage = -1;
				controller.stop();
				applyFieldSetting();
				anchorX = cameraX - (centerX - 120);
				anchorY = cameraY - (centerY - 160);
				boundaryHit = false;
				SCREEN = 26;
				releaseSheetE();
				selectedRow = -1;
				selectedCol = -1;

				changeScreen(3434);
			} else if (isKeyBack() && (ballDelay == 2 || ballDelay == 1 || ballDelay == 3)) {
				controller.stop();
				setupBatting();
				changeScreen(112);
			} else if (isKeyBack() && autoReplay == false) {
				SCREEN = 12;
				setState(1);
				controller.stop();
				selectedItem = 0;
				changeScreen(3434);
				return;
			}
			// The first two back branches do not return, so with autoReplay set a back press there
			// also reaches resetForNewBall.
			if (isKeyBack() && autoReplay == true) {

				resetForNewBall();

			}

			shareReady = false;
			if (facebookEnabled && shareReady && isKeyLeft()) {

				shareReady = false;
				((BaseCanvas) this).setMode((byte) 21);
				openUrl(shareUrl);

				return;

			}
			break;
		}
		case 20: {
			// Toss call: an activeTeam of 0 means no call yet and is treated as 2 before toggling,
			// so from 0 either key gives 1; after that num2 and num5 both flip between 1 and 2,
			// and the button frame becomes 6 or 7.
			if (isKeyNum2() && !declared && !hasScore) {
				if (activeTeam == 0)
					activeTeam = 2;
				if (activeTeam == 1) {
					activeTeam = 2;
				} else {
					activeTeam = 1;
				}
				buttonGrid[8][1].setFrame(5 + activeTeam);
				comboB = 1;

				changeScreen(11);

			} else if (isKeyNum5() && !declared && !hasScore) {
				if (activeTeam == 0)
					activeTeam = 2;
				if (activeTeam == 2) {
					activeTeam = 1;
				} else {
					activeTeam = 2;
				}
				buttonGrid[8][1].setFrame(5 + activeTeam);
				comboB = 2;

				changeScreen(11);

				logInfo(new StringBuffer("ourcallfortoss").append(activeTeam).toString());
			}
			// Locks the call: i is 0 when activeTeam is 2 and 1 otherwise, giving frame 4 or 3 on
			// the second button.
			if ((isKeyLeft() || isKeyNum8()) && !declared && !hasScore) {
				declared = true;
				if (activeTeam == 0)
					activeTeam = 2;
				int i = ((activeTeam == 2) ? 0 : 1);
				buttonGrid[8][2].setFrame(4 - i);
				buttonGrid[8][3].setFrame(8);

				changeScreen(11);
			}
			// Once the call is locked, matching modeIndex sets isPowerplay and leads to screen 18;
			// otherwise screen 29 follows. isPowerplay is never cleared here, so one earlier match
			// keeps routing to 18.
			if ((isKeySelect() || isKeyNum8()) && declared && !isFinishing) {
				if (activeTeam == modeIndex)
					isPowerplay = true;
				if (isPowerplay) {

					SCREEN = 18;
				} else {

					SCREEN = 29;
					setState(1);
				}
				changeScreen(11);
				return;
			}
			break;
		}
		case 21: {
			if (isKeySelect() || isKeyNum8()) {
				SCREEN = 20;

				changeScreen(11);
				return;
			}
			break;
		}
		case 18: {
			if (isKeyNum2()) {
				selectedItem = previousIndex(1);
				changeScreen(450);
			}
			if (isKeyNum5()) {
				selectedItem = previousIndex(1);
				changeScreen(450);
			}
			if (isKeySelect() || isKeyNum8()) {
				// The switch only fixes gameMode and nextMode; the screen always becomes 48
				// afterwards.
				switch (selectedItem) {
				case 0: {

					SCREEN = 24;
					gameMode = 0;
					nextMode = 1;
					break;
				}
				case 1: {

					SCREEN = 26;
					gameMode = 1;
					nextMode = 0;
					break;

				}
				}

				selectedItem = 0;
				SCREEN = 48;
				setState(1);
				changeScreen(450);
				return;

			}
			break;
		}
		case 22: {
			// Unconfirmed mode moves the lineup cursor over rows 0..10; when a move is active the
			// held row is dragged along.
			if (!confirmed) {
				if (isKeyNum1() && selectedItem > 0) {

					selectedItem = previousIndex(10);
					// Drag step: the row at the new cursor is saved, the clipboard row is written
					// there, and the saved row goes to the slot just left. From 4 stepping back to
					// 3, the held player lands in 3 and the old row 3 moves to 4, which relies on
					// previousIndex moving by one.
					if (continueFlag == true) {
						int[] savedStats = new int[8];
						int[] savedClip = new int[12];
						for (int i = 0; i < 8; ++i) {
							savedStats[i] = bowlerStats[selectedItem][i];
							bowlerStats[selectedItem][i] = clipPlayer[i];
						}

						for (int i = 0; i < 12; ++i) {
							savedClip[i] = bowlerRuns[selectedItem][i];
							bowlerRuns[selectedItem][i] = clipStats[i];
						}

						if (selectedItem < 10) {
							for (int i = 0; i < 8; ++i)
								bowlerStats[selectedItem + 1][i] = savedStats[i];
							for (int i = 0; i < 12; ++i)
								bowlerRuns[selectedItem + 1][i] = savedClip[i];
						}
					}
					changeScreen(450);
				}
				if (isKeyNum6() && selectedItem < 10) {
					selectedItem = nextIndex(10);

					if (continueFlag == true) {
						int[] savedStats = new int[8];
						int[] savedClip = new int[12];
						for (int i = 0; i < 8; ++i) {
							savedStats[i] = bowlerStats[selectedItem][i];
							bowlerStats[selectedItem][i] = clipPlayer[i];
						}

						for (int i = 0; i < 12; ++i) {
							savedClip[i] = bowlerRuns[selectedItem][i];
							bowlerRuns[selectedItem][i] = clipStats[i];
						}

						if (selectedItem > 0) {
							for (int i = 0; i < 8; ++i)
								bowlerStats[selectedItem - 1][i] = savedStats[i];
							for (int i = 0; i < 12; ++i)
								bowlerRuns[selectedItem - 1][i] = savedClip[i];
						}
					}

					changeScreen(450);
				}
			}

			else {
				if (isKeyNum1() && selectedItem > 0) {
					selectedItem = previousIndex(10);

					changeScreen(450);
				}
				if (isKeyNum6() && selectedItem < 10) {
					selectedItem = nextIndex(10);

					changeScreen(450);
				}
				// Confirmed mode swaps the row picked on screen 23 (selectedMenu, 11 and up) with
				// the row under the cursor in both tables, but only when isSelectable rejects the
				// cursor row.
				if ((isKeyNum8() || isKeyLeft()) && confirmed && !isSelectable(selectedItem)) {
					confirmed = false;
					int[][] savedStats = new int[1][8];
					int[][] savedClip = new int[1][12];
					for (int i = 0; i < 8; ++i) {
						savedStats[0][i] = bowlerStats[selectedMenu][i];
					}

					for (int i = 0; i < 12; ++i) {
						savedClip[0][i] = bowlerRuns[selectedMenu][i];
					}

					for (int i = 0; i < 8; ++i) {
						bowlerStats[selectedMenu][i] = bowlerStats[selectedItem][i];
						bowlerStats[selectedItem][i] = savedStats[0][i];
					}

					for (int i = 0; i < 12; ++i) {
						bowlerRuns[selectedMenu][i] = bowlerRuns[selectedItem][i];
						bowlerRuns[selectedItem][i] = savedClip[0][i];

					}

					setState(1);

					changeScreen(450);
				}

				if (isKeyBack() && confirmed) {
					confirmed = false;
					selectedMenu = 0;

					setState(1);
				}

			}

			// Select leaves for the toss screen only when no move or swap is pending; fire opens
			// the reserve picker on screen 23.
			if ((isKeySelect() || isKeyNum8()) && !continueFlag && !confirmed) {
				confirmed = false;
				selectedMenu = 0;

				SCREEN = 21;

				changeScreen(45);
			}
			if (isKeyFire() && !confirmed) {

				continueFlag = false;
				SCREEN = 23;

				changeScreen(45);
				return;

			}
			break;
		}
		case 23: {
			// Reserve picker: the chosen reserve is stored as row 11 + selectedItem in
			// selectedMenu, and screen 22 returns in state 3 with confirmed set so the swap can be
			// made there.
			if (isKeyNum1() && selectedItem > 0) {
				selectedItem = previousIndex(3);
				changeScreen(45);
			} else if (isKeyNum6() && selectedItem < 4) {
				selectedItem = nextIndex(3);
				changeScreen(45);
			}
			if (isKeyNum8() || isKeyLeft()) {
				confirmed = true;
				selectedMenu = 11 + selectedItem;
				SCREEN = 22;
				setState(3);
				changeScreen(45);
			}
			if (isKeyBack()) {
				SCREEN = 22;
				setState(1);
				changeScreen(45);
				return;
			}
			break;
		}
		case 24: {
			// Left toggles move mode while fewer than 9 wickets have fallen; the row under the
			// cursor is copied into the clipboard both when a move starts and when it ends.
			if (isKeyLeft() && wicketCount < 9) {

				if (continueFlag) {
					setState(1);
					continueFlag = false;
				} else {
					selectedRow = -1;
					selectedCol = -1;
					continueFlag = true;
				}

				for (int i = 0; i < 8; ++i)
					clipPlayer[i] = bowlerStats[selectedItem][i];
				for (int i = 0; i < 12; ++i)
					clipStats[i] = bowlerRuns[selectedItem][i];

				changeScreen(11);
			}
			// Rows up to 1 + wicketCount are locked once a wicket falls: with wicketCount 2 the
			// cursor steps back only while above 3, and previousIndex gets 10 - 3 = 7.
			if (isKeyNum1() && selectedItem > (wicketCount > 0 ? 1 + wicketCount : 0)) {

				selectedItem = previousIndex(wicketCount > 0 ? 10 - (1 + wicketCount) : 10);
				if (continueFlag == true) {
					int[] savedStats = new int[8];
					int[] savedClip = new int[12];
					for (int i = 0; i < 8; ++i) {
						savedStats[i] = bowlerStats[selectedItem][i];
						bowlerStats[selectedItem][i] = clipPlayer[i];
					}

					for (int i = 0; i < 12; ++i) {
						savedClip[i] = bowlerRuns[selectedItem][i];
						bowlerRuns[selectedItem][i] = clipStats[i];
					}

					if (selectedItem < 10) {
						for (int i = 0; i < 8; ++i)
							bowlerStats[selectedItem + 1][i] = savedStats[i];
						for (int i = 0; i < 12; ++i)
							bowlerRuns[selectedItem + 1][i] = savedClip[i];
					}
				}

				changeScreen(450);
			}
			if (isKeyNum6() && selectedItem < 10) {
				selectedItem = nextIndex(10);
				if (continueFlag == true) {
					int[] savedStats = new int[8];
					int[] savedClip = new int[12];
					for (int i = 0; i < 8; ++i) {
						savedStats[i] = bowlerStats[selectedItem][i];
						bowlerStats[selectedItem][i] = clipPlayer[i];
					}

					for (int i = 0; i < 12; ++i) {
						savedClip[i] = bowlerRuns[selectedItem][i];
						bowlerRuns[selectedItem][i] = clipStats[i];
					}

					if (selectedItem > 0) {
						for (int i = 0; i < 8; ++i)
							bowlerStats[selectedItem - 1][i] = savedStats[i];
						for (int i = 0; i < 12; ++i)
							bowlerRuns[selectedItem - 1][i] = savedClip[i];
					}
				}

				changeScreen(450);
			}
			// Select commits the lineup when no move is active; after wickets it goes to screen 46
			// with batterHand 0, otherwise to 14, or to 26 when extended is set.
			if ((isKeySelect() || isKeyNum8()) && !continueFlag) {
				applyLineup();
				refreshFixtures();
				if (gameMode2 == 2) {
					transferState((byte) 1, (byte) 3);

				}

				if (wicketCount > 0) {
					SCREEN = 46;
					batterHand = 0;

				} else if (!extended)
					SCREEN = 14;

				else
					SCREEN = 26;
				changeScreen(45);
				return;

			}

			break;
		}
		case 25: {
			if (isKeySelect() || isKeyNum8()) {
				// The innings ends on 10 wickets, when ballsBowled2 reaches maxOvers2, or when
				// isMatchOver reports true, all routing to screen 28.
				if (wicketCount == 10 || ballsBowled2 == maxOvers2 || isMatchOver())
					SCREEN = 28;
				else if (gameMode == 0)
					SCREEN = 24;
				else {
					applyLineup();
					if (gameMode2 == 2) {
						transferState((byte) 1, (byte) 3);

					}

					SCREEN = 46;
					batterHand = 0;
				}
				changeScreen(511);
				return;
			}
			break;

		}
		case 26: {

			// Only gameMode 1 picks a batter here: the cursor runs over eligibleCount entries and
			// batterOrder maps it to the chosen player index.
			if (gameMode == 1) {
				if (isKeyNum1()) {
					selectedItem = previousIndex(eligibleCount);
					changeScreen(11);
				}
				if (isKeyNum6()) {
					selectedItem = nextIndex(eligibleCount);
					changeScreen(437);
				}
				if (isKeySelect() || isKeyNum8()) {
					chosenIndex = batterOrder[selectedItem];
					SCREEN = 46;
					batterHand = 1;
					changeScreen(45);
					return;
				}
			}
			break;
		}
		case 27: {
			if (isKeySelect() || isKeyNum8()) {
				// Match resources are freed and collected before endMatch runs. With
				// facebookEnabled, replayFlag follows isPromoAvailable; when no promo is
				// available, session data and the run count are reset at once.
				freeMatchResources();
				System.gc();
				endMatch();

				boolean replayFlag = false;

				if (facebookEnabled) {
					if (isPromoAvailable()) {
						replayFlag = true;
					} else {
						resetSessionData();
						commentaryIndex2 = 0;
						transferRunCount((byte) 1);

					}

					// Stage 19 in gameMode2 2 never shows the promo screen.
					if (gameMode2 == 2 && stage == 19) {
						replayFlag = false;
					}
				}

				// gameMode2 0 saves team info and goes to 72, 75 or 4; gameMode2 2 goes to 72 or
				// advances the tournament stage, and with ballReplayNeeded it sets 75 before
				// calling advanceStage.
				switch (gameMode2) {
				case 0: {
					transferTeamInfo((byte) 1);
					if (facebookEnabled) {
						if (replayFlag == true)
							SCREEN = 72;
						else
							SCREEN = 4;
					} else {
						if (ballReplayNeeded)
							SCREEN = 75;
						else
							SCREEN = 4;
					}
					break;
				}
				case 2: {
					if (facebookEnabled) {
						if (replayFlag == true)
							SCREEN = 72;
						else
							advanceStage();
					} else {
						if (ballReplayNeeded) {
							SCREEN = 75;
							advanceStage();
						} else
							advanceStage();
					}
					break;
				}
				}
				// State is saved after routing in every mode before the screen change.
				transferState((byte) 1, (byte) 3);
				changeScreen(511);
				return;
			}
			break;

		}
		case 28: {
			if (isKeySelect() || isKeyNum8()) {
				// Match over: stats are copied into the backup grids before computing top
				// performers, so later changes to the live grids don't alter them; otherwise they
				// go into the innings-break grids and screen 60 follows.
				if (isMatchOver()) {
					for (int i = 0; i < 15; ++i) {
						for (int z = 0; z < ballStatLength; ++z) {
							backupBattingGrid[i][z] = ballStats[i][z];
						}
					}
					for (int i = 0; i < 15; ++i) {
						for (int z = 0; z < altStatColumns; ++z) {
							backupFieldingGrid[i][z] = bowlerStats2[i][z];
						}
					}
					computeTopPerformersAlt();
					// Sheets 27..30, their button rows and the four cached sprite arrays are
					// dropped before System.gc so their memory can be reclaimed.
					for (int index = 27; index <= 30; ++index) {
						spriteSheets[index] = null;
						buttonGrid[index] = null;
					}
					cachedFieldSprites = null;
					cachedBatSprites = null;
					cachedRunSprites = null;
					cachedPitchSprites = null;
					System.gc();
					codes[0] = 0;
					messageTexts[0] = " ";
					replayFrame = 0;
					// At stage 19 the over history is cleared and the empty record set is saved.
					if (stage == 19) {

						for (int i = 0; i < historyCount; ++i) {
							historyRecords[i][0] = 0;
							historyRecords[i][1] = 0;
							historyRecords[i][2] = 0;
						}
						historyCount = 0;
						transferOverRecords(1);
					}
					SCREEN = 27;
					changeScreen(511);
				} else {
					for (int i = 0; i < 15; ++i) {
						for (int z = 0; z < ballStatLength; ++z) {
							batsmanRows[i][z] = ballStats[i][z];
						}
					}

					for (int i = 0; i < 15; ++i) {
						for (int z = 0; z < altStatColumns; ++z) {
							battingBalls[i][z] = bowlerStats2[i][z];
						}
					}
					computeTopPerformers();
					SCREEN = 60;
				}
				changeScreen(511);
				return;
			}
			break;

		}
		case 29: {
			if (isKeySelect() || isKeyNum8()) {
				// exitMode only fixes gameMode and nextMode; the screen always moves to 13, the
				// staged loader.
				switch (exitMode) {
				case 0: {

					SCREEN = 24;
					gameMode = 0;
					nextMode = 1;
					break;

				}
				case 1: {

					SCREEN = 26;
					gameMode = 1;
					nextMode = 0;
					break;

				}

				}

				SCREEN = 13;

				return;

			}
			break;

		}
		case 36:
		case 32: {
			// Two-entry page toggle: selectedItem flips between 0 and 1 and pageIndex moves by 4
			// in step; num2 and num5 keep byeRuns within 0..8.
			if (!allTeams) {
				if (isKeyNum1()) {
					if (selectedItem == 0) {
						selectedItem = 1;
						pageIndex += 4;
					} else {
						selectedItem = 0;
						pageIndex -= 4;
					}

					changeScreen(450);
				}
				if (isKeyNum6()) {
					if (selectedItem == 1) {
						selectedItem = 0;
						pageIndex -= 4;
					} else {
						selectedItem = 1;
						pageIndex += 4;
					}

					changeScreen(450);
				}
				if (isKeyNum2()) {
					if (byeRuns > 0)
						--byeRuns;

					changeScreen(450);
				}
				if (isKeyNum5()) {
					if (byeRuns < 8)
						++byeRuns;

					changeScreen(450);
				}
			}
			if (isKeySelect() || isKeyNum8()) {
				isRepeatStarted = true;
				lastRuns = 1;
				// Tournament start runs reset, team setup, schedule building, stage 0, opponent
				// choice, stage simulation and pitch choice in that order before screen 37; other
				// modes only set isRepeatStarted and lastRuns here.
				if (gameMode2 == 2) {

					resetState();
					setupTeams();
					buildSchedule();
					stage = 0;
					chooseOpponent();
					simulateStage();
					choosePitch();
					setState(1);
					SCREEN = 37;
					changeScreen(450);
					return;

				}

			} else if (isKeyBack()) {
				SCREEN = 33;
				setState(2);
				return;

			}
			break;
		}
		case 33: {
			// The settings list has 4 rows in gameMode2 0 and 2 otherwise; num2 and num5 change
			// the value of the current row, each wrapping at its ends.
			if (isKeyNum1()) {

				if (gameMode2 == 0) {

					selectedItem = previousIndex(4);
				} else
					selectedItem = previousIndex(2);

				changeScreen(450);
			} else if (isKeyNum6()) {
				if (gameMode2 == 0)
					selectedItem = nextIndex(4);
				else
					selectedItem = nextIndex(2);

				changeScreen(460);
			} else if (isKeyNum2()) {
				switch (selectedItem) {
				case 0: {
					if (ballSpeedLevel > 0)
						--ballSpeedLevel;
					else
						ballSpeedLevel = 3;
					// ballSpeedLevel 0..3 gives maxOvers2 of 5, 10, 15 or 20.
					maxOvers2 = 5 + 5 * ballSpeedLevel;

					break;
				}
				case 1: {
					if (ballCurveOption > 0)
						--ballCurveOption;
					else
						ballCurveOption = 1;

					if (ballCurveOption == 0)
						canPlayShot = false;

					else
						canPlayShot = true;
					break;
				}
				case 2: {
					if (ballResult > 0)
						--ballResult;
					else
						ballResult = 2;

					break;
				}
				case 3: {
					if (fielderAssist > 0)
						--fielderAssist;
					else
						fielderAssist = 1;
					break;
				}
				case 4: {
					// ballCountOption wraps over 0..11; outside gameMode2 0, maidens moves with it
					// and is set to 2 when wrapping down and to 0 when wrapping up.
					if (ballCountOption > 0) {
						--ballCountOption;
						if (gameMode2 != 0)
							--maidens;
					} else {
						ballCountOption = 11;
						if (gameMode2 != 0)
							maidens = 2;
					}
					break;
				}
				case 5: {
					if (maidens > 0)
						--maidens;
					else
						maidens = 1;
					break;
				}
				}

				changeScreen(460);
			} else if (isKeyNum5()) {
				switch (selectedItem) {
				case 0: {
					if (ballSpeedLevel < 3)
						++ballSpeedLevel;
					else
						ballSpeedLevel = 0;
					maxOvers2 = 5 + 5 * ballSpeedLevel;

					break;
				}
				case 1: {
					if (ballCurveOption > 0)
						ballCurveOption = 0;
					else
						++ballCurveOption;

					if (ballCurveOption == 0)
						canPlayShot = false;

					else
						canPlayShot = true;

					break;
				}

				case 2: {
					if (ballResult < 2)
						++ballResult;
					else
						ballResult = 0;

					break;
				}
				case 3: {
					if (fielderAssist > 0)
						fielderAssist = 0;
					else
						++fielderAssist;
					break;
				}
				case 4: {
					if (ballCountOption < 11) {
						++ballCountOption;
						if (gameMode2 != 0)
							++maidens;
					} else {
						ballCountOption = 0;
						if (gameMode2 != 0)
							maidens = 0;
					}
					break;
				}
				case 5: {
					if (maidens > 0)
						maidens = 0;
					else
						++maidens;
					break;
				}
				}

				changeScreen(460);

			}
			if (isKeySelect() || isKeyNum8()) {

				// For example maxOvers2 15 gives currentTeamId 3 and, from the switch below,
				// maxOvers 5; any nonzero fielderAssist is squeezed to 1.
				currentTeamId = ((maxOvers2 >= 5) ? (maxOvers2 / 5) : 1);
				if (fielderAssist == 0)
					fielderAssist = 0;
				else
					fielderAssist = 1;
				switch (maxOvers2) {
				case 5: {
					maxOvers = 2;
					break;
				}
				case 10: {
					maxOvers = 3;
					break;
				}
				case 15: {
					maxOvers = 5;
					break;
				}
				case 20: {
					maxOvers = 7;
					break;
				}
				default: {
					maxOvers = 1;
					break;
				}
				}
				switch (gameMode2) {
				case 0: {

					// The lineup order starts from column 0 of the home squad's 15 rows before the
					// lineup screen opens.
					for (int i = 0; i < 15; ++i)
						groupOrder[i] = GameConstants.teamPlayers[homeTeam * 15 + i][0];
					SCREEN = 22;
					setState(1);
					changeScreen(460);
					break;
				}
				case 2: {
					byeRuns = 0;
					SCREEN = 36;
					break;
				}
				}

				changeScreen(460);
				return;

			}
			if (isKeyBack()) {
				switch (gameMode2) {
				case 0: {
					SCREEN = 4;
					break;
				}
				case 2: {
					SCREEN = 35;
					break;
				}
				}

				changeScreen(511);
				return;
			}
			break;

		}
		case 40: {
			if (isKeySelect()) {
				SCREEN = 39;
				changeScreen(11);
				return;
			}
			if (isKeyBack()) {

				clearFieldSetting();
				applyFieldSetting();

				SCREEN = 14;
				changeScreen(11);
				return;
			}

			break;
		}
		// Screen 38 falls through, sharing all key handling with 39.
		case 38: {
		}
		case 39: {
			if (isKeyNum1()) {
				if (ballsLeft > 0)
					--ballsLeft;
				else
					ballsLeft = 0;

				clearFieldSetting();
				applyFieldSetting();
				logError(new StringBuffer("groundFielderSettingId").append(ballsLeft).toString());
				changeScreen(11);
			}
			if (isKeyNum6()) {

				// Once ballsBowled2 reaches maxOvers the id is capped at 7; before that it may
				// rise to the last fieldSettings index. Every change clears and reapplies the
				// setting at once so the field shows it.
				if (ballsBowled2 >= maxOvers) {
					if (ballsLeft < 7)
						++ballsLeft;
					else
						ballsLeft = 7;
				} else if (ballsLeft < GameConstants.fieldSettings.length - 1)
					++ballsLeft;
				else
					ballsLeft = (byte) (GameConstants.fieldSettings.length - 1);

				logError(new StringBuffer("groundFielderSettingId").append(ballsLeft).toString());
				clearFieldSetting();
				applyFieldSetting();
				changeScreen(11);
			}
			// On 39, select returns to play; on 38, select moves on to 41, and back restores
			// defaultSetting first.
			if (SCREEN == 39) {
				if (isKeySelect() || isKeyNum8()) {
					clearFieldSetting();
					applyFieldSetting();
					SCREEN = 14;
					changeScreen(11);
					return;
				}
				break;
			}
			if (isKeySelect() || isKeyNum8()) {
				SCREEN = 41;
				logInfo(new StringBuffer("groundFielderSettingId").append(ballsLeft).toString());
				changeScreen(11);
				return;
			}
			if (isKeyBack()) {
				clearFieldSetting();
				ballsLeft = defaultSetting;
				applyFieldSetting();
				logError(new StringBuffer("groundFielderSettingId").append(ballsLeft).toString());
				SCREEN = 41;
				changeScreen(11);
				return;
			}
			break;
		}
		case 42:
		case 43: {
			if (isKeySelect()) {
				// gameMode2 0: 42 saves team info and returns to menu 4, and 43 exits. Other
				// modes: 42 commits the ball, gameMode2 2 also saves state, and dialogResult 1 or
				// 2 picks menu or exit.
				if (gameMode2 == 0) {

					if (SCREEN == 42) {
						transferTeamInfo((byte) 1);
						dialogResult = -1;
						SCREEN = 4;

						selectedItem = 0;
						setState(1);

					} else {
						transferTeamInfo((byte) 1);
						dialogResult = -1;
						exitGame(3);
					}
					changeScreen(69);

				} else {
					if (SCREEN == 42) {
						commitBall();
					}
					if (gameMode2 == 2) {
						transferState((byte) 1, (byte) 3);
					}
					if (SCREEN == 42)
						dialogResult = 1;
					else if (SCREEN == 43) {
						dialogResult = 2;
					}
					if (dialogResult == 1) {
						SCREEN = 4;

						selectedItem = 0;
						setState(1);

					}

					else if (dialogResult == 2) {

						exitGame(3);

					}
					changeScreen(69);

				}
				changeScreen(68);
				return;
			}
			if (isKeyBack()) {
				SCREEN = 12;

				selectedItem = 0;
				setState(1);
				changeScreen(69);
				return;
			}
			break;
		}
		case 44: {
			if (isKeySelect()) {
				SCREEN = 45;
				selectedItem = 0;
				setState(1);

				changeScreen(69);

				return;
			}
			if (isKeyBack()) {
				if (dialogResult == 1) {
					SCREEN = 4;

					selectedItem = 0;
					setState(1);

				}

				else if (dialogResult == 2) {

					exitGame(3);
				}

				changeScreen(69);
			}
			break;
		}
		case 45: {
			// multi-tap text entry on the number keys
			int currentKey = ((BaseCanvas) this).getKeyStates();
			if (blinkFlags++ > 30)
				blinkFlags = 0;
			if (isKeyFire()) {

				// Fire deletes the character at the cursor, stepping back first when the cursor
				// sits on a placeholder, and appends '-' so the length stays the same.
				if (inputText.charAt(blinkIndex) == '-' && blinkIndex > 0)
					blinkIndex--;
				inputText = inputText.deleteCharAt(blinkIndex);
				inputText.append("-");
				changeScreen(6);
			} else if (isKeyNum2()) {
				// num2 and num5 move the cursor, wrapping from one end to the other.
				cameraY2 = 0;
				if (blinkIndex > 0)
					blinkIndex--;
				else
					blinkIndex = inputText.length() - 1;
				changeScreen(6);
			} else if (isKeyNum5()) {
				cameraY2 = 0;
				if (blinkIndex < inputText.length() - 1)
					blinkIndex++;
				else
					blinkIndex = 0;
				changeScreen(7);
			} else if (currentKey >= 262144 && currentKey <= 33554432) {

				int keyIndex = highestBitIndex(currentKey / 65536);

				// A new key moves the cursor on when the last letter is still pending and restarts
				// the tap count; the same key, within the 20-update window or at the last place,
				// cycles the taps 0..2, or 0..3 on keys 7 and 9.
				if (keyIndex != keeperRole) {
					if (bowlerRole < 20 && bowlerRole > 0 && blinkIndex < inputText.length() - 1)
						blinkIndex++;
					captainRole = 0;
					bowlerRole = 0;
				} else {
					if (bowlerRole < 20 || blinkIndex == inputText.length() - 1) {
						bowlerRole = 0;
						captainRole++;
						if (keyIndex == 7 || keyIndex == 9) {
							if (captainRole > 3)
								captainRole = 0;
						} else if (captainRole > 2)
							captainRole = 0;
					}
				}
				// Keys above 7 shift by one more place. Index = (keyIndex - 2) * 3 + taps + k + 1:
				// key 2 with no taps gives 1, and key 8 with no taps gives 6 * 3 + 0 + 1 + 1 = 20.
				byte k = 0;
				if (keyIndex > 7) {
					k = 1;
				}
				keeperRole = (byte) keyIndex;
				keyIndex -= 2;
				inputText.setCharAt(blinkIndex, alphabet.charAt(keyIndex * 3 + captainRole + k + 1));

				changeScreen(8);
			} else if (bowlerRole < 20) {
				bowlerRole++;
				if (bowlerRole == 20) {
					if (blinkIndex < inputText.length() - 1)
						blinkIndex++;
					keeperRole = 0;
					captainRole = 0;
				}
			}
			// Placeholders become spaces; the name is saved only when at least one other character
			// remains, and dialogResult 0, 1 or 2 then picks menu 12, menu 4 or exit.
			if (isKeySelect() || isKeyNum8()) {
				int i = 0;
				for (int j = 0; j < inputText.length(); j++) {
					if (inputText.charAt(j) == '-') {
						i++;
						inputText.setCharAt(j, ' ');
					}
				}

				if (i < inputText.length()) {

					openRecordStore();
					commitBall();
					if (gameMode2 == 2) {
						playerName2 = inputText.toString();
						for (byte z = 3; z <= 4; ++z) {
							transferState((byte) 1, z);
						}
					}
					closeRecordStore();
					switch (dialogResult) {
					case 0: {
						SCREEN = 12;

						selectedItem = 0;
						setState(1);

						break;
					}
					case 1: {
						SCREEN = 4;

						selectedItem = 0;
						setState(1);

						break;
					}
					case 2: {
						exitGame(3);

						break;
					}
					}

					dialogResult = -1;
					changeScreen(69);
					return;
				}

				// An all-blank name resets the buffer to seven placeholders and stays on this
				// screen.
				batterRole = 10;

				inputText = null;
				inputText = new StringBuffer("-------");
			} else if (isKeyBack()) {
				SCREEN = 12;

				changeScreen(112);
				return;
			}
			break;
		}
		case 47: {
			// Same staged pattern as screen 13 without the sheet E reload; at the end gameMode 1
			// goes to 26 and any other to 24.
			if (gamePhase < 70)
				++gamePhase;
			switch (this.gamePhase) {
			case 5:
				releaseSprites();
				releaseLargeSprites();
				if (fielderAssist == 1 && backSprites[70] == null)
					backSprites[70] = backSprites[69];
				break;
			case 71:
				gamePhase = 0;
				reset();
				if (gameMode2 == 2) {

					transferState((byte) 1, (byte) 3);
				}
				if (gameMode == 1)
					SCREEN = 26;
				else
					SCREEN = 24;
			}
			dispatchGamePhase();

			return;
		}

		case 49: {
			// One-time setup: the six buttons get frames 0..5, and the button at hawkEyeIndex,
			// when below 6, gets the marked frame 7 + index.
			if (!saveData.hawkEyeReady) {
				saveData.hawkEyeReady = true;
				for (int i = 0; i < 6; i++) {
					buttonGrid[25][i].setFrame(0 + (i));
				}

				logInfo(new StringBuffer("  hawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndexhawkEyeIndex ")
						.append(saveData.hawkEyeIndex).toString());
				if (saveData.hawkEyeIndex < 6) {
					buttonGrid[25][saveData.hawkEyeIndex].setFrame(7 + saveData.hawkEyeIndex);
				}

			}
			// A finished review sends play to 26 or 25 from the striker and non-striker rows and
			// the bowler flag, and to screen 30 when the striker row meets the extra test while
			// isBowling is set.
			if (saveData.hawkEyeTriggered) {
				releaseResource(70);
				if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || bowlerStats2[currentBowler][12] != 0) {
					if ((ballStats[strikerIndex][15] != 1 || ballStats[nonStrikerIndex][15] != 1) && bowlerStats2[currentBowler][12] == 0) {
						if (ballsBowled2 != maxOvers2 && !isMatchOver())
							SCREEN = 26;
						else
							SCREEN = 25;
					}
				} else {
					SCREEN = 25;
				}

				if (ballStats[strikerIndex][15] == 1 && ballStats[strikerIndex][17] == 3 &&

						isBowling) {
					isBowling = false;
					screenState = 0;

					saveData.hawkEyeIndex = saveData.hawkEyeIndex + 1;

					SCREEN = 30;
				}
				saveData.hawkEyeTriggered = false;
				// hawkEyeIndex survives only when resetRequested was set, and that flag is cleared
				// either way.
				if (!saveData.resetRequested)
					saveData.hawkEyeIndex = 0;
				saveData.resetRequested = false;
			}
			// Back runs the same routing but can also go to 30 in the inner branch, and it queues
			// a replay and clears the review flags.
			if (isKeyBack()) {
				releaseResource(70);
				if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || bowlerStats2[currentBowler][12] != 0) {
					if (ballStats[strikerIndex][15] == 1 && ballStats[nonStrikerIndex][15] == 1 || bowlerStats2[currentBowler][12] != 0) {
						screenState = 0;
						screenState = 1;
						SCREEN = 30;
					} else if (ballsBowled2 != maxOvers2 && !isMatchOver()) {
						SCREEN = 26;
					} else {
						SCREEN = 25;
					}
				} else {
					SCREEN = 25;
				}

				if (ballStats[strikerIndex][15] == 1 && ballStats[strikerIndex][17] == 3 &&

						isBowling) {

					isBowling = false;
					screenState = 0;
					screenState = 1;
					SCREEN = 30;
				}
				saveData.hawkEyeTriggered = false;
				saveData.replayQueued = true;

				logError(new StringBuffer(" RESET THREE ????????????????????????%%%%% ")

						.append(saveData.resetRequested).toString());
				saveData.reviewActive = false;

				saveData.flagTwo = false;
				if (!saveData.resetRequested)
					saveData.hawkEyeIndex = 0;
				saveData.resetRequested = false;

				changeScreen(11);

				break;
			}
			break;
		}
		case 51:
		case 52: {
			if (isKeyBack()) {
				SCREEN = 50;
				changeScreen(11);
				return;
			}
			break;
		}
		case 53: {
			if (isKeyBack()) {
				SCREEN = 8;
				changeScreen(11);
				return;
			}
			break;
		}
		case 54: {
			if (isKeySelect()) {
				initHawkEye();
				SCREEN = 49;
				changeScreen(22);
			}
			if (isKeyBack()) {
				// Declining the review routes like back on screen 49 but always zeroes
				// hawkEyeIndex.
				if (ballStats[strikerIndex][15] != 1 && ballStats[nonStrikerIndex][15] != 1 || bowlerStats2[currentBowler][12] != 0) {
					if (ballStats[strikerIndex][15] == 1 && ballStats[nonStrikerIndex][15] == 1 || bowlerStats2[currentBowler][12] != 0) {
						screenState = 0;
						SCREEN = 30;
					} else if (ballsBowled2 != maxOvers2 && !isMatchOver()) {
						SCREEN = 26;
					} else {
						SCREEN = 25;
					}
				} else {
					SCREEN = 25;
				}
				saveData.hawkEyeTriggered = false;
				saveData.hawkEyeIndex = 0;
				saveData.hawkEyeTriggered = false;
				saveData.replayQueued = true;
				saveData.hawkEyeIndex = 0;
				saveData.reviewActive = false;
				saveData.flagTwo = false;
				changeScreen(22);
				return;
			}
			break;
		}

		case 55: {
			// Select steps replayFrame through 0..endIndex - 1, clearing the message each time; at
			// endIndex, 1 or 2 on stage 19, the caches are dropped and result screen 27 follows.
			int endIndex = 1;
			if (stage == 19)
				endIndex = 2;
			if (isKeySelect() || isKeyNum8()) {
				if (replayFrame >= endIndex) {
					for (int index = 27; index <= 30; ++index) {
						spriteSheets[index] = null;
						buttonGrid[index] = null;
					}
					cachedFieldSprites = null;
					cachedBatSprites = null;
					cachedRunSprites = null;
					cachedPitchSprites = null;
					System.gc();
					codes[0] = 0;
					messageTexts[0] = " ";
					replayFrame = 0;
					if (stage == 19) {

						for (int i = 0; i < historyCount; ++i) {
							historyRecords[i][0] = 0;
							historyRecords[i][1] = 0;
							historyRecords[i][2] = 0;
						}
						historyCount = 0;
						transferOverRecords(1);
					}
					SCREEN = 27;
					changeScreen(511);
					return;
				}

				codes[0] = 0;
				messageTexts[0] = " ";
				replayFrame++;
				changeScreen(511);
				return;
			}
			break;
		}
		case 56: {
			// Staged loader for a new innings: state reset and sprite release at phase 5, the slot
			// 70 alias at 55, sheet E load at 65 and startInnings at 71.
			if (gamePhase < 70)
				++gamePhase;
			switch (this.gamePhase) {
			case 5:
				resetMatchState();
				releaseSprites();
				releaseLargeSprites();
				releaseSheetE();
				break;
			case 55:
				if (fielderAssist == 1 && backSprites[70] == null)
					backSprites[70] = backSprites[69];
				break;
			case 65:
				if (ballSprites3 == null) {
					loadSheetE();
					initSpritesE();
				}
				break;
			case 71:
				startInnings();
				gamePhase = 0;

				changeScreen(556);
				break;
			}
			dispatchGamePhase();

			return;
		}
		case 58: {
			// Starting over clears the session and the over history, saves the empty records and
			// always lands on settings screen 33; gameMode2 2 also clears altMode.
			if (isKeySelect()) {
				extended = false;
				if (facebookEnabled) {

					commentaryIndex2 = 0;
					transferRunCount((byte) 1);

				}
				if (ballReplayNeeded) {
					transferTargetScore((byte) 1);
					resetSessionData();
				}

				resetSessionData();
				for (int i = 0; i < historyCount; ++i) {
					historyRecords[i][0] = 0;
					historyRecords[i][1] = 0;
					historyRecords[i][2] = 0;
				}
				historyCount = 0;
				transferOverRecords(1);
				switch (gameMode2) {
				case 2: {
					altMode = false;

					SCREEN = 33;
					break;
				}
				}
				SCREEN = 33;

				changeScreen(555);

			} else if (isKeyBack()) {
				switch (this.gameMode2) {
				case 2: {
					SCREEN = 35;
					break;
				}
				}
				changeScreen(666);

			}
			break;
		}
		case 59: {
			// dialogResult 0 makes a later save on text entry screen 45 return to menu 12.
			if (isKeySelect()) {
				dialogResult = 0;
				SCREEN = 45;
				changeScreen(666);
				return;
			}
			if (isKeyBack()) {
				SCREEN = 12;
				return;
			}
			break;

		}

		case 60: {
			// Sheet E is loaded only if absent, and ballStateSet 2 makes screen 63 start the
			// second innings.
			if (isKeySelect() || isKeyNum8()) {
				if (ballSprites3 == null) {
					loadSheetE();
					initSpritesE();
				}
				ballStateSet = (byte) 2;
				ballStateAlt = (byte) 2;
				buttonGrid[40][0].setFrame(1);
				SCREEN = 63;
				changeScreen(511);
			}
			break;
		}
		case 61: {
			// Back counts as a confirm only with facebookEnabled, and then no share page opens;
			// select builds the share address from userId and gameId.
			boolean backKeyPressed = false;
			if (facebookEnabled) {
				backKeyPressed = isKeyBack();
			}

			if ((isKeySelect() || (isKeyNum8()) || backKeyPressed)) {
				spriteSheets[36] = null;

				bowlerFrames = null;
				freeMatchResources();
				System.gc();

				if (facebookEnabled) {
					if (!backKeyPressed) {
						shareUrl = new StringBuffer("http://promo.example/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId)
								.toString();

						openUrl(shareUrl);
					}

				}

				if (ballReplayNeeded) {
					SCREEN = 75;

				} else {
					SCREEN = 4;

				}

				changeScreen(11);

			}

			break;
		}
		case 62: {
			// Marks screen 63 for its third branch and prepares the summary after freeing sprites.
			if (!isKeySelect() && !isKeyNum8()) {
				break;
			}
			ballStateSet = (byte) 3;
			ballStateAlt = (byte) 2;
			SCREEN = 63;
			releaseSprites();
			prepareSummary();
			changeScreen(511);
			break;
		}
		case 63: {
			if (isKeySelect() || isKeyNum8()) {
				logError(new StringBuffer("here in lsk   ").append(ballStateSet).toString());
				codes[0] = 0;
				messageTexts[0] = " ";
				// Value 1 returns to lineup 24 or play 14 by gameMode, value 2 starts the second
				// innings and value 3 releases sheet E and goes to result 25.
				switch (ballStateSet) {
				case 1: {
					logError("here in lsk COMMENTRY_ID1  ");
					// These four commentary ids are swapped for 610 + commentaryIndex while the
					// screen stays put.
					if (commentaryId == 605 || commentaryId == 607 || commentaryId == 608 || commentaryId == 626) {
						commentaryId = 610 + commentaryIndex;
						break;
					}

					lineupOffset = 0;
					cameraX3 = pitchWidth;
					cameraY3 = boundaryDist;
					batsmanStage = 0;
					if (gameMode == 0) {
						SCREEN = 24;
					} else {
						SCREEN = 14;
					}
					break;
				}
				case 2: {
					startSecondInnings();
					break;

				}

				case 3: {
					releaseSheetE();
					SCREEN = 25;
					break;

				}
				}
				changeScreen(11);
				releaseSheetE();
			}
			break;
		}
		case 64: {
			if (isKeySelect() || isKeyNum8()) {
				System.gc();
				// advanced leads to screen 69, else to menu 4, and the four outcome flags are then
				// cleared.
				if (advanced)
					SCREEN = 69;
				else
					SCREEN = 4;

				advanced = false;
				eliminated = false;
				isExitPending = false;
				isQuitPending = false;

				changeScreen(11);
				return;
			}
			break;
		}
		case 65: {
			if (isKeySelect() || isKeyNum8()) {
				System.gc();
				SCREEN = 4;

				advanced = false;
				eliminated = false;
				isExitPending = false;
				isQuitPending = false;

				changeScreen(11);
				return;

			}
			break;
		}
		case 69: {

			if (isKeySelect() || isKeyNum8()) {

				System.gc();
				SCREEN = 4;

				changeScreen(111);
				return;
			}
			break;
		}
		case 71: {
			return;
		}
		case 72: {
			// Select, 8 or left opens the share page; any exit zeroes the replay values, routes to
			// 75, advances the tournament stage or returns to menu 4, then resets the run count.
			if (isKeySelect() || isKeyNum8() || isKeyLeft()) {
				openUrl(shareUrl);
				ballDepth = 0;
				replayZ = 0;
				replayY = 0;
				replayX = 0;
				replayLastSpeed = 0;

				if (ballReplayNeeded) {
					SCREEN = 75;

				} else if (gameMode2 == 2) {

					advanceStage();

				} else {
					SCREEN = 4;

				}
				messageTimer = aimX3;
				commentaryIndex2 = 0;
				transferRunCount((byte) 1);
				return;
			}
			if (isKeyBack()) {
				ballDepth = 0;
				replayZ = 0;
				replayY = 0;
				replayX = 0;
				replayLastSpeed = 0;
				if (ballReplayNeeded) {
					SCREEN = 75;

				} else if (gameMode2 == 2) {

					advanceStage();

				} else {
					SCREEN = 4;

				}
				commentaryIndex2 = 0;
				transferRunCount((byte) 1);
				return;
			}
			break;
		}
		case 74: {

			// Same end-of-match routing as screen 27 but without freeing resources or saving state
			// afterwards.
			if (isKeySelect()) {

				endMatch();

				boolean replayFlag = false;

				if (facebookEnabled) {
					if (isPromoAvailable()) {
						replayFlag = true;
					} else {
						resetSessionData();
						commentaryIndex2 = 0;
						transferRunCount((byte) 1);

					}

					if (gameMode2 == 2 && stage == 19) {
						replayFlag = false;
					}
				}

				switch (gameMode2) {
				case 0: {
					transferTeamInfo((byte) 1);
					if (facebookEnabled) {
						if (replayFlag == true)
							SCREEN = 72;
						else
							SCREEN = 4;
					} else {
						if (ballReplayNeeded)
							SCREEN = 75;
						else
							SCREEN = 4;
					}
					break;
				}
				case 2: {
					if (facebookEnabled) {
						if (replayFlag == true)
							SCREEN = 72;
						else
							advanceStage();
					} else {
						if (ballReplayNeeded) {
							SCREEN = 75;
							advanceStage();
						} else
							advanceStage();
					}
					break;
				}
				}

				return;

			}
			break;
		}
		case 75: {
			if (isKeySelect() || isKeyNum8()) {
				// Tournament play without a pending login advances the stage; otherwise menu 4
				// follows and the login request clears. Only select zeroes maxSelectIndex and
				// saves the target score.
				if (gameMode2 == 2 && !isLoginRequested) {
					advanceStage();

				} else {
					SCREEN = 4;
					isLoginRequested = false;
				}
				maxSelectIndex = 0;

				transferTargetScore((byte) 1);
				extended = false;

				return;

			}
			if (isKeyBack()) {
				if (gameMode2 == 2 && !isLoginRequested) {

					advanceStage();
				} else {

					SCREEN = 4;

					isLoginRequested = false;

				}
				extended = false;
				return;
			}
			break;
		}
		}
	}
}
