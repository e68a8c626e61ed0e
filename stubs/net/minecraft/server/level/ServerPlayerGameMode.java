// Host stand-in (Minecraft): a server player's block and item use, on vanilla's paths.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Follows the game's use and break order with the main hand only: useItemOn builds its hit from
 * the block and face and, unlike the game, never lets a sneaking player skip the block's own
 * handlers; useItem puts the returned stack back in hand; destroyBlock skips playerDestroy in
 * creative.
 */
public class ServerPlayerGameMode {
	protected final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/** The block's useItemOn; on PASS_TO_DEFAULT_BLOCK_INTERACTION its useWithoutItem; then the item's useOn. */
	public InteractionResult useItemOn(BlockPos pos, Direction face) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		ServerLevel level = player.serverLevel();
		ItemStack stack = player.getItemInHand(hand);
		BlockHitResult hitResult = new BlockHitResult(face, pos, false);
		BlockState state = level.getBlockState(pos);
		if (!player.isSpectator()) {
			ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hitResult);
			if (itemResult.consumesAction())
				return itemResult.result();
			if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
				InteractionResult result = state.useWithoutItem(level, player, hitResult);
				if (result.consumesAction())
					return result;
			}
		}
		if (stack.isEmpty() || player.isSpectator())
			return InteractionResult.PASS;
		return stack.useOn(new UseOnContext(player, hand, hitResult));
	}

	/** Uses the held item in the air (its use); the stack it leaves goes back into the hand. */
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (player.isSpectator() || stack.isEmpty())
			return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> result = stack.use(player.level(), player, hand);
		ItemStack left = result.getObject();
		if (left != stack || left.isEmpty())
			player.setItemInHand(hand, left.isEmpty() ? ItemStack.EMPTY : left);
		return result.getResult();
	}

	/** Breaks the block: playerWillDestroy, the block removed (its onRemove runs), playerDestroy. */
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (state.isAir() || player.isSpectator())
			return false;
		BlockEntity blockEntity = level.getBlockEntity(pos);
		Block block = state.getBlock();
		BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
		boolean removed = level.removeBlock(pos, false);
		if (removed && !player.isCreative())
			block.playerDestroy(level, player, pos, destroyed, blockEntity, player.getMainHandItem().copy());
		return removed;
	}
}
