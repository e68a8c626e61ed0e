/*
 * Checks how the level's day time becomes an hour of the clock, whether arrivals are open at a
 * given hour, and which day a time belongs to.
 */
package net.mcreator.franchisemanager.franchise;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;

class FranchiseTimeTest extends HostTest {
	private int hourAt(long dayTime) {
		level.setDayTime(dayTime);
		return FranchiseTime.hourOf(level);
	}

	private boolean openAt(int hour) {
		// Moves to the middle of the hour: hour 20 gives (20 - 6) mod 24 = 14, so day time 14,500.
		level.setDayTime(Math.floorMod(hour - 6, 24) * 1000L + 500);
		return FranchiseTime.isOpenForArrivals(level);
	}

	@Test
	void hoursStartAtSixAndWrapPastMidnight() {
		assertEquals(6, hourAt(0));
		assertEquals(23, hourAt(17_999));
		assertEquals(0, hourAt(18_000));
		assertEquals(5, hourAt(23_999));
		assertEquals(7, hourAt(25_000));
		// A negative time floors down to hour 5 rather than truncating toward 6.
		assertEquals(5, hourAt(-1));
	}

	@Test
	void openingWindowMayWrapPastMidnight() {
		assertTrue(openAt(6) && openAt(22));
		assertFalse(openAt(23) || openAt(5) || openAt(0));
		FranchiseConfig.CUSTOMERS_START_HOUR.set(20);
		FranchiseConfig.CUSTOMERS_STOP_HOUR.set(4);
		assertTrue(openAt(20) && openAt(23) && openAt(0) && openAt(3));
		assertFalse(openAt(4) || openAt(12) || openAt(19));
		FranchiseConfig.CUSTOMERS_STOP_HOUR.set(20);
		assertFalse(openAt(20) || openAt(8), "start equal to stop is never open");
	}

	@Test
	void dayIndexChangesAtMidnight() {
		// Each pair is a day time and its day index. The index rises every 24,000 ticks from
		// 18,000 on, as 41,999 and 42,000 show.
		long[][] cases = { { 0, 0 }, { 17_999, 0 }, { 18_000, 1 }, { 41_999, 1 }, { 42_000, 2 } };
		for (long[] c : cases) {
			level.setDayTime(c[0]);
			assertEquals(c[1], FranchiseTime.dayIndexOf(level), "day time " + c[0]);
		}
	}
}
