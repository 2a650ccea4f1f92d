// Stand-in for Minecraft 1.16.5 (not the real game): client settings (sound levels per category, 1 by default).
package net.minecraft.client;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;

public class GameSettings {
	private final Map<SoundCategory, Float> soundLevels = new EnumMap<>(SoundCategory.class);

	public float func_186711_a(SoundCategory category) {
		Float level = soundLevels.get(category);
		return level != null ? level : 1.0F;
	}
}
