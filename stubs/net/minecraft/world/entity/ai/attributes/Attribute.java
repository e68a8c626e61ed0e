// Host stand-in (Minecraft): an attribute of living entities, with its default value and range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;
	private final double min;
	private final double max;

	protected Attribute(double defaultValue, double min, double max) {
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	public double sanitizeValue(double value) {
		// A NaN passes through here; Minecraft's RangedAttribute turns it into the minimum.
		return Math.max(min, Math.min(max, value));
	}
}
