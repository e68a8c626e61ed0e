package net.mcreator.franchisemanager.init;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.mcreator.franchisemanager.franchise.CosmeticDesigns;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The masks' armour materials: helmets without protection, one per mask, whose armour layer
 * texture is named after the mask (textures/models/armor/<name>_layer_1.png).
 */
public class FranchisemanagerModArmorMaterials {
	/**
	 * Registered on the mod bus at startup.
	 */
	public static final DeferredRegister<ArmorMaterial> REGISTRY = DeferredRegister.create(Registries.ARMOR_MATERIAL, FranchisemanagerMod.MODID);
	/**
	 * The plain mask, with texture textures/models/armor/mask_layer_1.png.
	 */
	public static final DeferredHolder<ArmorMaterial, ArmorMaterial> MASK = register("mask");
	/** Keyed by each design of CosmeticDesigns.MASK_DESIGNS; the mask item of a design is mask_<design>. */
	public static final Map<String, DeferredHolder<ArmorMaterial, ArmorMaterial>> MASK_DESIGNS = new LinkedHashMap<>();
	static {
		// The registry must stay declared above, because statics initialise in text order.
		// LinkedHashMap keeps the order of MASK_DESIGNS.
		for (String design : CosmeticDesigns.MASK_DESIGNS)
			MASK_DESIGNS.put(design, register("mask_" + design));
	}

	private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(String name) {
		// Zero defence, zero enchantability, no repair ingredient, zero toughness and zero
		// knockback resistance. The one layer is MODID:name.
		return REGISTRY.register(name, () -> new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 0), 0, SoundEvents.ARMOR_EQUIP_LEATHER,
				() -> Ingredient.EMPTY, List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(FranchisemanagerMod.MODID, name))), 0f, 0f));
	}
}
