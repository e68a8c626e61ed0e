// Host stand-in (Minecraft): the kind of a dimension (only whether it has sky light).
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {
}
