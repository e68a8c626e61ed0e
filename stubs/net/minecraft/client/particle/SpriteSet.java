// Host stand-in (Minecraft): a particle's sprites, the textures its particles/<name>.json lists.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
	List<ResourceLocation> textures();

	/** The index-th sprite (clamped), or null for an empty set. */
	default ResourceLocation get(int index) {
		List<ResourceLocation> textures = textures();
		return textures.isEmpty() ? null : textures.get(Math.min(index, textures.size() - 1));
	}
}
