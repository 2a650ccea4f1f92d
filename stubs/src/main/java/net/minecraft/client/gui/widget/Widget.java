// Stand-in for Minecraft 1.16.5 (not the real game): screen widget keeping its position, size and text (drawing is not rebuilt).
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
	/**
	 * These are final here, while the game's widget lets position and size change.
	 */
	public final int x;
	public final int y;
	public final int width;
	public final int height;
	private final ITextComponent message;

	public Widget(int x, int y, int width, int height, ITextComponent message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	/** Stand-in plumbing: the widget's text. */
	public ITextComponent getMessage() {
		return message;
	}
}
