/*
 * Gives the detective entity type the attributes from the detective's own attribute builder,
 * through the mod-bus attribute creation event.
 */
package net.mcreator.franchisemanager.entity;

import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

/** Registers the detective's attributes. */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public final class DetectiveRegistration {

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(FranchisemanagerModEntities.DETECTIVE.get(), DetectiveEntity.createAttributes().build());
	}

	/**
	 * Private, so the class serves only through its static event handler.
	 */
	private DetectiveRegistration() {
	}
}
