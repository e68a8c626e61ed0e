// Host stand-in (Minecraft): a kind of data an item stack (or block entity) carries.
package net.minecraft.core.component;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
	@Nullable
	private final Codec<T> codec;

	private DataComponentType(Builder<T> builder) {
		this.codec = builder.codec;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	/** How it is saved; null when it is not saved. */
	@Nullable
	public Codec<T> codec() {
		return codec;
	}

	public static class Builder<T> {
		private Codec<T> codec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		/** Sent to clients with this codec; the stand-in shares one process, so nothing is sent. */
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>(this);
		}
	}
}
