// Host stand-in (Minecraft): entities with attributes, health, death and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	@Nullable
	private final AttributeSupplier attributeSupplier;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	private float health;
	private boolean dead;
	private int deathTime;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributeSupplier = DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) type);
		this.health = getMaxHealth();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	// --- attributes ---

	/** The type's registered base value, else the attribute's default (plain: no modifiers). */
	public double getAttributeValue(Holder<Attribute> attribute) {
		return attribute.value().sanitizeValue(attributeSupplier != null && attributeSupplier.hasAttribute(attribute)
				? attributeSupplier.getBaseValue(attribute) : attribute.value().getDefaultValue());
	}

	@Override
	protected float maxUpStep() {
		return (float) getAttributeValue(Attributes.STEP_HEIGHT);
	}

	// --- health and death ---

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public final float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	/** Plain damage: health falls by the amount (no armour, no invulnerability ticks); at 0 the entity dies of the source. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide || isRemoved() || isDeadOrDying())
			return false;
		setHealth(health - amount);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		// Dying only sets these flags; Minecraft's die also drops loot, credits the killer and
		// broadcasts the death event.
		dead = true;
		health = 0;
	}

	/** The sound of being hurt (plain: sounds are not played). */
	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.GENERIC_HURT;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return SoundEvents.GENERIC_DEATH;
	}

	/** The body lies for 20 ticks, then is removed as KILLED. */
	protected void tickDeath() {
		if (++deathTime >= 20 && !level().isClientSide && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	@Override
	public void tick() {
		double x0 = getX(), z0 = getZ();
		super.tick();
		double dx = getX() - x0, dz = getZ() - z0;
		walkAnimation.update((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4, 1), 0.4f);
		if (isDeadOrDying())
			tickDeath();
	}

	/** The server's thinking comes before each move. */
	@Override
	protected void travel() {
		if (!isDeadOrDying())
			serverAiStep();
		super.travel();
	}

	/** Mob runs its goals and navigation here. */
	protected void serverAiStep() {
	}

	// --- equipment ---

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	// --- saving ---

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		// Minecraft also saves attributes, effects and the hurt and death timers here; this stub
		// keeps only health.
		tag.putFloat("Health", health);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
	}
}
