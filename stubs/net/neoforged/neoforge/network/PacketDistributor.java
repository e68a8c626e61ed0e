// Host stand-in (NeoForge): sends payloads between the one-process client and server.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	/** From the client (Minecraft.getInstance().player) to its player on the server. */
	public static void sendToServer(CustomPacketPayload payload) {
		LocalPlayer client = Minecraft.getInstance().player;
		if (client == null)
			throw new IllegalStateException("No client player to send " + payload.type().id() + " from");
		deliver(payload, true, client.serverPlayer());
	}

	/** From the server to that player's client. */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		deliver(payload, false, player.clientPlayer());
	}

	/** Encodes the payload with its registered codec, decodes it from the bytes and calls its handler. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void deliver(CustomPacketPayload payload, boolean toServer, Player receiver) {
		PayloadRegistrar.Entry entry = PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (entry == null || entry.toServer() != toServer)
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go to the "
					+ (toServer ? "server" : "client"));
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		entry.codec().encode(buf, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) entry.codec().decode(buf);
		if (buf.isReadable())
			throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
		// The handler runs before the send call returns, unlike NeoForge, where the payload first
		// crosses the connection.
		entry.handler().handle(decoded, new IPayloadContext() {
			public Player player() {
				return receiver;
			}

			public CompletableFuture<Void> enqueueWork(Runnable task) {
				task.run();
				return CompletableFuture.completedFuture(null);
			}
		});
	}
}
