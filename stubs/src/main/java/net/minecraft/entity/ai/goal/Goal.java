// Stand-in for Minecraft 1.16.5 (not the real game): AI goal (kept, not run).
package net.minecraft.entity.ai.goal;

/**
 * Empty here; Minecraft's Goal declares shouldExecute and its run hooks.
 */
public abstract class Goal {
}
