// Stand-in for Minecraft 1.16.5 (not the real game): experience orb; a player it touches collects it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
	public int field_70530_e; // experience value

	public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
		super(type, world);
	}

	public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
		this(EntityType.field_200807_u, world);
		func_70107_b(x, y, z);
		this.field_70530_e = value;
	}

	/** Collected when the player's pickup cooldown is over: the cooldown restarts and the orb is gone. */
	@Override
	public void func_70100_b_(PlayerEntity player) {
		if (field_70170_p.field_72995_K || player.field_71090_bL != 0)
			return;
		player.field_71090_bL = 2;
		player.field_71067_cb += field_70530_e;
		func_70106_y();
	}
}
