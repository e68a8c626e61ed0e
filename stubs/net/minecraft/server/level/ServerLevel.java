// Host stand-in (Minecraft): the server's one overworld: ticking, players, particles, saved data, save and load.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Keeps the level's whole state in one tag rather than the game's chunk and region files: save
 * writes times, blocks, block entities, entities, pending ticks (each delay taken relative to
 * gameTime) and saved data, and load, called on a new level, restores them in that order, so each
 * block entity is built against the block already placed at its position.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof ServerPlayer p && !p.isRemoved())
				out.add(p);
		return out;
	}

	/** Makes count particles on the client, spread by a gaussian times each offset and moving at a gaussian times speed. */
	public void sendParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Particles go straight into the client's particle engine, whereas the game sends a packet
		// to each nearby player and returns how many got it; a count of 0 makes nothing here,
		// whereas the game's client then makes one particle whose velocity is speed times each
		// offset.
		for (int i = 0; i < count; i++)
			Minecraft.getInstance().getParticleEngine().createParticle(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy,
					z + random.nextGaussian() * dz, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
	}

	/** One game tick: time, due block ticks, block entity tickers, then entities (removed ones are dropped). */
	public void tick() {
		gameTime++;
		dayTime++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick t : due) {
			BlockState state = getBlockState(t.pos());
			if (state.is(t.block()))
				state.tick(this, t.pos(), random);
		}
		for (BlockEntity be : List.copyOf(blockEntities.values()))
			tickBlockEntity(be);
		for (Entity e : List.copyOf(entities))
			if (!e.isRemoved())
				e.tick();
		entities.removeIf(Entity::isRemoved);
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T be) {
		BlockState state = getBlockState(be.getBlockPos());
		if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock block))
			return;
		BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
		if (ticker != null)
			ticker.tick(this, be.getBlockPos(), state, be);
	}

	/** Times, blocks (id and property values), block entities, entities but players, pending block ticks, saved data. */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putLong("GameTime", gameTime);
		tag.putLong("DayTime", dayTime);
		ListTag list = new ListTag();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			CompoundTag b = new CompoundTag();
			b.putLong("Pos", e.getKey().asLong());
			b.putString("Name", BuiltInRegistries.BLOCK.getKey(e.getValue().getBlock()).toString());
			for (Property<?> p : e.getValue().getProperties())
				b.putString(p.getName(), valueName(e.getValue(), p));
			list.add(b);
		}
		tag.put("Blocks", list);
		list = new ListTag();
		for (BlockEntity be : blockEntities.values())
			list.add(be.saveWithId(registryAccess()));
		tag.put("BlockEntities", list);
		list = new ListTag();
		for (Entity e : entities) {
			CompoundTag t = new CompoundTag();
			if (e.save(t))
				list.add(t);
		}
		tag.put("Entities", list);
		list = new ListTag();
		for (ScheduledTick t : scheduledTicks) {
			CompoundTag s = new CompoundTag();
			s.putLong("Pos", t.pos().asLong());
			s.putString("Block", BuiltInRegistries.BLOCK.getKey(t.block()).toString());
			s.putLong("Delay", t.due() - gameTime);
			list.add(s);
		}
		tag.put("Ticks", list);
		tag.put("Data", dataStorage.save());
		return tag;
	}

	/** Loads what save wrote into this fresh level; block entities get onLoad, no onPlace runs. */
	public void load(CompoundTag tag) {
		gameTime = tag.getLong("GameTime");
		dayTime = tag.getLong("DayTime");
		for (Tag t : tag.getList("Blocks", Tag.TAG_COMPOUND)) {
			CompoundTag b = (CompoundTag) t;
			BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(b.getString("Name"))).defaultBlockState();
			for (Property<?> p : state.getProperties())
				state = withValue(state, p, b.getString(p.getName()));
			putState(BlockPos.of(b.getLong("Pos")), state);
		}
		for (Tag t : tag.getList("BlockEntities", Tag.TAG_COMPOUND)) {
			CompoundTag b = (CompoundTag) t;
			BlockPos pos = new BlockPos(b.getInt("x"), b.getInt("y"), b.getInt("z"));
			BlockEntity be = BlockEntity.loadStatic(pos, getBlockState(pos), b, registryAccess());
			if (be != null)
				setBlockEntity(be);
		}
		for (Tag t : tag.getList("Entities", Tag.TAG_COMPOUND))
			EntityType.create((CompoundTag) t, this).ifPresent(this::addFreshEntity);
		for (Tag t : tag.getList("Ticks", Tag.TAG_COMPOUND)) {
			CompoundTag s = (CompoundTag) t;
			Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(s.getString("Block")));
			scheduleTick(BlockPos.of(s.getLong("Pos")), block, (int) s.getLong("Delay"));
		}
		dataStorage.load(tag.getCompound("Data"));
	}

	private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> p) {
		return p.getName(state.getValue(p));
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> p, String name) {
		return p.getValue(name).map(v -> state.setValue(p, v)).orElse(state);
	}
}
