// Host stand-in (Minecraft): the spawn categories of entity types.
package net.minecraft.world.entity;

/**
 * Only three categories here; Minecraft has more, such as AMBIENT and CREATURE kinds.
 */
public enum MobCategory {
	MONSTER,
	CREATURE,
	MISC
}
