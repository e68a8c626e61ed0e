// Host stand-in (Minecraft): a menu of slots; the server's copy syncs its slots to the client's copy.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	/** On a server menu: the client's menu that broadcastChanges copies slots into (set by ServerPlayer.openMenu). */
	@Nullable
	public AbstractContainerMenu clientMenu;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** True while the block at the access is {@code block} and the player is within reach. */
	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0), true);
	}

	public boolean clickMenuButton(Player player, int id) {
		return false;
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** Copies every slot and the carried stack to the client's menu, as syncing would. */
	public void broadcastChanges() {
		if (clientMenu == null)
			return;
		for (int i = 0; i < slots.size() && i < clientMenu.slots.size(); i++) {
			Slot from = slots.get(i);
			Slot to = clientMenu.slots.get(i);
			// The client shares the player's inventory object; only other containers need copying.
			if (from.container != to.container && !ItemStack.matches(from.getItem(), to.getItem()))
				to.set(from.getItem().copy());
		}
		clientMenu.setCarried(carried.copy());
	}

	public void removed(Player player) {
		// This stub returns the stack to every server player. Minecraft drops it instead when the
		// player is dead or disconnected.
		if (player instanceof ServerPlayer && !carried.isEmpty()) {
			player.getInventory().placeItemBackInInventory(carried);
			carried = ItemStack.EMPTY;
		}
	}

	/** Hands what the container holds back to the player (server side). */
	protected void clearContainer(Player player, Container container) {
		if (!(player instanceof ServerPlayer))
			return;
		for (int i = 0; i < container.getContainerSize(); i++)
			player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
	}

	/** A click on a slot: picking up, putting down, swapping, or (QUICK_MOVE) a shift-click. */
	public void clicked(int slotId, int button, ClickType type, Player player) {
		// In Minecraft, slot id -999 drops the carried stack outside the window. This stub ignores
		// every out-of-range id.
		if (slotId < 0 || slotId >= slots.size())
			return;
		Slot slot = slots.get(slotId);
		if (type == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player))
				return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved))
				moved = quickMoveStack(player, slotId);
			return;
		}
		ItemStack inSlot = slot.getItem();
		if (inSlot.isEmpty()) {
			if (!carried.isEmpty())
				carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				int n = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
				carried = slot.remove(Math.min(n, inSlot.getMaxStackSize()));
			} else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
				if (slot.mayPlace(carried)) {
					carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
				} else {
					int n = Math.min(inSlot.getCount(), carried.getMaxStackSize() - carried.getCount());
					carried.grow(slot.remove(n).getCount());
				}
			} else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
				ItemStack old = inSlot;
				slot.set(carried);
				carried = old;
			}
		}
		if (carried.isEmpty())
			carried = ItemStack.EMPTY;
	}

	/** Moves the stack into slots start..end-1 (merging first, then empty slots); true if any moved. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverse ? end - 1 - k : start + k);
				ItemStack there = slot.getItem();
				if (!there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there)) {
					int n = Math.min(stack.getCount(), slot.getMaxStackSize(there) - there.getCount());
					if (n > 0) {
						stack.shrink(n);
						there.grow(n);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
			Slot slot = slots.get(reverse ? end - 1 - k : start + k);
			if (!slot.hasItem() && slot.mayPlace(stack)) {
				slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				moved = true;
			}
		}
		return moved;
	}
}
