/*
 * Sets up a freshly spawned blood splatter entity. It is made invisible, given a random velocity
 * that is mostly upward, and tagged with a lifetime counter at zero and a variant of 1 or 2.
 */
package net.mcreator.franchisemanager.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class BloodSplatterOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setInvisible(true);
		// Each integer pick is divided by 100. For example, picks of -10, 45 and 20 give a
		// velocity of (-0.1, 0.45, 0.2).
		entity.setDeltaMovement(new Vec3(Mth.nextInt(RandomSource.create(), -25, 25) / 100d, Mth.nextInt(RandomSource.create(), 40, 50) / 100d, Mth.nextInt(RandomSource.create(), -25, 25) / 100d));
		entity.getPersistentData().putDouble("lifetime", 0);
		entity.getPersistentData().putDouble("variant", Mth.nextInt(RandomSource.create(), 1, 2));
	}
}
