// Host stand-in (Minecraft): the sounds and rules a set of doors, trapdoors, plates and buttons share.
package net.minecraft.world.level.block.state.properties;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge,
		boolean canButtonBeActivatedByArrows, PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType,
		SoundEvent doorClose, SoundEvent doorOpen, SoundEvent trapdoorClose, SoundEvent trapdoorOpen,
		SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn, SoundEvent buttonClickOff,
		SoundEvent buttonClickOn) {
	private static final Map<String, BlockSetType> TYPES = new HashMap<>();

	/** Adds the type to the known types (by name) and returns it. */
	public static BlockSetType register(BlockSetType type) {
		TYPES.put(type.name(), type);
		return type;
	}

	public enum PressurePlateSensitivity {
		/**
		 * Minecraft also has MOBS.
		 */
		EVERYTHING
	}
}
