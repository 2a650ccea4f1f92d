/*
 * Tests HebiumSwordItem. It covers its onLeftClickEntity swing, the tags and enchantments a stack
 * carries after a func_70071_h_ call and in the creative tab list, the results of damage from the
 * wielder, and tooltip rewriting through ItemTooltipEvent. tooltip() turns strings into text
 * components, posts the event, and reads the same list back, so any edits handlers make to it in
 * place are what the tests compare. The second test runs its swing twice, after 0 and after 10
 * func_70071_h_ calls, which the test name treats as charge.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HebiumSwordItemTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * Zombies share y 64 and z 0, so x alone sets their distances from the player at x 2.
	 */
	static ZombieEntity zombie(ServerWorld world, double x) {
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		zombie.func_70107_b(x, 64, 0);
		world.func_217376_c(zombie);
		return zombie;
	}

	static List<String> tooltip(ItemStack stack, String... lines) {
		List<ITextComponent> tip = new ArrayList<>();
		for (String line : lines)
			tip.add(new StringTextComponent(line));
		// Player and flags are passed as null; only the stack and the mutable list are supplied.
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, tip, null));
		List<String> out = new ArrayList<>();
		for (ITextComponent line : tip)
			out.add(line.getString());
		return out;
	}

	@Test
	void swordKillsHealsKeepsItsStackAndSwordUtilAddsDropsAndTooltips() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Swordsman"));
		player.func_70107_b(2, 64, 0);
		world.func_217376_c(player);
		ItemStack sword = new ItemStack(HebiumSwordItem.block);
		player.field_71071_by.field_70462_a.set(0, sword);
		// Health and the food level are lowered to 5 first, so the later checks against the
		// maximum and 20 show the swing restored both.
		player.func_70606_j(5);
		player.func_71024_bL().func_75114_a(5);
		ZombieEntity target = zombie(world, 0);
		assertTrue(sword.func_77973_b().onLeftClickEntity(sword, player, target));
		assertFalse(target.func_70089_S());
		assertEquals(player.func_110138_aP(), player.func_110143_aJ());
		assertEquals(20, player.func_71024_bL().func_75116_a());

		// One func_70071_h_ call with the sword in the inventory is expected to set Unbreakable,
		// HideFlags 4 and two level-10 enchantments.
		player.func_70071_h_();
		assertTrue(sword.func_77978_p().func_74767_n("Unbreakable"));
		assertEquals(4, sword.func_77978_p().func_74771_c("HideFlags"));
		assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));
		assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, sword));
		NonNullList<ItemStack> tab = NonNullList.func_191196_a();
		// func_150895_a fills the list for the tab, and the first entry is expected to carry the
		// same tag and enchantment.
		sword.func_77973_b().func_150895_a(HeavenTabItemGroup.tab, tab);
		assertTrue(tab.get(0).func_77978_p().func_74767_n("Unbreakable"));
		assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, tab.get(0)));

		GhastEntity ghast = new GhastEntity(EntityType.field_200811_y, world);
		world.func_217376_c(ghast);
		assertTrue(ghast.func_70097_a(DamageSource.func_76365_a(player), 1));
		assertFalse(ghast.func_70089_S());
		// Counts are summed over every ItemEntity so the check of 5 holds however the drop is
		// split into stacks.
		int tears = 0;
		for (Entity e : world.getEntities())
			if (e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_151073_bk)
				tears += ((ItemEntity) e).func_92059_d().func_190916_E();
		assertEquals(5, tears);
		ZombieEntity invulnerable = zombie(world, 0);
		// Even with func_184224_h(true), one point of player damage is expected to return true and
		// end func_70089_S.
		invulnerable.func_184224_h(true);
		assertTrue(invulnerable.func_70097_a(DamageSource.func_76365_a(player), 1));
		assertFalse(invulnerable.func_70089_S());

		// The localised attribute name is used so the second line matches the form of the game's
		// damage line.
		String damage = I18n.func_135052_a("attribute.name.generic.attack_damage");
		// The line carrying 2147483647 is expected to be rewritten to show "1024 ".
		assertTrue(tooltip(sword, "Hebium Sword", " 2147483647 " + damage).get(1).contains("1024 "));
		assertEquals("Oba Hebium Ring", tooltip(new ItemStack(ObaHebiumRingItem.block), "x", "y").get(0).replaceAll("\u00a7.", ""));
		// Two lines in and one out: the handler drops a line for this item, and with one line in,
		// that line holds the expected text.
		assertEquals(1, tooltip(new ItemStack(RingPowerSourceItem.block), "x", "y").size());
		assertTrue(tooltip(new ItemStack(RingPowerSourceItem.block), "x").get(0).contains("The One Who Knocks"));
	}

	@Test
	void fullChargeAlsoKillsMobsAroundTheTargetButAWeakSwingDoesNot() {
		for (int charge : new int[] { 0, 10 }) {
			ServerWorld world = new ServerWorld();
			ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Swordsman"));
			player.func_70107_b(2, 64, 0);
			world.func_217376_c(player);
			for (int i = 0; i < charge; i++)
				player.func_70071_h_();
			ItemStack sword = new ItemStack(HebiumSwordItem.block);
			player.field_71071_by.field_70462_a.set(0, sword);
			// The target is at x 0, near is 1 away from it and far is 4 away, so only near is
			// inside the area the full swing is expected to reach.
			ZombieEntity target = zombie(world, 0), near = zombie(world, 1), far = zombie(world, -4);
			sword.func_77973_b().onLeftClickEntity(sword, player, target);
			assertFalse(target.func_70089_S());
			// near dies only when charge is 10; far survives in both runs.
			assertEquals(charge > 0, !near.func_70089_S(), "charge " + charge);
			assertTrue(far.func_70089_S());
		}
	}
}
