/*
 * Registers the mod's entity model layers on the client mod bus, pairing each layer location with
 * the method that builds its mesh so the game can bake those models later.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.client.model.CustomerModel;
import net.mcreator.franchisemanager.client.model.ModelDecal;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FranchisemanagerModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelDecal.LAYER_LOCATION, ModelDecal::createBodyLayer);
		// Customers switch to the slim-armed layer for slim skins; detectives bake the main one.
		event.registerLayerDefinition(CustomerModel.LAYER_LOCATION, CustomerModel::createBodyLayer);
		// Both customer layers come from one model class and differ only in the mesh method used.
		event.registerLayerDefinition(CustomerModel.SLIM_LAYER_LOCATION, CustomerModel::createSlimBodyLayer);
	}
}
