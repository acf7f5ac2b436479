import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundaryTest {
    /**
     * The user bats in a quick match and meets a delivery with Fire; the hit ball is then carried
     * onto the rope, 215 px from the ground's centre (the map's rope ring is 200 to 220). The game
     * ends the ball at the boundary and scores it without a run: four or six to the striker,
     * counted in his fours or sixes, and as much to the total.
     */
    @Test
    public void ballOnTheRopeScoresABoundary() throws Exception {
        final CricketScreen screen = GameHarness.toQuickMatch();
        final java.lang.reflect.Field centreX = CricketScreen.class.getDeclaredField("viewCenterX");
        final java.lang.reflect.Field centreY = CricketScreen.class.getDeclaredField("viewCenterY");
        centreX.setAccessible(true);
        centreY.setAccessible(true);
        final int[] before = new int[5];
        long end = System.currentTimeMillis() + 300000;
        while (before[0] == 0 && System.currentTimeMillis() < end) {
            if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (screen.fieldPositions[2][3] == 2 && screen.fieldPositions[3][3] == 6 && !screen.autoReplay) {
                Thread.sleep(300);
                GameHarness.press(GameHarness.FIRE);
            } else if (screen.fieldPositions[3][3] == 7 && !screen.autoReplay) {
                GameHarness.inGame(new Runnable() {
                    public void run() {
                        if (screen.fieldPositions[3][3] != 7 || screen.autoReplay) {
                            return;
                        }
                        try {
                            int cx = centreX.getInt(screen), cy = centreY.getInt(screen);
                            int x = CricketScreen.cameraX2 + screen.ballX2 - screen.cameraX3 - cx;
                            int y = CricketScreen.cameraY2 + screen.ballY2 - screen.cameraY3 - cy;
                            double d = Math.max(1, Math.sqrt(x * x + y * y));
                            screen.ballX2 += (int) Math.round(x * 215 / d) - x;
                            screen.ballY2 += (int) Math.round(y * 215 / d) - y;
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                        int s = screen.strikerIndex;
                        before[0] = 1 + s;
                        before[1] = screen.ballStats[s][12];
                        before[2] = screen.ballStats[s][13];
                        before[3] = screen.ballStats[s][14];
                        before[4] = screen.ballsFaced;
                    }
                });
            } else {
                Thread.sleep(10);
            }
        }
        assertTrue("a stroke met the ball", before[0] > 0);
        int s = before[0] - 1;
        end = System.currentTimeMillis() + 60000;
        while (screen.ballStats[s][12] == before[1] && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        int runs = screen.ballStats[s][12] - before[1];
        boolean four = runs == 4 && screen.ballStats[s][13] == before[2] + 1 && screen.ballStats[s][14] == before[3];
        boolean six = runs == 6 && screen.ballStats[s][14] == before[3] + 1 && screen.ballStats[s][13] == before[2];
        assertTrue("four or six, counted as one: " + runs, four || six);
        assertEquals("total", before[4] + runs, screen.ballsFaced);
    }
}
