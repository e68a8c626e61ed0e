/*
 * Defines a one-part entity model: a flat 16x16 plane at ground level, built by createBodyLayer
 * and baked under LAYER_LOCATION. The constructor takes the "decal" child out of the baked root,
 * and renderToBuffer draws only that part. setupAnim is empty, so the plane never moves relative
 * to the entity.
 */
package net.mcreator.franchisemanager.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A flat 16x16 decal lying on the ground. Its top face takes u 16-32, v 0-16 of a 64x32 texture.
 */
public class ModelDecal<T extends Entity> extends EntityModel<T> {
	/**
	 * The key the mesh from createBodyLayer is registered and baked under; the root passed to the
	 * constructor must come from this layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("franchisemanager", "model_decal"), "main");

	public final ModelPart decal;

	public ModelDecal(ModelPart root) {
		// getChild needs a child named exactly "decal", the name added in createBodyLayer.
		this.decal = root.getChild("decal");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Y 24 is the ground in model space; the decal sits a hair above it.
		partdefinition.addOrReplaceChild("decal", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.01F, -8.0F, 16.0F, 0.0F, 16.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		// UVs are scaled by this 64x32 texture size, so the decal image must have these
		// proportions.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		decal.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Left empty on purpose: the decal keeps the fixed offset from createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
