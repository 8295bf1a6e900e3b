/*
 * A cursor slides right from a fixed origin and is judged against a hit point chosen by its index.
 * hide and show both clear the zone, key and movement flags and return it to the origin. show also
 * stores the index, switches to the larger select bounds and activates it. Each update moves it
 * gap pixels right until it deactivates, and isInWindow and isPastWindow compare x to the hit
 * point within a tolerance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SelectCursor extends Position {

    public int index;
    
    private final static int originX = 69;
    private final static int originY = 277;
    public static int gap = 10;
    
    private final static int width = 24;
    private final static int height = 16;
    
    private final static int widthSelect = 31;
    private final static int heightSelect = 22;
    
    private int tolerance = 10;
    
    public boolean inHitZone;
    public boolean passedZone;
    /** Set by the first key taken for the current cue */
    public boolean keyPressed;
    
    public boolean movingUp;
    public boolean movingDown;
    
    public final void hide(){
        inHitZone = false;
        passedZone = false;
        keyPressed = false;
    
        movingUp = false;
        movingDown = true;
        
        boundWidth = width;
        boundHeight = height;
        
        active = false;
        
        setPosition(originX, originY);
    }
    
    public final void show(int i){
        index = i;
    
        inHitZone = false;
        passedZone = false;
        keyPressed = false;
    
        movingUp = false;
        movingDown = true;
        
        boundWidth = widthSelect;
        boundHeight = heightSelect;
        
        active = true;
        
        setPosition(originX, originY);
    }
    
    
    public SelectCursor(){
    }
    
    public final void paint(Graphics g){
        if(active){
            // The source x is widthSelect*index, so each index takes its own 31-pixel column of
            // the image; index 2 starts at 62.
            GameUtils.drawClipped(g, GameUtils.loadImage("select"), widthSelect*index, 0, boundWidth, boundHeight, x, y);
        }
    }
    
    public final void update(){
        // The check runs before translate, so the cursor still moves one step on the update that
        // deactivates it; with gap 10 it deactivates once x reaches 260.
        if(x >= 240+2*gap) active = false;
        
        translate(gap, 0);
        
    }
    
    
    public final boolean isInWindow(){
        
        int hitPoint = 0;
        // x coordinate of the hit point for the current index
        switch (index){
                case 1:
                    hitPoint = 169;
                    break;
                case 2:
                    hitPoint = 188;
                    break;
                case 3:
                    hitPoint = 210;
                    break;
                default:
                    hitPoint = 146;
            }
        
        // Both ends are inclusive; for index 1 any x from 159 to 179 is in the window.
        if ((x >= hitPoint-tolerance) && (x <= hitPoint+tolerance)) return true;
        return false;
    }
    
    public final boolean isPastWindow(){
        int hitPoint = 0;
        switch (index){
            case 1:
                hitPoint = 169;
                break;
            case 2:
                hitPoint = 188;
                break;
            case 3:
                hitPoint = 210;
                break;
            default:
                hitPoint = 146;
        }
        // At exactly hitPoint+tolerance this and isInWindow both return true.
        if (x >= hitPoint+tolerance) return true;
        return false;
    }
    
    
    public final int getTargetPosition(){
        // Index 0 gives 145 and index 3 gives 208.
        return 145 + 21*index;
    }
    
    public static int getGroundLine(){
        return 276;
    }
    
    public final void pressUp(){
        movingUp = true;
        movingDown = false;
        
    }
    
    public final void release(){
        movingUp = false;
        movingDown = false;
    }
    
    
}
