/*
 * Declares every tunable value of the mod as a NeoForge config entry and builds them into one
 * ModConfigSpec. A single static initializer walks one builder through named sections. Each
 * section is pushed, its entries are defined with a comment, a default and an allowed range, and
 * then it is popped again, so an entry's full key is the section name plus its own key, such as
 * rating.maxRating. Each define call returns a value handle that is kept in a public static final
 * field, and other code reads the current setting through that handle. FurnitureCatalogue adds its
 * own entries through the same builder part way through, and SPEC is built only after every
 * section is closed.
 */
package net.mcreator.franchisemanager.config;

import net.mcreator.franchisemanager.villager.FurnitureCatalogue;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config spec for the mod's tunable values. Values flagged ASSUMPTION are
 * ones the design left open.
 */
public final class FranchiseConfig {

	/**
	 * Built as the very last step of the static initializer, after all sections have been popped.
	 * The value handles below only hold settings from a config file once this spec has been
	 * loaded.
	 */
	public static final ModConfigSpec SPEC;

	// --- Rating system --------------------------------------------------

	public static final ModConfigSpec.IntValue MAX_RATING;
	/**
	 * With the default of 54 and a max rating of 10,000, customers averaging 27 decoration points
	 * give a decoration stat of 27 / 54 × 10,000 = 5,000.
	 */
	public static final ModConfigSpec.IntValue DECORATION_FULL_MARKS;
	/**
	 * With the default of 60, customers averaging 45 service points give a service stat of 45 / 60
	 * × 10,000 = 7,500.
	 */
	public static final ModConfigSpec.IntValue SERVICE_FULL_MARKS;
	/**
	 * Danger works the other way round: customers averaging 11 danger points against the default
	 * 55 give a danger stat of 11 / 55 × 10,000 = 2,000, and that stat lowers the total.
	 */
	public static final ModConfigSpec.IntValue SAFETY_FULL_MARKS;
	/**
	 * Example of the total: decoration 8,000 and service 6,000 average to 7,000. With danger at
	 * 3,000 and a weight of 1.0 the total is 4,000; with a weight of 0.5 it is 5,500.
	 */
	public static final ModConfigSpec.DoubleValue DANGER_RATING_WEIGHT;
	/**
	 * Example: a stat of 4,000 and a better day of 8,000 at the default 0.25 becomes 0.25 × 8,000
	 * + 0.75 × 4,000 = 5,000.
	 */
	public static final ModConfigSpec.DoubleValue RATING_SMOOTHING_UP;
	/**
	 * Example: a stat of 4,000 and a worse day of 2,000 at the default 0.6 becomes 0.6 × 2,000 +
	 * 0.4 × 4,000 = 2,800, so a bad day moves the stat further than a good one. Both smoothing
	 * values are at least 0.05, so neither direction can be frozen at zero.
	 */
	public static final ModConfigSpec.DoubleValue RATING_SMOOTHING_DOWN;

	// --- Customers ------------------------------------------------------

	// Guest counts scale between a minimum and a maximum with the appeal:
	// the decoration rating reduced by the danger rating.
	public static final ModConfigSpec.IntValue NEW_GUESTS_AT_MIN_APPEAL;
	/**
	 * Both ends are range-checked on their own, each from 0 to 10,000, so the spec accepts a
	 * maximum that is below the minimum.
	 */
	public static final ModConfigSpec.IntValue NEW_GUESTS_AT_MAX_APPEAL;
	public static final ModConfigSpec.DoubleValue RETENTION_AT_MIN_CARE;
	/**
	 * With the defaults, 80 new arrivals a day and retention of 0.9 would build toward 80 / (1 −
	 * 0.9) = 800 guests. That is far above maxGuestsPerDay, so at full appeal and care the daily
	 * cap is what limits guests. The 0.95 ceiling keeps the divisor at 0.05 or more.
	 */
	public static final ModConfigSpec.DoubleValue RETENTION_AT_MAX_CARE;
	/**
	 * The range reaches down to 0, which leaves room for no guests at all in a day.
	 */
	public static final ModConfigSpec.IntValue MAX_GUESTS_PER_DAY;
	/**
	 * Counts customers present at the same moment, unlike maxGuestsPerDay, which counts a whole
	 * day.
	 */
	public static final ModConfigSpec.IntValue MAX_CONCURRENT_CUSTOMERS;
	// Each murder still remembered costs the franchise guests every day.
	public static final ModConfigSpec.IntValue MURDER_MEMORY_DAYS;
	/**
	 * Example with the defaults: two murders in the last seven days cost 2 × 3 = 6 guests a day,
	 * until each murder passes its seven days.
	 */
	public static final ModConfigSpec.IntValue GUESTS_LOST_PER_MURDER;

	/**
	 * Hours map to vanilla day time at 1,000 ticks per hour, counted from 6 AM, so the default
	 * start of 6 is tick 0 of the day.
	 */
	public static final ModConfigSpec.IntValue CUSTOMERS_START_HOUR;
	/**
	 * The default of 23 is day time (23 − 6) × 1,000 = 17,000. Both hours are only range-checked
	 * from 0 to 23, and this spec sets no order between them.
	 */
	public static final ModConfigSpec.IntValue CUSTOMERS_STOP_HOUR;
	/**
	 * 12,000 ticks is ten minutes. Childish customers multiply this cap by childishLinger, which
	 * is 2.0 by default, giving 24,000 ticks.
	 */
	public static final ModConfigSpec.IntValue CUSTOMER_STAY_TICKS;
	/**
	 * 600 ticks is 30 seconds. The range runs from one second up to one full vanilla day of 24,000
	 * ticks.
	 */
	public static final ModConfigSpec.IntValue CUSTOMER_EXIT_TIMEOUT_TICKS;
	public static final ModConfigSpec.DoubleValue CUSTOMER_EXIT_REACH_DISTANCE;

	// --- Franchise deed --------------------------------------------------

	public static final ModConfigSpec.IntValue MAX_FRANCHISE_NAME_LENGTH;
	public static final ModConfigSpec.BooleanValue CONSUME_LICENCE_ON_USE;
	/**
	 * The first owner takes one of these places, so the default of 8 leaves room for seven
	 * co-owners.
	 */
	public static final ModConfigSpec.IntValue MAX_OWNERS;
	public static final ModConfigSpec.BooleanValue CONSUME_CO_OWNERSHIP_ON_USE;

	// --- Murder weapon -----------------------------------------------------

