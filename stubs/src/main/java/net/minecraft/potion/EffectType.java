// Stand-in for Minecraft 1.16.5 (not the real game): effect type.
package net.minecraft.potion;

public enum EffectType {
	BENEFICIAL,
	HARMFUL,
	NEUTRAL
}
