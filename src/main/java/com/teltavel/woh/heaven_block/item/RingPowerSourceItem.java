/*
 * Registers a single-stack, fire-immune, glinting item that mines any block instantly. When it
 * hits a living entity, it zeroes absorption, deals infinite damage from a modified field_76380_i
 * source, calls the death handler, sets health to 0, and zeroes absorption again.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class RingPowerSourceItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:ring_power_source")
	public static final Item block = null;
	public RingPowerSourceItem(HeavenBlockModElements instance) {
		super(instance, 48);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	/**
	 * All behavior lives in this Item subclass; the element class only queues it.
	 */
	public static class ItemCustom extends Item {
		public ItemCustom() {
			// A stack size of 1 keeps each ring separate.
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
			setRegistryName("ring_power_source");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return Float.POSITIVE_INFINITY;
		}

		@Override
		public boolean func_150897_b(BlockState blockIn) {
			return true;
		}

		@Override
		public boolean func_77636_d(ItemStack itemstack) {
			return true;
		}

		@Override
		public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
			entity.func_110149_m(0);
			entity.func_70097_a(DamageSource.field_76380_i.func_76359_i().func_76348_h().func_151518_m(), Float.POSITIVE_INFINITY);
			entity.func_70645_a(DamageSource.field_76380_i.func_76359_i().func_76348_h().func_151518_m());
			entity.func_70606_j(0);
			entity.func_110149_m(0);
			return true;
		}
	}
}
