/*
 * Draws each blood puddle entity as a flat decal model baked from the decal layer, always with one
 * fixed splatter texture and a zero shadow radius, so no shadow appears under it.
 */
package net.mcreator.franchisemanager.client.renderer;

import net.mcreator.franchisemanager.client.model.ModelDecal;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BloodPuddleRenderer extends MobRenderer<BloodPuddleEntity, ModelDecal<BloodPuddleEntity>> {

	/**
	 * Parsed once per renderer; every puddle shares this texture whatever its state.
	 */
	private final ResourceLocation entityTexture = ResourceLocation
			.parse("franchisemanager:textures/entities/bloodsplatter1.png");

	public BloodPuddleRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelDecal<>(context.bakeLayer(ModelDecal.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation getTextureLocation(BloodPuddleEntity entity) {
		return entityTexture;
	}
}
