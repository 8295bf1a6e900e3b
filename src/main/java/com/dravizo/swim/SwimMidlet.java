package com.dravizo.swim;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.SwimCanvas;

/**
 * MIDlet entry point for the swim game.
 */
public class SwimMidlet extends MIDlet {
    /** Screen saved when the MIDlet is paused or a menu is opened */
    private Displayable savedScreen;
    
    /** Launch counter; nonzero once the game has been started */
    public static int launchCount = 0;
    
   
    public SwimMidlet() {		
    }
    
    
    public void destroyApp(boolean unconditional) {                
    	notifyDestroyed();    	
    }   
    
    public void pauseApp() {
    	// Keeps the screen that was showing so a later startApp can put it back.
    	savedScreen = Display.getDisplay(this).getCurrent();
    }

    
    public void startApp() {
    	// launchCount stays 0 only until the first start. Later startApp calls, such as a resume
    	// after pauseApp, must restore the saved screen. Building a second SwimCanvas would start
    	// a second run loop.
    	if (launchCount == 0) {
    		// Create the SwimCanvas and launch its run loop
    		(new SwimCanvas(this, 0)).startRunLoop();
    		
			// Increment the MIDlet launch count
			launchCount++;		
		}
    	else
    		// Restore the saved screen
    		restoreScreen();
    }        
    
    
    /**
   	 * Sets the passed in <code>Displayable</code> as the current screen. 
   	 *
   	 * @param d <VAR>Displayable</VAR>
   	 */

    public final void setScreen(Displayable d) {
    	Display.getDisplay(this).setCurrent(d);
    }
    
    
    /**
   	 * Destroys the MIDlet and notifies the application manager that it
   	 * has finished. Errors are ignored.
   	 */    
    
    public final void quit() {
    	try {
    		destroyApp(false);
    		notifyDestroyed();
    	}
    	catch (Exception e) {
    	}
    }    
    
    
    /**
	 * Creates the game canvas, <code>SwimCanvas</code>, and saves it. 
   	 */ 
    
    public void createMenu() {
    	// savedScreen now holds the new game canvas, so the next restoreScreen shows it, not
    	// the screen saved before it.
    	savedScreen = new SwimCanvas(this);
    }
    
    
    /**
	 * Restores the saved screen as the current screen. 
   	 */     
    
    public void restoreScreen() {
    	setScreen(savedScreen);
    }		   
    
     
    /**
	 * Creates the menu screen. 
   	 */ 
    
    public void showMenu() {
    	createMenu();
    }	    
    
    
    /**
	 * Restores the saved screen. 
   	 */ 
    
    public void returnToScreen() {
    	restoreScreen();
    }    
    
    
}
