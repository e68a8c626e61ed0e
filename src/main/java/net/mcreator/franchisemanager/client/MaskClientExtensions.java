/*
 * Registers one shared item extension for every mask in FranchisemanagerModItems.MASKS, so a worn
 * mask renders with the model MaskModels.get returns for its item, or with the armour model the
 * game passed in when that lookup gives null. It also registers a client resource reload listener
 * that calls MaskModels.clearCache on each reload.
 */
package net.mcreator.franchisemanager.client;

import net.mcreator.franchisemanager.client.model.MaskModels;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/** Swaps in the custom mask models on the client. */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MaskClientExtensions {

	@SubscribeEvent
	public static void registerExtensions(RegisterClientExtensionsEvent event) {
		// A single anonymous instance serves all masks; it holds no state and picks the model on
		// each call from the stack's item.
		IClientItemExtensions extensions = new IClientItemExtensions() {
			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot,
					HumanoidModel<?> original) {
				HumanoidModel<?> custom = MaskModels.get(stack.getItem());
				return custom != null ? custom : original;
			}
		};
		FranchisemanagerModItems.MASKS.forEach(mask -> event.registerItem(extensions, mask.get()));
	}

	@SubscribeEvent
	public static void registerReloadListener(RegisterClientReloadListenersEvent event) {
		event.registerReloadListener((ResourceManagerReloadListener) manager -> MaskModels.clearCache());
	}
}
