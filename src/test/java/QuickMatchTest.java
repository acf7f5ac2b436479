import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuickMatchTest {
    /** Play, quick match, the drawn teams and the line-up lead into the live match with both XIs loaded. */
    @Test
    public void quickMatchReachesLiveMatch() throws Exception {
        CricketScreen screen = GameHarness.toQuickMatch();
        assertEquals("live match", 14, CricketScreen.SCREEN);
        assertEquals("quick match, user bats", 0, CricketScreen.gameMode);
        assertTrue("two different teams", CricketScreen.teamIndex != CricketScreen.opponentIndex);
        for (int i = 0; i < 11; i++) {
            assertEquals("batter " + i, GameTables.itemDefinitions[CricketScreen.teamIndex * 15 + i][0], screen.ballStats[i][0]);
            assertEquals("bowler " + i, GameTables.enemyDefinitions[CricketScreen.opponentIndex * 15 + i][0], screen.altFieldGrid[i][0]);
        }
        // the match runs: the computer starts its run-up
        long end = System.currentTimeMillis() + 20000;
        while (screen.fieldPositions[3][3] < 6 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("ball delivered", screen.fieldPositions[3][3] >= 6);
    }
}
