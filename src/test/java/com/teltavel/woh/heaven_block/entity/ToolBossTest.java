/*
 * Drives a ThawneEntity boss through ticks and hits to check how it heals, how much damage it
 * takes, when it teleports and what it drops. thawne builds the fixed layout the assertions rely
 * on: the player at x 10, the boss at x 0, and no client player. tick just steps the boss, so the
 * expected numbers depend on exact tick counts from spawn. Teleporting is checked through the
 * boss's x and through the command recorded by the integrated server's command source.
 */
package com.teltavel.woh.heaven_block.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.item.HebiumAxeItem;
import com.teltavel.woh.heaven_block.item.HebiumBallItem;
import com.teltavel.woh.heaven_block.item.HebiumPickaxeItem;
import com.teltavel.woh.heaven_block.item.HebiumShovelItem;
import com.teltavel.woh.heaven_block.item.OverHardeningStickItem;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToolBossTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * The player's x of 10 is what later boss x assertions compare against.
	 */
	static ToolBossEntity.ThawneEntity thawne(ServerWorld world, ServerPlayerEntity player) {
		player.func_70107_b(10, 64, 0);
		world.func_217376_c(player);
		// a dedicated server: no client player
		Minecraft.func_71410_x().field_71439_g = null;
		ToolBossEntity.ThawneEntity boss = new ToolBossEntity.ThawneEntity(ToolBossEntity.thawne, world);
		boss.func_70107_b(0, 64, 0);
		world.func_217376_c(boss);
		return boss;
	}

	static void tick(ToolBossEntity.ThawneEntity boss, int times) {
		for (int i = 0; i < times; i++)
			boss.func_70071_h_();
	}

	@Test
	void thawneHealsCapsHurtStaggersTeleportsToThePlayerAndDropsATool() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		ToolBossEntity.ThawneEntity boss = thawne(world, player);
		// From 500 health, 20 ticks bring it to 507.
		boss.func_70606_j(500);
		tick(boss, 20);
		assertEquals(507f, boss.func_110143_aJ());
		// A 100-point hit is accepted but removes only 50 (507 to 457). A 1000-point hit is
		// refused, and health stays at 457.
		assertTrue(boss.func_70097_a(DamageSource.func_76365_a(player), 100));
		assertEquals(457f, boss.func_110143_aJ());
		assertFalse(boss.func_70097_a(DamageSource.func_76365_a(player), 1000));
		assertEquals(457f, boss.func_110143_aJ());
		// Commands are counted before the ticks, so get(commands) below reads the first command
		// issued after this point.
		int commands = MinecraftServer.integrated().func_195571_aL().issued.size();
		// After 150 more ticks (170 since spawn) the boss is still at x 0. The 171st tick moves it
		// to the player's x of 10.
		tick(boss, 150);
		assertEquals(0.0, boss.func_226277_ct_());
		tick(boss, 1);
		assertEquals(10.0, boss.func_226277_ct_());
		// Expected health is 457 + 49 + 23 = 529.
		assertEquals(457f + 7 * 7 + 23, boss.func_110143_aJ());
		assertEquals("execute as @e[type=heaven_block:tool_boss,limit=1,sort=nearest] run tp @s @p[limit=1]", MinecraftServer.integrated().func_195571_aL().issued.get(commands).command);

		List<Item> tools = Arrays.asList(HebiumAxeItem.block, HebiumPickaxeItem.block, HebiumShovelItem.block);
		int sticks = 0;
		// Each kill after the first builds a fresh world, player and boss, so drops from earlier
		// kills are not counted again.
		for (int kill = 0; kill < 100; kill++) {
			if (kill > 0) {
				world = new ServerWorld();
				player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
				boss = thawne(world, player);
			}
			// At 1 health, 20 ticks of healing followed by a 100-point hit must still kill the
			// boss.
			boss.func_70606_j(1);
			tick(boss, 20);
			boss.func_70097_a(DamageSource.func_76365_a(player), 100);
			assertFalse(boss.func_70089_S());
			List<Item> drops = world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d().func_77973_b()).collect(Collectors.toList());
			// Each kill must drop exactly one of the three hebium tools, and at most one
			// over-hardening stick.
			assertEquals(1, drops.stream().filter(tools::contains).count(), drops.toString());
			long stick = drops.stream().filter(i -> i == OverHardeningStickItem.block).count();
			assertTrue(stick <= 1, drops.toString());
			sticks += stick;
		}
		// over_hardening_stick drops at 55 %: over 100 kills it shows up and is missing at least once
		assertTrue(sticks > 0 && sticks < 100, "sticks " + sticks);
	}

	@Test
	void aProjectileDoesNothingAndThawneStrikesTheShooter() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		ToolBossEntity.ThawneEntity boss = thawne(world, player);
		@SuppressWarnings("unchecked")
		HebiumBallItem.ArrowCustomEntity bullet = new HebiumBallItem.ArrowCustomEntity(HebiumBallItem.arrow, player, world);
		// The ball flies toward negative x at speed 3, from the player at x 10 toward the boss at
		// x 0.
		bullet.func_70186_c(-1, 0, 0, 3, 0);
		world.func_217376_c(bullet);
		// The loop runs at most 6 ball ticks and stops early once the ball's field_70128_L flag is
		// set.
		for (int i = 0; i < 6 && !bullet.field_70128_L; i++)
			bullet.func_70071_h_();
		// The boss keeps all 1300 health and ends up at x 10. The shooter ends at 0 health with
		// both effects applied.
		assertEquals(1300f, boss.func_110143_aJ());
		assertEquals(10.0, boss.func_226277_ct_());
		assertEquals(0f, player.func_110143_aJ());
		assertTrue(player.func_70644_a(Effects.field_76421_d));
		assertTrue(player.func_70644_a(Effects.field_76440_q));
	}
}
