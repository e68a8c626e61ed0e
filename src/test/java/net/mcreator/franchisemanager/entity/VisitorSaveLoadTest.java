/*
 * Saves and reloads the world in the middle of a visit and checks that each living guest and the
 * detective come back with the same debug report. Reports are keyed by UUID and have their first
 * line dropped. Guests that are leaving are expected back in the WANDER phase. The detective's
 * lines starting with Roaming are left out on both sides.
 */
package net.mcreator.franchisemanager.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

class VisitorSaveLoadTest extends HostTest {
	/** The debug report without its first line (the entity's id, which a reload changes). */
	private static List<String> report(List<Component> lines) {
		return lines.stream().skip(1).map(Component::getString).toList();
	}

	private List<RestaurantCustomerEntity> guests() {
		return customers().stream().filter(RestaurantCustomerEntity::isAlive).toList();
	}

	@Test
	void customersAndDetectivesComeBackMidVisit() {
		// A raised guest count and a 100-block hearing range, so the guests near the murder hear
		// it.
		FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.set(10_000);
		FranchiseConfig.WITNESS_HEARING_RANGE.set(100.0);
		restaurant(new BlockPos(0, 1, 0), "pizza", new BlockPos(4, 0, -1));
		// Waits for four guests still on their visit, so some are mid-visit when the murder
		// happens.
		for (int i = 0; i < 4000 && customers().stream().filter(c -> !c.isFinished()).count() < 4; i++)
			server.tick();
		place(player, FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get(), new BlockPos(2, 1, 2));
		tick(30);
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		player.attack(customers().get(0));
		// One tick lets the guests react to the murder before their state is recorded.
		server.tick();

		Map<UUID, List<String>> saved = new HashMap<>();
		int leaving = 0;
		for (RestaurantCustomerEntity customer : guests()) {
			List<String> lines = report(customer.debugReport());
			if (customer.isLeaving()) {
				leaving++;
				// A guest that is leaving is expected back in phase WANDER after the reload, so
				// its saved line is changed to match.
				lines = lines.stream().map(l -> l.replaceFirst("^Phase: \\w+", "Phase: WANDER")).toList();
			}
			saved.put(customer.getUUID(), lines);
		}
		assertTrue(leaving > 0, "guests flee the murder");
		AABB area = new AABB(-30, -5, -30, 40, 20, 40);
		DetectiveEntity detective = level.getEntitiesOfClass(DetectiveEntity.class, area, e -> true).get(0);
		assertEquals(new BlockPos(0, 1, 0), detective.getDeedBlockPos());
		saved.put(detective.getUUID(), report(detective.debugReport()).stream().filter(l -> !l.startsWith("Roaming")).toList());

		server = server.saveAndReload();
		level = server.overworld();
		Map<UUID, List<String>> loaded = new HashMap<>();
		guests().forEach(c -> loaded.put(c.getUUID(), report(c.debugReport())));
		level.getEntitiesOfClass(DetectiveEntity.class, area, e -> true)
				.forEach(d -> loaded.put(d.getUUID(), report(d.debugReport()).stream().filter(l -> !l.startsWith("Roaming")).toList()));
		// Equal maps mean the same UUIDs came back with the same reports; the murdered guest is in
		// neither map, because guests() keeps only living ones.
		assertEquals(saved, loaded);
	}
}
