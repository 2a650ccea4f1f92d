// Stand-in for Minecraft 1.16.5 (not the real game): player abilities (damage, flight, creative, fly speed).
package net.minecraft.entity.player;

public class PlayerAbilities {
	public boolean field_75102_a; // disable damage
	public boolean field_75100_b; // flying
	public boolean field_75101_c; // allow flying
	public boolean field_75098_d; // creative mode
	private float flySpeed = 0.05F;

	public void func_195931_a(float speed) {
		this.flySpeed = speed;
	}
}
