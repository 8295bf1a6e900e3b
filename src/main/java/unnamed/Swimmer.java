package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprite for the player-controlled swimmer.
 */

public final class Swimmer extends TiledSprite {
    /** Frames to use for player control swimming */
    public int[] frames;

	/** Alternate frames array to use for the player control sprite. */
	public int[] altFrames;

	/** Special one-frame array for activating a player */
	public int[] finalFrames;
	
	/** Player control swimmer x movement speed */
	public static int speed=3;

	/** While false, update neither moves nor animates the swimmer */
	public boolean canMove;

	/** Set once fire starts the dive; the arrow keys count only after that */
	public boolean startedDive;
	
	public static int pointsEarned=0;
	
    /**
     * Creates a new <code>Swimmer</code> object from the specified
     * image and tile size.
     *
     * @param tileImage source image for the sequence.
     * @param tileWidth width of a frame within the sequence.
     * @param tileHeight height of a frame within the sequence.
     */
    public Swimmer(Image tileImage, int tileWidth, int tileHeight) {
        // Call super class
        super(tileImage,tileWidth,tileHeight);

        // Reset the object to it's initial settings
        reset();
    }

    /**
     * Paints the sprite's current tile at its current position onscreen.
     *
     * @param g The Graphics object onto which the sprite will be painted
     * @param xScreenOffset Horizontal screen scroll offset
     */
    public final void draw(Graphics g,int xScreenOffset) {
    	// Return if we're not active
    	if( !active ) return;
    	
   		// Draw clipped
   		GameUtils.drawClipped(g,sheet,frameX[frameOrder[frameIndex]],
   								frameY[frameOrder[frameIndex]],tileWidth,tileHeight,x-xScreenOffset,y);
    }

    /**
     * Resets the sprite to its original state, when it was created.
     */
    public final void reset() {
    	// Set speed
    	speed=6;
    	
        // Set initial milestone
        stepCount=0;

        // Set initial state
        status=0;

        // Turn off finished flag
        finished=false;

        // Make sure we're active
        canMove=true;

        // Fire must start the dive again
        startedDive=false;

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
        setPosition(7,164);
    }

    /**
     * Advances the sprite to the next point in its scripted start
     * sequence.
     */
    private void advanceScript() {
        // Increment milestone counter
        stepCount++;
        // Step counts 1 and 2 both give milestone 0, so the first pose is held for two updates.
        // Step count 3 gives 1, and so on up to step count 6 giving 4.
        int milestone=stepCount<3?0:stepCount-2;

        // Perform script
        switch(milestone) {
            // Diving
            case 0:
            	setFrame(1);
            	setPosition(20,160);
            	break;

            // Diving
            case 1:
            	setFrame(2);
            	setPosition(52,146);
            	break;

            // Diving
            case 2:
            	setFrame(2);
            	setPosition(68,154);
            	break;

            // Diving
            case 3:
            	setFrame(3);
            	setPosition(103,172);
            	break;

            // Standing still
            case 4:
            	setFrame(4);
            	setPosition(120,173);
            	break;

            // Swim
            case 15:
            	// Set frames to swimmer frames
                setFrameOrder(frames);

                // At the end of the scripted sequence, we want to
                // switch into 'swimming' state so we can take over
                // control
                status=1;
                break;

    		// Milestones 5 to 14 land here, so the swimmer drifts by speed for ten updates before
    		// swimming starts. Milestone 15 is only reached once, because status 1 stops
    		// advanceScript from being called.
    		default:
    			translate(speed,0);
    			break;
        }
    }

    /**
     * Updates the sprite's position and status, based on its current state.
     */
    public final void update() {
    	// A false canMove only stops movement and animation. Drawing is still governed by active.
    	if( !canMove ) return;
    	
        // Carry out action based on current state
        switch(status) {
            // Scripted start sequence
            case 0:
                // Advance the running sequence one step farther
                advanceScript();
                break;

            // Swimming sequence
            case 1:
            	// Cycles the frames 5 to 8 that were installed at milestone 15.
            	nextFrame();
            	translate(speed,0);
                break;

            // Bobbing in water
            case 2:
            	// Get new milestone
                stepCount=stepCount+1;

                // Drop/raise the bobber, after a few steps in between
                if(stepCount%3==0) {
                	// Runs every third update, so y alternates around its start. From 173, update
                	// 3 moves it to 172 and update 6 back to 173.
                	if(stepCount%6==0) setPosition(x,y+1);else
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
       	setPosition((lane*240)-50-62,173);

       	// Change state to 'bobbing'
    	status=2;

       	// Alternate images
    	if(isPlayer) {
    		// For lane 1 this runs once x has reached 142, and the sprite is snapped back to
    		// x=128. The player keeps finished false and shows the single final frame. Any other
    		// swimmer is marked finished and cycles the two alternate frames.
    		finished=false;
    		setFrameOrder(finalFrames);
    	} else {
    		finished=true;
    		setFrameOrder(altFrames);
    	}
    }
    
    /**
     * Slows the swimmer down.
     */
    public static void slowDown() {
    	// speed is static, so every Swimmer shares it. It stays within 2 to 12 and reset() puts it
    	// back to 6.
    	speed--;
    	if( speed < 2 ) speed=2;
    }
    
    /**
     * Speeds the swimmer up.
     */
    public static void speedUp() {
    	speed++;
    	if( speed > 12 ) speed=12;
    }
}
