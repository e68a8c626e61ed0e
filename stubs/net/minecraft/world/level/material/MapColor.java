// Host stand-in (Minecraft): map colours; nothing draws maps here, so they carry no data.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor NONE = new MapColor(), STONE = new MapColor(), COLOR_YELLOW = new MapColor();

	private MapColor() {
	}
}
