/*
 * Registers an unbreakable mod sword, built in initElements, and hooks up the mod's shared Forge
 * event handlers in init at common setup. The sword's overrides keep its damage value at zero and
 * hold a set list of enchantments and NBT flags on the stack every tick. They also add 3 reach in
 * the main hand. When the sword left-clicks a living entity, a custom sequence runs on the target,
 * and on nearby entities on the stronger branch, in place of the normal attack. SwordUtil reacts
 * to drop, attack, hurt and tooltip events by comparing held items against the static block fields
 * that @ObjectHolder fills for this and related items, so its checks can only match after
 * registration has set those fields.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.DiavoloEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;
import com.teltavel.woh.heaven_block.modEventsAndUtils.AttributeFix;
import com.teltavel.woh.heaven_block.modEventsAndUtils.JoJoReferencedEvents;
import com.teltavel.woh.heaven_block.modEventsAndUtils.MobEvents;

import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The Tag annotation registers this as a mod element: the element supplies the sword in
 * initElements and registers the event handler objects in init, which receives the common setup
 * event.
 */
@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HebiumSwordItem extends HeavenBlockModElements.ModElement {
    /**
     * Forge injects the registered heaven_block:hebium_sword item into this static final field;
     * before that it is null, so the identity checks in SwordUtil cannot match an item until
     * registration has run.
     */
    @ObjectHolder("heaven_block:hebium_sword")
    public static final Item block = null;

    public HebiumSwordItem(HeavenBlockModElements instance) {
        super(instance, 3);
    }

    @Override
    public void initElements() {
        // A supplier is added, not an item, so the SwordItem and its anonymous tier are only built
        // when the supplier is called; the repair ingredient in func_200924_f reads
        // HebiumIngotItem.block each time it is called, not when the tier is created.
        elements.items.add(() -> new SwordItem(new IItemTier() {
            public int func_200926_a() {
                return Integer.MAX_VALUE;
            }

            public float func_200928_b() {
                return 1;
            }

            public float func_200929_c() {
                return Float.POSITIVE_INFINITY;
            }

            public int func_200925_d() {
                return Integer.MIN_VALUE+1;
            }

            public int func_200927_e() {
                return Byte.MAX_VALUE;
            }

            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(new ItemStack(HebiumIngotItem.block));
            }
        }, Integer.MAX_VALUE, -2.4f,
                new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {
            // The SwordItem gets Integer.MAX_VALUE as its attack damage argument and -2.4f as
            // attack speed, and is placed in HeavenTabItemGroup.tab with EPIC rarity; isDamageable
            // returning false and getDamage returning 0 together keep the stack from reporting
            // wear.
            @Override
            public boolean isDamageable(ItemStack stack) {
                return false;
            }

            @Override
            public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
                // func_196085_b(0) runs before super, so super always sees the zeroed stack;
                // super's return value is passed through unchanged.
                itemstack.func_196085_b(0);
                boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
                if (sourceentity instanceof PlayerEntity) {
                }
                return retval;
            }

            // Forge skips the normal attack when this returns true, so for every LivingEntity
            // target the sequence below takes its place; for any other entity the resets on both
            // sides still run, false is returned, and the usual attack goes ahead.
            @Override
            public boolean onLeftClickEntity(ItemStack itemstack, PlayerEntity player, Entity entity) {
                // These four calls run on every clicked entity, living or not, before the type
                // check: field_70172_ad goes to 0, two flags are cleared with false, and
                // func_70015_d gets 20.
                entity.field_70172_ad = 0;
                entity.func_184224_h(false);
                entity.func_82142_c(false);
                entity.func_70015_d(20);
                // The attacker's func_70606_j is set to its own func_110138_aP; each of the two
                // checks compares func_75116_a against 20, and func_75122_a(20, 20) is applied
                // afterward regardless.
                player.func_70606_j(player.func_110138_aP());
                if (player.func_71024_bL().func_75116_a() < 20) {
                    player.func_71024_bL().func_75114_a(20);
                }
                if (player.func_71024_bL().func_75116_a() < 20) {
                    player.func_71024_bL().func_75119_b(20);
                }
                player.func_71024_bL().func_75122_a(20, 20);
                if (entity instanceof LivingEntity) {
                    // A func_184825_o(0) value of 0.85 or more takes the area path here; a value
                    // below 0.85 takes the single-target path further down.
                    if (player.func_184825_o(0) >= 0.85) {
                        // Candidates are LivingEntity instances in the player's world inside the
                        // clicked entity's box, widened by func_72314_b with (2, 0.5, 2).
                        for (LivingEntity entityiterator : player.field_70170_p.func_217357_a(LivingEntity.class,
                                entity.func_174813_aQ().func_72314_b(2, 0.5, 2))) {
                            // A candidate is skipped if it is the player, the clicked entity, or
                            // beyond 25.0 by func_70068_e; the clicked entity is left out here
                            // because it gets the same sequence once, after the loop. Example: a
                            // candidate at 30.0 is skipped, one at 16.0 is processed.
                            if (entityiterator != player && player.func_70068_e(entityiterator) <= 25.0 && !(entityiterator == entity)) {
                                entityiterator.func_110149_m(0);
                                // Whether each candidate is pushed depends on func_70089_S of the
                                // clicked entity, not the candidate; the direction comes from the
                                // sine and negated cosine of the player's scaled field_70177_z.
                                if (entity.func_70089_S()) {
                                    entityiterator.func_233627_a_(0.4f, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F),
                                            (-MathHelper.func_76134_b(player.field_70177_z * 0.017453292F)));
                                }
                                // After the same resets the clicked entity got, a zero-amount
                                // func_70097_a and a direct func_70645_a use a player-sourced
                                // damage source, then func_70606_j(0) and func_110149_m(0) follow,
                                // and func_71009_b is called with each processed candidate.
                                entityiterator.field_70172_ad = 0;
                                entityiterator.func_184224_h(false);
                                entityiterator.func_82142_c(false);
                                entityiterator.func_70015_d(20);
                                entityiterator.func_70097_a(DamageSource.func_76365_a(player), 0);
                                entityiterator.func_70645_a(DamageSource.func_76365_a(player));
                                entityiterator.func_70606_j(0);
                                entityiterator.func_110149_m(0);
                                player.func_71009_b(entityiterator);
                            }
                        }
                        if (entity instanceof LivingEntity) {
                            ((LivingEntity) entity).func_110149_m(0);
                            // The three sounds play at the player's position only if the clicked
                            // entity passes func_70089_S here, which is before the func_70645_a
                            // and func_70606_j(0) calls below.
                            if (((LivingEntity) entity).func_70089_S()) {
                                ((LivingEntity) entity).func_233627_a_(0.4f, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F),
                                        (-MathHelper.func_76134_b(player.field_70177_z * 0.017453292F)));
                                player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
                                        SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1, 1);
                                player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
                                        SoundEvents.field_187721_dT, SoundCategory.PLAYERS, 1.3793104F, 1);
                                player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
                                        SoundEvents.field_187718_dS, SoundCategory.PLAYERS, 1.1862069F, 1);
                            }
                            ((LivingEntity) entity).field_70172_ad = 0;
                            ((LivingEntity) entity).func_184224_h(false);
                            ((LivingEntity) entity).func_82142_c(false);
                            ((LivingEntity) entity).func_70015_d(20);
                            ((LivingEntity) entity).func_70097_a(DamageSource.func_76365_a(player), 0);
                            ((LivingEntity) entity).func_70645_a(DamageSource.func_76365_a(player));
                            ((LivingEntity) entity).func_70606_j(0);
                            ((LivingEntity) entity).func_110149_m(0);
                            player.func_71009_b(entity);
                        }
                    }
                    // This path runs the same per-entity sequence as the area path, but only on
                    // the clicked entity. Its single sound is checked after the sequence, so it
                    // plays only if func_70089_S still holds after func_70645_a and
                    // func_70606_j(0).
                    if (player.func_184825_o(0) < 0.85 && entity instanceof LivingEntity) {
                        ((LivingEntity) entity).func_110149_m(0);
                        ((LivingEntity) entity).field_70172_ad = 0;
                        ((LivingEntity) entity).func_184224_h(false);
                        ((LivingEntity) entity).func_82142_c(false);
                        ((LivingEntity) entity).func_70015_d(20);
                        ((LivingEntity) entity).func_70097_a(DamageSource.func_76365_a(player), 0);
                        ((LivingEntity) entity).func_70645_a(DamageSource.func_76365_a(player));
                        ((LivingEntity) entity).func_70606_j(0);
                        ((LivingEntity) entity).func_110149_m(0);
                        player.func_71009_b(entity);
                        if (((LivingEntity) entity).func_70089_S()) {
                            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
                                    SoundEvents.field_187733_dX, SoundCategory.PLAYERS, 1.3793104F, 1);
                        }
                    }
                    // Runs in addition to whichever branch above ran, whenever the target is a
                    // player: it also calls func_190777_m(true), passes the target to its
                    // field_71070_bA.func_75134_a, and sets func_75122_a(0, 0) on the target's
                    // func_71024_bL.
                    if (entity instanceof PlayerEntity) {
                        ((PlayerEntity) entity).func_110149_m(0);
                        ((PlayerEntity) entity).func_190777_m(true);
                        ((PlayerEntity) entity).field_71070_bA.func_75134_a((PlayerEntity) entity);
                        ((PlayerEntity) entity).func_70097_a(DamageSource.func_76365_a(player), 0);
                        ((PlayerEntity) entity).func_70645_a(DamageSource.func_76365_a(player));
                        ((PlayerEntity) entity).func_71024_bL().func_75122_a(0, 0);
                        ((PlayerEntity) entity).func_70606_j(0);
                        ((PlayerEntity) entity).func_110149_m(0);
                        player.func_71009_b(entity);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
                if (equipmentSlot == EquipmentSlotType.MAINHAND) {
                    ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
                    builder.putAll(super.func_111205_h(equipmentSlot));
                    builder.put(ForgeMod.REACH_DISTANCE.get(),
                            new AttributeModifier(field_185050_h, "Tool modifier", 3d, AttributeModifier.Operation.ADDITION));
                    return builder.build();
                }
                return super.func_111205_h(equipmentSlot);
            }

            @Override
            public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> list) {
                // The stack is added only for tabs accepted by func_194125_a. The preset stack
                // carries Unbreakable, HideFlags 4 and four enchantments at levels 10, 10, 10 and
                // 2. func_77663_a enforces the same values every tick, so changing one place
                // without the other makes the stack change as soon as it ticks in an inventory.
                if (this.func_194125_a(tab)) {
                    ItemStack itemstack = new ItemStack(this);
                    itemstack.func_196082_o().func_74757_a("Unbreakable", true);
                    itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
                    itemstack.func_77966_a(Enchantments.field_191530_r, 10);
                    itemstack.func_77966_a(Enchantments.field_185302_k, 10);
                    itemstack.func_77966_a(Enchantments.field_185304_p, 10);
                    itemstack.func_77966_a(Enchantments.field_77334_n, 2);
                    list.add(itemstack);
                }
            }

            // Keeps the fixed enchantments, unbreakability and hidden flags on the stack every tick.
            @Override
            public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
                // super runs first. The next two blocks strip func_190941_k and func_190940_C by
                // reading the enchantment map, removing the key and writing the map back with
                // func_82782_a.
                super.func_77663_a(itemstack, world, entity, slot, selected);
                if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190941_k))) {
                    Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
                    enchantments.remove(Enchantments.field_190941_k);
                    EnchantmentHelper.func_82782_a(enchantments, itemstack);
                }
                if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190940_C))) {
                    Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
                    enchantments.remove(Enchantments.field_190940_C);
                    EnchantmentHelper.func_82782_a(enchantments, itemstack);
                }
                // Each of the four blocks raises an enchantment only when its level is below the
                // target (10, 10, 10, 2); a higher level is kept. Example: level 12 is left alone,
                // while level 3 or an absent enchantment (level 0) triggers func_77966_a at the
                // target level, the map rewrite and one more super call.
                if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, itemstack) < 10) {
                    itemstack.func_77966_a(Enchantments.field_191530_r, 10);
                    if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_191530_r))) {
                        EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_191530_r, 10);
                        EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
                    }
                    super.func_77663_a(itemstack, world, entity, slot, selected);
                }
                if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemstack) < 10) {
                    itemstack.func_77966_a(Enchantments.field_185302_k, 10);
                    if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185302_k))) {
                        EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185302_k, 10);
                        EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
                    }
                    super.func_77663_a(itemstack, world, entity, slot, selected);
                }
                if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, itemstack) < 10) {
                    itemstack.func_77966_a(Enchantments.field_185304_p, 10);
                    if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185304_p))) {
                        EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185304_p, 10);
                        EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
                    }
                    super.func_77663_a(itemstack, world, entity, slot, selected);
                }
                if (EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, itemstack) < 2) {
                    itemstack.func_77966_a(Enchantments.field_77334_n, 2);
                    if ((EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_77334_n))) {
                        EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_77334_n, 2);
                        EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
                    }
                    super.func_77663_a(itemstack, world, entity, slot, selected);
                }
                // func_196085_b(0) then runs, Unbreakable is forced true, and HideFlags is raised
                // to 4 only when lower. Example: HideFlags 2 becomes 4, HideFlags 6 is kept.
                itemstack.func_196085_b(0);
                if (!itemstack.func_196082_o().func_74767_n("Unbreakable"))
                    itemstack.func_196082_o().func_74757_a("Unbreakable", true);
                if (itemstack.func_196082_o().func_74771_c("HideFlags") < 4)
                    itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            }

            @Override
            public int getDamage(ItemStack itemstack) {
                return 0;
            }
        }.setRegistryName("hebium_sword"));
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Each handler object is registered on the Forge bus once per call of init; the other nine
        // registrations follow the same pattern, and AttributeFix is given the element holder.
        MinecraftForge.EVENT_BUS.register(new SwordUtil());
        MinecraftForge.EVENT_BUS.register(new HebiumArmorItem.abilityHandler());
        MinecraftForge.EVENT_BUS.register(new HebiumPaxelItem.PaxelUtil());
        MinecraftForge.EVENT_BUS.register(new ObaHebiumRingItem.ObaHebiumRing());
        MinecraftForge.EVENT_BUS.register(new ObaHebiumRingItem.ObaHebun());
        MinecraftForge.EVENT_BUS.register(new ToolBossEntity.ToolBossEventHandler());
        MinecraftForge.EVENT_BUS.register(new DiavoloEntity.BattleBossEventHandler());
        MinecraftForge.EVENT_BUS.register(new AttributeFix(elements));
        MinecraftForge.EVENT_BUS.register(new MobEvents());
        MinecraftForge.EVENT_BUS.register(new JoJoReferencedEvents());
    }

    /**
     * Every handler here is an instance method at EventPriority.HIGHEST, so events reach them
     * through the instance registered in init; its changes to drops, damage amount and tooltip
     * lines are in place before lower-priority listeners see the event.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class SwordUtil {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingDrops(LivingDropsEvent event) {
            // Five independent checks follow. Each needs isRecentlyHit, the mob type, a
            // PlayerEntity from func_76346_g, and GameRules.field_223602_e to be true. A mob
            // matching none gets no extra drops, and existing drops are never removed or changed
            // here.
            if (event.isRecentlyHit() && event.getEntityLiving() instanceof WitherSkeletonEntity && event.getSource().func_76346_g() instanceof PlayerEntity
                    && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
                PlayerEntity sourceEntity = (PlayerEntity) event.getSource().func_76346_g();
                // The item is compared only after the func_184614_ca stack passes the
                // func_190926_b check; here either WitherSwordItem or HebiumSwordItem adds one
                // stack.
                if (!sourceEntity.func_184614_ca().func_190926_b()) {
                    if (sourceEntity.func_184614_ca().func_77973_b() == WitherSwordItem.block
                            || sourceEntity.func_184614_ca().func_77973_b() == HebiumSwordItem.block) {
                        addDrop(event, new ItemStack(Items.field_196183_dw, 1));
                    }
                }
            }
            if (event.isRecentlyHit() && event.getEntityLiving() instanceof SkeletonEntity && event.getSource().func_76346_g() instanceof PlayerEntity
                    && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
                PlayerEntity sourceEntity = (PlayerEntity) event.getSource().func_76346_g();
                if (!sourceEntity.func_184614_ca().func_190926_b()) {
                    // For SkeletonEntity, only WitherSwordItem adds the stack; the Hebium sword
                    // adds nothing here.
                    if (sourceEntity.func_184614_ca().func_77973_b() == WitherSwordItem.block) {
                        addDrop(event, new ItemStack(Items.field_196183_dw, 1));
                    }
                }
            }
            if (event.isRecentlyHit() && event.getEntityLiving() instanceof EnderDragonEntity && event.getSource().func_76346_g() instanceof PlayerEntity
                    && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
                PlayerEntity sourceEntity = (PlayerEntity) event.getSource().func_76346_g();
                if (!sourceEntity.func_184614_ca().func_190926_b()) {
                    // Two one-item stacks are added for EnderDragonEntity; the GhastEntity and
                    // ShulkerEntity checks below add single stacks of 5 and 10.
                    if (sourceEntity.func_184614_ca().func_77973_b() == HebiumSwordItem.block) {
                        addDrop(event, new ItemStack(Items.field_196151_dA, 1));
                        addDrop(event, new ItemStack(Items.field_221832_dz, 1));
                    }
                }
            }
            if (event.isRecentlyHit() && event.getEntityLiving() instanceof GhastEntity && event.getSource().func_76346_g() instanceof PlayerEntity
                    && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
                PlayerEntity sourceEntity = (PlayerEntity) event.getSource().func_76346_g();
                if (!sourceEntity.func_184614_ca().func_190926_b()) {
                    if (sourceEntity.func_184614_ca().func_77973_b() == HebiumSwordItem.block) {
                        addDrop(event, new ItemStack(Items.field_151073_bk, 5));
                    }
                }
            }
            if (event.isRecentlyHit() && event.getEntityLiving() instanceof ShulkerEntity && event.getSource().func_76346_g() instanceof PlayerEntity
                    && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
                PlayerEntity sourceEntity = (PlayerEntity) event.getSource().func_76346_g();
                if (!sourceEntity.func_184614_ca().func_190926_b()) {
                    if (sourceEntity.func_184614_ca().func_77973_b() == HebiumSwordItem.block) {
                        addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingGetHurt(LivingHurtEvent event) {
            // This gate is shared with onLivingBeingAttacked: a non-null func_76346_g that is a
            // PlayerEntity other than the hurt entity, and a LivingEntity target passing
            // func_70089_S. The three item branches are not exclusive. With a Hebium sword in the
            // func_184592_cb slot and a Wither sword in func_184614_ca, both branches run on one
            // hit.
            if (event.getSource().func_76346_g() != null) {
                Entity entity = event.getEntity();
                Entity sourceEntity = event.getSource().func_76346_g();
                if (sourceEntity instanceof PlayerEntity && !(entity == sourceEntity)) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                    if (entity instanceof LivingEntity && entity.func_70089_S()) {
                        if (player.func_184614_ca().func_77973_b() == HebiumSwordItem.block
                                || player.func_184592_cb().func_77973_b() == HebiumSwordItem.block) {
                            entity.func_70015_d(10000);
                            entity.func_184224_h(false);
                            // The hand that holds the sword is swung, checking func_184614_ca
                            // first, so with the sword in both slots MAIN_HAND is used.
                            if (player.func_184614_ca().func_77973_b() == HebiumSwordItem.block) {
                                player.func_226292_a_(Hand.MAIN_HAND, true);
                                player.func_184609_a(Hand.MAIN_HAND);
                            } else {
                                player.func_226292_a_(Hand.OFF_HAND, true);
                                player.func_184609_a(Hand.OFF_HAND);
                            }
                            // The effects are copied with Lists.newArrayList so removals inside
                            // the loop do not alter the list being iterated. Effects where
                            // func_188408_i is true or the type is NEUTRAL are kept; every other
                            // one is removed from the player.
                            List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (!effect.func_188419_a().func_188408_i()
                                        && !(effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL)) {
                                    player.func_195063_d(effect.func_188419_a());
                                }
                            }
                            entity.field_70172_ad = 0;
                            // The amount becomes positive infinity after field_70172_ad is zeroed,
                            // and any lower-priority listener sees this amount.
                            event.setAmount(Float.POSITIVE_INFINITY);
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                        }
                        if (player.func_184614_ca().func_77973_b() == WitherSwordItem.block) {
                            player.func_226292_a_(Hand.MAIN_HAND, true);
                            player.func_184609_a(Hand.MAIN_HAND);
                            // field_70172_ad is capped at 15: 20 becomes 15, 8 is left as is.
                            if (entity.field_70172_ad > 15)
                                entity.field_70172_ad = 15;
                            // When func_110143_aJ is at least 1, it rises by 3 but never past
                            // func_110138_aP. Example with a cap of 20: 10 becomes 13 and 18
                            // becomes 20; at 0.5 nothing changes.
                            if (player.func_110143_aJ() >= 1) {
                                if (player.func_110143_aJ() + 3 < player.func_110138_aP())
                                    player.func_70606_j(player.func_110143_aJ() + 3);
                                else
                                    player.func_70606_j(player.func_110138_aP());
                            }
                            // two food and one saturation
                            player.func_71024_bL().func_75122_a(2, 0.25F);
                            List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (!effect.func_188419_a().func_188408_i()
                                        && !(effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL)) {
                                    player.func_195063_d(effect.func_188419_a());
                                }
                            }
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                        }
                        // This branch acts on the target, not the player, and uses the opposite
                        // filter: effects where func_188408_i is true or the type is NEUTRAL are
                        // removed. The cast is backed by the LivingEntity check above.
                        if (player.func_184614_ca().func_77973_b() == CombatCaneItem.block) {
                            List<EffectInstance> effects = Lists.newArrayList(((LivingEntity) entity).func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (effect.func_188419_a().func_188408_i()
                                        || (effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL))
                                    ((LivingEntity) entity).func_195063_d(effect.func_188419_a());
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onLivingBeingAttacked(LivingAttackEvent event) {
            // This handler acts for the same players and targets as onLivingGetHurt. Forge posts
            // LivingAttackEvent for a hit before LivingHurtEvent, so these changes happen first.
            if (event.getSource().func_76346_g() != null) {
                Entity entity = event.getEntity();
                Entity sourceEntity = event.getSource().func_76346_g();
                if (sourceEntity instanceof PlayerEntity && !(entity == sourceEntity)) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                    if (entity instanceof LivingEntity && entity.func_70089_S()) {
                        if (player.func_184614_ca().func_77973_b() == HebiumSwordItem.block
                                || player.func_184592_cb().func_77973_b() == HebiumSwordItem.block) {
                            // Unlike the hurt handler, MAIN_HAND is swung even when the sword is
                            // only in the func_184592_cb slot.
                            player.func_226292_a_(Hand.MAIN_HAND, true);
                            player.func_184609_a(Hand.MAIN_HAND);
                            entity.func_184224_h(false);
                            entity.func_70015_d(10000);
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                            // func_110143_aJ is set to func_110138_aP only when it is above 1; at
                            // exactly 1 it is left alone.
                            if (player.func_110143_aJ() > 1)
                                player.func_70606_j(player.func_110138_aP());
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75114_a(20);
                            }
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75119_b(20);
                            }
                            player.func_71024_bL().func_75122_a(20, 20);
                            entity.field_70172_ad = 0;
                            player.func_184810_cG();
                            List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (!effect.func_188419_a().func_188408_i()
                                        && !(effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL)) {
                                    player.func_195063_d(effect.func_188419_a());
                                }
                            }
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                        }
                        if (player.func_184614_ca().func_77973_b() == WitherSwordItem.block) {
                            player.func_226292_a_(Hand.MAIN_HAND, true);
                            player.func_184609_a(Hand.MAIN_HAND);
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                            // Same cap of 15 as in the hurt handler; the effect cleanup below is
                            // the same player-side filter.
                            if (entity.field_70172_ad > 15)
                                entity.field_70172_ad = 15;
                            List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (!effect.func_188419_a().func_188408_i()
                                        && !(effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL)) {
                                    player.func_195063_d(effect.func_188419_a());
                                }
                            }
                            event.getSource().func_76359_i().func_76348_h().func_151518_m();
                        }
                        if (player.func_184614_ca().func_77973_b() == CombatCaneItem.block) {
                            List<EffectInstance> effects = Lists.newArrayList(((LivingEntity) entity).func_70651_bq());
                            for (EffectInstance effect : effects) {
                                if (effect.func_188419_a().func_188408_i()
                                        || (effect.func_188419_a().func_220303_e() == EffectType.NEUTRAL))
                                    ((LivingEntity) entity).func_195063_d(effect.func_188419_a());
                            }
                            // field_70172_ad is capped at 12: 20 becomes 12, 5 stays 5.
                            if (entity.field_70172_ad > 12)
                                entity.field_70172_ad = 12;
                        }
                    }
                }
            }
        }

        /**
         * Nothing is spawned here. The ItemEntity is made at the dying entity's three coordinates
         * in its world, func_174869_p is called on it, and it is appended to getDrops, so it is
         * handled together with the event's other drops.
         */
        private void addDrop(LivingDropsEvent event, ItemStack stack) {
            ItemEntity entityItem = new ItemEntity(event.getEntityLiving().field_70170_p, event.getEntityLiving().func_226277_ct_(),
                    event.getEntityLiving().func_226278_cu_(), event.getEntityLiving().func_226281_cx_(), stack);
            entityItem.func_174869_p();
            event.getDrops().add(entityItem);
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onTooltip(ItemTooltipEvent itemTooltipEvent) {
            // The craftable_bedrock tip is appended to the tooltip of Blocks.field_150357_h's item
            // unless an equal StringTextComponent is already in the list, which guards against a
            // duplicate line.
            if (itemTooltipEvent.getItemStack().func_77973_b() == Blocks.field_150357_h.func_199767_j() && !itemTooltipEvent.getToolTip()
                    .contains(new StringTextComponent(I18n.func_135052_a("tip.heaven_block.craftable_bedrock")))) {
                itemTooltipEvent.getToolTip().add(new StringTextComponent(I18n.func_135052_a("tip.heaven_block.craftable_bedrock")));
            }
            if (itemTooltipEvent.getItemStack().func_77973_b() == ObaHebiumRingItem.block) {
                // Clearing first means the add leaves exactly one line, which set(0) then writes
                // again with the same LIGHT_PURPLE name text.
                itemTooltipEvent.getToolTip().clear();
                itemTooltipEvent.getToolTip().add(new StringTextComponent(
                        (TextFormatting.LIGHT_PURPLE + "" + I18n.func_135052_a("item.heaven_block.oba_hebium_ring"))));
                itemTooltipEvent.getToolTip().set(0, new StringTextComponent(
                        (TextFormatting.LIGHT_PURPLE + "" + I18n.func_135052_a("item.heaven_block.oba_hebium_ring"))));
            }
            if (itemTooltipEvent.getItemStack().func_77973_b() == RingPowerSourceItem.block) {
                // The same one-line rewrite is done for RingPowerSourceItem, using the
                // the_one_who_knock key.
                itemTooltipEvent.getToolTip().clear();
                itemTooltipEvent.getToolTip().add(new StringTextComponent(
                        (TextFormatting.LIGHT_PURPLE + "" + I18n.func_135052_a("item.heaven_block.the_one_who_knock"))));
                itemTooltipEvent.getToolTip().set(0, new StringTextComponent(
                        (TextFormatting.LIGHT_PURPLE + "" + I18n.func_135052_a("item.heaven_block.the_one_who_knock"))));
                for (int x = 1; x <= itemTooltipEvent.getToolTip().size() - 1; x++) {
                    itemTooltipEvent.getToolTip().remove(x);
                }
            }
            // For the six Hebium tools, every line whose text contains the translated
            // generic.reachDistance string is removed.
            if (itemTooltipEvent.getItemStack().func_77973_b() == HebiumSwordItem.block || itemTooltipEvent.getItemStack().func_77973_b() == HebiumShovelItem.block
                    || itemTooltipEvent.getItemStack().func_77973_b() == HebiumPickaxeItem.block
                    || itemTooltipEvent.getItemStack().func_77973_b() == HebiumAxeItem.block
                    || itemTooltipEvent.getItemStack().func_77973_b() == HebiumHoeItem.block || itemTooltipEvent.getItemStack().func_77973_b() == HebiumPaxelItem.block) {
                for (int x = 0; x < itemTooltipEvent.getToolTip().size(); x++) {
                    if (itemTooltipEvent.getToolTip().get(x).getString().contains(I18n.func_135052_a("generic.reachDistance"))) {
                        itemTooltipEvent.getToolTip().remove(x);
                    }
                }
            }
            // For the sword only, any line containing the translated attack damage name is
            // replaced with a constant DARK_GREEN text reading 1024 plus that name. The figure
            // shown therefore never comes from the Integer.MAX_VALUE damage passed to the
            // SwordItem.
            if (itemTooltipEvent.getItemStack().func_77973_b() == HebiumSwordItem.block) {
                for (int x = 0; x < itemTooltipEvent.getToolTip().size(); x++) {
                    if (itemTooltipEvent.getToolTip().get(x).getString().contains(I18n.func_135052_a("attribute.name.generic.attack_damage"))) {
                        itemTooltipEvent.getToolTip().set(x, new StringTextComponent(TextFormatting.DARK_GREEN + " " + "1024" + " "
                                + TextFormatting.DARK_GREEN + I18n.func_135052_a("attribute.name.generic.attack_damage")));
                    }
                }
            }
        }
    }
}
