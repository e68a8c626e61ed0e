// Host stand-in (Minecraft): the resources on the classpath (directories and jars) under assets/ or data/.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ClasspathResourceManager implements ResourceManager {
	/** id (namespace : path below it) -> file. */
	private final Map<ResourceLocation, Resource> all = new TreeMap<>(java.util.Comparator.comparing(ResourceLocation::toString));

	/** The client's resources: assets/. */
	public ClasspathResourceManager() {
		this("assets");
	}

	/** The resources under root/ ("assets" or "data"). */
	public ClasspathResourceManager(String root) {
		list(root).forEach((rel, url) -> {
			int slash = rel.indexOf('/');
			if (slash > 0) {
				try {
					// Keeps only the first file the classpath gives for an id; Minecraft stacks
					// packs and returns the top pack's file.
					all.putIfAbsent(ResourceLocation.fromNamespaceAndPath(rel.substring(0, slash), rel.substring(slash + 1)), new Resource(url));
				} catch (IllegalArgumentException e) {
					// not a valid id (upper case, spaces): unreachable by id, as in the game
				}
			}
		});
	}

	@Override
	public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> found = new LinkedHashMap<>();
		all.forEach((id, resource) -> {
			if (id.getPath().startsWith(path + "/") && filter.test(id))
				found.put(id, resource);
		});
		return found;
	}

	@Override
	public Optional<Resource> getResource(ResourceLocation id) {
		return Optional.ofNullable(all.get(id));
	}

	/** Stand-in: every file on the classpath under the folder prefix (e.g. "assets", "net/x"), by its path below it. */
	public static Map<String, URL> list(String prefix) {
		Map<String, URL> files = new LinkedHashMap<>();
		ClassLoader loader = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(ClasspathResourceManager.class.getClassLoader());
		try {
			for (URL root : Collections.list(loader.getResources(prefix))) {
				URLConnection connection = root.openConnection();
				if (connection instanceof JarURLConnection jar) {
					JarFile file = jar.getJarFile();
					Enumeration<JarEntry> entries = file.entries();
					while (entries.hasMoreElements()) {
						String name = entries.nextElement().getName();
						if (name.startsWith(prefix + "/") && !name.endsWith("/"))
							files.putIfAbsent(name.substring(prefix.length() + 1), new URL("jar:" + jar.getJarFileURL() + "!/" + name));
					}
				} else if (root.getProtocol().equals("file")) {
					Path dir = Path.of(root.toURI());
					try (Stream<Path> walk = Files.walk(dir)) {
						for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
							files.putIfAbsent(dir.relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return files;
	}
}
