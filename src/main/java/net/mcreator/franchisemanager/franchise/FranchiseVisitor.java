package net.mcreator.franchisemanager.franchise;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

/**
 * An entity that visits a franchise and eventually leaves it.
 */
public interface FranchiseVisitor {

	boolean isLeaving();

	default boolean isPanicked() {
		return false;
	}

	/**
	 * Finished visitors are left out of witness and similar scans.
	 */
	boolean isFinished();

	/** Where the visitor should walk to leave, or null if there is none. */
	@Nullable BlockPos findExitTarget();

	/**
	 * forced tells whether the day's end cut the visit short rather than the visitor leaving.
	 */
	void finishVisit(boolean forced);
}
