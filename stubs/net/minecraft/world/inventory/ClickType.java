// Host stand-in (Minecraft): how a slot is clicked.
package net.minecraft.world.inventory;

public enum ClickType {
	/**
	 * Minecraft also has SWAP, CLONE, THROW and other click types.
	 */
	PICKUP, QUICK_MOVE
}
