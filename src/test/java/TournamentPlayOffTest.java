import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TournamentPlayOffTest {
    /**
     * The league ends with every side on 16 matches and the table in order of points; the top two
     * meet in Qualifier 1 and the third and fourth in the Eliminator. The user's team (the fourth,
     * whose last league match comes before the league's last fixtures) wins all its matches, so it
     * tops the table. The matches stand in for play (see play). It wins Qualifier 1 and loses the
     * final: the notice of a lost final. A second tournament in the same run, as the first team,
     * reaches its play-offs too; out in both qualifiers, it leaves a third tournament that starts
     * with its league not complete.
     */
    @Test
    public void leagueTableDecidesThePlayOffs() throws Exception {
        final CricketScreen screen = GameHarness.toTournamentFixtures(3);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("points table", GameHarness.waitForScreen(66));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("own XI", GameHarness.waitForScreen(22));
        play(screen, 16, true);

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

        play(screen, 1, true);
        assertEquals("the final next", 19, screen.stage);
        assertTrue("own XI for the final", fireTo(22));
        play(screen, 1, false);
        assertTrue("final lost", GameHarness.waitForScreen(64));
        // screen 64 shows text 541 for a lost final, 543 for a team out before it
        assertTrue("lost final's notice", screen.hasSidePanel && !screen.eliminated);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("main menu", GameHarness.waitForScreen(4));

        // the first team's last league match is the league's last fixture, so the round before
        // it (67) marks the league complete
        GameHarness.newTournament(0);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("second tournament's table", GameHarness.waitForScreen(66));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("second tournament's own XI", GameHarness.waitForScreen(22));
        play(screen, 15, true);
        assertTrue("own XI for the last league match", fireTo(22));
        assertTrue("league marked complete", screen.allTeamsPlayed);
        play(screen, 1, true);
        assertEquals("second tournament's Qualifier 1 next", 16, screen.stage);
        assertTrue("second tournament's play-offs", fireTo(22));

        play(screen, 1, false);
        assertTrue("own XI for Qualifier 2", fireTo(22));
        play(screen, 1, false);
        assertTrue("out in Qualifier 2", GameHarness.waitForScreen(64));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("main menu again", GameHarness.waitForScreen(4));
        GameHarness.newTournament(0);
        assertFalse("a new tournament's league is not complete", screen.allTeamsPlayed);
    }

    /**
     * Stands in for the next n matches of the tournament: each leaves a won (or lost) chase for
     * advanceStage, as the post-match screen 74 does.
     */
    static void play(final CricketScreen screen, final int n, final boolean won) throws InterruptedException {
        GameHarness.inGame(new Runnable() {
            public void run() {
                CricketScreen.gameMode = 0;
                screen.scores[0] = 100;
                screen.ballsFaced = won ? 101 : 99;
                for (int match = 0; match < n; match++) {
                    screen.advanceStage();
                }
            }
        });
    }

    /**
     * Passes the tournament's screens with Fire (fixtures 37, table 66, pairings 68, Qualifier 2
     * 73; the round's fixtures 67 pass by themselves) until screen id shows; returns whether it
     * did within a minute.
     */
    static boolean fireTo(int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (CricketScreen.SCREEN != id && System.currentTimeMillis() < end) {
            int sc = CricketScreen.SCREEN;
            if (sc == 37 || sc == 66 || sc == 68 || sc == 73) {
                GameHarness.waitForScreen(sc);
                GameHarness.press(GameHarness.FIRE);
            } else {
                Thread.sleep(20);
            }
        }
        return GameHarness.waitForScreen(id);
    }
}
