// Host stand-in (Minecraft): random spots around a mob, here away from a point.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** A random standable spot within range whose offset points away from avoid (within 90 degrees), or null after 10 tries. */
	@Nullable
	public static Vec3 getPosAway(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 avoid) {
		double awayX = mob.getX() - avoid.x, awayZ = mob.getZ() - avoid.z;
		for (int i = 0; i < 10; i++) {
			int dx = mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange;
			int dz = mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange;
			if (dx * awayX + dz * awayZ <= 0)
				continue;
			Vec3 pos = LandRandomPos.standable(mob, dx, mob.getRandom().nextInt(2 * verticalRange + 1) - verticalRange, dz, verticalRange);
			if (pos != null)
				return pos;
		}
		return null;
	}
}
