// Stand-in for Minecraft 1.16.5 (not the real game): player inventory (36 main, 4 armour feet..head, 1 offhand).
package net.minecraft.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c; // selected hotbar slot, 0..8
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	public ItemStack func_70440_f(int armourIndex) {
		return field_70460_b.get(armourIndex);
	}

	public boolean func_70431_c(ItemStack wanted) {
		for (List<ItemStack> list : allLists()) {
			for (ItemStack stack : list) {
				if (!stack.func_190926_b() && stack.func_77969_a(wanted))
					return true;
			}
		}
		return false;
	}

	// Merges into equal main stacks up to their max size, then fills empty main slots; the given stack shrinks.
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		// Merging here walks the main slots in index order only; the game first tries the selected
		// hotbar slot and then the offhand slot before the main list.
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
			ItemStack slot = field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && Objects.equals(slot.func_77978_p(), stack.func_77978_p())) {
				int moved = Math.min(stack.func_190916_E(), maxSize(slot) - slot.func_190916_E());
				if (moved > 0) {
					slot.func_190917_f(moved);
					stack.func_190918_g(moved);
				}
			}
		}
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
			if (field_70462_a.get(i).func_190926_b()) {
				ItemStack placed = stack.func_77946_l();
				int moved = Math.min(stack.func_190916_E(), maxSize(placed));
				placed.func_190920_e(moved);
				field_70462_a.set(i, placed);
				stack.func_190918_g(moved);
			}
		}
		return stack.func_190926_b();
	}

	private static int maxSize(ItemStack stack) {
		return stack.func_77973_b().func_77639_j();
	}

	// Ticks every stack (Item.func_77663_a, selected = the chosen hotbar slot), then the armour (Item.onArmorTick).
	public void func_70429_k() {
		for (List<ItemStack> list : allLists()) {
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = list.get(i);
				// Here only a main-list stack at the selected index is told it is selected; the
				// game passes whether the index equals the selected slot for every list, armour
				// and offhand included.
				if (!stack.func_190926_b())
					stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, list == field_70462_a && i == field_70461_c);
			}
		}
		for (ItemStack stack : field_70460_b) {
			if (!stack.func_190926_b())
				stack.func_77973_b().onArmorTick(stack, field_70458_d.field_70170_p, field_70458_d);
		}
	}

	@SuppressWarnings("unchecked")
	private List<ItemStack>[] allLists() {
		return new List[] { field_70462_a, field_70460_b, field_184439_c };
	}
}
