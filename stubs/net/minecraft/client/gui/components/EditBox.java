// Host stand-in (Minecraft): a one-line text field (the cursor stays at the end of the text).
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private static final int KEY_BACKSPACE = 259;

	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean editable = true;
	private Predicate<String> filter = Objects::nonNull;
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** Sets the text if the filter accepts it, cut to the maximum length. */
	public void setValue(String text) {
		if (filter.test(text))
			value = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String getValue() {
		return value;
	}

	public void setMaxLength(int length) {
		maxLength = length;
		if (value.length() > length)
			value = value.substring(0, length);
	}

	public void setFilter(Predicate<String> filter) {
		this.filter = filter;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	private boolean canConsumeInput() {
		return visible && isFocused() && editable;
	}

	/** Typed text is inserted at the end, if the result passes the filter and fits. */
	public void insertText(String text) {
		String next = value + text;
		if (next.length() > maxLength)
			next = next.substring(0, maxLength);
		if (filter.test(next))
			value = next;
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (!canConsumeInput() || Character.isISOControl(codePoint) || codePoint == '\u00a7')
			return false;
		insertText(String.valueOf(codePoint));
		return true;
	}

	/** Backspace deletes the last character; other keys are not taken. */
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!canConsumeInput() || keyCode != KEY_BACKSPACE)
			return false;
		if (!value.isEmpty() && filter.test(value.substring(0, value.length() - 1)))
			value = value.substring(0, value.length() - 1);
		return true;
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (value.isEmpty() && !isFocused() && hint != null)
			guiGraphics.drawString(font, hint, getX() + 4, getY() + (height - 8) / 2, 0x707070, false);
		else if (!value.isEmpty())
			guiGraphics.drawString(font, value, getX() + 4, getY() + (height - 8) / 2, editable ? 0xE0E0E0 : 0x707070, true);
	}
}
