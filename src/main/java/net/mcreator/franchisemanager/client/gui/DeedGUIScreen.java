/*
 * Client screen for a franchise deed: it shows the rating, total earnings, current licence and
 * days open from the menu's DeedMenuData, plus a name box that only the owner can edit. A rename
 * is not sent while the player types; sendRename runs when the screen closes, from both onClose
 * and removed, and a flag limits it to one RenameFranchisePayload per screen. The request goes out
 * only for an owner whose new name is non-blank and differs from the current one.
 */
package net.mcreator.franchisemanager.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.franchisemanager.franchise.Licence;
import net.mcreator.franchisemanager.network.RenameFranchisePayload;
import net.mcreator.franchisemanager.world.inventory.DeedGUIMenu;
import net.mcreator.franchisemanager.world.inventory.DeedMenuData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class DeedGUIScreen extends AbstractContainerScreen<DeedGUIMenu> {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("franchisemanager:textures/screens/deed_gui.png");
	private static final int LABEL_COLOUR = 0xFF3C3C3C;

	private final DeedMenuData data;
	private EditBox franchiseName;
	/**
	 * Set by the first sendRename call; both close paths may run for a single closing, and this
	 * flag stops the second one from sending.
	 */
	private boolean renameSent;

	public DeedGUIScreen(DeedGUIMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.data = menu.data();
		this.imageWidth = 176;
		this.imageHeight = 164;
	}

	@Override
	public void init() {
		super.init();
		this.franchiseName = new EditBox(this.font, this.leftPos + 37, this.topPos + 7, 120, 20,
				Component.translatable("gui.franchisemanager.deed_gui.franchise"));
		this.franchiseName.setMaxLength(64);
		this.franchiseName.setValue(this.data.name());
		this.franchiseName.setEditable(this.data.owner()); // only the owner may rename
		this.franchiseName.setHint(Component.translatable("gui.franchisemanager.deed_gui.franchise"));
		// Added with addWidget rather than as a renderable, so it takes input but render must draw
		// it itself after super.render.
		this.addWidget(this.franchiseName);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.franchiseName.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth,
				this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.deed_gui.label_franchise_name"), 7, 13, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.deed_gui.label_rating"), 7, 29, LABEL_COLOUR, false);
		// Shown as rating over max, for example "3 / 5".
		guiGraphics.drawString(this.font, this.data.rating() + " / " + this.data.maxRating(), 45, 29, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.deed_gui.label_total_money_made"), 7, 41, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, String.valueOf(this.data.totalEarned()), 97, 41, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.deed_gui.label_currently_selling"), 7, 54, LABEL_COLOUR, false);
		// An empty licence id shows the no-licence text; otherwise Licence.translationKey maps the
		// id to its display key.
		Component selling = this.data.licenceId().isEmpty()
				? Component.translatable("gui.franchisemanager.deed_gui.no_licence")
				: Component.translatable(Licence.translationKey(this.data.licenceId()));
		guiGraphics.drawString(this.font, selling, 98, 54, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.deed_gui.label_days_open"), 7, 66, LABEL_COLOUR, false);
		guiGraphics.drawString(this.font, String.valueOf(this.data.daysOpen()), 60, 66, LABEL_COLOUR, false);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		if (key == 256) {
			// Escape goes through onClose rather than closeContainer, so the rename is sent.
			this.onClose();
			return true;
		}
		// A focused name box gets every key, so typing cannot close the screen through the
		// inventory key.
		if (this.franchiseName.isFocused())
			return this.franchiseName.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize runs init again, which builds a new box filled with the stored name; saving
		// and restoring the value keeps the player's unsent edit.
		String current = this.franchiseName.getValue();
		super.resize(minecraft, width, height);
		this.franchiseName.setValue(current);
	}

	private void sendRename() {
		if (this.renameSent)
			return;
		this.renameSent = true;
		// The check compares the unstripped text, so a name that differs only by trailing spaces
		// still counts as changed and is sent as typed.
		if (this.data.owner() && !this.franchiseName.getValue().strip().isEmpty()
				&& !this.franchiseName.getValue().equals(this.data.name()))
			PacketDistributor.sendToServer(new RenameFranchisePayload(this.data.pos(), this.franchiseName.getValue()));
	}

	/** Sends the new name, at most once, when the screen closes. */
	@Override
	public void onClose() {
		sendRename();
		super.onClose();
	}

	@Override
	public void removed() {
		// Also covers a close that does not go through onClose, such as another screen replacing
		// this one.
		sendRename();
		super.removed();
	}
}
