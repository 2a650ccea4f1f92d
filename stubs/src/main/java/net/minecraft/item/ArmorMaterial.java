// Stand-in for Minecraft 1.16.5 (not the real game): the vanilla armour materials the vanilla items here need.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public enum ArmorMaterial implements IArmorMaterial {
	IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, 0.0F, 0.0F),
	GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, 0.0F, 0.0F),
	NETHERITE("netherite", 37, new int[] {3, 6, 8, 3}, 15, 3.0F, 0.1F);

	// Base durability per armour slot (feet, legs, chest, head), times the material's factor.
	private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
	private final String name;
	private final int durabilityFactor;
	private final int[] reduction;
	private final int enchantability;
	private final float toughness;
	private final float knockbackResistance;

	ArmorMaterial(String name, int durabilityFactor, int[] reduction, int enchantability, float toughness, float knockbackResistance) {
		this.name = name;
		this.durabilityFactor = durabilityFactor;
		this.reduction = reduction;
		this.enchantability = enchantability;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	public int func_200896_a(EquipmentSlotType slot) {
		return BASE_DURABILITY[slot.func_188454_b()] * durabilityFactor;
	}

	public int func_200902_b(EquipmentSlotType slot) {
		return reduction[slot.func_188454_b()];
	}

	public int func_200900_a() {
		return enchantability;
	}

	public SoundEvent func_200899_b() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_" + name));
	}

	// The ingots are not part of this stand-in, so nothing repairs these materials here.
	public Ingredient func_200898_c() {
		return Ingredient.func_193369_a();
	}

	public String func_200897_d() {
		return name;
	}

	public float func_200901_e() {
		return toughness;
	}

	public float func_230304_f_() {
		return knockbackResistance;
	}
}
