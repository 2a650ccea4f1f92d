// Stand-in for Forge 36 (not the real game): part of a multipart entity.
package net.minecraftforge.entity;

import net.minecraft.entity.Entity;

/**
 * Unlike Forge, the parent is not kept and there is no getParent.
 */
public abstract class PartEntity<T extends Entity> extends Entity {
	public PartEntity(T parent) {
		super(parent.func_200600_R(), parent.field_70170_p);
	}
}
