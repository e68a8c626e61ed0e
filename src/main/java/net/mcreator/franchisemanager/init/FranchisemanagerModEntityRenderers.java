/*
 * Registers renderers for the restaurant customer and blood puddle entity types on the mod event
 * bus, on the physical client only. The entity types are read from their registry holders when the
 * renderer event fires, after registration, so calling get() there is valid.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.client.renderer.BloodPuddleRenderer;
import net.mcreator.franchisemanager.client.renderer.RestaurantCustomerRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FranchisemanagerModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(FranchisemanagerModEntities.RESTAURANT_CUSTOMER.get(), RestaurantCustomerRenderer::new);
		event.registerEntityRenderer(FranchisemanagerModEntities.BLOOD_PUDDLE.get(), BloodPuddleRenderer::new);
	}
}
