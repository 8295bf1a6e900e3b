package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprite for a computer-controlled opponent swimmer.
 */

public final class Opponent extends TiledSprite {
    /** Frames to use for the opponents running across the pool */
    public int[] frames;

	/** Alternate frames array to use for the opponents. */
	public int[] altFrames;

	/** Special one-frame array for activating an opponent */
	public int[] finalFrames;
	
	/** Opponent x movement speed */
	public static int speed=6;
	
    /**
     * Creates a new <code>Opponent</code> object from the specified
     * image and tile size.
     *
     * @param tileImage source image for the sequence.
     * @param tileWidth width of a frame within the sequence.
     * @param tileHeight height of a frame within the sequence.
     */
    public Opponent(Image tileImage, int tileWidth, int tileHeight) {
        // Call super class
        super(tileImage,tileWidth,tileHeight);

        // Reset the object to it's initial settings
        reset();
    }

    /**
     * Paints the sprite's current tile at its current position onscreen.
     *
     * @param g The Graphics object onto which the sprite will be painted
     */
    public final void draw(Graphics g,int xScreenOffset,int yScreenOffset,int screenWidth,int screenHeight) {
    	// Return if we're not active
    	if( !active ) return;

    	// Make sure we're on the screen
    	if( isOnScreen(xScreenOffset,screenWidth) ) {
    		// Draw clipped
	   		GameUtils.drawClipped(g,sheet,frameX[frameOrder[frameIndex]],
	   								frameY[frameOrder[frameIndex]],tileWidth,tileHeight,x-xScreenOffset,y);
    	}
    }
    
    /** Determines if the object is on screen
     * @param xOffset X screen offset
     * @param screenWidth Width of the screen
     * @return True if it is on screen, false if not.
     */
    private boolean isOnScreen(int xOffset,int screenWidth) {
    	// Test the boundaries
    	if( x+boundWidth+43 > xOffset && x < xOffset+screenWidth ) return true;
    	else return false;
    }
    
    /**
     * Resets the sprite to its original state, when it was created.
     */
    public final void reset() {
    	// Turn off finished flag
        finished=false;
        
        // Set initial milestone
        stepCount=0;

        // Set initial state
        status=0;

        // Set up frames
        frames=new int[]{5,6,7,8};
        altFrames=new int[]{9,10};
        finalFrames=new int[]{11};
        
        // Become active
        active=true;

        // Set initial frame order and current frame
        setFrameOrder(null);
        setFrame(0);
        
        // Set live variables (changing)
        setPosition(7,122);
    }

    /**
     * Advances the sprite to the next point in its scripted start
     * sequence.
     */
    private void advanceScript() {
        // Increment milestone counter
        stepCount++;
        // Step counts 1 and 2 both give milestone 0, holding the first pose for two updates.
        // Milestone 15 arrives at step count 17.
        int milestone=stepCount<3?0:stepCount-2;

        // Perform script
        switch(milestone) {
	        // (Opponent) Diving
            case 0:
            	// Every pose matches the Swimmer script 42 pixels higher, for example y=118 here
            	// against 160, and a standing y of 131 against 173.
            	setFrame(1);
            	setPosition(20,118);
            	break;

            // (Opponent) Diving
            case 1:
            	setFrame(2);
            	setPosition(52,104);
            	break;

            // (Opponent) Diving
            case 2:
            	setFrame(2);
            	setPosition(68,112);
            	break;

            // (Opponent) Diving
            case 3:
            	setFrame(3);
            	setPosition(103,130);
            	break;

            // (Opponent) Standing still
            case 4:
            	setFrame(4);
            	setPosition(120,131);
            	break;

            // Swim
            case 15:
            	// Set frames to swimmer frames
                setFrameOrder(frames);

                // At the end of the scripted sequence, we want to
                // switch into 'swimming' state
                status=1;
                break;

    		// Milestones 5 to 14 drift by Opponent.speed. This static is shared by every opponent,
    		// is separate from Swimmer.speed, and reset() does not change it.
    		default:
    			translate(speed,0);
    			break;
        }
    }

    /**
     * Updates the sprite's position and status, based on its current state.
     */
    public final void update() {
        // Carry out action based on current state
        switch(status) {
            // (Opponent) Scripted start sequence
            case 0:
                // Advance the running sequence one step farther
                advanceScript();
                // There is no canMove-style gate, so update always advances the opponent.
                break;

            // Swimming sequence
            case 1:
            	nextFrame();
            	// Moves by the shared Opponent.speed and cycles frames 5 to 8.
            	translate(speed,0);
                break;

            // (Opponent) Bobbing in water
            case 2:
            	// Get new milestone
                stepCount=stepCount+1;

                // Drop/raise the bobber, after a few steps in between
                if(stepCount%4==0) {
                	// Runs every fourth update, slower than the swimmer's three. From 131, update
                	// 4 moves it to 130 and update 8 back to 131.
                	if(stepCount%8==0) setPosition(x,y+1);else
                					  setPosition(x,y-1);
                   	nextFrame();
                }
                break;
        }
    }

    /**
     * Begins the end-of-lane sequence. When called, the sprite is moved to
     * its final position and starts bobbing in the water.
     * @param lane Lane we're diving into
     * @param isPlayer Set true if this should be the player dive at the end.
     */
    public final void startDive(int lane,boolean isPlayer) {
        // Only act once the end of the lane has been reached
        if(x<(lane*240)-50-48) return;

        // Reset milestone
        stepCount=0;

        // Set new position
       	setPosition((lane*240)-50-62,131);

       	// Change state to 'bobbing'
    	status=2;

       	// Alternate images
    	if(isPlayer) {
    		// Follows the same lane arithmetic as Swimmer: for lane 1 it waits until x reaches
    		// 142, then snaps to (128,131). Only a non-player opponent is marked finished.
    		finished=false;
    		setFrameOrder(finalFrames);
    	} else {
    		finished=true;
    		setFrameOrder(altFrames);
    	}
    }
}
