package net.mcreator.franchisemanager.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.entity.DropOffZoneBlockEntity;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.ai.ChildishBalloonLureGoal;
import net.mcreator.franchisemanager.entity.ai.CustomerAvoidArmedPlayerGoal;
import net.mcreator.franchisemanager.entity.ai.CustomerFollowPlayerGoal;
import net.mcreator.franchisemanager.entity.ai.CustomerLeaveGoal;
import net.mcreator.franchisemanager.entity.ai.CustomerMoveToTargetGoal;
import net.mcreator.franchisemanager.entity.animation.AnimatedVisitor;
import net.mcreator.franchisemanager.entity.animation.VisitorAnimator;
import net.mcreator.franchisemanager.franchise.BalloonLure;
import net.mcreator.franchisemanager.franchise.CustomerMood;
import net.mcreator.franchisemanager.franchise.CustomerScanner;
import net.mcreator.franchisemanager.franchise.CustomerType;
import net.mcreator.franchisemanager.franchise.FranchiseLocator;
import net.mcreator.franchisemanager.franchise.FranchiseTags;
import net.mcreator.franchisemanager.franchise.FranchiseTime;
import net.mcreator.franchisemanager.franchise.FranchiseVisitor;
import net.mcreator.franchisemanager.franchise.HeldLure;
import net.mcreator.franchisemanager.franchise.Licence;
import net.mcreator.franchisemanager.franchise.MurderWitnessing;
import net.mcreator.franchisemanager.franchise.RatingStat;
import net.mcreator.franchisemanager.franchise.SafetyCheck;
import net.mcreator.franchisemanager.money.CashAccount;
import net.mcreator.franchisemanager.procedures.RestaurantCustomerEntityDiesProcedure;
import net.mcreator.franchisemanager.world.inventory.CustomerGUIMenu;
import net.mcreator.franchisemanager.world.inventory.CustomerMenuData;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class RestaurantCustomerEntity extends PathfinderMob implements FranchiseVisitor, AnimatedVisitor {
	private static final EntityDataAccessor<Integer> SKIN_SEED = SynchedEntityData.defineId(RestaurantCustomerEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> SEATED = SynchedEntityData.defineId(RestaurantCustomerEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> PANICKED = SynchedEntityData.defineId(RestaurantCustomerEntity.class, EntityDataSerializers.BOOLEAN);

	// --- identity ---
	@Nullable
	private GlobalPos deedPos;
	private long spawnDay;
	/** True when the licence had lapsed at spawn: the visit posts no review. */
	private boolean noReview;

	// --- customer type and rating points ---
	private CustomerType type = CustomerType.REGULAR;
	/** Raw positive points by rating stat, weighted by the customer type. */
	private final int[] positive = new int[RatingStat.COUNT];
	private final int[] negative = new int[RatingStat.COUNT];

	// --- where the customer is in their visit ---
	public enum Phase {
		WANDER,
		TO_DROPOFF,
		AT_DROPOFF,
		TO_SEAT,
		SITTING
	}

	private Phase phase = Phase.WANDER;
	@Nullable
	private BlockPos target;
	/** Exact seat-top position, computed once on arrival and re-held every tick. */
	@Nullable
	private Vec3 sitPos;
	/** Seats this customer recently gave up on, with expiry game time. */
	private final Map<BlockPos, Long> rejectedSeats = new HashMap<>();
	private int phaseTicks;
	@Nullable
	private Vec3 seatCheckPos;
	private int seatStuckTicks;

	private int wanderTicks;
	private int ticksInside;
	private boolean leaving;
	private int leavingTicks;
	private boolean finished;

	@Nullable
	private BlockPos lureTarget;
	private int lureTicks;
	/** Counts down after any lure attempt (balloon or held food) before another can start. */
	private int lureCooldown;
	/** Player they are following because they hold an enticing item. */
	@Nullable
	private Player followTarget;
	/** Armed player they fled from. Armed always beats enticing - even a holder of their craved food. */
	@Nullable
	private Player avoidTarget;
	/** The food they'll accept, as an item id; null when nothing is craved and anything edible works. */
	@Nullable
	private String craving;
	/** True when this customer eats to go: they leave after eating. */
	private boolean takeaway;
	/** Set the moment they are served. */
	private boolean fed;
	/** Guards the one-off timeout review-down so it is only applied once. */
	private boolean timeoutPenalised;
	private int scansDone;
	private int scanTimer;
	/** Sum of decoration points so far - drives the decorations hint in the customer GUI. */
	private int decorationScore;
	/** How many scans this customer found the place too cramped. */
	private int crampedCount;
	/** Service-complaint tags for the customer GUI: what is missing, so the manager knows what to fix. */
	private boolean noSeat;
	private boolean foodProblem;
	private boolean safetyProblem;
	private int safetyTimer;
	/** Scared by witnessed violence: leaves and ignores lures. */
	private boolean panicked;
	/** Perpetrator UUIDs this customer has seen kill: handed to the deed when the visit ends. */
	private final Set<UUID> knownKillers = new HashSet<>();
	/** True when this panic passes on to nearby customers; panic caught from others does not. */
	private boolean spreadsPanic;
	private final VisitorAnimator animator = new VisitorAnimator();

	public RestaurantCustomerEntity(EntityType<RestaurantCustomerEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setPersistenceRequired();
		if (!world.isClientSide) {
			this.entityData.set(SKIN_SEED, this.random.nextInt());
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(SKIN_SEED, 0);
		builder.define(SEATED, false);
		builder.define(PANICKED, false);
	}

	public int getSkinSeed() {
		return this.entityData.get(SKIN_SEED);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new CustomerLeaveGoal(this, this, 1.0));
		this.goalSelector.addGoal(2, new CustomerMoveToTargetGoal(this, 0.9));
		this.goalSelector.addGoal(3, new CustomerAvoidArmedPlayerGoal(this));
		this.goalSelector.addGoal(4, new CustomerFollowPlayerGoal(this));
		this.goalSelector.addGoal(5, new ChildishBalloonLureGoal(this));
		this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8) {
			@Override
			public boolean canUse() {
				return RestaurantCustomerEntity.this.canWander() && super.canUse();
			}

			@Override
			public boolean canContinueToUse() {
				return RestaurantCustomerEntity.this.canWander() && super.canContinueToUse();
			}
		});
		this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
	}

	/** Customers are never despawned by distance. */
	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.GENERIC_HURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return SoundEvents.GENERIC_DEATH;
	}

	public void bindToFranchise(GlobalPos deed, long dayIndex, @Nullable String licenceId, CustomerType customerType) {
		this.deedPos = deed;
		this.type = customerType;
		this.spawnDay = dayIndex;
		// A null licence marks the visit as review-free; such customers never roll a craving,
		// takeaway or timers.
		this.noReview = licenceId == null;
		if (licenceId == null) {
			// Licence already lapsed at spawn: leave immediately, the visit counts for nobody.
			this.leaving = true;
			return;
		}
		this.craving = pickCraving(licenceId);
		this.takeaway = this.random.nextDouble() < FranchiseConfig.TAKEAWAY_CHANCE.get();
		this.scanTimer = nextScanDelay();
		this.safetyTimer = FranchiseConfig.SAFETY_CHECK_INTERVAL_TICKS.get();
	}

	public boolean countsAsGuest() {
		return !noReview;
	}

	public CustomerType getCustomerType() {
		return this.type;
	}

	/** Scales a tick count by the type's patience, never below 20 ticks. */
	private int scaled(int ticks) {
		// The 20-tick floor keeps a very impatient type from getting a zero or near-zero timeout;
		// for example 100 ticks at patience 0.1 rounds to 10 and is raised to 20.
		return Math.max(20, (int) Math.round(ticks * this.type.patience()));
	}

	/** Never-give-up types don't leave on stay timers until fed. */
	private boolean holdingOutForFood() {
		return this.type.neverGivesUp() && !this.fed;
	}

	/** Rolls a craving from the licence's food tag, stored as an item id. */
	@Nullable
	private String pickCraving(String licenceId) {
		Optional<HolderSet.Named<Item>> tag = BuiltInRegistries.ITEM.getTag(Licence.foodTag(licenceId));
		if (tag.isEmpty()) {
			return null;
		}
		Optional<Holder<Item>> pick = tag.get().getRandomElement(this.random);
		return pick.map(h -> BuiltInRegistries.ITEM.getKey(h.value()).toString())
				.orElse(null);
	}

	private int nextScanDelay() {
		int min = FranchiseConfig.SCAN_INTERVAL_MIN_TICKS.get();
		// max is clamped to at least min so a config with max below min still gives a fixed delay
		// of min instead of a negative bound to nextInt.
		int max = Math.max(min, FranchiseConfig.SCAN_INTERVAL_MAX_TICKS.get());
		// The result is in [min, max] inclusive; for example min 200, max 400 gives 200 to 400
		// ticks.
		return min + this.random.nextInt(max - min + 1);
	}

	@Nullable
	public FranchiseDeedBlockEntity getDeed() {
		if (this.deedPos == null) {
			return null;
		}
		MinecraftServer server = level().getServer();
		return server == null ? null : FranchiseDeedBlockEntity.find(server, this.deedPos);
	}

	/** True when the deed's chunk is loaded right now but no deed block sits there: the business is gone. */
	private boolean deedIsGone() {
		if (this.deedPos == null) {
			return false;
		}
		MinecraftServer server = level().getServer();
		if (server == null) {
			return false;
		}
		ServerLevel deedLevel = server.getLevel(this.deedPos.dimension());
		return deedLevel != null && deedLevel.isLoaded(this.deedPos.pos())
				&& !(deedLevel.getBlockEntity(this.deedPos.pos()) instanceof FranchiseDeedBlockEntity);
	}

	@Override
	@Nullable
	public BlockPos findExitTarget() {
		FranchiseDeedBlockEntity deed = getDeed();
		return deed == null ? null : deed.findExitTarget(position());
	}

	@Override
	public boolean isLeaving() {
		return this.leaving;
	}

	@Override
	public boolean isFinished() {
		return this.finished;
	}

	@Override
	public boolean isPanicked() {
		return this.panicked;
	}

	public boolean isTravelling() {
		return !this.leaving && !this.finished && (this.phase == Phase.TO_DROPOFF || this.phase == Phase.TO_SEAT);
	}

	@Nullable
	public BlockPos getVisitTarget() {
		return this.target;
	}

	public boolean canWander() {
		return !this.leaving && !this.finished && this.phase == Phase.WANDER && !this.animator.isBusy();
	}

	/** Satisfaction as positive points over all points; inverted stats count fully against. */
	public int satisfactionPercent() {
		int pos = 0;
		int neg = 0;
		// RatingStat.values() order must match the array slots filled by ordinal() in addPositive
		// and addNegative.
		for (int i = 0; i < RatingStat.COUNT; i++) {
			if (RatingStat.values()[i].isInverted()) {
				// For inverted stats such as DANGER, points added with addPositive are harm, so
				// both halves count as negative.
				neg += this.positive[i] + this.negative[i]; // an inverted "positive" is damage
			} else {
				pos += this.positive[i];
				neg += this.negative[i];
			}
		}
		int total = pos + neg;
		if (total <= 0) {
			return 50; // nothing known yet reads as a neutral mood
		}
		// For example 30 positive and 10 negative gives 75; integer points are scaled to float
		// before dividing so the result is not truncated to 0.
		return Math.round(100f * pos / total);
	}

	public CustomerMood getMood() {
		return CustomerMood.fromSatisfaction(satisfactionPercent());
	}

	/** What is missing right now, as a translation key for the customer GUI. */
	public String needHintKey() {
		// Checks run in priority order and only the first match is shown; a missing seat outranks
		// food, safety, space and decoration.
		if (this.noSeat) {
			return "gui.franchisemanager.customer_gui.need_seat";
		}
		if (this.foodProblem) {
			return "gui.franchisemanager.customer_gui.need_food";
		}
		if (this.safetyProblem) {
			return "gui.franchisemanager.customer_gui.need_safety";
		}
		if (this.crampedCount > 0) {
			return "gui.franchisemanager.customer_gui.need_space";
		}
		// Before any scan there is no decoration data, so the hint stays unknown rather than
		// asking for decorations.
		if (this.scansDone == 0) {
			return "gui.franchisemanager.customer_gui.need_unknown";
		}
		if (this.decorationScore <= 0) {
			return "gui.franchisemanager.customer_gui.need_decorations";
		}
		return "gui.franchisemanager.customer_gui.need_nothing";
	}

	private void addPositive(RatingStat stat, int amount) {
		// Negative amounts are clamped to 0 so a bad config value cannot subtract points; the type
		// weight is applied after the clamp and rounded.
		this.positive[stat.ordinal()] += (int) Math.round(Math.max(0, amount) * this.type.weight(stat));
	}

	private void addNegative(RatingStat stat, int amount) {
		this.negative[stat.ordinal()] += (int) Math.round(Math.max(0, amount) * this.type.weight(stat));
	}

	/** Starts the exit: stands up and releases the seat claim. Does nothing if already leaving. */
	public void startLeaving() {
		if (this.leaving) {
			return;
		}
		this.leaving = true;
		this.leavingTicks = 0;
		standUp();
		// Seat claims are released by UUID so every seat this customer claimed is freed, not only
		// the current target.
		FranchiseLocator.releaseSeats(this.getUUID());
		this.target = null;
	}

	/** Leaves the seat: steps off on top of it, back to standing and wandering. */
	private void standUp() {
		if (this.phase == Phase.SITTING && this.sitPos != null) {
			// Stepping off 0.1 above the seat top keeps the customer from being placed inside the
			// seat's collision shape.
			this.setPos(this.sitPos.x, this.sitPos.y + 0.1, this.sitPos.z);
		}
		this.sitPos = null;
		if (this.getPose() == Pose.SITTING) {
			this.setPose(Pose.STANDING);
		}
		this.phase = Phase.WANDER;
	}

	/** Records a perpetrator this customer saw; handed to the deed when the visit ends. */
	public void rememberKiller(UUID killer) {
		this.knownKillers.add(killer);
	}

	/** Makes the customer panic and leave; with {@code spreads} the panic passes to nearby customers. */
	public void panic(boolean spreads) {
		// Panic happens once per customer and never after the visit ends, so witness damage is not
		// counted twice.
		if (this.panicked || this.finished) {
			return;
		}
		this.panicked = true;
		this.entityData.set(PANICKED, true);
		this.spreadsPanic = spreads;
		// DANGER is inverted, so this positive entry lowers satisfaction.
		addPositive(RatingStat.DANGER, FranchiseConfig.WITNESS_NEGATIVE.get());
		if (!this.leaving) {
			startLeaving();
		}
		this.leavingTicks = 0; // a flight gets the full exit timeout
	}

	/** Panics nearby customers; panic caught this way does not spread further. */
	private void spreadPanic() {
		double radius = FranchiseConfig.PANIC_SPREAD_RADIUS.get();
		AABB box = getBoundingBox().inflate(radius);
		for (RestaurantCustomerEntity other : level().getEntitiesOfClass(RestaurantCustomerEntity.class, box,
				e -> e != this && e.isAlive() && !e.isFinished() && !e.isPanicked())) {
			// The box query is a cube; this distance check trims it to a sphere of the configured
			// radius.
			if (other.distanceTo(this) <= radius) {
				other.panic(false);
			}
		}
	}

	/** Posts the review (unless the visit counts for no review) and ends the visit exactly once. */
	@Override
	public void finishVisit(boolean forced) {
		// finished makes this idempotent: the review, earnings and killer list reach the deed at
		// most once per customer.
		if (this.finished || this.level().isClientSide) {
			return;
		}
		this.finished = true;
		FranchiseLocator.releaseSeats(this.getUUID());
		FranchiseDeedBlockEntity deed = getDeed();
		if (deed != null) {
			// Killers are handed over even for review-free visits; only the review and pay depend
			// on noReview.
			deed.addKnownKillers(this.knownKillers);
			if (!this.noReview) {
				deed.submitReview(this.positive, this.negative, this.fed);
				if (this.fed) {
					// Pay scales with the customer type.
					deed.recordEarnings(
							Math.round(FranchiseConfig.CASH_PER_CUSTOMER.get() * this.type.payMultiplier()));
				}
			}
			// The customer leaves the deed's list only when the deed can be found; discard then
			// triggers remove(), which tries again.
			deed.removeCustomer(this.getUUID());
		}
		discard();
	}

	private boolean isCraved(ItemStack stack) {
		if (this.craving == null) {
			return FranchiseLocator.isFoodItem(stack); // no craving: anything edible will do
		}
		return this.craving.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
	}

	/** Correct food: the bonus shrinks with time spent inside, plus a penalty once service was slow. */
	private void serveCorrect() {
		this.fed = true;
		int fast = scaled(FranchiseConfig.SERVICE_FAST_TICKS.get());
		// slow is forced above fast so the division below never divides by zero.
		int slow = Math.max(fast + 1, scaled(FranchiseConfig.SERVICE_SLOW_TICKS.get()));
		// The bonus falls linearly between fast and slow; for example fast 200, slow 600, 400
		// ticks inside gives factor 0.5.
		double factor = ticksInside <= fast ? 1.0
				: ticksInside >= slow ? 0.0
				: 1.0 - (double) (ticksInside - fast) / (slow - fast);
		addPositive(RatingStat.SERVICE, (int) Math.round(FranchiseConfig.CORRECT_FOOD_POSITIVE.get() * factor));
		// Past the slow mark the bonus is already 0, and this penalty comes on top of that.
		if (ticksInside >= slow) {
			addNegative(RatingStat.SERVICE, FranchiseConfig.SERVICE_SLOW_NEGATIVE.get());
		}
	}

	/** Wrong food: counts as fed, but adds the wrong-food penalty and the slow-service penalty if late. */
	private void serveWrong() {
		this.fed = true;
		this.foodProblem = true; // complaint tag for the customer GUI
		addNegative(RatingStat.SERVICE, FranchiseConfig.WRONG_FOOD_NEGATIVE.get());
		// Uses the same slow threshold as serveCorrect, including the fast+1 floor, so both paths
		// agree on when service is late.
		if (ticksInside >= Math.max(scaled(FranchiseConfig.SERVICE_FAST_TICKS.get()) + 1,
				scaled(FranchiseConfig.SERVICE_SLOW_TICKS.get()))) {
			addNegative(RatingStat.SERVICE, FranchiseConfig.SERVICE_SLOW_NEGATIVE.get());
		}
	}

	/** After the food phase: pack up and leave for takeaways, otherwise find a seat to eat at. */
	private void afterFood(ServerLevel serverLevel) {
		if (this.takeaway) {
			startLeaving();
			return;
		}
		seekSeat(serverLevel, true);
	}

	/** Claims the nearest usable seat and heads to it; without one, optionally penalises and leaves. */
	private void seekSeat(ServerLevel serverLevel, boolean penaliseIfNone) {
		long now = serverLevel.getGameTime();
		// Expired blacklist entries are dropped before the search so a seat rejected long ago can
		// be chosen again.
		this.rejectedSeats.values().removeIf(expiry -> expiry <= now);
		BlockPos seat = FranchiseLocator.nearestSeat(serverLevel, blockPosition(), getUUID(), this.rejectedSeats.keySet());
		if (seat == null) {
			this.noSeat = true; // complaint tag for the customer GUI
			if (penaliseIfNone) {
				addNegative(RatingStat.SERVICE, FranchiseConfig.NO_SEAT_NEGATIVE.get());
				startLeaving();
			}
			return;
		}
		// The claim is made before travelling so other customers skip this seat in nearestSeat.
		FranchiseLocator.claimSeat(serverLevel, seat, getUUID());
		this.target = seat;
		this.phase = Phase.TO_SEAT;
		this.seatCheckPos = null;
		this.seatStuckTicks = 0;
		this.phaseTicks = 0;
	}

	/** Feeding by held stack; wrong food is still accepted. */
	private void tryFeed(Player player, ItemStack held) {
		if (!(level() instanceof ServerLevel serverLevel)) {
			return;
		}
		// Re-checked on the server because mobInteract's guard runs on the client too and state
		// may differ.
		if (this.leaving || this.finished || this.fed) {
			player.displayClientMessage(Component.translatable("message.franchisemanager.customer_not_hungry"), true);
			return;
		}
		boolean correct = isCraved(held);
		// Creative players keep the item; the customer is still counted as fed.
		if (!player.getAbilities().instabuild) {
			held.shrink(1);
		}
		if (correct) {
			serveCorrect();
		} else {
			serveWrong();
		}
		// Only customers not already heading to or sitting on a seat re-plan; a seated or
		// seat-bound customer keeps its seat after being fed.
		if (this.phase == Phase.WANDER || this.phase == Phase.TO_DROPOFF || this.phase == Phase.AT_DROPOFF) {
			this.target = null;
			this.phase = Phase.WANDER;
			afterFood(serverLevel);
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide) {
			this.animator.clientTick(isSeatedForAnimation(), this.walkAnimation.speed() > 0.02f);
			return;
		}
		// A finished customer has already been discarded or is about to be; returning here keeps
		// it from posting or registering again in the same tick.
		if (this.finished) {
			return;
		}
		tickAnimation();
		// Entities not bound through bindToFranchise only animate; no timers or visit logic apply
		// to them.
		if (this.deedPos == null) {
			return; // not bound to a franchise
		}
		this.ticksInside++;
		if (this.leaving) {
			this.leavingTicks++;
		}
		// The exit timeout is measured from when leaving began; panic() resets leavingTicks so a
		// late flight still gets the full timeout.
		if (this.leaving && this.leavingTicks >= FranchiseConfig.CUSTOMER_EXIT_TIMEOUT_TICKS.get()) {
			finishVisit(false); // gave up finding the exit: end the visit
			return;
		}
		if (this.phase == Phase.SITTING && !this.leaving) {
			pinToSeat();
		}
		// Visit logic runs every 10 ticks, which is why every timer in tickVisit and its helpers
		// steps by 10 per call; changing this period means changing all those steps too.
		if (this.tickCount % 10 == 0) {
			if (this.panicked && this.spreadsPanic) {
				spreadPanic();
			}
			if (!this.leaving && level() instanceof ServerLevel serverLevel) {
				tickVisit(serverLevel);
			}
		}
		// Deed checks, day rollover and the stay timer run once a second; everything below here
		// runs only on ticks divisible by 20.
		if (this.tickCount % 20 != 0) {
			return;
		}
		// Only a loaded chunk with no deed block counts as gone; an unloaded deed chunk returns
		// false, so customers are not wiped just because the deed is out of range.
		if (deedIsGone()) {
			// The deed block is gone: vanish without a review.
			this.finished = true;
			discard();
			return;
		}
		FranchiseDeedBlockEntity deed = getDeed();
		if (deed != null) {
			// Re-registering every second keeps the deed's count of customers inside correct after
			// this entity is reloaded from a save.
			deed.registerCustomer(this.getUUID());
		}
		if (!this.leaving) {
			// A day change ends the visit even for never-give-up types; finishVisit(true) still
			// posts the review.
			if (FranchiseTime.dayIndexOf(level()) != this.spawnDay) {
				finishVisit(true); // the day is over: end the visit
			} else if (this.ticksInside >= (int) (FranchiseConfig.CUSTOMER_STAY_TICKS.get() * this.type.lingerMultiplier())
					&& !holdingOutForFood()) {
				startLeaving(); // stayed long enough: head out
			}
		}
	}

	/** Syncs the seated flag and drives the server-side animator. */
	private void tickAnimation() {
		boolean seated = this.phase == Phase.SITTING && !this.leaving;
		this.entityData.set(SEATED, seated);
		boolean eligible = !this.leaving && !this.panicked && (seated || VisitorAnimator.isStationary(this));
		this.animator.tickCustomer(this, seated, eligible, this.fed, getMood());
	}

	@Override
	public VisitorAnimator getAnimator() {
		return this.animator;
	}

	@Override
	public boolean isSeatedForAnimation() {
		return this.entityData.get(SEATED);
	}

	@Override
	public boolean isPanickedForAnimation() {
		return this.entityData.get(PANICKED);
	}

	/** Animation events go to the animator first. */
	@Override
	public void handleEntityEvent(byte id) {
		if (!this.animator.handleEvent(id, this.tickCount)) {
			super.handleEntityEvent(id);
		}
	}

	private void tickVisit(ServerLevel serverLevel) {
		tickScan(serverLevel);
		tickSafety(serverLevel);
		if (this.leaving) {
			return; // leaving customers stop participating
		}
		switch (this.phase) {
			case WANDER:
				tickWander(serverLevel);
				break;
			case TO_DROPOFF:
				tickToDropOff(serverLevel);
				break;
			case AT_DROPOFF:
				tickAtDropOff(serverLevel);
				break;
			case TO_SEAT:
				tickToSeat(serverLevel);
				break;
			case SITTING:
				tickSitting(serverLevel);
				break;
			default:
				break;
		}
	}

	/** Periodic safety check: suspicion counts as danger, any problem sets the complaint tag. */
	private void tickSafety(ServerLevel serverLevel) {
		// Subtracts 10 because tickVisit runs every 10 ticks.
		this.safetyTimer -= 10;
		if (this.safetyTimer > 0) {
			return;
		}
		this.safetyTimer = FranchiseConfig.SAFETY_CHECK_INTERVAL_TICKS.get();
		var result = SafetyCheck.check(serverLevel, this);
		addPositive(RatingStat.DANGER, result.suspicion());
		if (!result.allClear()) {
			this.safetyProblem = true;
		}
	}

	/** Inspects the surroundings a few times per visit and scores the decoration. */
	private void tickScan(ServerLevel serverLevel) {
		if (this.scansDone >= FranchiseConfig.SCANS_PER_VISIT.get()) {
			return;
		}
		// Stops after SCANS_PER_VISIT scans; the timer only counts down while scans remain.
		this.scanTimer -= 10;
		if (this.scanTimer > 0) {
			return;
		}
		CustomerScanner.Result result = CustomerScanner.scan(serverLevel, blockPosition());
		this.scansDone++;
		this.scanTimer = nextScanDelay();
		addPositive(RatingStat.DECORATION, result.positive());
		addNegative(RatingStat.DECORATION, result.negative());
		this.decorationScore += result.positive();
		if (result.cramped()) {
			this.crampedCount++;
		}
	}

	/** Balloon the customer is drawn to. */
	@Nullable
	public BlockPos getLureTarget() {
		return this.lureTarget;
	}

	public boolean isNearLureTarget() {
		return this.lureTarget != null && reached(this.lureTarget,
				FranchiseConfig.BALLOON_LURE_REACH.get());
	}

	/** Player they are following. */
	@Nullable
	public Player getFollowTarget() {
		return this.followTarget;
	}

	public boolean isNearFollowTarget() {
		return this.followTarget != null && distanceToSqr(this.followTarget)
				<= square(FranchiseConfig.HELD_LURE_FOLLOW_DISTANCE.get());
	}

	/** The armed player currently giving them the fear. */
	@Nullable
	public Player getAvoidTarget() {
		return this.avoidTarget;
	}

	private static double square(double v) {
		return v * v;
	}

	/** Enticing = a balloon for childish customers, or the food they crave. */
	private boolean isHeldLure(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		return (this.type == CustomerType.CHILDISH && HeldLure.isBalloon(stack)) || isCraved(stack);
	}

	/** Finds the nearest armed player to avoid and the nearest player holding a lure to follow; avoiding wins. */
	private void tickPlayerReaction(ServerLevel serverLevel) {
		this.followTarget = null;
		this.avoidTarget = null;

		double avoidRange = square(FranchiseConfig.WEAPON_AVOID_RANGE.get());
		double followRange = square(FranchiseConfig.HELD_LURE_RANGE.get());
		double bestAvoid = Double.MAX_VALUE;
		double bestFollow = Double.MAX_VALUE;
		for (Player player : serverLevel.players()) {
			if (!player.isAlive() || player.isSpectator()) {
				continue;
			}
			double dist = distanceToSqr(player);
			// Weapon holders are only ever avoid candidates, never followed, even if they also
			// hold a lure.
			if (HeldLure.holdsWeapon(player)) {
				if (dist <= avoidRange && dist < bestAvoid) {
					this.avoidTarget = player;
					bestAvoid = dist;
				}
				continue;
			}
			// The lure cooldown also blocks following.
			if (this.lureCooldown <= 0 && dist <= followRange && dist < bestFollow
					&& (isHeldLure(player.getMainHandItem()) || isHeldLure(player.getOffhandItem()))) {
				this.followTarget = player;
				bestFollow = dist;
			}
		}
		// Fleeing beats following.
		if (this.avoidTarget != null) {
			this.followTarget = null;
		}
	}

	/** Called when the lure can't be reached: stand down and start the cooldown. */
	public void lureUnreachable() {
		this.followTarget = null;
		this.lureTarget = null;
		this.lureTicks = 0;
		this.lureCooldown = FranchiseConfig.BALLOON_LURE_COOLDOWN_TICKS.get();
	}

	/** Updates lures while wandering; returns true while a lure holds the customer's attention. */
	private boolean tickLure(ServerLevel serverLevel) {
		if (this.panicked || this.fed) {
			this.lureTarget = null;
			this.followTarget = null;
			this.avoidTarget = null;
			return false;
		}
		if (this.lureCooldown > 0) {
			// Counted down only while wandering and not panicked or fed, since tickLure is called
			// only from tickWander.
			this.lureCooldown -= 10;
		}
		tickPlayerReaction(serverLevel);
		if (this.avoidTarget != null) {
			// Someone's armed: drop any lure.
			this.lureTarget = null;
			this.lureTicks = 0;
			return false;
		}
		if (this.lureCooldown > 0) {
			this.lureTarget = null;
			return false;
		}
		if (this.followTarget != null) {
			this.lureTarget = null;
			if (isNearFollowTarget()) {
				this.lureTicks += 10;
				if (this.lureTicks >= FranchiseConfig.BALLOON_LURE_LINGER_TICKS.get()) {
					// Lingered long enough: stop following and start the cooldown.
					this.followTarget = null;
					this.lureTicks = 0;
					this.lureCooldown = FranchiseConfig.BALLOON_LURE_COOLDOWN_TICKS.get();
					return false;
				}
			}
			return true;
		}
		if (this.type != CustomerType.CHILDISH) {
			this.lureTarget = null;
			this.lureTicks = 0;
			return false;
		}
		if (this.lureTarget != null && !BalloonLure.isBalloon(serverLevel.getBlockState(this.lureTarget))) {
			this.lureTarget = null;
			this.lureTicks = 0; // popped or moved: forget it, look for another
		}
		// Balloon searches run every fourth visit tick, offset by entity id, so customers do not
		// all search on the same tick.
		if (this.lureTarget == null && ((this.tickCount / 10 + getId()) % 4) == 0) {
			this.lureTarget = BalloonLure.findNearest(
					serverLevel, blockPosition(), FranchiseConfig.BALLOON_LURE_RANGE.get());
		}
		if (this.lureTarget == null) {
			this.lureTicks = 0;
			return false;
		}
		if (isNearLureTarget()) {
			this.lureTicks += 10;
			if (this.lureTicks >= FranchiseConfig.BALLOON_LURE_LINGER_TICKS.get()) {
				// Lingered long enough: start the cooldown.
				this.lureTarget = null;
				this.lureTicks = 0;
				this.lureCooldown = FranchiseConfig.BALLOON_LURE_COOLDOWN_TICKS.get();
				return false;
			}
		}
		return true;
	}

	private void tickWander(ServerLevel serverLevel) {
		if (tickLure(serverLevel)) {
			return; // busy with a lure
		}

		this.wanderTicks += 10;
		// Never-give-up types skip this timeout and may wander indefinitely.
		if (!this.type.neverGivesUp() && this.wanderTicks >= scaled(FranchiseConfig.WANDER_GIVE_UP_TICKS.get())) {
			addNegative(RatingStat.SERVICE, FranchiseConfig.WANDER_GIVE_UP_NEGATIVE.get());
			startLeaving();
			return;
		}

		// Staggers re-planning by entity id; for example id 5 re-plans when wanderTicks/10 is 3,
		// 7, 11 and so on.
		if (((this.wanderTicks / 10) + getId()) % 4 != 0) {
			return; // only re-plan every fourth visit tick, staggered per customer
		}
		// Not fed yet: head to a drop-off zone first.
		if (!this.fed) {
			BlockPos zone = chooseDropOff(serverLevel);
			if (zone != null) {
				this.target = zone;
				this.phase = Phase.TO_DROPOFF;
				this.phaseTicks = 0;
				return;
			}
		}
		// No drop-off zone or already fed: look for a seat without a penalty.
		seekSeat(serverLevel, false);
	}

	/** Prefers a drop-off zone holding craved food, otherwise any zone in range. */
	@Nullable
	private BlockPos chooseDropOff(ServerLevel serverLevel) {
		List<BlockPos> zones = FranchiseLocator.zonesInRange(serverLevel, blockPosition());
		if (zones.isEmpty()) {
			return null;
		}
		List<BlockPos> matching = new ArrayList<>();
		for (BlockPos pos : zones) {
			if (serverLevel.getBlockEntity(pos) instanceof DropOffZoneBlockEntity zone
					&& zone.hasMatching(this::isCraved)) {
				matching.add(pos);
			}
		}
		// If no zone holds craved food, any zone in range is picked at random.
		List<BlockPos> pool = matching.isEmpty() ? zones : matching;
		return pool.get(getRandom().nextInt(pool.size()));
	}

	private void abandonTarget() {
		FranchiseLocator.releaseSeats(this.getUUID());
		this.target = null;
		this.phase = Phase.WANDER;
		this.phaseTicks = 0;
	}

	/** A claimed seat turned out unreachable: blacklist it for a while and re-plan. */
	public void rejectSeat(BlockPos seat) {
		// Ignores stale reports: only the seat currently being travelled to can be rejected.
		if (!(level() instanceof ServerLevel serverLevel) || this.phase != Phase.TO_SEAT || !seat.equals(this.target)) {
			return;
		}
		// A rejected seat is blacklisted for 600 ticks of game time.
		this.rejectedSeats.put(seat.immutable(), serverLevel.getGameTime() + 600L);
		abandonTarget();
	}

	private boolean reached(BlockPos pos, double reach) {
		double dx = this.getX() - (pos.getX() + 0.5);
		double dz = this.getZ() - (pos.getZ() + 0.5);
		double dy = this.getY() - pos.getY();
		// Horizontal reach is measured to the block centre; the vertical window allows from 1
		// block below to 2.5 above the block's base.
		return dx * dx + dz * dz <= reach * reach && dy >= -1.0 && dy <= 2.5;
	}

	private void tickToDropOff(ServerLevel serverLevel) {
		this.phaseTicks += 10;
		if (this.target == null || !FranchiseLocator.isZone(serverLevel, this.target)
				|| this.phaseTicks > FranchiseConfig.TRAVEL_TIMEOUT_TICKS.get()) {
			abandonTarget();
			return;
		}
		if (reached(this.target, FranchiseConfig.DROP_REACH_DISTANCE.get())) {
			this.phase = Phase.AT_DROPOFF;
			this.phaseTicks = 0;
			getNavigation().stop();
		}
	}

	private void tickAtDropOff(ServerLevel serverLevel) {
		this.phaseTicks += 10;
		if (this.target == null || !(serverLevel.getBlockEntity(this.target) instanceof DropOffZoneBlockEntity zone)) {
			abandonTarget();
			return;
		}
		if (!this.fed) {
			ItemStack taken = zone.takeMatching(this::isCraved);
			if (!taken.isEmpty()) {
				serveCorrect();
			} else if (!this.type.neverGivesUp()
					&& this.phaseTicks >= scaled(FranchiseConfig.FOOD_WAIT_TICKS.get())) {
				// The timeout penalty is applied once; the fallback grab below is retried on every
				// visit tick until it succeeds or the customer leaves.
				if (!this.timeoutPenalised) {
					this.timeoutPenalised = true;
					this.foodProblem = true;
					addNegative(RatingStat.SERVICE, FranchiseConfig.FOOD_TIMEOUT_NEGATIVE.get());
				}
				// Still hungry: take whatever is here.
				ItemStack anything = zone.takeMatching(stack -> true);
				if (!anything.isEmpty()) {
					serveWrong();
				}
			}
			// The customer leaves only after both waits have passed; for example 600 plus 400
			// ticks means 1000 ticks at the zone.
			if (!this.fed && !this.type.neverGivesUp()
					&& this.phaseTicks >= scaled(FranchiseConfig.FOOD_WAIT_TICKS.get())
							+ scaled(FranchiseConfig.NO_FOOD_WAIT_TICKS.get())) {
				addNegative(RatingStat.SERVICE, FranchiseConfig.NO_FOOD_NEGATIVE.get());
				startLeaving();
				return;
			}
		}
		if (this.fed) {
			this.target = null;
			afterFood(serverLevel);
		}
	}

	private void tickToSeat(ServerLevel serverLevel) {
		this.phaseTicks += 10;
		if (this.target == null || !serverLevel.getBlockState(this.target).is(FranchiseTags.SEATS)
				|| this.phaseTicks > FranchiseConfig.TRAVEL_TIMEOUT_TICKS.get()) {
			abandonTarget();
			return;
		}
		// Keep the claim fresh so nobody else navigates to this seat.
		FranchiseLocator.claimSeat(serverLevel, this.target, getUUID());

		// Close enough to the seat counts as arrived.
		if (reached(this.target, Math.max(FranchiseConfig.SEAT_REACH_DISTANCE.get(), 1.2))) {
			sit(serverLevel);
			return;
		}

		// Stuck watch: count time spent barely moving; teleport onto a nearby seat once stuck too long.
		Vec3 now = position();
		// Only horizontal movement counts; falling or jumping in place still counts as stuck.
		if (this.seatCheckPos != null && Math.abs(now.x - this.seatCheckPos.x) < 0.25
				&& Math.abs(now.z - this.seatCheckPos.z) < 0.25) {
			this.seatStuckTicks += 10;
		} else {
			this.seatStuckTicks = 0;
		}
		this.seatCheckPos = now;
		double range = FranchiseConfig.SEAT_TELEPORT_RANGE.get();
		// A range of 0 or less turns off the stuck teleport.
		if (range > 0.0 && this.seatStuckTicks >= FranchiseConfig.SEAT_STUCK_TICKS.get()
				&& now.distanceToSqr(this.target.getX() + 0.5, this.target.getY() + 0.5, this.target.getZ() + 0.5)
						<= range * range) {
			Vec3 seatPos = computeSitPos(serverLevel, this.target);
			getNavigation().stop();
			teleportTo(seatPos.x, seatPos.y, seatPos.z);
			sit(serverLevel);
		}
	}

	private void sit(ServerLevel serverLevel) {
		if (this.target == null) {
			return;
		}
		this.sitPos = computeSitPos(serverLevel, this.target);
		this.phase = Phase.SITTING;
		this.phaseTicks = 0;
		getNavigation().stop();
		setPose(Pose.SITTING);
		addPositive(RatingStat.SERVICE, FranchiseConfig.SIT_POSITIVE.get());
	}

	/** Centre of the seat block at the top of its collision shape. */
	private static Vec3 computeSitPos(ServerLevel serverLevel, BlockPos seat) {
		BlockState state = serverLevel.getBlockState(seat);
		// A seat with no collision shape gives a sit height equal to the block's base.
		double top = state.getCollisionShape(serverLevel, seat).isEmpty()
				? 0.0 : state.getCollisionShape(serverLevel, seat).max(Direction.Axis.Y);
		return new Vec3(seat.getX() + 0.5, seat.getY() + top, seat.getZ() + 0.5);
	}

	/** Holds a seated customer in place on the seat. */
	private void pinToSeat() {
		if (this.sitPos == null && this.target != null && level() instanceof ServerLevel serverLevel) {
			// sitPos is not saved, so after a load it is rebuilt from the saved target.
			this.sitPos = computeSitPos(serverLevel, this.target); // backfill after a save load
		}
		if (this.sitPos == null) {
			return;
		}
		this.setPos(this.sitPos.x, this.sitPos.y, this.sitPos.z);
		setDeltaMovement(Vec3.ZERO);
		getNavigation().stop();
	}

	private void tickSitting(ServerLevel serverLevel) {
		this.phaseTicks += 10;
		boolean seatGone = this.target == null || !serverLevel.getBlockState(this.target).is(FranchiseTags.SEATS);
		if (!seatGone) {
			FranchiseLocator.claimSeat(serverLevel, this.target, getUUID());
		}
		// && binds before ||, so a missing seat forces leaving even for a never-give-up type still
		// waiting for food.
		if (seatGone
				|| this.phaseTicks >= (int) (FranchiseConfig.SIT_DURATION_TICKS.get() * this.type.lingerMultiplier())
				&& !holdingOutForFood()) {
			if (!this.fed) {
				this.foodProblem = true; // complaint tag for the customer GUI
				addNegative(RatingStat.SERVICE, FranchiseConfig.NO_FOOD_NEGATIVE.get());
			}
			startLeaving();
		}
	}

	@Override
	public void remove(Entity.RemovalReason reason) {
		if (!this.level().isClientSide) {
			FranchiseLocator.releaseSeats(this.getUUID());
			// Only destroyed customers leave the deed's list; unloaded ones stay counted.
			if (this.deedPos != null && reason.shouldDestroy()) {
				FranchiseDeedBlockEntity deed = getDeed();
				if (deed != null) {
					deed.removeCustomer(this.getUUID());
				}
			}
		}
		super.remove(reason);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// Murder is recorded and paid only when a player is the direct source entity of the
		// killing damage.
		if (!this.level().isClientSide && source.getEntity() instanceof Player player
				&& level() instanceof ServerLevel serverLevel) {
			FranchiseDeedBlockEntity deed = getDeed();
			if (deed != null) {
				deed.recordMurder();
			}
			if (player instanceof ServerPlayer killer) {
				// Pay the killer the configured murder payout.
				CashAccount.awardMurderPayout(killer,
						FranchiseConfig.MURDER_PAYOUT.get());
			}
			// Let the witnesses react.
			MurderWitnessing.onCustomerKilled(serverLevel, this, player);
		}

		RestaurantCustomerEntityDiesProcedure.execute(level(), getX(), getY(), getZ());
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);
		// Mirrors tryFeed's conditions so food aimed at a customer who can't eat opens the GUI
		// instead of being used.
		if (!this.noReview && !this.leaving && !this.fed
				&& FranchiseLocator.isFoodItem(held)) {
			if (!level().isClientSide) {
				tryFeed(player, held);
			}
			return InteractionResult.sidedSuccess(level().isClientSide());
		}
		if (player instanceof ServerPlayer serverPlayer) {
			CustomerMenuData data = new CustomerMenuData(getId(), satisfactionPercent(),
					this.craving == null ? "" : this.craving, needHintKey(),
					this.type.translationKey(), getMood().translationKey());
			serverPlayer.openMenu(new SimpleMenuProvider(
					(id, inventory, p) -> new CustomerGUIMenu(id, inventory, data),
					Component.translatable("entity.franchisemanager.restaurant_customer")), data::write);
		}
		return InteractionResult.sidedSuccess(level().isClientSide());
	}

	private static Component debugLine(String label, Object value) {
		return Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
				.append(Component.literal(String.valueOf(value)).withStyle(ChatFormatting.WHITE));
	}

	/** Everything worth reading mid-visit, as chat lines for debugging. */
	public List<Component> debugReport() {
		List<Component> out = new ArrayList<>();
		out.add(Component.literal("=== Customer #" + getId() + " (" + getUUID().toString().substring(0, 8) + ") ===")
				.withStyle(ChatFormatting.GOLD));
		out.add(debugLine("Type", this.type.id() + " (patience x" + this.type.patience()
				+ ", linger x" + this.type.lingerMultiplier() + ", pay x" + this.type.payMultiplier()
				+ ", never gives up " + this.type.neverGivesUp() + ")"));
		out.add(debugLine("Mood", getMood() + " | satisfaction " + satisfactionPercent() + "%"));
		out.add(debugLine("Health", getHealth() + "/" + getMaxHealth()
				+ " | alive " + this.isAlive() + " | pos " + blockPosition().toShortString()));
		out.add(debugLine("Phase", this.phase + " | phaseTicks " + this.phaseTicks
				+ " | wanderTicks " + this.wanderTicks + " | ticksInside " + this.ticksInside));
		out.add(debugLine("Leaving", this.leaving + " (leavingTicks " + this.leavingTicks + ") | finished "
				+ this.finished + " | panicked " + this.panicked + " | spreadsPanic " + this.spreadsPanic));
		out.add(debugLine("Saw killers", this.knownKillers.isEmpty() ? "none"
				: this.knownKillers.size() + " (recorded, handed to the deed on leaving)"));
		out.add(debugLine("Target", (this.target == null ? "none" : this.target.toShortString())
				+ " | sitPos " + (this.sitPos == null ? "none"
				: String.format("%.1f, %.1f, %.1f", this.sitPos.x, this.sitPos.y, this.sitPos.z))));
		out.add(debugLine("Craving", this.craving == null ? "none" : this.craving));
		out.add(debugLine("Food", "fed " + this.fed + " | takeaway " + this.takeaway
				+ " | timeoutPenalised " + this.timeoutPenalised + " | foodProblem " + this.foodProblem));
		out.add(debugLine("Problems", "noSeat " + this.noSeat + " | safetyProblem " + this.safetyProblem
				+ " | hint " + needHintKey()));
		out.add(debugLine("Scans", this.scansDone + "/" + FranchiseConfig.SCANS_PER_VISIT.get()
				+ " | scanTimer " + this.scanTimer + " | safetyTimer " + this.safetyTimer
				+ " | decorationScore " + this.decorationScore + " | crampedCount " + this.crampedCount));
		out.add(Component.literal("Points (positive / negative / net, type weight):").withStyle(ChatFormatting.GRAY));
		for (RatingStat stat : RatingStat.values()) {
			int i = stat.ordinal();
			out.add(Component.literal("  " + stat + ": +" + this.positive[i] + " / -" + this.negative[i]
					+ " / net " + (this.positive[i] - this.negative[i])
					+ " (weight " + this.type.weight(stat) + ", cares " + this.type.caresAbout(stat) + ")")
					.withStyle(ChatFormatting.WHITE));
		}
		out.add(debugLine("Franchise", this.deedPos == null ? "none"
				: this.deedPos.pos().toShortString() + " in " + this.deedPos.dimension().location()));
		out.add(debugLine("Visit", "spawn day " + this.spawnDay + " | noReview " + this.noReview
				+ " | skin seed " + getSkinSeed()));
		FranchiseDeedBlockEntity deed = getDeed();
		if (deed != null) {
			out.add(debugLine("Deed", deed.getFranchiseName() + " | licence " + deed.getLicence()
					+ " | total rating " + deed.getRating() + " | guests/day " + deed.getExpectedGuests()
					+ " | inside " + deed.getCustomerCount()));
			StringBuilder stats = new StringBuilder();
			for (RatingStat stat : RatingStat.values()) {
				stats.append(stat).append(' ').append(deed.getStat(stat)).append("  ");
			}
			out.add(debugLine("Deed stats", stats.toString().trim()));
		}
		return out;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (this.deedPos != null) {
			tag.putString("DeedDimension", this.deedPos.dimension().location().toString());
			tag.putLong("DeedPos", this.deedPos.pos().asLong());
		}
		tag.putInt("SkinSeed", getSkinSeed());
		tag.putLong("SpawnDay", this.spawnDay);
		tag.putBoolean("NoReview", this.noReview);
		tag.putString("CustomerType", this.type.id());
		tag.putIntArray("PositiveByStat", this.positive);
		tag.putIntArray("NegativeByStat", this.negative);
		tag.putBoolean("SafetyProblem", this.safetyProblem);
		tag.putInt("SafetyTimer", this.safetyTimer);
		tag.putInt("TicksInside", this.ticksInside);
		tag.putBoolean("Leaving", this.leaving);
		tag.putInt("LeavingTicks", this.leavingTicks);
		tag.putString("Phase", this.phase.name());
		if (this.target != null) {
			tag.putLong("Target", this.target.asLong());
		}
		tag.putInt("PhaseTicks", this.phaseTicks);
		tag.putInt("WanderTicks", this.wanderTicks);
		if (this.craving != null) {
			tag.putString("Craving", this.craving);
		}
		tag.putBoolean("Takeaway", this.takeaway);
		tag.putBoolean("Fed", this.fed);
		tag.putBoolean("TimeoutPenalised", this.timeoutPenalised);
		tag.putInt("ScansDone", this.scansDone);
		tag.putInt("ScanTimer", this.scanTimer);
		tag.putInt("DecorationScore", this.decorationScore);
		tag.putInt("CrampedCount", this.crampedCount);
		tag.putBoolean("NoSeat", this.noSeat);
		tag.putBoolean("FoodProblem", this.foodProblem);
		tag.putBoolean("Panicked", this.panicked);
		tag.putBoolean("SpreadsPanic", this.spreadsPanic);
		ListTag killerList = new ListTag();
		for (UUID id : this.knownKillers) {
			killerList.add(NbtUtils.createUUID(id));
		}
		tag.put("KnownKillers", killerList);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("DeedDimension") && tag.contains("DeedPos")) {
			ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION,
					ResourceLocation.parse(tag.getString("DeedDimension")));
			this.deedPos = GlobalPos.of(dimension, BlockPos.of(tag.getLong("DeedPos")));
		}
		if (tag.contains("SkinSeed")) {
			this.entityData.set(SKIN_SEED, tag.getInt("SkinSeed"));
		}
		// Missing keys read as 0 or false, so a tag written before a field existed loads with that
		// field at its default.
		this.spawnDay = tag.getLong("SpawnDay");
		this.noReview = tag.getBoolean("NoReview");
		// Unknown types fall back to REGULAR; the points themselves are plain data.
		CustomerType loadedType = tag.contains("CustomerType") ? CustomerType.byId(tag.getString("CustomerType")) : null;
		this.type = loadedType == null ? CustomerType.REGULAR : loadedType;
		// Both arrays are zeroed first so slots the save does not cover start at 0 rather than
		// keeping values from before the load.
		Arrays.fill(this.positive, 0);
		Arrays.fill(this.negative, 0);
		int[] loadedPositive = tag.getIntArray("PositiveByStat");
		int[] loadedNegative = tag.getIntArray("NegativeByStat");
		// A save may hold fewer or more slots than there are stats: copy what fits.
		System.arraycopy(loadedPositive, 0, this.positive, 0, Math.min(loadedPositive.length, this.positive.length));
		System.arraycopy(loadedNegative, 0, this.negative, 0, Math.min(loadedNegative.length, this.negative.length));
		this.safetyProblem = tag.getBoolean("SafetyProblem");
		this.safetyTimer = tag.getInt("SafetyTimer");
		this.ticksInside = tag.getInt("TicksInside");
		this.leaving = tag.getBoolean("Leaving");
		this.leavingTicks = tag.getInt("LeavingTicks");
		// A save may name a phase this enum no longer has; valueOf throws on unknown names, so the
		// customer falls back to WANDER and re-plans instead of failing the load.
		try {
			this.phase = tag.contains("Phase") ? Phase.valueOf(tag.getString("Phase")) : Phase.WANDER;
		} catch (IllegalArgumentException e) {
			this.phase = Phase.WANDER;
		}
		this.target = tag.contains("Target") ? BlockPos.of(tag.getLong("Target")) : null;
		this.phaseTicks = tag.getInt("PhaseTicks");
		this.wanderTicks = tag.getInt("WanderTicks");
		this.craving = tag.contains("Craving") ? tag.getString("Craving") : null;
		this.takeaway = tag.getBoolean("Takeaway");
		this.fed = tag.getBoolean("Fed");
		this.timeoutPenalised = tag.getBoolean("TimeoutPenalised");
		this.scansDone = tag.getInt("ScansDone");
		this.scanTimer = tag.getInt("ScanTimer");
		this.decorationScore = tag.getInt("DecorationScore");
		this.crampedCount = tag.getInt("CrampedCount");
		this.noSeat = tag.getBoolean("NoSeat");
		this.foodProblem = tag.getBoolean("FoodProblem");
		this.panicked = tag.getBoolean("Panicked");
		this.entityData.set(PANICKED, this.panicked);
		this.spreadsPanic = tag.getBoolean("SpreadsPanic");
		this.knownKillers.clear();
		// The int-array tag is the form NbtUtils uses for a UUID; entries of any other type are
		// skipped by getList.
		for (Tag t : tag.getList("KnownKillers", Tag.TAG_INT_ARRAY)) {
			this.knownKillers.add(NbtUtils.loadUUID(t));
		}
		// A customer saved mid-exit comes back in WANDER so standUp-style state (sitPos, SITTING
		// pose, seat claim) is not left half-applied; leaving stays true, so the leave goal still
		// drives them out.
		if (this.leaving) {
			this.phase = Phase.WANDER; // safe re-plan point
		}
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return PathfinderMob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.MAX_HEALTH, 10)
				.add(Attributes.ARMOR, 0)
				.add(Attributes.FOLLOW_RANGE, 16)
				.add(Attributes.STEP_HEIGHT, 0.9);
	}

}
