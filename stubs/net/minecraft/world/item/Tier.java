// Host stand-in (Minecraft): a tool material.
package net.minecraft.world.item;

public interface Tier {
	float getAttackDamageBonus();
}
