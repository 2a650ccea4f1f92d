/*
 * Defines a common food item, stacking to 64, that undoes a player's special state when they
 * finish using it. There is no world.field_72995_K check, so these steps run whenever the method
 * is called. It sets five attribute base values, clears two ability flags unless func_184812_l_()
 * is true, and writes three persistent booleans as false. It then removes the player's key from
 * three collections held by JoJoReferencedEvents, so that code and the persistent data are reset
 * together.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;
import com.teltavel.woh.heaven_block.modEventsAndUtils.JoJoReferencedEvents;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class RokakakaItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:rokakaka")
	public static final Item block = null;
	public RokakakaItem(HeavenBlockModElements instance) {
		super(instance, 25);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(1f).func_221455_b().func_221453_d()));
			setRegistryName("rokakaka");
		}

		@Override
		public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
			super.func_77654_b(stack, world, entity);
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				// The key is computed once and used for all three collection removals below.
				String key = JoJoReferencedEvents.playerKey(player);

				// Base values are overwritten outright rather than adjusted: 20 for the first
				// attribute, 1 for the second, and 0 for the last three.
				player.func_110148_a(Attributes.field_233818_a_)
						.func_111128_a(20);
				player.func_110148_a(Attributes.field_233823_f_)
						.func_111128_a(1);
				player.func_110148_a(Attributes.field_233826_i_)
						.func_111128_a(0);
				player.func_110148_a(Attributes.field_233827_j_)
						.func_111128_a(0);
				player.func_110148_a(Attributes.field_233820_c_)
						.func_111128_a(0);
				// This ability reset runs only when func_184812_l_() is false, and the identical
				// block after the removals repeats it.
				if (player.func_184812_l_() == false) {
					player.field_71075_bZ.field_75101_c = false;
					player.field_71075_bZ.field_75100_b = false;
				}

				// The keys are written as false rather than removed, so they stay present in the
				// persistent data with a false value.
				player.getPersistentData().func_74757_a("isVampire", false);
				player.getPersistentData().func_74757_a("isUltimateLifeForm", false);
				player.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", false);

				// These removals match the three flags cleared just above, keeping the shared
				// collections in line with the persistent data.
				JoJoReferencedEvents.SpinUsers.remove(key);
				JoJoReferencedEvents.Vampires.remove(key);
				JoJoReferencedEvents.UltimateLifeForms.remove(key);


				if (player.func_184812_l_() == false) {
					player.field_71075_bZ.field_75101_c = false;
					player.field_71075_bZ.field_75100_b = false;
				}
			}
			return stack;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A fixed 1 is returned whatever the stack.
			return 1;
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}
	}
}
