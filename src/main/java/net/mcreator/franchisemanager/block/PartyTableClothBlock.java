package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A party table cloth laid over a table.
 */
public class PartyTableClothBlock extends FlatBlock {
	public PartyTableClothBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.1f), 1);
	}
}
