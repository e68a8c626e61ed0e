package net.mcreator.franchisemanager.block.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.CustomerType;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTime;
import net.mcreator.franchisemanager.franchise.Licence;
import net.mcreator.franchisemanager.franchise.PointType;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.franchise.evidence.Evidence;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.mcreator.franchisemanager.money.CashAccount;
import net.mcreator.franchisemanager.world.inventory.DeedMenuData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** The heart of one restaurant. Owns the set of linked entry/exit points, the customers currently
 * inside, the running rating, and the end-of-day accounting of payouts, detectives and statistics. */
public class FranchiseDeedBlockEntity extends BlockEntity {
    private final List<UUID> owners = new ArrayList<>();
    private final Set<BlockPos> entryPoints = new LinkedHashSet<>();
    private final Set<BlockPos> exitPoints = new LinkedHashSet<>();
    private final Set<UUID> customers = new LinkedHashSet<>();

    private String franchiseName = "Franchise";
    @Nullable private String licence;

    private final int[] stats = new int[RatingStat.COUNT];
    private final long[] positiveToday = new long[RatingStat.COUNT];
    private final long[] negativeToday = new long[RatingStat.COUNT];
    private int rating;
    /** Total rating at the end of the previous day. */
    private int previousRating;

    // Detective bookkeeping. Penalties found today are added to the danger stat at day's end.
    private int pendingDetectives;
    private int detectiveTimer;
    private long lastCaughtDay = Long.MIN_VALUE;
    /** Players identified as killers at this restaurant. */
    private final Set<UUID> knownKillers = new HashSet<>();
    /** Keys of the evidence found today, so each piece is only counted once per day. */
    private final Set<String> evidenceToday = new HashSet<>();
    private int detectivePenaltyToday;

    private int reviewsToday;
    /** Reviews from guests who were actually served; only these count for non-inverted stats. */
    private int servedReviewsToday;
    /** Until anyone has been served, a day's values are taken as they are instead of smoothed. */
    private boolean statsInitialised;

    /** The guest quota for today, computed at the day changeover.
     * -1 = not sampled yet (a freshly placed deed). */
    private int expectedGuests = -1;
    /** How many of them are fresh faces; the rest are regulars. */
    private int expectedNewGuests;
    private int arrivalsToday;
    /** Murders today. Counted live, as they happen. */
    private int murdersToday;
    /** Murders of the last few days, newest first. */
    private int[] recentMurders = new int[0];

    private int murders;
    private int daysOpen;
    private long totalEarned;
    private long moneyPerDay;
    /** Earnings collected today, paid out to the owners at day's end. */
    private long earningsToday;
    private long lastDayIndex = Long.MIN_VALUE;

    /** Counts down to the next arrival attempt. */
    private int spawnTimer = 40;

    public FranchiseDeedBlockEntity(BlockPos pos, BlockState state) {
        super(FranchisemanagerModBlockEntities.FRANCHISE_DEED.get(), pos, state);
    }

    @Nullable
    public static FranchiseDeedBlockEntity find(MinecraftServer server, GlobalPos where) {
        ServerLevel level = server.getLevel(where.dimension());
        if (level == null || !level.isLoaded(where.pos()))
            return null;
        return level.getBlockEntity(where.pos()) instanceof FranchiseDeedBlockEntity deed ? deed : null;
    }

    public GlobalPos globalPos() {
        return GlobalPos.of(level.dimension(), worldPosition);
    }

    public boolean isOwner(UUID id) {
        return owners.contains(id);
    }

    public void addOwner(UUID id) {
        if (!owners.contains(id)) {
            owners.add(id);
            setChanged();
        }
    }

    public List<UUID> getOwners() {
        return Collections.unmodifiableList(owners);
    }

    public String getFranchiseName() {
        return franchiseName;
    }

    public void setFranchiseName(String name) {
        int max = FranchiseConfig.MAX_FRANCHISE_NAME_LENGTH.get();
        String cleaned = name.strip();
        if (cleaned.length() > max)
            cleaned = cleaned.substring(0, max);
        // A name that is blank after stripping leaves the old name in place. The name is trimmed
        // before it is checked for emptiness.
        if (cleaned.isEmpty())
            return;
        franchiseName = cleaned;
        setChanged();
    }

    @Nullable
    public String getLicence() {
        return licence;
    }

    public void setLicence(@Nullable String licenceId) {
        this.licence = licenceId;
        setChanged();
    }

    public int getRating() {
        return rating;
    }

    public int getStat(RatingStat stat) {
        return stats[stat.ordinal()];
    }

