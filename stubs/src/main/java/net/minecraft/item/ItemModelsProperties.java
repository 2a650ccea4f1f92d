// Stand-in for Minecraft 1.16.5 (not the real game): item model properties, kept per item and id (nothing is rendered).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties {
	private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

	public static void func_239418_a_(Item item, ResourceLocation id, IItemPropertyGetter getter) {
		synchronized (PROPERTIES) {
			PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(id, getter);
		}
	}

	public static IItemPropertyGetter func_239417_a_(Item item, ResourceLocation id) {
		synchronized (PROPERTIES) {
			Map<ResourceLocation, IItemPropertyGetter> map = PROPERTIES.get(item);
			return map == null ? null : map.get(id);
		}
	}
}
