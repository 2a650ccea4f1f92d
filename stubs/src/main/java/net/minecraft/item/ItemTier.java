// Stand-in for Minecraft 1.16.5 (not the real game): the vanilla tool tiers the vanilla items here need.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

public enum ItemTier implements IItemTier {
	IRON(2, 250, 6.0F, 2.0F, 14),
	NETHERITE(4, 2031, 9.0F, 4.0F, 15);

	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final float attackDamage;
	private final int enchantability;

	ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
	}

	public int func_200926_a() {
		return maxUses;
	}

	public float func_200928_b() {
		return efficiency;
	}

	public float func_200929_c() {
		return attackDamage;
	}

	public int func_200925_d() {
		return harvestLevel;
	}

	public int func_200927_e() {
		return enchantability;
	}

	// The ingots are not part of this stand-in, so nothing repairs these tiers here.
	public Ingredient func_200924_f() {
		return Ingredient.func_193369_a();
	}
}
