package net.mcreator.franchisemanager.money;

import java.util.List;
import java.util.UUID;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.init.FranchisemanagerModAttachments;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.item.CashItem;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Operations on a player's cash balance (an attachment on the Player). */
public final class CashAccount {
	public record Result(AtmStatus status, long amount) {
	}

	public static long getBalance(Player player) {
		// Negative stored values read as 0, and setBalance clamps the same way, so the balance is
		// never negative.
		return Math.max(0, player.getData(FranchisemanagerModAttachments.CASH_BALANCE));
	}

	private static void setBalance(Player player, long value) {
		player.setData(FranchisemanagerModAttachments.CASH_BALANCE, Math.max(0, value));
	}

	/** Credits up to the configured maximum; returns the amount actually added. */
	public static long add(Player player, long amount) {
		if (amount <= 0)
			return 0;
		long balance = getBalance(player);
		// Clamped at 0, so a balance already above a lowered maximum adds nothing instead of going
		// negative.
		long room = Math.max(0, FranchiseConfig.MAX_BALANCE.get() - balance);
		long added = Math.min(amount, room);
		setBalance(player, balance + added);
		return added;
	}

	/** Deducts the full amount if affordable; returns whether it was paid. */
	public static boolean trySpend(Player player, long amount) {
		// Negative amounts are refused so spending can't raise the balance; zero always succeeds.
		if (amount < 0 || getBalance(player) < amount)
			return false;
		setBalance(player, getBalance(player) - amount);
		return true;
	}

	/** Pays out a revenue share to an owner, or queues it in the ledger if they are offline. */
	public static void payShare(MinecraftServer server, UUID owner, long amount, String franchiseName) {
		// Online owners are credited immediately and told the amount actually added, which the
		// balance cap may reduce. The ledger keeps the full amount and applies the cap at login.
		ServerPlayer player = server.getPlayerList().getPlayer(owner);
		if (player != null) {
			long added = add(player, amount);
			player.sendSystemMessage(Component.translatable("message.franchisemanager.paycheck", added, franchiseName));
		} else {
			// Offline: delivered on next login.
			CashLedger.get(server).add(owner, amount);
		}
	}

	/** Credits a murder payout and notifies the player if anything was added. */
	public static void awardMurderPayout(ServerPlayer player, long amount) {
		long added = add(player, amount);
		if (added > 0)
			player.displayClientMessage(Component.translatable("message.franchisemanager.murder_payout", added), true);
	}

	/**
	 * Deducts a fine from an owner. An online owner pays what is on hand; for an offline owner the
	 * whole fine is recorded as debt in the ledger. Returns the amount actually taken.
	 */
	public static long fine(MinecraftServer server, UUID owner, long amount, String franchiseName) {
		if (amount <= 0)
			return 0;
		ServerPlayer player = server.getPlayerList().getPlayer(owner);
		// An offline fine is recorded whole, but at login takeUpTo collects only what the balance
		// then covers, and the rest is dropped.
		if (player == null) {
			// Offline: the whole fine becomes debt.
			CashLedger.get(server).addDebt(owner, amount);
			return 0;
		}
		long taken = takeUpTo(player, amount);
		player.sendSystemMessage(Component.translatable("message.franchisemanager.fined", taken, franchiseName));
		return taken;
	}

	/** Withdraws up to {@code amount} and returns how much was actually taken. */
	public static long takeUpTo(Player player, long amount) {
		long taken = Math.min(getBalance(player), Math.max(0, amount));
		if (taken > 0)
			setBalance(player, getBalance(player) - taken);
		return taken;
	}

	/** One-time starter gift. Returns whether it was granted. */
	public static boolean giveStarterKitIfFirstUse(ServerPlayer player) {
		// The flag is set before granting, so the kit is given at most once even if the cap leaves
		// cash short. The message reports the cash actually added.
		if (player.getData(FranchisemanagerModAttachments.RECEIVED_STARTER_KIT))
			return false;
		player.setData(FranchisemanagerModAttachments.RECEIVED_STARTER_KIT, true);
		long cash = add(player, FranchiseConfig.STARTING_CASH.get());
		int deeds = FranchiseConfig.STARTING_DEEDS.get();
		int signs = FranchiseConfig.STARTING_ENTRY_SIGNS.get();
		if (deeds > 0)
			player.getInventory().placeItemBackInInventory(new ItemStack(FranchisemanagerModItems.FRANCHISE_DEED.get(), deeds));
		if (signs > 0)
			player.getInventory().placeItemBackInInventory(new ItemStack(FranchisemanagerModItems.ENTRY_POINT.get(), signs));
		player.sendSystemMessage(Component.translatable("message.franchisemanager.starter_kit", cash));
		return true;
	}

	// Largest denomination first, in the same order as breakdown().
	private static Item[] denominations() {
		return new Item[] { FranchisemanagerModItems.CASH_STACK.get(), FranchisemanagerModItems.CASH_WAD.get(), FranchisemanagerModItems.CASH.get() };
	}

