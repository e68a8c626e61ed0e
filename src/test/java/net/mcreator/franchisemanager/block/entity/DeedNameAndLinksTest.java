/*
 * Checks the deed's name rules and how franchise points link to it. A point links only when its
 * item was bound to a deed that still stands. Breaking a linked point unlinks it and sends the
 * owner one message, while an unlinked point breaks without any message.
 */
package net.mcreator.franchisemanager.block.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

class DeedNameAndLinksTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0);

	private FranchiseDeedBlockEntity placeDeed(BlockPos pos) {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), pos);
		return (FranchiseDeedBlockEntity) level.getBlockEntity(pos);
	}

	/** Places a point from an entry point item, first bound to the deed at deed unless that is null. */
	private FranchisePointBlockEntity entryPoint(BlockPos deed, BlockPos at) {
		// Holding the same stack again after the bind means the bound item is the one placed; with
		// deed null the item is placed unbound.
		ItemStack item = hold(player, new ItemStack(FranchisemanagerModItems.ENTRY_POINT.get()));
		if (deed != null)
			player.gameMode.useItemOn(deed, Direction.UP);
		hold(player, item);
		player.gameMode.useItemOn(at.below(), Direction.UP);
		return (FranchisePointBlockEntity) level.getBlockEntity(at);
	}

	@Test
	void nameIsTrimmedCappedAndNeverBlank() {
		FranchiseDeedBlockEntity deed = placeDeed(DEED);
		deed.setFranchiseName("  \tJoe's Diner \n");
		assertEquals("Joe's Diner", deed.getFranchiseName());
		deed.setFranchiseName("   \t ");
		assertEquals("Joe's Diner", deed.getFranchiseName());
		// 40 characters are cut to 32 under the default name cap.
		deed.setFranchiseName("x".repeat(40));
		assertEquals("x".repeat(32), deed.getFranchiseName());
		FranchiseConfig.MAX_FRANCHISE_NAME_LENGTH.set(5);
		// After trimming, "abcdefgh" is cut to 5 characters, giving "abcde"; cutting before
		// trimming would have kept five spaces, which is a blank name.
		deed.setFranchiseName("      abcdefgh");
		assertEquals("abcde", deed.getFranchiseName(), "trimmed before the cap");
	}

	@Test
	void pointsLinkOnlyToAStandingDeed() {
		FranchiseDeedBlockEntity deed = placeDeed(DEED);
		BlockPos a = new BlockPos(3, 1, 3), b = new BlockPos(5, 1, 3), loose = new BlockPos(7, 1, 3);
		FranchisePointBlockEntity first = entryPoint(DEED, a);
		entryPoint(DEED, b);
		assertEquals(deed.globalPos(), first.getDeedPos());
		assertTrue(deed.isPointLinked(a) && deed.isPointLinked(b));
		assertFalse(entryPoint(null, loose).isLinked(), "an unbound point stays unlinked");
		assertFalse(deed.isPointLinked(loose));

		int told = told(player).size();
		// Calls the break handler directly for a point that never linked; the message count must
		// not change.
		deed.onPointBroken(loose, Component.literal("Nothing"));
		assertEquals(told, told(player).size(), "an unlinked point breaks silently");
		player.gameMode.destroyBlock(a);
		assertFalse(deed.isPointLinked(a));
		assertTrue(deed.isPointLinked(b));
		// Destroying the linked point a sends Alex exactly one message and leaves b linked.
		assertEquals(told + 1, told(player).size());

		// A second deed is bound to an exit point item and then destroyed, so the item still
		// carries a position where no deed stands.
		BlockPos gone = placeDeed(new BlockPos(-4, 1, 0)).getBlockPos(), late = new BlockPos(-6, 1, 3);
		ItemStack bound = hold(player, new ItemStack(FranchisemanagerModItems.EXIT_POINT.get()));
		player.gameMode.useItemOn(gone, Direction.UP);
		player.gameMode.destroyBlock(gone);
		hold(player, bound);
		player.gameMode.useItemOn(late.below(), Direction.UP);
		assertFalse(((FranchisePointBlockEntity) level.getBlockEntity(late)).isLinked(), "bound to a deed that is gone");
		assertFalse(deed.isPointLinked(late));
		player.gameMode.destroyBlock(late);
	}
}
