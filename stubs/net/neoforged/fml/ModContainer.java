// Host stand-in (NeoForge FML): one loaded mod and its configs.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	final List<ModConfigSpec> configs = new ArrayList<>();

	ModContainer() {
	}

	/**
	 * Ignores the type, which NeoForge uses.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.add(spec);
	}
}
