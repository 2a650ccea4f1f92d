// Stand-in for Minecraft 1.16.5 (not the real game): the vanilla sound events the mod uses, by constant or by id.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundEvents {
	private static final List<SoundEvent> VANILLA = new ArrayList<>();
	public static final SoundEvent field_187718_dS = make("entity.player.attack.crit");
	public static final SoundEvent field_187721_dT = make("entity.player.attack.knockback");
	public static final SoundEvent field_187730_dW = make("entity.player.attack.sweep");
	public static final SoundEvent field_187733_dX = make("entity.player.attack.weak");

	static {
		// looked up by id through ForgeRegistries.SOUND_EVENTS
		for (String id : new String[]{"entity.generic.hurt", "entity.generic.death", "entity.arrow.shoot", "entity.player.burp",
				"item.armor.equip_netherite"})
			make(id);
	}

	private static SoundEvent make(String id) {
		ResourceLocation name = new ResourceLocation("minecraft", id);
		SoundEvent sound = new SoundEvent(name).setRegistryName(name);
		VANILLA.add(sound);
		return sound;
	}

	/** Stand-in plumbing: every vanilla sound made here, for ForgeRegistries.SOUND_EVENTS. */
	public static List<SoundEvent> standInVanillaSounds() {
		return Collections.unmodifiableList(VANILLA);
	}
}
