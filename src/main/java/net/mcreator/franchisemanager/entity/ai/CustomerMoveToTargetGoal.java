package net.mcreator.franchisemanager.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.FranchiseTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Drives {@link #customer} toward its {@link RestaurantCustomerEntity#getVisitTarget()}.
 * For a {@link FranchiseTags#SEATS seat} the navigator is aimed at a standable cell
 * flanking the seat rather than the seat itself.
 *
 * <p>The approach cell this goal last aimed at is preferred on each repath, then the
 * nearest flanks. If no flank is reachable the customer
 * {@link RestaurantCustomerEntity#rejectSeat rejects} the seat.
 */
public class CustomerMoveToTargetGoal extends Goal {
    private static final int REPATH_TICKS = 20;

    private final RestaurantCustomerEntity customer;
    private final double speed;
    private int repathTimer;
    /** The approach cell last steered at; sorted first when the flanks are ordered. */
    @Nullable private BlockPos lastApproach;

    public CustomerMoveToTargetGoal(RestaurantCustomerEntity customer, double speed) {
        this.customer = customer;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return this.customer.isTravelling() && this.customer.getVisitTarget() != null;
    }

    /**
     * A done navigator only means a repath is due: tick renews it, so the goal runs until
     * travelling ends or the target clears.
     */
    @Override
    public boolean canContinueToUse() {
        // Run while travelling; don't bail just because the navigator reports stopped.
        return this.canUse();
    }

    @Override
    public void start() {
        this.repathTimer = 0;
        this.lastApproach = null;
    }

    @Override
    public void stop() {
        this.customer.getNavigation().stop();
        this.lastApproach = null;
    }

    @Override
    public void tick() {
        BlockPos target = this.customer.getVisitTarget();
        if (target == null) return;

        // Repaths every 20 ticks, or as soon as the current path finishes.
        if (--this.repathTimer > 0 && !this.customer.getNavigation().isDone()) return;
        this.repathTimer = REPATH_TICKS;

        // The seat block itself is not a walkable end point, so seats go through the flank search.
        if (isSeat(target)) {
            walkToSeat(target);
        } else {
            this.customer.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, this.speed);
        }
    }

    private boolean isSeat(BlockPos pos) {
        return this.customer.level().getBlockState(pos).is(FranchiseTags.SEATS);
    }

    /**
     * Aims the navigator at the first flank of the seat that the pathfinder can
     * actually reach, so an unreachable flank is skipped for a reachable one.
     * If no flank is reachable the seat is rejected.
     */
    private void walkToSeat(BlockPos seat) {
        for (BlockPos approach : approachCells(seat)) {
            // A max distance of 0 asks for a path ending on the cell itself; canReach rules out
            // partial paths that stop short.
            Path path = this.customer.getNavigation().createPath(approach, 0);
            if (path != null && path.canReach()) {
                // Remembering the chosen flank keeps it first next time, so the customer doesn't
                // switch flanks between repaths because another became a little nearer.
                this.lastApproach = approach;
                this.customer.getNavigation().moveTo(path, this.speed);
                return;
            }
        }
        // No flank is reachable.
        this.lastApproach = null;
        // Reached only when no flank is standable or none has a full path, including a seat boxed
        // in on all four sides.
        this.customer.rejectSeat(seat);
    }

    /**
     * Horizontal flanks of the seat that are standable, ordered with the last-aimed
     * cell first, then by distance to the customer ({@link #walkToSeat} takes the
     * first that's reachable).
     */
    private List<BlockPos> approachCells(BlockPos seat) {
        Level level = this.customer.level();
        List<BlockPos> cells = new ArrayList<>(4);
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos cell = seat.relative(dir);
            if (isStandable(level, cell)) cells.add(cell);
        }
        // Prefer the last approach cell, then the nearest.
        cells.sort(Comparator
                .comparingInt((BlockPos p) -> p.equals(this.lastApproach) ? 0 : 1)
                .thenComparingDouble(p -> p.distToCenterSqr(this.customer.position())));
        return cells;
    }

    /** Walkable footprint cell: open body/head space over solid floor, so a path may end on it. */
    private static boolean isStandable(Level level, BlockPos cell) {
        // A cell is standable only when the cell and the one above have no collision and the one
        // below is solid; e.g. a flank under a low slab fails the head check.
        if (!level.getBlockState(cell).getCollisionShape(level, cell).isEmpty()) return false;
        BlockPos up = cell.above();
        if (!level.getBlockState(up).getCollisionShape(level, up).isEmpty()) return false;
        BlockPos below = cell.below();
        return !level.getBlockState(below).getCollisionShape(level, below).isEmpty();
    }
}
