package net.mcreator.franchisemanager.franchise;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.BalloonBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Balloons placed in the world, which lure childish customers.
 */
public final class BalloonLure {

	/** Whether the block is a balloon of any colour. */
	public static boolean isBalloon(BlockState state) {
		return state.getBlock() instanceof BalloonBlock;
	}

	/** The nearest balloon within range blocks (a sphere) of from, or null when there is none. */
	@Nullable
	public static BlockPos findNearest(ServerLevel level, BlockPos from, int range) {
		BlockPos nearest = null;
		// Squared distances are compared, so no square root is taken.
		double max = (double) range * range;
		double best = Double.MAX_VALUE;
		// A cube of side 2 * range + 1. For range 8 that is 17^3 = 4913 block lookups.
		for (BlockPos pos : BlockPos.betweenClosed(from.offset(-range, -range, -range), from.offset(range, range, range))) {
			double distance = pos.distSqr(from);
			// betweenClosed reuses one mutable position, so the one kept is copied.
			if (distance <= max && distance < best && isBalloon(level.getBlockState(pos))) {
				nearest = pos.immutable();
				best = distance;
			}
		}
		return nearest;
	}

	/**
	 * Static helpers only.
	 */
	private BalloonLure() {}
}
