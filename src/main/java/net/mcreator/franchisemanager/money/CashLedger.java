package net.mcreator.franchisemanager.money;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-wide mailbox: revenue shares owed to players who were offline when they were paid,
 * credited to their balance on login. Also carries offline fine debt.
 */
public class CashLedger extends SavedData {
	private static final String NAME = "franchisemanager_cash_ledger";

	private final Map<UUID, Long> pending = new HashMap<>();
	private final Map<UUID, Long> debts = new HashMap<>();

	public static CashLedger get(MinecraftServer server) {
		// Stored in the overworld's data storage, so there is one ledger per server whichever
		// dimension calls it.
		return server.overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(CashLedger::new, CashLedger::load, null), NAME);
	}

	public void add(UUID id, long amount) {
		if (amount <= 0)
			return;
		// Merging saturates at Long.MAX_VALUE instead of overflowing to a negative total.
		pending.merge(id, amount, (a, b) -> a > Long.MAX_VALUE - b ? Long.MAX_VALUE : a + b);
		setDirty();
	}

	/** Accrues debt for an offline owner; collected at their next login. */
	public void addDebt(UUID id, long amount) {
		if (amount <= 0)
			return;
		debts.merge(id, amount, (a, b) -> a > Long.MAX_VALUE - b ? Long.MAX_VALUE : a + b);
		setDirty();
	}

	/** Removes and returns a player's pending debt (0 if none). */
	public long claimDebt(UUID id) {
		Long owed = debts.remove(id);
		if (owed == null)
			return 0;
		setDirty();
		return owed;
	}

	/** Removes and returns a player's pending balance (0 if none). */
	public long claim(UUID id) {
		Long owed = pending.remove(id);
		if (owed == null)
			return 0;
		setDirty();
		return owed;
	}

	private static CashLedger load(CompoundTag tag, HolderLookup.Provider registries) {
		CashLedger ledger = new CashLedger();
		// Entries missing "Amount" load as 0. A later claim returns 0, and callers skip that.
		for (Tag t : tag.getList("Entries", Tag.TAG_COMPOUND)) {
			CompoundTag entry = (CompoundTag) t;
			ledger.pending.put(NbtUtils.loadUUID(entry.get("Id")), entry.getLong("Amount"));
		}
		for (Tag t : tag.getList("Debts", Tag.TAG_COMPOUND)) {
			CompoundTag entry = (CompoundTag) t;
			ledger.debts.put(NbtUtils.loadUUID(entry.get("Id")), entry.getLong("Amount"));
		}
		return ledger;
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
		ListTag list = new ListTag();
		this.pending.forEach((id, amount) -> {
			CompoundTag entry = new CompoundTag();
			entry.put("Id", NbtUtils.createUUID(id));
			entry.putLong("Amount", amount);
			list.add(entry);
		});
		tag.put("Entries", list);
		ListTag debtList = new ListTag();
		this.debts.forEach((id, amount) -> {
			CompoundTag entry = new CompoundTag();
			entry.put("Id", NbtUtils.createUUID(id));
			entry.putLong("Amount", amount);
			debtList.add(entry);
		});
		tag.put("Debts", debtList);
		return tag;
	}
}
