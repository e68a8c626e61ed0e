/*
 * Drives a deed through whole days to check when detectives come, how evidence is counted, how
 * catches are fined, and how fines and payouts are split between owners. Each test first sets
 * config values, then builds either a bare deed or a licensed shop at DEED. It then moves the
 * world clock with midnight() or detectivesNextDay(), so that the deed's day's end runs.
 * Detectives are counted inside AREA, and messages are counted only when their text matches
 * exactly.
 */
package net.mcreator.franchisemanager.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.money.CashAccount;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/** Detectives, evidence, catches and the money split between owners, as the deed runs them day by day. */
class DeedDetectiveRulesTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0);
	/**
	 * The box holds the deed, the shop's entry point and the spawn spots used here, so all() finds
	 * each detective these tests place.
	 */
	private static final AABB AREA = new AABB(-30, -5, -30, 40, 20, 40);

	/**
	 * A bare deed, unlicensed and without points, for tests that need only the owners and
	 * detectives spawned from the egg.
	 */
	private FranchiseDeedBlockEntity deed() {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), DEED);
		return (FranchiseDeedBlockEntity) level.getBlockEntity(DEED);
	}

	/** Licensed, with an entry point: guests and detectives appear at 4 1 0. */
	private FranchiseDeedBlockEntity shop() {
		return restaurant(DEED, "pizza", new BlockPos(4, 0, -1));
	}

	/** Bob joins and is made co-owner with a linked co-ownership licence. */
	private ServerPlayer coOwner() {
		// Alex uses the licence on Bob and then on the deed; from then on the split tests expect
		// Bob to get half of each fine and payout.
		ServerPlayer bob = join("Bob");
		hold(player, new ItemStack(FranchisemanagerModItems.CO_OWNERSHIP_LICENCE.get()));
		player.interactOn(bob, InteractionHand.MAIN_HAND);
		player.gameMode.useItemOn(DEED, Direction.UP);
		return bob;
	}

	private void detectiveFromEgg() {
		hold(player, new ItemStack(FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get()));
		// The egg is used on the top face of the block at 1 0 -2, so the detective appears at 1 1
		// -2, close to the deed and inside AREA.
		player.gameMode.useItemOn(new BlockPos(1, 0, -2), Direction.UP);
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		// The always-true filter keeps every entity of the type that the box query returns.
		return level.getEntitiesOfClass(type, AREA, e -> true);
	}

	private long messages(ServerPlayer who, String text) {
		// Only exact matches count, so a message with other numbers or another franchise name is
		// not counted.
		return told(who).stream().filter(text::equals).count();
	}

	/** Lets midnight pass (the day's visitors go). */
	private void midnight() {
		// Adding 6000 before dividing moves any time already past 18000 into the next day. From 0
		// the clock is set to 17990, and from 18030 it is set to 41990. So every call crosses a
		// new midnight, and the 40 ticks carry the clock past it.
		long day = (level.getDayTime() + 6000) / 24000;
		level.setDayTime(day * 24000 + 17_990);
		tick(40);
	}

	/** Lets midnight pass, then the next morning's first 120 ticks; returns how many detectives came. */
	private int detectivesNextDay() {
		midnight();
		// After midnight() the time is just past 18000 of some day, so flooring to the day and
		// adding 23990 puts the clock ten ticks before the next day begins. For example 18030
		// becomes 23990, and the 130 ticks then reach 24120.
		level.setDayTime(level.getDayTime() / 24000 * 24000 + 23_990);
		tick(130);
		return all(DetectiveEntity.class).size();
	}

	@Test
	void detectivePlanning() {
		// One guest a day, a fixed 20-tick spawn delay and zero thresholds; even so, with no
		// murder yet, the first day must bring no detective.
		FranchiseConfig.MAX_GUESTS_PER_DAY.set(1);
		FranchiseConfig.DETECTIVE_EVIDENCE_NEGATIVE.set(0);
		FranchiseConfig.DETECTIVE_SPAWN_DELAY_MIN_TICKS.set(20);
		FranchiseConfig.DETECTIVE_SPAWN_DELAY_MAX_TICKS.set(20);
		FranchiseConfig.DETECTIVE_DROP_THRESHOLD.set(0);
		FranchiseConfig.DETECTIVE_DANGER_THRESHOLD.set(0);
		FranchiseDeedBlockEntity deed = shop();
		assertEquals(0, detectivesNextDay(), "no drop detectives before any murder");
		// Waits up to 200 ticks for the single guest to appear, because the murder below needs a
		// victim.
		for (int i = 0; i < 200 && customers().isEmpty(); i++)
			server.tick();
		FranchiseConfig.MAX_GUESTS_PER_DAY.set(0);
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		player.attack(customers().get(0));
		// The detective appears while Alex holds the murder weapon for 20 ticks; that catch is
		// what the next comment's 2000 danger comes from.
		detectiveFromEgg();
		hold(player, new ItemStack(FranchisemanagerModItems.MURDER_WEAPON.get()));
		tick(20);
		hold(player, ItemStack.EMPTY);
		// Caught: 2000 danger at midnight, and it stays there (no guests review it).
		FranchiseConfig.DETECTIVE_DANGER_THRESHOLD.set(1000);
		FranchiseConfig.DETECTIVE_DANGER_PER_EXTRA.set(400);
		FranchiseConfig.DETECTIVE_MAX_PER_DAY.set(10);
		// With danger at 2000, a threshold of 1000 and 400 per extra, (2000 - 1000) / 400 gives 2
		// extras on top of 1, so 3 detectives.
		assertEquals(3, detectivesNextDay(), "1 from the drop after a murder, 1 + 2 from danger: the larger");
		assertEquals(2000, deed.getStat(RatingStat.DANGER));
		FranchiseConfig.DETECTIVE_MAX_PER_DAY.set(2);
		// The cap of 2 is below the 3 the danger alone would bring.
		assertEquals(2, detectivesNextDay(), "the daily cap");
		FranchiseConfig.DETECTIVE_DROP_THRESHOLD.set(1);
		FranchiseConfig.DETECTIVE_DANGER_THRESHOLD.set(2000);
		// At a threshold of 2000 the extras are (2000 - 2000) / 400 = 0, which leaves the base
		// detective only.
		assertEquals(1, detectivesNextDay(), "danger at the threshold; no drop");
		FranchiseConfig.DETECTIVE_DANGER_THRESHOLD.set(2001);
		assertEquals(0, detectivesNextDay(), "danger below the threshold; no drop");
	}

	@Test
	void evidenceCountsOnceADay() {
		// The blood stains at 3 1 -2 lie two blocks from where the egg puts the detective.
		FranchiseDeedBlockEntity deed = deed();
		place(player, FranchisemanagerModItems.BLOOD_STAINS.get(), new BlockPos(3, 1, -2));
		String found = "A detective found 1 new piece(s) of evidence at Alex's Franchise.";
		detectiveFromEgg();
		tick(100);
		assertEquals(1, messages(player, found));
		midnight();
		// Each midnight after a find adds 100 danger here, so the same stains found on two days
		// give first 100 and then 200.
		assertEquals(100, deed.getStat(RatingStat.DANGER));
		detectiveFromEgg();
		tick(100);
		assertEquals(2, messages(player, found), "counted again the next day");
		midnight();
		assertEquals(200, deed.getStat(RatingStat.DANGER));
	}

	@Test
	void oneCatchADayAndTheFineSplitRoundedUp() {
		// An odd fine: 501 split between two owners is 250.5 each, rounded up to 251. Each balance
		// drops from 1000 to 749, and the owners pay 502 together.
		FranchiseConfig.DETECTIVE_CAUGHT_FINE.set(501);
		deed();
		ServerPlayer bob = coOwner();
		CashAccount.add(player, 1000);
		CashAccount.add(bob, 1000);
		// Two detectives are present while the weapon is held for 100 ticks, yet each owner must
		// be fined and told only once.
		detectiveFromEgg();
		detectiveFromEgg();
		hold(player, new ItemStack(FranchisemanagerModItems.MURDER_WEAPON.get()));
		tick(100);
		String fined = "You were fined 251 cash over Alex's Franchise.";
		assertEquals(1, messages(player, fined), told(player).toString());
		assertEquals(1, messages(bob, fined));
		assertEquals(1, messages(bob, "A detective caught Alex with a murder weapon at Alex's Franchise! The owners were fined 501 cash."));
		assertEquals(749, CashAccount.getBalance(player));
		assertEquals(749, CashAccount.getBalance(bob));
	}

	@Test
	void daysPayoutSplitRoundedDown() {
		// 13 cash for one guest, with the snob multiplier at 1.0 so the guest's type does not
		// change the pay; 13 split two ways is 6.5, rounded down to 6 each.
		FranchiseConfig.CASH_PER_CUSTOMER.set(13);
		FranchiseConfig.SNOB_PAY_MULTIPLIER.set(1.0);
		shop();
		ServerPlayer bob = coOwner();
		for (int i = 0; i < 4000 && customers().isEmpty(); i++)
			server.tick();
		hold(player, new ItemStack(FranchisemanagerModItems.PIZZA.get()));
		player.interactOn(customers().get(0), InteractionHand.MAIN_HAND);
		midnight();
		String paid = "You were paid 6 cash from Alex's Franchise.";
		assertEquals(1, messages(player, paid), told(player).toString());
		assertEquals(1, messages(bob, paid));
		// Bob was given no cash in this test, so a balance of 6 is exactly his share.
		assertEquals(6, CashAccount.getBalance(bob));
	}
}
