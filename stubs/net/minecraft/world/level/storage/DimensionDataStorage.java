// Host stand-in (Minecraft): a level's SavedData by name; the level saves and loads it with its own data.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new LinkedHashMap<>();
	/** Loaded tags not yet asked for. */
	private final Map<String, CompoundTag> unread = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			CompoundTag tag = unread.remove(n);
			return tag != null ? factory.deserializer().apply(tag, RegistryAccess.EMPTY) : factory.constructor().get();
		});
	}

	/** Stand-in: every entry's saved tag, by name. */
	public CompoundTag save() {
		CompoundTag out = new CompoundTag();
		unread.forEach(out::put);
		cache.forEach((name, data) -> out.put(name, data.save(new CompoundTag(), RegistryAccess.EMPTY)));
		return out;
	}

	/** Stand-in: replaces the contents with a saved tag; entries load when first asked for. */
	public void load(CompoundTag tag) {
		cache.clear();
		unread.clear();
		for (String name : tag.getAllKeys())
			unread.put(name, tag.getCompound(name));
	}
}
