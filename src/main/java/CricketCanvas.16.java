/*
 * Runs a tournament of sixteen group fixtures followed by a knockout chain, and draws the menus
 * and tables for it on a MIDP Graphics canvas. recordMatchResult updates the nine-row group table
 * batterStats from the score just played. advanceTournament then moves stage through group
 * fixtures 0–15 and knockout steps 16–19 and writes the next screen number into the static SCREEN.
 * At the end of the group, checkQualification sorts the table by points with sortGroupTable and
 * fills knockoutA and eliminatorPair from its top rows, and the knockout steps draw opponents from
 * those. The paint methods read the same fields, and paintTeamSelect also reads keys and switches
 * screen.
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements  GameConstants
{
	/**
	 * Screen number set by advanceTournament: 37 after a group match or a stage 18 pass, 66 or 67
	 * on qualifying, 67 from stage 16, 73 from stage 17, 61 after a stage 19 pass, and 64 when the
	 * run ends.
	 */
	public static int SCREEN=0;

	private Sprite2[] leftButtons;	
	private Sprite2[] rightButtons;
	Sprite[][] buttonGrid;
    SpriteSheet[] spriteSheets;
	
		public static int selectedItem=0;
	public static int cutShotIndex=0;
	public static int opponentTeam=1;
	public static int noSelection=-2;

	public int ballsInOver = 0;
	public int homeTeam=0,awayTeam=1;

	/**
	 * Fifteen rows: paintStandings shows rows 0–10 and paintPlayoffStandings rows 11–14; column 0
	 * goes to drawListItem and column 1 sets the first bar's width.
	 */
	public int[][] bowlerStats = new int[15][8]; 
	public int [][]bowlerRuns=new int[15][12];
	public int [][]cellFlags=new int[15][8];
	public int [][]fielderCatches=new int[15][12];
	public int ballStatLength=22,altStatColumns=22;
	public int [][]ballStats=new int[15][ballStatLength];
	public int [][]bowlerStats2=new int[15][altStatColumns];	
	
	public static byte gameMode=0; 
	public static int gameMode2=-1;
	public static int lastRound=2;	
	public static int []groupOrder = new int[15];
	public static int [][]matchResults=new int[15][3];
	
	public static int[] clipPlayer = new int[8];
	public static int[] clipStats = new int[12];
	public static byte  []ballData=new byte [3]; 
	
