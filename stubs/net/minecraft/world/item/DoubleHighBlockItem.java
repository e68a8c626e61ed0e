// Host stand-in (Minecraft): the item of a two-block-high block (the upper half must be free).
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DoubleHighBlockItem extends BlockItem {
	public DoubleHighBlockItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	@Override
	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		// Minecraft empties the block above instead of checking it.
		if (!context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced())
			return false;
		return super.placeBlock(context, state);
	}
}
