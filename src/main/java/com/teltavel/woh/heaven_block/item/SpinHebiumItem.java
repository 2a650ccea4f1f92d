/*
 * Defines an epic item, stacking to 64, that promotes a player's spin status when right-clicked.
 * The promotion happens only while func_225608_bj_() is true and the persistent averageSpinUser
 * flag is set. Promotion sets isAdvancedGoldenSpinUser and removes the three earlier stage keys,
 * returning SUCCESS; every other case returns PASS and changes nothing. The stack is returned
 * as-is in both cases.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class SpinHebiumItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:spin_hebium")
	public static final Item block = null;

	public SpinHebiumItem(HeavenBlockModElements instance) {
		super(instance, 40);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(64).func_234689_a_()
					.func_208103_a(Rarity.EPIC));
			setRegistryName("spin_hebium");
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
			if (player.func_225608_bj_()) {
				// A missing averageSpinUser key reads as false, so a player who never reached that
				// stage falls through to PASS.
				if (player.getPersistentData().func_74767_n("averageSpinUser") == true) {
					// The hand use and swing run only on the promoting path.
					player.func_184598_c(hand);
					player.func_184609_a(hand);
					super.onEntitySwing(stack, player);
					player.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", true);
					// The stage keys are removed after the new flag is set, so a second use finds
					// averageSpinUser absent and returns PASS.
					player.getPersistentData().func_82580_o("learningSpin");
					player.getPersistentData().func_82580_o("amateurSpinUser");
					player.getPersistentData().func_82580_o("averageSpinUser");
					return new ActionResult(ActionResultType.SUCCESS,
							stack);
				}
			}
			return new ActionResult(ActionResultType.PASS,
					stack);
		}
	}
}
