/*
 * Runs one cricket delivery on a canvas. It resets per-ball state between deliveries and, each
 * frame, moves the ball along straight lines: from the release point to the pitch point, then from
 * the pitch point toward a bounce target. After contact, a hit ball is moved by an angle and by
 * speed entries in ballFlags, which tickBallTimers lowers over time. The methods share the
 * bounced/bouncedAgain/maxTime latches, the index fields strikerIndex and currentBowler, and the
 * rows of ballStats and bowlerStats2. A fire press after the bounce can record a wicket in those
 * tables.
 */
import java.util.Random;

public class CricketCanvas extends BaseCanvas implements GameConstants {

	public Controller controller;
	public static int strikerSkill;
	public static boolean vibrateOn;
	public static int selectedItem = 0;
	private Sprite2[] bowlerFrames;
	private Sprite2[] batterFrames;
	private Sprite2[] hudSprites;
	private Sprite2[] ballSprites;
	private Sprite2[] ballFrames;
	private Sprite2[] activeSprites;
	private Sprite2[] crowdFrames;
	/**
	 * Five rows are allocated, but each inner array stays null until it is assigned elsewhere.
	 */
	private byte[][] levelData = new byte[5][];
	Sprite[][] buttonGrid;
	SpriteSheet[] spriteSheets;
	static int gameState;
	Sprite2[] effectFrames;
	SpriteSheet Sprite_cricketScreen;
	Sprite field[] = new Sprite[11];
	/**
	 * Speed entries for the ball. tickBallTimers lowers indexes 0, 2, 5 and 6; moveBallWithAngle
	 * reads index 3, which nothing here lowers.
	 */
	public int[] ballFlags = new int[7];
	public int[][] batterRuns = new int[3][10];
	public static int scrollY = 0;
	public static int cutShotIndex = 0;
	public static int battingTeam = 0;
	public static int bowlerType = 0;
	public static int playerId = 0;
	public static int actionUp = 0;
	public static int actionDown = 0;
	public static int currentBowler = 0;
	public static int excludedIndex = -1;
	/**
	 * One row per batter, indexed by strikerIndex or nonStrikerIndex. Column 1 is the rating used
	 * by chooseBallStrength. Column 2 picks angles and aim ranges. Columns 15 and 17 are set to 1
	 * and 2 when a wicket is recorded, and a 4 in column 17 blocks auto replay.
	 */
	public int[][] ballStats = new int[15][ballStatLength];
	/**
	 * One row per bowler, indexed by currentBowler. Column 11 set to 1 switches release and bounce
	 * points to the ALT tables, and column 17 counts wickets taken.
	 */
	public int[][] bowlerStats2 = new int[15][altStatColumns];
	public static byte gameMode = 0;
	public static int targetRow = 0;
	public static int targetCol = 0;
	/**
	 * chooseBallStrength only assigns a strength for ranges 1, 2 and 3; the default -1 leaves it
	 * at 0.
	 */
	public static int currentRange = -1;
	int sCount = 0;
	boolean share_ready;
	public boolean ballInFlight = false;
	/**
	 * Selects the case in chooseBallStrength; tickBallTimers only decays ballFlags[0] while this
	 * is 0.
	 */
	public static int ballResolved = 0;
	public int player_yPos = 260;
	public int counter = 0;
	public boolean isResetting;
	public boolean autoReplay = false;
	public boolean needsReset = false;
	public boolean canAct = true;
	public int lastStrength;
	public boolean ballBowled;
	public byte altIndex;
	public boolean pendingWicket;
	public int animationStep;
	public int[][] actionTable;
	static Random random = new Random();
	public byte strikerIndex = 0;
	public byte nonStrikerIndex = 1;
	public byte wicketCount = 0; // total fallen wickets
	public int subState = 0;
	boolean appealPending = false;
	boolean actionQueued = false;
	int ballCounter = 0;
	int ball_timer;
	boolean canBat;
	boolean hasBonus;
	int bowlerTargetX = 0;
	int bowlerTargetY = 26;
	boolean bounced;
	boolean bouncedAgain;
	int maxTime;
	int frameCounter2 = 0;
	/**
	 * The y line that the post-bounce path is aimed at, and where maxTime is measured.
	 */
	int buttonBottom = 100;
	/**
	 * The start position is taken from the release point of whatever bowlerType holds when the
	 * object is built.
	 */
	int ballScreenX = RELEASE_POINTS[CricketCanvas.bowlerType][0];
	int ballScreenY = RELEASE_POINTS[CricketCanvas.bowlerType][1];
	int aimX = defaultX;
	int aimY = defaultY;
	int ballEndX = defaultX;
	int ballEndY = defaultY;
	int ball_shot = 0;
	boolean awaitingInput;
	int aimOffset;
	int strikeRate;
	public int CROWD_WIDH;
	String gameId;
	String str;
	String userId;

