// Host stand-in (Minecraft): a world of blocks, block entities and entities; air wherever nothing was set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.withDefaultNamespace("overworld"));
	private static final DimensionType OVERWORLD_TYPE = new DimensionType(true);
	private static final int MIN_Y = -64, MAX_Y = 320;

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	/** Where a light-emitting state stands. */
	protected final Set<BlockPos> lights = new HashSet<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	protected long gameTime, dayTime;
	/** The highest y any block was set at, where the search for sky cover stops. */
	private int topY = MIN_Y;
	private final ChunkSource chunkSource = new ChunkSource(blockEntities);

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	protected record ScheduledTick(BlockPos pos, Block block, long due) {
	}

	@Nullable
	public abstract MinecraftServer getServer();

	public abstract RegistryAccess registryAccess();

	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return OVERWORLD;
	}

	public DimensionType dimensionType() {
		return OVERWORLD_TYPE;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	/** Every chunk is loaded: true inside the build height (y -64 to 319). */
	public boolean isLoaded(BlockPos pos) {
		return pos.getY() >= MIN_Y && pos.getY() < MAX_Y;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return isLoaded(pos);
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	// --- blocks ---

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		// Out of height this gives air; the game gives void air.
		return state == null ? Blocks.AIR.defaultBlockState() : state;
	}

	/** Stores the state alone (no callbacks): what setBlock and loading share. */
	protected void putState(BlockPos pos, BlockState state) {
		if (state.isAir())
			blocks.remove(pos);
		else {
			blocks.put(pos, state);
			topY = Math.max(topY, pos.getY());
		}
		if (state.getLightEmission() > 0)
			lights.add(pos);
		else
			lights.remove(pos);
	}

	/** Old state's onRemove, block entity made, kept or dropped, new state's onPlace; false if unchanged or out of height. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state || !isLoaded(pos))
			return false;
		// The block entity is settled before onPlace, unlike the game, and flags are ignored, so
		// there are no neighbour updates.
		putState(pos, state);
		if (!isClientSide)
			old.onRemove(this, pos, state, false);
		BlockEntity be = getBlockEntity(pos);
		if (!state.hasBlockEntity()) {
			if (be != null)
				removeBlockEntity(pos);
		} else if (be != null && be.getType().isValid(state)) {
			be.setBlockState(state);
		} else {
			BlockEntity made = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
			if (made != null)
				setBlockEntity(made);
		}
		if (!isClientSide)
			state.onPlace(this, pos, old, false);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		// Always air; the game keeps the fluid there.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.get(pos);
		return be == null || be.isRemoved() ? null : be;
	}

	/** Adds it in place of any other at its position, then calls its onLoad. */
	public void setBlockEntity(BlockEntity be) {
		// Kept even where the state has no block entity; the game refuses it.
		BlockEntity old = blockEntities.put(be.getBlockPos(), be);
		if (old != null && old != be)
			old.setRemoved();
		be.setLevel(this);
		be.onLoad();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.setRemoved();
	}

	/** The block ticks (its tick method) after the delay if it still stands there; one pending tick per block and place. */
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		BlockPos at = pos.immutable();
		if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block))
			scheduledTicks.add(new ScheduledTick(at, block, gameTime + Math.max(delay, 1)));
	}

	// --- light and sky ---

	/** Nothing at or above the position stops sky light (see BlockState.propagatesSkylightDown). */
	public boolean canSeeSky(BlockPos pos) {
		for (int y = pos.getY(); y <= topY; y++) {
			BlockPos p = new BlockPos(pos.getX(), y, pos.getZ());
			BlockState s = blocks.get(p);
			if (s != null && !s.propagatesSkylightDown(this, p))
				return false;
		}
		return true;
	}

	/** 0 to 15: sky light 15 where the sky is seen; each light's emission less one per block (Manhattan) away. */
	public int getMaxLocalRawBrightness(BlockPos pos) {
		// Walls pass block light and night never dims the sky here, unlike the game; emission 14
		// three blocks off gives 11.
		int light = dimensionType().hasSkyLight() && canSeeSky(pos) ? 15 : 0;
		for (BlockPos l : lights) {
			int d = Math.abs(l.getX() - pos.getX()) + Math.abs(l.getY() - pos.getY()) + Math.abs(l.getZ() - pos.getZ());
			light = Math.max(light, getBlockState(l).getLightEmission() - d);
		}
		return Math.min(light, 15);
	}

	// --- collision ---

	/** No block collision shape overlaps the box. */
	public boolean noCollision(AABB box) {
		// Blocks only; the game also counts colliding entities and the world border.
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
					BlockPos p = new BlockPos(x, y, z);
					for (AABB b : getBlockState(p).getCollisionShape(this, p).toAabbs())
						if (b.move(x, y, z).intersects(box))
							return false;
				}
		return true;
	}

	/** The first block collision shape on the ray, found block by block along it; MISS when none. */
	public BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), d = ctx.getTo().subtract(from);
		// Samples every 0.1 block, so a clipped corner can be missed; length 2.05 gives 21 steps.
		int steps = Math.max(1, (int) Math.ceil(d.length() / 0.1));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			BlockPos cell = BlockPos.containing(from.add(d.scale((double) i / steps)));
			if (cell.equals(last))
				continue;
			last = cell;
			double best = 2;
			int axis = 0;
			for (AABB b : getBlockState(cell).getCollisionShape(this, cell).toAabbs()) {
				int[] hitAxis = new int[1];
				double t = enter(from, d, b.move(cell.getX(), cell.getY(), cell.getZ()), hitAxis);
				if (t >= 0 && t < best) {
					best = t;
					axis = hitAxis[0];
				}
			}
			if (best <= 1) {
				double along = axis == 0 ? d.x : axis == 1 ? d.y : d.z;
				Direction face = switch (axis) {
					case 0 -> along > 0 ? Direction.WEST : Direction.EAST;
					case 1 -> along > 0 ? Direction.DOWN : Direction.UP;
					default -> along > 0 ? Direction.NORTH : Direction.SOUTH;
				};
				return new BlockHitResult(face, cell, false);
			}
		}
		// A miss always says UP; the game gives the face pointing back along the ray.
		return new BlockHitResult(Direction.UP, BlockPos.containing(ctx.getTo()), true);
	}

	/** Where (0 to 1 along d) the segment enters the box, -1 if it misses; the entry axis goes to axisOut. */
	private static double enter(Vec3 o, Vec3 d, AABB b, int[] axisOut) {
		double t0 = 0, t1 = 1;
		double[] org = { o.x, o.y, o.z }, dir = { d.x, d.y, d.z }, min = { b.minX, b.minY, b.minZ }, max = { b.maxX, b.maxY, b.maxZ };
		for (int a = 0; a < 3; a++) {
			if (Math.abs(dir[a]) < 1e-12) {
				if (org[a] < min[a] || org[a] > max[a])
					return -1;
				continue;
			}
			double ta = (min[a] - org[a]) / dir[a], tb = (max[a] - org[a]) / dir[a];
			if (Math.min(ta, tb) > t0) {
				t0 = Math.min(ta, tb);
				axisOut[0] = a;
			}
			t1 = Math.min(t1, Math.max(ta, tb));
			if (t0 > t1)
				return -1;
		}
		return t0;
	}

	// --- entities ---

	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.contains(entity))
			return false;
		entities.add(entity);
		return true;
	}

	@Nullable
	public Entity getEntity(int id) {
		for (Entity e : entities)
			if (e.getId() == id && !e.isRemoved())
				return e;
		return null;
	}

	@Nullable
	public Entity getEntity(UUID id) {
		for (Entity e : entities)
			if (e.getUUID().equals(id) && !e.isRemoved())
				return e;
		return null;
	}

	/** The entities of the class, not removed, whose boxes overlap the box and that pass the filter. */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : List.copyOf(entities))
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	/** Client and server share the entity here, so the event goes straight to it. */
	public void broadcastEntityEvent(Entity entity, byte event) {
		entity.handleEntityEvent(event);
	}

	/** Sound is not played here. */
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
