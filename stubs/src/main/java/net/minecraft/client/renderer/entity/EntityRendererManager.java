// Stand-in for Minecraft 1.16.5 (not the real game): entity renderer manager (drawing is not rebuilt).
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
