// Host stand-in (Minecraft): saves and loads slot lists as an "Items" list of {Slot, item}.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
	/** Writes the non-empty stacks with their slot numbers. */
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		ListTag list = new ListTag();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				CompoundTag slot = new CompoundTag();
				slot.putByte("Slot", (byte) i);
				list.add(items.get(i).save(registries, slot));
			}
		tag.put("Items", list);
		return tag;
	}

	/** Reads the saved stacks into their slots; slots outside the list are skipped. */
	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		for (Tag t : tag.getList("Items", Tag.TAG_COMPOUND)) {
			CompoundTag slot = (CompoundTag) t;
			int i = slot.getByte("Slot") & 255;
			if (i < items.size())
				items.set(i, ItemStack.parse(registries, slot).orElse(ItemStack.EMPTY));
		}
	}
}
