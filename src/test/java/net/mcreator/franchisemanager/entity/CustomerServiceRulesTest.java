/*
 * Serves guests at set ages and checks the service points each guest records, read back from its
 * debug report. Guests are matched to planned servings by type when they first appear. A serving
 * runs on the tick its guest reaches the planned age. The test ends when every plan has been
 * served or 20000 ticks have passed.
 */
package net.mcreator.franchisemanager.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.franchise.CustomerType;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Service points for food handed over: full when fast, falling to a penalty when slow, a penalty for the wrong food; snobs are twice as strict. */
class CustomerServiceRulesTest extends HostTest {
	/**
	 * One planned serving: the guest type, the ticks since the guest was first seen, the food
	 * handed over, and the expected positive and negative service points.
	 */
	private record Serving(CustomerType type, int age, Item food, int positive, int negative) {
	}

	@Test
	void servicePointsFollowSpeedFoodAndPatience() {
		Item pizza = FranchisemanagerModItems.PIZZA.get(), burger = FranchisemanagerModItems.BURGER.get();
		List<Serving> todo = new ArrayList<>(List.of(
				new Serving(CustomerType.REGULAR, 5, pizza, 40, 0),
				new Serving(CustomerType.REGULAR, 950, pizza, 20, 0), // half way from fast (400) to slow (1500)
				new Serving(CustomerType.REGULAR, 1_600, pizza, 0, 20),
				new Serving(CustomerType.REGULAR, 5, burger, 0, 45),
				new Serving(CustomerType.REGULAR, 1_600, burger, 0, 65),
				new Serving(CustomerType.SNOB, 475, pizza, 20, 0), // half way from 200 to 750
				new Serving(CustomerType.SNOB, 950, burger, 0, 65)));
		int planned = todo.size(), served = 0;
		FranchiseConfig.CHILDISH_WEIGHT.set(0.0);
		FranchiseConfig.PERSISTENT_WEIGHT.set(0.0);
		FranchiseConfig.SNOB_WEIGHT.set(60.0);
		FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.set(40);
		FranchiseConfig.TAKEAWAY_CHANCE.set(1.0); // no seat to look for afterwards
		restaurant(new BlockPos(0, 1, 0), "pizza", new BlockPos(4, 0, -1));
		Map<RestaurantCustomerEntity, Integer> born = new HashMap<>();
		Map<RestaurantCustomerEntity, Serving> plans = new HashMap<>();
		for (int t = 0; t < 20_000 && served < planned; t++) {
			tick(1);
			// A guest gets a plan only on the tick it first appears, and it takes the first
			// pending serving of its type. So the two snob plans go to the first two snobs, in
			// order.
			for (RestaurantCustomerEntity c : customers())
				if (born.putIfAbsent(c, t) == null)
					todo.stream().filter(s -> s.type() == c.getCustomerType()).findFirst().ifPresent(s -> {
						todo.remove(s);
						plans.put(c, s);
					});
			for (Map.Entry<RestaurantCustomerEntity, Serving> e : plans.entrySet()) {
				Serving s = e.getValue();
				// Age counts ticks since the guest was first seen, so each serving runs once: on
				// the tick the difference equals its age.
				if (t - born.get(e.getKey()) != s.age())
					continue;
				hold(player, new ItemStack(s.food()));
				player.interactOn(e.getKey(), InteractionHand.MAIN_HAND);
				// Reads the SERVICE line. At 950 ticks, 40 falls by (950 - 400) / (1500 - 400),
				// which is half, leaving 20. The wrong food costs 45, and at 1600 ticks the slow
				// penalty of 20 is added, giving 65.
				Matcher m = Pattern.compile("SERVICE: \\+(\\d+) / -(\\d+)").matcher(
						String.join("\n", e.getKey().debugReport().stream().map(Component::getString).toList()));
				assertTrue(m.find());
				assertEquals(s.positive() + "/" + s.negative(), m.group(1) + "/" + m.group(2), s.toString());
				served++;
			}
		}
		// Fails if any plan never found a guest of its type, or its guest never reached the
		// planned age.
		assertEquals(planned, served);
	}
}
