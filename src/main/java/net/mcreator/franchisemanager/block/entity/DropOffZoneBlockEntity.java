/*
 * Stores dropped-off items as single items up to a configurable capacity, and lets them be popped
 * from the end or searched with a filter. Every change goes through changed(), which marks the
 * block entity for saving and keeps the block's HAS_FOOD state in line with whether anything is
 * stored. On the server the zone registers with FranchiseLocator when loaded and unregisters when
 * removed or when its chunk unloads.
 */
package net.mcreator.franchisemanager.block.entity;

import java.util.function.Predicate;

import net.mcreator.franchisemanager.block.DropOffZoneBlock;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.FranchiseLocator;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DropOffZoneBlockEntity extends BlockEntity {
    /**
     * One entry per item, each with a count of 1, in insertion order.
     */
    private final NonNullList<ItemStack> items = NonNullList.create();

    public DropOffZoneBlockEntity(BlockPos pos, BlockState state) {
        super(FranchisemanagerModBlockEntities.DROP_OFF_ZONE.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Registration is server-only and is paired with the unregister calls in setRemoved and
        // onChunkUnloaded.
        if (level != null && !level.isClientSide) FranchiseLocator.registerZone(level, worldPosition);
    }

    @Override
    public void setRemoved() {
        if (level != null && !level.isClientSide) FranchiseLocator.unregisterZone(level, worldPosition);
        super.setRemoved();
    }

    @Override
    public void onChunkUnloaded() {
        if (level != null && !level.isClientSide) FranchiseLocator.unregisterZone(level, worldPosition);
        super.onChunkUnloaded();
    }

    public boolean isFull() {
        // Capacity counts items, not stacks: with a capacity of 8, eight single items fill the
        // zone.
        return items.size() >= FranchiseConfig.DROP_OFF_CAPACITY.get();
    }

    public boolean insertOne(ItemStack stack) {
        if (isFull() || stack.isEmpty()) return false;
        // Only a one-item copy is stored; the caller's stack is not shrunk here.
        items.add(stack.copyWithCount(1));
        changed();
        return true;
    }

    // Removes and returns the most recently inserted item, or EMPTY if the zone is empty.
    public ItemStack removeLast() {
        if (items.isEmpty()) return ItemStack.EMPTY;
        ItemStack out = items.remove(items.size() - 1);
        changed();
        return out;
    }

    public boolean hasStoredFood() {
        return !items.isEmpty();
    }

    // Removes and returns the first stored stack the filter accepts, or EMPTY if nothing in the zone matches.
    public ItemStack takeMatching(Predicate<ItemStack> filter) {
        for (int i = 0; i < items.size(); i++) {
            if (filter.test(items.get(i))) {
                ItemStack out = items.remove(i);
                changed();
                return out;
            }
        }
        return ItemStack.EMPTY;
    }

    public boolean hasMatching(Predicate<ItemStack> filter) {
        // Does not remove anything or call changed().
        for (ItemStack stack : items) if (filter.test(stack)) return true;
        return false;
    }

    public void dropContents() {
        // Spills every stored item at the zone's position, then empties the list.
        if (level != null) Containers.dropContents(level, worldPosition, items);
        items.clear();
    }

    private void changed() {
        setChanged();
        if (level != null && !level.isClientSide) {
            BlockState state = getBlockState();
            boolean has = !items.isEmpty();
            // The hasProperty guard skips blocks without the flag. The block is rewritten only
            // when the flag actually differs, and flag 3 updates neighbours and sends the change
            // to clients.
            if (state.hasProperty(DropOffZoneBlock.HAS_FOOD) && state.getValue(DropOffZoneBlock.HAS_FOOD) != has)
                level.setBlock(worldPosition, state.setValue(DropOffZoneBlock.HAS_FOOD, has), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Copy the items into a slot list of at least one slot for saving.
        NonNullList<ItemStack> padded = NonNullList.withSize(Math.max(items.size(), 1), ItemStack.EMPTY);
        for (int i = 0; i < items.size(); i++) padded.set(i, items.get(i));
        ContainerHelper.saveAllItems(tag, padded, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Reads into 64 slots and keeps only the non-empty ones in slot order, which rebuilds the
        // compact list that saving wrote out.
        NonNullList<ItemStack> loaded = NonNullList.withSize(64, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, loaded, registries);
        items.clear();
        for (ItemStack stack : loaded) if (!stack.isEmpty()) items.add(stack);
    }
}
