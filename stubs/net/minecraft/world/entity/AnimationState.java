// Host stand-in (Minecraft): a client-side animation clip's running state.
package net.minecraft.world.entity;

public class AnimationState {
	/**
	 * Both bodies are empty here. Minecraft's start records the tick and marks the clip running.
	 */
	public void start(int tickCount) {
	}

	public void stop() {
	}
}
