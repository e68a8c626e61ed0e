// Host stand-in (Minecraft): a mob's goal, run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean canUse();

	public boolean canContinueToUse() {
		return canUse();
	}

	public boolean isInterruptable() {
		return true;
	}

	public void start() {
	}

	public void stop() {
	}

	public boolean requiresUpdateEveryTick() {
		return false;
	}

	public void tick() {
	}

	public void setFlags(EnumSet<Flag> flagSet) {
		flags.clear();
		flags.addAll(flagSet);
	}

	public EnumSet<Flag> getFlags() {
		return flags;
	}

	/** The controls a goal claims; two running goals never share one. */
	public enum Flag {
		MOVE,
		LOOK,
		/**
		 * Vanilla also has a TARGET flag, which is not defined here.
		 */
		JUMP
	}
}
