package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A fancy table cloth laid over a table.
 */
public class FancyTableClothBlock extends FlatBlock {
	public FancyTableClothBlock() {
		// One pixel high over the table; collision kept.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.1f), 1);
	}
}
