/*
 * Registers an epic item that, on use, sets the player's persistent isVampire flag to true.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class CreativeStoneMaskItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:creative_stone_mask")
	public static final Item block = null;

	public CreativeStoneMaskItem(HeavenBlockModElements instance) {
		super(instance, 38);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(null).func_200917_a(1).func_234689_a_()
					.func_208103_a(Rarity.EPIC));
			this.setRegistryName("creative_stone_mask");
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
			// This is the same call sequence as in CreativeSpinHebiumItem, and since the world is
			// not checked, it runs on whichever side calls it.
			entity.func_184598_c(hand);
			entity.func_184609_a(hand);
			super.onEntitySwing(stack, entity);
			// The flag is only ever set to true here. Repeated use rewrites the same value, and
			// nothing in this class clears it.
			entity.getPersistentData().func_74757_a("isVampire", true);
			// The held stack comes back untouched, so using the item never consumes it.
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, stack);
		}
	}
}
