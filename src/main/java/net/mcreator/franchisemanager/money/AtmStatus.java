/*
 * ATM outcome codes, each mapping to a GUI translation key under the ATM status prefix.
 */
package net.mcreator.franchisemanager.money;

/** Results of an ATM action, each with its translation key. */
public enum AtmStatus {
	NONE("none"),
	WITHDREW("withdrew"),
	DEPOSITED("deposited"),
	INVALID_AMOUNT("invalid_amount"),
	NOT_ENOUGH("not_enough"),
	NO_ROOM("no_room"),
	NOTHING_TO_DEPOSIT("nothing_to_deposit"),
	BALANCE_FULL("balance_full");

	private final String key;

	AtmStatus(String key) {
		this.key = key;
	}

	public String translationKey() {
		return "gui.franchisemanager.atm.status." + this.key;
	}

	/**
	 * Decodes by declaration position, so reordering constants changes what a number means;
	 * out-of-range input such as -1 or 8 yields NONE.
	 */
	public static AtmStatus byOrdinal(int ordinal) {
		AtmStatus[] all = values();
		return ordinal >= 0 && ordinal < all.length ? all[ordinal] : NONE;
	}
}
