package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.Phone.*;

import org.junit.Test;

/** J2: the start dialog stays for other keys and quits on the right soft key (fire goes on in StartTest, F1 in SoundTest). */
public class StartDialogTest {
    @Test
    public void otherKeysStayRightSoftKeyQuits() {
        start();
        key(UP);
        key(LEFT);
        assertEquals(16, game.screenId);
        assertFalse(quit());
        key(RIGHT_SOFT);
        waitUntil(5000, () -> quit() ? Boolean.TRUE : null);
    }
}
