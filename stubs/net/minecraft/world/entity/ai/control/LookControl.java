// Host stand-in (Minecraft): turns a mob towards the point it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	private boolean lookAtWanted;
	private double wantedX, wantedY, wantedZ;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(double x, double y, double z) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		lookAtWanted = true;
	}

	/** Plain: the turn rates are not applied; the mob faces the entity's eyes on the next tick. */
	public void setLookAt(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	/** Faces the wanted point at once, then forgets it. */
	public void tick() {
		if (!lookAtWanted)
			return;
		lookAtWanted = false;
		double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		if (horizontal > 1e-5)
			mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90));
		mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
	}
}
