// Stand-in for Minecraft 1.16.5 (not the real game): game rules (the boolean ones the mod names, on by default).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223599_b = new RuleKey<>("mobGriefing", true);
	public static final GameRules.RuleKey<GameRules.BooleanValue> field_223602_e = new RuleKey<>("doMobLoot", true);

	private final Map<RuleKey<BooleanValue>, BooleanValue> values = new HashMap<>();

	public GameRules.BooleanValue func_223585_a(GameRules.RuleKey<GameRules.BooleanValue> key) {
		return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
	}

	public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) {
		return func_223585_a(key).func_223572_a();
	}

	public static final class RuleKey<T> {
		private final String name;
		private final boolean defaultValue;

		private RuleKey(String name, boolean defaultValue) {
			this.name = name;
			this.defaultValue = defaultValue;
		}

	}

	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean func_223572_a() {
			return value;
		}

		/**
		 * The server argument is ignored, so the value changes without the change callback the
		 * game runs when a server is given.
		 */
		public void func_223570_a(boolean value, MinecraftServer server) {
			this.value = value;
		}
	}
}
