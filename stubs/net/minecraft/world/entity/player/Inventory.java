// Host stand-in (Minecraft): a player's inventory: 36 main slots (0-8 the hotbar), 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	/** The selected hotbar slot. */
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Adds the stack to matching stacks, then to free main slots; true when all of it went in. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		if (stack.isStackable()) {
			// Unlike Minecraft, which first tops up the selected slot and then the offhand, this
			// stub merges only into main slots, in index order.
			for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
				ItemStack there = items.get(i);
				if (!there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
					int n = Math.min(stack.getCount(), Math.min(there.getMaxStackSize(), getMaxStackSize()) - there.getCount());
					if (n > 0) {
						there.grow(n);
						stack.shrink(n);
					}
				}
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty())
				items.set(i, stack.split(Math.min(stack.getMaxStackSize(), getMaxStackSize())));
		}
		// Unlike Minecraft, there is no creative case: with instabuild, a leftover stays in the
		// stack and the result is false.
		return stack.isEmpty();
	}

	/** Adds the stack; what does not fit is dropped at the player. */
	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}

	private NonNullList<ItemStack> compartment(int slot, int[] index) {
		int i = slot;
		for (NonNullList<ItemStack> list : compartments) {
			if (i < list.size()) {
				index[0] = i;
				return list;
			}
			i -= list.size();
		}
		return null;
	}

	@Override
	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public ItemStack getItem(int slot) {
		int[] index = new int[1];
		NonNullList<ItemStack> list = compartment(slot, index);
		return list == null ? ItemStack.EMPTY : list.get(index[0]);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		int[] index = new int[1];
		NonNullList<ItemStack> list = compartment(slot, index);
		if (list != null)
			list.set(index[0], stack);
	}

	public void clearContent() {
		for (NonNullList<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				list.set(i, ItemStack.EMPTY);
	}

	/** Every non-empty slot as {Slot: index (armour 100+, offhand 150), the stack}. */
	public ListTag save(ListTag tag) {
		int[] bases = { 0, 100, 150 };
		for (int c = 0; c < compartments.size(); c++) {
			NonNullList<ItemStack> list = compartments.get(c);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isEmpty())
					continue;
				CompoundTag slot = new CompoundTag();
				slot.putByte("Slot", (byte) (bases[c] + i));
				tag.add(list.get(i).save(player.level().registryAccess(), slot));
			}
		}
		return tag;
	}

	public void load(ListTag tag) {
		clearContent();
		for (int k = 0; k < tag.size(); k++) {
			CompoundTag slot = tag.getCompound(k);
			int index = slot.getByte("Slot") & 255;
			ItemStack stack = ItemStack.parse(player.level().registryAccess(), slot).orElse(ItemStack.EMPTY);
			if (index < items.size())
				items.set(index, stack);
			else if (index >= 100 && index < 100 + armor.size())
				armor.set(index - 100, stack);
			else if (index == 150)
				offhand.set(0, stack);
		}
	}
}
