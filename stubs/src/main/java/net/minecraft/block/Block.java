// Stand-in for Minecraft 1.16.5 (not the real game): block with one default state, its item, drops and Forge harvest data.
package net.minecraft.block;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ToolType;

public class Block extends AbstractBlock implements IItemProvider {
	private final BlockState defaultState;

	public Block(AbstractBlock.Properties properties) {
		super(properties);
		this.defaultState = new BlockState(this);
	}

	public final BlockState func_176223_P() {
		return defaultState;
	}

	@Override
	public Item func_199767_j() {
		return Item.func_150898_a(this);
	}

	// the pick-block item
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
		return new ItemStack(this);
	}

	public float func_149638_a() {
		return properties.resistance;
	}

	public void func_180637_b(ServerWorld world, BlockPos pos, int amount) {
		// One orb here carries the whole amount, with no game-rule check. The game splits the
		// amount over several orbs and spawns none when tile drops are off.
		if (amount > 0)
			world.func_217376_c(new ExperienceOrbEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, amount));
	}

	public int getExpDrop(BlockState state, IWorldReader world, BlockPos pos, int fortune, int silktouch) {
		return 0;
	}

	public ToolType getHarvestTool(BlockState state) {
		return properties.harvestTool;
	}

	public int getHarvestLevel(BlockState state) {
		return properties.harvestLevel;
	}
}
