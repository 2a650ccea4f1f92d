// Stand-in for Minecraft 1.16.5 (not the real game): item renderer (drawing is not rebuilt).
package net.minecraft.client.renderer;

public class ItemRenderer {
}
