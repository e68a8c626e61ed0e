// Host stand-in (Mojang serialization): builds a codec of a record from its fields, saved as one compound tag.
package com.mojang.serialization.codecs;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

/** One field (name, codec, getter) of a record O, or, once applied, the whole record's codec. */
public final class RecordCodecBuilder<O, F> {
	private final String name;
	private final Codec<F> codec;
	private final Function<O, F> getter;

	private RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
		this.name = name;
		this.codec = codec;
		this.getter = getter;
	}

	/** Stand-in: a named field; MapCodec.forGetter makes these. */
	public static <O, F> RecordCodecBuilder<O, F> field(String name, Codec<F> codec, Function<O, F> getter) {
		return new RecordCodecBuilder<>(name, codec, getter);
	}

	/**
	 * This stub builds records only through the two-field group; the real Instance.group takes up
	 * to sixteen fields.
	 */
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	private void write(CompoundTag tag, O value) {
		tag.put(name, codec.encode(getter.apply(value)));
	}

	private F read(CompoundTag tag) {
		Tag field = tag.get(name);
		// A missing field throws here, whereas the real codec reports it as an error result and
		// does not throw.
		if (field == null)
			throw new IllegalArgumentException("No key " + name + " in " + tag);
		return codec.decode(field);
	}

	private static <O> RecordCodecBuilder<O, O> record(BiConsumer<CompoundTag, O> writer, Function<CompoundTag, O> reader) {
		return new RecordCodecBuilder<>(null, new Codec<>() {
			@Override
			public Tag encode(O value) {
				CompoundTag tag = new CompoundTag();
				writer.accept(tag, value);
				return tag;
			}

			@Override
			public O decode(Tag tag) {
				return reader.apply((CompoundTag) tag);
			}
		}, Function.identity());
	}

	public static final class Instance<O> {
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return new P2<>(f1, f2);
		}
	}

	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
			return record((tag, o) -> {
				f1.write(tag, o);
				f2.write(tag, o);
			}, tag -> constructor.apply(f1.read(tag), f2.read(tag)));
		}
	}
}
