package net.mcreator.franchisemanager.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity.GuestForecast;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;

/** The deed's day's end: stats blended from reviews, the total rating, and tomorrow's guest forecast. */
class DeedRatingRulesTest extends HostTest {
	/**
	 * Zero negative points for every stat.
	 */
	private static final int[] NONE = new int[RatingStat.COUNT];
	private FranchiseDeedBlockEntity deed;

	@BeforeEach
	void placeDeed() {
		BlockPos pos = new BlockPos(0, 1, 0);
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), pos);
		deed = (FranchiseDeedBlockEntity) level.getBlockEntity(pos);
		tick(1);
	}

	/** Points by stat, in the order decoration, service, entertainment, danger. */
	private static int[] points(int decoration, int service, int entertainment, int danger) {
		int[] p = new int[RatingStat.COUNT];
		p[RatingStat.DECORATION.ordinal()] = decoration;
		p[RatingStat.SERVICE.ordinal()] = service;
		p[RatingStat.ENTERTAINMENT.ordinal()] = entertainment;
		p[RatingStat.DANGER.ordinal()] = danger;
		return p;
	}

	private void midnight() {
		// One tick before midnight; two ticks carry past it.
		level.setDayTime((level.getDayTime() + 6_000) / 24_000 * 24_000 + 17_999);
		tick(2);
	}

	private void assertStats(int decoration, int service, int danger) {
		assertEquals(decoration, deed.getStat(RatingStat.DECORATION), "decoration");
		assertEquals(service, deed.getStat(RatingStat.SERVICE), "service");
		assertEquals(0, deed.getStat(RatingStat.ENTERTAINMENT), "entertainment is not implemented");
		assertEquals(danger, deed.getStat(RatingStat.DANGER), "danger");
	}

	@Test
	void theDaysReviewsAreBlendedIntoTheStats() {
		// Danger scales to 10000 at 55 points, so 11 points is 2000, and 0.6 of the way from 0
		// gives 1200.
		deed.submitReview(points(54, 60, 5, 11), NONE, false);
		midnight();
		assertStats(0, 0, 1_200); // an unserved guest only judges danger, which rises by 0.6 of the way

		deed.submitReview(points(27, 60, 5, 0), NONE, true);
		midnight();
		assertStats(5_000, 10_000, 900); // the first served day is taken as it is; danger falls by 0.25

		// Decoration per guest: 54 and 27 points are 10000 and 5000, averaging 7500; that is
		// better, so 5000 + 0.25 × 2500 = 5625. Danger: 55 points is 10000; that is worse, so 900
		// + 0.6 × 9100 = 6360.
		deed.submitReview(points(54, 0, 0, 55), points(0, 30, 0, 0), true);
		deed.submitReview(points(27, 0, 0, 55), NONE, true);
		midnight();
		assertStats(5_625, 4_000, 6_360); // per guest; better days count 0.25, worse 0.6

		midnight();
		assertStats(5_625, 4_000, 6_360); // a day without guests leaves them
	}

	@Test
	void theTotalRatingIsTheAverageLessTheWeightedDanger() {
		deed.submitReview(points(27, 60, 5, 11), NONE, true);
		midnight();
		// At the default weight, danger 1200 is subtracted in full.
		assertEquals(7_500 - 1_200, deed.getRating());

		FranchiseConfig.DANGER_RATING_WEIGHT.set(0.5);
		deed.submitReview(points(27, 60, 5, 11), NONE, true);
		midnight();
		// 11 points is again 2000, above 1200, so 1200 + 0.6 × 800 = 1680; half weight subtracts
		// 840.
		assertEquals(1_680, deed.getStat(RatingStat.DANGER));
		assertEquals(7_500 - 840, deed.getRating());

		FranchiseConfig.DANGER_RATING_WEIGHT.set(10.0);
		midnight();
		// 10 × 1680 is far above the 7500 average, and the rating stops at 0.
		assertEquals(0, deed.getRating());
	}

	@Test
	void theForecastFollowsAppealAndRetentionUpToTheCap() {
		assertEquals(new GuestForecast(3, 3), deed.calculateGuests()); // 3 fresh, a tenth come back
		deed.submitReview(points(54, 60, 0, 0), NONE, true);
		midnight();
		assertEquals(new GuestForecast(120, 80), deed.calculateGuests()); // 800 who come back, capped
		assertEquals(120, deed.getExpectedGuests());
		FranchiseConfig.MAX_GUESTS_PER_DAY.set(50);
		assertEquals(new GuestForecast(50, 50), deed.calculateGuests()); // fresh ones clamped to the total

		FranchiseConfig.MAX_GUESTS_PER_DAY.set(120);
		deed.submitReview(points(54, 60, 0, 55), NONE, true);
		midnight(); // danger 6000 cuts the appeal to 0.4 and what those who care about it keep
		assertEquals(new GuestForecast(100, 34), deed.calculateGuests());
	}

	@Test
	void rememberedMurdersKeepGuestsAway() {
		// With two days of memory, guests stay away for two midnights and return on the third.
		FranchiseConfig.MURDER_MEMORY_DAYS.set(2);
		deed.recordMurder();
		midnight();
		assertEquals(new GuestForecast(0, 0), deed.calculateGuests());
		midnight();
		assertEquals(new GuestForecast(0, 0), deed.calculateGuests());
		midnight();
		assertEquals(new GuestForecast(3, 3), deed.calculateGuests());
	}
}
