// Stand-in for Minecraft 1.16.5 (not the real game): vanilla effects.
package net.minecraft.potion;

public class Effects {
	/**
	 * Each entry is a plain Effect. In the game, speed, slowness and haste carry attribute
	 * modifiers, and instant health and saturation are instant effects.
	 */
	public static final Effect field_76424_c = make("speed", EffectType.BENEFICIAL, 8171462);
	public static final Effect field_76421_d = make("slowness", EffectType.HARMFUL, 5926017);
	public static final Effect field_76422_e = make("haste", EffectType.BENEFICIAL, 14270531);
	public static final Effect field_76432_h = make("instant_health", EffectType.BENEFICIAL, 16262179);
	public static final Effect field_76430_j = make("jump_boost", EffectType.BENEFICIAL, 2293580);
	public static final Effect field_76428_l = make("regeneration", EffectType.BENEFICIAL, 13458603);
	public static final Effect field_76429_m = make("resistance", EffectType.BENEFICIAL, 10044730);
	public static final Effect field_76426_n = make("fire_resistance", EffectType.BENEFICIAL, 14981690);
	public static final Effect field_76440_q = make("blindness", EffectType.HARMFUL, 2039587);
	public static final Effect field_76439_r = make("night_vision", EffectType.BENEFICIAL, 2039713);
	public static final Effect field_76438_s = make("hunger", EffectType.HARMFUL, 5797459);
	public static final Effect field_82731_v = make("wither", EffectType.HARMFUL, 3484199);
	public static final Effect field_76443_y = make("saturation", EffectType.BENEFICIAL, 16262179);

	private static Effect make(String id, EffectType type, int color) {
		Effect effect = new Effect(type, color);
		effect.setRegistryName("minecraft", id);
		return effect;
	}
}
