/*
 * Checks, after one mod load, that each building block has the expected strength pair, a pickaxe
 * harvest level and an always-true func_235783_q_, and that breaking it drops exactly one of its
 * own item. It also checks that the fuel listener changes the burn time only for dense coal.
 */
package com.teltavel.woh.heaven_block.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BuildingBlockTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	@Test
	void buildingBlocksHaveTheirStrengthAndHarvestAndDropThemselves() {
		// Each row holds a block, the expected func_185887_b value, the expected func_149638_a
		// value and a harvest level. The compressed tiers scale the base bedrock pair: for
		// example, 95400000 × 9 = 858600000 and 176472000 × 9 = 1588248000, while the highly
		// compressed row multiplies the first value by 9000 and the second by 900.
		Object[][] rows = {{HardenedObsidianBlock.block, 45000f, 108000f, 3}, {HardenedObsidianCompressedBlock.block, 405000f, 972000f, 3},
				{HardenedObsidianCompressedPlusBlock.block, 470000f, 974400f, 3}, {HardenedObsidianCompressedOverPlusBlock.block, 530000f, 980400f, 4},
				{PreArtificialBedrockBlock.block, 95400000f, 176472000f, 5},
				{PreArtificialBedrockCompressedBlock.block, 95400000f * 9, 176472000f * 9, 5},
				{PreArtificialBedrockDoubleCompressedBlock.block, 95400000f * 9 * 10, 176472000f * 9 * 10, 5},
				{PreArtificialBedrockHighlyCompressedBlock.block, 95400000f * 9 * 1000, 176472000f * 9 * 100, 5},
				{ArtificialBedrockBlock.block, Float.MAX_VALUE, Float.MAX_VALUE, 10},
				{ArtificialBedrockHighQualityBlock.block, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 11},
				{RawHebiumBlockBlock.block, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Integer.MAX_VALUE},
				{DenseCoalBlock.block, 45f, 54f, 1}};
		ServerWorld world = new ServerWorld();
		// The same position is reused for every row, which only works because each pass removes
		// its dropped entity at the end.
		BlockPos pos = new BlockPos(3, 64, 3);
		for (Object[] row : rows) {
			Block block = (Block) row[0];
			BlockState state = block.func_176223_P();
			String id = String.valueOf(block.getRegistryName());
			// assertEquals on floats compares exactly, so the infinite rows pass only when the
			// block returns infinity itself.
			assertEquals((float) row[1], state.func_185887_b(world, pos), id);
			assertEquals((float) row[2], block.func_149638_a(), id);
			assertEquals(ToolType.PICKAXE, block.getHarvestTool(state), id);
			assertEquals((int) row[3], block.getHarvestLevel(state), id);
			assertTrue(state.func_235783_q_(), id);
			world.func_175656_a(pos, state);
			// Breaking with true must succeed and leave exactly one item entity behind.
			assertTrue(world.func_175655_b(pos, true), id);
			// Counts every entity in the world, so a leftover drop from the previous row would
			// make this 2.
			List<Entity> dropped = world.getEntities();
			assertEquals(1, dropped.size(), id);
			ItemStack drop = ((ItemEntity) dropped.get(0)).func_92059_d();
			assertSame(block.func_199767_j(), drop.func_77973_b(), id);
			assertEquals(1, drop.func_190916_E(), id);
			// Removes this row's drop so the next row again starts with an empty entity list.
			dropped.get(0).func_70106_y();
		}
		assertEquals(PushReaction.PUSH_ONLY, ArtificialBedrockHighQualityBlock.block.func_176223_P().func_185905_o());
	}

	@Test
	void denseCoalBurnsForeverButOtherFuelIsLeftAlone() {
		// Both events start at -1 so a change shows: dense coal must become Integer.MAX_VALUE,
		// while Items.field_151126_ay must keep -1.
		FurnaceFuelBurnTimeEvent coal = new FurnaceFuelBurnTimeEvent(new ItemStack(DenseCoalBlock.block), -1);
		MinecraftForge.EVENT_BUS.post(coal);
		assertEquals(Integer.MAX_VALUE, coal.getBurnTime());
		FurnaceFuelBurnTimeEvent other = new FurnaceFuelBurnTimeEvent(new ItemStack(Items.field_151126_ay), -1);
		MinecraftForge.EVENT_BUS.post(other);
		assertEquals(-1, other.getBurnTime());
	}
}
