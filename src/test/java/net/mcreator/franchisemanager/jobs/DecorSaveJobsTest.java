/*
 * Places every decoration to check that it makes its own block, then checks the light blocks'
 * brightness, flicker and clock switching. It then builds a running restaurant with a co-owner,
 * stored food, customers and a detective, and checks that a save and reload brings all of it back
 * unchanged.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.block.entity.DropOffZoneBlockEntity;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTags;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.money.CashAccount;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

/** Jobs 20 (decor and lights) and 23 (save and load). */
class DecorSaveJobsTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0);

	private BlockState placed(Item item, BlockPos pos) {
		place(player, item, pos);
		return level.getBlockState(pos);
	}

	/**
	 * Lays decor in rows of 16, two blocks apart along x from -10 to 20, with rows three blocks
	 * apart along z from 6, so no two pieces touch.
	 */
	private static BlockPos spot(int i) {
		return new BlockPos(-10 + i % 16 * 2, 1, 6 + i / 16 * 3);
	}

	@Test
	void decorPlacesSeatsAndLights() {
		List<Item> decor = new ArrayList<>();
		FranchisemanagerModItems.TILES.values().forEach(i -> decor.add(i.get()));
		FranchisemanagerModItems.FANCY_CARPETS.values().forEach(i -> decor.add(i.get()));
		FranchisemanagerModItems.BALLOONS.values().forEach(i -> decor.add(i.get()));
		List.of(FranchisemanagerModItems.FANCY_TABLE_CLOTH, FranchisemanagerModItems.PARTY_TABLE_CLOTH, FranchisemanagerModItems.BUNTING,
				FranchisemanagerModItems.CONFETTI, FranchisemanagerModItems.BALLOON, FranchisemanagerModItems.CHAIR, FranchisemanagerModItems.GLASS_TRAPDOOR,
				FranchisemanagerModItems.GLASS_DOOR, FranchisemanagerModItems.CLOCK).forEach(i -> decor.add(i.get()));
		for (int i = 0; i < decor.size(); i++)
			assertSame(((BlockItem) decor.get(i)).getBlock(), placed(decor.get(i), spot(i)).getBlock(), decor.get(i).toString());
		assertTrue(level.getBlockState(spot(decor.indexOf(FranchisemanagerModItems.CHAIR.get()))).is(FranchiseTags.SEATS), "chair");

		BlockPos room = new BlockPos(5, 1, -6);
		place(player, FranchisemanagerModItems.TILES.get("white_tiles").get(), room.above(2));
		// Under the tile roof two blocks up, the spot is fully dark before any lamp is placed.
		assertEquals(0, level.getMaxLocalRawBrightness(room));
		placed(FranchisemanagerModItems.LIGHT.get(), room.offset(2, 0, 0));
		assertEquals(13, level.getMaxLocalRawBrightness(room));

		BlockPos faulty = new BlockPos(-6, 1, -6), clock = new BlockPos(-9, 1, -6);
		placed(FranchisemanagerModItems.FAULTY_LIGHT.get(), faulty);
		// The day time is still 0, which is 06:00.
		assertTrue(placed(FranchisemanagerModItems.CLOCK_LIGHT.get(), clock).getValue(BlockStateProperties.LIT), "lit at 06:00");
		Set<Boolean> flicker = new HashSet<>();
		// Over 400 plain server ticks, the faulty light must show both lit and unlit at some
		// point.
		for (int i = 0; i < 400; i++) {
			server.tick();
			flicker.add(level.getBlockState(faulty).getValue(BlockStateProperties.LIT));
		}
		assertEquals(Set.of(true, false), flicker);
		// 17,000 is 23:00; the 20 ticks that follow let the clock light switch off.
		level.setDayTime(17_000);
		tick(20);
		assertFalse(level.getBlockState(clock).getValue(BlockStateProperties.LIT), "dark at 23:00");
		assertEquals(0, level.getBlockState(clock).getLightEmission());
	}

	/**
	 * Opens the deed with an empty hand, renders its screen, closes it again and returns the drawn
	 * text, so it can be called both before and after the reload.
	 */
	private List<String> deedScreen() {
		hold(player, ItemStack.EMPTY);
		player.gameMode.useItemOn(DEED, Direction.UP);
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		player.closeContainer();
		return graphics.drawnText();
	}

	@Test
	void restaurantComesBackAfterReload() {
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", new BlockPos(4, 0, -1));
		point(FranchisemanagerModItems.EXIT_POINT.get(), DEED, new BlockPos(8, 0, -1));
		BlockPos zone = new BlockPos(4, 1, 4), atm = new BlockPos(-4, 1, -4);
		place(player, FranchisemanagerModItems.DROP_OFF_ZONE.get(), zone);
		// Twelve pizzas are stored, one use at a time.
		hold(player, new ItemStack(FranchisemanagerModItems.PIZZA.get(), 12));
		for (int i = 0; i < 12; i++)
			player.gameMode.useItemOn(zone, Direction.UP);
		place(player, FranchisemanagerModItems.CHAIR.get(), new BlockPos(2, 1, 6));
		place(player, FranchisemanagerModItems.CHAIR.get(), new BlockPos(6, 1, 6));
		ServerPlayer bo = join("Bo");
		// Bo becomes a co-owner and logs off, so word of his share waits until he joins after the
		// reload.
		hold(player, new ItemStack(FranchisemanagerModItems.CO_OWNERSHIP_LICENCE.get()));
		player.interactOn(bo, InteractionHand.MAIN_HAND);
		player.gameMode.useItemOn(DEED, Direction.UP);
		server.getPlayerList().leave(bo);
		place(player, FranchisemanagerModItems.ATM.get(), atm);
		hold(player, ItemStack.EMPTY);
		player.gameMode.useItemOn(atm, Direction.UP);
		player.closeContainer();

		// Runs until the restaurant has been open a day and has a customer present, giving up
		// after 30,000 ticks.
		for (int i = 0; i < 30_000 && (deed.getDaysOpen() == 0 || deed.getCustomerCount() == 0); i++)
			server.tick();
		String paid = told(player).stream().filter(m -> m.startsWith("You were paid ")).findFirst().orElseThrow();
		// The share is cut from the payout message, between the prefix and " cash".
		String share = paid.substring("You were paid ".length(), paid.indexOf(" cash"));
		assertNotEquals("0", share);
		place(player, FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get(), new BlockPos(2, 1, 2));
		server.tick();
		AABB area = new AABB(-30, -5, -30, 40, 20, 40);
		// The detective is found by type in a box around the restaurant; its UUID is used to find
		// it again after the reload.
		UUID detective = level.getEntitiesOfClass(DetectiveEntity.class, area, e -> true).get(0).getUUID();
		Set<UUID> guests = new HashSet<>();
		customers().forEach(c -> guests.add(c.getUUID()));
		long balance = CashAccount.getBalance(player);
		List<String> screen = deedScreen();
		// The rating out of 10,000, the total earned and one day open must all be on screen.
		assertTrue(screen.containsAll(List.of(deed.getRating() + " / 10000", deed.getTotalEarned() + "", "1")), screen.toString());

		// saveAndReload gives a new server, so the level, the player and the deed block entity are
		// all fetched again; the old references belong to the old world.
		server = server.saveAndReload();
		level = server.overworld();
		player = join("Alex");
		deed = (FranchiseDeedBlockEntity) level.getBlockEntity(DEED);
		// The whole deed screen must match the text drawn before saving.
		assertEquals(screen, deedScreen());
		assertEquals(2, deed.getOwners().size());
		assertEquals(Set.of(new BlockPos(4, 2, 0)), deed.getEntryPoints());
		assertEquals(Set.of(new BlockPos(8, 2, 0)), deed.getExitPoints());
		assertTrue(((FranchisePointBlockEntity) level.getBlockEntity(new BlockPos(8, 2, 0))).isLinked());
		assertTrue(((DropOffZoneBlockEntity) level.getBlockEntity(zone)).hasStoredFood());
		// Using the zone hands back a stored pizza, so the food survived as items.
		player.gameMode.useItemOn(zone, Direction.UP);
		assertSame(FranchisemanagerModItems.PIZZA.get(), player.getMainHandItem().getItem());
		Set<UUID> back = new HashSet<>();
		for (RestaurantCustomerEntity customer : customers()) {
			back.add(customer.getUUID());
			// Each customer is bound to the reloaded deed object, not to a copy.
			assertSame(deed, customer.getDeed());
		}
		assertEquals(guests, back);
		assertEquals(guests.size(), deed.getCustomerCount());
		DetectiveEntity sleuth = (DetectiveEntity) level.getEntity(detective);
		assertEquals(DEED, sleuth.getDeedBlockPos());
		// Alex's balance is the same as before saving.
		assertEquals(balance, CashAccount.getBalance(player));
		// Bo joins only after the reload and is still told of the share paid while he was away.
		assertEquals("While you were away you were paid " + share + " cash.", lastTold(join("Bo")));
	}
}
