// Host stand-in (Mojang blaze3d): where a model's vertices would go (nothing is drawn).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
