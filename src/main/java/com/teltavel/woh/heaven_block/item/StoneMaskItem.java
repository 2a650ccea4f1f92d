/*
 * Defines a rare, single-stack item whose right-click always swings the hand and returns SUCCESS.
 * Its real effect needs the item in func_184592_cb() to be BloodDropletItem.block. In that case it
 * resets four attribute bases, may apply negative func_75122_a values, and sets isVampire once
 * health is above 19. It uses up one droplet unless field_75098_d is set, then damages the player
 * by 1, 19 or 9 depending on the persistent flags.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class StoneMaskItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:stone_mask")
	public static final Item block = null;

	public StoneMaskItem(HeavenBlockModElements instance) {
		super(instance, 17);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("stone_mask");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			ItemStack stack = player.func_184586_b(hand);

			// The swing and the base onEntitySwing run on every use, whether or not the droplet
			// check below passes.
			player.func_184598_c(hand);
			player.func_184609_a(hand);
			super.onEntitySwing(stack, player);
			// The comparison depends on BloodDropletItem's ObjectHolder field having been filled
			// at registration.
			if (player.func_184592_cb().func_77973_b() == BloodDropletItem.block) {
				player.func_195061_cb();
				player.func_110148_a(Attributes.field_233823_f_)
						.func_111128_a(1);
				player.func_110148_a(Attributes.field_233826_i_)
						.func_111128_a(0);
				player.func_110148_a(Attributes.field_233827_j_)
						.func_111128_a(0);
				player.func_110148_a(Attributes.field_233820_c_)
						.func_111128_a(0);
				// This condition is true unless both flags are already true, so a player who has
				// only isVampire still gets the -20 step.
				if (player.getPersistentData().func_74767_n("isVampire") == false
						|| player.getPersistentData().func_74767_n("isUltimateLifeForm") == false) {
					player.func_71024_bL().func_75122_a(-20, -20F);
				}
				// A health above 19, for example a full 20, sets isVampire before the damage
				// branch reads it, so that player takes 9F rather than 19F.
				if (player.func_110143_aJ() > 19) {
					player.getPersistentData().func_74757_a("isVampire", true);
				}

				// When field_75098_d is true, the droplet stack is not shrunk.
				if (!player.field_71075_bZ.field_75098_d) {
					player.func_184592_cb().func_190918_g(1);
				}

				// isUltimateLifeForm is checked first and gives 1F. A player still without
				// isVampire gets another -20 step and 19F with func_76359_i() added. Every other
				// player takes 9F.
				if (player.getPersistentData().func_74767_n("isUltimateLifeForm") == true) {
					player.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m(),
							1F);
				} else if (player.getPersistentData().func_74767_n("isVampire") == false) {
					player.func_71024_bL().func_75122_a(-20, -20F);
					player.func_70097_a(
							DamageSource.func_76365_a(player).func_76348_h().func_151518_m()
									.func_76359_i(),
							19F);
				} else {
					player.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m(),
							9F);
				}
			}
			return new ActionResult(ActionResultType.SUCCESS,
					stack);
		}
	}
}
