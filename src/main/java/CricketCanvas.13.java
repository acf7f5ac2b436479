/*
 * Keeps a cricket match's saved state and its camera for a 240 by 320 canvas. Each transfer method
 * takes saveId 0 to load or 1 to save. It moves one fixed group of fields through BaseCanvas's
 * shared readBuffer/readPos or writeBuffer/writePos under one record number, so the load and save
 * branches of each method must handle the same fields in the same order and at the same widths.
 * updateCamera first runs a scripted sweep stepped by batsmanStage (0 to 3, then -1), then follows
 * the ball by building a per-frame offset in anchorX/anchorY. clampCamera keeps cameraX/cameraY
 * inside the field and raises boundaryHit, which stops the camera from following. paintScene2
 * drives both each frame, and the drawing helpers place shapes at fixed field positions by
 * subtracting anchorX/anchorY.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {
    int cursorIndex;
    public Controller controller;
    /**
     * Static, so one instance is shared by every canvas; transferState moves its rowCount and a
     * fixed 10 by 8 block of its rows, so rows must be at least that size before any load or save.
     */
    private static SaveData saveData;
    public static int SCREEN = 0;
    private Sprite2[] leftButtons;
    Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;
    /**
     * Passed to updateState at the start of every updateCamera call; when it is 11 or 12,
     * paintScene2 skips the camera update and only clamps.
     */
    static int gameState;
    public int[] ballFlags = new int[7];
    public static int cutShotIndex = 0;
    public static int opponentTeam = 1;
    public static int currentBowler = 0;
    public static int excludedIndex = -1;
    public static int noSelection = -2;  // Previous bowler index
    public int homeTeam = 0;
    public int awayTeam = 1;
    /**
     * These four tables are saved row by row for only GameConstants.cellLayout[r].length columns,
     * and the same count indexes the 8-wide tables, so no cellLayout row may be longer than 8.
     */
    public int[][] bowlerStats = new int[15][8];
    public int[][] bowlerRuns = new int[15][12];
    public int[][] cellFlags = new int[15][8];
    public int[][] fielderCatches = new int[15][12];
    /**
     * Only rows 0 to 10 of ballStats and bowlerStats2 go into the match record; rows 11 to 14 are
     * never written or restored.
     */
    public int[][] ballStats = new int[15][ballStatLength];
    public int[][] bowlerStats2 = new int[15][altStatColumns];
    public static byte gameMode = 0;
    int ballX2 = 0;
    int ballY2 = 0;
    int shareCount = 0;
    int ballDepth = 0;
    /**
     * Running points total kept in record 8; each save through transferTargetScore adds at most
     * 100 and never takes it past 1000.
     */
    int maxSelectIndex = 10;
    int extraRuns = 0;
    public boolean canPlayShot = false;
    public boolean ballSwing;
    public boolean sceneActive;
    public int cellY;
    public boolean hasInnings;
    public boolean inMenu;
    public boolean inReview;
    public boolean inPause;
    public boolean inTimeout;
    public boolean inHelp;
    public boolean inQuit;
    public boolean inExtra;
    public int counter2;
    public static byte hatrickCount = 0;
    public int[][] ballLog = new int[20][2];
    public int[][] actionTable;
    private byte ballsLeft = 0;
    public int gamePhase = 0;
    private int animFrame = 0;
    public static int maxOvers2 = 5;
    public int[] scores = new int[10];
    public boolean extended;
    public byte strikerIndex = 0;
    public byte nonStrikerIndex = 1;
    public byte wicketCount = 0;
    public int targetScore = 0;
    public byte ballsBowled2 = 0;
    public int currentTeamId = 1;
    public int maxOvers = 1;
    public static int careerCounter;
    public static int seasonCounter;
    public static int cameraX = 0;
    public static int cameraY = 0;
    boolean hasEdge;
    boolean canBat;
    boolean hasBonus;
    int bowlerTargetX = 0;
    int bowlerTargetY = 26;
    int frameCounter3 = 0;
    int incrX = 0;
    int incrY = 0;
    int diffX = 0;
    int diffY = 0;
    /**
     * Step of the scripted camera sweep: 0 places the view, 1 pulls out, 2 orbits, 3 scrolls down
     * to the target view; -1 means the sweep is over and the camera follows the ball.
     */
    private byte batsmanStage = 0;
    int selectedRow = -1;
    int selectedCol = -1;
    short ballCounter2 = 0;
    boolean altMode = false;
    boolean savedMatchOver = false;
    boolean isDayMatch = false;
    String playerName2 = " ";
    String awayTeamName = " ";
    String venueName = " ";
    int historyCount = 0;
    int[][] historyRecords = new int[20][3];
    /**
     * Number of dots drawn after the loading text; paintLoading2 cycles it 0, 1, 2, 3, 0.
     */
    int dotCount = 0;
    /**
     * Offset of the current view from the target view; updateCamera adds it to cameraX/cameraY,
     * and drawPavilion and drawBowlerSprite subtract it so their shapes stay fixed on the field.
     */
    int anchorX;
    int anchorY = 0;
    int prevViewOffsetX;
    int prevViewOffsetY = 0;
    boolean hasBowlerOffset;
    int bowlerRecordIndex = 0;
    int cameraAngle = 90;                 // Camera orbit angle in degrees
    int pitchCenterX = 0;
    int pitchCenterY = 0;
    int cameraRadius = 0;
    /**
     * Set by clampCamera whenever it has to pull the camera back inside the field; while it is
     * true, updateCamera stops moving the camera and restores the previous offsets.
     */
    public static boolean boundaryHit = false;
    public int batsmanPose2 = 0;
    boolean isEvent = false;
    public byte[][] batterStats = new byte[9][6];
    public byte[][] batterStrikeAlt = new byte[9][6];
    /**
     * The arrays are final, but loads overwrite their contents; their length of 16 sets how many
     * bytes each of them takes in the match record.
     */
    public static final byte[] fielderWeights = new byte[16];
    public static final byte[] fielderSpeeds = new byte[16];
    public byte stage = -1;
    /**
     * These have no initializer here; transferState indexes knockoutA, finalTeams and
     * eliminatorPair at 0 and 1, and fielderPositions at 0 to 3, so all four must be allocated
     * before a load or save.
     */
    public byte[] knockoutA;
    public byte[] finalTeams;
    public byte[] eliminatorPair;
    public byte[] fielderPositions;
    public byte bowlerKind;
    public boolean inLoserBracket;
    int ballResult;
    int fielderAssist;
    int ballCountOption;
    int maidens;
    /**
     * Read and written only when extended is true, one int per entry, so its length at load time
     * must equal its length when the record was saved.
     */
    int[] awayStats;
    boolean showLoadingTip;
    int commentaryIndex2;
    int messageTimer;
    boolean hasPitchReview;
    boolean bowlerReady;
    public int crowdX;
    public int crowdY;
    public int crowdWidth;
    public int ballsFaced;
    public int aimX3;
    public static int ballCount;
    /**
     * Field size in tiles; multiplied by tileWidth and tileHeight it gives the field size in
     * pixels, e.g. 60 columns of 8 is 480 pixels wide, which is what clampCamera and the sweep
     * use.
     */
    public static int fieldRows;
    public static int tileWidth = 8;
    public static int tileHeight = 8;
    /**
     * Point that ends up at mid-screen after the sweep, because stage 3 stops once cameraX equals
     * centerX - 120 and cameraY equals centerY - 160.
     */
    private int centerX;
    private int centerY;
    /**
     * Point kept at screen centre while sweep stages 0 to 2 run; stage 1 moves it outward from the
     * pitch centre.
     */
    int cameraX3;
    int cameraY3;
    String userId;
    boolean hasMatchNote;

    /**
     * Loads (saveId 0) or saves (saveId 1) the whole match under record number mode, reading and
     * writing in one shared order: teams and bowler indexes, innings counters, tournament stage
     * and brackets, batter and fielder tables, stat grids, the optional extended block, then flags
     * and the ball log.
     */
    public void transferState(byte saveId, byte mode) {
        if (saveId == 0) { // Load
            // A non-null record is parsed from position 0; if loadRecord returns null, every field
            // keeps its current value.
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(mode);
            BaseCanvas.readPos = 0;
            if (BaseCanvas.readBuffer != null) {
                this.homeTeam = BaseCanvas.readInt();
                this.awayTeam = BaseCanvas.readInt();
                CricketCanvas.gameMode = BaseCanvas.readByte();
                this.targetScore = BaseCanvas.readInt();
                // excludedIndex, currentBowler and noSelection are static, so these this-qualified
                // writes change the value seen by every instance.
                this.excludedIndex = BaseCanvas.readInt();
                this.currentBowler = BaseCanvas.readInt();
                this.noSelection = BaseCanvas.readInt();
                this.logError(new StringBuffer("tempPrevBowler read").append(this.noSelection).toString());
                this.logError(new StringBuffer("currentBowler read").append(this.currentBowler).toString());
                this.strikerIndex = BaseCanvas.readByte();
                this.nonStrikerIndex = BaseCanvas.readByte();
                this.wicketCount = BaseCanvas.readByte();
                this.ballsBowled2 = BaseCanvas.readByte();
                this.currentTeamId = BaseCanvas.readInt();
                this.maxOvers = BaseCanvas.readInt();
                this.stage = BaseCanvas.readByte();
                this.inLoserBracket = BaseCanvas.readBoolean();
                this.knockoutA[0] = BaseCanvas.readByte();
                this.knockoutA[1] = BaseCanvas.readByte();
                this.eliminatorPair[0] = BaseCanvas.readByte();
                this.eliminatorPair[1] = BaseCanvas.readByte();
                this.finalTeams[0] = BaseCanvas.readByte();
                this.finalTeams[1] = BaseCanvas.readByte();
                // Each batterStats cell is followed by the batterStrikeAlt cell at the same index,
                // so the two 9 by 6 tables are interleaved in the record rather than stored one
                // after the other.
                for (byte r = 0; r < 9; r++) {for (byte p = 0; p < 6; p++) {this.batterStats[r][p] = BaseCanvas.readByte();
                        this.batterStrikeAlt[r][p] = BaseCanvas.readByte();
                    }}
                for (byte i = 0; i < this.fielderWeights.length;i++) {this.fielderWeights[i] = BaseCanvas.readByte();}
                for (byte i = 0; i < this.fielderSpeeds.length;i++) {this.fielderSpeeds[i] = BaseCanvas.readByte();}
                for (byte i = 0; i < 4; i++) {
                    this.fielderPositions[i] = BaseCanvas.readByte();
                }
                this.bowlerKind = BaseCanvas.readByte();
                this.isEvent = BaseCanvas.readBoolean();
                this.cutShotIndex = BaseCanvas.readInt();
                this.opponentTeam = BaseCanvas.readInt();
                this.logError(new StringBuffer("here in read PLAYING_TEAM1").append(this.cutShotIndex).toString());
                this.logError(new StringBuffer("here in read PLAYING_TEAM2").append(this.opponentTeam).toString());
                // Row count is fixed at 11 while the column count comes from each row's length, so
                // a change to altStatColumns or ballStatLength changes the record layout and makes
                // older saves misread.
                for (int r = 0; r < 11; r++) {for (int s = 0; s < bowlerStats2[r].length; s++) 
                        bowlerStats2[r][s] = BaseCanvas.readInt();
                }
                for (int r = 0; r < 11; r++) {for (int s = 0; s < ballStats[r].length; s++) 
                        ballStats[r][s] = BaseCanvas.readInt();
                    // Runs once per row, right after that row is fully read, with column 1 of the
                    // row just restored.
                    applyPlayerStat(r, ballStats[r][1]);
                }
                // For each of the 15 rows, bowlerStats and cellFlags are read as pairs, then
                // bowlerRuns and fielderCatches as pairs; the save branch writes them in the same
                // order.
                for (int r = 0; r < 15; r++) {
                    for (int c = 0; c < GameConstants.cellLayout[r].length; c++) {
                        bowlerStats[r][c] = BaseCanvas.readInt();
                        cellFlags[r][c] = BaseCanvas.readInt();
                    }
                    for (int c = 0; c < GameConstants.cellLayout[r].length; c++) {
                        bowlerRuns[r][c] = BaseCanvas.readInt();
                        fielderCatches[r][c] = BaseCanvas.readInt();
                    }
                }
                // The boolean is read first and decides whether the awayStats values and the first
                // two scores follow, so the flag and the block must stay together in both
                // branches.
                this.extended = BaseCanvas.readBoolean();
                if (this.extended) {for (int idx = 0; idx < awayStats.length; idx++) 
                    this.awayStats[idx] = BaseCanvas.readInt();
                    this.scores[0] = BaseCanvas.readInt();
                    this.scores[1] = BaseCanvas.readInt();
                }
                this.canBat = BaseCanvas.readBoolean();
                this.hasBonus = BaseCanvas.readBoolean();
                CricketCanvas.maxOvers2 = BaseCanvas.readInt();
                this.canPlayShot = BaseCanvas.readBoolean();
                this.ballResult = BaseCanvas.readInt();
                this.fielderAssist = BaseCanvas.readInt();
                this.ballCountOption = BaseCanvas.readInt();
                this.maidens = BaseCanvas.readInt();
                this.ballsLeft = BaseCanvas.readByte();
                // The row count is stored apart from the rows, and all 10 by 8 row cells are
                // always stored whatever the count is.
                this.saveData.rowCount = BaseCanvas.readInt();
                for (int r = 0; r < 10; r++) {for (int c = 0; c < 8; c++) 
                        this.saveData.rows[r][c] = BaseCanvas.readInt();
                }
                this.hasInnings = BaseCanvas.readBoolean();
                this.inMenu = BaseCanvas.readBoolean();
                this.inReview = BaseCanvas.readBoolean();
                this.inPause = BaseCanvas.readBoolean();
                this.inTimeout = BaseCanvas.readBoolean();
                this.inHelp = BaseCanvas.readBoolean();
                this.inQuit = BaseCanvas.readBoolean();
                this.inExtra = BaseCanvas.readBoolean();
                this.counter2 = BaseCanvas.readInt();
                for (int r = 0; r < this.ballLog.length; r++) {for (int c = 0; c < this.ballLog[r].length; c++) 
                    this.ballLog[r][c] = BaseCanvas.readInt();
                }
                this.hasPitchReview = BaseCanvas.readBoolean();
                this.hatrickCount = BaseCanvas.readByte();
                this.bowlerReady = BaseCanvas.readBoolean();
            }
        }
        else if (saveId == 1) { // Save to slot
            // Team info is saved first because transferTeamInfo uses the same writeBuffer and
            // writePos and sets the buffer to null when it finishes; calling it after the
            // allocation below would discard the match data.
            transferTeamInfo((byte) 1);
            // Fresh buffer large enough for the whole match record; writePos is reset so writing
            // starts at byte 0.
            writeBuffer = new byte[7168];
            writePos = 0;
            BaseCanvas.writeInt(this.homeTeam);
            BaseCanvas.writeInt(this.awayTeam);
            BaseCanvas.writeByte(CricketCanvas.gameMode);
            BaseCanvas.writeInt(this.targetScore);
            BaseCanvas.writeInt(this.excludedIndex);
            BaseCanvas.writeInt(this.currentBowler);
            BaseCanvas.writeInt(this.noSelection);
            this.logError(new StringBuffer("tempPrevBowler write").append(this.noSelection).toString());
            this.logError(new StringBuffer("currentBowler write").append(this.currentBowler).toString());
            BaseCanvas.writeByte(this.strikerIndex);
            BaseCanvas.writeByte(this.nonStrikerIndex);
            BaseCanvas.writeByte(this.wicketCount);
            BaseCanvas.writeByte(this.ballsBowled2);
            BaseCanvas.writeInt(this.currentTeamId);
            BaseCanvas.writeInt(this.maxOvers);
            BaseCanvas.writeByte(this.stage);
            BaseCanvas.writeBoolean(this.inLoserBracket);
            BaseCanvas.writeByte(this.knockoutA[0]);
            BaseCanvas.writeByte(this.knockoutA[1]);
            BaseCanvas.writeByte(this.eliminatorPair[0]);
            BaseCanvas.writeByte(this.eliminatorPair[1]);
            BaseCanvas.writeByte(this.finalTeams[0]);
            BaseCanvas.writeByte(this.finalTeams[1]);
            // Must mirror the load branch cell by cell: batterStats byte, then batterStrikeAlt
            // byte.
            for (byte r = 0; r < 9; r++) {for (byte p = 0; p < 6; p++) {BaseCanvas.writeByte(this.batterStats[r][p]);
                    BaseCanvas.writeByte(this.batterStrikeAlt[r][p]);
                }}
            for (byte i = 0; i < this.fielderWeights.length;i++) {BaseCanvas.writeByte(this.fielderWeights[i]);}
            for (byte i = 0; i < this.fielderSpeeds.length;i++) {BaseCanvas.writeByte(this.fielderSpeeds[i]);}
            for (byte i = 0; i < 4; i++) {BaseCanvas.writeByte(this.fielderPositions[i]);}
            BaseCanvas.writeByte(this.bowlerKind);
            BaseCanvas.writeBoolean(this.isEvent);
            BaseCanvas.writeInt(this.cutShotIndex);
            BaseCanvas.writeInt(this.opponentTeam);
            this.logError(new StringBuffer("here in write PLAYING_TEAM1").append(this.cutShotIndex).toString());
            this.logError(new StringBuffer("here in write PLAYING_TEAM2").append(this.opponentTeam).toString());
            for (int r = 0; r < 11; r++) {for (int s = 0; s < bowlerStats2[r].length; s++) 
                    BaseCanvas.writeInt(bowlerStats2[r][s]);
            }
            
            for (int r = 0; r < 11; r++) {for (int s = 0; s < ballStats[r].length; s++) 
                    BaseCanvas.writeInt(ballStats[r][s]);
            }
            
            for (int r = 0; r < 15; r++) {
                for (int c = 0; c < GameConstants.cellLayout[r].length; c++) {
                    BaseCanvas.writeInt(bowlerStats[r][c]);
                    BaseCanvas.writeInt(cellFlags[r][c]);
                }
                for (int c = 0; c < GameConstants.cellLayout[r].length; c++) {
                    BaseCanvas.writeInt(bowlerRuns[r][c]);
                    BaseCanvas.writeInt(fielderCatches[r][c]);
                }
            }
            BaseCanvas.writeBoolean(this.extended);
            // Written only when extended is true, matching the load branch, which reads the flag
            // before deciding whether to read this block.
            if (this.extended) {for (int idx = 0; idx < awayStats.length; idx++) BaseCanvas.writeInt(this.awayStats[idx]);
                BaseCanvas.writeInt(this.scores[0]);
                BaseCanvas.writeInt(this.scores[1]);
            }
            BaseCanvas.writeBoolean(this.canBat);
            BaseCanvas.writeBoolean(this.hasBonus);
            BaseCanvas.writeInt(CricketCanvas.maxOvers2);
            BaseCanvas.writeBoolean(this.canPlayShot);
            BaseCanvas.writeInt(this.ballResult);
            BaseCanvas.writeInt(this.fielderAssist);
            BaseCanvas.writeInt(this.ballCountOption);
            BaseCanvas.writeInt(this.maidens);
            
            BaseCanvas.writeByte(this.ballsLeft);
            BaseCanvas.writeInt(this.saveData.rowCount);
            for (int r = 0; r < 10; r++) {
            	for (int c = 0; c < 8; c++) {
                    BaseCanvas.writeInt(this.saveData.rows[r][c]);
    			}	
			}
            BaseCanvas.writeBoolean(this.hasInnings);
            BaseCanvas.writeBoolean(this.inMenu);
            BaseCanvas.writeBoolean(this.inReview);
            BaseCanvas.writeBoolean(this.inPause);
            BaseCanvas.writeBoolean(this.inTimeout);
            BaseCanvas.writeBoolean(this.inHelp);
            BaseCanvas.writeBoolean(this.inQuit);
            BaseCanvas.writeBoolean(this.inExtra);
            BaseCanvas.writeInt(this.counter2);
            for (int r = 0; r < this.ballLog.length; r++) {
            	for (int c = 0; c < this.ballLog[r].length; c++) {
                    BaseCanvas.writeInt(this.ballLog[r][c]);
    			}	
			}
            BaseCanvas.writeBoolean(this.hasPitchReview);
            BaseCanvas.writeByte(this.hatrickCount);
            BaseCanvas.writeBoolean(this.bowlerReady);
            // The filled buffer is stored under the same record number that a later load will use;
            // it is then dropped so the next save starts with a new allocation.
            saveRecord(mode, writeBuffer);
            writeBuffer = null;
        }
    }
    /**
     * Loads or saves the season and career counters as two ints in record 6; both fields are
     * static, so the values are shared by every instance.
     */
    public void transferSeasonStats(byte saveId) {
        if (saveId == 0) { // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(6);
            BaseCanvas.readPos = 0;
            if (readBuffer != null) {
                this.seasonCounter = BaseCanvas.readInt();
                this.careerCounter = BaseCanvas.readInt();
            }
        } else if (saveId == 1) { // Save
            writeBuffer = new byte[512];
            writePos = 0;
            BaseCanvas.writeInt(this.seasonCounter);
            BaseCanvas.writeInt(this.careerCounter);
            saveRecord(6, writeBuffer);
            writeBuffer = null;
        }
    }
    /**
     * Loads or saves team and display settings in record 5: two flags, two names, the cursor
     * index, the match-over flag, the venue name and five ints.
     */
    public void transferTeamInfo(byte saveId) {
        if (saveId == 0) { // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(5);
            BaseCanvas.readPos = 0;
            // A missing record leaves every setting at its current value instead of reading from a
            // null buffer.
            if (readBuffer == null) return;
            this.altMode = BaseCanvas.readBoolean();
            this.isDayMatch = BaseCanvas.readBoolean();
            this.playerName2 = BaseCanvas.readString();
            this.awayTeamName = BaseCanvas.readString();
            this.cursorIndex = BaseCanvas.readInt();
            this.savedMatchOver = BaseCanvas.readBoolean();
            this.venueName = BaseCanvas.readString();
            this.crowdX = BaseCanvas.readInt();
            this.crowdY = BaseCanvas.readInt();
            this.crowdWidth = BaseCanvas.readInt();
            this.ballsFaced = BaseCanvas.readInt();
            this.aimX3 = BaseCanvas.readInt();
            }
        else if (saveId == 1) { // Save
            writeBuffer = new byte[512];
            writePos = 0;
            BaseCanvas.writeBoolean(this.altMode);
            BaseCanvas.writeBoolean(this.isDayMatch);
            // Null names are replaced with a single space before writing, so every string in this
            // record is written from a non-null value and the load reads back a real string.
            if(this.playerName2==null)this.playerName2=" ";
            BaseCanvas.writeString(this.playerName2);
            if(this.awayTeamName==null)this.awayTeamName=" ";
            BaseCanvas.writeString(this.awayTeamName);
            BaseCanvas.writeInt(this.cursorIndex);
            BaseCanvas.writeBoolean(this.savedMatchOver);
            if(this.venueName==null)this.venueName=" ";
            BaseCanvas.writeString(this.venueName);
            BaseCanvas.writeInt(this.crowdX);
            BaseCanvas.writeInt(this.crowdY);
            BaseCanvas.writeInt(this.crowdWidth);
            BaseCanvas.writeInt(this.ballsFaced);
            BaseCanvas.writeInt(this.aimX3);
            saveRecord(5, writeBuffer);
            writeBuffer = null;
        }
    }
    /**
     * Loads or saves a flag and the userId string in record 7.
     */
    public void transferMatchNote(byte saveId) {
        switch (saveId) {
        case 0: // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(7);
            BaseCanvas.readPos = 0;
            if (readBuffer != null) {
            	this.hasMatchNote = BaseCanvas.readBoolean();
            	this.userId = BaseCanvas.readString();
            }
            break;
        case 1: // Save
            writeBuffer = new byte[256];
            writePos = 0;
            BaseCanvas.writeBoolean(this.hasMatchNote);
            BaseCanvas.writeString(this.userId);
            saveRecord(7, writeBuffer);
            writeBuffer = null;
            break;
        }
    }
    /**
     * Loads or saves two ints in record 9; before it writes, the save adds this match's earned
     * points to commentaryIndex2.
     */
    public void transferRunCount(byte saveId) {
        switch (saveId) {
        case 0x00: // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(9);
            BaseCanvas.readPos = 0;
            if (readBuffer != null) {
                this.commentaryIndex2 = BaseCanvas.readInt();
                this.messageTimer = BaseCanvas.readInt();
            }
            break;
        case 0x01: // Save
            // Unless the match is over, ballDepth * 10 is taken off the earned points, e.g. 50
            // earned with ballDepth 2 adds 30 to the total, while a finished match adds the full
            // 50.
            this.commentaryIndex2 = this.commentaryIndex2 + (computeEarnedPoints() - (isMatchOver() ? 0 : (this.ballDepth * 10)));
            writeBuffer = new byte[256];
            writePos = 0;
            BaseCanvas.writeInt(this.commentaryIndex2);
            BaseCanvas.writeInt(this.messageTimer);
            saveRecord(9, writeBuffer);
            writeBuffer = null;
            break;
        }
    }
    /**
     * Loads or saves maxSelectIndex in record 8; the save first adds this match's points to it.
     */
    public void transferTargetScore(byte saveId) {
        switch (saveId) {
        case 0x00: // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(8);
            BaseCanvas.readPos = 0;
            if (readBuffer != null) 
            	this.maxSelectIndex = BaseCanvas.readInt();
            break;
        case 0x01: // Save
            writeBuffer = new byte[256];
            writePos = 0;
            // Add this match's points, at most 100, keeping the total within 1000
            if (this.maxSelectIndex <= 1000) {
                int n = (this.ballY2 + this.ballX2 + this.shareCount + this.extraRuns);
                if (n > 100) {
                    n = 100;
                }
                // E.g. a total of 950 with ballY2 30, ballX2 40, shareCount 20 and extraRuns 15: n
                // is 105, capped to 100, and 1050 is not below 1000, so the total becomes 1000. A
                // total already above 1000 skips this block and is saved unchanged.
                if (n + this.maxSelectIndex < 1000) {
                    this.maxSelectIndex = n + this.maxSelectIndex;
                } else {
                    this.maxSelectIndex = 1000;
                }
            }
            BaseCanvas.writeInt(this.maxSelectIndex);
            saveRecord(8, writeBuffer);
            writeBuffer = null;
            break;
        }
    }
    /**
     * Loads or saves record 10, which holds historyCount followed by one triple of ints for each
     * history entry.
     */
    public void transferOverRecords(int saveId) {
        writeBuffer = new byte[256];
        writePos = 0;
        switch (saveId) {
        case 0x00: // Load
            BaseCanvas.readBuffer = ((BaseCanvas) this).loadRecord(10);
            BaseCanvas.readPos = 0;
            if (readBuffer != null) {
                this.historyCount = BaseCanvas.readInt();
                // The loop is inclusive, so historyCount + 1 triples are read into a 20-row table;
                // historyCount must therefore stay between 0 and 19.
                for (byte b = 0; b <= this.historyCount; b++) {
                    this.historyRecords[b][0] = BaseCanvas.readInt();
                    this.historyRecords[b][1] = BaseCanvas.readInt();
                    this.historyRecords[b][2] = BaseCanvas.readInt();
                }
            }
            break;
        case 0x01: // Save
            writeBuffer = new byte[256];
            writePos = 0;
            // The save writes the count followed by historyCount + 1 triples, from index 0 to
            // historyCount, matching the load branch.
            BaseCanvas.writeInt(this.historyCount);
            for (byte b = 0; b <= this.historyCount; b++) {
                BaseCanvas.writeInt(this.historyRecords[b][0]);
                BaseCanvas.writeInt(this.historyRecords[b][1]);
                BaseCanvas.writeInt(this.historyRecords[b][2]);
            }
            saveRecord(10, writeBuffer);
            writeBuffer = null;
            break;
        }
    }
    /**
     * Draws one frame of the loading screen: background, an optional tip chosen by ballCounter2,
     * and, while gamePhase is below 72, two loading captions and an animated row of dots.
     */
    public void paintLoading2(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        graphics.setColor(0);
        graphics.fillRect(0, 0, 240, 320);
        paintBackground(graphics);
        if (showLoadingTip) {
            drawWrappedText(graphics, ((BaseCanvas) this).getText(ballCounter2), 120,
                    160, 8, 30, 17, 0,
                    3);
        }
        // Phase 70 is moved on to 71 on the first loading frame it reaches; both values are below
        // 72, so the captions are still drawn on this frame.
        if (this.gamePhase == 70) {
            this.gamePhase = 71;
        }
        if (this.gamePhase < 72) {
            drawMenuText(graphics, ((BaseCanvas) this).getText(689),
                    120, 140,
                    17,
                    0, 3);
           
            drawMenuText(graphics, ((BaseCanvas) this).getText(108), 120, 220, 17, 0,
                    3);

             // Shows the first dotCount characters of the three-dot string, so the row grows from
             // none to three dots and then starts again; dotCount never passes 3, which keeps
             // substring in range.
             drawMenuText(graphics, "...".substring(0, dotCount), 148, 220, 20, 0,
                    3);
            if (dotCount <= 2) {
                dotCount++;
            } else {
                dotCount = 0;
            }
        }
        // Requests a garbage collection after every loading frame, while assets are being
        // prepared.
        System.gc();
    }
    /**
     * Moves the camera one step per call. While batsmanStage is not -1 it runs the sweep and
     * returns early. Otherwise it saves the current offset, derives a new per-frame offset from
     * the ball or bowler, and applies it unless boundaryHit is set.
     */
    public void updateCamera(int playerX, int playerY) {
        updateState(gameState);

        int shotAngle = getShotAngle();
        // Scripted camera sweep: pull out, orbit the ground, then scroll back to the target view
        if (this.batsmanStage != -1) {
            // Pitch centre is half the field's pixel size, e.g. 60 tiles of 8 gives x 240.
            this.pitchCenterX = ((tileWidth*ballCount) >> 1);
            this.pitchCenterY = ((tileWidth*fieldRows) >> 1);

            if (this.batsmanStage == 0) {

                // 120 and 160 are half the 240 by 320 screen, so the view's top-left is placed to
                // centre on cameraX3/Y3. anchorX is then that view's distance from the target
                // view, e.g. cameraX3 500 and centerX 300 give cameraX 380 and anchorX 200.
                this.cameraX = this.anchorX = this.cameraX3 - 120;
                this.cameraY = this.anchorY = this.cameraY3 - 160;
               this.anchorX = this.cameraX - (this.centerX - 120);
                this.anchorY = this.cameraY - (this.centerY - 160);
            } else if (this.batsmanStage == 1) {
                int maxRadius ;
                // Radius and angle describe where cameraX3/Y3 sits relative to the pitch centre;
                // the angle is kept so the pull-out moves straight outward.
                int radius = distance(this.pitchCenterX, this.pitchCenterY,
                        this.cameraX3, this.cameraY3);
                this.cameraAngle = angleBetween(this.pitchCenterX, this.pitchCenterY,this.cameraX3, this.cameraY3);
                int innerRadius = this.pitchCenterX - 120 - 100;
                     maxRadius = this.pitchCenterX - 120 - 0;
                // Radius grows by 10 per call up to pitchCenterX - 120, e.g. 120 for a 480-wide
                // field; reaching it clamps the radius there and starts the orbit.
                if ((radius = radius + 10) > maxRadius) {
                    this.batsmanStage = 2;
                    radius = maxRadius;
                }
                // cameraX3/Y3 is rebuilt from the pitch centre plus polarX/polarY of the new
                // radius along the same angle.
                this.cameraX3 = this.pitchCenterX + polarX(radius, this.cameraAngle);
                this.cameraY3 = this.pitchCenterY + polarY(radius,this.cameraAngle);
                this.cameraX = this.anchorX = this.cameraX3 - 120;
                this.cameraY = this.anchorY = this.cameraY3 - 160;

                this.anchorX = this.cameraX - (this.centerX - 120);
                this.anchorY = this.cameraY - (this.centerY - 160);
            } else if (this.batsmanStage == 2) {
                this.pitchCenterX = ((tileWidth*ballCount) >> 1);
                this.pitchCenterY = ((tileWidth*fieldRows) >> 1);

                this.cameraRadius = this.pitchCenterX - 120 - 100;
                // The second assignment wins, so the orbit radius equals the pull-out limit from
                // stage 1, and the orbit continues from where the pull-out ended.
                this.cameraRadius = this.pitchCenterX - 120 - 0;
                // The angle drops by one degree per call and wraps from below 0 to 359.
                if ((--this.cameraAngle) < 0) {
                    this.cameraAngle = 359;
                }
                this.cameraX = this.anchorX = (this.pitchCenterX + polarX(this.cameraRadius,this.cameraAngle)) - 120;
                this.cameraY = this.anchorY = (this.pitchCenterY + polarY(this.cameraRadius,this.cameraAngle)) - 160;
                // Reaching 91 ends the orbit, e.g. from 120 it takes 29 calls; starting at 90 or
                // below, it first wraps past 0.
                if (this.cameraAngle == 91) {
                    this.batsmanStage = 3;
                }
                 this.anchorX = this.cameraX - (this.centerX - 120);
                this.anchorY = this.cameraY - (this.centerY - 160);
            } else if (this.batsmanStage == 3) {
                // Stage 3 scrolls down 10 pixels per call, stopping at centerY - 160, while
                // cameraX moves one pixel per call toward centerX - 120.
                this.cameraY += 10;
                this.anchorY += 10;
                if (this.cameraX > this.centerX - 120) {
                    this.cameraX--;
                } else if (this.cameraX < this.centerX - 120) {
                    this.cameraX++;
                }
                if (this.cameraY > this.centerY - 160) {

                     this.anchorY = 0;
                      this.cameraY = this.centerY - 160;
                }
                // Once both axes reach the target view, the sweep ends: the controller is reset,
                // the bowling screen is started as screen 26, the grid selection is cleared and
                // boundaryHit is cleared so following can begin.
                if (this.cameraX == this.centerX - 120 && this.cameraY ==this.centerY - 160) {
                    this.batsmanStage = -1;
                     controller.reset();
                       startBowlingScreen();
                       CricketCanvas.SCREEN = 26;
                       this.selectedRow = -1;
                       this.selectedCol= -1;
                       refreshScreen();
                       boundaryHit = false;
                }

                  this.anchorX = this.cameraX - (this.centerX - 120);
                 this.anchorY = this.cameraY - (this.centerY - 160);
            }
            return;
        } 
        {
            // The offset from the previous frame is kept so it can be added back after the new
            // per-frame offset is applied, or restored unchanged when a boundary was hit.
            this.prevViewOffsetX = this.anchorX;
            this.prevViewOffsetY = this.anchorY;
        }
        // Action 7 follows the ball using ballFlags[0] and the shot angle, with the y offset
        // lowered by the current bowler record's third value when hasBowlerOffset is set.
        if (this.actionTable[3][3] ==7) {
        	
           	{
          		this.anchorX = polarX(this.ballFlags[0], shotAngle);
           	}
        	 if(this.hasBowlerOffset){
        		 this.anchorY = polarY(this.ballFlags[0], shotAngle) - GameConstants.bowlerRecords[this.bowlerRecordIndex][2];
           	 }else{
           		this.anchorY = polarY(this.ballFlags[0], shotAngle);
           	}
            
        } else if (this.actionTable[3][3] == 11) {
            // Action 11 counts frames; once frameCounter3 reaches diffX or diffY, incrX or incrY
            // is added on that axis, so each axis starts drifting on its own frame.
            this.frameCounter3++;
            this.anchorX = polarX(this.bowlerTargetY,this.bowlerTargetX);
            if (this.ballSwing) {
            	 this.anchorY = polarY(this.bowlerTargetY,this.bowlerTargetX);
            } else {
            	 this.anchorY = polarY(this.bowlerTargetY,this.bowlerTargetX);
            }
            if ((this.frameCounter3 >= this.diffX)) {
                this.anchorX += this.incrX;
            }
            if ((this.frameCounter3 >= this.diffY)) {
                 this.anchorY += this.incrY;
            }
        }
        // The new offset moves the camera, then the previous offset is added to it so
        // anchorX/anchorY again hold the total offset from the target view. After a boundary hit
        // the camera stays where it is and the previous offsets are restored.
        if (!boundaryHit) {
            this.cameraX += this.anchorX;
            this.cameraY += this.anchorY;
            this.anchorX += this.prevViewOffsetX;
            this.anchorY += this.prevViewOffsetY;
        } else {
            this.anchorX = this.prevViewOffsetX;
            this.anchorY = this.prevViewOffsetY;
        }
    }
    /**
     * The camera is moved only while the ball or bowler is being followed or the sweep is running,
     * gameState is not 11 or 12, and hasEdge is false. The camera is then clamped in every case
     * and the screen is filled with the field green.
     */
    public void paintScene2(Graphics graphics) {
        if ((((this.actionTable[3] [3] == 7) || (this.actionTable[3][3] ==11)) || (this.batsmanStage != -1))  && (gameState != 0x0C)&& (gameState != 11)  && !this.hasEdge) {
            updateCamera(cameraX,cameraY);
         }
         clampCamera(this.cameraX,this.cameraY);
         graphics.setColor(123, 156, 0);
         graphics.fillRect(0, 0, 240, 320);
    }
    public void stepScene() {
    }
    public void paintOverlay3(Graphics graphics) {    
    }
    /**
     * Straight-line distance: the squared x and y differences are added as longs and passed to
     * isqrt, e.g. points (0,0) and (3,4) pass 25.
     */
    private int distance(int x1, int y1, int x2, int y2) {
        long l = x1 - x2;
        long l2 = y2 - y1;
        return (int) isqrt((l = Math.abs((int) l)) * l + (l2 = Math.abs((int) l2)) * l2);
    }
    /**
     * Works on the cameraX/cameraY fields, keeping the 240 by 320 view inside the field's pixel
     * size and setting boundaryHit whenever a side is pulled back.
     */
    public void clampCamera(int x,int y) {

        if (this.cameraX < 0) {
            this.cameraX = 0;
            boundaryHit = true;
        }else if ((this.cameraX + 240)  >= (tileWidth*ballCount)) {
                  this.cameraX = (tileWidth*ballCount) - 240;
                  boundaryHit = true;
        }
        if (this.cameraY < 0) {
            this.cameraY =  0;
            boundaryHit = true;
        }else if ((this.cameraY + 320)  >= (tileHeight*fieldRows)) {

                this.cameraY = (tileHeight*fieldRows) - 320;
                boundaryHit = true;
        }
    }
    /**
     * Draws a marker from sprite sheet 8: types 2 and 3 use frames 12 and 13, and types 0 and 1
     * use 14 and 15, or 143 and 144 on screen 70; any other type draws nothing.
     */
    public void drawMarker(Graphics graphics,int type,int x,int y) {
        
    	if(type==2){
            this.spriteSheets[8].drawFrame(graphics, 12,x,y,0);
    	}else if(type==3){
            this.spriteSheets[8].drawFrame(graphics, 13,x,y,0);
    	}else if(type==0){
           	int frame;
            if (CricketCanvas.SCREEN == 70) {
                    frame = 143;
                } else {
                    frame = 14;
                }
            this.spriteSheets[8].drawFrame(graphics, frame,x,y,0);
    	}else if(type==1){
           	int frame;
            if (CricketCanvas.SCREEN== 70) {
                frame = 144;
            } else {
                frame = 15;
            }
            this.spriteSheets[8].drawFrame(graphics, frame,x,y,0);
    	}
    }
    /**
     * Draws the pavilion at fixed field coordinates shifted by the view offset: a 114 by 170 block
     * with flared sides down to y 260, and white lines marking a band at the top (y 100 to 118)
     * and one at the base (y 237 to 260).
     */
    public void drawPavilion(Graphics graphics) {
        graphics.setColor(159, 148, 113);
        graphics.fillRect(63 - this.anchorX, 95 - this.anchorY, 114, 170);
        graphics.fillTriangle(63 - this.anchorX, 95 - this.anchorY, 55 - this.anchorX, 260 - this.anchorY, 75 - this.anchorX, 260 - this.anchorY);
        graphics.fillTriangle(177 - this.anchorX, 95 - this.anchorY, 185 - this.anchorX, 260 - this.anchorY, 165 - this.anchorX, 260 - this.anchorY);
        graphics.setColor(255,255,255);
        BaseCanvas.drawLine(graphics, 60 - this.anchorX, 260 - this.anchorY, 179 - this.anchorX, 260 - this.anchorY);
        BaseCanvas.drawLine(graphics, 72 - this.anchorX, 237 - this.anchorY, 167 - this.anchorX, 237 - this.anchorY);
        BaseCanvas.drawLine(graphics, 70 - this.anchorX, 260 - this.anchorY, 70 - this.anchorX, 237 - this.anchorY);
        BaseCanvas.drawLine(graphics, 169 - this.anchorX, 260 - this.anchorY, 169 - this.anchorX, 237 - this.anchorY);

        
    
        BaseCanvas.drawLine(graphics, 70 - this.anchorX, 100 - this.anchorY, 169 - this.anchorX, 100 - this.anchorY);
        BaseCanvas.drawLine(graphics, 60 - this.anchorX, 118 - this.anchorY, 179 - this.anchorX, 118 - this.anchorY);
        BaseCanvas.drawLine(graphics, 70 - this.anchorX, 100 - this.anchorY, 70 - this.anchorX, 118 - this.anchorY);
        BaseCanvas.drawLine(graphics, 169 - this.anchorX, 100 - this.anchorY, 169 - this.anchorX, 118 - this.anchorY);
    }
    /**
     * Draws the bowler at field position (120, 266) shifted by the view offset: pose 0 uses still
     * frame 2 of sheet 3, pose 1 uses the sprite in buttonGrid[3][1] at animFrame, and any other
     * pose draws nothing.
     */
    public void drawBowlerSprite(Graphics graphics) {
        switch (this.batsmanPose2) {

        case 0: {
            this.spriteSheets[3].drawFrame(graphics, 2, 120 - this.anchorX, 266 - this.anchorY, 0);
            break;
        }
        case 1: {
            this.buttonGrid[3][1].setFrame(this.animFrame);
            this.buttonGrid[3][1].setX(120 - anchorX);
            this.buttonGrid[3][1].setY(266 - anchorY);
            this.buttonGrid[3][1].paint(graphics);
            break;
        }	
        }
    }
}
