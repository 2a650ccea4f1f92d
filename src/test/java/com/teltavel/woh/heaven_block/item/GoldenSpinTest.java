/*
 * Tests the golden spin progression, stored as boolean flags in a player's persistent data.
 * Right-click item and block events are posted on the Forge event bus, while spin_hebium's use is
 * called directly. player rebuilds the same setup each time: leaves at LEAVES, a leaves item at
 * main inventory index 1 and, if gold is true, four armour pieces. The second test puts several
 * players in one world and each call places the leaves again at the same spot.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GoldenSpinTest {
	/**
	 * Every player in a world shares this one block position, and rightClickLeaves always targets
	 * it.
	 */
	static final BlockPos LEAVES = new BlockPos(0, 0, 2);

	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity player(ServerWorld world, String name, boolean gold) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), name));
		world.func_217376_c(player);
		world.func_175656_a(LEAVES, Blocks.field_196574_ab.func_176223_P());
		player.field_71071_by.field_70462_a.set(1, new ItemStack(Blocks.field_196574_ab));
		if (gold) {
			Item[] armour = { Items.field_151151_aj, Items.field_151149_ai, Items.field_151171_ah, Items.field_151169_ag };
			// Armour indexes 0 to 3 receive the four items in array order.
			for (int i = 0; i < 4; i++)
				player.field_71071_by.field_70460_b.set(i, new ItemStack(armour[i]));
		}
		return player;
	}

	static void hold(ServerPlayerEntity player, Item item) {
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
	}

	static void rightClick(ServerPlayerEntity player, Item item) {
		hold(player, item);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
	}

	static void rightClickLeaves(ServerPlayerEntity player) {
		hold(player, Items.field_151110_aK);
		// The event is posted with a null face.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, LEAVES, null));
	}

	static boolean flag(ServerPlayerEntity player, String key) {
		// A key that was never set reads as false.
		return player.getPersistentData().func_74767_n(key);
	}

	@Test
	void spinProgressesFromLearningToAdvanced() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = player(world, "Spinner", true);
		// Sprinting plus an egg right-click sets learningSpin. A leaves click then gives amateur,
		// and Speed at amplifier 1 with a snowball gives average.
		player.func_70031_b(true);
		rightClick(player, Items.field_151110_aK);
		assertTrue(flag(player, "learningSpin"));
		rightClickLeaves(player);
		assertTrue(flag(player, "amateurSpinUser"));
		player.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 1));
		rightClick(player, Items.field_151126_ay);
		assertTrue(flag(player, "averageSpinUser"));
		player.func_226284_e_(true);
		hold(player, SpinHebiumItem.block);
		// Sneaking and a direct use of spin_hebium give the advanced flag and clear the three
		// lower flags.
		SpinHebiumItem.block.func_77659_a(world, player, Hand.MAIN_HAND);
		assertTrue(flag(player, "isAdvancedGoldenSpinUser"));
		assertFalse(flag(player, "learningSpin") || flag(player, "amateurSpinUser") || flag(player, "averageSpinUser"));
		// the first tick enters the player in the spin users' list, the next applies it
		player.func_70071_h_();
		player.func_70071_h_();
		// After two ticks the attribute's base value is 24.
		assertEquals(24, player.func_110148_a(Attributes.field_233818_a_).func_111125_b());
		assertTrue(player.func_70644_a(Effects.field_76429_m) && player.func_70644_a(Effects.field_76422_e));
		// idle regeneration comes after 350 ticks, each tick counted once
		for (int i = 0; i < 300; i++)
			player.func_70071_h_();
		// After the two earlier ticks and 300 more (302 in all) the effect must still be absent.
		// After 100 more (402 in all) it must be present.
		assertFalse(player.func_70644_a(Effects.field_76428_l));
		for (int i = 0; i < 100; i++)
			player.func_70071_h_();
		assertTrue(player.func_70644_a(Effects.field_76428_l));
	}

	@Test
	void whatDoesNotAdvanceASpinUser() {
		ServerWorld world = new ServerWorld();
		// an egg without sprinting teaches nothing
		ServerPlayerEntity walker = player(world, "SpinWalker", true);
		rightClick(walker, Items.field_151110_aK);
		assertFalse(flag(walker, "learningSpin"));
		// leaves without the full gold set, or without having learned, make no amateur
		ServerPlayerEntity noGold = player(world, "SpinNoGold", false);
		noGold.func_70031_b(true);
		rightClick(noGold, Items.field_151110_aK);
		rightClickLeaves(noGold);
		assertFalse(flag(noGold, "amateurSpinUser"));
		ServerPlayerEntity unlearned = player(world, "SpinUnlearned", true);
		unlearned.func_70031_b(true);
		rightClickLeaves(unlearned);
		assertFalse(flag(unlearned, "amateurSpinUser"));
		// a snowball needs Speed II or more
		ServerPlayerEntity slow = player(world, "SpinSlow", true);
		// The amateur flag is set directly, so only the Speed amplifier of 0 blocks the snowball.
		slow.getPersistentData().func_74757_a("amateurSpinUser", true);
		slow.func_70031_b(true);
		slow.func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0));
		rightClick(slow, Items.field_151126_ay);
		assertFalse(flag(slow, "averageSpinUser"));
		// spin_hebium needs sneaking and an average user; the creative one needs neither
		hold(slow, SpinHebiumItem.block);
		slow.func_226284_e_(true);
		SpinHebiumItem.block.func_77659_a(world, slow, Hand.MAIN_HAND);
		assertFalse(flag(slow, "isAdvancedGoldenSpinUser"));
		slow.getPersistentData().func_74757_a("averageSpinUser", true);
		// Here the average flag is set but the player is not sneaking, so the use still fails.
		slow.func_226284_e_(false);
		SpinHebiumItem.block.func_77659_a(world, slow, Hand.MAIN_HAND);
		assertFalse(flag(slow, "isAdvancedGoldenSpinUser"));
		hold(slow, CreativeSpinHebiumItem.block);
		// The creative item grants the flag without sneaking and also clears the amateur and
		// average flags.
		CreativeSpinHebiumItem.block.func_77659_a(world, slow, Hand.MAIN_HAND);
		assertTrue(flag(slow, "isAdvancedGoldenSpinUser"));
		assertFalse(flag(slow, "amateurSpinUser") || flag(slow, "averageSpinUser"));
	}
}
