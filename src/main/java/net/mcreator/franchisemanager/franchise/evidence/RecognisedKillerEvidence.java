/*
 * Adds a concrete fact for each live, non-spectator player within sight range whom the detective
 * can see and whom the detective's franchise deed lists as a known killer. A dead detective, or
 * one without a deed, adds nothing.
 */
package net.mcreator.franchisemanager.franchise.evidence;

import java.util.List;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * A player in view whom the detective's franchise deed lists as a known
 * killer.
 */
public final class RecognisedKillerEvidence implements EvidenceSource {
	@Override
	public void gather(ServerLevel level, DetectiveEntity detective, List<Evidence> out) {
		if (!detective.isAlive())
			return;
		FranchiseDeedBlockEntity deed = detective.getDeed();
		// Without a deed, or with a deed that lists no killers, the method returns before querying
		// any entities.
		if (deed == null || !deed.hasKnownKillers())
			return;

		double range = FranchiseConfig.DETECTIVE_SIGHT_RANGE.get();
		AABB box = detective.getBoundingBox().inflate(range);
		for (Player player : level.getEntitiesOfClass(Player.class, box, p -> p.isAlive() && !p.isSpectator())) {
			if (player.distanceTo(detective) > range)
				continue;
			// The "recognised:" key prefix differs from the weapon source's "weapon:", so an armed
			// known killer gives two separate facts naming the same suspect.
			if (deed.isKnownKiller(player.getUUID()) && detective.hasLineOfSight(player))
				out.add(Evidence.concrete("recognised:" + player.getUUID(), player.getUUID(), "a murderer that customers saw, "
						+ player.getGameProfile().getName()));
		}
	}
}
