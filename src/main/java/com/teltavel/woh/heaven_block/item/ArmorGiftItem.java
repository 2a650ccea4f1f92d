/*
 * Registers a rare gift item that, on use, dresses the player in four freshly built armor stacks.
 * Each stack is marked Unbreakable, enchanted at level 10 and given its own attribute modifiers.
 * Use succeeds only when all four armor slots read empty and func_225608_bj_ returns true. The
 * pieces then go into the head, chest, legs and feet slots, and the held stack loses one item
 * unless func_184812_l_ is true. In every other case nothing is equipped and FAIL is returned.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class ArmorGiftItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:armor_gift")
	public static final Item block = null;

	public ArmorGiftItem(HeavenBlockModElements instance) {
		super(instance, 19);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200917_a(1).func_234689_a_()
					.func_208103_a(Rarity.RARE));
			this.setRegistryName("armor_gift");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack stack, BlockState block) {
			return 1f;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ItemStack stack = entity.func_184586_b(hand);

			// New stacks are built on every call, including calls that end in FAIL, so nothing
			// below touches an item the player already has.
			ItemStack helmet = new ItemStack(Items.field_234763_ls_);
			ItemStack breast = new ItemStack(Items.field_234764_lt_);
			ItemStack leggs = new ItemStack(Items.field_234765_lu_);
			ItemStack feet = new ItemStack(Items.field_234766_lv_);

			// Each piece gets the Unbreakable byte set to 1 unless its tag already holds 1.
			if (helmet.func_77978_p().func_74771_c("Unbreakable") != 1) {
				helmet.func_77978_p().func_74774_a("Unbreakable", (byte)1);
			}

			if (breast.func_77978_p().func_74771_c("Unbreakable") != 1) {
				breast.func_77978_p().func_74774_a("Unbreakable", (byte)1);
			}

			if (leggs.func_77978_p().func_74771_c("Unbreakable") != 1) {
				leggs.func_77978_p().func_74774_a("Unbreakable", (byte)1);
			}

			if (feet.func_77978_p().func_74771_c("Unbreakable") != 1) {
				feet.func_77978_p().func_74774_a("Unbreakable", (byte)1);
			}

			// Inventory armor indices 3, 2, 1 and 0 are read in that order, and the only use made
			// of them is the emptiness test below.
			ItemStack playerhelmet = entity.field_71071_by.func_70440_f(3);
			ItemStack playerbreast = entity.field_71071_by.func_70440_f(2);
			ItemStack playerleggs = entity.field_71071_by.func_70440_f(1);
			ItemStack playerfeet = entity.field_71071_by.func_70440_f(0);

			// All four pieces receive the same enchantment at level 10.
			helmet.func_77966_a(Enchantments.field_180310_c, 10);

			breast.func_77966_a(Enchantments.field_180310_c, 10);

			leggs.func_77966_a(Enchantments.field_180310_c, 10);

			feet.func_77966_a(Enchantments.field_180310_c, 10);

			// Each piece gets three ADDITION modifiers bound to its own slot: +20, +20 and +1 on
			// three attributes. Every modifier draws a fresh random UUID, so no two share an id.
			// With all four pieces worn, the first two attributes rise by 4 × 20 = 80 and the
			// third by 4 × 1 = 4.
			helmet.func_185129_a(Attributes.field_233826_i_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.HEAD);
			helmet.func_185129_a(Attributes.field_233827_j_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.HEAD);
			helmet.func_185129_a(Attributes.field_233820_c_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlotType.HEAD);
			breast.func_185129_a(Attributes.field_233826_i_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.CHEST);
			breast.func_185129_a(Attributes.field_233827_j_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.CHEST);
			breast.func_185129_a(Attributes.field_233820_c_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlotType.CHEST);
			leggs.func_185129_a(Attributes.field_233826_i_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.LEGS);
			leggs.func_185129_a(Attributes.field_233827_j_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.LEGS);
			leggs.func_185129_a(Attributes.field_233820_c_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlotType.LEGS);
			feet.func_185129_a(Attributes.field_233826_i_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.FEET);
			feet.func_185129_a(Attributes.field_233827_j_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 20, AttributeModifier.Operation.ADDITION), EquipmentSlotType.FEET);
			feet.func_185129_a(Attributes.field_233820_c_, new AttributeModifier(UUID.randomUUID(), "Armor Modifiers", 1, AttributeModifier.Operation.ADDITION), EquipmentSlotType.FEET);

			// All four emptiness checks and func_225608_bj_ must hold. A single occupied slot
			// makes the whole use fail, so worn armor is never overwritten.
			if (playerhelmet.func_190926_b() && playerbreast.func_190926_b() && playerleggs.func_190926_b() && playerfeet.func_190926_b() && entity.func_225608_bj_()) {
				entity.func_184201_a(EquipmentSlotType.HEAD, helmet);
				entity.func_184201_a(EquipmentSlotType.CHEST, breast);
				entity.func_184201_a(EquipmentSlotType.LEGS, leggs);
				entity.func_184201_a(EquipmentSlotType.FEET, feet);
				// func_190918_g(1) is skipped when func_184812_l_ returns true, and in that case
				// the held stack stays as it was.
				if (!entity.func_184812_l_()) stack.func_190918_g(1);
				return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
			} else {
				// On failure the held stack is handed back unchanged, and the armor built above is
				// discarded.
				return new ActionResult<ItemStack>(ActionResultType.FAIL, stack);
			}
		}
	}
}
