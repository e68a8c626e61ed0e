// Host stand-in (Minecraft): a melee weapon of a tier.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
	public SwordItem(Tier tier, Item.Properties properties) {
		super(properties);
	}

	/** Attack damage added to the holder's base: the given damage plus the tier's bonus. */
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
		// Attack speed is dropped, unlike the game.
		return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus());
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return true;
	}
}
