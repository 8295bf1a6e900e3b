/*
 * Drives the game's screens on one full-screen Canvas: a background thread calls updateScreen and
 * repaints about every 100 ms, paint and keyPressed dispatch on screenId, and setScreen records
 * the screen being left and resets that screen's menu state. Screens 9, 10, 11 and 14 are handed
 * to a RaceScreen, screen 16 to DialogScreen, and saved points are one int in the "swim" record
 * store. Built through the two-argument constructor, the canvas instead shows a timed splash whose
 * logo and text table come from an embedded buffer decrypted with RC4 and checked with SHA-1. The
 * static verifyStage keeps paint, run, currentMillis and openResource on splash or inert paths
 * until that splash ends.
 */
package unnamed;

import com.dravizo.swim.SwimMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class SwimCanvas extends Canvas implements Runnable {

    /**
     * Set only by the one-argument constructor; the splash path works through the static
     * hostMidlet instead. Used for platformRequest and for quit once the game loop ends.
     */
    private SwimMidlet swimMidlet;
    /**
     * Current screen id, the key that paint, updateScreen, keyPressed, hideNotify and showNotify
     * all switch on; changed mostly through setScreen, but activateOption assigns it directly to
     * resume a race.
     */
    public int screenId;
    /**
     * The screen that was current when setScreen was last called, even if it was the same id. The
     * music prompt reads it to decide between options and main menu, and resuming from options
     * returns to it.
     */
    private int previousScreenId;
    /**
     * Zero means unset. Holds the race screen while the player takes the music detour from
     * options, because coming back through setScreen(12) overwrites previousScreenId with the
     * music screen's id.
     */
    private int returnScreenId;
    /**
     * Target length in milliseconds of one game-loop frame; run sleeps whatever part of it the
     * frame did not use.
     */
    private static int frameDelay = 100;
    /**
     * Game-loop flag: set before the thread starts, cleared by stopThread or by a dialog result of
     * -2. Once it is false, the loop finishes its current frame and run calls swimMidlet.quit().
     */
    private boolean running;
    private Thread thread;
    /**
     * Selected main-menu item. setScreen treats 0 as not yet chosen and moves it to the last item,
     * so the menu opens with the bottom entry highlighted.
     */
    private int mainMenuIndex;
    /**
     * Selected level-menu item, with the same 0-means-unset handling in setScreen as the main
     * menu.
     */
    private int levelMenuIndex;
    /**
     * Help page shown, kept in 0..2 by handleHelpKey and reset to 0 each time screen 4 is entered.
     */
    private int helpPage;
    /**
     * Selected options item; setScreen(12) puts it on item 3 each time the options screen opens.
     */
    private int optionsMenuIndex;
    private RaceScreen gameView;
    /**
     * Whether background music is enabled; toggled only on the music prompt and consulted before
     * the player is started or stopped elsewhere.
     */
    public boolean musicOn = false;
    private SoundPlayer soundPlayer;
    /**
     * Item count of the menu on screen, written by setScreen and read by the three menu key
     * handlers to wrap the selection. It is 4 for the level and options menus, and 7 or 6 for the
     * others, depending on saved points.
     */
    public int itemCount;
    /**
     * Frames spent on the story screen; reset on entering it and on each auto-advance.
     */
    private int idleCounter;
    /**
     * Last value returned by DialogScreen.handleKey, from the key-0 call when the dialog opens or
     * from a real key afterwards.
     */
    public int dialogResult;
    /**
     * False while screen 15 asks its exit question and true once it is confirmed; the same keys
     * then lead to quitting or opening the web page instead of leaving or confirming.
     */
    public boolean exitPending = false;
    /**
     * Makes screen 15 draw the ending page instead of the question; it is set and cleared together
     * with exitPending.
     */
    public boolean showingEnding = false;
    /**
     * Question drawn by drawConfirm on screen 15 before exit is confirmed.
     */
    public String exitText = "\u786e\u8ba4\u9000\u51fa\uff1f";
    /**
     * Drawn with channelText and siteHost on the ending page that follows a confirmed exit.
     */
    public String moreGamesText = "\u66f4\u591a\u6e38\u620f";
    public String channelText = "\u5c3d\u5728\u6e38\u620f\u9891\u9053";
    public String siteHost = "wap.portal.example";
    /**
     * Paints of the background image done on screen 1 (and any id paint does not list) before the
     * dialog opens.
     */
    private int musicTimer = 0;

    /**
     * Game path: builds the race view and sound player, loads the saved points, enters screen 1
     * and starts the loop thread. verifyStage is static and read by paint and run, so this canvas
     * only behaves as the game once a splash run has raised it to at least 1.
     */
    public SwimCanvas(SwimMidlet swimMidlet) {
        this.swimMidlet = swimMidlet;
        setFullScreenMode(true);
        initScreens();
        startThread();
    }

    /**
     * loadProgress must run before setScreen(1): setScreen's default branch sizes the main menu
     * from Swimmer.pointsEarned, so loading afterwards would leave the menu at 6 items even when
     * points were saved.
     */
    private void initScreens() {
        gameView = new RaceScreen(this);
        soundPlayer = new SoundPlayer();
        loadProgress();
        setScreen(1);
    }

    /**
     * running is set before the thread starts so that the first loop test in run already sees
     * true.
     */
    private void startThread() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Only clears the flag; the thread stops at its next loop test, and run then calls
     * swimMidlet.quit(), so stopping the loop also ends the MIDlet.
     */
    private void stopThread() {
        running = false;
    }

    /**
     * Chooses between two modes by verifyStage. Below 1 it draws the splash; otherwise it draws
     * the current screen. Ids with no case, screen 1 among them, fall through to drawMusicScreen,
     * which also moves the game on to the start dialog.
     */
    public final void paint(Graphics graphics) {
        // Splash phase: decode one text entry per frame and show the logo
        if (verifyStage < 1) {
            // Each splash paint transforms one more textTable entry until all 20 are done, so the
            // entries are fully transformed only after 20 splash paints on this instance.
            if (initCounter < 20) {
                textTable[initCounter] = decodeString(textTable[initCounter]);
                initCounter++;
            }
            // The splash background is black; 16777215 is RGB white.
            graphics.setColor(0);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            graphics.setColor(16777215);
            // Anchor 3 combines horizontal and vertical centring, so the logo sits in the middle
            // of the screen; the test covers a splash whose image failed to load.
            if (logoImage != null)
                graphics.drawImage(logoImage, getWidth() / 2, getHeight() / 2, 3);
            return;
        }
        switch (screenId) {
            case 2:
                drawMusicTitle(graphics);
                return;

            case 3:
                drawMainMenu(graphics);
                return;

            case 4:
                drawHelp(graphics);
                return;

            case 5:
                drawAbout(graphics);
                return;

            case 8:
                drawLevelMenu(graphics);
                return;

            case 9:
            case 10:
            case 11:
            case 14:
                gameView.render(graphics);
                return;

            case 12:
                drawOptionsMenu(graphics);
                return;

            case 13:
                drawStory(graphics);
                return;

            case 15:
                // Before exit is confirmed the screen asks exitText; after it is confirmed, the
                // same screen id shows the ending page.
                if (showingEnding) drawEnding(graphics);
                else
                    drawConfirm(graphics, exitText);
                return;

            case 16:
                DialogScreen.draw(graphics);
                return;
        }
        drawMusicScreen(graphics);
    }

    private static void drawStory(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("juqing"), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Items 0 to 4 take label rows 5 down to 1. With saved points, item 5 uses label row 8 and
     * item 6 label row 6; without, a single item 5 uses row 0. This matches the 7 or 6 itemCount
     * from setScreen, and item 5 leads to the story screen in both layouts.
     */
    private void drawMainMenu(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("menubg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < 5; i++) drawMenuItem(graphics, i, 5 - i, mainMenuIndex);

        if (Swimmer.pointsEarned != 0) {
            drawMenuItem(graphics, 5, 8, mainMenuIndex);
            drawMenuItem(graphics, 6, 6, mainMenuIndex);
        } else
            drawMenuItem(graphics, 5, 0, mainMenuIndex);
    }

    /**
     * Four items with label rows 12 down to 9: item 0 returns to the main menu and items 1 to 3
     * start levels 1 to 3.
     */
    private void drawLevelMenu(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("menubg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < 4; i++) drawMenuItem(graphics, i, 12 - i, levelMenuIndex);
    }

    /**
     * Item order matches activateOption: 0 level menu, 1 restart race, 2 music prompt, 3 resume.
     */
    private void drawOptionsMenu(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("menubg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        drawMenuItem(graphics, 0, 12, optionsMenuIndex);
        drawMenuItem(graphics, 1, 8, optionsMenuIndex);
        drawMenuItem(graphics, 2, 7, optionsMenuIndex);
        drawMenuItem(graphics, 3, 6, optionsMenuIndex);
    }

    /**
     * Draws one menu row: a bar cut from menu2 and a 20-pixel-high label cut from menu1 at row
     * sourceRow. The selected look takes its regions from offset 227 in menu2 and 110 in menu1.
     * Each step in i changes the last two arguments by +12 and -38, so the rows stack in a
     * diagonal; for i = 0 unselected they are 18 and 259, for i = 3 they are 54 and 145.
     */
    private static void drawMenuItem(Graphics graphics, int i, int sourceRow, int selected) {
        if (selected == i) {
            GameUtils.drawClipped(graphics, GameUtils.loadImage("menu2"), 227, 0, 223 - i * 12, 35, 22 + i * 12, 259 - i * 38);
            GameUtils.drawClipped(graphics, GameUtils.loadImage("menu1"), 110, sourceRow * 20, 110, 20, 58 + i * 12, 266 - i * 38);
        } else {
            GameUtils.drawClipped(graphics, GameUtils.loadImage("menu2"), 0, 0, 227 - i * 12, 35, 18 + i * 12, 259 - i * 38);
            GameUtils.drawClipped(graphics, GameUtils.loadImage("menu1"), 0, sourceRow * 20, 110, 20, 56 + i * 12, 266 - i * 38);
        }
    }

    /**
     * Timing here counts paint calls, not milliseconds: after 20 paints of the background (about
     * two seconds at one paint per 100 ms frame) the counter resets, the image cache is emptied
     * and the start dialog opens. Extra system-driven paints would shorten the wait.
     */
    private void drawMusicScreen(Graphics graphics) {
        if (musicTimer < 20) {
            graphics.drawImage(GameUtils.loadImage("musicbg"), 0, 0, Graphics.TOP | Graphics.LEFT);
            musicTimer++;
        } else {
            musicTimer = 0;
            GameUtils.imageCache.clear();
            DialogScreen.state = 0;
            setScreen(16);
            // Feeds the dialog key 0 right after resetting its state, the same call keyPressed
            // makes with real keys on screen 16, and keeps the result.
            dialogResult = DialogScreen.handleKey(0);
        }
    }

    private static void drawMusicTitle(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("music"), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Pages 0 to 2 come from images help0 to help2. The back-page mark is hidden on page 0 and the
     * next-page mark on page 2, matching the clamping in handleHelpKey; the third mark is drawn on
     * every page.
     */
    private void drawHelp(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("helpbg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(GameUtils.loadImage("help" + helpPage), 9, 66, Graphics.TOP | Graphics.LEFT);
        if (helpPage != 0)
            GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 40, 24, 20, 20, 64, 298);
        if (helpPage != 2)
            GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 60, 24, 20, 20, 126, 298);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 20, 24, 20, 20, 213, 298);
    }

    private static void drawAbout(Graphics graphics) {
        graphics.drawImage(GameUtils.loadImage("about"), 0, 0, Graphics.TOP | Graphics.LEFT);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 20, 24, 20, 20, 213, 298);
    }

    /**
     * The loop is stopped whether or not platformRequest succeeds, so choosing this path always
     * ends in swimMidlet.quit() from run.
     */
    private void openWebsite() {
        String url = "http://wap.games.example";
        System.out.println(url);
        try {
            swimMidlet.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
            System.out.println("Open URL fail");
        }
        stopThread();
    }

    /** A question on black with the two soft-key marks; also the start dialog's look. */
    static void drawConfirm(Graphics graphics, String text) {
        graphics.setColor(0);
        // Fills a fixed 240 by 320 area and uses fixed text positions, so the layout assumes that
        // screen size rather than reading getWidth and getHeight.
        graphics.fillRect(0, 0, 240, 320);
        graphics.setColor(16777215);
        graphics.setFont(GameUtils.font);
        graphics.drawString(text, 70, 140, 0);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 0, 25, 20, 20, 0, 300);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 20, 25, 20, 20, 220, 300);
    }

    /**
     * Full-screen image with the three strings over it and the two soft-key marks drawn as in
     * drawConfirm.
     */
    private void drawEnding(Graphics graphics) {
        GameUtils.drawClipped(graphics, GameUtils.loadImage("last"), 0, 0, 240, 320, 0, 0);
        graphics.setColor(16777215);
        graphics.setFont(GameUtils.font);
        graphics.drawString(moreGamesText, 70, 110, 0);
        graphics.drawString(channelText, 50, 150, 0);
        graphics.drawString(siteHost, 55, 190, 0);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 0, 25, 20, 20, 0, 300);
        GameUtils.drawClipped(graphics, GameUtils.loadImage("point1"), 20, 25, 20, 20, 220, 300);
    }

    /**
     * Splash mode (verifyStage below 1) runs fixed ticks until elapsedTime reaches splashDuration,
     * raises the stage and hands control back to the MIDlet. Game mode runs frames until running
     * is cleared, then quits the MIDlet.
     */
    public final void run() {
        if (verifyStage < 1) {
            // elapsedTime only advances while the canvas is shown; with tickInterval 64 and
            // splashDuration 2048 the splash lasts exactly 32 shown ticks, leaving elapsedTime at
            // 2048.
            while (elapsedTime < splashDuration) if (isShown()) {
                long start = System.currentTimeMillis();
                tick();
                repaint();
                serviceRepaints();
                int elapsed = (int) (System.currentTimeMillis() - start);
                // Both branches add tickInterval, so elapsedTime counts ticks rather than wall
                // time: a tick that takes 100 ms still adds only 64, and one that takes 20 ms
                // sleeps 44 first.
                if (elapsed < tickInterval) {
                    try {
                        Thread.sleep(tickInterval - elapsed);
                    } catch (Exception ignored) {
                    }
                    elapsedTime += tickInterval;
                } else
                    elapsedTime += tickInterval;
            } else {
                // Until the host shows the canvas, wait a tick at a time: a bare spin on isShown()
                // can be compiled into a loop that never sees the canvas shown.
                try {
                    Thread.sleep(tickInterval);
                } catch (Exception ignored) {
                }
            }
            // The stage is raised before the MIDlet is told to move on, so the game canvas it
            // creates next already takes the game branches of paint and run.
            incrementVerifyStage();
            try {
                // Any exception from the MIDlet calls, including the cast in stopMidlet, is
                // swallowed, and the splash thread ends either way.
                stopMidlet();
            } catch (Exception ignored) {
            }
            return;
        }
        while (running) {
            long frameStart = System.currentTimeMillis();
            updateScreen();
            refreshCanvas();
            long frameEnd = System.currentTimeMillis();
            // Fixed frame rate: a frame that took 30 ms sleeps 70 ms; one that took 120 ms does
            // not sleep, and the next frame starts at once.
            if (frameEnd - frameStart < frameDelay) {
                try {
                    Thread.sleep(frameDelay - (frameEnd - frameStart));
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only after running becomes false, from stopThread or from the dialog's -2
        // result.
        swimMidlet.quit();
    }

    /**
     * serviceRepaints blocks until paint has run, so the frame time measured in run includes
     * drawing.
     */
    private void refreshCanvas() {
        repaint();
        serviceRepaints();
    }

    /**
     * Only the race screens and the story screen have per-frame logic; every other screen changes
     * only on keys or, for screen 1, on paint.
     */
    private void updateScreen() {
        switch (screenId) {
            case 9:
            case 10:
            case 11:
            case 14:
                gameView.update();
                return;

            case 13:
                // The story screen moves on to the level menu by itself after 51 frames, about 5.1
                // seconds at the 100 ms frame delay.
                idleCounter++;
                if (idleCounter > 50) {
                    idleCounter = 0;
                    setScreen(8);
                }
                return;
        }
    }

    public final void keyPressed(int keyCode) {
        // Key codes are normalized before any handler sees them; every handler below compares
        // against the normalized values.
        keyCode = GameUtils.normalizeKey(keyCode);
        switch (screenId) {
            // Screen 1 ignores keys and waits for drawMusicScreen to open the dialog.
            case 1:
                return;

            case 2:
                handleMusicKey(keyCode);
                return;

            case 3:
                handleMainMenuKey(keyCode);
                return;

            case 4:
                handleHelpKey(keyCode);
                return;

            case 5:
                handleAboutKey(keyCode);
                return;

            case 8:
                handleLevelMenuKey(keyCode);
                return;

            // Screen 14 is drawn and updated by the race view but is not listed here, so keys are
            // dropped on it.
            case 9:
            case 10:
            case 11:
                gameView.handleKey(keyCode);
                return;

            case 12:
                handleOptionsKey(keyCode);
                return;

            case 13:
                // Any key that does not normalize to 0 skips the story at once.
                if (keyCode != 0) {
                    idleCounter = 0;
                    setScreen(8);
                }
                return;

            case 15:
                handleExitKey(keyCode);
                return;

            case 16:
                dialogResult = DialogScreen.handleKey(keyCode);
                // A result of -2 ends the game loop and so the MIDlet; 3 or 6 go on to the music
                // prompt; any other result keeps the dialog open.
                switch (dialogResult) {
                    case -2:
                        running = false;
                        return;

                    case 3:
                    case 6:
                        setScreen(2);
                        return;
                }
                return;
        }
    }

    /**
     * Two-stage exit. Before confirmation, -7 goes back to the main menu and -6 or -5 confirm and
     * show the ending page. After confirmation, -7 stops the loop and quits, while -6 or -5 open
     * the web page, which also stops the loop.
     */
    private void handleExitKey(int keyCode) {
        switch (keyCode) {
            case -7:
                if (!exitPending) {
                    // Menu item 0 released the sound player on the way into this screen, so when
                    // music is enabled it is started again on the way back.
                    if (musicOn) soundPlayer.playRepeated("/mu.mid", -1);
                    setScreen(3);
                    return;
                }
                if (exitPending) {
                    stopThread();
                    return;
                }
                break;
            case -6:
            case -5:
                if (!exitPending) {
                    exitPending = true;
                    showingEnding = true;
                } else if (exitPending) openWebsite();
                break;
        }
    }

    /**
     * Selection wraps around itemCount: with 4 items, moving back from 0 lands on 3 and moving
     * forward from 3 lands on 0.
     */
    private void handleOptionsKey(int keyCode) {
        switch (keyCode) {
            case -4:
            case -2:
                optionsMenuIndex--;
                if (optionsMenuIndex < 0) {
                    optionsMenuIndex = itemCount - 1;
                    return;
                }
                return;

            case -3:
            case -1:
                optionsMenuIndex++;
                if (optionsMenuIndex > itemCount - 1) {
                    optionsMenuIndex = 0;
                    return;
                }
                return;

            case -5:
                activateOption();
                return;
        }
    }

    /**
     * Acts on the options item chosen. Items 0 and 1 go through setScreen, so going to the race
     * screen resets the race, while item 3 resumes without a reset.
     */
    private void activateOption() {
        switch (optionsMenuIndex) {
            case 0:
                setScreen(8);
                return;
            case 1:
                setScreen(9);
                return;
            case 2:
                // Only the first detour records a return target. If the player opens music again
                // from options, previousScreenId is the music screen by then and must not
                // overwrite the race screen already stored.
                if (returnScreenId == 0) returnScreenId = previousScreenId;
                setScreen(2);
                return;
            // Worked example: a race started at 1000 and paused with finishTime 5000 has run 4000
            // ms; resumed at 9000, startTime becomes 9000 - 4000 = 5000, so the race clock again
            // reads 4000.
            case 3:
                // Shift the race start so the paused time is not counted
                gameView.startTime = currentMillis() - (gameView.finishTime - gameView.startTime);
                // screenId is assigned directly instead of through setScreen, so the race view is
                // not reset (setScreen(9) would call gameView.reset) and previousScreenId keeps
                // its value.
                if (returnScreenId != 0) {
                    screenId = returnScreenId;
                    returnScreenId = 0;
                    GameUtils.imageCache.clear();
                } else
                    screenId = previousScreenId;
                return;
        }
    }

    /**
     * -7 turns music off and -6 turns it on, each changing the player only when the state actually
     * changes, so the track is not started twice. Either choice returns to options when the prompt
     * was opened from options and to the main menu otherwise, which includes the first visit from
     * the start dialog.
     */
    private void handleMusicKey(int keyCode) {
        switch (keyCode) {
            case -7:
                if (musicOn) {
                    soundPlayer.stop();
                    musicOn = false;
                }
                setScreen(previousScreenId == 12 ? 12 : 3);
                return;
            case -6:
                if (!musicOn) {
                    musicOn = true;
                    soundPlayer.playRepeated("/mu.mid", -1);
                }
                setScreen(previousScreenId == 12 ? 12 : 3);
                return;
        }
    }

    private void handleAboutKey(int keyCode) {
        if (keyCode == -7) setScreen(3);
    }

    /**
     * Unlike the menus, help pages do not wrap: -4 and -2 step forward and stop at page 2, -3 and
     * -1 step back and stop at page 0.
     */
    private void handleHelpKey(int keyCode) {
        switch (keyCode) {
            case -4:
            case -2:
                helpPage++;
                if (helpPage > 2) {
                    helpPage = 2;
                    return;
                }
                return;
            case -3:
            case -1:
                helpPage--;
                if (helpPage < 0) {
                    helpPage = 0;
                    return;
                }
                return;
            case -7:
                setScreen(3);
                return;
        }
    }

    /**
     * Same wrapping as the options menu, with itemCount 4 set when screen 8 was entered.
     */
    private void handleLevelMenuKey(int keyCode) {
        switch (keyCode) {
            case -4:
            case -2:
                levelMenuIndex--;
                if (levelMenuIndex < 0) {
                    levelMenuIndex = itemCount - 1;
                    return;
                }
                return;
            case -3:
            case -1:
                levelMenuIndex++;
                if (levelMenuIndex > itemCount - 1) {
                    levelMenuIndex = 0;
                    return;
                }
                return;
            case -5:
                activateLevelMenu();
                return;
        }
    }

    /**
     * Wraps over 7 or 6 items depending on saved points, as set by setScreen.
     */
    private void handleMainMenuKey(int keyCode) {
        switch (keyCode) {
            case -4:
            case -2:
                mainMenuIndex--;
                if (mainMenuIndex < 0) {
                    mainMenuIndex = itemCount - 1;
                    return;
                }
                return;
            case -3:
            case -1:
                mainMenuIndex++;
                if (mainMenuIndex > itemCount - 1) {
                    mainMenuIndex = 0;
                    return;
                }
                return;
            case -5:
                activateMainMenu();
                return;
        }
    }

    /**
     * Item 0 returns to the main menu. With saved points the selection is put on item 6 first,
     * which setScreen keeps because 6 is below 7; without points an index of 0 becomes item 5
     * there. Items 1 to 3 pass the index directly as the level number.
     */
    private void activateLevelMenu() {
        switch (levelMenuIndex) {
            case 0:
                if (Swimmer.pointsEarned != 0)
                    mainMenuIndex = 6;
                setScreen(3);
                return;
            case 1:
            case 2:
            case 3:
                gameView.setLevel(levelMenuIndex);
                setScreen(9);
                return;
        }
    }

    /**
     * Maps main-menu items to screens: 0 exit question, 1 about, 2 help, 3 music prompt, 4 web
     * page, 5 story (which clears points), and 6, present only with points, straight to the level
     * menu.
     */
    private void activateMainMenu() {
        switch (mainMenuIndex) {
            case 0:
                // The sound player is released before the exit question; handleExitKey starts
                // music again if the player backs out.
                soundPlayer.release();
                showingEnding = false;
                exitPending = false;
                setScreen(15);
                return;
            case 1:
                setScreen(5);
                return;
            case 2:
                setScreen(4);
                return;
            case 3:
                setScreen(2);
                return;
            case 4:
                // Released before leaving, since opening the page stops the loop and quits.
                soundPlayer.release();
                openWebsite();
                return;
            case 5:
                setScreen(13);
                return;
            case 6:
                // Item 6 exists only when there are 7 items. With 6 items setScreen has already
                // moved the index onto item 5, so the throw is not reached from the menu.
                if (itemCount - 1 == mainMenuIndex) {
                    setScreen(8);
                    return;
                } else
                    throw new IllegalStateException();
        }
    }

    /**
     * Records the screen being left, switches, then applies the entry rules of the new screen. The
     * record is taken even when the new id equals the current one, so previousScreenId can end up
     * equal to screenId.
     */
    public final void setScreen(int screenId) {
        previousScreenId = this.screenId;
        this.screenId = screenId;
        switch (screenId) {
            case 4:
                helpPage = 0;
                break;
            case 8:
                // The level menu has 4 items; an index of 0 (unset) opens on the last one, while
                // any other remembered index is kept.
                itemCount = 4;
                if (levelMenuIndex == 0)
                    levelMenuIndex = itemCount - 1;
                break;
            case 9:
                // Images are dropped and a collection requested before the race view resets, so
                // memory held by menu images can be reclaimed first.
                GameUtils.imageCache.clear();
                System.gc();
                gameView.reset();
                break;
            case 12:
                // Options always open on item 3, the resume entry.
                itemCount = 4;
                optionsMenuIndex = itemCount - 1;
                break;
            case 13:
                // Entering the story clears the points and saves 0 at once, so from here the main
                // menu shows 6 items even if the game stops before anything else is saved.
                idleCounter = 0;
                Swimmer.pointsEarned = 0;
                saveProgress(Swimmer.pointsEarned);
                break;
            default:
                // Every other screen, including the main menu, gets 7 items with points and 6
                // without. Index 0 again means unset and becomes the last item, and so does an
                // index past the last item (item 6 once the points are cleared).
                itemCount = (Swimmer.pointsEarned != 0) ? 7 : 6;
                if (mainMenuIndex == 0 || mainMenuIndex >= itemCount)
                    mainMenuIndex = itemCount - 1;
                break;
        }
    }

    /**
     * Saves one 4-byte big-endian int as the only record. With an empty store addRecord creates
     * it, and for a new store the record store assigns id 1, which setRecord(1) and loadProgress
     * rely on afterwards. Failures are printed and not passed on.
     */
    public static void saveProgress(int points) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore("swim", true);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            (new DataOutputStream(byteArrayOutputStream)).writeInt(points);
            byte[] data = byteArrayOutputStream.toByteArray();
            int count = recordStore.getNumRecords();
            if (count != 0) {
                recordStore.setRecord(1, data, 0, data.length);
            } else {
                recordStore.addRecord(data, 0, data.length);
            }
            recordStore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads record 1 back into Swimmer.pointsEarned. An empty store or any failure leaves the
     * points as they were, 0 on a first run.
     */
    private static void loadProgress() {
        try {
            RecordStore recordStore = RecordStore.openRecordStore("swim", true);
            if (recordStore.getNumRecords() == 0) {
                recordStore.closeRecordStore();
                return;
            }
            byte[] data = recordStore.getRecord(1);
            recordStore.closeRecordStore();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            Swimmer.pointsEarned = dataInputStream.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the pause moment in finishTime; resuming from options uses it to shift startTime so
     * the paused time is not counted.
     */
    private void pauseGameTimer() {
        gameView.finishTime = currentMillis();
        setScreen(12);
    }

    /**
     * The first hide seen while verifyStage is 1 only raises it to 2 and returns, without touching
     * music or the race. Later hides stop the music and, during a race on screen 9 or 10, pause it
     * into the options menu.
     */
    public final void hideNotify() {
        if (verifyStage == 1) {
            verifyStage++;
            return;
        }
        if (musicOn) soundPlayer.stop();

        if (screenId == 10 || screenId == 9) pauseGameTimer();
    }

    /**
     * Restarts the looping music when it is enabled, except on screens 11 and 7.
     */
    public final void showNotify() {
        if (!musicOn) return;
        switch (screenId) {
            case 11:
                return;

            case 7:
                return;

            default:
                soundPlayer.playRepeated("/mu.mid", -1);
                return;
        }
    }

    /**
     * RC4 permutation; initCipher fills and keys it, and rc4Process keeps permuting it as the
     * keystream is produced.
     */
    private final byte[] cipherState = new byte[256];
    /**
     * The two RC4 indices are kept between rc4Process calls, so one stream can be processed in
     * several pieces.
     */
    private int cipherIndexI;
    private int cipherIndexJ;

    /**
     * RC4 key schedule over the whole key, repeated cyclically. Bytes are signed in Java, but
     * masking with 0xff keeps j correct modulo 256: with j = 10, a state byte 200 read as -56 and
     * key byte 5, (10 - 56 + 5) & 0xff = 215, the same as (10 + 200 + 5) mod 256.
     */
    private void initCipher(byte[] key) {
        for (int i = 0; i < 256; i++) {
            cipherState[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + cipherState[i] + key[i % key.length]) & 0xff;
            byte temp = cipherState[i];
            cipherState[i] = cipherState[j];
            cipherState[j] = temp;
        }
        // Resetting the indices makes the keystream start from its beginning for the new key.
        cipherIndexI = 0;
        cipherIndexJ = 0;
    }

    /**
     * Polynomial hash over the platform-encoded bytes, read from last to first: each step
     * multiplies by 147 and XORs the signed byte, wrapping on int overflow. An empty string gives
     * 147. Worked example: "A" (65) gives 147 * 147 = 21609, and 21609 ^ 65 = 21544.
     */
    private static final int computeHash(String str) {
        byte[] bytes = str.getBytes();
        int hash = 147;
        try {
            int i = bytes.length;
            while (i > 0) {
                hash = (hash * 147) ^ bytes[--i];
            }
        } catch (Exception ignored) {
        }
        return hash;
    }

    /**
     * Returns 0 until the splash has raised verifyStage, so race timing built on it stays at zero
     * before then.
     */
    public static long currentMillis() {
        return verifyStage >= 1 ? System.currentTimeMillis() : 0L;
    }

    /**
     * Returns null before the splash has finished. Afterwards it loads through the given class or,
     * with no class, through the String class with a leading slash added, so "img/a.png" is looked
     * up as "/img/a.png".
     */
    public static InputStream openResource(Class clazz, String path) {
        if (verifyStage >= 1) return clazz != null ? clazz.getResourceAsStream(path) : "".getClass().getResourceAsStream(path.startsWith("/") ? path : new StringBuffer().append("/").append(path).toString());
        else
            return null;
    }

    /**
     * Subtracts 1 from each char, then XORs it with its position (0, 1, 2 and so on). Worked
     * example: "BB" becomes (66 - 1) ^ 0 = 65 and (66 - 1) ^ 1 = 64, giving "A@". The inverse of
     * this step is (c ^ position) + 1.
     */
    private String decodeString(String encoded) {
        char[] chars = new char[encoded.length()];
        encoded.getChars(0, encoded.length(), chars, 0);
        char mask = 0;
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) ((chars[i] - 1) ^ (mask++));
        }
        return new String(chars);
    }

    /**
     * RC4 keystream XOR from data into output over length bytes, starting at the saved indices and
     * saving them back, so processing 10 bytes and then 5 gives the same output as processing 15
     * in one call. Encrypting and decrypting are the same operation.
     */
    private void rc4Process(byte[] data, int offset, byte[] output, int outOffset, int length) {
        int i = cipherIndexI;
        int j = cipherIndexJ;
        for (int k = 0; k < length; k++) {
            i = (i + 1) & 0xff;
            j = (j + cipherState[i]) & 0xff;
            byte temp = cipherState[i];
            cipherState[i] = cipherState[j];
            cipherState[j] = temp;
            output[outOffset + k] = (byte) (data[offset + k] ^ cipherState[(cipherState[i] + cipherState[j]) & 0xff]);
        }
        cipherIndexI = i;
        cipherIndexJ = j;
    }

    /**
     * SHA-1 chaining values, updated by processBlock and written out by writeDigest.
     */
    private int hash0;
    private int hash1;
    private int hash2;
    private int hash3;
    private int hash4;
    /**
     * Bytes waiting in blockBuffer, always below 64 between updateDigest calls.
     */
    private int blockLength;
    /**
     * Counts bits rather than bytes: processBlock adds 512 for each 64-byte block, and writeDigest
     * adds the buffered remainder times 8.
     */
    private long byteCount;
    private byte[] blockBuffer;
    private int[] messageSchedule;

    /**
     * Starts a new SHA-1 computation with the standard initial values; hash4 ends on the fifth
     * one, since the later assignment replaces the 0. Fresh buffers are allocated because
     * writeDigest drops them, so this must be called before each new digest.
     */
    private final void resetHash() {
        hash0 = 1732584193;
        hash1 = -271733879;
        hash2 = -1732584194;
        hash3 = 271733878;
        hash4 = 0;
        byteCount = 0L;
        blockLength = 0;
        hash4 = -1009589776;
        blockBuffer = new byte[64];
        messageSchedule = new int[80];
    }

    /**
     * Example: value 0x01020304 is stored as bytes 1, 2, 3, 4 starting at offset.
     */
    private static void writeBigEndianInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }

    /**
     * SHA-1 compression of the 64 bytes at offset: expands them to 80 words with a one-bit left
     * rotation, runs four rounds of 20 steps each with their own function and constant, and adds
     * the results into the chaining values. The negative constants are the standard unsigned ones
     * as Java ints.
     */
    private void processBlock(byte[] block, int offset) {
        int[] w = messageSchedule;
        int index = offset;
        for (int i = 0; i < 16; i++, index += 4) {
            // The first byte needs no mask: after the 24-bit shift its sign extension falls
            // outside the 32-bit int, and the three lower bytes are masked before being ORed in.
            w[i] = (block[index] << 24)
                    |
                    ((block[index + 1] & 0xff) << 16)
                    |
                    ((block[index + 2] & 0xff) << 8)
                    |
                    (block[index + 3] & 0xff);
        }
        for (int i = 16; i < 80; i++) {
            int val = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
            w[i] = (val << 1) | (val >>> 31);
        }
        int a = hash0;
        int b = hash1;
        int c = hash2;
        int d = hash3;
        int e = hash4;
        int i = 0;
        for (; i < 20; i++) {
            int temp = (a << 5 | a >>> 27) + ((b & c) | (~b & d)) + e + w[i] + 1518500249;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
        }
        for (; i < 40; i++) {
            int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + w[i] + 1859775393;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
        }
        for (; i < 60; i++) {
            int temp = (a << 5 | a >>> 27) + ((b & c) | (b & d) | (c & d)) + e + w[i] - 1894007588;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
        }
        for (; i < 80; i++) {
            int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + w[i] - 899497514;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
        }
        hash0 += a;
        hash1 += b;
        hash2 += c;
        hash3 += d;
        hash4 += e;
        byteCount += 512L;
    }

    /**
     * Finishes the digest by padding with 0x80 and zeros and writing the 64-bit bit length at
     * bytes 56 to 63. When more than 55 bytes were buffered the padding spills into an extra
     * block: 55 buffered bytes need one final block, 56 need two. After this the buffers are null,
     * so a later call skips the padding and rewrites the same 20 bytes.
     */
    private final void writeDigest(byte[] out, int outOffset) {
        byte[] block = blockBuffer;
        if (block != null) {
            int bits = blockLength;
            // Example: after 7 bytes plus a 16-byte key, 23 bytes are buffered and total is 184
            // bits, which fits in one final block.
            long total = byteCount + (bits << 3);
            block[bits++] = (byte) 0x80;
            if (bits > 56) {
                while (bits < 64) {
                    block[bits++] = 0;
                }
                processBlock(block, 0);
                bits = 0;
            }
            while (bits < 56) {
                block[bits++] = 0;
            }
            writeBigEndianInt(block, 56, (int) (total >> 32));
            writeBigEndianInt(block, 60, (int) total);
            processBlock(block, 0);
            blockBuffer = null;
            messageSchedule = null;
        }
        writeBigEndianInt(out, outOffset, hash0);
        writeBigEndianInt(out, outOffset + 4, hash1);
        writeBigEndianInt(out, outOffset + 8, hash2);
        writeBigEndianInt(out, outOffset + 12, hash3);
        writeBigEndianInt(out, outOffset + 16, hash4);
    }

    /**
     * Returns the 20-byte digest of everything passed to updateDigest since the last resetHash.
     */
    private final byte[] digestBytes() {
        byte[] result = new byte[20];
        writeDigest(result, 0);
        return result;
    }

    /**
     * First completes a partly filled buffer if enough input arrived, then hashes whole 64-byte
     * blocks straight from data, and buffers the rest. Worked example from decryptPayload: with 8
     * bytes buffered and 838 arriving, 56 complete the buffer, 12 blocks (768 bytes) go straight
     * through and 14 stay buffered. Needs resetHash since the last digest.
     */
    private final void updateDigest(byte[] data, int offset, int length) {
        if (blockLength > 0) {
            int remain = 64 - blockLength;
            if (length >= remain) {
                System.arraycopy(data, offset, blockBuffer, blockLength, remain);
                processBlock(blockBuffer, 0);
                blockLength = 0;
                offset += remain;
                length -= remain;
            }
        }
        while (length >= 64) {
            processBlock(data, offset);
            offset += 64;
            length -= 64;
        }
        System.arraycopy(data, offset, blockBuffer, blockLength, length);
        blockLength += length;
    }

    /**
     * Marks the end of the splash run; run calls this once the splash time has passed.
     */
    private void incrementVerifyStage() {
        verifyStage++;
    }

    /**
     * Every byte is masked, so the result matches an unsigned big-endian read of four bytes.
     */
    private static int readBigEndianInt(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xff) << 24)
                | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8)
                | (buffer[offset + 3] & 0xff);
    }

    // Decrypts the embedded payload and checks its trailing SHA-1 digest
    private byte[] decryptPayload(byte[] key, byte[] data) {
        int length = data.length;
        // The smallest accepted buffer is 36 bytes: 8 clear bytes, 8 bytes of inner header and a
        // 20-byte digest, with the first byte required to equal magicByte.
        if (length < 36 || data[0] != magicByte) throw new IllegalArgumentException();
        {
            // The RC4 key is the SHA-1 of clear bytes 1 to 7 followed by the supplied key, so both
            // the header and the key must match to decrypt correctly.
            resetHash();
            updateDigest(data, 1, 7);
            updateDigest(key, 0, key.length);
            initCipher(digestBytes());
            byte[] payload = new byte[length - 8];
            // Everything after the 8 clear bytes is decrypted; for the 866-byte buffer that is 858
            // bytes.
            rc4Process(data, 8, payload, 0, length - 8);
            // The check digest covers the 8 clear bytes plus the decrypted bytes except the final
            // 20, which hold the expected digest; any mismatch rejects the buffer.
            resetHash();
            updateDigest(data, 0, 8);
            updateDigest(payload, 0, length - 28);
            byte[] signature = digestBytes();
            for (int i = 0; i < 20; i++) {
                if (signature[i] != payload[length - 28 + i]) {
                    throw new IllegalArgumentException();
                }
            }
            // The decrypted data begins with two big-endian ints: the first gives the result size
            // and the second must be -1.
            int headerA = readBigEndianInt(payload, 0);
            int headerB = readBigEndianInt(payload, 4);
            byte[] result = new byte[headerA];
            if (headerB == -1) {
                // Copies everything between the 8-byte inner header and the digest, length - 36
                // bytes (830 for the 866-byte buffer). If headerA is smaller than that, arraycopy
                // throws; if larger, the extra bytes stay 0.
                System.arraycopy(payload, 8, result, 0, length - 36);
                return result;
            }
            throw new IllegalArgumentException();
        }

    }

    /**
     * Builds the 16-byte key from two transformed 8-character strings and decrypts the static
     * buffer. Any exception, including a failed length, header or digest check, makes it return
     * null.
     */
    private byte[] loadDecryptKey() {
        try {
            byte[] key = new byte[16];
            String part1 = this.decodeString("b5<;1515");
            System.arraycopy(part1.getBytes(), 0, key, 0, 8);
            String part2 = this.decodeString("44bacaag");
            System.arraycopy(part2.getBytes(), 0, key, 8, 8);
            return decryptPayload(key, resourceData);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The decrypted data holds 20 big-endian ints, stored into textTable as decimal text for paint
     * to transform later, followed from byte 80 on by the logo image. A null or short result
     * throws and destroys the MIDlet. Since the static buffer is set to null afterwards, only the
     * first call in a run can succeed.
     */
    private void loadResources() {
        try {
            resourceData = loadDecryptKey();
            int offset = 0;
            for (int i = 0; i < textTable.length; i++) {
                // The same unsigned big-endian read as readBigEndianInt, done inline while
                // advancing offset by 4.
                int value = ((resourceData[offset++] & 0xff) << 24) |
                        ((resourceData[offset++] & 0xff) << 16) |
                        ((resourceData[offset++] & 0xff) << 8) |
                        (resourceData[offset++] & 0xff);
                textTable[i] = new StringBuffer().append("").append(value).toString();
            }
            // Once the image is built the decrypted bytes are no longer needed and the static
            // reference is dropped.
            logoImage = Image.createImage(resourceData, 80, resourceData.length - 80);
            resourceData = null;
            if (logoImage == null) {
                hostMidlet.notifyDestroyed();
            }
        } catch (Exception ignored) {
            resourceData = null;
            hostMidlet.notifyDestroyed();
        }
    }

    /**
     * Hands control back to the host MIDlet once the splash is done; both calls need hostMidlet to
     * be a SwimMidlet.
     */
    public void stopMidlet() {
        ((SwimMidlet) hostMidlet).showMenu();
        ((SwimMidlet) hostMidlet).returnToScreen();
    }

    /**
     * Empty hook that the splash loop calls on each shown tick before repainting.
     */
    private void tick() {
    }

    /**
     * Splash path: sets the tick length and duration, resets elapsedTime and stores the host
     * before loadResources, which may destroy the MIDlet through it. Then the canvas is made
     * current. The thread is started separately through startRunLoop.
     */
    public SwimCanvas(MIDlet midlet, int i) {
        tickInterval = 64;
        splashDuration = 2048L;
        elapsedTime = 0L;
        hostMidlet = midlet;
        loadResources();
        setFullScreenMode(true);
        Display.getDisplay(hostMidlet).setCurrent(this);
    }

    /**
     * Starts run on a new thread; with verifyStage still 0 this runs the splash loop.
     */
    public void startRunLoop() {
        new Thread(this).start();
    }

    /**
     * True when the stored value differs from the hash of textTable[6] minus elapsedTime. After a
     * full splash elapsedTime is 2048, and the entry's contents depend on how many splash paints
     * have transformed it.
     */
    public static boolean verifySixHash() {
        return expectedSixHash != computeHash(textTable[6]) - elapsedTime;
    }

    /**
     * Same comparison as verifySixHash, using textTable[8] and expectedEightHash.
     */
    public static boolean verifyEightHash() {
        return expectedEightHash != computeHash(textTable[8]) - elapsedTime;
    }

    /**
     * Splash paints that have transformed a textTable entry on this instance; it stops at 20.
     */
    private int initCounter = 0;
    /**
     * Milliseconds per splash tick, set to 64 by the splash constructor.
     */
    private int tickInterval;
    /**
     * Shown time the splash waits for, set to 2048 ms by the splash constructor.
     */
    private long splashDuration;
    /**
     * Static, so the value left by the splash, 2048 after a full run, is still visible to
     * verifySixHash and verifyEightHash later.
     */
    private static long elapsedTime;
    /**
     * Static host reference shared with the game instance; used for notifyDestroyed, the display
     * and stopMidlet.
     */
    private static MIDlet hostMidlet;
    private Image logoImage;
    /**
     * decryptPayload requires the first byte of the buffer to equal this value.
     */
    private byte magicByte = 2;
    /**
     * Filled with decimal text by loadResources and transformed in place by splash paints; static,
     * so every instance sees the same entries.
     */
    private static String textTable[] = new String[20];
    /**
     * Static copy of the encrypted splash buffer, replaced by its decrypted form in loadResources
     * and then set to null.
     */
    private static byte[] resourceData = new byte[866];
    /**
     * 0 while the splash runs, 1 once run has finished it, 2 after the first hideNotify at stage
     * 1. Several methods switch from inert to working behaviour once it reaches 1.
     */
    private static int verifyStage;
    private static int seedX = 163930757;
    private static long seedD = -598366446L;
    private static int seedY = -1597112596;
    private static long seedE = 163930757L;
    private static int seedZ = 982953608;
    private static long seedF = -126577053L;
    /**
     * Compared by verifySixHash with the hash of textTable[6] less elapsedTime.
     */
    private static int expectedSixHash = 19526;
    private static long seedG = 1249314696L;
    /**
     * Compared by verifyEightHash with the hash of textTable[8] less elapsedTime.
     */
    private static int expectedEightHash = 299178279;
    private static long seedH = 3172581L;
    private static int seedC = 299178279;
    private static long seedI = -108681091L;
    private static int seedD2 = -380046988;
    private static long seedJ = -779149751L;
    private static int seedE2 = 466737406;
    private static long seedK = 3172254L;
    private static int seedF2 = -93731927;
    private static long seedL = 1788025160L;
    private static int seedG2 = 3172588;
    private static long seedM = 19546L;

    // Encrypted splash payload: header values followed by the logo image
    static {
        // The stage starts at 0 for each class load, so each new run begins with the splash
        // branches.
        verifyStage = 0;
        frameDelay = 100;
        Object placeholder = null;
        byte[] scratch = new byte[resourceData.length];
        // Byte 0 is the one decryptPayload compares with magicByte, bytes 1 to 7 are hashed in
        // clear to build the RC4 key, and every later byte is ciphertext ending in an encrypted
        // digest.
        resourceData[0] = 0x02;
        resourceData[1] = 0x3a;
        resourceData[2] = 0x40;
        resourceData[3] = (byte) 0xf3;
        resourceData[4] = 0x18;
        resourceData[5] = 0x5a;
        resourceData[6] = 0x40;
        resourceData[7] = 0x55;
        resourceData[8] = (byte) 0xf8;
        resourceData[9] = 0x6e;
        resourceData[10] = (byte) 0xcf;
        resourceData[11] = (byte) 0x8a;
        resourceData[12] = (byte) 0x8b;
        resourceData[13] = 0x1b;
        resourceData[14] = (byte) 0xed;
        resourceData[15] = 0x6e;
        resourceData[16] = 0x04;
        resourceData[17] = 0x4e;
        resourceData[18] = 0x6e;
        resourceData[19] = 0x50;
        resourceData[20] = 0x0d;
        resourceData[21] = (byte) 0x86;
        resourceData[22] = (byte) 0x9e;
        resourceData[23] = (byte) 0xec;
        resourceData[24] = 0x0f;
        resourceData[25] = (byte) 0xac;
        resourceData[26] = 0x3c;
        resourceData[27] = 0x3a;
        resourceData[28] = (byte) 0xcc;
        resourceData[29] = 0x45;
        resourceData[30] = (byte) 0xf5;
        resourceData[31] = (byte) 0xa7;
        resourceData[32] = 0x3c;
        resourceData[33] = 0x43;
        resourceData[34] = 0x3e;
        resourceData[35] = 0x44;
        resourceData[36] = (byte) 0xb5;
        resourceData[37] = 0x59;
        resourceData[38] = (byte) 0xc5;
        resourceData[39] = (byte) 0xd8;
        resourceData[40] = 0x70;
        resourceData[41] = (byte) 0xf7;
        resourceData[42] = (byte) 0xfe;
        resourceData[43] = 0x6c;
        resourceData[44] = (byte) 0xa3;
        resourceData[45] = 0x33;
        resourceData[46] = 0x41;
        resourceData[47] = 0x77;
        resourceData[48] = (byte) 0xdd;
        resourceData[49] = 0x4d;
        resourceData[50] = 0x0f;
        resourceData[51] = (byte) 0xac;
        resourceData[52] = (byte) 0x88;
        resourceData[53] = (byte) 0xcc;
        resourceData[54] = 0x78;
        resourceData[55] = (byte) 0xbe;
        resourceData[56] = 0x41;
        resourceData[57] = 0x36;
        resourceData[58] = 0x04;
        resourceData[59] = (byte) 0xe0;
        resourceData[60] = (byte) 0xf7;
        resourceData[61] = (byte) 0x97;
        resourceData[62] = 0x15;
        resourceData[63] = (byte) 0xfb;
        resourceData[64] = (byte) 0xf7;
        resourceData[65] = (byte) 0xc5;
        resourceData[66] = 0x69;
        resourceData[67] = 0x3f;
        resourceData[68] = (byte) 0xc3;
        resourceData[69] = 0x7d;
        resourceData[70] = 0x2d;
        resourceData[71] = (byte) 0x93;
        resourceData[72] = (byte) 0xd8;
        resourceData[73] = 0x51;
        resourceData[74] = (byte) 0xcb;
        resourceData[75] = (byte) 0xac;
        resourceData[76] = 0x33;
        resourceData[77] = (byte) 0xf7;
        resourceData[78] = 0x66;
        resourceData[79] = 0x13;
        resourceData[80] = 0x70;
        resourceData[81] = (byte) 0xfb;
        resourceData[82] = (byte) 0xa8;
        resourceData[83] = 0x49;
        resourceData[84] = 0x21;
        resourceData[85] = (byte) 0xd0;
        resourceData[86] = 0x21;
        resourceData[87] = 0x66;
        resourceData[88] = 0x2d;
        resourceData[89] = (byte) 0xb1;
        resourceData[90] = (byte) 0xdb;
        resourceData[91] = 0x2e;
        resourceData[92] = 0x16;
        resourceData[93] = (byte) 0x9b;
        resourceData[94] = 0x66;
        resourceData[95] = 0x70;
        resourceData[96] = (byte) 0xb8;
        resourceData[97] = 0x28;
        resourceData[98] = 0x32;
        resourceData[99] = 0x22;
        resourceData[100] = 0x20;
        resourceData[101] = 0x50;
        resourceData[102] = (byte) 0xfc;
        resourceData[103] = (byte) 0xfc;
        resourceData[104] = (byte) 0xe7;
        resourceData[105] = 0x76;
        resourceData[106] = 0x17;
        resourceData[107] = 0x22;
        resourceData[108] = 0x0d;
        resourceData[109] = (byte) 0x88;
        resourceData[110] = 0x07;
        resourceData[111] = (byte) 0xaa;
        resourceData[112] = 0x34;
        resourceData[113] = 0x10;
        resourceData[114] = 0x28;
        resourceData[115] = (byte) 0x86;
        resourceData[116] = (byte) 0xb0;
        resourceData[117] = 0x1e;
        resourceData[118] = 0x5d;
        resourceData[119] = (byte) 0xde;
        resourceData[120] = 0x7d;
        resourceData[121] = (byte) 0xfd;
        resourceData[122] = 0x07;
        resourceData[123] = (byte) 0x8c;
        resourceData[124] = (byte) 0xcf;
        resourceData[125] = 0x21;
        resourceData[126] = 0x2e;
        resourceData[127] = 0x55;
        resourceData[128] = (byte) 0xc8;
        resourceData[129] = 0x55;
        resourceData[130] = 0x05;
        resourceData[131] = (byte) 0xf2;
        resourceData[132] = (byte) 0xa0;
        resourceData[133] = (byte) 0xc5;
        resourceData[134] = (byte) 0xfd;
        resourceData[135] = 0x33;
        resourceData[136] = 0x78;
        resourceData[137] = (byte) 0xe9;
        resourceData[138] = (byte) 0xc0;
        resourceData[139] = (byte) 0xdd;
        resourceData[140] = (byte) 0xca;
        resourceData[141] = 0x00;
        resourceData[142] = 0x71;
        resourceData[143] = 0x4d;
        resourceData[144] = 0x43;
        resourceData[145] = (byte) 0xbd;
        resourceData[146] = 0x48;
        resourceData[147] = 0x73;
        resourceData[148] = 0x0e;
        resourceData[149] = (byte) 0xb1;
        resourceData[150] = (byte) 0xfc;
        resourceData[151] = (byte) 0xf5;
        resourceData[152] = 0x52;
        resourceData[153] = (byte) 0xd5;
        resourceData[154] = (byte) 0x93;
        resourceData[155] = (byte) 0xf7;
        resourceData[156] = 0x4b;
        resourceData[157] = 0x76;
        resourceData[158] = (byte) 0xf5;
        resourceData[159] = 0x4b;
        resourceData[160] = (byte) 0x95;
        resourceData[161] = 0x31;
        resourceData[162] = 0x7b;
        resourceData[163] = (byte) 0xa5;
        resourceData[164] = 0x1d;
        resourceData[165] = 0x0f;
        resourceData[166] = 0x1f;
        resourceData[167] = 0x77;
        resourceData[168] = (byte) 0xd2;
        resourceData[169] = (byte) 0xcc;
        resourceData[170] = 0x50;
        resourceData[171] = 0x5e;
        resourceData[172] = (byte) 0xf7;
        resourceData[173] = (byte) 0x99;
        resourceData[174] = (byte) 0x8b;
        resourceData[175] = 0x03;
        resourceData[176] = 0x66;
        resourceData[177] = (byte) 0x95;
        resourceData[178] = (byte) 0xd0;
        resourceData[179] = (byte) 0xce;
        resourceData[180] = (byte) 0xe3;
        resourceData[181] = 0x77;
        resourceData[182] = 0x51;
        resourceData[183] = (byte) 0x8d;
        resourceData[184] = (byte) 0xf9;
        resourceData[185] = (byte) 0xed;
        resourceData[186] = 0x69;
        resourceData[187] = (byte) 0x84;
        resourceData[188] = 0x01;
        resourceData[189] = (byte) 0xed;
        resourceData[190] = (byte) 0xc7;
        resourceData[191] = (byte) 0x95;
        resourceData[192] = 0x01;
        resourceData[193] = (byte) 0xce;
        resourceData[194] = (byte) 0xf3;
        resourceData[195] = (byte) 0x85;
        resourceData[196] = (byte) 0x8e;
        resourceData[197] = (byte) 0x9a;
        resourceData[198] = 0x11;
        resourceData[199] = (byte) 0xfe;
        resourceData[200] = (byte) 0x98;
        resourceData[201] = (byte) 0xbd;
        resourceData[202] = (byte) 0xa3;
        resourceData[203] = 0x00;
        resourceData[204] = 0x2c;
        resourceData[205] = 0x16;
        resourceData[206] = (byte) 0xaf;
        resourceData[207] = (byte) 0x9d;
        resourceData[208] = (byte) 0xe3;
        resourceData[209] = 0x03;
        resourceData[210] = 0x5c;
        resourceData[211] = 0x5b;
        resourceData[212] = 0x39;
        resourceData[213] = 0x78;
        resourceData[214] = 0x00;
        resourceData[215] = (byte) 0x96;
        resourceData[216] = 0x42;
        resourceData[217] = 0x74;
        resourceData[218] = 0x01;
        resourceData[219] = (byte) 0x8b;
        resourceData[220] = (byte) 0xd2;
        resourceData[221] = 0x69;
        resourceData[222] = (byte) 0x9f;
        resourceData[223] = 0x12;
        resourceData[224] = (byte) 0xed;
        resourceData[225] = (byte) 0xd8;
        resourceData[226] = 0x4d;
        resourceData[227] = (byte) 0xb4;
        resourceData[228] = 0x6a;
        resourceData[229] = (byte) 0xcc;
        resourceData[230] = (byte) 0xfe;
        resourceData[231] = 0x69;
        resourceData[232] = 0x2f;
        resourceData[233] = 0x2a;
        resourceData[234] = 0x46;
        resourceData[235] = 0x45;
        resourceData[236] = 0x70;
        resourceData[237] = 0x63;
        resourceData[238] = (byte) 0x8c;
        resourceData[239] = 0x3f;
        resourceData[240] = (byte) 0xda;
        resourceData[241] = 0x07;
        resourceData[242] = 0x60;
        resourceData[243] = 0x26;
        resourceData[244] = (byte) 0xf4;
        resourceData[245] = 0x64;
        resourceData[246] = (byte) 0xaf;
        resourceData[247] = 0x15;
        resourceData[248] = 0x49;
        resourceData[249] = (byte) 0xa7;
        resourceData[250] = 0x58;
        resourceData[251] = (byte) 0xb0;
        resourceData[252] = 0x4d;
        resourceData[253] = 0x1b;
        resourceData[254] = (byte) 0xeb;
        resourceData[255] = (byte) 0xaa;
        resourceData[256] = (byte) 0x9e;
        resourceData[257] = 0x6f;
        resourceData[258] = (byte) 0xb0;
        resourceData[259] = (byte) 0xe6;
        resourceData[260] = 0x5f;
        resourceData[261] = (byte) 0xc1;
        resourceData[262] = (byte) 0xef;
        resourceData[263] = 0x51;
        resourceData[264] = 0x1e;
        resourceData[265] = (byte) 0xe8;
        resourceData[266] = 0x3b;
        resourceData[267] = (byte) 0xbf;
        resourceData[268] = 0x17;
        resourceData[269] = 0x72;
        resourceData[270] = (byte) 0x8c;
        resourceData[271] = (byte) 0x8b;
        resourceData[272] = (byte) 0xd1;
        resourceData[273] = (byte) 0xdc;
        resourceData[274] = 0x4f;
        resourceData[275] = (byte) 0xb1;
        resourceData[276] = (byte) 0xf0;
        resourceData[277] = 0x26;
        resourceData[278] = 0x23;
        resourceData[279] = 0x56;
        resourceData[280] = (byte) 0xce;
        resourceData[281] = 0x17;
        resourceData[282] = (byte) 0x96;
        resourceData[283] = 0x5c;
        resourceData[284] = 0x6f;
        resourceData[285] = 0x65;
        resourceData[286] = 0x1d;
        resourceData[287] = 0x75;
        resourceData[288] = (byte) 0xf4;
        resourceData[289] = 0x3d;
        resourceData[290] = 0x70;
        resourceData[291] = 0x7e;
        resourceData[292] = 0x69;
        resourceData[293] = (byte) 0xa8;
        resourceData[294] = 0x0d;
        resourceData[295] = (byte) 0x92;
        resourceData[296] = (byte) 0xb2;
        resourceData[297] = 0x0a;
        resourceData[298] = (byte) 0xb9;
        resourceData[299] = (byte) 0xef;
        resourceData[300] = (byte) 0x99;
        resourceData[301] = 0x4b;
        resourceData[302] = (byte) 0xb7;
        resourceData[303] = 0x36;
        resourceData[304] = (byte) 0x97;
        resourceData[305] = (byte) 0xb8;
        resourceData[306] = 0x19;
        resourceData[307] = 0x1d;
        resourceData[308] = 0x37;
        resourceData[309] = (byte) 0xa3;
        resourceData[310] = 0x5c;
        resourceData[311] = (byte) 0xb8;
        resourceData[312] = 0x69;
        resourceData[313] = 0x43;
        resourceData[314] = (byte) 0xe9;
        resourceData[315] = (byte) 0xc5;
        resourceData[316] = 0x6a;
        resourceData[317] = 0x42;
        resourceData[318] = (byte) 0xde;
        resourceData[319] = (byte) 0x8a;
        resourceData[320] = 0x5c;
        resourceData[321] = 0x21;
        resourceData[322] = (byte) 0xfd;
        resourceData[323] = (byte) 0x87;
        resourceData[324] = 0x67;
        resourceData[325] = 0x61;
        resourceData[326] = (byte) 0xd8;
        resourceData[327] = 0x71;
        resourceData[328] = (byte) 0xc2;
        resourceData[329] = 0x4f;
        resourceData[330] = 0x6c;
        resourceData[331] = 0x0c;
        resourceData[332] = 0x59;
        resourceData[333] = 0x4b;
        resourceData[334] = 0x69;
        resourceData[335] = 0x66;
        resourceData[336] = (byte) 0xc3;
        resourceData[337] = 0x40;
        resourceData[338] = 0x58;
        resourceData[339] = (byte) 0xe2;
        resourceData[340] = (byte) 0xab;
        resourceData[341] = 0x74;
        resourceData[342] = 0x76;
        resourceData[343] = 0x0c;
        resourceData[344] = 0x41;
        resourceData[345] = 0x61;
        resourceData[346] = 0x1c;
        resourceData[347] = (byte) 0xc2;
        resourceData[348] = (byte) 0xbc;
        resourceData[349] = 0x75;
        resourceData[350] = 0x21;
        resourceData[351] = 0x56;
        resourceData[352] = 0x63;
        resourceData[353] = (byte) 0x80;
        resourceData[354] = 0x4b;
        resourceData[355] = 0x56;
        resourceData[356] = (byte) 0xb1;
        resourceData[357] = (byte) 0xd7;
        resourceData[358] = (byte) 0xe3;
        resourceData[359] = (byte) 0xe1;
        resourceData[360] = 0x62;
        resourceData[361] = 0x19;
        resourceData[362] = (byte) 0xa9;
        resourceData[363] = (byte) 0x9f;
        resourceData[364] = (byte) 0x8b;
        resourceData[365] = (byte) 0xc4;
        resourceData[366] = 0x79;
        resourceData[367] = (byte) 0xb5;
        resourceData[368] = (byte) 0xae;
        resourceData[369] = (byte) 0xcc;
        resourceData[370] = 0x1e;
        resourceData[371] = 0x6a;
        resourceData[372] = (byte) 0xde;
        resourceData[373] = (byte) 0xf2;
        resourceData[374] = (byte) 0xce;
        resourceData[375] = 0x68;
        resourceData[376] = 0x6a;
        resourceData[377] = 0x02;
        resourceData[378] = 0x6f;
        resourceData[379] = (byte) 0xd1;
        resourceData[380] = 0x7c;
        resourceData[381] = (byte) 0xce;
        resourceData[382] = 0x68;
        resourceData[383] = 0x03;
        resourceData[384] = 0x3a;
        resourceData[385] = 0x05;
        resourceData[386] = (byte) 0x98;
        resourceData[387] = 0x20;
        resourceData[388] = (byte) 0xf0;
        resourceData[389] = (byte) 0xa3;
        resourceData[390] = 0x3c;
        resourceData[391] = (byte) 0x97;
        resourceData[392] = 0x48;
        resourceData[393] = (byte) 0xb5;
        resourceData[394] = (byte) 0xfb;
        resourceData[395] = 0x76;
        resourceData[396] = (byte) 0xbf;
        resourceData[397] = (byte) 0xcb;
        resourceData[398] = 0x49;
        resourceData[399] = (byte) 0xf7;
        resourceData[400] = (byte) 0xda;
        resourceData[401] = 0x01;
        resourceData[402] = 0x4c;
        resourceData[403] = 0x5e;
        resourceData[404] = 0x04;
        resourceData[405] = (byte) 0xc9;
        resourceData[406] = 0x56;
        resourceData[407] = (byte) 0x99;
        resourceData[408] = (byte) 0xf4;
        resourceData[409] = 0x4e;
        resourceData[410] = (byte) 0x9f;
        resourceData[411] = 0x65;
        resourceData[412] = 0x31;
        resourceData[413] = 0x77;
        resourceData[414] = (byte) 0xbf;
        resourceData[415] = 0x31;
        resourceData[416] = 0x1d;
        resourceData[417] = 0x58;
        resourceData[418] = (byte) 0xef;
        resourceData[419] = (byte) 0x95;
        resourceData[420] = (byte) 0xf1;
        resourceData[421] = 0x39;
        resourceData[422] = 0x6a;
        resourceData[423] = (byte) 0xa5;
        resourceData[424] = (byte) 0x92;
        resourceData[425] = 0x24;
        resourceData[426] = (byte) 0xfb;
        resourceData[427] = 0x7e;
        resourceData[428] = 0x2f;
        resourceData[429] = (byte) 0x85;
        resourceData[430] = (byte) 0xec;
        resourceData[431] = (byte) 0xab;
        resourceData[432] = (byte) 0xb7;
        resourceData[433] = 0x5b;
        resourceData[434] = (byte) 0xd0;
        resourceData[435] = 0x41;
        resourceData[436] = (byte) 0x83;
        resourceData[437] = 0x34;
        resourceData[438] = 0x27;
        resourceData[439] = 0x5a;
        resourceData[440] = 0x48;
        resourceData[441] = (byte) 0x93;
        resourceData[442] = 0x29;
        resourceData[443] = 0x7e;
        resourceData[444] = 0x4c;
        resourceData[445] = (byte) 0xe8;
        resourceData[446] = 0x26;
        resourceData[447] = (byte) 0x89;
        resourceData[448] = (byte) 0xf3;
        resourceData[449] = 0x66;
        resourceData[450] = (byte) 0xef;
        resourceData[451] = 0x25;
        resourceData[452] = 0x04;
        resourceData[453] = 0x49;
        resourceData[454] = 0x27;
        resourceData[455] = 0x39;
        resourceData[456] = 0x12;
        resourceData[457] = (byte) 0xea;
        resourceData[458] = (byte) 0xac;
        resourceData[459] = (byte) 0x87;
        resourceData[460] = 0x16;
        resourceData[461] = (byte) 0x95;
        resourceData[462] = (byte) 0x8b;
        resourceData[463] = 0x62;
        resourceData[464] = 0x1a;
        resourceData[465] = (byte) 0x8f;
        resourceData[466] = (byte) 0xad;
        resourceData[467] = 0x29;
        resourceData[468] = 0x2b;
        resourceData[469] = 0x51;
        resourceData[470] = (byte) 0x87;
        resourceData[471] = (byte) 0xe5;
        resourceData[472] = 0x7a;
        resourceData[473] = (byte) 0xcb;
        resourceData[474] = 0x20;
        resourceData[475] = 0x57;
        resourceData[476] = (byte) 0xcb;
        resourceData[477] = 0x26;
        resourceData[478] = 0x35;
        resourceData[479] = 0x14;
        resourceData[480] = (byte) 0xb9;
        resourceData[481] = (byte) 0xc7;
        resourceData[482] = 0x55;
        resourceData[483] = (byte) 0xdc;
        resourceData[484] = 0x65;
        resourceData[485] = (byte) 0x99;
        resourceData[486] = 0x0d;
        resourceData[487] = (byte) 0xb7;
        resourceData[488] = (byte) 0xf0;
        resourceData[489] = (byte) 0xfb;
        resourceData[490] = 0x16;
        resourceData[491] = 0x0c;
        resourceData[492] = 0x20;
        resourceData[493] = 0x28;
        resourceData[494] = (byte) 0xa6;
        resourceData[495] = 0x06;
        resourceData[496] = 0x45;
        resourceData[497] = 0x09;
        resourceData[498] = 0x23;
        resourceData[499] = 0x77;
        resourceData[500] = 0x00;
        resourceData[501] = 0x46;
        resourceData[502] = 0x34;
        resourceData[503] = (byte) 0xaa;
        resourceData[504] = (byte) 0x93;
        resourceData[505] = (byte) 0xb1;
        resourceData[506] = (byte) 0xd5;
        resourceData[507] = 0x14;
        resourceData[508] = (byte) 0xfc;
        resourceData[509] = (byte) 0xb8;
        resourceData[510] = (byte) 0xb2;
        resourceData[511] = (byte) 0x9d;
        resourceData[512] = (byte) 0x87;
        resourceData[513] = (byte) 0xa9;
        resourceData[514] = (byte) 0x80;
        resourceData[515] = 0x32;
        resourceData[516] = 0x0a;
        resourceData[517] = (byte) 0xf0;
        resourceData[518] = (byte) 0xe6;
        resourceData[519] = 0x5c;
        resourceData[520] = (byte) 0xb0;
        resourceData[521] = 0x55;
        resourceData[522] = (byte) 0xf5;
        resourceData[523] = 0x70;
        resourceData[524] = (byte) 0x9f;
        resourceData[525] = (byte) 0xe0;
        resourceData[526] = 0x3a;
        resourceData[527] = (byte) 0xfe;
        resourceData[528] = 0x6c;
        resourceData[529] = (byte) 0xde;
        resourceData[530] = (byte) 0x89;
        resourceData[531] = 0x3c;
        resourceData[532] = 0x1e;
        resourceData[533] = 0x4c;
        resourceData[534] = (byte) 0xf6;
        resourceData[535] = (byte) 0xaf;
        resourceData[536] = (byte) 0xff;
        resourceData[537] = (byte) 0xbe;
        resourceData[538] = (byte) 0xe9;
        resourceData[539] = (byte) 0xf9;
        resourceData[540] = 0x45;
        resourceData[541] = (byte) 0xe2;
        resourceData[542] = (byte) 0xbf;
        resourceData[543] = (byte) 0xa9;
        resourceData[544] = 0x58;
        resourceData[545] = 0x68;
        resourceData[546] = (byte) 0xd4;
        resourceData[547] = (byte) 0x94;
        resourceData[548] = 0x13;
        resourceData[549] = (byte) 0xc1;
        resourceData[550] = 0x17;
        resourceData[551] = 0x44;
        resourceData[552] = (byte) 0xb8;
        resourceData[553] = (byte) 0xfd;
        resourceData[554] = 0x0d;
        resourceData[555] = 0x41;
        resourceData[556] = (byte) 0xa1;
        resourceData[557] = (byte) 0xd3;
        resourceData[558] = 0x5f;
        resourceData[559] = 0x0d;
        resourceData[560] = 0x72;
        resourceData[561] = 0x7b;
        resourceData[562] = (byte) 0xf0;
        resourceData[563] = 0x1b;
        resourceData[564] = 0x19;
        resourceData[565] = (byte) 0xf0;
        resourceData[566] = 0x01;
        resourceData[567] = (byte) 0xdc;
        resourceData[568] = 0x3c;
        resourceData[569] = (byte) 0xc7;
        resourceData[570] = 0x76;
        resourceData[571] = (byte) 0xed;
        resourceData[572] = 0x08;
        resourceData[573] = (byte) 0xc6;
        resourceData[574] = 0x7b;
        resourceData[575] = 0x10;
        resourceData[576] = (byte) 0xc3;
        resourceData[577] = (byte) 0xb0;
        resourceData[578] = 0x6d;
        resourceData[579] = (byte) 0x99;
        resourceData[580] = (byte) 0xdd;
        resourceData[581] = 0x5b;
        resourceData[582] = 0x55;
        resourceData[583] = 0x29;
        resourceData[584] = 0x2b;
        resourceData[585] = 0x04;
        resourceData[586] = (byte) 0x89;
        resourceData[587] = 0x70;
        resourceData[588] = (byte) 0x8a;
        resourceData[589] = 0x75;
        resourceData[590] = (byte) 0xdc;
        resourceData[591] = 0x1b;
        resourceData[592] = (byte) 0xc6;
        resourceData[593] = (byte) 0xd4;
        resourceData[594] = 0x7b;
        resourceData[595] = 0x58;
        resourceData[596] = (byte) 0xb8;
        resourceData[597] = (byte) 0x9e;
        resourceData[598] = (byte) 0x9f;
        resourceData[599] = (byte) 0xe8;
        resourceData[600] = (byte) 0xe9;
        resourceData[601] = (byte) 0xb1;
        resourceData[602] = 0x30;
        resourceData[603] = 0x57;
        resourceData[604] = 0x4c;
        resourceData[605] = (byte) 0x86;
        resourceData[606] = 0x3a;
        resourceData[607] = (byte) 0xf5;
        resourceData[608] = 0x7f;
        resourceData[609] = 0x38;
        resourceData[610] = 0x7e;
        resourceData[611] = 0x54;
        resourceData[612] = (byte) 0xd8;
        resourceData[613] = (byte) 0x9e;
        resourceData[614] = (byte) 0x83;
        resourceData[615] = 0x60;
        resourceData[616] = (byte) 0xce;
        resourceData[617] = (byte) 0xf5;
        resourceData[618] = (byte) 0x8f;
        resourceData[619] = 0x73;
        resourceData[620] = 0x70;
        resourceData[621] = 0x4f;
        resourceData[622] = 0x1b;
        resourceData[623] = 0x58;
        resourceData[624] = 0x35;
        resourceData[625] = 0x23;
        resourceData[626] = (byte) 0xb5;
        resourceData[627] = 0x40;
        resourceData[628] = (byte) 0xb5;
        resourceData[629] = (byte) 0xef;
        resourceData[630] = (byte) 0x9a;
        resourceData[631] = (byte) 0x98;
        resourceData[632] = (byte) 0x9d;
        resourceData[633] = (byte) 0xe1;
        resourceData[634] = 0x4e;
        resourceData[635] = 0x2f;
        resourceData[636] = 0x63;
        resourceData[637] = (byte) 0xd9;
        resourceData[638] = (byte) 0x8d;
        resourceData[639] = 0x45;
        resourceData[640] = (byte) 0xff;
        resourceData[641] = (byte) 0xa0;
        resourceData[642] = 0x5f;
        resourceData[643] = (byte) 0xc9;
        resourceData[644] = 0x1a;
        resourceData[645] = (byte) 0xc6;
        resourceData[646] = (byte) 0xf6;
        resourceData[647] = 0x23;
        resourceData[648] = 0x1f;
        resourceData[649] = (byte) 0x87;
        resourceData[650] = 0x44;
        resourceData[651] = 0x5e;
        resourceData[652] = (byte) 0xd4;
        resourceData[653] = 0x22;
        resourceData[654] = 0x04;
        resourceData[655] = (byte) 0x90;
        resourceData[656] = 0x40;
        resourceData[657] = 0x07;
        resourceData[658] = 0x4e;
        resourceData[659] = 0x07;
        resourceData[660] = 0x1f;
        resourceData[661] = 0x2f;
        resourceData[662] = 0x3b;
        resourceData[663] = 0x52;
        resourceData[664] = 0x5f;
        resourceData[665] = (byte) 0x96;
        resourceData[666] = 0x58;
        resourceData[667] = (byte) 0xfc;
        resourceData[668] = (byte) 0x9c;
        resourceData[669] = (byte) 0xe6;
        resourceData[670] = 0x29;
        resourceData[671] = (byte) 0xa0;
        resourceData[672] = (byte) 0xad;
        resourceData[673] = 0x36;
        resourceData[674] = (byte) 0x84;
        resourceData[675] = 0x38;
        resourceData[676] = (byte) 0x95;
        resourceData[677] = 0x5d;
        resourceData[678] = 0x19;
        resourceData[679] = (byte) 0xd3;
        resourceData[680] = (byte) 0x9e;
        resourceData[681] = 0x79;
        resourceData[682] = (byte) 0x87;
        resourceData[683] = (byte) 0xe9;
        resourceData[684] = (byte) 0xfa;
        resourceData[685] = 0x12;
        resourceData[686] = 0x0a;
        resourceData[687] = (byte) 0x87;
        resourceData[688] = (byte) 0x99;
        resourceData[689] = (byte) 0xda;
        resourceData[690] = 0x76;
        resourceData[691] = (byte) 0x9a;
        resourceData[692] = 0x36;
        resourceData[693] = 0x6c;
        resourceData[694] = (byte) 0xc0;
        resourceData[695] = 0x70;
        resourceData[696] = (byte) 0xd9;
        resourceData[697] = (byte) 0xbc;
        resourceData[698] = (byte) 0xab;
        resourceData[699] = (byte) 0xa8;
        resourceData[700] = (byte) 0xea;
        resourceData[701] = 0x31;
        resourceData[702] = (byte) 0x99;
        resourceData[703] = (byte) 0xd4;
        resourceData[704] = (byte) 0x8b;
        resourceData[705] = (byte) 0xfc;
        resourceData[706] = (byte) 0xe9;
        resourceData[707] = 0x04;
        resourceData[708] = 0x5c;
        resourceData[709] = 0x15;
        resourceData[710] = (byte) 0xe7;
        resourceData[711] = (byte) 0x97;
        resourceData[712] = 0x1f;
        resourceData[713] = 0x5e;
        resourceData[714] = (byte) 0xe5;
        resourceData[715] = 0x1f;
        resourceData[716] = 0x0c;
        resourceData[717] = (byte) 0x8e;
        resourceData[718] = (byte) 0xaa;
        resourceData[719] = 0x4e;
        resourceData[720] = 0x27;
        resourceData[721] = (byte) 0xa4;
        resourceData[722] = 0x0c;
        resourceData[723] = 0x26;
        resourceData[724] = 0x2e;
        resourceData[725] = (byte) 0xbb;
        resourceData[726] = 0x20;
        resourceData[727] = (byte) 0xc0;
        resourceData[728] = (byte) 0xa3;
        resourceData[729] = (byte) 0x88;
        resourceData[730] = (byte) 0xd0;
        resourceData[731] = (byte) 0x90;
        resourceData[732] = 0x69;
        resourceData[733] = 0x73;
        resourceData[734] = 0x6f;
        resourceData[735] = (byte) 0xc4;
        resourceData[736] = (byte) 0xaf;
        resourceData[737] = 0x4f;
        resourceData[738] = 0x70;
        resourceData[739] = 0x22;
        resourceData[740] = 0x52;
        resourceData[741] = (byte) 0xac;
        resourceData[742] = (byte) 0xa9;
        resourceData[743] = 0x67;
        resourceData[744] = (byte) 0xad;
        resourceData[745] = 0x26;
        resourceData[746] = 0x04;
        resourceData[747] = 0x7f;
        resourceData[748] = (byte) 0xb1;
        resourceData[749] = 0x7c;
        resourceData[750] = 0x3d;
        resourceData[751] = (byte) 0x9d;
        resourceData[752] = (byte) 0xbd;
        resourceData[753] = (byte) 0x9b;
        resourceData[754] = 0x1e;
        resourceData[755] = (byte) 0xfd;
        resourceData[756] = 0x34;
        resourceData[757] = (byte) 0xc3;
        resourceData[758] = (byte) 0xec;
        resourceData[759] = (byte) 0x82;
        resourceData[760] = (byte) 0xd3;
        resourceData[761] = (byte) 0xdd;
        resourceData[762] = (byte) 0x95;
        resourceData[763] = (byte) 0xb1;
        resourceData[764] = (byte) 0x82;
        resourceData[765] = (byte) 0xd5;
        resourceData[766] = 0x6d;
        resourceData[767] = 0x13;
        resourceData[768] = 0x40;
        resourceData[769] = (byte) 0xc7;
        resourceData[770] = (byte) 0xf7;
        resourceData[771] = 0x0b;
        resourceData[772] = 0x74;
        resourceData[773] = (byte) 0xa2;
        resourceData[774] = (byte) 0xfb;
        resourceData[775] = (byte) 0xed;
        resourceData[776] = (byte) 0xd2;
        resourceData[777] = (byte) 0xcf;
        resourceData[778] = 0x55;
        resourceData[779] = 0x3e;
        resourceData[780] = (byte) 0x9f;
        resourceData[781] = (byte) 0xff;
        resourceData[782] = 0x69;
        resourceData[783] = (byte) 0xcf;
        resourceData[784] = (byte) 0x8c;
        resourceData[785] = (byte) 0xd4;
        resourceData[786] = (byte) 0x88;
        resourceData[787] = (byte) 0x82;
        resourceData[788] = (byte) 0xa6;
        resourceData[789] = (byte) 0xef;
        resourceData[790] = (byte) 0xdb;
        resourceData[791] = (byte) 0x9c;
        resourceData[792] = 0x3d;
        resourceData[793] = 0x7c;
        resourceData[794] = (byte) 0xa7;
        resourceData[795] = (byte) 0xe6;
        resourceData[796] = (byte) 0xb4;
        resourceData[797] = 0x63;
        resourceData[798] = 0x1f;
        resourceData[799] = (byte) 0xdf;
        resourceData[800] = 0x13;
        resourceData[801] = (byte) 0xd4;
        resourceData[802] = 0x39;
        resourceData[803] = 0x0a;
        resourceData[804] = (byte) 0xf8;
        resourceData[805] = 0x67;
        resourceData[806] = (byte) 0x8f;
        resourceData[807] = (byte) 0xf6;
        resourceData[808] = 0x56;
        resourceData[809] = 0x02;
        resourceData[810] = (byte) 0x87;
        resourceData[811] = 0x53;
        resourceData[812] = 0x4a;
        resourceData[813] = (byte) 0xcf;
        resourceData[814] = (byte) 0xe7;
        resourceData[815] = (byte) 0xb9;
        resourceData[816] = 0x02;
        resourceData[817] = (byte) 0xed;
        resourceData[818] = 0x5b;
        resourceData[819] = (byte) 0xc2;
        resourceData[820] = 0x14;
        resourceData[821] = 0x21;
        resourceData[822] = 0x2d;
        resourceData[823] = (byte) 0xc5;
        resourceData[824] = (byte) 0xf3;
        resourceData[825] = (byte) 0xbd;
        resourceData[826] = 0x12;
        resourceData[827] = 0x73;
        resourceData[828] = 0x46;
        resourceData[829] = (byte) 0xc8;
        resourceData[830] = 0x79;
        resourceData[831] = 0x26;
        resourceData[832] = 0x5c;
        resourceData[833] = (byte) 0xf1;
        resourceData[834] = 0x09;
        resourceData[835] = (byte) 0xa7;
        resourceData[836] = (byte) 0xc8;
        resourceData[837] = 0x72;
        resourceData[838] = (byte) 0xc6;
        resourceData[839] = (byte) 0xed;
        resourceData[840] = 0x4c;
        resourceData[841] = 0x31;
        resourceData[842] = (byte) 0xbc;
        resourceData[843] = 0x15;
        resourceData[844] = (byte) 0xa7;
        resourceData[845] = 0x43;
        resourceData[846] = 0x1d;
        resourceData[847] = (byte) 0xe0;
        resourceData[848] = 0x2e;
        resourceData[849] = 0x05;
        resourceData[850] = 0x2c;
        resourceData[851] = (byte) 0x91;
        resourceData[852] = 0x3e;
        resourceData[853] = 0x5f;
        resourceData[854] = 0x73;
        resourceData[855] = 0x5f;
        resourceData[856] = (byte) 0x84;
        resourceData[857] = (byte) 0xc5;
        resourceData[858] = (byte) 0xd4;
        resourceData[859] = 0x00;
        resourceData[860] = 0x7a;
        resourceData[861] = 0x28;
        resourceData[862] = 0x4a;
        resourceData[863] = 0x22;
        resourceData[864] = 0x75;
        resourceData[865] = 0x42;
    }
}
