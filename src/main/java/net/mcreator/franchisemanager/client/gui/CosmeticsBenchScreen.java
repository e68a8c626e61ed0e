/*
 * Client screen for the cosmetics bench: it lays out up to twelve design buttons in a six-column
 * grid of 18-pixel cells, one for each item in the menu's designs list, and shows each design's
 * icon and tooltip. The button that matches the current input item is drawn as selected. A left
 * click on any other button plays a click sound and sends that button's index to the server-side
 * menu through the game's inventory button click, so the index only has meaning against the menu's
 * designs order. With no designs, a hint text takes the place of the grid.
 */
package net.mcreator.franchisemanager.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.mcreator.franchisemanager.world.inventory.CosmeticsBenchMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CosmeticsBenchScreen extends AbstractContainerScreen<CosmeticsBenchMenu> {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("franchisemanager:textures/screens/cosmetics_bench_gui.png");
	private static final ResourceLocation BUTTON = ResourceLocation.parse("franchisemanager:textures/screens/cosmetics_bench_button.png");
	private static final ResourceLocation BUTTON_HOVER = ResourceLocation.parse("franchisemanager:textures/screens/cosmetics_bench_button_hover.png");
	private static final ResourceLocation BUTTON_SELECTED = ResourceLocation.parse("franchisemanager:textures/screens/cosmetics_bench_button_selected.png");
	private static final int TEXT = 0xFF404040;

	private static final int BUTTON_X = 57;
	private static final int BUTTON_Y = 31;
	private static final int BUTTON_SIZE = 18;
	private static final int COLUMNS = 6;
	/**
	 * Two rows of six; any design past the twelfth is never drawn or clickable.
	 */
	private static final int MAX_BUTTONS = 12;

	public CosmeticsBenchScreen(CosmeticsBenchMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.imageWidth = 176;
		this.imageHeight = 166;
		this.inventoryLabelY = 73;
	}

	private int buttonLeft(int index) {
		// Index to grid cell: index 7 gives column 1 and row 1, so x is leftPos + 57 + 18 and, in
		// buttonTop, y is topPos + 31 + 18.
		return this.leftPos + BUTTON_X + (index % COLUMNS) * BUTTON_SIZE;
	}

	private int buttonTop(int index) {
		return this.topPos + BUTTON_Y + (index / COLUMNS) * BUTTON_SIZE;
	}

	private int buttonCount() {
		return Math.min(this.menu.designs().size(), MAX_BUTTONS);
	}

	/** @return the design button under the cursor, or -1. */
	private int buttonAt(double mouseX, double mouseY) {
		// Each cell is a half-open range, so a point on the border between two cells belongs to
		// the right or lower one.
		int count = buttonCount();
		for (int i = 0; i < count; i++) {
			if (mouseX >= buttonLeft(i) && mouseX < buttonLeft(i) + BUTTON_SIZE
					&& mouseY >= buttonTop(i) && mouseY < buttonTop(i) + BUTTON_SIZE)
				return i;
		}
		return -1;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		int hovered = buttonAt(mouseX, mouseY);
		List<Item> designs = this.menu.designs();
		// A hovered design shows the design item's own tooltip, which replaces the normal slot
		// tooltip for that frame.
		if (hovered >= 0 && hovered < designs.size())
			guiGraphics.renderTooltip(this.font, new ItemStack(designs.get(hovered)), mouseX, mouseY);
		else
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	private void blitFull(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int width, int height) {
		guiGraphics.blit(texture, x, y, 0, 0, width, height, width, height);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		this.blitFull(guiGraphics, BACKGROUND, this.leftPos, this.topPos, this.imageWidth, this.imageHeight);

		List<Item> designs = this.menu.designs();
		int hovered = buttonAt(mouseX, mouseY);
		ItemStack current = this.menu.getInput();
		for (int i = 0; i < buttonCount(); i++) {
			ResourceLocation texture;
			// Selected wins over hover, so the button for the current input never shows the hover
			// texture.
			if (current.is(designs.get(i)))
				texture = BUTTON_SELECTED;
			else
				texture = i == hovered ? BUTTON_HOVER : BUTTON;
			this.blitFull(guiGraphics, texture, buttonLeft(i), buttonTop(i), BUTTON_SIZE, BUTTON_SIZE);
		}
		RenderSystem.disableBlend();

		// Icons are drawn after blending is turned off, 1 pixel in, so a 16-pixel item sits
		// centred in the 18-pixel button.
		for (int i = 0; i < buttonCount(); i++)
			guiGraphics.renderItem(new ItemStack(designs.get(i)), buttonLeft(i) + 1, buttonTop(i) + 1);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, this.title, 8, 6, TEXT, false);
		// The hint wraps at 108 pixels inside the area the grid would take.
		if (this.menu.designs().isEmpty())
			guiGraphics.drawWordWrap(this.font, Component.translatable("gui.franchisemanager.cosmetics_bench.hint"),
					BUTTON_X, BUTTON_Y, 108, TEXT);
		else
			guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.cosmetics_bench.designs"),
					BUTTON_X - 2, BUTTON_Y - 13, TEXT, false);
		guiGraphics.drawString(this.font, this.playerInventoryTitle, 8, this.inventoryLabelY, TEXT, false);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button == 0) {
			int clicked = buttonAt(mouseX, mouseY);
			// A click on the design already in the input does nothing here and falls through to
			// super.
			if (clicked >= 0 && !this.menu.getInput().is(this.menu.designs().get(clicked))) {
				this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1f));
				// The design's position in the list is sent as the menu button id.
				this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, clicked);
				return true;
			}
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}
}
