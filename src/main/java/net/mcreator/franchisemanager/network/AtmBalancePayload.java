/*
 * Is the client-side end of the ATM round trip. After each action the server sends the balance, a
 * status ordinal and the amount, and handle writes them into the player's open AtmMenu on the
 * client thread. If by then the player has closed the ATM or opened another menu, the packet
 * changes nothing.
 */
package net.mcreator.franchisemanager.network;

import net.mcreator.franchisemanager.money.AtmStatus;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Server -> client: push the latest balance and the outcome of the last ATM action. */
public record AtmBalancePayload(long balance, int status, long amount) implements CustomPacketPayload {

    public static final Type<AtmBalancePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("franchisemanager", "atm_balance"));

    /**
     * The codec order is balance, status, amount; it must stay in step with the record's accessors
     * and constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AtmBalancePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_LONG, AtmBalancePayload::balance,
            ByteBufCodecs.VAR_INT, AtmBalancePayload::status,
            ByteBufCodecs.VAR_LONG, AtmBalancePayload::amount,
            AtmBalancePayload::new);

    @Override
    public Type<AtmBalancePayload> type() {
        return TYPE;
    }

    public static void handle(AtmBalancePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // When the reply arrives after the ATM screen has closed, the open menu is not an
            // AtmMenu and the update is skipped.
            if (context.player().containerMenu instanceof AtmMenu menu) {
                menu.update(payload.balance(), AtmStatus.byOrdinal(payload.status()), payload.amount());
            }
        });
    }
}
