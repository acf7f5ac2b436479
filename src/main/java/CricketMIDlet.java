import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The application. The first start creates the game canvas and shows it; a pause hides the canvas
 * and a later start shows it again, which {@link BaseCanvas} turns into screen actions 1 and 2.
 */
public class CricketMIDlet extends MIDlet {

    private CricketScreen screen;

    protected void startApp() {
        if (screen == null) {
            screen = new CricketScreen(this);
            Display.getDisplay(this).setCurrent(screen);
        } else {
            screen.showNotify();
        }
    }

    protected void pauseApp() {
        screen.hideNotify();
    }

    /** Public because the canvas ends the game with midlet.destroyApp(true). */
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
