/*
 * Carries the ATM screen's data and the player's inventory slots between server and client. The
 * buffer constructor reads a block position and a balance from the open packet, then hands off to
 * the main constructor. That constructor stores both values, sets up level access at that position
 * for the reach check, and adds the player's 36 inventory slots. Later, update replaces the
 * balance, status and amount that the accessors return.
 */
package net.mcreator.franchisemanager.world.inventory;

import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.mcreator.franchisemanager.init.FranchisemanagerModMenus;
import net.mcreator.franchisemanager.money.AtmStatus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * ATM menu: holds the player inventory slots plus the balance and status
 * shown on the ATM screen.
 */
public class AtmMenu extends AbstractContainerMenu {

    public static final int INVENTORY_Y = 104;

    private final BlockPos pos;
    private final ContainerLevelAccess access;
    private long balance;
    private AtmStatus status = AtmStatus.NONE;
    private long statusAmount;

    public AtmMenu(int id, Inventory inv, FriendlyByteBuf extra) {
        // The buffer is read in sequence, so the position must be read before the var-long
        // balance, matching the order it was written.
        this(id, inv, extra.readBlockPos(), extra.readVarLong());
    }

    public AtmMenu(int id, Inventory inv, BlockPos pos, long balance) {
        super(FranchisemanagerModMenus.ATM.get(), id);
        this.pos = pos;
        this.balance = balance;
        this.access = ContainerLevelAccess.create(inv.player.level(), pos);

        // The main inventory uses slot indices 9 to 35, 18 pixels apart; for example, row 0 col 0
        // is index 9 at (8, 104).
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, INVENTORY_Y + row * 18));
        // The hotbar uses indices 0 to 8 in a row at y 162.
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 162));
    }

    public BlockPos pos() { return pos; }

    public long balance() { return balance; }

    public AtmStatus status() { return status; }

    public long statusAmount() { return statusAmount; }

    /** Replaces the shown balance and status. */
    public void update(long balance, AtmStatus status, long amount) {
        this.balance = balance;
        this.status = status;
        this.statusAmount = amount;
    }

    /**
     * The menu closes when the player leaves reach of pos or the block there stops being the ATM
     * block.
     */
    @Override public boolean stillValid(Player p) { return stillValid(access, p, FranchisemanagerModBlocks.ATM.get()); }

    /**
     * Returning an empty stack makes shift-click move nothing.
     */
    @Override public ItemStack quickMoveStack(Player p, int index) { return ItemStack.EMPTY; }
}
