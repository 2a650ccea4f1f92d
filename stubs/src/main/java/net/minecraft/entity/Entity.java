// Stand-in for Minecraft 1.16.5 (not the real game): entity with position, motion, world and data.
package net.minecraft.entity;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
	private final EntityType<?> type;
	public World field_70170_p;
	private double posX, posY, posZ;
	public double field_70142_S, field_70137_T, field_70136_U;
	private double motionX, motionY, motionZ;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70122_E;
	public boolean field_70160_al;
	public float field_70143_R;
	public float field_70138_W = 0.6F;
	public float field_70144_Y;
	public int field_70173_aa;
	public int field_70172_ad;
	public boolean field_70128_L;
	private int fire;
	private int air = 300;
	private boolean invulnerable, invisible, silent, sneaking, sprinting;
	private ITextComponent customName;
	private boolean customNameVisible;
	private CompoundNBT persistentData;
	private boolean canUpdate = true;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	public World func_130014_f_() {
		return field_70170_p;
	}

	// position, size and distance
	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public void func_70107_b(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public void func_233576_c_(Vector3d pos) {
		func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
	}

	public float func_213311_cf() {
		return type.func_220333_h();
	}

	public float func_213302_cg() {
		return type.func_220334_j();
	}

	public float func_70047_e() {
		return func_213302_cg() * 0.85F;
	}

	public AxisAlignedBB func_174813_aQ() {
		double w = func_213311_cf() / 2.0;
		return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + func_213302_cg(), posZ + w);
	}

	public double func_70068_e(Entity other) {
		double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_70032_d(Entity other) {
		return (float) Math.sqrt(func_70068_e(other));
	}

	/** Brightness at the entity: 1 by day under open sky, else 0 (no light engine here). */
	public float func_70013_c() {
		return field_70170_p.func_72935_r() && field_70170_p.func_226660_f_(func_233580_cy_()) ? 1.0F : 0.0F;
	}

	// motion and look
	public Vector3d func_213322_ci() {
		return new Vector3d(motionX, motionY, motionZ);
	}

	public void func_213293_j(double x, double y, double z) {
		motionX = x;
		motionY = y;
		motionZ = z;
	}

	public void func_70016_h(double x, double y, double z) {
		func_213293_j(x, y, z);
	}

	public void func_70024_g(double x, double y, double z) {
		func_213293_j(motionX + x, motionY + y, motionZ + z);
		field_70160_al = true;
	}

	public Vector3d func_70040_Z() {
		double pitch = field_70125_A * Math.PI / 180.0, yaw = -field_70177_z * Math.PI / 180.0;
		return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	// tick
	public void func_70071_h_() {
		func_70030_z();
	}

	public void func_70030_z() {
		field_70142_S = posX;
		field_70137_T = posY;
		field_70136_U = posZ;
		field_70173_aa++;
		// Burning only counts down here; in Minecraft a burning entity is also hurt once a second.
		if (fire > 0 && !field_70170_p.field_72995_K)
			fire--;
	}

	public boolean canUpdate() {
		return canUpdate;
	}

	public void canUpdate(boolean value) {
		canUpdate = value;
	}

	protected void func_184231_a(double y, boolean onGroundIn, net.minecraft.block.BlockState state, BlockPos pos) {
		// The block landed on is not consulted; in Minecraft it passes the fall on and can change
		// it, as a hay bale cuts the damage.
		if (onGroundIn) {
			if (field_70143_R > 0.0F)
				func_225503_b_(field_70143_R, 1.0F);
			field_70143_R = 0.0F;
		} else if (y < 0.0) {
			field_70143_R -= (float) y;
		}
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	// damage, removal
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public boolean func_180431_b(DamageSource source) {
		return invulnerable && source != DamageSource.field_76380_i && !source.func_76357_e();
	}

	public void func_184224_h(boolean value) {
		invulnerable = value;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public void onRemovedFromWorld() {
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public boolean func_184222_aU() {
		return true;
	}

	public boolean func_70104_M() {
		return false;
	}

	public boolean func_96092_aw() {
		return true;
	}

	public boolean func_180427_aV() {
		return false;
	}

	public void func_70100_b_(PlayerEntity player) {
	}

	// fire, air, flags
	public void func_70015_d(int seconds) {
		// No fire protection shortens the time here, unlike Minecraft, which lowers it for a
		// living entity.
		fire = Math.max(fire, seconds * 20);
	}

	public void func_70066_B() {
		fire = 0;
	}

	public boolean func_70027_ad() {
		return fire > 0;
	}

	public int func_70086_ai() {
		return air;
	}

	public void func_70050_g(int air) {
		this.air = air;
	}

	/** In water: the block where it stands is water. */
	public boolean func_70090_H() {
		// Only a water block at the feet counts; Minecraft tracks fluid over the whole bounding
		// box each tick.
		return field_70170_p.func_180495_p(func_233580_cy_()).func_177230_c() == Blocks.field_150355_j;
	}

	public void func_82142_c(boolean value) {
		invisible = value;
	}

	public void func_174810_b(boolean value) {
		silent = value;
	}

	public boolean func_225608_bj_() {
		return sneaking;
	}

	public void func_226284_e_(boolean value) {
		sneaking = value;
	}

	public boolean func_70051_ag() {
		return sprinting;
	}

	public void func_70031_b(boolean value) {
		sprinting = value;
	}

	// name, data, tracking, commands, network
	public ITextComponent func_200201_e() {
		return customName;
	}

	public void func_200203_b(ITextComponent name) {
		customName = name;
	}

	public void func_174805_g(boolean value) {
		customNameVisible = value;
	}

	public CompoundNBT getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundNBT();
		return persistentData;
	}

	public void func_184178_b(ServerPlayerEntity player) {
	}

	public void func_184203_c(ServerPlayerEntity player) {
	}

	public CommandSource func_195051_bN() {
		// The source always has permission level 0, with no name, rotation or server as Minecraft
		// gives it.
		return new CommandSource(this, new Vector3d(posX, posY, posZ), field_70170_p);
	}

	public IPacket<?> func_213297_N() {
		// Abstract in Minecraft; null here.
		return null;
	}
}
