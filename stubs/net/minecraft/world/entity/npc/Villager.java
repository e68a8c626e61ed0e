// Host stand-in (Minecraft): the villager: its trades come from its profession's listings at its level.
package net.minecraft.world.entity.npc;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
	private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	/** A new profession clears the offers, to be made afresh. */
	public void setVillagerData(VillagerData data) {
		if (data.getProfession() != villagerData.getProfession())
			offers = null;
		villagerData = data;
	}

	/** Asks each listing of the profession at the villager's level for an offer (plain: every listing, not a random two). */
	@Override
	protected void updateTrades() {
		Map<Integer, List<VillagerTrades.ItemListing>> byLevel = VillagerTrades.TRADES.get(villagerData.getProfession());
		if (byLevel == null || byLevel.get(villagerData.getLevel()) == null)
			return;
		for (VillagerTrades.ItemListing listing : byLevel.get(villagerData.getLevel())) {
			MerchantOffer offer = listing.getOffer(this, random);
			if (offer != null)
				offers.add(offer);
		}
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// Flat Profession and Level tags; vanilla writes one VillagerData compound that also holds
		// the type.
		tag.putString("Profession", String.valueOf(BuiltInRegistries.VILLAGER_PROFESSION.getKey(villagerData.getProfession())));
		tag.putInt("Level", villagerData.getLevel());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		villagerData = new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOptional(ResourceLocation.parse(tag.getString("Profession")))
				.orElse(VillagerProfession.NONE), Math.max(1, tag.getInt("Level")));
	}
}
