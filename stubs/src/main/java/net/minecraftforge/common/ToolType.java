// Stand-in for Forge 36 (not the real game): tool type, one object per name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public final class ToolType {
	private static final Map<String, ToolType> TYPES = new HashMap<>();
	public static final ToolType AXE = get("axe");
	public static final ToolType PICKAXE = get("pickaxe");
	public static final ToolType SHOVEL = get("shovel");
	public static final ToolType HOE = get("hoe");

	private final String name;

	private ToolType(String name) {
		this.name = name;
	}

	/**
	 * Accepts any name; Forge rejects names beyond lowercase letters and underscore.
	 */
	public static ToolType get(String name) {
		synchronized (TYPES) {
			return TYPES.computeIfAbsent(name, ToolType::new);
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
