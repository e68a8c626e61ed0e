/*
 * Declares the mod's items in one NeoForge deferred item register: spawn eggs, tools, block items,
 * cash, licences and food. Static fields and static blocks run top to bottom when the class loads.
 * Each register call is therefore queued in source order, and each collection field must be
 * declared before the static block that fills it. The item objects are built later, when the
 * register invokes its suppliers during item registration. The helpers block and pointBlock reuse
 * a block holder's name, so an item and its block share an id, and the tabs class reads these
 * holders and collections.
 */
package net.mcreator.franchisemanager.init;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.mcreator.franchisemanager.franchise.CosmeticDesigns;
import net.mcreator.franchisemanager.franchise.Licence;
import net.mcreator.franchisemanager.item.CashItem;
import net.mcreator.franchisemanager.item.CoOwnershipLicenceItem;
import net.mcreator.franchisemanager.item.DebugItem;
import net.mcreator.franchisemanager.item.FranchisePointBlockItem;
import net.mcreator.franchisemanager.item.LicenceItem;
import net.mcreator.franchisemanager.item.MaskItem;
import net.mcreator.franchisemanager.item.MurderWeaponItem;
import net.mcreator.franchisemanager.item.PristineKnifeItem;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModItems {
	/**
	 * Every holder below is queued on this one register, and registering a name twice fails, so
	 * each name built from a design, colour or id must be unique.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(FranchisemanagerMod.MODID);
	/**
	 * The two ints are the egg's primary and secondary colours as packed integers; the entity type
	 * is passed as a holder so it is resolved only after entities are registered.
	 */
	public static final DeferredItem<Item> RESTAURANT_CUSTOMER_SPAWN_EGG = REGISTRY.register("restaurant_customer_spawn_egg",
			() -> new DeferredSpawnEggItem(FranchisemanagerModEntities.RESTAURANT_CUSTOMER, -5980465, -10193778, new Item.Properties()));
	public static final DeferredItem<Item> DETECTIVE_SPAWN_EGG = REGISTRY.register("detective_spawn_egg",
			() -> new DeferredSpawnEggItem(FranchisemanagerModEntities.DETECTIVE, -6916536, -8905186, new Item.Properties()));
	public static final DeferredItem<Item> BLOOD_PUDDLE_SPAWN_EGG = REGISTRY.register("blood_puddle_spawn_egg",
			() -> new DeferredSpawnEggItem(FranchisemanagerModEntities.BLOOD_PUDDLE, -6750208, -3407872, new Item.Properties()));
	public static final DeferredItem<Item> BLOOD_STAINS = block(FranchisemanagerModBlocks.BLOOD_STAINS);
	public static final DeferredItem<Item> PRISTINE_KNIFE = REGISTRY.register("pristine_knife", PristineKnifeItem::new);
	public static final DeferredItem<Item> MURDER_WEAPON = REGISTRY.register("murder_weapon", MurderWeaponItem::new);
	public static final DeferredItem<Item> MASK = REGISTRY.register("mask", () -> new MaskItem(FranchisemanagerModArmorMaterials.MASK));

	/**
	 * These lists are initialised before the static block below because fields and static blocks
	 * run in textual order; declaring them after it would leave them null when the block adds to
	 * them.
	 */
	public static final List<DeferredItem<Item>> PRISTINE_KNIVES = new ArrayList<>();
	public static final List<DeferredItem<Item>> MURDER_WEAPON_DESIGNS = new ArrayList<>();
	public static final List<DeferredItem<Item>> MASKS = new ArrayList<>();
	static {
		PRISTINE_KNIVES.add(PRISTINE_KNIFE);
		MURDER_WEAPON_DESIGNS.add(MURDER_WEAPON);
		// For a design such as "gold" this registers pristine_knife_gold and murder_weapon_gold,
		// so both lists grow in step and index i of one matches index i of the other.
		for (String design : CosmeticDesigns.KNIFE_DESIGNS) {
			PRISTINE_KNIVES.add(REGISTRY.register("pristine_knife_" + design, PristineKnifeItem::new));
			MURDER_WEAPON_DESIGNS.add(REGISTRY.register("murder_weapon_" + design, MurderWeaponItem::new));
		}
		MASKS.add(MASK);
		// The loop variable is a fresh effectively-final value on each pass, so each supplier
		// captures its own design and looks up its armour material only when the item is built.
		for (String design : CosmeticDesigns.MASK_DESIGNS) MASKS.add(REGISTRY.register("mask_" + design,
				() -> new MaskItem(FranchisemanagerModArmorMaterials.MASK_DESIGNS.get(design))));
	}
	public static final DeferredItem<Item> FRANCHISE_DEED = block(FranchisemanagerModBlocks.FRANCHISE_DEED);
	public static final DeferredItem<Item> ENTRY_POINT = pointBlock(FranchisemanagerModBlocks.ENTRY_POINT);
	public static final DeferredItem<Item> EXIT_POINT = pointBlock(FranchisemanagerModBlocks.EXIT_POINT);
	public static final DeferredItem<Item> CLOCK = block(FranchisemanagerModBlocks.CLOCK);
	public static final DeferredItem<Item> DROP_OFF_ZONE = block(FranchisemanagerModBlocks.DROP_OFF_ZONE);
	public static final DeferredItem<Item> ATM = block(FranchisemanagerModBlocks.ATM);
	public static final DeferredItem<Item> CARPENTRY_TABLE = block(FranchisemanagerModBlocks.CARPENTRY_TABLE);
	public static final DeferredItem<Item> COSMETICS_BENCH = block(FranchisemanagerModBlocks.COSMETICS_BENCH);
	public static final DeferredItem<Item> CONFETTI = block(FranchisemanagerModBlocks.CONFETTI);
	public static final DeferredItem<Item> BUNTING = block(FranchisemanagerModBlocks.BUNTING);
	public static final DeferredItem<Item> BALLOON = block(FranchisemanagerModBlocks.BALLOON);
	public static final DeferredItem<Item> LIGHT = block(FranchisemanagerModBlocks.LIGHT);
	public static final DeferredItem<Item> FAULTY_LIGHT = block(FranchisemanagerModBlocks.FAULTY_LIGHT);
	public static final DeferredItem<Item> CLOCK_LIGHT = block(FranchisemanagerModBlocks.CLOCK_LIGHT);
	/**
	 * LinkedHashMap keeps insertion order, so these items follow the iteration order of the
	 * blocks' balloon map, and that is the order the tabs show.
	 */
	public static final Map<String, DeferredItem<Item>> BALLOONS = new LinkedHashMap<>();
	static {
		FranchisemanagerModBlocks.BALLOONS.forEach((colour, balloon) -> BALLOONS.put(colour, block(balloon)));
	}
	public static final DeferredItem<Item> CHAIR = block(FranchisemanagerModBlocks.CHAIR);
	public static final DeferredItem<Item> PARTY_TABLE_CLOTH = block(FranchisemanagerModBlocks.PARTY_TABLE_CLOTH);
	public static final DeferredItem<Item> FANCY_TABLE_CLOTH = block(FranchisemanagerModBlocks.FANCY_TABLE_CLOTH);
	/**
	 * A double-high item instead of block(), so placement handles the door's upper half the way
	 * vanilla doors do; the block is read only inside the supplier.
	 */
	public static final DeferredItem<Item> GLASS_DOOR = REGISTRY.register("glass_door",
			() -> new DoubleHighBlockItem(FranchisemanagerModBlocks.GLASS_DOOR.get(), new Item.Properties()));
	public static final DeferredItem<Item> GLASS_TRAPDOOR = block(FranchisemanagerModBlocks.GLASS_TRAPDOOR);
	/**
	 * The three cash items share one class and differ only in the value constant passed in.
	 */
	public static final DeferredItem<Item> CASH = REGISTRY.register("cash", () -> new CashItem(CashItem.CASH_VALUE));
	public static final DeferredItem<Item> CASH_WAD = REGISTRY.register("cash_wad", () -> new CashItem(CashItem.WAD_VALUE));
	public static final DeferredItem<Item> CASH_STACK = REGISTRY.register("cash_stack", () -> new CashItem(CashItem.STACK_VALUE));
	public static final DeferredItem<Item> DEBUG_ITEM = REGISTRY.register("debug_item", DebugItem::new);
	/**
	 * Its name licence_co_ownership shares the licence_ prefix with the loop below, so no starter
	 * id may be co_ownership.
	 */
	public static final DeferredItem<Item> CO_OWNERSHIP_LICENCE = REGISTRY.register("licence_co_ownership", CoOwnershipLicenceItem::new);
	public static final Map<String, DeferredItem<Item>> LICENCES = new LinkedHashMap<>();
	static {
		// Keyed by the bare id, so LICENCES.get(id) returns the item registered as "licence_" +
		// id.
		for (String id : Licence.STARTER_IDS) LICENCES.put(id, REGISTRY.register("licence_" + id, () -> new LicenceItem(id)));
	}
	public static final Map<String, DeferredItem<Item>> TILES = new LinkedHashMap<>();
	static {
		FranchisemanagerModBlocks.TILES.forEach((id, tile) -> TILES.put(id, block(tile)));
	}
	public static final Map<String, DeferredItem<Item>> FANCY_CARPETS = new LinkedHashMap<>();
	static {
		FranchisemanagerModBlocks.FANCY_CARPETS.forEach((id, carpet) -> FANCY_CARPETS.put(id, block(carpet)));
	}
	/**
	 * build() turns the modifier into saturation as nutrition × modifier × 2: pizza gives 8
	 * nutrition and 32 saturation, the burger 12 and 96. The player's saturation still cannot
	 * exceed their food level.
	 */
	public static final DeferredItem<Item> PIZZA = REGISTRY.register("pizza", () -> new Item(new Item.Properties().food(new FoodProperties.Builder()
			.nutrition(8).saturationModifier(2f).build())));
	public static final DeferredItem<Item> BURGER = REGISTRY.register("burger", () -> new Item(new Item.Properties().food(new FoodProperties.Builder()
			.nutrition(12).saturationModifier(4f).build())));

	/**
	 * Names the item after the block's registry path, so a block registered as clock yields an
	 * item clock. getId is known at once, but block.get() waits inside the supplier until blocks
	 * are registered.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Uses the same naming as block(), but wraps the block in FranchisePointBlockItem; it serves
	 * the entry and exit points.
	 */
	private static DeferredItem<Item> pointBlock(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new FranchisePointBlockItem(block.get(), new Item.Properties()));
	}
}
