// Stand-in for Minecraft 1.16.5 (not the real game): plain text component.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
	private final String text;

	public StringTextComponent(String text) {
		this.text = text;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		// Text alone; the game also compares style and siblings.
		return o instanceof StringTextComponent && text.equals(((StringTextComponent) o).text);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		return "StringTextComponent{text='" + text + "'}";
	}
}
