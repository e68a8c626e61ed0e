/*
 * Places decoration and ceiling blocks around feet at 0 1 0 and checks the score one scan returns.
 * Each check keeps the blocks already placed, so the expected totals build up in order.
 */
package net.mcreator.franchisemanager.franchise;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.CustomerScanner.Result;
import net.mcreator.franchisemanager.init.FranchisemanagerModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** What a customer's scan around its feet scores. */
class CustomerScannerTest extends HostTest {
	private static final BlockPos FEET = new BlockPos(0, 1, 0);

	private void set(int x, int y, int z, Block block) {
		level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
	}

	private Result scan() {
		return CustomerScanner.scan(level, FEET);
	}

	@Test
	void repeatsDecayAndEachTierIsCapped() {
		Block balloon = FranchisemanagerModBlocks.BALLOON.get();
		set(2, 1, 0, balloon);
		// One balloon alone is worth 3, the base every later balloon decays from.
		assertEquals(new Result(3, 0, false), scan());
		set(3, 1, 0, balloon);
		assertEquals(5, scan().positive()); // 3 + 1.5, rounded
		List<Block> colours = FranchisemanagerModBlocks.BALLOONS.values().stream().map(b -> (Block) b.get()).toList();
		// Each colour counts as its own kind, so none of them decays. They are laid along x -2
		// from z -2 upward.
		for (int i = 0; i < colours.size(); i++)
			set(-2, 1, i - 2, colours.get(i));
		assertEquals(12, scan().positive()); // 4.5 + 5 x 3, capped for tier 3
		List<Block> tiles = FranchisemanagerModBlocks.TILES.values().stream().map(b -> (Block) b.get()).limit(6).toList();
		for (int i = 0; i < tiles.size(); i++)
			set(i - 3, 0, 3, tiles.get(i));
		assertEquals(16, scan().positive()); // 6 tiles of tier 1 are capped at 4
		set(0, 1, 6, balloon);
		assertEquals(16, scan().positive(), "out of reach");

		// Ten stains in a row: the first is worth 9 and each further one is worth 0.85 of the one
		// before. The negative side has no cap.
		for (int x = -5; x < 5; x++)
			set(x, 1, -4, FranchisemanagerModBlocks.BLOOD_STAINS.get());
		assertEquals(48, scan().negative()); // 9 x (1 - 0.85^10) / 0.15, not capped
	}

	@Test
	void aSolidCeilingCloseAboveTheHeadIsCramped() {
		set(0, 3, 0, FranchisemanagerModBlocks.BUNTING.get());
		assertEquals(new Result(2, 0, false), scan(), "nothing to bump into");
		set(0, 4, 0, Blocks.STONE);
		assertEquals(new Result(2, FranchiseConfig.CRAMPED_NEGATIVE.get(), true), scan());
		// With one block of allowance, only a solid block right at y 3 counts, so the stone at y 4
		// no longer cramps.
		FranchiseConfig.CRAMPED_CEILING_BLOCKS.set(1);
		assertFalse(scan().cramped());
		set(0, 3, 0, Blocks.STONE);
		assertTrue(scan().cramped());
	}
}
