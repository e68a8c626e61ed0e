/*
 * Exercises the murder mechanic of a pizza restaurant on a host server with a client: killing a
 * guest with a pristine knife, the witness reporting the killer, blood puddles and particles,
 * washing the weapon, a detective visiting the next day, masks hiding the killer, and the debug
 * item's reports. Most tests build the restaurant at DEED through restaurant(), tick the server in
 * killFirstOf until guests arrive, then wait in untilGone for the witness to leave. Entity lookups
 * through all() only see what lies inside AREA.
 */
package net.mcreator.franchisemanager.jobs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.franchisemanager.HostTest;
import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.client.model.CustomerModel;
import net.mcreator.franchisemanager.client.model.MaskModels;
import net.mcreator.franchisemanager.client.particle.BloodParticle;
import net.mcreator.franchisemanager.config.FranchiseConfig;
import net.mcreator.franchisemanager.entity.BloodPuddleEntity;
import net.mcreator.franchisemanager.entity.DetectiveEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

class MurderJobsTest extends HostTest {
	/**
	 * Position of the franchise deed; the detective's deed position and the debug item's franchise
	 * report are checked against it.
	 */
	private static final BlockPos DEED = new BlockPos(0, 1, 0);
	/**
	 * Every lookup made by all() is limited to this box around the deed.
	 */
	private static final AABB AREA = new AABB(-30, -5, -30, 40, 20, 40);

	/** A busy pizza restaurant with one entry point; guests appear at 4 1 0. */
	private FranchiseDeedBlockEntity restaurant() {
		// The config value is set before restaurant(...) builds the franchise, so it is already in
		// force when the server first ticks.
		FranchiseConfig.NEW_GUESTS_AT_MIN_APPEAL.set(10_000);
		return restaurant(DEED, "pizza", new BlockPos(4, 0, -1));
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		// The always-true predicate means no filtering beyond the class and AREA.
		return level.getEntitiesOfClass(type, AREA, e -> true);
	}

	/** Ticks until the given number of guests are in, the others in sight of the first, and kills the first with what the player holds. */
	private List<RestaurantCustomerEntity> killFirstOf(int guests) {
		List<RestaurantCustomerEntity> inside = customers();
		// The loop stops after 4000 ticks at most, or once there are enough guests and each can
		// see customers().get(0). The lambda re-queries customers() on every check, so it compares
		// against the current first guest. The assert after the loop only catches a timeout on the
		// count, not on line of sight.
		for (int i = 0; i < 4000 && (inside.size() < guests || !inside.stream().allMatch(c -> c.hasLineOfSight(customers().get(0)))); i++) {
			server.tick();
			inside = customers();
		}
		assertTrue(inside.size() >= guests);
		// The attack uses the held item, and the next assert requires the first guest to die from
		// this single hit.
		player.attack(inside.get(0));
		assertTrue(inside.get(0).isDeadOrDying());
		return inside;
	}

	/** Ticks until the entity is gone (the witness has left and handed over what he saw). */
	private void untilGone(Entity entity) {
		// The loop is capped at 3000 ticks, so a witness that never leaves fails the assert
		// instead of hanging the test.
		for (int i = 0; i < 3000 && !entity.isRemoved(); i++)
			server.tick();
		assertTrue(entity.isRemoved());
	}

