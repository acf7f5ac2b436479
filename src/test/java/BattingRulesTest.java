import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules of batting in a quick match the user bats in; the tests play on in the same match. */
public class BattingRulesTest {
    static CricketScreen match() throws Exception {
        return GameHarness.screen == null ? GameHarness.toQuickMatch() : GameHarness.screen;
    }

    /**
     * Plays on until the live ball (no replay) is in state ballState on the match screen: cards
     * are passed with Fire (Back on the field help 40), a replay is skipped with the right soft
     * key.
     */
    static boolean playTo(CricketScreen screen, int ballState) throws InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (System.currentTimeMillis() < end) {
            if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (screen.autoReplay) {
                GameHarness.press(GameHarness.SOFT_RIGHT);
            } else if (screen.fieldPositions[3][3] == ballState) {
                return true;
            } else {
                Thread.sleep(5);
            }
        }
        return false;
    }

    /**
     * The user plays a stroke at each delivery once it has come 40 of its way (bounceHeight) and
     * skips replays (F2), until a ball reaches the rope: the game ends it at the boundary and
     * scores it without a run: four or six to the striker, counted in his fours or sixes, and as
     * much to the total. The ball is not bowled again from there (state 6) before the next delivery.
     */
    @Test
    public void ballOnTheRopeScoresABoundary() throws Exception {
        CricketScreen screen = match();
        // the striker, his runs, fours and sixes, the total and the extras as the live delivery starts
        int[] before = {-1, 0, 0, 0, 0, 0};
        boolean fresh = true, roped = false, bowledAgain = false;
        long end = System.currentTimeMillis() + 600000;
        while (System.currentTimeMillis() < end) {
            int ball = screen.fieldPositions[3][3], s = before[0];
            roped = (roped || ball == 17) && ball >= 5 && !screen.autoReplay;
            bowledAgain |= roped && ball == 6;
            if (s >= 0 && (screen.ballStats[s][13] > before[2] || screen.ballStats[s][14] > before[3])) {
                break;
            } else if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
                Thread.sleep(300);
            } else if (screen.autoReplay) {
                GameHarness.press(GameHarness.SOFT_RIGHT);
            } else if (ball < 5) {
                fresh = true;
                Thread.sleep(5);
            } else if (ball <= 6 && fresh) {
                fresh = false;
                s = screen.strikerIndex;
                before = new int[] {s, screen.ballStats[s][12], screen.ballStats[s][13], screen.ballStats[s][14], screen.ballsFaced,
                        screen.chaseRuns};
            } else if (ball == 6 && screen.fieldPositions[2][3] == 2) {
                while (screen.bounceHeight < 40 && screen.fieldPositions[3][3] == 6) {
                    Thread.sleep(1);
                }
                GameHarness.press(GameHarness.FIRE);
            } else {
                Thread.sleep(5);
            }
        }
        int s = before[0];
        assertTrue("a ball reached the rope", s >= 0 && screen.ballStats[s][13] + screen.ballStats[s][14] > before[2] + before[3]);
        assertTrue("the ball on the rope is not bowled again", !bowledAgain);
        Thread.sleep(500);
        int runs = screen.ballStats[s][12] - before[1];
        boolean four = runs == 4 && screen.ballStats[s][13] == before[2] + 1 && screen.ballStats[s][14] == before[3];
        boolean six = runs == 6 && screen.ballStats[s][14] == before[3] + 1 && screen.ballStats[s][13] == before[2];
        assertTrue("four or six, counted as one: " + runs, four || six);
        // an extra the ball also brings (a wide that was hit) counts beside the boundary
        assertEquals("total", before[4] + runs + screen.chaseRuns - before[5], screen.ballsFaced);
    }

    /**
     * With loft mode on (the two-way option of the options menu), digit 6 plays a directional
     * stroke at a delivery, and Fire a lofted one.
     */
    @Test
    public void loftModeDigitsAndFire() throws Exception {
        final CricketScreen screen = match();
        screen.autoPlayEnabled = true;
        try {
            assertTrue("a delivery", playTo(screen, 0) && playTo(screen, 6));
            GameHarness.press('6');
            assertTrue("directional stroke", screen.fieldPositions[2][3] != 2 && screen.directionalShot);
            assertTrue("next delivery", playTo(screen, 0) && playTo(screen, 6));
            GameHarness.press(GameHarness.FIRE);
            assertTrue("lofted stroke", screen.fieldPositions[2][3] != 2 && CricketScreen.strokeType == 1);
        } finally {
            screen.autoPlayEnabled = false;
        }
    }

    /**
     * After a boundary or a wicket the match replays the ball by itself, no key pressed: the
     * replay's stroke meets the ball where the live one did (or neither meets it), the replay does
     * not start over with a new delivery, and it ends, after which play goes on. Strokes are
     * played once the delivery has come 40 of its way (bounceHeight); in the innings the user
     * bowls, each meter is stopped with Fire and a fielded ball thrown with Down. A replay of a
     * ball bowled before the test began is skipped (F2).
     */
    @Test
    public void replayRepeatsTheBall() throws Exception {
        CricketScreen screen = match();
        int[] live = {0, 0, 0};
        int[] replayed = {0, 0, 0};
        long end = System.currentTimeMillis() + 300000;
        boolean seen = false;
        while (!(seen && screen.autoReplay) && System.currentTimeMillis() < end) {
            int ball = screen.fieldPositions[3][3];
            if (screen.autoReplay) {
                // the replay of a ball bowled before this test began, which a test may have moved
                GameHarness.press(GameHarness.SOFT_RIGHT);
            } else if (CricketScreen.SCREEN != 14) {
                GameHarness.press(CricketScreen.SCREEN == 40 ? GameHarness.SOFT_RIGHT : GameHarness.FIRE);
            } else if (CricketScreen.gameMode == 1 && (ball >= 1 && ball <= 4 || ball == 10)) {
                GameHarness.press(ball == 10 ? GameHarness.DOWN : GameHarness.FIRE);
            } else if (CricketScreen.gameMode == 0 && screen.fieldPositions[2][3] == 2 && ball == 6) {
                while (screen.bounceHeight < 40 && screen.fieldPositions[3][3] == 6) {
                    Thread.sleep(1);
                }
                GameHarness.press(GameHarness.FIRE);
            } else {
                seen |= ball >= 2 && ball <= 6;
                hitOf(screen, live);
                Thread.sleep(5);
            }
        }
        assertTrue("a replay", screen.autoReplay);
        boolean delivered = false;
        end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            int ball = screen.fieldPositions[3][3];
            if (!screen.autoReplay) {
                break;
            }
            assertTrue("the replay does not start over", !delivered || ball < 2 || ball > 5);
            delivered |= ball >= 6;
            hitOf(screen, replayed);
            Thread.sleep(5);
        }
        assertTrue("the replay ends by itself", !screen.autoReplay);
        assertEquals("the replayed stroke meets the ball where the live one did", live[0] + " " + live[1] + "," + live[2],
                replayed[0] + " " + replayed[1] + "," + replayed[2]);
    }

    /**
     * A stroke played while the bowler still runs in (ball state 5) swings at nothing: the ball is
     * then bowled (state 6), not hit out of the bowler's hand.
     */
    @Test
    public void strokeInTheRunUpMisses() throws Exception {
        CricketScreen screen = match();
        for (int i = 0; i < 5; i++) {
            assertTrue("a run-up", playTo(screen, 5));
            GameHarness.press(GameHarness.FIRE);
            long end = System.currentTimeMillis() + 20000;
            while (screen.fieldPositions[3][3] == 5 && System.currentTimeMillis() < end) {
                Thread.sleep(2);
            }
            assertEquals("the ball leaves the hand bowled", 6, screen.fieldPositions[3][3]);
        }
    }

    /**
     * Keeps in hit the point where the stroke met the ball (1 in hit[0]) once the ball has left
     * the bat (the fielders have set off, awaitingShot, until the next delivery), and forgets it (0)
     * while a new delivery comes.
     */
    static void hitOf(CricketScreen screen, int[] hit) {
        int ball = screen.fieldPositions[3][3];
        if (ball >= 2 && ball <= 6) {
            hit[0] = 0;
            hit[1] = 0;
            hit[2] = 0;
        } else if (!screen.awaitingShot && hit[0] == 0) {
            hit[0] = 1;
            hit[1] = CricketScreen.ballStartX;
            hit[2] = CricketScreen.ballStartY;
        }
    }
}
