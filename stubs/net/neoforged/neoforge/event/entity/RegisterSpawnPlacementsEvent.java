// Host stand-in (NeoForge): where mobs may spawn naturally (the stand-in spawns nothing naturally).
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
