package net.mcreator.franchisemanager.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A balloon on its string, plain or coloured: lures find balloons by this class. It has no
 * collision, so a lured customer can walk right up to it.
 */
public class BalloonBlock extends Block {
	/**
	 * An 8 by 8 pixel column, full height: only the outline for targeting, as collision is off.
	 */
	private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 16, 12);

	public BalloonBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0f).noCollission().noOcclusion());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
