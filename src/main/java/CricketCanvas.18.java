/*
 * Renders the result, commentary, statistics and overlay screens of a cricket match from state
 * that other game code fills in. updateCommentary picks a text id from ballStateSet, the score
 * against targetScore and the stage. paintCommentary then expands tag characters in that text,
 * reveals it one character per frame through codes[0] and messageTexts[0], and chains to follow-up
 * ids. loadSummaries and pickManOfTheMatch copy player rows and stats into bowlerOvers,
 * awaySummary and bowlerWickets, which paintStatsPanel shows one page at a time, chosen by
 * replayFrame. gameMode decides which of homeTeam and awayTeam each outcome is credited to.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas
extends BaseCanvas
implements GameConstants {
    private Sprite2[] leftButtons;
    /**
     * Animated sprites indexed by sheet and slot; row 40 holds the three pieces of the commentary
     * scene, and [8][4] is the overlay icon.
     */
    Sprite[][] buttonGrid;
    /**
     * Still-frame sheets; the paint methods here use entries 8, 27 to 30 and 40.
     */
    SpriteSheet[] spriteSheets;
    public int homeTeam = 0;
    public int awayTeam = 1;
    /**
     * Read as 0 or 1 to decide which of homeTeam and awayTeam is credited with a result; with 0, a
     * score below targetScore credits homeTeam, and 1 inverts that. Other values leave
     * loadSummaries unchanged and turn the '%' tag into a space.
     */
    public static byte gameMode = 0;
    /**
     * Tested for 0 and 2: 0 takes the venue from ballCountOption, and 2 takes it from stadiumData
     * and is the only mode that keeps history rows; any non-zero value enables the stage-based
     * commentary branches.
     */
    public static int gameMode2 = -1;
    public static int horizonY = -40;
    public static int targetRow = 0;
    public static int targetCol = 0;
    int maxSelectIndex = 10;
    public boolean autoReplay = false;
    /**
     * Selects the commentary category in updateCommentary; only 1, 2 and 3 are handled, and other
     * values keep the previous commentaryId.
     */
    public static byte ballStateSet = -1;
    /**
     * Selects the paintCommentary scene: 1 pans the sprites and 2 draws a full-screen backdrop.
     */
    public static byte ballStateAlt = 1;
    int lastTeam = 0;
    private int animFrame = 0;
    /**
     * Scales the target bands in updateCommentary; with 5, targets of 50 and above and of 25 and
     * below get their own texts.
     */
    public static int maxOvers2 = 5;
    public int[] scores = new int[10];
    public byte wicketCount = 0;
    public int targetScore = 0;
    /**
     * 0 or 1 pins the pan offset at -70, and 2 lets it move.
     */
    private byte batsmanStage = 0;
    int cursor = 0;
    /**
     * Horizontal pan offset of the commentary scene, kept near -70..70 by reversing swingDir at
     * the edges.
     */
    public int score = 0;
    /**
     * Step subtracted from score each frame; it flips between 1 and -1 at the pan edges.
     */
    public int swingDir = 1;
    int labelKey;
    int labelIndex;
    int labelValue;
    int historyCount = 0;
    /**
     * Up to 20 rows of team index, bowlerWickets[1] and bowlerWickets[0], filled by
     * pickManOfTheMatch.
     */
    int[][] historyRecords = new int[20][3];
    /**
     * The pan only moves while this lies strictly between 90 and 270, so the default of 90 holds
     * the scene still.
     */
    int cameraAngle = 90;
    /**
     * Indexed by stage: entry [stage] + 1 is shown as the game number, and a zero entry 0 changes
     * the stage commentary.
     */
    public static final byte[] fielderWeights = new byte[16];
    /**
     * Indexed by stage; gives the fixtureMap row used to look up a venue.
     */
    public static final byte[] fielderSpeeds = new byte[16];
    /**
     * Starts at -1; values 16 to 19 are handled apart from the table-driven stages below 16.
     */
    public byte stage = -1;
    public int commentaryIndex = 0;
    public int[][] fixtureTable;
    int[][] fixtureMap;
    int ballCountOption;
    int[] awayStats;
    int[] bowlingTotals;
    boolean isTied;
    /**
     * Text id of the current commentary; updateCommentary sets it and paintCommentary advances it.
     */
    public int commentaryId;
    /**
     * Set once an opening line (605 to 608 or 626) has been fully shown; with it, a completed 614
     * sets finishedFlag, which stops the centre sprite's animation switches.
     */
    boolean wicketFlag;
    boolean finishedFlag;
    public int[] bowlerOvers;
    public int[] awaySummary;
    public int[] bowlerWickets;
    /**
     * Either 0 or motmOutcome after pickManOfTheMatch; if motmOutcome is also 0, the first stat
     * set always wins.
     */
    public byte battingSide2;
    public byte motmOutcome;
    int replayFrame;
    int cameraX2;
    String ballResult2;
    /**
     * codes[0] counts the revealed characters of the current message and is shared by
     * paintCommentary and paintStatsPanel.
     */
    int[] codes;
    String[] messageTexts;
    byte leftOffset;
    byte mediaB;
    int cricketSeed;
    byte bonusType;

    /**
     * Draws the result line: a tie sets isTied, shows text 391 and stops; otherwise the credited
     * team gets a margin in wickets or runs. With gameMode 0, targetScore 150 and scores[0] 120
     * after 4 wickets, homeTeam is shown with 10 - 4 = 6; with scores[0] 165, awayTeam is shown
     * with 15 and text 388, since text 389 is used only for a margin of exactly 1.
     */
    public void paintTeamBanner(Graphics graphics) {
        int n = 113;
        int n2 = 0;
        int n3 = 47;
        if (this.scores[0] == this.targetScore) {
            this.isTied = true;
            this.drawMenuText(graphics, this.getText(391), 120, 88, 17, 1, 0);
            return;
        }
        int teamIdx = 0;
        if (gameMode == 0) {
            if (this.scores[0] < this.targetScore) {
                teamIdx = this.homeTeam;
                int wicketWin = 10 - this.wicketCount;
                this.drawCenteredText(graphics, String.valueOf(this.getText(386)) + wicketWin + " " + this.getText(387), 220, 2, 91, 17, 0, 0);
            } else {
                teamIdx = this.awayTeam;
                int runDiff = this.scores[0] - this.targetScore;
                String suffix1 = String.valueOf(this.getText(386)) + runDiff + " " + (runDiff == 1 ? this.getText(389) : this.getText(388));
                this.drawCenteredText(graphics, suffix1, 220, 2, 91, 17, 0, 0);
            }
        } else if (this.scores[0] < this.targetScore) {
            teamIdx = this.awayTeam;
            int wicketWin = 10 - this.wicketCount;
            this.drawCenteredText(graphics, String.valueOf(this.getText(386)) + wicketWin + " " + this.getText(387), 220, 2, 91, 17, 0, 0);
        } else {
            teamIdx = this.homeTeam;
            int runDiff = this.scores[0] - this.targetScore;
            String suffix2 = String.valueOf(this.getText(386)) + runDiff + " " + (runDiff == 1 ? this.getText(389) : this.getText(388));
            this.drawCenteredText(graphics, suffix2, 220, 2, 91, 17, 0, 0);
        }
        // Team name ids start at 661, and lastTeam records the credited team.
        this.drawMenuText(graphics, this.getText(661 + teamIdx), 120, 77, 17, 1, 0);
        this.lastTeam = teamIdx;
    }

    /**
     * Only chooses commentaryId and draws nothing; paintCommentary expands and reveals the chosen
     * text later.
     */
    public void updateCommentary() {
        this.logError(String.valueOf("commentry_id======") + ballStateSet);
        switch (ballStateSet) {
            case 1: {
                switch (this.stage) {
                    case 19: {
                        this.commentaryId = 608;
                        break;
                    }
                    default: {
                        // Stages 16 and above in a non-zero gameMode2 return early, skipping the
                        // log line.
                        if (this.stage >= 16 && gameMode2 != 0) {
                            this.commentaryId = 606;
                            return;
                        }
                        // When fielderWeights[0] is 0, a zero entry for the current stage picks
                        // 605 instead of 606.
                        if (gameMode2 != 0 && fielderWeights[0] == 0) {
                            if (fielderWeights[this.stage] == 0) {
                                this.commentaryId = 605;
                                break;
                            }
                            this.commentaryId = 606;
                            break;
                        }
                        this.commentaryId = 606;
                        break;
                    }
                }
                this.logError(String.valueOf("setCommentry ====") + this.commentaryId);
                return;
            }
            case 2: {
                // With maxOvers2 5, a target of 50 or more gives 616, 25 or less gives 618, and 26
                // to 49 gives 617.
                if (this.targetScore >= 10 * maxOvers2) {
                    this.commentaryId = 616;
                    return;
                }
                if (this.targetScore <= 10 * maxOvers2 / 2) {
                    this.commentaryId = 618;
                    return;
                }
                this.commentaryId = 617;
                return;
            }
            case 3: {
                // Score below target: 0 to 3 wickets gives 621, 4 to 6 gives 622, and 7 or more
                // gives 620.
                if (this.scores[0] < this.targetScore) {
                    if (this.wicketCount <= 3) {
                        this.commentaryId = 621;
                        return;
                    }
                    if (this.wicketCount > 3 && this.wicketCount <= 6) {
                        this.commentaryId = 622;
                        return;
                    }
                    this.commentaryId = 620;
                    return;
                }
                // Score above target by 10 or less gives 620, by 11 to 40 gives 622, and by more
                // than 40 gives 621.
                if (this.scores[0] > this.targetScore) {
                    int runDiff = this.scores[0] - this.targetScore;
                    if (runDiff <= 10) {
                        this.commentaryId = 620;
                        return;
                    }
                    if (runDiff > 10 && runDiff <= 40) {
                        this.commentaryId = 622;
                        return;
                    }
                    this.commentaryId = 621;
                    return;
                }
                // Reached only on a tie: a stage below 16 in a non-zero gameMode2 picks 623 or 624
                // at random, and anything else picks 625.
                if (this.scores[0] != this.targetScore) break;
                if (this.stage < 16 && gameMode2 != 0) {
                    if (this.randomShort(0, 1) == 0) {
                        this.commentaryId = 624;
                        return;
                    }
                    this.commentaryId = 623;
                    return;
                }
                this.commentaryId = 625;
                break;
            }
        }
    }

    /**
     * Runs each frame: draws the scene for ballStateAlt, rebuilds the expanded text of
     * commentaryId, reveals one more character and chains to follow-up ids once the text is fully
     * shown.
     */
    public void paintCommentary(Graphics graphics) {
        switch (ballStateAlt) {
            case 1: {
                if (this.batsmanStage == 1 || this.batsmanStage == 0) {
                    this.score = -70;
                } else if (this.batsmanStage == 2 && this.cameraAngle < 270 && this.cameraAngle > 90) {
                    this.score -= this.swingDir;
                }
                // The three row-40 sprites share the offset, so they pan together, with one on
                // each side of the centre piece at 120.
                this.buttonGrid[40][1].setFrame(this.animFrame);
                this.buttonGrid[40][1].setX(153 + this.score);
                this.buttonGrid[40][1].setY(123);
                this.buttonGrid[40][1].paint(graphics);
                this.buttonGrid[40][2].setFrame(this.animFrame);
                this.buttonGrid[40][2].setX(-136 + this.score);
                this.buttonGrid[40][2].setY(123);
                this.buttonGrid[40][2].paint(graphics);
                this.spriteSheets[40].drawFrame(graphics, 16, 120 + this.score, 0, 0);
                this.buttonGrid[40][0].setFrame(this.animFrame);
                this.buttonGrid[40][0].setX(120 + this.score);
                this.buttonGrid[40][0].setY(235);
                this.buttonGrid[40][0].paint(graphics);
                // The reversal checks run after drawing, so the offset can reach 71 or -71 for one
                // frame before it turns back.
                if (this.score > 70) {
                    this.swingDir *= -1;
                }
                if (this.score < -70) {
                    this.swingDir *= -1;
                }
                // Since score moves by one while swingDir is ±1, it lands exactly on 38 and 40,
                // setting the centre sprite to animation 2 on one pass and 1 on the other until
                // finishedFlag is set.
                if (this.score == 38 && this.swingDir == -1 && !this.finishedFlag) {
                    this.buttonGrid[40][0].setAnimation(2);
                }
                if (this.score != 40 || this.swingDir != 1 || this.finishedFlag) break;
                this.buttonGrid[40][0].setAnimation(1);
                break;
            }
            case 2: {
                graphics.setColor(5418281);
                graphics.fillRect(0, 0, 240, 320);
                this.spriteSheets[40].drawFrame(graphics, 16, 120, 0, 0);
            }
        }
        
       
        // The text is rebuilt and re-expanded every frame, so the tags always reflect the current
        // teams, score and stage.
        StringBuffer process_commentary = new StringBuffer(0);
        String string2 = this.getText(this.commentaryId);
        // Inserting each char at index i appends it, which gives a mutable copy of the text.
        for (int i = 0; i < string2.length(); ++i) {
        	 process_commentary.insert(i, string2.charAt(i));
        }
        // Each tag found at i is replaced by text; indexOf finds the first tag of that kind, which
        // is the one at i because earlier ones are already expanded, and the loop then scans the
        // inserted text too.
        for (int i = 0; i < process_commentary.length(); ++i) {
            int teamIdx;
            String replacement;
            int tag_index;
            switch (process_commentary.charAt(i)) {
                case '#': {
                	 //#,$,%,&,*,@
                    tag_index = process_commentary.toString().indexOf(35);
                    // 35 is the char code of '#', which becomes a team name from id 350 onward:
                    // homeTeam for gameMode 0 and awayTeam otherwise, while '$' gives the other
                    // team.
                    teamIdx = 350 + (gameMode == 0 ? this.homeTeam : this.awayTeam);
                    replacement = this.getText(teamIdx);
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, replacement);
                    break;
                }
                case '$': {
                    tag_index = process_commentary.toString().indexOf(36);
                    teamIdx = 350 + (gameMode == 0 ? this.awayTeam : this.homeTeam);
                    replacement = this.getText(teamIdx);
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, replacement);
                    break;
                }
                case '%': {
                    tag_index = process_commentary.toString().indexOf(37);
                    replacement = " ";
                    // '%' becomes id 339 plus the team the score credits, as in paintTeamBanner;
                    // gameMode values other than 0 and 1 leave a single space.
                    switch (gameMode) {
                        case 0: {
                            if (this.scores[0] < this.targetScore) {
                                replacement = this.getText(339 + this.homeTeam);
                                break;
                            }
                            replacement = this.getText(339 + this.awayTeam);
                            break;
                        }
                        case 1: {
                            if (this.scores[0] < this.targetScore) {
                                replacement = this.getText(339 + this.awayTeam);
                                break;
                            }
                            replacement = this.getText(339 + this.homeTeam);
                        }
                    }
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, replacement);
                    break;
                }
                case '&': {
                    tag_index = process_commentary.toString().indexOf(38);
                    String tournament_game_text;
                    String tournament_game_literal = " ";
                    // '&' becomes "game N" with N = fielderWeights[stage] + 1, so an entry of 2
                    // gives "game 3"; stage 19 removes the tag.
                    switch (this.stage) {
                        case 19: {
                            tournament_game_text = "";
                            break;
                        }
                        default: {
                            tournament_game_text = "game " + (this.fielderWeights[this.stage] + 1);
                        }
                    }
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, tournament_game_text);
                    break;
                }
                case '*': {
                    tag_index = process_commentary.toString().indexOf(42);
                    String venue_text = "";
                    // In gameMode2 2, stages 16 and 17 use stadiumData row 6 and stages 18 and 19
                    // use row 4, as "first, second". Other stages follow fielderSpeeds[stage] to a
                    // fixtureMap row, its column 4 to a fixtureTable row, and that row's column 6
                    // to a stadiumData row, printed as "second first".
                    if (gameMode2 == 2) {
                        if (this.stage == 16) {
                            venue_text = String.valueOf(stadiumData[6][0]) + ", " + stadiumData[6][1];
                        } else if (this.stage == 17) {
                            venue_text = String.valueOf(stadiumData[6][0]) + ", " + stadiumData[6][1];
                        } else if (this.stage == 18) {
                            venue_text = String.valueOf(stadiumData[4][0]) + ", " + stadiumData[4][1];
                        } else if (this.stage == 19) {
                            venue_text = String.valueOf(stadiumData[4][0]) + ", " + stadiumData[4][1];
                        } else {
                            venue_text = String.valueOf(stadiumData[this.fixtureTable[this.fixtureMap[this.fielderSpeeds[this.stage]][4]][6]][1]) + " " + stadiumData[this.fixtureTable[this.fixtureMap[this.fielderSpeeds[this.stage]][4]][6]][0];
                        }
                    } else if (gameMode2 == 0) {
                        // gameMode2 0 uses text id 584 + ballCountOption, and any other mode
                        // removes the tag.
                        venue_text = this.getText(584 + this.ballCountOption);
                    }
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, venue_text);
                    break;
                }
                case '@': {
                    tag_index = process_commentary.toString().indexOf(64);
                    // '@' becomes one more than targetScore, so 150 gives 151.
                    String target_text = String.valueOf(this.targetScore + 1);
                    if (tag_index < 0) break;
                    process_commentary = process_commentary.deleteCharAt(tag_index);
                    process_commentary.insert(tag_index, target_text);
                    break;
                }
            }
        }
        // Once every character is shown, meaning codes[0] equals the expanded length, scene 2
        // swaps the animated centre sprite for still frame 3.
        if (this.codes[0] == process_commentary.length() && ballStateAlt == 2) {
            this.spriteSheets[40].drawFrame(graphics, 3, 120, 235, 0);
        } else if (ballStateAlt == 2) {
            this.buttonGrid[40][0].setFrame(this.animFrame);
            this.buttonGrid[40][0].setX(120);
            this.buttonGrid[40][0].setY(235);
            this.buttonGrid[40][0].paint(graphics);
        }
        int tmpX = 6;
        int tmpY = 14;
        // Chaining runs only after the full text is shown; by operator precedence, the
        // commentaryIndex test applies to 610 alone.
        if (this.codes[0] == process_commentary.length() && (this.commentaryId == 605 || this.commentaryId == 607 || this.commentaryId == 608 || this.commentaryId == 626 || this.commentaryId == 611 || this.commentaryId == 612 || this.commentaryId == 613 || this.commentaryId == 614 || this.commentaryId == 606 || this.commentaryId == 610 && this.commentaryIndex == 0)) {
            if (this.commentaryId == 605 || this.commentaryId == 606 || this.commentaryId == 607 || this.commentaryId == 608 || this.commentaryId == 626) {
                this.wicketFlag = true;
            }
            // Checked before the advance below, so a 614 reached from 613 sets finishedFlag only
            // once its own text has been fully shown.
            if (this.wicketFlag && this.commentaryId == 614) {
                this.wicketFlag = false;
                this.finishedFlag = true;
                this.buttonGrid[40][0].setAnimation(3);
            }
            // Ids 610 to 613 step forward and restart the reveal: 610 jumps to 612, 611 goes to
            // 612, 612 to 613 and 613 to 614.
            if (this.commentaryId == 611 || this.commentaryId == 612 || this.commentaryId == 613 || this.commentaryId == 610) {
                this.commentaryId = this.commentaryId == 610 ? (this.commentaryId += 2) : ++this.commentaryId;
                this.codes[0] = 0;
                this.messageTexts[0] = " ";
            }
            // Every id except 614 restarts the reveal, so 614 stays on screen as the final line.
            if (this.commentaryId != 614) {
                this.codes[0] = 0;
                this.messageTexts[0] = " ";
            }
            // Opening ids below 610 hand over to a random id from randomShort(610, 614).
            if (this.commentaryId < 610) {
                this.commentaryId = this.randomShort(610, 614);
            }
        }
        // reveal the commentary one more character each frame
        if (this.codes[0] < process_commentary.length()) {
            this.codes[0]++;
            this.messageTexts[0] = process_commentary.toString().substring(0, this.codes[0]);
        }
        // Frame 15 of sheet 40 is the text panel at y 210, and the wrapped text is drawn over it.
        this.spriteSheets[40].drawFrame(graphics, 15, 0, 210, 0);
        this.drawWrappedText(graphics, this.messageTexts[0], 14, 212, 5, 216, 20, 0, 3);
    }

    /**
     * Chooses which of two stat sets is credited and writes its two values into bowlerWickets and
     * a history row. With the score below target, bowlingTotals[1] is weighed against awayStats[4]
     * in bands of 10, 20 and 30 against 2, 3 and 4: 25 with 2 picks 0 at the first test, while 8
     * with 3 fails the first test and picks motmOutcome at the second.
     */
    public void pickManOfTheMatch() {
        if (this.scores[0] < this.targetScore) {
            if (this.bowlingTotals[1] > 10 && this.awayStats[4] <= 2 || this.bowlingTotals[1] > 20 && this.awayStats[4] <= 3 || this.bowlingTotals[1] > 30 && this.awayStats[4] <= 4) {
                this.battingSide2 = 0;
            } else if (this.bowlingTotals[1] <= 10 && this.awayStats[4] >= 2 || this.bowlingTotals[1] <= 20 && this.awayStats[4] >= 3 || this.bowlingTotals[1] <= 30 && this.awayStats[4] >= 4) {
                this.battingSide2 = this.motmOutcome;
            } else if (this.bowlingTotals[1] > 30 && this.awayStats[4] > 4) {
                this.battingSide2 = 0;
            } else if (this.bowlingTotals[1] < 10 && this.awayStats[4] > 0) {
                this.battingSide2 = this.motmOutcome;
            } else if (this.bowlingTotals[1] < 30 && this.awayStats[4] >= 3) {
                this.battingSide2 = this.motmOutcome;
            } else {
                this.battingSide2 = 0;
            }
            // 0 credits bowlingTotals[5] and [0], and motmOutcome credits awayStats[6] and [2];
            // bowlerWickets[1] is later shown through getText.
            if (this.battingSide2 == 0) {
                this.bowlerWickets[0] = this.bowlingTotals[5];
                this.bowlerWickets[1]  = this.bowlingTotals[0];
                logError(String.valueOf("MAN_OF_THE_MATCH2")+this.bowlerWickets[1] );
            } else if (this.battingSide2 == this.motmOutcome) {
                this.bowlerWickets[0] = this.awayStats[6];
                this.bowlerWickets[1]  = this.awayStats[2];
                logError(String.valueOf("MAN_OF_THE_MATCH1")+this.bowlerWickets[1] );
            }
            
            // For a score that isn't tied, column 0 gets the same team paintTeamBanner credits for
            // gameMode 0 or 1.
            if (gameMode == 0) {
                this.historyRecords[this.historyCount][0] = this.homeTeam;
            } else {
                this.historyRecords[this.historyCount][0] = this.awayTeam;
            }
        } else {
            // A score at or above target mirrors the branch above with the arrays swapped, though
            // its first tests use a strict < on the count.
            if (this.awayStats[1] > 10 && this.bowlingTotals[4] < 2 || this.awayStats[1] > 20 && this.bowlingTotals[4] < 3 || this.awayStats[1] > 30 && this.bowlingTotals[4] < 4) {
                this.battingSide2 = 0;
            } else if (this.awayStats[1] <= 10 && this.bowlingTotals[4] >= 2 || this.awayStats[1] <= 20 && this.bowlingTotals[4] >= 3 || this.awayStats[1] <= 30 && this.bowlingTotals[4] >= 4) {
                this.battingSide2 = this.motmOutcome;
            } else if (this.awayStats[1] > 30 && this.bowlingTotals[4] > 4) {
                this.battingSide2 = 0;
            } else if (this.awayStats[1] < 10 && this.bowlingTotals[4] > 0) {
                this.battingSide2 = this.motmOutcome;
            } else if (this.awayStats[1] < 30 && this.bowlingTotals[4] >= 3) {
                this.battingSide2 = this.motmOutcome;
            } else {
                this.battingSide2 = 0;
            }
            if (this.battingSide2 == 0) {
                this.bowlerWickets[0] = this.awayStats[5];
                this.bowlerWickets[1] = this.awayStats[0];
                logError(String.valueOf("MAN_OF_THE_MATCH3")+this.bowlerWickets[1] );
            } else if (this.battingSide2 == this.motmOutcome) {
                this.bowlerWickets[0] = this.bowlingTotals[6];
                this.bowlerWickets[1] = this.bowlingTotals[2];
                logError(String.valueOf("MAN_OF_THE_MATCH4")+this.bowlerWickets[1] );
            }
            if (gameMode == 1) {
                this.historyRecords[this.historyCount][0] = this.homeTeam;
            } else {
                this.historyRecords[this.historyCount][0] = this.awayTeam;
            }
        }
        // Row layout is team, bowlerWickets[1], bowlerWickets[0].
        this.historyRecords[this.historyCount][1] = this.bowlerWickets[1];
        this.historyRecords[this.historyCount][2] = this.bowlerWickets[0];
        // Only gameMode2 2 with homeTeam credited keeps the row and advances. historyCount stops
        // at 19, so after 20 rows the last one is overwritten; in every other case the same row is
        // rewritten on the next call.
        if (gameMode2 == 2 && this.historyRecords[this.historyCount][0] == this.homeTeam) {
            this.transferOverRecords(1);
            if (this.historyCount < 19) {
                ++this.historyCount;
            }
        }
    }

    /**
     * Fills bowlerOvers with the credited team's player at playerIndex and awaySummary with the
     * other team's. Entry [1] is column 0 of that player's playerData row, later used as a text
     * id; [0] is column 5 and [2] the team index. Rows are team * 15 + playerIndex[team], so
     * homeTeam 2 with playerIndex 4 reads row 34; gameMode values other than 0 and 1 change
     * nothing.
     */
    public void loadSummaries() {
        switch (gameMode) {
            case 0: {
                if (this.scores[0] < this.targetScore) {
                    this.bowlerOvers[1] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][0];
                    this.awaySummary[1] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][0];
                    this.bowlerOvers[0] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][5];
                    this.awaySummary[0] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][5];
                    this.bowlerOvers[2] = this.homeTeam;
                    this.awaySummary[2] = this.awayTeam;
                    return;
                }
                this.bowlerOvers[1] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][0];
                this.awaySummary[1] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][0];
                this.bowlerOvers[0] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][5];
                this.awaySummary[0] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][5];
                this.bowlerOvers[2] = this.awayTeam;
                this.awaySummary[2] = this.homeTeam;
                return;
            }
            case 1: {
                if (this.scores[0] < this.targetScore) {
                    this.bowlerOvers[1] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][0];
                    this.awaySummary[1] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][0];
                    this.bowlerOvers[0] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][5];
                    this.awaySummary[0] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][5];
                    this.bowlerOvers[2] = this.awayTeam;
                    this.awaySummary[2] = this.homeTeam;
                    return;
                }
                this.bowlerOvers[1] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][0];
                this.awaySummary[1] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][0];
                this.bowlerOvers[0] = GameConstants.playerData[this.homeTeam * 15 + GameConstants.playerIndex[this.homeTeam]][5];
                this.awaySummary[0] = GameConstants.playerData[this.awayTeam * 15 + GameConstants.playerIndex[this.awayTeam]][5];
                this.bowlerOvers[2] = this.homeTeam;
                this.awaySummary[2] = this.awayTeam;
            }
        }
    }

    /**
     * Shows text 692 over the shared backdrop.
     */
    public void paintInningsEnd(Graphics graphics) {
        this.paintBackdrop(graphics);
        this.paintEmpty(graphics);
        this.drawCenteredText(graphics, this.getText(692), 180, 12, 80, 17, 0, 3);
    }

    /**
     * Shows maxSelectIndex after a fixed label, with text 714 below it.
     */
    public void paintSnapDealTotal(Graphics graphics) {
        this.paintBackdrop(graphics);
        this.paintEmpty(graphics);
        this.drawText(graphics, " Total Acme Points : " + this.maxSelectIndex, 120, 130, 17);
        this.drawCenteredText(graphics, this.getText(714), 180, 6, 160, 17, 0, 3);
    }

    /**
     * Draws the stats page chosen by replayFrame, with its caption revealed one character per
     * frame through the same codes[0] and messageTexts[0] pair that paintCommentary uses.
     */
    public void paintStatsPanel(Graphics graphics) {
        int tmpX = 6;
        int tmpY = 14;
        graphics.setColor(7578880);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.spriteSheets[27].drawFrame(graphics, 0, 0, 0, 0);
        this.spriteSheets[28].drawFrame(graphics, 0, 95, 165, 0);
        // Frames from sheets 29 and 30 are offset by leftOffset and mediaB.
        this.spriteSheets[29].drawFrame(graphics, 9 + this.leftOffset, -14, 200, 0);
        this.spriteSheets[30].drawFrame(graphics, 11 + this.mediaB, 148, 200, 0);
        // Pages 0 and 1 read awaySummary and bowlerOvers from loadSummaries, page 2 reads the
        // label fields, and page 3 reads bowlerWickets from pickManOfTheMatch. Caption ids start
        // at 495, 487 and 503 offset by cameraX2, while page 2 uses cricketSeed as its id.
        switch (this.replayFrame) {
            case 0: {
                this.ballResult2 = this.getText(495 + this.cameraX2);
                this.bonusType = (byte) this.awaySummary[0];
                // On a tie, pages 0 and 1 leave out the header text.
                if (this.scores[0] != this.targetScore) {
                    this.drawMenuText(graphics, this.getText(483), 170, 24, 17, 0, 8);
                }
                this.drawMenuText(graphics, this.getText(this.awaySummary[1]), 170, 42, 17, 1, 3);
                this.spriteSheets[8].drawFrame(graphics, 1 + this.awaySummary[2], 56, 4, 0);
                // Whether bowlerOvers[2] is homeTeam chooses between sheets 29 and 30; page 0
                // picks the reverse of pages 1 and 2.
                this.spriteSheets[this.bowlerOvers[2] == this.homeTeam ? 30 : 29].drawFrame(graphics, 3, 61, 174, 0);
                break;
            }
            case 1: {
                this.ballResult2 = this.getText(487 + this.cameraX2);
                this.bonusType = (byte) this.bowlerOvers[0];
                if (this.scores[0] != this.targetScore) {
                    this.drawMenuText(graphics, this.getText(482), 170, 24, 17, 0, 8);
                }
                this.drawMenuText(graphics, this.getText(this.bowlerOvers[1]), 170, 42, 17, 1, 3);
                this.spriteSheets[8].drawFrame(graphics, 1 + this.bowlerOvers[2], 56, 4, 0);
                this.spriteSheets[this.bowlerOvers[2] == this.homeTeam ? 29 : 30].drawFrame(graphics, 6, 61, 174, 0);
                break;
            }
            case 2: {
                this.ballResult2 = this.getText(this.cricketSeed);
                this.bonusType = (byte) this.labelValue;
                this.drawMenuText(graphics, this.getText(485), 170, 24, 17, 0, 8);
                this.drawMenuText(graphics, this.getText(this.labelKey), 170, 42, 17, 1, 3);
                this.spriteSheets[8].drawFrame(graphics, 1 + this.labelIndex, 56, 4, 0);
                this.spriteSheets[this.bowlerOvers[2] == this.homeTeam ? 29 : 30].drawFrame(graphics, 5, 61, 174, 0);
                break;
            }
            case 3: {
                this.ballResult2 = this.getText(503 + this.cameraX2);
                this.bonusType = (byte) this.bowlerWickets[0];
                this.drawMenuText(graphics, this.getText(484), 170, 24, 17, 0, 8);
                this.drawMenuText(graphics, this.getText(this.bowlerWickets[1]), 170, 42, 17, 1, 3);
                this.spriteSheets[8].drawFrame(graphics, 1 + this.bowlerOvers[2], 56, 4, 0);
            }
        }
        // codes[0] isn't reset here, so it has to be set to 0 when the page changes, or a caption
        // no longer than the count is never updated. cursor must not exceed codes[0], or substring
        // throws.
        if (this.codes[0] < this.ballResult2.length()) {
            this.codes[0]++;
            this.messageTexts[0] = this.ballResult2.substring(this.cursor, this.codes[0]);
        }
        this.drawWrappedText(graphics, this.messageTexts[0], 14, 212, 4, 45, 20, 0, 3);
    }

    /**
     * Draws the corner icon at (176, 2): the animated sprite [8][4] while autoReplay is set,
     * otherwise still frame 140 of sheet 8.
     */
    public void paintOverlay(Graphics graphics) {
        if (this.autoReplay) {
            this.buttonGrid[8][4].setFrame(this.animFrame);
            this.buttonGrid[8][4].setX(176);
            this.buttonGrid[8][4].setY(2);
            this.buttonGrid[8][4].paint(graphics);
        } else {
            this.spriteSheets[8].drawFrame(graphics, 140, 176, 2, 0);
        }
    }
   
}
