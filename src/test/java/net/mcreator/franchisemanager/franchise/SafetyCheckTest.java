/*
 * Spawns one customer from an egg before each test and checks what the safety check reports about
 * it: suspicion from weapons held in view, hostile mobs nearby and low light, with a flag for each
 * cause. Each test builds on its own earlier steps, so the expected suspicion adds up in order.
 */
package net.mcreator.franchisemanager.franchise;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.franchise.SafetyCheck.Result;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** What a customer standing at 0 1 0 finds unsafe; Alex stands 4 blocks north. */
class SafetyCheckTest extends HostTest {
	private RestaurantCustomerEntity guest;

	@BeforeEach
	void spawnGuest() {
		place(player, FranchisemanagerModItems.RESTAURANT_CUSTOMER_SPAWN_EGG.get(), new BlockPos(0, 1, 0));
		guest = customers().get(0);
		// Empties the main hand so that weapon checks start from a suspicion of 0.
		hold(player, ItemStack.EMPTY);
	}

	private Result check() {
		return SafetyCheck.check(level, guest);
	}

	private void stone(int x0, int x1, int y0, int y1, int z0, int z1) {
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
	}

	@Test
	void weaponsInViewCountPerPlayerAtTheWorseHand() {
		assertEquals(new Result(0, false, false, false), check());
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		assertEquals(new Result(10, true, false, false), check());
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(FranchisemanagerModItems.MURDER_WEAPON.get()));
		// The off-hand weapon alone decides the 30; adding both hands together would give 40.
		assertEquals(30, check().suspicion());
		ServerPlayer bea = join("Bea");
		hold(bea, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		// Each armed player in view adds its own worse hand: 30 for Alex plus 10 for Bea.
		assertEquals(40, check().suspicion());
		bea.teleportTo(0.5, 1, 11.5);
		assertEquals(30, check().suspicion(), "out of range");
		// A wall at z -2 between the guest and Alex hides his weapons, and Bea is already out of
		// range.
		stone(-2, 2, 1, 3, -2, -2);
		assertEquals(new Result(0, false, false, false), check(), "behind a wall");
	}

	@Test
	void hostileMobsNearbyCountUpToTheCap() {
		place(player, FranchisemanagerModItems.BLOOD_PUDDLE_SPAWN_EGG.get(), new BlockPos(2, 1, 2));
		EntityType.ZOMBIE.spawn(level, new BlockPos(0, 1, 14), MobSpawnType.MOB_SUMMONED);
		assertTrue(check().allClear(), "a puddle is no threat, a zombie 13.5 blocks off too far");
		EntityType.ZOMBIE.spawn(level, new BlockPos(3, 1, 0), MobSpawnType.MOB_SUMMONED);
		assertEquals(new Result(10, false, true, false), check());
		for (int i = 0; i < 4; i++)
			EntityType.ZOMBIE.spawn(level, new BlockPos(-3, 1, i), MobSpawnType.MOB_SUMMONED);
		// Five zombies at 10 each would be 50; the cap holds the total at 30.
		assertEquals(30, check().suspicion());
	}

	@Test
	void lowLightIsSuspicious() {
		stone(-3, 3, 3, 3, -3, 3);
		// A stone roof at y 3 over the 7 by 7 area leaves the guest in the dark, which is worth 4.
		assertEquals(new Result(4, false, false, true), check());
		place(player, FranchisemanagerModItems.LIGHT.get(), new BlockPos(2, 1, 0));
		assertTrue(check().allClear());
		FranchiseConfig.SAFETY_LOW_LIGHT_LEVEL.set(14);
		assertTrue(check().tooDark(), "light 13, two blocks from the lamp");
	}
}
