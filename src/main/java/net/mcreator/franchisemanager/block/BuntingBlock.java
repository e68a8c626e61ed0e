package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A string of flags hanging high on the wall it is placed on; it does not block movement.
 */
public class BuntingBlock extends FacingBlock {
	public BuntingBlock() {
		// Facing north: full width, from 10 pixels up to the top, the last pixel against the wall
		// at z 16.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.1f).noCollission().noOcclusion(), true,
				new double[] { 0, 10, 15, 16, 16, 16 });
	}
}
