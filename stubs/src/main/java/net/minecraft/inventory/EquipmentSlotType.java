// Stand-in for Minecraft 1.16.5 (not the real game): equipment slot (hands and the four armour slots).
package net.minecraft.inventory;

public enum EquipmentSlotType {
	MAINHAND(Group.HAND, 0, "mainhand"),
	OFFHAND(Group.HAND, 1, "offhand"),
	FEET(Group.ARMOR, 0, "feet"),
	LEGS(Group.ARMOR, 1, "legs"),
	CHEST(Group.ARMOR, 2, "chest"),
	HEAD(Group.ARMOR, 3, "head");

	public enum Group {
		HAND, ARMOR
	}

	private final Group group;
	private final int index;
	private final String name;

	EquipmentSlotType(Group group, int index, String name) {
		this.group = group;
		this.index = index;
		this.name = name;
	}

	public Group func_188453_a() {
		return group;
	}

	// Index within its group: hands 0..1, armour feet=0 .. head=3.
	public int func_188454_b() {
		return index;
	}

	public String func_188450_d() {
		return name;
	}
}
