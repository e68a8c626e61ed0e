/*
 * Checks that a satisfaction score picks the first band whose threshold it reaches, counting down
 * from the top.
 */
package net.mcreator.franchisemanager.franchise;

import static net.mcreator.franchisemanager.franchise.CustomerMood.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;

class CustomerMoodTest extends HostTest {
	@Test
	void satisfactionFallsIntoBandsFromTheTop() {
		// Each pair is the lowest score of a band and the one just under it, so the default cut
		// points are 85, 65 and 40.
		assertEquals(List.of(HAPPY, HAPPY, CONTENT, CONTENT, UNHAPPY, UNHAPPY, ANGRY, ANGRY),
				IntStream.of(100, 85, 84, 65, 64, 40, 39, 0).mapToObj(CustomerMood::fromSatisfaction).toList());
		FranchiseConfig.MOOD_HAPPY_AT.set(50);
		FranchiseConfig.MOOD_CONTENT_AT.set(70);
		assertEquals(HAPPY, fromSatisfaction(60), "misordered thresholds: the higher band wins");
		// 49 is below both moved thresholds and lands in the unchanged unhappy band.
		assertEquals(UNHAPPY, fromSatisfaction(49));
	}
}
