/*
 * Registers one point-of-interest type and one villager profession for the furniture merchant
 * under the mod's namespace. The profession finds its job site through that point-of-interest
 * type, and that type is built from the carpentry table's block states. Both entries are lazy
 * suppliers, so nothing here runs until the registries fire.
 */
package net.mcreator.franchisemanager.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModVillagers {
	public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "franchisemanager");
	public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION, "franchisemanager");
	/**
	 * Every block state of the carpentry table counts as this site, whatever its properties. One
	 * villager may claim each table (max tickets 1), and the valid range is 1.
	 */
	public static final DeferredHolder<PoiType, PoiType> FURNITURE_MERCHANT_POI = POI_TYPES.register("furniture_merchant",
			() -> new PoiType(ImmutableSet.copyOf(FranchisemanagerModBlocks.CARPENTRY_TABLE.get().getStateDefinition().getPossibleStates()), 1, 1));
	/**
	 * The same predicate is used for the held job site and the acquirable job site, so only a
	 * carpentry table qualifies. The profession requests no items, uses no secondary sites and
	 * plays the toolsmith work sound.
	 */
	public static final DeferredHolder<VillagerProfession, VillagerProfession> FURNITURE_MERCHANT = PROFESSIONS.register("furniture_merchant",
			() -> new VillagerProfession("furniture_merchant", holder -> holder.is(FURNITURE_MERCHANT_POI.getKey()), holder -> holder.is(FURNITURE_MERCHANT_POI.getKey()),
					ImmutableSet.of(), ImmutableSet.of(), SoundEvents.VILLAGER_WORK_TOOLSMITH));
}
