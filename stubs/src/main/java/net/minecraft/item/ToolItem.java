// Stand-in for Minecraft 1.16.5 (not the real game): mining tool of one Forge tool type.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class ToolItem extends TieredItem {
	private final ToolType toolType;
	private final float efficiency;
	private final float attackDamage;
	private final float attackSpeed;

	/**
	 * Takes a single ToolType, where the game's constructor takes a set of effective blocks and
	 * Forge passes tool types through the item properties.
	 */
	public ToolItem(float attackDamage, float attackSpeed, IItemTier tier, ToolType toolType, Item.Properties properties) {
		super(tier, properties);
		this.toolType = toolType;
		this.efficiency = tier.func_200928_b();
		this.attackDamage = attackDamage + tier.func_200929_c();
		this.attackSpeed = attackSpeed;
	}

	// The block wants this tool type (Forge's harvest tool).
	protected boolean fits(BlockState state) {
		return state != null && state.func_177230_c() != null && state.func_177230_c().getHarvestTool(state) == toolType;
	}

	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		// Speed here depends only on the block's Forge harvest tool, while the game also speeds up
		// on its effective-block set.
		return fits(state) ? efficiency : 1.0F;
	}

	@Override
	public boolean func_150897_b(BlockState state) {
		return fits(state) && func_200891_d().func_200925_d() >= state.func_177230_c().getHarvestLevel(state);
	}

	@Override
	public int getHarvestLevel(ItemStack stack, ToolType tool, PlayerEntity player, BlockState state) {
		return tool == toolType ? func_200891_d().func_200925_d() : -1;
	}

	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		stack.func_222118_a(2, attacker, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
		return true;
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entityLiving) {
		if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F)
			stack.func_222118_a(1, entityLiving, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
		return true;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
		return slot == EquipmentSlotType.MAINHAND ? mainHandModifiers("Tool modifier", attackDamage, attackSpeed) : super.func_111205_h(slot);
	}
}
