package net.mcreator.franchisemanager.franchise;

/**
 * The axes a store is rated on.
 */
public enum RatingStat {

	DECORATION(true),

	SERVICE(true),

	/** Not implemented yet. */
	ENTERTAINMENT(false),

	DANGER(true);

	/** How many stats exist. */
	public static final int COUNT = values().length;

	private final boolean implemented;

	RatingStat(boolean implemented) {
		this.implemented = implemented;
	}

	public boolean isImplemented() {
		return implemented;
	}

	/** Only {@link #DANGER} is better when lower. */
	public boolean isInverted() {
		return this == DANGER;
	}
}
