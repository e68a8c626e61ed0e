// Host stand-in (Minecraft): NBT helpers; a UUID is four ints, most significant first.
package net.minecraft.nbt;

import java.util.UUID;

public final class NbtUtils {
	public static IntArrayTag createUUID(UUID id) {
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		return new IntArrayTag(new int[] { (int) (m >> 32), (int) m, (int) (l >> 32), (int) l });
	}

	public static UUID loadUUID(Tag tag) {
		// Another tag type throws ClassCastException here; Minecraft throws
		// IllegalArgumentException.
		int[] a = ((IntArrayTag) tag).getAsIntArray();
		if (a.length != 4)
			throw new IllegalArgumentException("A UUID needs 4 ints, got " + a.length);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}
}
