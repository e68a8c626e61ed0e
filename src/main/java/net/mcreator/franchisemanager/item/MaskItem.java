package net.mcreator.franchisemanager.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * A mask worn in the head slot. Witnesses of a murder do not recognise a killer who wears an item
 * of the masks tag (MurderWitnessing).
 */
public class MaskItem extends ArmorItem {
	/**
	 * Head slot only, one per stack. The material supplies the texture and the zero protection.
	 */
	public MaskItem(Holder<ArmorMaterial> material) {
		super(material, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1));
	}
}
