// Stand-in for Minecraft 1.16.5 (not the real game): texture manager (looks each bound texture up in the resources and keeps it; nothing is drawn).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	/** Stand-in plumbing: the textures bound, in order. */
	public final List<ResourceLocation> bound = new ArrayList<>();

	/** Binds a texture: it must be a resource at assets/<namespace>/<path>, else binding fails. */
	public void func_110577_a(ResourceLocation texture) {
		String id = texture.toString();
		int colon = id.indexOf(':');
		String file = "assets/" + id.substring(0, colon) + "/" + id.substring(colon + 1);
		if (TextureManager.class.getClassLoader().getResource(file) == null)
			throw new IllegalStateException("Missing texture " + texture + " (" + file + ")");
		bound.add(texture);
	}
}
