// Host stand-in (Minecraft): a GUI frame: keeps the text and items drawn, and checks every blitted texture exists.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private final List<String> drawnText = new ArrayList<>();
	private final List<ItemStack> drawnItems = new ArrayList<>();

	/** Every text drawn, as English text, in order. */
	public List<String> drawnText() {
		return Collections.unmodifiableList(drawnText);
	}

	/** Every item stack drawn, in order. */
	public List<ItemStack> drawnItems() {
		return Collections.unmodifiableList(drawnItems);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawnText.add(text);
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) {
		drawnText.add(text.getString());
	}

	/** Draws part of a texture; fails when assets/<ns>/<path> is not on the classpath. */
	public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
		// Throws where the game would draw its missing-texture pattern instead.
		if (GuiGraphics.class.getClassLoader().getResource(path) == null)
			throw new IllegalStateException("Missing texture " + texture + " (" + path + ")");
	}

	public void renderItem(ItemStack stack, int x, int y) {
		if (!stack.isEmpty())
			drawnItems.add(stack);
	}

	/** An item's tooltip: its name. */
	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
		drawnText.add(stack.getHoverName().getString());
	}
}
