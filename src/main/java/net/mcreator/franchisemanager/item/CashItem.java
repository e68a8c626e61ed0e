/*
 * Cash item with a fixed face value per unit; the three constants are the denominations used for
 * breakdown and deposit, and the tooltip shows the value.
 */
package net.mcreator.franchisemanager.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A denomination of cash: cash (1), wad (64), or stack (4096).
 */
public class CashItem extends Item {
	public static final long CASH_VALUE = 1;
	public static final long WAD_VALUE = 64;
	public static final long STACK_VALUE = 4096;

	private final long value;

	public CashItem(long value) {
		// An item stack holds at most 64; the fit check in CashAccount also assumes 64 for each
		// empty slot.
		super(new Item.Properties().stacksTo(64));
		this.value = value;
	}

	public long value() {
		return this.value;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		// The face value is passed as the translation argument, so a wad shows 64, not the stack
		// count.
		tooltip.add(Component.translatable("tooltip.franchisemanager.cash", this.value).withStyle(ChatFormatting.GRAY));
	}
}
