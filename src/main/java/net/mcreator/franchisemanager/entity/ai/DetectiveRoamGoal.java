package net.mcreator.franchisemanager.entity.ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * The detective wanders from spot to spot indoors (see {@link #pickTarget}). It
 * doesn't start while his animator is busy; on arrival the entity's
 * {@link DetectiveEntity#reachedSpot} is called.
 */
public class DetectiveRoamGoal extends Goal {
    private static final int ATTEMPTS = 20;
    /** Give up on a stuck walk after this long. */
    private static final int STUCK_LIMIT_TICKS = 260;

    private final DetectiveEntity detective;
    private final double speed;
    @Nullable private Vec3 target;
    private int stuckTicks;

    public DetectiveRoamGoal(DetectiveEntity detective, double speed) {
        this.detective = detective;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // canUse also picks the target, so a failed pick just keeps the goal idle and it tries
        // again on a later check.
        if (this.detective.isLeaving() || this.detective.isFinished()) return false;
        if (this.detective.getAnimator().isBusy()) return false;
        this.target = pickTarget();
        return this.target != null;
    }

    @Override
    public boolean canContinueToUse() {
        // A done navigator ends the walk; after 260 ticks (13 seconds) it is treated as stuck.
        return !this.detective.isLeaving()
                && !this.detective.isFinished()
                && !this.detective.getNavigation().isDone()
                && this.stuckTicks < STUCK_LIMIT_TICKS;
    }

    @Override
    public void start() {
        this.stuckTicks = 0;
        if (this.target != null) {
            this.detective.getNavigation().moveTo(this.target.x, this.target.y, this.target.z, this.speed);
        }
    }

    @Override
    public void tick() {
        this.stuckTicks++;
    }

    @Override
    public void stop() {
        // Arrived = not abandoned early by the stuck timeout and the nav finished.
        boolean arrived = this.target != null
                && this.stuckTicks > 0
                && this.stuckTicks < STUCK_LIMIT_TICKS
                && this.detective.getNavigation().isDone();
        // Whether he arrived or the walk failed, remember this spot so he stops
        // re-selecting it while other spots are unvisited.
        if (this.target != null) this.detective.markVisited(BlockPos.containing(this.target));
        this.detective.getNavigation().stop();
        this.target = null;
        // reachedSpot runs last, after target and navigation are reset, so it may start new
        // activity freely.
        if (arrived) this.detective.reachedSpot();
    }

    /**
     * Picks a random land position that is not outdoors and, if the detective has a
     * deed position, lies within the configured roam radius of it. It prefers a spot
     * he hasn't visited yet (tracked in {@link DetectiveEntity#hasVisited}); if only
     * visited spots are found, the visited set is cleared and one of them is used.
     */
    @Nullable
    private Vec3 pickTarget() {
        BlockPos home = this.detective.getDeedBlockPos();
        double radius = FranchiseConfig.DETECTIVE_ROAM_RADIUS.get();
        Vec3 revisit = null; // first visited spot found, used only if no unvisited one turns up
        for (int i = 0; i < ATTEMPTS; i++) {
            // Up to 16 blocks horizontally and 7 vertically per try; 20 tries give unvisited spots
            // many chances before falling back.
            Vec3 pos = LandRandomPos.getPos(this.detective, 16, 7);
            if (pos == null) continue;
            BlockPos block = BlockPos.containing(pos);
            if (DetectiveEntity.isOutdoors(this.detective.level(), block)) continue;
            // Compared squared, e.g. a radius of 10 allows a squared distance of up to 100.
            if (home != null && block.distSqr(home) > radius * radius) continue;
            if (!this.detective.hasVisited(block)) return pos;
            if (revisit == null) revisit = pos;
        }
        // Only visited spots were found: forget them and start over.
        if (revisit != null) this.detective.clearVisited();
        return revisit;
    }
}
