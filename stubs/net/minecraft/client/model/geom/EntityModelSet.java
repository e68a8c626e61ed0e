// Host stand-in (Minecraft): the registered model layers, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	/** Sets the layers (from EntityRenderersEvent.RegisterLayerDefinitions). */
	public void setRoots(Map<ModelLayerLocation, LayerDefinition> layers) {
		roots.clear();
		roots.putAll(layers);
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		LayerDefinition layer = roots.get(location);
		if (layer == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return layer.bakeRoot();
	}
}
