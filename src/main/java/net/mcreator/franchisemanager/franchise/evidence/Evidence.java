package net.mcreator.franchisemanager.franchise.evidence;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * A single fact of the case, which a detective has observed.
 *
 * @param key identity of the fact
 * @param suspect the player implicated, or {@code null} for a fact that only
 *            prompts suspicion ({@link Kind#CIRCUMSTANTIAL})
 * @param description what the detective saw
 */
public record Evidence(Evidence.Kind kind, String key, @Nullable UUID suspect, String description) {
	/** How strongly a fact points at a suspect. */
	public enum Kind {
		/**
		 * Prompts suspicion but does not point at anyone.
		 */
		CIRCUMSTANTIAL,
		/**
		 * Names a suspect.
		 */
		CONCRETE
	}

	/**
	 * Circumstantial facts never name a suspect; suspect is always null here.
	 */
	public static Evidence circumstantial(String key, String description) {
		return new Evidence(Kind.CIRCUMSTANTIAL, key, null, description);
	}

	/**
	 * Concrete facts carry the implicated player; the key should identify the fact so repeated
	 * sightings can be matched.
	 */
	public static Evidence concrete(String key, UUID suspect, String description) {
		return new Evidence(Kind.CONCRETE, key, suspect, description);
	}
}
