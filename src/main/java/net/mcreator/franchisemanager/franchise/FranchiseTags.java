package net.mcreator.franchisemanager.franchise;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Block and item tags the franchise logic reads.
 */
public final class FranchiseTags {

	/** Blocks that count as seats. */
	public static final TagKey<Block> SEATS = block("seats");

	/** Items that count as murder weapons. */
	public static final TagKey<Item> MURDER_WEAPONS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("franchisemanager", "murder_weapons"));

	/** Items that hide a face. */
	public static final TagKey<Item> MASKS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("franchisemanager", "masks"));

	/** Blocks that count as blood evidence. */
	public static final TagKey<Block> EVIDENCE_BLOOD = block("evidence/blood");

	/** The {@code decorations/tier_N} block tag for the given tier. */
	public static TagKey<Block> decorations(int tier) {
		// The tier is put into the path as is, so tier 2 reads
		// franchisemanager:decorations/tier_2; no range check is made here.
		return block("decorations/tier_" + tier);
	}

	/** The {@code detriments/tier_N} block tag for the given tier. */
	public static TagKey<Block> detriments(int tier) {
		// Same path rule as decorations: tier 3 gives franchisemanager:detriments/tier_3.
		return block("detriments/tier_" + tier);
	}

	/**
	 * All block tags here live under the franchisemanager namespace; path may contain slashes, as
	 * in evidence/blood.
	 */
	private static TagKey<Block> block(String path) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("franchisemanager", path));
	}

	private FranchiseTags() {}
}
