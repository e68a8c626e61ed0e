package net.mcreator.franchisemanager.network;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Client -> server: the deed screen's new franchise name, sent when the screen closes. */
public record RenameFranchisePayload(BlockPos pos, String name) implements CustomPacketPayload {

    /**
     * The payload id must be the same on client and server.
     */
    public static final Type<RenameFranchisePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("franchisemanager", "rename_franchise"));

    /** Wire order: the deed's position, then the name as UTF-8. */
    public static final StreamCodec<RegistryFriendlyByteBuf, RenameFranchisePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, RenameFranchisePayload::pos,
            ByteBufCodecs.STRING_UTF8, RenameFranchisePayload::name,
            RenameFranchisePayload::new);

    @Override
    public Type<RenameFranchisePayload> type() {
        return TYPE;
    }

    /**
     * Arrives off the main thread. enqueueWork moves the checks and the rename onto the server
     * thread.
     */
    public static void handle(RenameFranchisePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Dropped when the sender is not a server player.
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            // The screen sends this as it closes, often after the menu is gone, so the open menu
            // is not asked for: only reach and ownership are checked.
            if (!player.canInteractWithBlock(payload.pos(), 1.0)) {
                return;
            }
            // setFranchiseName trims and caps the name, and ignores a blank one.
            if (player.level().getBlockEntity(payload.pos()) instanceof FranchiseDeedBlockEntity deed
                    && deed.isOwner(player.getUUID())) {
                deed.setFranchiseName(payload.name());
            }
        });
    }
}
