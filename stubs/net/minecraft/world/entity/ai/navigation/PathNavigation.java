// Host stand-in (Minecraft): plain navigation: a path is the straight line of cells to the target; the mob walks it straight.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	protected Path path;
	protected double speedModifier;
	private int stuckCheckTick;
	private Vec3 stuckCheckPos = Vec3.ZERO;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/** The straight line of cells to the target (walls are not avoided); it reaches a target cell that can be stood in. */
	@Nullable
	public Path createPath(BlockPos target, int accuracy) {
		Vec3 from = mob.position();
		double dx = target.getX() + 0.5 - from.x, dy = target.getY() - from.y, dz = target.getZ() + 0.5 - from.z;
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		List<Node> nodes = new ArrayList<>();
		BlockPos last = null;
		for (int i = 0, steps = (int) Math.ceil(length * 2); i <= steps; i++) {
			double t = steps == 0 ? 1 : (double) i / steps;
			BlockPos cell = BlockPos.containing(from.x + dx * t, from.y + dy * t, from.z + dz * t);
			if (!cell.equals(last))
				nodes.add(new Node(cell.getX(), cell.getY(), cell.getZ()));
			last = cell;
		}
		if (!target.equals(last))
			nodes.add(new Node(target.getX(), target.getY(), target.getZ()));
		// The accuracy is ignored and a path is always returned; vanilla's can be null.
		return new Path(nodes, target, canStandIn(target));
	}

	public Path createPath(Entity entity, int accuracy) {
		return createPath(entity.blockPosition(), accuracy);
	}

	private boolean canStandIn(BlockPos cell) {
		BlockPos below = cell.below();
		return level.getBlockState(cell).getCollisionShape(level, cell).isEmpty()
				&& !level.getBlockState(below).getCollisionShape(level, below).isEmpty();
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		return moveTo(createPath(BlockPos.containing(x, y, z), 1), speed);
	}

	public boolean moveTo(Entity entity, double speed) {
		return moveTo(createPath(entity, 1), speed);
	}

	/** Follows the path at the speed modifier; false (and stopped) for no path. */
	public boolean moveTo(@Nullable Path path, double speed) {
		if (path == null || path.getNodeCount() == 0) {
			this.path = null;
			return false;
		}
		this.path = path;
		this.speedModifier = speed;
		this.stuckCheckTick = mob.tickCount;
		this.stuckCheckPos = mob.position();
		return true;
	}

	@Nullable
	public Path getPath() {
		return path;
	}

	public boolean isDone() {
		return path == null;
	}

	public void stop() {
		path = null;
	}

	public boolean canOpenDoors() {
		return false;
	}

	/** Steps straight to the end at MOVEMENT_SPEED times the modifier; done within half a block, stopped when stuck 100 ticks. */
	public void tick() {
		if (path == null)
			return;
		Vec3 end = Vec3.atBottomCenterOf(path.getEndNode().asBlockPos());
		double dx = end.x - mob.getX(), dz = end.z - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance < 0.5) {
			stop();
			return;
		}
		if (mob.tickCount - stuckCheckTick >= 100) {
			if (mob.position().distanceToSqr(stuckCheckPos) < 1) {
				stop();
				return;
			}
			stuckCheckTick = mob.tickCount;
			stuckCheckPos = mob.position();
		}
		double step = Math.min(distance, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
		// Sets velocity and yaw directly; vanilla hands the next node to the mob's MoveControl.
		mob.setDeltaMovement(new Vec3(dx / distance * step, mob.getDeltaMovement().y, dz / distance * step));
		mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90));
	}
}
