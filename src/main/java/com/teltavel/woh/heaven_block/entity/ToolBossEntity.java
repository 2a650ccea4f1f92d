/*
 * Defines a boss mob named Thawne: a static entity type registered as tool_boss with a spawn egg,
 * an attribute set built on the mod event bus, and a husk subclass with its own goals, sounds and
 * a boss bar. Fight behaviour lives in ToolBossEventHandler, which keeps per-entity counters in
 * the boss's persistent NBT (hRTR, healTick, abilitiesActiveTick, distanceShortener). A hurt event
 * sets hRTR and abilitiesActiveTick. Each update then counts them down, uses hRTR to cancel
 * attacks and raise field_70172_ad, heals on a 20-update cycle, and while abilitiesActiveTick is
 * positive can teleport the boss to the nearest player once per 151 updates.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.renderer.ToolBossRenderer;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ToolBossEntity extends HeavenBlockModElements.ModElement {
	/**
	 * Single shared type for the boss; both ThawneEntity constructors and the attribute handler
	 * refer to this field, so it must be built before either runs, which static initialisation
	 * guarantees.
	 */
	public static EntityType<? extends ThawneEntity> thawne = (EntityType<ThawneEntity>) EntityType.Builder
			.<ThawneEntity>func_220322_a(ThawneEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(ThawneEntity::new).func_220321_a(0.6f, 1.95f).func_206830_a("tool_boss").setRegistryName("tool_boss");

	/**
	 * The 45 is passed through to the element base unchanged; both handlers are registered on the
	 * mod bus here so that renderer models and attributes are in place before the type is used.
	 */
	public ToolBossEntity(HeavenBlockModElements instance) {
		super(instance, 45);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ToolBossRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> thawne);
		// The spawn egg is bound to the same thawne instance that goes into the entity list, so
		// the egg always spawns this type.
		elements.items.add(() -> new SpawnEggItem(thawne, -16777216, -15269872, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("tool_boss_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the builder's base map and overrides values one by one; each call
			// returns the builder, so the result is reassigned in turn, and event.put at the end
			// binds the finished map to thawne.
			AttributeModifierMap.MutableAttribute ammma = ThawneEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2D);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1300);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233827_j_, 20);
			// This base value of 60 is read back in onToolBossDamage, where the counterattack
			// deals it plus 10.
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 60);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.3D);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 64.0D);
			ammma = ammma.func_233815_a_(Attributes.field_233822_e_, 0.3D);
			ammma = ammma.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.3D);
			ammma = ammma.func_233814_a_(Attributes.field_233829_l_);
			event.put(thawne, ammma.func_233813_a_());
		}
	}

	public static class ThawneEntity extends HuskEntity {
		/**
		 * Client-side factory; the packet is ignored and the entity is built from the shared
		 * thawne type.
		 */
		public ThawneEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(thawne, world);
		}

		public ThawneEntity(EntityType<? extends ThawneEntity> type, World world) {
			super(type, world);
			// Every slot's drop chance is set to 0 below, so the sword given to the main hand is
			// never dropped.
			field_70728_aV = 10000;
			func_94061_f(false);
			func_110163_bv();
			func_200203_b(new StringTextComponent("" + TextFormatting.YELLOW + "Thawne" + TextFormatting.RESET));
			func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l, 1));
			func_184642_a(EquipmentSlotType.MAINHAND, 0.0f);
			func_184642_a(EquipmentSlotType.OFFHAND, 0.0f);
			func_184642_a(EquipmentSlotType.HEAD, 0.0f);
			func_184642_a(EquipmentSlotType.CHEST, 0.0f);
			func_184642_a(EquipmentSlotType.LEGS, 0.0f);
			func_184642_a(EquipmentSlotType.FEET, 0.0f);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is used so the client builds the entity through the custom
			// client factory set on the type.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
				@Override
				protected double func_179512_a(LivingEntity entity) {
					// Reach grows with the target's func_213311_cf value squared; for a value of
					// 0.6 the result is 3.0 + 0.36 = 3.36.
					return 3.0 + entity.func_213311_cf() * entity.func_213311_cf();
				}
			});
			// Target goals run in priority order, so players are picked first and attackers
			// second.
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata,
				@Nullable CompoundNBT tag) {
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			// The sound is only played when func_201670_d is false, and health is then set to its
			// maximum after the superclass setup.
			if (!world.func_201670_d())
				world.func_184133_a(null, this.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:boss_sign_sfx")),
						SoundCategory.MASTER, 0.6F, 1);
			this.func_70606_j(this.func_110138_aP());
			this.func_82227_f(false);
			return retval;
		}

		//打造Boss血条
		private final ServerBossInfo bossInfo = new ServerBossInfo((new StringTextComponent(""+TextFormatting.YELLOW+"Boss of Ultimate Tools"+TextFormatting.RESET)), BossInfo.Color.PINK, BossInfo.Overlay.PROGRESS);
		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			// Bar progress is current over maximum health, so 650 out of 1300 shows as 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
		}
	}

