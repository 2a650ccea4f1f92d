// Stand-in for Forge 36 (not the real game): player interaction events (left click block, right click block/item).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
	private final Hand hand;
	private final BlockPos pos;

	protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	// The stack in the interacting hand, read when asked.
	public ItemStack getItemStack() {
		return getPlayer().func_184586_b(hand);
	}

	public BlockPos getPos() {
		return pos;
	}

	public World getWorld() {
		return getPlayer().field_70170_p;
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent {
		/**
		 * The face is dropped here, while Forge keeps it for getFace.
		 */
		public LeftClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
			super(player, Hand.MAIN_HAND, pos);
		}
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * The hit result is ignored, while Forge keeps it for getHitVec and takes the face from
		 * it.
		 */
		public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hit) {
			super(player, hand, pos);
		}
	}

	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(PlayerEntity player, Hand hand) {
			super(player, hand, player.func_233580_cy_());
		}
	}
}
