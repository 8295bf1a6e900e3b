package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J11: win and lose, the awards at 200 and 1700 points, and the main menu after the last. */
public class ResultTest {
    @Test
    public void winsAddPointsAndAwardsLosesDoNot() throws Exception {
        launch();
        SwimCanvas.saveProgress(190);
        menu();
        open(6);
        key(FIRE);
        swim(12);
        assertTrue("won", swimmer().finished);
        assertEquals("2 points a segment", 200, Swimmer.pointsEarned);
        assertEquals(200, savedPoints());
        assertEquals("crossing 200", 1, field(race(), "awardLevel"));
        waitFor(14);
        waitFor(8);

        key(FIRE);
        swim(5);
        assertFalse("lost", swimmer().finished);
        assertEquals(200, Swimmer.pointsEarned);
        assertEquals(0, field(race(), "awardLevel"));
        waitFor(8);

        // the points a player has before the last award, which takes far too many races to play
        Swimmer.pointsEarned = 1690;
        key(FIRE);
        swim(12);
        assertEquals("crossing 1700", 3, field(race(), "awardLevel"));
        waitFor(14);
        waitFor(3);
        assertEquals("the third award clears the points", 0, Swimmer.pointsEarned);
        // "continue" left the highlight on item 6, which the 6-item menu no longer has
        key(FIRE);
        waitFor(13);
    }
}
