/*
 * Registers a rare music disc item named adu_ang_seng. Its sound is looked up in
 * HeavenBlockModElements.sounds only when the item is built.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class AduAngSengItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge fills this field with the registered item once registration runs, and it reads null
	 * before then.
	 */
	@ObjectHolder("heaven_block:adu_ang_seng")
	public static final Item block = null;
	public AduAngSengItem(HeavenBlockModElements instance) {
		super(instance, 21);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new AduAngSeng());
	}

	public static class AduAngSeng extends MusicDiscItem {
		public AduAngSeng() {
			// The first argument 0 is the disc's comparator output. The sound lookup runs inside
			// the supplier, so the map must already hold record_adu_ang_seng when the item is
			// constructed.
			super(0,
					HeavenBlockModElements.sounds
							.get(new ResourceLocation("heaven_block:record_adu_ang_seng")),
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)
							.func_208103_a(Rarity.RARE));
			this.setRegistryName("adu_ang_seng");
		}
	}
}
