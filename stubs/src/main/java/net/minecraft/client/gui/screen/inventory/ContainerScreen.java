// Stand-in for Minecraft 1.16.5 (not the real game): container screen that keeps its size and widgets; render runs its background and foreground layers (nothing is drawn).
package net.minecraft.client.gui.screen.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
	private final T container;
	private final PlayerInventory inventory;
	private final ITextComponent title;
	private final List<Widget> widgets = new ArrayList<>();
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_ = new FontRenderer();
	public int field_230708_k_;
	public int field_230709_l_;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i;
	protected int field_147009_r;

	public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
		this.container = container;
		this.inventory = inventory;
		this.title = title;
	}

	/** Init: keeps the client and size, clears the widgets and centres the gui (guiLeft/guiTop from xSize/ySize). */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		this.widgets.clear();
		this.field_147003_i = (width - field_146999_f) / 2;
		this.field_147009_r = (height - field_147000_g) / 2;
	}

	/** Adds a widget (addButton). */
	protected <W extends Widget> W func_230480_a_(W widget) {
		widgets.add(widget);
		return widget;
	}

	/** Stand-in plumbing: the widgets added since the last init. */
	public List<Widget> getWidgets() {
		return Collections.unmodifiableList(widgets);
	}

	/** Render: the background layer, then the foreground layer (the layers draw nothing here but what they bind or write). */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
		func_230451_b_(matrixStack, mouseX, mouseY);
	}

	/** Render background: draws nothing. */
	public void func_230446_a_(MatrixStack matrixStack) {
	}

	/** Render hovered tooltip: draws nothing. */
	protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
	}

	protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

	protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
	}

	/** Blit: draws nothing. */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
	}

	/** Key pressed: not handled here. */
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	/** Tick. */
	public void func_231023_e_() {
	}

	/** On close. */
	public void func_231164_f_() {
	}
}
