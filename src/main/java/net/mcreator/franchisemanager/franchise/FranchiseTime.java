package net.mcreator.franchisemanager.franchise;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.world.level.Level;

/**
 * Business-day clock derived from the level's time of day.
 */
public final class FranchiseTime {

	public static final int TICKS_PER_HOUR = 1000, TICKS_PER_DAY = 24000;

	/** Day time 0 is 06:00; this offset moves the day boundary to midnight. */
	private static final int MIDNIGHT_OFFSET = 6000;

	/** The current hour of the day, 0 to 23, where day time 0 is hour 6. */
	public static int hourOf(Level level) {
		// floorMod keeps t in 0 to 23999 even for negative day time. Example: t 18000 gives 18 + 6
		// = 24, which wraps to hour 0.
		long t = Math.floorMod(level.getDayTime(), TICKS_PER_DAY);
		return (int) ((t / TICKS_PER_HOUR + 6) % 24);
	}

	/** Index of the current day, counted from midnight to midnight. */
	public static long dayIndexOf(Level level) {
		// Day time 18000 is midnight, so adding 6000 makes it start day 1; plain division, so
		// negative times round toward zero.
		return (level.getDayTime() + MIDNIGHT_OFFSET) / TICKS_PER_DAY;
	}

	/**
	 * True when the current hour lies in [start, stop); start equal to stop means never open.
	 */
	public static boolean isOpenForArrivals(Level level) {
		int h = hourOf(level);
		int open = FranchiseConfig.CUSTOMERS_START_HOUR.get();
		int close = FranchiseConfig.CUSTOMERS_STOP_HOUR.get();
		// The opening window may wrap past midnight.
		return open <= close ? h >= open && h < close : h >= open || h < close;
	}

	private FranchiseTime() {}
}
