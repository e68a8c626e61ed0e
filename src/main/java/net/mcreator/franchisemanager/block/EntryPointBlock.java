/*
 * The entry variant of AbstractPointBlock: its type tells the deed to record this position as an
 * entry, and it gets an entry block entity.
 */
package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.block.entity.EntryPointBlockEntity;
import net.mcreator.franchisemanager.franchise.PointType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A franchise's entry point: customers and detectives arrive one block below it.
 */
public class EntryPointBlock extends AbstractPointBlock {
	@Override
	public PointType pointType() {
		// Passed to the deed's linkPoint when the point is placed.
		return PointType.ENTRY;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Holds the deed link that setPlacedBy reads.
		return new EntryPointBlockEntity(pos, state);
	}
}
