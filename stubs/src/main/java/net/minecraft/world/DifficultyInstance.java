// Stand-in for Minecraft 1.16.5 (not the real game): local difficulty (the world's difficulty at a position).
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty difficulty;

	public DifficultyInstance(Difficulty difficulty) {
		this.difficulty = difficulty;
	}
}
