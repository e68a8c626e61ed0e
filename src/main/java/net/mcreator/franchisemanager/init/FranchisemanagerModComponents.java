/*
 * Registers two item data components under the mod id: the dimension-qualified position of a
 * linked franchise deed, and a linked player. Each is persistent, so it is saved with the item
 * stack, and network-synchronized, so clients receive it. Each relies on its codec and stream
 * codec to round-trip the value.
 */
package net.mcreator.franchisemanager.init;

import net.mcreator.franchisemanager.franchise.LinkedPlayer;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FranchisemanagerModComponents {
	public static final DeferredRegister.DataComponents REGISTRY = DeferredRegister.createDataComponents("franchisemanager");

	/** The position of the franchise deed an item is linked to. */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> LINKED_DEED = REGISTRY.registerComponentType("linked_deed", builder -> builder
			.persistent(GlobalPos.CODEC)
			.networkSynchronized(GlobalPos.STREAM_CODEC)
	);

	/** The player an item is linked to. */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<LinkedPlayer>> LINKED_PLAYER = REGISTRY.registerComponentType("linked_player", builder -> builder
			.persistent(LinkedPlayer.CODEC)
			.networkSynchronized(LinkedPlayer.STREAM_CODEC)
	);
}
