// Host stand-in (Minecraft): a string tag.
package net.minecraft.nbt;

public final class StringTag implements Tag {
	private final String value;

	private StringTag(String value) {
		this.value = value;
	}

	public static StringTag valueOf(String value) {
		return new StringTag(value);
	}

	public byte getId() {
		return TAG_STRING;
	}

	public Tag copy() {
		return this;
	}

	public String getAsString() {
		return value;
	}

	@Override
	public String toString() {
		// Quotes without escaping inner quotes, unlike Minecraft.
		return '"' + value + '"';
	}
}
