// Host stand-in (Minecraft): the registries of a server or level, as handed to save and load.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
