package net.mcreator.franchisemanager.block;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A block turned horizontally: towards the placer, or, when hung on a wall, away from the clicked
 * wall. Its shape is given facing north (in pixels, the wall at z=16) and turned with FACING.
 */
public class FacingBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	private final boolean onWall;
	/** Null for a full block. */
	@Nullable
	private final Map<Direction, VoxelShape> shapes;

	public FacingBlock(BlockBehaviour.Properties properties, boolean onWall, @Nullable double[] northBox) {
		super(properties);
		this.onWall = onWall;
		// Turned once here; every state shares these four shapes.
		this.shapes = northBox == null ? null : turnedShapes(northBox);
		// North by default, the facing the box is given in.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	/** The north box turned clockwise a quarter at a time: (x, z) goes to (16 - z, x). */
	private static Map<Direction, VoxelShape> turnedShapes(double[] b) {
		Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
		double x1 = b[0], z1 = b[2], x2 = b[3], z2 = b[5];
		for (Direction facing : new Direction[] { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST }) {
			map.put(facing, Block.box(x1, b[1], z1, x2, b[4], z2));
			// Example: bunting's z 15 to 16 facing north becomes x 0 to 1 facing east, against the
			// wall at x 0; y is never changed.
			double nx1 = 16 - z2, nx2 = 16 - z1;
			z1 = x1;
			z2 = x2;
			x1 = nx1;
			x2 = nx2;
		}
		return map;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// No box: the full cube from Block.
		return shapes == null ? super.getShape(state, world, pos, context) : shapes.get(state.getValue(FACING));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// On a wall the clicked face points away from it; on a floor or ceiling, and for a free
		// standing block, the front turns to the placer.
		Direction face = context.getClickedFace();
		Direction facing = onWall && face.getAxis() != Direction.Axis.Y ? face : context.getHorizontalDirection().getOpposite();
		return this.defaultBlockState().setValue(FACING, facing);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING turns; the shape follows it through the map.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// A mirror becomes the rotation that maps the current facing to its mirror image.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
