package net.mcreator.franchisemanager.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.ai.CustomerLeaveGoal;
import net.mcreator.franchisemanager.entity.ai.DetectiveRoamGoal;
import net.mcreator.franchisemanager.entity.ai.IndoorNavigation;
import net.mcreator.franchisemanager.entity.animation.AnimatedVisitor;
import net.mcreator.franchisemanager.entity.animation.VisitorAnimator;
import net.mcreator.franchisemanager.franchise.CustomerMood;
import net.mcreator.franchisemanager.franchise.FranchiseTime;
import net.mcreator.franchisemanager.franchise.FranchiseVisitor;
import net.mcreator.franchisemanager.franchise.evidence.Evidence;
import net.mcreator.franchisemanager.franchise.evidence.EvidenceSources;
import net.mcreator.franchisemanager.procedures.RestaurantCustomerEntityDiesProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * The detective: a franchise visitor that roams around its franchise, periodically gathers
 * evidence and reports it to the deed, leaving once a report is accepted or its stay
 * ({@link FranchiseConfig#DETECTIVE_STAY_TICKS}) runs out.
 *
 * <p>Unbound spawns (no deed yet) try once to bind to the nearest loaded deed within
 * {@link FranchiseConfig#DETECTIVE_ROAM_RADIUS}; without one they vanish when the stay runs out.
 * Visited spots are remembered per 8x4x8 cell of blocks.
 */
public class DetectiveEntity extends PathfinderMob implements FranchiseVisitor, AnimatedVisitor {

	@Nullable
	private GlobalPos deedPos;
	private long spawnDay;
	private int ticksInside;
	private boolean leaving;
	private int leavingTicks;
	private boolean finished;
	private boolean triedBind;
	//Roam memory, one entry per 8x4x8 cell of blocks.
	private final Set<Long> visited = new HashSet<>();
	private final VisitorAnimator animator = new VisitorAnimator();

	public DetectiveEntity(EntityType<DetectiveEntity> type, Level level) {
		super(type, level);
		this.xpReward = 0;
		//His stay is timed by the visit itself: never despawn.
		this.setPersistenceRequired();
		//Lets the path finder route through doors.
		if (getNavigation() instanceof GroundPathNavigation ground)
			ground.setCanOpenDoors(true);
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new IndoorNavigation(this, level);
	}

	/** Whether the position is open to the sky in a dimension with sky light. */
	public static boolean isOutdoors(Level level, BlockPos pos) {
		return level.dimensionType().hasSkyLight() && level.canSeeSky(pos);
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(1, new CustomerLeaveGoal(this, this, 1.0));
		goalSelector.addGoal(2, new OpenDoorGoal(this, true));
		goalSelector.addGoal(3, new DetectiveRoamGoal(this, 0.9));
		goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 6.0f));
		goalSelector.addGoal(6, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		//Death effects run server-side only.
		if (!level().isClientSide)
			RestaurantCustomerEntityDiesProcedure.execute(level(), getX(), getY(), getZ());
	}

	public void bindToFranchise(GlobalPos deed, long dayIndex) {
		this.deedPos = deed;
		this.spawnDay = dayIndex;
	}

	@Nullable
	public FranchiseDeedBlockEntity getDeed() {
		if (deedPos == null)
			return null;
		MinecraftServer server = level().getServer();
		return server == null ? null : FranchiseDeedBlockEntity.find(server, deedPos);
	}

	/** The bound deed's block position, or null when unbound. */
	@Nullable
	public BlockPos getDeedBlockPos() {
		return deedPos == null ? null : deedPos.pos();
	}

	/**
	 * True only when it can be told for sure that the deed is gone: its chunk is loaded and holds
	 * no deed block entity. False for a deed in an unloaded chunk.
	 */
	private boolean deedIsGone() {
		if (deedPos == null)
			return false;
		MinecraftServer server = level().getServer();
		if (server == null)
			return false;
		ServerLevel deedLevel = server.getLevel(deedPos.dimension());
		// An unloaded chunk gives false, so a detective whose deed sits in an unloaded chunk is
		// never discarded for that reason.
		return deedLevel != null && deedLevel.isLoaded(deedPos.pos())
				&& !(deedLevel.getBlockEntity(deedPos.pos()) instanceof FranchiseDeedBlockEntity);
	}

	@Override
	public VisitorAnimator getAnimator() {
		return animator;
	}

	@Override
	public boolean isSeatedForAnimation() {
		return false; //always standing
	}

	@Override
	public boolean isPanickedForAnimation() {
		return false;
	}

	@Override
	public void handleEntityEvent(byte id) {
		// The animator consumes its own event ids; any other id goes to the default handling.
		if (!animator.handleEvent(id, tickCount))
			super.handleEntityEvent(id);
	}

	/**
	 * Called by {@link DetectiveRoamGoal} on arriving at a spot: may play a standing break
	 * animation, by the configured chance.
	 */
	public void reachedSpot() {
		if (leaving || finished || !isAlive())
			return;
		if (getRandom().nextDouble() < FranchiseConfig.ANIMATION_DETECTIVE_BREAK_CHANCE.get())
			animator.playStandBreak(this, CustomerMood.CONTENT);
	}

	private static long cell(BlockPos pos) {
		// Shifts by 3, 3 and 2 bits, so each key covers 8x4x8 blocks: (17, 70, -3) becomes (2, 17,
		// -1).
		return BlockPos.asLong(pos.getX() >> 3, pos.getY() >> 2, pos.getZ() >> 3);
	}

	/** Remembers the cell containing the position as visited. */
	public void markVisited(BlockPos pos) {
		visited.add(cell(pos));
	}

	public boolean hasVisited(BlockPos pos) {
		return visited.contains(cell(pos));
	}

	/** Forgets every visited cell. */
	public void clearVisited() {
		visited.clear();
	}

	@Override
	public boolean isLeaving() {
		return leaving;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	@Nullable
	public BlockPos findExitTarget() {
		FranchiseDeedBlockEntity deed = getDeed();
		return deed == null ? null : deed.findExitTarget(position());
	}

	public void startLeaving() {
		if (leaving)
			return;
		leaving = true;
		leavingTicks = 0;
		getNavigation().stop();
	}

	@Override
	public void finishVisit(boolean forced) {
		if (finished || level().isClientSide)
			return;
		finished = true;
		// Sets finished before discard so a second call does nothing; forced has no effect here.
		discard();
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide) {
			// The client only animates; all visit logic below runs server-side.
			animator.clientTick(false, walkAnimation.speed() > 0.02f);
			return;
		}
		if (finished || !isAlive())
			return;
		animator.tickBusy();

		//No deed bound yet: unbound mode.
		if (deedPos == null) {
			tickUnbound();
			return;
		}

		// Counts only while bound; tickUnbound uses the same counter for its own timeout.
		ticksInside++;
		if (leaving)
			leavingTicks++;
		// The exit timeout is checked every tick, before the 20-tick gate, so it fires on time.
		if (leaving && leavingTicks >= FranchiseConfig.CUSTOMER_EXIT_TIMEOUT_TICKS.get()) {
			finishVisit(false); //exit not reached in time -- he just vanishes
			return;
		}
		//Evidence check every 10 ticks while not leaving.
		if (tickCount % 10 == 0 && !leaving && level() instanceof ServerLevel serverLevel)
			lookForEvidence(serverLevel);
		if (tickCount % 20 != 0)
			return;
		if (deedIsGone()) {
			// Discards directly instead of calling finishVisit, with the same result.
			finished = true; //franchise gone under him; he just leaves
			discard();
			return;
		}
		// Done while leaving too, so the spot still counts as searched while he walks out.
		markVisited(blockPosition()); //the spot he is at counts as searched
		if (leaving)
			return;
		//A new day ends the visit.
		long nowDay = FranchiseTime.dayIndexOf(level());
		// Comparing for inequality also ends the visit if the day index moves backwards.
		if (nowDay != spawnDay) {
			finishVisit(true);
			return;
		}
		// Leaving starts the exit walk; the exit timeout then bounds how long that can take.
		if (ticksInside >= FranchiseConfig.DETECTIVE_STAY_TICKS.get())
			startLeaving();
	}

	/** The unbound mode: bind once to the nearest deed in roam range, or time out and vanish. */
	private void tickUnbound() {
		if (!triedBind && level() instanceof ServerLevel serverLevel) {
			// Set before searching, so a deed placed later is never picked up and the detective
			// only times out.
			triedBind = true; //only one search is made
			FranchiseDeedBlockEntity nearest = findNearbyDeed(serverLevel);
			if (nearest != null) {
				bindToFranchise(GlobalPos.of(serverLevel.dimension(), nearest.getBlockPos()),
						FranchiseTime.dayIndexOf(serverLevel));
				// Returns before counting, so the bind tick adds no stay time; ticksInside keeps
				// what it had already counted.
				return;
			}
		}
		//No deed found: the stay runs out, then he vanishes.
		if (++ticksInside >= FranchiseConfig.DETECTIVE_STAY_TICKS.get()) {
			finished = true;
			discard();
		}
	}

	/** Nearest deed in loaded chunks within the roam radius. */
	@Nullable
	private FranchiseDeedBlockEntity findNearbyDeed(ServerLevel serverLevel) {
		int radius = FranchiseConfig.DETECTIVE_ROAM_RADIUS.get();
		// One extra chunk ring covers a radius that does not end on a chunk edge: radius 20 gives
		// (20 >> 4) + 1 = 2, a 5x5 chunk square.
		int chunkRadius = (radius >> 4) + 1;
		int cx = blockPosition().getX() >> 4;
		int cz = blockPosition().getZ() >> 4;
		FranchiseDeedBlockEntity best = null;
		// Starts at radius squared, so deeds in the scanned chunks but beyond the radius are never
		// chosen; a deed at exactly the radius is still taken.
		double bestDistance = (double) radius * radius;
		for (int x = cx - chunkRadius; x <= cx + chunkRadius; x++)
			for (int z = cz - chunkRadius; z <= cz + chunkRadius; z++) {
				LevelChunk chunk = serverLevel.getChunkSource().getChunkNow(x, z);
				if (chunk == null)
					continue; //unloaded chunks are never searched
				for (BlockEntity blockEntity : chunk.getBlockEntities().values())
					if (blockEntity instanceof FranchiseDeedBlockEntity deed) {
						double distance = deed.getBlockPos().distSqr(blockPosition());
						// Using <= lets a later deed at equal distance win, so ties go to
						// whichever the iteration order reaches last.
						if (distance <= bestDistance) {
							bestDistance = distance;
							best = deed;
						}
					}
			}
		return best;
	}

	/** Gathers evidence around him and reports it to the deed; leaves if the report is accepted. */
	private void lookForEvidence(ServerLevel serverLevel) {
		FranchiseDeedBlockEntity deed = getDeed();
		if (deed == null || !isAlive())
			return;
		List<Evidence> found = EvidenceSources.gather(serverLevel, this);
		// The detective leaves only when the deed accepts the report; rejected evidence keeps him
		// roaming.
		if (!found.isEmpty() && deed.reportEvidence(found))
			startLeaving();
	}

	private static Component debugLine(String label, Object value) {
		return Component.literal(label + ": ").withStyle(ChatFormatting.GRAY)
				.append(Component.literal(String.valueOf(value)).withStyle(ChatFormatting.WHITE));
	}

	/** Debug report lines: state, timing, binding, roaming and the bound deed. */
	public List<Component> debugReport() {
		List<Component> out = new ArrayList<>();
		out.add(Component.literal("=== Detective #" + getId() + " (" + getUUID().toString().substring(0, 8) + ") ===")
				.withStyle(ChatFormatting.GOLD));
		out.add(debugLine("Health", getHealth() + "/" + getMaxHealth() + " | alive " + isAlive()
				+ " | pos " + blockPosition().toShortString()));
		out.add(debugLine("Outdoors", isOutdoors(level(), blockPosition())));
		out.add(debugLine("Leaving", leaving + " (leavingTicks " + leavingTicks + ") | finished " + finished));
		out.add(debugLine("Time", "ticksInside " + ticksInside + "/" + FranchiseConfig.DETECTIVE_STAY_TICKS.get()
				+ " | spawn day " + spawnDay));
		out.add(debugLine("Franchise", deedPos == null ? "none (triedBind " + triedBind + ")"
				: deedPos.pos().toShortString() + " in " + deedPos.dimension().location()));
		out.add(debugLine("Roaming", "visited areas " + visited.size()
				+ " | roam radius " + FranchiseConfig.DETECTIVE_ROAM_RADIUS.get()
				+ " | navigating " + !getNavigation().isDone()));
		FranchiseDeedBlockEntity deed = getDeed();
		if (deed != null)
			out.add(debugLine("Deed", deed.getFranchiseName() + " | total rating " + deed.getRating()
					+ " | last drop " + deed.getLastRatingDrop() + " | murders " + deed.getMurders()));
		return out;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// The deed is saved only when bound; on load, a missing pair leaves deedPos as it was.
		if (deedPos != null) {
			tag.putString("DeedDimension", deedPos.dimension().location().toString());
			tag.putLong("DeedPos", deedPos.pos().asLong());
		}
		tag.putLong("SpawnDay", spawnDay);
		tag.putInt("TicksInside", ticksInside);
		// finished, triedBind and visited are not saved, so after a reload an unbound detective
		// searches again and its roam memory starts empty.
		tag.putBoolean("Leaving", leaving);
		tag.putInt("LeavingTicks", leavingTicks);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// Both keys are needed; a tag with only one of them loads as unbound.
		if (tag.contains("DeedDimension") && tag.contains("DeedPos")) {
			ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION,
					ResourceLocation.parse(tag.getString("DeedDimension")));
			deedPos = GlobalPos.of(dimension, BlockPos.of(tag.getLong("DeedPos")));
		}
		spawnDay = tag.getLong("SpawnDay");
		ticksInside = tag.getInt("TicksInside");
		leaving = tag.getBoolean("Leaving");
		leavingTicks = tag.getInt("LeavingTicks");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return PathfinderMob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.MAX_HEALTH, 20)
				.add(Attributes.ARMOR, 0)
				.add(Attributes.FOLLOW_RANGE, 32)
				.add(Attributes.STEP_HEIGHT, 0.9); //steps up almost a full block
	}
}
