package net.mcreator.franchisemanager.entity.ai;

import java.util.EnumSet;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A customer walks toward its lure target (a balloon) and looks at it, stopping
 * once near. A customer that can't reach the balloon gives up on it
 * ({@link RestaurantCustomerEntity#lureUnreachable}).
 */
public class ChildishBalloonLureGoal extends Goal {
    private static final int REPATH_TICKS = 20;

    private final RestaurantCustomerEntity customer;
    private int repathTimer;

    public ChildishBalloonLureGoal(RestaurantCustomerEntity customer) {
        this.customer = customer;
        // Claims MOVE and LOOK, so lower-priority goals using either control are paused while this
        // one runs.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return this.customer.canWander() && this.customer.getLureTarget() != null;
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse();
    }

    @Override
    public void start() {
        this.repathTimer = 0;
    }

    @Override
    public void stop() {
        this.customer.getNavigation().stop();
    }

    @Override
    public void tick() {
        BlockPos balloon = this.customer.getLureTarget();
        if (balloon == null) return;

        // Looks at the block centre, half a block up on every axis.
        this.customer.getLookControl().setLookAt(balloon.getX() + 0.5, balloon.getY() + 0.5, balloon.getZ() + 0.5);

        if (this.customer.isNearLureTarget()) {
            this.customer.getNavigation().stop();
            return;
        }

        // Starting at 0 makes the first tick repath at once; after that a new path is requested
        // every 20 ticks, or sooner whenever the navigator reports done.
        if (--this.repathTimer > 0 && !this.customer.getNavigation().isDone()) return;
        this.repathTimer = REPATH_TICKS;

        // Walk toward the centre of the balloon block; an unreachable balloon is given up.
        if (!this.customer.getNavigation().moveTo(balloon.getX() + 0.5, balloon.getY(), balloon.getZ() + 0.5,
                FranchiseConfig.BALLOON_LURE_SPEED.get())) {
            // A false return from moveTo means no path was created, so the lure is dropped instead
            // of retrying every second.
            this.customer.lureUnreachable();
        }
    }
}
