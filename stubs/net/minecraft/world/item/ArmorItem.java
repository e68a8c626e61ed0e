// Host stand-in (Minecraft): armour; using it in the air swaps it with what its slot wears.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
	private final Type type;

	/**
	 * The material is ignored here; in Minecraft it gives the armour's defence.
	 */
	public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	public EquipmentSlot getEquipmentSlot() {
		return type.getSlot();
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		EquipmentSlot slot = getEquipmentSlot();
		ItemStack worn = player.getItemBySlot(slot);
		if (ItemStack.matches(stack, worn))
			return InteractionResultHolder.fail(stack);
		ItemStack wornCopy = worn.copy();
		ItemStack toWear = stack.copy();
		if (!player.getAbilities().instabuild)
			stack.setCount(0);
		player.setItemSlot(slot, toWear);
		return InteractionResultHolder.sidedSuccess(wornCopy.isEmpty() ? stack : wornCopy, level.isClientSide);
	}

	public enum Type {
		/**
		 * Only the helmet; Minecraft's Type lists every armour piece.
		 */
		HELMET(EquipmentSlot.HEAD);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot getSlot() {
			return slot;
		}
	}
}