	public static final ModConfigSpec.BooleanValue WASH_LOWERS_WATER;

	// --- Customer behaviour ------------------------------------------------

	public static final ModConfigSpec.IntValue SEARCH_RADIUS;
	/**
	 * Counted in both directions, so the default of 6 covers six blocks above the customer and six
	 * below it.
	 */
	public static final ModConfigSpec.IntValue SEAT_SEARCH_VERTICAL;
	public static final ModConfigSpec.DoubleValue DROP_REACH_DISTANCE;
	/**
	 * By default a customer must come within 2.0 blocks of a drop off zone, but within 1.3 blocks
	 * of a chair.
	 */
	public static final ModConfigSpec.DoubleValue SEAT_REACH_DISTANCE;
	/**
	 * 900 ticks is 45 seconds.
	 */
	public static final ModConfigSpec.IntValue TRAVEL_TIMEOUT_TICKS;
	public static final ModConfigSpec.IntValue SEAT_STUCK_TICKS;
	/**
	 * Works together with seatStuckTicks: a customer counts as stuck after 60 ticks (three
	 * seconds) of barely moving. It is then placed on its chair only if it is within 5 blocks of
	 * it.
	 */
	public static final ModConfigSpec.DoubleValue SEAT_TELEPORT_RANGE;
	/**
	 * 2,400 ticks is two minutes.
	 */
	public static final ModConfigSpec.IntValue WANDER_GIVE_UP_TICKS;
	public static final ModConfigSpec.IntValue FOOD_WAIT_TICKS;
	/**
	 * The two waits follow one another. With the defaults, a customer facing an empty drop off
	 * stays 1,200 + 600 = 1,800 ticks (90 seconds) before leaving. A Snob at snobPatience 0.5
	 * stays half of each wait, 900 ticks in all.
	 */
	public static final ModConfigSpec.IntValue NO_FOOD_WAIT_TICKS;
	public static final ModConfigSpec.IntValue SIT_DURATION_TICKS;
	/**
	 * 0.2 means that about one customer in five leaves with its food instead of looking for a
	 * chair.
	 */
	public static final ModConfigSpec.DoubleValue TAKEAWAY_CHANCE;
	public static final ModConfigSpec.IntValue DROP_OFF_CAPACITY;

	// --- Scoring (STARTING VALUES) ----------------------------------------

	public static final ModConfigSpec.IntValue CORRECT_FOOD_POSITIVE;
	/**
	 * With the defaults, the two one-off rewards add up to 40 + 20 = 60 positive points for a
	 * customer who is served correctly and then sits down.
	 */
	public static final ModConfigSpec.IntValue SIT_POSITIVE;
	/**
	 * A wrong dish costs 45 points, which is more than the 40 that the right dish earns.
	 */
	public static final ModConfigSpec.IntValue WRONG_FOOD_NEGATIVE;
	public static final ModConfigSpec.IntValue CRAMPED_NEGATIVE;
	public static final ModConfigSpec.IntValue NO_SEAT_NEGATIVE;
	public static final ModConfigSpec.IntValue FOOD_TIMEOUT_NEGATIVE;
	public static final ModConfigSpec.IntValue NO_FOOD_NEGATIVE;
	public static final ModConfigSpec.IntValue WANDER_GIVE_UP_NEGATIVE;

	/**
	 * With 3 scans spaced 200 to 600 ticks apart, the scans of one visit take between 600 and
	 * 1,800 ticks, well inside the default stayTicks of 12,000. A value of 0 means a visit makes
	 * no scans.
	 */
	public static final ModConfigSpec.IntValue SCANS_PER_VISIT;
	public static final ModConfigSpec.IntValue SCAN_INTERVAL_MIN_TICKS;
	/**
	 * Range-checked on its own, like the minimum, from 10 to 24,000 ticks; the spec does not keep
	 * the maximum above the minimum.
	 */
	public static final ModConfigSpec.IntValue SCAN_INTERVAL_MAX_TICKS;
	public static final ModConfigSpec.IntValue SCAN_RADIUS;
	// Tier t (1-3) tag: franchisemanager:decorations/tier_t.
	public static final ModConfigSpec.IntValue[] DECORATION_POINTS = new ModConfigSpec.IntValue[3];
	// Tier t tag: franchisemanager:detriments/tier_t.
	public static final ModConfigSpec.IntValue[] DETRIMENT_POINTS = new ModConfigSpec.IntValue[3];
	public static final ModConfigSpec.IntValue CRAMPED_CEILING_BLOCKS;

	// --- Hard mode: variety of decor ----------------------------------------
	// Each repeat of the same block in one scan is worth less than the one
	// before it, so flooding the room with one cheap block stops paying off.
	public static final ModConfigSpec.DoubleValue DECORATION_REPEAT_DECAY;
	/**
	 * With the default of 0.85, the series 1, 0.85, 0.7225 makes three blood stains cost about
	 * 2.57 times one stain. No number of them can pass 1 / (1 − 0.85), which is about 6.7 times
	 * one stain.
	 */
	public static final ModConfigSpec.DoubleValue DETRIMENT_REPEAT_DECAY;
	// The most points a single scan can earn from each tier, however many
	// blocks there are. Cheap decorations cannot carry a room on their own.
	public static final ModConfigSpec.IntValue[] DECORATION_TIER_CAP = new ModConfigSpec.IntValue[3];

	// --- Customer types -----------------------------------------------------

	public static final ModConfigSpec.DoubleValue REGULAR_WEIGHT;
	public static final ModConfigSpec.DoubleValue SNOB_WEIGHT;
	public static final ModConfigSpec.DoubleValue CHILDISH_WEIGHT;
	public static final ModConfigSpec.DoubleValue PERSISTENT_WEIGHT;
	/**
	 * At 0.5, a Snob's foodWaitTicks of 1,200 becomes 600, and the fast service limit of 400
	 * becomes 200.
	 */
	public static final ModConfigSpec.DoubleValue SNOB_PATIENCE;
	/**
	 * At 1.5, a Snob pays 1.5 × 12 = 18 cash where a Regular customer pays 12.
	 */
	public static final ModConfigSpec.DoubleValue SNOB_PAY_MULTIPLIER;
	public static final ModConfigSpec.DoubleValue CHILDISH_LINGER;

	// --- Mood: a customer's mood comes from its satisfaction (0 to 100) ----

