import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FieldSettingTest {
    /**
     * After the first over the help page 40 leads to field setting 39, where Down picks the next
     * preset; field setting from the pause menu's options (38) then gives it back on Back.
     */
    @Test
    public void nextPresetMovesTheFielders() throws Exception {
        final CricketScreen screen = GameHarness.toBowling();
        GameHarness.bowlOver();
        // the over's end: Hawk-Eye prompt and replay, the next bowler (26, 46), then the help page
        for (int i = 0; i < 10 && CricketScreen.SCREEN != 40; i++) {
            GameHarness.press(GameHarness.FIRE);
            Thread.sleep(1000);
        }
        assertTrue("field help", GameHarness.waitForScreen(40));
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("field setting", GameHarness.waitForScreen(39));
        int[][] before = new int[9][];
        for (int i = 0; i < 9; i++) {
            before[i] = new int[] {screen.ballTable[i][0], screen.ballTable[i][1]};
        }
        // The placeholder ground map gives all eight presets the same places (rows 9p to 9p+8 of
        // fieldPositions2); set preset p apart by 8p px to the right.
        GameHarness.inGame(new Runnable() {
            public void run() {
                for (int r = 9; r < 72; r++) {
                    screen.fieldPositions2[r][0] += (r / 9 * 8) << 12;
                }
            }
        });
        // Down for the next preset from the first two, Up for the previous one from later ones
        int preset = screen.activeStyle < 2 ? screen.activeStyle + 1 : screen.activeStyle - 1;
        GameHarness.press(screen.activeStyle < 2 ? GameHarness.DOWN : GameHarness.UP);
        assertEquals("every fielder placed as the chosen preset", 9, placedAs(screen, before, preset));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("back to the match", GameHarness.waitForScreen(14));
        // field setting again from the pause menu's options (12, 41, 38): another preset, then Back
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("pause menu", GameHarness.waitForScreen(12));
        for (int i = 0; i < 6 && CricketScreen.activeSlot != 3; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
        assertTrue("options", GameHarness.waitForScreen(41));
        for (int i = 0; i < 4 && CricketScreen.activeSlot != 3; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
        assertTrue("field setting", GameHarness.waitForScreen(38));
        GameHarness.press(GameHarness.UP);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("back to the options", GameHarness.waitForScreen(41));
        assertEquals("Back keeps every fielder where the preset in force puts him", 9, placedAs(screen, before, preset));
        GameHarness.press(GameHarness.SOFT_RIGHT);
        assertTrue("pause menu again", GameHarness.waitForScreen(12));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("back to the match", GameHarness.waitForScreen(14));
        // the next delivery is bowled with the chosen field
        assertTrue("delivery done", GameHarness.bowlBall(0));
    }

    /** How many of the nine fielders stand where preset p puts them (before: the places all presets shared). */
    private static int placedAs(CricketScreen screen, int[][] before, int p) {
        int placed = 0;
        for (int i = 0; i < 9; i++) {
            if ((screen.ballTable[i][0] >> 12) == (before[i][0] >> 12) + 8 * p) {
                placed++;
            }
        }
        return placed;
    }
}
