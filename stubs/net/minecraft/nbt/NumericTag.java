// Host stand-in (Minecraft): a number tag; values are immutable, so copy() is the tag itself.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	protected NumericTag(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	public byte getId() {
		return id;
	}

	public Tag copy() {
		return this;
	}

	public Number getAsNumber() {
		return value;
	}

	public long getAsLong() {
		return value.longValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public String getAsString() {
		// Bare number text; Minecraft adds a type suffix such as 1b or 2L.
		return value.toString();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
