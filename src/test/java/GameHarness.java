import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;

/**
 * Starts CricketMIDlet in MicroEmulator's headless host (once per JVM; Surefire forks one JVM per
 * test class) and drives its canvas with key presses.
 */
class GameHarness {
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    /** Digit 3, game B (key number 10) in MicroEmulator. */
    static final int KEY_3 = '3';

    static CricketScreen screen;

    static javax.microedition.midlet.MIDlet midlet;

    /** CricketScreen's static fields as a start of the program finds them, kept by start() for restart(). */
    static final java.util.Map<java.lang.reflect.Field, Object> freshStatics = new java.util.HashMap<java.lang.reflect.Field, Object>();

    static synchronized CricketScreen start() throws Exception {
        if (screen == null) {
            for (java.lang.reflect.Field f : CricketScreen.class.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    freshStatics.put(f, copy(f.get(null)));
                }
            }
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

    /** From the start to a new tournament's fixtures (37), see newTournament. */
    static CricketScreen toTournamentFixtures(int team) throws Exception {
        toMainMenu();
        return newTournament(team);
    }

    /**
     * From the main menu to a new tournament's fixtures (37): Play, tournament, new (35), the
     * match settings as they are (33), then the team that many steps right of the first (36).
     */
    static CricketScreen newTournament(int team) throws Exception {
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
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                r.run();
                done[0] = true;
            }
        });
        while (!done[0]) {
            Thread.sleep(20);
        }
    }

    /** The URLs the game asked the device to open (platformRequest), each with the answer's body. */
    static final java.util.List<String[]> browsed = new java.util.Vector<String[]>();

    /**
     * Stands in for the phone's browser: MicroEmulator's headless host only reports the URLs the
     * game hands platformRequest. This opens each one (through the JVM's proxy, see useProxy) and
     * keeps it in browsed with the answer's body (null if none could be read).
     */
    static void useBrowser() {
        org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                String prefix = "MIDlet requests that the device handle the following URL: ";
                if (text != null && text.startsWith(prefix)) {
                    String url = text.substring(prefix.length()), answer = null;
                    try {
                        java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8");
                        answer = in.useDelimiter("\\A").hasNext() ? in.next() : "";
                        in.close();
                    } catch (java.io.IOException e) {
                    }
                    browsed.add(new String[] {url, answer});
                }
            }
        });
    }

    /**
     * From the start to the first match of a new tournament as the first team: fixtures, points
     * table, both XIs and the toss (called as it comes) into the live match, screen 14.
     */
    static CricketScreen toTournamentMatch() throws Exception {
        toTournamentFixtures(0);
        for (int i = 0; i < 60 && CricketScreen.SCREEN != 14; i++) {
            press(FIRE);
        }
        waitForScreen(14);
        return screen;
    }

    /** From the start to the first tournament match, then its pause menu's save row: the name entry (45). */
    static CricketScreen toNameEntry() throws Exception {
        toTournamentMatch();
        press(SOFT_RIGHT);
        waitForScreen(12);
        press(DOWN);
        press(FIRE);
        waitForScreen(45);
        return screen;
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
     * Starts the program again in this JVM after the running MIDlet has ended, as a new start on
     * the same phone would: MicroEmulator starts a new CricketMIDlet on the same record store.
     * CricketScreen's static fields, which a new start finds as declared, are first set back to
     * the values start() kept (the classes stay loaded in this JVM).
     */
    static CricketScreen restart() throws Exception {
        CricketScreen old = screen;
        for (java.util.Map.Entry<java.lang.reflect.Field, Object> e : freshStatics.entrySet()) {
            e.getKey().set(null, copy(e.getValue()));
        }
        ((org.microemu.app.Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        long end = System.currentTimeMillis() + 60000;
        while (!(Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof CricketScreen
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != old)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        midlet = MIDletBridge.getCurrentMIDlet();
        screen = (CricketScreen) Display.getDisplay(midlet).getCurrent();
        waitForScreen(1);
        return screen;
    }

    /** v, or a deep copy of it where it is an array. */
    static Object copy(Object v) {
        if (v == null || !v.getClass().isArray()) {
            return v;
        }
        Object c = java.lang.reflect.Array.newInstance(v.getClass().getComponentType(), java.lang.reflect.Array.getLength(v));
        for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++) {
            java.lang.reflect.Array.set(c, i, copy(java.lang.reflect.Array.get(v, i)));
        }
        return c;
    }

    /**
     * From the live match of a quick match, plays on to screen id: each innings starts at its last
     * over (ballsBowled2 set to oversPerInnings - 1), the user bats without a stroke, bowls with
     * Fire and throws a fielded ball (state 10) to the bowler with Down, and every screen between is
     * passed with Fire (Back on the field help 40, Select on 74).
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
            } else if (sc == 14 && CricketScreen.gameMode == 1 && screen.fieldPositions[3][3] == 10) {
                press(DOWN);
            } else if (sc != 14 || CricketScreen.gameMode == 1) {
                press(FIRE);
            } else {
                Thread.sleep(100);
            }
        }
        waitForScreen(id);
        return totals;
    }

    /**
     * Bowls one delivery on the match screen: Fire for the side, each aim key pressed 14 times as
     * a held key repeats, each press one step (0 leaves the aim where it starts), Fire for the
     * aim, the length and the spin meters;
     * then waits until the ball is done (the next delivery starts or another screen shows), throwing
     * a fielded ball (state 10) to the bowler with Down. Returns whether it was done within 30 s.
     */
    static boolean bowlBall(int... aimKeys) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        boolean aimed = aimKeys[0] == 0;
        while (screen.fieldPositions[3][3] < 5 && CricketScreen.SCREEN == 14 && System.currentTimeMillis() < end) {
            int state = screen.fieldPositions[3][3];
            if (state == 2 && !aimed) {
                for (int aimKey : aimKeys) {
                    for (int k = 0; k < 14; k++) {
                        press(aimKey);
                    }
                }
                aimed = true;
            }
            if (state >= 1) {
                press(FIRE);
            } else {
                Thread.sleep(20);
            }
        }
        while (screen.fieldPositions[3][3] >= 5 && CricketScreen.SCREEN == 14 && System.currentTimeMillis() < end) {
            if (screen.fieldPositions[3][3] == 10) {
                press(DOWN);
            }
            Thread.sleep(20);
        }
        return System.currentTimeMillis() < end;
    }

    /**
     * Bowls until the over in progress ends, going back to the match through the cards a wicket
     * brings (Fire); stops at the field help page 40 that follows the over.
     */
    static void bowlOver() throws InterruptedException {
        int overs = screen.ballsBowled2;
        for (int i = 0; i < 20 && screen.ballsBowled2 == overs; i++) {
            for (int k = 0; k < 30 && CricketScreen.SCREEN != 14 && CricketScreen.SCREEN != 40; k++) {
                press(FIRE);
                Thread.sleep(1000);
            }
            bowlBall(0);
        }
    }
}
