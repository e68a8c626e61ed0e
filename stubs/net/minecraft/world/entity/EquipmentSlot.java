// Host stand-in (Minecraft): equipment slots of living entities.
package net.minecraft.world.entity;

/**
 * Only three slots exist here; Minecraft also has FEET, LEGS, CHEST and BODY.
 */
public enum EquipmentSlot {
	MAINHAND(0),
	OFFHAND(1),
	HEAD(3);

	private final int index;

	EquipmentSlot(int index) {
		this.index = index;
	}

	/** Hands 0..1, armour 3 (head). */
	public int getIndex() {
		return index;
	}
}
