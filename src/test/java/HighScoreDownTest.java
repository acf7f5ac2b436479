import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreDownTest {
    /**
     * The high-score screen loads its table from the stand-in and shows a name of seven characters
     * whole; with the server then gone, Back and the menu row again ask the server anew and give up
     * with the network failure, and Back leaves.
     */
    @Test
    public void secondVisitWithServerGoneShowsFailure() throws Exception {
        ScoreServer server = ScoreServer.start(0);
        new java.net.URL("http://localhost:" + server.getPort()
                + "/highscores/getScore.php?gamename=cricket&id=2718281&score=500").openStream().close();
        GameHarness.useProxy(server.getPort());
        CricketScreen screen = GameHarness.toMainMenu();
        assertTrue("high scores", GameHarness.toHighScores());
        for (int i = 0; i < 100 && !screen.isRequestPending; i++) {
            Thread.sleep(100);
        }
        assertTrue("table loaded", screen.isRequestPending);
        assertEquals("2718281", screen.choiceHints[0]);
        server.stop();
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("back to the menu", GameHarness.waitForScreen(4));
        assertTrue("high scores again", GameHarness.toHighScores());
        Thread.sleep(2500);
        // the state in which drawHighScoreScreen draws "check network settings ..."
        assertFalse("table not shown", screen.isRequestPending);
        assertTrue("failure", screen.chunkSize >= 5 || screen.lastNetTime + 2000 < System.currentTimeMillis());
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("back to the menu", GameHarness.waitForScreen(4));
    }
}
