// Host stand-in (Minecraft): the vanilla items the mod, its tags and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item PAPER = register("paper", new Item.Properties());

	static { // named only by the licence tags
		register("apple", food());
		register("carrot", food());
		register("cooked_cod", food());
		register("cooked_salmon", food());
		register("beetroot_soup", food().stacksTo(1));
		register("honey_bottle", food().stacksTo(16));
		register("milk_bucket", new Item.Properties().stacksTo(1));
	}

	private static Item.Properties food() {
		// Each food item here gets a food definition left at the builder's defaults, unlike
		// Minecraft, where each food has its own nutrition and saturation.
		return new Item.Properties().food(new FoodProperties.Builder().build());
	}

	private static Item register(String name, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
	}
}
