/*
 * Tests the cash account's balance rules and how cash is paid out and taken in as items. A cash
 * stack is worth 4096 and a wad 64, as the numbers below imply. Withdrawals need free or partly
 * filled inventory slots, deposits stop at the configured balance cap, and refused requests change
 * nothing. fillLeaving and count set up and measure the main inventory directly.
 */
package net.mcreator.franchisemanager.money;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class CashAccountTest extends HostTest {
	private Inventory inventory() {
		return player.getInventory();
	}

	/** Fills the main inventory with pizza, leaving the given number of slots free. */
	private void fillLeaving(int free) {
		// Slots 0 to free - 1 keep what they hold; every later slot gets a full stack of pizza, so
		// none of them can take cash.
		for (int i = free; i < inventory().items.size(); i++)
			inventory().items.set(i, new ItemStack(FranchisemanagerModItems.PIZZA.get(), 64));
	}

	private static Item cash() {
		return FranchisemanagerModItems.CASH.get();
	}

	private int count(Item item) {
		return inventory().items.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
	}

	@Test
	void fitsAndMaxWithdrawable() {
		fillLeaving(1);
		// 64 * 4096 is 64 cash stacks, held in the single free slot.
		assertTrue(CashAccount.fits(inventory(), 64 * 4096), "64 stacks in one slot");
		assertTrue(CashAccount.fits(inventory(), 63));
		assertFalse(CashAccount.fits(inventory(), 65), "a wad and a cash need two slots");
		// Out of 100, one free slot can take at most 64, either one wad or 64 single cash.
		assertEquals(64, CashAccount.maxWithdrawable(inventory(), 100));
		inventory().items.set(0, new ItemStack(cash(), 60));
		// Slot 0 now holds 60 cash and no slot is free, so only 4 more cash fit.
		assertTrue(CashAccount.fits(inventory(), 4), "tops up the cash already held");
		assertFalse(CashAccount.fits(inventory(), 5));
		assertEquals(4, CashAccount.maxWithdrawable(inventory(), 50));
		// A single pizza fills slot 0, leaving no room for any cash.
		inventory().items.set(0, new ItemStack(FranchisemanagerModItems.PIZZA.get()));
		assertEquals(0, CashAccount.maxWithdrawable(inventory(), 50));
		// 21 cash would need a free slot, yet 48 more wads and 20 cash fit beside 16 wads and 44 cash.
		fillLeaving(2);
		inventory().items.set(0, new ItemStack(FranchisemanagerModItems.CASH_WAD.get(), 16));
		inventory().items.set(1, new ItemStack(cash(), 44));
		// 48 wads top slot 0 up to 64 and 20 cash top slot 1 up to 64, giving 48 * 64 + 20 = 3092.
		assertEquals(3092, CashAccount.maxWithdrawable(inventory(), 3836));
		inventory().items.set(2, ItemStack.EMPTY);
		CashAccount.add(player, 3836);
		// With slot 2 free as well, 59 wads (48 topping up slot 0 and 11 in slot 2) plus 20 cash
		// make 3796; the other 40 cash have no slot.
		assertEquals(new CashAccount.Result(AtmStatus.WITHDREW, 3796), CashAccount.withdraw(player, CashAccount.maxWithdrawable(inventory(), 3836)));
	}

	@Test
	void withdrawRefusalsLeaveTheBalance() {
		CashAccount.add(player, 5000);
		// Zero and negative amounts are invalid, and 5001 is more than the balance of 5000.
		assertEquals(AtmStatus.INVALID_AMOUNT, CashAccount.withdraw(player, 0).status());
		assertEquals(AtmStatus.INVALID_AMOUNT, CashAccount.withdraw(player, -5).status());
		assertEquals(AtmStatus.NOT_ENOUGH, CashAccount.withdraw(player, 5001).status());
		fillLeaving(2);
		// 4161 needs a stack, a wad and a cash, which is three slots, but only two are free.
		assertEquals(AtmStatus.NO_ROOM, CashAccount.withdraw(player, 4161).status());
		assertEquals(5000, CashAccount.getBalance(player));
		assertEquals(0, count(cash()));

		// 4160 is one stack and one wad, which fit in the two free slots, leaving 5000 - 4160 =
		// 840.
		assertEquals(new CashAccount.Result(AtmStatus.WITHDREW, 4160), CashAccount.withdraw(player, 4160));
		assertEquals(840, CashAccount.getBalance(player));
		assertEquals(1, count(FranchisemanagerModItems.CASH_STACK.get()));
		assertEquals(1, count(FranchisemanagerModItems.CASH_WAD.get()));
	}

	@Test
	void depositAllUpToTheCap() {
		FranchiseConfig.MAX_BALANCE.set(1000L);
		// An inventory with no cash has nothing to deposit.
		assertEquals(AtmStatus.NOTHING_TO_DEPOSIT, CashAccount.depositAll(player).status());
		CashAccount.add(player, 900);
		Item stack = FranchisemanagerModItems.CASH_STACK.get(), wad = FranchisemanagerModItems.CASH_WAD.get();
		inventory().items.set(0, new ItemStack(stack));
		inventory().items.set(1, new ItemStack(wad, 2));
		inventory().items.set(2, new ItemStack(cash(), 10));
		inventory().offhand.set(0, new ItemStack(cash(), 50));
		// Room for 100: no stack, one wad, the 10 cash and 26 from the offhand.
		assertEquals(new CashAccount.Result(AtmStatus.DEPOSITED, 100), CashAccount.depositAll(player));
		assertEquals(1000, CashAccount.getBalance(player));
		assertEquals(List.of(1, 1, 0, 24), List.of(count(stack), count(wad), count(cash()), inventory().offhand.get(0).getCount()));
		// At the cap nothing more is taken, and the offhand cash stays where it is.
		assertEquals(new CashAccount.Result(AtmStatus.BALANCE_FULL, 0), CashAccount.depositAll(player));
		assertEquals(24, inventory().offhand.get(0).getCount());
	}

	@Test
	void balanceCap() {
		FranchiseConfig.MAX_BALANCE.set(1000L);
		// add returns the amount actually credited: all 600, then only 400 of 700 up to the cap.
		assertEquals(600, CashAccount.add(player, 600));
		assertEquals(400, CashAccount.add(player, 700));
		assertEquals(1000, CashAccount.getBalance(player));
		FranchiseConfig.MAX_BALANCE.set(500L);
		// With the cap lowered below the balance, nothing is credited.
		assertEquals(0, CashAccount.add(player, 10));
		assertEquals(1000, CashAccount.getBalance(player), "a lowered cap takes nothing away");
		// trySpend refuses more than the balance without touching it, since spending 1000
		// afterwards leaves exactly 0.
		assertFalse(CashAccount.trySpend(player, 1001));
		assertTrue(CashAccount.trySpend(player, 1000));
		assertEquals(0, CashAccount.getBalance(player));
	}
}
