import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The user bowls in a tournament match; the tests play on in the same match, in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BowlingTest {
    /**
     * The user bowls the first over, its first ball with the aim held down to the pitch's edge and
     * the others with the aim where it starts, until the sixth legal one ends it; the total is the
     * batsmen's runs and the extras, all of them the bowler's.
     */
    @Test
    public void userBowlsAnOver() throws Exception {
        CricketScreen screen = GameHarness.toBowling();
        assertEquals("live match", 14, CricketScreen.SCREEN);
        assertEquals("user bowls", 1, CricketScreen.gameMode);
        int bowler = screen.bowlerIndex2;
        assertTrue("a ball aimed with Down held is bowled and played", GameHarness.bowlBall(GameHarness.DOWN));
        GameHarness.bowlOver();
        assertEquals("over bowled", 1, screen.ballsBowled2);
        int runs = 0;
        for (int i = 0; i < 11; i++) {
            runs += screen.ballStats[i][12];
        }
        assertEquals("the batsmen's runs and the extras make the total", runs + screen.chaseRuns, screen.ballsFaced);
        assertEquals("the over's runs are the bowler's", screen.ballsFaced, screen.altFieldGrid[bowler][16]);
    }
}
