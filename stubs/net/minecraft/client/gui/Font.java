// Host stand-in (Minecraft): the GUI font (glyphs are not drawn; every character is 6 pixels wide).
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * 6;
	}
}
