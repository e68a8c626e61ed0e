// Host stand-in (Minecraft): a sound, by id (the stand-in plays nothing).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
		// The id is dropped in this stub; Minecraft's sound event keeps its location.
		return new SoundEvent();
	}
}
