// Stand-in for Minecraft 1.16.5 (not the real game): translation from the loaded mods' assets/<modid>/lang/en_us.json.
package net.minecraft.client.resources;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.ModList;

public class I18n {
	private static final Map<String, String> TEXTS = new HashMap<>();
	private static final Set<String> READ = new HashSet<>();

	public static String func_135052_a(String key, Object... args) {
		String text;
		synchronized (TEXTS) {
			// Only each loaded mod's en_us.json is read, once, on the first lookup after it loads;
			// Minecraft instead loads the chosen language from its resource packs.
			for (String modid : ModList.get().getModIds())
				if (READ.add(modid))
					read(modid);
			text = TEXTS.get(key);
		}
		if (text == null)
			return key;
		try {
			return args.length == 0 ? text : String.format(text, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + text;
		}
	}

	private static void read(String modid) {
		InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + modid + "/lang/en_us.json");
		if (in == null)
			return;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : json.entrySet())
				TEXTS.put(e.getKey(), e.getValue().getAsString());
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the lang file of " + modid, e);
		}
	}
}
