import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseNameTest {
    /** The name entry (45) refuses a name of blanks: it stays, starts empty again and saves nothing. */
    @Test
    public void emptyNameIsRefused() throws Exception {
        CricketScreen screen = GameHarness.toNameEntry();
        assertTrue("name entry", GameHarness.waitForScreen(45));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("still the name entry", GameHarness.waitForScreen(45));
        assertEquals("-------", screen.nameBuffer.toString());
        assertEquals(" ", screen.playerName);
        assertNull("no named save", screen.loadRecord(4));
    }
}
