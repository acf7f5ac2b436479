/*
 * Draws the in-match overlays of a cricket game and classifies its batting and bowling events.
 * Timed banners run off frame counters: the per-frame paint methods show a banner while a counter
 * climbs, then clear its flag. checkHatrick looks for runs of non-zero ballLog entries and bumps
 * hatrickCount, which paintHatrick then shows as a banner. Fielder painting moves each fielder by
 * its sprite's velocity in fixed point and places it relative to the camera, and judgeTiming and
 * computeShotIndex map swing and delivery inputs to small range and shot indices.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
	int cursorIndex;

	public Controller controller;
	SpriteSheet[] spriteSheets;

	static int gameState;

	Sprite[] fielders = new Sprite[11];
	public int deliveryType, bowlSpin;
	public static int bowlerType = 0, playerId = 0, currentBowler = 0;

	public int[][] ballStats = new int[15][ballStatLength];
	public int[][] bowlerStats2 = new int[15][altStatColumns];
	public static byte gameMode = 0;

	public static byte[] ballData = new byte[3];
	public static int targetCol = 0, currentRange = -1, shotDirection = 0, bowlRound = 0;

	boolean shareReady;
	public int batsmanY = 120, bowlerY = 260;

	/**
	 * Each flag shows one banner in paintMessages, and all four share counter2 as their frame
	 * count.
	 */
	public boolean hasInnings, inReview, inTimeout, inQuit;
	public int counter2;

	public static byte hatrickCount = 0, hatrickFrames = 0;

	/**
	 * Only column 0 is read here, and it is indexed by the ball number held in
	 * bowlerStats2[currentBowler][12].
	 */
	public int[][] ballLog = new int[20][2];
	/**
	 * Per fielder, columns 0 and 1 hold x and y in fixed point with 12 fraction bits, and column 2
	 * holds a state code (4 moving, 5 showing the bar, 6 running).
	 */
	public int[][] ballPositions = new int[11][12];

	int fielderCount = 9;

	public byte strikerIndex = 0;
	public static int cameraX = 0, cameraY = 0;

	boolean canBat;
	private byte fieldMode = 0;
	int offsetX, offsetY = 0;
	boolean facebookEnabled, hatrickFromStart, bowlerReady;
	int dropped, thirdX1, thirdY1, aimOffset, bowlerSkill;
	private int boundWidth, boundHeight;

	String gameId, shareUrl, userId;

	public void paintMessages(Graphics graphics) {
		// Shown for 60 frames: counter2 rises before the test, so frames 1 to 59 draw and frame 60
		// clears the flag and resets the count.
		if (hasInnings) {
			counter2++;
			if (counter2 < 60) {
				spriteSheets[8].drawFrame(graphics, 90, 0, 154, 0);
				drawMenuText(graphics, getText(545), 120, 160, 17, 0, 0);
			} else {
				shareReady = false;
				hasInnings = false;
				counter2 = 0;
			}
		}
		if (inReview) {
			counter2++;
			if (counter2 < 60) {
				spriteSheets[8].drawFrame(graphics, 90, 0, 154, 0);
				drawMenuText(graphics, getText(546), 120, 160, 17, 0, 0);
			} else {
				shareReady = false;
				inReview = false;
				counter2 = 0;
			}
		}
		// The timeout and quit banners use the same pattern but last only 20 frames, and they
		// leave shareReady alone.
		if (inTimeout) {
			counter2++;
			if (counter2 < 20) {
				spriteSheets[8].drawFrame(graphics, 90, 0, 154, 0);
				drawMenuText(graphics, getText(547), 120, 160, 17, 0, 0);
			} else {
				inTimeout = false;
				counter2 = 0;
			}
		}
		if(inQuit){			
			counter2++;
			if (counter2 < 20) {
				spriteSheets[8].drawFrame(graphics, 90, 0, 154, 0);
				drawMenuText(graphics, getText(548), 120, 160, 17, 0, 0);
			} else {
				inQuit = false;
				counter2 = 0;
			}
		}

		// Prepare the share link during the first frames of the message
		if (facebookEnabled && gameMode == 0) {
			if (inReview || hasInnings) {
				// counter2 has already been incremented this frame, so this holds only on the
				// banner's first frame and the link is built once per banner.
				if (counter2 < 2) {
					if (inReview) {
						shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a8").toString();
					} else {
						shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a7").toString();
					}
					shareReady = true;
				}
			}
		}
	}

	// Counts consecutive wickets of the current over
	public void checkHatrick() {
		int i = bowlerStats2[currentBowler][12];
		logError(new StringBuffer(" XX ").append(i).toString());
		// At the third ball the pattern zero, non-zero, non-zero counts, clears all three entries
		// and marks a run from the start of the over.
		if (i == 2) {
			logError(new StringBuffer(" batsmanOutBall[ball_in_over-2][BALL_COUNT] ").append(ballLog[i - 2][0]).append(" batsmanOutBall[ball_in_over-1][BALL_COUNT]  ").append(ballLog[i - 1][0]).toString());
			if (ballLog[i - 2][0] == 0 && ballLog[i - 1][0] != 0 && ballLog[i][0] != 0) {
				hatrickCount++;
				ballLog[i - 2][0] = 0;
				ballLog[i - 1][0] = 0;
				ballLog[i][0] = 0;
				hatrickFromStart = true;
			} else {
				hatrickFromStart = false;
			}
		}
		if (i > 2 && hatrickFromStart) {
			logError(new StringBuffer(" A ").append(ballLog[i - 2][0]).append(" B ").append(ballLog[i - 1][0]).append("  C  ").append(ballLog[i][0]).append("  ball_in_over ").append(i).toString());
			// After a run from the start, three non-zero entries in a row count again. Only the
			// two latest are cleared, so entry i-2 stays non-zero for the next check.
			if (ballLog[i - 2][0] != 0 && ballLog[i - 1][0] != 0 && ballLog[i][0] != 0) {
				hatrickCount++;
				ballLog[i - 1][0] = 0;
				ballLog[i][0] = 0;
			}
		} else if (i > 2) {
			logError(new StringBuffer(" A ").append(ballLog[i - 2][0]).append(" B ").append(ballLog[i - 1][0]).append("  C  ").append(ballLog[i][0]).append("  ball_in_over ").append(i).toString());
			if (!bowlerReady && ballLog[i - 2][0] == 0 && ballLog[i - 1][0] != 0 && ballLog[i][0] != 0) {
				hatrickCount++;
				ballLog[i - 1][0] = 0;
				ballLog[i][0] = 0;
				bowlerReady = true;
			}
			// bowlerReady chains runs in mid-over: the first match sets it and the next full
			// three-in-a-row clears it.
			if (bowlerReady && ballLog[i - 2][0] != 0 && ballLog[i - 1][0] != 0 && ballLog[i][0] != 0) {
				hatrickCount++;
				ballLog[i - 1][0] = 0;
				ballLog[i][0] = 0;
				bowlerReady = false;
			}
		}
		// This block reads entries i-2 to i, so it needs i of at least 2. It clears the window and
		// the count whatever the branches above found.
		if (canBat) {
			if (i > 2) {
				bowlerReady = true;
			} else {
				bowlerReady = false;
			}
			ballLog[i - 2][0] = 0;
			ballLog[i - 1][0] = 0;
			ballLog[i][0] = 0;
			hatrickCount = 0;
		}
		logError(new StringBuffer(" hatrickCounter ").append(hatrickCount).toString());
	}

	public void paintHatrick(Graphics graphics) {
		int i = bowlerStats2[currentBowler][12];
		if (hatrickCount == 1) {
			logError(new StringBuffer(" HATRICK________ ").append(hatrickCount).toString());
			// Shows for 40 frames and rebuilds the share link on each of them. Then both counters
			// reset, so the next count of 1 starts a fresh banner.
			if (hatrickFrames < 40) {
				shareUrl = new StringBuffer("http://games.example/promo/getpromo/fbauth.php?id=").append(userId).append("&gameid=").append(gameId).append("&score=a2").toString();
				hatrickFrames++;
				spriteSheets[8].drawFrame(graphics, 90, 0, 14, 0);
				drawMenuText(graphics, getText(568), 120, 20, 17, 0, 0);
			}
			if (hatrickCount == 1 && hatrickFrames >= 40) {
				hatrickCount = 0;
				hatrickFrames = 0;
			}
		}
	}

	public void setResultColor(Graphics graphics) {
		int rating = ballStats[strikerIndex][9];
		int scaled = 20;
		scaled = rating * scaled / 100;
		int band = getRatingBand();
		// Colours by getRatingBand: band 0 green, band 1 blue, anything else red.
		if (band == 0) {
			graphics.setColor(65280);
		} else if (band == 1) {
			graphics.setColor(255);
		} else {
			graphics.setColor(16711680);
		}
	}

	public void paintBoundaryCircle(Graphics graphics) {
		graphics.setColor(255, 255, 255);
		// The ellipse is centred on (120,160), shifted by the scroll offset. The dotted ring then
		// plots one 2x2 dot per degree around (120,200).
		graphics.drawArc(120 - (boundWidth >> 1) - offsetX, 160 - (boundHeight >> 1) - offsetY, boundWidth, boundHeight, 0, 360);
		for (int i = 0; i < 360; i++) {
			graphics.setColor(255, 255, 255);
			graphics.fillRect(120 + sinScaled(640, i) - offsetX, 200 + cosScaled(640, i) - offsetY, 2, 2);
		}
	}

	public void paintMarkers(Graphics graphics) {
		spriteSheets[19].drawFrame(graphics, 1, 20, 154, 0);
		spriteSheets[19].drawFrame(graphics, 0, 20, 154, 0);
		graphics.setColor(0, 255, 0);
		// The mini-map compresses y by three: batsmanY 120 plots at 130 and bowlerY 260 at 176.
		graphics.fillRect(20, 90 + (batsmanY / 3), 3, 3);
		graphics.setColor(0, 255, 0);
		graphics.fillRect(17, 90 + (bowlerY / 3), 3, 3);
	}

	public void paintRunningFielders(Graphics graphics) {
		// Skips everything unless fielder 0 is in state 6. It uses fielderCount as paintFielders
		// last set it.
		if (ballPositions[0][2] != 6)
			return;
		for (int i = 0; i < fielderCount; i++) {
			int state = ballPositions[i][2];
			int column3 = ballPositions[i][3];
			int column4 = ballPositions[i][4];
			if (state == 6) {
				// positions are kept in 20.12 fixed point
				ballPositions[i][0] += fielders[i].getVelocityX();
				ballPositions[i][1] += fielders[i].getVelocityY();
				fielders[i].setAnimation(2);
				// Shifting right by 12 gives whole pixels: 409600 >> 12 is 100, and cameraX is
				// then subtracted to get screen x.
				fielders[i].setX((ballPositions[i][0] >> 12) - cameraX);
				fielders[i].setY((ballPositions[i][1] >> 12) - cameraY);
				fielders[i].paint(graphics);
			}
		}
	}

	public void paintFielders(Graphics graphics) {
		fielderCount = 9;
		// Eleven fielders are drawn unless fieldMode is -1, which leaves nine.
		if (fieldMode != -1)
			fielderCount = 11;
		for (int i = 0; i < fielderCount; i++) {
			int state = ballPositions[i][2];
			int column3 = ballPositions[i][3];
			int column4 = ballPositions[i][4];
			if (state == 4) {
				ballPositions[i][0] += fielders[i].getVelocityX();
				ballPositions[i][1] += fielders[i].getVelocityY();
			}
			if (state == 5) {
				thirdX1 = (ballPositions[i][0] >> 12) - cameraX;
				// The bar sits 100 pixels above the fielder. dropped stops at 7, so in mode 1 the
				// bar grows 4 pixels per frame up to 28.
				thirdY1 = (ballPositions[i][1] >> 12) - cameraY - 90 - 10;
				if (dropped < 7)
					dropped++;
				if (gameMode == 1) {
					spriteSheets[2].drawFrame(graphics, 54, thirdX1, thirdY1, 0);
					graphics.setColor(10354432);
					graphics.fillRect(thirdX1 + 4, thirdY1 + 4, dropped * 4, 5);
				}
			}
			// Every fielder is painted at its current position, whether or not it moved this
			// frame.
			fielders[i].setX((ballPositions[i][0] >> 12) - cameraX);
			fielders[i].setY((ballPositions[i][1] >> 12) - cameraY);
			fielders[i].paint(graphics);
		}
	}

	// Sorts the swing position into timing windows around the ideal point
	public void judgeTiming() {
		// i is the window half-width. The ideal point moves up by SPEED_TABLE[gameState] widths,
		// and bands of ±i, ±2i and ±3i surround it.
		int i = RANGE_TABLE[playerId][0] + bowlerSkill;
		int centerY = 116;
		int markerY = 61 + aimOffset;
		// Example: i 5 and speed 3 put the ideal point at 101, so PERFECT covers 97 to 106. An
		// aimOffset of 40 gives markerY 101, which sets range 2.
		TIMING_TABLE[0][0] = centerY - SPEED_TABLE[gameState] * i;
		TIMING_TABLE[1][0] = TIMING_TABLE[0][0] - i;
		TIMING_TABLE[1][1] = TIMING_TABLE[0][0] + i;
		TIMING_TABLE[2][0] = TIMING_TABLE[0][0] - i * 2;
		TIMING_TABLE[2][1] = TIMING_TABLE[0][0] + i * 2;
		TIMING_TABLE[3][0] = TIMING_TABLE[0][0] - i * 3;
		TIMING_TABLE[3][1] = TIMING_TABLE[0][0] + i * 3;
		// A markerY at or below TIMING_TABLE[3][0] matches no branch, so currentRange keeps its
		// previous value.
		if (markerY > TIMING_TABLE[3][0] && markerY <= TIMING_TABLE[2][0]) {
			logInfo("VERY_EARLY");
			currentRange = 0;
		} else if (markerY > TIMING_TABLE[2][0] && markerY <= TIMING_TABLE[1][0]) {
			logInfo("EARLY_NICK");
			currentRange = 1;
		} else if (markerY > TIMING_TABLE[1][0] && markerY <= TIMING_TABLE[1][1]) {
			logInfo("PERFECT");
			currentRange = 2;
		} else if (markerY > TIMING_TABLE[1][1] && markerY <= TIMING_TABLE[2][1]) {
			logInfo("LATE_NICK");
			currentRange = 3;
		} else if (markerY > TIMING_TABLE[2][0] && markerY <= TIMING_TABLE[3][1]) {
			logInfo("VERY_LATE");
			currentRange = 4;
		} else if (markerY > TIMING_TABLE[3][1]) {
			logInfo("VERY_LATE $$$$$$");
			currentRange = 4;
		}

	}

	public int computeShotIndex() {
		// Result 0 is the default for an unlisted bowlerType or delivery. Otherwise bowlerType 0
		// maps to 0 to 2, bowlerType 2 to 3 to 5 and bowlerType 1 to 6 to 8.
		int i = 0;
		switch (bowlerType) {
		case 0:
			if (deliveryType == 2) {
				if (ballData[2] == 1 || ballData[2] == 0)
					i = 0;
				else
					i = 1;
			}
			if (deliveryType == 1) {
				if (ballData[2] == 1)
					i = 0;
				else if (ballData[2] == 0)
					i = 1;
				else
					i = 2;
			}
			if (deliveryType == 0) {
				if (ballData[2] == 0 || ballData[2] == 1)
					i = 1;
				else
					i = 2;
				logInfo("  POOR_PACE_BALL  >>>>>> ");
			}
			break;
		case 1:
			if (deliveryType == 8 && (bowlSpin == 6 || bowlSpin == 8)) {
				if (ballData[2] == 1 || ballData[2] == 0) {
					// ballData[2] of 0 or 1 gives the lower index only if targetCol is 1 or lies
					// on the spin's side. Example: bowlSpin 6 with targetCol 0 returns 6, but with
					// targetCol 2 returns 7.
					if (targetCol == 1)
						i = 6;
					else if (targetCol == 0 && bowlSpin == 6)
						i = 6;
					else if (targetCol == 2 && bowlSpin == 8)
						i = 6;
					else
						i = 7;
				} else
					i = 7;
			} else if (deliveryType == 8)
				i = 7;
			if (deliveryType == 7) {
				if (ballData[2] == 1)
					i = 6;
				else
					i = 7;
			}
			// Delivery type 6 always returns 8, whatever the ball data.
			if (deliveryType == 6)
				i = 8;
			break;
		case 2:
			if (deliveryType == 5 && (bowlSpin == 3 || bowlSpin == 5)) {
				if (ballData[2] == 1 || ballData[2] == 0) {
					if (targetCol == 1)
						i = 3;
					else if (targetCol == 0 && bowlSpin == 3)
						i = 3;
					else if (targetCol == 2 && bowlSpin == 5)
						i = 3;
					else
						i = 4;
				} else
					i = 4;
			} else if (deliveryType == 5)
				i = 4;
			if (deliveryType == 4) {
				if (ballData[2] == 1)
					i = 3;
				else
					i = 4;
			}
			if (deliveryType == 3) {
				if (ballData[2] == 1)
					i = 4;
				else
					i = 5;
			}
			break;
		default:
			break;
		}
		return i;
	}
}
