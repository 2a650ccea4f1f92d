/*
 * Registers a rare food item that stacks to 64, always glints, and is eaten in one tick. When a
 * player finishes eating it on the server, it raises hunger and saturation to at least 20, applies
 * negative exhaustion, and adds food stats twice. It also grants nine potion effects for 12000
 * ticks, puts out fire, and sets air to 600.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class RokakakaEnchantedGoldenItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge injects the registered item; the field is null until registration completes.
	 */
	@ObjectHolder("heaven_block:rokakaka_enchanted_golden")
	public static final Item block = null;
	public RokakakaEnchantedGoldenItem(HeavenBlockModElements instance) {
		super(instance, 28);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			// The food gives 20 hunger points with a saturation modifier of 20f.
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.RARE)
					.func_221540_a((new Food.Builder()).func_221456_a(20).func_221454_a(20f).func_221455_b().func_221453_d()));
			setRegistryName("rokakaka_enchanted_golden");
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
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

		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean func_77636_d(ItemStack itemstack) {
			return true;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			super.func_77654_b(itemstack, world, entity);
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				// Extra effects apply only when field_72995_K is false, so the client does not
				// apply them on its own.
				if (!world.field_72995_K) {
					// Food level and saturation are raised to 20 only when below it; higher values
					// are kept.
					if (player.func_71024_bL().func_75116_a() < 20)
						player.func_71024_bL().func_75114_a(20);
					if (player.func_71024_bL().func_75115_e() < 20)
						player.func_71024_bL().func_75119_b(20);
					// Exhaustion is lowered by 4096. Food stats are then added twice, first 20
					// with 20f and then 4096 with 4096f.
					player.func_71024_bL().func_75113_a(-4096f);
					player.func_71024_bL().func_75122_a(20, 20f);
					player.func_71024_bL().func_75122_a(4096, 4096f);
					// Each effect lasts 12000 ticks, which is ten minutes at 20 ticks per second.
					// The amplifier is zero-based, so 1 means level II. Both false flags mark the
					// effects as not ambient and hide their particles.
					player.func_195064_c(new EffectInstance(Effects.field_76428_l, 12000, 1, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76429_m, 12000, 3, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76424_c, 12000, 2, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76430_j, 12000, 1, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76422_e, 12000, 2, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000, 0, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76432_h, 12000, 100, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76443_y, 12000, 1, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76426_n, 12000, 0, false, false));
					// Puts out any fire and sets air to 600 ticks.
					player.func_70066_B();
					player.func_70050_g(600);
				}
			}
			// Returns the same stack the parent call already handled.
			return itemstack;
		}
	}
}
