// Host stand-in (Minecraft): a cause of damage, with the entity behind it and the entity that dealt it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

/**
 * There is no direct entity or damage type here, and getDirectEntity is absent.
 */
public class DamageSource {
	@Nullable
	private final Entity causingEntity;

	/** Stand-in joint: DamageSources builds these (plain: no damage types). */
	public DamageSource(@Nullable Entity causingEntity) {
		this.causingEntity = causingEntity;
	}

	/** The attacker: the entity responsible for the damage. */
	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}
}
