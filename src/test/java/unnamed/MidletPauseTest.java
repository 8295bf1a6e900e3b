/*
 * Checks that pausing and restarting the MIDlet through MicroEmulator's lifecycle calls puts the
 * same game canvas back on the help screen, screen 4, without starting a second game loop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Phone.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** J16 */
public class MidletPauseTest {
    @Test
    public void resumeShowsTheKeptScreenWithOneRunLoop() throws Exception {
        menu();
        open(2);
        assertEquals(1, runLoops());
        MIDletAccess midlet = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
        midlet.pauseApp();
        midlet.startApp();
        sleep(300);
        assertSame(game, current());
        assertEquals(4, game.screenId);
        assertEquals(1, runLoops());
    }

    private static long runLoops() {
        // Counts live threads with SwimCanvas.run on their stack, which is the number of the
        // canvas's run loops.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().equals("unnamed.SwimCanvas") && f.getMethodName().equals("run")))
                .count();
    }
}
