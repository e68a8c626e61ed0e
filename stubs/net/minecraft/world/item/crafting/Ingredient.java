// Host stand-in (Minecraft): a recipe ingredient (only the empty one is used, for repairs).
package net.minecraft.world.item.crafting;

public final class Ingredient {
	public static final Ingredient EMPTY = new Ingredient();

	private Ingredient() {
	}
}