	public static final ModConfigSpec.IntValue MOOD_HAPPY_AT;
	/**
	 * The three thresholds are read from the top down. With the defaults, a satisfaction of 70 is
	 * Content, 50 is Unhappy and 39 is Angry. Each threshold is range-checked alone, so the spec
	 * does not keep them in falling order.
	 */
	public static final ModConfigSpec.IntValue MOOD_CONTENT_AT;
	public static final ModConfigSpec.IntValue MOOD_UNHAPPY_AT;

	// --- The idle animations: customers and detectives play their idle
	// (or eat, when they have been served food) break after a random wait ---

	public static final ModConfigSpec.IntValue ANIMATION_BREAK_MIN_TICKS;
	/**
	 * With the defaults, a break comes 200 to 600 ticks (ten to thirty seconds) after the last one
	 * ended.
	 */
	public static final ModConfigSpec.IntValue ANIMATION_BREAK_MAX_TICKS;
	public static final ModConfigSpec.DoubleValue ANIMATION_EAT_CHANCE;
	public static final ModConfigSpec.DoubleValue ANIMATION_DETECTIVE_BREAK_CHANCE;

	// --- Service rating: scored when a customer is served at a drop off. ---
	// The sooner after arriving they get fed, the more points.
	// STARTING VALUES, untuned.

	public static final ModConfigSpec.IntValue SERVICE_FAST_TICKS;
	/**
	 * Between the two limits the points fall in a straight line. With the defaults, a customer
	 * served at 950 ticks, halfway from 400 to 1,500, gets half of the full served points.
	 */
	public static final ModConfigSpec.IntValue SERVICE_SLOW_TICKS;
	/**
	 * Applies only past slowTicks, which is 1,500 ticks (75 seconds) by default.
	 */
	public static final ModConfigSpec.IntValue SERVICE_SLOW_NEGATIVE;

	// --- Danger rating. The section keeps its old "safety" name so existing
	// config files still load; the values ARE the danger rating.
	// STARTING VALUES, untuned. ---

	public static final ModConfigSpec.IntValue SAFETY_CHECK_INTERVAL_TICKS;
	/**
	 * 60 ticks is three seconds, so a customer who stays inside for one minute makes twenty
	 * checks.
	 */
	public static final ModConfigSpec.IntValue SAFETY_KNIFE_SUSPICION;
	public static final ModConfigSpec.IntValue SAFETY_MURDER_WEAPON_SUSPICION;
	public static final ModConfigSpec.IntValue SAFETY_HOSTILE_MOB_SUSPICION;
	/**
	 * With the defaults, this caps the mob part of one check at 3 × 10 = 30 danger points, however
	 * many mobs are around.
	 */
	public static final ModConfigSpec.IntValue SAFETY_MOB_CAP;
	/**
	 * Light levels run from 0 to 15. At the default of 7, a light level of 6 or below counts as
	 * low.
	 */
	public static final ModConfigSpec.IntValue SAFETY_LOW_LIGHT_LEVEL;
	public static final ModConfigSpec.IntValue SAFETY_LOW_LIGHT_SUSPICION;
	public static final ModConfigSpec.DoubleValue SAFETY_PLAYER_RANGE;
	public static final ModConfigSpec.DoubleValue SAFETY_MOB_RANGE;

	// --- Detectives ---------------------------------------------------------
	// Everything here is an ASSUMPTION the design left open.

	public static final ModConfigSpec.IntValue DETECTIVE_DROP_THRESHOLD;
	/**
	 * With the defaults, a midnight drop of 3,500 brings 1 detective for passing 1,000, plus 2
	 * more for the further 2,500, three in all.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_DROP_PER_EXTRA;
	public static final ModConfigSpec.IntValue DETECTIVE_DANGER_THRESHOLD;
	/**
	 * Example: a danger rating of 7,000 at midnight is 4,000 past the default threshold of 3,000,
	 * which brings 1 + 2 = 3 detectives.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_DANGER_PER_EXTRA;
	/**
	 * The counts from both triggers together are held to this cap. At the default of 3, the two
	 * examples above still bring three detectives in total, not six.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_MAX_PER_DAY;
	public static final ModConfigSpec.IntValue DETECTIVE_SPAWN_DELAY_MIN_TICKS;
	/**
	 * Gaps between arrivals fall between this value and spawnDelayMinTicks, which is 30 to 150
	 * seconds with the defaults.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_SPAWN_DELAY_MAX_TICKS;
	public static final ModConfigSpec.IntValue DETECTIVE_ROAM_RADIUS;
	/**
	 * 6,000 ticks is five minutes.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_STAY_TICKS;
	public static final ModConfigSpec.IntValue DETECTIVE_SIGHT_RANGE;
	public static final ModConfigSpec.IntValue DETECTIVE_SCAN_RADIUS;
	public static final ModConfigSpec.IntValue DETECTIVE_EVIDENCE_NEGATIVE;
	/**
	 * Added to the danger rating on the same 0 to maxRating scale as evidenceNegative. The default
	 * of 2,000 is a fifth of the default max rating of 10,000.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_CAUGHT_RATING_HIT;
	/**
	 * Example: the default fine of 500 split among three owners is 500 / 3 rounded up, which is
	 * 167 each.
	 */
	public static final ModConfigSpec.IntValue DETECTIVE_CAUGHT_FINE;

	// --- Money: STARTING VALUES, untuned. Cash items are worth
	// 1 / 64 / 4096 (fixed). ------------------------------------------------

	// First ATM use: one-off starters for a player's balance and inventory.
	public static final ModConfigSpec.IntValue STARTING_CASH;
	public static final ModConfigSpec.IntValue STARTING_DEEDS;
	public static final ModConfigSpec.IntValue STARTING_ENTRY_SIGNS;
	// ASSUMPTION: earnings are a flat per-customer value. Murdered customers
	// pay nothing.
	public static final ModConfigSpec.IntValue CASH_PER_CUSTOMER;
	// ASSUMPTION: paid to the killer straight away for a murder. Should stay
	// above CASH_PER_CUSTOMER.
	public static final ModConfigSpec.IntValue MURDER_PAYOUT;
	// Highest balance a player can hold.
	public static final ModConfigSpec.LongValue MAX_BALANCE;

	// --- Luring: balloons and held foods -------------------------------------
	// Wandering customers keep away from players holding weapons.

