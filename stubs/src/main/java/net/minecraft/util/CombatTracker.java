// Stand-in for Minecraft 1.16.5 (not the real game): a living entity's record of the damage it took.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.LivingEntity;

public class CombatTracker {
	private final LivingEntity fighter;
	/** Stand-in plumbing: each tracked hit as {source, health before, amount}. */
	public final List<Object[]> entries = new ArrayList<>();

	public CombatTracker(LivingEntity fighter) {
		this.fighter = fighter;
	}

	public void func_94547_a(DamageSource source, float healthIn, float damageAmount) {
		entries.add(new Object[] { source, healthIn, damageAmount });
	}
}
