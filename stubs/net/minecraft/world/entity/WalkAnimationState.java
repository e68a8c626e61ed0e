// Host stand-in (Minecraft): how fast a living entity's legs swing, from how far it moved.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;

	/** Eases the speed towards the target by the factor. */
	public void update(float targetSpeed, float factor) {
		// Unlike Minecraft, no previous speed or leg position is kept.
		speed += (targetSpeed - speed) * factor;
	}

	public float speed() {
		return speed;
	}
}
