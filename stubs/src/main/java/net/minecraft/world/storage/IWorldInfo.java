// Stand-in for Minecraft 1.16.5 (not the real game): world info, here only the route to the world's game rules.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public interface IWorldInfo {
	GameRules func_82574_x();
}
