// Stand-in for Minecraft 1.16.5 (not the real game): nearest-target goal (kept, not run).
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final MobEntity mob;
	protected final Class<T> targetClass;
	protected final int targetChance;
	protected final boolean shouldCheckSight;
	protected final Predicate<LivingEntity> targetPredicate;

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
		this(mob, targetClass, 10, checkSight, false, null);
	}

	/**
	 * nearbyOnly is ignored here. The game passes it on to the target goal.
	 */
	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> targetPredicate) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.targetChance = targetChance;
		this.shouldCheckSight = checkSight;
		this.targetPredicate = targetPredicate;
	}
}
