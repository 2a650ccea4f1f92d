// Stand-in for Minecraft 1.16.5 (not the real game): ghast.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GhastEntity extends net.minecraft.entity.MobEntity {
	public GhastEntity(EntityType<? extends GhastEntity> type, World world) {
		super(type, world);
	}
}
