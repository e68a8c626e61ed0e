/*
 * Rolls customer types many times and checks both the configured share of each type and how often
 * pick returns it, including the case where every weight is zero.
 */
package net.mcreator.franchisemanager.franchise;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.minecraft.util.RandomSource;

class CustomerTypeTest extends HostTest {
	private static Map<CustomerType, Integer> picks(int rolls) {
		// Unseeded, so the counts differ between runs, and only the wide tolerance below keeps the
		// test stable.
		RandomSource random = RandomSource.create();
		Map<CustomerType, Integer> counts = new EnumMap<>(CustomerType.class);
		for (int i = 0; i < rolls; i++)
			counts.merge(CustomerType.pick(random), 1, Integer::sum);
		return counts;
	}

	@Test
	void sharesAndPicksFollowTheWeights() {
		// Indexed by ordinal, so this order has to match the enum's declaration order.
		double[] expected = { 0.6, 0.1, 0.15, 0.15 };
		Map<CustomerType, Integer> counts = picks(40_000);
		for (CustomerType type : CustomerType.values()) {
			assertEquals(expected[type.ordinal()], type.share(), 1e-9, type.id());
			// With 40,000 rolls the spread of a 0.6 share is about 0.0025, so the 0.015 allowance
			// is roughly six of those.
			assertEquals(expected[type.ordinal()], counts.get(type) / 40_000.0, 0.015, type.id() + " picked");
		}
		FranchiseConfig.REGULAR_WEIGHT.set(0.0);
		FranchiseConfig.SNOB_WEIGHT.set(0.0);
		FranchiseConfig.PERSISTENT_WEIGHT.set(0.0);
		assertEquals(Map.of(CustomerType.CHILDISH, 200), picks(200));
	}

	@Test
	void allZeroWeightsFallBackToRegulars() {
		FranchiseConfig.REGULAR_WEIGHT.set(0.0);
		FranchiseConfig.SNOB_WEIGHT.set(0.0);
		FranchiseConfig.CHILDISH_WEIGHT.set(0.0);
		FranchiseConfig.PERSISTENT_WEIGHT.set(0.0);
		assertEquals(1.0, CustomerType.REGULAR.share());
		assertEquals(0.0, CustomerType.SNOB.share() + CustomerType.CHILDISH.share() + CustomerType.PERSISTENT.share());
		assertEquals(Map.of(CustomerType.REGULAR, 200), picks(200));
	}
}
