/*
 * Defines an uncommon food item that stacks to 64. When a player finishes using it, on the branch
 * where world.field_72995_K is false, it raises two values on the player's func_71024_bL() object
 * to at least 20, applies func_75113_a(-20f), then adds 20 and 20f. Non-player entities get only
 * the base behaviour. As in the sibling items, the element class registers ItemCustom through a
 * supplier and the ObjectHolder field receives the registered item.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class RokakakaGildedItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:rokakaka_gilded")
	public static final Item block = null;
	public RokakakaGildedItem(HeavenBlockModElements instance) {
		super(instance, 26);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.UNCOMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(1f).func_221455_b().func_221453_d()));
			setRegistryName("rokakaka_gilded");
		}

		@Override
		public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
			// super runs first, so the normal finishing behaviour for the stack happens before the
			// extra changes, and the same stack object is returned after them.
			super.func_77654_b(stack, world, entity);
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				// When world.field_72995_K is true, only the super call above has any effect.
				if (!world.field_72995_K) {
					// Food
					if (player.func_71024_bL().func_75116_a() < 20) {
						player.func_71024_bL().func_75114_a(20);
					}
					if (player.func_71024_bL().func_75115_e() < 20) {
						player.func_71024_bL().func_75119_b(20f);
					}
					// These are the same steps as RokakakaGoldenItem with -20f instead of -100f,
					// and with no second addition and no effects.
					player.func_71024_bL().func_75113_a(-20f);
					player.func_71024_bL().func_75122_a(20, 20f);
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
