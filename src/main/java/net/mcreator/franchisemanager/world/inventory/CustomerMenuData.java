/*
 * Writes the customer panel fields to a network buffer and reads them back in the same order: two
 * var-ints, then four strings.
 */
package net.mcreator.franchisemanager.world.inventory;

import net.minecraft.network.FriendlyByteBuf;

/** Payload for the customer panel. */
public record CustomerMenuData(int entityId, int satisfaction, String cravingItemId, String hintKey,
                               String typeKey, String moodKey) {

    public void write(FriendlyByteBuf buf) {
        buf.writeVarInt(entityId);
        buf.writeVarInt(satisfaction);
        // Each string is capped at 128 characters, the same limit read uses, so both sides agree.
        buf.writeUtf(cravingItemId, 128);
        buf.writeUtf(hintKey, 128);
        buf.writeUtf(typeKey, 128);
        buf.writeUtf(moodKey, 128);
    }

    /**
     * The argument order must mirror write, or fields would shift.
     */
    public static CustomerMenuData read(FriendlyByteBuf buf) {
        return new CustomerMenuData(buf.readVarInt(), buf.readVarInt(), buf.readUtf(128),
                buf.readUtf(128), buf.readUtf(128), buf.readUtf(128));
    }
}
