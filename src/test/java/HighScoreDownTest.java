import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

public class HighScoreDownTest {
    /** With the score server down the high-score screen gives up with its failure, and Back leaves it. */
    @Test
    public void serverDownShowsFailureAndBackReturns() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameHarness.useProxy(closed.getLocalPort());
        CricketScreen screen = GameHarness.toMainMenu();
        assertTrue("high scores", GameHarness.toHighScores());
        Thread.sleep(2500);
        // the state in which drawHighScoreScreen draws "check network settings ..."
        assertFalse(screen.isRequestPending);
        assertTrue(screen.chunkSize >= 5 || screen.lastNetTime + 2000 < System.currentTimeMillis());
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("back to the menu", GameHarness.waitForScreen(4));
    }
}
