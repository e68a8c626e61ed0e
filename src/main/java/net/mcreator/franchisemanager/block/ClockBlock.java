package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A wall clock hanging on the wall it is placed on.
 */
public class ClockBlock extends FacingBlock {
	public ClockBlock() {
		// A 12 by 12 pixel face, one pixel deep against the wall at z 16.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(0.5f).noOcclusion(), true,
				new double[] { 2, 2, 15, 14, 14, 16 });
	}
}
