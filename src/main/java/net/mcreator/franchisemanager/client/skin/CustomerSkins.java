package net.mcreator.franchisemanager.client.skin;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.mcreator.franchisemanager.FranchisemanagerMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

/**
 * Loads the per-customer skin pool from {@code assets/franchisemanager/textures/entities/customer_skins/}.
 *
 * <p>Each PNG there is one customer skin. Only 64x64 skins are accepted; anything at another size
 * or unreadable is skipped with a warning. A filename containing "slim" or "classic" decides the
 * arm model outright; otherwise the arm regions of the image are checked.
 *
 * <p>Scanned at client resource reload, client-side only.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CustomerSkins implements ResourceManagerReloadListener {

	public static final String FOLDER = "textures/entities/customer_skins";
	/** Used until resources load and if no skin is installed. */
	public static final ResourceLocation FALLBACK = ResourceLocation.fromNamespaceAndPath("franchisemanager",
			"textures/entities/customertexture.png");

	/**
	 * Volatile and swapped whole on reload, so readers on the render thread see either the old
	 * pool or the new one, never a half-filled list.
	 */
	private static volatile List<ResourceLocation> pool = List.of();
	private static volatile Set<ResourceLocation> slimSkins = Set.of();

	/** The skin for the given seed: the same seed always picks the same skin from the current pool. */
	public static ResourceLocation forSeed(int seed) {
		List<ResourceLocation> skins = pool;
		if (skins.isEmpty())
			return FALLBACK;
		// floorMod keeps negative seeds in range: seed -1 with 5 skins picks index 4. Adding or
		// removing a skin can change which skin a seed gets.
		return skins.get(Math.floorMod(seed, skins.size()));
	}

	/** Whether a drawn skin is a slim (Alex-arm) skin, for switching the render model. */
	public static boolean isSlim(ResourceLocation skin) {
		return slimSkins.contains(skin);
	}

	/** Pool size, for the debug reports. */
	public static int poolSize() {
		return pool.size();
	}

	@SubscribeEvent
	public static void registerReloadListener(RegisterClientReloadListenersEvent event) {
		event.registerReloadListener(new CustomerSkins());
	}

	@Override
	public void onResourceManagerReload(ResourceManager manager) {
		List<ResourceLocation> found = new ArrayList<>();
		Set<ResourceLocation> slim = new HashSet<>();
		for (Map.Entry<ResourceLocation, Resource> entry : manager
				.listResources(FOLDER, location -> location.getPath().endsWith(".png")).entrySet()) {
			ResourceLocation id = entry.getKey();
			// listResources covers every namespace, so files in other namespaces under the same
			// folder are filtered out here.
			if (!id.getNamespace().equals("franchisemanager"))
				continue; //never scoop up another mod's dropped files
			Boolean isSlim = readSkin(id, entry.getValue());
			if (isSlim == null)
				continue; //skipped -- already logged
			found.add(id);
			if (isSlim)
				slim.add(id);
		}
		// Without the sort, the seed-to-skin mapping could differ between loads even when the same
		// files are installed.
		found.sort(Comparator.comparing(ResourceLocation::toString)); // stable regardless of listing order
		pool = List.copyOf(found);
		slimSkins = Set.copyOf(slim);
		FranchisemanagerMod.LOGGER.info("Loaded {} customer skin(s) from {} ({} slim)", found.size(), FOLDER, slim.size());
	}

	/** Null means skip the file; otherwise whether it is a slim skin. */
	private static Boolean readSkin(ResourceLocation id, Resource resource) {
		try (InputStream in = resource.open(); NativeImage image = NativeImage.read(in)) {
			// The arm-column checks below read pixels up to 63, so any other size is rejected
			// first.
			if (image.getWidth() != 64 || image.getHeight() != 64) {
				FranchisemanagerMod.LOGGER.warn("Skipping customer skin {}: it is {}x{} but must be 64x64",
						id, image.getWidth(), image.getHeight());
				return null;
			}
			String name = id.getPath().toLowerCase(Locale.ROOT);
			// Checked before "classic", so a name containing both counts as slim.
			if (name.contains("slim"))
				return true; //the filename marks it as slim
			if (name.contains("classic"))
				return false;
			return looksSlim(image);
		} catch (Exception e) {
			FranchisemanagerMod.LOGGER.warn("Skipping customer skin {}: could not be read ({})", id, e.getMessage());
			return null;
		}
	}

	/**
	 * Slim-model arms leave the outermost columns of the arm regions transparent; a skin counts as
	 * slim when both arms' columns hold no visible pixel.
	 */
	private static boolean looksSlim(NativeImage image) {
		// Checks columns 54-55 on rows 20-31 and columns 46-47 on rows 52-63.
		return columnEmpty(image, 54, 55, 20, 31) && columnEmpty(image, 46, 47, 52, 63);
	}

	private static boolean columnEmpty(NativeImage image, int x0, int x1, int y0, int y1) {
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				if ((image.getPixelRGBA(x, y) >>> 24) != 0)
					return false;
		return true;
	}
}
