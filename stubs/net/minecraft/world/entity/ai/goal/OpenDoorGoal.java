// Host stand-in (Minecraft): a mob that may open doors opens a closed door on its way, and may close it behind it.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class OpenDoorGoal extends Goal {
	private final Mob mob;
	private final boolean closeDoor;
	@Nullable
	private BlockPos doorPos;
	private int forgetTime;

	public OpenDoorGoal(Mob mob, boolean closeDoor) {
		this.mob = mob;
		this.closeDoor = closeDoor;
	}

	/** Walking a path, with a closed door in the mob's cell or the next cell towards the path's end. */
	@Override
	public boolean canUse() {
		// No horizontal-collision test; vanilla opens a door only once the mob bumps into it.
		Path path = mob.getNavigation().getPath();
		if (!mob.getNavigation().canOpenDoors() || path == null || mob.getNavigation().isDone())
			return false;
		Vec3 end = Vec3.atBottomCenterOf(path.getTarget());
		double dx = end.x - mob.getX(), dz = end.z - mob.getZ();
		double len = Math.max(1e-6, Math.sqrt(dx * dx + dz * dz));
		BlockPos here = mob.blockPosition();
		BlockPos ahead = BlockPos.containing(mob.getX() + dx / len, mob.getY(), mob.getZ() + dz / len);
		doorPos = closedDoor(here) ? here : closedDoor(ahead) ? ahead : null;
		return doorPos != null;
	}

	private boolean closedDoor(BlockPos pos) {
		BlockState state = mob.level().getBlockState(pos);
		return state.getBlock() instanceof DoorBlock door && !door.isOpen(state);
	}

	@Override
	public boolean canContinueToUse() {
		return closeDoor && forgetTime > 0;
	}

	@Override
	public void start() {
		forgetTime = 20;
		setOpen(true);
	}

	@Override
	public void stop() {
		if (closeDoor)
			setOpen(false);
	}

	@Override
	public void tick() {
		forgetTime--;
	}

	private void setOpen(boolean open) {
		BlockState state = mob.level().getBlockState(doorPos);
		if (state.getBlock() instanceof DoorBlock door)
			door.setOpen(mob, mob.level(), state, doorPos, open);
	}
}
