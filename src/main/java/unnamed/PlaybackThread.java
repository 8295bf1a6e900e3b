package unnamed;

import javax.microedition.media.MediaException;

/**
 *  A thread which starts playback of the owner's media.
 *
 **/
public final class PlaybackThread extends Thread {
	public final SoundPlayer owner;

	public PlaybackThread( SoundPlayer p) {owner=p;}
    
	public final void run() {
		// Realizing and prefetching happen on this thread, not the caller's. Only MediaException
		// is caught, and if it is thrown, start is never reached.
		try {
			// Initialize the player just before playing and prefetch
			owner.play(SoundPlayer.getMediaName(owner));
			SoundPlayer.getPlayer(owner).realize();
			SoundPlayer.getPlayer(owner).prefetch();

			SoundPlayer.getPlayer(owner).setLoopCount(SoundPlayer.getLoopCount(owner));

			// Start playing
			SoundPlayer.getPlayer(owner).start();
		}
		catch (MediaException me) {
			me.printStackTrace();
			// If we fail to load a particular mediaName, don't die
			// Report that there's no music playing, but then just pretend that
			// we're ok to keep the game going
			SoundPlayer.setMediaName(owner, "");
		}
	}
}
