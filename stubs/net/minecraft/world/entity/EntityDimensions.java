// Host stand-in (Minecraft): an entity type's size and eye height.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public record EntityDimensions(float width, float height, float eyeHeight) {
	/** Eyes at 85% of the height, as vanilla's default. */
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height, height * 0.85f);
	}

	/** The box standing at x, y, z: centred on x and z, from y up. */
	public AABB makeBoundingBox(double x, double y, double z) {
		double r = width / 2.0;
		return new AABB(x - r, y, z - r, x + r, y + height, z + r);
	}
}
