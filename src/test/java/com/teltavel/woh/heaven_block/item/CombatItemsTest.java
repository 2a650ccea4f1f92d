/*
 * Tests on-hit effects of combat items against a zombie and a wither, all in one shared world.
 * holding puts the item in main inventory index 0, the slot that the later main-hand reads return.
 * The first test reuses the same zombie across three weapons, so the order of hits and resets
 * matters.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CombatItemsTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity holding(ServerWorld world, Item item) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Fighter"));
		world.func_217376_c(player);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(item));
		return player;
	}

	@Test
	void caneStripsGoodEffectsWitherSwordSustainsAndPowerSourceKills() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = holding(world, CombatCaneItem.block);
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		world.func_217376_c(zombie);
		// The zombie starts with two effects; the cane hit must remove the first and keep the
		// second.
		zombie.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
		zombie.func_195064_c(new EffectInstance(Effects.field_82731_v, 200));
		assertTrue(zombie.func_70097_a(DamageSource.func_76365_a(player), 1));
		assertFalse(zombie.func_70644_a(Effects.field_76424_c));
		assertTrue(zombie.func_70644_a(Effects.field_82731_v));
		// A cane hit credited to a player sets the zombie's field_70172_ad to 12.
		CombatCaneItem.block.func_77644_a(player.func_184614_ca(), zombie, player);
		assertEquals(12, zombie.field_70172_ad);

		ServerPlayerEntity wielder = holding(world, WitherSwordItem.block);
		ItemStack sword = wielder.func_184614_ca();
		// The sword starts at sharpness 5 and is expected to reach 10 after one tick.
		sword.func_77966_a(Enchantments.field_185302_k, 5);
		// The wielder starts at 10 health and food 5. A hit must raise health to 13 and food above
		// 5.
		wielder.func_70606_j(10);
		wielder.func_71024_bL().func_75114_a(5);
		// field_70172_ad is reset to 0 so that the next hit is not cut short by the cane's 12.
		zombie.field_70172_ad = 0;
		zombie.func_70097_a(DamageSource.func_76365_a(wielder), 1);
		assertEquals(13, wielder.func_110143_aJ());
		assertTrue(wielder.func_71024_bL().func_75116_a() > 5);
		wielder.func_70071_h_();
		assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));

		ServerPlayerEntity knocker = holding(world, RingPowerSourceItem.block);
		// Even credited directly, with no damage step, the RingPowerSourceItem hit must kill the
		// zombie.
		RingPowerSourceItem.block.func_77644_a(knocker.func_184614_ca(), zombie, knocker);
		assertFalse(zombie.func_70089_S());
	}

	@Test
	void caneCapsHurtTimeOnlyWhenAPlayerHitsAndNeverOnBosses() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = holding(world, CombatCaneItem.block);
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world), attacker = new ZombieEntity(EntityType.field_200725_aD, world);
		zombie.field_70172_ad = 20;
		// When a zombie is the attacker, the cane leaves field_70172_ad at 20.
		CombatCaneItem.block.func_77644_a(player.func_184614_ca(), zombie, attacker);
		assertEquals(20, zombie.field_70172_ad);
		net.minecraft.entity.boss.WitherEntity wither = new net.minecraft.entity.boss.WitherEntity(EntityType.field_200760_az, world);
		wither.field_70172_ad = 20;
		// A wither keeps its 20 even when a player hits it.
		CombatCaneItem.block.func_77644_a(player.func_184614_ca(), wither, player);
		assertEquals(20, wither.field_70172_ad);
	}
}
