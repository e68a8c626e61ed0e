/*
 * Walks a leaving visitor's mob to an exit block and finishes the visit once it is within reach.
 * The exit is looked up in start and retried while none is found. The goal runs every tick so the
 * reach check is never skipped. A panicked visitor moves at the base speed times the configured
 * panic multiplier.
 */
package net.mcreator.franchisemanager.entity.ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.FranchiseVisitor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Drives a leaving {@link FranchiseVisitor} toward its exit target and finishes
 * the visit once it is close enough.
 */
public class CustomerLeaveGoal extends Goal {
    private final PathfinderMob mob;
    private final FranchiseVisitor visitor;
    private final double speed;
    @Nullable private BlockPos target;
    private int repathTimer;

    public CustomerLeaveGoal(PathfinderMob mob, FranchiseVisitor visitor, double speed) {
        this.mob = mob;
        this.visitor = visitor;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return this.visitor.isLeaving() && !this.visitor.isFinished();
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse();
    }

    @Override
    public void start() {
        this.target = this.visitor.findExitTarget();
        this.repathTimer = 0;
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        // With no exit yet, the lookup is retried only when tickCount is a multiple of 20, so
        // about once every 20 ticks.
        if (this.target == null) {
            if (this.mob.tickCount % 20 == 0) {
                this.target = this.visitor.findExitTarget();
            }
            return;
        }

        Vec3 dest = Vec3.atBottomCenterOf(this.target);
        double dx = this.mob.getX() - dest.x;
        double dz = this.mob.getZ() - dest.z;
        double reach = FranchiseConfig.CUSTOMER_EXIT_REACH_DISTANCE.get();
        // Horizontal distance is compared squared, which avoids a square root, and height may
        // differ by up to 3 blocks. For example, with reach 2, dx 1 and dz 1 give 2 ≤ 4, so the
        // visit ends.
        if (dx * dx + dz * dz <= reach * reach && Math.abs(this.mob.getY() - dest.y) <= 3.0) {
            this.visitor.finishVisit(false);
            return;
        }

        if (--this.repathTimer > 0 && !this.mob.getNavigation().isDone()) return;
        this.repathTimer = 20;

        double s = this.visitor.isPanicked()
                ? this.speed * FranchiseConfig.PANIC_SPEED_MULTIPLIER.get()
                : this.speed;
        this.mob.getNavigation().moveTo(dest.x, dest.y, dest.z, s);
    }
}
