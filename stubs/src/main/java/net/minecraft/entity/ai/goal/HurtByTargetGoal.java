// Stand-in for Minecraft 1.16.5 (not the real game): retaliation target goal (kept, not run).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class HurtByTargetGoal extends Goal {
	protected final MobEntity mob;
	protected final Class<?>[] excludedTypes;

	public HurtByTargetGoal(MobEntity mob, Class<?>... excludedTypes) {
		this.mob = mob;
		this.excludedTypes = excludedTypes;
	}
}
