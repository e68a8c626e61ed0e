// Host stand-in (Minecraft): the factory of damage sources (Entity.damageSources()).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource playerAttack(Player player) {
		return new DamageSource(player);
	}
}
