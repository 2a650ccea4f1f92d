/*
 * Registers a plain pickaxe that has a custom tier and no extra behavior, placed in vanilla item
 * group field_78040_i. The tier gives 32768 uses, mining speed 795000, attack damage 8, harvest
 * level 5 and enchantability 25, with HardenedObsidianCompressedOverPlusBlock as the repair
 * ingredient.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedOverPlusBlock;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class OverCompressedObsidianPickaxeItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge injects the registered item here; the field is null before registration.
	 */
	@ObjectHolder("heaven_block:over_compressed_obsidian_pickaxe")
	public static final Item block = null;
	public OverCompressedObsidianPickaxeItem(HeavenBlockModElements instance) {
		super(instance, 62);
	}

	@Override
	public void initElements() {
		// The attack bonus of 1 adds to the tier's 8 for a total of 9. An attack speed of -3f on
		// the base of 4 gives 1 swing per second.
		elements.items.add(() -> new PickaxeItem(new IItemTier() {
			public int func_200926_a() {
				return 32768;
			}

			public float func_200928_b() {
				return 795000f;
			}

			public float func_200929_c() {
				return 8f;
			}

			public int func_200925_d() {
				return 5;
			}

			public int func_200927_e() {
				return 25;
			}

			public Ingredient func_200924_f() {
				// Read lazily, so the block's holder must be filled before anyone repairs this
				// pickaxe.
				return Ingredient.func_193369_a(new ItemStack(HardenedObsidianCompressedOverPlusBlock.block));
			}
		}, 1, -3f, new Item.Properties().func_200916_a(ItemGroup.field_78040_i)) {
		}.setRegistryName("over_compressed_obsidian_pickaxe"));
	}
}
