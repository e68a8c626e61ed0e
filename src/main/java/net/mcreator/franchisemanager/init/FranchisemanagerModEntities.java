/*
 * Registers three entity types and, on the mod event bus, supplies spawn placements and attribute
 * sets. Each builder is built lazily inside a supplier under its registry name. init forwards
 * spawn placement registration to RestaurantCustomerEntity alone. registerAttributes attaches
 * attributes to the customer and the blood puddle types.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the entity types: customer and detective the size of a player, the blood puddle a flat
 * decal. The detective's attributes come from DetectiveRegistration.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class FranchisemanagerModEntities {
	/**
	 * This is declared before the holders because their static initialisers call register, which
	 * uses REGISTRY; placed after them it would still be null.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, FranchisemanagerMod.MODID);
	public static final DeferredHolder<EntityType<?>, EntityType<RestaurantCustomerEntity>> RESTAURANT_CUSTOMER = register("restaurant_customer",
			EntityType.Builder.<RestaurantCustomerEntity>of(RestaurantCustomerEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<DetectiveEntity>> DETECTIVE = register("detective",
			EntityType.Builder.<DetectiveEntity>of(DetectiveEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	/**
	 * A 0.1-tall box matches the flat puddle, and the MONSTER category fits its Enemy interface.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BloodPuddleEntity>> BLOOD_PUDDLE = register("blood_puddle",
			EntityType.Builder.<BloodPuddleEntity>of(BloodPuddleEntity::new, MobCategory.MONSTER).sized(0.6f, 0.1f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is built only when the registry resolves the supplier, and build is given
		// the registry name as its id string.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Only the customer gets a spawn placement rule here.
		RestaurantCustomerEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The holders are resolved here because this event fires after entity types are
		// registered; any living type left out of this event has no attributes to create it with.
		event.put(RESTAURANT_CUSTOMER.get(), RestaurantCustomerEntity.createAttributes().build());
		event.put(BLOOD_PUDDLE.get(), BloodPuddleEntity.createAttributes().build());
	}
}
