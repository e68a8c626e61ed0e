/*
 * Registers the mod's blocks through one deferred block register under the mod id. Single blocks
 * are registered by name. The three light blocks share a properties builder, and the glass door
 * and trapdoor share a custom block set type. Families of balloons, tiles and fancy carpets are
 * registered by looping over id arrays into insertion-ordered maps. The block set type is
 * registered eagerly when the class loads, while block constructors run only when the register's
 * suppliers are resolved.
 */
package net.mcreator.franchisemanager.init;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.mcreator.franchisemanager.block.AtmBlock;
import net.mcreator.franchisemanager.block.BalloonBlock;
import net.mcreator.franchisemanager.block.BloodStainsBlock;
import net.mcreator.franchisemanager.block.BuntingBlock;
import net.mcreator.franchisemanager.block.CarpentryTableBlock;
import net.mcreator.franchisemanager.block.ChairBlock;
import net.mcreator.franchisemanager.block.ClockBlock;
import net.mcreator.franchisemanager.block.ClockLightBlock;
import net.mcreator.franchisemanager.block.ConfettiBlock;
import net.mcreator.franchisemanager.block.CosmeticsBenchBlock;
import net.mcreator.franchisemanager.block.DropOffZoneBlock;
import net.mcreator.franchisemanager.block.EntryPointBlock;
import net.mcreator.franchisemanager.block.ExitPointBlock;
import net.mcreator.franchisemanager.block.FancyCarpetBlock;
import net.mcreator.franchisemanager.block.FancyTableClothBlock;
import net.mcreator.franchisemanager.block.FaultyLightBlock;
import net.mcreator.franchisemanager.block.FranchiseDeedBlock;
import net.mcreator.franchisemanager.block.LightBlock;
import net.mcreator.franchisemanager.block.PartyTableClothBlock;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModBlocks {
	/**
	 * Every block field below is added through this register. Its suppliers are not called at
	 * class load but when the registry is filled, so any static field they read must already be
	 * set by then.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("franchisemanager");

	/**
	 * Block set for the glass door and trapdoor: glass sound type, with the
	 * wooden door, trapdoor, pressure plate and button sounds.
	 */
	public static final BlockSetType GLASS_SET = BlockSetType.register(new BlockSetType(
			"franchisemanager_glass",
			true,
			true,
			true,
			BlockSetType.PressurePlateSensitivity.EVERYTHING,
			SoundType.GLASS,
			SoundEvents.WOODEN_DOOR_CLOSE,
			SoundEvents.WOODEN_DOOR_OPEN,
			SoundEvents.WOODEN_TRAPDOOR_CLOSE,
			SoundEvents.WOODEN_TRAPDOOR_OPEN,
			SoundEvents.WOODEN_PRESSURE_PLATE_CLICK_OFF,
			SoundEvents.WOODEN_PRESSURE_PLATE_CLICK_ON,
			SoundEvents.WOODEN_BUTTON_CLICK_OFF,
			SoundEvents.WOODEN_BUTTON_CLICK_ON
	));

	/**
	 * Blocks whose classes set their own properties are registered by constructor reference. The
	 * string given is the registry path under the mod id.
	 */
	public static final DeferredBlock<Block> BLOOD_STAINS = REGISTRY.register("blood_stains", BloodStainsBlock::new);
	public static final DeferredBlock<Block> FRANCHISE_DEED = REGISTRY.register("franchise_deed", FranchiseDeedBlock::new);
	public static final DeferredBlock<Block> ENTRY_POINT = REGISTRY.register("entry_point", EntryPointBlock::new);
	public static final DeferredBlock<Block> EXIT_POINT = REGISTRY.register("exit_point", ExitPointBlock::new);
	public static final DeferredBlock<Block> CLOCK = REGISTRY.register("clock", ClockBlock::new);
	public static final DeferredBlock<Block> DROP_OFF_ZONE = REGISTRY.register("drop_off_zone", DropOffZoneBlock::new);
	public static final DeferredBlock<Block> ATM = REGISTRY.register("atm", AtmBlock::new);
	// Light level functions: always full, or full only while the LIT state is set
	private static final ToIntFunction<BlockState> LIGHT_ALWAYS_ON = state -> LightBlock.LIGHT_LEVEL;
	/**
	 * getValue throws if the state has no LIT property, so only blocks whose state definition
	 * declares LIT may use this function. With LIT false the block gives off 0 light.
	 */
	private static final ToIntFunction<BlockState> LIGHT_WHEN_LIT = state -> state.getValue(BlockStateProperties.LIT) ? LightBlock.LIGHT_LEVEL : 0;
	/**
	 * Builds the shared base for the three light blocks, which differ only in the light-level
	 * function passed in. A block built with the always-on function keeps full light whatever its
	 * state.
	 */
	private static BlockBehaviour.Properties lightProps(ToIntFunction<BlockState> lightLevel) {
		return BlockBehaviour.Properties.of()
				.mapColor(MapColor.COLOR_YELLOW)
				.sound(SoundType.GLASS)
				.strength(0.3f)
				.lightLevel(lightLevel);
	}
	public static final DeferredBlock<Block> LIGHT = REGISTRY.register("light",
			() -> new LightBlock(lightProps(LIGHT_ALWAYS_ON)));
	public static final DeferredBlock<Block> FAULTY_LIGHT = REGISTRY.register("faulty_light",
			() -> new FaultyLightBlock(lightProps(LIGHT_WHEN_LIT)));
	/**
	 * The faulty light and clock light both use the LIT-driven function, so their brightness
	 * follows the LIT value in their current state.
	 */
	public static final DeferredBlock<Block> CLOCK_LIGHT = REGISTRY.register("clock_light",
			() -> new ClockLightBlock(lightProps(LIGHT_WHEN_LIT)));

	public static final DeferredBlock<Block> CARPENTRY_TABLE = REGISTRY.register("carpentry_table", CarpentryTableBlock::new);

	public static final DeferredBlock<Block> COSMETICS_BENCH = REGISTRY.register("cosmetics_bench", CosmeticsBenchBlock::new);

	public static final DeferredBlock<Block> CONFETTI = REGISTRY.register("confetti", ConfettiBlock::new);
	public static final DeferredBlock<Block> BUNTING = REGISTRY.register("bunting", BuntingBlock::new);
	/**
	 * The plain balloon keeps its own id next to the coloured variants registered below.
	 */
	public static final DeferredBlock<Block> BALLOON = REGISTRY.register("balloon", BalloonBlock::new);

	/**
	 * Each colour yields a block with id balloon_<colour>; for example "yellow" becomes
	 * balloon_yellow. Adding a colour here registers one more block.
	 */
	public static final String[] BALLOON_COLOURS = {
			"blue", "green", "light_blue", "purple", "yellow"
	};

	/**
	 * Keyed by the bare colour, not the full id. The LinkedHashMap keeps array order, so iteration
	 * matches registration order.
	 */
	public static final Map<String, DeferredBlock<Block>> BALLOONS = new LinkedHashMap<>();
	static {
		for (String colour : BALLOON_COLOURS) {
			BALLOONS.put(colour, REGISTRY.register("balloon_" + colour, BalloonBlock::new));
		}
	}

	public static final DeferredBlock<Block> CHAIR = REGISTRY.register("chair", ChairBlock::new);
	public static final DeferredBlock<Block> FANCY_TABLE_CLOTH = REGISTRY.register("fancy_table_cloth", FancyTableClothBlock::new);
	public static final DeferredBlock<Block> PARTY_TABLE_CLOTH = REGISTRY.register("party_table_cloth", PartyTableClothBlock::new);

	/**
	 * Glass door/trapdoor. Uses {@link BlockBehaviour.Properties#noOcclusion()} so the
	 * see-through texture isn't treated as opaque.
	 */
	public static final DeferredBlock<Block> GLASS_DOOR = REGISTRY.register("glass_door",
			() -> new DoorBlock(GLASS_SET, BlockBehaviour.Properties.of()
					.mapColor(MapColor.NONE).strength(0.3f).sound(SoundType.GLASS).noOcclusion()
					.pushReaction(PushReaction.DESTROY)));
	/**
	 * Unlike the door, the trapdoor sets no push reaction. Its spawn predicate always returns
	 * false, so mobs never spawn on it.
	 */
	public static final DeferredBlock<Block> GLASS_TRAPDOOR = REGISTRY.register("glass_trapdoor",
			() -> new TrapDoorBlock(GLASS_SET, BlockBehaviour.Properties.of()
					.mapColor(MapColor.NONE).strength(0.3f).sound(SoundType.GLASS).noOcclusion()
					.isValidSpawn((state, level, pos, type) -> false)));

	// Plain stone tile blocks, one per id
	public static final String[] TILE_IDS = {
			"black_tiles", "blue_tiles", "brown_tiles", "cyan_tiles", "gray_tiles", "green_tiles",
			"kitchen_tiles", "light_blue_tiles", "light_gray_tiles", "lime_tiles",
			"magenta_tiles", "orange_tiles", "pink_tiles", "purple_tiles",
			"red_tiles", "white_tiles", "yellow_tiles"
	};
	/**
	 * Keyed by the full id, which is also the registry name. Every tile has the same stone
	 * properties: hardness 1.5, blast resistance 6.0, and drops only when mined with the correct
	 * tool.
	 */
	public static final Map<String, DeferredBlock<Block>> TILES = new LinkedHashMap<>();
	static {
		for (String id : TILE_IDS) {
			// A fresh supplier per id gives each tile its own Block instance; a single shared
			// instance could not be registered under several names.
			TILES.put(id, REGISTRY.register(id, () -> new Block(BlockBehaviour.Properties.of()
					.mapColor(MapColor.STONE).strength(1.5f, 6.0f).sound(SoundType.STONE).requiresCorrectToolForDrops())));
		}
	}

	public static final String[] FANCY_CARPET_IDS = {
			"fancy_carpet", "red_fancy_carpet", "arcade_fancy_carpet"
	};
	/**
	 * Each id is registered under its own name and stored in array order, so the map's keys match
	 * the registry paths.
	 */
	public static final Map<String, DeferredBlock<Block>> FANCY_CARPETS = new LinkedHashMap<>();
	static {
		for (String id : FANCY_CARPET_IDS) {
			FANCY_CARPETS.put(id, id.equals("party_table_cloth")
					? REGISTRY.register(id, PartyTableClothBlock::new)
					: REGISTRY.register(id, FancyCarpetBlock::new));
		}
	}
}
