// Host stand-in (Minecraft): a sound to play (the stand-in plays none).
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
	/**
	 * Sound and pitch are dropped; Minecraft's instance keeps both.
	 */
	public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
		return new SimpleSoundInstance();
	}
}
