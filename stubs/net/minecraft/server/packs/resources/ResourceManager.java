// Host stand-in (Minecraft): read access to a pack's resources by id.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
	/** Every resource, of any namespace, under path/ whose id passes the filter. */
	Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);

	Optional<Resource> getResource(ResourceLocation id);
}
