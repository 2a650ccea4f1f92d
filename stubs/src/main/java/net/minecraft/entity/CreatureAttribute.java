// Stand-in for Minecraft 1.16.5 (not the real game): creature attribute.
package net.minecraft.entity;

public class CreatureAttribute {
	/**
	 * One value here; the game has several.
	 */
	public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
}
