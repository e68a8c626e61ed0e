// Host stand-in (Minecraft): a registry of ids to values, with the tags loaded for it.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
	private static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	@Nullable
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> holders = new IdentityHashMap<>();
	private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

	/** Stand-in: a registry, known to the loader by its key, in creation order; defaultKey answers unknown ids. */
	public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) {
		this.key = key;
		this.defaultKey = defaultKey;
		ALL.put(key.location(), this);
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registerForHolder(registry, id, value);
		return value;
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
		registry.byId.put(id, value);
		Holder.Reference<T> holder = new Holder.Reference<>(registry, ResourceKey.create(registry.key, id), value);
		registry.holders.put(value, holder);
		return holder;
	}

	/** Stand-in: every registry in creation order. */
	public static Collection<Registry<?>> all() {
		return ALL.values();
	}

	/** Stand-in: the registry whose key has this location, or null. */
	@Nullable
	public static Registry<?> byKey(ResourceLocation registryName) {
		return ALL.get(registryName);
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Nullable
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = holders.get(value);
		// Unregistered values give null even in a defaulted registry; Minecraft's defaulted ones
		// give the default key.
		return holder == null ? null : holder.key().location();
	}

	/** The value of id; a defaulted registry (blocks, items) gives its default entry for unknown ids. */
	@Nullable
	public T get(@Nullable ResourceLocation id) {
		T value = id == null ? null : byId.get(id);
		return value != null || defaultKey == null ? value : byId.get(defaultKey);
	}

	public Optional<T> getOptional(@Nullable ResourceLocation id) {
		return Optional.ofNullable(id == null ? null : byId.get(id));
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = holders.get(value);
		return holder != null ? holder : new Holder.Reference<>(this, null, value);
	}

	public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		List<T> values = tags.get(tag);
		if (values == null)
			return Optional.empty();
		List<Holder<T>> list = new ArrayList<>();
		values.forEach(v -> list.add(wrapAsHolder(v)));
		return Optional.of(new HolderSet.Named<>(list));
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}

	/** Stand-in: binds a loaded tag (the tag loader calls it). */
	public void bindTag(TagKey<T> tag, List<T> values) {
		tags.put(tag, List.copyOf(values));
	}

	/** Stand-in: the values bound to a tag, empty when the tag is not loaded. */
	public List<T> tagValues(TagKey<T> tag) {
		return tags.getOrDefault(tag, List.of());
	}
}
