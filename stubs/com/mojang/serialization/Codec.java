// Host stand-in (Mojang serialization): a two-way conversion of values to and from NBT (the stand-in's only format).
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
	Codec<Boolean> BOOL = simple(v -> ByteTag.valueOf(v), t -> ((NumericTag) t).getAsByte() != 0);
	Codec<Long> LONG = simple(v -> LongTag.valueOf(v), t -> ((NumericTag) t).getAsLong());
	Codec<String> STRING = simple(v -> StringTag.valueOf(v), Tag::getAsString);

	/** Stand-in: the value as NBT. */
	Tag encode(A value);

	/** Stand-in: the value read back from NBT; throws on malformed input. */
	A decode(Tag tag);

	private static <A> Codec<A> simple(Function<A, Tag> encoder, Function<Tag, A> decoder) {
		return new Codec<>() {
			@Override
			public Tag encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(Tag tag) {
				return decoder.apply(tag);
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return simple(s -> encode(from.apply(s)), t -> to.apply(decode(t)));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
