package net.mcreator.franchisemanager.item;

import java.util.List;

import net.mcreator.franchisemanager.client.skin.CustomerSkins;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Used on a customer or a detective, prints its debug report to the player's chat.
 */
@EventBusSubscriber
public class DebugItem extends Item {
	/**
	 * One per stack.
	 */
	public DebugItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// sidedSuccess gives SUCCESS on the client and CONSUME on the server. PASS leaves the
		// interaction to others.
		return report(player, target) ? InteractionResult.sidedSuccess(player.level().isClientSide) : InteractionResult.PASS;
	}

	/**
	 * A customer's own interaction (its panel) runs before the item's, so the report is handled
	 * when the interaction starts, ahead of it.
	 */
	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		// Cancelling stops the rest of the interaction, including the target's own, and returns
		// the given result.
		if (event.getItemStack().getItem() instanceof DebugItem && report(event.getEntity(), event.getTarget())) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide));
		}
	}

	/** Sends the target's report lines; false when the target has no report. */
	private static boolean report(Player player, Entity target) {
		// Runs on both sides. The client prints the skin pool size and the server sends the
		// report, so one use gives both.
		if (!(target instanceof RestaurantCustomerEntity) && !(target instanceof DetectiveEntity))
			return false;
		if (player.level().isClientSide) {
			// The skin pool lives on the client only (CustomerSkins is never loaded on a server).
			player.displayClientMessage(Component.translatable("message.franchisemanager.debug_skins", CustomerSkins.poolSize()), false);
		} else {
			// Only a customer or a detective gets here, by the check above.
			List<Component> lines = target instanceof RestaurantCustomerEntity customer
					? customer.debugReport() : ((DetectiveEntity) target).debugReport();
			// Each line is a separate chat message.
			lines.forEach(player::sendSystemMessage);
		}
		// True on both sides, so both sides cancel the interaction.
		return true;
	}
}
