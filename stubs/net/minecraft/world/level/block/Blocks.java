// Host stand-in (Minecraft): the vanilla blocks the mod and its tests use, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().air()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	/**
	 * The empty cauldron is a plain block here with no item interactions, unlike Minecraft's,
	 * which a water bucket can fill.
	 */
	public static final Block CAULDRON = register("cauldron", new Block(Properties.of().noOcclusion()));
	public static final Block WATER_CAULDRON = register("water_cauldron",
			new LayeredCauldronBlock(CauldronInteraction.WATER, Properties.of().noOcclusion()));

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
	}
}
