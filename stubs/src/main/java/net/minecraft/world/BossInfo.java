// Stand-in for Minecraft 1.16.5 (not the real game): boss bar with its name, colour, style and percent.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
	protected ITextComponent field_186751_b;
	protected float field_186752_c;
	protected Color field_186753_d;
	protected Overlay field_186754_e;

	public BossInfo(ITextComponent name, Color color, Overlay overlay) {
		this.field_186751_b = name;
		this.field_186753_d = color;
		this.field_186754_e = overlay;
		this.field_186752_c = 1.0F;
	}

	public float func_186738_f() {
		return field_186752_c;
	}

	public void func_186735_a(float percent) {
		this.field_186752_c = percent;
	}

	public static enum Color {
		PINK,
		GREEN,
		PURPLE,
		WHITE
	}

	public static enum Overlay {
		PROGRESS,
		NOTCHED_6
	}
}
