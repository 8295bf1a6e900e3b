package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Utility class that holds an assortment of useful functions for
 * the game. 
 */

public final class GameUtils {
    /** Font that represents the standard font we use for the game */
	public static final Font font;
	
	/** A hashtable to quickly maintain an image cache */
	public static final Hashtable imageCache;
	
	/** Random number generator for the entire game */
	private static Random random;
	
	static {
		// Set the font to use
		font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		
		// Create a hashtable to store images when we load them
		imageCache=new Hashtable();
	}    
    	
	/**
	 * Maps a key press to an internal key value.  Different phones
	 * may define keys in different ways, so this code attempts to map all of them
	 * into a single set of key values.
	 * @param keyCode KeyCode as defined by the Canvas
	 * @return Mapped key value, or -1 for unhandled keys
	 */
	public static final int normalizeKey(int keyCode) {
		// Keypad 5, 6, 4 and 8 return the same codes as -5, -4, -3 and -2, so either key gives the
		// same action. -7 and -6 pass through unchanged. Any code not listed, including KEY_NUM2,
		// gives -1.
		switch( keyCode ) {
	    	// Negative values for different devices
	    	case -7 :
	    		return -7;
	    		
	    	case -6 :
	    		return -6;
	    		
	    	// Number pad keys share the negative device codes
	    	case Canvas.KEY_NUM5 :
	    	case -5 :
	    		return -5;
	    		
	    	case Canvas.KEY_NUM6 :
	    	case -4 :
	    		return -4;
	    		
	    	case Canvas.KEY_NUM4 :
	    	case -3 :
	    	    return -3;
	    	    
	    	case Canvas.KEY_NUM8 :
	    	case -2 :
	    	    return -2;
	    	    
	    	// Alphanumerics and Symbols
	    	case Canvas.KEY_POUND:
	    		return Canvas.KEY_POUND;
	    		
	    	case Canvas.KEY_STAR:
	    		return Canvas.KEY_STAR;
	    		
	    	// Numbers		
	    	case Canvas.KEY_NUM0 :
	    		return Canvas.KEY_NUM0;
	    		
	    	case Canvas.KEY_NUM1 :
	    		return Canvas.KEY_NUM1;

	    	case Canvas.KEY_NUM3 :
	    		return Canvas.KEY_NUM3;

	    	case Canvas.KEY_NUM7 :
	    		return Canvas.KEY_NUM7;

		    case Canvas.KEY_NUM9 :
		    	return Canvas.KEY_NUM9;
			    
	    	// Default case
	    	default:
	    		return -1;
	    }
    }    

	/**
	 * Draws a portion of the source image into the destination (screen)
	 * image.
	 * @param g The Graphics object to which we are drawing
	 * @param src The source image we're drawing from
	 * @param srcX The x offset within the source image
	 * @param srcY The y offset within the source image
	 * @param width The width of the area to draw
	 * @param height The height of the area to draw
	 * @param dstX The x offset within the destination area
	 * @param dstY The y offset within the destination area
	 */
	public final static void drawClipped( Graphics g, Image src,
										  int srcX, int srcY, int width, int height,
										  int dstX, int dstY ) {
		// Save the old clip rectangle
		int xClip=g.getClipX();
		// The whole source image is drawn shifted by (srcX,srcY) under a clip of the target
		// rectangle, so only the wanted tile shows. For example, srcX=48 and dstX=100 place the
		// image at x=52. The caller's clip is saved here and restored afterwards.
		int yClip=g.getClipY();
		int xWidth=g.getClipWidth();
		int yHeight=g.getClipHeight();
		
		// Make sure we're not drawing outside of the boundaries specified
		g.setClip(  dstX, dstY, width, height );
		
		// Draw image clipped from source
		g.drawImage( src,dstX-srcX,dstY-srcY,Graphics.TOP|Graphics.LEFT );
		
		// Restore the previous clip region
		g.setClip( xClip, yClip, xWidth, yHeight );
	}
	
	/**
	 * Loads an image from the resource location and stores it for later use in
	 * a hashtable.
	 * @param filename Filename of the image to localize to the resource path
	 * @return Loaded image, or null if it could not be loaded
	 */	
	public final static Image loadImage( String filename ) {
		// Status variable that we'll use
		Image 	i=null;
		
		// Check the cache first to see if we currently have this image in memory
		if( (i=(Image)GameUtils.imageCache.get( filename )) == null ) {
			try {
				// Load the source image
				System.gc();
				// The cache key is the bare name, while the resource path adds a leading slash and
				// ".png", so "pool" loads "/pool.png". On IOException nothing is cached, null is
				// returned, and the next call tries the load again.
				GameUtils.imageCache.put( filename, Image.createImage( "/"+filename+".png" ));
				i=(Image)GameUtils.imageCache.get( filename );
			}
			catch(IOException exc) {
				// Log error but don't throw an exception
				GameUtils.logError( "Can't load image: <"+filename+".png>" );
			}
		}
		
		// Return image
	 	return i;
	}
	
	/**
	 * Logs an error to diagnostics.
	 * @param message Message to log
	 */
	private final static void logError( String message ) {
		// Goes to standard output only. Nothing is thrown or returned to the caller.
		System.out.println( message );
	}
	
    /**
     * Returns a random whole number between <code>min</code> and <code>max</code>.
     * @param min Minimum we want to use
     * @param max Maximum we want to use
	 * @return a pseudorandom int value.
     */
    public final static int randomInt(int min, int max) {
    	// Lazily initialize random generator
    	if( GameUtils.random==null) {
			// Initialize the randomizer before use
			GameUtils.random=new Random(System.currentTimeMillis());
    	}
    	
    	// Generate random number
        int	num=GameUtils.random.nextInt();
        if(num<0) num=-(num+1);
        // Both ends are included. randomInt(1,6) takes num%6, which is 0 to 5, then adds 1 to give
        // 1 to 6.
        return((num%((max-min)+1))+min);
    }  
        
}
