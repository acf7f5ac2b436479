/**
 * Numbered sound slots, each playing one sound resource. See {@link SoundChannelImpl}.
 */
public interface SoundChannel {

    /**
     * Prepares slot to play sound resource id, loop times (-1 = for ever). flags is 0 at every
     * call.
     */
    void configure(int slot, int id, int loop, int flags);

    /**
     * @return whether volume is the volume last set
     */
    boolean matches(int volume);

    /**
     * Switches playing on or off; while off, play does nothing.
     */
    void setEnabled(boolean enabled);

    /**
     * Sets the volume (0 to 100) of slot.
     */
    void setVolume(int slot, int volume);

    void stop(int slot);

    /**
     * Starts slot from the beginning. A slot without a player (never configured, or released) is
     * first prepared from id and loop as configure does.
     */
    void play(int slot, int id, int loop, int flags);

    /**
     * Closes the player of slot; the next play creates it again.
     */
    void release(int slot);
}
