// Host stand-in (Minecraft): keeps a mob swimming up while it is in a liquid.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		// Unlike vanilla, this does not set the mob's navigation to float.
		setFlags(EnumSet.of(Goal.Flag.JUMP));
	}

	/** The block at half the mob's height is a liquid. */
	@Override
	public boolean canUse() {
		return mob.level().getBlockState(BlockPos.containing(mob.getX(), mob.getY() + mob.getBbHeight() * 0.5, mob.getZ())).liquid();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	/** Plain buoyancy: rises steadily. */
	@Override
	public void tick() {
		Vec3 m = mob.getDeltaMovement();
		mob.setDeltaMovement(new Vec3(m.x, 0.12, m.z));
	}
}
