// Host stand-in (Minecraft): a set of holders; a named one is a tag's contents.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> {
	Stream<Holder<T>> stream();

	int size();

	Optional<Holder<T>> getRandomElement(RandomSource random);

	class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;
		private final List<Holder<T>> contents;

		Named(TagKey<T> key, List<Holder<T>> contents) {
			this.key = key;
			this.contents = contents;
		}

		public TagKey<T> key() {
			return key;
		}

		@Override
		public Stream<Holder<T>> stream() {
			return contents.stream();
		}

		@Override
		public int size() {
			return contents.size();
		}

		@Override
		public Optional<Holder<T>> getRandomElement(RandomSource random) {
			return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
		}
	}
}
