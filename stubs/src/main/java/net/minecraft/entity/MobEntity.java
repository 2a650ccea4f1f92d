// Stand-in for Minecraft 1.16.5 (not the real game): mob with goals (kept, not run), equipment with drop chances and the AI tick.
package net.minecraft.entity;

import java.util.Random;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	private static final Random RANDOM = new Random();
	public final GoalSelector field_70714_bg = new GoalSelector();
	public final GoalSelector field_70715_bh = new GoalSelector();
	protected int field_70728_aV; // experience value
	private final ItemStack[] hands = { ItemStack.field_190927_a, ItemStack.field_190927_a };
	private final ItemStack[] armor = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };
	protected final float[] field_82174_bp = { 0.085F, 0.085F }; // hand drop chances
	protected final float[] field_184655_bs = { 0.085F, 0.085F, 0.085F, 0.085F }; // armour drop chances
	private boolean persistenceRequired;
	private boolean noAI;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		func_184651_r();
	}

	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0).func_233814_a_(Attributes.field_233824_g_);
	}

	protected void func_184651_r() {
	}

	// equipment
	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return slot.func_188453_a() == EquipmentSlotType.Group.HAND ? hands[slot.func_188454_b()] : armor[slot.func_188454_b()];
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		if (slot.func_188453_a() == EquipmentSlotType.Group.HAND)
			hands[slot.func_188454_b()] = stack;
		else
			armor[slot.func_188454_b()] = stack;
	}

	public void func_184642_a(EquipmentSlotType slot, float chance) {
		if (slot.func_188453_a() == EquipmentSlotType.Group.HAND)
			field_82174_bp[slot.func_188454_b()] = chance;
		else
			field_184655_bs[slot.func_188454_b()] = chance;
	}

	/** Stand-in plumbing: the drop chance of a slot. */
	public float getDropChance(EquipmentSlotType slot) {
		return slot.func_188453_a() == EquipmentSlotType.Group.HAND ? field_82174_bp[slot.func_188454_b()] : field_184655_bs[slot.func_188454_b()];
	}

	/** On death each equipment stack drops by its slot's chance (if recently hit by a player, or always above 1). */
	@Override
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
		// Unlike the game, this skips the vanishing-curse check and gives no random wear to
		// damageable drops whose chance is at most 1.
		for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			ItemStack stack = func_184582_a(slot);
			float chance = getDropChance(slot);
			if (!stack.func_190926_b() && chance > 0.0F && (recentlyHit || chance > 1.0F)
					&& RANDOM.nextFloat() - looting * 0.01F < chance) {
				func_199701_a_(stack);
				func_184201_a(slot, ItemStack.field_190927_a);
			}
		}
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		// The game adds a bonus for each equipped item; this gives only the base value.
		return field_70728_aV;
	}

	public void func_110163_bv() {
		persistenceRequired = true;
	}

	public void func_94061_f(boolean noAI) {
		this.noAI = noAI;
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	public boolean func_98052_bS() {
		// Always false here; the game returns the mob's own pickup flag.
		return false;
	}

	public boolean func_205019_a(IWorldReader world) {
		// Always true here; the game checks for colliding entities.
		return true;
	}

	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		return spawnData;
	}

	// tick: the AI update runs on the server while the mob is alive and its AI is on
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Unlike the game, the goal selectors are never ticked.
		if (!field_70170_p.field_72995_K && !noAI && !func_233643_dh_())
			func_70619_bc();
	}

	protected void func_70619_bc() {
	}
}
