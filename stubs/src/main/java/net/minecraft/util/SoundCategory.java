// Stand-in for Minecraft 1.16.5 (not the real game): sound category.
package net.minecraft.util;

public enum SoundCategory {
	MASTER, PLAYERS
}
