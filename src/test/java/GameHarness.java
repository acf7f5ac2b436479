import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;

/**
 * Starts CricketMIDlet in MicroEmulator's headless host (once per JVM; Surefire forks one JVM per
 * test class) and drives its canvas with key presses.
 */
class GameHarness {
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    static CricketScreen screen;

    static synchronized CricketScreen start() throws Exception {
        if (screen == null) {
            new Thread(new Runnable() {
                public void run() {
                    org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                            "--resizableDevice", "320", "240", "CricketMIDlet", "--propertiesjad",
                            "src/main/resources/CricketMIDlet.jad"});
                }
            }).start();
            long end = System.currentTimeMillis() + 20000;
            while (screen == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                if (MIDletBridge.getCurrentMIDlet() != null
                        && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof CricketScreen) {
                    screen = (CricketScreen) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
                }
            }
        }
        return screen;
    }

    /** Waits up to 20 s for SCREEN to become id; returns whether it did. */
    static boolean waitForScreen(int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (CricketScreen.SCREEN != id && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return CricketScreen.SCREEN == id;
    }

    /** Presses and releases key code, then lets three ticks pass. */
    static void press(int keyCode) throws InterruptedException {
        screen.keyPressed(keyCode);
        screen.keyReleased(keyCode);
        Thread.sleep(400);
    }
}
