/*
 * Draws the tournament progress screens of a cricket game: a per-stage fixture list that reveals
 * its matches a row at a time, the qualifier and eliminator pairings, and a six-column table of
 * team rows. The fixture list is paced across repeated calls. The fallbackMode field counts
 * frames, fallbackFlag counts revealed rows, and stage picks the slice of fixtureTable bounded by
 * fielderWeights. When a screen finishes, each method stores a screen id in the static SCREEN and
 * calls changeScreen(68). Team ids are turned into names through getText(339 + id).
 */
import javax.microedition.lcdui.Graphics;

public class CricketCanvas extends BaseCanvas implements GameConstants {

    /**
     * Screen id written just before every changeScreen(68) call here; paintGrid also reads it to
     * decide whether to draw the subtitle.
     */
    public static int SCREEN = 0;

    /**
     * Set to 582 by paintGrid just before paintSubtitle when SCREEN is 66.
     */
    public static int hudAlpha = 0;

    private Sprite2[] leftButtons;
    private Sprite2[] rightButtons;

    public static int noSelection = -2;
    public int ballsInOver = 0;
    /**
     * Picks a block of 15 consecutive teamTable rows when paintGrid fills groupOrder.
     */
    public int homeTeam = 0;

    /**
     * Filled with 15 team ids from teamTable when the grid screen is confirmed.
     */
    public static int[] groupOrder = new int[15];
    /**
     * Number of trailing dots shown under the loading text; cycles 0, 1, 2, 3, 0 with one step per
     * paintStage call.
     */
    int dotCount = 0;
    /**
     * Match-index boundaries per stage: stage k (1 to 15) shows fixtures from fielderWeights[k-1]
     * + 1 up to but not including fielderWeights[k], and stages 16 and 17 continue from
     * fielderWeights[15] + 1 to 71. The array reference is final, but its 16 entries can still be
     * written.
     */
    public static final byte[] fielderWeights = new byte[16];
    /**
     * Selects the paintStage case; -1 and any value outside 0 to 19 only draw the header and dots.
     */
    public byte stage = -1;
    /**
     * One row per match; column 1 and column 2 hold the two team ids that paintStage shows as "A
     * vs B".
     */
    public int[][] fixtureTable;
    /**
     * Nine rows of six values for paintGrid: column 0 is a team id, columns 1 to 5 are printed as
     * numbers.
     */
    public byte[][] batterBytes;
    /**
     * Frame counter for the reveal, 0 to 10. On the frame after it reaches 10, fallbackFlag
     * advances and the counter restarts, so one row appears every 11 paint calls.
     */
    byte fallbackMode;
    /**
     * Number of fixture rows currently shown by paintStage. It is reset to 1 when a stage
     * completes, so the next stage opens with one row already visible.
     */
    byte fallbackFlag;
    public String[] columnHeaders;
    /**
     * Once true, stage 17 shows the Qualifier 1 pairing instead of the remaining fixtures.
     */
    boolean finalFlag;
    /**
     * Team ids of the Qualifier 1 pairing at indices 0 and 1.
     */
    public byte[] knockoutA;
    /**
     * Team ids of the Qualifier 2 pairing at indices 0 and 1.
     */
    public byte[] finalTeams;
    /**
     * Team ids of the Eliminator pairing at indices 0 and 1.
     */
    public byte[] eliminatorPair;
    /**
     * Chooses screen 67 instead of 22 when paintQualifier1 is confirmed.
     */
    public boolean inLoserBracket;

