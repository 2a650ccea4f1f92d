// Stand-in for Minecraft 1.16.5 (not the real game): animal.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AnimalEntity extends net.minecraft.entity.MobEntity {
	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
		super(type, world);
	}
}
