// Stand-in for Forge 36 (not the real game): launcher that loads the mod and prints what it registered.
package net.minecraftforge.fml.loading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Forge has no such class; it loads once, then per mod id prints that namespace's sorted registry
 * names and each non-vanilla creative tab's icon and item count.
 */
public class StandInLauncher {
	public static void main(String[] args) {
		Object mod = StandInLoader.load();
		for (String modid : ModList.get().getModIds()) {
			System.out.println("Loaded " + modid + " (" + mod.getClass().getName() + ")");
			print("Blocks", ForgeRegistries.BLOCKS, modid);
			print("Items", ForgeRegistries.ITEMS, modid);
			print("Entity types", ForgeRegistries.ENTITIES, modid);
			print("Sound events", ForgeRegistries.SOUND_EVENTS, modid);
			for (ItemGroup group : ItemGroup.field_78032_a) {
				if (group.getClass().getName().startsWith("net.minecraft."))
					continue;
				ItemStack icon = group.func_151244_d();
				int count = 0;
				for (Item item : ForgeRegistries.ITEMS.getValues())
					if (item.func_77640_w() == group)
						count++;
				System.out.println("Creative tab " + group.func_200300_c() + ": icon "
						+ (icon.func_190926_b() ? "none" : icon.func_77973_b().getRegistryName()) + ", " + count + " items");
			}
		}
	}

	private static void print(String title, IForgeRegistry<?> registry, String modid) {
		List<String> ids = new ArrayList<>();
		for (ResourceLocation id : registry.getKeys())
			if (id.func_110624_b().equals(modid))
				ids.add(id.toString());
		Collections.sort(ids);
		System.out.println(title + " (" + ids.size() + "):");
		for (String id : ids)
			System.out.println("  " + id);
	}
}
