// Host stand-in (Minecraft): the one-process client: the shown player, the open screen, models, renderers.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

public class Minecraft {
	/** The GUI size screens are opened at. */
	private static final int GUI_WIDTH = 427;
	private static final int GUI_HEIGHT = 240;
	private static final Minecraft INSTANCE = new Minecraft();

	/** The player whose client side is shown (the last to open a menu). */
	@Nullable
	public LocalPlayer player;
	@Nullable
	public Screen screen;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(new EntityRendererProvider.Context(entityModels));
	private final ParticleEngine particleEngine = new ParticleEngine();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public ParticleEngine getParticleEngine() {
		return particleEngine;
	}

	/** Shows a menu the server opened: the player becomes the shown one and the type's screen opens. */
	public void showMenu(LocalPlayer client, AbstractContainerMenu menu, Component title) {
		if (screen != null)
			setScreen(null);
		player = client;
		client.containerMenu = menu;
		setScreen(MenuScreens.create(menu, client.getInventory(), title));
	}

	/** Closes the open screen (its removed() runs) and opens the new one (its init runs). */
	public void setScreen(@Nullable Screen newScreen) {
		Screen old = screen;
		screen = null;
		if (old != null)
			old.removed();
		// Null only closes here; with no world loaded, the game opens its title screen instead.
		screen = newScreen;
		if (newScreen != null)
			newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
	}

	/** The client's load: the client registration events on the mod bus, then every reload listener over the assets. */
	public static void loadClient(IEventBus modBus) {
		Minecraft minecraft = getInstance();
		modBus.post(new RegisterMenuScreensEvent());
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		modBus.post(layers);
		minecraft.entityModels.setRoots(layers.bake());
		modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.entityRenderDispatcher));
		modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
		modBus.post(new RegisterClientExtensionsEvent());
		RegisterClientReloadListenersEvent reload = new RegisterClientReloadListenersEvent();
		modBus.post(reload);
		ResourceManager resources = new ClasspathResourceManager();
		minecraft.particleEngine.reload(resources);
		for (ResourceManagerReloadListener listener : reload.listeners())
			listener.onResourceManagerReload(resources);
	}
}
