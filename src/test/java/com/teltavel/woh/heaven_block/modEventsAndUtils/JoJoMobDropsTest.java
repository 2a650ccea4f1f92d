/*
 * Kills batches of mobs and checks which item types the world holds afterwards. A player-killed
 * wolf drops one blood droplet and creepers drop only WeekendHasCome. Zombies drop the rokakaka,
 * stone mask and flawless Aja, and may also drop the Aja stone mask. A non-player kill, or the
 * mob-loot rule turned off, gives nothing.
 */
package com.teltavel.woh.heaven_block.modEventsAndUtils;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.item.BloodDropletItem;
import com.teltavel.woh.heaven_block.item.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.RokakakaItem;
import com.teltavel.woh.heaven_block.item.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.WeekendHasComeItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoJoMobDropsTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * Spawns times mobs of the type and hits each for 1000. The returned list holds the item of
	 * every item entity in the world, so drops from earlier calls on the same world are counted
	 * again; this is why the positive checks take a new world per mob type.
	 */
	static List<Item> kill(ServerWorld world, EntityType<? extends LivingEntity> type, DamageSource source, int times) {
		for (int i = 0; i < times; i++) {
			LivingEntity mob = type.func_200721_a(world);
			world.func_217376_c(mob);
			mob.func_70097_a(source, 1000);
		}
		return world.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).func_92059_d().func_77973_b())
				.collect(Collectors.toList());
	}

	@Test
	void wolvesCreepersAndZombiesDropTheirItems() {
		ServerWorld world = new ServerWorld();
		DamageSource byPlayer = DamageSource.func_76365_a(new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev")));
		assertEquals(Arrays.asList(BloodDropletItem.block), kill(world, EntityType.field_200724_aC, byPlayer, 1));

		// Sixty kills give the drop many chances to appear; comparing as sets then requires
		// WeekendHasCome to be the only item type, whatever its count.
		List<Item> creeperDrops = kill(new ServerWorld(), EntityType.field_200797_k, byPlayer, 60);
		assertTrue(creeperDrops.contains(WeekendHasComeItem.block));
		assertEquals(new HashSet<>(Arrays.asList(WeekendHasComeItem.block)), new HashSet<>(creeperDrops));

		// After a thousand kills the three items must each show up. The Aja stone mask is allowed
		// but not required, and any other leftover type fails with the set printed.
		Set<Item> zombieDrops = new HashSet<>(kill(new ServerWorld(), EntityType.field_200725_aD, byPlayer, 1000));
		assertTrue(zombieDrops.contains(RokakakaItem.block) && zombieDrops.contains(StoneMaskItem.block) && zombieDrops.contains(FlawlessAjaItem.block));
		zombieDrops.removeAll(Arrays.asList(RokakakaItem.block, StoneMaskItem.block, StoneMaskWithRedstoneOfAjaItem.block, FlawlessAjaItem.block));
		assertTrue(zombieDrops.isEmpty(), zombieDrops.toString());
	}

	@Test
	void noBloodWithoutAPlayerAndNoDropsWithoutMobLoot() {
		assertTrue(kill(new ServerWorld(), EntityType.field_200724_aC, DamageSource.field_76380_i, 1).isEmpty());
		ServerWorld world = new ServerWorld();
		// Turns the mob-loot game rule off for this world; the null fills the server argument.
		world.func_82736_K().func_223585_a(GameRules.field_223602_e).func_223570_a(false, null);
		DamageSource byPlayer = DamageSource.func_76365_a(new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev")));
		// The same world serves all three kills; since each must come back empty, no earlier drops
		// can leak into the next list.
		assertTrue(kill(world, EntityType.field_200724_aC, byPlayer, 1).isEmpty());
		assertTrue(kill(world, EntityType.field_200797_k, byPlayer, 30).isEmpty());
		assertTrue(kill(world, EntityType.field_200725_aD, byPlayer, 30).isEmpty());
	}
}
