// Stand-in for Minecraft 1.16.5 (not the real game): how pistons push a block.
package net.minecraft.block.material;

public enum PushReaction {
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
