// Stand-in for Minecraft 1.16.5 (not the real game): arrow-like projectile: flies by its motion and hits the first living entity on its way.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
	public boolean field_70254_i; // in ground
	public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
	private double damage = 2.0;
	private int knockbackStrength;
	private boolean critical;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		func_70107_b(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
		func_212361_a(shooter);
		if (shooter instanceof PlayerEntity)
			field_70251_a = PickupStatus.ALLOWED;
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public void func_70240_a(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	protected abstract ItemStack func_184550_j();

	/** Called after the arrow's damage got through to a living entity. */
	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70254_i || field_70128_L)
			return;
		// Flight here is one straight step per tick, with no gravity, drag or block collision, and
		// nothing in this class sets the in-ground flag; the game's arrow slows by drag, falls
		// each tick and sticks in the blocks it hits.
		double sx = func_226277_ct_(), sy = func_226278_cu_(), sz = func_226281_cx_();
		double ex = sx + func_213322_ci().field_72450_a, ey = sy + func_213322_ci().field_72448_b, ez = sz + func_213322_ci().field_72449_c;
		Entity target = firstOnPath(sx, sy, sz, ex, ey, ez);
		if (target != null)
			hitEntity(target);
		else
			func_70107_b(ex, ey, ez);
	}

	private Entity firstOnPath(double sx, double sy, double sz, double ex, double ey, double ez) {
		double len = Math.sqrt((ex - sx) * (ex - sx) + (ey - sy) * (ey - sy) + (ez - sz) * (ez - sz));
		int steps = (int) Math.ceil(len / 0.1) + 1;
		Iterable<Entity> candidates = field_70170_p.func_72839_b(this, new AxisAlignedBB(sx, sy, sz, ex, ey, ez).func_186662_g(1.0));
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps, x = sx + (ex - sx) * t, y = sy + (ey - sy) * t, z = sz + (ez - sz) * t;
			for (Entity e : candidates) {
				double w = e.func_213311_cf() / 2.0 + 0.3;
				if (e instanceof LivingEntity && e.func_70089_S() && e != func_234616_v_() && Math.abs(x - e.func_226277_ct_()) <= w
						&& Math.abs(z - e.func_226281_cx_()) <= w && y >= e.func_226278_cu_() - 0.3 && y <= e.func_226278_cu_() + e.func_213302_cg() + 0.3)
					return e;
			}
		}
		return null;
	}

	/** Stand-in plumbing for the host's entity hit: arrow damage from the shooter; through: knockback, the hit hook, gone; refused: bounces back. */
	public void hitEntity(Entity target) {
		double mx = func_213322_ci().field_72450_a, my = func_213322_ci().field_72448_b, mz = func_213322_ci().field_72449_c;
		int amount = (int) Math.ceil(Math.max(0.0, Math.min(Math.sqrt(mx * mx + my * my + mz * mz) * damage, 2.147483647E9)));
		if (critical)
			amount = (int) Math.min((long) RANDOM.nextInt(amount / 2 + 2) + amount, Integer.MAX_VALUE);
		final AbstractArrowEntity arrow = this;
		DamageSource source = new EntityDamageSource("arrow", func_234616_v_() == null ? this : func_234616_v_()) {
			@Override
			public Entity func_76364_f() {
				return arrow;
			}
		};
		if (target.func_70097_a(source, amount)) {
			if (target instanceof LivingEntity) {
				double horizontal = Math.sqrt(mx * mx + mz * mz);
				if (knockbackStrength > 0 && horizontal > 0.0)
					target.func_70024_g(mx / horizontal * knockbackStrength * 0.6, 0.1, mz / horizontal * knockbackStrength * 0.6);
				func_184548_a((LivingEntity) target);
			}
			func_70106_y();
		} else {
			// A refused hit only reverses and scales the motion here; the game also turns the
			// arrow round by adding 180 degrees to its yaw.
			func_213293_j(mx * -0.1, my * -0.1, mz * -0.1);
		}
	}

	/** A player touching an arrow in the ground picks it up as its pickup status allows. */
	@Override
	public void func_70100_b_(PlayerEntity player) {
		if (field_70170_p.field_72995_K || !field_70254_i)
			return;
		boolean taken = field_70251_a == PickupStatus.ALLOWED && player.field_71071_by.func_70441_a(func_184550_j())
				|| field_70251_a == PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d;
		if (taken)
			func_70106_y();
	}

	public static enum PickupStatus {
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY
	}
}