//事件
	public static class ToolBossEventHandler{
		//Boss的技能
		@SubscribeEvent
		public void onToolBossUpdate(LivingEvent.LivingUpdateEvent event){
			if (event.getEntityLiving() instanceof ToolBossEntity.ThawneEntity){
				// Leaves early when the world's field_72995_K flag is set, so the counters below
				// only change on one side.
				if (event.getEntityLiving().func_130014_f_().field_72995_K || event.getPhase() == null){
					return;
				}
				ToolBossEntity.ThawneEntity boss = (ToolBossEntity.ThawneEntity) event.getEntityLiving();
				// player may be null, so both uses of it below check for null first.
				PlayerEntity player = boss.field_70170_p.func_217362_a(boss, -1);
				World world = boss.func_130014_f_();
				BlockPos pos = boss.func_233580_cy_();
				int x = pos.func_177958_n();
				int y = pos.func_177956_o();
				int z = pos.func_177952_p();
				
				//boss受击硬直
				if (boss.getPersistentData().func_74763_f("hRTR") > 0)
					boss.getPersistentData().func_74772_a("hRTR",(boss.getPersistentData().func_74763_f("hRTR") - 1));
				//硬直上限
				if (boss.getPersistentData().func_74763_f("hRTR") > 20)
					boss.getPersistentData().func_74772_a("hRTR",20);
				// hRTR only raises field_70172_ad, never lowers it.
				if (boss.field_70172_ad < boss.getPersistentData().func_74763_f("hRTR")) //Boss的硬直时间
					boss.field_70172_ad = (int) boss.getPersistentData().func_74763_f("hRTR");
				
				//每20tick恢复7滴血
				boss.getPersistentData().func_74772_a("healTick", (boss.getPersistentData().func_74763_f("healTick") + 1));
				// healTick runs 1 to 20 and then resets, so healing happens once every 20 updates;
				// with a maximum of 1300, a boss at 1296 goes to 1300, not 1303, and a boss at 1
				// or less is not healed.
				if (boss.getPersistentData().func_74763_f("healTick") == 20 && boss.func_110143_aJ() > 1) {
					if (boss.func_110143_aJ() + 7 < boss.func_110138_aP())
						boss.func_70606_j(boss.func_110143_aJ() + 7);
					else
						boss.func_70606_j(boss.func_110138_aP());
				}
				if (boss.getPersistentData().func_74763_f("healTick") >= 20)
					boss.getPersistentData().func_74772_a("healTick", 0);
				
				//主动技能，受伤后激活
				boss.getPersistentData().func_74772_a("abilitiesActiveTick",(boss.getPersistentData().func_74763_f("abilitiesActiveTick") - 1));//技能引导时间
				// abilitiesActiveTick is set to 801 on a hurt and drops by one per update, so the
				// block runs for the next 800 updates; below zero it keeps falling, and a new hurt
				// restarts it.
				if (boss.getPersistentData().func_74763_f("abilitiesActiveTick") > 0){
					//主动技能，瞬移到玩家身边并回血
					boss.getPersistentData().func_74772_a("distanceShortener",(boss.getPersistentData().func_74763_f("distanceShortener") + 1));
					// At 150 only a warning sound plays, quieter when the player is within 9
					// blocks; the teleport follows one update later at 151, and both require the
					// same distance and dimension checks.
					if ((boss.getPersistentData().func_74763_f("distanceShortener") == 150) && player != null && boss.func_70032_d(player) <= 23.0F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
						if (boss.func_70032_d(player) <= 9) {
							world.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_alt_sfx")),
									SoundCategory.MASTER, 0.38F, 1);
						}else {
							world.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_alt_sfx")),
									SoundCategory.MASTER, 6, 1);
						}
					}
					// distanceShortener is not reset on a hurt, so the first teleport after a hit
					// can come sooner than 151 updates.
					if (boss.getPersistentData().func_74763_f("distanceShortener") == 151){
						if (player != null && boss.func_70032_d(player) <= 23 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
							boss.func_213373_a(player.func_233580_cy_().func_177958_n(), player.func_233580_cy_().func_177956_o(), player.func_233580_cy_().func_177952_p(), false);
							// x, y and z were taken before the move on the line above, so the
							// command source sits at the boss's old position when the nearest boss
							// and nearest player are resolved.
							world.func_73046_m().func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(new Vector3d(x, y, z)),
									"execute as @e[type=heaven_block:tool_boss,limit=1,sort=nearest] run tp @s @p[limit=1]");
							}
						// The 23-point heal is clamped to the maximum and, unlike the teleport,
						// does not depend on a player being in range.
						if (boss.func_110143_aJ() > 1){
							if ((boss.func_110143_aJ() + 23) < boss.func_110138_aP())
								boss.func_70606_j(boss.func_110143_aJ() + 23);
							else
								boss.func_70606_j(boss.func_110138_aP());
						}
					}
					// Resets right after the 151 step, so the cycle length is 151 updates.
					if (boss.getPersistentData().func_74763_f("distanceShortener") > 150)
						boss.getPersistentData().func_74772_a("distanceShortener",0);
				}
			}
		}
		
		//boss的硬直无敌
		@SubscribeEvent
		public void onToolBossBeingAttacked(LivingAttackEvent event){
			// While hRTR is 11 or more the attack is cancelled; a hit sets it to 15, so about five
			// more updates pass before the boss can be hit again.
			if (event.getEntityLiving() instanceof ToolBossEntity.ThawneEntity){
				ToolBossEntity.ThawneEntity boss = (ToolBossEntity.ThawneEntity) event.getEntityLiving();
				if (boss.getPersistentData().func_74763_f("hRTR") - 10 > 0)
					event.setCanceled(true);
			}
		}
		
		//Boss受伤处理
		@SubscribeEvent
		public void onToolBossDamage(LivingHurtEvent event){
			// Projectile damage is zeroed first, so the cap of 50 only affects other sources; a
			// 120-point melee hit becomes 50.
			if (event.getEntityLiving() instanceof ToolBossEntity.ThawneEntity){
				//远程免疫
				if (event.getSource().func_76364_f() instanceof ProjectileEntity)
					event.setAmount(0);
				//Boss对单次攻击的阈值防护
				if (event.getAmount() > 50)
					event.setAmount(50);
				ToolBossEntity.ThawneEntity boss = (ToolBossEntity.ThawneEntity) event.getEntityLiving();
				//硬直
				boss.getPersistentData().func_74772_a("hRTR", 15);
				// Both counters are set on every hurt event, including zero-damage projectile
				// hits.
				boss.getPersistentData().func_74772_a("abilitiesActiveTick", 801);
				//瞬移到远程攻击者身边并反击
				if (event.getSource().func_76364_f() instanceof ProjectileEntity && boss.func_110143_aJ() > event.getAmount()
						&& event.getSource().func_76346_g() != null && event.getSource().func_76346_g() instanceof LivingEntity) {
					LivingEntity sourceentity = (LivingEntity) event.getSource().func_76346_g();
					// The boss is moved onto the attacker's exact coordinates, so the
					// counterattack and effects below apply at point-blank range.
					boss.func_213373_a(sourceentity.func_226277_ct_(), sourceentity.func_226278_cu_(), sourceentity.func_226281_cx_(), false);
					boss.func_70107_b(sourceentity.func_226277_ct_(), sourceentity.func_226278_cu_(), sourceentity.func_226281_cx_());
					boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_alt_sfx")),
							SoundCategory.MASTER, 0.6F, 1);
					// With the base value of 60 set in the attribute handler, this hit deals 60 +
					// 10 = 70.
					sourceentity.func_70097_a(DamageSource.func_76358_a(boss), (float) (boss.func_110148_a(Attributes.field_233823_f_).func_111125_b() + 10));
					sourceentity.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 5));
					sourceentity.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 2));
				}
			}
		}
	}
}
