// Stand-in for Minecraft 1.16.5 (not the real game): a tag that can hold nested tags.
package net.minecraft.nbt;

public interface INBT {
	INBT func_74737_b();
}
