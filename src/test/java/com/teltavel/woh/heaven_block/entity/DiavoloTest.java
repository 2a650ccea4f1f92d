/*
 * Drives DevilEntity directly in a ServerWorld, advancing ticks by calling func_70071_h_ on the
 * boss alone. A first killing blow from a player leaves it alive with the final-form name, a
 * func_110143_aJ of 2048 and the fullPower flag, and a second kill drops the hebium set. Other
 * tests cover which damage sources are refused, the per-hit cap of 61, the refusal straight after
 * a hit, the 620-tick regeneration, and the final form's teleport command, explosions and ability
 * sound.
 */
package com.teltavel.woh.heaven_block.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.item.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.HebiumBallItem;
import com.teltavel.woh.heaven_block.item.HebiumSwordItem;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.entity.EntityType;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DiavoloTest {
	/**
	 * Compared exactly, formatting escapes included, with the boss's display name.
	 */
	static final String FINAL = "\u00a74The final form of Diavolo\u00a7r";

	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity player(ServerWorld world, double x) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		// Places the player at x, 64, 0, so x is its distance from the boss at the origin; most
		// cases use 40.
		player.func_70107_b(x, 64, 0);
		world.func_217376_c(player);
		// a dedicated server: no client player
		Minecraft.func_71410_x().field_71439_g = null;
		return player;
	}

	static DiavoloEntity.DevilEntity boss(ServerWorld world) {
		DiavoloEntity.DevilEntity boss = new DiavoloEntity.DevilEntity(DiavoloEntity.diavolo, world);
		boss.func_70107_b(0, 64, 0);
		world.func_217376_c(boss);
		return boss;
	}

	static void tick(DiavoloEntity.DevilEntity boss, int times) {
		for (int i = 0; i < times; i++)
			boss.func_70071_h_();
	}

	/**
	 * Lowers the value to 3 with func_70606_j, then deals 100 from the player so the hit exceeds
	 * what remains.
	 */
	static void killOnce(DiavoloEntity.DevilEntity boss, ServerPlayerEntity player) {
		boss.func_70606_j(3);
		boss.func_70097_a(DamageSource.func_76365_a(player), 100);
	}

	@Test
	void firstDeathGivesTheFinalFormAndTheSecondDropsTheHebiumSet() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = player(world, 40);
		DiavoloEntity.DevilEntity boss = boss(world);
		killOnce(boss, player);
		// The first kill does not end the boss: it stays alive, drops no item entity and switches
		// to the final form.
		assertTrue(boss.func_70089_S());
		assertTrue(world.getEntities().stream().noneMatch(e -> e instanceof ItemEntity));
		assertEquals(FINAL, boss.func_200201_e().getString());
		assertEquals(2048f, boss.func_110143_aJ());
		assertEquals(500.0, boss.func_110148_a(Attributes.field_233823_f_).func_111126_e());
		assertTrue(boss.getPersistentData().func_74767_n("fullPower"));
		// 20 ticks pass so the stagger from the kill no longer refuses the next hit; in final form
		// a 100 hit removes only 9, leaving 2048 - 9 = 2039.
		tick(boss, 20);
		boss.func_70097_a(DamageSource.func_76365_a(player), 100);
		assertEquals(2048f - 9, boss.func_110143_aJ());
		tick(boss, 20);
		// After another 20 ticks a second kill ends it and must drop the sword, the four armor
		// pieces and the ball.
		killOnce(boss, player);
		assertFalse(boss.func_70089_S());
		Set<Item> drops = world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d().func_77973_b()).collect(Collectors.toSet());
		assertTrue(drops.containsAll(Arrays.asList(HebiumSwordItem.block, HebiumArmorItem.helmet, HebiumArmorItem.body, HebiumArmorItem.legs, HebiumArmorItem.boots, HebiumBallItem.block)), drops.toString());
	}

	@Test
	void onlyAPlayersDirectHitHurtsUpTo61AndTheStaggerRefusesTheNext() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = player(world, 40);
		DiavoloEntity.DevilEntity boss = boss(world);
		// Both the static source field_76379_h and the two-modifier magic source return false.
		assertFalse(boss.func_70097_a(DamageSource.field_76379_h, 100));
		assertFalse(boss.func_70097_a(new DamageSource("magic").func_76348_h().func_151518_m(), 100));
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		// After the zombie's hit the value reads 1900, which is the base for the checks below.
		boss.func_70097_a(DamageSource.func_76358_a(zombie), 100);
		assertEquals(1900f, boss.func_110143_aJ());
		tick(boss, 20);
		// A 100 hit from the player is capped at 61: 1900 - 61 = 1839.
		assertTrue(boss.func_70097_a(DamageSource.func_76365_a(player), 100));
		assertEquals(1900f - 61, boss.func_110143_aJ());
		// A hit straight after, even of 1000, is refused and changes nothing.
		assertFalse(boss.func_70097_a(DamageSource.func_76365_a(player), 1000));
		assertEquals(1900f - 61, boss.func_110143_aJ());

		// a hebium sword kill skips the final form
		DiavoloEntity.DevilEntity other = boss(world);
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(HebiumSwordItem.block));
		killOnce(other, player);
		assertFalse(other.func_70089_S());
	}

	@Test
	void tickHandlerRegeneratesTeleportsExplodesAndRunsTheAbility() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = player(world, 40);
		DiavoloEntity.DevilEntity boss = boss(world);
		// Starts at 1000 and must read 1150 after 620 ticks, a net gain of 150, with func_70631_g_
		// true.
		boss.func_70606_j(1000);
		tick(boss, 620);
		assertEquals(1150f, boss.func_110143_aJ());
		assertTrue(boss.func_70631_g_());

		// The player moves to x 10 before the second boss is made; the teleport check expects the
		// boss at x 10 afterwards.
		player.func_70107_b(10, 64, 0);
		DiavoloEntity.DevilEntity fin = boss(world);
		killOnce(fin, player);
		// Index the next command will take; the tp command from the first 209 ticks must sit at
		// exactly this index.
		int commands = MinecraftServer.integrated().func_195571_aL().issued.size();
		for (int t = 1; t <= 209; t++)
			fin.func_70071_h_();
		assertEquals(10.0, fin.func_226277_ct_());
		assertEquals("execute as @e[type=heaven_block:battle_boss,limit=1,sort=nearest] run tp @s @p[limit=1]", MinecraftServer.integrated().func_195571_aL().issued.get(commands).command);
		// Hits of 5 land at t = 300, 600 and 900, the only multiples of 300 between 210 and 920.
		for (int t = 210; t <= 920; t++) {
			if (t % 300 == 0)
				fin.func_70097_a(DamageSource.func_76365_a(player), 5);
			fin.func_70071_h_();
		}
		assertEquals(FINAL, fin.func_200201_e().getString());
		// Needs at least one 0.5 BREAK explosion and one 2.3 explosion caused by this boss, plus
		// the ability_activated_sfx sound.
		assertTrue(world.explosions.stream().anyMatch(e -> e.exploder == fin && e.size == 0.5f && e.mode == Explosion.Mode.BREAK));
		assertTrue(world.explosions.stream().anyMatch(e -> e.exploder == fin && e.size == 2.3f));
		assertTrue(world.sounds.stream().anyMatch(s -> s.sound.getRegistryName().toString().equals("heaven_block:ability_activated_sfx")));
		// Straight after the loop a 100 hit is refused and the value stays the same.
		float health = fin.func_110143_aJ();
		assertFalse(fin.func_70097_a(DamageSource.func_76365_a(player), 100));
		assertEquals(health, fin.func_110143_aJ());
	}
}
