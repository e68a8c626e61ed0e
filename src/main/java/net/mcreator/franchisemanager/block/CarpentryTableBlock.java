package net.mcreator.franchisemanager.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The Furniture Merchant's workstation; every facing is one of its point-of-interest states.
 */
public class CarpentryTableBlock extends FacingBlock {
	public CarpentryTableBlock() {
		// A full block, turned to face its placer.
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.5f), false, null);
	}
}
