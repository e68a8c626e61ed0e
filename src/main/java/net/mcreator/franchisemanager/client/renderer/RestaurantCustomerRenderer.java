/*
 * Renders restaurant customers with a per-entity skin and one of two baked player-shaped models.
 * Both models are baked once in the constructor. render swaps this.model to slim or wide based on
 * the texture, then hands off to MobRenderer, which draws with whatever model is current.
 */
package net.mcreator.franchisemanager.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.franchisemanager.client.model.CustomerModel;
import net.mcreator.franchisemanager.client.skin.CustomerSkins;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws each customer with the skin its seed picks, on the slim model when that skin is slim.
 */
public class RestaurantCustomerRenderer extends MobRenderer<RestaurantCustomerEntity, CustomerModel<RestaurantCustomerEntity>> {
	private final CustomerModel<RestaurantCustomerEntity> wideModel;
	private final CustomerModel<RestaurantCustomerEntity> slimModel;

	public RestaurantCustomerRenderer(EntityRendererProvider.Context context) {
		super(context, new CustomerModel<>(context.bakeLayer(CustomerModel.LAYER_LOCATION)), 0.5f);
		// The model given to super is the wide one; it is kept so render can switch back after
		// drawing a slim customer.
		this.wideModel = this.model;
		this.slimModel = new CustomerModel<>(context.bakeLayer(CustomerModel.SLIM_LAYER_LOCATION));
	}

	@Override
	public void render(RestaurantCustomerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// The model is picked per customer, just before it is drawn.
		this.model = CustomerSkins.isSlim(getTextureLocation(entity)) ? this.slimModel : this.wideModel;
		// This must follow the swap, because MobRenderer draws with this.model; otherwise the
		// previous customer's model would be used.
		super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation getTextureLocation(RestaurantCustomerEntity entity) {
		// The texture is derived from the seed, so a customer keeps the same skin on every frame.
		return CustomerSkins.forSeed(entity.getSkinSeed());
	}
}
