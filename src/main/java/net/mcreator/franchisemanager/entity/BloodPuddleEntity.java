package net.mcreator.franchisemanager.entity;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.init.FranchisemanagerModParticleTypes;
import net.mcreator.franchisemanager.procedures.BloodSplatterOnInitialEntitySpawnProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A blood puddle left where a customer or detective died. It spawns invisible and flung, and shows
 * itself once it has landed. An Enemy with no goals; detectives count it as evidence.
 * While it flies, it trails blood particles.
 */
public class BloodPuddleEntity extends Mob implements Enemy {
	/**
	 * No experience on death. It is persistent, so it is never despawned.
	 */
	public BloodPuddleEntity(EntityType<BloodPuddleEntity> type, Level world) {
		super(type, world);
		this.xpReward = 0;
		setPersistenceRequired();
	}

	/**
	 * It also stays when every player is far away.
	 */
	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata) {
		// Vanilla spawn setup runs first, then the splatter procedure.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		BloodSplatterOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	/** Counts "lifetime" up each tick; the puddle becomes visible once it has landed. */
	@Override
	public void tick() {
		super.tick();
		// Visibility and "lifetime" are handled on the server only. Clients receive the invisible
		// flag through the entity's synced data.
		if (level().isClientSide)
			return;
		// Kept in persistent data, so the count survives a save and reload. The first tick stores
		// 1.
		double lifetime = getPersistentData().getDouble("lifetime") + 1;
		getPersistentData().putDouble("lifetime", lifetime);
		// After the first tick, so the fling has lifted it off the ground it spawned on.
		if (isInvisible() && lifetime > 1 && onGround())
			setInvisible(false);
		// One particle per tick at its own position, with no spread and no speed, until it turns
		// visible.
		if (isInvisible() && level() instanceof ServerLevel serverLevel)
			serverLevel.sendParticles(FranchisemanagerModParticleTypes.BLOOD.get(), getX(), getY(), getZ(), 1, 0, 0, 0, 0);
	}

	/**
	 * 10 health, and zero movement speed so it never walks.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 10)
				.add(Attributes.MOVEMENT_SPEED, 0);
	}
}
