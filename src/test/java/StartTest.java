import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    /** Loading, the sound prompt and the title lead to the main menu. */
    @Test
    public void startReachesMainMenu() throws Exception {
        GameHarness.start();
        assertTrue("sound prompt", GameHarness.waitForScreen(1));
        while (GameHarness.screen.elapsedTicks < GameHarness.screen.hintDelay) {
            Thread.sleep(50);
        }
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("title", GameHarness.waitForScreen(3));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("main menu", GameHarness.waitForScreen(4));
    }
}
