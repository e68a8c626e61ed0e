// Host stand-in (NeoForge): posted on the mod bus so mods add client resource reload listeners.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
	private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

	public void registerReloadListener(ResourceManagerReloadListener listener) {
		listeners.add(listener);
	}

	public List<ResourceManagerReloadListener> listeners() {
		return Collections.unmodifiableList(listeners);
	}
}
