/*
 * Walks the pause options, screen 12, reached with the left soft key during a race: resume, the
 * sound screen, restart and level select. It also checks the pause that hiding the MIDlet causes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J13 */
public class PauseTest {
    @Test
    public void pauseOptionsResumeWithoutThePausedTime() {
        menu();
        newRace();
        key(LEFT_SOFT);
        assertEquals(12, game.screenId);
        long start = race().startTime;
        sleep(1000);
        key(FIRE);
        assertEquals("resume", 9, game.screenId);
        // Resuming moves startTime forward by the paused time, so a one-second pause moves it at
        // least 900 ms, leaving margin for timing.
        assertTrue("the timer leaves the pause out", race().startTime - start >= 900);

        waitFor(10);
        // Fire on screen 10 starts the dive, which resuming must keep and restarting must clear.
        key(FIRE);
        show(false);
        assertEquals("hiding the MIDlet pauses", 12, game.screenId);
        show(true);
        assertEquals(12, game.screenId);

        key(DOWN);
        key(FIRE);
        assertEquals("sound screen", 2, game.screenId);
        key(RIGHT_SOFT);
        assertEquals("back to the options", 12, game.screenId);
        key(FIRE);
        assertEquals(10, game.screenId);
        assertTrue(swimmer().startedDive);

        key(LEFT_SOFT);
        key(DOWN);
        key(DOWN);
        key(FIRE);
        assertEquals("restart", 9, game.screenId);
        assertFalse("a restarted race asks for fire again", swimmer().startedDive);

        key(LEFT_SOFT);
        key(UP);
        key(FIRE);
        assertEquals("level select", 8, game.screenId);
    }
}
