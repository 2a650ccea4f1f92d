/*
 * Registers a plain pickaxe with a custom tier in vanilla item group field_78040_i. The tier gives
 * 65536 uses, mining speed 143100000, attack damage 15, harvest level 6 and enchantability 30, and
 * repairs with PreArtificialBedrockBlock. There is no further custom behavior.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockBlock;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class PreArtificialBedrockPickaxeItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge fills this field after registration, so it is null before that.
	 */
	@ObjectHolder("heaven_block:pre_artificial_bedrock_pickaxe")
	public static final Item block = null;
	public PreArtificialBedrockPickaxeItem(HeavenBlockModElements instance) {
		super(instance, 63);
	}

	@Override
	public void initElements() {
		// The attack bonus of 1 adds to the tier's 15 for a total of 16. Attack speed -3f on the
		// base of 4 gives 1 swing per second.
		elements.items.add(() -> new PickaxeItem(new IItemTier() {
			public int func_200926_a() {
				return 65536;
			}

			public float func_200928_b() {
				return 143100000f;
			}

			public float func_200929_c() {
				return 15f;
			}

			public int func_200925_d() {
				return 6;
			}

			public int func_200927_e() {
				return 30;
			}

			public Ingredient func_200924_f() {
				// The block holder is read at repair time and must be populated by then.
				return Ingredient.func_193369_a(new ItemStack(PreArtificialBedrockBlock.block));
			}
		}, 1, -3f, new Item.Properties().func_200916_a(ItemGroup.field_78040_i)) {
		}.setRegistryName("pre_artificial_bedrock_pickaxe"));
	}
}
