package net.mcreator.franchisemanager.world.inventory;

import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.mcreator.franchisemanager.init.FranchisemanagerModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

/**
 * The deed screen's menu: no slots, only the deed's snapshot for the viewing player. The rename is
 * sent separately (RenameFranchisePayload).
 */
public class DeedGUIMenu extends AbstractContainerMenu {
	private final DeedMenuData data;
	private final ContainerLevelAccess access;

	public DeedGUIMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extra) {
		// Client side: the snapshot comes from the extra buffer, so both sides agree on the deed
		// and its position.
		this(id, inventory, DeedMenuData.read(extra));
	}

	public DeedGUIMenu(int id, Inventory inventory, DeedMenuData data) {
		super(FranchisemanagerModMenus.DEED_GUI.get(), id);
		this.data = data;
		// Tied to the deed's position from the snapshot, so validity follows that block rather
		// than whatever the player is facing.
		this.access = ContainerLevelAccess.create(inventory.player.level(), data.pos());
	}

	public DeedMenuData data() {
		return this.data;
	}

	/** Valid while the deed still stands at its position and the player is within reach. */
	@Override
	public boolean stillValid(Player player) {
		// Breaking or replacing the deed, or walking out of reach, closes the screen on the next
		// check.
		return stillValid(this.access, player, FranchisemanagerModBlocks.FRANCHISE_DEED.get());
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// No slots, so a shift-click has nothing to move.
		return ItemStack.EMPTY;
	}
}