	/**
	 * The order of steps matters. canAct is off and isResetting is on only while
	 * resetBowlerToNextBall runs. canBat carries the pending-wicket flag into that call and is
	 * forced back to false afterward. pendingWicket is consumed here, so it affects one reset
	 * only.
	 */
	public void resetForNewBall() {
		animationStep = 0;
		needsReset = false;
		canAct = false;
		autoReplay = false;
		share_ready = false;
		isResetting = true;
		appealPending = false;
		actionQueued = false;
		ballCounter = 0;

		awaitingInput = true;

		if (pendingWicket) {
			canBat = true;
			pendingWicket = false;
		} else {
			canBat = false;
		}

		resetBowlerToNextBall();

		canBat = false;
		isResetting = false;
		canAct = true;
		setState(0);

		// Picks the button frame. When column 2 equals 2, a column-11 value of 0 gives frames 0/1;
		// otherwise a value of 1 does. Every other case gives 33/34. Within each pair, bowlerType
		// 2 takes the lower frame. Example: column 2 is 5 and column 11 is 1, with bowlerType 0,
		// so the frame is 1.
		if (bowlerStats2[currentBowler][2] == 2) {
			if (bowlerStats2[currentBowler][11] == 0) {
				if (bowlerType == 2) {
					buttonGrid[1][0].setFrame(0);
				} else {
					buttonGrid[1][0].setFrame(1);
				}
			} else {
				if (bowlerType == 2) {
					buttonGrid[1][0].setFrame(33);
				} else {
					buttonGrid[1][0].setFrame(34);
				}
			}
		} else {
			if (bowlerStats2[currentBowler][11] == 1) {
				if (bowlerType == 2) {
					buttonGrid[1][0].setFrame(0);
				} else {
					buttonGrid[1][0].setFrame(1);
				}
			} else {
				if (bowlerType == 2) {
					buttonGrid[1][0].setFrame(33);
				} else {
					buttonGrid[1][0].setFrame(34);
				}
			}
		}
		// The controller and menu selection are cleared only after the new button frame is set,
		// and then the screen is switched.
		controller.reset();
		selectedItem = 0;
		changeScreen(3434);
	}

	/**
	 * altIndex keeps the striker index from before resetBowlerToNextBall can change it. Auto
	 * replay is turned off when either batter's column 17 is 4 or subState is 8. While replaying,
	 * canBat is copied into pendingWicket, which resetForNewBall then consumes.
	 */
	public void prepareNextBall() {
		altIndex = strikerIndex;
		logInfo(" resetBowlerToNextBallState(7) ");
		autoReplay = true;
		needsReset = true;
		if (ballStats[strikerIndex][17] == 4 || ballStats[nonStrikerIndex][17] == 4 || subState == 8) {
			autoReplay = false;
		}
		if (autoReplay) {
			pendingWicket = canBat;
		}

		resetBowlerToNextBall();
	}

