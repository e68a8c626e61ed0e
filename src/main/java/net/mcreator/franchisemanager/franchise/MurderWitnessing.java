package net.mcreator.franchisemanager.franchise;

import java.util.List;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

/**
 * Lets nearby customers react when a customer is killed.
 *
 * Sight range scales with the light level at the victim between the configured
 * minimum and maximum; hearing range is fixed.
 */
public final class MurderWitnessing {

	public static void onCustomerKilled(ServerLevel level, RestaurantCustomerEntity victim, Player killer) {
		double max = FranchiseConfig.WITNESS_MAX_RANGE.get();
		// min is clamped to max so the range below never shrinks as light rises.
		double min = Math.min(max, FranchiseConfig.WITNESS_MIN_RANGE.get());
		double hearing = FranchiseConfig.WITNESS_HEARING_RANGE.get();
		// Light 0 gives min, light 15 gives max. Example: min 4, max 16, light 9 gives 4 + 12 *
		// 0.6 = 11.2.
		double sightRange = min + (max - min) * (level.getMaxLocalRawBrightness(victim.blockPosition()) / 15.0);

		// A masked killer is not recognised, even when seen.
		boolean masked = killer.getItemBySlot(EquipmentSlot.HEAD).is(FranchiseTags.MASKS);

		// The search box covers the larger of sight and hearing range; exact distance is checked
		// per witness.
		List<RestaurantCustomerEntity> group = level.getEntitiesOfClass(RestaurantCustomerEntity.class, victim.getBoundingBox().inflate(Math.max(max, hearing)),
				e -> e != victim && e.isAlive() && !e.isFinished());

		for (RestaurantCustomerEntity witness : group) {
			double distance = witness.distanceTo(victim);
			boolean sees = distance <= sightRange && witness.hasLineOfSight(victim);
			boolean hears = distance <= hearing;

			// Only seeing an unmasked killer identifies them; hearing alone never does.
			if (sees && !masked)
				witness.rememberKiller(killer.getUUID());

			// Either sense makes a witness panic, masked killer or not.
			if (sees || hears)
				witness.panic(true);
		}
	}

	private MurderWitnessing() {}
}
