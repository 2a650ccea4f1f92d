// Stand-in for Minecraft 1.16.5 (not the real game): an explosion as asked of the world (kept; breaks nothing).
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
	public final Entity exploder;
	public final double x;
	public final double y;
	public final double z;
	public final float size;
	public final boolean causesFire;
	public final Explosion.Mode mode;

	public Explosion(Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.causesFire = causesFire;
		this.mode = mode;
	}

	public enum Mode {
		NONE, BREAK, DESTROY
	}
}
