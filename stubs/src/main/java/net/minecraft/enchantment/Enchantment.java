// Stand-in for Minecraft 1.16.5 (not the real game): enchantment, known by its registry name.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

public class Enchantment extends net.minecraftforge.registries.ForgeRegistryEntry<Enchantment> {
	private static final List<Enchantment> ALL = new ArrayList<>();

	protected Enchantment() {
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	// Finds an enchantment by the id a stack's tag keeps ("minecraft:sharpness"); null if none has it.
	static Enchantment byId(String id) {
		synchronized (ALL) {
			for (Enchantment enchantment : ALL)
				if (enchantment.getRegistryName() != null && enchantment.getRegistryName().toString().equals(id))
					return enchantment;
		}
		return null;
	}

	@Override
	public String toString() {
		return "Enchantment[" + getRegistryName() + "]";
	}
}
