// Host stand-in (Minecraft): text colours (the stand-in keeps them but draws no colour).
package net.minecraft;

public enum ChatFormatting {
	GOLD, GRAY, WHITE
}
