/*
 * Tests the four armour pieces worn as a full set and as a partial set. wearer() places each given
 * item into field_70460_b by index: boots 0, legs 1, body 2, and anything else 3. The tests apply
 * an effect, call func_70071_h_ twice, then check effects, enchantments, attributes, damage
 * results and whether a posted LivingDeathEvent is cancelled. The full set is expected to block a
 * hit and cancel the event. The three-piece set is expected to do neither, and removing a piece
 * clears what that piece gave.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HebiumArmorItemTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity wearer(ServerWorld world, Item... pieces) {
		// The name carries a random UUID, so every player gets a distinct name as well as a
		// distinct id.
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Knight" + UUID.randomUUID()));
		world.func_217376_c(player);
		for (Item piece : pieces)
			player.field_71071_by.field_70460_b.set(piece == HebiumArmorItem.boots ? 0 : piece == HebiumArmorItem.legs ? 1 : piece == HebiumArmorItem.body ? 2 : 3, new ItemStack(piece));
		return player;
	}

	@Test
	void fullSetProtectsItsWearerAndEachPieceGivesItsEffects() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = wearer(world, HebiumArmorItem.helmet, HebiumArmorItem.body, HebiumArmorItem.legs, HebiumArmorItem.boots);
		ItemStack helmet = player.field_71071_by.field_70460_b.get(3);
		// This 200-long effect is the one the full set is expected to remove after the two
		// func_70071_h_ calls.
		player.func_195064_c(new EffectInstance(Effects.field_82731_v, 200));
		player.func_70071_h_();
		player.func_70071_h_();
		assertFalse(player.func_70644_a(Effects.field_82731_v));
		// A level of 10 on the helmet is expected after the calls, so the worn pieces are
		// enchanted while in place.
		assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, helmet));
		assertTrue(player.func_70644_a(Effects.field_76439_r));
		assertEquals(300, player.func_70086_ai());
		assertTrue(player.func_70644_a(Effects.field_76428_l));
		assertTrue(player.func_110139_bj() > 0);
		// The first check uses a 1e-6 tolerance because 0.225 is not exact as a double; the swim
		// speed 3.0 is compared exactly.
		assertEquals(0.225, player.func_110148_a(Attributes.field_233821_d_).func_111125_b(), 1e-6);
		assertEquals(3.0, player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111125_b());

		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		// Zeroed just before the attack, as the ring test also does before its func_70097_a
		// checks.
		player.field_70172_ad = 0;
		// A hit of 50 returns false and health stays at its maximum.
		assertFalse(player.func_70097_a(DamageSource.func_76358_a(zombie), 50));
		assertEquals(player.func_110138_aP(), player.func_110143_aJ());
		// Forge's post returns true when the event is cancelled, so true here means the full set
		// cancelled the death.
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, DamageSource.field_76380_i)));
		assertFalse(player.func_225503_b_(40, 1));
		player.func_70664_aZ();
		assertTrue(player.func_213322_ci().field_72448_b > 0.42);
	}

	@Test
	void threePiecesAreNoSetAndTakingOffAPieceEndsItsEffects() {
		ServerWorld world = new ServerWorld();
		// No boots, which is enough for the set checks below to fail.
		ServerPlayerEntity player = wearer(world, HebiumArmorItem.helmet, HebiumArmorItem.body, HebiumArmorItem.legs);
		player.func_195064_c(new EffectInstance(Effects.field_82731_v, 200));
		// With three pieces a hit of 5 returns true and health drops below the maximum.
		assertTrue(player.func_70097_a(DamageSource.func_76358_a(new ZombieEntity(EntityType.field_200725_aD, world)), 5));
		assertTrue(player.func_110143_aJ() < player.func_110138_aP());
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, DamageSource.field_76380_i)));
		player.func_70071_h_();
		player.func_70071_h_();
		// The effect the full set removed stays, while field_76428_l is still given by the pieces
		// that are worn.
		assertTrue(player.func_70644_a(Effects.field_82731_v));
		assertTrue(player.func_70644_a(Effects.field_76428_l));

		// Emptying index 2 takes off the body piece; after one more call func_110139_bj reads 0
		// and func_225503_b_ now returns true.
		player.field_71071_by.field_70460_b.set(2, ItemStack.field_190927_a);
		player.func_70071_h_();
		assertEquals(0, player.func_110139_bj());
		assertTrue(player.func_225503_b_(40, 1));
	}
}
