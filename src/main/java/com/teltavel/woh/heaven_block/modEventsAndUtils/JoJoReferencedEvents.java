/*
 * Applies special player forms, a Spin progression and extra mob drops through Forge event
 * handlers. Three shared static lists hold player keys for the Ultimate Life Form, Vampire and
 * Advanced Golden Spin forms. On each player tick, a listed player gets that form's attribute
 * floors and effects; an unlisted player whose matching persistent flag is set is added to the
 * list, so the form resumes on the next tick. Right-click handlers move a player along persistent
 * Spin flags (learningSpin, amateurSpinUser, averageSpinUser) that set how much Hebium ball damage
 * they take. The hurt handlers reset the idle counters and heal bare-handed attackers.
 */
package com.teltavel.woh.heaven_block.modEventsAndUtils;

import com.teltavel.woh.heaven_block.entity.DiavoloEntity;
import com.teltavel.woh.heaven_block.item.BloodDropletItem;
import com.teltavel.woh.heaven_block.item.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.HebiumBallItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.RokakakaItem;
import com.teltavel.woh.heaven_block.item.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.WeekendHasComeItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class JoJoReferencedEvents {

    /**
     * Holds keys built by playerKey. The list is not saved; onPlayerAbilitiesUpdate refills it
     * from the isAdvancedGoldenSpinUser persistent flag. The synchronized wrapper makes each
     * single call atomic, but a contains followed by an add is two separate calls.
     */
    public static List<String> SpinUsers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Same keying and refill rule as SpinUsers, driven by the isVampire flag.
     */
    public static List<String> Vampires = Collections.synchronizedList(new ArrayList<>());
    /**
     * Same keying and refill rule as SpinUsers, driven by the isUltimateLifeForm flag.
     */
    public static List<String> UltimateLifeForms = Collections.synchronizedList(new ArrayList<>());

    /**
     * Joins the name from func_146103_bH() with the world's field_72995_K value. A profile named
     * "abc" gives "abc:false" or "abc:true", so the same profile has a separate list entry for
     * each value of that field.
     */
    public static String playerKey(PlayerEntity player) {
        return player.func_146103_bH().getName() + ":" + player.func_130014_f_().field_72995_K;
    }


    /**
     * The early return below means the body runs only where field_72995_K is false and the event
     * has a phase.
     */
    @SubscribeEvent
    public void onMobUpdate(LivingEvent.LivingUpdateEvent event){
        /// Entity Abilities \\\
        if (event.getEntityLiving().func_130014_f_().field_72995_K || event.getPhase() == null){
            return;
        }

        // Players and DiavoloEntity.DevilEntity instances skip the whole block, so the
        // inSpinDamage flag has no effect on them.
        if (!(event.getEntityLiving() instanceof DiavoloEntity.DevilEntity || event.getEntityLiving() instanceof PlayerEntity)){
            //Spin block tag
            if (event.getEntity() instanceof LivingEntity){
                LivingEntity entity = event.getEntityLiving();
                // This class only reads the flag and never clears it. While it stays true, the mob
                // gets all of this on every update: two 5-tick effects, 25 damage and the three
                // movement calls.
                if (entity.getPersistentData().func_74767_n("inSpinDamage")){
                    entity.func_184224_h(false);
                    entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
                    entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 5, 0, false, false));
                    // The damage source is built from the mob's own func_94060_bK() value and
                    // passed through three modifier calls before 25 damage is applied.
                    entity.func_70097_a(DamageSource.func_76358_a(entity.func_94060_bK()).func_76359_i().func_76348_h().func_151518_m(),
                            25F);
                    entity.func_70637_d(false);
                    // Zeroing field_70172_ad right after the damage lets the next update's 25
                    // damage land as well, the same reset the Hebium ball code does below.
                    entity.field_70172_ad = 0;
                    // Three different calls each get (0, -69, 0), and all three run on every
                    // update while the flag holds.
                    entity.func_70024_g(0D,-69D,0D);
                    entity.func_70016_h(0D,-69D,0D);
                    entity.func_213293_j(0D,-69D,0D);
                }
            }
            return;
        }
    }

    /**
     * Only the END phase is handled. The order is Ultimate Life Form, Vampire, Spin, Hebium ball,
     * then flight. Each form block adds 1 to idleTicks, so a player in all three lists gains 3 per
     * tick and passes the 200 threshold after 67 ticks instead of 201.
     */
    @SubscribeEvent
    public void onPlayerAbilitiesUpdate(TickEvent.PlayerTickEvent event){
        /// Hebidrink Abilities \\\

        if (event.phase != TickEvent.Phase.END){
            return;
        }
        PlayerEntity player = event.player;
        String key = playerKey(player);

        //Handling Ultimate Life Form
        if (UltimateLifeForms.contains(key)){
            // This increment runs on every world, outside the server-side check; both hurt
            // handlers reset the counter to 0.
            player.getPersistentData().func_74772_a
                    ("idleTicks", player.getPersistentData().func_74763_f("idleTicks")+1);

            // ticksSinceCombat grows only once recentlyHit is set. onPlayerHurt resets the count
            // to 0 but never clears recentlyHit, so after a first hit the count keeps rising
            // between hits.
            if (player.getPersistentData().func_74767_n("recentlyHit")){
                player.getPersistentData().func_74772_a
                        ("ticksSinceCombat", player.getPersistentData().func_74763_f("ticksSinceCombat")+1);
            }

            //Server Side
            if (!player.field_70170_p.field_72995_K){
                // Writing the flag on every server tick keeps it saved for as long as the key
                // stays in the list.
                player.getPersistentData().func_74757_a("isUltimateLifeForm", true);

                // Each of these five checks only raises a base value that is below its floor and
                // never lowers it. A base of 40 becomes 60, while a base of 80 stays 80.
                if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 60){
                    player.func_110148_a(Attributes.field_233818_a_).func_111128_a(60);
                }

                if (player.func_110148_a(Attributes.field_233823_f_).func_111125_b() < 62){
                    player.func_110148_a(Attributes.field_233823_f_).func_111128_a(62);
                }

                if (player.func_110148_a(Attributes.field_233820_c_).func_111125_b() < 0.62){
                    player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.62);
                }

                if (player.func_110148_a(Attributes.field_233826_i_).func_111125_b() < 20){
                    player.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
                }

                if (player.func_110148_a(Attributes.field_233827_j_).func_111125_b() < 20){
                    player.func_110148_a(Attributes.field_233827_j_).func_111128_a(20);
                }


                // Both checks can pass in the same tick. With idleTicks and ticksSinceCombat both
                // at 250, the (150, 1) effect is applied and then the (200, 0) one.
                if (player.getPersistentData().func_74763_f("ticksSinceCombat") > 200){
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 150, 1, false, false));
                }

                if (player.getPersistentData().func_74763_f("idleTicks") > 200){
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                }

                //Base abilities for the forms
                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 3,false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 2,false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 1,false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 2, false, false));
                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));

                //Never burns
                player.func_70066_B();

                player.func_70050_g(300);

                //Short instant health pulse every 10 ticks
                if (player.field_70173_aa % 10 == 0){
                    // With field_70173_aa at 40 this runs; values 41 through 49 wait for 50.
                    player.func_195064_c(new EffectInstance(Effects.field_76432_h, 1, 0,false, false));
                }
            }
        }
        else {
            // The key is missing but the saved flag is set, so the key is added. This tick's form
            // block has already been skipped, so the effects start on the next tick. The contains
            // test above keeps the key from being added twice.
            if (player.getPersistentData().func_74767_n("isUltimateLifeForm")){
                UltimateLifeForms.add(key);
            }
        }


        //Handling Vampires
        if (Vampires.contains(key)){
            // Adds to the same idleTicks counter the other form blocks increment, so the counts
            // add up for players in more than one list.
            player.getPersistentData().func_74772_a
                    ("idleTicks", player.getPersistentData().func_74763_f("idleTicks")+1);

            if (!player.field_70170_p.field_72995_K){
                player.getPersistentData().func_74757_a("isVampire", true);

                // Vampires that also carry isUltimateLifeForm skip the stat caps, hunger and
                // sunlight parts. The block starting at the later daylight check sits outside this
                // guard, so it still runs for them.
                if (!player.getPersistentData().func_74767_n("isUltimateLifeForm")){
                    // The weakened branch needs every test to pass: func_75116_a() below 7,
                    // func_72935_r(), func_70013_c() not below 0.5, func_226660_f_ true at the
                    // position raised by func_70047_e(), and armor slot 3 reporting
                    // func_190926_b(). If any test fails, the else branch raises the floors
                    // instead.
                    if (player.func_71024_bL().func_75116_a() < 7 &&
                            player.func_130014_f_().func_72935_r() && !(player.func_70013_c() < 0.5f) &&
                            player.func_130014_f_().func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(),
                                    player.func_233580_cy_().func_177956_o() + player.func_70047_e(), player.func_233580_cy_().func_177952_p())) &&
                            player.field_71071_by.field_70460_b.get(3).func_190926_b()){

                        // These only lower values. A base of 40 drops to 20, while a base of 15
                        // stays. The field_233820_c_ attribute is left untouched in this branch.
                        if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() > 20){
                            player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20);
                        }

                        if (player.func_110148_a(Attributes.field_233823_f_).func_111125_b() > 2){
                            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(2);
                        }


                        if (player.func_110148_a(Attributes.field_233826_i_).func_111125_b() > 0){
                            player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
                        }

                        if (player.func_110148_a(Attributes.field_233827_j_).func_111125_b() > 0){
                            player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0);
                        }

                    }
                    else {
                        // Floors of 30, 10, 0.3, 4 and 5, each applied only when the current base
                        // is lower.
                        if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 30){
                            player.func_110148_a(Attributes.field_233818_a_).func_111128_a(30);
                        }

                        if (player.func_110148_a(Attributes.field_233823_f_).func_111125_b() < 10){
                            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(10);
                        }

                        if (player.func_110148_a(Attributes.field_233820_c_).func_111125_b() < 0.3){
                            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.3);
                        }

                        if (player.func_110148_a(Attributes.field_233826_i_).func_111125_b() < 4){
                            player.func_110148_a(Attributes.field_233826_i_).func_111128_a(4);
                        }

                        if (player.func_110148_a(Attributes.field_233827_j_).func_111125_b() < 5){
                            player.func_110148_a(Attributes.field_233827_j_).func_111128_a(5);
                        }
                    }

                    //Constant hunger
                    player.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 27));

                    //Sunlight weakness
                    if (player.func_130014_f_().func_72935_r() && (player.func_70013_c() > 0.5f) &&
                            player.func_130014_f_().func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(),
                                    player.func_233580_cy_().func_177956_o() + player.func_70047_e(), player.func_233580_cy_().func_177952_p())) &&
                            player.field_71071_by.field_70460_b.get(3).func_190926_b()){

                        // This test uses > 0.5f, while the earlier branch used !(< 0.5f). At
                        // exactly 0.5 the earlier branch counts the light but this one does not.
                        // When it passes, five effects are removed and func_70015_d(8) is called.
                        player.func_195063_d(Effects.field_76428_l);
                        player.func_195063_d(Effects.field_76422_e);
                        player.func_195063_d(Effects.field_76439_r);
                        player.func_195063_d(Effects.field_76429_m);
                        player.func_195063_d(Effects.field_76430_j);

                        player.func_70015_d(8);
                    }
                }


                // The same conditions again, this time with >= 0.5f. When they all hold, nothing
                // happens here; every other case goes to the else branch.
                if (player.func_130014_f_().func_72935_r() && (player.func_70013_c() >= 0.5f) &&
                        player.func_130014_f_().func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(),
                                player.func_233580_cy_().func_177956_o() + player.func_70047_e(), player.func_233580_cy_().func_177952_p())) &&
                        player.field_71071_by.field_70460_b.get(3).func_190926_b()){

                }
                else {

                    // The threshold of 7 is the complement of the < 7 test in the weakened branch
                    // above.
                    if (player.func_71024_bL().func_75116_a() >= 7){

                        if (player.getPersistentData().func_74763_f("idleTicks") > 300){
                            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                        }

                        //Base abilities for the forms
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 1,false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1,false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 0,false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76422_e, 200, 1, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));

                        //Keeps air full out of water
                        if (!player.func_70090_H()){
                            player.func_70050_g(900);
                        }


                    }
                    else {
                        // This runs after the Ultimate Life Form block in the same tick. For a
                        // player in both lists it removes six effects, including ones that block
                        // has just applied.
                        player.func_195063_d(Effects.field_76428_l);
                        player.func_195063_d(Effects.field_76422_e);
                        player.func_195063_d(Effects.field_76439_r);
                        player.func_195063_d(Effects.field_76429_m);
                        player.func_195063_d(Effects.field_76430_j);
                        player.func_195063_d(Effects.field_76424_c);
                    }
                }
            }
        }
        else{
            // Refills the Vampires list from the saved flag, the same way the Ultimate Life Form
            // branch does.
            if (player.getPersistentData().func_74767_n("isVampire")){
                Vampires.add(key);
            }
        }


        /// Golden Spin \\\

        //Handling Advanced Golden Spin
        if (SpinUsers.contains(key)){
            // A third idleTicks increment, for players in SpinUsers.
            player.getPersistentData().func_74772_a
                    ("idleTicks", player.getPersistentData().func_74763_f("idleTicks")+1);

            if (!player.field_70170_p.field_72995_K){
                player.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", true);

                // Only players with neither the isUltimateLifeForm nor the isVampire flag get
                // anything from this block on the server.
                if (!player.getPersistentData().func_74767_n("isUltimateLifeForm") && !player.getPersistentData().func_74767_n("isVampire")){

                    // Floors of 24 and 3, raised only when the current base is lower.
                    if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 24){
                        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(24);
                    }

                    if (player.func_110148_a(Attributes.field_233823_f_).func_111125_b() < 3){
                        player.func_110148_a(Attributes.field_233823_f_).func_111128_a(3);
                    }

                    // With func_110143_aJ() at exactly 5 the effects are applied; at 4.9 three
                    // effects are removed instead.
                    if (player.func_110143_aJ() >= 5){

                        // The idle threshold here is 350, higher than 200 for the Ultimate Life
                        // Form and 300 for the Vampire.
                        if (player.getPersistentData().func_74763_f("idleTicks") > 350){
                            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                        }

                        //Base abilities for the forms
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 0,false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1,false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 1, false, false));
                    }
                    else {
                        player.func_195063_d(Effects.field_76428_l);
                        player.func_195063_d(Effects.field_76422_e);
                        player.func_195063_d(Effects.field_76439_r);
                    }
                }
            }
        }
        else {
            if (player.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser")){
                SpinUsers.add(key);
            }
        }
        //Handling Hebium Ball damage criteria, Golden Spin is immune to the initial hit
        if ((player.func_184614_ca().func_77973_b() == HebiumBallItem.block || player.func_184592_cb().func_77973_b() == HebiumBallItem.block) &&
                !player.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser") &&
                !ObaHebiumRingItem.ObaHebun.ringOn(player) && !HebiumArmorItem.abilityHandler.isInUltimateArmor(player)){

            //resetting hurt timer so the damage lands every tick
            player.field_70172_ad = 0;

            //full knockback resistance
            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(1);

            // Requests 0.5 on every tick the conditions hold, so holding the ball for 20 ticks
            // requests 10 in total. The attribute value of 1 set just above is never reset in this
            // class, and the Ultimate Life Form floor of 0.62 does not lower it.
            player.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(), 0.5F);

        }


        //Allow flight for Ultimate Life Forms and Vampires
        if (player.getPersistentData().func_74767_n("isUltimateLifeForm") || player.getPersistentData().func_74767_n("isVampire")){
            // Nothing in this class sets field_75101_c back to false.
            if (!player.field_71075_bZ.field_75101_c){
                player.field_71075_bZ.field_75101_c = true;
            }
        }
    }

    /**
     * Wolf blood needs a player killer and isRecentlyHit(). The creeper and zombie drops only
     * check the game rule field_223602_e and ignore the killer.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event){
        /// To give custom item drops to mobs \\\

        //Vampire Blood
        if (event.getSource().func_76346_g() instanceof PlayerEntity){
            if (event.isRecentlyHit()){
                if (event.getEntityLiving() instanceof WolfEntity){
                    if (event.getEntityLiving().func_130014_f_().func_82736_K().func_223586_b(GameRules.field_223602_e)){
                        ItemEntity itemEntity = new ItemEntity(
                                event.getEntityLiving().field_70170_p,
                                event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                                event.getEntityLiving().func_226281_cx_(),
                                new ItemStack(BloodDropletItem.block, 1));
                        // Every new drop entity gets func_174869_p() before it is added to the
                        // event's drop list.
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                }
            }
        }

        if (event.getEntityLiving() instanceof CreeperEntity){
            if (event.getEntityLiving().func_130014_f_().func_82736_K().func_223586_b(GameRules.field_223602_e)){
                // Math.round of a value in [0, 10) gives 0 to 10, and <= 5 holds for raw values
                // below 5.5. That makes the chance 0.55 per creeper.
                if (Math.round(Math.random() * 10) <= 5){
                    ItemEntity itemEntity = new ItemEntity(
                            event.getEntityLiving().field_70170_p,
                            event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                            event.getEntityLiving().func_226281_cx_(),
                            new ItemStack(WeekendHasComeItem.block, 1));
                    itemEntity.func_174869_p();
                    event.getDrops().add(itemEntity);
                }
            }
        }

        if (event.getEntityLiving() instanceof ZombieEntity){
            if (event.getEntityLiving().func_130014_f_().func_82736_K().func_223586_b(GameRules.field_223602_e)){
                // Raw values below 3.5 pass, so the chance is 0.35. This roll is independent of
                // the mask rolls below.
                if (Math.round(Math.random() * 10) <= 3){
                    ItemEntity itemEntity = new ItemEntity(
                            event.getEntityLiving().field_70170_p,
                            event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                            event.getEntityLiving().func_226281_cx_(),
                            new ItemStack(RokakakaItem.block, 1));
                    itemEntity.func_174869_p();
                    event.getDrops().add(itemEntity);
                }

                // Raw values below 4.5 out of 10000 pass, a chance of 0.00045, about 1 in 2222.
                // The two ordinary drops below are rolled only when this roll fails.
                if (Math.round(Math.random() * 10000) <= 4){
                    ItemEntity itemEntity = new ItemEntity(
                            event.getEntityLiving().field_70170_p,
                            event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                            event.getEntityLiving().func_226281_cx_(),
                            new ItemStack(StoneMaskWithRedstoneOfAjaItem.block, 1));
                    itemEntity.func_174869_p();
                    event.getDrops().add(itemEntity);
                }
                else {
                    // Values below 2.5 out of 100 pass, a chance of 0.025. The two rolls are
                    // independent, so both items drop together with chance 0.000625.
                    if (Math.round(Math.random() * 100) <= 2){
                        ItemEntity itemEntity = new ItemEntity(
                                event.getEntityLiving().field_70170_p,
                                event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                                event.getEntityLiving().func_226281_cx_(),
                                new ItemStack(StoneMaskItem.block, 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }

                    if (Math.round(Math.random() * 100) <= 2){
                        ItemEntity itemEntity = new ItemEntity(
                                event.getEntityLiving().field_70170_p,
                                event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(),
                                event.getEntityLiving().func_226281_cx_(),
                                new ItemStack(FlawlessAjaItem.block, 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                }
            }
        }
    }

    /**
     * This is the only place amateurSpinUser is set, and it requires learningSpin from
     * onRightClick first.
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event){
        /// To give action/learning effect of Spin \\\

        if (event.getItemStack().func_190926_b()){
            return;
        }

        //Spin activation action
        PlayerEntity p = event.getPlayer();
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);

        // Requires the main-hand item Items.field_151110_aK, func_70051_ag() being true, and a
        // clicked block whose material is field_151584_j.
        if (p.func_184614_ca().func_77973_b() == Items.field_151110_aK && p.func_70051_ag() && state.func_185904_a() == Material.field_151584_j){
            // Armor slots 3 down to 0 must each hold one specific item, and func_70431_c must find
            // a stack of Blocks.field_196574_ab. Earlier flags stay set.
            if (p.getPersistentData().func_74767_n("learningSpin") &&
                    p.field_71071_by.field_70460_b.get(3).func_77973_b() == Items.field_151169_ag &&
                    p.field_71071_by.field_70460_b.get(2).func_77973_b() == Items.field_151171_ah &&
                    p.field_71071_by.field_70460_b.get(1).func_77973_b() == Items.field_151149_ai &&
                    p.field_71071_by.field_70460_b.get(0).func_77973_b() == Items.field_151151_aj &&
                    p.field_71071_by.func_70431_c(new ItemStack(Blocks.field_196574_ab))){
                p.getPersistentData().func_74757_a("amateurSpinUser", true);
            }
        }
    }

    /**
     * Three independent checks run in order: Hebium ball self-damage, which may return early, then
     * promotion to averageSpinUser, then the learningSpin flag.
     */
    @SubscribeEvent
    public void onRightClick(PlayerInteractEvent.RightClickItem event){
        /// Using held items to trigger more Spin effects \\\

        if (event.getItemStack().func_190926_b()){
            return;
        }

        //For activating Spin
        PlayerEntity p = event.getPlayer();
        // Only the main hand is checked here, unlike the tick handler. The ring exempts the
        // player, but the armor check used in the tick handler is absent.
        if (p.func_184614_ca().func_77973_b() == HebiumBallItem.block && !p.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser") &&
                !ObaHebiumRingItem.ObaHebun.ringOn(p)){

            // The highest tier is checked first: averageSpinUser takes 7, amateurSpinUser 19,
            // learningSpin 30, and no flag Integer.MAX_VALUE. With learningSpin and
            // amateurSpinUser set but not averageSpinUser, the damage is 19. Because of the early
            // returns, the extra negations in the later tests never change the result.
            if (p.getPersistentData().func_74767_n("averageSpinUser")){
                p.func_70097_a(DamageSource.func_76365_a(p).func_76348_h().func_151518_m().func_76359_i(),
                        7F);
                return;
            }

            if (p.getPersistentData().func_74767_n("amateurSpinUser") && !p.getPersistentData().func_74767_n("averageSpinUser")){
                p.func_70097_a(DamageSource.func_76365_a(p).func_76348_h().func_151518_m().func_76359_i(),
                        19F);
                return;
            }

            if (p.getPersistentData().func_74767_n("learningSpin") && !p.getPersistentData().func_74767_n("amateurSpinUser") &&
                    !p.getPersistentData().func_74767_n("averageSpinUser")){
                p.func_70097_a(DamageSource.func_76365_a(p).func_76348_h().func_151518_m().func_76359_i(),
                        30F);
                return;
            }
            // Integer.MAX_VALUE is widened to the float 2.14748365E9.
            p.func_70097_a(DamageSource.func_76365_a(p).func_76348_h().func_151518_m().func_76359_i(),
                    Integer.MAX_VALUE);
        }

        // Requires amateurSpinUser and scans func_70651_bq() for a field_76424_c effect whose
        // func_76458_c() is above 0. The form blocks apply that effect at levels 1 or 2, so any
        // form player with the amateur flag qualifies.
        if (p.func_184614_ca().func_77973_b() == Items.field_151126_ay && p.func_70051_ag() && p.getPersistentData().func_74767_n("amateurSpinUser")){
            Collection<EffectInstance> effects = p.func_70651_bq();

            for (EffectInstance effect : effects){
                if (effect.func_188419_a() == Effects.field_76424_c && effect.func_76458_c() > 0){
                    p.getPersistentData().func_74757_a("averageSpinUser", true);
                }
            }
        }

        // This is the same held-item and func_70051_ag() test the block handler uses, and here it
        // is all that is needed to set learningSpin.
        if (p.func_184614_ca().func_77973_b() == Items.field_151110_aK && p.func_70051_ag()){
            p.getPersistentData().func_74757_a("learningSpin", true);
        }
    }

    /**
     * Both this handler and onEntityHurt take LivingHurtEvent. When a player is the victim, their
     * counters reset and recentlyHit is set.
     */
    @SubscribeEvent
    public void onPlayerHurt(LivingHurtEvent event){
        if (!(event.getEntityLiving() instanceof PlayerEntity)){
            return;
        }
        // After the guard above, this test always passes.
        if (event.getEntityLiving() instanceof PlayerEntity){
            PlayerEntity player = ((PlayerEntity) event.getEntityLiving());
            player.getPersistentData().func_74757_a
                    ("recentlyHit", true);
            player.getPersistentData().func_74772_a
                    ("idleTicks", 0);
            player.getPersistentData().func_74772_a
                    ("ticksSinceCombat", 0);
        }
    }

    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event){
        //Bare-handed hits heal Ultimate Life Forms and Vampires
        if (!(event.getEntityLiving() instanceof LivingEntity)){
            return;
        }
        if (event.getEntityLiving() instanceof LivingEntity){
            LivingEntity entity = event.getEntityLiving();
            // The attacker is marked recentlyHit, but ticksSinceCombat is not reset for them; only
            // the victim's counters are reset in onPlayerHurt.
            if (event.getSource().func_76364_f() instanceof PlayerEntity){
                PlayerEntity player = ((PlayerEntity) event.getSource().func_76364_f());
                String key = playerKey(player);
                player.getPersistentData().func_74757_a
                        ("recentlyHit", true);

                // Healing applies only when the attacker's main-hand stack reports
                // func_190926_b().
                if (player.func_184614_ca().func_190926_b()){

                    // Requires func_110143_aJ() above 1. A value of 12 becomes 22, and the Vampire
                    // check below then reads 22 and gives 25 if the target is an animal.
                    if (UltimateLifeForms.contains(key) && (player.func_110143_aJ() > 1)){

                        player.func_70606_j(player.func_110143_aJ() + 10);

                        player.func_71024_bL().func_75122_a(7, 20);

                        player.getPersistentData().func_74772_a("idleTicks", 0);
                    }
                    
                    // Any target resets idleTicks, but only an AnimalEntity target gives the +3
                    // and the func_75122_a(3, 20) call.
                    if (Vampires.contains(key) && (player.func_110143_aJ() > 1)){

                        if (entity instanceof AnimalEntity){

                            player.func_70606_j(player.func_110143_aJ() + 3);

                            player.func_71024_bL().func_75122_a(3, 20);
                        }
                        
                        player.getPersistentData().func_74772_a("idleTicks", 0);
                    }
                }
            }
        }
    }

}
