package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Points saved by an earlier run are in record store "swim" before the game canvas starts. */
public class ProgressTest {
    @BeforeClass
    public static void startWithSavedPoints() {
        launch();
        // the first save adds record 1, the second overwrites it
        SwimCanvas.saveProgress(30);
        SwimCanvas.saveProgress(40);
        menu();
    }

    /** J12 */
    @Test
    public void savedPointsLoadAtStart() throws Exception {
        assertEquals(40, savedPoints());
        assertEquals(40, Swimmer.pointsEarned);
        assertEquals(7, game.itemCount);
    }

    /** J8 */
    @Test
    public void continueOpensLevelSelect() {
        menu();
        open(6);
        assertEquals(8, game.screenId);
        while ((Integer) field(game, "levelMenuIndex") != 0) key(DOWN);
        key(FIRE);
        assertEquals(3, game.screenId);
        assertEquals("back highlights continue", 6, field(game, "mainMenuIndex"));
    }
}
