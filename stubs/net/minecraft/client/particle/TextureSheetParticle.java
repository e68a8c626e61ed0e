// Host stand-in (Minecraft): a particle drawn with one sprite of its sprite set (nothing is drawn).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
	}

	/**
	 * Picks nothing here; Minecraft sets a random sprite from the set.
	 */
	public void pickSprite(SpriteSet sprites) {
	}
}
