package net.mcreator.franchisemanager;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.mcreator.franchisemanager.block.entity.FranchiseDeedBlockEntity;
import net.mcreator.franchisemanager.entity.RestaurantCustomerEntity;
import net.mcreator.franchisemanager.init.FranchisemanagerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;

/**
 * Base of the tests: the host stand-in started with the mod, a stone floor at y 0 and a player
 * standing on it, as a fresh single-player world would have them.
 */
public abstract class HostTest {
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeEach
	void startHost() {
		// A new host before every test, so blocks, entities and messages from one test never reach
		// the next.
		server = ModLoader.start(FranchisemanagerMod.class);
		level = server.overworld();
		// A 33 by 33 floor from -12 to 20 on x and z covers every position the tests use, such as
		// the shelf at -8 and the exit pillar at 8. Flag 3 updates neighbours and clients.
		for (int x = -12; x <= 20; x++)
			for (int z = -12; z <= 20; z++)
				level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
		// Deed messages name the owner, as in "Alex's Franchise", so tests depend on this name.
		player = join("Alex");
	}

	protected ServerPlayer join(String name) {
		ServerPlayer joined = server.getPlayerList().join(name);
		// The centre of tile (0, -3) on top of the floor, within reach of a deed at 0 1 0.
		joined.teleportTo(0.5, 1, -3.5);
		return joined;
	}

	/** Puts the stack in the player's main hand. */
	protected static ItemStack hold(ServerPlayer who, ItemStack stack) {
		who.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/** Holds one of the item and uses it on the top face of the block at pos. */
	protected static void place(ServerPlayer who, Item item, BlockPos pos) {
		hold(who, new ItemStack(item));
		// Uses the top face of the block below, so the placed block lands at pos itself.
		who.gameMode.useItemOn(pos.below(), Direction.UP);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	/** What the player was told, oldest first. */
	protected static List<String> told(ServerPlayer who) {
		return who.receivedMessages();
	}

	protected static String lastTold(ServerPlayer who) {
		List<String> messages = who.receivedMessages();
		// An empty string when nothing was said, so callers can compare without a size check.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	protected List<RestaurantCustomerEntity> customers() {
		// Wider than the floor, so customers that walked off it are still counted.
		return level.getEntitiesOfClass(RestaurantCustomerEntity.class, new AABB(-64, -16, -64, 64, 64, 64));
	}

	/** Alex's deed at pos, licensed unless licence is null, with an entry point on a pillar at ground. */
	protected FranchiseDeedBlockEntity restaurant(BlockPos deed, String licence, BlockPos ground) {
		place(player, FranchisemanagerModItems.FRANCHISE_DEED.get(), deed);
		if (licence != null) {
			hold(player, new ItemStack(FranchisemanagerModItems.LICENCES.get(licence).get()));
			// The licence takes effect by being used on the deed.
			player.gameMode.useItemOn(deed, Direction.UP);
		}
		point(FranchisemanagerModItems.ENTRY_POINT.get(), deed, ground);
		return (FranchiseDeedBlockEntity) level.getBlockEntity(deed);
	}

	/** Builds a two-tile pillar on ground, binds the point item to the deed and hangs it on the pillar's south face. */
	protected void point(Item item, BlockPos deed, BlockPos ground) {
		Item tile = FranchisemanagerModItems.TILES.get("kitchen_tiles").get();
		place(player, tile, ground.above());
		place(player, tile, ground.above(2));
		hold(player, new ItemStack(item));
		// Binding must come before hanging: the first use ties the held item to the deed, and the
		// second places that same stack.
		player.gameMode.useItemOn(deed, Direction.UP);
		// The point lands south of the pillar top; ground 4 0 -1 gives a pillar at 4 1 -1 and 4 2
		// -1 and the point at 4 2 0.
		player.gameMode.useItemOn(ground.above(2), Direction.SOUTH);
	}
}
