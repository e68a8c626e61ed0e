// Host stand-in (Minecraft): the level's chunks; every chunk is loaded.
package net.minecraft.world.level.chunk;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ChunkSource {
	private final Map<BlockPos, BlockEntity> blockEntities;

	/** Stand-in: over the level's block entities by position. */
	public ChunkSource(Map<BlockPos, BlockEntity> blockEntities) {
		this.blockEntities = blockEntities;
	}

	public LevelChunk getChunkNow(int x, int z) {
		return new LevelChunk(x, z, blockEntities);
	}
}
