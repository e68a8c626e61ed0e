// Host stand-in (Minecraft): a hit on a block face, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean miss;

	/**
	 * Takes a miss flag and no hit point, unlike Minecraft's constructor.
	 */
	public BlockHitResult(Direction direction, BlockPos blockPos, boolean miss) {
		this.miss = miss;
		this.direction = direction;
		this.blockPos = blockPos;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}

	public Type getType() {
		return miss ? Type.MISS : Type.BLOCK;
	}
}
