// Host stand-in (Minecraft): random spots on land around a mob.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
	/** A random spot within horizontalRange and verticalRange of the mob where it can stand, or null after 10 tries. */
	@Nullable
	public static Vec3 getPos(PathfinderMob mob, int horizontalRange, int verticalRange) {
		// Takes the first standable try; vanilla keeps the try with the best walk-target value.
		for (int i = 0; i < 10; i++) {
			Vec3 pos = standable(mob, mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange,
					mob.getRandom().nextInt(2 * verticalRange + 1) - verticalRange,
					mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange, verticalRange);
			if (pos != null)
				return pos;
		}
		return null;
	}

	/** The offset cell moved out of solid blocks and onto a floor (by at most range); its bottom centre if standable, else null. */
	@Nullable
	static Vec3 standable(PathfinderMob mob, int dx, int dy, int dz, int range) {
		Level level = mob.level();
		BlockPos pos = mob.blockPosition().offset(dx, dy, dz);
		for (int i = 0; i < range && solid(level, pos); i++)
			pos = pos.above();
		for (int i = 0; i < range && !solid(level, pos.below()); i++)
			pos = pos.below();
		return !solid(level, pos) && !solid(level, pos.above()) && solid(level, pos.below()) ? Vec3.atBottomCenterOf(pos) : null;
	}

	private static boolean solid(Level level, BlockPos pos) {
		return !level.getBlockState(pos).getCollisionShape(level, pos).isEmpty();
	}
}
