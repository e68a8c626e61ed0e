package net.mcreator.franchisemanager.client.renderer;

import net.mcreator.franchisemanager.client.model.CustomerModel;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModEntities;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Renders the detective with the shared customer model, dressed in the detective's own texture.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DetectiveRenderer extends MobRenderer<DetectiveEntity, CustomerModel<DetectiveEntity>> {

	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("franchisemanager",
			"textures/entities/detective.png");

	public DetectiveRenderer(EntityRendererProvider.Context context) {
		// Reuses the customer layer, so the detective has the customer's shape and only the
		// texture differs; 0.5 is the shadow radius.
		super(context, new CustomerModel<>(context.bakeLayer(CustomerModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(DetectiveEntity entity) {
		return TEXTURE;
	}

	/**
	 * Runs on the mod bus, on the client only; without this the detective has no renderer and cannot be drawn.
	 */
	@SubscribeEvent
	public static void registerRenderer(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(FranchisemanagerModEntities.DETECTIVE.get(), DetectiveRenderer::new);
	}
}
