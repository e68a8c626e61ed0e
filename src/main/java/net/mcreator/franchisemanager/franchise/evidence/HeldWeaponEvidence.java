/*
 * Adds a concrete fact for each live, non-spectator player within sight range whom the detective
 * can see holding an item tagged as a murder weapon in either hand. Nothing is added while the
 * detective is dead.
 */
package net.mcreator.franchisemanager.franchise.evidence;

import java.util.List;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTags;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * A player in view holding a murder weapon — {@link FranchiseTags#MURDER_WEAPONS}
 * — in either hand.
 */
public final class HeldWeaponEvidence implements EvidenceSource {
	@Override
	public void gather(ServerLevel level, DetectiveEntity detective, List<Evidence> out) {
		if (!detective.isAlive())
			return;

		double range = FranchiseConfig.DETECTIVE_SIGHT_RANGE.get();
		AABB box = detective.getBoundingBox().inflate(range);
		for (Player player : level.getEntitiesOfClass(Player.class, box, p -> p.isAlive() && !p.isSpectator())) {
			// The inflated box only prefilters. At range 12, a player 10 blocks off on both x and
			// z lies inside the box but is about 14.1 away, so this check skips them.
			if (player.distanceTo(detective) > range)
				continue;
			boolean holding = player.getMainHandItem().is(FranchiseTags.MURDER_WEAPONS)
					|| player.getOffhandItem().is(FranchiseTags.MURDER_WEAPONS);
			// Line of sight is tested only for players already found holding a weapon, and the key
			// embeds the player's UUID, so one player gives at most one weapon fact per call.
			if (holding && detective.hasLineOfSight(player))
				out.add(Evidence.concrete("weapon:" + player.getUUID(), player.getUUID(),
						"a murder weapon in the hand of " + player.getGameProfile().getName()));
		}
	}
}
