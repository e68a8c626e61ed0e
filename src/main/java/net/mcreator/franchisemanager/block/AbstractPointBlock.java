package net.mcreator.franchisemanager.block;

import javax.annotation.Nullable;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.franchise.FranchisePointBlock;
import net.mcreator.franchisemanager.franchise.FranchisePointBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * What entry and exit points share: no collision (a customer spawns in the block below an entry
 * point), linking to the deed their item was bound to when placed, and unlinking when removed.
 */
public abstract class AbstractPointBlock extends Block implements EntityBlock, FranchisePointBlock {
	/**
	 * Shared by both point kinds: wood, easily broken, and neither collision nor occlusion.
	 */
	protected AbstractPointBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(1.0f).noCollission().noOcclusion());
	}

	/**
	 * Server only: a point placed from a bound item joins that deed and tells the placer; an
	 * unbound item places an unlinked point no deed knows of.
	 */
	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);
		// The item's LINKED_DEED has already reached the block entity (applyImplicitComponents).
		if (level.isClientSide || !(level.getBlockEntity(pos) instanceof FranchisePointBlockEntity point) || !point.isLinked())
			return;
		FranchiseDeedBlockEntity deed = point.resolveDeed();
		if (deed == null) {
			// The deed it was bound to is gone: the point stays unlinked.
			point.unlink();
			return;
		}
		// The deed files the point by its type, entry or exit.
		deed.linkPoint(pos, pointType());
		// true puts the message on the action bar rather than in chat.
		if (placer instanceof Player player)
			player.displayClientMessage(Component.translatable("message.franchisemanager.point_linked", this.getName(), deed.getFranchiseName()), true);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a real removal unlinks; a state change that keeps this block must not.
		if (!level.isClientSide && state.getBlock() != newState.getBlock()
				&& level.getBlockEntity(pos) instanceof FranchisePointBlockEntity point) {
			FranchiseDeedBlockEntity deed = point.resolveDeed();
			if (deed != null)
				deed.onPointBroken(pos, this.getName());
		}
		// super runs last, since it removes the block entity that the lookup above reads.
		super.onRemove(state, level, pos, newState, isMoving);
	}
}
