// Host stand-in (Minecraft): the vanilla items the mod, its tags and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item PAPER = register("paper", new Item.Properties());
	public static final Item APPLE = register("apple", food(4, 0.3F));
	public static final Item CARROT = register("carrot", food(3, 0.6F));
	public static final Item COOKED_COD = register("cooked_cod", food(5, 0.6F));
	public static final Item COOKED_SALMON = register("cooked_salmon", food(6, 0.8F));
	public static final Item BEETROOT_SOUP = register("beetroot_soup", food(6, 0.6F).stacksTo(1));
	public static final Item HONEY_BOTTLE = register("honey_bottle", food(6, 0.1F).stacksTo(16));
	public static final Item MILK_BUCKET = register("milk_bucket", new Item.Properties().stacksTo(1));

	private static Item.Properties food(int nutrition, float saturationModifier) {
		return new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build());
	}

	private static Item register(String name, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
	}
}
