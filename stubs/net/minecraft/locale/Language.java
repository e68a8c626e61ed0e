// Host stand-in (Minecraft): the English texts of assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.ClasspathResourceManager;

public class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();

	private Language() {
		new ClasspathResourceManager().listResources("lang", id -> id.getPath().equals("lang/en_us.json")).values().forEach(resource -> {
			try (Reader in = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
				// Texts are kept as written; Minecraft turns %d and %f into %s on load.
				JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public static synchronized Language getInstance() {
		if (instance == null)
			instance = new Language();
		return instance;
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}
}
