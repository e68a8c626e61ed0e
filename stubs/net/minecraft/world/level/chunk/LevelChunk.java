// Host stand-in (Minecraft): a 16 x 16 column of the level, as a view of its block entities.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

	LevelChunk(int x, int z, Map<BlockPos, BlockEntity> all) {
		all.forEach((pos, be) -> {
			if (pos.getX() >> 4 == x && pos.getZ() >> 4 == z)
				blockEntities.put(pos, be);
		});
	}

	public Map<BlockPos, BlockEntity> getBlockEntities() {
		// A snapshot taken when the chunk was made, unlike Minecraft's live map.
		return blockEntities;
	}
}
