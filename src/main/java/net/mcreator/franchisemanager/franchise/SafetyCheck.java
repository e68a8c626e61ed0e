/*
 * Scores how dangerous a customer's surroundings look by adding three sources into one suspicion
 * total. These are visible players in range holding a weapon, hostile mobs in range up to a
 * configured count, and low light at the customer's block. Result keeps the total plus one flag
 * per source.
 */
package net.mcreator.franchisemanager.franchise;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.item.MurderWeaponItem;
import net.mcreator.franchisemanager.item.PristineKnifeItem;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Measures how unsafe the surroundings of one customer look.
 */
public final class SafetyCheck {

	/**
	 * @param suspicion 0 means nothing suspicious was noticed; higher values mean more danger.
	 */
	public record Result(int suspicion, boolean knifeSeen, boolean hostileSeen, boolean tooDark) {
		/**
		 * If a source's configured suspicion is zero, its flag can still be set while this stays
		 * true.
		 */
		public boolean allClear() {
			return suspicion == 0;
		}
	}

	public static Result check(ServerLevel level, RestaurantCustomerEntity customer) {
		int suspicion = 0;
		boolean knifeSeen = false, hostileSeen = false, tooDark = false;

		// Visible players holding weapons.
		double playerRange = FranchiseConfig.SAFETY_PLAYER_RANGE.get();
		// The inflated box is a cuboid, so the distance test below trims it to a sphere.
		AABB playerBox = customer.getBoundingBox().inflate(playerRange);
		for (Player player : level.getEntitiesOfClass(Player.class, playerBox,
				p -> p.isAlive() && !p.isSpectator())) {

			// Players out of range or hidden from the customer's line of sight add nothing.
			if (player.distanceTo(customer) > playerRange || !customer.hasLineOfSight(player))
				continue;

			// Example: a murder weapon worth 5 in the main hand and a knife worth 2 in the offhand
			// add 5, not 7.
			int worst = Math.max(weaponSuspicion(player.getMainHandItem()), weaponSuspicion(player.getOffhandItem()));
			if (worst > 0) {
				// Counted per player, using the worse of the two hands.
				suspicion += worst;
				knifeSeen = true;
			}
		}

		// Nearby hostile mobs, capped in count.
		double mobRange = FranchiseConfig.SAFETY_MOB_RANGE.get();
		AABB mobBox = customer.getBoundingBox().inflate(mobRange);
		int hostiles = level.getEntitiesOfClass(Mob.class, mobBox,
				m -> m instanceof Enemy && !(m instanceof BloodPuddleEntity) && m.isAlive() && m.distanceTo(customer) <= mobRange).size();
		if (hostiles > 0) {
			hostileSeen = true;
			// Example: 7 hostiles with a cap of 3 and a weight of 2 add 6.
			suspicion += Math.min(hostiles, FranchiseConfig.SAFETY_MOB_CAP.get()) * FranchiseConfig.SAFETY_HOSTILE_MOB_SUSPICION.get();
		}

		// The comparison is strict, so light exactly at the configured level does not count as too
		// dark.
		if (level.getMaxLocalRawBrightness(customer.blockPosition()) < FranchiseConfig.SAFETY_LOW_LIGHT_LEVEL.get()) {
			tooDark = true;
			suspicion += FranchiseConfig.SAFETY_LOW_LIGHT_SUSPICION.get();
		}

		return new Result(suspicion, knifeSeen, hostileSeen, tooDark);
	}

	/**
	 * Only the two item classes count here, with murder weapons checked first; the murder-weapons
	 * tag is not consulted, and any other item scores 0.
	 */
	private static int weaponSuspicion(ItemStack stack) {
		if (stack.getItem() instanceof MurderWeaponItem)
			return FranchiseConfig.SAFETY_MURDER_WEAPON_SUSPICION.get();
		if (stack.getItem() instanceof PristineKnifeItem)
			return FranchiseConfig.SAFETY_KNIFE_SUSPICION.get();
		return 0;
	}

	private SafetyCheck() {}
}
