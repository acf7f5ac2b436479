import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TournamentTest {
    /**
     * After a quick match played out to the main menu, a new tournament as the first team, through
     * its squads (the own XI moves on with Fire) and the toss (lost) to the first match, played
     * through; its result and the round's other fixture reach the points table.
     */
    @Test
    public void firstMatchResultReachesPointsTable() throws Exception {
        GameHarness.toQuickMatch();
        GameHarness.playMatchTo(4);
        assertEquals("quick match over, main menu", 4, CricketScreen.SCREEN);
        CricketScreen screen = GameHarness.newTournament(0);
        // the first team opens the league (fixture 0), so no fixture is played before its match
        GameHarness.press(GameHarness.FIRE);
        assertTrue("points table", GameHarness.waitForScreen(66));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("own XI", GameHarness.waitForScreen(22));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("opponent's XI", GameHarness.waitForScreen(21));
        GameHarness.press(GameHarness.FIRE);
        assertTrue("toss", GameHarness.waitForScreen(20));
        // call the face the coin will not show (the call starts as 2, Left makes it 1)
        for (int i = 0; i < 10 && screen.batOrderIndex == 2 && screen.itemX != 1; i++) {
            GameHarness.press(GameHarness.LEFT);
        }
        // the first Fire makes the call, the next one is taken once the coin has landed
        for (int i = 0; i < 20 && CricketScreen.SCREEN == 20; i++) {
            GameHarness.press(GameHarness.FIRE);
        }
        assertTrue("toss lost", GameHarness.waitForScreen(29));

        // the computer, having won the toss, sends the user in on coin face 0 (29 sets gameMode 0)
        boolean batsFirst = screen.coinFace == 0;
        int[] totals = GameHarness.playMatchTo(37);
        assertEquals("fixtures", 37, CricketScreen.SCREEN);
        GameHarness.press(GameHarness.FIRE);
        assertTrue("the round's other fixtures, then the table", GameHarness.waitForScreen(66));

        // the round: the user's fixture and those played before the user's next one
        int[] played = new int[9];
        for (int f = 0; f < CricketScreen.bonusRatings[1]; f++) {
            played[screen.fixtures[f][1]]++;
            played[screen.fixtures[f][2]]++;
        }
        for (byte[] row : screen.activeGrid) {
            assertEquals("matches played by team " + row[0], played[row[0]], row[1]);
            // two points a win, one each for a tie (column 4)
            assertEquals("points of team " + row[0], 2 * row[2] + row[4], row[5]);
            if (row[0] == 0 && totals[0] != totals[1]) {
                assertEquals("wins of the user's team", batsFirst == totals[0] > totals[1] ? 1 : 0, row[2]);
            }
        }
    }
}
