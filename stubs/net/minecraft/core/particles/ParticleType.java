// Host stand-in (Minecraft): a kind of particle (no particle limit here, so the flag is not kept).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
