import javax.microedition.lcdui.Graphics;

/**
 * Paints screen 120, the {@link PromptMenu}; static, as the canvas calls it through a null
 * ExtraScreen reference.
 */
public class ExtraScreen {

    /**
     * Shows the choices "0" and "1" on black, the highlighted one in yellow.
     */
    static void paintScreen(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 320, 240);
        for (int i = 0; i < 2; i++) {
            g.setColor(i == PromptMenu.cursor ? 0xFFFF00 : 0xFFFFFF);
            g.drawString(String.valueOf(i), 160, 100 + i * 24, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
