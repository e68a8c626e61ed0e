package net.mcreator.franchisemanager.franchise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

@EventBusSubscriber
public final class FranchiseLocator {

	/** Server-side zone index. WeakHashMap: an unloaded level's set is collected without our help. */
	private static final Map<Level, Set<BlockPos>> ZONES = new WeakHashMap<>();

	/** Transient seat claims, keyed by seat, holding the claimant's UUID. */
	private static final Map<GlobalPos, UUID> CLAIMS = new HashMap<>();

	public static void registerZone(Level level, BlockPos pos) {
		// Stored as an immutable copy, so a caller's mutable position can't change the key after
		// insertion.
		ZONES.computeIfAbsent(level, l -> new HashSet<>()).add(pos.immutable());
	}

	public static void unregisterZone(Level level, BlockPos pos) {
		Set<BlockPos> set = ZONES.get(level);
		if (set != null)
			set.remove(pos);
	}

	public static boolean isZone(Level level, BlockPos pos) {
		Set<BlockPos> set = ZONES.get(level);
		return set != null && set.contains(pos);
	}

	/** Closest registered zone within SEARCH_RADIUS of {@code from}; null when none qualifies. */
	@Nullable
	public static BlockPos nearestZone(Level level, BlockPos from) {
		Set<BlockPos> set = ZONES.get(level);
		if (set == null)
			return null;

		int radius = FranchiseConfig.SEARCH_RADIUS.get();
		// Squared radius in double, so it compares directly with distSqr and can't overflow int.
		double best = radius * (double)radius;
		BlockPos found = null;
		for (BlockPos pos : set) {
			double d = pos.distSqr(from);
			// Uses <=, so among zones at equal distance the last one iterated wins, and HashSet
			// order is unspecified.
			if (d <= best) {
				best = d;
				found = pos;
			}
		}

		return found;
	}

	/** Every registered zone in the level within SEARCH_RADIUS of {@code from}, unordered; empty when none qualifies. */
	public static List<BlockPos> zonesInRange(Level level, BlockPos from) {
		List<BlockPos> found = new ArrayList<>();
		Set<BlockPos> set = ZONES.get(level);
		// A fresh mutable list is returned on every call.
		if (set == null)
			return found;

		int radius = FranchiseConfig.SEARCH_RADIUS.get();
		double limit = radius * (double)radius;
		for (BlockPos pos : set)
			if (pos.distSqr(from) <= limit)
				found.add(pos);

		return found;
	}

	/**
	 * Nearest SEATS tile within search radius and vertical range, with an empty collision shape above it and not
	 * claimed by another live customer.
	 */
	@Nullable
	public static BlockPos nearestSeat(ServerLevel level, BlockPos from, UUID asker) {
		return nearestSeat(level, from, asker, Set.of());
	}

	/** As above, also skipping the given seats. */
	@Nullable
	public static BlockPos nearestSeat(ServerLevel level, BlockPos from, UUID asker, Set<BlockPos> excluded) {
		int radius = FranchiseConfig.SEARCH_RADIUS.get();
		int vertical = FranchiseConfig.SEAT_SEARCH_VERTICAL.get();
		double bestDistance = Double.MAX_VALUE;
		BlockPos best = null;

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				pos.set(from.getX() + dx, from.getY(), from.getZ() + dz);
				// Checked once per column at the origin's height; unloaded columns are skipped.
				if (!level.hasChunkAt(pos))
					continue;

				for (int dy = -vertical; dy <= vertical; dy++) {
					pos.set(from.getX() + dx, from.getY() + dy, from.getZ() + dz);
					BlockState state = level.getBlockState(pos);
					if (!state.is(FranchiseTags.SEATS))
						continue;

					double d = pos.distSqr(from);
					// Ordered before the block lookup and claim check, which cost more. Using >=
					// keeps the first seat found among equal distances, and the radius test trims
					// the scanned cube to a sphere.
					if (d >= bestDistance || d > radius * (double)radius)
						continue;

					if (!hasRoomAbove(level, pos))
						continue;
					// May remove a stale claim as a side effect of searching.
					if (isClaimedByOther(level, pos, asker))
						continue;
					if (excluded.contains(pos))
						continue;

					bestDistance = d;
					// Copied because pos keeps changing as the scan continues.
					best = pos.immutable();
				}
			}
		}

		return best;
	}

	/** Whether the tile above the seat has no collision shape. */
	private static boolean hasRoomAbove(ServerLevel level, BlockPos seat) {
		BlockPos above = seat.above();
		return level.getBlockState(above).getCollisionShape(level, above).isEmpty();
	}

	private static boolean isClaimedByOther(ServerLevel level, BlockPos pos, UUID asker) {
		GlobalPos key = GlobalPos.of(level.dimension(), pos);
		UUID holder = CLAIMS.get(key);
		// The asker's own claim never counts as taken.
		if (holder != null && !holder.equals(asker)) {
			// Looks only in this level. A claimant that is unloaded or in another level counts as
			// gone, and its claim is dropped.
			Entity claimant = level.getEntity(holder);
			if (claimant != null && claimant.isAlive())
				return true;

			CLAIMS.remove(key); //Stale: the old occupant is gone.
		}

		return false;
	}

	/** Replaces any previous claim by this customer, then claims the given seat. */
	public static void claimSeat(ServerLevel level, BlockPos pos, UUID customer) {
		// One seat per customer: any earlier claim is released before the new one is stored.
		releaseSeats(customer);
		CLAIMS.put(GlobalPos.of(level.dimension(), pos.immutable()), customer);
	}

	/** Drops every claim held by this customer. */
	public static void releaseSeats(UUID customer) {
		Iterator<UUID> it = CLAIMS.values().iterator();
		while (it.hasNext())
			if (it.next().equals(customer))
				it.remove();
	}

	/** True when the stack is food: a vanilla food component, or a starter-licence food tag hit. */
	public static boolean isFoodItem(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Anything with a vanilla food component counts, before any licence tag is checked.
		if (stack.has(DataComponents.FOOD))
			return true;
		for (String id : Licence.STARTER_IDS)
			if (stack.is(Licence.foodTag(id)))
				return true;
		return false;
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		// These maps are static and outlive the server. Clearing them keeps a later server in the
		// same process from seeing old zones and claims.
		ZONES.clear();
		CLAIMS.clear();
	}

	private FranchiseLocator() {
	}
}
/*
 * Server-side discovery for customers: a per-level zone index (a WeakHashMap, so dead levels drop their sets), the
 * SEARCH_RADIUS notion of "nearby", seat search, transient seat claims, and an item-side isFoodItem helper.
 *
 * CLAIMS is keyed by GlobalPos, so claimSeat / releaseSeats / isClaimedByOther all carry the level alongside the position.
 * A dead or missing claimant's claim is reaped on first encounter.
 */
