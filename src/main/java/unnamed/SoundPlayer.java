/*
 * Wraps one MMAPI Player together with its VolumeControl. create builds and prefetches the player
 * from a stream, play starts it, and release steps it down through stop, deallocate and close.
 * setVolume passes a level straight to the control fetched at creation.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{

    private Player player;
    private VolumeControl volume;

    public static SoundPlayer create(InputStream stream, String type) throws IOException, MediaException {
        SoundPlayer sound = new SoundPlayer();
        Player player = Manager.createPlayer(stream, type);
        try {
            // Prefetching acquires the media resources before play is called; if it fails, the
            // player is closed before the exception is rethrown, so no half-built player stays
            // open.
            player.prefetch();
        } catch (MediaException e) {
            player.close();
            throw e;
        }
        // getControl may return null when the player offers no volume control.
        VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
        sound.player = player;
        sound.volume = volume;
        return sound;
    }

    public final void release()
    {
        volume = null;

        try
        {
            if (player != null)
            {
                // Each check re-reads the state, so the steps cascade: stop takes STARTED to
                // PREFETCHED, deallocate takes that to REALIZED, and close then runs, leaving a
                // started player CLOSED after all three calls.
                if (player.getState() == Player.STARTED)
                    player.stop();
                if (player.getState() == Player.PREFETCHED)
                    player.deallocate();
                if (player.getState() == Player.REALIZED
                        || player.getState() == Player.UNREALIZED)
                    player.close();
                player = null;
            }
        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    public final void play() throws MediaException
    {
        // After a release the player is null, so play does nothing.
        if (player != null)
        {
            player.start();
        }
    }

    public final void loopForever(int repeat)
    {
         player.setLoopCount(-1);
    }

    public final Player getPlayer()
    {
        return player;
    }

    public final void setVolume(int vol)
    {
        volume.setLevel(vol);
    }
}
