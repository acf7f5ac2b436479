/*
 * Drives the game through the harness from the main menu into settings, flips the sound flag, goes
 * back, then confirms exit, checking each screen id reached and that the MIDlet's context is gone
 * at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
    /** Main menu, settings, the sound toggle, back, then the exit confirmation ends the MIDlet. */
    @Test
    public void settingsSoundBackAndExit() throws Exception {
        CricketScreen screen = GameHarness.toMainMenu();
        // Three Downs from the menu's first row land on the row whose Fire opens screen 8.
        for (int i = 0; i < 3; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
        assertTrue("settings", GameHarness.waitForScreen(8));
        boolean sound = CricketScreen.soundOn;
        GameHarness.press(GameHarness.FIRE);
        assertEquals(!sound, CricketScreen.soundOn);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("back to the menu", GameHarness.waitForScreen(4));
        GameHarness.press(GameHarness.UP);
        assertEquals("the cursor wraps from the top to the last row", 6, screen.activeSlot);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("exit confirmation", GameHarness.waitForScreen(11));
        GameHarness.press(GameHarness.SOFT_LEFT);
        // The pause gives the exit time to finish before the context is looked up.
        Thread.sleep(1000);
        assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(GameHarness.midlet));
    }
}
