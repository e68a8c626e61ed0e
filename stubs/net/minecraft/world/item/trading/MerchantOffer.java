// Host stand-in (Minecraft): one trade of a merchant.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemCost baseCostA;
	private final ItemStack result;

	/** Plain: uses, xp and the price multiplier play no part (no trading screen, no demand). */
	public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this.baseCostA = baseCostA;
		this.result = result;
	}

	/** What the merchant asks: the base cost, as no demand or reputation moves it. */
	public ItemStack getCostA() {
		return baseCostA.itemStack();
	}

	public ItemStack getResult() {
		return result;
	}
}