	/**
	 * Called once per frame and works in three phases. Before the bounce, the ball's y is stepped
	 * toward ballEndY and x is read from the release line. On the frame it arrives, the ball snaps
	 * to the pitch point and the bounce line is set up. After that, fire can mark contact, and x
	 * follows a line bent by ball_timer.
	 */
	public void updateBallAfterFirstBounce() { // update ball after first bounce
		int ball_x = 0;
		int ball_y = 0;

		int slope;
		if (bowlerStats2[currentBowler][11] == 1) {
			slope = computeSlope(RELEASE_POINTS_ALT[bowlerType][0], RELEASE_POINTS_ALT[bowlerType][1], ballEndX,
					ballEndY - ROW_Y_OFFSETS[targetRow]);
		} else {
			slope = computeSlope(RELEASE_POINTS[bowlerType][0], RELEASE_POINTS[bowlerType][1], ballEndX,
					ballEndY - ROW_Y_OFFSETS[targetRow]);
		}
		// intercept of the flight line: c = y - slope * x
		int c = ballEndY - ROW_Y_OFFSETS[targetRow] - slope * ballEndX / 1000;

		// y decreases toward the pitch point by the bowler's speed plus strikeRate. The last step
		// can overshoot, which sends control to the bounce branch on the next frame.
		if (ballScreenY > ballEndY && !bounced) {
			ballScreenY -= (BALL_SPEEDS[bowlerType][0] + strikeRate);
			if (slope == 0) {
				if (bowlerStats2[currentBowler][11] == 0) {
					ballScreenX = RELEASE_POINTS[bowlerType][0];
				} else {
					ballScreenX = RELEASE_POINTS_ALT[bowlerType][0];
				}
			}
		} else {
			// Runs once per delivery because bounced latches. maxTime is the x where the line from
			// BOUNCE_POINTS[actionTable[4][4]] through the pitch point meets y = buttonBottom.
			// Example: pitch (90,140) with slope 2000 gives c = -40 and maxTime = 140*1000/2000 =
			// 70.
			if (!bounced) {
				bounced = true; // first bounce
				ball_shot = 5;
				ballScreenX = ballEndX;
				ballScreenY = ballEndY;

				int temp = actionTable[4][4];
				if (bowlerStats2[currentBowler][11] == 0) {
					slope = computeSlope(BOUNCE_POINTS[temp][0], BOUNCE_POINTS[temp][1], ballEndX, ballEndY);
				} else {
					slope = computeSlope(BOUNCE_POINTS_ALT[temp][0], BOUNCE_POINTS_ALT[temp][1], ballEndX, ballEndY);
				}
				c = ballEndY - slope * ballEndX / 1000;

				if (slope == 0) {
					maxTime = ballScreenX;
				} else {
					maxTime = (buttonBottom - c) * 1000 / slope;
				}
			} else {
				int deviation = 0;
				int temp = 0;
				// A fire press after the bounce counts as contact. The wicket bookkeeping runs
				// only when neither canBat nor hasBonus is set. actionTable[3][3] is then set to
				// 8, so the wicket is counted once per delivery even if fire stays down over
				// several frames. Replays never add to the counts.
				if (isFirePressed()) {
					actionTable[1][3] = 1;

					controller.playSound((byte) 8);
					if (!autoReplay)
						animationStep = 4;
					if (vibrateOn)
						handleKey(750);
					setSpriteFrameAlt(3, 1, 2);
					if (!canBat && !hasBonus) {
						buttonGrid[1][0].setFrame(4);
					}
					counter = FRAME_VALUES[13];
					setSpriteFrameAndClear(7, 13, counter);
					if (!canBat && !hasBonus) {
						controller.playSound((byte) 9);
						subState = 2;
						actionQueued = true;
						setSpriteFrame(9, 2, 2);
						if (actionTable[3][3] != 8) {
							if (!autoReplay) {
								wicketCount++;

								if (gameMode == 1) {
									sCount++;
									CROWD_WIDH++;
									str = "http://games.example/promo/getpromo/fbauth.php?id=" + userId + "&gameid=" + gameId
											+ "&score=a1";
									share_ready = true;
								}

								checkHatrick();
								ballStats[strikerIndex][15] = 1;
								ballStats[strikerIndex][17] = 2;
								bowlerStats2[currentBowler][17]++;
								logInfo("NO_OF_WICKETS" + wicketCount);
							}
						}
					}
					actionTable[3][3] = 8;
					deviation = 1;
					ballBowled = true;
				} else {

					// Without a press, the ball keeps rising until y 30. The step adds half of
					// strikeRate, rounded up, so a strikeRate of 3 or 4 adds 2.
					if (ballScreenY > 30) {
						int z = 0;
						if (strikeRate % 2 != 0) {
							z = (strikeRate + 1) / 2;
						} else {
							z = strikeRate / 2;
						}
						ballScreenY -= (BALL_SPEEDS[playerId][2] + z);
					}
				}

				// The post-bounce end point is maxTime - ball_timer * deviation. deviation is 5 by
				// default, or -3/+3 for target cell (2,2) depending on column 11. Example: maxTime
				// 70 and ball_timer 4 give an end x of 50.
				deviation = 5;

				if (targetRow == 2 && targetCol == 2 && bowlerStats2[currentBowler][11] == 0) {
					deviation = -3;
				} else if (targetRow == 2 && targetCol == 2) {
					deviation = 3;
				}

				// The target y is raised by 15 when the target is row 0 and aimY lies strictly
				// within 9 pixels below the top of the aim grid.
				temp = buttonBottom;
				if (targetRow == 0 && aimY > AIM_GRID[actionDown][1] && aimY < AIM_GRID[actionDown][1] + 9) {
					temp = buttonBottom - 15;
				}

				logInfo(" spinballDeviationAfterBounce " + deviation);

				slope = computeSlope(ballEndX, ballEndY, maxTime - ball_timer * deviation, temp);
				c = ballEndY - slope * ballEndX / 1000;

				if (slope == 0) {
					logInfo("slope is zero ");
					ballScreenX = ballEndX;
				} else {
					ballScreenX = (ballScreenY - c) * 1000 / slope;
				}
			}
		}
		// On the bounce frame bounced is already true, so this is skipped and the snapped pitch x
		// is kept.
		if (!bounced) {
			if (slope == 0) {
				ballScreenX = ballEndX;
			} else {
				ballScreenX = (ballScreenY - c) * 1000 / slope;
			}
		}
		// aimOffset grows while the ball is not in flight. Its last step can carry it past 119.
		if (!ballInFlight && aimOffset < 119) {
			aimOffset += (BALL_SPEEDS[playerId][0] + strikeRate);
		}
	}

