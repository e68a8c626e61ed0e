// Host stand-in (NeoForge): a spawn egg whose entity type is resolved when used.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DeferredSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

	/** The colours tint the egg's icon; plain: nothing is drawn. */
	public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(props);
		this.typeSupplier = type;
	}

	/** Spawns the entity in the clicked block if it has no collision, else on the clicked face; uses up one egg unless creative. */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		if (!(level instanceof ServerLevel serverLevel))
			return InteractionResult.SUCCESS;
		BlockPos clicked = context.getClickedPos();
		// Unlike Minecraft's spawn egg, clicking a spawner does not set its entity.
		BlockPos at = level.getBlockState(clicked).getCollisionShape(level, clicked).isEmpty() ? clicked : clicked.relative(context.getClickedFace());
		if (typeSupplier.get().spawn(serverLevel, at, MobSpawnType.SPAWN_EGG) != null) {
			ItemStack stack = context.getItemInHand();
			Player player = context.getPlayer();
			if (player == null || !player.getAbilities().instabuild)
				stack.shrink(1);
		}
		return InteractionResult.CONSUME;
	}
}
