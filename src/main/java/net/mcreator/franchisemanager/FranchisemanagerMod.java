/*
 * Wires the mod into the loader at construction time. Each deferred registry the mod declares is
 * attached to the mod event bus, two setup listeners are added, and a common config spec is handed
 * to the container. A registry attached here only fills when the bus later posts its registration
 * events, so attaching it anywhere after this constructor would miss them.
 */
package net.mcreator.franchisemanager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.MurderWeaponWashing;
import net.mcreator.franchisemanager.init.FranchisemanagerModArmorMaterials;
import net.mcreator.franchisemanager.init.FranchisemanagerModAttachments;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.mcreator.franchisemanager.init.FranchisemanagerModComponents;
import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.init.FranchisemanagerModMenus;
import net.mcreator.franchisemanager.init.FranchisemanagerModParticleTypes;
import net.mcreator.franchisemanager.init.FranchisemanagerModTabs;
import net.mcreator.franchisemanager.init.FranchisemanagerModVillagers;
import net.mcreator.franchisemanager.network.FranchiseNetwork;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point: the loader constructs it once and hands it the mod event bus.
 */
@Mod(FranchisemanagerMod.MODID)
public class FranchisemanagerMod {
	/**
	 * One logger for the whole mod, named after this class.
	 */
	public static final Logger LOGGER = LogManager.getLogger(FranchisemanagerMod.class);
	public static final String MODID = "franchisemanager";

	public FranchisemanagerMod(IEventBus modEventBus, ModContainer modContainer) {
		// Blocks before items: the block items resolve their block holders when items register.
		FranchisemanagerModBlocks.REGISTRY.register(modEventBus);
		FranchisemanagerModItems.REGISTRY.register(modEventBus);
		FranchisemanagerModBlockEntities.REGISTRY.register(modEventBus);
		FranchisemanagerModEntities.REGISTRY.register(modEventBus);
		FranchisemanagerModMenus.REGISTRY.register(modEventBus);
		FranchisemanagerModTabs.REGISTRY.register(modEventBus);
		FranchisemanagerModComponents.REGISTRY.register(modEventBus);
		FranchisemanagerModAttachments.REGISTRY.register(modEventBus);
		FranchisemanagerModParticleTypes.REGISTRY.register(modEventBus);
		// Points of interest and professions are two separate registries kept on one class, so
		// each is attached on its own.
		FranchisemanagerModVillagers.POI_TYPES.register(modEventBus);
		FranchisemanagerModVillagers.PROFESSIONS.register(modEventBus);
		FranchisemanagerModArmorMaterials.REGISTRY.register(modEventBus);
		// NeoForge picks the event type from the referenced method's parameter, so each register
		// method runs when the bus posts that event.
		modEventBus.addListener(FranchiseNetwork::register);
		modEventBus.addListener(MurderWeaponWashing::register);
		// A COMMON config is loaded on both client and server, so the spec's values are readable
		// on either side once the file is loaded.
		modContainer.registerConfig(ModConfig.Type.COMMON, FranchiseConfig.SPEC);
	}
}
