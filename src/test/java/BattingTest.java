import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattingTest {
    /**
     * The user bats in a quick match: Fire plays a stroke at each delivery and Fire again takes a
     * run once the ball is hit; every card between is passed with Fire. A replay still running
     * after 15 s is skipped with the right soft key, as a user would: a replayed stroke that meets
     * the ball a frame earlier than the live one can be fielded short of the rope, and the replay
     * then starts again. Play goes on until a wicket's card (25) shows a score above 0: its total
     * is the batters' runs plus the extras, each dismissed batter is marked out, and the batting
     * order (24) sends the next one in.
     */
    @Test
    public void runsAndWicketReachTheScorecard() throws Exception {
        CricketScreen screen = GameHarness.toQuickMatch();
        long end = System.currentTimeMillis() + 600000;
        boolean ran = false;
        long replayFrom = 0;
        while (!(CricketScreen.SCREEN == 25 && screen.ballsFaced > 0) && System.currentTimeMillis() < end) {
            int striker = screen.fieldPositions[2][3];
            replayFrom = screen.autoReplay ? (replayFrom == 0 ? System.currentTimeMillis() : replayFrom) : 0;
            if (replayFrom > 0 && System.currentTimeMillis() - replayFrom > 15000) {
                GameHarness.press(GameHarness.SOFT_RIGHT);
                replayFrom = 0;
            } else if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (striker == 2 && screen.fieldPositions[3][3] == 6 && !screen.autoReplay) {
                Thread.sleep(300);
                GameHarness.press(GameHarness.FIRE);
                ran = false;
            } else if ((striker == 7 || striker == 8) && !ran && !screen.autoReplay) {
                GameHarness.press(GameHarness.FIRE);
                ran = true;
            } else {
                Thread.sleep(20);
            }
        }
        assertTrue("wicket card with runs", GameHarness.waitForScreen(25));
        int batters = 0, out = 0;
        for (int i = 0; i < 11; i++) {
            batters += screen.ballStats[i][12];
            out += screen.ballStats[i][15];
        }
        assertEquals("total = batters' runs + extras", screen.ballsFaced, batters + screen.chaseRuns);
        assertEquals("dismissed batters marked", screen.wicketsLost, out);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("batting order", GameHarness.waitForScreen(24));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("next batter in", GameHarness.waitForScreen(14));
        assertEquals("next batter", 1 + screen.wicketsLost, Math.max(screen.strikerIndex, screen.nonStrikerIndex));
        assertEquals("not out", 0, screen.ballStats[screen.strikerIndex][15] + screen.ballStats[screen.nonStrikerIndex][15]);
    }
}
