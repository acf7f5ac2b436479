/**
 * The two-choice prompt of screen 120 ("0" and "1"). Its members are static: the canvas reaches
 * them through a null PromptMenu reference.
 */
public class PromptMenu {

    static boolean dismissed;

    /**
     * The highlighted choice, 0 or 1; {@link ExtraScreen} draws it.
     */
    static int cursor;

    private static String choice = "";

    static void moveUp() {
        if (cursor > 0) {
            cursor--;
        }
    }

    static void moveDown() {
        if (cursor < 1) {
            cursor++;
        }
    }

    static void select() {
        choice = String.valueOf(cursor);
    }

    /**
     * @return the choice last selected, "" before any
     */
    static String getChoice() {
        return choice;
    }

    static void dismiss() {
        dismissed = true;
        choice = "";
    }
}
