package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.block.entity.DropOffZoneBlockEntity;
import net.mcreator.franchisemanager.franchise.FranchiseLocator;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Counter where customers collect their food: food used on it is stored one item at a time, an
 * empty hand takes the last one back, and breaking it drops what it holds.
 */
public class DropOffZoneBlock extends Block implements EntityBlock {
	/** Whether anything is stored; the block entity keeps it in step. */
	public static final BooleanProperty HAS_FOOD = BooleanProperty.create("has_food");

	public DropOffZoneBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(1.5f));
		// Starts empty.
		this.registerDefaultState(this.stateDefinition.any().setValue(HAS_FOOD, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(HAS_FOOD);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each zone keeps its stored food in its own block entity.
		return new DropOffZoneBlockEntity(pos, state);
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Anything but food goes on to the plain click.
		if (!FranchiseLocator.isFoodItem(stack)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		// The client only swings; the server decides whether the food goes in.
		if (level.isClientSide) return ItemInteractionResult.SUCCESS;
		// A full zone takes nothing.
		if (level.getBlockEntity(pos) instanceof DropOffZoneBlockEntity zone && zone.insertOne(stack)
				&& !player.getAbilities().instabuild)
			stack.shrink(1);
		// The held stack shrinks only when the zone took the item and the player is not in
		// creative; CONSUME either way, so a full zone still ends the click.
		return ItemInteractionResult.CONSUME;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Only an empty hand takes food back; another item goes on to its own use.
		if (!player.getMainHandItem().isEmpty()) return InteractionResult.PASS;
		if (level.isClientSide) return InteractionResult.SUCCESS;
		if (level.getBlockEntity(pos) instanceof DropOffZoneBlockEntity zone) {
			// Last in, first out; an empty stack when nothing is stored, and then the hand stays
			// empty.
			ItemStack last = zone.removeLast();
			if (!last.isEmpty())
				player.setItemInHand(InteractionHand.MAIN_HAND, last);
		}
		return InteractionResult.CONSUME;
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// HAS_FOOD flipping keeps the block; only a real removal drops the contents.
		if (!level.isClientSide && state.getBlock() != newState.getBlock()
				&& level.getBlockEntity(pos) instanceof DropOffZoneBlockEntity zone)
			zone.dropContents();
		// super runs last: it removes the block entity that dropContents reads.
		super.onRemove(state, level, pos, newState, isMoving);
	}
}
