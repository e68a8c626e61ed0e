/*
 * Checks mod startup: how many entries each registry holds under the franchisemanager namespace,
 * entity attributes, config defaults, network payloads, cauldron washing, the exact item order of
 * both creative tabs, and that the client can bake models and draw customers, detectives and blood
 * puddles with textures that exist. modEntries feeds the registry counts. tab and ids turn a
 * creative tab and a space-separated string into lists of item paths for comparison. spawn places
 * spawn eggs on a grid to create entities for rendering.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.client.model.CustomerModel;
import net.mcreator.franchisemanager.client.model.ModelDecal;
import net.mcreator.franchisemanager.client.skin.CustomerSkins;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.init.FranchisemanagerModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Jobs 1 (start), 2 (creative tabs) and 22 (client visuals). */
class StartJobsTest extends HostTest {
	/**
	 * Namespace used to pick the mod's own entries out of shared registries, tabs and payload ids.
	 */
	private static final String MOD = "franchisemanager";

	private static <T> long modEntries(Registry<T> registry) {
		// Counts every value whose key namespace is MOD; a registry with none of them gives 0.
		long count = 0;
		for (T value : registry)
			if (MOD.equals(registry.getKey(value).getNamespace()))
				count++;
		return count;
	}

	@Test
	void startRegistersEverything() {
		Map<String, Long> counts = new HashMap<>();
		for (Registry<?> registry : Registry.all())
			counts.put(registry.key().location().getPath(), modEntries(registry));
		Map.ofEntries(Map.entry("block", 45L), Map.entry("item", 73L), Map.entry("entity_type", 3L), Map.entry("block_entity_type", 4L),
				Map.entry("menu", 4L), Map.entry("creative_mode_tab", 2L), Map.entry("data_component_type", 2L), Map.entry("attachment_types", 2L),
				Map.entry("particle_type", 1L), Map.entry("point_of_interest_type", 1L), Map.entry("villager_profession", 1L),
				Map.entry("armor_material", 3L)).forEach((registry, count) -> assertEquals(count, counts.get(registry), registry));
		// Each of the three entity types must have default attributes registered.
		for (var type : List.of(FranchisemanagerModEntities.RESTAURANT_CUSTOMER.get(), FranchisemanagerModEntities.DETECTIVE.get(),
				FranchisemanagerModEntities.BLOOD_PUDDLE.get()))
			assertNotNull(DefaultAttributes.getSupplier(type), "attributes of " + type);
		// These are default config values, since this test sets no override.
		assertEquals(10_000, FranchiseConfig.MAX_RATING.get());
		assertEquals(6, FranchiseConfig.CUSTOMERS_START_HOUR.get());
		// Exactly three network payload ids belong to the mod.
		assertEquals(3, PayloadRegistrar.PAYLOADS.keySet().stream().filter(id -> id.getNamespace().equals(MOD)).count());
		// Every murder weapon design has a water cauldron interaction, which
		// washingInWaterCauldron relies on.
		FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.forEach(weapon -> assertTrue(CauldronInteraction.WATER.map().containsKey(weapon.get())));

		Minecraft client = Minecraft.getInstance();
		assertNotNull(client.getParticleEngine().getProvider(FranchisemanagerModParticleTypes.BLOOD.get()));
		// Each mask has its own client item extension instead of the default one.
		FranchisemanagerModItems.MASKS.forEach(mask -> assertNotSame(IClientItemExtensions.DEFAULT, IClientItemExtensions.of(mask.get())));
		// The regular and slim customer layers and the decal layer must all bake.
		for (var layer : List.of(CustomerModel.LAYER_LOCATION, CustomerModel.SLIM_LAYER_LOCATION, ModelDecal.LAYER_LOCATION))
			assertNotNull(client.getEntityModels().bakeLayer(layer));
	}

