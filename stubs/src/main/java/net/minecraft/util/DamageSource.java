// Stand-in for Minecraft 1.16.5 (not the real game): damage source.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();

	public final String field_76373_n;
	private boolean bypassesArmor;
	private boolean canHarmInCreative;
	private boolean absolute;

	public DamageSource(String damageType) {
		this.field_76373_n = damageType;
	}

	public static DamageSource func_76358_a(LivingEntity mob) {
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_76365_a(PlayerEntity player) {
		return new EntityDamageSource("player", player);
	}

	/** Damage dealt through {@code source} on behalf of {@code indirectEntity}, who counts as the attacker. */
	public static DamageSource func_188403_a(Entity source, LivingEntity indirectEntity) {
		// The game builds an IndirectEntityDamageSource here; this anonymous EntityDamageSource
		// matches only its two source getters, not its class.
		return new EntityDamageSource("mob", indirectEntity) {
			@Override
			public Entity func_76364_f() {
				return source;
			}
		};
	}

	public Entity func_76364_f() {
		return func_76346_g();
	}

	public Entity func_76346_g() {
		return null;
	}

	public DamageSource func_76348_h() {
		bypassesArmor = true;
		return this;
	}

	public DamageSource func_76359_i() {
		canHarmInCreative = true;
		return this;
	}

	public DamageSource func_151518_m() {
		absolute = true;
		return this;
	}

	public boolean func_76357_e() {
		return canHarmInCreative;
	}
}