	@Test
	void murderWithPristineKnife() {
		FranchiseDeedBlockEntity deed = restaurant();
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIVES.get(1).get()));
		// This is the client engine's live particle list; clearing it first means later counts
		// only cover particles from this test.
		List<Particle> particles = Minecraft.getInstance().getParticleEngine().particles();
		particles.clear();
		// Index 1 is the second guest, the one in sight of the victim.
		RestaurantCustomerEntity witness = killFirstOf(2).get(1);
		// The pristine knife of design 1 is replaced in hand by the murder weapon with the same
		// design index.
		assertEquals(FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.get(1).get(), player.getMainHandItem().getItem());
		assertEquals(1, deed.getMurders());
		assertEquals("Murder payout: 20 cash", lastTold(player));
		assertTrue(witness.isPanicked());
		// One tick lets the blood puddles appear before they are counted.
		tick(1);
		int puddles = all(BloodPuddleEntity.class).size();
		assertTrue(puddles >= 15 && puddles <= 30, "puddles " + puddles);
		untilGone(witness);
		// Only after the witness is removed does the deed hold the player's UUID as a known
		// killer.
		assertTrue(deed.isKnownKiller(player.getUUID()));
		// The trail is counted after 60 ticks, and the next 20 ticks must add none. So the trail
		// is a fixed set of blood particles, at least as many as the puddles.
		tick(60);
		int trail = particles.size();
		tick(20);
		assertTrue(trail >= puddles && particles.size() == trail && particles.stream().allMatch(BloodParticle.class::isInstance), "blood particles " + trail);
	}

	@Test
	void washingInWaterCauldron() {
		BlockPos cauldron = new BlockPos(2, 1, 2);
		// LEVEL 3 is a full water cauldron; one wash must lower it to 2.
		level.setBlock(cauldron, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3), 3);
		hold(player, new ItemStack(FranchisemanagerModItems.MURDER_WEAPON_DESIGNS.get(3).get()));
		// Using design 3's murder weapon on the cauldron's top face turns it back into pristine
		// knife 3.
		player.gameMode.useItemOn(cauldron, Direction.UP);
		assertEquals(FranchisemanagerModItems.PRISTINE_KNIVES.get(3).get(), player.getMainHandItem().getItem());
		assertEquals(2, level.getBlockState(cauldron).getValue(LayeredCauldronBlock.LEVEL));
	}

	@Test
	void detectiveComesTheDayAfterAMurderAndFindsTheBlood() {
		// A threshold of 0 and equal minimum and maximum delays of 20 ticks take the randomness
		// out of when the detective is due.
		FranchiseConfig.DETECTIVE_DROP_THRESHOLD.set(0);
		FranchiseConfig.DETECTIVE_SPAWN_DELAY_MIN_TICKS.set(20);
		FranchiseConfig.DETECTIVE_SPAWN_DELAY_MAX_TICKS.set(20);
		restaurant();
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		killFirstOf(1);
		hold(player, ItemStack.EMPTY);
		// 17_990 plus 20 ticks stays within the same in-game day, so no detective may appear yet.
		level.setDayTime(17_990);
		tick(20);
		assertTrue(all(DetectiveEntity.class).isEmpty(), "none come before opening");
		// 23_990 plus 60 ticks passes 24_000, the start of the next day in Minecraft's 24_000-tick
		// day.
		level.setDayTime(23_990);
		tick(60);
		List<DetectiveEntity> detectives = all(DetectiveEntity.class);
		assertEquals(1, detectives.size());
		// The detective is bound to the deed where the murder happened.
		assertEquals(DEED, detectives.get(0).getDeedBlockPos());
		assertTrue(told(player).stream().anyMatch(m -> m.startsWith("A detective found ") && m.endsWith(" new piece(s) of evidence at Alex's Franchise.")),
				told(player).toString());
	}

	@Test
	void maskedKillerIsNotRecognised() {
		FranchiseDeedBlockEntity deed = restaurant();
		Item mask = FranchisemanagerModItems.MASKS.get(0).get();
		hold(player, new ItemStack(mask));
		// Using the mask from the main hand equips it to the head slot, which is checked next.
		player.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals(mask, player.getItemBySlot(EquipmentSlot.HEAD).getItem());
		hold(player, new ItemStack(FranchisemanagerModItems.PRISTINE_KNIFE.get()));
		RestaurantCustomerEntity witness = killFirstOf(2).get(1);
		assertTrue(witness.isPanicked());
		untilGone(witness);
		// The witness still panics and leaves, but with the mask on, no killer is recorded.
		assertFalse(deed.hasKnownKillers());

		// A plain humanoid model baked from the customer layer serves as the default model passed
		// to each mask's client extension.
		HumanoidModel<?> vanilla = new HumanoidModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(CustomerModel.LAYER_LOCATION));
		Item ski = FranchisemanagerModItems.MASKS.get(2).get();
		// A model factory is registered for mask index 2 only. Mask 0 therefore returns the
		// default it is given (assertSame), while mask 2 returns a different model.
		MaskModels.register(FranchisemanagerModItems.MASKS.get(2), models -> new HumanoidModel<>(models.bakeLayer(CustomerModel.LAYER_LOCATION)));
		assertSame(vanilla, IClientItemExtensions.of(mask).getHumanoidArmorModel(player, new ItemStack(mask), EquipmentSlot.HEAD, vanilla));
		HumanoidModel<?> custom = IClientItemExtensions.of(ski).getHumanoidArmorModel(player, new ItemStack(ski), EquipmentSlot.HEAD, vanilla);
		assertNotNull(custom);
		assertNotSame(vanilla, custom);
	}

	@Test
	void debugItemReportsCustomerAndDetective() {
		restaurant();
		hold(player, new ItemStack(FranchisemanagerModItems.DETECTIVE_SPAWN_EGG.get()));
		// Placing the detective egg on top of 2 0 2 spawns the detective used for the second
		// report.
		player.gameMode.useItemOn(new BlockPos(2, 0, 2), Direction.UP);
		// Allows up to 4000 ticks for the first guest to arrive.
		for (int i = 0; i < 4000 && customers().isEmpty(); i++)
			server.tick();
		hold(player, new ItemStack(FranchisemanagerModItems.DEBUG_ITEM.get()));
		player.interactOn(customers().get(0), InteractionHand.MAIN_HAND);
		assertTrue(told(player).stream().anyMatch(m -> m.startsWith("=== Customer #")));
		assertTrue(told(player).contains("Craving: franchisemanager:pizza"), told(player).toString());
		player.interactOn(all(DetectiveEntity.class).get(0), InteractionHand.MAIN_HAND);
		assertTrue(told(player).stream().anyMatch(m -> m.startsWith("=== Detective #")));
		// The detective's report names the deed at DEED, 0 1 0, in the overworld.
		assertTrue(told(player).contains("Franchise: 0, 1, 0 in minecraft:overworld"), told(player).toString());
	}
}
