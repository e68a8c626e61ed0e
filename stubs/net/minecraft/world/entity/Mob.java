// Host stand-in (Minecraft): mobs: goals, navigation, looking, interaction, spawning and despawning.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	protected int xpReward;
	protected final GoalSelector goalSelector = new GoalSelector();
	protected PathNavigation navigation;
	protected LookControl lookControl;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = createNavigation(level);
		this.lookControl = new LookControl(this);
		if (level != null && !level.isClientSide)
			registerGoals();
	}

	/** Health, speed, armour, step height and follow range at their defaults. */
	public static AttributeSupplier.Builder createMobAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.STEP_HEIGHT).add(Attributes.FOLLOW_RANGE);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	/** As vanilla: the goal selectors run in full every other tick; between, only goals that ask to be ticked every tick. */
	@Override
	protected void serverAiStep() {
		if ((tickCount + getId()) % 2 == 0 || tickCount <= 1) {
			goalSelector.tick();
		} else {
			goalSelector.tickRunningGoals(false);
		}
		// Unlike Minecraft, there is no target selector, sensing, move control or jump control
		// step; only navigation and look control tick.
		navigation.tick();
		lookControl.tick();
	}

	@Override
	public void tick() {
		if (!level().isClientSide)
			checkDespawn();
		if (!isRemoved())
			super.tick();
	}

	@Override
	public final InteractionResult interact(Player player, InteractionHand hand) {
		// Minecraft first handles leads, name tags and spawn eggs here; this stub goes straight to
		// mobInteract.
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Called by EntityType.spawn before the mob joins the level. */
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
			@Nullable SpawnGroupData spawnGroupData) {
		return spawnGroupData;
	}

	/** Plain despawning: a mob that may despawn goes when every player is over 128 blocks away and removeWhenFarAway agrees. */
	public void checkDespawn() {
		if (isPersistenceRequired() || requiresCustomPersistence() || !(level() instanceof ServerLevel serverLevel))
			return;
		double nearest = Double.MAX_VALUE;
		for (Player player : serverLevel.players())
			nearest = Math.min(nearest, distanceToSqr(player));
		// Unlike Minecraft, there is no random despawn between 32 and 128 blocks and no removal of
		// monsters on peaceful difficulty.
		if (nearest != Double.MAX_VALUE && nearest > 128 * 128 && removeWhenFarAway(nearest))
			discard();
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	public boolean requiresCustomPersistence() {
		return false;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("PersistenceRequired", persistenceRequired);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		persistenceRequired = tag.getBoolean("PersistenceRequired");
	}
}
