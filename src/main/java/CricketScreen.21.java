import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {

	public GameController controller;

	private static MatchState hawkEye;

	public static int SCREEN = 0;

	public Image background;

	private SpriteSet[] sprites;
	private SpriteSet[] ballSprites;
	private SpriteSet[] extraSprites;

	Sprite[][] sp3;
	Sprite3[] sp2;

	public int ballLength;

	public static int bowlerType = 0;
	public static int ballType = 0;
	public static int bowlerIndex2 = 0;
	public static int ACTION_NONE = -1;

	public int currentRound2 = 0;

	public int battingSide = 0;
	public int bowlingSide = 1;

	public int[][] duckStats = new int[15][8];
	public int[][] overStats = new int[15][12];
	public int[][] bowlingStats = new int[15][12];
	/**
	 * Columns up to 17 are read, so oversPerInningsLimit must be at least 18.
	 */
	public int[][] ballStats = new int[15][oversPerInningsLimit];
	/**
	 * Columns up to 20 are read, so altGridWidthLimit must be at least 21.
	 */
	public int[][] altFieldGrid = new int[15][altGridWidthLimit];

	public static byte gameMode = 0;
	public static int difficultyLevel = -1;
	public static int byeCount = 0;
	public static int bowlState = 0;
	public static int currentRange = -1;
	public static int bonusRuns = 0;
	public static int ballStartX = 0;

	public boolean autoReplay = false;
	public boolean handled;

	public int[][] fieldPositions;

	private byte duckIndex = 0;

	public int[][] ballTable = new int[11][12];

	int fielderCount = 9;

	private int frameTick = 0;

	public static int oversPerInnings = 5;

	public int[] scores = new int[10];

	public boolean hasBonus;

	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;
	public byte wicketsLost = 0;

	public int ballsFaced = 0;
	public byte overCount = 0;
	public byte ballsBowled2 = 0;

	public int dayLimit = 1;

	public int animState = 0;

	public static int generalState = 0;

	public static int cameraX2 = 0;
	public static int cameraY2 = 0;

	boolean ballDead;
	boolean ballInPlay;
	int camerax3;
	int cameray3 = 0;

	boolean isClosed;

	int currentBallIndex;
	int statusMode;
	int tickerX;
	boolean lastWicketPending;
	int frameLimit;
	boolean ballDropped;
	boolean ballInAir3;
	boolean isMessageDone;
	public int deliveryResultA;
	public int deliveryResultB;
	int animFrame;
	byte glyphIndex;
	int anchorX;
	int anchorY;
	int cameraStartX;
	int cameraStartY;
	int aimX;
	int aimY;
	private byte animStage;
	private int gridCounter;
	int duckValue;
	private int viewCenterX;
	private int viewCenterY;
	Sprite animator;
	int[][] matchTable;

	public void drawStatusBar(Graphics g) {
		int statusBarY = 229;
		int labelYOffset = 2;

		// status bar start background image
		sp2[9].drawFrame(g, 20, 0, 227, 0);

		// Values up to 5 use the fixed layout. Anything higher uses the scrolling ticker, and only
		// that path moves tickerX.
		if (fieldPositions[3][3] <= 5) {
			// (P) marks overs below dayLimit.
			String ballLabel = (ballsBowled2 < dayLimit) ? "(P)" : "";
			drawMenuButton(g, getText(298), 76, statusBarY, 20,
					0,
					3);
			// A ball count of 6 is shown as the next over, so 3 overs and 6 balls reads 4.0 rather
			// than 3.6.
			if (altFieldGrid[bowlerIndex2][12] != 6) {
				drawMenuButton(g, ballsBowled2 + "." + altFieldGrid[bowlerIndex2][12] + ballLabel, 116, statusBarY, 20, 0,
						1);
			} else {
				drawMenuButton(g, (ballsBowled2 + 1) + ".0" + " " + ballLabel, 116, statusBarY, 20, 0,
						1);
			}
			if (hasBonus) {
				drawMenuButton(g, getText(473) + " " + (scores[0] + 1), 180, statusBarY, 20,
						0, 1);
			}
		} else {
			// scroll the ticker text to the left
			tickerX -= 2;
			if (hasBonus && altFieldGrid[bowlerIndex2][12] == 0) {
				String teamName = getText(339 + (gameMode == 0 ? battingSide : bowlingSide));
				// ballsFaced is the run total shown beside wickets at the end of this method. The
				// target is scores[0] + 1, so 120 against 100 scored needs 21.
				int runsNeeded = scores[0] - ballsFaced + 1;
				// At the start of an over, whole overs remain, so nothing is subtracted.
				int ballsLeft = oversPerInnings - ballsBowled2;
				drawMenuButton(g, teamName + getText(394) + " " + runsNeeded + getText(395) + " " + ballsLeft
						+ getText(396), tickerX, 229, 17, 0,
						1);
			} else if (ballInPlay) {
				drawMenuButton(g, getText(464), 160, 229, 17, 0,
						1);
			} else {
				switch (statusMode) {
				case 0:
					drawMenuButton(g, getText(ballStats[strikerIndex][0]) + "*  " + ballStats[strikerIndex][12] + "      " + getText(ballStats[nonStrikerIndex][0]) + " " + ballStats[nonStrikerIndex][12], tickerX, 229, 17, 0,
							1);
					break;
				case 1:
					if (altFieldGrid[bowlerIndex2][12] == 0) {
						drawMenuButton(g, getText(altFieldGrid[bowlerIndex2][0]) + " to "
								+ getText(ballStats[strikerIndex][0]), tickerX, 229, 17, 0,
								1);
					} else {
						drawMenuButton(g, getText(393) + " " + duckValue + " " + "kms/hr", tickerX, 229, 17, 0,
								1);
					}
					break;
				case 2:
					drawMenuButton(g, getText(altFieldGrid[bowlerIndex2][0]) + " to " + getText(ballStats[strikerIndex][0]), tickerX, 229, 17, 0, 1);
					break;
				case 3:
					String teamName = getText(339 + (gameMode == 0 ? battingSide : bowlingSide));
					int runsNeeded = scores[0] - ballsFaced + 1;
					// This is used mid-over, so one over is taken off and the rest of the current
					// over follows the dot. With 5 overs, 2 done and 4 balls bowled, it shows 2.2.
					int ballsLeft = oversPerInnings - ballsBowled2 - 1;
					int ballsInOver = 6 - altFieldGrid[bowlerIndex2][12];
					drawMenuButton(g, teamName + getText(394) + " " + runsNeeded + getText(395) + " " + ballsLeft + "." + ballsInOver + " " + getText(298), tickerX, 229, 17, 0,
							1);
					break;
				case 4:
					drawMenuButton(g, getText(339 + (gameMode == 0 ? bowlingSide : battingSide)) + " " + scores[0] + "/" + scores[1], tickerX, 229, 17, 0,
							1);
					break;
				default:
					break;
				}
			}
		}

		// status bar end background image
		for (int i = 0; i < 2; i++) {
			sp2[9].drawFrame(g, 19, 0 + i * 305, 227, 0);
		}

		drawMenuButton(g, (getText(339 + (gameMode == 0 ? battingSide : bowlingSide))),3,230,20,0,3);
		// While lastWicketPending is set, the wicket just taken is not counted yet.
		drawMenuButton(g, (" " + ballsFaced + "/" + (lastWicketPending ? wicketsLost - 1 : wicketsLost)),39,230,20,1,3);
	}

	public boolean isDuckRunOut() {
		// This is true when a batsman has column 17 equal to 4 and the matching condition holds:
		// overCount <= 0 for the striker, or column 12 of 0 for the non-striker. It is also true
		// when neither has 4, the striker's column 12 is 0 and column 15 is 1.
		if ((ballStats[strikerIndex][17] == 4 && overCount <= 0)
				|| (ballStats[nonStrikerIndex][17] == 4 && ballStats[nonStrikerIndex][12] == 0)) {
			onMessage("checkForDuckAnimForRunOut() trueeeeeeeeeeee");
			return true;
		} else if (ballStats[strikerIndex][17] != 4
				&& ballStats[nonStrikerIndex][17] != 4
				&& ballStats[strikerIndex][12] == 0
				&& ballStats[strikerIndex][15] == 1) {
			onMessage("checkForDuckAnimForRunOut() other than run out trueeeeeeeeeeee");
			return true;
		}
		return false;
	}

	public void updateHuntState(Graphics g) {
		switch (deliveryResultA) {
			case 1 : {
				int tempRollPoint = 0;

				deliveryResultB++;

				// This fires on the 16th call after deliveryResultB was zeroed.
				if (deliveryResultB > 15) {
					int tempSpare = 0;
				}
				if (deliveryResultB > 15) {
					deliveryResultB = 0;
					switch (animState) {
						case 3 :
							generalState = (randomShort(0, 1));
							generalState = 0;
							break;
						case 4 :
							generalState = (randomShort(0, 1));
							generalState = 0;
							break;
					}
					controller.reset();
					SCREEN = 30;
					deliveryResultA = 0;
				}
				break;
			}
			case 2 :
				if (isDuckRunOut()) {
					if (!isMessageDone) {
						// This is a post-increment, so the message holds until the 12th call. Then
						// the counter restarts for the animation phase.
						if (deliveryResultB++ > 10) {
							isMessageDone = true;
							deliveryResultB = 0;
						}
					} else {
						int tempRollPoint = 1;
						if (!isClosed) {
							animator.setAnimation(0);
						}
						boolean newAnimationDone = advanceHawkAnim(g);
						// The screen only changes once advanceHawkAnim returns false after having
						// returned true. A false before that restarts the message count.
						if (newAnimationDone) {
							isClosed = true;
						} else {
							isMessageDone = false;
						}
						if (!newAnimationDone && isClosed) {
							if (ballStats[strikerIndex][17] == 3) {
								if (!autoReplay) {
									// This is read before the increment, so the index equals the
									// count including the record just marked. autoReplay keeps the
									// earlier index.
									hawkEye.hawkEyeIndex = hawkEye.recordCount;
								}
								hawkEye.hawkEyeActive = true;
								// recordCount must already be at least 1 here. The last record is
								// marked before the count grows, so the new slot is left empty for
								// the next delivery.
								hawkEye.records[hawkEye.recordCount - 1][7] = 1;
								hawkEye.records[hawkEye.recordCount - 1][5] = 0;
								hawkEye.recordCount++;
								resetHawkEye();
								onMessage(" initHawkEye()1  " + hawkEye.hawkEyeIndex);
								SCREEN = 49;
							} else {
								generalState = 0;
								SCREEN = 30;
							}
							isClosed = false;
							deliveryResultA = 0;
						} // if(!newAnimationDone && isClosed) end
					}

				} else {
					deliveryResultA = 0;
					if (ballStats[strikerIndex][17] == 3) {
						if (!autoReplay) {
							hawkEye.hawkEyeIndex = hawkEye.recordCount;
						}
						hawkEye.hawkEyeActive = true;
						hawkEye.records[hawkEye.recordCount - 1][7] = 1;
						hawkEye.records[hawkEye.recordCount - 1][5] = 0;
						hawkEye.recordCount++;
						resetHawkEye();
						onMessage(" initHawkEye()2  " + hawkEye.hawkEyeIndex);
						SCREEN = 49;
					} else {
						generalState = 0;
						SCREEN = 30;
					}
				}

				break;
		}
	}

	public void drawRadar(Graphics g) {

		g.setColor(0);
		g.fillRect(0, 0, 320, 240);

		drawSplash(g);

		g.setColor(0);
		drawTranslucentRect(g, 40, 5, 240, 230, 125);
		sp2[4].drawFrame(g, 0, 160, 120, 0);

		fielderCount = 9;
		for (int i = 0; i < fielderCount; i++) {
			if (ballTable[i][2] == 1) {
				g.setColor(0, 255, 0);
			} else {
				g.setColor(255, 0, 0);
			}

			// Positions are shifted right 12 bits, divided by 12, then offset into the radar box.
			// For example, an x of 2457600 gives 600, then 50, and is drawn at 131.
			g.fillRect((ballTable[i][0] >> 12) / 12 + 81, (ballTable[i][1] >> 12)
					/ 12 + 23, 2, 2);
		}

		// The forward icon is hidden on the last entry: 7 once ballsBowled2 reaches dayLimit,
		// otherwise the end of earlyDuckTypes.
		if (duckIndex < 7 && ballsBowled2 >= dayLimit) {

			int tempX = 150;
			int tempY = 205;
			paintIcon(g, 3, tempX, tempY);

		} else if (duckIndex < (earlyDuckTypes.length - 1) && ballsBowled2 < dayLimit) {
			int tempX = 150;
			int tempY = 205;
			paintIcon(g, 3, tempX, tempY);
		}

		if (duckIndex != 0) {

			int tempX = 150;
			int tempY = 29;
			paintIcon(g, 2, tempX, tempY);
		}
		drawMenuButton(g,getText(421+duckIndex),160,5,17,1,3);

	}

	public void chooseDuckType() {
		// Completed overs pick the early, middle or late table. With 5 overs the split is 0-1, 2
		// and 3-4; with 10 it is 0-2, 3-6 and 7-9. Any other overs value leaves duckIndex
		// unchanged but still reinitialises players and fielders.
		switch (oversPerInnings) {
		case 5:
			if (ballsBowled2 < 2) {
				// Each table must hold every index randomShort can return for its bounds.
				animFrame = randomShort(0, 2);
				duckIndex = earlyDuckTypes[animFrame];
			} else if (ballsBowled2 == 2) {
				animFrame = randomShort(0, 1);
				duckIndex = middleDuckTypes[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = lateDuckTypes[animFrame];
			}
			break;

		case 10:
			if (ballsBowled2 < 3) {
				animFrame = randomShort(0, 2);
				duckIndex = earlyDuckTypes[animFrame];
			} else if (ballsBowled2 > 2 && ballsBowled2 < 7) {

				animFrame = randomShort(0, 1);
				duckIndex = middleDuckTypes[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = lateDuckTypes[animFrame];
			}
			break;

		case 15:
			if (ballsBowled2 < 5) {
				animFrame = randomShort(0, 2);
				duckIndex = earlyDuckTypes[animFrame];
			} else if (ballsBowled2 > 4 && ballsBowled2 < 10) {

				animFrame = randomShort(0, 1);
				duckIndex = middleDuckTypes[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = lateDuckTypes[animFrame];
			}
			break;

		case 20:
			if (ballsBowled2 < 7) {
				animFrame = randomShort(0, 2);
				duckIndex = earlyDuckTypes[animFrame];
			} else if (ballsBowled2 > 6 && ballsBowled2 < 13) {

				animFrame = randomShort(0, 1);
				duckIndex = middleDuckTypes[animFrame];
			} else {
				animFrame = randomShort(0, 2);
				duckIndex = lateDuckTypes[animFrame];
			}
			break;

		}

		initPlayers();
		setupFielders();
	}

	public void enterState(Graphics g, byte index) {
		switch (index) {
		case 0:
			aimX = anchorX;
			aimY = anchorY;
			camerax3 = cameraStartX;
			cameray3 = cameraStartY;

			// The run animation restarts only when not already in stage 1, so repeat entries do
			// not rewind it.
			if (animStage != 1) {
				sp3[0][0].setAnimation(animationTable[36][0]);
			}

			animStage = 1;

			for (int i = 0; i < 4; i++) {
				matchTable[i][2] = randomShort(-1, 3);

				sp3[0][2 + i].setAnimation(randomShort(49, 50));
			}

			ballInAir3 = false;
			ballDropped = false;
			frameLimit = 240;

			// Column 2 equal to 2 reverses which column 11 value picks the 0/1 animations.
			// bowlerType 2 uses 0 and 32, other types use 1 and 31.
			if (altFieldGrid[bowlerIndex2][2] == 2) {
				if (altFieldGrid[bowlerIndex2][11] == 0) {
					if (bowlerType == 2) {
						sp3[1][0].setAnimation(0);
					} else {
						sp3[1][0].setAnimation(1);
					}
				} else {
					if (bowlerType == 2) {
						sp3[1][0].setAnimation(32);
					} else {
						sp3[1][0].setAnimation(31);
					}
				}
			} else {
				if (altFieldGrid[bowlerIndex2][11] == 1) {
					if (bowlerType == 2) {
						sp3[1][0].setAnimation(0);
					} else {
						sp3[1][0].setAnimation(1);
					}
				} else {
					if (bowlerType == 2) {
						sp3[1][0].setAnimation(32);
					} else {
						sp3[1][0].setAnimation(31);
					}
				}
			}
			if (gameMode == 1) {
				if (altFieldGrid[bowlerIndex2][20] == 0 && !ballDead) {
					SCREEN = 26;
				} else {
					SCREEN = 14;
				}
			}
			if (gameMode == 0) {

				// In mode 0, screen 26 is always used before the first wicket. After that it needs
				// column 20 equal to 0 and a live ball, otherwise screen 14 is used.
				if (wicketsLost > 0 && altFieldGrid[bowlerIndex2][20] == 0
						&& !ballDead) {
					SCREEN = 26;
				} else if (wicketsLost == 0 && gameMode == 0) {
					SCREEN = 26;
				} else {
					SCREEN = 14;
				}
			}
			break;

		case 1:
			int anchorBall = 0;


			if (gameMode == 1) {
				anchorBall = currentBallIndex;
			} else {
				anchorBall = bowlerIndex2;
			}

			drawSplash(g);
			g.setColor(0);

			
			drawTranslucentRect(g, 40, 5, 240, 213,
					125);
			drawHeader(g);
			// Everything drawn in this case is shifted up 20 px. The matching translate at the end
			// must always run, or later frames stay shifted.
			g.translate(0, -20);
			int tempX2 = 85;
			int yPos = 0;
			int ballX = 33;
			int ballY = 116;

			sp2[9].drawFrame(g, 53, 0, 87, 0);

			// Mode 1 previews the highlighted candidate. Otherwise the current bowler is shown.
			glyphIndex = (byte) altFieldGrid[anchorBall][5];
			ballType = altFieldGrid[anchorBall][1];
			bowlerType = playerProfiles[ballType][5]; // to get type of bowler
			sp2[25].drawFrame(g, glyphIndex, 71, 116, 0);

			// The percentage is scaled to a 35 px bar, so 60 gives 21 px.
			int energyWidth = (35 * altFieldGrid[anchorBall][3]) / 100;
			g.setColor(0x8FCFF);
			g.fillRect(214, 123, energyWidth, 6);
			
			int newAnchor = (gameMode == 1) ? battingSide : bowlingSide;

			for (int k = 0 ;k< 15;k++) {
				// squadPlayers holds 15 rows per side. Side 1, player 3 is row 18.
				if (altFieldGrid[anchorBall][0] == squadPlayers[((newAnchor * 15)+k)][0 ]) {
					for (int l = 0; l<4;l++) {
						drawMenuButton(g,getText(459+l),tempX2+(34 *l),173,17,0,3);
						if(l == 0 || l == 1) { 
							drawMenuButton(g,squadStats[((newAnchor * 15)+k)][6+l]+"",tempX2+(34 *l),188,17,0,3);
						} else if (l == 3) {
							drawMenuButton(g,squadStats[((newAnchor * 15)+k)][9]+" - "+squadStats[((newAnchor * 15)+k)][10],tempX2+(34 *l),188,17,0,3);
						} else if(l == 2) {
							int temp = squadStats[((newAnchor * 15)+k)][8];
							// The value is held in hundredths, so 1234 prints as 12.34.
							drawMenuButton(g,(temp/100)+"."+(temp-((temp/100)*100)),tempX2+(34 *l),188,17,0,3);
						}
					}
				}
			}

			drawMenuButton(g, getText(altFieldGrid[anchorBall][0]),69,120,20,0,2);
			if (bowlerType == 1) {
				drawMenuButton(g, getText(475+bowlerType),125,143,20,0,4);
			} else {
				drawMenuButton(g, getText(475+bowlerType),125,143,20,0,4);
			}
			
			if (isSelectPressed() || isFirePressed()) {
				if (gameMode == 1) {
					bowlerIndex2 = currentBallIndex;
					ACTION_NONE = bowlerIndex2;
					ballType = altFieldGrid[bowlerIndex2][1];
					bowlerType = playerProfiles[ballType][5]; // to get type of
					// bowler

					if (altFieldGrid[bowlerIndex2][2] == 2) {
						if (altFieldGrid[bowlerIndex2][11] == 0) {
							if (bowlerType == 2) {
								sp3[1][0].setAnimation(0);
							} else {
								sp3[1][0].setAnimation(1);
							}
						} else {
							if (bowlerType == 2) {
								sp3[1][0].setAnimation(32);
							} else {
								sp3[1][0].setAnimation(31);
							}
						}
					} else {
						if (altFieldGrid[bowlerIndex2][11] == 1) {
							if (bowlerType == 2) {
								sp3[1][0].setAnimation(0);
							} else {
								sp3[1][0].setAnimation(1);
							}
						} else {
							if (bowlerType == 2) {
								sp3[1][0].setAnimation(32);
							} else {
								sp3[1][0].setAnimation(31);
							}
						}
					}

				}

				if (difficultyLevel == 2) {
					transferMatchState((byte) 1, (byte) 3);
				}

				if (gameMode == 1 && ballsBowled2 >= 0) {
					SCREEN = 40;
				} else {
					SCREEN = 14;
				}

				if (gameMode == 0) {

					// This must be set before chooseDuckType and before the sprite transform
					// below, which read the same row.
					if ((bowlerType == 0 || bowlerType == 1)
							&& ballStats[strikerIndex][2] == 1) {
						altFieldGrid[bowlerIndex2][11] = 1;
					} else {
						altFieldGrid[bowlerIndex2][11] = 0;
					}
					if (gameMode == 0) {
						chooseDuckType();
					}
				}

				if (altFieldGrid[bowlerIndex2][2] == 3) {
					sp3[1][0].setTransform(2);
				} else {
					sp3[1][0].setTransform(0);
				}

				if (gameMode == 1) {
					if (altFieldGrid[bowlerIndex2][11] == 0) {
						sp3[2][2].setAnimation(5);
					} else {
						sp3[2][2].setAnimation(6);
					}

				}

				setNextScreen(15);
			} else if (isKey29Pressed()) {
				if (gameMode == 1) {
					SCREEN = 26;
				}
				setNextScreen(111);
			}
			g.translate(0, 20);

			break;
		}

	}

	public void drawDuckStats(Graphics g) {

		int anchorBall = 1;
		// The card shows row 1 + wicketsLost, so 2 wickets shows row 3. Tables have 15 rows, so
		// wicketsLost must stay below 14.
		anchorBall += wicketsLost;

		int tempX2 = 85;
		int yPos = 203;

		sp2[9].drawFrame(g, 54, 0, 134, 0);

		glyphIndex = (byte) (gameMode == 0 ? overStats[anchorBall][5]
				: bowlingStats[anchorBall][5]);

		sp2[25].drawFrame(g, glyphIndex, 71, 164, 0);

		g.setColor(0x93FF08);
		// The bar loses 11 px per unit: 0 gives 33 px, 3 gives none.
		g.fillRect(214, 171, (3 - duckStats[anchorBall][1]) * 11, 6);

		for (int j = 0; j < 4; j++) {
			drawMenuButton(g,getText(454+j),95+(38*j),193,17,0,3);
			if(j!=2) {
				drawMenuButton(g,ballStats[anchorBall][3+j]+"",95+(38*j),209,17,0,3);
			} else {
				int temp = ballStats[anchorBall][5];
				drawMenuButton(g,(temp/100)+"."+(temp-((temp/100)*100)),171,209,17,0,3);
			}
		}
		drawMenuButton(g,getText(ballStats[anchorBall][0]),68,168,20,0,2);

		drawMenuButton(g,getText(479+(ballStats[anchorBall][2]==0? 0: 1)),164,168,20,0,3);

		int tempTeamBoxX = 0, tempTeamBoxY = 0, ballX2 = 0;
		int idx = 0;
		switch (animStage) {



		case 1:

			boolean isDone = sp3[0][idx].updateAnimation(frameTick);
			int currentFrame = sp3[0][idx].getFrame();
			 ballX2 = 0;

			int ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				// The 35 px step is applied once per frame change on frames 7, 14 and 21, not on
				// every tick spent on those frames.
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				sp3[0][idx].setTransform(0);

			}

			aimX -= ballX2;
			aimY -= ballY;
			sp3[0][idx].setX(aimX - cameraX2);
			sp3[0][idx].setY(aimY - cameraY2);
			sp3[0][idx].paint(g);

			// Each stage advances when updateAnimation returns false. The last stage hands off to
			// resetDuck, which returns animStage to 0.
			if (!isDone) {
				sp3[0][idx].setAnimation(animationTable[32][0]);
				animStage = 2;
			}

			break;

		case 2:

			isDone = sp3[0][idx].updateAnimation(frameTick);
			currentFrame = sp3[0][idx].getFrame();

			 ballX2 = 0;

			 ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				sp3[0][idx].setTransform(0);
			}

			aimX -= ballX2;
			aimY -= ballY;
			sp3[0][idx].setX(aimX - cameraX2);
			sp3[0][idx].setY(aimY - cameraY2);
			sp3[0][idx].paint(g);

			if (!isDone) {
				sp3[0][idx].setAnimation(animationTable[32][0]);
				animStage = 3;
				// Puts the sprite 480 px right of the view centre. Stage 3 sets cameraX2 to
				// viewCenterX + 160, so its screen x starts at 320, just past the right edge of
				// the 320 px screen.
				aimX = (viewCenterX - 160) + 320 + 320;
			}

			break;

		case 3:

			isDone = sp3[0][idx].updateAnimation(frameTick);
			currentFrame = sp3[0][idx].getFrame();

			 ballX2 = 0;

			 ballY = 0;

			if (gridCounter != currentFrame) {
				gridCounter = currentFrame;
				if (gridCounter == 7 || gridCounter == 14 || gridCounter == 21) {
					ballX2 = 35;
				}
			}

			if (ballStats[anchorBall][2] == 1) {
				sp3[0][idx].setTransform(0);
			}

			aimX -= ballX2;
			aimY -= ballY;
			sp3[0][idx].setX(aimX - cameraX2);
			sp3[0][idx].setY(aimY - cameraY2);
			sp3[0][idx].paint(g);

			if (!isDone) {
				controller.reset();
				resetDuck();
			}
			break;
		}

	}
	static int shotType;
	public void resetDuck() {
		int anchorBall = 1;
		anchorBall += wicketsLost;

		if (ballStats[anchorBall][2] == 1) {
			shotType = 34;
		} else {
			shotType = 33;
		}
		sp3[0][0].setAnimation(animationTable[shotType][0]);

		fieldPositions[2][3] = 10;
		fieldPositions[6][3] = 0;
		fieldPositions[2][1] = 80 + 84;
		fieldPositions[2][2] = 81;
		
		fieldPositions[6][1] = 80 + 150;
		fieldPositions[6][2] = 165;
		
		
		animStage = 0;

		camerax3 = 0;
		cameray3 = 0;
		// Half of the 320x240 screen is subtracted, so the view is centred on viewCenterX,
		// viewCenterY.
		cameraX2 = (viewCenterX - 160);
		cameraY2 = (viewCenterY - 120);
		setSoftKeys(0);

		ballDropped = true;

		if (hasBonus) {
			// Without hasBonus, the upper bound is 2, so the target and score lines (cases 3 and
			// 4) can only be picked when hasBonus is set.
			statusMode = randomShort(0, 4);
		} else {
			statusMode = randomShort(0, 2);
		}

	}

	public void updateCamera() {

		switch (animStage) {

		case 0:
			camerax3 = 0;
			cameray3 = 0;
			cameraX2 = (viewCenterX - 160);
			cameraY2 = (viewCenterY - 120);

			break;

		case 1:
		case 2:
			cameraX2 = camerax3;
			cameraY2 = cameray3;
			break;

		case 3:
			// Only x moves in this stage. y keeps its stage 2 value.
			cameraX2 = viewCenterX + 160;
			break;

		}

	}

	public void rollDuckValue() {
		// A speed is rolled only after the first ball of the over. At the start of an over, both
		// status modes 1 and 2 show the bowler-to-striker line.
		if (altFieldGrid[bowlerIndex2][12] > 0) {
			switch (bowlerType) {
			case 0:

				if (ballLength == 2) {
					duckValue = randomShort(140, 142 + 5);
				} else if (ballLength == 1) {
					duckValue = randomShort(130, 140);
				} else if (ballLength == 0) {
					duckValue = randomShort(120, 120 + 10);
				} else {
					duckValue = randomShort(125, 135);
				}
				break;
			case 1:
				if (ballLength == 2) {
					duckValue = randomShort(140, 142 + 5);
				} else if (ballLength == 1) {
					duckValue = randomShort(130, 140);
				} else if (ballLength == 0) {
					duckValue = randomShort(120, 120 + 10);
				} else {
					duckValue = randomShort(125, 135);
				}
				break;
			case 2:
				// Type 2 uses lengths 3 to 5, while types 0 and 1 use 0 to 2. Any other length
				// falls to the last branch.
				if (ballLength == 5) {
					duckValue = randomShort(95, 95 + 5);
				} else if (ballLength == 4) {
					duckValue = randomShort(87, 95);
				} else if (ballLength == 3) {
					duckValue = randomShort(75 + 5, 80 + 7);
				} else {
					duckValue = randomShort(80, 100);
				}
				break;
			}

			// This keeps recordCount - 1 from being -1 when no record exists yet.
			if (hawkEye.recordCount <= 0) {
				hawkEye.recordCount = 1;
			}
			hawkEye.records[hawkEye.recordCount - 1][6] = duckValue;
		} else {
			statusMode = randomShort(1, 2);
		}
	}

}
