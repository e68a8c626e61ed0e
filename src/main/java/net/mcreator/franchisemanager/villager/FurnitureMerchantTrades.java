package net.mcreator.franchisemanager.villager;

import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.init.FranchisemanagerModVillagers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

/**
 * Adds the Furniture Merchant's catalogue: one trade per {@link FurnitureCatalogue#ENTRIES} block, paid in
 * Cash items. Cost, count, uses, XP and price multiplier come from the config defined in
 * {@link FurnitureCatalogue}.
 */
@EventBusSubscriber(modid = "franchisemanager")
public class FurnitureMerchantTrades {

	@SubscribeEvent
	public static void onVillagerTrades(final VillagerTradesEvent event) {
		// Only this mod's merchant profession gets the catalogue; all other professions are left
		// alone.
		if (event.getType() != FranchisemanagerModVillagers.FURNITURE_MERCHANT.get())
			return;
		// Novice trades live at level 1.
		event.getTrades().get(1).add(new Catalogue());
	}

	/** Adds one trade per catalogue block in a single pass. */
	private static final class Catalogue implements VillagerTrades.ItemListing {
		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// The offers are written straight into the villager; a non-villager trader gets
			// nothing.
			if (trader instanceof AbstractVillager villager) {
				MerchantOffers offers = villager.getOffers();
				for (FurnitureCatalogue.Entry entry : FurnitureCatalogue.ENTRIES) {
					// Config values are read when the offer is made, so config edits apply only to
					// trades created afterwards.
					MerchantOffer offer = offerFor(entry);
					if (offer != null)
						offers.add(offer);
				}
			}
			// The trades are added directly above so one listing registers the whole catalogue.
			return null;
		}
	}

	private static MerchantOffer offerFor(FurnitureCatalogue.Entry entry) {
		Item sale = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("franchisemanager", entry.id()));
		// An unknown id resolves to air rather than failing, so catalogue entries without a
		// registered item are skipped instead of offering air.
		if (sale == Items.AIR)
			return null; // not registered; skip
		// Assumes the config map has this id; it does whenever defineConfig ran over the same
		// ENTRIES.
		int cost = FurnitureCatalogue.COSTS.get(entry.id()).get();
		int count = FurnitureCatalogue.COUNTS.get(entry.id()).get();
		return new MerchantOffer(new ItemCost(FranchisemanagerModItems.CASH.get(), cost),
				new ItemStack(sale, count), FurnitureCatalogue.MAX_USES.get(), FurnitureCatalogue.XP.get(),
				FurnitureCatalogue.PRICE_MULTIPLIER.get().floatValue());
	}
}
