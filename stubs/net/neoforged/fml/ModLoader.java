// Host stand-in (NeoForge FML): loads a mod as the host would and starts a server.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	/** Vanilla classes that register their entries in static init; loaded before the mod registers. */
	private static final String[] VANILLA = { "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
			"net.minecraft.world.entity.EntityType", "net.minecraft.world.entity.npc.VillagerProfession", "net.minecraft.sounds.SoundEvents",
			"net.minecraft.core.component.DataComponents" };
	private static ModContainer container;

	/** Loads the mod once per JVM (its statics live once); returns a fresh server, overworld and default configs. */
	public static synchronized MinecraftServer start(Class<?> modClass) {
		if (container == null)
			load(modClass);
		// Each start puts every config back to its defaults, while NeoForge reads the values from
		// config files.
		container.configs.forEach(ModConfigSpec::resetToDefaults);
		return new MinecraftServer();
	}

	private static void load(Class<?> modClass) {
		// Creates the registries in RegisterEvent order: the built-in ones, then NeoForge's.
		BuiltInRegistries.BLOCK.key();
		NeoForgeRegistries.ATTACHMENT_TYPES.key();
		ClassLoader loader = modClass.getClassLoader();
		for (String name : VANILLA) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		// The mod bus takes only mod-bus events, as the host's does.
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		ModContainer mod = new ModContainer();
		try {
			// Only a constructor taking exactly (IEventBus, ModContainer) works here, while
			// NeoForge also accepts other supported parameter lists, such as none or one that adds
			// Dist.
			modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Mod constructor failed", e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		subscribe(modClass, modBus);
		for (Registry<?> registry : List.copyOf(Registry.all()))
			modBus.post(new RegisterEvent(registry));
		loadTags(BuiltInRegistries.BLOCK, "tags/block");
		loadTags(BuiltInRegistries.ITEM, "tags/item");
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		mod.configs.forEach(ModConfigSpec::resetToDefaults);
		modBus.post(new FMLCommonSetupEvent());
		for (VillagerProfession profession : BuiltInRegistries.VILLAGER_PROFESSION) {
			Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
			for (int level = 1; level <= 5; level++)
				trades.put(level, new ArrayList<>());
			NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			VillagerTrades.TRADES.put(profession, trades);
		}
		Minecraft.loadClient(modBus);
		container = mod;
	}

	/** Registers the static @SubscribeEvent methods of the @EventBusSubscriber classes in the mod's package. */
	private static void subscribe(Class<?> modClass, IEventBus modBus) {
		String modId = modClass.getAnnotation(Mod.class).value();
		String prefix = modClass.getPackageName().replace('.', '/');
		for (String file : ClasspathResourceManager.list(prefix).keySet()) {
			if (!file.endsWith(".class"))
				continue;
			String name = (prefix + "/" + file).replace('/', '.').replace(".class", "");
			Class<?> type;
			try {
				type = Class.forName(name, false, modClass.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			// The value() sides are never checked, so subscribers marked client-only are
			// registered too, while NeoForge skips subscribers that don't list the running side.
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !subscriber.modid().isEmpty() && !subscriber.modid().equals(modId))
				continue;
			for (Method method : type.getDeclaredMethods()) {
				SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
				// Annotated methods that are not static or don't take exactly one parameter are
				// skipped without error, while NeoForge's bus throws when registering such a
				// class.
				if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
					continue;
				Class<?> event = method.getParameterTypes()[0];
				method.setAccessible(true);
				listen(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS, annotation.priority(), annotation.receiveCanceled(), event, method);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> void listen(IEventBus bus, EventPriority priority, boolean receiveCanceled, Class<?> event, Method method) {
		bus.addListener(priority, receiveCanceled, (Class<T>) event, e -> {
			try {
				method.invoke(null, e);
			} catch (InvocationTargetException x) {
				if (x.getCause() instanceof RuntimeException r)
					throw r;
				if (x.getCause() instanceof Error err)
					throw err;
				throw new IllegalStateException(x.getCause());
			} catch (IllegalAccessException x) {
				throw new IllegalStateException(x);
			}
		});
	}

	/** Binds the tags of data/<ns>/<dir>/**.json; ids no registry holds are skipped. */
	private static <T> void loadTags(Registry<T> registry, String dir) {
		new ClasspathResourceManager("data").listResources(dir, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
			String path = file.getPath();
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring(dir.length() + 1, path.length() - 5));
			List<T> values = new ArrayList<>();
			// Only plain id strings are read, and ids no registry holds are dropped, while
			// Minecraft also accepts #tag references and {id, required} entries and fails when a
			// required id is missing.
			for (JsonElement value : read(resource).getAsJsonArray("values"))
				registry.getOptional(ResourceLocation.parse(value.getAsString())).ifPresent(values::add);
			registry.bindTag(TagKey.create(registry.key(), id), values);
		});
	}

	private static JsonObject read(Resource resource) {
		try (Reader in = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
