// Host stand-in (Minecraft): data saved with a level under a name.
package net.minecraft.world.level.saveddata;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

	/** Marks it changed; the stand-in saves every entry on each save, so nothing more is needed. */
	public void setDirty() {
	}

	/** How to make new data and load saved data; the data fixer type is unused here (Object: pass null). */
	public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, Object type) {
	}
}
