import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PromoTest {
    /**
     * With the JAD's facebook and snapdeal on, a quick match's last over ends the match: the
     * partner points grow, the status screen's Select with key 3 held (game B) leads to the share
     * screen 72, whose Select opens the share link with the matches won, read by the stand-in;
     * then 75 shows the partner total. Matches cannot be played to their end yet, so the test
     * leaves the state of a chase's last over, the totals level (playerWon counts that a won
     * match), and calls handleOverEnd, as the ball that ends it would.
     */
    @Test
    public void matchEndAddsPointsAndSharesScore() throws Exception {
        ScoreServer server = ScoreServer.start(0);
        GameHarness.useProxy(server.getPort());
        GameHarness.useBrowser();
        final CricketScreen screen = GameHarness.toQuickMatch();
        assertTrue("properties on", screen.facebookEnabled && screen.hasReplayB);
        final int fbPoints = screen.nameLength, partnerPoints = screen.minSpin, won = screen.finalScore;
        GameHarness.inGame(() -> {
            screen.hasBonus = true;
            screen.scores[0] = 40;
            screen.ballsFaced = 40;
            screen.ballsBowled2 = (byte) CricketScreen.oversPerInnings;
            screen.fourCount = 3;
            screen.runCount = 1;
            screen.handleOverEnd();
        });
        assertEquals("facebook points", fbPoints + (40 + 3 * 10 + 1 * 20) * 10, screen.nameLength);
        assertEquals("partner points", partnerPoints + 3 + 1, screen.minSpin);
        assertEquals("matches won", won + 1, screen.finalScore);
        // the commentary, the scorecard and the result screens to the status, 74
        for (int i = 0; i < 12 && CricketScreen.SCREEN != 74; i++) {
            GameHarness.press(GameHarness.FIRE);
        }
        assertTrue("status", GameHarness.waitForScreen(74));
        screen.keyPressed(GameHarness.KEY_3);
        GameHarness.press(GameHarness.SOFT_LEFT);
        screen.keyReleased(GameHarness.KEY_3);
        assertTrue("submit and share", GameHarness.waitForScreen(72));
        // key 3 opens the promo page, Select the share link
        GameHarness.press(GameHarness.KEY_3);
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("partner total", GameHarness.waitForScreen(75));
        for (int i = 0; i < 50 && GameHarness.browsed.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(CricketScreen.promoUrl, GameHarness.browsed.get(0)[0]);
        String link = GameHarness.browsed.get(1)[0];
        assertTrue(link, link.endsWith("?id=" + screen.userId + "&gameid=cricket&score=" + (won + 1)));
        assertNotNull("the share link opened through the proxy", GameHarness.browsed.get(1)[1]);
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("menu", GameHarness.waitForScreen(4));
        server.stop();
    }
}
