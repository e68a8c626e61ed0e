// Host stand-in (Minecraft): runs a mob's goals by priority (lower first) and by the flags they claim.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

	/** Kept in priority order (ties in the order added). */
	public void addGoal(int priority, Goal goal) {
		int i = 0;
		while (i < goals.size() && goals.get(i).priority <= priority)
			i++;
		// Sorted by priority; vanilla keeps goals in insertion order and uses priority only for
		// replacement.
		goals.add(i, new Entry(priority, goal));
	}

	/**
	 * Stops goals that can't continue; starts usable ones whose flags are free or held by lower-priority interruptable
	 * goals (which stop); ticks the running ones.
	 */
	public void tick() {
		for (Entry e : goals)
			if (e.running && !e.goal.canContinueToUse())
				e.stop();
		lockedFlags.values().removeIf(e -> !e.running);
		for (Entry e : goals) {
			if (e.running || !e.goal.getFlags().stream().allMatch(f -> {
				Entry holder = lockedFlags.get(f);
				return holder == null || holder.goal.isInterruptable() && holder.priority > e.priority;
			}) || !e.goal.canUse())
				continue;
			for (Goal.Flag f : e.goal.getFlags()) {
				Entry holder = lockedFlags.get(f);
				if (holder != null)
					holder.stop();
				lockedFlags.put(f, e);
			}
			e.running = true;
			e.goal.start();
		}
		tickRunningGoals(true);
	}

	/** Ticks the running goals: all of them, or only those that require an update every tick. */
	public void tickRunningGoals(boolean tickAll) {
		for (Entry e : goals)
			if (e.running && (tickAll || e.goal.requiresUpdateEveryTick()))
				e.goal.tick();
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		void stop() {
			if (running) {
				running = false;
				goal.stop();
			}
		}
	}
}
