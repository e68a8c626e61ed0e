/*
 * Turns a server-side click into an open cosmetics bench menu, with a ContainerLevelAccess bound
 * to this bench's level and position; the client only reports success.
 */
package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.world.inventory.CosmeticsBenchMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Workbench facing its placer; using it opens the cosmetics bench, where knives and masks change
 * design.
 */
public class CosmeticsBenchBlock extends FacingBlock {
	public CosmeticsBenchBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.5f), false, null);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The client stops here so the hand swings without opening anything; the server opens the
		// menu.
		if (level.isClientSide) return InteractionResult.SUCCESS;
		// Unlike the ATM, no extra buffer is written, so the client receives only the menu id and
		// title.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new CosmeticsBenchMenu(id, inventory, ContainerLevelAccess.create(level, pos)),
				this.getName()));
		// CONSUME ends the click on the server so no other use runs.
		return InteractionResult.CONSUME;
	}
}
