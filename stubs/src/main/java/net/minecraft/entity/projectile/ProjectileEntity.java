// Stand-in for Minecraft 1.16.5 (not the real game): projectile with a shooter.
package net.minecraft.entity.projectile;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
	protected static final Random RANDOM = new Random();
	private Entity shooter;

	protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
		super(type, world);
	}

	public void func_212361_a(Entity shooter) {
		this.shooter = shooter;
	}

	public Entity func_234616_v_() {
		return shooter;
	}

	/** Sets off along (x, y, z) at the given speed, spread by the inaccuracy; faces that way. */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len > 0.0) {
			x = x / len + RANDOM.nextGaussian() * 0.0075 * inaccuracy;
			y = y / len + RANDOM.nextGaussian() * 0.0075 * inaccuracy;
			z = z / len + RANDOM.nextGaussian() * 0.0075 * inaccuracy;
		}
		func_213293_j(x * velocity, y * velocity, z * velocity);
		double horizontal = Math.sqrt(x * x + z * z);
		field_70177_z = (float) (Math.atan2(x, z) * 180.0 / Math.PI);
		field_70125_A = (float) (Math.atan2(y, horizontal) * 180.0 / Math.PI);
	}
}
