import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PromoTest {
    /**
     * With the JAD's facebook and snapdeal on, a quick match is played to its status screen 74:
     * the matches won rise by one if the user (batting first) made the higher total, else stay.
     * The status screen's Select with key 3 held (game B) leads to the share screen 72, whose
     * Select opens the share link with the matches won, read by the stand-in; then 75 shows the
     * partner total.
     */
    @Test
    public void matchEndCountsWinAndSharesScore() throws Exception {
        ScoreServer server = ScoreServer.start(0);
        GameHarness.useProxy(server.getPort());
        GameHarness.useBrowser();
        final CricketScreen screen = GameHarness.toQuickMatch();
        assertTrue("properties on", screen.facebookEnabled && screen.hasReplayB);
        int won = screen.finalScore;
        int[] totals = GameHarness.playMatchTo(74);
        assertTrue("status", CricketScreen.SCREEN == 74 && totals[1] >= 0);
        assertEquals("matches won", won + (totals[0] > totals[1] ? 1 : 0), screen.finalScore);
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
        assertTrue(link, link.endsWith("?id=" + screen.userId + "&gameid=cricket&score=" + screen.finalScore));
        assertNotNull("the share link opened through the proxy", GameHarness.browsed.get(1)[1]);
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("menu", GameHarness.waitForScreen(4));
        server.stop();
    }
}