    public int getExpectedGuests() {
        // This hides the -1 "not sampled" marker from callers.
        return Math.max(0, expectedGuests);
    }

    /** How many of today's expected guests are regulars rather than fresh faces (never negative, even
     * before the first quota has been sampled). */
    public int getExpectedReturningGuests() {
        return Math.max(0, expectedGuests - expectedNewGuests);
    }

    public int getPreviousRating() {
        return previousRating;
    }

    public int getLastRatingDrop() {
        // A rating that rose since yesterday counts as no drop.
        return Math.max(0, previousRating - rating);
    }

    public int getMurders() {
        return murders;
    }

    public int getDaysOpen() {
        return daysOpen;
    }

    public long getTotalEarned() {
        return totalEarned;
    }

    public long getMoneyPerDay() {
        return moneyPerDay;
    }

    /** A murder happened on the premises. Recorded live rather than at the end of the day. */
    public void recordMurder() {
        murders++;
        murdersToday++;
        setChanged();
    }

    /** A guest walked in. */
    public void recordArrival() {
        arrivalsToday++;
        setChanged();
    }

    /** Adds to today's earnings; non-positive amounts are ignored. */
    public void recordEarnings(long amount) {
        if (amount <= 0)
            return;
        earningsToday += amount;
        setChanged();
    }

    public void linkPoint(BlockPos pos, PointType type) {
        (type == PointType.ENTRY ? entryPoints : exitPoints).add(pos.immutable());
        setChanged();
    }

    public Set<BlockPos> getEntryPoints() {
        return Collections.unmodifiableSet(entryPoints);
    }

    public Set<BlockPos> getExitPoints() {
        return Collections.unmodifiableSet(exitPoints);
    }

    public boolean isPointLinked(BlockPos pos) {
        return entryPoints.contains(pos) || exitPoints.contains(pos);
    }

    /** Called when one of this deed's points is broken: the point is unlinked and the owners are told. */
    public void onPointBroken(BlockPos pos, Component blockName) {
        // A non-short-circuit | is used so the position is removed from both sets, even if it was
        // somehow linked as both.
        boolean removed = entryPoints.remove(pos) | exitPoints.remove(pos);
        if (removed) {
            setChanged();
            messageOwners(Component.translatable("message.franchisemanager.point_broken", blockName));
        }
    }

    /** Deed destroyed: de-link everything, so no orphan point keeps feeding an abolished deed. */
    public void abolish() {
        // Only the server side unlinks points and removes customers.
        if (!(level instanceof ServerLevel serverLevel))
            return;

        messageOwners(Component.translatable("message.franchisemanager.deed_abolished", franchiseName));

        for (BlockPos pos : allPoints()) {
            // Points in unloaded chunks are not unlinked here and keep their link.
            if (serverLevel.isLoaded(pos) && serverLevel.getBlockEntity(pos) instanceof FranchisePointBlockEntity point)
                point.unlink();
        }
        // The set is copied because discarding a customer may call removeCustomer while the loop
        // runs.
        for (UUID id : new ArrayList<>(customers)) {
            Entity entity = serverLevel.getEntity(id);
            if (entity != null)
                entity.discard();
        }

        entryPoints.clear();
        exitPoints.clear();
        customers.clear();
    }

    private List<BlockPos> allPoints() {
        List<BlockPos> all = new ArrayList<>(entryPoints);
        all.addAll(exitPoints);
        return all;
    }

    /** Nearest exit point, falling back to an entry point if there is no exit. */
    @Nullable
    public BlockPos findExitTarget(Vec3 from) {
        BlockPos exit = nearestPoint(exitPoints, from);
        // Customers leave through an entry point when the deed has no exits. The result is null
        // only when no points are linked at all.
        return exit != null ? exit : nearestPoint(entryPoints, from);
    }