	private static List<String> tab(String name) {
		// Display items are mapped to the paths of their item ids, keeping the tab's order.
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(MOD, name));
		return tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
	}

	private static List<String> ids(String ids) {
		// Trimming first stops a leading space from producing an empty first id, and splitting on
		// runs of whitespace allows padded strings.
		return List.of(ids.trim().split("\\s+"));
	}

	@Test
	void creativeTabsListItemsInOrder() {
		// The string is padded on both sides so it joins the surrounding ids without merging
		// words, and both tabs share it.
		String balloons = " balloon balloon_blue balloon_green balloon_light_blue balloon_purple balloon_yellow glass_door glass_trapdoor ";
		String knives = "cleaver festering_blade mini_cleaver fire_axe";
		List<String> main = new ArrayList<>(ids("restaurant_customer_spawn_egg detective_spawn_egg blood_puddle_spawn_egg blood_stains pristine_knife"));
		// Knife variants are named pristine_knife_<design> and murder_weapon_<design>, each group
		// following its plain item.
		ids(knives).forEach(k -> main.add("pristine_knife_" + k));
		main.add("murder_weapon");
		ids(knives).forEach(k -> main.add("murder_weapon_" + k));
		main.addAll(ids("mask mask_smile mask_ski debug_item franchise_deed entry_point exit_point drop_off_zone clock atm carpentry_table"
				+ " cosmetics_bench chair bunting" + balloons + "pizza burger cash cash_wad cash_stack licence_co_ownership"
				+ " licence_pizza licence_fish licence_burger licence_drinks licence_salad"));
		// Comparing lists checks the exact order as well as the contents.
		assertEquals(main, tab("franchise_manager"));

		List<String> decor = new ArrayList<>(ids("black_tiles blue_tiles brown_tiles cyan_tiles gray_tiles green_tiles kitchen_tiles"
				+ " light_blue_tiles light_gray_tiles lime_tiles magenta_tiles orange_tiles pink_tiles purple_tiles red_tiles white_tiles"
				+ " yellow_tiles fancy_carpet red_fancy_carpet arcade_fancy_carpet fancy_table_cloth party_table_cloth light faulty_light"
				+ " clock_light confetti bunting" + balloons));
		assertEquals(decor, tab("franchise_manager_decor"));
	}

	private <T extends Entity> List<T> spawn(Item egg, Class<T> type, int count) {
		for (int i = 0; i < count; i++)
			place(player, egg, new BlockPos(i % 10, 1, i / 10 * 3));
		// Returns every entity of the type in the box, not only the ones just placed.
		return level.getEntitiesOfClass(type, new AABB(-20, -5, -20, 30, 10, 30), e -> true);
	}

	@Test
	void clientDrawsCustomersWithTheirSkins() {
		String skins = "textures/entities/customer_skins/";
		List<ResourceLocation> pool = List.of(ResourceLocation.fromNamespaceAndPath(MOD, skins + "customertexture.png"),
				ResourceLocation.fromNamespaceAndPath(MOD, skins + "slim_alex.png"), ResourceLocation.fromNamespaceAndPath(MOD, skins + "thin_arms.png"));
		// The pool holds exactly these three textures in this order, which the floorMod index
		// below relies on.
		assertEquals(3, CustomerSkins.poolSize(), "64x64 skins only");
		assertEquals(List.of(false, true, true), pool.stream().map(CustomerSkins::isSlim).toList(), "slim by name, then by arm pixels");

		Minecraft client = Minecraft.getInstance();
		Map<Boolean, Object> models = new HashMap<>();
		for (RestaurantCustomerEntity customer : spawn(FranchisemanagerModItems.RESTAURANT_CUSTOMER_SPAWN_EGG.get(), RestaurantCustomerEntity.class, 30)) {
			var renderer = (LivingEntityRenderer<RestaurantCustomerEntity, ?>) client.getEntityRenderDispatcher().getRenderer(customer);
			ResourceLocation skin = renderer.getTextureLocation(customer);
			// floorMod keeps the index within 0..2 even for a negative seed; for example, seed -4
			// gives 2, thin_arms.
			assertEquals(pool.get(Math.floorMod(customer.getSkinSeed(), 3)), skin);
			// getModel is read after rendering this customer, so it reflects the model used for
			// its skin.
			renderer.render(customer, 0, 0, new PoseStack(), null, 0);
			// The first model seen for each of slim and regular is stored, and every later
			// customer of the same kind must get that very instance.
			assertSame(models.computeIfAbsent(CustomerSkins.isSlim(skin), slim -> renderer.getModel()), renderer.getModel());
		}
		// The 30 customers must cover both kinds, and the two models must be distinct objects.
		assertEquals(2, models.size());
		assertNotSame(models.get(true), models.get(false));

		// Reads resources from the classpath, to check that each texture file exists.
		ClasspathResourceManager resources = new ClasspathResourceManager();
		// The detective and the blood puddle are also rendered, and each texture must be a real
		// resource.
		for (Entity other : List.of(spawn(FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get(), DetectiveEntity.class, 1).get(0),
				spawn(FranchisemanagerModItems.BLOOD_PUDDLE_SPAWN_EGG.get(), BloodPuddleEntity.class, 1).get(0))) {
			EntityRenderer<? super Entity> renderer = client.getEntityRenderDispatcher().getRenderer(other);
			renderer.render(other, 0, 0, new PoseStack(), null, 0);
			ResourceLocation texture = renderer.getTextureLocation(other);
			assertTrue(resources.getResource(texture).isPresent(), "texture " + texture);
		}
	}
}
