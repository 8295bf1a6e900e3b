/*
 * Launches the MIDlet and checks its start sequence: the splash for about two seconds, then the
 * game canvas on its logo, screen 1. The start dialog, screen 16, follows, and fire accepts it
 * into the sound screen, screen 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J1: the splash with its check, then the logo, then the start dialog. */
public class StartTest {
    @Test
    public void splashThenLogoThenStartDialog() {
        SwimCanvas shown = launch();
        long splashAt = System.currentTimeMillis();
        game = waitUntil(10000, () -> current() != shown && current() instanceof SwimCanvas ? (SwimCanvas) current() : null);
        long logoAt = System.currentTimeMillis();
        assertTrue("the splash stays its 2 s", logoAt - splashAt >= 1900);
        assertEquals(1, game.screenId);
        // Both hash checks return false here, and the start sequence still goes on.
        assertFalse(SwimCanvas.verifySixHash());
        assertFalse(SwimCanvas.verifyEightHash());

        waitFor(16);
        assertTrue("the logo stays 20 frames", System.currentTimeMillis() - logoAt >= 1500);
        waitUntil(1000, () -> DialogScreen.state == 1 ? game : null);
        key(FIRE);
        assertEquals(2, game.screenId);
    }
}
