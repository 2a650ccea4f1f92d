/*
 * Checks the mod's combat hooks. Guardians and the tool boss deal extra damage to players, and
 * Diavolo leaves its victims dead, withered and burning. Diavolo also gains health by difficulty
 * when it kills a player, and guardians drop trophies only for player kills. The drops helper adds
 * a victim at 1 health, kills it with one 10-damage hit and lists every item entity's item type,
 * so each kill whose drops are counted uses its own world.
 */
package com.teltavel.woh.heaven_block.modEventsAndUtils;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.DiavoloEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.item.ArmorGiftItem;
import com.teltavel.woh.heaven_block.item.ArmorGuardianTrophyItem;
import com.teltavel.woh.heaven_block.item.SwordGuardianTrophyItem;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobEventsTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity player(ServerWorld world) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		world.func_217376_c(player);
		return player;
	}

	static List<Item> drops(ServerWorld world, LivingEntity victim, DamageSource source) {
		world.func_217376_c(victim);
		victim.func_70606_j(1);
		victim.func_70097_a(source, 10);
		// Guards the kill, since a surviving victim would give an empty list that passes the
		// negative checks.
		assertFalse(victim.func_70089_S());
		return world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d().func_77973_b()).collect(Collectors.toList());
	}

	@Test
	void guardiansAndBossesHitPlayersHarderAndDiavolosVictimsWitherBurnAndDie() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = player(world);
		// A fresh player at 20 health falls to 13, so the guardian's 1-point hit lands as 7. The
		// boss's hit below leaves 5, meaning 15 damage, on a new player so the damage does not
		// stack.
		player.func_70097_a(DamageSource.func_76358_a(new SwordGuardianEntity.ScarEntity(SwordGuardianEntity.scar, world)), 1);
		assertEquals(13f, player.func_110143_aJ());
		player = player(world);
		player.func_70097_a(DamageSource.func_76358_a(new ToolBossEntity.ThawneEntity(ToolBossEntity.thawne, world)), 1);
		assertEquals(5f, player.func_110143_aJ());

		DiavoloEntity.DevilEntity boss = new DiavoloEntity.DevilEntity(DiavoloEntity.diavolo, world);
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		world.func_217376_c(zombie);
		// A 1-point hit from Diavolo kills the zombie outright and leaves it withered and burning.
		zombie.func_70097_a(DamageSource.func_76358_a(boss), 1);
		assertFalse(zombie.func_70089_S());
		assertTrue(zombie.func_70644_a(Effects.field_82731_v));
		assertTrue(zombie.func_70027_ad());
	}

	@Test
	void diavoloKillingAPlayerGainsHealthByDifficulty() {
		for (Difficulty difficulty : new Difficulty[] { Difficulty.NORMAL, Difficulty.HARD }) {
			ServerWorld world = new ServerWorld();
			world.difficulty = difficulty;
			DiavoloEntity.DevilEntity boss = new DiavoloEntity.DevilEntity(DiavoloEntity.diavolo, world);
			boss.func_70606_j(1000);
			// On HARD the boss also carries a persistent long damageSkipper of 916 before the
			// kill. From 1000 health it must gain 100 on NORMAL (1100) and 500 on HARD (1500).
			if (difficulty == Difficulty.HARD)
				boss.getPersistentData().func_74772_a("damageSkipper", 916);
			ServerPlayerEntity player = player(world);
			player.func_70097_a(DamageSource.func_76358_a(boss), 1000);
			assertFalse(player.func_70089_S());
			assertEquals(difficulty == Difficulty.HARD ? 1500f : 1100f, boss.func_110143_aJ(), difficulty.toString());
		}
	}

	@Test
	void guardiansDropTheirTrophyOnlyWhenKilledByAPlayer() {
		ServerWorld world = new ServerWorld();
		List<Item> drops = drops(world, new SwordGuardianEntity.ScarEntity(SwordGuardianEntity.scar, world), DamageSource.func_76365_a(player(world)));
		// Exactly one sword trophy, and none of the armor guardian's items.
		assertEquals(1, drops.stream().filter(i -> i == SwordGuardianTrophyItem.block).count(), drops.toString());
		assertFalse(drops.contains(ArmorGuardianTrophyItem.block) || drops.contains(ArmorGiftItem.block), drops.toString());

		int gifts = 0;
		// Two hundred kills, each in a new world: every kill drops exactly one armor trophy, at
		// most one gift and never the sword trophy.
		for (int kill = 0; kill < 200; kill++) {
			world = new ServerWorld();
			drops = drops(world, new ArmorGuardianEntity.AbelEntity(ArmorGuardianEntity.abel, world), DamageSource.func_76365_a(player(world)));
			assertEquals(1, drops.stream().filter(i -> i == ArmorGuardianTrophyItem.block).count(), drops.toString());
			long gift = drops.stream().filter(i -> i == ArmorGiftItem.block).count();
			assertTrue(gift <= 1 && !drops.contains(SwordGuardianTrophyItem.block), drops.toString());
			gifts += gift;
		}
		// armor_gift drops at 85 %: over 200 kills it shows up and is missing at least once
		assertTrue(gifts > 0 && gifts < 200, "gifts " + gifts);

		world = new ServerWorld();
		// When killed by a zombie instead of a player, the sword guardian drops no trophy.
		drops = drops(world, new SwordGuardianEntity.ScarEntity(SwordGuardianEntity.scar, world), DamageSource.func_76358_a(new ZombieEntity(EntityType.field_200725_aD, world)));
		assertFalse(drops.contains(SwordGuardianTrophyItem.block), drops.toString());
	}
}
