// Host stand-in (Minecraft): a named-binary-tag value, the stand-in's save format.
package net.minecraft.nbt;

public interface Tag {
	int TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10,
			TAG_INT_ARRAY = 11, TAG_LONG_ARRAY = 12;

	byte getId();

	Tag copy();

	String getAsString();
}
