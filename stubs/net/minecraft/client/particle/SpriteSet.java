// Host stand-in (Minecraft): a particle's sprites, the textures its particles/<name>.json lists.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
	/**
	 * Minecraft's sprite set has no such list; it hands out sprites by age or at random.
	 */
	List<ResourceLocation> textures();
}
