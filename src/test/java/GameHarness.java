import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;

/**
 * Starts CricketMIDlet in MicroEmulator's headless host (once per JVM; Surefire forks one JVM per
 * test class) and drives its canvas with key presses.
 */
class GameHarness {
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    static CricketScreen screen;

    static javax.microedition.midlet.MIDlet midlet;

    static synchronized CricketScreen start() throws Exception {
        if (screen == null) {
            new Thread(new Runnable() {
                public void run() {
                    org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                            "--resizableDevice", "320", "240", "CricketMIDlet", "--propertiesjad",
                            "src/main/resources/CricketMIDlet.jad"});
                }
            }).start();
            // The display is asked for only once the canvas has been shown and painting for a while.
            waitForScreen(1);
            midlet = MIDletBridge.getCurrentMIDlet();
            screen = (CricketScreen) Display.getDisplay(midlet).getCurrent();
        }
        return screen;
    }

    /** Starts the game and goes through the sound prompt (sound on) and the title to the main menu. */
    static CricketScreen toMainMenu() throws Exception {
        start();
        while (screen.elapsedTicks < screen.hintDelay) {
            Thread.sleep(50);
        }
        press(SOFT_LEFT);
        waitForScreen(3);
        press(FIRE);
        waitForScreen(4);
        return screen;
    }

    /**
     * From the main menu: play menu, quick match, the drawn teams, the line-up, the loading
     * screens and the batting order (user bats) into the live match, screen 14.
     */
    static CricketScreen toQuickMatch() throws Exception {
        toMainMenu();
        press(FIRE);
        waitForScreen(6);
        press(FIRE);
        waitForScreen(5);
        press(FIRE);
        waitForScreen(48);
        press(FIRE);
        waitForScreen(24);
        press(FIRE);
        waitForScreen(14);
        return screen;
    }

    /** Waits up to 60 s for screen id to be shown (its set-up run); returns whether it was. */
    static boolean waitForScreen(int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while ((CricketScreen.SCREEN != id || CricketScreen.lastScreen != id) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // menus let their bars drop in before they take keys
        Thread.sleep(1500);
        return CricketScreen.SCREEN == id;
    }

    /** Holds key code down for about three ticks, as a person would, then lets three more pass. */
    static void press(int keyCode) throws InterruptedException {
        screen.keyPressed(keyCode);
        Thread.sleep(250);
        screen.keyReleased(keyCode);
        Thread.sleep(250);
    }

    /** Sends the game's HTTP requests to the JVM's proxy at the loopback address, port port. */
    static void useProxy(int port) {
        System.setProperty("http.proxyHost", java.net.InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** From the main menu (high scores on), opens the high-score entry, screen 70. */
    static boolean toHighScores() throws InterruptedException {
        press(DOWN);
        press(DOWN);
        press(FIRE);
        return waitForScreen(70);
    }

    /**
     * From the start to a new tournament's fixtures (37): Play, tournament, new (35), the match
     * settings as they are (33), then the team that many steps right of the first (36).
     */
    static CricketScreen toTournamentFixtures(int team) throws Exception {
        toMainMenu();
        press(FIRE);
        waitForScreen(6);
        press(DOWN);
        press(FIRE);
        waitForScreen(35);
        press(FIRE);
        waitForScreen(33);
        press(FIRE);
        waitForScreen(36);
        for (int i = 0; i < team; i++) {
            press(RIGHT);
        }
        press(FIRE);
        waitForScreen(37);
        return screen;
    }

    /** Runs r on the display's event thread, the one that paints, and waits for it to end. */
    static void inGame(Runnable r) throws InterruptedException {
        final boolean[] done = new boolean[1];
        final Runnable job = r;
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                job.run();
                done[0] = true;
            }
        });
        while (!done[0]) {
            Thread.sleep(20);
        }
    }

    /**
     * From the live match of a quick match, plays on to screen id: each innings starts at its last
     * over (ballsBowled2 set to oversPerInnings - 1), the user bats without a stroke and bowls with
     * Fire, and every screen between is passed with Fire (Back on the field help 40, Select on 74).
     * Returns the first-innings total seen on the innings change (47) and the chase total seen on
     * the scorecard after it (28).
     */
    static int[] playMatchTo(int id) throws InterruptedException {
        int[] totals = {-1, -1};
        long end = System.currentTimeMillis() + 300000;
        while ((CricketScreen.SCREEN != id || CricketScreen.lastScreen != id) && System.currentTimeMillis() < end) {
            int sc = CricketScreen.SCREEN;
            if (sc == id) {
                Thread.sleep(20);
                continue;
            }
            if (sc == 47 && totals[0] < 0) {
                totals[0] = screen.scores[0];
            }
            if (sc == 28 && totals[0] >= 0) {
                totals[1] = screen.ballsFaced;
            }
            if (sc == 14 && screen.ballsBowled2 < CricketScreen.oversPerInnings - 1) {
                inGame(new Runnable() {
                    public void run() {
                        screen.ballsBowled2 = (byte) (CricketScreen.oversPerInnings - 1);
                    }
                });
            }
            if (sc == 40) {
                press(SOFT_RIGHT);
            } else if (sc == 74) {
                press(SOFT_LEFT);
            } else if (sc != 14 || CricketScreen.gameMode == 1) {
                press(FIRE);
            } else {
                Thread.sleep(100);
            }
        }
        waitForScreen(id);
        return totals;
    }
}