	/**
	 * Same three-phase motion as updateBallAfterFirstBounce, with these differences. The row
	 * offset is only subtracted for rows above 0. The bounce triggers one bowler-speed step early.
	 * ball_shot becomes 4. A strikeRate of 3 or more picks sprite frame 1. The rise after the
	 * bounce uses the full strikeRate, and the target y is raised by 10.
	 */
	public void updateBallAfterSecondBounce() { // update ball after second bounce
		int ball_x = 0;
		int ball_y = 0;

		int slope;
		if (bowlerStats2[currentBowler][11] == 0) {
			slope = computeSlope(RELEASE_POINTS[bowlerType][0], RELEASE_POINTS[bowlerType][1], ballEndX,
					ballEndY - ROW_Y_OFFSETS[targetRow]);
		} else {
			slope = computeSlope(RELEASE_POINTS_ALT[bowlerType][0], RELEASE_POINTS_ALT[bowlerType][1], ballEndX,
					ballEndY - ROW_Y_OFFSETS[targetRow]);
		}

		// intercept of the flight line: c = y - slope * x
		int c;
		if (targetRow > 0) {
			c = ballEndY - ROW_Y_OFFSETS[targetRow] - slope * ballEndX / 1000;
		} else {
			c = ballEndY - slope * ballEndX / 1000;
		}

		// The bounce fires once y is within one step of the pitch point. Example: with ballEndY
		// 100 and speed 6, the ball moves only while y is above 106.
		if ((ballScreenY > ballEndY + BALL_SPEEDS[bowlerType][0] && !bouncedAgain)) {
			ballScreenY -= (BALL_SPEEDS[playerId][0] + strikeRate);
			if (slope == 0) {
				if (bowlerStats2[currentBowler][11] == 0) {
					ballScreenX = RELEASE_POINTS[bowlerType][0];
				} else {
					ballScreenX = RELEASE_POINTS_ALT[bowlerType][0];
				}
			}
		} else {
			if (!bouncedAgain) {
				bouncedAgain = true;
				ball_shot = 4;
				ballScreenX = ballEndX;
				ballScreenY = ballEndY;
				int temp_c = actionTable[4][4];
				if (bowlerStats2[currentBowler][11] == 0) {
					slope = computeSlope(BOUNCE_POINTS[temp_c][0], BOUNCE_POINTS[temp_c][1], ballEndX, ballEndY);
				} else {
					slope = computeSlope(BOUNCE_POINTS_ALT[temp_c][0], BOUNCE_POINTS_ALT[temp_c][1], ballEndX, ballEndY);
				}
				c = ballEndY - slope * ballEndX / 1000;

				if (slope == 0) {
					maxTime = ballScreenX;
				} else {
					maxTime = (buttonBottom - c) * 1000 / slope;
				}
			} else {
				int deviation = 0;
				int temp = 0;
				if (isFirePressed()) {
					actionTable[1][3] = 1;
					if (!autoReplay)
						animationStep = 4;
					controller.playSound((byte) 8);
					if (vibrateOn)
						handleKey(750);
					if (strikeRate >= 3) {
						setSpriteFrameAlt(3, 1, 1);
					} else {
						setSpriteFrameAlt(3, 1, 2);
					}
					deviation = 1;
					if (!canBat && !hasBonus) {
						buttonGrid[1][0].setFrame(4);
					}
					counter = FRAME_VALUES[13];
					setSpriteFrameAndClear(7, 13, counter);
					if (!canBat && !hasBonus) {
						controller.playSound((byte) 9);
						subState = 2;
						actionQueued = true;
						setSpriteFrame(9, 2, 2);
						// Guarded the same way as in the first-bounce method: the value 8 stored
						// below stops a repeat count on later frames.
						if (actionTable[3][3] != 8) {
							if (!autoReplay) {
								wicketCount++;

								if (gameMode == 1) {
									sCount++;
									CROWD_WIDH++;
									str = "http://games.example/promo/getpromo/fbauth.php?id=" + userId + "&gameid=" + gameId
											+ "&score=a1";
									share_ready = true;
								}

								checkHatrick();
								ballStats[strikerIndex][15] = 1;
								ballStats[strikerIndex][17] = 2;
								bowlerStats2[currentBowler][17]++;
								logInfo("NO_OF_WICKETS" + wicketCount);
							}
						}
					}
					ballBowled = true;
					actionTable[3][3] = 8;
				} else {
					if (ballScreenY > 30) {
						ballScreenY -= (BALL_SPEEDS[playerId][2] + strikeRate);
					}
				}
				deviation = 5;
				if (targetRow == 2 && targetCol == 2 && bowlerStats2[currentBowler][11] == 0) {

					deviation = -3;
				} else if (targetRow == 2 && targetCol == 2) {
					deviation = 3;
				}

				temp = buttonBottom;
				if (targetRow == 0 && aimY > AIM_GRID[actionDown][1] && aimY < AIM_GRID[actionDown][1] + 9) {
					temp = buttonBottom - 10;
				}
				slope = computeSlope(ballEndX, ballEndY, maxTime - ball_timer * deviation, temp);
				c = ballEndY - slope * ballEndX / 1000;

				if (slope == 0) {
					ballScreenX = ballEndX;
				} else {
					ballScreenX = (ballScreenY - c) * 1000 / slope;
				}
			}
		}
		if (!bouncedAgain) {
			if (slope == 0) {
				ballScreenX = ballEndX;
			} else {
				ballScreenX = (ballScreenY - c) * 1000 / slope;
			}
		}
		if (!ballInFlight && aimOffset < 119) {
			aimOffset += (BALL_SPEEDS[playerId][0] + strikeRate);
		}
	}

