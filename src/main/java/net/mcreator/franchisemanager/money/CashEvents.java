package net.mcreator.franchisemanager.money;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class CashEvents {
	// Pay out any revenue shares that accrued while the player was offline, on login.
	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// Runs only on the server, where the ledger lives.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.getServer() == null)
			return;
		// Claiming removes the entry before crediting, so anything the balance cap rejects is lost
		// instead of queued again.
		long owed = CashLedger.get(player.getServer()).claim(player.getUUID());
		if (owed > 0) {
			long added = CashAccount.add(player, owed);
			player.sendSystemMessage(Component.translatable("message.franchisemanager.paycheck_offline", added));
		}
		// Seize any fines accrued against them while offline.
		long debt = CashLedger.get(player.getServer()).claimDebt(player.getUUID());
		if (debt > 0) {
			long taken = CashAccount.takeUpTo(player, debt);
			// Debt beyond the balance has already been removed from the ledger and is forgiven.
			player.sendSystemMessage(Component.translatable("message.franchisemanager.fined_offline", taken));
		}
	}
}
