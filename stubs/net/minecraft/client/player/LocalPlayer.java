// Host stand-in (Minecraft): the client's view of a server player, sharing its inventory.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.level(), serverPlayer.getGameProfile(), serverPlayer.getInventory());
		this.serverPlayer = serverPlayer;
	}

	/** The player on the server that this client plays. */
	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	@Override
	public boolean isSpectator() {
		return serverPlayer.isSpectator();
	}

	/** Closes the menu: the server's side (as the close packet would), then the client's screen. */
	public void closeContainer() {
		serverPlayer.doCloseContainer();
		clientSideCloseContainer();
	}

	/** Closes the screen showing this player's menu (its removed() runs) and drops the client menu. */
	public void clientSideCloseContainer() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == this && minecraft.screen != null)
			minecraft.setScreen(null);
		// Left null here; Minecraft falls back to the player's inventory menu.
		containerMenu = null;
	}
}
