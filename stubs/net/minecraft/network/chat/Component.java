// Host stand-in (Minecraft): chat text; getString() gives the English text from the lang files.
package net.minecraft.network.chat;

public interface Component {
	/** The plain text: translations resolved through Language, arguments filled in, siblings appended. */
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(null, text, new Object[0]);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(key, null, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, null, args);
	}
}