	public void tickBallTimers() {
		// every few frames, lowers the speed entry used by the current ball state
		int unit = 0;
		if (actionTable[3][3] == 13) {
			frameCounter2++;
			if (gameState == 12 || gameState == 11) {
				unit = 10;
			} else {
				unit = 10;
			}
			if (frameCounter2 % unit == 0) {
				frameCounter2 = 0;
				if (ballFlags[2] > 0) {
					ballFlags[2]--;
				}
				// Decrements stop at 0, so this clamp only acts on an entry that was already
				// negative.
				if (ballFlags[2] < 0) {
					ballFlags[2] = 0;
					return;
				}
			}
		} else if (actionTable[3][3] == 16) {
			frameCounter2++;
			if (gameState == 12 || gameState == 11) {
				unit = 10;
			} else {
				unit = 10;
			}
			if (frameCounter2 % unit == 0) {
				frameCounter2 = 0;
				if (ballFlags[5] > 0) {
					ballFlags[5]--;
				}
				if (ballFlags[5] < 0) {
					ballFlags[5] = 0;
					return;
				}
			}
		} else if (actionTable[3][3] == 17) {
			frameCounter2++;
			if (gameState == 12 || gameState == 11) {
				unit = 10;
			} else {
				unit = 10;
			}
			if (frameCounter2 % unit == 0) {
				frameCounter2 = 0;
				if (ballFlags[6] > 0) {
					ballFlags[6]--;
				}
				if (ballFlags[6] < 0) {
					ballFlags[6] = 0;
					return;
				}
			}
		} else {
			// Only when the ball is unresolved: ballFlags[0] drops every 12 frames in states 11
			// and 12, and every 22 frames otherwise.
			if (ballResolved == 0) {
				frameCounter2++;
				if (gameState == 12 || gameState == 11) {
					unit = 12;
				} else {
					unit = 22;
				}
				if (frameCounter2 % unit == 0) {
					frameCounter2 = 0;
					if (ballFlags[0] > 0) {
						if (gameState == 12 || gameState == 11) {
							ballFlags[0] -= 1;
						} else {
							ballFlags[0] -= 1;
						}
					}
					if (ballFlags[0] < 0) {
						ballFlags[0] = 0;
					}
				}

				// In states 11 and 12 the delivery is reset on every tick in which ballFlags[0] is
				// at most 3. Example: starting at 6, it reaches 3 after 36 frames.
				if ((ballFlags[0] <= 3) && (gameState == 12 || gameState == 11)) {
					logInfo("resetBowlerToNextBallState(3)");
					resetBowlerToNextBall();
				}
			}
		}
	}

