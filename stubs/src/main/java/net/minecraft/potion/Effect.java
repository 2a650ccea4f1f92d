// Stand-in for Minecraft 1.16.5 (not the real game): potion effect kind.
package net.minecraft.potion;

public class Effect extends net.minecraftforge.registries.ForgeRegistryEntry<Effect> {
	private final EffectType type;
	private final int liquidColor;

	protected Effect(EffectType type, int liquidColor) {
		this.type = type;
		this.liquidColor = liquidColor;
	}

	public boolean func_188408_i() {
		return type == EffectType.BENEFICIAL;
	}

	public EffectType func_220303_e() {
		return type;
	}
}
