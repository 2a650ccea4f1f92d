// Stand-in for Forge 36 (not the real game): the loaded mods and their files.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModFileInfo> files = new LinkedHashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public synchronized ModFileInfo getModFileById(String modid) {
		return files.get(modid);
	}

	/** Stand-in plumbing: the ids of the loaded mods. */
	public synchronized Set<String> getModIds() {
		return new java.util.LinkedHashSet<>(files.keySet());
	}

	/** Stand-in plumbing: the loader adds each mod's file. */
	public synchronized void addModFile(String modid, ModFileInfo file) {
		files.put(modid, file);
	}
}
