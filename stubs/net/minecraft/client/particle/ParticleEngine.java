// Host stand-in (Minecraft): the particle providers by type, with the sprite sets loaded from resources, and the particles made.
package net.minecraft.client.particle;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<ResourceLocation, List<ResourceLocation>> spriteSets = new HashMap<>();
	private final ClientLevel level = new ClientLevel();
	/**
	 * Particles here are only collected, never ticked or removed; Minecraft ticks them and drops
	 * expired ones.
	 */
	private final List<Particle> particles = new ArrayList<>();

	/** Makes a provider from a sprite set registration. */
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		List<ResourceLocation> sprites = spriteSets.computeIfAbsent(id, k -> new ArrayList<>());
		providers.put(type, registration.create(() -> sprites));
	}

	/** The provider registered for the type, or null. */
	public ParticleProvider<?> getProvider(ParticleType<?> type) {
		return providers.get(type);
	}

	/** Makes a particle through the provider held for the options' type and keeps it; fails on a type with no provider. */
	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
		// A type without a provider throws here; Minecraft returns no particle.
		if (provider == null)
			throw new IllegalStateException("No particle provider for " + BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
		Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd);
		if (particle != null)
			particles.add(particle);
	}

	/** Every particle made so far, oldest first. */
	public List<Particle> particles() {
		return particles;
	}

	/** Fills each type's sprite set from assets/<ns>/particles/<name>.json; fails on a missing file or texture. */
	public void reload(ResourceManager manager) {
		spriteSets.forEach((id, sprites) -> {
			ResourceLocation file = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "particles/" + id.getPath() + ".json");
			Resource resource = manager.getResource(file).orElseThrow(() -> new IllegalStateException("Missing particle definition " + file));
			sprites.clear();
			try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
				for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
					ResourceLocation name = ResourceLocation.parse(texture.getAsString());
					ResourceLocation png = ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "textures/particle/" + name.getPath() + ".png");
					if (manager.getResource(png).isEmpty())
						throw new IllegalStateException("Missing particle texture " + png);
					sprites.add(name);
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Unreadable particle definition " + file, e);
			}
		});
	}
}
