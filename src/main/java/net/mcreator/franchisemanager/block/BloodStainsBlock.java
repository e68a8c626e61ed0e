package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A flat blood stain on the floor, without collision (franchisemanager:evidence/blood).
 */
public class BloodStainsBlock extends FlatBlock {
	public BloodStainsBlock() {
		// Half a pixel high; strength 0 breaks it in one hit.
		super(BlockBehaviour.Properties.of().strength(0f).noCollission(), 0.5);
	}
}
