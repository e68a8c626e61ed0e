// Host stand-in (NeoForge): what a payload handler knows about where the payload came from.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	/** The server's player for a payload sent to the server, the client's for one sent to the client. */
	Player player();

	/** Runs the task on the game thread (here: at once). */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
