/*
 * Registers two creative tabs, a main one and a decor one, and fills each from the holders and
 * collections declared in the items class. The displayItems callbacks run when tab contents are
 * built, after items are registered, so get() is valid inside them. Calling get() at class load
 * would not be. Items appear in the order accept is called, and the collections are walked in
 * their stored order, so designs, colours, ids and tiles show in registration order.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, FranchisemanagerMod.MODID);
	/**
	 * The icon is a supplier, so the paper stack is built only when the tab needs it.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FRANCHISE_MANAGER = REGISTRY.register("franchise_manager",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.franchisemanager.franchise_manager")).icon(() -> new ItemStack(Items.PAPER))
					.displayItems((parameters, tabData) -> {
						tabData.accept(FranchisemanagerModItems.RESTAURANT_CUSTOMER_SPAWN_EGG.get());
						tabData.accept(FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get());
						tabData.accept(FranchisemanagerModItems.BLOOD_PUDDLE_SPAWN_EGG.get());
						tabData.accept(FranchisemanagerModItems.BLOOD_STAINS.get());
						// Each list starts with its plain item, so the base knife, weapon and mask
						// come before their designs.
						FranchisemanagerModItems.PRISTINE_KNIVES.forEach(knife -> tabData.accept(knife.get()));
						FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.forEach(weapon -> tabData.accept(weapon.get()));
						FranchisemanagerModItems.MASKS.forEach(mask -> tabData.accept(mask.get()));
						tabData.accept(FranchisemanagerModItems.DEBUG_ITEM.get());
						tabData.accept(FranchisemanagerModItems.FRANCHISE_DEED.get());
						tabData.accept(FranchisemanagerModItems.ENTRY_POINT.get());
						tabData.accept(FranchisemanagerModItems.EXIT_POINT.get());
						tabData.accept(FranchisemanagerModItems.DROP_OFF_ZONE.get());
						tabData.accept(FranchisemanagerModItems.CLOCK.get());
						tabData.accept(FranchisemanagerModItems.ATM.get());
						tabData.accept(FranchisemanagerModItems.CARPENTRY_TABLE.get());
						tabData.accept(FranchisemanagerModItems.COSMETICS_BENCH.get());
						tabData.accept(FranchisemanagerModItems.CHAIR.get());
						tabData.accept(FranchisemanagerModItems.BUNTING.get());
						// The plain balloon comes first, then every coloured balloon. Bunting,
						// balloons, glass door and trapdoor also go into the decor tab, which
						// works because one item may appear in several tabs but not twice in one.
						tabData.accept(FranchisemanagerModItems.BALLOON.get());
						FranchisemanagerModItems.BALLOONS.values().forEach(balloon -> tabData.accept(balloon.get()));
						tabData.accept(FranchisemanagerModItems.GLASS_DOOR.get());
						tabData.accept(FranchisemanagerModItems.GLASS_TRAPDOOR.get());
						tabData.accept(FranchisemanagerModItems.PIZZA.get());
						tabData.accept(FranchisemanagerModItems.BURGER.get());
						tabData.accept(FranchisemanagerModItems.CASH.get());
						tabData.accept(FranchisemanagerModItems.CASH_WAD.get());
						tabData.accept(FranchisemanagerModItems.CASH_STACK.get());
						tabData.accept(FranchisemanagerModItems.CO_OWNERSHIP_LICENCE.get());
						// LICENCES.values() follows the starter id order, and the co-ownership
						// licence is placed ahead of all of them.
						FranchisemanagerModItems.LICENCES.values().forEach(licence -> tabData.accept(licence.get()));
					}).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FRANCHISE_MANAGER_DECOR = REGISTRY.register("franchise_manager_decor",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.franchisemanager.franchise_manager_decor"))
					.icon(() -> new ItemStack(FranchisemanagerModItems.TILES.get("kitchen_tiles").get())).displayItems((parameters, tabData) -> {
						FranchisemanagerModItems.TILES.values().forEach(tile -> tabData.accept(tile.get()));
						FranchisemanagerModItems.FANCY_CARPETS.values().forEach(carpet -> tabData.accept(carpet.get()));
						tabData.accept(FranchisemanagerModItems.FANCY_TABLE_CLOTH.get());
						tabData.accept(FranchisemanagerModItems.PARTY_TABLE_CLOTH.get());
						tabData.accept(FranchisemanagerModItems.LIGHT.get());
						tabData.accept(FranchisemanagerModItems.FAULTY_LIGHT.get());
						tabData.accept(FranchisemanagerModItems.CLOCK_LIGHT.get());
						tabData.accept(FranchisemanagerModItems.CONFETTI.get());
						tabData.accept(FranchisemanagerModItems.BUNTING.get());
						tabData.accept(FranchisemanagerModItems.BALLOON.get());
						FranchisemanagerModItems.BALLOONS.values().forEach(balloon -> tabData.accept(balloon.get()));
						tabData.accept(FranchisemanagerModItems.GLASS_DOOR.get());
						tabData.accept(FranchisemanagerModItems.GLASS_TRAPDOOR.get());
					}).build());
}
