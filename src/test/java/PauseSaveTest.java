import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseSaveTest {
    /**
     * A tournament match saved from the pause menu under a name, the game quit from the pause
     * menu, the program started again on the same record store: the tournament menu's continue
     * (57) reads the named save back and the loading screen 56 goes on with that match.
     */
    @Test
    public void savedMatchResumesAfterRestart() throws Exception {
        CricketScreen screen = GameHarness.toNameEntry();
        assertTrue("name entry", GameHarness.waitForScreen(45));
        GameHarness.press('a');
        GameHarness.press(GameHarness.FIRE);
        assertTrue("saved, back in the pause menu", GameHarness.waitForScreen(12));
        int[][] batting = (int[][]) GameHarness.copy(screen.ballStats);
        int[][] bowling = (int[][]) GameHarness.copy(screen.altFieldGrid);
        int team = CricketScreen.teamIndex, opponent = CricketScreen.opponentIndex, mode = CricketScreen.gameMode;
        // quit the game: the last row, then the exit confirmation's Select
        for (int i = 0; i < 5; i++) {
            GameHarness.press(GameHarness.DOWN);
        }
        GameHarness.press(GameHarness.FIRE);
        assertTrue("quit?", GameHarness.waitForScreen(11));
        GameHarness.press(GameHarness.SOFT_LEFT);

        screen = GameHarness.restart();
        GameHarness.toMainMenu();
        GameHarness.press(GameHarness.FIRE);
        GameHarness.waitForScreen(6);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("tournament menu", GameHarness.waitForScreen(35));
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("continue?", GameHarness.waitForScreen(57));
        GameHarness.press(GameHarness.SOFT_LEFT);
        assertTrue("loading the saved match", GameHarness.waitForScreen(56));
        assertTrue("the match goes on", GameHarness.waitForScreen(14));
        assertEquals("a      ", screen.playerName);
        assertEquals(team, CricketScreen.teamIndex);
        assertEquals(opponent, CricketScreen.opponentIndex);
        assertEquals(mode, CricketScreen.gameMode);
        for (int i = 0; i < 11; i++) {
            assertArrayEquals("batter " + i, batting[i], screen.ballStats[i]);
            assertArrayEquals("bowler " + i, bowling[i], screen.altFieldGrid[i]);
        }
    }
}
