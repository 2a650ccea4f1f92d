/*
 * Reacts to Forge living hurt, attack, death and drop events by testing the source's func_76346_g
 * result against nested classes of DiavoloEntity, ToolBossEntity, SwordGuardianEntity and
 * ArmorGuardianEntity. Non-player victims of a DevilEntity have func_70606_j and func_110149_m
 * called with 0, and player victims are handled separately, with results depending on world
 * difficulty. The DevilEntity attack and death handlers for players do nothing when
 * HebiumArmorItem.abilityHandler reports ultimate armor, or when the player's ObaHebun key is in
 * playersActivatedRing and ringOn is true. A boss's persistent "damageSkipper" value compared with
 * 916 decides the hard-difficulty kill, and drops go through addDrop.
 */
package com.teltavel.woh.heaven_block.modEventsAndUtils;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.DiavoloEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.item.ArmorGiftItem;
import com.teltavel.woh.heaven_block.item.ArmorGuardianTrophyItem;
import com.teltavel.woh.heaven_block.item.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.HebiumAxeItem;
import com.teltavel.woh.heaven_block.item.HebiumBallItem;
import com.teltavel.woh.heaven_block.item.HebiumPickaxeItem;
import com.teltavel.woh.heaven_block.item.HebiumShovelItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.OverHardeningStickItem;
import com.teltavel.woh.heaven_block.item.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.SwordGuardianTrophyItem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
@HeavenBlockModElements.ModElement.Tag
public class MobEvents {

