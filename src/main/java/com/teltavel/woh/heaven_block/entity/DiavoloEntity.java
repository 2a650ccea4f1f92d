/*
 * Defines the mod's two-phase boss and wires it into Forge. The outer element registers the entity
 * type, a spawn egg, a renderer handler and an attribute handler. DevilEntity holds the boss's
 * fixed behavior: goals, damage filter, spawn setup and a boss bar. BattleBossEventHandler drives
 * its fight through Forge living events, keeping all phase state in the entity's persistent data
 * under string keys. Tick counters there ("hRTR", "idleTick", "healTick", "explosionMaker",
 * "damageSkipper", "distanceShortener") are advanced by the update handler and reset by the hurt
 * and death handlers. The "fullPower" flag selects which phase the update handler applies.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.base.Predicate;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.renderer.DiavoloRenderer;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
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
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Mod element that owns the boss's entity type and its spawn egg, and adds its renderer and
 * attribute handlers to the mod event bus when constructed.
 */
@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DiavoloEntity extends HeavenBlockModElements.ModElement {
    /**
     * Built once at class load and shared by the element lists, the attribute handler and both
     * DevilEntity constructors. The registry name "battle_boss" must match the type selector
     * "heaven_block:battle_boss" in the tp commands the update handler runs, or those commands
     * find no entity.
     */
    public static EntityType<? extends DevilEntity> diavolo = (EntityType<? extends DevilEntity>) EntityType.Builder.<DevilEntity>func_220322_a(DevilEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(DevilEntity::new).func_220321_a(0.6f, 1.95f).func_206830_a("battle_boss").setRegistryName("battle_boss");
    public DiavoloEntity(HeavenBlockModElements instance) {
        // The 46 is passed through to the element base class unchanged.
        super(instance, 46);
        // Both handlers go on the mod bus rather than the game bus, because the attribute event
        // they include is a mod-bus lifecycle event.
        FMLJavaModLoadingContext.get().getModEventBus().register(new DiavoloRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }
    @Override
    public void initElements() {
        // The supplier returns the shared static type, so the entity list and the spawn egg both
        // refer to the same instance.
        elements.entities.add(() -> diavolo);
        // The spawn egg is built from the same diavolo type and is registered as
        // "battle_boss_spawn_egg".
        elements.items.add(() -> new SpawnEggItem(diavolo, -16776961, -65536, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("battle_boss_spawn_egg"));
    }
    @Override
    public void init(FMLCommonSetupEvent event) {
    }
    /**
     * Supplies the attribute table Forge needs before any DevilEntity can be created; without it
     * the type would have no attribute map.
     */
    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Starts from the DevilEntity base map and overrides values. Each call returns the
            // builder, so it is reassigned every time. The 1900 given to
            // Attributes.field_233818_a_ is the same value the update handler reapplies for the
            // normal phase below hard difficulty.
            AttributeModifierMap.MutableAttribute ammma = DevilEntity.func_233666_p_();
            ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2);
            ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1900);
            ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 20);
            ammma = ammma.func_233815_a_(Attributes.field_233827_j_, 20);
            ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 60);
            ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.3);
            ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 64);
            ammma = ammma.func_233815_a_(Attributes.field_233822_e_, 0.3);
            ammma = ammma.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.3);
            // Adds Attributes.field_233829_l_ with no explicit value, so it keeps its default.
            ammma = ammma.func_233814_a_(Attributes.field_233829_l_);
            // Registers the finished map against the shared diavolo type.
            event.put(diavolo, ammma.func_233813_a_());
        }
    }
    /**
     * The boss itself, built on HuskEntity. It overrides goals, sounds and several boolean hooks,
     * and holds the boss bar. Phase changes and combat rules live in BattleBossEventHandler
     * instead.
     */
    public static class DevilEntity extends HuskEntity {
        /**
         * Client-side spawn constructor. It ignores the packet and delegates with the shared
         * diavolo type, so both sides build the same type.
         */
        public DevilEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(diavolo, world);
        }

        /**
         * Sets field_70728_aV and the initial "Devil" name shown in dark red. That name is
         * restored later whenever the boss drops back out of its final form.
         */
        public DevilEntity(EntityType<? extends DevilEntity> type, World world) {
            super(type, world);
            field_70728_aV = 214748;
            this.func_94061_f(false);
            this.func_200203_b(new StringTextComponent("" + TextFormatting.DARK_RED + "Devil" + TextFormatting.RESET));
            this.func_174805_g(true);
            func_110163_bv();
        }
        @Override
        public IPacket<?> func_213297_N() {
            // Uses Forge's spawn packet so the custom client factory set on the type is used on
            // the client.
            return NetworkHooks.getEntitySpawningPacket(this);
        }
        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, false) {
                @Override
                protected double func_179512_a(LivingEntity entity) {
                    // Reach for melee hits grows with the square of the target's func_213311_cf.
                    // For a value of 0.6 it gives 2 + 0.36 = 2.36, so wider targets can be hit
                    // from further away.
                    return 2F + entity.func_213311_cf() * entity.func_213311_cf();
                }
            });
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
            // Targets any living entity except another DevilEntity, so two bosses never fight each
            // other. The 100 is the check interval passed to the goal.
            this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 100, false, false, new Predicate<Entity>() {
                public boolean apply(@Nullable Entity entity) {
                    return !(entity instanceof DevilEntity);
                }
            }));
            this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
            this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
            this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1));
            this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        }
        @Override
        public boolean func_180427_aV() {
            return true;
        }
        @Override
        public boolean func_98052_bS() {
            return false;
        }
        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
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
        public boolean func_225503_b_(float l, float d0) {
            return false;
        }
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Only damage caused by an entity can hurt the boss
            if (!(source instanceof EntityDamageSource))
                return false;
            return super.func_70097_a(source, amount);
        }
        @Override
        public void func_70645_a(DamageSource source) {
            super.func_70645_a(source);
        }
        @Override
        protected float func_70599_aP() {
            return 2F;
        }
        @Override
        public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
            ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
            this.func_82227_f(true);
            if (world.func_175659_aa() == Difficulty.HARD)
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(2300);
            // The boss sign sound is played only when func_201670_d is false for the world.
            if (!world.func_201670_d()) {
                world.func_184133_a(null, this.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:boss_sign_sfx")), SoundCategory.MASTER, 0.6F, 1);
            }
            // Comes after the hard-difficulty change, so func_110138_aP already reflects 2300 when
            // it is passed to func_70606_j.
            this.func_70606_j(this.func_110138_aP());
            return retval;
        }
        @Override
        public void func_70030_z() {
            super.func_70030_z();
        }

        @Override
        public boolean func_70648_aU() {
            return true;
        }

        @Override
        public boolean func_205019_a(IWorldReader worldIn) {
            return (true);
        }

        @Override
        public boolean func_96092_aw() {
            return false;
        }

        @Override
        public boolean func_70104_M() {
            return false;
        }

        @Override
        protected void func_82167_n(Entity entityIn) {
        }

        @Override
        protected void func_85033_bc() {
        }

        @Override
        public boolean func_184222_aU() {
            return false;
        }

        /**
         * One boss bar per boss, titled "Diavolo" in green with a progress overlay. Players are
         * added and removed through the two hooks below, and its progress is refreshed every
         * server tick.
         */
        private final ServerBossInfo bossInfo = new ServerBossInfo(new StringTextComponent("" + TextFormatting.DARK_RED + "Diavolo" + TextFormatting.RESET), BossInfo.Color.GREEN, BossInfo.Overlay.PROGRESS);

        @Override
        public void func_184178_b(ServerPlayerEntity player) {
            super.func_184178_b(player);
            // Calls super first, then hands the same player to bossInfo. The removal hook below
            // mirrors this call.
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
            // Progress is func_110143_aJ divided by func_110138_aP. For example, 950 of 1900 gives
            // 0.5. A zero func_110138_aP would divide by zero, so the attribute tables keep it
            // positive.
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }
        @Override
        protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        }
        @Override
        public void func_70636_d() {
            super.func_70636_d();
        }
    }
    /**
     * Runs the whole fight. It reacts to Forge update, attack, hurt and death events for
     * DevilEntity and keeps state only in the boss's persistent data, so the phase and counters
     * are saved with the entity.
     */
    public static class BattleBossEventHandler {
        @SubscribeEvent
        public void onBossUpdate(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntityLiving() instanceof DevilEntity) {
                if (event.getEntityLiving() != null) {
                    if (event.getEntityLiving().func_130014_f_().field_72995_K || event.getPhase() == null)
                        return;
                } else {
                    return;
                }
                DevilEntity boss = (DevilEntity) event.getEntityLiving();
                // The boss only acts while func_217362_a returns a player. A null result skips the
                // whole body, so every counter pauses.
                PlayerEntity player = boss.field_70170_p.func_217362_a(boss, -1);
                if (player != null) {
                    World world = boss.func_130014_f_();
                    BlockPos pos = boss.func_233580_cy_();
                    int posX = pos.func_177958_n();
                    int posY = pos.func_177956_o();
                    int posZ = pos.func_177952_p();
                    // Centered block coordinates: x and z are offset by 0.5 and y by 0.3. They
                    // anchor the explosions, the particles, the command source and the player
                    // pull.
                    float x = posX + 0.5F;
                    float y = posY + 0.3F;
                    float z = posZ + 0.5F;

                    // After a hurt sets "hRTR" to 15, this lifts field_70172_ad to 15 whenever it
                    // is below 11, that is 15 - 4.
                    if (boss.field_70172_ad < boss.getPersistentData().func_74763_f("hRTR") - 4)
                        boss.field_70172_ad = (int) boss.getPersistentData().func_74763_f("hRTR");
                    // "hRTR" counts down by one per tick to zero and is clamped at 20. A hurt
                    // setting it to 15 therefore expires after 15 ticks.
                    if (boss.getPersistentData().func_74763_f("hRTR") > 0)
                        boss.getPersistentData().func_74772_a("hRTR", boss.getPersistentData().func_74763_f("hRTR") - 1);
                    if (boss.getPersistentData().func_74763_f("hRTR") > 20)
                        boss.getPersistentData().func_74772_a("hRTR", 20);
                    // After a long time without being hurt the boss regenerates and leaves its final form
                    boss.getPersistentData().func_74772_a("idleTick", boss.getPersistentData().func_74763_f("idleTick") + 1);
                    // The hurt handler resets "idleTick" to zero. After 600 untouched ticks, every
                    // 20th tick adds 150 while func_110143_aJ is above 1; near the top it jumps to
                    // the attribute's base value instead.
                    if (boss.getPersistentData().func_74763_f("idleTick") > 600) {
                        if (boss.getPersistentData().func_74763_f("idleTick") % 20 == 0 && boss.func_110143_aJ() > 1) {
                            if (boss.func_110143_aJ() + 150 < boss.func_110138_aP())
                                boss.func_70606_j(boss.func_110143_aJ() + 150);
                            else
                                boss.func_70606_j((float) boss.func_110148_a(Attributes.field_233818_a_).func_111125_b());
                        }
                        // Once the boss is back at full func_110143_aJ, clearing "fullPower" sends
                        // the next tick into the normal-phase branch, which restores the "Devil"
                        // stats and name.
                        if (boss.func_110143_aJ() == boss.func_110138_aP() && boss.getPersistentData().func_74767_n("fullPower"))
                            boss.getPersistentData().func_74757_a("fullPower", false);
                    }
                    // Final form. The stats are reapplied every tick rather than once, so they
                    // track the current difficulty and stay correct after a reload. Only the
                    // "fullPower" flag and the counters are stored.
                    if (boss.getPersistentData().func_74767_n("fullPower")) {
                        boss.func_82227_f(false);
                        boss.getPersistentData().func_74757_a("inSpinDamage", false);
                        boss.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
                        boss.func_110148_a(Attributes.field_233827_j_).func_111128_a(20);
                        boss.func_110148_a(Attributes.field_233820_c_).func_111128_a(2);
                        boss.func_200203_b(new StringTextComponent("" + TextFormatting.DARK_RED + "The final form of Diavolo" + TextFormatting.RESET));
                        if (world.func_175659_aa() != Difficulty.HARD) {
                            boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(500);
                            boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(2048);
                            boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.3);
                        } else {
                            boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(Double.POSITIVE_INFINITY);
                            boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(3200);
                            boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.5);
                        }
                        // Once "damageSkipper" passes 915 on non-hard difficulty, field_233821_d_
                        // is lowered from 0.3 to 0.16 for the rest of the cycle.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") > 915 && world.func_175659_aa() != Difficulty.HARD)
                            boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.16);
                        if (boss.field_70172_ad < boss.getPersistentData().func_74763_f("hRTR"))
                            boss.field_70172_ad = (int) boss.getPersistentData().func_74763_f("hRTR");
                        // Periodically teleports the boss to a nearby player
                        if (boss.getPersistentData().func_74763_f("damageSkipper") < 900) {
                            // "distanceShortener" runs a 210-tick loop, and only while
                            // "damageSkipper" is below 900. A warning sound plays at 200 and the
                            // jump happens at 209. It is reset on the tick it reaches 210.
                            boss.getPersistentData().func_74772_a("distanceShortener", boss.getPersistentData().func_74763_f("distanceShortener") + 1);
                            if (boss.getPersistentData().func_74763_f("distanceShortener") == 200) {
                                if (boss.func_70032_d(player) <= 17 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                    // The warning is louder, 0.6 instead of 0.38, when the player
                                    // is within 9 rather than only within 17.
                                    if (boss.func_70032_d(player) <= 9)
                                        boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_sfx")), SoundCategory.MASTER, 0.6F, 1);
                                    else
                                        boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_sfx")), SoundCategory.MASTER, 0.38F, 1);
                                }

                            }
                            if (boss.getPersistentData().func_74763_f("distanceShortener") == 209) {
                                if (boss.func_70032_d(player) <= 17 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                    boss.func_213373_a(player.func_233580_cy_().func_177958_n(), player.func_233580_cy_().func_177956_o(), player.func_233580_cy_().func_177952_p(), false);
                                    // Runs a vanilla execute command from a source placed at the
                                    // boss's centered coordinates. It moves the nearest
                                    // battle_boss onto the nearest player, backing up the
                                    // func_213373_a call above.
                                    world.func_73046_m().func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(new Vector3d(x, y, z)), "execute as @e[type=heaven_block:battle_boss,limit=1,sort=nearest] run tp @s @p[limit=1]");
                                }
                                // On hard, each jump also adds 3 to func_110143_aJ, capped at
                                // func_110138_aP.
                                if (boss.func_110143_aJ() > 1 && world.func_175659_aa() == Difficulty.HARD) {
                                    if (boss.func_110143_aJ() + 3F < boss.func_110138_aP())
                                        boss.func_70606_j(boss.func_110143_aJ() + 3);
                                    else
                                        boss.func_70606_j(boss.func_110138_aP());
                                }
                            }
                            if (boss.getPersistentData().func_74763_f("distanceShortener") > 209) {
                                boss.getPersistentData().func_74772_a("distanceShortener", 0);
                            }
                        }
                        // All three counters advance only in final form. "damageSkipper" is the
                        // master cycle: pre-ability below 900, a cue at 900, the active ability
                        // from 916, the end cue at 1100 and a reset after 1115.
                        boss.getPersistentData().func_74772_a("healTick", boss.getPersistentData().func_74763_f("healTick") + 1);
                        boss.getPersistentData().func_74772_a("explosionMaker", boss.getPersistentData().func_74763_f("explosionMaker") + 1);
                        boss.getPersistentData().func_74772_a("damageSkipper", boss.getPersistentData().func_74763_f("damageSkipper") + 1);
                        // Two paths heal. On hard, every 20th "healTick" adds 10 and then 1, so 11
                        // every 20 ticks. On normal, it adds 1 on every tick where func_72935_r is
                        // false. Neither heals when func_110143_aJ is 1 or less.
                        if (((boss.getPersistentData().func_74763_f("healTick") == 20 && world.func_175659_aa() == Difficulty.HARD) || (world.func_175659_aa() == Difficulty.NORMAL && !world.func_72935_r())) && boss.func_110143_aJ() > 1) {
                            if (world.func_175659_aa() == Difficulty.HARD) {
                                if (boss.func_110143_aJ() + 10F < boss.func_110138_aP())
                                    boss.func_70606_j(boss.func_110143_aJ() + 10);
                                else
                                    boss.func_70606_j(boss.func_110138_aP());
                            }
                            if (boss.func_110143_aJ() + 1F < boss.func_110138_aP())
                                boss.func_70606_j(boss.func_110143_aJ() + 1);
                            else
                                boss.func_70606_j(boss.func_110138_aP());
                        }
                        // Resets only after the check above, so on hard the tick where "healTick"
                        // equals 20 is the one that heals.
                        if (boss.getPersistentData().func_74763_f("healTick") >= 20)
                            boss.getPersistentData().func_74772_a("healTick", 0);
                        // Three explosions centered one block above the anchor, at 600, 620 and
                        // after 640 ticks. They grow from 0.5 through 2.3 to 3.5. When
                        // GameRules.field_223599_b is false, each becomes a 0.1 explosion with
                        // Mode.NONE instead.
                        if (boss.getPersistentData().func_74763_f("explosionMaker") == 600) {
                            if (boss.field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223599_b))
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.5F, false, Explosion.Mode.BREAK);
                            else
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                        }
                        if (boss.getPersistentData().func_74763_f("explosionMaker") == 620) {
                            if (boss.field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223599_b))
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 2.3F, false, Explosion.Mode.BREAK);
                            else
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                        }
                        if (boss.getPersistentData().func_74763_f("explosionMaker") > 640) {
                            if (boss.field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223599_b))
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 3.5F, false, Explosion.Mode.DESTROY);
                            else
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                            // Reset only after the third blast, so the explosion cycle repeats
                            // every 641 ticks.
                            boss.getPersistentData().func_74772_a("explosionMaker", 0);
                        }
                        // Cue for the ability. The first activation plays the long sound and sets
                        // "hasUsedIt". Every later activation plays the quick one.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") == 900) {
                            if (!boss.getPersistentData().func_74767_n("hasUsedIt")) {
                                boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:ability_activated_sfx")), SoundCategory.MASTER, 1, 1);
                                boss.getPersistentData().func_74757_a("hasUsedIt", true);
                            } else
                                boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:ability_activated_quick_sfx")), SoundCategory.MASTER, 1, 1);
                        }
                        // While the ability is active the boss kills everything close to it
                        if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                            // The area sweep runs only on hard. Entities in the boss box grown by
                            // 3, 1, 3 are hit only if their func_70068_e from the boss is at most
                            // 7. The boss itself is skipped.
                            if (boss.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                                for (LivingEntity entityiterator : boss.field_70170_p.func_217357_a(LivingEntity.class, boss.func_174813_aQ().func_72314_b(3, 1, 3))) {
                                    if (entityiterator != boss) {
                                        if (boss.func_70068_e(entityiterator) <= 7) {
                                            if (entityiterator.func_110143_aJ() > 0 && entityiterator.func_70089_S()) {
                                                entityiterator.func_233627_a_(0.4F, MathHelper.func_76126_a(player.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(player.field_70177_z * ((float) Math.PI / 180F)));
                                                entityiterator.field_70172_ad = 0;
                                                entityiterator.func_184224_h(false);
                                                entityiterator.func_70015_d(20);
                                                // Several calls are stacked on the same target here:
                                                // damage of infinite size, func_70645_a with the
                                                // same source, and then zero passed to func_70606_j
                                                // and func_110149_m.
                                                entityiterator.func_70097_a(DamageSource.func_188403_a(boss, entityiterator).func_76359_i().func_76348_h().func_151518_m(), Float.POSITIVE_INFINITY);
                                                entityiterator.func_70645_a(DamageSource.func_188403_a(boss, entityiterator).func_76359_i().func_76348_h().func_151518_m());
                                                entityiterator.func_70606_j(0);
                                                entityiterator.func_110149_m(0);
                                            }
                                            // The hand-swing and sound are only applied on a
                                            // ServerWorld. The sound plays only on ticks where
                                            // field_70173_aa is even, so there are half as many as
                                            // targets hit.
                                            if (boss.field_70170_p instanceof ServerWorld) {
                                                boss.field_184622_au = Hand.MAIN_HAND;
                                                boss.func_226292_a_(Hand.MAIN_HAND, false);
                                                boss.func_184609_a(Hand.MAIN_HAND);
                                                if (boss.field_70173_aa % 2 == 0)
                                                    entityiterator.field_70170_p.func_184133_a(null, entityiterator.func_233580_cy_(), SoundEvents.field_187718_dS, SoundCategory.PLAYERS, 1.3F, 1);
                                            }
                                        }
                                    }
                                }
                            }
                            boss.field_70172_ad = 20;
                            if (world instanceof ServerWorld)
                                ((ServerWorld) world).func_195598_a(new RedstoneParticleData(255, 0, 0, 62), x, y, z, 3, 0.5, 0, 0.5, 3);
                            // On hard, the ability also adds 25 to func_110143_aJ every 20 ticks,
                            // capped at func_110138_aP.
                            if (boss.getPersistentData().func_74763_f("damageSkipper") % 20 == 0 && boss.func_110143_aJ() > 1 && world.func_175659_aa() == Difficulty.HARD) {
                                if (boss.func_110143_aJ() + 25F < boss.func_110138_aP())
                                    boss.func_70606_j(boss.func_110143_aJ() + 25);
                                else
                                    boss.func_70606_j(boss.func_110138_aP());
                            }
                        }
                        if (boss.getPersistentData().func_74763_f("damageSkipper") == 1100) {
                            boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:ability_deactivated_sfx")), SoundCategory.MASTER, 1, 1);
                        }
                        // After 1115 the cycle restarts. A player within 13 in the same
                        // func_230315_m_ is pulled to the boss, both by func_213373_a and by a tp
                        // command in the opposite direction from the earlier jump.
                        if (boss.getPersistentData().func_74763_f("damageSkipper") > 1100 + 15) {
                            boss.getPersistentData().func_74772_a("damageSkipper", 0);
                            if (player.func_70032_d(boss) <= 13 && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                player.func_213373_a(x, y, z, false);
                                world.func_73046_m().func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(new Vector3d(x, y, z)), "execute as @e[type=heaven_block:battle_boss,limit=1,sort=nearest] run tp @p[limit=1] @s");
                            }
                        }
                    } else {
                        // Normal phase. As in final form, the stats are rewritten every tick to
                        // match the current difficulty. The hard values (9000, 20, 2300, 2) differ
                        // from the others (69, 0.0, 1900, 0.3).
                        boss.func_82227_f(true);
                        boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.2);
                        boss.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
                        boss.func_200203_b(new StringTextComponent("" + TextFormatting.DARK_RED + "Devil" + TextFormatting.RESET));
                        if (world.func_175659_aa() != Difficulty.HARD) {
                            boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(69);
                            boss.func_110148_a(Attributes.field_233827_j_).func_111128_a(0.0);
                            boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(1900);
                            boss.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.3);
                        } else {
                            boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(9000);
                            boss.func_110148_a(Attributes.field_233827_j_).func_111128_a(20);
                            boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(2300);
                            boss.func_110148_a(Attributes.field_233820_c_).func_111128_a(2);
                        }
                    }
                    // While "inSpinDamage" is set, the boss takes 25 per tick attributed to the
                    // player. field_70172_ad is zeroed so the next tick's hit also lands. The
                    // final-form branch clears this flag, so it only acts in the normal phase.
                    if (boss.getPersistentData().func_74767_n("inSpinDamage")) {
                        boss.func_184224_h(false);
                        boss.func_70097_a(new EntityDamageSource("spinDamage", player), 25f);
                        // Records the spin hit a second time, with a null source entity.
                        boss.func_110142_aN().func_94547_a(new EntityDamageSource("spinDamage", null), boss.func_110143_aJ(), 25f);
                        boss.field_70172_ad = 0;
                        boss.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 5, false, false));
                    }
                }
            }
        }

        @SubscribeEvent
        public void onBossBeingAttacked(LivingAttackEvent event) {
            if (event.getEntityLiving() instanceof DevilEntity) {
                DevilEntity boss = (DevilEntity) event.getEntityLiving();
                // An attack whose func_76346_g differs from its func_76364_f, as with a projectile
                // and its shooter, is cancelled in every phase.
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f())
                    event.setCanceled(true);
                // Blocks attacks only while "hRTR" is 15, which lasts from a hurt until the next
                // update tick lowers it.
                if (boss.getPersistentData().func_74763_f("hRTR") - 14 > 0) {
                    event.setCanceled(true);
                }
                if (boss.getPersistentData().func_74767_n("fullPower")) {
                    if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                        event.setCanceled(true);
                    }
                    // In final form the block lasts longer: while "hRTR" is 11 to 15, about four
                    // more ticks after each hurt.
                    if (boss.getPersistentData().func_74763_f("hRTR") - 10 > 0) {
                        event.setCanceled(true);
                    }
                    // A projectile from a living shooter, before the ability window, makes the
                    // boss jump to the shooter's position and play the quick sound.
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                        if (event.getSource().func_76346_g() != null) {
                            Entity src = event.getSource().func_76346_g();
                            if (event.getSource().func_76346_g() instanceof LivingEntity) {
                                if (boss.getPersistentData().func_74763_f("damageSkipper") < 900) {
                                    boss.func_213373_a(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_(), false);
                                    boss.func_70107_b(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_());
                                    boss.field_70170_p.func_184133_a(null, boss.func_233580_cy_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:distance_shorten_quick_sfx")), SoundCategory.MASTER, 0.6F, 1);
                                }
                            }
                        }
                    }
                    // In final form, a living attacker that is neither a player nor another
                    // DevilEntity is put down the same way as targets of the area sweep.
                    if (!(event.getSource().func_76346_g() instanceof PlayerEntity) && !(event.getSource().func_76346_g() instanceof DevilEntity) && event.getSource().func_76346_g() instanceof LivingEntity) {
                        LivingEntity noYou = (LivingEntity) event.getSource().func_76346_g();
                        noYou.field_70172_ad = 0;
                        noYou.func_184224_h(false);
                        noYou.func_82142_c(false);
                        noYou.func_70015_d(20);
                        noYou.func_70097_a(DamageSource.func_188403_a(boss, noYou).func_76359_i().func_76348_h().func_151518_m(), Float.POSITIVE_INFINITY);
                        noYou.func_70645_a(DamageSource.func_188403_a(boss, noYou).func_76359_i().func_76348_h().func_151518_m());
                        noYou.func_70606_j(0);
                        noYou.func_110149_m(0);
                    }
                }
            }
        }

        @SubscribeEvent
        public void onBossDamage(LivingHurtEvent event) {
            if (event.getEntityLiving() instanceof DevilEntity) {
                DevilEntity boss = (DevilEntity) event.getEntityLiving();
                boss.getPersistentData().func_74772_a("hRTR", 15);
                boss.getPersistentData().func_74772_a("idleTick", 0);
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f())
                    event.setCanceled(true);
                // Only a player source keeps its damage. Any other source, including a null one,
                // is set to 0.
                if (!(event.getSource().func_76346_g() instanceof PlayerEntity))
                    event.setAmount(0);
                // Normal phase caps each hit at 61. Final form caps it at 9, or 0 for projectiles
                // or inside the ability window. For example, a 100-point hit becomes 61 and then 9
                // after the change.
                if (boss.getPersistentData().func_74767_n("fullPower") == false) {
                    if (event.getAmount() > 61)
                        event.setAmount(61);
                } else {
                    if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                        event.setAmount(0);
                        event.setCanceled(true);
                    }
                    if (event.getAmount() > 9)
                        event.setAmount(9);
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                        event.setAmount(0);
                    }
                }
            }
        }

        @SubscribeEvent
        public void onBossDeath(LivingDeathEvent event) {
            if (event.getEntityLiving() instanceof DevilEntity) {
                DevilEntity boss = (DevilEntity) event.getEntityLiving();
                if (event.getSource().func_76346_g() instanceof PlayerEntity) {
                    PlayerEntity src = (PlayerEntity) event.getSource().func_76346_g();
                    // Either of the two held-item checks matching HebiumSwordItem.block lets the
                    // death go ahead at once. The event is not cancelled, and only "fullPower" is
                    // set.
                    if (src.func_184614_ca().func_77973_b() == HebiumSwordItem.block || src.func_184592_cb().func_77973_b() == HebiumSwordItem.block) {
                        boss.getPersistentData().func_74757_a("fullPower", true);
                        return;
                    }
                }
                // The first death switches the boss into its final form instead
                if (boss.getPersistentData().func_74767_n("fullPower") == false) {
                    // Applies the final-form stats right away instead of waiting for the next
                    // update tick. The values match the fullPower branch of the update handler for
                    // the same difficulty.
                    boss.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
                    boss.func_110148_a(Attributes.field_233827_j_).func_111128_a(20);
                    boss.func_110148_a(Attributes.field_233820_c_).func_111128_a(2);
                    if (boss.field_70170_p.func_175659_aa() != Difficulty.HARD) {
                        boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(500);
                        boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(2048);
                        boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.3);
                    } else {
                        boss.func_110148_a(Attributes.field_233823_f_).func_111128_a(Double.POSITIVE_INFINITY);
                        boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(3200);
                        boss.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.5);
                    }
                    boss.getPersistentData().func_74772_a("healTick", 0);
                    boss.getPersistentData().func_74772_a("damageSkipper", 0);
                    boss.getPersistentData().func_74772_a("explosionMaker", 0);
                    boss.getPersistentData().func_74772_a("distanceShortener", 0);
                    // Cancelling keeps the boss alive. func_70606_j with func_110138_aP then
                    // refills it with the raised value just set.
                    event.setCanceled(true);
                    boss.getPersistentData().func_74757_a("fullPower", true);
                    boss.func_70606_j(boss.func_110138_aP());
                    boss.func_82227_f(false);
                    boss.func_200203_b(new StringTextComponent("" + TextFormatting.DARK_RED + "The final form of Diavolo" + TextFormatting.RESET));
                }
                // Runs for both the converted boss and one that was already in final form. It
                // restarts every cycle at zero and the hurt block at 15, so a new final form
                // begins from the start of its cycle.
                boss.field_70172_ad = 20;
                boss.getPersistentData().func_74772_a("hRTR", 15);
                boss.getPersistentData().func_74772_a("healTick", 0);
                boss.getPersistentData().func_74772_a("damageSkipper", 0);
                boss.getPersistentData().func_74772_a("explosionMaker", 0);
                boss.getPersistentData().func_74772_a("distanceShortener", 0);
                boss.getPersistentData().func_74757_a("fullPower", true);
                boss.getPersistentData().func_74772_a("hRTR", 15);
            }
        }
    }
}
