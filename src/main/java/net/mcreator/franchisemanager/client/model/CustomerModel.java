/*
 * Builds a six-part humanoid mesh in two arm widths, renders the parts in a fixed order, and poses
 * them each frame from head angles and walk swing. When the entity is an AnimatedVisitor reporting
 * itself seated, fixed seated angles replace the walking limbs.
 */
package net.mcreator.franchisemanager.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.franchisemanager.entity.animation.AnimatedVisitor;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The humanoid model of customers and detectives, on a 64x64 player-skin layout. The slim layer has
 * three-pixel arms, for slim skins.
 */
public class CustomerModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Both layers share one model id and differ only in layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("franchisemanager", "customer"), "main");
	public static final ModelLayerLocation SLIM_LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("franchisemanager", "customer"), "slim");

	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart rightLeg;
	public final ModelPart leftLeg;

	/**
	 * Names must match those added in create; getChild throws on a missing name.
	 */
	public CustomerModel(ModelPart root) {
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		return create(false);
	}

	public static LayerDefinition createSlimBodyLayer() {
		return create(true);
	}

	private static LayerDefinition create(boolean slim) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Arm width in pixels; every other box is the same for both variants.
		float arm = slim ? 3.0F : 4.0F;
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
		// The box starts at 1 - arm so only the outer face moves: with pivot x -5, a wide arm
		// spans -8 to -4 and a slim one -7 to -4, both meeting the body's edge at -4.
		partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(1.0F - arm, -2.0F, -2.0F, arm, 12.0F, 4.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
		// Mirrors the right arm: from pivot 5, a wide arm spans 4 to 8 and a slim one 4 to 7; its
		// skin area sits in the lower half of the 64x64 layout.
		partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, arm, 12.0F, 4.0F), PartPose.offset(5.0F, 2.0F, 0.0F));
		// Legs hang from y 12, the body's lower edge, pivots 1.9 either side so the four-pixel
		// legs nearly meet.
		partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-1.9F, 12.0F, 0.0F));
		partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(1.9F, 12.0F, 0.0F));
		// Texture size for the offsets above; a 64x32 skin would not fit the lower-half limb
		// areas.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		rightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		rightLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leftLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/** Head look and walk swing; while the entity is seated, arms forward and legs bent. */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
		this.head.xRot = headPitch * Mth.DEG_TO_RAD;
		// Cosine of the walk phase scaled by its strength: zero when standing still, up to plus or
		// minus limbSwingAmount radians mid-stride.
		float swing = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		this.rightArm.xRot = -swing;
		this.leftArm.xRot = swing;
		// Each leg swings 1.4 times as far as the arm on its side, in the opposite direction.
		this.rightLeg.xRot = swing * 1.4F;
		this.leftLeg.xRot = -swing * 1.4F;
		// Leg yaw is written only by the seated branch, and the model's parts keep their values
		// between entities, so it is reset here or a seated pose would carry over.
		this.rightLeg.yRot = 0.0F;
		this.leftLeg.yRot = 0.0F;
		// Overrides the walk values just set: arms about 34 degrees forward, legs about 80 degrees
		// forward and turned 0.3 rad outwards.
		if (entity instanceof AnimatedVisitor visitor && visitor.isSeatedForAnimation()) {
			this.rightArm.xRot = -0.6F;
			this.leftArm.xRot = -0.6F;
			this.rightLeg.xRot = -1.4F;
			this.leftLeg.xRot = -1.4F;
			this.rightLeg.yRot = 0.3F;
			this.leftLeg.yRot = -0.3F;
		}
	}
}