	public static final ModConfigSpec.IntValue BALLOON_LURE_RANGE;          // ASSUMPTION
	/**
	 * Separate from balloonRange: the range is how far away a customer first notices a balloon,
	 * and the reach is how close it gets before stopping beside it. The defaults are 16 blocks and
	 * 2 blocks.
	 */
	public static final ModConfigSpec.DoubleValue BALLOON_LURE_REACH;
	public static final ModConfigSpec.DoubleValue BALLOON_LURE_SPEED;       // movement-speed multiplier
	/**
	 * 600 ticks is 30 seconds; the cooldown below is 1,200 ticks, or 60 seconds.
	 */
	public static final ModConfigSpec.IntValue BALLOON_LURE_LINGER_TICKS;   // ASSUMPTION (default 30s)
	public static final ModConfigSpec.IntValue BALLOON_LURE_COOLDOWN_TICKS; // ASSUMPTION (default 60s)
	public static final ModConfigSpec.IntValue HELD_LURE_RANGE;             // ASSUMPTION
	public static final ModConfigSpec.DoubleValue HELD_LURE_FOLLOW_DISTANCE;
	public static final ModConfigSpec.IntValue WEAPON_AVOID_RANGE;          // ASSUMPTION
	/**
	 * 1.1 is ten percent above a customer's normal walking speed.
	 */
	public static final ModConfigSpec.DoubleValue WEAPON_AVOID_SPEED;

	// --- Witness behaviour ----------------------------------------------

	public static final ModConfigSpec.DoubleValue WITNESS_MAX_RANGE;
	/**
	 * Example of the linear scale with the defaults: at light level 9 the sight range is 15 + (50
	 * − 15) × 9 / 15 = 36 blocks.
	 */
	public static final ModConfigSpec.DoubleValue WITNESS_MIN_RANGE; // ASSUMPTION: sight range at light 0
	/**
	 * Works regardless of light and line of sight, so a murder behind a wall is noticed within 4
	 * blocks by default.
	 */
	public static final ModConfigSpec.DoubleValue WITNESS_HEARING_RANGE; // sound carries through walls
	public static final ModConfigSpec.IntValue WITNESS_NEGATIVE;
	public static final ModConfigSpec.DoubleValue PANIC_SPREAD_RADIUS;
	public static final ModConfigSpec.DoubleValue PANIC_SPEED_MULTIPLIER; // panicked customers move faster

