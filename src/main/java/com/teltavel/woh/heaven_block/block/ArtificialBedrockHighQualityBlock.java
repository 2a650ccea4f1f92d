/*
 * Registers the artificial_bedrock_high_quality block and its BlockItem through two suppliers
 * added to the shared elements lists in initElements. The item supplier dereferences the static
 * block field, so it may only run after Forge's ObjectHolder has filled that field. CustomBlock
 * differs from ArtificialBedrockBlock.CustomBlock in four ways: it passes Float.POSITIVE_INFINITY
 * instead of Float.MAX_VALUE to func_200948_a, uses SoundType.field_185851_d, requires harvest
 * level 11 instead of 10, and answers func_149656_h with PUSH_ONLY.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class ArtificialBedrockHighQualityBlock extends HeavenBlockModElements.ModElement {
	/**
	 * Null until Forge injects the registered block named
	 * heaven_block:artificial_bedrock_high_quality; the item supplier relies on it being filled.
	 */
	@ObjectHolder("heaven_block:artificial_bedrock_high_quality")
	public static final Block block = null;
	public ArtificialBedrockHighQualityBlock(HeavenBlockModElements instance) {
		super(instance, 71);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_234689_a_().func_208103_a(Rarity.RARE).func_200916_a(HeavenTabItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
					.func_235838_a_((bs) -> 0).harvestLevel(11).harvestTool(ToolType.PICKAXE).func_235861_h_());
			setRegistryName("artificial_bedrock_high_quality");
		}

		/**
		 * Constant 15, whatever state, world or position is passed.
		 */
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 15;
		}

		// Pistons may push this block but never pull it
		public PushReaction func_149656_h(BlockState state) {
			// Same answer for every state; the argument is ignored.
			return PushReaction.PUSH_ONLY;
		}
		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Only an empty superclass result falls back to a single stack of this block, so the
			// returned list always holds at least one stack.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
