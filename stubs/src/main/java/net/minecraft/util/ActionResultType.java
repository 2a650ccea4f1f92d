// Stand-in for Minecraft 1.16.5 (not the real game): result of a use.
package net.minecraft.util;

public enum ActionResultType {
	SUCCESS, CONSUME, PASS, FAIL
}
