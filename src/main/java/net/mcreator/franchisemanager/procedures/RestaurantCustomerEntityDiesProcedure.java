/*
 * When a restaurant customer dies, spawns a random number of blood puddle entities one block above
 * the death position, and only in a server level.
 */
package net.mcreator.franchisemanager.procedures;

import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class RestaurantCustomerEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The bound is redrawn from 15 to 30 on every check. Indices 0 to 14 therefore always pass
		// and 30 never does, giving 15 to 30 spawns.
		for (int index0 = 0; index0 < Mth.nextInt(RandomSource.create(), 15, 30); index0++) {
			if (world instanceof ServerLevel _level)
				FranchisemanagerModEntities.BLOOD_PUDDLE.get().spawn(_level, BlockPos.containing(x, y + 1, z), MobSpawnType.MOB_SUMMONED);
		}
	}
}
