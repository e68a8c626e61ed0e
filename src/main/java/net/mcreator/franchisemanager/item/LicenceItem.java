package net.mcreator.franchisemanager.item;

import java.util.List;

import net.mcreator.franchisemanager.franchise.Licence;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A licence to sell one food category; used on a franchise deed, it becomes the deed's licence.
 */
public class LicenceItem extends Item {
	/**
	 * Fixed per item, one item per licence id.
	 */
	private final String licenceId;

	public LicenceItem(String licenceId) {
		super(new Item.Properties());
		this.licenceId = licenceId;
	}

	/** The id FranchiseDeedBlock stores as the deed's licence, one of Licence.STARTER_IDS. */
	public String licenceId() {
		return this.licenceId;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		// The category name is translated through Licence.translationKey.
		tooltip.add(Component.translatable("tooltip.franchisemanager.licence", Component.translatable(Licence.translationKey(this.licenceId)))
				.withStyle(ChatFormatting.GRAY));
	}
}
