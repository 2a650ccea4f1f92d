/*
 * Registers a combat cane in the mod's creative tab. Every hit and every broken block calls
 * func_196085_b(0) on the stack. A hit by a player on anything but an ender dragon or wither caps
 * the target's field_70172_ad at 12. When the item is in the main hand, it adds two attribute
 * modifiers on top of the base ones.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class CombatCaneItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:combat_cane")
	public static final Item block = null;

	public CombatCaneItem(HeavenBlockModElements instance) {
		super(instance, 19);
	}

	@Override
	public void initElements() {
		// The registry name is applied to each instance the supplier builds, so every cane it
		// makes carries combat_cane.
		elements.items.add(() -> new ItemCombatCane() {
		}.setRegistryName("combat_cane"));
	}

	private static class ItemCombatCane extends Item {
		protected ItemCombatCane() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1));
		}

		@Override
		public float func_150893_a(ItemStack stack, BlockState blockstate) {
			// Negative infinity is returned for every block state, whatever the stack.
			return Float.NEGATIVE_INFINITY;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity sourceentity) {
			stack.func_196085_b(0);
			if (sourceentity instanceof PlayerEntity && !(entity instanceof EnderDragonEntity)
					&& !(entity instanceof WitherEntity)) {
				// The value is capped only from above: 20 becomes 12, while 8 stays 8.
				if (entity.field_70172_ad > 12) {
					entity.field_70172_ad = 12;
				}
			}
			// true is returned for every hit, including hits where the cap above does not apply.
			return true;
		}

		@Override
		public boolean func_179218_a(ItemStack stack, World world, BlockState blockstate, BlockPos pos,
				LivingEntity entity) {
			stack.func_196085_b(0);
			return true;
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean func_77636_d(ItemStack itemstack) {
			return true;
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
			// Only the main hand gets extra modifiers. The base modifiers are copied in first, and
			// +3 and +infinity are added on top of them under the UUIDs field_111210_e and
			// field_185050_h inherited from Item. Every other slot gets the base map unchanged.
			if (slot == EquipmentSlotType.MAINHAND) {
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
				builder.putAll(super.func_111205_h(slot));
				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e,
						"Tool modifier", 3, AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h,
						"Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
				return builder.build();
			}
			return super.func_111205_h(slot);
		}
	}
}
