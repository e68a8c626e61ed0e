package net.mcreator.franchisemanager.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A flickering light: LIT toggles after short random delays, staying on longer than off.
 */
public class FaultyLightBlock extends LightBlock {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public FaultyLightBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Lit by default, so the first flip is to dark after a lit delay.
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(LIT);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		super.onPlace(state, level, pos, oldState, movedByPiston);
		// Our own LIT flips also land here; only a fresh placement starts the flicker.
		if (oldState.getBlock() != this)
			level.scheduleTick(pos, this, delay(level.random, true));
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Each tick flips LIT and picks the next delay by the new state: long while lit, a blink
		// while dark.
		boolean lit = !state.getValue(LIT);
		level.setBlock(pos, state.setValue(LIT, lit), 3);
		level.scheduleTick(pos, this, delay(random, lit));
	}

	/** Ticks until the next flip: 1 to 5 s lit, a blink of 2 to 10 ticks dark. */
	private static int delay(RandomSource random, boolean lit) {
		// nextInt's bound is exclusive: 20 + 0..80 gives 20 to 100 ticks, and 2 + 0..8 gives 2 to
		// 10.
		return lit ? 20 + random.nextInt(81) : 2 + random.nextInt(9);
	}
}
