/*
 * Drives the main menu and the screens it opens through Phone's key presses, reading private state
 * such as the highlight and help page by reflection. Each test starts on and returns to the main
 * menu, screen 3, so the shared canvas is where the next test expects it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

/** The screens reached from the main menu; each test starts and ends there, music off. */
public class MenuTest {
    /** J4, with the keypad keys that normalizeKey maps onto the arrows and fire. */
    @Test
    public void mainMenuWrapsAndOpensItems() {
        menu();
        assertEquals(6, game.itemCount);
        // With six items, DOWN from 0 wraps to 5 and UP from 5 wraps back to 0.
        select(0);
        key(DOWN);
        assertEquals(5, field(game, "mainMenuIndex"));
        key(UP);
        assertEquals(0, field(game, "mainMenuIndex"));
        // KEY_NUM8 acts as DOWN and KEY_NUM2 as UP: 5 wraps to 0, then to 1.
        key(Canvas.KEY_NUM8);
        assertEquals(5, field(game, "mainMenuIndex"));
        key(Canvas.KEY_NUM2);
        key(Canvas.KEY_NUM2);
        assertEquals(1, field(game, "mainMenuIndex"));
        // KEY_STAR maps to nothing, so the highlight stays.
        key(Canvas.KEY_STAR);
        assertEquals(1, field(game, "mainMenuIndex"));
        // KEY_NUM5 acts as fire and opens item 1, screen 5.
        key(Canvas.KEY_NUM5);
        assertEquals(5, game.screenId);
        key(RIGHT_SOFT);
        assertEquals(3, game.screenId);
    }

    /** J5 */
    @Test
    public void helpPagesClampAtTheEnds() {
        menu();
        open(2);
        assertEquals(4, game.screenId);
        assertEquals(0, field(game, "helpPage"));
        // LEFT on page 0 stays, three RIGHTs stop at page 2, the last, and UP turns back one page.
        key(LEFT);
        assertEquals(0, field(game, "helpPage"));
        key(RIGHT);
        key(RIGHT);
        key(RIGHT);
        assertEquals(2, field(game, "helpPage"));
        key(UP);
        assertEquals(1, field(game, "helpPage"));
        key(RIGHT_SOFT);
        assertEquals(3, game.screenId);
    }

    /** J6 */
    @Test
    public void aboutGoesBackOnRightSoftKey() {
        menu();
        open(1);
        assertEquals(5, game.screenId);
        key(FIRE);
        assertEquals(5, game.screenId);
        key(RIGHT_SOFT);
        assertEquals(3, game.screenId);
    }

    /** J3: on and off from the main menu, and hidden and shown by the phone. */
    @Test
    public void musicTurnsOnAndOffAndFollowsHideAndShow() {
        menu();
        open(3);
        assertEquals(2, game.screenId);
        key(LEFT_SOFT);
        assertEquals(3, game.screenId);
        assertTrue(game.musicOn);
        // Playback starts on another thread, so started polls until the player is running.
        Player first = started();
        SoundPlayer sound = (SoundPlayer) field(game, "soundPlayer");
        assertEquals(-1, SoundPlayer.getLoopCount(sound));
        sound.play("/mu.mid");
        assertEquals("a second play closes the player it replaces", Player.CLOSED, first.getState());

        // Hiding stops and releases the player, so showing the canvas again must start a new one.
        show(false);
        assertNull("hiding stops and releases the music", player());
        show(true);
        assertNotSame(first, started());

        open(3);
        key(RIGHT_SOFT);
        assertEquals(3, game.screenId);
        assertFalse(game.musicOn);
        assertNull(player());
    }

    /** J9: back, and the three levels with their course and rival speed. */
    @Test
    public void levelSelectStartsEachLevel() {
        menu();
        newRace();
        // Each row is {level-select index, course segments, rival speed}, and row 0 is the level
        // newRace starts.
        int[][] levels = {{3, 5, 6}, {1, 20, 9}, {2, 10, 7}};
        for (int i = 0; ; i++) {
            assertEquals(levels[i][1], race().mapSegments);
            assertEquals(levels[i][2], Opponent.speed);
            key(LEFT_SOFT);
            assertEquals(12, game.screenId);
            // From the pause options, screen 12, UP then fire opens the level select, screen 8.
            key(UP);
            key(FIRE);
            assertEquals(8, game.screenId);
            if (i == 2) break;
            while ((Integer) field(game, "levelMenuIndex") != levels[i + 1][0]) key(DOWN);
            key(FIRE);
            assertEquals(9, game.screenId);
        }
        while ((Integer) field(game, "levelMenuIndex") != 0) key(DOWN);
        key(FIRE);
        assertEquals(3, game.screenId);
    }
}
