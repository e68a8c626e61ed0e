// Host stand-in (Minecraft): a walk as a list of cells towards a target; reached tells whether it ends there.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

public class Path {
	private final List<Node> nodes;
	private final BlockPos target;
	private final boolean reached;

	public Path(List<Node> nodes, BlockPos target, boolean reached) {
		this.nodes = List.copyOf(nodes);
		this.target = target;
		this.reached = reached;
	}

	public int getNodeCount() {
		return nodes.size();
	}

	public Node getNode(int i) {
		return nodes.get(i);
	}

	/** The last cell, or null for an empty path. */
	public Node getEndNode() {
		return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
	}

	public BlockPos getTarget() {
		return target;
	}

	public boolean canReach() {
		return reached;
	}
}
