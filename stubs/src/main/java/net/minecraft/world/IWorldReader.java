// Stand-in for Minecraft 1.16.5 (not the real game): world reader.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorldReader extends IBlockReader {
	boolean func_201670_d();

	boolean func_226660_f_(BlockPos pos);
}
