// Host stand-in (Minecraft): a ray from one point to another, stopped by block collision shapes.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from, to;

	/**
	 * Block mode, fluid mode and entity are ignored here.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	/** Which block shapes stop the ray: only collision shapes here. */
	public enum Block {
		COLLIDER
	}

	/** Which fluids stop the ray: there are no fluids here. */
	public enum Fluid {
		NONE
	}
}
