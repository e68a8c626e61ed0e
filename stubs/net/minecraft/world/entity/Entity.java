// Host stand-in (Minecraft): the base of every entity: position, box, identity, data, saving, movement.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	/**
	 * One factory is shared by every entity, unlike Minecraft, where damageSources() comes from
	 * the entity's level.
	 */
	private static final DamageSources DAMAGE_SOURCES = new DamageSources();

	private final EntityType<?> type;
	private final Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	private double x, y, z;
	private float yRot, xRot;
	private AABB bb;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private boolean invisible;
	private Pose pose = Pose.STANDING;
	private RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
		setPos(0, 0, 0);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public RandomSource getRandom() {
		return random;
	}

	public DamageSources damageSources() {
		return DAMAGE_SOURCES;
	}

	// --- position, rotation, box ---

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		// Eye height here, like the box built in setPos, ignores the pose, unlike Minecraft, which
		// sizes both from the current pose's dimensions.
		return y + type.getDimensions().eyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = type.getDimensions().makeBoundingBox(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setYRot(yRot);
		setXRot(xRot);
		setPos(x, y, z);
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	/** The horizontal direction the entity faces. */
	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public float getBbHeight() {
		return type.getDimensions().height();
	}

	public double distanceToSqr(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public boolean onGround() {
		return onGround;
	}

	// --- state ---

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	/** NeoForge's per-entity free-form data, saved with the entity. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public void remove(RemovalReason reason) {
		// Only records the first reason given; Minecraft's remove also dismounts riders and
		// notifies the level's entity callback.
		if (removalReason == null)
			removalReason = reason;
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	/** Plain entities take no damage; LivingEntity does. */
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Receives what Level.broadcastEntityEvent sends; the plain entity has no events of its own. */
	public void handleEntityEvent(byte id) {
	}

	/** Whether the eyes see the other's eyes past every block collision shape (128 blocks at most). */
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level)
			return false;
		Vec3 from = getEyePosition();
		Vec3 to = other.getEyePosition();
		return from.distanceToSqr(to) <= 128 * 128 && level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	// --- ticking and movement ---

	public void tick() {
		// Minecraft's Entity.tick only runs baseTick; this one also moves each non-player entity
		// on the server through travel().
		baseTick();
		// Players move as their client says: the server gives them no physics.
		if (!level.isClientSide && !(this instanceof Player))
			travel();
	}

	public void baseTick() {
		tickCount++;
		// Fallen 64 below the overworld's floor (-64): gone, as vanilla's void does.
		if (y < -128)
			discard();
	}

	/** Moves by the delta movement against block collision shapes, then applies friction and gravity. */
	protected void travel() {
		Vec3 m = deltaMovement;
		Vec3 moved = move(m.x, m.y, m.z);
		onGround = m.y < 0 && moved.y > m.y;
		// Friction ignores the block underfoot, unlike Minecraft, where ice and slime slide
		// further, and there is no fluid drag.
		double friction = onGround ? 0.546 : 0.91;
		deltaMovement = new Vec3(moved.x == m.x ? m.x * friction : 0, moved.y == m.y ? (m.y - 0.08) * 0.98 : -0.08, moved.z == m.z ? m.z * friction : 0);
	}

	/** How high this entity steps up onto a block while walking; LivingEntity reads its STEP_HEIGHT. */
	protected float maxUpStep() {
		return 0;
	}

	/** Moves the box as far as the blocks allow, stepping up to maxUpStep() when walking into them; returns the movement made. */
	private Vec3 move(double dx, double dy, double dz) {
		List<AABB> blocks = blockBoxes(bb.inflate(Math.abs(dx) + Math.abs(dy) + Math.abs(dz) + maxUpStep() + 1));
		Vec3 plain = collide(blocks, bb, dx, dy, dz);
		float step = maxUpStep();
		if (step > 0 && (onGround || plain.y > dy) && (plain.x != dx || plain.z != dz)) {
			Vec3 up = collide(blocks, bb, 0, step, 0);
			Vec3 across = collide(blocks, bb.move(0, up.y, 0), dx, 0, dz);
			Vec3 down = collide(blocks, bb.move(across.x, up.y, across.z), 0, -up.y + Math.min(dy, 0), 0);
			if (across.x * across.x + across.z * across.z > plain.x * plain.x + plain.z * plain.z + 1e-7)
				plain = new Vec3(across.x, up.y + down.y, across.z);
		}
		setPos(x + plain.x, y + plain.y, z + plain.z);
		return plain;
	}

	private List<AABB> blockBoxes(AABB area) {
		List<AABB> boxes = new ArrayList<>();
		for (int bx = (int) Math.floor(area.minX); bx <= Math.floor(area.maxX); bx++)
			for (int by = (int) Math.floor(area.minY); by <= Math.floor(area.maxY); by++)
				for (int bz = (int) Math.floor(area.minZ); bz <= Math.floor(area.maxZ); bz++) {
					BlockPos cell = new BlockPos(bx, by, bz);
					for (AABB box : level.getBlockState(cell).getCollisionShape(level, cell).toAabbs())
						boxes.add(box.move(bx, by, bz));
				}
		return boxes;
	}

	/** Clips the movement axis by axis (Y, then X, then Z) against the boxes. */
	private static Vec3 collide(List<AABB> boxes, AABB box, double dx, double dy, double dz) {
		for (AABB b : boxes)
			if (b.maxX > box.minX + 1e-7 && b.minX < box.maxX - 1e-7 && b.maxZ > box.minZ + 1e-7 && b.minZ < box.maxZ - 1e-7)
				dy = clip(dy, box.minY, box.maxY, b.minY, b.maxY);
		box = box.move(0, dy, 0);
		for (AABB b : boxes)
			if (b.maxY > box.minY + 1e-7 && b.minY < box.maxY - 1e-7 && b.maxZ > box.minZ + 1e-7 && b.minZ < box.maxZ - 1e-7)
				dx = clip(dx, box.minX, box.maxX, b.minX, b.maxX);
		box = box.move(dx, 0, 0);
		for (AABB b : boxes)
			if (b.maxY > box.minY + 1e-7 && b.minY < box.maxY - 1e-7 && b.maxX > box.minX + 1e-7 && b.minX < box.maxX - 1e-7)
				dz = clip(dz, box.minZ, box.maxZ, b.minZ, b.maxZ);
		return new Vec3(dx, dy, dz);
	}

	private static double clip(double d, double min, double max, double bMin, double bMax) {
		if (d > 0 && bMin >= max - 1e-7)
			return Math.min(d, bMin - max);
		if (d < 0 && bMax <= min + 1e-7)
			return Math.max(d, bMax - min);
		return d;
	}

	// --- saving ---

	/** Writes "id" and the data; false (nothing written) for a type that is not registered, such as the player. */
	public boolean save(CompoundTag tag) {
		ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(type);
		// Any removal blocks saving here, while Minecraft still saves an entity removed only
		// because its chunk unloaded.
		if (key == null || isRemoved())
			return false;
		tag.putString("id", key.toString());
		saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Key names differ from Minecraft's, which stores position, motion and rotation as Pos,
		// Motion and Rotation lists, so tags are not interchangeable with vanilla saves.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putDouble("MotionX", deltaMovement.x);
		tag.putDouble("MotionY", deltaMovement.y);
		tag.putDouble("MotionZ", deltaMovement.z);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putBoolean("OnGround", onGround);
		tag.putBoolean("Invisible", invisible);
		tag.putString("Pose", pose.name());
		tag.put("UUID", NbtUtils.createUUID(uuid));
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData);
		tag.put("neoforge:attachments", serializeAttachments());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		onGround = tag.getBoolean("OnGround");
		invisible = tag.getBoolean("Invisible");
		if (tag.contains("Pose"))
			pose = Pose.valueOf(tag.getString("Pose"));
		if (tag.contains("UUID"))
			uuid = NbtUtils.loadUUID(tag.get("UUID"));
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData");
		if (tag.contains("neoforge:attachments"))
			deserializeAttachments(tag.getCompound("neoforge:attachments"));
		readAdditionalSaveData(tag);
	}

	public enum RemovalReason {
		KILLED(true),
		DISCARDED(true),
		UNLOADED_WITH_PLAYER(false);

		private final boolean destroy;

		RemovalReason(boolean destroy) {
			this.destroy = destroy;
		}

		public boolean shouldDestroy() {
			return destroy;
		}
	}
}
