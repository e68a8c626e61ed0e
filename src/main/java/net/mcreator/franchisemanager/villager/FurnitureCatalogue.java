package net.mcreator.franchisemanager.villager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The Furniture Merchant catalogue: which blocks he trades and their default Cash cost and count.
 * {@link Entry} is the pure data; {@link #defineConfig} turns that data into config values, so adding
 * a block is one line here.
 *
 * <p>Prices are starting values set through the in-game config.
 */
public final class FurnitureCatalogue {

    /** One catalogue block: its default cost in Cash and default count per trade. */
    public record Entry(String id, int defaultCost, int defaultCount) {}

    /**
     * Order here is the order of the config file and of the trades shown to the player; it is
     * fixed once built.
     */
    public static final List<Entry> ENTRIES;
    /**
     * Keyed by entry id and filled by defineConfig; insertion order follows ENTRIES.
     */
    public static final Map<String, ModConfigSpec.IntValue> COSTS = new LinkedHashMap<>();
    public static final Map<String, ModConfigSpec.IntValue> COUNTS = new LinkedHashMap<>();
    /**
     * Null until defineConfig runs; offerFor reads these, so trades must not be built before the
     * config is registered.
     */
    public static ModConfigSpec.IntValue MAX_USES;
    public static ModConfigSpec.IntValue XP;
    public static ModConfigSpec.DoubleValue PRICE_MULTIPLIER;

    static {
        List<Entry> e = new ArrayList<>();
        e.add(new Entry("fancy_carpet", 4, 1));
        e.add(new Entry("red_fancy_carpet", 4, 1));
        e.add(new Entry("arcade_fancy_carpet", 4, 1));
        // Balloons, plain and in each colour.
        e.add(new Entry("balloon", 20, 1));
        // One entry per colour, id "balloon_" plus the colour, e.g. "balloon_red", priced like the
        // plain balloon.
        for (String colour : FranchisemanagerModBlocks.BALLOON_COLOURS) {
            e.add(new Entry("balloon_" + colour, 20, 1));
        }
        // Seating.
        e.add(new Entry("chair", 35, 1));
        // Entry and exit points.
        e.add(new Entry("entry_point", 25, 1));
        e.add(new Entry("exit_point", 25, 1));
        // Drop-off zone.
        e.add(new Entry("drop_off_zone", 40, 1));
        // A clock on the wall.
        e.add(new Entry("clock", 30, 1));
        // Licences.
        e.add(new Entry("licence_pizza", 50, 1));
        e.add(new Entry("licence_fish", 50, 1));
        e.add(new Entry("licence_burger", 50, 1));
        e.add(new Entry("licence_drinks", 50, 1));
        e.add(new Entry("licence_salad", 50, 1));
        e.add(new Entry("licence_co_ownership", 64, 1));
        // Decorations.
        e.add(new Entry("bunting", 8, 1));
        e.add(new Entry("glass_door", 50, 1));
        e.add(new Entry("glass_trapdoor", 25, 1));
        // The decorative tiles.
        for (String tile : FranchisemanagerModBlocks.TILE_IDS) {
            // Tile ids are used as given, so each must match a registered item path in this mod's
            // namespace.
            e.add(new Entry(tile, 2, 1));
        }
        // Lights.
        e.add(new Entry("light", 10, 1));
        e.add(new Entry("faulty_light", 2, 1));
        e.add(new Entry("clock_light", 4, 1));
        // Table cloths, a fancy one and a party one.
        e.add(new Entry("fancy_table_cloth", 14, 1));
        e.add(new Entry("party_table_cloth", 14, 1));
        // Confetti, sold four per trade.
        e.add(new Entry("confetti", 22, 4));
        // Unmodifiable so the list cannot drift from the config keys made from it.
        ENTRIES = Collections.unmodifiableList(e);
    }

    /**
     * Ids double as config keys; two entries with the same id would clash in the same section and
     * overwrite each other in COSTS and COUNTS.
     */
    public static void defineConfig(ModConfigSpec.Builder b) {
        b.comment(
                "Furniture Merchant (Novice trades). Every price is a STARTING VALUE paid in Cash items. Each trade is one offer of N Cash for M of the item.")
                .push("furnitureMerchant");
        MAX_USES = b.comment(
                "How many times each trade can be used before the villager restocks.")
                .defineInRange("maxUses", 64, 1, 10000);
        XP = b.comment(
                "ASSUMPTION: villager XP given per trade. 'Default' in the design is taken as the vanilla Novice value.")
                .defineInRange("villagerXp", 2, 0, 1000);
        PRICE_MULTIPLIER = b.comment(
                "ASSUMPTION: price multiplier (how much demand and reputation move the price). Vanilla default is 0.05.")
                .defineInRange("priceMultiplier", 0.05, 0.0, 10.0);
        b.push("costs");
        for (Entry e : ENTRIES) {
            COSTS.put(e.id(), b.comment("Cash the villager wants for " + e.id() + ".")
                    .defineInRange(e.id(), e.defaultCost(), 1, 64));
        }
        b.pop();
        b.push("counts");
        for (Entry e : ENTRIES) {
            COUNTS.put(e.id(), b.comment("How many " + e.id() + " you get per trade.")
                    .defineInRange(e.id(), e.defaultCount(), 1, 64));
        }
        b.pop();
        // Pops the furnitureMerchant section; pushes and pops must balance or later config
        // sections nest wrongly.
        b.pop();
    }

    private FurnitureCatalogue() {}
}
