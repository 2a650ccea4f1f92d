/*
 * Creates the shared creative tab that the other elements' item properties reference, with its
 * icon taken from AdvancementIconItem.block, a search bar and a custom background texture.
 */
package com.teltavel.woh.heaven_block.itemgroup;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.item.AdvancementIconItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@HeavenBlockModElements.ModElement.Tag
public class HeavenTabItemGroup extends HeavenBlockModElements.ModElement {
	public HeavenTabItemGroup(HeavenBlockModElements instance) {
		super(instance, 0);
	}

	@Override
	public void initElements() {
		// The static tab stays null until this element's initElements runs, so items that read it
		// must be constructed afterwards.
		tab = new ItemGroup("tabheaven_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// The icon stack is built on each call from the registry-filled field, so it
				// reflects the item only after registration.
				return new ItemStack(AdvancementIconItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
	/**
	 * Shared by the item classes, which pass it to func_200916_a in their properties.
	 */
	public static ItemGroup tab;
}
