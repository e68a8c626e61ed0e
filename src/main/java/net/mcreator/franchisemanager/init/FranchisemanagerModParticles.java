/*
 * On the client mod bus, links the blood particle type to BloodParticle's provider, which receives
 * the sprite set loaded for that type's id.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.client.particle.BloodParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FranchisemanagerModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() is valid here because particle types are registered before this event fires.
		event.registerSpriteSet(FranchisemanagerModParticleTypes.BLOOD.get(), BloodParticle::provider);
	}
}
