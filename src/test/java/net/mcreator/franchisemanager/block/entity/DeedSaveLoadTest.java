/*
 * Saves and reloads a working shop and checks that the deed, its points and a drop-off zone come
 * back unchanged. state() gathers every deed getter, each rating stat, the linked deed of the hung
 * entry point and the loose point's link flag into one list. A single list equality then compares
 * all of them before and after the reload. Last, the shelf is emptied to check that its stored
 * food comes back in the same order.
 */
package net.mcreator.franchisemanager.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.DropOffZoneBlock;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class DeedSaveLoadTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0), ZONE = new BlockPos(4, 1, 4), SHELF = new BlockPos(-8, 1, 8),
			LOOSE = new BlockPos(-8, 1, -8);

	/**
	 * List.of gives a fixed list, so it is copied into an ArrayList that the stats and point
	 * values can be appended to.
	 */
	private List<Object> state(FranchiseDeedBlockEntity deed) {
		List<Object> state = new ArrayList<>(List.of(deed.getFranchiseName(), deed.getOwners(), deed.getLicence(), deed.getRating(),
				deed.getPreviousRating(), deed.getExpectedGuests(), deed.getExpectedReturningGuests(), deed.calculateGuests(), deed.getMurders(),
				deed.getDaysOpen(), deed.getTotalEarned(), deed.getMoneyPerDay(), deed.getEntryPoints(), deed.getExitPoints(),
				deed.getCustomerCount()));
		for (RatingStat stat : RatingStat.values())
			state.add(deed.getStat(stat));
		// The entry point hung on the pillar at 4 0 -1 sits at 4 2 0, on the south face of the
		// upper tile.
		state.add(((FranchisePointBlockEntity) level.getBlockEntity(new BlockPos(4, 2, 0))).getDeedPos());
		state.add(((FranchisePointBlockEntity) level.getBlockEntity(LOOSE)).isLinked());
		return state;
	}

	/**
	 * Uses the stack count times on the top face of pos; for example, nine pizzas go into the zone
	 * one use at a time.
	 */
	private void use(Item item, int count, BlockPos pos) {
		hold(player, new ItemStack(item, count));
		for (int i = 0; i < count; i++)
			player.gameMode.useItemOn(pos, Direction.UP);
	}

	@Test
	void deedPointsAndZoneComeBackAsSaved() {
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", new BlockPos(4, 0, -1));
		point(FranchisemanagerModItems.EXIT_POINT.get(), DEED, new BlockPos(8, 0, -1));
		place(player, FranchisemanagerModItems.ENTRY_POINT.get(), LOOSE);
		place(player, FranchisemanagerModItems.DROP_OFF_ZONE.get(), ZONE);
		use(FranchisemanagerModItems.PIZZA.get(), 9, ZONE);
		place(player, FranchisemanagerModItems.CHAIR.get(), new BlockPos(2, 1, 6));
		// 30000 ticks is more than one 24000-tick day, so the loop can reach a counted day and a
		// present guest before giving up.
		for (int i = 0; i < 30_000 && (deed.getDaysOpen() == 0 || deed.getCustomerCount() == 0); i++)
			server.tick();
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		player.attack(customers().get(0));
		assertEquals(1, deed.getMurders());
		place(player, FranchisemanagerModItems.DROP_OFF_ZONE.get(), SHELF);
		Item pizza = FranchisemanagerModItems.PIZZA.get(), burger = FranchisemanagerModItems.BURGER.get();
		for (Item food : List.of(pizza, burger, pizza, burger, burger))
			use(food, 1, SHELF);
		List<Object> saved = state(deed);

		// saveAndReload returns a new server, so level and player are fetched again; the old
		// references belong to the server that was saved.
		server = server.saveAndReload();
		level = server.overworld();
		player = join("Alex");
		assertEquals(saved, state((FranchiseDeedBlockEntity) level.getBlockEntity(DEED)));
		assertTrue(level.getBlockState(SHELF).getValue(DropOffZoneBlock.HAS_FOOD));
		List<Item> back = new ArrayList<>();
		// Six takes from five stored items, so the sixth take must give nothing.
		for (int i = 0; i < 6; i++) {
			hold(player, ItemStack.EMPTY);
			player.gameMode.useItemOn(SHELF, Direction.UP);
			back.add(player.getMainHandItem().getItem());
		}
		// The items come back last in first: burger, burger, pizza, burger, pizza is the stored
		// order reversed.
		assertEquals(List.of(burger, burger, pizza, burger, pizza, ItemStack.EMPTY.getItem()), back);
		assertFalse(level.getBlockState(SHELF).getValue(DropOffZoneBlock.HAS_FOOD));
	}
}
