// Host stand-in (Minecraft): a plain one-block door: a thin panel that a hand (if its set allows) opens and closes.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
	private final BlockSetType type;

	public DoorBlock(BlockSetType type, Properties properties) {
		super(properties);
		this.type = type;
		registerDefaultState(stateDefinition.any().setValue(OPEN, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, OPEN);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
	}

	/** Closed across the block on its facing side; open, along the side clockwise from it. */
	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		Direction side = state.getValue(FACING);
		return panel(state.getValue(OPEN) ? side.getClockWise() : side, 3);
	}

	/** A slab of the given thickness (in sixteenths) against one side of the block. */
	static VoxelShape panel(Direction side, double t) {
		return switch (side) {
			case NORTH -> box(0, 0, 0, 16, 16, t);
			case SOUTH -> box(0, 0, 16 - t, 16, 16, 16);
			case WEST -> box(0, 0, 0, t, 16, 16);
			case EAST -> box(16 - t, 0, 0, 16, 16, 16);
			case DOWN -> box(0, 0, 0, 16, t, 16);
			case UP -> box(0, 16 - t, 0, 16, 16, 16);
		};
	}

	public boolean isOpen(BlockState state) {
		return state.getValue(OPEN);
	}

	/** Opens or closes the door at the position (an entity's use, as OpenDoorGoal's). */
	public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		if (state.is(this) && state.getValue(OPEN) != open)
			level.setBlock(pos, state.setValue(OPEN, open), 10);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!type.canOpenByHand())
			return InteractionResult.PASS;
		level.setBlock(pos, state.cycle(OPEN), 10);
		return InteractionResult.sidedSuccess(level.isClientSide);
	}
}
