package net.mcreator.franchisemanager.world.inventory;

import java.util.List;

import net.mcreator.franchisemanager.franchise.CosmeticDesigns;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.mcreator.franchisemanager.init.FranchisemanagerModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Cosmetics bench: one input slot beside the player's inventory. Each menu button turns the knife
 * or mask in the input into another design of its family.
 */
public class CosmeticsBenchMenu extends AbstractContainerMenu {
	/** Slot 0 is the input; 1 to 27 the main inventory rows and 28 to 36 the hotbar. */
	private static final int INPUT = 0;
	/**
	 * Exclusive end: 1 input + 27 main + 9 hotbar = 37.
	 */
	private static final int INVENTORY_END = 37;

	private final ContainerLevelAccess access;
	/**
	 * The input belongs to this menu, not to the bench, so it is handed back on close.
	 */
	private final Container input = new SimpleContainer(1);

	/** Client side: the bench's position is not needed there, the server checks validity. */
	public CosmeticsBenchMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extra) {
		// The extra buffer is not read.
		this(id, inventory, ContainerLevelAccess.NULL);
	}

	public CosmeticsBenchMenu(int id, Inventory inventory, ContainerLevelAccess access) {
		super(FranchisemanagerModMenus.COSMETICS_BENCH.get(), id);
		this.access = access;
		// Left of the screen's design buttons, level with their two rows.
		addSlot(new Slot(this.input, 0, 26, 40));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				addSlot(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		// The hotbar, inventory indexes 0-8, at y 142.
		for (int col = 0; col < 9; col++)
			addSlot(new Slot(inventory, col, 8 + col * 18, 142));
	}

	public ItemStack getInput() {
		return getSlot(INPUT).getItem();
	}

	/** The designs of the input's family in family order; empty when the input is not swappable. */
	public List<Item> designs() {
		// An empty family gives an empty list, so every button id is rejected.
		return CosmeticDesigns.family(getInput()).stream().map(DeferredItem::get).toList();
	}

	/** Button id = index in designs(): the input becomes that design, keeping count and components. */
	@Override
	public boolean clickMenuButton(Player player, int id) {
		List<Item> designs = designs();
		// Rejects ids outside the list and a swap to the input's current design. An empty input
		// fails here through its empty family.
		if (id < 0 || id >= designs.size() || getInput().is(designs.get(id)))
			return false;
		ItemStack current = getInput();
		getSlot(INPUT).set(current.transmuteCopy(designs.get(id), current.getCount()));
		return true;
	}

	/** Shift-click moves the input to the inventory, and an inventory stack into the input. */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack moved = stack.copy();
		// From the input, the stack fills the inventory starting at the end (the hotbar). From the
		// inventory, it goes into the input.
		boolean done = index == INPUT
				? moveItemStackTo(stack, INPUT + 1, INVENTORY_END, true)
				: moveItemStackTo(stack, INPUT, INPUT + 1, false);
		// EMPTY when nothing could move.
		if (!done)
			return ItemStack.EMPTY;
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		return moved;
	}

	/** Closing hands the input back to the player (server side only: the client's access is NULL). */
	@Override
	public void removed(Player player) {
		super.removed(player);
		// On the client the NULL access never runs this. On the server clearContainer gives the
		// input back to the player or drops it.
		this.access.execute((level, pos) -> clearContainer(player, this.input));
	}

	@Override
	public boolean stillValid(Player player) {
		// Checks that the bench block is still there and the player is within reach.
		return stillValid(this.access, player, FranchisemanagerModBlocks.COSMETICS_BENCH.get());
	}
}
