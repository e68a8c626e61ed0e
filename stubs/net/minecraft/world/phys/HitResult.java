// Host stand-in (Minecraft): what a ray or a click hit.
package net.minecraft.world.phys;

public abstract class HitResult {
	public enum Type {
		/**
		 * Minecraft also has ENTITY; this stub has none.
		 */
		MISS, BLOCK
	}
}