	/**
	 * Splits an amount into stack, wad and cash item counts; 5000 gives 1 stack, 14 wads and 8
	 * cash.
	 */
	private static long[] breakdown(long amount) {
		long stacks = amount / CashItem.STACK_VALUE;
		long wads = (amount % CashItem.STACK_VALUE) / CashItem.WAD_VALUE;
		long cash = amount % CashItem.WAD_VALUE;
		return new long[] { stacks, wads, cash };
	}

	/**
	 * True if {@code amount} can be added to {@code inventory} without leaving any remainder.
	 * Simulates placement into free slots plus top-up of compatible cash stacks.
	 */
	public static boolean fits(Inventory inventory, long amount) {
		long[] counts = breakdown(amount);
		Item[] items = denominations();

		// Per slot: remaining space and the cash item occupying it (null if free).
		NonNullList<ItemStack> main = inventory.items;
		int n = main.size();
		long[] space = new long[n];
		Item[] kind = new Item[n];
		for (int i = 0; i < n; i++) {
			ItemStack s = main.get(i);
			if (s.isEmpty()) {
				space[i] = 64;
			} else if (s.getItem() instanceof CashItem) {
				kind[i] = s.getItem();
				space[i] = Math.max(0, s.getMaxStackSize() - s.getCount());
			}
		}
		for (int d = 0; d < items.length; d++) {
			long left = counts[d];
			// First tops up slots already holding this denomination, then claims free slots, like
			// inventory placement. A claimed slot is then reserved for that denomination.
			for (int i = 0; i < n && left > 0; i++) {
				if (kind[i] == items[d] && space[i] > 0) {
					long t = Math.min(left, space[i]);
					space[i] -= t;
					left -= t;
				}
			}
			for (int i = 0; i < n && left > 0; i++) {
				if (kind[i] == null && space[i] > 0) {
					kind[i] = items[d];
					long t = Math.min(left, space[i]);
					space[i] -= t;
					left -= t;
				}
			}
			// Any remainder means the amount cannot be placed without dropping items.
			if (left > 0)
				return false;
		}
		return true;
	}

	/**
	 * Largest exact amount, up to {@code balance}, that fits in {@code inventory}.
	 */
	public static long maxWithdrawable(Inventory inventory, long balance) {
		if (balance <= 0)
			return 0;
		if (fits(inventory, balance))
			return balance;

		// Built greedily, largest denomination first: fits() never gets better when one denomination
		// grows, and amounts order like their (stacks, wads, cash) digits.
		long amount = 0;
		for (long value : new long[] { CashItem.STACK_VALUE, CashItem.WAD_VALUE, CashItem.CASH_VALUE })
			while (amount + value <= balance && fits(inventory, amount + value))
				amount += value;
		return amount;
	}

	/**
	 * Withdraws exactly the requested amount as cash items, if the balance covers it and it fits.
	 */
	public static Result withdraw(ServerPlayer player, long amount) {
		if (amount <= 0)
			return new Result(AtmStatus.INVALID_AMOUNT, 0);
		if (getBalance(player) < amount)
			return new Result(AtmStatus.NOT_ENOUGH, 0);
		if (!fits(player.getInventory(), amount))
			return new Result(AtmStatus.NO_ROOM, 0);

		// The balance is deducted before items are placed; fits() has already checked that all of
		// them go in.
		setBalance(player, getBalance(player) - amount);
		long[] counts = breakdown(amount);
		Item[] items = denominations();
		for (int d = 0; d < items.length; d++) {
			long left = counts[d];
			while (left > 0) {
				// Items are placed in chunks of at most 64 to respect the stack size.
				int n = (int) Math.min(64, left);
				player.getInventory().placeItemBackInInventory(new ItemStack(items[d], n));
				left -= n;
			}
		}
		return new Result(AtmStatus.WITHDREW, amount);
	}

	/** Deposits all CashItems in the main inventory and offhand, up to the configured maximum balance. */
	public static Result depositAll(ServerPlayer player) {
		Inventory inventory = player.getInventory();
		long value = 0;
		boolean found = false;
		long balance = getBalance(player);
		long max = FranchiseConfig.MAX_BALANCE.get();

		for (List<ItemStack> stacks : List.of(inventory.items, inventory.offhand)) {
			for (ItemStack stack : stacks) {
				if (stack.isEmpty() || !(stack.getItem() instanceof CashItem cash))
					continue;
				found = true;
				// Integer division takes only whole items that fit under the maximum; with 100
				// room, a 4096 stack takes nothing but cash items still can.
				long room = Math.max(0, max - balance - value) / cash.value();
				int take = (int) Math.min(stack.getCount(), room);
				// Stacks with no room are skipped without ending the loop, so smaller
				// denominations can still fill the remaining room.
				if (take <= 0)
					continue;
				stack.shrink(take);
				value += take * cash.value();
			}
		}

		// Finding cash that adds nothing means the balance is full, not that there was nothing to
		// deposit.
		if (value == 0)
			return new Result(found ? AtmStatus.BALANCE_FULL : AtmStatus.NOTHING_TO_DEPOSIT, 0);
		setBalance(player, balance + value);
		inventory.setChanged();
		return new Result(AtmStatus.DEPOSITED, value);
	}

	private CashAccount() {
	}
}
