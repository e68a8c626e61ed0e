package net.mcreator.franchisemanager.franchise;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.util.RandomSource;

public enum CustomerType {
	/**
	 * Declaration order is the order pick walks its cumulative shares.
	 */
	REGULAR("regular"),
	SNOB("snob"),
	CHILDISH("childish"),
	PERSISTENT("persistent");

	private final String id;

	CustomerType(String id) {
		this.id = id;
	}

	public String id() {
		return id;
	}

	public String translationKey() {
		return "gui.franchisemanager.customer_gui.type." + id;
	}

	@Nullable
	public static CustomerType byId(String id) {
		for (CustomerType type : values())
			if (type.id.equals(id))
				return type;
		return null;
	}

	/*
	 * Stat- and behaviour-mixing factors.
	 */

	/** Multiplier for a stat inside the weighted average: Snobs ignore entertainment, everything else counts fully. */
	public double weight(RatingStat stat) {
		// Even with weight 1.0, entertainment counts only for types that care about it.
		if (this == SNOB && stat == RatingStat.ENTERTAINMENT)
			return 0.0;
		return 1.0;
	}

	/** Whether this type cares about a stat at all; unimplemented stats are never cared about. */
	public boolean caresAbout(RatingStat stat) {
		if (!stat.isImplemented())
			return false;

		// Childish customers care only about decoration and entertainment. Every other type cares
		// about all implemented stats except entertainment.
		return switch (this) {
			case CHILDISH -> stat == RatingStat.DECORATION || stat == RatingStat.ENTERTAINMENT;
			default -> stat != RatingStat.ENTERTAINMENT;
		};
	}

	/*
	 * Spawn mix — relative weights from config.
	 */

	public double mixWeight() {
		return switch (this) {
			case REGULAR -> FranchiseConfig.REGULAR_WEIGHT.get();
			case SNOB -> FranchiseConfig.SNOB_WEIGHT.get();
			case CHILDISH -> FranchiseConfig.CHILDISH_WEIGHT.get();
			case PERSISTENT -> FranchiseConfig.PERSISTENT_WEIGHT.get();
		};
	}

	/** This type's share of the mix; falls back to all-Regular when every weight is zero. */
	public double share() {
		double total = 0;
		for (CustomerType type : values())
			total += Math.max(0, type.mixWeight());

		if (total <= 0)
			return this == REGULAR ? 1.0 : 0.0;

		return Math.max(0, mixWeight()) / total;
	}

	public static CustomerType pick(RandomSource random) {
		double roll = random.nextDouble();
		for (CustomerType type : values()) {
			// Walks the cumulative shares. For example, with weights 6/2/1/1 a roll of 0.65 passes
			// REGULAR (0.6) and lands on SNOB. Each share() call re-reads every config weight.
			roll -= type.share();
			if (roll < 0)
				return type;
		}

		// Reached only if rounding leaves the roll at or above the summed shares.
		return REGULAR;
	}

	/** Patience multiplier — configured for Snobs, 1.0 for everyone else. */
	public double patience() {
		return this == SNOB ? FranchiseConfig.SNOB_PATIENCE.get() : 1.0;
	}

	/** Linger-time multiplier — configured for Childish customers, 1.0 for everyone else. */
	public double lingerMultiplier() {
		return this == CHILDISH ? FranchiseConfig.CHILDISH_LINGER.get() : 1.0;
	}

	/** Scalar on the earned pay — configured for Snobs, everyone else the base rate. */
	public double payMultiplier() {
		return this == SNOB ? FranchiseConfig.SNOB_PAY_MULTIPLIER.get() : 1.0;
	}

	/** Persistent customers never give up. */
	public boolean neverGivesUp() {
		return this == PERSISTENT;
	}
}
/*
 * Identity surface (id, lang key, lookup) plus the mixing factors — stat weight, caring, spawn weight/share,
 * patience, lingering, payment, give-up policy — the configurable ones read from FranchiseConfig.
 */
