// Stand-in for Minecraft 1.16.5 (not the real game): container (menu) with its type and window id.
package net.minecraft.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Container {
	private final int windowId;

	protected Container(@Nullable ContainerType<?> type, int id) {
		this.windowId = id;
	}

	/** Whether the player can use this container. */
	public abstract boolean func_75145_c(PlayerEntity player);

	/** Told when the player closes it (the player's closeScreen); this stand-in keeps no carried stack to drop. */
	public void func_75134_a(PlayerEntity player) {
	}
}
