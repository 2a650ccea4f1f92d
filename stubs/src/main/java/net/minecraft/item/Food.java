// Stand-in for Minecraft 1.16.5 (not the real game): food values of an edible item.
package net.minecraft.item;

public class Food {
	private final int hunger;
	private final float saturation;
	/**
	 * The always-edible flag is stored here but nothing reads it back, unlike the game's Food,
	 * which lets callers query it.
	 */
	private final boolean alwaysEdible;

	private Food(Food.Builder builder) {
		this.hunger = builder.hunger;
		this.saturation = builder.saturation;
		this.alwaysEdible = builder.alwaysEdible;
	}

	public int func_221466_a() {
		return hunger;
	}

	public float func_221469_b() {
		return saturation;
	}

	public static class Builder {
		private int hunger;
		private float saturation;
		private boolean alwaysEdible;

		public Food.Builder func_221456_a(int hunger) {
			this.hunger = hunger;
			return this;
		}

		public Food.Builder func_221454_a(float saturation) {
			this.saturation = saturation;
			return this;
		}

		public Food.Builder func_221455_b() {
			this.alwaysEdible = true;
			return this;
		}

		public Food func_221453_d() {
			return new Food(this);
		}
	}
}
