// Host stand-in (Minecraft): entity poses.
package net.minecraft.world.entity;

/**
 * Only two poses here; Minecraft has many more, such as CROUCHING and DYING.
 */
public enum Pose {
	STANDING,
	SITTING
}
