// Stand-in for Forge 36 (not the real game): Forge's own attributes.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.RegistryObject;

/**
 * Holders come filled at class load; Forge fills them during registration.
 */
public class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED = new RegistryObject<>(make("swim_speed", "forge.swimSpeed", 1.0));
	public static final RegistryObject<Attribute> REACH_DISTANCE = new RegistryObject<>(make("reach_distance", "generic.reachDistance", 5.0));

	private static Attribute make(String id, String name, double defaultValue) {
		Attribute attribute = new RangedAttribute(name, defaultValue, 0.0, 1024.0);
		attribute.setRegistryName("forge", id);
		return attribute;
	}
}
