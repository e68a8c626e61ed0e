/*
 * Drives whole days of play with a deed, entry and exit points, a drop-off zone and chairs, then
 * follows the customers that arrive. It checks when and how many come, where they sit and leave,
 * what their panel and debug report show, what owners are told and paid at midnight, and how
 * balloons, held food and weapons move them. The helpers share the seen set, so a customer
 * returned by one of them is never counted as new again.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.entity.DropOffZoneBlockEntity;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.client.gui.CustomerGUIScreen;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.money.CashAccount;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Jobs 7 to 12: customers arrive, are served, show their panel, judge the place, settle the day, follow lures. */
class CustomerJobsTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0), ENTRY = new BlockPos(4, 0, -1), ZONE = new BlockPos(4, 1, 4);
	/**
	 * Every customer already handed out as new, shared by arrival and arrivals.
	 */
	private final Set<RestaurantCustomerEntity> seen = new HashSet<>();
	/**
	 * The last block each customer was seated on, kept after the customer is removed.
	 */
	private final Map<RestaurantCustomerEntity, BlockPos> seats = new HashMap<>();
	/**
	 * The last position of each customer, so the exit can still be checked after the entity is
	 * gone from the level.
	 */
	private final Map<RestaurantCustomerEntity, Vec3> lastSeen = new HashMap<>();

	/** Ticks, noting where each customer sits and was last seen. */
	private void run(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick(1);
			for (RestaurantCustomerEntity c : customers()) {
				lastSeen.put(c, c.position());
				if (c.isSeatedForAnimation())
					seats.put(c, c.blockPosition());
			}
		}
	}

	/** Runs until a customer not seen before is there. */
	private RestaurantCustomerEntity arrival() {
		// Caps the wait at one full day of ticks.
		for (int i = 0; i < 24_000; i++) {
			for (RestaurantCustomerEntity c : customers())
				if (seen.add(c))
					return c;
			run(1);
		}
		// fail throws, so nothing is returned here; its generic result type lets it stand as the
		// method's return.
		return fail("nobody came");
	}

	private static void onlyRegulars() {
		FranchiseConfig.SNOB_WEIGHT.set(0.0);
		FranchiseConfig.CHILDISH_WEIGHT.set(0.0);
		FranchiseConfig.PERSISTENT_WEIGHT.set(0.0);
	}

	private void feed(RestaurantCustomerEntity guest) {
		hold(player, new ItemStack(FranchisemanagerModItems.PIZZA.get()));
		player.interactOn(guest, InteractionHand.MAIN_HAND);
	}

	/** New customers of the deed over the ticks, each checked as it appears; the cap is checked every tick. */
	private int arrivals(FranchiseDeedBlockEntity deed, int ticks) {
		int count = 0;
		for (int i = 0; i < ticks; i++) {
			tick(1);
			// Checked before looking at new arrivals, so the cap must hold on every tick, not only
			// when someone arrives.
			assertTrue(deed.getCustomerCount() <= FranchiseConfig.MAX_CONCURRENT_CUSTOMERS.get());
			for (RestaurantCustomerEntity c : customers()) {
				if (!seen.add(c))
					continue;
				// A new customer's block is the one right below an entry point of its own deed.
				assertTrue(c.getDeed().getEntryPoints().contains(c.blockPosition().above()), "appears below the entry point");
				// A licensed deed takes the customer as a guest; an unlicensed one sends it
				// straight back out.
				boolean licensed = c.getDeed().getLicence() != null;
				assertEquals(licensed, c.countsAsGuest());
				assertEquals(!licensed, c.isLeaving());
				if (c.getDeed() == deed) {
					count++;
					assertTrue(c.debugReport().stream().anyMatch(l -> l.getString().equals("Craving: franchisemanager:pizza")));
				}
			}
		}
		return count;
	}

	@Test
	void customersArriveInOpeningHoursUpToTheQuotaAndTheCap() {
		// Regulars only, so every arrival behaves the same way.
		onlyRegulars();
		FranchiseConfig.CUSTOMERS_STOP_HOUR.set(8);
		FranchiseConfig.MAX_CONCURRENT_CUSTOMERS.set(2);
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", ENTRY);
		BlockPos unlicensed = new BlockPos(0, 1, 12);
		FranchiseDeedBlockEntity other = restaurant(unlicensed, null, new BlockPos(4, 0, 11));
		point(FranchisemanagerModItems.EXIT_POINT.get(), unlicensed, new BlockPos(14, 0, 11));
		// Nothing ticks while the time is set; the 990 ticks then reach 23,990, which is still
		// 05:59.
		level.setDayTime(23_000); // 05:00
		tick(990);
		assertTrue(customers().isEmpty(), "nobody before opening");
		// The 2,010 ticks run from 05:59 to 08:00, the new stop hour.
		assertEquals(2, arrivals(deed, 2_010), "06:00 to 08:00: the cap holds the third back");
		assertTrue(seen.stream().anyMatch(c -> c.getDeed() == other), "without a licence they still come, and turn round");

		// Jumps to just before midnight so that the next ticks start a new day, for which the test
		// expects a fresh quota.
		level.setDayTime(41_990);
		tick(20); // midnight
		FranchiseConfig.MAX_CONCURRENT_CUSTOMERS.set(30);
		// This is 05:59 on the new day. With the cap lifted, only the day's quota limits arrivals,
		// and the next 2,010 ticks again end at 08:00.
		level.setDayTime(47_990);
		assertEquals(3, arrivals(deed, 2_010));
		assertEquals(3, deed.getExpectedGuests());
		FranchiseConfig.CUSTOMERS_STOP_HOUR.set(23);
		assertEquals(0, arrivals(deed, 3_000), "nobody past the quota");
	}

	@Test
	void guestsFetchTheirFoodSitAndLeaveThroughTheExitOrAreFedByHand() {
		onlyRegulars();
		FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.set(40);
		// Takeaways are off at first, so guests who are fed stay and sit.
		FranchiseConfig.TAKEAWAY_CHANCE.set(0.0);
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", ENTRY);
		point(FranchisemanagerModItems.EXIT_POINT.get(), DEED, new BlockPos(12, 0, -1));
		place(player, FranchisemanagerModItems.DROP_OFF_ZONE.get(), ZONE);
		DropOffZoneBlockEntity zone = (DropOffZoneBlockEntity) level.getBlockEntity(ZONE);
		// The zone gets a burger, then two pizzas; an empty-handed use hands back the one put in
		// last.
		hold(player, new ItemStack(FranchisemanagerModItems.BURGER.get()));
		player.gameMode.useItemOn(ZONE, Direction.UP);
		hold(player, new ItemStack(FranchisemanagerModItems.PIZZA.get(), 2));
		player.gameMode.useItemOn(ZONE, Direction.UP);
		player.gameMode.useItemOn(ZONE, Direction.UP);
		hold(player, ItemStack.EMPTY);
		player.gameMode.useItemOn(ZONE, Direction.UP);
		assertTrue(player.getMainHandItem().is(FranchisemanagerModItems.PIZZA.get()), "the last one back");
		hold(player, ItemStack.EMPTY);
		List<BlockPos> chairs = List.of(new BlockPos(2, 1, 7), new BlockPos(6, 1, 7));
		chairs.forEach(chair -> place(player, FranchisemanagerModItems.CHAIR.get(), chair));

		// 14,000 is 20:00, inside the default opening hours.
		level.setDayTime(14_000); // 20:00
		RestaurantCustomerEntity first = arrival();
		RestaurantCustomerEntity second = arrival();
		feed(second);
		assertTrue(player.getMainHandItem().isEmpty(), "fed by hand");
		assertFalse(second.isLeaving());
		// Switched on only now, so it affects just the third guest.
		FranchiseConfig.TAKEAWAY_CHANCE.set(1.0);
		RestaurantCustomerEntity third = arrival();
		feed(third);
		assertTrue(third.isLeaving(), "a takeaway leaves at once");

		// Runs until the first guest is removed or 3,000 ticks pass; the maps keep its seat and
		// last position.
		for (int i = 0; i < 3_000 && !first.isRemoved(); i++)
			run(1);
		assertTrue(chairs.contains(seats.get(first)), "sat on a chair");
		assertTrue(lastSeen.get(first).distanceTo(new Vec3(12.5, 2, 0.5)) < 3, "left through the exit");
		assertTrue(zone.hasMatching(s -> s.is(FranchisemanagerModItems.BURGER.get())), "took the craved pizza");
		assertTrue(chairs.contains(seats.get(second)));

		// The difference is the number of ticks to 18,010, ten past midnight, which relies on the
		// day time still being below that.
		run(18_010 - (int) level.getDayTime()); // past midnight
		assertFalse(zone.hasStoredFood(), "a later guest settled for the burger");
		assertTrue(deed.getStat(RatingStat.SERVICE) > 0);
		// At least four paid visits: the three guests plus the later one who took the burger.
		assertTrue(deed.getTotalEarned() >= 4 * FranchiseConfig.CASH_PER_CUSTOMER.get());
		// Alex is the only owner here, so the whole take lands in his account.
		assertEquals(deed.getTotalEarned(), CashAccount.getBalance(player));
	}

	@Test
	void thePanelShowsCravingNeedSatisfactionTypeAndMood() {
		restaurant(DEED, "pizza", ENTRY);
		RestaurantCustomerEntity guest = arrival();
		hold(player, ItemStack.EMPTY);
		player.interactOn(guest, InteractionHand.MAIN_HAND);
		// Using the guest with an empty hand is expected to leave the customer screen open on the
		// client.
		CustomerGUIScreen screen = assertInstanceOf(CustomerGUIScreen.class, Minecraft.getInstance().screen);
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		String type = Component.translatable(guest.getCustomerType().translationKey()).getString();
		// A fresh guest starts at 50%, which falls in the 40 to 64 band, hence Unhappy.
		assertEquals(List.of("I want:", "This place could use:", "I haven't looked around yet",
				"My experience has been:", "50%", type + " - Unhappy"), graphics.drawnText());
		assertTrue(graphics.drawnItems().get(0).is(FranchisemanagerModItems.PIZZA.get()));
	}

	/**
	 * Finds the first match of the pattern and parses its first group; a missing match fails with
	 * the pattern as the message.
	 */
	private static int reported(String report, String regex) {
		Matcher m = Pattern.compile(regex).matcher(report);
		assertTrue(m.find(), regex);
		return Integer.parseInt(m.group(1));
	}

	@Test
	void guestsJudgeDecorationsHeadroomWeaponsMobsAndLight() {
		onlyRegulars();
		restaurant(DEED, "pizza", ENTRY);
		place(player, FranchisemanagerModItems.DROP_OFF_ZONE.get(), ZONE);
		place(player, FranchisemanagerModItems.TILES.get("white_tiles").get(), new BlockPos(3, 1, 6));
		place(player, FranchisemanagerModItems.TILES.get("black_tiles").get(), new BlockPos(5, 1, 6));
		place(player, FranchisemanagerModItems.BALLOON.get(), new BlockPos(4, 1, 7));
		// Stone at y 3 sits where the scanner counts a ceiling as cramped for feet at y 1, so
		// every scan under it should count.
		for (int x = 0; x <= 8; x++)
			for (int z = -1; z <= 9; z++)
				level.setBlock(new BlockPos(x, 3, z), Blocks.STONE.defaultBlockState(), 3); // a low ceiling, no light
		EntityType.ZOMBIE.spawn(level, new BlockPos(7, 1, 2), MobSpawnType.MOB_SUMMONED);
		hold(player, ItemStack.EMPTY);

		RestaurantCustomerEntity guest = arrival();
		// Waits until the guest has picked where to go and has got there, so the knife is only
		// seen from its spot.
		while (guest.getVisitTarget() == null || guest.isTravelling())
			run(1);
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		run(900);
		hold(player, new ItemStack(FranchisemanagerModItems.DEBUG_ITEM.get()));
		player.interactOn(guest, InteractionHand.MAIN_HAND);
		String report = String.join("\n", told(player));
		int scans = reported(report, "Scans: (\\d+)/");
		assertTrue(scans > 0);
		assertTrue(reported(report, "decorationScore (\\d+)") > 0);
		// Every scan happens under the stone ceiling, so each one counts as cramped.
		assertEquals(scans, reported(report, "crampedCount (\\d+)"));
		// With a zombie, a knife and no light, the report is expected to show danger and a safety
		// problem.
		assertTrue(reported(report, "DANGER: \\+(\\d+)") > 0);
		assertTrue(report.contains("safetyProblem true"));
	}

	@Test
	void atMidnightTheOwnersAreToldTheDayAndPaidTheirShares() {
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", ENTRY);
		place(player, FranchisemanagerModItems.CHAIR.get(), new BlockPos(6, 1, 4));
		ServerPlayer bea = join("Bea");
		// Links the licence to Bea, then uses it on the deed to make her a co-owner.
		hold(player, new ItemStack(FranchisemanagerModItems.CO_OWNERSHIP_LICENCE.get()));
		player.interactOn(bea, InteractionHand.MAIN_HAND);
		player.gameMode.useItemOn(DEED, Direction.UP);
		assertTrue(deed.isOwner(bea.getUUID()));
		// Bea goes offline, so her share at midnight has to wait until she joins again.
		server.getPlayerList().leave(bea);

		// 22:00; the 2,000 ticks below run exactly to midnight at 18,000.
		level.setDayTime(16_000); // 22:00
		feed(arrival());
		tick(2_000);
		// Two owners split the day's earnings, and integer division drops any odd unit.
		long share = deed.getTotalEarned() / 2;
		assertTrue(share > 0);
		assertTrue(deed.getRating() > 0);
		assertTrue(deed.getExpectedGuests() > 3, "good service brings guests back");
		List<String> told = told(player);
		// The last three messages: the day summary, the stats with tomorrow's guests split into
		// returning and new, then the payout.
		assertEquals(List.of("The day is over at Alex's Franchise. Rating: " + deed.getRating(),
				"Decoration " + deed.getStat(RatingStat.DECORATION) + ", service " + deed.getStat(RatingStat.SERVICE)
						+ ", danger " + deed.getStat(RatingStat.DANGER) + ". Expected tomorrow: " + deed.getExpectedGuests()
						+ " guests, " + (deed.getExpectedGuests() - deed.getExpectedReturningGuests()) + " of them new.",
				"You were paid " + share + " cash from Alex's Franchise."), told.subList(told.size() - 3, told.size()));
		assertEquals(share, CashAccount.getBalance(player));
		ServerPlayer back = join("Bea");
		assertEquals("While you were away you were paid " + share + " cash.", lastTold(back));
		assertEquals(share, CashAccount.getBalance(back));
	}

	@Test
	void balloonsAndHeldFoodLureGuestsAndWeaponsDriveThemOff() {
		// Only the childish weight is left, so every arrival is childish.
		FranchiseConfig.REGULAR_WEIGHT.set(0.0);
		FranchiseConfig.SNOB_WEIGHT.set(0.0);
		FranchiseConfig.PERSISTENT_WEIGHT.set(0.0);
		restaurant(DEED, "pizza", ENTRY);
		BlockPos balloon = new BlockPos(12, 1, 8);
		place(player, FranchisemanagerModItems.BALLOON.get(), balloon);
		hold(player, ItemStack.EMPTY);
		RestaurantCustomerEntity guest = arrival();
		Vec3 string = new Vec3(12.5, 1, 8.5);
		// Stops early once the guest is within 2.5 blocks of the centre of the balloon's base.
		for (int i = 0; i < 1200 && guest.position().distanceTo(string) >= 2.5; i++)
			run(1);
		assertTrue(guest.position().distanceTo(string) < 2.5, "a childish guest goes to the balloon");
		run(200);
		assertTrue(guest.position().distanceTo(string) < 2.5, "and lingers");

		// Eight blocks from the balloon, so reaching Alex means leaving it.
		player.teleportTo(12.5, 1, 0.5);
		hold(player, new ItemStack(FranchisemanagerModItems.PIZZA.get()));
		boolean followed = false;
		for (int i = 0; i < 100 && !followed; i++) {
			run(1);
			followed = guest.distanceTo(player) < 3.5;
		}
		assertTrue(followed, "follows the holder of its craving");
		// The avoidance range is widened to 16 so that it reaches well past the 8 blocks checked
		// below.
		FranchiseConfig.WEAPON_AVOID_RANGE.set(16);
		player.teleportTo(12.5, 1, 8.5); // by the balloon
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		run(200);
		assertTrue(guest.distanceTo(player) > 8, "keeps away from an armed player");
	}
}
