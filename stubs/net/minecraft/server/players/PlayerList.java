// Host stand-in (Minecraft): the players on the server; players join by name and keep their saved data by UUID.
package net.minecraft.server.players;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	/** Saved player data by UUID string. */
	private CompoundTag saved = new CompoundTag();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** Stand-in: an offline-mode player joins the overworld with the data saved for that name, if any. */
	public ServerPlayer join(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer online = getPlayer(id);
		// A name already online gets the same player back; Minecraft kicks the old connection
		// instead.
		if (online != null)
			return online;
		ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, name));
		if (saved.contains(id.toString()))
			player.load(saved.getCompound(id.toString()));
		players.add(player);
		server.overworld().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/** Stand-in: the player leaves; his data is kept for his next join. */
	public void leave(ServerPlayer player) {
		saved.put(player.getUUID().toString(), player.saveWithoutId(new CompoundTag()));
		players.remove(player);
		player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
	}

	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer player : players)
			if (player.getUUID().equals(id))
				return player;
		return null;
	}

	/** Stand-in: the data of every player, online or not. */
	public CompoundTag saveAll() {
		for (ServerPlayer player : players)
			saved.put(player.getUUID().toString(), player.saveWithoutId(new CompoundTag()));
		return saved.copy();
	}

	/** Stand-in: takes the player data a previous server saved. */
	public void loadAll(CompoundTag tag) {
		saved = tag.copy();
	}
}
