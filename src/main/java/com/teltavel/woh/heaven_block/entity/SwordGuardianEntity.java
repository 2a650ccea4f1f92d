/*
 * Defines a boss-style melee mob that is a husk variant named Scar, along with its spawn egg, its
 * attribute values and its boss bar. The static entity type feeds three things: the registration
 * lists in initElements, the attribute event handler and both ScarEntity constructors. The
 * handlers built in the element's constructor are attached to the mod event bus before
 * registration events fire. At runtime the entity arms itself in its constructor, adds melee and
 * targeting goals on top of the husk's own, and updates a purple boss bar for each tracking player
 * on every AI update.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.renderer.SwordGuardianRenderer;
import com.teltavel.woh.heaven_block.item.WitherSwordItem;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantments;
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
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@HeavenBlockModElements.ModElement.Tag
public class SwordGuardianEntity extends HeavenBlockModElements.ModElement {
    /**
     * Built once when the class loads, so every supplier, handler and constructor refers to this
     * same type object. The hitbox is 0.6 wide and 1.95 tall, it is tracked within 64 blocks and
     * updated every 3 ticks, and the client builds entities through the packet constructor.
     */
    public static EntityType<? extends ScarEntity> scar = (EntityType<? extends ScarEntity>) (EntityType.Builder.<ScarEntity>func_220322_a(ScarEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ScarEntity::new).func_220321_a(0.6f, 1.95f)
            .func_206830_a("sword_guardian").setRegistryName("sword_guardian"));
    /**
     * Both handlers are registered here rather than in init, because attribute creation has to be
     * answered during registration and init runs later.
     */
    public SwordGuardianEntity(HeavenBlockModElements instance) {
        super(instance, 44);
        FMLJavaModLoadingContext.get().getModEventBus().register(new SwordGuardianRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        // The supplier returns the static type, so the entity registry and the spawn egg share one
        // instance.
        elements.entities.add(() -> scar);
        // The two integers are the egg's primary and secondary colours.
        elements.items.add(() -> new SpawnEggItem(scar, -13434829, -3368449, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("sword_guardian_spawn_egg"));
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    /**
     * Supplies the attribute map that living entities need before they can spawn; an entity type
     * without one would fail when the entity is created.
     */
    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Starts from the inherited base map and overrides only the values chained below.
            AttributeModifierMap.MutableAttribute ammap = ScarEntity.func_233666_p_();
            // Five attributes get fixed values here (0.3, 300, 20, 25, 64), replacing the
            // inherited defaults, and the last call adds one more attribute at its default value.
            ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.3);
            ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 300);
            ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 20);
            ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 25);
            ammap = ammap.func_233815_a_(Attributes.field_233819_b_, 64);
            ammap = ammap.func_233814_a_(Attributes.field_233829_l_);
            event.put(scar, ammap.func_233813_a_());
        }
    }

    public static class ScarEntity extends HuskEntity {
        /**
         * The spawn packet's data is ignored; the entity is always built with the static type, so
         * client and server copies match.
         */
        public ScarEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(scar, world);
        }

        public ScarEntity(EntityType<? extends ScarEntity> type, World world) {
            super(type, world);
            // Equipment is set in the constructor, so each new instance, including ones loaded
            // from save data, starts with the same gear before any saved data is applied.
            field_70728_aV = 90;
            func_94061_f(false);
            func_110163_bv();
            func_200203_b(new StringTextComponent("\2477Scar\247r"));
            ItemStack mainhandItem = new ItemStack(WitherSwordItem.block, 1);
            // The main-hand sword gets two enchantments at levels 2 and 5; the armour pieces below
            // share one enchantment, level 4 on the chest and level 1 on the other three.
            mainhandItem.func_77966_a(Enchantments.field_77334_n, 2);
            mainhandItem.func_77966_a(Enchantments.field_185302_k, 5);
            ItemStack headItem = new ItemStack(Items.field_151028_Y, 1);
            ItemStack bodyItem = new ItemStack(Items.field_151030_Z, 1);
            ItemStack legItem = new ItemStack(Items.field_151165_aa, 1);
            ItemStack feetItem = new ItemStack(Items.field_151167_ab, 1);
            headItem.func_77966_a(Enchantments.field_180310_c, 1);
            bodyItem.func_77966_a(Enchantments.field_180310_c, 4);
            legItem.func_77966_a(Enchantments.field_180310_c, 1);
            feetItem.func_77966_a(Enchantments.field_180310_c, 1);
            this.func_184201_a(EquipmentSlotType.MAINHAND, mainhandItem);
            this.func_184201_a(EquipmentSlotType.HEAD, headItem);
            this.func_184201_a(EquipmentSlotType.CHEST, bodyItem);
            this.func_184201_a(EquipmentSlotType.LEGS, legItem);
            this.func_184201_a(EquipmentSlotType.FEET, feetItem);
            // Every slot, offhand included, gets a drop chance of 0, so killing the entity drops
            // none of this gear.
            func_184642_a(EquipmentSlotType.MAINHAND, 0);
            func_184642_a(EquipmentSlotType.OFFHAND, 0);
            func_184642_a(EquipmentSlotType.HEAD, 0);
            func_184642_a(EquipmentSlotType.CHEST, 0);
            func_184642_a(EquipmentSlotType.LEGS, 0);
            func_184642_a(EquipmentSlotType.FEET, 0);
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Uses Forge's spawn packet so the client goes through the custom client factory
            // instead of the vanilla spawn path.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // The husk's goals are registered first; the goals added here share the same
            // selectors, where a lower priority number wins when goals compete.
            super.func_184651_r();
            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
                @Override
                protected double func_179512_a(LivingEntity entity) {
                    // Reach is a squared distance: against a target 0.6 wide it is 4.5 + 0.36 =
                    // 4.86, roughly 2.2 blocks, so wider targets can be hit from further away.
                    return 4.5 + entity.func_213311_cf() * entity.func_213311_cf();
                }
            });
            // Player targeting comes before retaliation; the false flag means line of sight is not
            // required to pick a player.
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
            this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
            this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
            this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        @Override
        public boolean func_213397_c(double distanceToClosestPlayer) {
            // Always false, so the entity is never removed for being far from players.
            return false;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            // Looked up by name in the sound registry on each call; if the name is not registered
            // the result comes from the registry's missing-entry handling.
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
        public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason spawnReason, @Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
            ILivingEntityData retval = super.func_213386_a(world, difficulty, spawnReason, livingdata, tag);

            // Runs after the superclass's spawn setup, so health is put back at its maximum and
            // the adult form is forced, whatever the husk logic chose.
            this.func_70606_j(this.func_110138_aP());
            this.func_82227_f(false);
            return retval;
        }

        // Boss bar
        private final ServerBossInfo bossInfo = new ServerBossInfo(new StringTextComponent("Sword Guardian"), BossInfo.Color.PURPLE, BossInfo.Overlay.NOTCHED_6);
        @Override
        public void func_184178_b(ServerPlayerEntity serverPlayer) {
            super.func_184178_b(serverPlayer);
            // Called when a player starts tracking the entity, which is what makes the bar appear
            // on that player's screen.
            this.bossInfo.func_186760_a(serverPlayer);
        }
        @Override
        public void func_184203_c(ServerPlayerEntity serverPlayer) {
            super.func_184203_c(serverPlayer);
            // Without this removal the bar would stay on the screen of a player who moved out of
            // range.
            this.bossInfo.func_186761_b(serverPlayer);
        }
        @Override
        public void func_70619_bc() {
            super.func_70619_bc();
            // Progress is current health over maximum health, between 0 and 1; at 150 of 300
            // health the bar shows 0.5.
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }
    }
}
