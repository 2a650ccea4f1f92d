/*
 * Registers a sword built on an anonymous tier. Every inventory tick it lifts four enchantments to
 * level 10 once they pass a per-enchantment threshold, and each hit on a target costs the stack 1
 * through func_222118_a.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class WitherSwordItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:wither_sword")
	public static final Item block = null;
	public WitherSwordItem(HeavenBlockModElements instance) {
		super(instance, 20);
	}

	@Override
	public void initElements() {
		// The anonymous tier returns the constants 2048, 0, 6, 1 and 25, plus a repair ingredient
		// made of three stacks; the SwordItem constructor below adds 34 and 0f.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 2048;
			}

			public float func_200928_b() {
				return 0f;
			}

			public float func_200929_c() {
				return 6f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 25;
			}

			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(Blocks.field_196705_eO), new ItemStack(Blocks.field_196704_eN), new ItemStack(Items.field_196183_dw));
			}
		}, 34, 0f, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.RARE)) {


			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				// The base tick always runs first; each upgrade below runs it again after changing
				// the stack.
				super.func_77663_a(itemstack, world, entity, slot, selected);
				// The field_185302_k level is raised only from 5 to 9. For example, 5 becomes 10,
				// 4 stays 4, and 10 no longer matches, so the upgrade happens once.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemstack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemstack) > 4){
					// func_77966_a adds a new enchantment entry at level 10; the next two lines
					// read the stack's map, put 10 into it, then read it again and write that
					// back.
					itemstack.func_77966_a(Enchantments.field_185302_k, 10);
					EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185302_k, 10);
					EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				// The remaining three enchantments use a lower bound of 2, so levels 3 to 9 are
				// lifted to 10.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, itemstack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, itemstack) > 2){
					itemstack.func_77966_a(Enchantments.field_191530_r, 10);
					EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_191530_r, 10);
					EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, itemstack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, itemstack) > 2){
					itemstack.func_77966_a(Enchantments.field_185304_p, 10);
					EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185304_p, 10);
					EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) > 2){
					itemstack.func_77966_a(Enchantments.field_185307_s, 10);
					EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185307_s, 10);
					EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}


			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// Each hit charges the stack 1 against the attacker, and the callback receives the
				// MAINHAND slot; returning true reports the hit as handled.
				itemstack.func_222118_a(1, sourceentity, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
				return true;
			}
		}.setRegistryName("wither_sword"));
	}
}
