/*
 * Registers a placeable shrine block and its block item, and turns a right-click on a correctly
 * framed shrine into a guardian spawn. On the server side, the activation handler tests the block
 * below and four corner blocks two steps out diagonally. If they match and the main hand holds one
 * of two specific items, the surrounding 5 by 5 layer is cleared with a fill command, a guardian
 * is placed one block above, and one held item is used up unless the player is in creative mode.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.item.FullSetNetheriteItem;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class WardenShrineBlock extends HeavenBlockModElements.ModElement {
	/**
	 * Forge injects the registered block into this field, and it reads null until then, so the
	 * item supplier below relies on registration having run before it is called.
	 */
	@ObjectHolder("heaven_block:warden_shrine")
	public static final Block block = null;

	public WardenShrineBlock(HeavenBlockModElements instance) {
		super(instance, 35);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Both entries are suppliers, so nothing is built here; the item copies the block's
		// registry name, "warden_shrine".
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// Hardness 100, blast resistance 61, light level 0 for every state, and a level 3
			// pickaxe is needed to harvest it.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_235585_G_).func_200948_a(100f, 61f).func_235838_a_(s -> 0)
					.harvestLevel(3).harvestTool(ToolType.PICKAXE).func_235861_h_());
			setRegistryName("warden_shrine");
		}

		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return 0;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Falls back to one shrine block only when the loot table produced nothing, so a
			// configured loot table takes precedence; an empty list from super becomes a
			// single-item list of this block.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand,
				BlockRayTraceResult hit) {
			// The parent's result is discarded; the method returns SUCCESS at the end whether or
			// not anything spawned.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			// The shrine needs a block underneath and the same marker block at all four diagonal corners
			if (!world.field_72995_K && !entity.func_225608_bj_() && world.func_175659_aa() != Difficulty.PEACEFUL
					&& world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == Blocks.field_150357_h
					&& world.func_180495_p(new BlockPos((x + 2), y, (z + 2))).func_177230_c() == Blocks.field_150343_Z
					&& world.func_180495_p(new BlockPos((x + 2), y, (z - 2))).func_177230_c() == Blocks.field_150343_Z
					&& world.func_180495_p(new BlockPos((x - 2), y, (z - 2))).func_177230_c() == Blocks.field_150343_Z
					&& world.func_180495_p(new BlockPos((x - 2), y, (z + 2))).func_177230_c() == Blocks.field_150343_Z) {
				// The two item checks are separate ifs that each reread the main-hand stack, so
				// the second one tests whatever is held after the first branch may have shrunk it.
				if (entity.func_184614_ca().func_77973_b() == FullSetNetheriteItem.block) {
					ArmorGuardianEntity.AbelEntity abel = new ArmorGuardianEntity.AbelEntity(ArmorGuardianEntity.abel, world);
					// The command runs from the new entity's command source, raised to permission
					// 4 and moved to the shrine's coordinates, so the relative fill clears the
					// shrine and all four corner blocks but not the block below; a shrine at
					// (10,64,10) clears x 8 to 12 and z 8 to 12 at y 64.
					world.func_73046_m().func_195571_aL().func_197059_a(
							abel.func_195051_bN().func_197031_a().func_197033_a(4)
									.func_201009_a(new Vector3d(x, y, z)),
							"fill ~-2 ~ ~-2 ~2 ~ ~2 air");
					// Placed at the integer corner of the block one above the shrine, not at the
					// block's centre.
					abel.func_70107_b(x, (y + 1), z);
					world.func_217376_c(abel);
					// Creative players keep the item; others lose one from the held stack.
					if (!entity.func_184812_l_())
						entity.func_184614_ca().func_190918_g(1);
				}
				if (entity.func_184614_ca().func_77973_b() == Items.field_234754_kI_) {
					SwordGuardianEntity.ScarEntity scar = new SwordGuardianEntity.ScarEntity(SwordGuardianEntity.scar, world);
					world.func_73046_m().func_195571_aL().func_197059_a(
							scar.func_195051_bN().func_197031_a().func_197033_a(4)
									.func_201009_a(new Vector3d(x, y, z)),
							"fill ~-2 ~ ~-2 ~2 ~ ~2 air");
					scar.func_70107_b(x, (y + 1), z);
					world.func_217376_c(scar);
					if (!entity.func_184812_l_())
						entity.func_184614_ca().func_190918_g(1);
				}
			}
			return ActionResultType.SUCCESS;
		}
	}

}
