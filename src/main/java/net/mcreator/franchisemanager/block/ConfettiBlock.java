package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Scattered confetti: a paper-thin layer that does not block movement.
 */
public class ConfettiBlock extends FlatBlock {
	public ConfettiBlock() {
		// Half a pixel high; strength 0, so a single hit clears it.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0f).noCollission(), 0.5);
	}
}
