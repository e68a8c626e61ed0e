package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.money.CashAccount;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Cash machine facing its placer: the first use gives the starter kit, and every use opens the ATM
 * screen on the player's balance.
 */
public class AtmBlock extends FacingBlock {
	public AtmBlock() {
		// A full block facing its placer, not wall-hung.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3.0f), false, null);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The client only reports success so the arm swings; the server gives the kit and opens
		// the menu.
		if (level.isClientSide) return InteractionResult.SUCCESS;
		if (player instanceof ServerPlayer serverPlayer) {
			CashAccount.giveStarterKitIfFirstUse(serverPlayer);
			// Read after the kit, so a first visit already shows the starting cash. Position then
			// balance: the order AtmMenu's buffer constructor reads them.
			long balance = CashAccount.getBalance(serverPlayer);
			serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new AtmMenu(id, inventory, pos, balance), this.getName()), buf -> {
				buf.writeBlockPos(pos);
				buf.writeVarLong(balance);
			});
		}
		// CONSUME: the click ends here on the server.
		return InteractionResult.CONSUME;
	}
}
