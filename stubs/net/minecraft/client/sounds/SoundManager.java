// Host stand-in (Minecraft): plays sounds; the stand-in has no audio.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
	public void play(SimpleSoundInstance sound) {
	}
}
