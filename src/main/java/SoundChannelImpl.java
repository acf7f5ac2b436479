/*
 * Plays sounds, each in its own slot with a player kept for it. play builds the slot's player the
 * first time it is needed and, after that, reuses it. release closes the player and empties the
 * slot, so the next play loads the sound again. The enabled flag gates play only. stop and
 * setVolume still act on existing players. enabled starts false, so nothing sounds until
 * setEnabled(true).
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * One javax.microedition.media {@link Player} per slot, created from the slot's sound resource,
 * a WAV file.
 */
public class SoundChannelImpl implements SoundChannel {

    private final Player[] players;

    private boolean enabled;

    /**
     * This is one value for all slots: the last setVolume wins, and matches compares against it.
     */
    private int volume = 100;

    SoundChannelImpl(CricketScreen owner, int slots) {
        players = new Player[slots];
    }

    /**
     * A resource that cannot be read or played leaves the slot without a player.
     */
    public void configure(int slot, int id, int loop, int flags) {
        InputStream in = null;
        Player p = null;
        try {
            in = ResourceLoader.getStream(id);
            p = Manager.createPlayer(in, "audio/x-wav");
            p.realize();
            p.setLoopCount(loop);
            p.prefetch();
            // The slot is filled only after prefetch succeeds, so a failure leaves it null and the
            // next play tries configure again.
            players[slot] = p;
        } catch (Exception e) {
            if (p != null) {
                p.close();
            } else if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public boolean matches(int volume) {
        return this.volume == volume;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVolume(int slot, int volume) {
        this.volume = volume;
        if (players[slot] != null) {
            // getControl may return null when the player has no volume control.
            VolumeControl control = (VolumeControl) players[slot].getControl("VolumeControl");
            if (control != null) {
                control.setLevel(volume);
            }
        }
    }

    public void stop(int slot) {
        if (players[slot] != null) {
            try {
                players[slot].stop();
            } catch (Exception e) {
            }
        }
    }

    public void play(int slot, int id, int loop, int flags) {
        if (!enabled) {
            return;
        }
        if (players[slot] == null) {
            configure(slot, id, loop, flags);
        }
        if (players[slot] != null) {
            try {
                // Stopping and rewinding first makes a sound that is still playing restart from
                // its beginning.
                players[slot].stop();
                players[slot].setMediaTime(0);
                players[slot].start();
            } catch (Exception e) {
            }
        }
    }

    public void release(int slot) {
        if (players[slot] != null) {
            players[slot].close();
            // Clearing the slot lets a later play configure it again with the id given then.
            players[slot] = null;
        }
    }
}
