// Host stand-in (Minecraft): the server's player; opens menus (with the client's copy) and closes invalid ones.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode;
	private int containerCounter;
	private boolean spectator;
	private LocalPlayer clientPlayer;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		this.server = server;
		this.gameMode = new ServerPlayerGameMode(this);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	/** This player's client side (the stand-in's one-process client), made on first use. */
	public LocalPlayer clientPlayer() {
		if (clientPlayer == null)
			clientPlayer = new LocalPlayer(this);
		return clientPlayer;
	}

	@Override
	public boolean isSpectator() {
		// Always false in this stub, as nothing sets spectator; Minecraft reports the spectator
		// game mode.
		return spectator;
	}

	public boolean isCreative() {
		// Read from the instabuild ability in this stub; Minecraft checks the player's game mode.
		return getAbilities().instabuild;
	}

	/** Ticks the player; an open menu that is no longer valid is closed, else synced to the client. */
	@Override
	public void tick() {
		super.tick();
		if (containerMenu != null) {
			if (!containerMenu.stillValid(this))
				closeContainer();
			else
				containerMenu.broadcastChanges();
		}
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, buf -> {
		});
	}

	/** Opens the menu: the server menu, the extra data, the client menu its type reads from them, and the screen. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buf);
		containerMenu = menu;
		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer client = clientPlayer();
		AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, client.getInventory(), buf);
		menu.clientMenu = clientMenu;
		minecraft.showMenu(client, clientMenu, provider.getDisplayName());
		menu.broadcastChanges();
		return OptionalInt.of(menu.containerId);
	}

	/** Closes the menu on both sides: the client's screen and menu, then the server's (removed). */
	public void closeContainer() {
		clientPlayer().clientSideCloseContainer();
		doCloseContainer();
	}

	/** The server side of closing: the menu's removed, then no menu. */
	public void doCloseContainer() {
		if (containerMenu != null) {
			containerMenu.removed(this);
			containerMenu = null;
		}
	}
}
