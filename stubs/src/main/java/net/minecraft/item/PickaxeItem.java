// Stand-in for Minecraft 1.16.5 (not the real game): pickaxe (also quick on rock and metal).
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public class PickaxeItem extends ToolItem {
	public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		super(attackDamage, attackSpeed, tier, ToolType.PICKAXE, properties);
	}

	/**
	 * The game's pickaxe also counts anvil material as fast to mine and harvestable, but this stub
	 * checks only these two materials.
	 */
	private static boolean rockOrMetal(BlockState state) {
		Material material = state == null ? null : state.func_185904_a();
		return material == Material.field_151576_e || material == Material.field_151573_f;
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		return rockOrMetal(state) ? func_200891_d().func_200928_b() : super.func_150893_a(stack, state);
	}

	@Override
	public boolean func_150897_b(BlockState state) {
		return fits(state) ? super.func_150897_b(state) : rockOrMetal(state);
	}
}
