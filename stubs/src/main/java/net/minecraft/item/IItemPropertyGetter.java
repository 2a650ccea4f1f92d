// Stand-in for Minecraft 1.16.5 (not the real game): item model property, a value read from a stack.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;

public interface IItemPropertyGetter {
	float call(ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity);
}
