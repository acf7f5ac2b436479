import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HighScoreTest {
    /**
     * A played match's score is what the high-score entry submits: the user bowls first in a
     * tournament match until a wicket counts for the user, the match is played out, the saved
     * score is read back on the next start, and the entry submits it to the stand-in and shows it
     * in the first page beside another player's.
     */
    @Test
    public void playedMatchScoreIsSubmittedAndReadBack() throws Exception {
        ScoreServer server = ScoreServer.start(0);
        // another player's score, sent straight to the stand-in
        new java.net.URL("http://localhost:" + server.getPort()
                + "/highscores/getScore.php?gamename=cricket&id=31415926535&score=500").openStream().close();
        GameHarness.useProxy(server.getPort());
        CricketScreen screen = GameHarness.toBowling();
        for (int i = 0; i < 30 && screen.bonusCount == 0 && CricketScreen.gameMode == 1; i++) {
            for (int k = 0; k < 40 && CricketScreen.SCREEN != 14; k++) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
            }
            GameHarness.bowlBall(0);
        }
        int wickets = screen.bonusCount;
        assertTrue("a wicket for the user", wickets > 0);
        GameHarness.playMatchTo(74);
        int score = screen.fbBonus;
        assertTrue("the match's score", score >= wickets);
        // the phone ends the game; the next start reads the score back from the record store
        ((CricketMIDlet) GameHarness.midlet).destroyApp(true);
        screen = GameHarness.restart();
        GameHarness.toMainMenu();
        assertEquals("saved score", score, screen.fbBonus);
        assertTrue("high scores", GameHarness.toHighScores());
        for (int i = 0; i < 100 && !screen.isRequestPending; i++) {
            Thread.sleep(100);
        }
        assertTrue("table loaded", screen.isRequestPending);
        assertEquals(2, screen.playerRank);
        assertEquals("3141592", screen.choiceHints[0]);
        assertEquals("500", screen.choiceLabels[0]);
        assertEquals(screen.userId.substring(0, 7), screen.choiceHints[1]);
        assertEquals(String.valueOf(score), screen.choiceLabels[1]);
        server.stop();
    }
}
