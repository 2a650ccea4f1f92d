/*
 * Registers a music disc item that plays the sound stored under
 * "heaven_block:record_weekend_has_come" in HeavenBlockModElements.sounds, placed in a vanilla
 * item group.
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
public class WeekendHasComeItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:weekend_has_come")
	public static final Item block = null;
	public WeekendHasComeItem(HeavenBlockModElements instance) {
		super(instance, 22);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new WeekendHasCome());
	}
	public static class WeekendHasCome extends MusicDiscItem {
		public WeekendHasCome() {
			// The sound is looked up while the disc is being built, so the sounds map must already
			// hold this key when the supplier in initElements runs.
			super(0, HeavenBlockModElements.sounds.get(new ResourceLocation("heaven_block:record_weekend_has_come")), new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("weekend_has_come");
		}
	}
}
