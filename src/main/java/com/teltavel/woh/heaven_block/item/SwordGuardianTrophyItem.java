/*
 * Adds a trophy item: initElements queues a supplier for an ItemCustom named
 * sword_guardian_trophy, which stacks to 64, has common rarity and sits in HeavenTabItemGroup.tab.
 * Forge then fills the block field with the registered item.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class SwordGuardianTrophyItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:sword_guardian_trophy")
	public static final Item block = null;

	public SwordGuardianTrophyItem(HeavenBlockModElements instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON));
			setRegistryName("sword_guardian_trophy");
		}
	}
}
