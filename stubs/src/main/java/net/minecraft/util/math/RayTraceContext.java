// Stand-in for Minecraft 1.16.5 (not the real game): ray trace settings, and the block-by-block walk along the ray.
package net.minecraft.util.math;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

public class RayTraceContext {
	public final Vector3d start;
	public final Vector3d end;
	public final BlockMode blockMode;
	public final FluidMode fluidMode;
	public final Entity entity;

	public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
		this.start = start;
		this.end = end;
		this.blockMode = blockMode;
		this.fluidMode = fluidMode;
		this.entity = entity;
	}

	public enum BlockMode {
		COLLIDER, OUTLINE, VISUAL
	}

	public enum FluidMode {
		NONE, SOURCE_ONLY, ANY
	}

	// Stand-in plumbing: walks the blocks the segment crosses, in order, and stops at the first one this context hits.
	public BlockRayTraceResult trace(IBlockReader reader) {
		// A hit reports where the ray enters the block's cell, not where it meets the block's
		// shape as in the game, so a slab or other partial block is hit at its cell boundary.
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double stepX = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), stepY = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), stepZ = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
		double tx = boundary(start.field_72450_a, x, sx) * stepX, ty = boundary(start.field_72448_b, y, sy) * stepY, tz = boundary(start.field_72449_c, z, sz) * stepZ;
		double t = 0;
		Direction face = null;
		while (t <= 1) {
			BlockPos pos = new BlockPos(x, y, z);
			if (hits(reader.func_180495_p(pos), reader, pos))
				return new BlockRayTraceResult(new Vector3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t),
						face == null ? travel(dx, dy, dz, true) : face, pos, face == null);
			if (tx <= ty && tx <= tz) {
				t = tx;
				tx += stepX;
				x += sx;
				face = sx > 0 ? Direction.WEST : Direction.EAST;
			} else if (ty <= tz) {
				t = ty;
				ty += stepY;
				y += sy;
				face = sy > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tz;
				tz += stepZ;
				z += sz;
				face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
		}
		// On a miss the face is the main travel direction, while the game's miss faces the other
		// way, taken from start minus end.
		return BlockRayTraceResult.func_216352_a(end, travel(dx, dy, dz, false), new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
	}

	private static double boundary(double start, int block, int sign) {
		return sign > 0 ? block + 1 - start : sign < 0 ? start - block : Double.MAX_VALUE;
	}

	// the direction the ray mostly travels in (or the opposite one)
	private static Direction travel(double dx, double dy, double dz, boolean opposite) {
		double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
		int s = opposite ? -1 : 1;
		if (ax >= ay && ax >= az)
			return dx * s > 0 ? Direction.EAST : Direction.WEST;
		if (ay >= az)
			return dy * s > 0 ? Direction.UP : Direction.DOWN;
		return dz * s > 0 ? Direction.SOUTH : Direction.NORTH;
	}

	private boolean hits(BlockState state, IBlockReader reader, BlockPos pos) {
		if (state.func_177230_c() instanceof FlowingFluidBlock)
			return fluidMode != FluidMode.NONE; // every fluid block here is a source
		if (state.func_177230_c() == Blocks.field_150350_a)
			return false;
		// OUTLINE and VISUAL count any non-air block here, where the game traces the block's
		// outline or visual shape.
		return blockMode != BlockMode.COLLIDER || !state.func_196952_d(reader, pos).func_197766_b();
	}
}
