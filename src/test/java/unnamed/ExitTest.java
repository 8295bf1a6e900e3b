/*
 * Checks the exit path from main-menu item 0, which leads to screen 15. On the first visit the
 * music stops and the right soft key goes back to the menu. On the second, fire shows the ending,
 * and only then does the right soft key end the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J14 */
public class ExitTest {
    @Test
    public void exitAsksThenShowsTheEndingThenQuits() {
        menu();
        open(3);
        // Music is turned on first so that the exit page can be seen to stop it.
        key(LEFT_SOFT);
        started();
        open(0);
        assertEquals(15, game.screenId);
        assertNull("the exit page stops the music", player());
        key(RIGHT_SOFT);
        assertEquals(3, game.screenId);
        started();

        open(0);
        key(FIRE);
        assertEquals(15, game.screenId);
        assertTrue(game.showingEnding);
        assertFalse(quit());
        key(RIGHT_SOFT);
        waitUntil(5000, () -> quit() ? Boolean.TRUE : null);
    }
}
