// Host stand-in (Minecraft): a long array tag.
package net.minecraft.nbt;

import java.util.Arrays;

public final class LongArrayTag implements Tag {
	private final long[] data;

	public LongArrayTag(long[] data) {
		this.data = data;
	}

	public long[] getAsLongArray() {
		return data;
	}

	public byte getId() {
		return TAG_LONG_ARRAY;
	}

	public Tag copy() {
		return new LongArrayTag(data.clone());
	}

	/**
	 * Gives [1, 2], not Minecraft's SNBT form [L;1L,2L].
	 */
	public String getAsString() {
		return Arrays.toString(data);
	}
}
