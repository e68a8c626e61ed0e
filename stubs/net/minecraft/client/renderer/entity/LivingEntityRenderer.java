// Host stand-in (Minecraft): draws a living entity with its model, posed from the entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M model;

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
	}

	public M getModel() {
		return model;
	}

	/** Poses the model for the entity and hands it the (empty) buffer: nothing is drawn. */
	@Override
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// Limb swing and head yaw are 0 here; Minecraft derives both.
		model.setupAnim(entity, 0, entity.walkAnimation.speed(), entity.tickCount + partialTicks, 0, entity.getXRot());
		model.renderToBuffer(poseStack, new VertexConsumer() {
		}, packedLight, 0, -1);
	}
}
