package net.mcreator.franchisemanager.franchise.evidence;

import java.util.List;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTags;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Each blood stain block ({@link FranchiseTags#EVIDENCE_BLOOD}) within the detective's scan radius
 * and in his view.
 */
public final class BloodStainEvidence implements EvidenceSource {
	@Override
	public void gather(ServerLevel level, DetectiveEntity detective, List<Evidence> out) {
		// Read on each gather, so a config change applies to the next scan.
		int r = FranchiseConfig.DETECTIVE_SCAN_RADIUS.get();
		BlockPos centre = detective.blockPosition();
		Vec3 eyes = detective.getEyePosition();
		// The cube is scanned, and the distance test below trims it to a sphere.
		for (BlockPos pos : BlockPos.betweenClosed(centre.offset(-r, -r, -r), centre.offset(r, r, r))) {
			if (!level.getBlockState(pos).is(FranchiseTags.EVIDENCE_BLOOD))
				continue;
			// The block's centre is both the distance target and the end of the sight ray.
			Vec3 target = Vec3.atCenterOf(pos);
			// Like the puddles: a sphere of radius r, and one fact per stain, keyed by its position.
			if (target.distanceTo(detective.position()) <= r && sees(level, detective, eyes, pos, target))
				out.add(Evidence.circumstantial("stain:" + pos.toShortString(), "blood stains"));
		}
	}

	/** Seen when nothing solid stands between the detective's eyes and the stain's block. */
	private static boolean sees(ServerLevel level, DetectiveEntity detective, Vec3 eyes, BlockPos pos, Vec3 target) {
		// Only collision shapes block the ray. Fluids are ignored, so water never hides a stain.
		BlockHitResult hit = level.clip(new ClipContext(eyes, target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, detective));
		// A ray that ends on the stain's own block still counts as seen.
		return hit.getType() == HitResult.Type.MISS || hit.getBlockPos().equals(pos);
	}
}
