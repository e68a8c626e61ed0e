// Host stand-in (NeoForge FML): config kinds.
package net.neoforged.fml.config;

public class ModConfig {
	public enum Type {
		/**
		 * Only COMMON; NeoForge also has CLIENT, SERVER and STARTUP.
		 */
		COMMON
	}
}
