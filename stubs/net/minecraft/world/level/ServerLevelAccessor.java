// Host stand-in (Minecraft): a level that can hand over its server level (spawning takes it).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
