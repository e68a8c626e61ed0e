package net.mcreator.franchisemanager.entity.ai;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Detective-only pathfinding that keeps him indoors unless he is leaving: an
 * indoor detective refuses any path that touches an outdoor node, and an
 * outdoor detective only accepts paths that end indoors.
 */
public class IndoorNavigation extends GroundPathNavigation {
    private final DetectiveEntity detective;

    public IndoorNavigation(DetectiveEntity detective, Level level) {
        super(detective, level);
        this.detective = detective;
    }

    @Override
    public boolean moveTo(@Nullable Path path, double speed) {
        // A leaving detective skips the check so he can walk out through outdoor nodes.
        if (path != null && !this.detective.isLeaving() && !isAllowed(path)) return false;
        return super.moveTo(path, speed);
    }

    /** Indoors: no node may be outdoors. Outdoors: the path must end indoors. */
    private boolean isAllowed(Path path) {
        int nodes = path.getNodeCount();
        // An empty path has no node to test and is passed on to the base navigator.
        if (nodes == 0) return true;
        // The current position decides the rule: outdoors only the end is tested so he can come
        // back in, while indoors every node is tested.
        if (DetectiveEntity.isOutdoors(this.level, this.detective.blockPosition())) {
            return !DetectiveEntity.isOutdoors(this.level, path.getNode(nodes - 1).asBlockPos());
        }
        for (int i = 0; i < nodes; i++) {
            if (DetectiveEntity.isOutdoors(this.level, path.getNode(i).asBlockPos())) return false;
        }
        return true;
    }
}
