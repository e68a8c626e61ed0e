/*
 * Answers whether held items are weapons or balloons: isWeapon accepts a non-empty stack that
 * carries the murder-weapons tag or is a murder-weapon or pristine-knife item, holdsWeapon applies
 * that test to both hands, and isBalloon looks at the block behind a block item.
 */
package net.mcreator.franchisemanager.franchise;

import net.mcreator.franchisemanager.block.BalloonBlock;
import net.mcreator.franchisemanager.item.MurderWeaponItem;
import net.mcreator.franchisemanager.item.PristineKnifeItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

/**
 * Checks on items a player holds.
 */
public final class HeldLure {

	public static boolean isWeapon(ItemStack stack) {
		// The empty check comes first, and the tag lets items outside the two classes count as
		// weapons.
		return !stack.isEmpty() && (stack.is(FranchiseTags.MURDER_WEAPONS) || stack.getItem() instanceof MurderWeaponItem || stack.getItem() instanceof PristineKnifeItem);
	}

	public static boolean holdsWeapon(Player player) {
		return isWeapon(player.getMainHandItem()) || isWeapon(player.getOffhandItem());
	}

	/** Whether the stack is the block item of a balloon block. */
	public static boolean isBalloon(ItemStack stack) {
		return stack.getItem() instanceof BlockItem block && block.getBlock() instanceof BalloonBlock;
	}

	private HeldLure() {}
}
