package net.mcreator.franchisemanager.franchise;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModComponents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FranchisePointBlockEntity extends BlockEntity {
	/** Position of the deed this machine is linked to. */
	@Nullable
	private GlobalPos deed;

	protected FranchisePointBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/** Which kind of point this machine is. */
	public abstract PointType pointType();

	@Nullable
	public GlobalPos getDeedPos() {
		return deed;
	}

	public boolean isLinked() {
		return deed != null;
	}

	/** Link to the deed owning this machine. */
	public void link(GlobalPos deedPos) {
		this.deed = deedPos;
		// Marks the block entity dirty so the new link is saved.
		setChanged();
	}

	public void unlink() {
		this.deed = null;
		setChanged();
	}

	/** Follows the reference back to the deed; null when unlinked or the deed can't be found. */
	@Nullable
	public FranchiseDeedBlockEntity resolveDeed() {
		// Always null on the client and while unlinked, since the lookup needs the server.
		if (deed != null && level instanceof ServerLevel serverLevel)
			return FranchiseDeedBlockEntity.find(serverLevel.getServer(), deed);

		return null;
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);

		// Nothing is written when unlinked, which loadAdditional reads back as unlinked.
		if (deed != null) {
			tag.putString("DeedDimension", deed.dimension().location().toString());
			tag.putLong("DeedPos", deed.pos().asLong());
		}
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);

		// Both keys are required; if either is missing the link is cleared rather than left stale.
		if (tag.contains("DeedDimension") && tag.contains("DeedPos")) {
			ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(tag.getString("DeedDimension")));
			// asLong and BlockPos.of round-trip the packed position.
			deed = GlobalPos.of(dimension, BlockPos.of(tag.getLong("DeedPos")));
		} else {
			deed = null;
		}
	}

	//The deed link also travels as an item component, so the machine's item keeps it.
	@Override
	protected void applyImplicitComponents(BlockEntity.DataComponentInput input) {
		super.applyImplicitComponents(input);

		GlobalPos linked = input.get(FranchisemanagerModComponents.LINKED_DEED.get());
		// An absent component leaves the current link untouched rather than unlinking.
		if (linked != null)
			deed = linked;
	}

	@Override
	protected void collectImplicitComponents(DataComponentMap.Builder builder) {
		super.collectImplicitComponents(builder);

		if (deed != null)
			builder.set(FranchisemanagerModComponents.LINKED_DEED.get(), deed);
	}

	@Override
	public void removeComponentsFromTag(CompoundTag tag) {
		super.removeComponentsFromTag(tag);
		// The link already travels as LINKED_DEED, so the raw tag keys are stripped to keep it in
		// one place.
		tag.remove("DeedDimension");
		tag.remove("DeedPos");
	}
}
/*
 * A functional block's link to its owning franchise deed, persisted as the deed's dimension key and packed position.
 */
