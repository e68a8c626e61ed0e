package net.mcreator.franchisemanager.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registry of per-mask models: each mask item can have a factory that builds its humanoid model,
 * and built models are cached per item.
 */
public final class MaskModels {

	/**
	 * Both maps are plain HashMaps, so registering and getting must happen on one thread.
	 */
	private static final Map<Item, Function<EntityModelSet, ? extends HumanoidModel<?>>> FACTORIES = new HashMap<>();
	private static final Map<Item, HumanoidModel<?>> CACHE = new HashMap<>();

	/** Registers a model factory for the item and drops any model cached for it. */
	public static void register(DeferredItem<Item> item, Function<EntityModelSet, ? extends HumanoidModel<?>> factory) {
		FACTORIES.put(item.get(), factory);
		// A model built from the old factory would otherwise keep being returned for this item.
		CACHE.remove(item.get());
	}

	/** The item's mask model, or null if it has none. Cached per item after first use. */
	@Nullable
	public static HumanoidModel<?> get(Item item) {
		Function<EntityModelSet, ? extends HumanoidModel<?>> factory = FACTORIES.get(item);
		if (factory == null)
			return null;
		// Built models are kept until register for that item or clearCache drops them, so a
		// resource reload needs clearCache to pick up new layers.
		return CACHE.computeIfAbsent(item, key -> factory.apply(Minecraft.getInstance().getEntityModels()));
	}

	/** Drops cached models so they are rebuilt on next use. */
	public static void clearCache() {
		CACHE.clear();
	}

	private MaskModels() {
	}
}
