// Host stand-in (Minecraft): the client's menu actions, handled by the server's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** A menu button press: the server menu's clickMenuButton, then its changes synced back. */
	public void handleInventoryButtonClick(int containerId, int buttonId) {
		ServerPlayer player = minecraft.player.serverPlayer();
		AbstractContainerMenu menu = openMenu(player, containerId);
		if (menu != null && menu.clickMenuButton(player, buttonId))
			menu.broadcastChanges();
	}

	/** A slot click (PICKUP, or QUICK_MOVE for a shift-click), done by the server menu and synced back. */
	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
		// Ignores the player argument; Minecraft clicks its menu client-side, then sends a packet.
		ServerPlayer serverPlayer = minecraft.player.serverPlayer();
		AbstractContainerMenu menu = openMenu(serverPlayer, containerId);
		if (menu != null) {
			menu.clicked(slotId, button, type, serverPlayer);
			menu.broadcastChanges();
		}
	}

	private static AbstractContainerMenu openMenu(ServerPlayer player, int containerId) {
		AbstractContainerMenu menu = player.containerMenu;
		return menu != null && menu.containerId == containerId && menu.stillValid(player) ? menu : null;
	}
}
