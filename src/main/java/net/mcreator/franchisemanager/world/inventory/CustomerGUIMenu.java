package net.mcreator.franchisemanager.world.inventory;

import net.mcreator.franchisemanager.init.FranchisemanagerModMenus;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The customer panel: no slots, only the snapshot of the customer the screen shows.
 */
public class CustomerGUIMenu extends AbstractContainerMenu {
	/** Eight blocks, squared: the panel closes once the player walks further away. */
	private static final double MAX_DISTANCE_SQR = 64.0;

	private final CustomerMenuData data;

	public CustomerGUIMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extra) {
		// Client side: the snapshot comes from the extra buffer, so both sides hold the same
		// customer data.
		this(id, inventory, CustomerMenuData.read(extra));
	}

	public CustomerGUIMenu(int id, Inventory inventory, CustomerMenuData data) {
		super(FranchisemanagerModMenus.CUSTOMER_GUI.get(), id);
		this.data = data;
	}

	public CustomerMenuData data() {
		return this.data;
	}

	/** Valid while the customer lives and the player stays near it. */
	@Override
	public boolean stillValid(Player player) {
		// Looked up by id on every check, so a customer that died, despawned or was unloaded (null
		// here) closes the panel.
		Entity customer = player.level().getEntity(this.data.entityId());
		return customer != null && customer.isAlive() && player.distanceToSqr(customer) <= MAX_DISTANCE_SQR;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// No slots, so a shift-click has nothing to move; EMPTY tells the caller that nothing
		// moved.
		return ItemStack.EMPTY;
	}
}
