// Host stand-in (Minecraft): a registered value with its key and tags.
package net.minecraft.core;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	Optional<ResourceKey<T>> unwrapKey();

	boolean is(TagKey<T> tag);

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(key::equals).orElse(false);
	}

	/** A holder of an unregistered value: no key, no tags. */
	static <T> Holder<T> direct(T value) {
		// This stub gives a Reference without a key, while Minecraft gives a separate Direct
		// holder that is never a Reference.
		return new Reference<>(null, null, value);
	}

	class Reference<T> implements Holder<T> {
		@Nullable
		private final Registry<T> registry;
		@Nullable
		private final ResourceKey<T> key;
		private final T value;

		Reference(@Nullable Registry<T> registry, @Nullable ResourceKey<T> key, T value) {
			this.registry = registry;
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			if (key == null)
				throw new IllegalStateException("Unregistered value " + value);
			return key;
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.ofNullable(key);
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return registry != null && registry.tagValues(tag).contains(value);
		}
	}
}
