// Stand-in for Minecraft 1.16.5 (not the real game): the vanilla items the mod names (air is what an empty stack holds).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class Items {
	/**
	 * Air is a plain Item here, while the game's air item is an AirItem bound to the air block.
	 */
	public static final Item field_190931_a = make("air", new Item(new Item.Properties()));
	/**
	 * The armor, swords and shield get no creative tab here, while the game puts them in the
	 * combat tab.
	 */
	public static final Item field_151028_Y = make("iron_helmet", armor(ArmorMaterial.IRON, EquipmentSlotType.HEAD, false));
	public static final Item field_151030_Z = make("iron_chestplate", armor(ArmorMaterial.IRON, EquipmentSlotType.CHEST, false));
	public static final Item field_151165_aa = make("iron_leggings", armor(ArmorMaterial.IRON, EquipmentSlotType.LEGS, false));
	public static final Item field_151167_ab = make("iron_boots", armor(ArmorMaterial.IRON, EquipmentSlotType.FEET, false));
	public static final Item field_151169_ag = make("golden_helmet", armor(ArmorMaterial.GOLD, EquipmentSlotType.HEAD, false));
	public static final Item field_151171_ah = make("golden_chestplate", armor(ArmorMaterial.GOLD, EquipmentSlotType.CHEST, false));
	public static final Item field_151149_ai = make("golden_leggings", armor(ArmorMaterial.GOLD, EquipmentSlotType.LEGS, false));
	public static final Item field_151151_aj = make("golden_boots", armor(ArmorMaterial.GOLD, EquipmentSlotType.FEET, false));
	public static final Item field_234763_ls_ = make("netherite_helmet", armor(ArmorMaterial.NETHERITE, EquipmentSlotType.HEAD, true));
	public static final Item field_234764_lt_ = make("netherite_chestplate", armor(ArmorMaterial.NETHERITE, EquipmentSlotType.CHEST, true));
	public static final Item field_234765_lu_ = make("netherite_leggings", armor(ArmorMaterial.NETHERITE, EquipmentSlotType.LEGS, true));
	public static final Item field_234766_lv_ = make("netherite_boots", armor(ArmorMaterial.NETHERITE, EquipmentSlotType.FEET, true));
	public static final Item field_151040_l = make("iron_sword", new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()));
	public static final Item field_234754_kI_ = make("netherite_sword", new SwordItem(ItemTier.NETHERITE, 3, -2.4F, new Item.Properties().func_234689_a_()));
	public static final Item field_185159_cQ = make("shield", new Item(new Item.Properties().defaultMaxDamage(336)));
	public static final Item field_151073_bk = make("ghast_tear", new Item(new Item.Properties()));
	public static final Item field_151079_bi = make("ender_pearl", new Item(new Item.Properties().func_200917_a(16)));
	public static final Item field_151110_aK = make("egg", new Item(new Item.Properties().func_200917_a(16)));
	public static final Item field_151126_ay = make("snowball", new Item(new Item.Properties().func_200917_a(16)));
	public static final Item field_190930_cZ = make("shulker_shell", new Item(new Item.Properties()));
	/**
	 * The heads, skull and dragon egg are plain Items here rather than the game's block-placing
	 * items, so using one places no block. Only their rarity matches.
	 */
	public static final Item field_196151_dA = make("dragon_head", new Item(new Item.Properties().func_208103_a(Rarity.EPIC)));
	public static final Item field_221832_dz = make("dragon_egg", new Item(new Item.Properties().func_208103_a(Rarity.EPIC)));
	public static final Item field_196183_dw = make("wither_skeleton_skull", new Item(new Item.Properties().func_208103_a(Rarity.UNCOMMON)));

	private static Item make(String name, Item item) {
		return item.setRegistryName("minecraft", name);
	}

	private static Item armor(IArmorMaterial material, EquipmentSlotType slot, boolean fireImmune) {
		Item.Properties properties = new Item.Properties();
		return new ArmorItem(material, slot, fireImmune ? properties.func_234689_a_() : properties);
	}
}
