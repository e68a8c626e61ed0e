// Host stand-in (Minecraft): data and behaviour attached to one block; the level adds, ticks, saves and removes it.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	@Nullable
	protected Level level;
	private BlockState blockState;
	private boolean remove;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		blockState = state;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/** The level saves every block entity whole, so there is nothing to mark. */
	public void setChanged() {
	}

	/** Called when the level adds it. */
	public void onLoad() {
	}

	/** Called when its chunk unloads; chunks never unload here. */
	public void onChunkUnloaded() {
	}

	public void setRemoved() {
		remove = true;
	}

	public boolean isRemoved() {
		return remove;
	}

	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	/** Its data with its type's "id" and position. */
	public final CompoundTag saveWithId(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
		// Minecraft's saveWithId writes no position; only saveWithFullMetadata adds it.
		tag.putInt("x", worldPosition.getX());
		tag.putInt("y", worldPosition.getY());
		tag.putInt("z", worldPosition.getZ());
		saveAdditional(tag, registries);
		return tag;
	}

	/** A block entity of the saved "id" type, loaded from the tag; null when the type is unknown. */
	@Nullable
	public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider registries) {
		// A malformed id or a failing load throws here; Minecraft logs it and returns null.
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id")));
		BlockEntity be = type == null ? null : type.create(pos, state);
		if (be != null)
			be.loadAdditional(tag, registries);
		return be;
	}

	/** Takes the components of the item that placed it. */
	protected void applyImplicitComponents(DataComponentInput input) {
	}

	/** Puts its data on an item made from it. */
	protected void collectImplicitComponents(DataComponentMap.Builder builder) {
	}

	/** Strips from a saved tag what collectImplicitComponents already carries. */
	public void removeComponentsFromTag(CompoundTag tag) {
	}

	public final void applyComponentsFromItemStack(ItemStack stack) {
		DataComponentMap components = stack.getComponents();
		applyImplicitComponents(new DataComponentInput() {
			@Override
			public <T> T get(DataComponentType<T> componentType) {
				return components.get(componentType);
			}
		});
	}

	public interface DataComponentInput {
		@Nullable
		<T> T get(DataComponentType<T> type);
	}
}
