package example;

import net.mcreator.franchisemanager.FranchisemanagerMod;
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
import net.neoforged.fml.ModLoader;

/**
 * Starts the host with the mod, lets a player build a small pizza restaurant with the mod's own
 * items, runs one in-game day and prints what the player was told.
 */
public final class RestaurantDay {

	public static void main(String[] args) {
		// Items below are fetched from the mod's registries, so the mod has to be loaded before
		// anything else.
		MinecraftServer server = ModLoader.start(FranchisemanagerMod.class);
		ServerLevel level = server.overworld();
		// The host's part: flat stone ground at y 0, as a superflat world would have.
		for (int x = -8; x <= 16; x++)
			for (int z = -8; z <= 16; z++)
				level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);

		ServerPlayer alex = server.getPlayerList().join("Alex");
		alex.teleportTo(4.5, 1, -3.5);

		// The deed, then its licence.
		BlockPos deed = new BlockPos(0, 1, 0);
		// Used on the top face of the stone, so the deed lands at (0, 1, 0), the block the licence
		// is then used on.
		use(alex, FranchisemanagerModItems.FRANCHISE_DEED.get(), deed.below(), Direction.UP);
		use(alex, FranchisemanagerModItems.LICENCES.get("pizza").get(), deed, Direction.UP);

		// Entry and exit points hang on tile pillars, two blocks up, so guests appear on the floor
		// below them: each point item is first bound to the deed, then placed.
		point(alex, FranchisemanagerModItems.ENTRY_POINT.get(), deed, new BlockPos(4, 0, -1));
		// Four blocks east of the entry pillar, on the same row.
		point(alex, FranchisemanagerModItems.EXIT_POINT.get(), deed, new BlockPos(8, 0, -1));

		// The drop-off zone, stocked with pizza one at a time; two chairs and a light.
		BlockPos zone = new BlockPos(4, 1, 4);
		use(alex, FranchisemanagerModItems.DROP_OFF_ZONE.get(), zone.below(), Direction.UP);
		// One stack of nine: each use stores one pizza and takes one from the hand, unless the
		// zone is already full.
		alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FranchisemanagerModItems.PIZZA.get(), 9));
		for (int i = 0; i < 9; i++)
			alex.gameMode.useItemOn(zone, Direction.UP);
		// Used on the stone at y 0, so chairs and light stand at y 1.
		use(alex, FranchisemanagerModItems.CHAIR.get(), new BlockPos(2, 0, 6), Direction.UP);
		use(alex, FranchisemanagerModItems.CHAIR.get(), new BlockPos(6, 0, 6), Direction.UP);
		use(alex, FranchisemanagerModItems.LIGHT.get(), new BlockPos(4, 0, 8), Direction.UP);

		// One in-game day, from 06:00 through midnight to the next morning.
		for (int tick = 0; tick < 24_000; tick++)
			server.tick();

		System.out.println("What " + alex.getGameProfile().getName() + " was told:");
		alex.receivedMessages().forEach(message -> System.out.println("  " + message));
		server.stop();
	}

	/** Holds one of the item and uses it on the face of a block. */
	private static void use(ServerPlayer player, Item item, BlockPos pos, Direction face) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		player.gameMode.useItemOn(pos, face);
	}

	/** Builds a two-tile pillar on the ground, binds the point item to the deed and hangs the point on the pillar's south face. */
	private static void point(ServerPlayer player, Item item, BlockPos deed, BlockPos ground) {
		Item tile = FranchisemanagerModItems.TILES.get("kitchen_tiles").get();
		use(player, tile, ground, Direction.UP);
		// The second tile goes on top of the first: the pillar fills y 1 and y 2.
		use(player, tile, ground.above(), Direction.UP);
		ItemStack stack = new ItemStack(item);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// Binding is stored on this stack, so the same stack must still be in hand when the point
		// is placed.
		player.gameMode.useItemOn(deed, Direction.UP);
		// The top tile's south face: the point goes at z 0, level with the tile, with the block
		// below it free for arrivals.
		player.gameMode.useItemOn(ground.above(2), Direction.SOUTH);
	}
}
