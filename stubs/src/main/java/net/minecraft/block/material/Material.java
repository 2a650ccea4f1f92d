// Stand-in for Minecraft 1.16.5 (not the real game): block material (liquid, solid, piston reaction).
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, PushReaction.NORMAL); // air
	public static final Material field_151586_h = new Material(true, false, PushReaction.DESTROY); // water
	public static final Material field_151578_c = new Material(false, true, PushReaction.NORMAL); // earth
	public static final Material field_151576_e = new Material(false, true, PushReaction.NORMAL); // rock
	public static final Material field_151573_f = new Material(false, true, PushReaction.NORMAL); // iron
	public static final Material field_151584_j = new Material(false, true, PushReaction.DESTROY); // leaves
	public static final Material field_151588_w = new Material(false, true, PushReaction.NORMAL); // ice
	public static final Material field_151598_x = new Material(false, true, PushReaction.NORMAL); // packed ice
	public static final Material field_151568_F = new Material(false, true, PushReaction.DESTROY); // cake
	public static final Material field_151597_y = new Material(false, false, PushReaction.DESTROY); // snow layer
	public static final Material field_151596_z = new Material(false, true, PushReaction.NORMAL); // snow block
	public static final Material field_151592_s = new Material(false, true, PushReaction.NORMAL); // glass
	public static final Material field_151594_q = new Material(false, false, PushReaction.DESTROY); // miscellaneous
	public static final Material field_175972_I = new Material(false, true, PushReaction.BLOCK); // barrier

	/**
	 * Unlike the game's Material, which also has a map colour and flags for opacity, flammability,
	 * replaceability and blocking movement, this stub keeps three flags and has no getter for
	 * liquid.
	 */
	private final boolean liquid;
	private final boolean solid;
	private final PushReaction pushReaction;

	public Material(boolean liquid, boolean solid, PushReaction pushReaction) {
		this.liquid = liquid;
		this.solid = solid;
		this.pushReaction = pushReaction;
	}

	public boolean func_76220_a() {
		return solid;
	}

	public PushReaction func_186274_m() {
		return pushReaction;
	}
}
