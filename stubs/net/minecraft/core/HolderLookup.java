// Host stand-in (Minecraft): registry lookups handed to save and load (the stand-in's registries are global).
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
