// Stand-in for Minecraft 1.16.5 (not the real game): default attributes per entity type (vanilla ones and those put by EntityAttributeCreationEvent).
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraftforge.common.ForgeMod;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<?>, AttributeModifierMap> PUT = new HashMap<>();
	private static Map<EntityType<?>, AttributeModifierMap> vanilla;

	public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
		PUT.put(type, map);
	}

	/** The map put for this type, else the type's vanilla defaults, else null. */
	public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
		AttributeModifierMap map = PUT.get(type);
		// Only types put here or listed in vanilla() get a map, and any other living type gives
		// null. The game holds default attributes for every living entity type.
		return map != null ? map : vanilla().get(type);
	}

	private static synchronized Map<EntityType<?>, AttributeModifierMap> vanilla() {
		if (vanilla != null)
			return vanilla;
		Map<EntityType<?>, AttributeModifierMap> m = new HashMap<>();
		AttributeModifierMap.MutableAttribute zombie = monster().func_233815_a_(Attributes.field_233819_b_, 35).func_233815_a_(Attributes.field_233821_d_, 0.23)
				.func_233815_a_(Attributes.field_233823_f_, 3).func_233815_a_(Attributes.field_233826_i_, 2).func_233814_a_(Attributes.field_233829_l_);
		m.put(EntityType.field_200725_aD, zombie.func_233813_a_());
		m.put(EntityType.field_200763_C, zombie.func_233813_a_());
		m.put(EntityType.field_200741_ag, monster().func_233815_a_(Attributes.field_233821_d_, 0.25).func_233813_a_());
		m.put(EntityType.field_200722_aA, monster().func_233815_a_(Attributes.field_233821_d_, 0.25).func_233813_a_());
		m.put(EntityType.field_200797_k, monster().func_233815_a_(Attributes.field_233821_d_, 0.25).func_233813_a_());
		m.put(EntityType.field_200803_q, monster().func_233815_a_(Attributes.field_233818_a_, 40).func_233815_a_(Attributes.field_233821_d_, 0.3)
				.func_233815_a_(Attributes.field_233823_f_, 7).func_233815_a_(Attributes.field_233819_b_, 64).func_233813_a_());
		m.put(EntityType.field_200738_ad, monster().func_233815_a_(Attributes.field_233818_a_, 30).func_233813_a_());
		m.put(EntityType.field_200811_y, MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 10).func_233815_a_(Attributes.field_233819_b_, 100).func_233813_a_());
		m.put(EntityType.field_200724_aC, MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 0.3).func_233815_a_(Attributes.field_233818_a_, 8)
				.func_233815_a_(Attributes.field_233823_f_, 2).func_233813_a_());
		m.put(EntityType.field_200802_p, MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 200).func_233813_a_());
		m.put(EntityType.field_200760_az, monster().func_233815_a_(Attributes.field_233818_a_, 300).func_233815_a_(Attributes.field_233821_d_, 0.6)
				.func_233815_a_(Attributes.field_233819_b_, 40).func_233815_a_(Attributes.field_233826_i_, 4).func_233813_a_());
		m.put(EntityType.field_200729_aH, LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1).func_233815_a_(Attributes.field_233821_d_, 0.1)
				.func_233814_a_(Attributes.field_233825_h_).func_233814_a_(Attributes.field_233828_k_).func_233814_a_(ForgeMod.REACH_DISTANCE.get()).func_233813_a_());
		vanilla = m;
		return m;
	}

	private static AttributeModifierMap.MutableAttribute monster() {
		return MobEntity.func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
	}
}
