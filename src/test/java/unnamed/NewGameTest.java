/*
 * Checks that the new-game item clears 40 saved points, both in memory and in record store swim,
 * and then shows the story, screen 13. Any key skips the story; left alone, it passes to level
 * select after about five seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import org.junit.Test;

/** J7 */
public class NewGameTest {
    @Test
    public void newGameClearsPointsThenShowsLevelSelect() throws Exception {
        launch();
        SwimCanvas.saveProgress(40);
        menu();
        assertEquals(7, game.itemCount);

        open(5);
        assertEquals(13, game.screenId);
        assertEquals(0, Swimmer.pointsEarned);
        assertEquals(0, savedPoints());
        key(LEFT);
        assertEquals("any key skips the story", 8, game.screenId);

        while ((Integer) field(game, "levelMenuIndex") != 0) key(DOWN);
        key(FIRE);
        // With the points cleared, the menu drops from seven items to six.
        assertEquals(6, game.itemCount);
        open(5);
        long storyAt = System.currentTimeMillis();
        waitFor(8);
        assertTrue("the story stays about 5 s", System.currentTimeMillis() - storyAt >= 4500);
    }
}
