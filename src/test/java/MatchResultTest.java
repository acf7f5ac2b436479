import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchResultTest {
    /**
     * A quick match (user bats first) played through both innings reaches the result (27) with
     * both totals kept, and the side named winner is the one with the higher total. The innings
     * break's commentary (63) ends with its whole line on screen.
     */
    @Test
    public void matchEndsWithWinnerOfHigherTotal() throws Exception {
        CricketScreen screen = GameHarness.toQuickMatch();
        GameHarness.playMatchTo(63);
        // the innings break's commentary is revealed one character a frame, up to its last
        int shown = -1;
        while (shown != screen.messageCodes[0]) {
            shown = screen.messageCodes[0];
            Thread.sleep(1000);
        }
        assertEquals("the whole line shown", shown, screen.menuLabels[0].length());
        int[] totals = GameHarness.playMatchTo(27);
        assertEquals("result screen", 27, CricketScreen.SCREEN);
        assertTrue("both innings played", totals[0] >= 0 && totals[1] >= 0);
        assertEquals("first innings total on the result", totals[0], screen.scores[0]);
        assertEquals("chase total on the result", totals[1], screen.ballsFaced);
        if (totals[1] != totals[0]) {
            int winner = totals[1] > totals[0] ? screen.bowlingSide : screen.battingSide;
            assertEquals("winner", winner, screen.batterRuns[2]);
        }
        // the awards and the promo status lead back to the main menu
        GameHarness.playMatchTo(4);
        assertEquals("main menu", 4, CricketScreen.SCREEN);
    }
}
