// Host stand-in (Minecraft): why a mob was spawned.
package net.minecraft.world.entity;

/**
 * Only two reasons here; Minecraft has many more, such as NATURAL and SPAWNER.
 */
public enum MobSpawnType {
	SPAWN_EGG,
	MOB_SUMMONED
}
