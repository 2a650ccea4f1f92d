// Stand-in for Minecraft 1.16.5 (not the real game): the wither.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WitherEntity extends net.minecraft.entity.MobEntity {
	public WitherEntity(EntityType<? extends WitherEntity> type, World world) {
		super(type, world);
	}
}
