// Host stand-in (Mojang blaze3d): the transform stack of a render call (nothing is drawn).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
