/*
 * Carries a client's ATM request (block position, action code, amount) to the server, where handle
 * checks that the player's open menu is the AtmMenu at that position and still valid. The action
 * code picks a withdrawal or a deposit of all cash through CashAccount. Any other code yields
 * status NONE with amount 0. Afterwards the fresh balance and the result update the server-side
 * menu and go back to the client as an AtmBalancePayload.
 */
package net.mcreator.franchisemanager.network;

import net.mcreator.franchisemanager.money.AtmStatus;
import net.mcreator.franchisemanager.money.CashAccount;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Client -> server: withdraw an amount, or deposit all cash held. Checked against the open ATM. */
public record AtmActionPayload(BlockPos pos, int action, long amount) implements CustomPacketPayload {

    /**
     * Codes sent in the action field; any other value falls through to the default branch.
     */
    public static final int WITHDRAW = 0;
    public static final int DEPOSIT_ALL = 1;

    public static final Type<AtmActionPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("franchisemanager", "atm_action"));

    /**
     * Fields are written in record order: position, action as a var-int, then amount as a
     * var-long. The decoder reads that same order into the canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AtmActionPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, AtmActionPayload::pos,
            ByteBufCodecs.VAR_INT, AtmActionPayload::action,
            ByteBufCodecs.VAR_LONG, AtmActionPayload::amount,
            AtmActionPayload::new);

    @Override
    public Type<AtmActionPayload> type() {
        return TYPE;
    }

    public static void handle(AtmActionPayload payload, IPayloadContext context) {
        // enqueueWork runs the body on the game thread, where player inventory and menus can be
        // changed.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            // Never trust the client: the action happens only against an ATM the player has open.
            if (!(player.containerMenu instanceof AtmMenu menu)
                    || !menu.pos().equals(payload.pos())
                    || !menu.stillValid(player)) {
                return;
            }

            // Only WITHDRAW uses the amount; DEPOSIT_ALL ignores it.
            CashAccount.Result result = switch (payload.action()) {
                case WITHDRAW -> CashAccount.withdraw(player, payload.amount());
                case DEPOSIT_ALL -> CashAccount.depositAll(player);
                default -> new CashAccount.Result(AtmStatus.NONE, 0L);
            };

            // The balance is read after the action, so it already reflects the withdrawal or
            // deposit.
            long balance = CashAccount.getBalance(player);
            menu.update(balance, result.status(), result.amount());
            menu.broadcastChanges();

            // The status is sent as its ordinal and mapped back on the client with
            // AtmStatus.byOrdinal, so both sides need the same enum order.
            PacketDistributor.sendToPlayer(player,
                    new AtmBalancePayload(balance, result.status().ordinal(), result.amount()));
        });
    }
}
