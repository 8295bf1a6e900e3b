/*
 * Loads sound resources into a byte-array cache keyed by name, and builds a
 * javax.microedition.media Player from the cached bytes, choosing the MIME type from the file
 * extension. play replaces any current player, and release closes it and clears mediaName.
 * playRepeated stores the name and loop count, then hands off to a PlaybackThread, which can read
 * that state through the static accessors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {
    private String mediaName = "";
    private Player player;
    /**
     * Maps each resource name to its bytes; nothing here removes entries.
     */
    public Hashtable cache = new Hashtable(1);
    /**
     * Repeat count given to playRepeated.
     */
    private int loopCount = 0;

    /**
     * Reads the whole resource, sized by available(), and closes the stream. An empty or failing
     * stream caches nothing.
     */
    private void loadResource(String name) {
        InputStream is = null;
        try {
            is = SwimCanvas.openResource(getClass(), name);
            int size = is.available();
            if (size <= 0) {
                return;
            }
            byte[] data = new byte[size];
            new DataInputStream(is).readFully(data);
            // Store byte array, consistent with the play() method
            cache.put(name, data); 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final void play(String name) {
        try {
            if (cache.get(name) == null) loadResource(name);
            // If loading cached nothing, this line throws on the null array before the old player
            // is closed, and the exception is only printed.
            ByteArrayInputStream bais = new ByteArrayInputStream((byte[])cache.get(name));
            if (player != null) player.close();
            // The new player is created here but not started.
            player = Manager.createPlayer(new DataInputStream(bais), mimeTypeOf(name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stop() {
        if (player != null) {
            try {
                // If stop throws, release is skipped and the player stays open.
                player.stop();
                release();
            } catch (MediaException me) {
                me.printStackTrace();
            }
        }
    }

    public final void playRepeated(String name, int count) {
        // Closes any current player and clears mediaName before the new name is stored and the
        // thread starts.
        release();
        mediaName = name;
        loopCount = count;
        new PlaybackThread(this).start();
    }

    public final void release() {
        if (player != null) {
            player.close();
            player = null;
        }
        mediaName = "";
    }

    /**
     * Maps an extension, in any case, to a MIME type: "a.MID" gives audio/midi, while an unknown
     * extension or a name without a dot gives an empty string.
     */
    private static String mimeTypeOf(String name) {
        String ext = "";
        String mime = "";
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            ext = name.substring(dot + 1).toLowerCase();
        }

        if (!ext.equals("mpg") && !ext.equals("avi")) {
            if (!ext.equals("mid") && !ext.equals("kar")) {
                if (ext.equals("wav")) {
                    mime = "audio/x-wav";
                } else if (ext.equals("jts")) {
                    mime = "audio/x-tone-seq";
                } else if (ext.equals("txt")) {
                    mime = "audio/x-txt";
                } else if (ext.equals("amr")) {
                    mime = "audio/amr";
                } else if (ext.equals("awb")) {
                    mime = "audio/amr-wb";
                } else if (ext.equals("gif")) {
                    mime = "image/gif";
                }
            } else {
                mime = "audio/midi";
            }
        } else {
            mime = "video/mpeg";
        }

        return mime;
    }

    public static String getMediaName(SoundPlayer sp) {
        return sp.mediaName;
    }

    public static Player getPlayer(SoundPlayer sp) {
        return sp.player;
    }

    public static int getLoopCount(SoundPlayer sp) {
        return sp.loopCount;
    }

    public static void setMediaName(SoundPlayer sp, String name) {
        sp.mediaName = name;
    }
}