	static {
		// One builder carries the whole spec. Every push below is followed by a pop before the
		// next section starts, which keeps each section at the top level.
		ModConfigSpec.Builder b = new ModConfigSpec.Builder();

		// Each define call after this push lands under the rating section, and it must come before
		// the matching pop.
		b.comment("Rating").push("rating");
		// The lowest rating is fixed at 0 and cannot be configured. The default of 10,000 sets the
		// scale on which other point entries are measured, such as the detective danger points.
		MAX_RATING = b.comment("Highest possible rating for each stat and the total. The lowest is always 0.")
				.defineInRange("maxRating", 10_000, 1, 1_000_000);
		DECORATION_FULL_MARKS = b.comment("ASSUMPTION: a stat is the average points per customer that day, as a share of this number, times the max rating. A customer averaging this many decoration points gives a full decoration rating.")
				.defineInRange("decorationFullMarks", 54, 1, 100_000);
		SERVICE_FULL_MARKS = b.comment("Average service points per customer that give a full service rating.")
				.defineInRange("serviceFullMarks", 60, 1, 100_000);
		SAFETY_FULL_MARKS = b.comment("Average danger points per customer that give a full (maximum) danger rating. The danger rating starts at 0 and goes up. This option keeps its old name so existing config files still work.")
				.defineInRange("safetyFullMarks", 55, 1, 100_000);
		DANGER_RATING_WEIGHT = b.comment("How much of the danger rating is taken off the total rating. The total is the average of decoration and service, minus danger times this (kept between 0 and the max rating). 1.0 takes off the full danger rating, 0 ignores danger.")
				.defineInRange("dangerRatingWeight", 1.0D, 0.0D, 10.0D);
		RATING_SMOOTHING_UP = b.comment("HARD MODE: how much of a BETTER day replaces the stat at midnight (1 = only today counts, 0.25 = a quarter of today and three quarters of the old value). Low means reputation is slow to build. For danger, better means danger falling, so it falls slowly.")
				.defineInRange("smoothingUp", 0.25D, 0.05D, 1.0D);
		RATING_SMOOTHING_DOWN = b.comment("HARD MODE: how much of a WORSE day replaces the stat at midnight. Higher than smoothingUp means reputation is quick to lose. For danger, worse means danger rising, so it rises quickly. A day with no served customers leaves the stats alone.")
				.defineInRange("smoothingDown", 0.6D, 0.05D, 1.0D);
		b.pop();

		b.comment("Guests per day. A direct formula, worked out at midnight, so the number only changes when something about the franchise changes. See FranchiseDeedBlockEntity.calculateGuests.").push("customers");
		NEW_GUESTS_AT_MIN_APPEAL = b.comment("New guests per day when appeal is 0 (appeal is the decoration rating, reduced by the danger rating). A ruined franchise still gets about 3 a day.")
				.defineInRange("newGuestsAtMinAppeal", 3, 0, 10_000);
		NEW_GUESTS_AT_MAX_APPEAL = b.comment("ASSUMPTION: new guests per day when appeal is at its maximum (decoration at the max rating and danger at 0). Scales smoothly from the minimum above.")
				.defineInRange("newGuestsAtMaxAppeal", 80, 0, 10_000);
		RETENTION_AT_MIN_CARE = b.comment("ASSUMPTION: chance a guest comes back each day when the ratings its type cares about are all 0 (0 to 0.95).")
				.defineInRange("retentionAtMinCare", 0.1D, 0.0D, 0.95D);
		RETENTION_AT_MAX_CARE = b.comment("ASSUMPTION: chance a guest comes back each day when the ratings its type cares about are all at the max (0 to 0.95). Guests who keep coming back build up to new / (1 - this chance).")
				.defineInRange("retentionAtMaxCare", 0.9D, 0.0D, 0.95D);
		MAX_GUESTS_PER_DAY = b.comment("Daily cap on guests, returning plus new. ASSUMPTION: tune until the franchise feels constantly busy.")
				.defineInRange("maxGuestsPerDay", 120, 0, 10_000);
		MAX_CONCURRENT_CUSTOMERS = b.comment("Safety limit on customers inside at once (stops a franchise lagging the server). It is not part of the guest formula.")
				.defineInRange("maxConcurrentCustomers", 30, 1, 500);
		MURDER_MEMORY_DAYS = b.comment("ASSUMPTION: how many days a murder keeps costing the franchise guests.")
				.defineInRange("murderMemoryDays", 7, 1, 365);
		GUESTS_LOST_PER_MURDER = b.comment("ASSUMPTION: guests lost per day, for each murder still remembered. The murdered guest is gone, and so are the people who would have followed them.")
				.defineInRange("guestsLostPerMurder", 3, 0, 10_000);
		CUSTOMERS_START_HOUR = b.comment("Hour (0-23) customers start arriving. 6 = 6 AM (vanilla tick 0).")
				.defineInRange("startHour", 6, 0, 23);
		CUSTOMERS_STOP_HOUR = b.comment("Hour (0-23) customers stop arriving. 23 = 11 PM. Customers already inside finish in their own time.")
				.defineInRange("stopHour", 23, 0, 23);
		CUSTOMER_STAY_TICKS = b.comment("Hard cap on a visit: a customer still inside after this long heads for the exit regardless. Normal visits end sooner through the drop off / seating flow. 20 ticks = 1 second.")
				.defineInRange("stayTicks", 12_000, 20, 240_000);
		CUSTOMER_EXIT_TIMEOUT_TICKS = b.comment("If a leaving customer cannot reach an exit within this time it leaves anyway.")
				.defineInRange("exitTimeoutTicks", 600, 20, 24_000);
		CUSTOMER_EXIT_REACH_DISTANCE = b.comment("How close (in blocks) a leaving customer must get to an exit or entry point to count as having left.")
				.defineInRange("exitReachDistance", 2.5D, 0.5D, 16.0D);
		b.pop();

		b.comment("Franchise").push("franchise");
		MAX_FRANCHISE_NAME_LENGTH = b.comment("Longest franchise name a deed will accept.")
				.defineInRange("maxNameLength", 32, 1, 64);
		CONSUME_LICENCE_ON_USE = b.comment("ASSUMPTION: right-clicking a licence on a deed uses the item up (creative players keep it).")
				.define("consumeLicenceOnUse", true);
		MAX_OWNERS = b.comment("ASSUMPTION: most owners one deed can have (the first owner counts).")
				.defineInRange("maxOwners", 8, 1, 64);
		CONSUME_CO_OWNERSHIP_ON_USE = b.comment("ASSUMPTION: adding a co-owner uses the Licence of Co-ownership up (creative players keep it).")
				.define("consumeCoOwnershipOnUse", true);
		b.pop();

		// The section key is knife, while its comment reads Murder weapon; the key is what appears
		// in the config file.
		b.comment("Murder weapon").push("knife");
		WASH_LOWERS_WATER = b.comment("ASSUMPTION: washing the Murder Weapon in a water cauldron lowers the water by one level, like washing a banner.")
				.define("washLowersWater", true);
		b.pop();

		b.comment("Customer behaviour. 20 ticks = 1 second.").push("behaviour");
		SEARCH_RADIUS = b.comment("Customers head for a drop off zone or chair once one is within this many blocks.")
				.defineInRange("searchRadius", 32, 4, 128);
		SEAT_SEARCH_VERTICAL = b.comment("How many blocks above and below itself a customer looks for a chair.")
				.defineInRange("seatSearchVertical", 6, 1, 32);
		DROP_REACH_DISTANCE = b.comment("How close a customer must get to a drop off zone to start looking for its food.")
				.defineInRange("dropReachDistance", 2.0D, 0.5D, 8.0D);
		SEAT_REACH_DISTANCE = b.comment("How close a customer must get to a chair to sit on it.")
				.defineInRange("seatReachDistance", 1.3D, 0.5D, 8.0D);
		TRAVEL_TIMEOUT_TICKS = b.comment("If a customer cannot reach its drop off zone or chair in this time it gives up and wanders again.")
				.defineInRange("travelTimeoutTicks", 900, 20, 24_000);
		SEAT_STUCK_TICKS = b.comment("A customer heading for its chair that barely moves for this long counts as stuck.")
				.defineInRange("seatStuckTicks", 60, 10, 2_400);
		SEAT_TELEPORT_RANGE = b.comment("A stuck customer this close (in blocks) to its chair teleports onto it. 0 turns the teleport off.")
				.defineInRange("seatTeleportRange", 5.0D, 0.0D, 32.0D);
		WANDER_GIVE_UP_TICKS = b.comment("A customer that wanders this long without finding anything to do leaves with a bad review.")
				.defineInRange("wanderGiveUpTicks", 2_400, 20, 240_000);
		FOOD_WAIT_TICKS = b.comment("How long a customer at a drop off zone waits for its craved food before settling for any food.")
				.defineInRange("foodWaitTicks", 1_200, 20, 240_000);
		NO_FOOD_WAIT_TICKS = b.comment("If there is no food at all, how much longer a customer waits before leaving with a bad review.")
				.defineInRange("noFoodWaitTicks", 600, 20, 240_000);
		SIT_DURATION_TICKS = b.comment("How long a customer stays in its chair.")
				.defineInRange("sitDurationTicks", 600, 20, 240_000);
		TAKEAWAY_CHANCE = b.comment("ASSUMPTION: chance a customer takes its food and exits immediately instead of looking for a chair (0 = never).")
				.defineInRange("takeawayChance", 0.2D, 0.0D, 1.0D);
		DROP_OFF_CAPACITY = b.comment("How many food items one drop off zone holds.")
				.defineInRange("dropOffCapacity", 9, 1, 64);
		b.pop();

		b.comment("Scoring. Each customer holds a positive and a negative rating. STARTING VALUES, to be calibrated against the rating cap.").push("scoring");
		CORRECT_FOOD_POSITIVE = b.comment("Positive points for being served the craved food (once).")
				.defineInRange("correctFoodPositive", 40, 0, 100_000);
		SIT_POSITIVE = b.comment("Positive points for sitting down (once).")
				.defineInRange("sitPositive", 20, 0, 100_000);
		WRONG_FOOD_NEGATIVE = b.comment("Negative points for being served the wrong food.")
				.defineInRange("wrongFoodNegative", 45, 0, 100_000);
		CRAMPED_NEGATIVE = b.comment("Negative points each time a scan finds the customer cramped.")
				.defineInRange("crampedNegative", 25, 0, 100_000);
		NO_SEAT_NEGATIVE = b.comment("ASSUMPTION: negative points when a customer wants to sit and there is nowhere to sit.")
				.defineInRange("noSeatNegative", 75, 0, 100_000);
		FOOD_TIMEOUT_NEGATIVE = b.comment("ASSUMPTION: negative points when the craved food is not found in time.")
				.defineInRange("foodTimeoutNegative", 25, 0, 100_000);
		NO_FOOD_NEGATIVE = b.comment("ASSUMPTION: negative points when a customer leaves without being served any food.")
				.defineInRange("noFoodNegative", 60, 0, 100_000);
		WANDER_GIVE_UP_NEGATIVE = b.comment("ASSUMPTION: negative points when a customer wanders too long and gives up.")
				.defineInRange("wanderGiveUpNegative", 40, 0, 100_000);
		SCANS_PER_VISIT = b.comment("How many times a customer scans its surroundings during a visit.")
				.defineInRange("scansPerVisit", 3, 0, 20);
		SCAN_INTERVAL_MIN_TICKS = b.comment("Shortest wait between scans.")
				.defineInRange("scanIntervalMinTicks", 200, 10, 24_000);
		SCAN_INTERVAL_MAX_TICKS = b.comment("Longest wait between scans.")
				.defineInRange("scanIntervalMaxTicks", 600, 10, 24_000);
		SCAN_RADIUS = b.comment("How far around itself a customer looks for decorations and detriments, in blocks.")
				.defineInRange("scanRadius", 5, 1, 16);
		// Tiers run from 1 to 3, but the array index is tier − 1. The keys become
		// decorationTier1Points to decorationTier3Points, and the defaults equal the tier: 1, 2
		// and 3.
		for (int tier = 1; tier <= 3; tier++) {
			DECORATION_POINTS[tier - 1] = b.comment("Positive points for each block in franchisemanager:decorations/tier_" + tier + " found by a scan.")
					.defineInRange("decorationTier" + tier + "Points", tier, 0, 100_000);
		}
		// Defaults are three times the tier (3, 6 and 9), so one detriment block of a tier costs
		// three times what a decoration of the same tier earns.
		for (int tier = 1; tier <= 3; tier++) {
			DETRIMENT_POINTS[tier - 1] = b.comment("Negative points for each block in franchisemanager:detriments/tier_" + tier + " found by a scan.")
					.defineInRange("detrimentTier" + tier + "Points", tier * 3, 0, 100_000);
		}
		// With the default of 0.5, a single type of tier-3 block earns 3, then 1.5, then 0.75, and
		// never reaches 6 however many there are. A value of 0 makes only the first block of each
		// type count.
		DECORATION_REPEAT_DECAY = b.comment("HARD MODE: each further block of the SAME type in one scan is worth this much of the one before it (0.5 = 1, then 0.5, then 0.25...). So a whole floor of one tile is worth about twice one tile, and variety is what earns points. 1.0 turns this off.")
				.defineInRange("decorationRepeatDecay", 0.5D, 0.0D, 1.0D);
		DETRIMENT_REPEAT_DECAY = b.comment("HARD MODE: the same for detriments, but gentler so a pile of bad blocks still hurts (0.85 means ten blood stains cost about 6.4 times one). 1.0 turns it off.")
				.defineInRange("detrimentRepeatDecay", 0.85D, 0.0D, 1.0D);
		// Defaults are 4, 8 and 12. Each new block type starts at full value, so four different
		// tier-1 blocks reach the tier-1 cap of 4, while any one type on its own stays below 2.
		for (int tier = 1; tier <= 3; tier++) {
			DECORATION_TIER_CAP[tier - 1] = b.comment("HARD MODE: the most decoration points one scan can earn from tier " + tier + " blocks, however many there are. Cheap decorations cannot carry a room on their own.")
					.defineInRange("decorationTier" + tier + "Cap", tier == 1 ? 4 : tier == 2 ? 8 : 12, 0, 100_000);
		}
		CRAMPED_CEILING_BLOCKS = b.comment("A customer is cramped if there is a solid block within this many blocks above its head (a customer is 2 blocks tall, so this checks from 2 blocks above its feet). 1 means a room 3 blocks high or less is cramped, 2 (default) means 4 blocks high or less.")
				.defineInRange("crampedCeilingBlocks", 2, 1, 8);
		b.pop();

		// Each type's chance is its weight divided by the sum of all weights. The defaults add up
		// to 60 + 10 + 15 + 15 = 100, so they read as 60, 10, 15 and 15 percent. Raising
		// snobWeight to 30 would make Snobs 30 / 120, a quarter of arrivals.
		b.comment("Customer types. ASSUMPTION: each arrival is a random type from this fixed mix (the weights are relative, not percentages). The mix does not depend on rating.").push("types");
		REGULAR_WEIGHT = b.comment("Weight of Regular customers.")
				.defineInRange("regularWeight", 60.0D, 0.0D, 10_000.0D);
		SNOB_WEIGHT = b.comment("Weight of Snobs.")
				.defineInRange("snobWeight", 10.0D, 0.0D, 10_000.0D);
		CHILDISH_WEIGHT = b.comment("Weight of Childish customers.")
				.defineInRange("childishWeight", 15.0D, 0.0D, 10_000.0D);
		PERSISTENT_WEIGHT = b.comment("Weight of Persistent customers.")
				.defineInRange("persistentWeight", 15.0D, 0.0D, 10_000.0D);
		SNOB_PATIENCE = b.comment("ASSUMPTION: Snobs have stricter times with food. Multiplies every food wait and service time limit (below 1 is stricter).")
				.defineInRange("snobPatience", 0.5D, 0.05D, 1.0D);
		SNOB_PAY_MULTIPLIER = b.comment("ASSUMPTION: Snobs pay more. Multiplies cashPerCustomer.")
				.defineInRange("snobPayMultiplier", 1.5D, 1.0D, 100.0D);
		CHILDISH_LINGER = b.comment("ASSUMPTION: Childish customers linger longer. Multiplies how long they stay in a chair and the hard cap on their visit.")
				.defineInRange("childishLinger", 2.0D, 1.0D, 20.0D);
		b.pop();

		b.comment("Mood. A customer's mood comes from its current satisfaction (0 to 100). ASSUMPTION: thresholds below.").push("mood");
		MOOD_HAPPY_AT = b.comment("Satisfaction at or above this is Happy.")
				.defineInRange("happyAt", 85, 0, 100);
		MOOD_CONTENT_AT = b.comment("Satisfaction at or above this is Content.")
				.defineInRange("contentAt", 65, 0, 100);
		MOOD_UNHAPPY_AT = b.comment("Satisfaction at or above this is Unhappy. Below it is Angry.")
				.defineInRange("unhappyAt", 40, 0, 100);
		b.pop();

		b.comment("Animation. How often customers and detectives play their idle breaks. 20 ticks = 1 second. STARTING VALUES.").push("animation");
		ANIMATION_BREAK_MIN_TICKS = b.comment("A customer standing or sitting still waits at least this long between idle breaks (the time is counted from the end of the last one).")
				.defineInRange("breakMinTicks", 200, 0, 240_000);
		ANIMATION_BREAK_MAX_TICKS = b.comment("And at most this long. The wait is a random time between the two.")
				.defineInRange("breakMaxTicks", 600, 0, 240_000);
		ANIMATION_EAT_CHANCE = b.comment("ASSUMPTION: only a customer that has been served plays the eat animation. When a served, seated customer is due a break, this is the chance it eats instead of playing its sitting idle break.")
				.defineInRange("eatChance", 0.5D, 0.0D, 1.0D);
		ANIMATION_DETECTIVE_BREAK_CHANCE = b.comment("ASSUMPTION: each time a detective reaches the spot it was heading for, this is the chance it stops for a few seconds and looks around (the content idle break).")
				.defineInRange("detectiveBreakChance", 0.35D, 0.0D, 1.0D);
		b.pop();

		b.comment("Service rating. How quickly a customer is served: quicker scores higher. 20 ticks = 1 second. STARTING VALUES.").push("service");
		SERVICE_FAST_TICKS = b.comment("Served within this long after arriving gets the full served points.")
				.defineInRange("fastTicks", 400, 20, 240_000);
		SERVICE_SLOW_TICKS = b.comment("Served after this long gets no served points, and the slow penalty below. Between fast and slow the points fall off in a straight line.")
				.defineInRange("slowTicks", 1500, 40, 240_000);
		SERVICE_SLOW_NEGATIVE = b.comment("Negative service points for being served slower than slowTicks.")
				.defineInRange("slowNegative", 20, 0, 100_000);
		b.pop();

		b.comment("Danger rating. Customers check their surroundings constantly while inside. Each danger they find adds danger points (nothing is scored when all is well). The section keeps its old name so existing config files still work. STARTING VALUES.").push("safety");
		SAFETY_CHECK_INTERVAL_TICKS = b.comment("How often each customer checks for danger.")
				.defineInRange("checkIntervalTicks", 60, 10, 2_400);
		SAFETY_KNIFE_SUSPICION = b.comment("Danger points per check while a player in line of sight holds a Pristine Knife.")
				.defineInRange("knifeSuspicion", 10, 0, 100_000);
		SAFETY_MURDER_WEAPON_SUSPICION = b.comment("Danger points per check while a player in line of sight holds a Murder Weapon.")
				.defineInRange("murderWeaponSuspicion", 30, 0, 100_000);
		SAFETY_HOSTILE_MOB_SUSPICION = b.comment("Danger points per check for each hostile mob nearby.")
				.defineInRange("hostileMobSuspicion", 10, 0, 100_000);
		SAFETY_MOB_CAP = b.comment("Most hostile mobs counted in one check.")
				.defineInRange("hostileMobCap", 3, 1, 64);
		SAFETY_LOW_LIGHT_LEVEL = b.comment("Customers dislike light levels below this (0 to 15).")
				.defineInRange("lowLightLevel", 7, 0, 15);
		SAFETY_LOW_LIGHT_SUSPICION = b.comment("Danger points per check while the light is too low.")
				.defineInRange("lowLightSuspicion", 4, 0, 100_000);
		SAFETY_PLAYER_RANGE = b.comment("How close (in blocks) a player must be for a customer to notice what is in their hand. Needs line of sight.")
				.defineInRange("playerRange", 10.0D, 1.0D, 64.0D);
		SAFETY_MOB_RANGE = b.comment("How close (in blocks) a hostile mob must be for a customer to worry about it.")
				.defineInRange("hostileMobRange", 12.0D, 1.0D, 64.0D);
		b.pop();

		b.comment("Detectives. They come when at least one murder has ever happened and the total rating dropped at the last midnight, or when the danger rating is high. Everything here is an ASSUMPTION the design left open.").push("detectives");
		DETECTIVE_DROP_THRESHOLD = b.comment("The total rating must drop by at least this much at midnight for a detective to come. Set to 0 to test: any murder then brings one detective.")
				.defineInRange("dropThreshold", 1_000, 0, 1_000_000);
		DETECTIVE_DROP_PER_EXTRA = b.comment("One more detective for each further drop of this much past the threshold.")
				.defineInRange("dropPerExtraDetective", 1_000, 1, 1_000_000);
		DETECTIVE_DANGER_THRESHOLD = b.comment("ASSUMPTION: a detective comes when the danger rating is at least this high at midnight. This does not need a murder or a drop in the total rating. Set to 0 to turn off.")
				.defineInRange("dangerThreshold", 3_000, 0, 1_000_000);
		DETECTIVE_DANGER_PER_EXTRA = b.comment("ASSUMPTION: one more detective for each further this much danger rating past the threshold.")
				.defineInRange("dangerPerExtraDetective", 2_000, 1, 1_000_000);
		DETECTIVE_MAX_PER_DAY = b.comment("Most detectives that can come in one day (from the rating drop and danger together).")
				.defineInRange("maxPerDay", 3, 0, 64);
		DETECTIVE_SPAWN_DELAY_MIN_TICKS = b.comment("Shortest gap between detective arrivals during opening hours.")
				.defineInRange("spawnDelayMinTicks", 600, 20, 240_000);
		DETECTIVE_SPAWN_DELAY_MAX_TICKS = b.comment("Longest gap between detective arrivals during opening hours.")
				.defineInRange("spawnDelayMaxTicks", 3_000, 20, 240_000);
		DETECTIVE_ROAM_RADIUS = b.comment("Detectives roam within this many blocks of the deed.")
				.defineInRange("roamRadius", 48, 8, 256);
		DETECTIVE_STAY_TICKS = b.comment("A detective leaves after this long.")
				.defineInRange("stayTicks", 6_000, 200, 240_000);
		DETECTIVE_SIGHT_RANGE = b.comment("How far (in blocks) a detective sees a murder weapon in a player's hand. Needs line of sight.")
				.defineInRange("sightRange", 16, 1, 64);
		DETECTIVE_SCAN_RADIUS = b.comment("How far (in blocks) a detective sees blood. Lower this if the server lags: each detective scans every half second.")
				.defineInRange("scanRadius", 8, 1, 32);
		DETECTIVE_EVIDENCE_NEGATIVE = b.comment("Danger rating points added for each new piece of blood found (once per piece per day). Points are on the 0 to maxRating scale and are added at midnight.")
				.defineInRange("evidenceNegative", 100, 0, 1_000_000);
		DETECTIVE_CAUGHT_RATING_HIT = b.comment("Danger rating points added when a detective catches a player with a murder weapon. Once per day.")
				.defineInRange("caughtRatingHit", 2_000, 0, 1_000_000);
		DETECTIVE_CAUGHT_FINE = b.comment("Total fine when caught, split equally between the owners (rounded up). What an owner cannot afford is forgiven.")
				.defineInRange("caughtFine", 500, 0, 1_000_000_000);
		b.pop();

		// The three cash values are powers of 64 (1, 64 and 64 × 64 = 4,096), so 64 of one item
		// equal one of the next.
		b.comment("Money. Cash items are worth 1 / 64 / 4096 (fixed). All amounts here are STARTING VALUES.").push("money");
		STARTING_CASH = b.comment("Cash added to a player's balance the first time they use an ATM.")
				.defineInRange("startingCash", 20, 0, 1_000_000);
		STARTING_DEEDS = b.comment("Free Franchise Deeds given on first ATM use.")
				.defineInRange("startingDeeds", 1, 0, 64);
		STARTING_ENTRY_SIGNS = b.comment("Free Entry Signs given on first ATM use.")
				.defineInRange("startingEntrySigns", 1, 0, 64);
		CASH_PER_CUSTOMER = b.comment("ASSUMPTION: Cash a franchise earns from each customer that leaves (paid out at midnight). Murdered customers pay nothing.")
				.defineInRange("cashPerCustomer", 12, 0, 1_000_000);
		MURDER_PAYOUT = b.comment("ASSUMPTION: Cash the killer gets straight away for murdering a customer. Should stay above cashPerCustomer.")
				.defineInRange("murderPayout", 20, 0, 1_000_000);
		// A long entry, unlike the int money entries. Its upper bound of 4 × 10^18 stays below
		// Long.MAX_VALUE, which is about 9.22 × 10^18. The default is one trillion.
		MAX_BALANCE = b.comment("Highest balance a player can hold.")
				.defineInRange("maxBalance", 1_000_000_000_000L, 0L, 4_000_000_000_000_000_000L);
		b.pop();

		// Adds its entries with the same builder, between the money and lure sections. Any section
		// it pushes has to be popped before it returns, or the lure and witness sections would end
		// up nested inside it. It also has to run before build.
		FurnitureCatalogue.defineConfig(b);

		b.comment("Luring customers. Balloons (placed or held) attract childish customers, and a player holding the food a customer craves attracts that customer. Customers keep away from players holding a weapon. 20 ticks = 1 second.").push("lure");
		BALLOON_LURE_RANGE = b.comment("ASSUMPTION: a childish customer notices a balloon within this many blocks.")
				.defineInRange("balloonRange", 16, 1, 64);
		BALLOON_LURE_REACH = b.comment("How close (in blocks) a lured customer walks to the balloon before it stops and admires it.")
				.defineInRange("balloonReach", 2.0D, 0.5D, 8.0D);
		BALLOON_LURE_SPEED = b.comment("Walking speed multiplier while heading for a balloon.")
				.defineInRange("balloonSpeed", 1.0D, 0.1D, 3.0D);
		BALLOON_LURE_LINGER_TICKS = b.comment("ASSUMPTION: how long a childish customer stays by a balloon before it gets bored and carries on with its visit. Time spent here does not count towards giving up wandering.")
				.defineInRange("balloonLingerTicks", 600, 20, 240_000);
		BALLOON_LURE_COOLDOWN_TICKS = b.comment("ASSUMPTION: after getting bored of a balloon (or failing to reach one) a customer ignores balloons for this long.")
				.defineInRange("balloonCooldownTicks", 1_200, 0, 240_000);
		HELD_LURE_RANGE = b.comment("ASSUMPTION: a customer notices a player holding a balloon (childish) or its craved food within this many blocks, and follows them.")
				.defineInRange("heldLureRange", 12, 1, 64);
		HELD_LURE_FOLLOW_DISTANCE = b.comment("How close (in blocks) a customer following a player stays before it stops and waits. Time spent close counts towards getting bored (balloonLingerTicks).")
				.defineInRange("heldLureFollowDistance", 3.0D, 0.5D, 8.0D);
		WEAPON_AVOID_RANGE = b.comment("ASSUMPTION: a wandering customer walks away from a player holding a weapon within this many blocks.")
				.defineInRange("weaponAvoidRange", 8, 1, 64);
		WEAPON_AVOID_SPEED = b.comment("Walking speed multiplier while keeping away from an armed player.")
				.defineInRange("weaponAvoidSpeed", 1.1D, 0.1D, 3.0D);
		b.pop();

		b.comment("Witnessing a murder. The points land on the danger rating.").push("witness");
		WITNESS_MAX_RANGE = b.comment("Sight range in blocks at full light.")
				.defineInRange("maxRange", 50.0D, 1.0D, 256.0D);
		WITNESS_MIN_RANGE = b.comment("ASSUMPTION: sight range in blocks at light level 0. Range scales linearly with light between this and the max.")
				.defineInRange("minRange", 15.0D, 0.0D, 256.0D);
		WITNESS_HEARING_RANGE = b.comment("Customers notice a murder through walls within this many blocks (sound).")
				.defineInRange("hearingRange", 4.0D, 0.0D, 64.0D);
		WITNESS_NEGATIVE = b.comment("Danger points a witness (and anyone it panics) leaves with. Only counts if the witness had been served.")
				.defineInRange("witnessNegative", 200, 0, 100_000);
		PANIC_SPREAD_RADIUS = b.comment("While a witness runs, other customers within this many blocks of it run too.")
				.defineInRange("panicSpreadRadius", 10.0D, 0.0D, 64.0D);
		PANIC_SPEED_MULTIPLIER = b.comment("Walking speed multiplier for panicking customers.")
				.defineInRange("panicSpeedMultiplier", 1.3D, 1.0D, 3.0D);
		b.pop();

		// Must stay the last step, after every section has been popped, so that all the entries
		// above are part of SPEC.
		SPEC = b.build();
	}

	/**
	 * Private, so the class serves only its static handles and cannot be instantiated from
	 * outside.
	 */
	private FranchiseConfig() {
	}
}
