// Host stand-in (Minecraft): what holding an item adds to its holder's attack (plain: the damage).
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(double attackDamage) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0);
}
