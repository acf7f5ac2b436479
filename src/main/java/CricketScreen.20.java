import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CricketScreen extends BaseCanvas implements GameData {
  public Image background;
  private Sprite[] altButtons;
  private Sprite[] actionButtons;

  Sprite2[][] spriteGrid;
  Sprite3[] sprites;

  public int battingSide=0, bowlingSide=1;
  public int [][]ballStats = new int[15][ballsPerOver];
  public static byte gameMode = 0;
  public static int difficultyLevel = -1;
  public static int ballState = 0;
  public static int noBallCount = 0;
  public static int ballsBowled = 0;
  int minSpin = 10;
  public boolean autoReplay = false;
  public static byte cameraMode = -1;
  public static byte cameraNext = 1;
  private int frameTick = 0;
  public static int oversPerInnings = 5;

  public int[] scores = new int[10];
  public byte strikerIndex = 0;
  public byte wicketsLost = 0;
  public int ballsFaced = 0;

  public static int bannerY = 30;

  private byte pendingAction = -1;
  int cursorOffset = 0;
  public int currentLevel = 0;
  public int levelStep = 1;
  int manOfSeriesScore;
  int manOfSeriesId;
  int manOfSeriesFace;
  int entryCount =0;
    int[][] ballLog2 = new int[20][3];
  int cameraX3;
  int cameraY3 = 0;
  int angle = 90;
  public static final byte[] bonusRatings = new byte[16];
  public static final byte[] gameSlots = new byte[16];
  public byte stage = -1;
  public int commentaryIndex2 = 0;
  public int[][] fixtures;
  int[][] ourFixtures;
  int facing;
  int boundaryCount;
  int[] fieldingCounts;
  int[] awayStats;
  public int[] batterRuns;
  public int[] bowlerWickets2;
  public int[] fieldingPoints;
  public byte battingStyle;
  public byte fieldingStyle;


  public void paintScoreboard(Graphics g) {

    spriteGrid[13][0].setFrameTick(frameTick);
    spriteGrid[13][0].setX(0);
    spriteGrid[13][0].setY(0);
    spriteGrid[13][0].paint(g);

    spriteGrid[14][0].setFrameTick(frameTick);
    spriteGrid[14][0].setX(55);
    spriteGrid[14][0].setY(bannerY);
    spriteGrid[14][0].paint(g);

    sprites[9].getFrame(49).getWidth(0);
    
    int height = sprites[9].getFrame(49).getHeight(0), startY = 0;
    
    int xC = 32;

    // Equal totals mean a tie: only the tie text is drawn and the side banner below is skipped.
    if (scores[0]==ballsFaced){
      drawMenuButton(g, getText(391), 160, 81, 17, 1, 0);
      return;
      
    }
    
    int sideNumber;
    // gameMode swaps which side is named for the same result, so mode 0 and mode 1 mirror each
    // other.
    if(gameMode == 0){
      if (scores[0] < ballsFaced){
        sideNumber = battingSide;
          // Wickets remaining, e.g. 3 down leaves 7.
          int wicketsRemaining1 = 10 - wicketsLost;
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(wicketsRemaining1).append(" ").append(getText(387)).toString(), 300, 2, 66, 17, 0, 0);
      }else{
        sideNumber = bowlingSide;
        int diff = (scores[0] - ballsFaced);
              // The margin picks the singular text when it is exactly 1 and the plural otherwise.
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(diff).append(" ").append(diff == 1 ? getText(389) : getText(388)).toString(), 300, 2, 66, 17, 0, 0);
      }
    }else{
      if (scores[0] < ballsFaced){
        sideNumber = bowlingSide;
        int wicketsRemaining = 10 - wicketsLost;
              drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(wicketsRemaining).append(" ").append(getText(387)).toString(), 300, 2, 66, 17, 0, 0);
      }else{
        sideNumber = battingSide;
        int diff = (scores[0] - ballsFaced);
        drawCaption(g, new StringBuffer(String.valueOf(getText(386))).append(diff).append(" ").append(diff == 1 ? getText(389) : getText(388)).toString(), 300, 2, 66, 17, 0, 0);
      }
    }

    // sideNumber is 0 or 1 here, selecting text 350 or 351.
    drawMenuButton(g, getText(350 + sideNumber), 160, 140-height/2-4-22, 17, 1, 0);
    return;
  }


  /**
   * Picks commentaryId from cameraMode, stage, difficulty and the score; paintCommentary later
   * reads it and advances it.
   */
  public void chooseCommentary() {
    onMessage("commentry_id======"+cameraMode);
    switch (cameraMode) {
    case 1:
      switch (stage) {
        case 19: commentaryId = 608; break;
        default:
          // This returns early, so the log line after the switch is not printed for this case.
          if (stage >= 16 && difficultyLevel != 0){
            commentaryId = 606;
            return;
          }
          // bonusRatings[stage] is reached only when difficultyLevel is not 0 and stage is under
          // 16, so stage must be 0..15 here to stay inside the 16-entry array.
          if (difficultyLevel != 0 && bonusRatings[0] == 0) {
            if (bonusRatings[stage] == 0) {
              commentaryId = 605;
              break;
            } else {
              commentaryId = 606;
              break;
            }
          }
          commentaryId = 606;
          break;
        }
        onMessage ("setCommentry ===="+commentaryId);
      break;
    case 2:
      // The thresholds scale with the innings length: with 5 overs, 50 or more gives 616, 25 or
      // fewer gives 618, and 26..49 gives 617.
      if (ballsFaced >= (10 * oversPerInnings)) {
        commentaryId = 616;
        return;
      } else if (ballsFaced <= (10 * oversPerInnings) / 2) {
        commentaryId = 618;
        return;
      } else {
        commentaryId = 617;
        return;
      }
    case 3:
      if (scores[0] < ballsFaced) {
        // 0..3 wickets give 621, 4..6 give 622, and 7 or more give 620.
        if (wicketsLost <= 3) {
          commentaryId = 621;
          return;
        } else if (wicketsLost > 3 && wicketsLost <=6) {
          commentaryId = 622;
          return;
        } else {
          commentaryId = 620;
          return;
        }
      } else if (scores[0] > ballsFaced) {
        int diffs = scores[0] - ballsFaced;
        // A margin of 1..10 gives 620, 11..40 gives 622, and over 40 gives 621.
        if (diffs <= 10) {
          commentaryId = 620;
          return;
        } else if (diffs > 10 && diffs <= 40) {
          commentaryId = 622;
          return;
        } else {
          commentaryId = 621;
          return;
        }
      } else if (scores[0] == ballsFaced) {
        if (stage < 16 && difficultyLevel != 0) {
          if (randomShort(0, 1) == 0) {
            commentaryId = 624;
            return;
          } else {
            commentaryId = 623;
            return;
          }
        } else {
          commentaryId = 625;
          break;
        }
      }
      break;
    }
  }
  public int commentaryId;
  boolean endOfTextPending ;
  boolean ballPending ;
  public void paintCommentary(Graphics g){

    // cameraNext 1 slides the commentary scene left and right; cameraNext 2 draws it still on a
    // plain fill.
    switch (cameraNext) {
      case 1:
        // Actions 0 and 1 pin the slide at its left limit; only action 2 moves it, and only while
        // angle is strictly between 90 and 270.
        if (pendingAction  == 1 || pendingAction  == 0) {
          currentLevel = -70;
        } else if (pendingAction  == 2) {
          if (angle < 270 && angle > 90)
           currentLevel -= levelStep;
        }
        spriteGrid[ 43][1].setFrameTick(frameTick);
        spriteGrid[ 43][1].setX(153 + currentLevel);
        spriteGrid[ 43][1].setY(125);
        spriteGrid[ 43][1].paint(g);

        spriteGrid[ 43][2].setFrameTick(frameTick);
        spriteGrid[ 43][2].setX(-136 + currentLevel);
        spriteGrid[ 43][2].setY(125);
        spriteGrid[ 43][2].paint(g);

        sprites[ 43].drawFrame(g, 17, 160 + currentLevel, 0, 0);

        spriteGrid[ 43][0].setFrameTick(frameTick);
        spriteGrid[ 43][0].setX(160 + currentLevel);
        spriteGrid[ 43][0].setY(174);
        spriteGrid[ 43][0].paint(g);
        // The step is only ever negated, so it stays at ±1 and the slide swings between about -71
        // and +71.
        if (currentLevel > +70)levelStep *= -1;
        if (currentLevel < -70)levelStep *= -1;

        // These exact-value tests work only because the step stays at ±1; once ballPending is set,
        // the animation is no longer switched here.
        if(currentLevel == 38 && levelStep == -1 && !ballPending) {
          spriteGrid[ 43][0].setAnimation(2);
        }
        if(currentLevel == 40 && levelStep == 1 && !ballPending) {
          spriteGrid[ 43][0].setAnimation(1);
        }

      break;

      case 2: g.setColor(0x52AD29);
      g.fillRect(0, 0, 320, 240);
      sprites[ 43].drawFrame(g, 17, 160, 0, 0);

      break;
    }
    StringBuffer stringBuffer = new StringBuffer( 0);
    String commentary = getText(commentaryId);

    // Builds an editable copy of the commentary so placeholders can be replaced in place.
    for (int banner = 0; banner < commentary.length(); banner++)
      stringBuffer.insert(banner, commentary.charAt(banner));
    // Replace the placeholder characters with team names, game numbers, runs and venues
    for (int pos2 = 0; pos2 < stringBuffer.length(); pos2++) {

      switch (stringBuffer.charAt(pos2)) {
      case 35:
        int $ = stringBuffer.toString().indexOf(35);
        // '#' and '$' always name opposite sides, and gameMode swaps which is which.
        int teamId = (gameMode == 0) ? battingSide : bowlingSide;
        String team = getText(339 + teamId);
        if ($ >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($);
          stringBuffer = stringBuffer.insert($, team);
        }
       break;

      case 36:
        int $2 = stringBuffer.toString().indexOf(36);
        int teamId2 = (gameMode == 0) ? bowlingSide : battingSide;
         team = getText(339 + teamId2);
        if ($2 >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($2);
          stringBuffer = stringBuffer.insert($2, team);
        }
        break;
      case 37:
        int teamId3 = 0;
        int $3 = stringBuffer.toString().indexOf(37);
        // '%' follows the result, like the scoreboard; any gameMode other than 0 or 1 inserts a
        // blank.
        switch (gameMode) {
        case 0:
          if (scores[0] < ballsFaced) {
            teamId3 = 339 + battingSide;
            team = getText(teamId3);
          } else {
            teamId3 = 339 + bowlingSide;
            team = getText(teamId3);
          }
        break;
        case 1:
          if (scores[0] < ballsFaced) {
            teamId3 = 339 + bowlingSide;
            team = getText(teamId3);
          } else {
            teamId3 = 339 + battingSide;
            team = getText(teamId3);

          }
          break;
        default:
          team = " ";
        }
        if ($3 >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($3);
          stringBuffer = stringBuffer.insert($3, team);
        }
        break;

      case 38:
        int $4 = stringBuffer.toString().indexOf(38);
        team = " ";
        switch (stage) {
          case 19: team = ""; break;
          default:
          // The bounds check keeps a stage of -1 or 16..18 from indexing bonusRatings; those
          // stages get a blank, and stage 19 gets nothing.
          if (stage >= 0 && stage < bonusRatings.length) {
            team = new StringBuffer("game ").append(bonusRatings[stage]+1).toString();
          }
          break;
        }

        if ($4 >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($4);
          stringBuffer = stringBuffer.insert($4, team);
        }
        break;
      case 64:
        int $5 = stringBuffer.toString().indexOf(64);
        // Shown one-based, so 0 balls faced prints 1.
        team = new StringBuffer().append(ballsFaced + 1).toString();
        if ($5 >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($5);
          stringBuffer = stringBuffer.insert($5, team);
        }
        break;
      case 42:
        int $6 = stringBuffer.toString().indexOf(42);
        team = "";
        // At difficulty 2, stages 16..19 use fixed venue rows; other stages look the venue up
        // through gameSlots, ourFixtures and fixtures, and print the two name parts in the reverse
        // order with a space instead of a comma.
        if (difficultyLevel == 2) {
          if ( stage == 16) {
            team = new StringBuffer(String.valueOf(stadiums[6][0])).append(", ").append(stadiums[6][1]).toString();
          } else if (stage == 17) {
            team = new StringBuffer(String.valueOf(stadiums[6][0])).append(", ").append(stadiums[6][1]).toString();
          } else if (stage == 18) {
            team = new StringBuffer(String.valueOf(stadiums[4][0])).append(", ").append(stadiums[4][1]).toString();
          } else if (stage == 19) {
            team = new StringBuffer(String.valueOf(stadiums[4][0])).append(", ").append(stadiums[4][1]).toString();
          } else {
            team = new StringBuffer(String.valueOf(stadiums[fixtures[ourFixtures[gameSlots[stage]][4]][6]][1])).append(" ").append(stadiums[fixtures[ourFixtures[gameSlots[stage]][4]][6]][0]).toString();
          }
        }else if(difficultyLevel == 0){
          team = getText(584 + boundaryCount);
        }
        if ($6 >= 0) {
          stringBuffer = stringBuffer.deleteCharAt($6);
          stringBuffer = stringBuffer.insert($6, team);
        }
        System.out.println(" Final match");
        break;
      }

    }

    // messageCodes[0] counts the characters revealed so far, so equality means the whole line is
    // on screen.
    if (messageCodes[ 0] == stringBuffer.length() && cameraNext == 2) {
      sprites[ 43].drawFrame(g, 4, 160, 174,  0);
      sprites[ 43].drawFrame(g, 3, 160, 174,  0);
    } else if(cameraNext == 2) {
      spriteGrid[ 43][0].setFrameTick(frameTick);
      spriteGrid[ 43][0].setX(160);
      spriteGrid[ 43][0].setY(174);
      spriteGrid[ 43][0].paint(g);
    }
int x2=6;
int y2=14;

    // Runs only once a line has been fully revealed, and decides what the next line is.
    if ((messageCodes[ 0] == stringBuffer.length()) &&
        (commentaryId == 605 || commentaryId == 607 ||
         commentaryId == 608 || commentaryId == 611 ||
         commentaryId == 612 || commentaryId == 613 ||
         commentaryId == 614 || commentaryId == 606
         || (commentaryId == 610 && commentaryIndex2 == 0))) {
      // The flag is set here, before ids below 610 are swapped for a random 610..614 further down,
      // so that a later 614 is recognised.
      if (commentaryId == 605 || commentaryId == 606 ||
          commentaryId == 607 || commentaryId == 608 ) {
        endOfTextPending = true;
        System.out.println("  END OF TEXT ONE >>>>>");
      }
      // Ending on 614 after an opening line sets ballPending, which stops the slide from switching
      // animations.
      if ((endOfTextPending) && commentaryId == 614) {
        endOfTextPending = false;
        ballPending  =true;
        System.out.println(" COMMENTATOR   IDLE  >>>>>");
        spriteGrid[ 43][0].setAnimation(4);
      }
      if (commentaryId == 611 || commentaryId == 612 || commentaryId == 613 || commentaryId == 610) {
        System.out.println(" END OF TEXT TWO  >>>>>");
        // 610 skips ahead to 612; 611..613 step to the next id, so a chain ends at 614.
        if (commentaryId == 610) {
          commentaryId += 2;
        } else {
          commentaryId++;
        }
        messageCodes[ 0] = 0;
        menuLabels[0] = " ";
      }

      // 614 is not reset, so its text stays on screen.
      if (commentaryId != 614) {
        messageCodes[ 0] = 0;
        menuLabels[0] = " ";
      }
      if (commentaryId < 610)
        commentaryId = randomShort(610, 614);

    }

      // Reveals one more character per painted frame.
      if (messageCodes[ 0] < stringBuffer.length()) {
        menuLabels[0] = stringBuffer.toString().substring(0, messageCodes[ 0]);
         messageCodes[ 0]++;
      }

    sprites[ 43].drawFrame(g, 15, 0, 155,  0);
    drawWrappedText(g, menuLabels[0], 76, 212, 5, 163, 20, 0, 3);

  }

    /**
     * Chooses between two candidate stat sets using runs and count thresholds, then logs the pick
     * into ballLog2.
     */
    public void pickManOfTheMatch() {
    if (scores[0] < ballsFaced) {
      if ((awayStats[1] > 10 &&
           fieldingCounts[4] <= 2) || (awayStats[1] > 20 &&
                                       fieldingCounts[4] <= 3) ||
          (awayStats[1] > 30 && fieldingCounts[4] <= 4)) {
         battingStyle = 0;
      } else if ((awayStats[1] <= 10 && fieldingCounts[4] >= 2) ||
                 (awayStats[1] <= 20 && fieldingCounts[4] >= 3) ||
                 (awayStats[1] <= 30 && fieldingCounts[4] >= 4)) {
        // If fieldingStyle is 0, both outcomes are equal and the first copy branch below is always
        // taken.
        battingStyle = fieldingStyle;
      } else if ((awayStats[1] > 30 && fieldingCounts[4] > 4)) {
         battingStyle = 0;
      } else if ((awayStats[1] < 10 && fieldingCounts[4] > 0)) {
        battingStyle = fieldingStyle;
      } else if ((awayStats[1] < 30 && fieldingCounts[4] >= 3)) {
        battingStyle = fieldingStyle;
      } else {
         battingStyle = 0;
      }
      if ( battingStyle == 0) {
        fieldingPoints[0] = awayStats[5];
        fieldingPoints[1] = awayStats[0];
        onMessage("MAN_OF_THE_MATCH2"+fieldingPoints[1]);


      } else if ( battingStyle == fieldingStyle) {
        fieldingPoints[0] = fieldingCounts[6];
        fieldingPoints[1] = fieldingCounts[2];
        onMessage("MAN_OF_THE_MATCH1"+fieldingPoints[1]);
      }
      if (gameMode == 0)
        ballLog2[entryCount][0] = battingSide;
      else
        ballLog2[entryCount][0] = bowlingSide;
    } else {
       if ((fieldingCounts[1] > 10 &&     	        awayStats[4] < 2) ||
          (fieldingCounts[1] > 20 && 		awayStats[4] < 3) ||
          (fieldingCounts[1] > 30 && 		awayStats[4] < 4)) {
         battingStyle = 0;

      } else if ((fieldingCounts[1] <= 10 && awayStats[4] >= 2) ||
                 (fieldingCounts[1] <= 20 && awayStats[4] >= 3) ||
                 (fieldingCounts[1] <= 30 && awayStats[4] >= 4)) {
        battingStyle = fieldingStyle;

      } else if ((fieldingCounts[1] > 30 && awayStats[4] > 4)) {
         battingStyle = 0;

      } else if (fieldingCounts[1] < 10 && awayStats[4] > 0) {
        battingStyle = fieldingStyle;

      } else if ((awayStats[1] < 30 && fieldingCounts[4] >= 3)) {
        battingStyle = fieldingStyle;

      } else {
         battingStyle = 0;
      }
      if ( battingStyle  == 0) {
        fieldingPoints[0] = fieldingCounts[5];
        fieldingPoints[1] = fieldingCounts[0];
       onMessage("MAN_OF_THE_MATCH3"+fieldingPoints[1]);


      } else if ( battingStyle  == fieldingStyle) {
        fieldingPoints[0] = awayStats[6];
        fieldingPoints[1] = awayStats[2];
       onMessage("MAN_OF_THE_MATCH4"+fieldingPoints[1]);

      }
      if (gameMode == 1)
        ballLog2[entryCount][0] = battingSide;
      else
        ballLog2[entryCount][0] = bowlingSide;
    }


    // The log stores the two picked values in the opposite order to fieldingPoints.
    ballLog2[entryCount][1] = fieldingPoints[1];
    ballLog2[entryCount][2] = fieldingPoints[0];
    // The row is kept only at difficulty 2 and for battingSide; otherwise the next call overwrites
    // the same row. The cap at 19 keeps entryCount inside the 20 rows, so the last row is reused
    // once the log is full.
    if (difficultyLevel == 2 && ballLog2[ entryCount][0] == battingSide) {
      transferBowlerStats(1);
      if (entryCount < 19) {
        entryCount++;
      }
    }

  }

   /**
    * Players are stored 15 per side, so a player's row is side * 15 + index; column 0 feeds the
    * name text and column 5 the face frame. A gameMode other than 0 or 1 leaves both arrays as
    * they were.
    */
   public void assignTeamStats() {
    switch (gameMode) {
    case 0:
      if (scores[0] < ballsFaced) {
        batterRuns[1] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][0];
        bowlerWickets2[1] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][0];
        batterRuns[0] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][5];
        bowlerWickets2[0] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][5];
        batterRuns[2] = battingSide;
        bowlerWickets2[2] = bowlingSide;
      } else {
        batterRuns[1] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][0];
        bowlerWickets2[1] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][0];
        batterRuns[0] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][5];
        bowlerWickets2[0] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][5];
        batterRuns[2] = bowlingSide;
        bowlerWickets2[2] = battingSide;
      }
      break;
    case 1:
      if (scores[0] < ballsFaced) {
        batterRuns[1] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][0];
        bowlerWickets2[1] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][0];
        batterRuns[0] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][5];
        bowlerWickets2[0] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][5];
        batterRuns[2] = bowlingSide;
        bowlerWickets2[2] = battingSide;
      } else {
        batterRuns[1] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][0];
        bowlerWickets2[1] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][0];
        batterRuns[0] = playerInfo[battingSide * 15 + starPlayerIndex[battingSide]][5];
        bowlerWickets2[0] = playerInfo[bowlingSide * 15 + starPlayerIndex[bowlingSide]][5];
        batterRuns[2] = battingSide;
        bowlerWickets2[2] = bowlingSide;
      }
      break;
    }
  }



 public void paintHeader(Graphics g){
    drawSplash(g);
    drawPanelBackground(g);
    int y=12;

   drawCaption(g,getText(692) ,260 , 12, 80, 17, 0,3 );

  }
 public void paintTotalPoints(Graphics g){
   drawSplash(g);
   drawPanelBackground(g);
   drawString(g, new StringBuffer(" Total Zentro Points : ").append(minSpin).toString(), 160,100,17);
   drawCaption(g,getText(714) ,240 , 6, 120, 17, 0,3 );

 }


  public void paintScrollingText(Graphics g) {
    if (!bowlingStarted) {
      bowlingStarted = true;
    }

    if(pendingText == null) {
      // Load the string if we haven't done so already
      pendingText = getText(694);
      // Figure out how wide it is, so we know when to reset it
      messageState = measureText(pendingText, actionButtons);
      delayTimer =  scrollStartX();
    }

    // Scrolls 4 pixels left per frame and restarts once the text's right edge has passed x = 0.
    delayTimer -= 4;

    if((delayTimer + messageState) < 0) {
      delayTimer = scrollStartX();
    }

    drawWrappedText(g, pendingText, delayTimer, 320, 1, 15, 20, 0, 3);

  }

  int delayTimer, messageState;
  String pendingText;
  boolean bowlingStarted;


  /**
   * Sums the glyph widths in the given font; null and "" both give 0. It also leaves that font
   * selected and overwrites charBuffer.
   */
  public int measureText(String drawText, Sprite[] labs) {
    int finalLength = drawText == null ? 0 : drawText.length();

    if(drawText != null || finalLength != 0) {
      int mwdith = 0;

      charBuffer = drawText.toCharArray();
      setFont(labs);

      for(int c = 0; c < charBuffer.length; c++) {
        mwdith += charWidth(charBuffer[c]);
      }
      return mwdith;
    }

    return 0;
  }


  char[] charBuffer;
  int charCount;
  int charIndex;
  String message;
  int[] messageCodes;
  String[] menuLabels;


  byte lastWicketType;
  byte lastExtraType;
  int messageX;
  byte glyphIndex;


  public void paintResultPanel(Graphics g) {
    int number = 0;
    int featureY = 7;
    int featureBottom = (70);

    g.setColor(0x73A500);
    g.fillRect(0, 0, getWidth(), getHeight());
    sprites[ 30].drawFrame(g,  1, 0, 0,  0);
    sprites[ 31].drawFrame(g,  0, 135, 125,  0);
    // The wicket and extra icons are shown only on pages 0 and 1.
    if(charCount < 2) {

    sprites[ 32].drawFrame(g,  9 + lastWicketType, 30, 160,  0);
    sprites[ 33].drawFrame(g,  11 +  lastExtraType, 230, 160,  0);
    }
    // charCount selects the page. A value outside 0..3 leaves message and glyphIndex as the
    // previous page set them.
    switch(charCount) {
      case 0:
        message = getText(495 + charIndex);
        glyphIndex = (byte) bowlerWickets2[0];

        if (scores[0] != ballsFaced)
          drawMenuButton(g, getText(483), 135, 17, 20, 0, 8);

        drawMenuButton(g, getText(bowlerWickets2[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + bowlerWickets2[2], 2, 2,  0);

        sprites[ (batterRuns[2] == battingSide) ? 33 : 32].drawFrame(g, 0 + 3, 105, 134,  0);



        break;
      case 1:
        message = getText(487 + charIndex);
        glyphIndex = (byte) batterRuns[0];
        if (scores[0] != ballsFaced)
          drawMenuButton(g, getText(482), 135, 17, 20, 0, 8);

        drawMenuButton(g, getText(batterRuns[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + batterRuns[2], 2, 2,  0);

        sprites[ (batterRuns[2] == battingSide) ? 32 : 33].drawFrame(g, 6, 105, 134,  0);



        break;
      case 2:
      message = getText(messageX);
        glyphIndex = (byte) manOfSeriesFace;
        drawMenuButton(g, getText(715), 170, 7, 17, 0, 8);

        drawMenuButton(g, getText(485), 165, 17, 17, 0, 8);
        drawMenuButton(g, getText(manOfSeriesScore), 145, 31, 17, 1, 3);
        sprites[ 9].drawFrame(g, 1 + manOfSeriesId, 2, 2,  0);

        sprites[  batterRuns[2] == battingSide ? 32: 33].drawFrame(g, 4 + 0, 105, 134,  0);
        sprites[ 13].drawFrame(g, 26, 0, 0,  0);
        break;

      case 3:
             message = getText(503 + charIndex);
             glyphIndex = (byte) fieldingPoints[0];
        drawMenuButton(g, getText(484), 135, 17, 20, 0, 8);
        drawMenuButton(g, getText(fieldingPoints[1]), 115, 31, 20, 1, 3);
        sprites[ 9].drawFrame(g, 1 + batterRuns[2], 2, 2,  0);
        sprites[ (batterRuns[2] == battingSide) ? 32: 33].drawFrame(g, 5 + 0, 105, 134,  0);



        break;
    }

    sprites[ 25].drawFrame(g, glyphIndex, 70, 41,  0);
   if (messageCodes[ 0] < message.length()) {
     // Reveals one character per frame, starting at cursorOffset.
     menuLabels[0] = message.substring(cursorOffset, messageCodes[ 0]);
     messageCodes[ 0]++;
    }

    drawWrappedText(g, menuLabels[0], 60, 200, 4, 32, 20, 0, 3);

  }


  public void paintPrompt(Graphics g){


    if (autoReplay == true) {
      spriteGrid[9][4].setFrameTick(frameTick);

      spriteGrid[9][4].setX(243);
      spriteGrid[9][4].setY(2);
      spriteGrid[9][4].paint(g);
    }else{
      sprites[9].drawFrame(g, 140, 246, 2, 0);
    }

  }


  public void paintSideSprite(Graphics g) {
    int xOffset = 176; int yOffset = 27;

    // strikerIndex must be below 15, the number of ballStats rows. A flag of 1 draws the sprite at
    // the left edge; otherwise it is drawn at the right with draw mode 2, and the camera offsets
    // shift it either way.
    if (ballStats[strikerIndex][2] == 1) {
      if (facing == 0) {
        sprites[ 37].drawFrame(g,  80, -16 - cameraX3, 93 - cameraY3, 0);
      } else {
        sprites[ 37].drawFrame(g,  81, -16 - cameraX3, 93 - cameraY3, 0);
      }
    } else {
      if (facing == 0) {
        sprites[ 37].drawFrame(g,  80, 336 - cameraX3, 93 - cameraY3,  2);
      } else {
        sprites[ 37].drawFrame(g,  81, 336 - cameraX3, 93 - cameraY3, 2);
      }
    }
  }







}
