// Stand-in for Minecraft 1.16.5 (not the real game): keeps a mob's goals with their priorities (not run).
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
	/** Stand-in plumbing: each goal added, with its priority, in the order added. */
	public final Map<Goal, Integer> goals = new LinkedHashMap<>();

	/**
	 * Goals are only stored; this stub never ticks them, unlike Minecraft.
	 */
	public void func_75776_a(int priority, Goal goal) {
		goals.put(goal, priority);
	}
}
