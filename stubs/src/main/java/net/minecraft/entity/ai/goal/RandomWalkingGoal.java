// Stand-in for Minecraft 1.16.5 (not the real game): wander goal (kept, not run).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class RandomWalkingGoal extends Goal {
	protected final MobEntity mob;
	protected final double speed;

	public RandomWalkingGoal(MobEntity mob, double speed) {
		this.mob = mob;
		this.speed = speed;
	}
}