public int counter=0;
         boolean allTeams;
	 private int animFrame = 0;	
	public int []scores=new int[10];
	public boolean extended;
	public int targetScore=0;
	boolean altMode = false;
	String playerName2 = " ";
	boolean isEvent = false;

    /**
     * Nine-row group tables of six bytes. Column 0 is a team id, columns 1–5 are counters raised
     * by recordMatchResult, and column 5 is the sort key. batterStrikeAlt is the table used when
     * battingSlot is 1.
     */
    public  byte [][]batterStats=new byte[9][6],batterStrikeAlt=new byte[9][6];     
 public  byte battingSlot=-1;
	
	public static final byte []fielderWeights= new byte[16];
	/**
	 * Indexed by stage 0–15 in recordMatchResult to pick the fixtureMap row of the match just
	 * played.
	 */
	public static final byte []fielderSpeeds= new byte[16];

	/**
	 * -1 before the tournament, 0–15 for group fixtures, 16–19 for the knockout steps handled in
	 * advanceTournament.
	 */
	public byte stage=-1;

	/**
	 * Columns 2 and 3 of each row are the two batterStats row indices of a fixture.
	 */
	int [][]fixtureMap;	
	
	public byte [][]batterBytes;
	public byte [][]bowlerBytes;
	
	boolean finalFlag; 
    public boolean  advanced;
    public boolean eliminated;
    public boolean isExitPending;
    public  byte[]knockoutA;
    public  byte []finalTeams;
    public byte []eliminatorPair;
    public byte []fielderPositions; 
    public   byte bowlerKind ;
     public boolean  inLoserBracket;
     int byeRuns;
     int ballSpeedLevel;
     int ballCurveOption;
     int ballResult;
     int fielderAssist;
     int ballCountOption;
     int maidens;
     int ballsInOver2;
     boolean isPowerplay;
     int modeIndex;
     int activeTeam;
     boolean declared;
     int comboA;
     boolean hasScore;
     boolean isFinishing;
     int exitMode;
    boolean confirmed;

	/**
	 * Called after a match ends. Every branch judges the user's result with isBehindTarget() ||
	 * isTargetReached(), which holds when scores[0] <= targetScore under gameMode 0 and when
	 * scores[0] >= targetScore under gameMode 1. A stage above 19 does nothing beyond
	 * prepareNextStage.
	 */
	public  void advanceTournament()
	 {
		prepareNextStage();
		
		switch (stage)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				// The result is recorded before stage++ because recordMatchResult reads
				// fielderSpeeds[stage] for the match just played.
				recordMatchResult();
				stage++;
				logInfo("after case userCurrentMatch===" + stage);
				updatePlayerRecords();
				// Called after stage++, so these calls see the incremented stage.
				saveTournament();
				updateTeamRecords();
				resetMatchData();
				isEvent = true;
				SCREEN =37;
				return;
			// Last group fixture: stage is not incremented here. checkQualification sets it to 16
			// or 17 when the user's team is in the top four rows; otherwise it stays 15.
			case 15:
				recordMatchResult();
				updatePlayerRecords();
				logInfo("CHAMP_LEAGUE14===" + stage);
				updateTeamRecords();
				boolean qualified = checkQualification();
				if (qualified)
				{
					isEvent = true;
					// fielderWeights[15] is compared with the character 'H' to choose between
					// screens 66 and 67.
					if (fielderWeights[15] == 'H')
					{
						SCREEN =66;
						
					}
					else
					{
						SCREEN =67;
						
					}	
					saveTournament();
					resetMatchData();
				}
				else
				{
					altMode = false;
					advanced = true;
					// Copies the group table into batterBytes so that sortTempTable's in-place row
					// swaps leave batterStats alone; batterBytes must already hold at least 9 rows
					// of 6.
					for (int i = 0; i < 9; i++)
					{
						for (int j = 0; j < 6; j++)
						{
							batterBytes[i][j] = batterStats[i][j];
						}
					}
					sortTempTable(batterBytes, (byte) 0);
					fielderAssist = 0;
					SCREEN =64;
					extended = false;
					playerName2 = " ";
				}
				// Only reachable when qualification set stage to 17, because the failing branch
				// leaves stage at 15; finalFlag then replaces screen 67 with 66.
				if ((finalFlag) && (stage == 17))
					SCREEN =66;
				break;
			// User placed in row 8 or 7, and both outcomes continue. A passing result jumps to
			// stage 19, and finalTeams pairs awayTeam with one eliminatorPair team chosen by the
			// parity of randomShort(1, 10). Otherwise stage becomes 18, the user meets an
			// eliminatorPair team, and bowlerKind is awayTeam.
			case 16:
				cutShotIndex = homeTeam;
				if ((isBehindTarget()) || (isTargetReached()))
				{
					stage = 19;
					finalTeams[0] = (byte) awayTeam;
					if ((byte) (randomShort(1, 10) % 2) == 0)
						finalTeams[1] = eliminatorPair[0];
					else {
						finalTeams[1] = eliminatorPair[1];
					}
					// A second parity draw picks which of the two finalTeams becomes bowlerKind.
					if ((byte) (randomShort(1, 10) % 2) == 0)
						bowlerKind = finalTeams[0];
					else
						bowlerKind = finalTeams[1];
					SCREEN =67;
				}
				else {
					bowlerKind = (byte) awayTeam;
					stage = 18;
					finalTeams[0] = (byte) homeTeam;
					if ((byte) (randomShort(1, 10) % 2) == 0)
						finalTeams[1] = eliminatorPair[0];
					else
						finalTeams[1] = eliminatorPair[1];
					SCREEN =67;
				}
				saveTournament();
				resetMatchData();
				isEvent = true;
				break;
			// User placed in row 6 or 5. A pass moves to stage 18 with the user in finalTeams[0];
			// one knockoutA team goes to finalTeams[1] and the other to bowlerKind, the split
			// chosen by parity. A fail sets eliminated and shows screen 64.
			case 17:
				if ((isBehindTarget()) || (isTargetReached()))
				{
					cutShotIndex = homeTeam;
					stage = 18;
					
					SCREEN =73;
					finalTeams[0] = (byte) homeTeam;
					if ((byte) (randomShort(1, 10) % 2) == 0)
					{
						bowlerKind = knockoutA[1];
						finalTeams[1] = knockoutA[0];
					} else {
						bowlerKind = knockoutA[0];
						finalTeams[1] = knockoutA[1];
					}
					saveTournament();
					resetMatchData();
					isEvent = true;
				} else {
					altMode = false;
					eliminated = true;
					SCREEN =64;
					extended = false;
					playerName2 = " ";
				}
				break;
			// Stage 18 moves to 19 on a passing result and eliminates on a failing one.
			case 18:
				if ((isBehindTarget()) || (isTargetReached()))
				{
					
					cutShotIndex = homeTeam;
					stage = 19;
					saveTournament();
					resetMatchData();
					isEvent = true;
					SCREEN =37;
					break;
				}
				altMode = false;
				eliminated = true;
				SCREEN =64;
				extended = false;
				playerName2 = " ";
				
				break;
			// Stage 19 ends the chain: screen 61 on a pass, else isExitPending and screen 64.
			// isEvent and altMode are cleared either way.
			case 19:
				fielderAssist = 0;
				if ((isBehindTarget()) || (isTargetReached()))
				{
					SCREEN =61;
					extended = false;
					playerName2 = new String(" ");
				} else {
					isExitPending = true;
					
					SCREEN =64;
					extended = false;
					playerName2 = " ";
				}
				isEvent = false;
				altMode = false;
		}
		
	}
	
	// Sorts the group table and sets the next stage; true if the user's team went through
	public boolean checkQualification()
	{
		boolean value = false;
		// swapPriorityTeam runs after the sort, so it sees rows in ascending point order.
		sortGroupTable(batterStats, (byte) 0);
		swapPriorityTeam();
		logError("GR_A_SEMI_TEAMS[SEMI_TEAM_A1]" + fielderPositions[0]);
		logError("GR_A_SEMI_TEAMS[SEMI_TEAM_A2]" + fielderPositions[1]);
		// After the ascending sort, rows 8 and 7 hold the most points and fill knockoutA, and rows
		// 6 and 5 fill eliminatorPair. Matching uses the team id in column 0. For example, the
		// user in row 7 gives stage 16 and opponentTeam = knockoutA[0], while the user in row 5
		// gives stage 17 and inLoserBracket. A user in rows 0–4 changes nothing, and the method
		// returns false.
		knockoutA[0] = batterStats[8][0];
		knockoutA[1] = batterStats[7][0];
		eliminatorPair[0] = batterStats[6][0];
		eliminatorPair[1] = batterStats[5][0];
		logError("GR_A_SEMI_TEAMS[SEMI_TEAM_B1]" + fielderPositions[2]);
		logError("GR_A_SEMI_TEAMS[SEMI_TEAM_B2]" + fielderPositions[3]);
		
		if (knockoutA[0] == homeTeam) {
			value = true;
			stage = 16;
		} else if (knockoutA[1] == homeTeam) {
			value = true;
			stage = 16;
			opponentTeam = knockoutA[0];
		} else if (eliminatorPair[0] == homeTeam) {
			value = true;
			stage = 17;
			inLoserBracket = true;
		} else if (eliminatorPair[1] == homeTeam) {
			value = true;
			stage = 17;
			inLoserBracket = true;
		}
		if (value)
		{
			logError("PLAYING_TEAM2" + opponentTeam);
			logError("FINAL_OPP_TEAM" + bowlerKind);
		}
		return value;
	}
	
	
	/**
	 * Uses batterStats when battingSlot is 0 and batterStrikeAlt when it is 1; any other slot does
	 * nothing. It acts only if the user's team is in row 1 and rows 1, 2 and 3 all have exactly 4
	 * in column 5. Then only the column-0 ids of rows 1 and 3 are exchanged, so the user's id
	 * moves to row 3 and the other columns stay in their rows.
	 */
	public void swapPriorityTeam()
	{
		if ((battingSlot == 0) && (batterStats[1][0] == homeTeam)) {
			if ((batterStats[1][5] == 4) && (batterStats[2][5] == 4) && (batterStats[3][5] == 4))
			{
				logError("here to give us priority");
				byte temp = 0;
				temp = batterStats[3][0];
				batterStats[3][0] = batterStats[1][0];
				batterStats[1][0] = temp;
			}
		} else if ((battingSlot == 1) && (batterStrikeAlt[1][0] == homeTeam) && (batterStrikeAlt[1][5] == 4) && (batterStrikeAlt[2][5] == 4) && (batterStrikeAlt[3][5] == 4))
		{
			byte temp = 0;
			temp = batterStrikeAlt[3][0];
			batterStrikeAlt[3][0] = batterStrikeAlt[1][0];
			batterStrikeAlt[1][0] = temp;
		}
	}
	

	/**
	 * For stages 0–15, finds the current fixture's two table rows and updates them; column 1 of
	 * both rows rises by one on every path. Other stages change nothing.
	 */
	public void recordMatchResult()
	{
		switch (stage)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				int col1 = fixtureMap[fielderSpeeds[stage]][2];
				int col2 = fixtureMap[fielderSpeeds[stage]][3];
				logInfo("Team1InTable==" + col1 + "Team2InTable===" + col2);
				// Score equal to target counts as a tie: both rows gain one in columns 1, 4 and 5,
				// and the method returns before the checks below.
				if (isTargetReached())
				{
					batterStats[col1][1] += 1;
					batterStats[col2][1] += 1;
					batterStats[col1][5] += 1;
					batterStats[col2][5] += 1;
					batterStats[col1][4] += 1;
					batterStats[col2][4] += 1;
					return;
				}
				// The row holding homeTeam decides the credit. With this condition true, that row
				// gets +1 in column 2 and +2 in column 5, and the other row +1 in column 3; with
				// it false the roles swap. Example with home in col1 and the condition true: col1
				// row gets 1:+1, 2:+1, 5:+2, and col2 row gets 1:+1, 3:+1. If neither row is
				// homeTeam, only column 1 changes.
				boolean condition = (isBehindTarget());
				batterStats[col1][1] += 1;
				batterStats[col2][1] += 1;
				if ((batterStats[col1][0] == homeTeam) && (condition)) {
					batterStats[col1][2] += 1;
					batterStats[col2][3] += 1;
					batterStats[col1][5] += 2;
				} else if ((batterStats[col1][0] == homeTeam) && (!condition)) {
					batterStats[col2][2] += 1;
					batterStats[col1][3] += 1;
					batterStats[col2][5] += 2;
				}
				if ((batterStats[col2][0] == homeTeam) && (condition)) {
					batterStats[col2][2] += 1;
					batterStats[col1][3] += 1;
					batterStats[col2][5] += 2;
				} else if ((batterStats[col2][0] == homeTeam) && (!condition)) {
					batterStats[col1][2] += 1;
					batterStats[col2][3] += 1;
					batterStats[col1][5] += 2;
				}
		}
	}
	
	
	/**
	 * True only when scores[0] equals targetScore exactly, whatever gameMode is.
	 */
	public boolean isTargetReached()
	{
		if (scores[0] == targetScore)
			return true;
		return false;
	}
	
        
        
	/**
	 * gameMode 0 needs scores[0] below targetScore and gameMode 1 needs it above; any other
	 * gameMode gives false.
	 */
	public boolean isBehindTarget() {
		if (((gameMode == 0) && (scores[0] < targetScore)) || ((gameMode == 1) && (scores[0] > targetScore)))
			return true;
		return false;
	}
        
	/**
	 * In-place selection sort, ascending on column 5, swapping whole six-byte rows through Ttemp.
	 * in may have at most nine rows, the size of Ttemp. The sort is not stable, so teams with
	 * equal points can change order. Example with column 5 values 2,0,4: pass 0 swaps rows 0 and 1
	 * to give 0,2,4, and pass 1 finds nothing smaller. Mode 0 or 1 then stores the reference in
	 * batterStats or batterStrikeAlt; other modes only sort.
	 */
	public void sortGroupTable(byte[][] in, byte mode)
	{
		byte Ttemp[][] = new byte[9][6];
		byte teamTemp2[][] = new byte[1][6];
		byte i, j, min;
		byte a = (byte) in.length;
		logError("nnnnn" + a);
		for (i = 0; i < a - 1; i++) {
			min = i;
			for (j = (byte) (i + 1); j < a; j++)
				if (in[j][5] < in[min][5]) {
					min = j;
				}
			if (min != i) {
				for (int k = 0; k < 6; k++)
					Ttemp[i][k] = in[i][k];
				for (int k = 0; k < 6; k++)
					in[i][k] = in[min][k];
				for (int k = 0; k < 6; k++)
					in[min][k] = Ttemp[i][k];
			}
		}
		if (mode == 0)
			batterStats = in;
		if (mode ==1)
			batterStrikeAlt = in;
	}
	
        
	/**
	 * Same selection sort as sortGroupTable, but the result goes to batterBytes for mode 0 or to
	 * bowlerBytes for mode 1.
	 */
	public void sortTempTable(byte[][] iB, byte mode)
	{
		byte Ttemp[][] = new byte[9][6];
		byte teamTemp2[][] = new byte[1][6];
		byte i, j, min;
		byte a = (byte) iB.length;
		logError("nnnnn" + a);
		for (i = 0; i < a - 1; i++) {
			min = i;
			for (j = (byte) (i + 1); j < a; j++)
				if (iB[j][5] < iB[min][5]) {
					min = j;
				}
			if (min != i) {
				for (int k = 0; k < 6; k++)
					Ttemp[i][k] = iB[i][k];
				for (int k = 0; k < 6; k++)
					iB[i][k] = iB[min][k];
				for (int k = 0; k < 6; k++)
					iB[min][k] = Ttemp[i][k];
			}
		}
		if (mode == 0)
			batterBytes = iB;
		if (mode == 1)
			bowlerBytes = iB;
	}
	
	/**
	 * With allTeams, the team shown is cutShotIndex and its name comes from text 350 onward.
	 * Otherwise byeRuns is the browsed team and is copied into cutShotIndex each frame; the arrows
	 * appear only where byeRuns can still move, keeping it in 0–8. Both branches take the four
	 * bars from teamRatings[byeRuns].
	 */
	public void paintRoundSummary(Graphics g) {
		drawLeftButtons(g);
		
		int y = 166;
	
		spriteSheets[8].drawFrame(g, 121, 0, 0, 0);
		
		if (allTeams)
		{
			spriteSheets[8].drawFrame(g, 1 + cutShotIndex, 82, 50, 0);
			for (int i = 0; i < 4; i++) {
				// Rating scaled so that 100 fills 35 pixels: a rating of 80 gives 35*80/100 = 28.
				// Rows step 22 pixels from y 170.
				int width = 35 * teamRatings[byeRuns][i] / 100;
				g.setColor(0x9F, 0x9F, 0xFF);
				g.fillRect(177, y + 4 + i * 19 + i * 3, width, 6);
				drawMenuText(g, (getText(293 + i)), 75, y + 2 + i * 19 + i * 3, 0x11, 0, 3);
			}
			paintMessage(g);
			drawMenuText(g, (getText(350 + cutShotIndex)), 120, 129, 0x11, 0, 3);
			
		} else {
			cutShotIndex = byeRuns;
			spriteSheets[8].drawFrame(g, 1 + byeRuns, 82, 50, 0);
			for (int i = 0; i < 4; i++)
			{
				int width = 35 * teamRatings[byeRuns][i] / 100;
				g.setColor(0x9F, 0x9F, 0xFF);
				g.fillRect(177, y + 4 + i * 19 + i * 3, width, 6);
				drawMenuText(g, (getText(293 + i)), 75, y + 2 + i * 19 + i * 3, 0x11, 0, 3);
			}
			paintMessage(g);
			drawMenuText(g, (getText(661 + byeRuns)), 120, 129, 0x11, 0, 3);
			
			if (byeRuns > 0)
			{
				drawMarker(g, 0, 21, 128);
			}
			if (byeRuns < 8)
			{
				drawMarker(g, 1, 230, 128);
			}
		}
	}
	
	
	/**
	 * Draws ballsInOver2 - 1 option rows. Each row's background frame depends on its index, and
	 * each option value picks either a highlight offset or a text id.
	 */
	public void paintMenu(Graphics g)
	{
		drawLeftButtons(g);
		drawRightButtons(g);
		
		paintMessage(g);
		
		int startY = 34;
		
		int itemWidth = -26;
		// Row pitch is the height of frame 0x7E plus 10, so all rows share that frame's spacing.
		int itemHeight = spriteSheets[8].getFrame(0x7E).getHeight(0) + 10;
		for (int i = 0; i < ballsInOver2 - 1; i++)
		{
			switch (i) {
			case 0:
				spriteSheets[8].drawFrame(g, (0x82), 0, startY + i * itemHeight, 0);
				break;
			case 1:
				spriteSheets[8].drawFrame(g, 128, 0, startY + i * itemHeight, 0);
				break;
			case 3:
				spriteSheets[8].drawFrame(g, 133, 0, startY + i * itemHeight, 0);
				break;
			default:
				spriteSheets[8].drawFrame(g, 126, 0, startY + i * itemHeight, 0);
				break;
			}
			
			drawMenuText(g, (getText(305 + i)), 120, startY + 3 + i * itemHeight, 0x11, 0, 1);
			
			switch (i) {
			case 0:
				// Row 0 slides highlight frame 131 by 31 pixels per ballSpeedLevel and labels four
				// choices 5, 10, 15 and 20 (5 + 5*j); the current choice uses style 2.
				spriteSheets[8].drawFrame(g, 131, ballSpeedLevel * 31, startY, 0);
				for (int j = 0; j < 4; j++)
				{
					drawMenuText(g, 5 + 5 * j + "", 70 + j * 31, startY + 24 + 0 * itemHeight, 0x11, selectedItem == 0 ? 0 : 1, j == ballSpeedLevel ? 2 : 3);
				}
				break;
			case 1:
				// Row 1 moves frame 129 by 91 pixels per ballCurveOption across two text choices.
				spriteSheets[8].drawFrame(g, 129, ballCurveOption * 91, startY + i * itemHeight, 0);
				for (int j = 0; j < 2; j++)
					drawMenuText(g, (getText(319 + j)), 73 + j * 94, startY + 20 + 1 * itemHeight, 0x11, selectedItem == 1 ? 0 : 1, 3);
				break;
			case 2:
				drawMenuText(g, (getText(315 + ballResult)), 120, startY + 20 + 2 * itemHeight + 6, 0x11, selectedItem == 2 ? 0 : 1, 3);
				break;
			case 3:
				spriteSheets[8].drawFrame(g, (0x86), fielderAssist * 39, startY + i * itemHeight, 0);
				break;
			case 4:
				// Rows 4 and 5 take the focused style only when they are selected and gameMode2 is
				// 0.
				drawMenuText(g, (getText(584 + ballCountOption)), 117, startY + 20 + 4 * itemHeight + 6, 0x11, selectedItem == 4 && gameMode2 == 0 ? 0 : 1, 3);
				break;
			case 5:
				drawMenuText(g, (getText(322 + maidens)), 120, startY + 20 + 5 * itemHeight, 0x11, selectedItem == 5 && gameMode2 == 0 ? 0 : 1, 3);
				break;
			default:
				break;
			}
		}
		
		// Rows 0 and 1 show their choice with highlight frames, so arrows are drawn only for rows
		// 2 to 5, with different offsets for rows 3 and 4.
		if (selectedItem == 4)
		{
			drawMarker(g, 0, 80, startY + 26 + selectedItem * itemHeight);
			drawMarker(g, 1, 162, startY + 26 + selectedItem * itemHeight);
		} else if (selectedItem == 3) {
			drawMarker(g, 0, 80, startY + 20 + selectedItem * itemHeight);
			drawMarker(g, 1, 162, startY + 20 + selectedItem * itemHeight);
		} else if ((selectedItem != 0) && (selectedItem != 1)) {
			drawMarker(g, 0, 88, startY + 26 + selectedItem * itemHeight);
			drawMarker(g, 1, 155, startY + 26 + selectedItem * itemHeight);
		}
		
		// When row 5 has focus, a boxed text chosen by ballCountOption from id 596 onward is
		// added.
		if (selectedItem == 5)
		{
			drawLabelBox(g, (getText(596 + ballCountOption)), 275);
			drawMenuText(g, (getText(596 + ballCountOption)), 120, 277, 0x11, selectedItem == 5 && gameMode2 == 0 ? 0 : 1, 3);
		}
	}
	
	
	/**
	 * Before declared, frame 77 and animated button [8][1] are shown with arrows. After declared,
	 * buttons [8][2] and [8][3] animate. Once animate on [8][2] returns false, the result frame
	 * appears (81 when modeIndex is 2, else 82) with its text, and setState(1) is called every
	 * frame.
	 */
	public void paintGroupTable(Graphics g) {
		
	int posY=-9,posX=32;
		drawLeftButtons(g);
                spriteSheets[8].drawFrame(g,  83, 0, 0, 0);
		if (!declared)
		{
			spriteSheets[8].drawFrame(g,  77, posX, posY, 0);
			hasScore = buttonGrid[8][1].animate(animFrame);
			buttonGrid[8][1].setX(posX);
			buttonGrid[8][1].setY(posY);
			buttonGrid[8][1].paint(g);
		}
		if (declared) {
			if (activeTeam == 2) {
				comboA = 0;
			} else {
				comboA = 1;
			}
			isFinishing = buttonGrid[8][2].animate(animFrame);
			buttonGrid[8][2].setX(posX);
			buttonGrid[8][2].setY(posY);
			buttonGrid[8][2].paint(g);
			
			buttonGrid[8][3].animate(animFrame);
			buttonGrid[8][3].setX(posX);
			buttonGrid[8][3].setY(posY);
			buttonGrid[8][3].paint(g);
			if (!isFinishing) {
				if (modeIndex == 2) {
					spriteSheets[8].drawFrame(g,  81, posX, posY - 1, 0);
				} else
					spriteSheets[8].drawFrame(g, 82, posX, posY - 1, 0);
				if (modeIndex == 1)
				{
					drawMenuText(g, (getText(363)), 120, 65 + 95, 0x11, 1, 3);
				} else
					drawMenuText(g, (getText(362)), 120, 65 + 95, 0x11, 1, 3);
				setState(1);
			}
		}
		drawMenuText(g, (getText(442)), 120, 13, 0x11, 0, 3);
		if ((declared) && (!isFinishing))
		{
			// activeTeam 0 is rewritten to 2, so 0 and 2 count as the same choice. Text 367 shows
			// when activeTeam equals modeIndex, text 368 otherwise.
			if (activeTeam == 0)
				activeTeam = 2;
			if (activeTeam == modeIndex) {
				drawMenuText(g, (getText(661 + homeTeam)), 120, 223 + 65, 0x11, 1, 3);
				drawMenuText(g, (getText(367)), 120, 238 + 65, 0x11, 1, 3);
			} else {
				drawMenuText(g, (getText(661 + homeTeam)), 120, 223 + 65, 0x11, 1, 3);
				drawMenuText(g, (getText(368)), 120, 238 + 65, 0x11, 1, 3);
			}
		} else
			drawMenuText(g, (getText(372)), 120, 238 + 65, 0x11, 1, 3);
		if ((activeTeam != 0) && (activeTeam != 2)) {
			drawMenuText(g, (getText(364)), 120, 45, 0x11, 1, 3);
			drawMenuText(g, (getText(363)), 120, 65, 0x11, 0, 3);
		} else {
			drawMenuText(g, (getText(364)), 120, 45, 0x11, 1, 3);
			drawMenuText(g, (getText(362)), 120, 65, 0x11, 0, 3);
		}
		
		if (!declared)
		{
			drawMarker(g, 0, 90, 65);
			drawMarker(g, 1, 150, 65);
		}
	}
	
	/**
	 * The two branches map gameMode and exitMode to texts 369 and 370 in opposite order.
	 */
	public void paintTeamSelect(Graphics g) {
		drawLeftButtons(g);
		int y = 70,iconX=162;
		drawMenuText(g, (getText(661 + (isPowerplay ? homeTeam : awayTeam))), 120, 176, 0x11, 0, 8);
		if (isPowerplay)
		{
			drawWrappedText(g, gameMode == 0 ? getText(370) : getText(369), 120, 94, 4, 191, 17, 0, 3);
			spriteSheets[8].drawFrame(g, 1 + homeTeam, 76, 90, 0);
		} else {
			drawWrappedText(g, exitMode == 0 ? getText(369) : getText(370), 120, 94, 4, 191, 17, 0, 3);
			spriteSheets[8].drawFrame(g, 1 + awayTeam, 76, 90, 0);
			
		}
		// Key handling sits in this paint method. Select or 8 reloads sprite sheet 0 and sets its
		// image from homeTeam's kit data for gameMode 0, or awayTeam's otherwise, then sets SCREEN
		// to 13 and calls changeScreen(11).
		if ((isKeySelect()) || (isKeyNum8()))
		{
			spriteSheets[0] = ResourceLoader.loadSpriteSheet(spriteSheetFiles[0]);
			if (gameMode == 0)
			{
				spriteSheets[0].setImage(ResourceLoader.createImage(imageFiles[0], ResourceLoader.loadData(teamKitData[homeTeam][0])));
			} else {
				spriteSheets[0].setImage(ResourceLoader.createImage(imageFiles[0], ResourceLoader.loadData(teamKitData[awayTeam][0])));
			}
			resetCounter();
			// System.gc only requests a collection.
			System.gc();
			SCREEN = 13;
			
             changeScreen(11);
		}
		
	}
	
	/**
	 * Lists the away side's eleven players, playerData rows awayTeam*15 to awayTeam*15 + 10, with
	 * two bars per row.
	 */
	public void paintStats(Graphics g) {
		
		int posY=60,iconX=174,iconY=6;
		int textY=iconY+60,itemHeight=20;
		
		drawRightButtons(g);
		
		drawListBackground(g);
		spriteSheets[8].drawFrame(g,  1+awayTeam, iconX, iconY, 0);
		drawMenuText(g, (getText(661 + awayTeam)), 18, 42, 0x14, 0, 3);
		
		for (int i = 0; i < 11; i++)
		{
			spriteSheets[8].drawFrame(g,  31, 0,posY+ i * itemHeight, 0);
			// The first bar is (3 - cellFlags[i][1]) * 11 pixels wide, so 0 gives 33, 2 gives 11
			// and 3 gives none. The second bar scales fielderCatches[i][3] so that 100 fills 35
			// pixels.
			int nWidth = 3 - cellFlags[i][1], pIx = 9699080;
			g.setColor(pIx);
			g.fillRect(138, textY + i * itemHeight, nWidth * 11, 6);
			int sWidth = 35 * fielderCatches[i][3] / 100;
			pIx = 589055;
			g.setColor(pIx);
			g.fillRect(187, textY + i * itemHeight, sWidth, 6);
		}
		drawPlayerList(g, GameConstants.playerData[awayTeam * 15][0], GameConstants.playerData[awayTeam * 15 + 10][0], itemHeight, selectedItem);
	}
	
	/**
	 * Same layout for the home side from bowlerStats rows 0–10, with highlight frame 32 on
	 * selectedItem's row.
	 */
	public void paintStandings(Graphics g)
	{
	
		int posY=60,iconX=174,iconY=6;
		int textY=iconY+60,itemHeight=20,rightBarYOffset=66;
		drawRightButtons(g);
		
		drawListBackground(g);
		spriteSheets[8].drawFrame(g, 1 + homeTeam, iconX, iconY, 0);
		drawMenuText(g, (getText(661 + homeTeam)), 18, 42, 0x14, 0, 3);
		for (int i = 0; i < 11; i++)
		{
			spriteSheets[8].drawFrame(g,  31, 0, posY+ i * itemHeight, 0);
		}
		spriteSheets[8].drawFrame(g,  32, 0, posY+ selectedItem * itemHeight, 0);
		for (int i = 0; i < 11; i++)
		{
			int nWidth = 3 - bowlerStats[i][1], pIx = 9699080;
			g.setColor(pIx);
			g.fillRect(138, rightBarYOffset + i * itemHeight, nWidth * 11, 6);
			int sWidth = 35 * bowlerRuns[i][3] / 100;
			pIx = 589055;
			g.setColor(pIx);
			
			g.fillRect(187, rightBarYOffset + i * itemHeight, sWidth, 6);
			
			drawListItem(g, i, bowlerStats[i][0], itemHeight, selectedItem);
		}
		// When confirmed, state 8 is set, and text 376 shows only if isSelectable rejects the
		// highlighted row. Otherwise state 1 is set and text 374 shows. setState runs every frame.
		if (confirmed)
		{
			setState(8);
			if (!isSelectable(selectedItem))
			{
				drawMenuText(g, (getText(376)), 120, textY+237, 0x11, 0, 3);
			}
			
		} else {
			setState(1);
			drawMenuText(g, (getText(374)), 120, textY+237, 0x11, 0, 3);
		}
	}
	
	/**
	 * Shows bowlerStats and bowlerRuns rows 11–14 as list entries 0–3, so selectedItem is expected
	 * to be in 0–3 here.
	 */
	public void paintPlayoffStandings(Graphics g)
	{

		int posY=60,posX=0;
		int iconY=6;
		int textY=iconY+60,itemHeight=20,rightBarYOffset=66;
		drawRightButtons(g);
		
		drawListBackground(g);
		spriteSheets[8].drawFrame(g, 1 + homeTeam, 174, 6, 0);
		drawMenuText(g, (getText(661 + homeTeam)), 18, 42, 0x14, 0, 3);
		
		for (int i = 0; i < 4; i++)
		{
			
			spriteSheets[8].drawFrame(g,  31,posX, posY + i * itemHeight, 0);
			
		}
		spriteSheets[8].drawFrame(g,  32,posX,posY+ selectedItem * itemHeight, 0);
		for (int i = 0; i < 4; i++)
		{
			int nWidth = 3 - bowlerStats[11 + i][1], pIx = 9699080;
			g.setColor(pIx);
			g.fillRect(138, rightBarYOffset + i * itemHeight, nWidth * 11, 6);
			int sWidth = 35 * bowlerRuns[11 + i][3] / 100;
			pIx = 589055;
			g.setColor(pIx);
			g.fillRect(187, rightBarYOffset + i * itemHeight, sWidth, 6);
			drawListItem(g, i, bowlerStats[11 + i][0], itemHeight, selectedItem);
		}
	
		drawMenuText(g, (getText(375)), 120, textY+237, 0x11, 0, 3);
		
	}
	

}
