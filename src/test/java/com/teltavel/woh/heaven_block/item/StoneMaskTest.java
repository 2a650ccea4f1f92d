/*
 * Walks one player from human through vampire and ultimate life form and back again through
 * rokakaka, then checks each form's limits on separate players in one shared world. Forms are read
 * from boolean keys in the player's persistent data, and their strength from attribute base values
 * and active effects. The use helper replaces the main-hand item before each right-click.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StoneMaskTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity player(ServerWorld world, String name) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), name));
		world.func_217376_c(player);
		return player;
	}

	static void use(ServerPlayerEntity player, Item item) {
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
		item.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
	}

	static boolean flag(ServerPlayerEntity player, String key) {
		return player.getPersistentData().func_74767_n(key);
	}

	static double base(ServerPlayerEntity player, net.minecraft.entity.ai.attributes.Attribute attribute) {
		return player.func_110148_a(attribute).func_111125_b();
	}

	@Test
	void masksMakeVampireThenUltimateLifeFormWithTheirAbilitiesAndRokakakaResets() {
		ServerWorld world = new ServerWorld();
		// Day time 14000 is night in the game's 24000-tick day, and food is later set to 20, so
		// the new vampire escapes the hungry-in-daylight weakening that formRules checks.
		world.func_72877_b(14000);
		ServerPlayerEntity player = player(world, "MaskUser");
		// Two droplets are given so that, after the mask takes one, the offhand still holds 1 to
		// count.
		player.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(BloodDropletItem.block, 2));
		use(player, StoneMaskItem.block);
		assertTrue(flag(player, "isVampire"));
		assertEquals(1, player.func_184592_cb().func_190916_E());
		player.func_71024_bL().func_75114_a(20);
		// Twenty ticks give the vampire form time to apply: max health base 30, resistance, speed
		// and permission to fly.
		for (int i = 0; i < 20; i++)
			player.func_70071_h_();
		assertEquals(30, base(player, Attributes.field_233818_a_));
		assertTrue(player.func_70644_a(Effects.field_76429_m) && player.func_70644_a(Effects.field_76424_c));
		assertTrue(player.field_71075_bZ.field_75101_c);

		world.func_72877_b(1000);
		player.func_70606_j(30);
		use(player, StoneMaskWithRedstoneOfAjaItem.block);
		assertTrue(flag(player, "isUltimateLifeForm"));
		// a form's first tick enters it in the form's list, the next applies it
		player.func_70071_h_();
		player.func_70071_h_();
		// Max health base doubles from 30 to 60, and attack damage base reads 62.
		assertEquals(60, base(player, Attributes.field_233818_a_));
		assertEquals(62, base(player, Attributes.field_233823_f_));

		// The hand is emptied because form healing comes only from bare-handed hits. Here a hit on
		// a zombie heals 10, whereas the plain vampire in formRules gains nothing from a zombie.
		player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
		float health = player.func_110143_aJ();
		new ZombieEntity(EntityType.field_200725_aD, world).func_70097_a(DamageSource.func_76365_a(player), 1);
		assertEquals(health + 10, player.func_110143_aJ(), 0.001);

		// Flying is switched on so the reset can be seen clearing it, along with the permission to
		// fly.
		player.field_71075_bZ.field_75100_b = true;
		// Calls the finish-eating method directly and skips the right-click. Afterwards both flags
		// and flight are off and max health base is 20, and the following tick shows that no form
		// applies its bonus again.
		RokakakaItem.block.func_77654_b(new ItemStack(RokakakaItem.block), world, player);
		assertFalse(flag(player, "isVampire") || flag(player, "isUltimateLifeForm") || player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b);
		assertEquals(20, base(player, Attributes.field_233818_a_));
		player.func_70071_h_();
		assertEquals(20, base(player, Attributes.field_233818_a_));
	}

	@Test
	void formRules() {
		ServerWorld world = new ServerWorld();
		// no blood droplet: the stone mask does nothing
		ServerPlayerEntity bare = player(world, "MaskBare");
		use(bare, StoneMaskItem.block);
		assertFalse(flag(bare, "isVampire"));
		assertEquals(20, bare.func_110143_aJ());
		// the Aja mask on a non-vampire hurts 40 and makes nothing
		ServerPlayerEntity human = player(world, "MaskHuman");
		use(human, StoneMaskWithRedstoneOfAjaItem.block);
		assertFalse(flag(human, "isUltimateLifeForm"));
		assertEquals(0, human.func_110143_aJ());
		// a vampire under a roof or at night stays a vampire
		ServerPlayerEntity vampire = player(world, "MaskVampire");
		use(vampire, CreativeStoneMaskItem.block);
		// Obsidian at (0, 5, 0) forms this player's roof; the sunlit player is moved to (10, 0,
		// 10) to stay clear of it.
		world.func_175656_a(new net.minecraft.util.math.BlockPos(0, 5, 0), net.minecraft.block.Blocks.field_150343_Z.func_176223_P());
		use(vampire, StoneMaskWithRedstoneOfAjaItem.block);
		assertFalse(flag(vampire, "isUltimateLifeForm"));
		// Health stays 20: when blocked, the Aja mask neither transforms nor hurts, unlike its 40
		// damage to a human.
		assertEquals(20, vampire.func_110143_aJ());
		// a hungry vampire in daylight is weakened and burns
		ServerPlayerEntity sunlit = player(world, "MaskSunlit");
		sunlit.func_70107_b(10, 0, 10);
		use(sunlit, CreativeStoneMaskItem.block);
		sunlit.func_71024_bL().func_75114_a(0);
		// Max health base is raised to 30 with food at 0; two ticks later it is back at 20,
		// resistance is gone and the player burns.
		sunlit.func_110148_a(Attributes.field_233818_a_).func_111128_a(30);
		sunlit.func_70071_h_();
		sunlit.func_70071_h_();
		assertEquals(20, base(sunlit, Attributes.field_233818_a_));
		assertFalse(sunlit.func_70644_a(Effects.field_76429_m));
		assertTrue(sunlit.func_70027_ad());
		// vampires heal only from bare-handed hits on animals
		sunlit.func_70606_j(10);
		sunlit.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
		new ZombieEntity(EntityType.field_200725_aD, world).func_70097_a(DamageSource.func_76365_a(sunlit), 1);
		assertEquals(10, sunlit.func_110143_aJ(), 0.001);
		new WolfEntity(EntityType.field_200724_aC, world).func_70097_a(DamageSource.func_76365_a(sunlit), 1);
		assertEquals(13, sunlit.func_110143_aJ(), 0.001);
		// the creative Aja mask sets both forms
		ServerPlayerEntity creative = player(world, "MaskCreative");
		use(creative, CreativeStoneMaskWithRedstoneOfAjaItem.block);
		assertTrue(flag(creative, "isVampire") && flag(creative, "isUltimateLifeForm"));
	}
}
