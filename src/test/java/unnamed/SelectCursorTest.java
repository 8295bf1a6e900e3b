/*
 * Moves a fresh cue for each of the four slots along the bar with update until it goes inactive.
 * It records each position where isInWindow holds and the first where isPastWindow holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The cue windows that RaceScreen reads: each slot's positions inside its window, and the first past it. */
public class SelectCursorTest {
    @Test
    public void eachSlotHasItsWindowAlongTheBar() {
        // Positions step by 10, so slot 1's window covers three positions and the others two, and
        // slot 2's window starts at 179, where slot 1's ends.
        int[][] inWindow = {{139, 149}, {159, 169, 179}, {179, 189}, {209, 219}};
        int[] firstPast = {159, 179, 199, 229};
        for (int slot = 0; slot < 4; slot++) {
            SelectCursor cue = new SelectCursor();
            cue.show(slot);
            List<Integer> inside = new ArrayList<Integer>();
            int past = -1;
            while (cue.active) {
                if (cue.isInWindow()) inside.add(cue.x);
                if (past < 0 && cue.isPastWindow()) past = cue.x;
                cue.update();
            }
            assertEquals(Arrays.toString(inWindow[slot]), inside.toString());
            assertEquals(firstPast[slot], past);
            assertEquals("the cue leaves the bar", 279, cue.x);
        }
        SelectCursor cue = new SelectCursor();
        cue.hide();
        assertFalse(cue.active);
    }
}
