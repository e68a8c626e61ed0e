/*
 * Writes the deed screen's fields to a network buffer and reads them back in the same fixed order:
 * position, name, rating figures, earnings, days, licence id and the owner flag.
 */
package net.mcreator.franchisemanager.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/** Payload for the deed screen. */
public record DeedMenuData(BlockPos pos, String name, int rating, int maxRating,
                           long totalEarned, int daysOpen, String licenceId, boolean owner) {

    public void write(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeUtf(name, 256);
        buf.writeVarInt(rating);
        buf.writeVarInt(maxRating);
        // totalEarned goes as a var-long, so large totals still fit.
        buf.writeVarLong(totalEarned);
        buf.writeVarInt(daysOpen);
        // The licence id is capped at 64 characters and the name at 256, matching the limits read
        // uses.
        buf.writeUtf(licenceId, 64);
        buf.writeBoolean(owner);
    }

    /**
     * The reads follow write's order exactly; reordering either side would misread every later
     * field.
     */
    public static DeedMenuData read(FriendlyByteBuf buf) {
        return new DeedMenuData(buf.readBlockPos(), buf.readUtf(256), buf.readVarInt(), buf.readVarInt(),
                buf.readVarLong(), buf.readVarInt(), buf.readUtf(64), buf.readBoolean());
    }
}
