// Host stand-in (Minecraft): the buffers an entity renderer draws into (nothing is drawn).
package net.minecraft.client.renderer;

/**
 * Minecraft's buffer source hands out buffers by render type; this has none.
 */
public interface MultiBufferSource {
}
