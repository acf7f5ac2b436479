import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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

    /**
     * A ball the user pitches in the far corner of the aim (Right and Up held) passes the batsman
     * when his stroke misses it (3 of 8 such balls measured, 5 of 15 with those aimed Right and
     * Down; he hit most others to the rope): a wide. It adds one extra to the total and a wide to the bowler, and it is not counted as a
     * ball of the over or a ball the batsman faced. Runs he gets off it (a ball past the keeper to
     * the rope) add to the total beside the extra. Such balls are bowled until one is a wide, at
     * most the 24 legal balls left in the innings; between them cards are passed with Fire (Back
     * on 40) and replays skipped (F2).
     */
    @Test
    public void wideAddsOneExtra() throws Exception {
        CricketScreen screen = GameHarness.screen == null ? GameHarness.toBowling() : GameHarness.screen;
        for (int i = 0; i < 24; i++) {
            long end = System.currentTimeMillis() + 60000;
            while (!(CricketScreen.SCREEN == 14 && !screen.autoReplay && screen.fieldPositions[3][3] >= 1
                    && screen.fieldPositions[3][3] <= 2) && System.currentTimeMillis() < end) {
                if (CricketScreen.SCREEN != 14) {
                    GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                } else if (screen.autoReplay) {
                    GameHarness.press(GameHarness.SOFT_RIGHT);
                } else if (screen.fieldPositions[3][3] == 10) {
                    GameHarness.press(GameHarness.DOWN);
                }
                Thread.sleep(20);
            }
            int bowler = screen.bowlerIndex2, striker = screen.strikerIndex;
            int[] before = {screen.chaseRuns, screen.ballsFaced, screen.altFieldGrid[bowler][15], screen.altFieldGrid[bowler][12],
                    screen.ballStats[striker][16], screen.ballStats[striker][12]};
            assertTrue("a ball bowled", GameHarness.bowlBall(GameHarness.RIGHT, GameHarness.UP));
            if (screen.altFieldGrid[bowler][15] == before[2]) {
                continue;
            }
            while (screen.chaseRuns == before[0] && System.currentTimeMillis() < end + 60000) {
                Thread.sleep(20);
            }
            Thread.sleep(500);
            assertEquals("one extra", before[0] + 1, screen.chaseRuns);
            assertEquals("total", before[1] + 1 + screen.ballStats[striker][12] - before[5], screen.ballsFaced);
            assertEquals("a wide to the bowler", before[2] + 1, screen.altFieldGrid[bowler][15]);
            assertEquals("not a ball of the over", before[3], screen.altFieldGrid[bowler][12]);
            assertEquals("not a ball faced", before[4], screen.ballStats[striker][16]);
            return;
        }
        fail("no wide in 24 balls");
    }
}
