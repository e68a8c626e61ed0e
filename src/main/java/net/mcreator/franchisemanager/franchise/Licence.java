package net.mcreator.franchisemanager.franchise;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * A licence is a food category a store may stock, backed by an item tag.
 */
public final class Licence {

	/**
	 * Each id must have a matching licence/<id> item tag and licence.franchisemanager.<id>
	 * translation.
	 */
	public static final List<String> STARTER_IDS = List.of("pizza", "fish", "burger", "drinks", "salad");

	/**
	 * Example: "pizza" gives the item tag franchisemanager:licence/pizza.
	 */
	public static TagKey<Item> foodTag(String licenceId) {
		return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("franchisemanager", "licence/" + licenceId));
	}

	public static String translationKey(String licenceId) {
		return "licence.franchisemanager." + licenceId;
	}

	private Licence() {}
}
