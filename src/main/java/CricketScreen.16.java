import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {

  Sprite2[][] spriteGrid;
  public Image background;
  Sprite3[] sprites;

  public int[][] fixtures;
  public static int SCREEN = 0;
  // The user's own fixtures, built from fixtures by buildOwnFixtures()
  int[][] ourFixtures;

  // The user's current match: below 16 a league match, 16 to 19 the play-offs
  public byte stage = -1;

  public static int cameraZ;

  // --- Team-menu item state ---
  public static int activeSlot = 0;  // selected main-menu item index

  // Animation tick handed to the team sprites
  private int frameTick = 0;

  // --- Top-level menu indices ---
  public static int teamIndex = 0;   // current player's team index
  public static int opponentIndex = 1;   // current rival's team index
  public static int bowlerIndex2 = 0;

  public static int ACTION_NONE = -1;
  public static int invalidIndex = -2;

  public int currentRound = 0;

  public int battingSide = 0; // team index currently batting
  public int bowlingSide = 1; // team index currently bowling
  public int[][] duckStats = new int[15][8];
  public int[][] overStats = new int[15][12];
  public int[][] battingStats = new int[15][8];
  public int[][] bowlingStats = new int[15][12];
  /**
   * Must stay declared above altFieldGrid, which reads it at construction. Changing it later does
   * not resize that array.
   */
  public int altGridWidth = 22; // column count for altFieldGrid rows
  public int[][] ballStats = new int[15][ballsPerOver];
  public int[][] altFieldGrid = new int[15][altGridWidth];

  // --- Game state ---
  public static byte gameMode = 0;
  public static int previousChoice = -1;
  public static int choiceCount = 0;
  public static int defaultMode = 2;
  public static int[] groupTeams = new int[15]; // 15-slot team array for current scorecard/innings

  public int inningsNumber = 1;

  int selectedRow = -1;
  int selectedCol = -1;
  boolean doubleMode = false;

  /**
   * One row per team number 0 to 8. Column 0 is the team number, 1 games played, 2 wins, 3 losses
   * and 5 points.
   */
  public byte[][] fieldGrid = new byte[9][6];
  public byte gridIndex = (byte) -1;

  /**
   * Static: the fixtures indices of the user's league matches are shared by every instance.
   */
  public static final byte[] bonusRatings = new byte[16];

  /**
   * Static: the ourFixtures row of each user league match, shared by every instance.
   */
  public static final byte[] gameSlots = new byte[16];

  public int commentaryIndex2 = 0;

  private int resetOwnTeam = 0;

  /**
   * Indexed by team number 0 to 8.
   */
  private static final String[] teamCodes = {"MI", "DC", "DD", "CSK", "RCB", "KKR", "KXIP", "RR", "PWI"};

  // First row of the fixture list shown on screen
  int currentBowler;
  byte batterPosition;
  byte battingSide2;
  boolean seasonFlag;

  // Team pairs of the play-off matches
  public byte[] firstPlayoffTeams;
  public byte[] thirdPlayoffTeams;
  public byte[] secondPlayoffTeams;
  public byte[] whichBallerOut;
  public byte finalOpponent;

  int fieldMode;
  int pitchIndex;
  boolean fieldArr2;
  int nextChar;
  int dialogResult;

  private void drawSquadRows(Graphics g, int firstBall, int lastBall, int yOffset, int activeRow) {
     int startX = 2;
     int startY = 48;
     int cellW  = 15;
     for (int ball = firstBall; ball <= lastBall; ball++) {
       String name = getText(ball);
       if (SCREEN == 25) {
         // Here rows are 14 px apart and shifted up one row, so the row for firstBall is drawn at
         // y 34.
         drawText(g, name, startX, startY + (ball - 1 - firstBall) * 14, yOffset,
                activeRow == ball - firstBall ? 1 : 0, 2);
       } else {
         drawText(g, name, 55, 47 + (ball - firstBall) * cellW, yOffset, 1, 3);

         if (SCREEN == 21) {
           // Mark the captain and the wicket keeper
           boolean isCaptainRow = (battingStats[ball - firstBall][0] == battingStats[captains[bowlingSide]][0]);
           boolean isKeeperRow  = (bowlingStats[ball - firstBall][4] == 1);
           // When one row is both captain and keeper, a single combined tag is drawn, because the
           // separate tags would land at the same x.
           if (isCaptainRow && isKeeperRow) {
             drawText(g, "(C/WK)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
           } else {
             if (isCaptainRow) {
               drawText(g, "(C)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
             }
             if (isKeeperRow) {
               drawText(g, "(WK)", 55 + textWidth(name) + 3, 48 + (ball - firstBall) * cellW, 20, 1, 4);
             }
           }
         }
       }
     }
   }

   private void drawSquadRow(Graphics g, int ball, int firstBall, int yOffset, int activeRow) {
     final int startX = 55;
     final int cellW  = 15;

     int startY;
     if (SCREEN == 25 || SCREEN == 51) {
       startY = 46;
     } else {
       startY = 44;
     }

     String name = getText(firstBall);

     switch (SCREEN) {
       case 22: {
         if (fieldArr2) {
           boolean black = isSelectable(ball);
           if (black) {
             drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, 7);
           } else {
             drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
           }
         }
         else {
           drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                  activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         }
         if (duckStats[ball][0] == duckStats[captains[battingSide]][0] && overStats[ball][4] == 1) {
           drawText(g, "(C/WK)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                  20, activeRow == ball - firstBall ? 1 : 0, 4);
         } else {
           if (duckStats[ball][0] == duckStats[captains[battingSide]][0]) {
             drawText(g, "(C)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                    20, activeRow == ball - firstBall ? 1 : 0, 4);
           }
           if (overStats[ball][4] == 1) {
             drawText(g, "(WK)", startX + textWidth(name) + 3 - 1, startY + 2 + 2 + ball * cellW,
                    20, activeRow == ball - firstBall ? 1 : 0, 4);
           }
         }
         break;
       }

       case 24:
         drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         break;

       case 25:
       case 51:
         drawText(g, name, startX, startY + 8 + (ball - 1) * 14, yOffset, 0, 2);
         break;

       case 26:
         // ACTION_NONE is tested first so the || short-circuits before altFieldGrid is indexed
         // with -1.
         if (ball == ACTION_NONE || altFieldGrid[ball][4] == 1 || altFieldGrid[ball][13] == inningsNumber) {
           drawText(g, name, startX, startY + 3 + ball * cellW, yOffset, 0, 7);
         } else {
           if (gameMode == 0) {
             drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    bowlerIndex2 == ball - firstBall ? 1 : 0, bowlerIndex2 == ball ? 1 : 2);
           } else {
             drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                    activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 2);
           }
         }
         break;

       default:
         drawText(g, name, startX, startY + 3 + ball * cellW, yOffset,
                activeRow == ball - firstBall ? 1 : 0, activeRow == ball ? 1 : 3);
         break;
     }
   }

   public void updateMenu(Graphics g) {
     drawSplash(g);

     final int ITEM_X = 40, START_Y = 41, STEP_Y = 17;
     // In doubleMode the menu has three items (0 to 2) and is drawn 1 px further left. Otherwise
     // it has two items.
     final int step = doubleMode ? 2 : 1;
     int itemX = doubleMode ? ITEM_X - 1 : ITEM_X;
     drawMenuPanel(g, itemX, START_Y, STEP_Y, activeSlot);

     if (isUpPressed()) {
       activeSlot = previousIndex(step);
       setNextScreen(450);
     } else if (isDownPressed()) {
       activeSlot = nextIndex(step);
       setNextScreen(460);
     } else if (isFirePressed() || isSelectPressed()) {
       if (doubleMode == false) {
         switch (activeSlot) {
           case 0:
             SCREEN = 33;
             nextChar = 0;
             transferFbPoints((byte) 1);
             break;
           case 1:
             dialogResult = 1;
             SCREEN = 57;
             break;
         }
       } else {
         switch (activeSlot) {
           case 0:
             transferMatchState((byte) 0, (byte) 3);
             SCREEN = 56;
             break;
           case 1:
             SCREEN = 58;
             break;
           case 2:
             dialogResult = 1;
             SCREEN = 57;
             break;
         }
       }
       setNextScreen(460);
     } else if (isKey29Pressed()) {
       SCREEN = 4;
       setNextScreen(470);
     }
   }

   public void drawTeamMenu(Graphics g) {
     final int OVERLAY_H = 60, OVERLAY_W = 120, CENTER_X = 160, HIGHLIGHT_Y = 55;
     final int textColor = 17;

     drawSplash(g);

     // The overlay moves right by cameraZ + 10 for each slot, starting from x 160.
     drawOverlay(g, CENTER_X + activeSlot * (cameraZ + 10));

     sprites[9].drawFrame(g, 49, 0, 55, 0);

     g.setColor(0x000000);
     drawBox(g, 40, HIGHLIGHT_Y, 240, 120, 125);

     drawText(g, getText(350 + battingSide), 160, 60, textColor, 0, 8);
     drawText(g, getText(367), 160, 74, textColor, 0, 3);
     drawText(g, getText(52), 160, 88, textColor, 0, 3);
     sprites[9].drawFrame(g, activeSlot == 0 ? 123 : 122, 130, 116, 0);
     sprites[9].drawFrame(g, activeSlot == 1 ? 125 : 124, 190, 116, 0);
   }

   public void drawSplash2(Graphics g) {
     g.setColor(0x73A500);
     g.fillRect(0, 0, getWidth(), getHeight());
     drawCentredText(g, 520);
   }

   public void drawTeamSelect(Graphics g) {
     final int FONT_SIZE   = 17;
     final int TEXT_COLOR  = 3;
     final int BAR_MAX_W   = 35;
     final int BAR_X_LEFT  = 83;
     final int BAR_X_RIGHT = 197;
     final int BAR_H       = 6;
     final int BAR_STEP    = 21;

     drawSplash(g);
     sprites[9].drawFrame(g, 120, 0, 0, 0);
     spriteGrid[22][0].setFrameTick(frameTick);
     spriteGrid[22][0].setX(81);
     spriteGrid[22][0].setY(62);
     spriteGrid[22][0].paint(g);
     spriteGrid[22][1].setFrameTick(frameTick);
     spriteGrid[22][1].setX(193);
     spriteGrid[22][1].setY(62);
     spriteGrid[22][1].paint(g);
     drawText(g, getText(339 + teamIndex), 98, 40, FONT_SIZE, 0, TEXT_COLOR);
     drawText(g, "V", 158, 38, FONT_SIZE, 0, TEXT_COLOR);
     drawText(g, getText(339 + opponentIndex), 213, 40, FONT_SIZE, 0, TEXT_COLOR);
     drawText(g, getText(302), 108, 214, FONT_SIZE, 0, TEXT_COLOR);
     drawText(g, getText(301), 205, 214, FONT_SIZE, 0, TEXT_COLOR);
     drawHeader(g);

     // Strength bars of both teams
     for (int i = 0; i < 4; i++) {
       // Bar width scales a 0 to 100 stat onto 35 px with integer division, so a stat of 80 gives
       // 28 px.
       int w1 = BAR_MAX_W * teamStats[teamIndex][i] / 100;
       int w2 = BAR_MAX_W * teamStats[opponentIndex][i] / 100;
       // Bars are 26 px apart, at y 111, 137, 163 and 189. The first two bars share one colour and
       // the last two share the other.
       int y  = 111 + i * BAR_STEP + i * 5;
       if (i == 0 || i == 1) g.setColor(0x93FF08);
       if (i == 2 || i == 3) g.setColor(0x08FCFF);
       g.fillRect(BAR_X_LEFT,  y, w1, BAR_H);
       g.fillRect(BAR_X_RIGHT, y, w2, BAR_H);
     }
   }

  /**
   * Clears the standings, the user's fixture indices, the first four whichBallerOut entries and
   * finalOpponent. whichBallerOut must be non-null with at least four entries. gameSlots and
   * ourFixtures are left unchanged.
   */
  public void resetSeason() {
    seasonFlag = false;
    stage = (byte) -1;
    for (byte i = 0; i < 9; i++) {
      for (byte j = 0; j < 6; j++) {
        fieldGrid[i][j] = (byte) 0;
      }
    }
    for (byte i = 0; i < bonusRatings.length; i++) {
      bonusRatings[i] = (byte) 0;
    }
    for (byte i = 0; i < 4; i++) {
      whichBallerOut[i] = (byte) 0;
    }
    finalOpponent = (byte) 0;
  }

  /**
   * Fills bonusRatings with the fixtures indices of the user's matches and gameSlots with the
   * matching ourFixtures rows, both in ascending order. ourFixtures must already be built.
   */
  public void buildOurMatches() {
    // This local array hides the static teamCodes strings. Here it only holds the team numbers 0
    // to 8.
    byte[] teamCodes = new byte[9];
    teamCodes[1] = 1;
    teamCodes[2] = 2;
    teamCodes[3] = 3;
    teamCodes[4] = 4;
    teamCodes[5] = 5;
    teamCodes[6] = 6;
    teamCodes[7] = 7;
    teamCodes[8] = 8;
    for (byte i = 0; i < teamCodes.length; i++) {
      fieldGrid[i][0] = teamCodes[i];
      // gridIndex is set to 0 when teamIndex is one of the nine team numbers, and is left
      // unchanged otherwise.
      if (teamIndex == teamCodes[i]) {
        gridIndex = 0;
      }
    }
    byte ourBallerindex_temp = 0;
    // Byte counters: more than 16 matches for teamIndex overflow bonusRatings, and fixtures.length
    // must stay below 128.
    for (byte i = 0; i < fixtures.length; i++) {
      if (fixtures[i][1] == teamIndex || fixtures[i][2] == teamIndex) {
        bonusRatings[ourBallerindex_temp] = i;
        onStatus("whenOurMatch[" + ourBallerindex_temp + "]" + bonusRatings[ourBallerindex_temp]);
        ourBallerindex_temp++;
      }
    }
    byte whenOurMatchindex_temp = 0;
    for (byte i = 0; i < ourFixtures.length; i++) {
      if (ourFixtures[i][2] == teamIndex || ourFixtures[i][3] == teamIndex) {
        gameSlots[whenOurMatchindex_temp] = i;
        onStatus("whenOurMatch1[" + whenOurMatchindex_temp + "]" + gameSlots[whenOurMatchindex_temp]);
        whenOurMatchindex_temp++;
      }
    }
  }

  /**
   * For league stages the pitch comes from the user's fixture: fieldMode from ourFixtures column
   * 7, and commentaryIndex2 from column 6 of the fixtures row found through ourFixtures column 4.
   * Play-off stages use fixed values with fieldMode 0. Any other stage leaves both fields as they
   * were.
   */
  public void setPitchForStage() {
    switch (stage) {
      case 0:
        fieldMode = ourFixtures[gameSlots[0]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[0]][4]][6];
        break;

      case 1:
        fieldMode = ourFixtures[gameSlots[1]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[1]][4]][6];
        break;

      case 2:
        fieldMode = ourFixtures[gameSlots[2]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[2]][4]][6];
        break;

      case 3:
        fieldMode = ourFixtures[gameSlots[3]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[3]][4]][6];
        break;

      case 4:
        fieldMode = ourFixtures[gameSlots[4]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[4]][4]][6];
        break;

      case 5:
        fieldMode = ourFixtures[gameSlots[5]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[5]][4]][6];
        break;

      case 6:
        fieldMode = ourFixtures[gameSlots[6]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[6]][4]][6];
        break;

      case 7:
        fieldMode = ourFixtures[gameSlots[7]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[7]][4]][6];
        break;

      case 8:
        fieldMode = ourFixtures[gameSlots[8]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[8]][4]][6];
        break;

      case 9:
        fieldMode = ourFixtures[gameSlots[9]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[9]][4]][6];
        break;

      case 11:
        fieldMode = ourFixtures[gameSlots[11]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[11]][4]][6];
        break;

      case 12:
        fieldMode = ourFixtures[gameSlots[12]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[12]][4]][6];
        break;

      case 13:
        fieldMode = ourFixtures[gameSlots[13]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[13]][4]][6];
        break;

      case 14:
        fieldMode = ourFixtures[gameSlots[14]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[14]][4]][6];
        break;

      case 15:
        fieldMode = ourFixtures[gameSlots[15]][7];
        commentaryIndex2 = fixtures[ourFixtures[gameSlots[15]][4]][6];
        break;

      case 16:
        commentaryIndex2 = 4;
        fieldMode = 0;
        break;

      case 17:
        commentaryIndex2 = 2;
        fieldMode = 0;
        break;

      case 18:
        commentaryIndex2 = 1;
        fieldMode = 0;
        break;

      case 19:
        commentaryIndex2 = 4;
        fieldMode = 0;
        break;
    }
    // pitchIndex is 0 only when commentaryIndex2 is 0. Every other value gives 1.
    if (commentaryIndex2 == 0) {
      pitchIndex = 0;
    } else {
      pitchIndex = 1;
    }

    onMessage("whichPitch" + pitchIndex);
  }

  /**
   * The opponent is whichever side of the user's fixture is not teamIndex. If teamIndex is on
   * neither side, column 2 is chosen.
   */
  public void chooseOpponent() {
    onStatus("PLAYING_TEAM1 ==" + teamIndex);
    switch (stage) {
      case 0:
        if (ourFixtures[gameSlots[0]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[0]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[0]][2];
        }

        break;

      case 1:
        if (ourFixtures[gameSlots[1]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[1]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[1]][2];
        }

        break;

      case 2:
        if (ourFixtures[gameSlots[2]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[2]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[2]][2];
        }

        break;

      case 3:
        if (ourFixtures[gameSlots[3]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[3]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[3]][2];
        }

        break;

      case 4:
        if (ourFixtures[gameSlots[4]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[4]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[4]][2];
        }

        break;

      case 5:
        if (ourFixtures[gameSlots[5]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[5]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[5]][2];
        }

        break;

      case 6:
        if (ourFixtures[gameSlots[6]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[6]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[6]][2];
        }

        break;

      case 7:
        if (ourFixtures[gameSlots[7]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[7]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[7]][2];
        }

        break;

      case 8:
        if (ourFixtures[gameSlots[8]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[8]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[8]][2];
        }

        break;

      case 9:
        if (ourFixtures[gameSlots[9]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[9]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[9]][2];
        }

        break;

      case 10:
        if (ourFixtures[gameSlots[10]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[10]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[10]][2];
        }

        break;

      case 11:
        if (ourFixtures[gameSlots[11]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[11]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[11]][2];
        }

        break;

      case 12:
        if (ourFixtures[gameSlots[12]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[12]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[12]][2];
        }

        break;

      case 13:
        if (ourFixtures[gameSlots[13]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[13]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[13]][2];
        }

        break;

      case 14:
        if (ourFixtures[gameSlots[14]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[14]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[14]][2];
        }

        break;

      case 15:
        if (ourFixtures[gameSlots[15]][2] == teamIndex) {
          opponentIndex = ourFixtures[gameSlots[15]][3];
        } else {
          opponentIndex = ourFixtures[gameSlots[15]][2];
        }

        break;

      // Only play-off stages reload the selected teams. The play-off pair arrays must be set
      // before stages 16 to 18 are reached.
      case 16:
        if (firstPlayoffTeams[0] == teamIndex) {
          opponentIndex = firstPlayoffTeams[1];
        } else {
          opponentIndex = firstPlayoffTeams[0];
        }

        loadSelectedTeams();
        break;

      case 17:
        if (secondPlayoffTeams[0] == teamIndex) {
          opponentIndex = secondPlayoffTeams[1];
        } else {
          opponentIndex = secondPlayoffTeams[0];
        }

        loadSelectedTeams();
        break;

      case 18:
        if (thirdPlayoffTeams[0] == teamIndex) {
          opponentIndex = thirdPlayoffTeams[1];
        } else {
          opponentIndex = thirdPlayoffTeams[0];
        }

        loadSelectedTeams();
        break;

      case 19:
        opponentIndex = finalOpponent;
        loadSelectedTeams();
        break;
    }
  }

  /**
   * fieldGrid rows are indexed by team number. Both sides get a game played in column 1. The
   * winner gets a win in column 2 and 2 points in column 5, and the loser gets a loss in column 3.
   */
  public void simulateMatch(int matchIndex) {
    int side1 = fixtures[matchIndex][1];
    int side2 = fixtures[matchIndex][2];
    byte winnerFlag = (byte) randomShort(1, 10);
    onMessage("whichTeamWin" + winnerFlag);
    fieldGrid[side1][1]++;
    fieldGrid[side2][1]++;
    System.out.println(side1 + "<<" + side2);
    // An even draw makes the first listed side the winner, and an odd draw makes the second side
    // the winner.
    if (winnerFlag % 2 == 0) {
      fieldGrid[side1][2]++;
      fieldGrid[side2][3]++;
      fieldGrid[side1][5] += 2;
    } else {
      fieldGrid[side2][2]++;
      fieldGrid[side1][3]++;
      fieldGrid[side2][5] += 2;
    }
  }

  // Simulates the other teams' matches that come before the user's current match
  public void playPendingMatches() {
    // Stage n simulates the fixtures strictly between the user's matches n-1 and n. For example,
    // with bonusRatings[0] = 2 and bonusRatings[1] = 5, stage 1 plays fixtures 3 and 4. The user's
    // own fixtures are never simulated here.
    switch (stage) {
      case 0:
        // At stage 0 every fixture before the user's first one is played. If that first one is
        // fixture 0, nothing is played.
        if (bonusRatings[0] != 0) {
          for (byte i = 0; i < bonusRatings[0]; i++) {
            simulateMatch(i);
          }
        }

        break;

      case 1:
        for (byte i = (byte) (bonusRatings[0] + 1); i < bonusRatings[1]; i++) {
          simulateMatch(i);
        }

        break;

      case 2:
        for (byte i = (byte) (bonusRatings[1] + 1); i < bonusRatings[2]; i++) {
          simulateMatch(i);
        }

        break;

      case 3:
        for (byte i = (byte) (bonusRatings[2] + 1); i < bonusRatings[3]; i++) {
          simulateMatch(i);
        }

        break;

      case 4:
        for (byte i = (byte) (bonusRatings[3] + 1); i < bonusRatings[4]; i++) {
          simulateMatch(i);
        }

        break;

      case 5:
        for (byte i = (byte) (bonusRatings[4] + 1); i < bonusRatings[5]; i++) {
          simulateMatch(i);
        }

        break;

      case 6:
        for (byte i = (byte) (bonusRatings[5] + 1); i < bonusRatings[6]; i++) {
          simulateMatch(i);
        }

        break;

      case 7:
        for (byte i = (byte) (bonusRatings[6] + 1); i < bonusRatings[7]; i++) {
          simulateMatch(i);
        }

        break;

      case 8:
        for (byte i = (byte) (bonusRatings[7] + 1); i < bonusRatings[8]; i++) {
          simulateMatch(i);
        }

        break;

      case 9:
        for (byte i = (byte) (bonusRatings[8] + 1); i < bonusRatings[9]; i++) {
          simulateMatch(i);
        }

        break;

      case 10:
        for (byte i = (byte) (bonusRatings[9] + 1); i < bonusRatings[10]; i++) {
          simulateMatch(i);
        }

        break;

      case 11:
        for (byte i = (byte) (bonusRatings[10] + 1); i < bonusRatings[11]; i++) {
          simulateMatch(i);
        }

        break;

      case 12:
        for (byte i = (byte) (bonusRatings[11] + 1); i < bonusRatings[12]; i++) {
          simulateMatch(i);
        }

        break;

      case 13:
        for (byte i = (byte) (bonusRatings[12] + 1); i < bonusRatings[13]; i++) {
          simulateMatch(i);
        }

        break;

      case 14:
        for (byte i = (byte) (bonusRatings[13] + 1); i < bonusRatings[14]; i++) {
          simulateMatch(i);
        }

        break;

      case 15:
        for (byte i = (byte) (bonusRatings[14] + 1); i < bonusRatings[15]; i++) {
          simulateMatch(i);
        }

        break;

      case 16:
        // Stage 16 plays whatever follows the user's last league match. When bonusRatings[15] is
        // 72 nothing is played, which is the same test isMatchReady() makes.
        if (bonusRatings[15] == 72) {
          break;
        }

        // The byte counter wraps from 127 to -128, so fixtures must hold fewer than 128 rows or
        // this loop never reaches fixtures.length.
        for (byte i = (byte) (bonusRatings[15] + 1); i < fixtures.length; i++) {
          simulateMatch(i);
        }

        break;
    }
  }

  /**
   * Copies teamIndex into resetOwnTeam, so the rebuilt fixtures follow the team selected at the
   * time of this call.
   */
  private void gridOffset() {
    resetOwnTeam = teamIndex;
    buildOwnFixtures();
  }

  /**
   * Each row is laid out as [fixtures[i][0], fixtures[i][3], fixtures[i][1], fixtures[i][2], i].
   * Columns 2 and 3 keep the fixture's own side order whichever side matched, and column 4 points
   * back into fixtures. Columns 5 to 9 are not written here.
   */
  private void buildOwnFixtures() {
    // Room for 16 of the team's matches. A 17th match for resetOwnTeam throws
    // ArrayIndexOutOfBoundsException at x = 16.
    ourFixtures = new int[16][10];
    int x = 0;
    for (int i = 0; i < fixtures.length; i++) {
      int y = 0;
      for (int j = 0; j < fixtures[i].length; j++) {
        // Only the two side columns are compared with resetOwnTeam, not teamIndex, so gridOffset()
        // has to set resetOwnTeam before this runs.
        if ((j == 1 || j == 2) && resetOwnTeam == fixtures[i][j]) {
          if (fixtures[i][3] == 0) {
            ourFixtures[x][y] = fixtures[i][0];
            y++;
            ourFixtures[x][y] = fixtures[i][3];
            y++;
          } else {
            ourFixtures[x][y] = fixtures[i][0];
            y++;
            ourFixtures[x][y] = fixtures[i][3];
            y++;
          }
          if (j == 1) {
            ourFixtures[x][y] = fixtures[i][j];
            y++;
            ourFixtures[x][y] = fixtures[i][j + 1];
            y++;
          } else {
            ourFixtures[x][y] = fixtures[i][j - 1];
            y++;
            ourFixtures[x][y] = fixtures[i][j];
            y++;
          }
          ourFixtures[x][y] = i;
          y++;
          x++;
        }
      }
    }
  }

  public void drawFixtures(Graphics g) {
    drawSplash(g);
    g.setColor(0x000000);
    drawBox(g, 40, 10, 240, 325, 125);
    showHeader(g);
    if (stage != 19) {
      // Everything in this branch is drawn 15 px to the left. The matching translate below undoes
      // it, so this branch must not return between the two calls.
      g.translate(-15, 0);
      final int colW     = 31;
      final int rowH     = 15;
      final int fontSize = 17;
      final int textColor = 3;
      final int maxRows  = 4;
      sprites[41].drawFrame(g, 3, 0, 0, 0);
      if (isUpPressed()) {
        currentBowler = 0;
      }
      if (isDownPressed()) {
        currentBowler = 3;
      }
      // Highlight the user's current match
      for (byte j = (byte) currentBowler; j < (byte) (maxRows + 9 + currentBowler); j++) {
        if (stage < 16 && gameSlots[stage] == j) {
          sprites[41].drawFrame(g, 4, 0, 18 + (j + 1 - currentBowler) * rowH, 0);
        }
      }
      // Header x positions work out to 105, 158, 191 and 224 for columns 0 to 3.
      for (int i = 0; i < 4; i++) {
        drawText(g,
                          getText(570 + i),
                          115 + (i > 0 ? 20 : 0) + i * 33 - 10,
                          22,
                          fontSize,
                          0,
                          textColor);
      }
      for (int row = currentBowler; row < maxRows + 9 + currentBowler; row++) {
        for (int col = 0; col < 4; col++) {
          switch (col) {
            case 0:
              // Match number
              drawText(g, " " + (row + 1), 106 + col * colW, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 1:
              // ourFixtures columns 2 and 3 hold team numbers, which index teamCodes. They must
              // stay within 0 to 8.
              drawText(g, teamCodes[ourFixtures[row][2]], 123 + col * colW, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 2:
              // "vs" separator
              drawText(g, " vs ", 113 + col * 36, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
            case 3:
              drawText(g, teamCodes[ourFixtures[row][3]], 113 + col * colW + 15, 22 + 15 + (row - currentBowler) * rowH, fontSize, 1, textColor);
              break;
          }
        }
      }
      if (currentBowler == 0) {
        paintIcon(g, 3, (screenWidth() >> 1) - 7, screenHeight() - 10);
      } else {
        paintIcon(g, 2, (screenWidth() >> 1) - 7, screenHeight() - 10);
      }
      if (isSelectPressed() || isFirePressed()) {
        if (isMatchReady()) {
          battingSide2 = 1;
          batterPosition = 0;
          selectedRow = -1;
          selectedCol = -1;
          SCREEN = 67;
        } else {
          setSoftKeys(1);
          SCREEN = 66;
        }
        setNextScreen(68);
      }
      g.translate(15, 0);
    } else {
      drawSplash(g);
      sprites[41].drawFrame(g, 12, 0, 0, 0);
      drawText(g,
                        getText(578),
                        160,
                        54,
                        17,
                        0,
                        8);
      spriteGrid[22][0].setFrameTick(frameTick);
      spriteGrid[22][0].setX(88);
      spriteGrid[22][0].setY(97);
      spriteGrid[22][0].paint(g);
      spriteGrid[22][1].setFrameTick(frameTick);
      spriteGrid[22][1].setX(187);
      spriteGrid[22][1].setY(97);
      spriteGrid[22][1].paint(g);
      drawText(g,
                        getText(661 + teamIndex),
                        160,
                        150,
                        17,
                        0,
                        8);
      drawText(g, " Vs ", 160, 165, 17, 0, 8);
      drawText(g,
                        getText(661 + opponentIndex),
                        160,
                        180,
                        17,
                        0,
                        8);
      drawText(g, " VS ", 160, 109, 17, 0, 8);
      if (isSelectPressed() || isFirePressed()) {
        loadSelectedTeams();
        // players holds 15 rows per team. For battingSide 2 that is rows 30 to 44.
        for (int i = 0; i < 15; i++) {
          groupTeams[i] = players[battingSide * 15 + i][0];
        }
        SCREEN = 22;
        setSoftKeys(1);
        setNextScreen(68);
      }
    }
  }

  /**
   * False only at stage 0 when the user's first match is fixture 0, and at stages 16 and 17 when
   * bonusRatings[15] is 72. Every other stage, including -1, returns true.
   */
  public boolean isMatchReady() {
    onStatus("userCurrentMatch===" + stage);
    switch (stage) {
      case 0:
        return bonusRatings[0] != 0;
      // The default label sits before cases 16 and 17, but Java matches case labels by value, so
      // those two stages still reach their own returns.
      default:
        return true;

      case 16:
        return bonusRatings[15] != 72;

      case 17:
        return bonusRatings[15] != 72;
    }
  }

}
