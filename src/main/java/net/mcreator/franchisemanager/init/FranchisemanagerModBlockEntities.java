/*
 * Registers four block entity types, each bound to one block from FranchisemanagerModBlocks and a
 * constructor. Each type is built lazily inside a supplier, so neither the type nor its block is
 * touched until the registry resolves its entries.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.mcreator.franchisemanager.block.entity.DropOffZoneBlockEntity;
import net.mcreator.franchisemanager.block.entity.EntryPointBlockEntity;
import net.mcreator.franchisemanager.block.entity.ExitPointBlockEntity;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the block entity type of each block that has one.
 */
public class FranchisemanagerModBlockEntities {
	/**
	 * This must be declared before the holders: their static initialisers call register, which
	 * uses REGISTRY, so moving it below them would leave it null.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, FranchisemanagerMod.MODID);
	/**
	 * The registry name "franchise_deed" becomes the type's id in the mod namespace; renaming it
	 * breaks saved block entities of that type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FranchiseDeedBlockEntity>> FRANCHISE_DEED = register("franchise_deed",
			FranchisemanagerModBlocks.FRANCHISE_DEED, FranchiseDeedBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DropOffZoneBlockEntity>> DROP_OFF_ZONE = register("drop_off_zone",
			FranchisemanagerModBlocks.DROP_OFF_ZONE, DropOffZoneBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EntryPointBlockEntity>> ENTRY_POINT = register("entry_point",
			FranchisemanagerModBlocks.ENTRY_POINT, EntryPointBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ExitPointBlockEntity>> EXIT_POINT = register("exit_point",
			FranchisemanagerModBlocks.EXIT_POINT, ExitPointBlockEntity::new);

	/** The block is resolved inside the supplier, once blocks are registered. */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname,
			DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		// Builder.of ties the type to this single block; build(null) passes no data-fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}
}
