// Host stand-in (Minecraft): the renderer registered for each entity type, made from the client's context.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	/** Providers registered through EntityRenderersEvent.RegisterRenderers. */
	private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final EntityRendererProvider.Context context;

	public EntityRenderDispatcher(EntityRendererProvider.Context context) {
		this.context = context;
	}

	public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		providers.put(type, provider);
		renderers.remove(type);
	}

	/** The entity's renderer, made on first use; fails for a type without one. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		EntityType<?> type = entity.getType();
		EntityRendererProvider<?> provider = providers.get(type);
		// An unregistered type throws here; Minecraft's lookup gives null.
		if (provider == null)
			throw new IllegalStateException("No renderer registered for " + type);
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, t -> provider.create(context));
	}
}
