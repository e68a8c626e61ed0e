// Host stand-in (Minecraft): a villager's profession and level.
package net.minecraft.world.entity.npc;

/**
 * Unlike Minecraft's VillagerData, it carries no villager type.
 */
public class VillagerData {
	private final VillagerProfession profession;
	private final int level;

	public VillagerData(VillagerProfession profession, int level) {
		this.profession = profession;
		this.level = level;
	}

	public VillagerProfession getProfession() {
		return profession;
	}

	public int getLevel() {
		return level;
	}
}
