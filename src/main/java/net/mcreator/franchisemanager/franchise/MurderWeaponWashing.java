/*
 * Turns a murder weapon used on a water cauldron into its matching pristine knife. During common
 * setup, register maps each weapon design to WASH in the water cauldron's interaction map. When a
 * player uses one of those weapons on a water cauldron, WASH swaps the held stack, awards a stat,
 * plays a splash and may lower the water.
 */
package net.mcreator.franchisemanager.franchise;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Washing a murder weapon in a water cauldron turns it into the matching pristine knife.
 */
public final class MurderWeaponWashing {

	private MurderWeaponWashing() {}

	public static final CauldronInteraction WASH = (state, level, pos, player, hand, stack) -> {
		// Only the server changes the item and the cauldron; the client still reports success, so
		// the action looks handled on both sides.
		if (!level.isClientSide) {
			// The held stack is replaced by a new stack of one knife, chosen by the weapon's item.
			player.setItemInHand(hand, new ItemStack(CosmeticDesigns.pristineKnifeFor(stack.getItem())));
			player.awardStat(Stats.CLEAN_ARMOR);
			level.playSound(null, pos, SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS, 0.6F, 1.2F);

			// With this option off, the water level never drops, so one cauldron can wash any
			// number of weapons.
			if (FranchiseConfig.WASH_LOWERS_WATER.get())
				LayeredCauldronBlock.lowerFillLevel(state, level, pos);
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide);
	};

	/**
	 * enqueueWork runs the map edits on the main thread, because setup events can run in parallel.
	 */
	public static void register(FMLCommonSetupEvent event) {
		// Registers the wash interaction on water cauldrons for every weapon design.
		event.enqueueWork(() -> FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.forEach(weapon -> CauldronInteraction.WATER.map().put(weapon.get(), WASH)));
	}
}
