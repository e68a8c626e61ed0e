// Host stand-in (Minecraft): what a player may do; instabuild is creative building.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean instabuild;
}
