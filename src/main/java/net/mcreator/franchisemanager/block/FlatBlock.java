package net.mcreator.franchisemanager.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A thin layer lying on the block below, such as a carpet or a cloth; its height is in pixels.
 */
public class FlatBlock extends Block {
	private final VoxelShape shape;

	public FlatBlock(BlockBehaviour.Properties properties, double height) {
		// No occlusion, so the faces of the block below and of the neighbours still render.
		super(properties.noOcclusion());
		// Height 1 gives a 16 by 1 by 16 pixel slab; 0.5 gives half of that.
		this.shape = Block.box(0, 0, 0, 16, height, 16);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shape;
	}
}
