// Host stand-in (Minecraft): what eating an item gives (nothing reads the amounts).
package net.minecraft.world.food;

public record FoodProperties() {
	public static class Builder {
		/**
		 * Nutrition and saturation are dropped here; Minecraft's builder keeps them.
		 */
		public Builder nutrition(int nutrition) {
			return this;
		}

		public Builder saturationModifier(float saturationModifier) {
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties();
		}
	}
}