	/**
	 * Timers tick before the move, so the step uses the already-lowered ballFlags[0] as length and
	 * getShotAngle as direction.
	 */
	public void moveBallWithBowlerSpeed(int unit) {
		// moves the ball using bowler speed and current shot angle
		int ballAngle = getShotAngle();

		tickBallTimers();
		ballScreenX += sinScaled(ballFlags[0], ballAngle);
		ballScreenY += cosScaled(ballFlags[0], ballAngle);
	}

	/**
	 * bowlerTargetY is the step length (default 26) and bowlerTargetX the angle (default 0); no
	 * timer is ticked here.
	 */
	public void moveBallByDelivery() {
		// moves the ball in its delivery path
		ballScreenX += sinScaled(bowlerTargetY, bowlerTargetX);
		ballScreenY += cosScaled(bowlerTargetY, bowlerTargetX);
	}

	/**
	 * The direction is 300 when the striker's column 2 is 0 and 230 otherwise. The length is
	 * ballFlags[2], which tickBallTimers lowers while actionTable[3][3] is 13.
	 */
	public void moveBallWithSpin() {
		int unit = 0;

		tickBallTimers();
		if (ballStats[strikerIndex][2] == 0) {
			unit = 300;
		} else {
			unit = 230;
		}

		ballScreenX += sinScaled(ballFlags[2], unit);
		ballScreenY += cosScaled(ballFlags[2], unit);
	}

	/**
	 * Same as moveBallWithSpin, but the length comes from ballFlags[5], lowered while
	 * actionTable[3][3] is 16.
	 */
	public void moveBallWithSwing() {
		int unit = 0;
		tickBallTimers();
		if (ballStats[strikerIndex][2] == 0) {
			unit = 300;
		} else {
			unit = 230;
		}
		ballScreenX += sinScaled(ballFlags[5], unit);
		ballScreenY += cosScaled(ballFlags[5], unit);
	}

	/**
	 * ballFlags[3] is not among the entries tickBallTimers lowers, so the step length stays the
	 * same from frame to frame here.
	 */
	public void moveBallWithAngle() {
		int ballAngle = 0;

		tickBallTimers();
		ballAngle = getShotDistance();
		ballScreenX += sinScaled(ballFlags[3], ballAngle);
		ballScreenY += cosScaled(ballFlags[3], ballAngle);
		logInfo(" ballAngleballAngleballAngleballAngle " + " " + ballAngle);
	}

	/**
	 * Reverses the shot angle. 200 becomes 20 and 90 becomes 270, while exactly 180 becomes 360.
	 * The length is ballFlags[6].
	 */
	public void moveBallOpposite() {
		// moves ball in exact opposite direction of shot angle
		int ballAngle = 0;
		int shotAngle = getShotAngle();
		int temp = 0;

		tickBallTimers();

		if (shotAngle > 180) {
			ballAngle = shotAngle - 180;
		} else {
			ballAngle = shotAngle + 180;
		}
		ballScreenX += sinScaled(ballFlags[6], ballAngle);
		ballScreenY += cosScaled(ballFlags[6], ballAngle);
	}

