package net.mcreator.franchisemanager.entity.animation;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.CustomerMood;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Mob;

public final class VisitorAnimator {

	/**
	 * Event bytes are base plus mood ordinal, so with four moods stand-breaks use 100–103,
	 * sit-breaks 104–107 and eat 108. More moods would make the ranges overlap and handleEvent
	 * would pick the wrong clip.
	 */
	public static final byte EVENT_STAND_BREAK = 100; //+ mood ordinal.
	public static final byte EVENT_SIT_BREAK = 104;   //+ mood ordinal.
	public static final byte EVENT_EAT = 108;

	public static final int BREAK_TICKS = 80;
	public static final int EAT_TICKS = 70;

	private static final int SETTLE_TICKS = 40; //Minimum pause once the mob has been ineligible.
	/**
	 * Sizes both clip arrays and bounds the event ranges, so it must match the mood count used
	 * when broadcasting.
	 */
	private static final int MOODS = CustomerMood.values().length;

	/** Stand-break clips, indexed by mood ordinal (client only). */
	public final AnimationState[] standBreak = newStates();
	/** Sit-break clips, indexed by mood ordinal (client only). */
	public final AnimationState[] sitBreak = newStates();
	/** Eat clip (client only). */
	public final AnimationState eat = new AnimationState();

	//Client-side runtime.
	private int clientTicksLeft;
	private boolean clientWasSeated;

	//Server-side scheduling.
	private int cooldown;
	private int busy;

	private static AnimationState[] newStates() {
		AnimationState[] states = new AnimationState[MOODS];
		for (int i = 0; i < MOODS; i++)
			states[i] = new AnimationState();
		return states;
	}

	/*
	 * Shared utilities.
	 */

	/** True while an animation is still playing, on which side the animator lives. */
	public boolean isBusy() {
		return busy > 0;
	}

	/** Counts the in-progress animation down once; call at the top of the host's per-tick logic. */
	public void tickBusy() {
		if (busy > 0)
			busy--;
	}

	/** True when the mob is grounded, has no path, and isn't drifting — i.e. plausibly standing on purpose. */
	public static boolean isStationary(Mob mob) {
		return mob.onGround() && mob.getNavigation().isDone() && mob.getDeltaMovement().horizontalDistanceSqr() < 1.0e-4;
	}

	/*
	 * Server half.
	 */

	/**
	 * Server-tick: plays a break once the cooldown runs out, then rolls a fresh random gap. Never animates while
	 * busy or ineligible; ineligibility cancels the current animation and stretches the cooldown to at least the
	 * settle period. Seated mobs that can eat do so with the configured chance, otherwise do a sit-break.
	 */
	public void tickCustomer(Mob mob, boolean seated, boolean eligible, boolean canEat, CustomerMood mood) {
		// Clearing busy stops waiting on the broadcast clip. Raising cooldown to at least 40 keeps
		// a break from firing on the first tick the mob is eligible again. The server sends
		// nothing here; clients stop clips themselves on movement or a seat change.
		if (!eligible) {
			busy = 0;
			cooldown = Math.max(cooldown, SETTLE_TICKS);
			return;
		}

		// Counts down one per call, so a scheduled break blocks the next roll for BREAK_TICKS
		// calls.
		if (busy > 0) {
			busy--;
			return;
		}

		if (cooldown > 0) {
			cooldown--;
			return;
		}

		RandomSource random = mob.getRandom();
		// The mood ordinal is added to the base byte, so stand and sit breaks pick the clip
		// matching the current mood.
		if (seated) {
			if (canEat && random.nextDouble() < FranchiseConfig.ANIMATION_EAT_CHANCE.get())
				start(mob, EVENT_EAT, EAT_TICKS);
			else
				start(mob, (byte)(EVENT_SIT_BREAK + mood.ordinal()), BREAK_TICKS);
		} else {
			start(mob, (byte)(EVENT_STAND_BREAK + mood.ordinal()), BREAK_TICKS);
		}

		int min = FranchiseConfig.ANIMATION_BREAK_MIN_TICKS.get();
		// Max is clamped to min so a config with max below min gives a fixed gap instead of
		// nextInt(0 or less) throwing. For example, min 200 and max 100 give a cooldown of exactly
		// 200.
		int max = Math.max(min, FranchiseConfig.ANIMATION_BREAK_MAX_TICKS.get());
		// The range is inclusive: min 100 and max 300 give a gap of 100 to 300 ticks.
		cooldown = min + random.nextInt(max - min + 1);
	}

	/** Starts a stand-break now if nothing is playing; returns whether it played. */
	public boolean playStandBreak(Mob mob, CustomerMood mood) {
		// Does not touch the cooldown, so the scheduled gap still runs after a forced break.
		if (busy > 0)
			return false;

		start(mob, (byte)(EVENT_STAND_BREAK + mood.ordinal()), BREAK_TICKS);
		return true;
	}

	private void start(Mob mob, byte event, int ticks) {
		busy = ticks;
		// Broadcast to clients, where handleEvent maps the byte back to a clip.
		mob.level().broadcastEntityEvent(mob, event);
	}

	/*
	 * Client half.
	 */

	/** Starts the clip for a received event; returns whether the byte was one of ours. */
	public boolean handleEvent(byte event, int tickCount) {
		// The range checks keep the subtraction a valid array index.
		if (event >= EVENT_STAND_BREAK && event < EVENT_STAND_BREAK + MOODS) {
			begin(standBreak[event - EVENT_STAND_BREAK], tickCount, BREAK_TICKS);
			return true;
		}

		if (event >= EVENT_SIT_BREAK && event < EVENT_SIT_BREAK + MOODS) {
			begin(sitBreak[event - EVENT_SIT_BREAK], tickCount, BREAK_TICKS);
			return true;
		}

		if (event == EVENT_EAT) {
			begin(eat, tickCount, EAT_TICKS);
			return true;
		}

		return false;
	}

	/** Starts a clip, replacing whatever is playing. */
	private void begin(AnimationState state, int tickCount, int ticks) {
		// Stopping every clip first means only one clip plays at a time.
		stopAll();
		state.start(tickCount);
		clientTicksLeft = ticks;
	}

	/**
	 * Client-tick: stops every clip when the host sits/stands or moves, and again when the clip's length has
	 * elapsed.
	 */
	public void clientTick(boolean seated, boolean moving) {
		// Any change of seating cuts the clip, because stand and sit clips don't carry over.
		if (seated != clientWasSeated) {
			clientWasSeated = seated;
			stopAll();
		}

		if (moving)
			stopAll();

		// Zero means nothing is playing and the count stays at zero. After begin with 80 ticks,
		// the clip is stopped on the 80th clientTick.
		if (clientTicksLeft > 0 && --clientTicksLeft == 0)
			stopAll();
	}

	private void stopAll() {
		for (AnimationState state : standBreak) state.stop();
		for (AnimationState state : sitBreak) state.stop();
		eat.stop();
		// Reset so the elapsed check can't fire again for a clip that is already stopped.
		clientTicksLeft = 0;
	}
}
/*
 * The server half decides WHEN a break plays and broadcasts a clip event; the client half owns the AnimationStates
 * and advances them, tracking the clip length itself and stopping the clip when it has elapsed.
 */
