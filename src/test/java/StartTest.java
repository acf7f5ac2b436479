import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    /** Loading, the sound prompt and the title lead to the main menu. */
    @Test
    public void startReachesMainMenu() throws Exception {
        GameHarness.toMainMenu();
        assertTrue("main menu", GameHarness.waitForScreen(4));
    }
}