	/**
	 * Picks the stronger of two values with odds set by the striker's rating in column 1.
	 * randomShort(0,10) must fall below 8, 6 or 4 for ratings 0, 1 and 2. Range 2 starts from
	 * column 8, which is kept if the rating is outside 0 to 2. Other ranges, or a ballResolved
	 * other than 0 or 1, give 0. States 11/12 force 6, and a replay repeats lastStrength.
	 */
	public int chooseBallStrength() {
		// chooses ball strength randomly according to batter rating
		int ball_strength = 0;
		switch (ballResolved) {
		case 0:
			if (currentRange == 2) {
				ball_strength = ballStats[strikerIndex][8];
				if (ballStats[strikerIndex][1] == 0) {
					if (randomShort(0, 10) < 8)
						ball_strength = 34;
					else
						ball_strength = 22;
				}
				if (ballStats[strikerIndex][1] == 1) {
					if (randomShort(0, 10) < 6)
						ball_strength = 34;
					else
						ball_strength = 22;
				}
				if (ballStats[strikerIndex][1] == 2) {
					if (randomShort(0, 10) < 4)
						ball_strength = 34;
					else
						ball_strength = 22;
				}
			} else if (currentRange == 1 || currentRange == 3) {
				if (ballStats[strikerIndex][1] == 0) {
					if (randomShort(0, 10) < 8)
						ball_strength = 17;
					else
						ball_strength = 14;
				}
				if (ballStats[strikerIndex][1] == 1) {
					if (randomShort(0, 10) < 6)
						ball_strength = 17;
					else
						ball_strength = 14;
				}
				if (ballStats[strikerIndex][1] == 2) {
					if (randomShort(0, 10) < 4)
						ball_strength = 17;
					else
						ball_strength = 14;
				}
			}
			logInfo("  ball_strength  " + ball_strength);
			break;
		case 1:

			if (currentRange == 2) {
				ball_strength = ballStats[strikerIndex][8];
				if (ballStats[strikerIndex][1] == 0) {
					if (randomShort(0, 10) < 8) {
						ball_strength = STRENGTH_LEVELS[0][0];
					} else {
						ball_strength = STRENGTH_LEVELS[1][0];
					}
				}
				if (ballStats[strikerIndex][1] == 1) {
					if (randomShort(0, 10) < 6) {
						ball_strength = STRENGTH_LEVELS[0][0];
					} else {
						ball_strength = STRENGTH_LEVELS[1][0];
					}
				}
				if (ballStats[strikerIndex][1] == 2) {

					if (randomShort(0, 10) < 4) {
						ball_strength = STRENGTH_LEVELS[0][0];
					} else {
						ball_strength = STRENGTH_LEVELS[1][0];
					}
				}
			} else if (currentRange == 1 || currentRange == 3) {
				if (ballStats[strikerIndex][1] == 0) {
					if (randomShort(0, 10) < 8) {
						ball_strength = STRENGTH_LEVELS[2][0];
					} else {
						ball_strength = STRENGTH_LEVELS[3][0];
					}
				}
				if (ballStats[strikerIndex][1] == 1) {
					if (randomShort(0, 10) < 6) {
						ball_strength = STRENGTH_LEVELS[2][0];
					} else {
						ball_strength = STRENGTH_LEVELS[3][0];
					}
				}
				if (ballStats[strikerIndex][1] == 2) {
					if (randomShort(0, 10) < 4) {
						ball_strength = STRENGTH_LEVELS[2][0];
					} else {
						ball_strength = STRENGTH_LEVELS[3][0];
					}
				}
			}
			break;
		}

		if (gameState == 12 || gameState == 11) {
			ball_strength = 6;
		}

		if (autoReplay) {
			ball_strength = lastStrength;
		}
		lastStrength = ball_strength;

		return ball_strength;
	}

	/**
	 * Returns 8 for every bowler type.
	 */
	public int getBallSpeedFactor() {

		int speed = 0;
		if (bowlerType == 2)
			speed = 8;
		else
			speed = 8;
		return speed;
	}

	/**
	 * The squares are computed in int, so the result is only meaningful while dx*dx + dy*dy fits
	 * in an int.
	 */
	public long distanceBetween(int x1, int y1, int x2, int y2) {
		// returns the distance between two points
		final int dx = x2 - x1;
		final int dy = y2 - y1;
		return BaseCanvas.sqrt((dy * dy) + (dx * dx));
	}

