// Stand-in for Minecraft 1.16.5 (not the real game): vanilla attributes.
package net.minecraft.entity.ai.attributes;

public class Attributes {
	public static final Attribute field_233818_a_ = make("generic.max_health", 20.0, 1.0, 1024.0);
	public static final Attribute field_233819_b_ = make("generic.follow_range", 32.0, 0.0, 2048.0);
	public static final Attribute field_233820_c_ = make("generic.knockback_resistance", 0.0, 0.0, 1.0);
	public static final Attribute field_233821_d_ = make("generic.movement_speed", 0.7, 0.0, 1024.0);
	public static final Attribute field_233822_e_ = make("generic.flying_speed", 0.4, 0.0, 1024.0);
	public static final Attribute field_233823_f_ = make("generic.attack_damage", 2.0, 0.0, 2048.0);
	public static final Attribute field_233824_g_ = make("generic.attack_knockback", 0.0, 0.0, 5.0);
	public static final Attribute field_233825_h_ = make("generic.attack_speed", 4.0, 0.0, 1024.0);
	public static final Attribute field_233826_i_ = make("generic.armor", 0.0, 0.0, 30.0);
	public static final Attribute field_233827_j_ = make("generic.armor_toughness", 0.0, 0.0, 20.0);
	public static final Attribute field_233828_k_ = make("generic.luck", 0.0, -1024.0, 1024.0);
	public static final Attribute field_233829_l_ = make("zombie.spawn_reinforcements", 0.0, 0.0, 1.0);
	public static final Attribute field_233830_m_ = make("horse.jump_strength", 0.7, 0.0, 2.0);

	/**
	 * This only names the attribute; unlike the game, it is not added to the attribute registry,
	 * and no attribute is marked to sync to clients.
	 */
	private static Attribute make(String id, double defaultValue, double min, double max) {
		Attribute attribute = new RangedAttribute("attribute.name." + id, defaultValue, min, max);
		attribute.setRegistryName("minecraft", id);
		return attribute;
	}
}
