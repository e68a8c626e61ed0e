// Host stand-in (Minecraft): the integrated server: one overworld, its players, ticking, save and reload, stop.
package net.minecraft.server;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
	/** One integrated server runs at a time: a new one stops the last. */
	private static MinecraftServer running;
	private final ServerLevel overworld;
	private final PlayerList playerList;
	private boolean stopped;

	/** Stand-in: a server with a fresh overworld (ModLoader.start makes these). */
	public MinecraftServer() {
		if (running != null)
			running.stop();
		running = this;
		this.overworld = new ServerLevel(this);
		this.playerList = new PlayerList(this);
	}

	public ServerLevel overworld() {
		return overworld;
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return dimension.equals(overworld.dimension()) ? overworld : null;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public RegistryAccess registryAccess() {
		// Always the empty registry access in this stub; Minecraft returns the server's loaded
		// registries.
		return RegistryAccess.EMPTY;
	}

	/** Stand-in: one game tick. */
	public void tick() {
		overworld.tick();
	}

	/** Stand-in: saves the world and its players, stops, and returns a new server loaded from that save. */
	public MinecraftServer saveAndReload() {
		CompoundTag world = overworld.save();
		CompoundTag players = playerList.saveAll();
		stop();
		MinecraftServer next = new MinecraftServer();
		next.overworld.load(world);
		next.playerList.loadAll(players);
		return next;
	}

	/** Stand-in: stops the server (players' data is kept, ServerStoppedEvent is posted). */
	public void stop() {
		if (stopped)
			return;
		stopped = true;
		playerList.saveAll();
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
	}
}