	/**
	 * The horizontal and vertical keys are checked separately, so one frame can move diagonally;
	 * within an axis the first branch wins. Bounds keep aimX within AIM_GRID x to x+62 and aimY
	 * within y+1 to y+59. Every step calls changeScreen(112).
	 */
	public void updateAimWithInput() {
		// moves the aim pad based on key input within player field bounds
		if (gameMode == 1 && !autoReplay) {
			if ((isKeyNum5() || isKeyRight()) && aimX < (AIM_GRID[actionDown][0] + 63) - 7) {
				aimX += 7;
				changeScreen(112);
			} else if ((isKeyNum2() || isKeyDown()) && aimX >= AIM_GRID[actionDown][0] + 7) {
				aimX -= 7;
				changeScreen(112);
			}

			if ((isKeyNum1() || isKeyRightSoft()) && aimY > AIM_GRID[actionDown][1] + 6) {
				aimY -= 6;
				changeScreen(112);
			} else if ((isKeyNum6() || isKeyStar()) && aimY < AIM_GRID[actionDown][1] + 54) {
				aimY += 6;
				changeScreen(112);
			}

		}
		if (gameMode == 0 && !autoReplay) {
			randomizeAimPosition();
		}
	}

	/**
	 * (nextInt() >>> 1) clears the sign bit, so each % n yields 0 to n-1. playerIds outside 0 to 8
	 * leave the aim unchanged. Cases 2, 5 and 8 span the full width with y offset 18 to 53. The
	 * others use either a right two-thirds band (column 2 is 1) or a left band.
	 */
	public void randomizeAimPosition() {

		if (ballStats[strikerIndex][2] == 1) {
			switch (playerId) {
			case 0:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;

			case 1:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;

			case 2:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;
				break;
			case 3:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;

				break;

			case 4:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;
			case 5:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;

				break;
			case 6:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;

				break;
			case 7:
				aimX = AIM_GRID[actionDown][0] + 21 + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;
			case 8:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;
				break;

			default:
				break;
			}
		} else {
			switch (playerId) {
			case 0:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;

			case 1:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 54;
				break;

			case 2:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;
				break;
			case 3:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;
				break;

			case 4:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 54;
				break;
			case 5:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;

				break;
			case 6:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 36;

				break;
			case 7:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 42;
				aimY = AIM_GRID[actionDown][1] + (random.nextInt() >>> 1) % 54;
				break;
			case 8:
				aimX = AIM_GRID[actionDown][0] + (random.nextInt() >>> 1) % 63;
				aimY = AIM_GRID[actionDown][1] + 18 + (random.nextInt() >>> 1) % 36;
				break;
			default:
				break;
			}
		}
		// Pulls points back from the far right and bottom-right cells. Both checks can apply in
		// turn. Example: offsets (60,40) become (50,40) and then (40,31).
		if (ballStats[strikerIndex][2] == 0 || ballStats[strikerIndex][2] == 1) {
			if (aimX > AIM_GRID[actionDown][0] + 21 + 21 + 10) {
				logInfo(" GREATER  THANN  TWO HALF GRID  >>>>");
				aimX = aimX - 10;
			}

			if (aimX > AIM_GRID[actionDown][0] + 21 + 21 && aimY > AIM_GRID[actionDown][1] + 18 + 18) {
				logInfo(" LAST GRID ******* 3 X 3 >>>>");
				aimX = aimX - 10;
				aimY = aimY - 9;
			}
		}

		// Only matters for cases 2, 5 and 8, since the other column-2 == 1 cases already start at
		// offset 21.
		if (ballStats[strikerIndex][2] == 1 && (aimX < AIM_GRID[actionDown][0] + 10)) {
			logInfo(" FIRST GRID ******* _ X 0  >>>>");
			aimX = aimX + 10;
		}
	}

	/**
	 * A horizontal line also yields 0, and integer division truncates. Example: (0,0) to (3,1)
	 * gives 333.
	 */
	public int computeSlope(int x1, int y1, int x2, int y2) {
		// slope scaled by 1000, zero for a vertical line
		int slope = 0;
		if ((x2 - x1) != 0)
			slope = 1000 * (y2 - y1) / (x2 - x1);
		else
			slope = 0;
		return slope;
	}

}
