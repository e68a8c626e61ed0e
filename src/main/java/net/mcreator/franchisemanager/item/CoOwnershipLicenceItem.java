/*
 * Licence item that records the UUID and scoreboard name of another player who is right-clicked
 * with it. The link is stored as a data component on the stack, and the tooltip reads it back. The
 * tooltip shows the linked name, or an unlinked line when no component is set.
 */
package net.mcreator.franchisemanager.item;

import java.util.List;

import net.mcreator.franchisemanager.franchise.LinkedPlayer;
import net.mcreator.franchisemanager.init.FranchisemanagerModComponents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Right-click another player to link them (UUID and name) to the stack.
 */
public class CoOwnershipLicenceItem extends Item {
	public CoOwnershipLicenceItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// Non-player targets return PASS, so other interactions with that entity still proceed.
		if (!(target instanceof Player linked))
			return InteractionResult.PASS;
		// The client reports success only so the hand swings; the component is written on the
		// server alone.
		if (player.level().isClientSide)
			return InteractionResult.SUCCESS;
		if (linked == player) {
			player.displayClientMessage(Component.translatable("message.franchisemanager.coowner_self"), true);
			return InteractionResult.FAIL;
		}
		// Any earlier link is overwritten. The UUID identifies the player, and the name is kept
		// for display.
		stack.set(FranchisemanagerModComponents.LINKED_PLAYER.get(),
				new LinkedPlayer(linked.getUUID(), linked.getScoreboardName()));
		player.displayClientMessage(Component.translatable("message.franchisemanager.coowner_linked", linked.getName()), true);
		return InteractionResult.CONSUME;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltip, flag);
		// Null means the stack was never linked.
		LinkedPlayer linked = stack.get(FranchisemanagerModComponents.LINKED_PLAYER.get());
		if (linked != null) {
			tooltip.add(Component.translatable("tooltip.franchisemanager.coowner_linked", linked.name()).withStyle(ChatFormatting.GRAY));
		} else {
			tooltip.add(Component.translatable("tooltip.franchisemanager.coowner_unlinked").withStyle(ChatFormatting.GRAY));
		}
	}
}
