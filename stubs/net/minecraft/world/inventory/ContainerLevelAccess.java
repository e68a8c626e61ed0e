// Host stand-in (Minecraft): the block a menu was opened at.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
	/** No block: evaluate gives nothing (the client's menus). */
	ContainerLevelAccess NULL = new ContainerLevelAccess() {
		public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) {
			return Optional.empty();
		}
	};

	<T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);

	static ContainerLevelAccess create(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) {
				return Optional.ofNullable(function.apply(level, pos));
			}
		};
	}

	default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T fallback) {
		return evaluate(function).orElse(fallback);
	}

	default void execute(BiConsumer<Level, BlockPos> action) {
		evaluate((level, pos) -> {
			action.accept(level, pos);
			return Optional.empty();
		});
	}
}
