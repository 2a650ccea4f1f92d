// Stand-in for Minecraft 1.16.5 (not the real game): list tag (e.g. a stack's enchantments).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
	public CompoundNBT func_150305_b(int index) {
		INBT tag = index >= 0 && index < size() ? get(index) : null;
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	@Override
	public ListNBT func_74737_b() {
		ListNBT copy = new ListNBT();
		for (INBT tag : this)
			copy.add(tag.func_74737_b());
		return copy;
	}
}
