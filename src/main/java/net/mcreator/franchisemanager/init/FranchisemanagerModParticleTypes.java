/*
 * Registers the blood particle type in a deferred particle-type register; its client appearance
 * comes separately from a sprite-set provider.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, FranchisemanagerMod.MODID);
	/**
	 * false leaves the particle under the client's normal distance and particle-setting limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD = REGISTRY.register("blood", () -> new SimpleParticleType(false));
}
