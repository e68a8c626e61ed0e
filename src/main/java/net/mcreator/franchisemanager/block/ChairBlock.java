package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A seat (block tag franchisemanager:seats) facing its placer. Its shape is the seat alone, so the
 * top of its collision, half a block up, is where a seated customer sits.
 */
public class ChairBlock extends FacingBlock {
	public ChairBlock() {
		// A 12 by 12 pixel seat, 8 pixels high: 8 of 16 is the half block; never wall-hung.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(1.0f).noOcclusion(), false,
				new double[] { 2, 0, 2, 14, 8, 14 });
	}
}
