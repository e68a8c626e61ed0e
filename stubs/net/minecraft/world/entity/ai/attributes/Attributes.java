// Host stand-in (Minecraft): the vanilla attributes the mod and host use.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> ARMOR = register(0, 0, 30);
	public static final Holder<Attribute> FOLLOW_RANGE = register(32, 0, 2048);
	public static final Holder<Attribute> MAX_HEALTH = register(20, 1, 1024);
	public static final Holder<Attribute> MOVEMENT_SPEED = register(0.7, 0, 1024);
	public static final Holder<Attribute> STEP_HEIGHT = register(0.6, 0, 10);

	/**
	 * Unlike Minecraft, attributes here are direct holders that are not registered under an id.
	 */
	private static Holder<Attribute> register(double defaultValue, double min, double max) {
		return Holder.direct(new Attribute(defaultValue, min, max));
	}
}
