/*
 * Registers the dense_coal block with its BlockItem and makes that item burn in furnaces.
 * initElements adds a block supplier and an item supplier to the shared elements lists. The item
 * supplier and the Fuel handler both dereference the static block field, which Forge's
 * ObjectHolder fills only after registration. The item is given ItemGroup.field_78030_b rather
 * than the mod's own tab, and the block needs a pickaxe at harvest level 1, with 45.0f and 54.0f
 * passed to func_200948_a.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DenseCoalBlock extends HeavenBlockModElements.ModElement {
	/**
	 * Null until Forge injects the registered heaven_block:dense_coal block; both the item
	 * supplier and Fuel read it.
	 */
	@ObjectHolder("heaven_block:dense_coal")
	public static final Block block = null;

	public DenseCoalBlock(HeavenBlockModElements instance) {
		super(instance, 73);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item copies its registry name from the block, so both are dense_coal.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}
	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d)
					.func_200948_a(45.0f, 54.0f).func_235838_a_((bs) -> 0).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_());
			setRegistryName("dense_coal");
		}

		/**
		 * Returns 15 regardless of state, world or position.
		 */
		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 15;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// A non-empty superclass list wins; an empty one becomes a single stack of this block
			// with count 1.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
	/**
	 * Kept as a separate subscriber on the default Forge bus, where the furnace fuel event is
	 * posted, because the outer class names the MOD bus.
	 */
	@Mod.EventBusSubscriber
	public static class Fuel {
		@SubscribeEvent
		public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
			ItemStack itemstack = event.getItemStack();
			// Items are compared by reference, so only stacks whose item is the object returned by
			// block.func_199767_j() match, whatever their count. Such stacks get Integer.MAX_VALUE
			// (2147483647), the largest int burn time, and any other stack keeps the event's
			// existing value.
			if (itemstack.func_77973_b() == block.func_199767_j())
				event.setBurnTime(Integer.MAX_VALUE);
		}
	}
}
