// Stand-in for Minecraft 1.16.5 (not the real game): math helpers.
package net.minecraft.util.math;

public class MathHelper {
	public static float func_76126_a(float radians) {
		return (float) Math.sin(radians);
	}

	public static float func_76134_b(float radians) {
		return (float) Math.cos(radians);
	}

	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}
}
