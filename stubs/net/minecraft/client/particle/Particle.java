// Host stand-in (Minecraft): a client-side particle: motion, lifetime and gravity.
package net.minecraft.client.particle;

public abstract class Particle {
	protected double xd, yd, zd;
	protected int lifetime;
	protected float gravity;

	public abstract ParticleRenderType getRenderType();
}
