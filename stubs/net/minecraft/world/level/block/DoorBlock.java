// Host stand-in (Minecraft): a plain one-block door: a trapdoor's panel standing on its facing side.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends TrapDoorBlock {
	public DoorBlock(BlockSetType type, Properties properties) {
		super(type, properties);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placed closed even when powered, and without the game's room check above.
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
	}

	/** Closed across the block on its facing side; open, along the side clockwise from it. */
	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		Direction side = state.getValue(FACING);
		return panel(state.getValue(OPEN) ? side.getClockWise() : side);
	}

	public boolean isOpen(BlockState state) {
		return state.getValue(OPEN);
	}

	/** Opens or closes the door at the position (an entity's use, as OpenDoorGoal's). */
	public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		if (state.is(this) && state.getValue(OPEN) != open)
			level.setBlock(pos, state.setValue(OPEN, open), 10);
	}
}
