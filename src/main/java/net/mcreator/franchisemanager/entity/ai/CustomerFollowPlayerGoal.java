/*
 * Makes a customer look at and walk after its follow target while it may wander, stopping when
 * near and refreshing its path on a timer. It claims both move and look control. canContinueToUse
 * reuses canUse, so losing the target ends the goal and stop halts navigation.
 */
package net.mcreator.franchisemanager.entity.ai;

import java.util.EnumSet;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * While {@link RestaurantCustomerEntity#getFollowTarget()} is set, the customer
 * looks at and walks toward that player, stopping once near. Steering mirrors
 * {@link ChildishBalloonLureGoal}, including
 * {@link RestaurantCustomerEntity#lureUnreachable} when no path is found.
 */
public class CustomerFollowPlayerGoal extends Goal {
    private static final int REPATH_TICKS = 10;

    private final RestaurantCustomerEntity customer;
    private int repathTimer;

    public CustomerFollowPlayerGoal(RestaurantCustomerEntity customer) {
        this.customer = customer;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return this.customer.canWander() && this.customer.getFollowTarget() != null;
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
        Player player = this.customer.getFollowTarget();
        if (player == null) return;

        // The look call runs before the near check, so a customer that has stopped still turns to
        // face the player. The two 30-degree values cap how far it turns per tick.
        this.customer.getLookControl().setLookAt(player, 30f, 30f);

        if (this.customer.isNearFollowTarget()) {
            this.customer.getNavigation().stop();
            return;
        }

        // The timer is zeroed in start, so the first tick paths at once. Later repaths come every
        // 10 ticks, or as soon as the path finishes, so the customer follows the player's moving
        // position.
        if (--this.repathTimer > 0 && !this.customer.getNavigation().isDone()) return;
        this.repathTimer = REPATH_TICKS;

        // Repath to the player's current position.
        if (!this.customer.getNavigation().moveTo(player, FranchiseConfig.BALLOON_LURE_SPEED.get())) {
            this.customer.lureUnreachable();
        }
    }
}
