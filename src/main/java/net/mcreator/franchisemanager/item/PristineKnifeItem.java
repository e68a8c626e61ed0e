package net.mcreator.franchisemanager.item;

import net.mcreator.franchisemanager.franchise.CosmeticDesigns;
import net.mcreator.franchisemanager.franchise.FranchiseVisitor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * A clean knife. The hit that kills a customer or detective bloodies it: the knife in the
 * attacker's hand becomes the murder weapon of its design.
 */
public class PristineKnifeItem extends SwordItem {
	public PristineKnifeItem() {
		super(Tiers.IRON, weaponProperties());
	}

	/**
	 * Shared with MurderWeaponItem, so washing or bloodying never changes the weapon's damage: 1 +
	 * 7 + the iron tier's 2 = 10, one hit for a customer.
	 */
	static Item.Properties weaponProperties() {
		// Speed -2.4 from the base 4 gives 1.6 attacks per second.
		return new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 7, -2.4f));
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		boolean hit = super.hurtEnemy(stack, target, attacker);
		// The hit has already been dealt, so a killed visitor is dead or dying here.
		ItemStack held = attacker.getMainHandItem();
		// Only on the server, and only when the main hand holds this exact knife. A kill made with
		// an off-hand or another item swaps nothing.
		if (!attacker.level().isClientSide && target instanceof FranchiseVisitor && target.isDeadOrDying() && held.is(this)) {
			// transmuteCopy keeps the knife's count and components (name, enchantments).
			attacker.setItemInHand(InteractionHand.MAIN_HAND,
					held.transmuteCopy(CosmeticDesigns.murderWeaponFor(this), held.getCount()));
		}
		// Super's result is returned unchanged.
		return hit;
	}
}