    /**
     * For non-player victims hit by a DevilEntity, the amount becomes positive infinity,
     * func_70606_j, func_110149_m and field_70172_ad all get 0, a 200-tick effect at amplifier 2
     * is added with ambient and visibility off, and func_70015_d gets 10.
     */
    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event) {

        // Players are left to the player handlers below, so the DevilEntity steps here never apply
        // to them.
        if (event.getEntityLiving() instanceof PlayerEntity) {
            return;
        }

        if ((event.getEntity() instanceof LivingEntity)
                && (event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity)) {

            // Positive infinity stays infinite under any finite multiplication or subtraction
            // applied to the amount afterwards.
            event.setAmount(Float.POSITIVE_INFINITY);
            // This chain on the event source recurs in the boss branches below; its return value
            // is never kept.
            event.getSource().func_76359_i().func_76348_h().func_151518_m();
            event.getEntityLiving().func_195061_cb();
            event.getEntityLiving().func_70606_j(0);
            event.getEntityLiving().func_110149_m(0);
            event.getEntityLiving().field_70172_ad = 0;
            event.getEntityLiving().func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 2, false, false));
            // The value 10 is also passed to func_70015_d in onLivingAttacked and in the hard
            // branch of onPlayerAttackedByDiavolo.
            event.getEntityLiving().func_70015_d(10);

        }
        ;

    }

    /**
     * Runs on the attack event, which Forge fires before the hurt event, again for non-player
     * victims only.
     */
    @SubscribeEvent
    public void onLivingAttacked(LivingAttackEvent event) {

        if (event.getEntityLiving() instanceof PlayerEntity) {
            return;
        }

        // Every living event passes this test, so only the attacker checks inside decide what
        // happens.
        if ((event.getEntityLiving() instanceof LivingEntity)) {

            // ScarEntity, ThawneEntity and AbelEntity attackers only trigger the source chain; the
            // attack itself is not canceled.
            if ((event.getSource().func_76346_g() instanceof SwordGuardianEntity.ScarEntity)
                    || (event.getSource().func_76346_g() instanceof ToolBossEntity.ThawneEntity)
                    || (event.getSource().func_76346_g() instanceof ArmorGuardianEntity.AbelEntity)) {
                event.getSource().func_76359_i().func_76348_h().func_151518_m();
            }

            // Same steps as the DevilEntity branch of onEntityHurt, but the effect and
            // func_70015_d come before the zeroing calls and the event amount is left unchanged.
            if ((event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity)) {
                LivingEntity entity = event.getEntityLiving();

                event.getSource().func_76359_i().func_76348_h().func_151518_m();
                entity.func_195061_cb();
                entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 2, false, false));
                entity.func_70015_d(10);
                entity.func_70606_j(0);
                entity.func_110149_m(0);
                entity.field_70172_ad = 0;
            }
            ;

        }

    }

    /**
     * Handles DevilEntity attacks on players who have neither ultimate armor nor an active ring.
     * Food gets func_75122_a(-10, -10), and a health reading above 20 is cut to 20 along with the
     * func_111128_a call on the Attributes.field_233818_a_ attribute. After that, unless the
     * boss's func_70631_g_ is true, difficulty decides any further loss.
     */
    @SubscribeEvent
    public void onPlayerAttackedByDiavolo(LivingAttackEvent event) {

        // Non-player victims are handled by onLivingAttacked instead.
        if (!(event.getEntityLiving() instanceof PlayerEntity)) {
            return;
        }

        if(event.getEntityLiving() instanceof  PlayerEntity) {

            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            // The key is used only for the membership test against playersActivatedRing.
            String key = ObaHebiumRingItem.ObaHebun.playerKey(player);

            // Ultimate armor alone exempts the player; otherwise both conditions are needed, so a
            // key in the set with ringOn false still lets the attack through.
            if(!HebiumArmorItem.abilityHandler.isInUltimateArmor(player)){
                if(!ObaHebiumRingItem.ObaHebun.playersActivatedRing.contains(key) || !ObaHebiumRingItem.ObaHebun.ringOn(player)){
                    if (event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity) {
                        DiavoloEntity.DevilEntity boss = (DiavoloEntity.DevilEntity) event.getSource().func_76346_g();
                        //Drain food level
                        player.func_71024_bL().func_75122_a(-10, -10);
                        // The cut to 20 happens before the difficulty branches, which read
                        // func_110143_aJ again afterwards.
                        if(player.func_110143_aJ() > 20){
                            player.func_70606_j(20);
                            player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20);
                        }

                        //Damage the player depending on difficulty
                        if(!boss.func_70631_g_()){
                            // Reached on every difficulty once func_70631_g_ is false; EASY and
                            // PEACEFUL get nothing beyond this call.
                            player.func_190777_m(true);
                            // On NORMAL a reading of 18 gives func_70606_j(14), and a reading
                            // above 20 gives 16.
                            if(player.func_130014_f_().func_175659_aa() == Difficulty.NORMAL){

                                if(player.func_110143_aJ() > 20){
                                    player.func_70606_j(16);
                                }
                                else{
                                    player.func_70606_j(player.func_110143_aJ() - 4);
                                }
                            }
                            // On HARD, two complementary tests of damageSkipper decide the
                            // outcome: below 916 the player loses 12 (or is set to 8 from above
                            // 20), and at 916 or more the attack is canceled and func_70645_a runs
                            // with the event source.
                            if(player.func_130014_f_().func_175659_aa() == Difficulty.HARD){
                                event.getSource().func_76359_i().func_76348_h().func_151518_m();
                                event.getEntityLiving().func_195061_cb();
                                event.getEntityLiving().func_70015_d(10);
                                if(boss.getPersistentData().func_74763_f("damageSkipper") < 916){
                                    if(player.func_110143_aJ() > 20){
                                        player.func_70606_j(8);
                                    }
                                    else{
                                        // The subtraction has no lower bound, so a reading of 10
                                        // passes -2 to func_70606_j.
                                        player.func_70606_j(player.func_110143_aJ() - 12);
                                    }
                                }
                                if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                                    event.setCanceled(true);
                                    event.getSource().func_76359_i().func_76348_h().func_151518_m();
                                    player.func_70645_a(event.getSource());
                                    player.func_70606_j(0);
                                    player.func_110149_m(0);
                                }
                            }

                        }

                        // Runs for every DevilEntity attack that gets past the protection checks,
                        // even when the boss's func_70631_g_ is true.
                        player.func_110149_m(0);

                    };
                }
            }
        }
    }

    /**
     * Under the same armor and ring exemptions, a DevilEntity that kills a player gains health
     * according to the world difficulty.
     */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {

        if (!(event.getEntityLiving() instanceof PlayerEntity)) {
            return;
        }

        if (event.getEntityLiving() instanceof PlayerEntity) {

            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            String key = ObaHebiumRingItem.ObaHebun.playerKey(player);

            //Increase the boss' hp if he/she kills a player
            if(!HebiumArmorItem.abilityHandler.isInUltimateArmor(player)){
                if( !ObaHebiumRingItem.ObaHebun.playersActivatedRing.contains(key) || !ObaHebiumRingItem.ObaHebun.ringOn(player) ){
                    if (event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity) {
                        DiavoloEntity.DevilEntity boss = (DiavoloEntity.DevilEntity) event.getSource().func_76346_g();
                        //Increase boss health
                        if(player.func_130014_f_().func_175659_aa() == Difficulty.HARD){
                            // HARD adds 500 without checking func_70631_g_, unlike NORMAL and
                            // EASY.
                            boss.func_70606_j(boss.func_110143_aJ() + 500);
                        }
                        if(player.func_130014_f_().func_175659_aa() == Difficulty.NORMAL){
                            if (!boss.func_70631_g_()) {
                                boss.func_70606_j(boss.func_110143_aJ() + 100);
                            }
                        }
                        if(player.func_130014_f_().func_175659_aa() == Difficulty.EASY) {
                            // EASY adds 50 only above half of func_110138_aP and when func_72935_r
                            // is false; with 1000 and 600 the result is 650, and at exactly 500
                            // nothing is added because the comparison is strict.
                            if(!boss.func_70631_g_() && boss.func_110143_aJ() >  boss.func_110138_aP() /2 && !boss.func_130014_f_().func_72935_r()){
                                boss.func_70606_j(boss.func_110143_aJ() + 50);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies to every player, with no armor or ring check, and changes nothing unless the world
     * difficulty is HARD.
     */
    @SubscribeEvent
    public void onPlayerGetHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());

            //Damage the player depending on who is attacking him or her
            //Player getting hurt by DiavoloEntity
            if (player.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                if (event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity) {
                    event.getSource().func_76359_i().func_76348_h().func_151518_m();
                    event.setAmount(Float.POSITIVE_INFINITY);
                }
                //Player getting hurt by ThawneEntity
                if (event.getSource().func_76346_g() instanceof ToolBossEntity.ThawneEntity) {
                    // A ThawneEntity doubles the incoming amount, so 6 becomes 12.
                    event.setAmount(event.getAmount() * 2);
                    event.getSource().func_76359_i().func_76348_h().func_151518_m();
                }
            }
        }
    }

    /**
     * Adds extra func_70097_a hits on the player on top of the incoming attack: 7 for ScarEntity
     * or AbelEntity attackers, and 15 for DevilEntity or ThawneEntity attackers, the latter
     * preceded on HARD by func_195063_d with Effects.field_76429_m. No armor or ring check is made
     * here.
     */
    @SubscribeEvent
    public void onPlayerBeingAttacked(LivingAttackEvent event) {
        if (event.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity)event.getEntityLiving());

            //Damage the player depending on who is attacking him or her
            //Player getting hurt by ScarEntity or AbelEntity
            if ((event.getSource().func_76346_g() instanceof SwordGuardianEntity.ScarEntity) || (event.getSource().func_76346_g() instanceof ArmorGuardianEntity.AbelEntity)) {
                // The extra hit uses a new source built from the player with func_76358_a, not the
                // event source, and the original attack still continues because the event is not
                // canceled here.
                player.func_70097_a(DamageSource.func_76358_a(player).func_76359_i().func_76348_h().func_151518_m(), 7);
            }

            //Player getting hurt by DiavoloEntity or ThawneEntity
            if ((event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity) || (event.getSource().func_76346_g() instanceof ToolBossEntity.ThawneEntity)) {
                if (player.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                    player.func_195063_d(Effects.field_76429_m);
                }
                player.func_70097_a(DamageSource.func_76358_a(player).func_76359_i().func_76348_h().func_151518_m(), 15);
            }

            //On hard, DiavoloEntity kills the player outright once its damageSkipper reaches 916
            if ((event.getSource().func_76346_g() instanceof DiavoloEntity.DevilEntity) && (player.field_70170_p.func_175659_aa() == Difficulty.HARD)) {
                event.getSource().func_76359_i().func_76348_h().func_151518_m();
                DiavoloEntity.DevilEntity boss = ((DiavoloEntity.DevilEntity) event.getSource().func_76346_g());
                // Repeats the 916 threshold from onPlayerAttackedByDiavolo, but without the armor
                // and ring checks, so protected players are affected here as well.
                if (boss.getPersistentData().func_74763_f("damageSkipper") >= 916) {
                    event.setCanceled(true);
                    player.func_70645_a(event.getSource());
                    player.func_70606_j(0);
                    player.func_110149_m(0);
                }
            }
        }
    }

    /**
     * Each boss block needs a recent hit, a PlayerEntity as the source's func_76346_g, and
     * GameRules.field_223602_e reading true; matching drops are added to the existing list. A
     * DevilEntity always adds the sword, four armor pieces and the ball.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {

        //DiavoloEntity
        if (event.isRecentlyHit() && event.getEntityLiving() instanceof DiavoloEntity.DevilEntity
                && event.getSource().func_76346_g() instanceof PlayerEntity
                && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {

            addDrop(event, new ItemStack(HebiumSwordItem.block));
            addDrop(event, new ItemStack(HebiumArmorItem.helmet));
            addDrop(event, new ItemStack(HebiumArmorItem.body));
            addDrop(event, new ItemStack(HebiumArmorItem.legs));
            addDrop(event, new ItemStack(HebiumArmorItem.boots));
            addDrop(event, new ItemStack(HebiumBallItem.block));
        }

        //ThawneEntity
        if (event.isRecentlyHit() && event.getEntityLiving() instanceof ToolBossEntity.ThawneEntity
                && event.getSource().func_76346_g() instanceof PlayerEntity
                && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {

            // Math.round(Math.random() * 100) is at most 33 when the raw value is below 33.5, so
            // the axe comes with 33.5% chance. Otherwise the pickaxe comes with 55% chance (raw
            // below 5.5), giving about 36.6% pickaxe and 29.9% shovel overall. Exactly one tool is
            // always added.
            if (Math.round(Math.random() * 100) <= 33) {
                addDrop(event, new ItemStack(HebiumAxeItem.block));
            } else {
                if (Math.round(Math.random() * 10) <= 5) {
                    addDrop(event, new ItemStack(HebiumPickaxeItem.block));
                } else {
                    addDrop(event, new ItemStack(HebiumShovelItem.block));
                }
            }
            // This roll is independent of the tool roll, giving the stick a 55% chance.
            if (Math.round(Math.random() * 10) <= 5)
            {
                addDrop(event, new ItemStack(OverHardeningStickItem.block));
            }
        }

        //ScarEntity
        if (event.isRecentlyHit() && event.getEntityLiving() instanceof SwordGuardianEntity.ScarEntity
                && event.getSource().func_76346_g() instanceof PlayerEntity
                && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
            // The value rounds to at most 1 only when Math.random() * 10 is below 1.5, so the mask
            // has a 15% chance.
            if(Math.round(Math.random() * 10) <= 1){
                addDrop(event, new ItemStack(StoneMaskItem.block));
            }
            // The trophy is added on every qualifying kill, whatever the mask roll gives.
            addDrop(event, new ItemStack(SwordGuardianTrophyItem.block));
        }

        //AbelEntity
        if (event.isRecentlyHit() && event.getEntityLiving() instanceof ArmorGuardianEntity.AbelEntity
                && event.getSource().func_76346_g() instanceof PlayerEntity
                && event.getEntityLiving().field_70170_p.func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
            if(Math.round(Math.random() * 10) <= 1){
                addDrop(event, new ItemStack(FlawlessAjaItem.block));
            }
            // Strictly below 9 means the value rounds to at most 8, so the raw value must be below
            // 8.5, giving an 85% chance independent of the 15% roll above.
            if(Math.round(Math.random() * 10) < 9){
                addDrop(event, new ItemStack(ArmorGiftItem.block));
            }
            addDrop(event, new ItemStack(ArmorGuardianTrophyItem.block));
        }


    }

    /**
     * Builds an ItemEntity in the dying entity's world, passing func_226277_ct_, func_226278_cu_
     * and func_226281_cx_ as the constructor's x, y and z. It calls func_174869_p on the new item
     * and appends it to getDrops, so it joins the event's other drops.
     */
    private void addDrop(LivingDropsEvent event, ItemStack drop) {
        ItemEntity entityitem = new ItemEntity(event.getEntityLiving().field_70170_p, event.getEntityLiving().func_226277_ct_(),
                event.getEntityLiving().func_226278_cu_(), event.getEntityLiving().func_226281_cx_(), drop);
        entityitem.func_174869_p();
        event.getDrops().add(entityitem);
    }

}
