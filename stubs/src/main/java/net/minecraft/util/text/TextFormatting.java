// Stand-in for Minecraft 1.16.5 (not the real game): text formatting codes ("\u00a7" + code as text).
package net.minecraft.util.text;

public enum TextFormatting {
	DARK_GREEN('2'), DARK_RED('4'), GRAY('7'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l'), RESET('r');

	private final String text;

	TextFormatting(char code) {
		this.text = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return text;
	}
}
