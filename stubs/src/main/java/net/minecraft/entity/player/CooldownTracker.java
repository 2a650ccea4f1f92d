// Stand-in for Minecraft 1.16.5 (not the real game): per-item use cooldowns, counted in player ticks.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, Integer> endTicks = new HashMap<Item, Integer>();
	private int ticks;

	public void func_185145_a(Item item, int duration) {
		endTicks.put(item, ticks + duration);
	}

	public void func_185142_b(Item item) {
		endTicks.remove(item);
	}

	// Called once per player tick: time advances and finished cooldowns go.
	public void func_185144_a() {
		ticks++;
		for (Iterator<Integer> it = endTicks.values().iterator(); it.hasNext();) {
			if (it.next() <= ticks)
				it.remove();
		}
	}
}
