import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TournamentPlayOffTest {
    /**
     * The league ends with every side on 16 matches and the table in order of points; the top two
     * meet in Qualifier 1 and the third and fourth in the Eliminator. The user's team (the fourth,
     * whose last league match comes before the league's last fixtures) wins all its matches, so it
     * tops the table. The matches stand in for play: each leaves a won chase for advanceStage, as
     * the post-match screen 74 does.
     */
    @Test
    public void leagueTableDecidesThePlayOffs() throws Exception {
        final CricketScreen screen = GameHarness.toTournamentFixtures(3);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("points table", GameHarness.waitForScreen(66));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("own XI", GameHarness.waitForScreen(22));
        GameHarness.inGame(new Runnable() {
            public void run() {
                CricketScreen.gameMode = 0;
                screen.scores[0] = 100;
                screen.ballsFaced = 101;
                for (int match = 0; match < 16; match++) {
                    screen.advanceStage();
                }
            }
        });

        byte[][] table = screen.fieldGrid;
        for (int row = 0; row < 9; row++) {
            assertEquals("matches played by team " + table[row][0], 16, table[row][1]);
            assertTrue("the table rises by points", row == 0 || table[row - 1][5] <= table[row][5]);
        }
        assertEquals("leader", 3, table[8][0]);
        assertEquals("Qualifier 1 next", 16, screen.stage);
        assertArrayEquals("Qualifier 1", new byte[] {3, table[7][0]}, screen.bowlerWickets);
        assertArrayEquals("Eliminator", new byte[] {table[6][0], table[5][0]}, screen.bowlerRuns);
        assertEquals("opponent", table[7][0], CricketScreen.opponentIndex);

        // the league's last fixtures, the final table, the play-off pairings, the squads
        assertTrue("final table", GameHarness.waitForScreen(66));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("play-offs", GameHarness.waitForScreen(68));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("own XI for Qualifier 1", GameHarness.waitForScreen(22));
    }
}
