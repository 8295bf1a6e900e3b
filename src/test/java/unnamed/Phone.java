package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravizo.swim.SwimMidlet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * Test helper: starts SwimMidlet in MicroEmulator's headless mode, through startApp and its
 * splash, once per test JVM, and drives the game canvas through its own keyPressed.
 */
final class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /** The arrow that answers a cue, by the cue's slot */
    static final int[] ARROWS = {LEFT, RIGHT, DOWN, UP};

    static SwimCanvas splash;
    static SwimCanvas game;
    /** What MicroEmulator logged, platform requests among it, and the images that GameUtils could not load */
    static final List<String> log = new Vector<String>();

    /** Starts the MIDlet and returns the splash canvas once it shows. */
    static SwimCanvas launch() {
        Logger.addAppender(event -> log.add(event.getMessage()));
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                if (line.startsWith("Can't load image")) log.add(line);
                super.println(line);
            }
        });
        new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", SwimMidlet.class.getName()})).start();
        return splash = waitUntil(10000, () -> current() instanceof SwimCanvas ? (SwimCanvas) current() : null);
    }

    /** Starts the MIDlet, unless launched already, and waits for the start dialog to be up. */
    static SwimCanvas start() {
        if (splash == null) launch();
        game = waitUntil(10000, () -> current() != splash && current() instanceof SwimCanvas ? (SwimCanvas) current() : null);
        waitFor(16);
        waitUntil(1000, () -> DialogScreen.state == 1 ? game : null);
        return game;
    }

    /** Starts the game the first time, through the dialog and the sound screen; then only checks that the main menu shows. */
    static SwimCanvas menu() {
        if (game == null) {
            start();
            key(FIRE);
            waitFor(2);
            key(RIGHT_SOFT);
        }
        assertEquals(3, game.screenId);
        return game;
    }

    /** Moves the main-menu highlight to the item. */
    static void select(int item) {
        for (int i = 0; i < 7 && (Integer) field(game, "mainMenuIndex") != item; i++) key(DOWN);
        assertEquals(item, field(game, "mainMenuIndex"));
    }

    static void open(int item) {
        select(item);
        key(FIRE);
    }

    /** From the main menu: new game, skip the story, and start the race on the level select's default item, level 3. */
    static void newRace() {
        open(5);
        key(FIRE);
        waitFor(8);
        key(FIRE);
        assertEquals(9, game.screenId);
    }

    /** Presses the key and lets the screen it leads to paint a frame, which must find all its art. */
    static void key(int keyCode) {
        game.keyPressed(keyCode);
        sleep(120);
        assertFalse(log.toString(), log.toString().contains("Can't load image"));
    }

    /** The MIDlet's current screen; Display.getDisplay is left to the MIDlet, which would race a second Display into being. */
    static Displayable current() {
        MIDlet m = MIDletBridge.getCurrentMIDlet();
        DisplayAccess display = m instanceof SwimMidlet ? MIDletBridge.getMIDletAccess(m).getDisplayAccess() : null;
        return display == null ? null : display.getCurrent();
    }

    static boolean quit() {
        return !(MIDletBridge.getCurrentMIDlet() instanceof SwimMidlet);
    }

    /** Hides the game behind another screen, as the phone does for a call, or shows it again. */
    static void show(boolean shown) {
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        Displayable next = shown ? game : new Form("call");
        display.setCurrent(next);
        waitUntil(5000, () -> display.getCurrent() == next ? next : null);
        sleep(300);
    }

    static void waitFor(int screenId) {
        waitUntil(60000, () -> game.screenId == screenId ? game : null);
    }

    static <T> T waitUntil(long millis, Supplier<T> probe) {
        long end = System.currentTimeMillis() + millis;
        for (T value = probe.get(); ; value = probe.get()) {
            if (value != null) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on screen " + (game == null ? "-" : game.screenId));
            sleep(2);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static RaceScreen race() {
        return (RaceScreen) field(game, "gameView");
    }

    static SelectCursor cursor() {
        return (SelectCursor) field(race(), "cursor");
    }

    static Swimmer swimmer() {
        return (Swimmer) field(race(), "playerSwimmer");
    }

    static Player player() {
        return SoundPlayer.getPlayer((SoundPlayer) field(game, "soundPlayer"));
    }

    /** The player once PlaybackThread has started it. */
    static Player started() {
        return waitUntil(5000, () -> player() != null && player().getState() == Player.STARTED ? player() : null);
    }

    /** Waits for a cue that no key has answered yet, inside its window. */
    static SelectCursor cueInWindow() {
        return waitUntil(5000, () -> {
            SelectCursor c = cursor();
            return c.active && !c.keyPressed && !c.inHitZone && c.isInWindow() ? c : null;
        });
    }

    /** Swims the race from the countdown to the result, answering each cue while Swimmer.speed is under the target and letting it pass otherwise. */
    static void swim(int targetSpeed) {
        waitFor(10);
        key(FIRE);
        while (game.screenId == 10) {
            SelectCursor c = cursor();
            if (Swimmer.speed < targetSpeed && c.active && !c.keyPressed && !c.inHitZone && c.isInWindow()) key(ARROWS[c.index]);
            sleep(2);
        }
        assertEquals(11, game.screenId);
    }

    /** The points in record store "swim", as the game saved them. */
    static int savedPoints() throws Exception {
        RecordStore store = RecordStore.openRecordStore("swim", false);
        try {
            assertEquals(1, store.getNumRecords());
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
        } finally {
            store.closeRecordStore();
        }
    }
}
