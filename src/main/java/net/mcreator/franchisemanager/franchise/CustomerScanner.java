package net.mcreator.franchisemanager.franchise;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class CustomerScanner {

	public record Result(int positive, int negative, boolean cramped) {
	}

	private CustomerScanner() {
	}

	/**
	 * Tallies decorations and detriments around {@code feet}. Repeats of the same block give diminishing returns,
	 * and each tier's decoration total is capped.
	 */
	public static Result scan(ServerLevel level, BlockPos feet) {
		int radius = FranchiseConfig.SCAN_RADIUS.get();
		// Height is capped at 4 whatever the radius: with radius 6, dy runs from -4 to 5.
		int verticalRadius = Math.min(radius, 4);

		@SuppressWarnings("unchecked")
		Map<Block, Integer>[] decorations = new Map[3]; //{tier1, tier2, tier3} per-block counts.
		@SuppressWarnings("unchecked")
		Map<Block, Integer>[] detriments = new Map[3];
		for (int i = 0; i < 3; i++) {
			decorations[i] = new HashMap<>();
			detriments[i] = new HashMap<>();
		}

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				pos.set(feet.getX() + dx, feet.getY(), feet.getZ() + dz);
				// Checked once per column at feet height, so columns in unloaded chunks are
				// skipped.
				if (!level.hasChunkAt(pos))
					continue;

				//Reaches one layer further above the feet than below.
				for (int dy = -verticalRadius; dy <= verticalRadius + 1; dy++) {
					pos.set(feet.getX() + dx, feet.getY() + dy, feet.getZ() + dz);
					BlockState state = level.getBlockState(pos);
					if (state.isAir())
						continue;

					// A block tagged for several tiers is counted in each of them.
					for (int tier = 1; tier <= 3; tier++) {
						if (state.is(FranchiseTags.decorations(tier)))
							decorations[tier - 1].merge(state.getBlock(), 1, Integer::sum);
						if (state.is(FranchiseTags.detriments(tier)))
							detriments[tier - 1].merge(state.getBlock(), 1, Integer::sum);
					}
				}
			}
		}

		int positive = 0;
		int negative = 0;
		double decorDecay = FranchiseConfig.DECORATION_REPEAT_DECAY.get();
		double detDecay = FranchiseConfig.DETRIMENT_REPEAT_DECAY.get();
		for (int tier = 1; tier <= 3; tier++) {
			int i = tier - 1;
			// Only decorations are capped per tier; detriments add up without a limit.
			positive += Math.min(tally(decorations[i], FranchiseConfig.DECORATION_POINTS[i].get(), decorDecay),
					FranchiseConfig.DECORATION_TIER_CAP[i].get());
			negative += tally(detriments[i], FranchiseConfig.DETRIMENT_POINTS[i].get(), detDecay);
		}

		boolean cramped = isCramped(level, feet);
		// A flat penalty, added once however many ceiling tiles are solid.
		if (cramped)
			negative += FranchiseConfig.CRAMPED_NEGATIVE.get();

		return new Result(positive, negative, cramped);
	}

	/** Sums base * decay^(k-1) over the n occurrences of each block: decay 1.0 counts every tile, lower drops off. */
	private static int tally(Map<Block, Integer> counts, int base, double decay) {
		double total = 0;
		for (int n : counts.values())
			total += base * (decay >= 0.999 ? n : (1 - Math.pow(decay, n)) / (1 - decay));
		// Rounded once after summing every block, not per block.
		return (int)Math.round(total);
	}

	/** Checks the configured number of tiles directly above the head for a solid low ceiling. */
	private static boolean isCramped(ServerLevel level, BlockPos feet) {
		int depth = FranchiseConfig.CRAMPED_CEILING_BLOCKS.get();
		for (int i = 0; i < depth; i++) {
			// Starts two tiles above the feet, the first tile over a two-tall head. A depth of 0
			// or less never counts as cramped.
			BlockPos above = feet.above(2 + i);
			if (!level.getBlockState(above).getCollisionShape(level, above).isEmpty())
				return true;
		}
		return false;
	}
}
/*
 * Walks the cube around the feet, bins decoration/detriment blocks by tier (FranchiseTags) with per-block diminishing
 * returns, and adds a fixed detriment if a solid ceiling presses on the head. Returns the two tallies plus a cramped
 * flag. Server-side only.
 */
