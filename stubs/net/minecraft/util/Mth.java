// Host stand-in (Minecraft): maths helpers.
package net.minecraft.util;

public final class Mth {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);

	public static float cos(float radians) {
		// Exact cosine in this stub; Minecraft reads a lookup table, so results differ slightly.
		return (float) Math.cos(radians);
	}

	/** A random int from min to max, both included (min when max is not above it). */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.nextInt(max - min + 1);
	}
}
