/*
 * Drives the shop blocks through the client screens they open: the ATM handing out a starter kit
 * and moving cash between the inventory and the balance, the cosmetics bench swapping a knife's
 * design, and a villager profession selling furniture for cash. The static helpers act on whatever
 * screen Minecraft currently shows. shown() renders it and collects the drawn text, while press
 * and type find widgets among its children and click or type into them as a user would. Each
 * helper must therefore be called while the expected screen is open.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.client.gui.AtmScreen;
import net.mcreator.franchisemanager.client.gui.CosmeticsBenchScreen;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.init.FranchisemanagerModVillagers;
import net.mcreator.franchisemanager.villager.FurnitureCatalogue;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.state.BlockState;

class ShopJobsTest extends HostTest {
	/**
	 * Every block under test is placed here and used from its top face.
	 */
	private static final BlockPos BLOCK = new BlockPos(2, 1, 2);
	/**
	 * These are GLFW key codes, as passed to Screen.keyPressed.
	 */
	private static final int ESCAPE = 256, BACKSPACE = 259;

	private static Screen screen() {
		return Minecraft.getInstance().screen;
	}

	/** The text the open screen draws. */
	private static List<String> shown() {
		// Renders at mouse position 0, 0 with partial tick 0, then returns the text this graphics
		// object received.
		GuiGraphics graphics = new GuiGraphics();
		screen().render(graphics, 0, 0, 0);
		return graphics.drawnText();
	}

	private static void clickAt(double x, double y) {
		screen().mouseClicked(x, y, 0);
	}

	private static AbstractWidget widget(Class<?> type, String label) {
		// A widget matches on its class and its exact message text, or on class alone when label
		// is null. The first match in child order wins, and no match fails the test through
		// orElseThrow.
		return (AbstractWidget) screen().children().stream()
				.filter(w -> type.isInstance(w) && (label == null || ((AbstractWidget) w).getMessage().getString().equals(label)))
				.findFirst().orElseThrow();
	}

	private static void press(String button) {
		AbstractWidget widget = widget(AbstractWidget.class, button);
		// Clicking one pixel in from the widget's top-left corner lands inside its bounds.
		clickAt(widget.getX() + 1, widget.getY() + 1);
	}

	private static void type(String text) {
		AbstractWidget box = widget(EditBox.class, null);
		// The click focuses the box so that the keys reach it; the backspaces then clear it before
		// each character is sent through charTyped.
		clickAt(box.getX() + 1, box.getY() + 1);
		while (!((EditBox) box).getValue().isEmpty())
			screen().keyPressed(BACKSPACE, 0, 0);
		text.chars().forEach(c -> screen().charTyped((char) c, 0));
	}

	private int count(Item item) {
		return player.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
	}

	@Test
	void atmStarterKitDepositWithdrawAndMax() {
		place(player, FranchisemanagerModItems.ATM.get(), BLOCK);
		hold(player, ItemStack.EMPTY);
		player.gameMode.useItemOn(BLOCK, Direction.UP);
		// The first use of the ATM gives the starter kit and 20 cash, and the screen shows that 20
		// as the balance.
		assertEquals("Welcome! Here is your starter kit and 20 cash.", lastTold(player));
		assertEquals(1, count(FranchisemanagerModItems.FRANCHISE_DEED.get()));
		assertEquals(1, count(FranchisemanagerModItems.ENTRY_POINT.get()));
		assertInstanceOf(AtmScreen.class, screen());
		assertTrue(shown().contains("Balance: 20"));

		player.getInventory().add(new ItemStack(FranchisemanagerModItems.CASH_STACK.get()));
		player.getInventory().add(new ItemStack(FranchisemanagerModItems.CASH_WAD.get()));
		player.getInventory().add(new ItemStack(FranchisemanagerModItems.CASH.get(), 5));
		// One cash stack, one wad and 5 cash are 4096 + 64 + 5 = 4165, which takes the balance
		// from 20 to 4185.
		press("Deposit All");
		assertTrue(shown().containsAll(List.of("Balance: 4185", "Deposited 4165")), shown().toString());
		assertEquals(0, count(FranchisemanagerModItems.CASH_STACK.get()) + count(FranchisemanagerModItems.CASH.get()));

		// 4161 is one stack, one wad and one cash, so it pays out one of each and leaves 4185 -
		// 4161 = 24.
		type("4161");
		press("Withdraw");
		assertTrue(shown().containsAll(List.of("Balance: 24", "Withdrew 4161")), shown().toString());
		assertEquals(List.of(1, 1, 1), List.of(count(FranchisemanagerModItems.CASH_STACK.get()),
				count(FranchisemanagerModItems.CASH_WAD.get()), count(FranchisemanagerModItems.CASH.get())));
		// 25 is more than the balance of 24 and is refused; Max then fills in 24.
		type("25");
		press("Withdraw");
		assertTrue(shown().contains("Not enough money"), shown().toString());
		press("Max");
		assertEquals("24", ((EditBox) widget(EditBox.class, null)).getValue());

		// Escape closes the screen. Reopening it must not give a second welcome and must still
		// show 24.
		screen().keyPressed(ESCAPE, 0, 0);
		assertNull(screen());
		player.gameMode.useItemOn(BLOCK, Direction.UP);
		assertEquals(1, told(player).stream().filter(m -> m.startsWith("Welcome!")).count());
		assertTrue(shown().contains("Balance: 24"));
	}

	@Test
	void cosmeticsBenchSwapsTheDesign() {
		place(player, FranchisemanagerModItems.COSMETICS_BENCH.get(), BLOCK);
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		player.gameMode.useItemOn(BLOCK, Direction.UP);
		// assertInstanceOf returns the screen already cast, for the menu and size checks below.
		CosmeticsBenchScreen bench = assertInstanceOf(CosmeticsBenchScreen.class, screen());
		assertTrue(shown().contains("Put in a knife or a mask to change its design."));

		// Shift-click the held knife (hotbar slot 0, menu slot 28) into the input.
		Minecraft.getInstance().gameMode.handleInventoryMouseClick(bench.getMenu().containerId, 28, 0, ClickType.QUICK_MOVE,
				Minecraft.getInstance().player);
		assertTrue(player.getMainHandItem().isEmpty());
		// The design grid's label only appears once an item is in the input.
		assertTrue(shown().contains("Designs"));
		// Fourth design button: the grid starts 57, 31 into the 176 x 166 image.
		clickAt((bench.width - 176) / 2 + 57 + 3 * 18 + 9, (bench.height - 166) / 2 + 31 + 9);
		// The fourth design, index 3, turns the pristine knife into this item.
		Item miniCleaver = FranchisemanagerModItems.PRISTINE_KNIVES.get(3).get();
		assertEquals(miniCleaver, bench.getMenu().getInput().getItem());

		screen().keyPressed(ESCAPE, 0, 0);
		// Closing the bench puts the input item back in the inventory.
		assertEquals(1, count(miniCleaver));
	}

	@Test
	void furnitureMerchantSellsTheCatalogueForCash() {
		// The chair's cost is overridden before the villager is created, so its offer must ask for
		// 40.
		FurnitureCatalogue.COSTS.get("chair").set(40);
		VillagerProfession merchant = FranchisemanagerModVillagers.FURNITURE_MERCHANT.get();
		Villager villager = EntityType.VILLAGER.create(level);
		villager.moveTo(2.5, 1, 2.5, 0, 0);
		villager.setVillagerData(new VillagerData(merchant, 1));
		level.addFreshEntity(villager);

		List<MerchantOffer> offers = villager.getOffers();
		// There is one offer per catalogue entry, and the next checks require each to be paid in
		// cash.
		assertEquals(FurnitureCatalogue.ENTRIES.size(), offers.size());
		MerchantOffer chair = offers.stream().filter(o -> o.getResult().is(FranchisemanagerModItems.CHAIR.get())).findFirst().orElseThrow();
		assertTrue(chair.getCostA().is(FranchisemanagerModItems.CASH.get()));
		assertEquals(40, chair.getCostA().getCount());
		assertTrue(offers.stream().allMatch(o -> o.getCostA().is(FranchisemanagerModItems.CASH.get())));

		place(player, FranchisemanagerModItems.CARPENTRY_TABLE.get(), new BlockPos(4, 1, 4));
		BlockState table = level.getBlockState(new BlockPos(4, 1, 4));
		// Finds the registered point-of-interest type whose block states include the placed
		// carpentry table, then checks that the merchant profession accepts it as a job site.
		PoiType site = StreamSupport.stream(BuiltInRegistries.POINT_OF_INTEREST_TYPE.spliterator(), false)
				.filter(p -> p.matchingStates().contains(table)).findFirst().orElseThrow();
		assertTrue(merchant.acquirableJobSite().test(BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(site)));
	}
}
