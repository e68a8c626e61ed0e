/*
 * Uses items on a deed block through the server game mode and checks the messages, screens and
 * state that follow. The steps cover founding, naming and renaming, abolishing, setting a licence,
 * adding co-owners, and binding, placing and breaking exit points. Non-owners are turned away, and
 * the deed state is read back after each step.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.entity.EntryPointBlockEntity;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.client.gui.DeedGUIScreen;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.mcreator.franchisemanager.network.RenameFranchisePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.network.PacketDistributor;

/** Jobs 3 (found a franchise), 4 (licence), 5 (co-owner) and 6 (entry and exit points). */
class FranchiseJobsTest extends HostTest {
	private static final BlockPos DEED = new BlockPos(0, 1, 0);
	/**
	 * The message a non-owner is expected to get when using a licence on the deed.
	 */
	private static final String NOT_OWNER = "You are not an owner of this franchise.";

	/**
	 * Reads the block entity at the deed afresh on each call.
	 */
	private FranchiseDeedBlockEntity deed() {
		return (FranchiseDeedBlockEntity) level.getBlockEntity(DEED);
	}

	/** Uses the stack on the deed and returns it. */
	private static ItemStack useOnDeed(ServerPlayer who, ItemStack stack) {
		hold(who, stack);
		who.gameMode.useItemOn(DEED, Direction.UP);
		// The same stack is returned so callers can see whether the use consumed it.
		return stack;
	}

	/** Opens the deed with an empty hand; renders its screen and returns the text drawn. */
	private static List<String> openDeed(ServerPlayer who) {
		useOnDeed(who, ItemStack.EMPTY);
		GuiGraphics graphics = new GuiGraphics();
		// Expects the deed screen to be open on the client after the use.
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		return graphics.drawnText();
	}

	/** Clicks the name box of the open deed screen, clears it, types the text and presses Escape. */
	private static void typeNameAndClose(String text) {
		DeedGUIScreen screen = (DeedGUIScreen) Minecraft.getInstance().screen;
		// Assumes the name box is the screen's first child.
		EditBox box = (EditBox) screen.children().get(0);
		screen.mouseClicked(box.getX() + 2, box.getY() + 2, 0);
		// Seventy presses are more than the 32 characters a saved name keeps, so the box ends up
		// empty.
		for (int i = 0; i < 70; i++)
			screen.keyPressed(259, 0, 0);
		text.chars().forEach(c -> screen.charTyped((char) c, 0));
		screen.keyPressed(256, 0, 0);
	}

	@Test
	void foundNameRenameAndAbolishAFranchise() {
		FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.set(10_000);
		FranchiseDeedBlockEntity deed = restaurant(DEED, "pizza", new BlockPos(4, 0, -1));
		assertEquals(List.of(player.getUUID()), deed.getOwners());
		// The founder is the only owner, and the default name is built from the founder's name.
		assertEquals("Alex's Franchise", deed.getFranchiseName());

		assertEquals(List.of("Name:", "Rating:", "0 / 10000", "Total money made:", "0", "Currently selling:", "Pizza", "Days open:", "0",
				"Alex's Franchise"), openDeed(player));
		// The expected result shows that the surrounding spaces are trimmed and the rest is cut to
		// its first 32 characters.
		typeNameAndClose("  The Extremely Long Name Of Alex's Pizza Place ");
		// Escape closes the screen and saves the new name.
		assertNull(Minecraft.getInstance().screen);
		assertEquals("The Extremely Long Name Of Alex'", deed.getFranchiseName());

		ServerPlayer bo = join("Bo");
		assertTrue(openDeed(bo).contains("The Extremely Long Name Of Alex'"));
		typeNameAndClose("Bo's Diner");
		// The name must stay the same even when the rename packet is sent directly, not just
		// through the screen.
		PacketDistributor.sendToServer(new RenameFranchisePayload(DEED, "Bo's Diner"));
		assertEquals("The Extremely Long Name Of Alex'", deed.getFranchiseName());

		// Waits up to 2,000 ticks for the first customer to appear.
		for (int i = 0; i < 2000 && deed.getCustomerCount() == 0; i++)
			server.tick();
		List<RestaurantCustomerEntity> guests = customers();
		assertFalse(guests.isEmpty());
		EntryPointBlockEntity entry = (EntryPointBlockEntity) level.getBlockEntity(new BlockPos(4, 2, 0));
		assertTrue(entry.isLinked());

		// Breaking the deed must announce the end, unlink its entry point and remove every
		// customer it had.
		player.gameMode.destroyBlock(DEED);
		assertEquals("The Extremely Long Name Of Alex' has been abolished.", lastTold(player));
		assertFalse(entry.isLinked());
		assertTrue(guests.stream().allMatch(RestaurantCustomerEntity::isRemoved));
	}

