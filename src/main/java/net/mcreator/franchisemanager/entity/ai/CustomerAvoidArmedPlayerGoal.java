/*
 * Moves a customer away from a player while its avoid target is set and it may wander, choosing a
 * new escape point on a timer. The goal claims only movement, so a look goal can run at the same
 * time. canContinueToUse reuses canUse, so clearing the target or losing wander permission ends
 * it, and stop halts navigation.
 */
package net.mcreator.franchisemanager.entity.ai;

import java.util.EnumSet;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * A customer walks away from its avoid target (a player) for as long as
 * {@link RestaurantCustomerEntity#getAvoidTarget()} is set.
 */
public class CustomerAvoidArmedPlayerGoal extends Goal {
    private static final int REPATH_TICKS = 10;
    private final RestaurantCustomerEntity customer;
    private int repathTimer;

    public CustomerAvoidArmedPlayerGoal(RestaurantCustomerEntity customer) {
        this.customer = customer;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return this.customer.canWander() && this.customer.getAvoidTarget() != null;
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
        Player player = this.customer.getAvoidTarget();
        if (player == null) return;

        // start zeroes the timer, so the first tick always repaths. After that a new point is
        // chosen every 10 ticks, or sooner once the navigator is done.
        if (--this.repathTimer > 0 && !this.customer.getNavigation().isDone()) return;
        this.repathTimer = REPATH_TICKS;

        // Step to a random point away from the player.
        Vec3 away = DefaultRandomPos.getPosAway(this.customer, 12, 5, player.position());
        // getPosAway searches up to 12 blocks horizontally and 5 vertically. When it returns null,
        // the current path is kept and the timer has still reset, so the next attempt waits unless
        // navigation finishes.
        if (away != null) {
            this.customer.getNavigation().moveTo(away.x, away.y, away.z, FranchiseConfig.WEAPON_AVOID_SPEED.get());
        }
    }
}
