// Host stand-in (Minecraft): a model part's offset (nothing is drawn, so nothing reads it).
package net.minecraft.client.model.geom;

public final class PartPose {
	/**
	 * The offsets are dropped here, unlike Minecraft, whose pose keeps them.
	 */
	public static PartPose offset(float x, float y, float z) {
		return new PartPose();
	}
}