    /**
     * Called once per frame. Each call advances the reveal counters for the current stage and
     * redraws the rows revealed so far. When a stage's rows are all out, it picks the next SCREEN
     * and switches to screen 68.
     */
    public void paintStage(Graphics graphics1)
	{
		drawProgressBackground(graphics1);
		int rowTop = 106;
		// Becomes true only on the frame the current stage's reveal finishes; it triggers the
		// screen change at the end.
		boolean flag = false;
		String dots = "...";
		drawLabelBox(graphics1, getText(575), 78);
		drawMenuText(graphics1, getText(575), 120, 80, 17, 0,
				3);
		drawMenuText(graphics1, getText(576), 120, 260, 17, 0,
				3);
		drawMenuText(graphics1, dots.substring(0, dotCount), 148, 260,
				20, 0, 3);
		// After three dots the count wraps to zero, so the text grows from empty to "..." and
		// starts again.
		if (dotCount <= 2)
		{
			dotCount++;
		} else
		{
			dotCount = 0;
		}

		// Logs the revealed-row count on every frame.
		logInfo((new StringBuffer("tempSimulate === ")).append(fallbackFlag).toString());
		switch(stage)
		{
		default:
			break;

		case 0:
			// With no group matches configured, stage 0 draws nothing and never finishes on its
			// own.
			if(fielderWeights[0] == 0)
				break;
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				// Stage 0 runs from match 0, so its row limit is fielderWeights[0] itself. For
				// example, a value of 6 reveals matches 0 to 5, labelled 1) to 6).
				if(fallbackFlag < fielderWeights[0])
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			// Rows start at y = 106 and step down 19 pixels each.
			for(byte match = 0; match < fallbackFlag; match++)
			{
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match + 1).append(") ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + match * 19, 17, 0, 3);
			}

			break;

		case 1:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				// Limit is the count of indices strictly between the two boundaries. With
				// fielderWeights[0] = 6 and fielderWeights[1] = 12, rows grow until fallbackFlag
				// is 5, showing matches 7 to 11.
				if(fallbackFlag < fielderWeights[1] - (fielderWeights[0] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			// Unlike stage 0, these stages label rows with the raw match index rather than index +
			// 1, and the screen row is the offset from the first match of the stage.
			for(byte match = (byte)(fielderWeights[0] + 1); match < fielderWeights[0] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[0] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 2:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[2] - (fielderWeights[1] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[1] + 1); match < fielderWeights[1] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[1] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 3:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[3] - (fielderWeights[2] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[2] + 1); match < fielderWeights[2] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[2] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 4:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[4] - (fielderWeights[3] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[3] + 1); match < fielderWeights[3] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[3] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 5:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[5] - (fielderWeights[4] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[4] + 1); match < fielderWeights[4] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[4] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 6:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[6] - (fielderWeights[5] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[5] + 1); match < fielderWeights[5] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[5] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 7:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[7] - (fielderWeights[6] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[6] + 1); match < fielderWeights[6] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[6] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 8:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[8] - (fielderWeights[7] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[7] + 1); match < fielderWeights[7] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[7] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 9:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[9] - (fielderWeights[8] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[8] + 1); match < fielderWeights[8] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[8] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 10:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[10] - (fielderWeights[9] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[9] + 1); match < fielderWeights[9] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[9] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 11:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[11] - (fielderWeights[10] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[10] + 1); match < fielderWeights[10] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[10] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 12:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[12] - (fielderWeights[11] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[11] + 1); match < fielderWeights[11] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[11] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 13:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[13] - (fielderWeights[12] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[12] + 1); match < fielderWeights[12] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[12] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 14:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[14] - (fielderWeights[13] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			for(byte match = (byte)(fielderWeights[13] + 1); match < fielderWeights[13] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[13] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 15:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag < fielderWeights[15] - (fielderWeights[14] + 1))
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}

			// A last boundary of 71 means no matches remain for stage 16, so the knockout view is
			// enabled here.
			if(fielderWeights[15]== 71)
			{
				finalFlag=true;
			}
			for(byte match = (byte)(fielderWeights[14] + 1); match < fielderWeights[14] + 1 + fallbackFlag; match++)
			{
				byte row = (byte)(match - (fielderWeights[14] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 16:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				// The limit is negative whenever fielderWeights[15] is below 72. With the count
				// already at 1 after the previous stage, the stage completes on the first counter
				// wrap, 11 frames in.
				if(fallbackFlag <= fielderWeights[15] - 72)
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			// All remaining matches up to index 71 are drawn at once rather than row by row. For
			// example, fielderWeights[15] = 68 lists 69, 70 and 71 on rows 0 to 2.
			for(byte match = (byte)(fielderWeights[15] + 1); match < 72; match++)
			{
				byte row = (byte)(match - (fielderWeights[15] + 1));
				int teamA = fixtureTable[match][1];
				int teamB = fixtureTable[match][2];
				drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
			}

			break;

		case 17:
			// The first pass through stage 17 repeats the stage 16 listing. Once finalFlag is set,
			// by this check or after that pass completes, later passes show Qualifier 1.
			if(!finalFlag)
			{
				if(fielderWeights[15] == 71)
				{
					finalFlag = true;
				}
				if(fallbackMode < 10)
					fallbackMode++;
				else
				{
					if(fallbackFlag <= fielderWeights[15] - 72)
						fallbackFlag++;
					else
						flag = true;
					fallbackMode = 0;
				}
				for(byte match = (byte)(fielderWeights[15] + 1); match < 72; match++)
				{
					byte row = (byte)(match - (fielderWeights[15] + 1));
					int teamA = fixtureTable[match][1];
					int teamB = fixtureTable[match][2];
					drawMenuText(graphics1, (new StringBuffer()).append(match).append(")  ").append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, rowTop + row * 19, 17, 0, 3);
				}

			} else
			{
				if(fallbackMode < 10)
					fallbackMode++;
				else
				{
					// The count goes 1, 2, 3 with one step per 11 frames; the stage completes on
					// the wrap after it reaches 3.
					if(fallbackFlag <= 2)
						fallbackFlag++;
					else
						flag = true;
					fallbackMode = 0;
				}
				byte teamA = knockoutA[0];
				byte teamB = knockoutA[1];
				// The pairing appears only once the count passes 1, giving a delay of 11 frames
				// before it is shown.
				if(fallbackFlag > 1)
				{
					drawMenuText(graphics1, " QUALIFIER 1 ", 120, 126, 17, 0, 1);
					drawMenuText(graphics1, (new StringBuffer()).append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, 146, 17, 0, 3);
				}
			}
			break;

		case 18:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				if(fallbackFlag <= 2)
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			// The Eliminator view follows the same 1-to-3 count and delay as Qualifier 1.
			byte eliminatorA = eliminatorPair[0];
			byte eliminatorB = eliminatorPair[1];
			if(fallbackFlag > 1)
			{
				drawMenuText(graphics1, " ELIMINATOR ", 120, 126, 17, 0, 1);
				drawMenuText(graphics1, (new StringBuffer()).append(getText(339 + eliminatorA)).append(" vs ").append(getText(339 + eliminatorB)).toString(), 120, 146, 17, 0, 3);
			}
			break;

		case 19:
			if(fallbackMode < 10)
				fallbackMode++;
			else
			{
				// Here the count stops at 2. The Eliminator line shows for any positive count and
				// the Qualifier 2 line is added at exactly 2, 50 pixels lower.
				if(fallbackFlag < 2)
					fallbackFlag++;
				else
					flag = true;
				fallbackMode = 0;
			}
			if(fallbackFlag > 0)
			{
				byte teamA = eliminatorPair[0];
				byte teamB = eliminatorPair[1];
				drawMenuText(graphics1, " ELIMINATOR ", 120, 126, 17, 0, 1);
				drawMenuText(graphics1, (new StringBuffer()).append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, 146, 17, 0, 3);
			}
			if(fallbackFlag == 2)
			{
				byte teamA = finalTeams[0];
				byte teamB = finalTeams[1];
				drawMenuText(graphics1, " QUALIFIER 2 ", 120, 176, 17, 0, 1);
				drawMenuText(graphics1, (new StringBuffer()).append(getText(339 + teamA)).append(" vs ").append(getText(339 + teamB)).toString(), 120, 196, 17, 0, 3);
			}
			break;
		}


		if(flag)
		{
			// Restarting the count at 1 and the frame counter at 0 lets the next stage begin
			// revealing right away.
			fallbackFlag = 1;
			fallbackMode = 0;
			// Stage 19 leads to 37, stage 17 in its knockout view to 22, stage 18 to 73, and every
			// other stage to 66.
			if(stage == 19)
				SCREEN = 37;
			else
			if(stage == 17 && finalFlag)
				SCREEN = 22;
			else
			if(stage == 18)
				SCREEN = 73;
			else
				SCREEN = 66;
			// Done after SCREEN is chosen, so the first completion of stage 17 still goes to 66
			// and only later passes take the knockout branch.
			if(stage == 17 && !finalFlag)
				finalFlag = true;
			setState(1);
			changeScreen(68);
		}
	}

    /**
     * Shows the Qualifier 2 pairing until select or 8 is pressed, then moves on with SCREEN = 22.
     */
    void paintQualifier2(Graphics graphics1)
	{
		drawScreenBackground(graphics1);
		drawMenuText(graphics1, getText(695), 28, 13, 20, 0,
				3);
		drawMenuText(graphics1, "QUALIFIER 2", 120, 135, 17, 1,
				3);
		drawMenuText(graphics1, getText(339 + finalTeams[0]), 65, 160, 17, 1, 3);
		drawMenuText(graphics1, " vs ", 123, 160, 17, 1, 3);
		drawMenuText(graphics1, getText(339 + finalTeams[1]), 177, 160, 17, 1, 3);
		// Only the key press leaves this screen; without it the same frame is redrawn.
		if(isKeySelect() || isKeyNum8())
		{
			SCREEN = 22;
			setState(1);
			changeScreen(68);
		}
	}

    /**
     * Shows the Qualifier 1 and Eliminator pairings together and waits for select or 8.
     */
    public void paintQualifier1(Graphics graphics1)
	{
		drawScreenBackground(graphics1);
		drawMenuText(graphics1, getText(695), 28, 13, 20, 0,
				3);
		drawMenuText(graphics1, "QUALIFIER1", 120, 107, 17, 1, 3);
		drawMenuText(graphics1, getText(339 + knockoutA[0]), 72, 127, 17, 1, 3);
		drawMenuText(graphics1, " vs ", 122, 127, 17, 1, 3);
		drawMenuText(graphics1, getText(339 + knockoutA[1]), 177, 127, 17, 1, 3);
		drawMenuText(graphics1, "ELIMINATOR", 120, 197, 17, 1, 3);
		drawMenuText(graphics1, getText(339 + eliminatorPair[0]), 72, 217, 17, 1, 3);
		drawMenuText(graphics1, " vs ", 122, 217, 17, 1, 3);
		drawMenuText(graphics1, getText(339 + eliminatorPair[1]), 177, 217, 17, 1, 3);
		// Called on every frame, not only when the screen is left.
		setState(1);
		if(isKeySelect() || isKeyNum8())
		{
			// The next screen depends on inLoserBracket: 67 when set, 22 otherwise.
			if(inLoserBracket)
				SCREEN = 67;
			else
				SCREEN = 22;
			changeScreen(68);
		}
	}

    /**
     * Draws a 210 by 230 table at (15, 50) with six 35-pixel columns and a header row plus nine
     * 23-pixel rows, then waits for select or 8.
     */
    public void paintGrid(Graphics graphics1)
	{
		drawScreenBackground(graphics1);
		if(SCREEN == 66)
		{
			hudAlpha = 582;
			paintSubtitle(graphics1);
		}
		// Six columns of 35 pixels fill the 210-pixel width exactly. Nine row lines at 23-pixel
		// steps reach y = 257, leaving the rest of the 230-pixel box below the last line.
		int width = 210;
		int height = 230;
		int left = 15;
		int top = 50;
		int columnWidth = 35;
		int rowHeight = 23;
		int textOffsetX = 17;
		int textOffsetY = 4;
		graphics1.setColor(0xffffff);
		BaseCanvas.drawBox(graphics1, left, top, width, height);
		graphics1.setColor(0xffffff);
		for(int row = 1; row <= 9; row++)
			BaseCanvas.drawLine(graphics1, left, top + row * rowHeight, left + width, top + row * rowHeight);

		for(int column = 1; column < 6; column++)
			BaseCanvas.drawLine(graphics1, left + column * columnWidth, top, left + column * columnWidth, top + height);

		// Needs at least six headers; text is placed 17 pixels into each column and 4 pixels below
		// the row top.
		for(int column = 0; column < 6; column++)
			drawMenuText(graphics1, columnHeaders[column], left + textOffsetX + column * columnWidth, top + textOffsetY, 17, 0, 3);

		// rows are listed from the last entry of the table to the first
		for(int row = 0; row < 9; row++)
		{
			// Column 0 turns the stored team id into a name. The other columns print the byte as a
			// number with a leading space. Rows are offset by one rowHeight so they sit below the
			// headers.
			for(int column = 0; column < 6; column++)
				if(column == 0)
					drawMenuText(graphics1, getText(339 + batterBytes[8 - row][0]), left + textOffsetX + column * columnWidth, top + rowHeight + textOffsetY + row * rowHeight, 17, 1, 3);
				else
					drawMenuText(graphics1, (new StringBuffer(" ")).append(batterBytes[8 - row][column]).toString(), left + textOffsetX + column * columnWidth, top + rowHeight + textOffsetY + row * rowHeight, 17, 1, 3);

		}

		if(isKeySelect() || isKeyNum8())
		{
			// Before leaving, the team data is reloaded and groupOrder is rebuilt from column 0 of
			// the homeTeam block: rows homeTeam * 15 to homeTeam * 15 + 14.
			loadTeams();
			for(int index = 0; index < 15; index++)
				groupOrder[index] = GameConstants.teamTable[homeTeam * 15 + index][0];

			// Stages 16 and above store 68; earlier stages store 22.
			if(stage >= 16)
				SCREEN = 68;
			else
				SCREEN = 22;
			setState(1);
			changeScreen(68);
			return;
		}
	}

}
