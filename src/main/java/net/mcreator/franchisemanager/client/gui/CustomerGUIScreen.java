/*
 * Read-only client screen that shows a customer's state from the menu's CustomerMenuData: the
 * craved item's icon, a hint key, a satisfaction percentage, and type and mood keys, split into
 * three bands by two divider lines. It sends nothing to the server, and Escape just closes the
 * container.
 */
package net.mcreator.franchisemanager.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.franchisemanager.world.inventory.CustomerGUIMenu;
import net.mcreator.franchisemanager.world.inventory.CustomerMenuData;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CustomerGUIScreen extends AbstractContainerScreen<CustomerGUIMenu> {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("franchisemanager:textures/screens/customer_gui.png");
	private static final ResourceLocation LINE = ResourceLocation.parse("franchisemanager:textures/screens/line.png");
	private static final int LABEL_COLOUR = 0xFF3C3C3C;

	/**
	 * Fetched once from the menu in the constructor and then read on every frame.
	 */
	private final CustomerMenuData data;

	public CustomerGUIScreen(CustomerGUIMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.data = menu.data();
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth,
				this.imageHeight);
		// One-pixel, 162-wide dividers at y 28 and 57 separate the wanted-item row, the hint lines
		// and the experience lines.
		guiGraphics.blit(LINE, this.leftPos + 7, this.topPos + 28, 0, 0, 162, 1, 162, 1);
		guiGraphics.blit(LINE, this.leftPos + 7, this.topPos + 57, 0, 0, 162, 1, 162, 1);
		RenderSystem.disableBlend();

		// An empty id draws no icon; tryParse returns null for a malformed id and the containsKey
		// check skips ids missing from the item registry, so a bad id just leaves the icon out.
		if (!this.data.cravingItemId().isEmpty()) {
			ResourceLocation id = ResourceLocation.tryParse(this.data.cravingItemId());
			if (id != null && BuiltInRegistries.ITEM.containsKey(id))
				guiGraphics.renderItem(new ItemStack(BuiltInRegistries.ITEM.get(id)), this.leftPos + 67, this.topPos + 8);
		}
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.customer_gui.label_i_want"), 7, 14, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.customer_gui.label_this_place_could_use"), 7, 32, LABEL_COLOUR, false);
		// The hint, type and mood arrive as translation keys, so their text comes from the
		// language files.
		guiGraphics.drawString(this.font, Component.translatable(this.data.hintKey()), 7, 42, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.customer_gui.label_my_experience_has_been"), 7, 61, LABEL_COLOUR, false);
		// Satisfaction is printed as a raw number followed by a percent sign, to the right of the
		// experience label.
		guiGraphics.drawString(this.font, this.data.satisfaction() + "%", 133, 61, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font,
				Component.translatable(this.data.typeKey()).append(" - ").append(Component.translatable(this.data.moodKey())),
				7, 73, LABEL_COLOUR, false);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the GLFW key code for Escape.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
