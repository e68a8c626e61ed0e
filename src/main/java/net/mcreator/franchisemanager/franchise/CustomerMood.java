package net.mcreator.franchisemanager.franchise;

import net.mcreator.franchisemanager.config.FranchiseConfig;

public enum CustomerMood {
	/**
	 * Declaration order is relied on as ordinals by VisitorAnimator's event bytes. Reordering or
	 * inserting moods changes which clip plays.
	 */
	HAPPY("happy"),
	CONTENT("content"),
	UNHAPPY("unhappy"),
	ANGRY("angry");

	private final String id;

	CustomerMood(String id) {
		this.id = id;
	}

	public String translationKey() {
		return "gui.franchisemanager.customer_gui.mood." + id;
	}

	/** Maps a satisfaction percentage to its mood band. */
	public static CustomerMood fromSatisfaction(int satisfactionPercent) {
		// Bands are tested from highest down. For example, with thresholds 80/50/20, a value of 65
		// is CONTENT, 20 is UNHAPPY and 19 is ANGRY. Misordered thresholds let the higher band
		// win.
		if (satisfactionPercent >= FranchiseConfig.MOOD_HAPPY_AT.get())
			return HAPPY;
		if (satisfactionPercent >= FranchiseConfig.MOOD_CONTENT_AT.get())
			return CONTENT;
		if (satisfactionPercent >= FranchiseConfig.MOOD_UNHAPPY_AT.get())
			return UNHAPPY;
		return ANGRY;
	}
}
/*
 * Bands the satisfaction value into four moods, thresholds in config: happy at/above MOOD_HAPPY_AT, content at/above
 * MOOD_CONTENT_AT, unhappy at/above MOOD_UNHAPPY_AT, angry below that.
 */
