/*
 * Keeps a light's LIT state in step with FranchiseTime.isOpenForArrivals. Placement takes the
 * starting state from it, onPlace starts a scheduled tick, and each tick compares, sets LIT if it
 * differs, then schedules the next check twenty ticks later, so the check repeats for as long as
 * the block stands.
 */
package net.mcreator.franchisemanager.block;

import net.mcreator.franchisemanager.franchise.FranchiseTime;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A light on a timer: lit while the franchise's opening hours run, checked every second.
 */
public class ClockLightBlock extends LightBlock {
	/**
	 * The vanilla shared property, so block state files use the usual lit key.
	 */
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	/**
	 * Ticks between checks; one second at the normal twenty ticks per second.
	 */
	private static final int CHECK_TICKS = 20;

	public ClockLightBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Starts unlit; getStateForPlacement replaces this with the current hours.
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Added after LightBlock's own properties, which super keeps.
		builder.add(LIT);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placing during opening hours lights it at once rather than up to a second later.
		return this.defaultBlockState().setValue(LIT, FranchiseTime.isOpenForArrivals(context.getLevel()));
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		// A LIT change lands here too, while the check already runs; only a placement starts it.
		if (oldState.getBlock() != this)
			level.scheduleTick(pos, this, CHECK_TICKS);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		boolean open = FranchiseTime.isOpenForArrivals(level);
		// Writing only on a change avoids sending an unchanged state to clients every second; the
		// write re-enters onPlace with this same block as oldState, so no second tick is
		// scheduled.
		if (state.getValue(LIT) != open)
			level.setBlock(pos, state.setValue(LIT, open), 3);
		// Rescheduled on every tick, changed or not; skipping it would freeze the light in its
		// last state.
		level.scheduleTick(pos, this, CHECK_TICKS);
	}
}
