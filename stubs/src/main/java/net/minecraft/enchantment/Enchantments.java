// Stand-in for Minecraft 1.16.5 (not the real game): the vanilla enchantments the mod names.
package net.minecraft.enchantment;

public class Enchantments {
	public static final Enchantment field_180310_c = make("protection");
	public static final Enchantment field_77329_d = make("fire_protection");
	public static final Enchantment field_185297_d = make("blast_protection");
	public static final Enchantment field_180308_g = make("projectile_protection");
	public static final Enchantment field_185298_f = make("respiration");
	public static final Enchantment field_185299_g = make("aqua_affinity");
	public static final Enchantment field_92091_k = make("thorns");
	public static final Enchantment field_185300_i = make("depth_strider");
	public static final Enchantment field_185301_j = make("frost_walker");
	public static final Enchantment field_190941_k = make("binding_curse");
	public static final Enchantment field_234847_l_ = make("soul_speed");
	public static final Enchantment field_185302_k = make("sharpness");
	public static final Enchantment field_77334_n = make("fire_aspect");
	public static final Enchantment field_185304_p = make("looting");
	public static final Enchantment field_191530_r = make("sweeping");
	public static final Enchantment field_185305_q = make("efficiency");
	public static final Enchantment field_185307_s = make("unbreaking");
	public static final Enchantment field_185308_t = make("fortune");
	public static final Enchantment field_190940_C = make("vanishing_curse");

	/**
	 * Each is a bare Enchantment known only by its id, with none of the rarity, slots, level range
	 * or item rules Minecraft's enchantments have.
	 */
	private static Enchantment make(String name) {
		return new Enchantment().setRegistryName("minecraft", name);
	}
}
