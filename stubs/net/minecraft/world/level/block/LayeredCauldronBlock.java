// Host stand-in (Minecraft): a cauldron holding 1 to 3 levels; an item used on it runs its interaction map's entry.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LayeredCauldronBlock extends Block {
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;
	private final CauldronInteraction.InteractionMap interactions;

	public LayeredCauldronBlock(CauldronInteraction.InteractionMap interactions, Properties properties) {
		super(properties);
		this.interactions = interactions;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL);
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		CauldronInteraction interaction = interactions.map().get(stack.getItem());
		return interaction == null ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
				: interaction.interact(state, level, pos, player, hand, stack);
	}

	/** One level less; after the last level the cauldron is empty. */
	public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
		int left = state.getValue(LEVEL) - 1;
		// Unlike Minecraft, no game event is sent for this change here.
		level.setBlockAndUpdate(pos, left == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, left));
	}
}
