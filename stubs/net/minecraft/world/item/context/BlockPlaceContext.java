// Host stand-in (Minecraft): where a block item would put its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final boolean replaceClicked;

	public BlockPlaceContext(UseOnContext context) {
		super(context);
		// Ignores the item being placed, unlike the game's canBeReplaced(context).
		this.replaceClicked = getLevel().getBlockState(getHitResult().getBlockPos()).canBeReplaced();
	}

	/** The clicked block if it can be replaced, else the block beside the clicked face. */
	@Override
	public BlockPos getClickedPos() {
		return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace());
	}

	public boolean canPlace() {
		return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced();
	}
}
