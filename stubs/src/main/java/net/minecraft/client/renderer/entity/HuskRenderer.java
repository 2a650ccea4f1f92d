// Stand-in for Minecraft 1.16.5 (not the real game): husk renderer (drawing is not rebuilt).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.monster.ZombieEntity;

/**
 * This extends EntityRenderer directly, not the game's zombie renderer.
 */
public class HuskRenderer extends EntityRenderer<ZombieEntity> {
	public HuskRenderer(EntityRendererManager manager) {
		super(manager);
	}
}
