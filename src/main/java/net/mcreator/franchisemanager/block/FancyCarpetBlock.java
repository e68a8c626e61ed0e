/*
 * A wool floor layer one pixel high; unlike confetti it sets no noCollission, so it keeps its thin
 * collision.
 */
package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A fancy carpet, a carpet-thin layer.
 */
public class FancyCarpetBlock extends FlatBlock {
	public FancyCarpetBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.1f), 1);
	}
}
