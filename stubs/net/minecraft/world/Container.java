// Host stand-in (Minecraft): numbered slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Gives removeItem, removeItemNoUpdate and an empty setChanged default bodies, which the game's
 * interface leaves abstract.
 */
public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack stack);

	default ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot);
		return stack.isEmpty() || amount <= 0 ? ItemStack.EMPTY : stack.split(amount);
	}

	default ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	default int getMaxStackSize() {
		return 99;
	}

	default void setChanged() {
	}
}
