/*
 * Client screen for an ATM menu: the player types or picks an amount and sends withdraw or
 * deposit-all requests to the server as AtmActionPayload packets that carry the menu's block
 * position. Balance, status and status amount are read from the menu on every frame rather than
 * kept here, so the screen only shows what the menu currently holds. The Max button is worked out
 * on the client from the player's inventory and the menu balance through
 * CashAccount.maxWithdrawable.
 */
package net.mcreator.franchisemanager.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.franchisemanager.money.AtmStatus;
import net.mcreator.franchisemanager.money.CashAccount;
import net.mcreator.franchisemanager.network.AtmActionPayload;
import net.mcreator.franchisemanager.world.inventory.AtmMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class AtmScreen extends AbstractContainerScreen<AtmMenu> {
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("franchisemanager:textures/screens/atm_gui.png");
	/**
	 * ARGB colours: TEXT for labels, GOOD for the two success statuses, BAD for every other
	 * non-empty status.
	 */
	private static final int TEXT = 0xFF404040;
	private static final int GOOD = 0xFF1E7B34;
	private static final int BAD = 0xFFA02020;

	private final Inventory playerInventory;
	private EditBox amount;

	public AtmScreen(AtmMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.playerInventory = inventory;
		this.imageWidth = 176;
		this.imageHeight = 186;
	}

	@Override
	protected void init() {
		super.init();

		this.amount = new EditBox(this.font, this.leftPos + 8, this.topPos + 30, 84, 16,
				Component.translatable("gui.franchisemanager.atm.amount"));
		// Thirteen digits stay far below the nineteen of Long.MAX_VALUE, so parsing in withdraw
		// cannot overflow.
		this.amount.setMaxLength(13);
		// Only digits get through, so the only unparsable value left is the empty string.
		this.amount.setFilter(s -> s.matches("\\d*"));
		this.amount.setHint(Component.translatable("gui.franchisemanager.atm.amount"));
		this.amount.setValue("1");
		this.addRenderableWidget(this.amount);

		this.addRenderableWidget(Button.builder(Component.translatable("gui.franchisemanager.atm.withdraw"),
				b -> withdraw()).bounds(this.leftPos + 96, this.topPos + 30, 72, 16).build());

		int[] presets = {1, 10, 64};
		// Preset buttons sit 42 pixels apart from x 8, so 1 is at 8, 10 at 50 and 64 at 92, each
		// 38 wide; clicking one only fills the box and sends nothing.
		for (int i = 0; i < presets.length; i++) {
			int value = presets[i];
			this.addRenderableWidget(Button.builder(Component.literal(String.valueOf(value)),
					b -> this.amount.setValue(String.valueOf(value))).bounds(this.leftPos + 8 + i * 42,
					this.topPos + 49, 38, 14).build());
		}
		this.addRenderableWidget(Button.builder(Component.translatable("gui.franchisemanager.atm.max"),
				b -> this.amount.setValue(String.valueOf(CashAccount.maxWithdrawable(this.playerInventory,
						this.menu.balance())))).bounds(this.leftPos + 134, this.topPos + 49, 34, 14).build());

		this.addRenderableWidget(Button.builder(Component.translatable("gui.franchisemanager.atm.deposit_all"),
				b -> PacketDistributor.sendToServer(new AtmActionPayload(this.menu.pos(), AtmActionPayload.DEPOSIT_ALL, 0L)))
				.bounds(this.leftPos + 8, this.topPos + 66, 160, 14).build());
	}

	private void withdraw() {
		long value = 0;
		// An empty field makes parseLong throw, and the request then goes out with 0 instead of
		// being skipped.
		try {
			value = Long.parseLong(this.amount.getValue());
		} catch (NumberFormatException ignored) {
		}
		PacketDistributor.sendToServer(new AtmActionPayload(this.menu.pos(), AtmActionPayload.WITHDRAW, value));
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
		RenderSystem.disableBlend();
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, this.title, 8, 6, TEXT, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.franchisemanager.atm.balance", this.menu.balance()),
				8, 18, TEXT, false);

		// NONE draws no line; WITHDREW and DEPOSITED pass the status amount as a translation
		// argument, and every other status uses its key alone.
		Component status = switch (this.menu.status()) {
			case NONE -> null;
			case WITHDREW, DEPOSITED -> Component.translatable(this.menu.status().translationKey(), this.menu.statusAmount());
			default -> Component.translatable(this.menu.status().translationKey());
		};
		if (status != null) {
			boolean ok = this.menu.status() == AtmStatus.WITHDREW || this.menu.status() == AtmStatus.DEPOSITED;
			guiGraphics.drawString(this.font, status, 8, 85, ok ? GOOD : BAD, false);
		}

		guiGraphics.drawString(this.font, this.playerInventoryTitle, 8, 93, TEXT, false);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the GLFW key code for Escape; it closes the container directly.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the amount box has focus it gets every key and nothing falls through to super, so
		// keys such as the inventory key cannot close the screen while the player is typing.
		if (this.amount.isFocused())
			return this.amount.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}
}
