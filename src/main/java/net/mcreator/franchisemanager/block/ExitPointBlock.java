/*
 * The exit variant of AbstractPointBlock: its type tells the deed to record this position as an
 * exit, with its own block entity.
 */
package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.block.entity.ExitPointBlockEntity;
import net.mcreator.franchisemanager.franchise.PointType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A franchise's exit point: customers leave through it.
 */
public class ExitPointBlock extends AbstractPointBlock {
	@Override
	public PointType pointType() {
		// Passed to the deed's linkPoint when the point is placed.
		return PointType.EXIT;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Holds the deed link that setPlacedBy reads.
		return new ExitPointBlockEntity(pos, state);
	}
}
