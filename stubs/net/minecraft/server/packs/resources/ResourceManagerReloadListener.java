// Host stand-in (Minecraft): a listener run over the resources when they (re)load.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
	void onResourceManagerReload(ResourceManager manager);
}
