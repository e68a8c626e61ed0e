package net.mcreator.franchisemanager.item;

import java.util.List;

import net.mcreator.franchisemanager.init.FranchisemanagerModComponents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/**
 * The item of an entry or exit point. Used on a deed it is bound to it (LINKED_DEED), and the point
 * placed from it links itself to that deed.
 */
public class FranchisePointBlockItem extends BlockItem {
	public FranchisePointBlockItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		// null when the item is not bound to a deed.
		GlobalPos deed = stack.get(FranchisemanagerModComponents.LINKED_DEED.get());
		if (deed != null) {
			// The position as "x, y, z" and the dimension id, e.g. "10, 64, -3" in
			// "minecraft:overworld".
			tooltip.add(Component.translatable("tooltip.franchisemanager.point_bound", deed.pos().toShortString(),
					deed.dimension().location().toString()).withStyle(ChatFormatting.GRAY));
		} else {
			// No deed is bound yet.
			tooltip.add(Component.translatable("tooltip.franchisemanager.point_unbound").withStyle(ChatFormatting.GRAY));
		}
	}
}
