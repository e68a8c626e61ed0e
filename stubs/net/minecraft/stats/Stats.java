// Host stand-in (Minecraft): the vanilla statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
	public static final ResourceLocation CLEAN_ARMOR = ResourceLocation.withDefaultNamespace("clean_armor");
}
