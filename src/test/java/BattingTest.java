import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattingTest {
    /**
     * The user bats in a quick match with loft mode on, switched as a user would through the
     * pause menu's options (41, first item): Fire plays a lofted stroke. Fire goes once the
     * delivery has come 40 of its way to the bat (bounceHeight, which judgeTiming reads), so the
     * stroke is timed as the game measures it and not by the test's clock. Cards are passed with
     * Fire (the field help 40 with Back) and replays skipped with the right soft key. Until the
     * first wicket, Fire again takes a run off each hit. That wicket's card (25) shows the total
     * as the batters' runs plus the extras and the dismissed batter marked out, and the batting
     * order (24) sends the next one in. Runs most often come from the rope, so play goes on, with
     * no more runs taken, until the score is above 0, and the total is again the batters' runs
     * plus the extras.
     */
    @Test
    public void runsAndWicketReachTheScorecard() throws Exception {
        CricketScreen screen = GameHarness.toQuickMatch();
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.waitForScreen(12);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("options", GameHarness.waitForScreen(41));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("loft mode", screen.autoPlayEnabled);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.waitForScreen(12);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitForScreen(14);
        long end = System.currentTimeMillis() + 900000;
        assertTrue("wicket card", bat(screen, true, end));
        assertTotal(screen);
        int out = 0;
        for (int i = 0; i < 11; i++) {
            out += screen.ballStats[i][15];
        }
        assertEquals("dismissed batters marked", screen.wicketsLost, out);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("batting order", GameHarness.waitForScreen(24));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("next batter in", GameHarness.waitForScreen(14));
        assertEquals("next batter", 1 + screen.wicketsLost, Math.max(screen.strikerIndex, screen.nonStrikerIndex));
        assertEquals("not out", 0, screen.ballStats[screen.strikerIndex][15] + screen.ballStats[screen.nonStrikerIndex][15]);
        assertTrue("runs", screen.ballsFaced > 0 || bat(screen, false, end));
        assertTotal(screen);
    }

    static void assertTotal(CricketScreen screen) {
        int batters = 0;
        for (int i = 0; i < 11; i++) {
            batters += screen.ballStats[i][12];
        }
        assertEquals("total = batters' runs + extras", screen.ballsFaced, batters + screen.chaseRuns);
    }

    /**
     * Plays strokes from the match screen until a wicket's card shows (forWicket) or, once the
     * next delivery has begun (ball state 5), the score is above 0; with forWicket a run is taken
     * off each hit. Returns false once the user's innings is over.
     */
    static boolean bat(CricketScreen screen, boolean forWicket, long end) throws InterruptedException {
        boolean ran = !forWicket;
        while (System.currentTimeMillis() < end && CricketScreen.gameMode == 0) {
            int striker = screen.fieldPositions[2][3];
            if (forWicket ? CricketScreen.SCREEN == 25 && GameHarness.waitForScreen(25)
                    : CricketScreen.SCREEN == 14 && striker == 2 && screen.fieldPositions[3][3] == 5 && !screen.autoReplay
                            && screen.ballsFaced > 0) {
                return true;
            } else if (CricketScreen.SCREEN != 14 || screen.autoReplay) {
                GameHarness.press(CricketScreen.SCREEN == 40 || screen.autoReplay ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (striker == 2 && screen.fieldPositions[3][3] == 6) {
                while (screen.bounceHeight < 40 && screen.fieldPositions[3][3] == 6) {
                    Thread.sleep(1);
                }
                GameHarness.press(GameHarness.FIRE);
                ran = !forWicket;
            } else if ((striker == 7 || striker == 8) && !ran) {
                GameHarness.press(GameHarness.FIRE);
                ran = true;
            } else {
                Thread.sleep(20);
            }
        }
        return false;
    }
}
