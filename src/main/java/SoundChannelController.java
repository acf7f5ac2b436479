/**
 * Drives one 15-slot SoundChannel for a CricketScreen. initChannels binds slots 0 to 14 to
 * resource ids, each with a 1 or -1 setting. applyVolume follows the static CricketScreen.soundOn
 * flag and, when the stored volume differs from the channel's, stops slot 0 and gives it the new
 * volume.
 */
public class SoundChannelController {

	SoundChannel channel;

	CricketScreen owner;

	SoundChannelController(CricketScreen owner) {
		this.owner = owner;
		// The 15 slots match the indices 0 to 14 configured in initChannels.
		channel = new SoundChannelImpl(owner, 15);
	}

	public void initChannels() {
		channel.configure(0, 13324, -1, 0);
		channel.configure(1, 13317, -1, 0);
		channel.configure(2, 13319, 1, 0);
		channel.configure(3, 13313, 1, 0);
		channel.configure(4, 13312, 1, 0);
		channel.configure(5, 13325, 1, 0);
		channel.configure(6, 13318, 1, 0);
		channel.configure(7, 13320, 1, 0);
		channel.configure(8, 13322, 1, 0);
		channel.configure(9, 13316, 1, 0);
		channel.configure(10, 13323, -1, 0);
		channel.configure(11, 13326, 1, 0);
		channel.configure(12, 13321, 1, 0);
		channel.configure(13, 13314, 1, 0);
		channel.configure(14, 13315, 1, 0);
	}

	public void resetChannel() {
		channel.stop(0);

	}

	public byte data[] = new byte[10];

	public byte state = 0;

	public byte lastVolume = -1;

	public byte volume = 100;

	public void setVolume(byte volume) {

		this.volume = volume;
		applyVolume();
	}

	public void applyVolume() {
		// With sound off the channel is disabled and the stored volume is kept for later.
		if (CricketScreen.soundOn) {
			channel.setEnabled(true);
		} else {
			channel.setEnabled(false);
			return;
		}

		// A volume of 100 returns early only while no other volume has been applied.
		if (volume == 100 && lastVolume == -1) {
			return;
		}

		// nothing to do when the channel already uses this volume
		if (channel.matches(volume)) {
			return;
		}
		// Only slot 0 is stopped and given the new volume here.
		resetChannel();

		// Recording a volume means a later value of 100 is no longer skipped by the early return
		// above.
		lastVolume = volume;

		channel.setVolume(0, volume);

	}
}
