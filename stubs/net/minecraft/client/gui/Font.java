// Host stand-in (Minecraft): the GUI font (glyphs are not drawn; every character is 6 pixels wide).
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		return text.length() * 6;
	}
}
