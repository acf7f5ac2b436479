import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreTest {
    /** The high-score entry submits the player's score to the stand-in, then shows its first page. */
    @Test
    public void submittedScoreIsReadBack() throws Exception {
        ScoreServer server = ScoreServer.start(0);
        // another player's score, sent straight to the stand-in
        new java.net.URL("http://localhost:" + server.getPort()
                + "/highscores/getScore.php?gamename=cricket&id=31415926535&score=500").openStream().close();
        GameHarness.useProxy(server.getPort());
        CricketScreen screen = GameHarness.toMainMenu();
        // the score a match would have left (matches are out of reach here)
        screen.fbBonus = 700;
        assertTrue("high scores", GameHarness.toHighScores());
        for (int i = 0; i < 100 && !screen.isRequestPending; i++) {
            Thread.sleep(100);
        }
        assertTrue("table loaded", screen.isRequestPending);
        assertEquals(1, screen.playerRank);
        assertEquals(screen.userId.substring(0, 7), screen.choiceHints[0]);
        assertEquals("700", screen.choiceLabels[0]);
        assertEquals("3141592", screen.choiceHints[1]);
        assertEquals("500", screen.choiceLabels[1]);
        server.stop();
    }
}
