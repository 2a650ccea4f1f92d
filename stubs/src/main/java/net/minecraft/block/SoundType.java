// Stand-in for Minecraft 1.16.5 (not the real game): block sound group (distinct objects; no sound is played).
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185851_d = new SoundType("stone");
	public static final SoundType field_185852_e = new SoundType("metal");
	public static final SoundType field_235585_G_ = new SoundType("netherite_block");

	private final String name;

	/**
	 * This is only a name, unlike the game's volume, pitch and sound events.
	 */
	public SoundType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
