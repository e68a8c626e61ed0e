/*
 * Registers two data attachments under the mod id: a cash balance that starts at 0 and a flag,
 * starting false, for whether the starter kit was given. Both are serialized with a codec, so they
 * are saved with their holder, and copyOnDeath carries them over to the respawned player.
 */
package net.mcreator.franchisemanager.init;

import com.mojang.serialization.Codec;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class FranchisemanagerModAttachments {
	public static final DeferredRegister<AttachmentType<?>> REGISTRY = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "franchisemanager");
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> CASH_BALANCE = REGISTRY.register("cash_balance",
			() -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).copyOnDeath().build());
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> RECEIVED_STARTER_KIT = REGISTRY.register("received_starter_kit",
			() -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).copyOnDeath().build());
}
