import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattingTest {
    /**
     * A new user bats in a quick match with the controls as they come: Fire plays the stroke the
     * ball calls for once the delivery has come 40 of its way to the bat, every second one 55, late
     * (bounceHeight, which judgeTiming reads, so the stroke is timed as the game measures it and
     * not by the test's clock), and Fire again whenever the striker stands at a crease after a hit
     * takes a run, one after another until the ball is dead or he is out. A batter already out
     * (caught) does not run at that key. Cards are passed with Fire (the field help 40 with Back).
     * Play goes on until runs have come off the bat and a wicket's card (25) or the innings'
     * scorecard (28) shows: its total is the batters' runs plus the extras and the dismissed
     * batters are marked out. After a wicket with balls still to come, the batting order (24)
     * sends the next batter in, not out (through the over's cards when the wicket ended it).
     */
    @Test
    public void runsAndWicketReachTheScorecard() throws Exception {
        CricketScreen screen = GameHarness.toQuickMatch();
        long end = System.currentTimeMillis() + 900000;
        int balls = 0;
        while (!((CricketScreen.SCREEN == 25 || CricketScreen.SCREEN == 28) && batters(screen) > 0)
                && System.currentTimeMillis() < end) {
            int striker = screen.fieldPositions[2][3];
            if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (screen.autoReplay) {
                Thread.sleep(5);
            } else if (striker == 2 && screen.fieldPositions[3][3] == 6) {
                int bounce = ++balls % 2 == 0 ? 55 : 40;
                while (screen.bounceHeight < bounce && screen.fieldPositions[3][3] == 6) {
                    Thread.sleep(1);
                }
                GameHarness.press(GameHarness.FIRE);
            } else if (striker == 7 || striker == 8) {
                boolean out = screen.ballStats[screen.strikerIndex][15] == 1;
                GameHarness.press(GameHarness.FIRE);
                assertTrue("a batter out does not run", !out || screen.fieldPositions[2][3] != 5);
            } else {
                Thread.sleep(5);
            }
        }
        int card = CricketScreen.SCREEN;
        assertTrue("wicket card or innings scorecard with runs off the bat",
                (card == 25 || card == 28) && GameHarness.waitForScreen(card) && batters(screen) > 0);
        assertEquals("total = batters' runs + extras", screen.ballsFaced, batters(screen) + screen.chaseRuns);
        int out = 0;
        for (int i = 0; i < 11; i++) {
            out += screen.ballStats[i][15];
        }
        assertEquals("dismissed batters marked", screen.wicketsLost, out);
        if (card == 25) {
            GameHarness.press(GameHarness.FIRE);
            // the batting order, or the innings' scorecard (28) when the wicket was its last ball
            for (int i = 0; i < 300 && CricketScreen.SCREEN == 25; i++) {
                Thread.sleep(20);
            }
            if (CricketScreen.SCREEN != 28) {
                assertTrue("batting order", GameHarness.waitForScreen(24));
                // a wicket on the over's last ball brings the over's cards (46, 26) before the match
                for (int i = 0; i < 10 && CricketScreen.SCREEN != 14; i++) {
                    GameHarness.press(GameHarness.FIRE);
                    Thread.sleep(1500);
                }
                assertTrue("next batter in", GameHarness.waitForScreen(14));
                assertEquals("next batter", 1 + screen.wicketsLost, Math.max(screen.strikerIndex, screen.nonStrikerIndex));
                assertEquals("not out", 0, screen.ballStats[screen.strikerIndex][15] + screen.ballStats[screen.nonStrikerIndex][15]);
            }
        }
    }

    /** The batters' runs (column 12 of the batting card). */
    static int batters(CricketScreen screen) {
        int runs = 0;
        for (int i = 0; i < 11; i++) {
            runs += screen.ballStats[i][12];
        }
        return runs;
    }
}
