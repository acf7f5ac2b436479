import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BowlingTest {
    /**
     * The user bowls the first over: a ball aimed off the pitch is a wide (one run to the
     * computer, not counted in the over), then aimed balls until the sixth legal one ends the over.
     */
    @Test
    public void userBowlsAnOver() throws Exception {
        CricketScreen screen = GameHarness.toBowling();
        assertEquals("live match", 14, CricketScreen.SCREEN);
        assertEquals("user bowls", 1, CricketScreen.gameMode);
        GameHarness.bowlBall(true);
        assertEquals("wide: one run", 1, screen.ballsFaced);
        assertEquals("wide: not a ball of the over", 0, screen.altFieldGrid[screen.bowlerIndex2][12]);
        GameHarness.bowlOver();
        assertEquals("over bowled", 1, screen.ballsBowled2);
        int runs = 0;
        for (int i = 0; i < 11; i++) {
            runs += screen.ballStats[i][12];
        }
        assertEquals("the wide and the batsmen's runs make the total", 1 + runs, screen.ballsFaced);
        assertTrue("the over's runs are the bowler's", screen.altFieldGrid[screen.bowlerIndex2][16] == screen.ballsFaced);
    }
}
