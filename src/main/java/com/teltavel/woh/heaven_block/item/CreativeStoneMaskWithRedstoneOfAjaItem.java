/*
 * Registers a single-stack, fire-immune, epic-rarity item that appears in no creative tab and sets
 * two persistent boolean flags on the player when right-clicked. The outer element adds a supplier
 * of ItemCustom to the shared item list in initElements. The registry later fills the static
 * holder with the instance registered under the same name.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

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
public class CreativeStoneMaskWithRedstoneOfAjaItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:creative_stone_mask_with_redstone_of_aja")
	public static final Item block = null;

	public CreativeStoneMaskWithRedstoneOfAjaItem(HeavenBlockModElements instance) {
		super(instance, 39);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			// A null group keeps the item out of the creative tabs.
			super(new Item.Properties().func_200916_a(null).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
			setRegistryName("creative_stone_mask_with_redstone_of_aja");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			// The hand is made active and swung before the flags are written. The stack is never
			// shrunk here, so one mask can be used again and again, and repeated uses just rewrite
			// the same two true values.
			player.func_184598_c(hand);
			player.func_184609_a(hand);
			super.onEntitySwing(itemstack, player);
			// Marks the player as both a vampire and the ultimate life form
			player.getPersistentData().func_74757_a("isVampire", (true));
			player.getPersistentData().func_74757_a("isUltimateLifeForm", (true));
			return new ActionResult(ActionResultType.SUCCESS, itemstack);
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
