// Host stand-in (Minecraft): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	/**
	 * Only BLOCKS in this stub; Minecraft has the other categories too.
	 */
	BLOCKS
}
