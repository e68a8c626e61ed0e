// Host stand-in (Minecraft): what a trade asks for: an item and a count.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class ItemCost {
	private final Item item;
	private final int count;

	public ItemCost(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	/** The cost as a stack. */
	public ItemStack itemStack() {
		// A new stack on each call; the game keeps one.
		return new ItemStack(item, count);
	}
}
