// Stand-in for Minecraft 1.16.5 (not the real game): shulker.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ShulkerEntity extends net.minecraft.entity.MobEntity {
	public ShulkerEntity(EntityType<? extends ShulkerEntity> type, World world) {
		super(type, world);
	}
}
