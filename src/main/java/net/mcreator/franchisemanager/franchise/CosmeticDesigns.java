package net.mcreator.franchisemanager.franchise;

import java.util.List;

import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

public final class CosmeticDesigns {

	/*
	 * Design names of the knife and mask families.
	 */

	public static final String[] KNIFE_DESIGNS = {"cleaver", "festering_blade", "mini_cleaver", "fire_axe"};

	public static final String[] MASK_DESIGNS = {"smile", "ski"};

	/**
	 * The swappable design family {@code stack} belongs to — the knives, or the masks — as {@link
	 * FranchisemanagerModItems}' design-ordered items; empty for an item that isn't swappable.
	 */
	public static List<DeferredItem<Item>> family(ItemStack stack) {
		// Knives are checked first, so an item in both families is reported as a knife.
		if (contains(FranchisemanagerModItems.PRISTINE_KNIVES, stack.getItem()))
			return FranchisemanagerModItems.PRISTINE_KNIVES;
		if (contains(FranchisemanagerModItems.MASKS, stack.getItem()))
			return FranchisemanagerModItems.MASKS;
		// An immutable empty list, which isSwappable reads as "not swappable".
		return List.of();
	}

	/** Whether the item belongs to one of the swappable design families. */
	public static boolean isSwappable(ItemStack stack) {
		return !family(stack).isEmpty();
	}

	/*
	 * Knife parity: both families are ordered by design, so position is the pairing key.
	 */

	/** The murder weapon of this knife's design; the default murder weapon for an unknown knife. */
	public static Item murderWeaponFor(Item knife) {
		// Pairing is purely by index: the i-th pristine knife maps to the i-th murder weapon. Both
		// lists must keep the same length and order, or get(i) returns a mismatched design or
		// throws.
		int i = indexOf(FranchisemanagerModItems.PRISTINE_KNIVES, knife);
		return i < 0 ? FranchisemanagerModItems.MURDER_WEAPON.get() : FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.get(i).get();
	}

	/** The pristine knife of this murder weapon's design; the default pristine knife for an unknown weapon. */
	public static Item pristineKnifeFor(Item murderWeapon) {
		int i = indexOf(FranchisemanagerModItems.MURDER_WEAPON_DESIGNS, murderWeapon);
		return i < 0 ? FranchisemanagerModItems.PRISTINE_KNIFE.get() : FranchisemanagerModItems.PRISTINE_KNIVES.get(i).get();
	}

	private static boolean contains(List<DeferredItem<Item>> family, Item item) {
		return indexOf(family, item) >= 0;
	}

	private static int indexOf(List<DeferredItem<Item>> family, Item item) {
		for (int i = 0; i < family.size(); i++)
			if (family.get(i).get() == item)
				return i;
		return -1;
	}

	private CosmeticDesigns() {
	}
}
