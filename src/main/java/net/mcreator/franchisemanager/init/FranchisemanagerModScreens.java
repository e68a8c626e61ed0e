/*
 * On the client mod bus, tells the game which screen to build for each of the four menu types.
 * When a menu of one of these types opens on the client, the matching screen wraps it with the
 * player's inventory and title.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.client.gui.AtmScreen;
import net.mcreator.franchisemanager.client.gui.CosmeticsBenchScreen;
import net.mcreator.franchisemanager.client.gui.CustomerGUIScreen;
import net.mcreator.franchisemanager.client.gui.DeedGUIScreen;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.mcreator.franchisemanager.world.inventory.CosmeticsBenchMenu;
import net.mcreator.franchisemanager.world.inventory.CustomerGUIMenu;
import net.mcreator.franchisemanager.world.inventory.DeedGUIMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FranchisemanagerModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// The explicit lambda parameter types tie each screen constructor to the exact menu class
		// of its holder, so a mismatched pairing will not compile.
		event.register(FranchisemanagerModMenus.CUSTOMER_GUI.get(),
				(CustomerGUIMenu menu, Inventory inventory, Component component) -> new CustomerGUIScreen(menu, inventory, component));
		event.register(FranchisemanagerModMenus.DEED_GUI.get(),
				(DeedGUIMenu menu, Inventory inventory, Component component) -> new DeedGUIScreen(menu, inventory, component));
		// The ATM screen is registered before the cosmetics bench, although its menu is registered
		// after; each pairing stands alone, so the order here does not matter.
		event.register(FranchisemanagerModMenus.ATM.get(), (AtmMenu menu, Inventory inventory, Component component) -> new AtmScreen(menu, inventory, component));
		event.register(FranchisemanagerModMenus.COSMETICS_BENCH.get(),
				(CosmeticsBenchMenu menu, Inventory inventory, Component component) -> new CosmeticsBenchScreen(menu, inventory, component));
	}
}
