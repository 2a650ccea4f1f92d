// Stand-in for Minecraft 1.16.5 (not the real game): tooltip flag (advanced tooltips or not).
package net.minecraft.client.util;

/**
 * This has no isAdvanced method, unlike the game's flag.
 */
public interface ITooltipFlag {
}