	@Test
	void licenceSetByOwnersOnly() {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), DEED);
		Item pizza = FranchisemanagerModItems.LICENCES.get("pizza").get(), fish = FranchisemanagerModItems.LICENCES.get("fish").get();
		assertTrue(useOnDeed(player, new ItemStack(pizza)).isEmpty(), "used up");
		assertEquals("pizza", deed().getLicence());
		assertEquals("Licence set: now selling Pizza.", lastTold(player));

		// In creative the stack is kept, but the licence still changes.
		player.getAbilities().instabuild = true;
		assertEquals(1, useOnDeed(player, new ItemStack(fish)).getCount(), "kept in creative");
		assertEquals("fish", deed().getLicence());

		ServerPlayer bo = join("Bo");
		// A non-owner keeps the licence, gets the refusal and changes nothing.
		assertEquals(1, useOnDeed(bo, new ItemStack(pizza)).getCount());
		assertEquals(NOT_OWNER, lastTold(bo));
		assertEquals("fish", deed().getLicence());
	}

	@Test
	void coOwnerAddedWithLinkedLicence() {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), DEED);
		ServerPlayer bo = join("Bo"), cy = join("Cy");
		Item licence = FranchisemanagerModItems.CO_OWNERSHIP_LICENCE.get();

		// An unlinked licence is refused and kept, so the same stack can be linked next.
		ItemStack stack = useOnDeed(player, new ItemStack(licence));
		assertEquals("This licence is not linked to a player yet.", lastTold(player));
		player.interactOn(player, InteractionHand.MAIN_HAND);
		assertEquals("You cannot link the licence to yourself.", lastTold(player));
		player.interactOn(bo, InteractionHand.MAIN_HAND);
		assertEquals("Licence linked to Bo.", lastTold(player));
		List<Component> tooltip = new ArrayList<>();
		// The tooltip's last line names the linked player.
		licence.appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		assertEquals("Linked to Bo", tooltip.get(tooltip.size() - 1).getString());

		assertTrue(useOnDeed(player, stack).isEmpty());
		// Owners keep their order: the founder first, then the new co-owner.
		assertEquals(List.of(player.getUUID(), bo.getUUID()), deed().getOwners());
		assertEquals("Bo is now a co-owner of Alex's Franchise.", lastTold(player));
		assertEquals("Bo is now a co-owner of Alex's Franchise.", lastTold(bo));

		hold(player, new ItemStack(licence));
		player.interactOn(bo, InteractionHand.MAIN_HAND);
		// A licence linked to someone who already owns the deed is refused and not used up.
		assertEquals(1, useOnDeed(player, player.getMainHandItem()).getCount());
		assertEquals("Bo already owns this franchise.", lastTold(player));

		// With at most two owners allowed, Bo's licence for Cy is refused and the owner list stays
		// at two.
		FranchiseConfig.MAX_OWNERS.set(2);
		hold(bo, new ItemStack(licence));
		bo.interactOn(cy, InteractionHand.MAIN_HAND);
		useOnDeed(bo, bo.getMainHandItem());
		assertEquals("This franchise already has the most owners allowed (2).", lastTold(bo));
		assertEquals(2, deed().getOwners().size());
	}

	@Test
	void pointsBoundPlacedAndBroken() {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), DEED);
		// The bound exit point is returned for its tooltip and stays held for placing below.
		ItemStack exit = useOnDeed(player, new ItemStack(FranchisemanagerModItems.EXIT_POINT.get()));
		assertEquals("Bound to Alex's Franchise. Place it to link it.", lastTold(player));
		List<Component> tooltip = new ArrayList<>();
		exit.getItem().appendHoverText(exit, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		assertEquals("Bound to the deed at 0, 1, 0 in minecraft:overworld", tooltip.get(tooltip.size() - 1).getString());

		BlockPos at = new BlockPos(3, 1, 3);
		// Using the held point on the top face of the block below places it at 3 1 3, which links
		// it.
		player.gameMode.useItemOn(at.below(), Direction.UP);
		assertEquals("Exit Point linked to Alex's Franchise.", lastTold(player));
		assertTrue(deed().getExitPoints().contains(at));

		// Breaking the point unlinks it from the deed and tells the player.
		player.gameMode.destroyBlock(at);
		assertFalse(deed().isPointLinked(at));
		assertEquals("A linked Exit Point was broken and has been unlinked.", lastTold(player));
	}
}
