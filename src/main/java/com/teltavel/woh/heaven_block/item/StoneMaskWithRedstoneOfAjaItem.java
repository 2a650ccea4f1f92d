/*
 * Registers one custom item whose use action reads the holder's persistent "isVampire" and
 * "isUltimateLifeForm" flags and branches on them. Flagged players get four fixed attribute values
 * and, when the daylight test passes, a hit of 19 or 2. Unflagged players get a hit of 40. Both
 * branches compare against the static block field to confirm the item is held.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class StoneMaskWithRedstoneOfAjaItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge fills this null final field with the item registered under this id, so it is only
	 * usable after registration.
	 */
	@ObjectHolder("heaven_block:stone_mask_with_redstone_of_aja")
	public static final Item block = null;
	public StoneMaskWithRedstoneOfAjaItem(HeavenBlockModElements instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		// The supplier defers construction until the element list is built, so
		// HeavenTabItemGroup.tab must be set by then.
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
			setRegistryName("stone_mask_with_redstone_of_aja");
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
			// Only this stack and the returned result come from the hand that triggered the use;
			// the branch checks below read func_184614_ca instead.
			ItemStack itemstack = player.func_184586_b(hand);
			player.func_184598_c(hand);
			player.func_184609_a(hand);
			super.onEntitySwing(itemstack, player);

			if (player.func_184614_ca().func_77973_b() == block && player.getPersistentData().func_74767_n("isVampire")) {
				player.func_195061_cb();
				// The four calls pass 1, 0, 0 and 0 through func_111128_a each time a flagged
				// player uses the item.
				player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1);
				player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
				player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0);
				player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);

				// daylight on the player's head with no helmet worn
				if (player.func_130014_f_().func_72935_r() && player.func_70013_c() > 0.5
						&& player.func_130014_f_().func_226660_f_(
								new BlockPos(player.func_233580_cy_().func_177958_n(), player.func_233580_cy_().func_177956_o() + player.func_70047_e(), player.func_233580_cy_().func_177952_p()))
						&& player.field_71071_by.field_70460_b.get(3).func_190926_b()) {

					// The amount depends on the "isUltimateLifeForm" flag: 19 while it is unset, 2
					// once it is set.
					if (!player.getPersistentData().func_74767_n("isUltimateLifeForm")) { player.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i(), 19);
					} else { player.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i(), 2); }

					// The flag is set only if func_110143_aJ() is still above 4 after the hit. For
					// example, 20 minus 19 leaves 1, so it stays unset; a reading of 5 sets it,
					// and later exposures cost 2.
					if (player.func_110143_aJ()>4) {
						player.getPersistentData().func_74757_a("isUltimateLifeForm", true);
					}
				}
			}
			// The first branch never writes "isVampire", so at most one of these two branches runs
			// per use.
			if (player.func_184614_ca().func_77973_b() == block && !player.getPersistentData().func_74767_n("isVampire")) {
				player.func_195061_cb();
				player.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i(), 40);
			}

			// SUCCESS is returned whichever branch ran, including when neither did.
			return new ActionResult(ActionResultType.SUCCESS, itemstack);
		}
	}
}
