// Stand-in for Forge 36 (not the real game): listener priority, HIGHEST runs first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
