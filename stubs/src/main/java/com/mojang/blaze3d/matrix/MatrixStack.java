// Stand-in for Minecraft 1.16.5 (not the real game): render transform stack (rendering is not rebuilt).
package com.mojang.blaze3d.matrix;

/**
 * This holds no transforms at all, unlike the game's stack.
 */
public class MatrixStack {
}
