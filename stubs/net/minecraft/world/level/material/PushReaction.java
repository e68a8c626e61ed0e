// Host stand-in (Minecraft): how a block reacts to a piston; no pistons here.
package net.minecraft.world.level.material;

public enum PushReaction {
	/**
	 * Only DESTROY; Minecraft has more.
	 */
	DESTROY
}
