// Stand-in for Minecraft 1.16.5 (not the real game): spawn reason.
package net.minecraft.entity;

public enum SpawnReason {
	SPAWN_EGG
}
