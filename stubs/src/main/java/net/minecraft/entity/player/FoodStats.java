// Stand-in for Minecraft 1.16.5 (not the real game): a player's food level, saturation and exhaustion.
package net.minecraft.entity.player;

public class FoodStats {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustion;

	// Food is capped at 20; saturation gains food * modifier * 2 and never exceeds the food level.
	public void func_75122_a(int food, float saturationModifier) {
		foodLevel = Math.min(foodLevel + food, 20);
		saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, (float) foodLevel);
	}

	public void func_75113_a(float amount) {
		exhaustion = Math.min(exhaustion + amount, 40.0F);
	}

	public int func_75116_a() {
		return foodLevel;
	}

	public void func_75114_a(int level) {
		foodLevel = level;
	}

	public float func_75115_e() {
		return saturationLevel;
	}

	public void func_75119_b(float level) {
		saturationLevel = level;
	}
}
