/*
 * Runs one race across several screens chosen by game.screenId: screen 9 counts down maxSeconds,
 * screen 10 runs the race, screen 11 shows the result and screen 14 shows an award picture. update
 * advances state and switches screens. handleKey turns key presses into cursor hits or misses,
 * which call Swimmer.speedUp or Swimmer.slowDown. render draws the layers for the current screen
 * each frame. setLevel and reset should run before screen 9, because mapSegments sets the scroll
 * limit, progress scale, table placement and points, and startTime anchors the countdown. The
 * static Swimmer.pointsEarned carries points between races and decides the award level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RaceScreen {
    private SwimCanvas game;
    private Swimmer playerSwimmer;
    private Opponent rivalSwimmer;
    private SelectCursor cursor;
    /**
     * Counts race frames; its parity alternates the two bgperson frames in drawBackground.
     */
    private int tick;
    /**
     * Frame counter shared by every screen: it drives the countdown pointer bounce, the 6-frame
     * button cycle, the 27-frame result cycle and the 20-frame award wait.
     */
    private int frameCount;
    /**
     * Left edge of the view in world pixels, set only by clampScroll.
     */
    private int scrollX;
    /**
     * Set to 0 by reset; otherwise 1 to 3 for the points threshold (200, 700 or 1700) crossed in
     * this race.
     */
    private int awardLevel;
    public long startTime;
    public long finishTime;
    /**
     * Holds whole seconds during screen 9 and tenths of a second during screen 10 (see
     * updateElapsed).
     */
    private short elapsedSeconds;
    /**
     * Race length measured in 240-pixel screen widths.
     */
    public int mapSegments;
    /**
     * Countdown length in seconds; it is also the first digit that drawCountdown shows.
     */
    public static int maxSeconds = 5;

    public RaceScreen(SwimCanvas game) {
        this.game = game;
        // Preload images
        GameUtils.loadImage("gamebg");
        GameUtils.loadImage("bgperson");
        GameUtils.loadImage("infobg");
        GameUtils.loadImage("table");
        GameUtils.loadImage("select");
        GameUtils.loadImage("caidan");
        GameUtils.loadImage("num");

        // Both swimmers cut their sheets into 88x67 tiles.
        playerSwimmer = new Swimmer(GameUtils.loadImage("swim2"), 88, 67);
        rivalSwimmer = new Opponent(GameUtils.loadImage("swim1"), 88, 67);
        cursor = new SelectCursor();
    }

    /**
     * Clears the counters and restarts the countdown clock; call it before entering screen 9,
     * since update there measures elapsedSeconds from startTime.
     */
    public final void reset() {
        scrollX = 0;
        frameCount = 0;
        tick = 0;
        awardLevel = 0;
        elapsedSeconds = 0;
        startTime = SwimCanvas.currentMillis(); 
        playerSwimmer.reset();
        rivalSwimmer.reset();
        cursor.hide();
    }

    /**
     * Sets the course length and the static Opponent.speed; any other value leaves both unchanged,
     * so the previous level's settings stay. Level 1 gives 20 segments, so scrolling stops at 19 *
     * 240 = 4560.
     */
    public final void setLevel(int level) {
        switch (level) {
            case 1:
                mapSegments = 20;
                Opponent.speed = 9;
                break;
            case 2:
                mapSegments = 10;
                Opponent.speed = 7;
                break;
            case 3:
                mapSegments = 5;
                Opponent.speed = 6;
                break;
        }
    }

    /**
     * Only screens 9 and 10 react to keys; on either, key -6 stamps finishTime and switches to
     * screen 12.
     */
    public final void handleKey(int keyCode) {
        switch (game.screenId) {
            case 9:
                if (keyCode == -6) { // left soft key → finish
                    finishTime = SwimCanvas.currentMillis(); 
                    game.setScreen(12);
                }
                break;
            case 10:
                handleRaceKey(keyCode);
                break;
        }
    }

    /**
     * Keys are ignored entirely while SwimCanvas.verifyEightHash() returns true. Before the dive
     * only Fire matters. After it, one key is accepted per cursor pass, because keyPressed is set
     * before the slot test, and both keyPressed and inHitZone block later presses.
     */
    private void handleRaceKey(int keyCode) {
        if (!SwimCanvas.verifyEightHash()) {
            if (keyCode == -6) { // left soft key → finish
                finishTime = SwimCanvas.currentMillis();
                game.setScreen(12);
                return;
            }
            if (!playerSwimmer.startedDive) {
                if (keyCode == -5) { // Fire → start dive
                    playerSwimmer.startedDive = true;
                }
                return;
            }
            if (cursor.keyPressed || cursor.inHitZone) return;
            cursor.keyPressed = true;

            // Keys -1 to -4 map to slots 3, 2, 0 and 1; any other key counts as a miss.
            switch (keyCode) {
                case -1: pickSlot3(); return;
                case -2: pickSlot2(); return;
                case -3: pickSlot0(); return;
                case -4: pickSlot1(); return;
                default:
                    cursor.release();
                    Swimmer.slowDown();
                    break;
            }
        }
    }

    /**
     * Each pickSlot method hits only when the cursor sits on its own slot; otherwise it releases
     * the cursor and slows the swimmer. This one also does nothing while
     * SwimCanvas.verifySixHash() returns true.
     */
    private void pickSlot3() {
        if (SwimCanvas.verifySixHash()) return;
        if (cursor.index != 3) {
            cursor.release();
            Swimmer.slowDown();
        } else {
            confirmSelection();
        }
    }

    private void pickSlot2() {
        if (cursor.index != 2) {
            cursor.release();
            Swimmer.slowDown();
        } else {
            confirmSelection();
        }
    }

    private void pickSlot0() {
        if (cursor.index != 0) {
            cursor.release();
            Swimmer.slowDown();
        } else {
            confirmSelection();
        }
    }

    private void pickSlot1() {
        if (cursor.index != 1) {
            cursor.release();
            Swimmer.slowDown();
        } else {
            confirmSelection();
        }
    }

    /**
     * A matching slot still needs the cursor inside its timing window; outside the window it
     * counts as a miss, the same as a wrong key.
     */
    private void confirmSelection() {
        if (cursor.isInWindow()) {
            cursor.pressUp();
            Swimmer.speedUp();
        } else {
            cursor.release();
            Swimmer.slowDown();
        }
    }

    public final void update() {
        switch (game.screenId) {
            case 9:
                frameCount++;
                elapsedSeconds = (short)((SwimCanvas.currentMillis() - startTime) / 1000L);
                if (elapsedSeconds >= maxSeconds) {
                    // Restarting startTime makes the race timer begin at zero. frameCount is
                    // cleared for the 6-frame cycle in drawButton.
                    startTime = SwimCanvas.currentMillis();
                    frameCount = 0;
                    playerSwimmer.status = rivalSwimmer.status = 0;
                    game.setScreen(10);
                }
                break;
            case 10:
                // Both swimmers move before clampScroll, so the view follows this frame's
                // positions. The startDive calls run after both moves, and each is given the other
                // swimmer's finished flag.
                tick++;
                updateCursor();
                rivalSwimmer.update();
                playerSwimmer.update();
                clampScroll();
                playerSwimmer.startDive(mapSegments, rivalSwimmer.finished);
                rivalSwimmer.startDive(mapSegments, playerSwimmer.finished);
                // Status 2 ends the race: points are awarded here and screen 11 takes over, so
                // this branch runs once.
                if (playerSwimmer.status == 2) {
                    updateAward();
                    game.setScreen(11);
                }
                // Bar check
                if (!cursor.keyPressed && !cursor.inHitZone && cursor.isPastWindow()) {
                    cursor.inHitZone = true;
                    cursor.release();
                    Swimmer.slowDown();
                }
                updateElapsed();
                break;
            // After the race the swimmers keep moving, but clampScroll is not called, so the view
            // no longer scrolls.
            case 11:
                rivalSwimmer.update();
                playerSwimmer.update();
                playerSwimmer.startDive(mapSegments, rivalSwimmer.finished);
                rivalSwimmer.startDive(mapSegments, playerSwimmer.finished);
                break;
            // drawResult zeroes frameCount before switching here, so the award picture stays for
            // 21 updates. Reaching level 3 clears pointsEarned and goes to screen 3; other levels
            // go to screen 8.
            case 14:
                frameCount++;
                if (frameCount > 20) {
                    if (awardLevel == 3) {
                        Swimmer.pointsEarned = 0;
                        game.setScreen(3);
                    } else {
                        game.setScreen(8);
                    }
                }
                break;
        }
    }

    /**
     * Adds mapSegments * 2 points (40, 20 or 10 for levels 1 to 3), saves the total and records
     * the threshold just crossed. Example: 180 points plus 40 gives 220, which crosses 200, so
     * awardLevel becomes 1. 240 plus 40 crosses nothing and leaves awardLevel at 0 from reset.
     */
    private void updateAward() {
        if (!playerSwimmer.finished) return;
        int oldPoints = Swimmer.pointsEarned;
        Swimmer.pointsEarned += mapSegments * 2;
        SwimCanvas.saveProgress(Swimmer.pointsEarned); // 传入得分
        if (oldPoints < 200 && Swimmer.pointsEarned >= 200) {
            awardLevel = 1;
        } else if (oldPoints < 700 && Swimmer.pointsEarned >= 700) {
            awardLevel = 2;
        } else if (oldPoints < 1700 && Swimmer.pointsEarned >= 1700) {
            awardLevel = 3;
        }
    }

    /**
     * An inactive cursor reappears on a slot picked by GameUtils.randomInt(0, 3); an active one
     * keeps moving.
     */
    private void updateCursor() {
        if (!cursor.active) cursor.show(GameUtils.randomInt(0, 3));
        else cursor.update();
    }

    /**
     * During the race this counts tenths of a second: 12,345 ms after startTime gives 123.
     */
    private void updateElapsed() {
        elapsedSeconds = (short)(game.screenId == 9 ? 0 : (SwimCanvas.currentMillis() - startTime) / 100L);
    }

    /**
     * Keeps the player 120 pixels from the view's left edge, and stops at (mapSegments - 1) * 240
     * so the last segment fills the 240-pixel screen. Example: with 5 segments, player x 1200
     * gives 1080, which is clamped to 960. Nothing here moves scrollX back.
     */
    private void clampScroll() {
        if (playerSwimmer.x > 120) scrollX = playerSwimmer.x - 120;
        if (scrollX > (mapSegments - 1) * 240) scrollX = (mapSegments - 1) * 240;
    }

    /**
     * Layers paint back to front: background, info bar, table, swimmers, progress bar and timer,
     * then the overlays for the screen and the cursor.
     */
    public final void render(Graphics g) {
        switch (game.screenId) {
            case 9:
                drawBackground(g);
                drawInfoBar(g);
                drawTable(g);
                rivalSwimmer.draw(g, scrollX, 0, 240, 320);
                playerSwimmer.draw(g, scrollX);
                drawProgress(g);
                drawTimer(g);
                cursor.paint(g);
                drawCountdown(g);
                drawPointer(g);
                break;
            case 10:
                drawBackground(g);
                drawInfoBar(g);
                drawTable(g);
                rivalSwimmer.draw(g, scrollX, 0, 240, 320);
                playerSwimmer.draw(g, scrollX);
                drawProgress(g);
                drawTimer(g);
                drawButton(g);
                cursor.paint(g);
                break;
            case 11:
                drawBackground(g);
                drawInfoBar(g);
                drawTable(g);
                rivalSwimmer.draw(g, scrollX, 0, 240, 320);
                playerSwimmer.draw(g, scrollX);
                drawProgress(g);
                drawTimer(g);
                drawResult(g);
                cursor.paint(g);
                break;
            case 14:
                drawLevelTitle(g);
                break;
        }
    }

    /**
     * Draws the full-screen picture for the award level; level 0 draws nothing.
     */
    private void drawLevelTitle(Graphics g) {
        switch (awardLevel) {
            case 1: g.drawImage(GameUtils.loadImage("juqing1"), 0, 0, Graphics.TOP | Graphics.LEFT); break;
            case 2: g.drawImage(GameUtils.loadImage("juqing2"), 0, 0, Graphics.TOP | Graphics.LEFT); break;
            case 3: g.drawImage(GameUtils.loadImage("juqing3"), 0, 0, Graphics.TOP | Graphics.LEFT); break;
        }
    }

    /**
     * While the cursor is not moving down, draws the select button from a source region chosen by
     * movingUp and the slot index. After about six frames it sets movingDown, which stops this
     * drawing until something clears it.
     */
    private void drawButton(Graphics g) {
        if (!cursor.movingDown) {
            frameCount++;
            // Draw the button
            if (cursor.movingUp) {
                GameUtils.drawClipped(g, GameUtils.loadImage("select"), 
                    124 + 31 * cursor.index, 0, cursor.boundWidth, cursor.boundHeight, 
                    cursor.getTargetPosition(), SelectCursor.getGroundLine());
            } else if (cursor.index == 3) {
                GameUtils.drawClipped(g, GameUtils.loadImage("select"), 
                    279, 0, cursor.boundWidth, cursor.boundHeight, 
                    cursor.getTargetPosition(), SelectCursor.getGroundLine());
            } else {
                GameUtils.drawClipped(g, GameUtils.loadImage("select"), 
                    248, 0, cursor.boundWidth, cursor.boundHeight, 
                    cursor.getTargetPosition(), SelectCursor.getGroundLine());
            }
            // Immediately check animation end
            if (frameCount % 6 == 0) {
                frameCount = 0;
                cursor.movingDown = true;
            }
        }
    }

    /**
     * Counts frames and, if the player finished, cycles a 9-frame win animation. Every 27th count
     * zeroes frameCount and moves on: to screen 14 when an award threshold was crossed, otherwise
     * to screen 8.
     */
    private void drawResult(Graphics g) {
        frameCount++;
        if (playerSwimmer.finished) {
            // Win Banner
            g.drawImage(GameUtils.loadImage("win"), 22, 52, Graphics.TOP | Graphics.LEFT);
            drawAward(g);
            // Animated win frames
            switch (frameCount % 9) {
                case 0:
                    GameUtils.drawClipped(g, GameUtils.loadImage("win2"), 0, 0, 37, 38, 80, 95);
                    break;
                case 1: drawWinFrame(g, 0, 0); break;
                case 2:
                    drawWinFrame(g, 0, 1);
                    GameUtils.drawClipped(g, GameUtils.loadImage("win2"), 0, 38, 37, 38, 113, 95);
                    break;
                case 3: drawWinFrame(g, 0, 2); drawWinFrame(g, 1, 0); break;
                case 4: drawWinFrame(g, 0, 3); drawWinFrame(g, 1, 1); break;
                case 5: drawWinFrame(g, 0, 4); drawWinFrame(g, 1, 2); break;
                case 6: drawWinFrame(g, 0, 5); drawWinFrame(g, 1, 3); break;
                case 7: drawWinFrame(g, 1, 4); break;
                case 8: drawWinFrame(g, 1, 5); break;
            }
        } else {
            g.drawImage(GameUtils.loadImage("fail"), 22, 52, Graphics.TOP | Graphics.LEFT);
            drawAward(g);
        }
        if (frameCount % 27 == 0) {
            frameCount = 0;
            game.setScreen(awardLevel == 0 ? 8 : 14);
        }
    }

    /**
     * Draws one, two or three award badges for points at or above 200, 700 and 1700.
     */
    private void drawAward(Graphics g) {
        g.drawImage(GameUtils.loadImage("awardbg"), 22, 123, Graphics.TOP | Graphics.LEFT);
        drawNumber(g, "num", 9, 13, 135, 171);
        if (Swimmer.pointsEarned >= 200 && Swimmer.pointsEarned < 700) {
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 0, 0, 44, 59, 52, 205);
        } else if (Swimmer.pointsEarned >= 700 && Swimmer.pointsEarned < 1700) {
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 0, 0, 44, 59, 52, 205);
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 44, 0, 44, 59, 103, 205);
        } else if (Swimmer.pointsEarned >= 1700) {
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 0, 0, 44, 59, 52, 205);
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 44, 0, 44, 59, 103, 205);
            GameUtils.drawClipped(g, GameUtils.loadImage("award"), 88, 0, 44, 59, 157, 205);
        }
    }

    /**
     * Draws the points earned beyond the last threshold passed, as three digits 9 pixels wide. The
     * hundreds digit shows only when it is nonzero. The tens digit shows when it is nonzero or
     * when a hundreds digit comes before it. The last cell is always digit 0, which fits the
     * 10-point steps that updateAward adds. Example: 950 points gives 250, drawn as 2, 5, 0.
     */
    private static void drawNumber(Graphics g, String name, int cellW, int cellH, int x, int y) {
        int score = 0;
        if (Swimmer.pointsEarned < 200) {
            score = Swimmer.pointsEarned;
        } else if (Swimmer.pointsEarned >= 200 && Swimmer.pointsEarned < 700) {
            score = Swimmer.pointsEarned - 200;
        } else if (Swimmer.pointsEarned >= 700 && Swimmer.pointsEarned < 1700) {
            score = Swimmer.pointsEarned - 700;
        } else {
            score = Swimmer.pointsEarned - 1700;
        }
        if (score / 100 != 0) {
            GameUtils.drawClipped(g, GameUtils.loadImage(name), score / 100 * cellW, 0, cellW, cellH, x, y);
        }
        if (score % 100 / 10 != 0) {
            GameUtils.drawClipped(g, GameUtils.loadImage(name), (score % 100 / 10) * cellW, 0, cellW, cellH, x + cellW, y);
        } else if (score / 100 != 0) {
            GameUtils.drawClipped(g, GameUtils.loadImage(name), 0, 0, cellW, cellH, x + cellW, y);
        }
        GameUtils.drawClipped(g, GameUtils.loadImage(name), 0, 0, cellW, cellH, x + 2 * cellW, y);
    }

    /**
     * Row col of the win2 sheet holds 37x38 frames. Each later frame is drawn 18 pixels higher,
     * from y 77 at frame 0 to y -13 at frame 5, and row 1 is shifted 33 pixels right.
     */
    private static void drawWinFrame(Graphics g, int col, int frame) {
        GameUtils.drawClipped(g, GameUtils.loadImage("win2"), frame * 37, col * 38, 37, 38, 80 + col * 33, 77 - 18 * frame);
    }

    /**
     * frameCount % 6 / 2 steps through 0, 0, 1, 1, 2, 2, so the pointer bobs between y 226 and
     * 234.
     */
    private void drawPointer(Graphics g) {
        g.drawImage(GameUtils.loadImage("point2"), 17, 226 + 4 * (frameCount % 6 / 2), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Picks the digit cell by the seconds remaining: with maxSeconds 5 and 2 seconds elapsed, it
     * draws cell 3 at source x 27.
     */
    private void drawCountdown(Graphics g) {
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), (maxSeconds - elapsedSeconds) * 9, 0, 9, 13, 125, 135);
    }

    /**
     * The table image's left 50 columns scroll off as the race starts, and its right 50 columns
     * scroll in at the end. Example: with 5 segments, scrollX 930 gives overlap 30, so a 20-pixel
     * slice is drawn at x 220.
     */
    private void drawTable(Graphics g) {
        if (scrollX <= 50) {
            GameUtils.drawClipped(g, GameUtils.loadImage("table"), scrollX, 0, 50 - scrollX, 115, 0, 152);
        }
        if (scrollX >= (mapSegments - 1) * 240 - 50) {
            int overlap = (mapSegments - 1) * 240 - scrollX;
            GameUtils.drawClipped(g, GameUtils.loadImage("table"), 50, 0, 50 - overlap, 115, 190 + overlap, 153);
        }
    }

    private void drawInfoBar(Graphics g) {
        g.drawImage(GameUtils.loadImage("infobg"), 0, 271, Graphics.TOP | Graphics.LEFT);
        GameUtils.drawClipped(g, GameUtils.loadImage("caidan"), 0, 0, 32, 22, 6, 285);
        drawNumber(g, "num", 9, 13, 45, 306);
    }

    private void drawBackground(Graphics g) {
        // Tiles the 240-pixel background so it wraps every screen width. Example: scrollX 300
        // gives offset 180, so source columns 60 to 239 fill x 0 to 179 and columns 0 to 59 fill x
        // 180 to 239.
        boolean atEnd = scrollX % 240 == 0;
        int offset = atEnd ? scrollX / 240 : scrollX / 240 + 1;
        offset = offset * 240 - scrollX;
        if (!atEnd) {
            GameUtils.drawClipped(g, GameUtils.loadImage("gamebg"), 240 - offset, 0, offset, 320, 0, 0);
        }
        GameUtils.drawClipped(g, GameUtils.loadImage("gamebg"), 0, 0, 240 - offset, 320, offset, 0);
        // The 160-pixel bgperson figure sits 66 pixels into each tile. It is whole in the right
        // copy while offset is at most 14, whole in the left copy above 174, and split across the
        // seam otherwise. tick % 2 alternates its two frames.
        if (atEnd) {
            GameUtils.drawClipped(g, GameUtils.loadImage("bgperson"), tick % 2 * 160, 0, 160, 68, 66, 41);
        } else if (offset <= 14) {
            GameUtils.drawClipped(g, GameUtils.loadImage("bgperson"), tick % 2 * 160, 0, 160, 68, offset + 66, 41);
        } else if (offset > 174 && offset <= 240) {
            GameUtils.drawClipped(g, GameUtils.loadImage("bgperson"), tick % 2 * 160, 0, 160, 68, 66 + offset - 240, 41);
        } else {
            GameUtils.drawClipped(g, GameUtils.loadImage("bgperson"), tick % 2 * 160 + 160 - offset + 14, 0, offset - 14, 68, 0, 41);
            GameUtils.drawClipped(g, GameUtils.loadImage("bgperson"), tick % 2 * 160, 0, 160 - offset + 14, 68, offset + 66, 41);
        }
    }

    /**
     * The digits read as mm:ss.t from a count of tenths. Example: 754 tenths (75.4 s) yields 0, 1,
     * 1, 5, 4. Screen 9 forces the tenths digit to 0, because elapsedSeconds then holds whole
     * seconds.
     */
    private void drawTimer(Graphics g) {
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), elapsedSeconds / 10 / 600 * 9, 0, 9, 13, 122, 306);
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), elapsedSeconds / 10 / 60 % 10 * 9, 0, 9, 13, 132, 306);
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), elapsedSeconds / 10 % 60 / 10 * 9, 0, 9, 13, 156, 306);
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), elapsedSeconds / 10 % 600 % 10 * 9, 0, 9, 13, 166, 306);
        GameUtils.drawClipped(g, GameUtils.loadImage("num"), game.screenId == 9 ? 0 : elapsedSeconds % 6000 % 10 * 9, 0, 9, 13, 190, 306);
    }

    /**
     * Scales world x onto a 220-pixel track that starts at x 5. Example: 5 segments gives total
     * 1095, so x 555 maps to 5 + 220 * 548 / 1095 = 115. The rival's marker sits at y 4 and the
     * player's at y 12.
     */
    private void drawProgress(Graphics g) {
        int total = mapSegments * 240 - 105;
        GameUtils.drawClipped(g, GameUtils.loadImage("zuobiao"), 0, 0, 240, 26, 0, 0);
        GameUtils.drawClipped(g, GameUtils.loadImage("zuobiao"), 0, 26, 11, 13, 5 + 220 * (rivalSwimmer.x - 7) / total, 4);
        GameUtils.drawClipped(g, GameUtils.loadImage("zuobiao"), 11, 26, 11, 13, 5 + 220 * (playerSwimmer.x - 7) / total, 12);
    }
}
