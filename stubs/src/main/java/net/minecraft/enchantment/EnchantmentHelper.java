// Stand-in for Minecraft 1.16.5 (not the real game): reads and writes the enchantments kept in a stack's tag.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class EnchantmentHelper {
	private static ListNBT list(ItemStack stack) {
		CompoundNBT tag = stack == null || stack.func_190926_b() ? null : stack.func_77978_p();
		return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10);
	}

	// Level of the first entry for that enchantment, 0 when the stack has none.
	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (enchantment == null || enchantment.getRegistryName() == null)
			return 0;
		String id = enchantment.getRegistryName().toString();
		ListNBT list = list(stack);
		for (int i = 0; i < list.size(); i++) {
			CompoundNBT entry = list.func_150305_b(i);
			if (id.equals(entry.func_74779_i("id")))
				return Math.max(0, Math.min(255, entry.func_74762_e("lvl")));
		}
		return 0;
	}

	// A fresh map each call, in tag order; a later entry for the same enchantment wins.
	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		ListNBT list = list(stack);
		for (int i = 0; i < list.size(); i++) {
			CompoundNBT entry = list.func_150305_b(i);
			Enchantment enchantment = Enchantment.byId(entry.func_74779_i("id"));
			if (enchantment != null)
				map.put(enchantment, entry.func_74762_e("lvl"));
		}
		return map;
	}

	// Replaces the stack's enchantment list with the map (levels above 0 only).
	public static void func_82782_a(Map<Enchantment, Integer> map, ItemStack stack) {
		ListNBT list = new ListNBT();
		for (Map.Entry<Enchantment, Integer> entry : map.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null && entry.getValue() > 0)
				list.add(entryTag(entry.getKey(), entry.getValue()));
		}
		if (list.isEmpty()) {
			CompoundNBT tag = stack.func_77978_p();
			if (tag != null)
				tag.func_82580_o("Enchantments");
		} else {
			stack.func_196082_o().func_218657_a("Enchantments", list);
		}
	}

	// One entry of the list: the enchantment's id and its level.
	public static CompoundNBT entryTag(Enchantment enchantment, int level) {
		CompoundNBT entry = new CompoundNBT();
		entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
		entry.func_74768_a("lvl", level);
		return entry;
	}
}
