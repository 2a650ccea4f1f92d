// Stand-in for Minecraft 1.16.5 (not the real game): the ender dragon.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EnderDragonEntity extends net.minecraft.entity.MobEntity {
	public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) {
		super(type, world);
	}
}
