// Host stand-in (Minecraft): a level as procedures and spawns see it.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
