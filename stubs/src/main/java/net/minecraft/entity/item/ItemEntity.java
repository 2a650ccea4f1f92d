// Stand-in for Minecraft 1.16.5 (not the real game): dropped item stack; a player it touches takes it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	private ItemStack stack = ItemStack.field_190927_a;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
		super(type, world);
	}

	public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
		this(EntityType.field_200765_E, world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	public ItemStack func_92059_d() {
		return stack;
	}

	public void func_174869_p() {
		pickupDelay = 10;
	}

	public void func_174868_q() {
		pickupDelay = 0;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
	}

	/** A touching player takes what fits into its inventory; once the stack is empty the item entity is gone. */
	@Override
	public void func_70100_b_(PlayerEntity player) {
		if (field_70170_p.field_72995_K || pickupDelay != 0 || stack.func_190926_b())
			return;
		player.field_71071_by.func_70441_a(stack);
		if (stack.func_190926_b())
			func_70106_y();
	}
}
