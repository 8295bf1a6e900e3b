/*
 * Plays one race by hand: the five-second countdown, then arrows ignored until fire starts the
 * dive. After that, Swimmer.speed goes up one step for the matching arrow inside a cue's window
 * and down one step for a wrong arrow or a missed cue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J10 */
public class RaceTest {
    @Test
    public void cuesSpeedUpOrSlowDownOnceFireStartsTheDive() {
        menu();
        newRace();
        long countdownAt = System.currentTimeMillis();
        waitFor(10);
        assertTrue("5-second countdown", System.currentTimeMillis() - countdownAt >= 4500);
        Opponent rival = (Opponent) field(race(), "rivalSwimmer");
        int rivalStart = rival.x;

        SelectCursor cue = cueInWindow();
        key(ARROWS[cue.index]);
        assertFalse("arrows count only after fire", cue.keyPressed);

        key(FIRE);
        assertTrue(swimmer().startedDive);
        cue = cueInWindow();
        int speed = Swimmer.speed;
        key(ARROWS[cue.index]);
        assertEquals("the matching arrow inside the window speeds up", speed + 1, Swimmer.speed);
        // A second key on the same cue is ignored, so the speed stays one step up.
        key(ARROWS[(cue.index + 1) % 4]);
        assertEquals("one key a cue", speed + 1, Swimmer.speed);

        cue = cueInWindow();
        key(ARROWS[(cue.index + 1) % 4]);
        assertEquals("a wrong arrow slows down", speed, Swimmer.speed);

        // Waits for a cue that no key has answered and that is not yet past its window, then for
        // it to reach the hit zone unanswered.
        SelectCursor missed = waitUntil(5000, () -> !cursor().keyPressed && !cursor().isPastWindow() ? cursor() : null);
        waitUntil(5000, () -> missed.inHitZone ? missed : null);
        assertEquals("a missed cue slows down", speed - 1, Swimmer.speed);

        assertTrue("the rival swims", rival.x > rivalStart);
        assertTrue("the timer runs", (Short) field(race(), "elapsedSeconds") > 0);
    }
}
