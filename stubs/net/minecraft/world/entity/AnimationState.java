// Host stand-in (Minecraft): a client-side animation clip's running state.
package net.minecraft.world.entity;

public class AnimationState {
	/** Tick the clip started at; Long.MIN_VALUE while stopped. */
	private long startTick = Long.MIN_VALUE;

	public void start(int tickCount) {
		startTick = tickCount;
	}

	public void stop() {
		startTick = Long.MIN_VALUE;
	}

	public boolean isStarted() {
		return startTick != Long.MIN_VALUE;
	}
}
