// Host stand-in (Minecraft): the local difficulty handed to finalizeSpawn; plain: difficulty plays no part.
package net.minecraft.world;

public class DifficultyInstance {
}
