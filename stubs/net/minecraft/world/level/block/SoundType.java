// Host stand-in (Minecraft): block sound sets; sound is not played here, so they carry no data.
package net.minecraft.world.level.block;

public final class SoundType {
	public static final SoundType WOOD = new SoundType(), GLASS = new SoundType(), STONE = new SoundType(),
			METAL = new SoundType(), WOOL = new SoundType();

	private SoundType() {
	}
}
