/*
 * Registers a spinning_steel item with no item group, a stack-size value of 0 and common rarity.
 * It has no use behaviour of its own, and its func_150893_a returns 0F for every block, where the
 * sibling items return 1F.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class SpinningSteelItem extends HeavenBlockModElements.ModElement {

	@ObjectHolder("heaven_block:spinning_steel")
	public static final Item block = null;

	public SpinningSteelItem(HeavenBlockModElements instance) {
		super(instance, 98);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			// Passing null to func_200916_a gives the item no creative tab. func_200917_a gets 0,
			// where the siblings pass 1 or 64.
			super(new Item.Properties().func_200916_a(null).func_200917_a(0).func_208103_a(Rarity.COMMON));
			setRegistryName("spinning_steel");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 0F;
		}
	}
}
