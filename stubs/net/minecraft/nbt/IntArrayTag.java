// Host stand-in (Minecraft): an int array tag.
package net.minecraft.nbt;

import java.util.Arrays;

public final class IntArrayTag implements Tag {
	private final int[] data;

	public IntArrayTag(int[] data) {
		this.data = data;
	}

	public int[] getAsIntArray() {
		return data;
	}

	public byte getId() {
		return TAG_INT_ARRAY;
	}

	public Tag copy() {
		return new IntArrayTag(data.clone());
	}

	/**
	 * Gives [1, 2], not Minecraft's SNBT form [I;1,2].
	 */
	public String getAsString() {
		return Arrays.toString(data);
	}
}
