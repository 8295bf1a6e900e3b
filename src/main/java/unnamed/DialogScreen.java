package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The start dialog, screen 16: asks whether to enter the game.
 */
public final class DialogScreen {
    /** 0 until the dialog is put up, 1 while it waits for a key */
    public static int state;

    public static String promptText = "\u8fdb\u5165\u6e38\u620f\uff1f";

    /**
     * Key 0 with state 0 puts the dialog up. While it is up, -5 or -6 accepts and gives 3, -7 gives
     * -2, and any other key gives the state, so the dialog stays.
     */
    public static int handleKey(int keyCode) {
        if (state == 0) {
            if (keyCode == 0) state = 1;
            return state;
        }
        switch (keyCode) {
            case -5:
            case -6:
                return 3;
            case -7:
                return -2;
        }
        return state;
    }

    public static void draw(Graphics graphics) {
        SwimCanvas.drawConfirm(graphics, promptText);
    }
}