    @Nullable
    private BlockPos nearestPoint(Set<BlockPos> points, Vec3 from) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos pos : points) {
            double d = pos.distToCenterSqr(from);
            if (d < bestDist) {
                bestDist = d;
                best = pos;
            }
        }
        return best;
    }

    public int getCustomerCount() {
        return customers.size();
    }

    public void registerCustomer(UUID id) {
        if (customers.add(id))
            setChanged();
    }

    public void removeCustomer(UUID id) {
        if (customers.remove(id))
            setChanged();
    }

    // ---- Review intake ---------------------------------------------------------------------------

    /** Records one guest's review. Regular stats only count when the guest was served; inverted stats
     * count for every guest. */
    public void submitReview(int[] positive, int[] negative, boolean served) {
        reviewsToday++;
        if (served)
            servedReviewsToday++;
        for (int i = 0; i < RatingStat.COUNT; i++) {
            // Inverted stats are collected from everyone, the rest only from served guests
            if (served || RatingStat.values()[i].isInverted()) {
                positiveToday[i] += Math.max(0, positive[i]);
                negativeToday[i] += Math.max(0, negative[i]);
            }
        }
        setChanged();
    }

    /** The type of the next customer. */
    public CustomerType pickCustomerType(RandomSource random) {
        return CustomerType.pick(random);
    }

    // ---- Daily tick ------------------------------------------------------------------------------

    /** A stat as a fraction (0–1) of the maximum rating; inverted stats are flipped so 1 is always the
     * good end. */
    private double statFraction(RatingStat stat) {
        double fraction = Math.min(1.0, Math.max(0.0,
                (double) stats[stat.ordinal()] / FranchiseConfig.MAX_RATING.get()));
        // A stat at its maximum gives 0 when inverted. A high danger stat therefore lowers appeal
        // and care.
        return stat.isInverted() ? 1.0 - fraction : fraction;
    }

    public void serverTick(ServerLevel serverLevel) {
        long today = FranchiseTime.dayIndexOf(serverLevel);

        // First tick: start counting days from today.
        if (lastDayIndex == Long.MIN_VALUE) {
            lastDayIndex = today;
            setChanged();
        }

        // At the day changeover: settle yesterday's books.
        if (today > lastDayIndex) {
            lastDayIndex = today;
            endOfDay(serverLevel);
            setChanged();
        }

        tickArrivals(serverLevel);
        tickDetectives(serverLevel);
    }

    private void tickArrivals(ServerLevel serverLevel) {
        // spawnTimer starts at 40, so the first arrival attempt comes about two seconds after
        // loading.
        if (--spawnTimer > 0)
            return;
        spawnTimer = 20; // try again in a second

        // No quota sampled yet: sample one now.
        if (expectedGuests < 0) {
            applyForecast(calculateGuests());
            setChanged();
        }

        if (!FranchiseTime.isOpenForArrivals(serverLevel) || entryPoints.isEmpty())
            return;
        if (arrivalsToday >= expectedGuests)
            return;
        if (customers.size() >= FranchiseConfig.MAX_CONCURRENT_CUSTOMERS.get())
            return;

        // Try the entry points in random order until one spawns a customer.
        List<BlockPos> candidates = new ArrayList<>(entryPoints);
        // The shuffle is seeded from the level's random source, so no entry point is always tried
        // first.
        Collections.shuffle(candidates, new Random(serverLevel.random.nextLong()));
        for (BlockPos pos : candidates) {
            if (serverLevel.isLoaded(pos) && serverLevel.getBlockEntity(pos) instanceof EntryPointBlockEntity entry
                    && entry.trySpawnCustomer(serverLevel, this)) {
                // When no entry point spawns anyone, the one-second retry set above stays in
                // place.
                spawnTimer = nextArrivalInterval(serverLevel); // the clock only resets when someone came in
                return;
            }
        }
    }

    /** Gap until the next arrival: today's open hours spread evenly across today's quota, jittered. */
    private int nextArrivalInterval(ServerLevel serverLevel) {
        double perDay = Math.max(0, expectedGuests);
        int openHours = FranchiseConfig.CUSTOMERS_STOP_HOUR.get() - FranchiseConfig.CUSTOMERS_START_HOUR.get();
        // Opening hours can wrap past midnight. Starting at 20 and stopping at 4 gives -16 + 24 =
        // 8 hours.
        if (openHours <= 0)
            openHours += 24;
        double window = openHours * FranchiseTime.TICKS_PER_HOUR;
        if (perDay < 0.01)
            return FranchiseTime.TICKS_PER_DAY; // nobody expected: check again in a day
        // With 8 open hours and 16 expected guests the base gap is 500 ticks, jittered to between
        // 375 and 625, and never less than 20.
        double base = window / perDay;
        double jitter = 0.75 + serverLevel.random.nextDouble() * 0.5; // ±25%
        return Math.max(20, (int) Math.round(base * jitter));
    }

    /** The two numbers behind today's spawn quota: all expected guests, and how many of them are fresh. */
    public record GuestForecast(int total, int fresh) {
        public int returning() {
            return Math.max(0, total - fresh);
        }
    }

    private void applyForecast(GuestForecast forecast) {
        expectedGuests = forecast.total();
        expectedNewGuests = forecast.fresh();
    }

    /**
     * Expected guests per day from this deed's current stats.
     *
     * <p>Fresh guests follow the general appeal (decoration times safety). Each customer type adds
     * returners according to how well the stats it cares about are doing. Remembered murders take
     * guests away, and the total is capped at {@code MAX_GUESTS_PER_DAY}.
     */
    public GuestForecast calculateGuests() {
        double dangerFactor = statFraction(RatingStat.DANGER);
        double appeal = statFraction(RatingStat.DECORATION) * dangerFactor;
        appeal = Math.min(1.0, Math.max(0.0, appeal));
        double newLo = FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.get();
        // newHi is raised to newLo when the config has the two the wrong way round, so more appeal
        // never means fewer fresh guests.
        double newHi = Math.max(newLo, FranchiseConfig.NEW_GUESTS_AT_MAX_APPEAL.get());
        double newGuests = newLo + (newHi - newLo) * appeal;

        double keepLo = FranchiseConfig.RETENTION_AT_MIN_CARE.get();
        double keepHi = FranchiseConfig.RETENTION_AT_MAX_CARE.get();
        double total = 0.0;
        for (CustomerType type : CustomerType.values()) {
            double sum = 0.0;
            int counted = 0;
            for (RatingStat stat : RatingStat.values()) {
                if (type.caresAbout(stat) && !stat.isInverted()) {
                    sum += statFraction(stat);
                    counted++;
                }
            }
            // A type that cares only about inverted stats, or about none, has care 0 and keeps
            // only the minimum retention.
            double care = counted == 0 ? 0.0 : sum / counted;
            // Types that care about danger have their satisfaction scaled by safety.
            if (type.caresAbout(RatingStat.DANGER)) {
                care *= dangerFactor;
            }
            double retention = Math.min(0.95, keepLo + (keepHi - keepLo) * care);
            // The new/(1 - retention) term is the steady size of a stream of fresh guests where a
            // fraction of each day's guests comes back the next day.
            total += type.share() * newGuests / (1.0 - retention);
        }

        // Each murder still remembered takes guests away.
        int murderDays = Math.min(recentMurders.length, FranchiseConfig.MURDER_MEMORY_DAYS.get());
        int remembered = 0;
        for (int i = 0; i < murderDays; i++) {
            remembered += recentMurders[i];
        }
        total -= remembered * (double) FranchiseConfig.GUESTS_LOST_PER_MURDER.get();

        int cap = FranchiseConfig.MAX_GUESTS_PER_DAY.get();
        // Rounding happens before clamping. A total of 12.6 with a cap of 10 gives 10, and a total
        // pushed below zero by murders gives 0.
        int totalGuests = Math.max(0, Math.min(cap, (int) Math.round(total)));
        // Fresh guests are clamped to the total, so subtracting fresh from total for the regulars
        // never goes negative once murders or the cap have cut the total.
        int fresh = Math.min(totalGuests, (int) Math.round(newGuests));
        return new GuestForecast(totalGuests, fresh);
    }

    private void endOfDay(ServerLevel serverLevel) {
        // Guests still inside at the changeover finish their visit.
        for (UUID id : new ArrayList<>(customers)) {
            if (serverLevel.getEntity(id) instanceof RestaurantCustomerEntity customer) {
                customer.finishVisit(true);
            }
        }

        // Order matters here. Stats are updated and the detective penalty added before the total
        // rating is recomputed, and previousRating is saved first so planDetectives can read the
        // day's drop.
        updateStats();
        applyDetectivePenalty();
        // The murders are pushed before calculateGuests so today's murders already cut tomorrow's
        // quota.
        pushMurders();
        previousRating = rating;
        rating = computeTotalRating();
        planDetectives(serverLevel);
        // The new quota is sampled from the freshly updated stats.
        applyForecast(calculateGuests());
        arrivalsToday = 0;
        murdersToday = 0;
        reviewsToday = 0;
        servedReviewsToday = 0;
        daysOpen++;

        messageOwners(Component.translatable("message.franchisemanager.day_ended", franchiseName, rating));
        messageOwners(Component.translatable("message.franchisemanager.day_report", stats[RatingStat.DECORATION.ordinal()],
                stats[RatingStat.SERVICE.ordinal()],
                stats[RatingStat.DANGER.ordinal()],
                expectedGuests, expectedNewGuests));

        // Earnings are cleared before the payout, so a payout that fails halfway cannot pay the
        // same money twice.
        long paycheck = earningsToday;
        earningsToday = 0;
        totalEarned += paycheck;
        moneyPerDay = paycheck;
        payOwners(serverLevel, paycheck);
    }

    private void applyDetectivePenalty() {
        evidenceToday.clear();
        if (detectivePenaltyToday <= 0)
            return;
        int i = RatingStat.DANGER.ordinal();
        stats[i] = Math.min(FranchiseConfig.MAX_RATING.get(), stats[i] + detectivePenaltyToday);
        detectivePenaltyToday = 0;
    }

    private void planDetectives(ServerLevel serverLevel) {
        pendingDetectives = 0;
        // Detectives come for two reasons:
        //  (a) Rating drop: a large drop since yesterday, once there has been a murder.
        //  (b) Danger: a high danger stat.
        // Each reason sends one detective past its threshold and more the further past it is.
        int fromDrop = 0;
        int drop = getLastRatingDrop();
        int threshold = FranchiseConfig.DETECTIVE_DROP_THRESHOLD.get();
        if (murders > 0 && drop >= threshold) {
            // Each full DETECTIVE_DROP_PER_EXTRA points past the threshold adds another detective.
            // A drop of 25 with a threshold of 10 and a step of 5 sends 1 + 3 = 4.
            int extra = (drop - threshold) / FranchiseConfig.DETECTIVE_DROP_PER_EXTRA.get();
            fromDrop = 1 + extra;
        }

        int fromDanger = 0;
        int dangerThreshold = FranchiseConfig.DETECTIVE_DANGER_THRESHOLD.get();
        int danger = stats[RatingStat.DANGER.ordinal()];
        // A danger threshold of 0 or below switches off danger-based detectives.
        if (dangerThreshold > 0 && danger >= dangerThreshold) {
            int extra = (danger - dangerThreshold) / FranchiseConfig.DETECTIVE_DANGER_PER_EXTRA.get();
            fromDanger = 1 + extra;
        }

        // Whichever reason asks for more, not both added up, capped per day.
        pendingDetectives = Math.min(FranchiseConfig.DETECTIVE_MAX_PER_DAY.get(), Math.max(fromDrop, fromDanger));

        detectiveTimer = nextDetectiveDelay(serverLevel.random);
    }

    private static int nextDetectiveDelay(RandomSource random) {
        int min = FranchiseConfig.DETECTIVE_SPAWN_DELAY_MIN_TICKS.get();
        int max = Math.max(min, FranchiseConfig.DETECTIVE_SPAWN_DELAY_MAX_TICKS.get());
        // The bound is inclusive, so min and max are both possible. max is raised to min first, so
        // nextInt never gets a bound of 0 or less.
        return min + random.nextInt(max - min + 1);
    }

    private void tickDetectives(ServerLevel serverLevel) {
        if (pendingDetectives <= 0 || entryPoints.isEmpty())
            return;
        // Detectives only arrive during opening hours.
        if (!FranchiseTime.isOpenForArrivals(serverLevel))
            return;
        // The timer only counts down during opening hours. A delay set overnight starts running
        // when arrivals open.
        if (--detectiveTimer > 0)
            return;
        detectiveTimer = 20;
        // Try the entry points in random order until one spawns a detective.
        List<BlockPos> candidates = new ArrayList<>(entryPoints);
        Collections.shuffle(candidates, new Random(serverLevel.random.nextLong()));
        for (BlockPos pos : candidates) {
            if (serverLevel.isLoaded(pos) && serverLevel.getBlockEntity(pos) instanceof EntryPointBlockEntity entry
                    && entry.trySpawnDetective(serverLevel, this)) {
                // One pending detective is used up per spawn. If no entry point accepts one, the
                // timer retries every 20 ticks and the rest stay pending for the day.
                pendingDetectives--;
                detectiveTimer = nextDetectiveDelay(serverLevel.random);
                setChanged();
                return;
            }
        }
    }

    /**
     * A detective finished inspecting and reports what he found. Each new piece of ordinary evidence
     * adds to today's danger penalty; concrete evidence gets the restaurant caught, at most once per
     * day. Returns whether it was caught.
     */
    public boolean reportEvidence(List<Evidence> found) {
        if (!(level instanceof ServerLevel serverLevel))
            return false;
        long today = FranchiseTime.dayIndexOf(serverLevel);

        // Keep the first piece of concrete evidence; count ordinary evidence not seen yet today.
        int newPieces = 0;
        Evidence concrete = null;
        for (Evidence evidence : found) {
            if (evidence.kind() == Evidence.Kind.CONCRETE) {
                if (concrete == null)
                    concrete = evidence;
            } else if (evidenceToday.add(evidence.key())) {
                newPieces++;
            }
        }

        if (newPieces > 0) {
            // This only collects the penalty. It reaches the danger stat in applyDetectivePenalty
            // at the next day changeover.
            detectivePenaltyToday += newPieces * FranchiseConfig.DETECTIVE_EVIDENCE_NEGATIVE.get();
            setChanged();
            messageOwners(Component.translatable("message.franchisemanager.detective_evidence", newPieces, franchiseName));
        }

        // At most one catch per in-game day. The suspect is not cleared and the fine is not
        // charged again if concrete evidence turns up twice in one day.
        if (concrete != null && lastCaughtDay != today) {
            onCaught(serverLevel, concrete, today);
            return true;
        }
        return false;
    }

    /** Adds players to the known killers. */
    public void addKnownKillers(Collection<UUID> killers) {
        if (!killers.isEmpty() && knownKillers.addAll(killers))
            setChanged();
    }

    /** Whether any killer is known here. */
    public boolean hasKnownKillers() {
        return !knownKillers.isEmpty();
    }

    /** Whether the given player is a known killer here. */
    public boolean isKnownKiller(UUID id) {
        return knownKillers.contains(id);
    }

    private void onCaught(ServerLevel serverLevel, Evidence evidence, long today) {
        lastCaughtDay = today;
        // A caught suspect is no longer on the known killers list.
        if (evidence.suspect() != null)
            knownKillers.remove(evidence.suspect());
        detectivePenaltyToday += FranchiseConfig.DETECTIVE_CAUGHT_RATING_HIT.get();

        long fine = FranchiseConfig.DETECTIVE_CAUGHT_FINE.get();
        if (fine > 0 && !owners.isEmpty()) {
            // Split the fine among the owners, rounding each share up.
            long share = (fine + owners.size() - 1) / owners.size();
            for (UUID owner : owners) {
                CashAccount.fine(serverLevel.getServer(), owner, share, franchiseName);
            }
        }

        String suspect = "someone";
        if (evidence.suspect() != null) {
            ServerPlayer player = serverLevel.getServer().getPlayerList().getPlayer(evidence.suspect());
            if (player != null)
                suspect = player.getGameProfile().getName();
        }
        // Evidence whose key starts with "recognised:" gets a different owner message. The fine
        // and the penalty are the same either way.
        String messageKey = evidence.key().startsWith("recognised:")
                ? "message.franchisemanager.detective_recognised"
                : "message.franchisemanager.detective_caught";
        messageOwners(Component.translatable(messageKey, suspect, franchiseName, fine));
        setChanged();
    }

    /** Blends the day's reviews into the running stats, using the configured smoothing. */
    private void updateStats() {
        int max = FranchiseConfig.MAX_RATING.get();
        double smoothingUp = FranchiseConfig.RATING_SMOOTHING_UP.get();
        double smoothingDown = FranchiseConfig.RATING_SMOOTHING_DOWN.get();
        for (RatingStat stat : RatingStat.values()) {
            int i = stat.ordinal();
            // The divisor matches the intake in submitReview: inverted stats counted every
            // reviewer, the others only served ones.
            int customers = stat.isInverted() ? reviewsToday : servedReviewsToday;
            if (stat.isImplemented() && customers > 0) {
                // Net vote per reviewer, scaled against the stat's full marks.
                double average = (double) (positiveToday[i] - negativeToday[i]) / customers;
                double fraction = Math.min(1.0, Math.max(0.0, average / fullMarks(stat)));
                double today = max * fraction;
                // For inverted stats a lower value is the better one.
                boolean better = stat.isInverted() ? today <= stats[i] : today >= stats[i];
                double smoothing = better ? smoothingUp : smoothingDown;
                // Until a day with served guests, non-inverted stats take the day's value outright
                // instead of drifting up from 0. Inverted stats are always smoothed.
                double blended = (!statsInitialised && !stat.isInverted()) ? today : stats[i] + (today - stats[i]) * smoothing;
                stats[i] = (int) Math.round(Math.min(max, Math.max(0.0, blended)));
            }
            // The day's vote totals are cleared for every stat, including unimplemented ones and
            // stats with no reviewers, so nothing carries into the next day.
            positiveToday[i] = 0;
            negativeToday[i] = 0;
        }
        // The flag is set only after the loop, so every stat still sees the unsmoothed first day.
        if (servedReviewsToday > 0)
            statsInitialised = true;
    }

    /** The average net vote per reviewer that counts as a full score. {@code ENTERTAINMENT} has no
     * setting and uses 1. */
    private static int fullMarks(RatingStat stat) {
        return switch (stat) {
            case DECORATION -> FranchiseConfig.DECORATION_FULL_MARKS.get();
            case SERVICE -> FranchiseConfig.SERVICE_FULL_MARKS.get();
            case DANGER -> FranchiseConfig.SAFETY_FULL_MARKS.get();
            case ENTERTAINMENT -> 1;
        };
    }

    private void pushMurders() {
        int days = FranchiseConfig.MURDER_MEMORY_DAYS.get();
        // A MURDER_MEMORY_DAYS of 0 makes next[0] throw. The array is resized to the current
        // setting on every push.
        int[] next = new int[days];
        next[0] = murdersToday;
        // Older days shift one place along, and the oldest falls off when the array is full.
        System.arraycopy(recentMurders, 0, next, 1, Math.min(recentMurders.length, days - 1));
        recentMurders = next;
    }

    private int computeTotalRating() {
        // Average of the implemented non-inverted stats, minus the weighted danger stat.
        long sum = 0;
        int count = 0;
        for (RatingStat stat : RatingStat.values()) {
            if (stat.isImplemented() && !stat.isInverted()) {
                sum += stats[stat.ordinal()];
                count++;
            }
        }
        double good = count == 0 ? 0 : (double) sum / count;
        // The danger stat is not among the averaged stats, since it is inverted. It only subtracts
        // here, scaled by DANGER_RATING_WEIGHT.
        double danger = stats[RatingStat.DANGER.ordinal()] * FranchiseConfig.DANGER_RATING_WEIGHT.get();
        return (int) Math.round(Math.min(FranchiseConfig.MAX_RATING.get(), Math.max(0, good - danger)));
    }

    private void payOwners(ServerLevel serverLevel, long paycheck) {
        if (owners.isEmpty())
            return;
        // Integer division rounds each share down. 100 over 3 owners pays 33 each, and the
        // remainder of 1 is not paid to anyone.
        long share = paycheck / owners.size();
        for (UUID id : owners) {
            CashAccount.payShare(serverLevel.getServer(), id, share, franchiseName);
        }
    }

    public void messageOwners(Component message) {
        if (!(level instanceof ServerLevel serverLevel))
            return;
        for (UUID id : owners) {
            ServerPlayer player = serverLevel.getServer().getPlayerList().getPlayer(id);
            if (player != null)
                player.sendSystemMessage(message);
        }
    }

    // ---- Menu sync -------------------------------------------------------------------------------

    public DeedMenuData menuData(UUID viewer) {
        return new DeedMenuData(worldPosition, franchiseName, rating,
                FranchiseConfig.MAX_RATING.get(), totalEarned, daysOpen,
                licence == null ? "" : licence, isOwner(viewer));
    }

    /** Translated display name of the current licence. */
    public Component licenceDisplayName() {
        return licence == null
                ? Component.translatable("gui.franchisemanager.deed_gui.no_licence")
                : Component.translatable(Licence.translationKey(licence));
    }

    // ---- NBT -------------------------------------------------------------------------------------

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("FranchiseName", franchiseName);
        if (licence != null)
            tag.putString("Licence", licence);
        tag.putInt("Rating", rating);
        tag.putInt("PreviousRating", previousRating);
        tag.putIntArray("Stats", stats);
        // Marks saves that already hold the danger stat; older saves get it reset on load.
        tag.putBoolean("DangerRating", true);
        tag.putLongArray("PositiveByStat", positiveToday);
        tag.putLongArray("NegativeByStat", negativeToday);
        tag.putInt("PendingDetectives", pendingDetectives);
        tag.putInt("DetectiveTimer", detectiveTimer);
        tag.putLong("LastCaughtDay", lastCaughtDay);
        ListTag killerList = new ListTag();
        for (UUID id : knownKillers) {
            killerList.add(NbtUtils.createUUID(id));
        }
        tag.put("KnownKillers", killerList);
        tag.putInt("DetectivePenaltyToday", detectivePenaltyToday);
        ListTag evidenceList = new ListTag();
        for (String key : evidenceToday) {
            evidenceList.add(StringTag.valueOf(key));
        }
        tag.put("EvidenceToday", evidenceList);
        tag.putInt("ExpectedGuests", expectedGuests);
        tag.putInt("ExpectedNewGuests", expectedNewGuests);
        tag.putInt("ReviewsToday", reviewsToday);
        tag.putInt("ServedReviewsToday", servedReviewsToday);
        tag.putBoolean("StatsInitialised", statsInitialised);
        tag.putIntArray("RecentMurders", recentMurders);
        tag.putInt("ArrivalsToday", arrivalsToday);
        tag.putInt("MurdersToday", murdersToday);
        tag.putInt("Murders", murders);
        tag.putInt("DaysOpen", daysOpen);
        tag.putLong("TotalEarned", totalEarned);
        tag.putLong("MoneyPerDay", moneyPerDay);
        tag.putLong("EarningsToday", earningsToday);
        tag.putLong("LastDayIndex", lastDayIndex);

        ListTag ownerList = new ListTag();
        for (UUID id : owners) {
            ownerList.add(NbtUtils.createUUID(id));
        }
        tag.put("Owners", ownerList);

        ListTag customerList = new ListTag();
        for (UUID id : customers) {
            customerList.add(NbtUtils.createUUID(id));
        }
        tag.put("Customers", customerList);

        tag.put("EntryPoints", new LongArrayTag(entryPoints.stream().mapToLong(BlockPos::asLong).toArray()));
        tag.put("ExitPoints", new LongArrayTag(exitPoints.stream().mapToLong(BlockPos::asLong).toArray()));
    }

    /** Copy stored per-stat values in place, leaving any index the save
     * lacks (older saves hold fewer stats) at 0 and ignoring any the save has but we no longer do. */
    private static void loadInts(int[] from, int[] into) {
        Arrays.fill(into, 0);
        System.arraycopy(from, 0, into, 0, Math.min(from.length, into.length));
    }

    private static void loadLongs(long[] from, long[] into) {
        Arrays.fill(into, 0L);
        System.arraycopy(from, 0, into, 0, Math.min(from.length, into.length));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        franchiseName = tag.contains("FranchiseName") ? tag.getString("FranchiseName") : "Franchise";
        licence = tag.contains("Licence") ? tag.getString("Licence") : null;
        rating = tag.getInt("Rating");
        // A save without PreviousRating reports no drop on its first day.
        previousRating = tag.contains("PreviousRating") ? tag.getInt("PreviousRating") : rating;
        loadInts(tag.getIntArray("Stats"), stats);
        // Saves written before the danger stat existed start with danger at 0.
        if (!tag.contains("DangerRating"))
            stats[RatingStat.DANGER.ordinal()] = 0;
        loadLongs(tag.getLongArray("PositiveByStat"), positiveToday);
        loadLongs(tag.getLongArray("NegativeByStat"), negativeToday);
        pendingDetectives = tag.getInt("PendingDetectives");
        detectiveTimer = tag.getInt("DetectiveTimer");
        lastCaughtDay = tag.contains("LastCaughtDay") ? tag.getLong("LastCaughtDay") : Long.MIN_VALUE;
        knownKillers.clear();
        for (Tag t : tag.getList("KnownKillers", Tag.TAG_INT_ARRAY)) {
            knownKillers.add(NbtUtils.loadUUID(t));
        }
        detectivePenaltyToday = tag.getInt("DetectivePenaltyToday");
        evidenceToday.clear();
        for (Tag t : tag.getList("EvidenceToday", Tag.TAG_STRING)) {
            evidenceToday.add(t.getAsString());
        }
        // A missing quota loads as -1 so tickArrivals samples a new one.
        expectedGuests = tag.contains("ExpectedGuests") ? tag.getInt("ExpectedGuests") : -1;
        expectedNewGuests = tag.getInt("ExpectedNewGuests");
        reviewsToday = tag.getInt("ReviewsToday");
        // Older saves without the served count treat every review as served.
        servedReviewsToday = tag.contains("ServedReviewsToday") ? tag.getInt("ServedReviewsToday") : reviewsToday;
        statsInitialised = tag.getBoolean("StatsInitialised");
        // This array keeps whatever length was saved. calculateGuests and pushMurders adapt to a
        // length that differs from the setting.
        recentMurders = tag.getIntArray("RecentMurders");
        arrivalsToday = tag.getInt("ArrivalsToday");
        murdersToday = tag.getInt("MurdersToday");
        murders = tag.getInt("Murders");
        daysOpen = tag.getInt("DaysOpen");
        totalEarned = tag.getLong("TotalEarned");
        moneyPerDay = tag.getLong("MoneyPerDay");
        earningsToday = tag.getLong("EarningsToday");
        lastDayIndex = tag.contains("LastDayIndex") ? tag.getLong("LastDayIndex") : Long.MIN_VALUE;

        owners.clear();
        for (Tag t : tag.getList("Owners", Tag.TAG_INT_ARRAY)) {
            owners.add(NbtUtils.loadUUID(t));
        }
        customers.clear();
        for (Tag t : tag.getList("Customers", Tag.TAG_INT_ARRAY)) {
            customers.add(NbtUtils.loadUUID(t));
        }
        entryPoints.clear();
        for (long l : tag.getLongArray("EntryPoints")) {
            entryPoints.add(BlockPos.of(l));
        }
        exitPoints.clear();
        for (long l : tag.getLongArray("ExitPoints")) {
            exitPoints.add(BlockPos.of(l));
        }
    }
}
