/*
 * Registers the mod's four menu types in a deferred menu register, each bound to the constructor
 * of its menu class. IMenuTypeExtension.create takes a factory that also receives a network
 * buffer. This lets the client-side menu be built from extra data the server writes when it opens
 * the menu.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.mcreator.franchisemanager.world.inventory.CosmeticsBenchMenu;
import net.mcreator.franchisemanager.world.inventory.CustomerGUIMenu;
import net.mcreator.franchisemanager.world.inventory.DeedGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModMenus {
	/**
	 * These registry names are the ids the menus are known by; the screens class pairs each holder
	 * with a screen on the client.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, FranchisemanagerMod.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<CustomerGUIMenu>> CUSTOMER_GUI = REGISTRY.register("customer_gui",
			() -> IMenuTypeExtension.create(CustomerGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DeedGUIMenu>> DEED_GUI = REGISTRY.register("deed_gui",
			() -> IMenuTypeExtension.create(DeedGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CosmeticsBenchMenu>> COSMETICS_BENCH = REGISTRY.register("cosmetics_bench",
			() -> IMenuTypeExtension.create(CosmeticsBenchMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AtmMenu>> ATM = REGISTRY.register("atm",
			() -> IMenuTypeExtension.create(AtmMenu::new));
}
