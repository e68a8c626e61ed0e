// Host stand-in (NeoForge): a config's values, defined through a builder; values read their defaults once loaded.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
		values.forEach(v -> v.spec = this);
	}

	/** Stand-in: loads the config with every value at its default (the loader does this for each new server). */
	public void resetToDefaults() {
		values.forEach(ConfigValue::reset);
		loaded = true;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * The comment is dropped, while NeoForge writes it above the next value in the config
		 * file.
		 */
		public Builder comment(String comment) {
			return this;
		}

		public Builder push(String section) {
			path.add(section);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(key(name), defaultValue));
		}

		/**
		 * The min and max are ignored, while NeoForge checks loaded values against the range and
		 * corrects those outside it.
		 */
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(key(name), defaultValue));
		}

		public LongValue defineInRange(String name, long defaultValue, long min, long max) {
			return add(new LongValue(key(name), defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(key(name), defaultValue));
		}

		private String key(String name) {
			return String.join(".", path) + (path.isEmpty() ? "" : ".") + name;
		}

		public ModConfigSpec build() {
			if (!path.isEmpty())
				throw new IllegalStateException("Unbalanced push: " + path);
			return new ModConfigSpec(List.copyOf(values));
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private final T defaultValue;
		private T value;
		private ModConfigSpec spec;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		private void reset() {
			value = defaultValue;
		}

		/** The loaded value; fails before the config is loaded, as in the game. */
		@Override
		public T get() {
			if (spec == null || !spec.loaded)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
			return value;
		}

		/**
		 * Only the in-memory value changes, while NeoForge's set also writes into the loaded
		 * config, which save then persists.
		 */
		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean defaultValue) {
			super(path, defaultValue);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, Integer defaultValue) {
			super(path, defaultValue);
		}
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(String path, Long defaultValue) {
			super(path, defaultValue);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, Double defaultValue) {
			super(path, defaultValue);
		}
	}
}
