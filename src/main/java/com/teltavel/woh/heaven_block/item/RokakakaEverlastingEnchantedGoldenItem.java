/*
 * Defines a stack-of-one epic food item whose whole effect runs from the right-click override
 * func_77659_a, not from being eaten. It first raises two values on the player's func_71024_bL()
 * object to at least 20 and then adjusts them. It then grants nine timed effects, plays two sounds
 * and removes every active effect that fails func_188408_i(). The element class only queues a
 * supplier for ItemCustom, and the static block field is filled by Forge's ObjectHolder injection
 * after registration, staying null until then.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class RokakakaEverlastingEnchantedGoldenItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:rokakaka_everlasting_enchanted_golden")
	public static final Item block = null;

	public RokakakaEverlastingEnchantedGoldenItem(HeavenBlockModElements instance) {
		super(instance, 29);
	}

	@Override
	public void initElements() {
		// A supplier is queued rather than an instance, so ItemCustom is only constructed when the
		// element list is consumed.
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			// The Food.Builder numbers 20 and 20f belong to the normal eating path. func_77659_a
			// below never calls super, so that path does not start from a right-click.
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_234689_a_()
					.func_208103_a(Rarity.EPIC).func_221540_a((new Food.Builder()).func_221456_a(20).func_221454_a(20f)
							.func_221455_b().func_221453_d()));
			setRegistryName("rokakaka_everlasting_enchanted_golden");
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Returns 0 for every stack.
			return 0;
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
		@OnlyIn(Dist.CLIENT)
		public boolean func_77636_d(ItemStack itemstack) {
			// Returns true for every stack, and the method exists only on the client because of
			// OnlyIn(Dist.CLIENT).
			return true;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			// Food
			if (player.func_71024_bL().func_75116_a() < 20) {
				// Values already at or above 20 are left untouched; only lower values are lifted
				// to 20.
				player.func_71024_bL().func_75114_a(20);
			}
			if (player.func_71024_bL().func_75115_e() < 20) {
				player.func_71024_bL().func_75119_b(20F);
			}
			// FOOD
			player.func_71024_bL().func_75113_a(-4096F);
			// The -4096F call runs before both func_75122_a calls, so the 20/20F and 4096/4096F
			// additions are applied after it rather than being undone by it.
			player.func_71024_bL().func_75122_a(20, 20F);

			player.func_71024_bL().func_75122_a(4096, 4096F);

			// Each effect lasts 12000 ticks, and the amplifier counts from 0 for level one. The
			// values used here range from 0 to 100, and both trailing flags are false.
			player.func_195064_c(new EffectInstance(Effects.field_76428_l, 12000, 1, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76429_m, 12000, 3, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76424_c, 12000, 2, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76430_j, 12000, 1, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76422_e, 12000, 2, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000, 0, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76432_h, 12000, 100, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76443_y, 12000, 1, false, false));
			player.func_195064_c(new EffectInstance(Effects.field_76426_n, 12000, 0, false, false));

			// The harmful-effect sweep runs after these nine effects are added, so any of them
			// that fails func_188408_i() is removed again in the same call.
			player.func_70066_B();

			player.func_70050_g(600);

			// The first sound comes from this item's func_225519_S__(). The second is looked up by
			// name in the Forge sound registry and cast to SoundEvent.
			world.func_184133_a(null, player.func_233580_cy_(), this.func_225519_S__(),
					SoundCategory.PLAYERS, 2f, 1f);
			world.func_184133_a(null, player.func_233580_cy_(),
					(SoundEvent) ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("entity.player.burp")),
					SoundCategory.PLAYERS, 1f, 1f);

			// Clear every harmful effect
			List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
			for (EffectInstance potion : Collections2.filter(effects,
					effect -> !effect.func_188419_a().func_188408_i())) {
				player.func_195063_d(potion.func_188419_a());
			}
			// CONSUME is returned with the held stack, and nothing here shrinks it, so this method
			// does not use up the item.
			return new ActionResult(ActionResultType.CONSUME, player.func_184586_b(hand));
		}
	}
}
