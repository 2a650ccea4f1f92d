/*
 * Adds a single-stack, fire-immune item to a vanilla creative tab that fills a sneaking player's
 * four empty armor slots with fresh stacks when right-clicked, and is then used up. The whole
 * effect lives in func_77659_a: it reads the current armor, checks the guard, writes the four
 * slots and shrinks the held stack unless the player is in creative mode.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.block.BlockState;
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
public class FullSetNetheriteItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:full_set_netherite")
	public static final Item block = null;

	public FullSetNetheriteItem(HeavenBlockModElements instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.UNCOMMON));
			setRegistryName("full_set_netherite");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			ItemStack head = new ItemStack(Items.field_234763_ls_);
			ItemStack breast = new ItemStack(Items.field_234764_lt_);
			ItemStack leggings = new ItemStack(Items.field_234765_lu_);
			ItemStack foot = new ItemStack(Items.field_234766_lv_);
			// Armor inventory indices run from feet at 0 up to head at 3, so each index here
			// matches the equipment slot written below.
			ItemStack playerHead = player.field_71071_by.func_70440_f(3);
			ItemStack playerBreast = player.field_71071_by.func_70440_f(2);
			ItemStack playerLeggings = player.field_71071_by.func_70440_f(1);
			ItemStack playerFoot = player.field_71071_by.func_70440_f(0);
			// Equips a full netherite set only when sneaking with all armor slots empty
			if (playerHead.func_190926_b() && playerBreast.func_190926_b() && playerLeggings.func_190926_b() && playerFoot.func_190926_b() && player.func_225608_bj_()) {
				player.func_184201_a(EquipmentSlotType.HEAD, head);
				player.func_184201_a(EquipmentSlotType.CHEST, breast);
				player.func_184201_a(EquipmentSlotType.LEGS, leggings);
				player.func_184201_a(EquipmentSlotType.FEET, foot);
				// Creative players keep the item. For example, a survival player holding the usual
				// stack of one ends with an empty hand.
				if (!player.func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				return new ActionResult(ActionResultType.SUCCESS, itemstack);
			} else {
				return new ActionResult(ActionResultType.FAIL, itemstack);
			}
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}
	}
}
