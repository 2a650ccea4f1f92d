// Stand-in for Minecraft 1.16.5 (not the real game): living entity with health, attributes, effects, equipment and the damage path.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, ModifiableAttributeInstance> attributes;
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private final CombatTracker combatTracker = new CombatTracker(this);
	private float health;
	private float absorption;
	protected boolean field_70729_aU; // dead
	public int field_70725_aQ; // death time
	protected int field_70718_bc; // recently hit (ticks left)
	protected PlayerEntity field_70717_bb; // attacking player
	protected float field_110153_bc; // last damage taken during hurt resistance
	public float field_70747_aH = 0.02F; // jump movement factor
	protected boolean field_70703_bu; // jumping
	public boolean field_82175_bq; // swing in progress
	public int field_110158_av; // swing progress
	public Hand field_184622_au; // swinging hand
	protected ItemStack field_184627_bm = ItemStack.field_190927_a; // active (in use) stack
	protected int field_184628_bn; // active stack use ticks left
	private Hand activeHand;
	private List<ItemEntity> capturedDrops;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_(type);
		attributes = (map != null ? map : func_233639_cI_().func_233813_a_()).createInstances();
		health = func_110138_aP();
	}

	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_)
				.func_233814_a_(ForgeMod.SWIM_SPEED.get());
	}

	// attributes and health
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
		return attributes.get(attribute);
	}

	private double value(Attribute attribute) {
		ModifiableAttributeInstance instance = attributes.get(attribute);
		return instance == null ? attribute.func_111110_b() : instance.func_111126_e();
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0.0F, Math.min(func_110138_aP(), health));
	}

	public float func_110138_aP() {
		return (float) value(Attributes.field_233818_a_);
	}

	public float func_110139_bj() {
		return absorption;
	}

	public void func_110149_m(float amount) {
		absorption = Math.max(0.0F, amount);
	}

	protected boolean func_233643_dh_() {
		return health <= 0.0F;
	}

	@Override
	public boolean func_70089_S() {
		return !field_70128_L && health > 0.0F;
	}

	// The entity's attacker: the player who hit it last.
	public LivingEntity func_94060_bK() {
		// Minecraft first tries the combat tracker's best attacker and falls back to the revenge
		// target.
		return field_70717_bb;
	}

	public CombatTracker func_110142_aN() {
		return combatTracker;
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	public boolean func_70631_g_() {
		return false;
	}

	public boolean func_70648_aU() {
		return false;
	}

	// effects
	public Collection<EffectInstance> func_70651_bq() {
		return effects.values();
	}

	public boolean func_70644_a(Effect effect) {
		return effects.containsKey(effect);
	}

	public EffectInstance func_70660_b(Effect effect) {
		return effects.get(effect);
	}

	public boolean func_195064_c(EffectInstance instance) {
		EffectInstance old = effects.get(instance.func_188419_a());
		if (old == null) {
			effects.put(instance.func_188419_a(), instance);
			return true;
		}
		// No applicability check, Forge potion events or effect-start hooks run here; in Minecraft
		// an effect the entity cannot take, such as poison on an undead mob, is refused.
		return old.func_199308_a(instance);
	}

	public boolean func_195063_d(Effect effect) {
		return effects.remove(effect) != null;
	}

	public boolean func_195061_cb() {
		boolean any = !effects.isEmpty();
		effects.clear();
		return any;
	}

	// equipment and hands
	public abstract ItemStack func_184582_a(EquipmentSlotType slot);

	public abstract void func_184201_a(EquipmentSlotType slot, ItemStack stack);

	public ItemStack func_184614_ca() {
		return func_184582_a(EquipmentSlotType.MAINHAND);
	}

	public ItemStack func_184592_cb() {
		return func_184582_a(EquipmentSlotType.OFFHAND);
	}

	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
	}

	private static EquipmentSlotType slot(Hand hand) {
		return hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND;
	}

	public void func_184598_c(Hand hand) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.func_190926_b() && activeHand == null) {
			field_184627_bm = stack;
			field_184628_bn = stack.func_77973_b().func_77626_a(stack);
			activeHand = hand;
		}
	}

	public void func_184597_cx() {
		if (!field_184627_bm.func_190926_b())
			field_184627_bm.func_77973_b().func_77615_a(field_184627_bm, field_70170_p, this, field_184628_bn);
		activeHand = null;
		field_184627_bm = ItemStack.field_190927_a;
		field_184628_bn = 0;
	}

	private void updateActiveHand() {
		if (activeHand == null)
			return;
		if (func_184586_b(activeHand) != field_184627_bm) {
			func_184597_cx();
		} else if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) {
			// Forge's item-use start, tick, stop and finish events are never fired in this stub.
			ItemStack result = field_184627_bm.func_77973_b().func_77654_b(field_184627_bm, field_70170_p, this);
			func_184201_a(slot(activeHand), result);
			activeHand = null;
			field_184627_bm = ItemStack.field_190927_a;
		}
	}

	public void func_184609_a(Hand hand) {
		func_226292_a_(hand, false);
	}

	public void func_226292_a_(Hand hand, boolean updateSelf) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.func_190926_b() && stack.func_77973_b().onEntitySwing(stack, this))
			return;
		field_82175_bq = true;
		field_110158_av = -1;
		field_184622_au = hand;
	}

	public void func_213361_c(EquipmentSlotType slot) {
		byte[] states = { 47, 48, 52, 51, 50, 49 };
		field_70170_p.func_72960_a(this, states[slot.ordinal()]);
	}

	/** Eating: the stack shrinks by one (not for a creative player); the PLAYER stand-in adds the food stats. */
	public ItemStack func_213357_a(World world, ItemStack stack) {
		// The eat sound and the food's potion effects of Minecraft's version are left out.
		if (stack.func_77973_b().func_219971_r()) {
			if (!(this instanceof PlayerEntity) || !((PlayerEntity) this).field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);
		}
		return stack;
	}

	// movement hooks
	public void func_70637_d(boolean jumping) {
		field_70703_bu = jumping;
	}

	public void func_70664_aZ() {
		double up = 0.42;
		EffectInstance boost = func_70660_b(Effects.field_76430_j);
		if (boost != null)
			up += 0.1 * (boost.func_76458_c() + 1);
		double fx = 0.0, fz = 0.0;
		if (func_70051_ag()) {
			double yaw = field_70177_z * Math.PI / 180.0;
			fx = -Math.sin(yaw) * 0.2;
			fz = Math.cos(yaw) * 0.2;
		}
		func_213293_j(func_213322_ci().field_72450_a + fx, up, func_213322_ci().field_72449_c + fz);
		field_70160_al = true;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		EffectInstance boost = func_70660_b(Effects.field_76430_j);
		float reduction = boost == null ? 0.0F : boost.func_76458_c() + 1;
		int damage = (int) Math.ceil((event.getDistance() - 3.0F - reduction) * event.getDamageMultiplier());
		if (damage <= 0)
			return false;
		func_70097_a(DamageSource.field_76379_h, damage);
		return true;
	}

	public void func_233627_a_(float strength, double ratioX, double ratioZ) {
		// Forge's knockback event is not fired, so handlers cannot change or cancel the push as in
		// Minecraft.
		strength *= (float) (1.0 - value(Attributes.field_233820_c_));
		if (strength <= 0.0F)
			return;
		field_70160_al = true;
		double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
		double nx = len < 1.0E-4 ? 0.0 : ratioX / len * strength, nz = len < 1.0E-4 ? 0.0 : ratioZ / len * strength;
		double mx = func_213322_ci().field_72450_a, my = func_213322_ci().field_72448_b, mz = func_213322_ci().field_72449_c;
		func_213293_j(mx / 2.0 - nx, field_70122_E ? Math.min(0.4, my / 2.0 + strength) : my, mz / 2.0 - nz);
	}

	public boolean func_213373_a(double x, double y, double z, boolean particleEffects) {
		// Always moves and succeeds; Minecraft first looks for solid ground and free space there
		// and fails without them.
		func_70107_b(x, y, z);
		return true;
	}

	@Override
	public boolean func_70104_M() {
		return func_70089_S();
	}

	protected void func_82167_n(Entity entity) {
	}

	protected void func_85033_bc() {
	}

	protected float func_70599_aP() {
		return 1.0F;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	// tick
	@Override
	public void func_70071_h_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.func_70071_h_();
		updateActiveHand();
		// The swing always lasts six ticks; in Minecraft Haste shortens it and Mining Fatigue
		// lengthens it.
		if (field_82175_bq && ++field_110158_av >= 6) {
			field_82175_bq = false;
			field_110158_av = 0;
		}
		func_70636_d();
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (field_70729_aU && ++field_70725_aQ >= 20 && !field_70128_L)
			func_70106_y();
		if (field_70172_ad > 0)
			field_70172_ad--;
		if (field_70718_bc > 0 && --field_70718_bc == 0)
			field_70717_bb = null;
		for (Iterator<EffectInstance> it = effects.values().iterator(); it.hasNext();)
			if (!it.next().func_76455_a(this))
				it.remove();
	}

	public void func_70636_d() {
		if (field_70703_bu && field_70122_E)
			func_70664_aZ();
	}

	// damage and death: LivingAttackEvent first, then the checks
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (func_180431_b(source) || field_70170_p.field_72995_K || func_233643_dh_())
			return false;
		if (field_70172_ad > 10) {
			if (amount <= field_110153_bc)
				return false;
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
		} else {
			field_110153_bc = amount;
			field_70172_ad = 20;
			func_70665_d(source, amount);
		}
		// Only the attacker is recorded: no knockback, shield block, hurt sound or animation
		// follow as in Minecraft, and a tamed wolf's owner is not taken as the attacking player.
		if (source.func_76346_g() instanceof PlayerEntity) {
			field_70718_bc = 100;
			field_70717_bb = (PlayerEntity) source.func_76346_g();
		}
		// No Totem of Undying is checked; in Minecraft a held totem prevents the death.
		if (func_233643_dh_())
			func_70645_a(source);
		return true;
	}

	/** Hurt event, absorption, damage event, then health drops. */
	protected void func_70665_d(DamageSource source, float amount) {
		if (func_180431_b(source))
			return;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt) || !(hurt.getAmount() > 0.0F))
			return;
		// No armor, Resistance or protection enchantment lowers the amount here, as they do in
		// Minecraft between the hurt event and absorption.
		amount = hurt.getAmount();
		float absorbed = Math.min(amount, absorption);
		func_110149_m(absorbed >= absorption ? 0.0F : absorption - absorbed);
		LivingDamageEvent damage = new LivingDamageEvent(this, source, absorbed >= amount ? 0.0F : amount - absorbed);
		if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0.0F)
			return;
		combatTracker.func_94547_a(source, health, damage.getAmount());
		func_70606_j(health - damage.getAmount());
	}

	public void func_70645_a(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (field_70128_L || field_70729_aU)
			return;
		field_70729_aU = true;
		if (!field_70170_p.field_72995_K)
			spawnDrops(source);
	}

	private void spawnDrops(DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		boolean recentlyHit = field_70718_bc > 0;
		Entity killer = source.func_76346_g();
		int looting = killer instanceof LivingEntity ? EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, ((LivingEntity) killer).func_184614_ca()) : 0;
		if (field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
			capturedDrops = drops;
			// Loot-table drops and the inventory drop are left out; only this hook's items are
			// gathered.
			func_213333_a(source, looting, recentlyHit);
			capturedDrops = null;
			// One orb carries all the experience and no Forge experience-drop event fires;
			// Minecraft splits it into several orbs and lets handlers change it.
			int xp = func_70693_a(field_70717_bb);
			if (recentlyHit && xp > 0)
				field_70170_p.func_217376_c(new ExperienceOrbEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), xp));
		}
		if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, recentlyHit)))
			for (ItemEntity drop : drops)
				field_70170_p.func_217376_c(drop);
	}

	/** Drops of this kind of entity beyond its loot (a mob's equipment); go through {@link #func_199701_a_}. */
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	/** Drops a stack where the entity stands: into the drops being gathered on death, else straight into the world. */
	public ItemEntity func_199701_a_(ItemStack stack) {
		if (stack.func_190926_b())
			return null;
		ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
		item.func_174869_p();
		if (capturedDrops != null)
			capturedDrops.add(item);
		else
			field_70170_p.func_217376_c(item);
		return item;
	}

	protected int func_70693_a(PlayerEntity player) {
		return 0;
	}
}
