// Host stand-in (Minecraft): the vanilla item components the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class DataComponents {
	/**
	 * Unlike Minecraft's food component, this type is built without a codec, so it is not saved.
	 */
	public static final DataComponentType<FoodProperties> FOOD = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
			ResourceLocation.withDefaultNamespace("food"), DataComponentType.<FoodProperties>builder().build());
}
