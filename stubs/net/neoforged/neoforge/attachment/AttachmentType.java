// Host stand-in (NeoForge): a kind of data attached to entities, with its default and codec.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

public final class AttachmentType<T> {
	final Supplier<T> defaultValue;
	@Nullable
	final Codec<T> codec;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.codec = builder.codec;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private Codec<T> codec;

		private Builder(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		/** Saved with its holder through this codec. */
		public Builder<T> serialize(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		/** Players never respawn in the stand-in: nothing to keep. */
		public Builder<T> copyOnDeath() {
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
