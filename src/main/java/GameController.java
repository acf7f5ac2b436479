/**
 * The canvas's sound front-end. Sound n is slot n of the channel that
 * {@link SoundChannelController} configures; the match events the canvas sends are these same
 * sound numbers (e.g. 9 for an appeal).
 */
public class GameController {

    /**
     * Resource id of each sound slot, the ids SoundChannelController.initChannels gives slots 0 to
     * 14.
     */
    static final short[] SOUND_IDS = { 13324, 13317, 13319, 13313, 13312, 13325, 13318, 13320, 13322,
            13316, 13323, 13326, 13321, 13314, 13315 };

    /**
     * Configures the slots and switches the channel on or off with CricketScreen.soundOn.
     */
    SoundChannelController sounds;

    /**
     * The slots; on pause and resume the canvas stops, releases and restarts slot 0 on it directly.
     */
    public SoundChannel soundPlayer;

    public GameController(CricketScreen owner) {
        sounds = new SoundChannelController(owner);
        soundPlayer = sounds.channel;
    }

    /**
     * Loading step: prepares the player of every slot.
     */
    public void load() {
        sounds.initChannels();
    }

    /**
     * Plays sound slot n from the start, once, or for ever for slots 0, 1 and 10 (as configured).
     * With sound off nothing plays.
     */
    public void playSound(int sound) {
        sounds.applyVolume();
        soundPlayer.play(sound, SOUND_IDS[sound], sound == 0 || sound == 1 || sound == 10 ? -1 : 1, 0);
    }

    public void stopSounds() {
        for (int i = 0; i < SOUND_IDS.length; i++) {
            soundPlayer.stop(i);
        }
    }

    /**
     * Stores the state in SoundChannelController.state; the canvas sets 0 after restarting slot 0
     * on resume.
     */
    public void setSoundState(int state) {
        sounds.state = (byte) state;
    }

    /**
     * Called as the title gives way to the main menu: stops the title music on slot 0.
     */
    public void stopTitleMusic() {
        sounds.resetChannel();
    }
}
