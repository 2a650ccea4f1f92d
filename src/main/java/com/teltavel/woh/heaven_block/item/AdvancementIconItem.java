/*
 * Registers the advancement_icon item with a null group argument. For every stack and block state,
 * its overrides return 0 from func_77619_b and 0f from func_150893_a.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class AdvancementIconItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:advancement_icon")
	public static final Item block = null;
	public AdvancementIconItem(HeavenBlockModElements instance) {
		super(instance, 99);
	}

	@Override
	public void initElements() {
		// The item is built only when the collected supplier is invoked during registration, and
		// until then the holder field above stays null.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(null).func_200917_a(0));
			this.setRegistryName("advancement_icon");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack stack, BlockState block) {
			return 0f;
		}
	}
}
