// Host stand-in (Minecraft): a set of component values by type.
package net.minecraft.core.component;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class DataComponentMap {
	private final Map<DataComponentType<?>, Object> values;

	private DataComponentMap(Map<DataComponentType<?>, Object> values) {
		this.values = values;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public static class Builder {
		private final Map<DataComponentType<?>, Object> values = new IdentityHashMap<>();

		/** Sets a value; null removes it. */
		public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
			if (value == null)
				values.remove(type);
			else
				values.put(type, value);
			return this;
		}

		public DataComponentMap build() {
			return new DataComponentMap(new IdentityHashMap<>(values));
		}
	}
}
