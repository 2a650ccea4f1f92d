// Stand-in for Minecraft 1.16.5 (not the real game): zombie (a child is faster).
package net.minecraft.entity.monster;

import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.world.World;

/**
 * Unlike the game's zombie, this one defines no goals and no attribute defaults.
 */
public class ZombieEntity extends net.minecraft.entity.MobEntity {
	private static final AttributeModifier BABY_SPEED_BOOST = new AttributeModifier(UUID.nameUUIDFromBytes("zombie baby speed".getBytes()), "Baby speed boost", 0.5,
			AttributeModifier.Operation.MULTIPLY_BASE);
	private boolean child;

	public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
		super(type, world);
	}

	@Override
	public boolean func_70631_g_() {
		return child;
	}

	public void func_82227_f(boolean child) {
		this.child = child;
		ModifiableAttributeInstance speed = func_110148_a(Attributes.field_233821_d_);
		if (speed != null && !field_70170_p.field_72995_K) {
			speed.func_111124_b(BABY_SPEED_BOOST);
			if (child)
				speed.func_233767_b_(BABY_SPEED_BOOST);
		}
	}
}
