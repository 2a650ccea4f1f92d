/*
 * Tests the two sneak-use items that put a full netherite set on the player. use calls the held
 * item's use method on the main hand and also requires the result to carry the same stack. Each
 * case gets a new world and player from player, so no state passes between cases.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmorSetItemTest {
	/**
	 * SLOTS and NETHERITE run in the same order, feet to head, and index i of each matches armour
	 * index i below.
	 */
	static final EquipmentSlotType[] SLOTS = {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD};
	static final Item[] NETHERITE = {Items.field_234766_lv_, Items.field_234765_lu_, Items.field_234764_lt_, Items.field_234763_ls_};

	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity player(Item item, boolean sneaking) {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		world.func_217376_c(player);
		player.func_226284_e_(sneaking);
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
		return player;
	}

	static ActionResultType use(ServerPlayerEntity player) {
		ItemStack held = player.func_184614_ca();
		// The returned stack must be the same object that was held, so the item changes that stack
		// rather than replacing it.
		ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
		assertSame(held, result.func_188398_b());
		return result.func_188397_a();
	}

	@Test
	void sneakUseEquipsANetheriteSetAndIsUsedUp() {
		// Both items must behave the same for this sneaking path.
		for (Item item : new Item[]{FullSetNetheriteItem.block, ArmorGiftItem.block}) {
			ServerPlayerEntity player = player(item, true);
			assertEquals(ActionResultType.SUCCESS, use(player));
			// On success the held stack must be empty afterwards, so exactly one item is used up.
			assertTrue(player.func_184614_ca().func_190926_b());
			for (int i = 0; i < 4; i++)
				assertSame(NETHERITE[i], player.field_71071_by.func_70440_f(i).func_77973_b());
		}
	}

	@Test
	void giftSetIsUnbreakableWithProtectionXAndExtraArmour() {
		ServerPlayerEntity player = player(ArmorGiftItem.block, true);
		use(player);
		for (EquipmentSlotType slot : SLOTS) {
			ItemStack piece = player.func_184582_a(slot);
			// Each gift piece must fail the func_77984_f check and carry level 10 of the
			// enchantment.
			assertFalse(piece.func_77984_f(), slot.toString());
			assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, piece));
			Multimap<Attribute, AttributeModifier> modifiers = piece.func_111283_C(slot);
			// Each piece's modifiers for its own slot give 20, 20 and 1 on three attributes. Only
			// the first modifier for each attribute is read.
			assertEquals(20, modifiers.get(Attributes.field_233826_i_).iterator().next().func_111164_d());
			assertEquals(20, modifiers.get(Attributes.field_233827_j_).iterator().next().func_111164_d());
			assertEquals(1, modifiers.get(Attributes.field_233820_c_).iterator().next().func_111164_d());
		}
	}

	@Test
	void notSneakingOrWearingArmourFailsAndChangesNothing() {
		for (Item item : new Item[]{FullSetNetheriteItem.block, ArmorGiftItem.block}) {
			// Without sneaking the use must FAIL, keep the one item and leave all four armour
			// slots empty.
			ServerPlayerEntity standing = player(item, false);
			assertEquals(ActionResultType.FAIL, use(standing));
			assertEquals(1, standing.func_184614_ca().func_190916_E());
			for (int i = 0; i < 4; i++)
				assertTrue(standing.field_71071_by.func_70440_f(i).func_190926_b());

			ServerPlayerEntity armoured = player(item, true);
			ItemStack boots = new ItemStack(Items.field_151167_ab);
			// Already-worn boots also make the use FAIL. The same boots object must stay on the
			// feet and the head must stay empty, so nothing is partly equipped.
			armoured.func_184201_a(EquipmentSlotType.FEET, boots);
			assertEquals(ActionResultType.FAIL, use(armoured));
			assertEquals(1, armoured.func_184614_ca().func_190916_E());
			assertSame(boots, armoured.func_184582_a(EquipmentSlotType.FEET));
			assertTrue(armoured.func_184582_a(EquipmentSlotType.HEAD).func_190926_b());

			ServerPlayerEntity creative = player(item, true);
			// In creative the use succeeds and the item count stays at 1.
			creative.field_71075_bZ.field_75098_d = true;
			assertEquals(ActionResultType.SUCCESS, use(creative));
			assertEquals(1, creative.func_184614_ca().func_190916_E());
		}
	}
}
