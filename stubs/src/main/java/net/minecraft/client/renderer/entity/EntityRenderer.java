// Stand-in for Minecraft 1.16.5 (not the real game): entity renderer base (keeps its manager; drawing is not rebuilt).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	private final EntityRendererManager manager;

	protected EntityRenderer(EntityRendererManager manager) {
		this.manager = manager;
	}
}
