// Stand-in for Minecraft 1.16.5 (not the real game): the state of a block (one per block: no state properties).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockState {
	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return block;
	}

	public Material func_185904_a() {
		return block.properties.material;
	}

	public float func_185887_b(IBlockReader world, BlockPos pos) {
		return block.properties.hardness;
	}

	public boolean func_235783_q_() {
		return block.properties.requiresTool;
	}

	public PushReaction func_185905_o() {
		return block.func_149656_h(this);
	}

	// blocks of a non-solid material (air, fluids) have no collision
	public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
		// Unlike the game, this never asks the block for its own shape.
		return new VoxelShape(!func_185904_a().func_76220_a());
	}

	@Override
	public String toString() {
		return "Block{" + block.getRegistryName() + "}";
	}
}
