package net.mcreator.franchisemanager.item;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * A pristine knife after a murder: the same weapon, bloodied. It is in the murder_weapons tag, and
 * a water cauldron washes it back (MurderWeaponWashing).
 */
public class MurderWeaponItem extends SwordItem {
	/**
	 * Same tier and properties as the clean knife, so damage and speed never change.
	 */
	public MurderWeaponItem() {
		super(Tiers.IRON, PristineKnifeItem.weaponProperties());
	}
}
