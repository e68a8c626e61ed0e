/*
 * Adds one circumstantial fact per live blood puddle entity within the configured scan radius that
 * the detective can see. The query box, inflated by the radius, is cut down to a sphere by the
 * distance check. The key embeds the puddle's UUID, so each puddle gives at most one fact per
 * call.
 */
package net.mcreator.franchisemanager.franchise.evidence;

import java.util.List;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;

/**
 * A nearby {@link BloodPuddleEntity} within the detective's scan radius and in
 * line of sight.
 */
public final class BloodPuddleEvidence implements EvidenceSource {
	@Override
	public void gather(ServerLevel level, DetectiveEntity detective, List<Evidence> out) {
		double r = FranchiseConfig.DETECTIVE_SCAN_RADIUS.get();
		AABB box = detective.getBoundingBox().inflate(r);
		for (BloodPuddleEntity puddle : level.getEntitiesOfClass(BloodPuddleEntity.class, box,
				e -> e.isAlive() && e.distanceTo(detective) <= r && detective.hasLineOfSight(e))) {
			out.add(Evidence.circumstantial("puddle:" + puddle.getUUID(), "blood splatters"));
		}
	}
}
