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
     * From the start to the live match (14) with the user bowling: the first team's first
     * tournament match, its squads, the toss called to win (the call starts as 2, Left makes it
     * 1 and then toggles), bowl first on 18, the line-up (48) and the loading screen.
     */
    static CricketScreen toBowling() throws Exception {
        toTournamentFixtures(0);
        int[] screens = {66, 22, 21, 20};
        for (int id : screens) {
            press(FIRE);
            waitForScreen(id);
        }
        for (int i = 0; i < 3 && screen.itemX != screen.batOrderIndex; i++) {
            press(LEFT);
        }
        for (int i = 0; i < 20 && CricketScreen.SCREEN == 20; i++) {
            press(FIRE);
        }
        waitForScreen(18);
        press(RIGHT);
        press(FIRE);
        waitForScreen(48);
        press(FIRE);
        waitForScreen(14);
        return screen;
    }

    /**
     * Bowls one delivery on the match screen: Fire for the side, the aim moved onto the pitch
     * (left 7, down 6) unless wide is set, Fire for the aim, the length and the spin meters;
     * then waits until the ball is done (the next delivery starts or another screen shows).
     */
    static void bowlBall(boolean wide) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (screen.fieldPositions[3][3] < 5 && CricketScreen.SCREEN == 14 && System.currentTimeMillis() < end) {
            int state = screen.fieldPositions[3][3];
            if (state == 2 && !wide && screen.startY < 111) {
                for (int k = 0; k < 7; k++) {
                    press(LEFT);
                }
                for (int k = 0; k < 6; k++) {
                    press(DOWN);
                }
            }
            if (state >= 1) {
                press(FIRE);
            } else {
                Thread.sleep(20);
            }
        }
        while (screen.fieldPositions[3][3] >= 5 && CricketScreen.SCREEN == 14 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /**
     * Bowls until the over in progress ends, going back to the match through the cards a wicket
     * brings (Fire; the field help page 40 is left with the right soft key).
     */
    static void bowlOver() throws InterruptedException {
        int overs = screen.ballsBowled2;
        for (int i = 0; i < 20 && screen.ballsBowled2 == overs; i++) {
            for (int k = 0; k < 30 && CricketScreen.SCREEN != 14; k++) {
                press(CricketScreen.SCREEN == 40 ? SOFT_RIGHT : FIRE);
                Thread.sleep(1000);
            }
            bowlBall(false);
        }
    }
}
