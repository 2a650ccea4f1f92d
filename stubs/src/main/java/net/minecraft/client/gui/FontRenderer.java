// Stand-in for Minecraft 1.16.5 (not the real game): font renderer (drawing is not rebuilt).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
	/** Draws nothing; gives back the x where the text would start. */
	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		return (int) x;
	}
}
