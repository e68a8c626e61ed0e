// Host stand-in (Minecraft): a plain trapdoor: a floor slab that a hand (if its set allows) swings up against its facing side.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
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

public class TrapDoorBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
	private final BlockSetType type;

	public TrapDoorBlock(BlockSetType type, Properties properties) {
		super(properties);
		this.type = type;
		registerDefaultState(stateDefinition.any().setValue(OPEN, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only facing and open are kept: unlike Minecraft's trapdoor, there is no half, powered or
		// waterlogged property, so every closed trapdoor here lies on the floor.
		builder.add(FACING, OPEN);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return panel(state.getValue(OPEN) ? state.getValue(FACING) : Direction.DOWN);
	}

	/** A slab 3/16 thick against one side of the block. */
	static VoxelShape panel(Direction side) {
		return switch (side) {
			case NORTH -> box(0, 0, 0, 16, 16, 3);
			case SOUTH -> box(0, 0, 13, 16, 16, 16);
			case WEST -> box(0, 0, 0, 3, 16, 16);
			case EAST -> box(13, 0, 0, 16, 16, 16);
			case DOWN -> box(0, 0, 0, 16, 3, 16);
			case UP -> box(0, 13, 0, 16, 16, 16);
		};
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!type.canOpenByHand())
			return InteractionResult.PASS;
		// Only flips open; Minecraft's trapdoor also plays the set's open or close sound here.
		level.setBlock(pos, state.cycle(OPEN), 10);
		return InteractionResult.sidedSuccess(level.isClientSide);
	}
}
