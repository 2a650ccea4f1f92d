/*
 * Registers an unbreakable pickaxe in the mod's own creative tab. initElements queues a supplier
 * that builds a PickaxeItem from an anonymous tier and an anonymous subclass. The subclass adds
 * reach in the main hand and resets damage to zero on every inventory tick, hit and block break.
 * On each tick it also lifts enchantment field_185305_q to level 10, and field_185308_t to level
 * 10 when that one is already present.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class HebiumPickaxeItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge fills this field once the item is registered. It is null until then, so read it only
	 * after registry events.
	 */
	@ObjectHolder("heaven_block:hebium_pickaxe")
	public static final Item block = null;
	public HebiumPickaxeItem(HeavenBlockModElements instance) {
		super(instance, 5);
	}

	@Override
	public void initElements() {
		// Construction is wrapped in a supplier, so nothing is built until the element holder
		// invokes it.
		elements.items.add(() -> new PickaxeItem(new IItemTier() {
			// Tier methods follow IItemTier order: uses, mining speed, attack damage, harvest
			// level, enchantability, repair ingredient.
			public int func_200926_a() {
				return Integer.MAX_VALUE;
			}

			public float func_200928_b() {
				return Float.POSITIVE_INFINITY;
			}

			public float func_200929_c() {
				return 2f;
			}

			public int func_200925_d() {
				return Integer.MAX_VALUE;
			}

			public int func_200927_e() {
				return 127;
			}

			public Ingredient func_200924_f() {
				// This is evaluated each time repair is checked, so HebiumIngotItem.block must
				// already be filled by then.
				return Ingredient.func_193369_a(new ItemStack(HebiumIngotItem.block));
			}
		}, 57, -3f, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {
			// In the main hand it copies the inherited modifiers and adds 3 to reach distance; a
			// base reach of 5 becomes 8. Every other slot gets the inherited map unchanged.
			@Override
			public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
				if (equipmentSlot == EquipmentSlotType.MAINHAND) {
					// A fresh builder merges the parent's entries with the extra one instead of
					// altering the parent's map.
					ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
					builder.putAll(super.func_111205_h(equipmentSlot));
					builder.put(ForgeMod.REACH_DISTANCE.get(),
							new AttributeModifier(field_185050_h, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
					return builder.build();
				}
				return super.func_111205_h(equipmentSlot);
			}

			// Together with getDamage returning 0, this keeps the stack at full durability.
			@Override
			public boolean isDamageable(ItemStack itemstack) {
				return false;
			}

			// This runs only for tabs the item belongs to. It adds one stack with Unbreakable set
			// in its tag, a HideFlags byte of 4, and field_185305_q at level 10.
			@Override
			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack itemstack = new ItemStack(this);
					itemstack.func_196082_o().func_74757_a("Unbreakable", true);
					itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					itemstack.func_77966_a(Enchantments.field_185305_q, 10);
					items.add(itemstack);
				}
			}

			// Runs every tick while the stack sits in an inventory: the parent tick first, then a
			// damage reset.
			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				itemstack.func_196085_b(0);
				// An absent enchantment reads as level 0 and so also passes this test, which means
				// a stack without it gets it added at 10.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185305_q, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185305_q)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				// The lower bound means a stack with no field_185308_t never gains it. An existing
				// level 3, for example, is raised to 10.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) < 10
						&& EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) >= 1) {
					itemstack.func_77966_a(Enchantments.field_185308_t, 10);
					EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185308_t, 10);
					EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}

			@Override
			public int getDamage(ItemStack itemstack) {
				return 0;
			}

			// Hitting an entity resets damage to 0 and always reports the hit as handled.
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				itemstack.func_196085_b(0);
				return true;
			}

			// Breaking any block likewise resets damage to 0 instead of wearing the tool.
			@Override
			public boolean func_179218_a(ItemStack itemstack, World worldIn, BlockState blockIn, BlockPos pos, LivingEntity entityLiving) {
				itemstack.func_196085_b(0);
				return true;
			}
		}.setRegistryName("hebium_pickaxe"));
	}
}
