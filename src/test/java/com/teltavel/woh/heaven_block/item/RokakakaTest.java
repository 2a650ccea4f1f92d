/*
 * Eats each of the first four rokakaka foods from a stack of two with a starved, withering player,
 * and checks the food level and effect amplifiers against arrays indexed like foods. It then
 * checks the everlasting variant: it answers CONSUME, fills food and saturation to 20, gives
 * resistance and fire resistance, clears wither and is not used up.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RokakakaTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * Food level 2 and saturation 0 leave room for any food to show its gain. The wither effect
	 * (200 ticks, amplifier 0) lets the everlasting case prove that it clears wither. Two items in
	 * the main hand mean that eating one leaves a count of 1.
	 */
	static ServerPlayerEntity hungry(ServerWorld world, Item food) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Eater" + food));
		world.func_217376_c(player);
		player.func_71024_bL().func_75114_a(2);
		player.func_71024_bL().func_75119_b(0);
		player.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 0));
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(food, 2));
		return player;
	}

	static int amplifier(ServerPlayerEntity player, Effect effect) {
		EffectInstance instance = player.func_70660_b(effect);
		// Returns -1 for an absent effect, because a present level-I effect already reads
		// amplifier 0.
		return instance == null ? -1 : instance.func_76458_c();
	}

	@Test
	void rokakakaFoodsFeedAndGiveTheirEffects() {
		ServerWorld world = new ServerWorld();
		Item[] foods = { RokakakaItem.block, RokakakaGildedItem.block, RokakakaGoldenItem.block, RokakakaEnchantedGoldenItem.block };
		int[] food = { 3, 20, 20, 20 };
		// -1 means the effect must be absent. Only the golden food gives resistance (amplifier 2),
		// and only the enchanted golden one gives resistance 3 with regeneration 1.
		int[] resistance = { -1, -1, 2, 3 };
		int[] regeneration = { -1, -1, -1, 1 };
		for (int i = 0; i < foods.length; i++) {
			ServerPlayerEntity player = hungry(world, foods[i]);
			foods[i].func_77659_a(world, player, Hand.MAIN_HAND);
			player.func_70071_h_();
			assertEquals(1, player.func_184614_ca().func_190916_E(), foods[i].toString());
			assertEquals(food[i], player.func_71024_bL().func_75116_a(), foods[i].toString());
			assertEquals(resistance[i], amplifier(player, Effects.field_76429_m), foods[i].toString());
			assertEquals(regeneration[i], amplifier(player, Effects.field_76428_l), foods[i].toString());
		}

		ServerPlayerEntity player = hungry(world, RokakakaEverlastingEnchantedGoldenItem.block);
		// One item replaces the stack of two, so a count still at 1 after the tick shows the item
		// was not used up.
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(RokakakaEverlastingEnchantedGoldenItem.block));
		assertEquals(ActionResultType.CONSUME, RokakakaEverlastingEnchantedGoldenItem.block.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
		player.func_70071_h_();
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertEquals(20, player.func_71024_bL().func_75116_a());
		assertEquals(20, player.func_71024_bL().func_75115_e());
		assertEquals(3, amplifier(player, Effects.field_76429_m));
		assertEquals(0, amplifier(player, Effects.field_76426_n));
		assertFalse(player.func_70644_a(Effects.field_82731_v));
	}
}
