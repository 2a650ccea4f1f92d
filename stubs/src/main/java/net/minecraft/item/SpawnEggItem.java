// Stand-in for Minecraft 1.16.5 (not the real game): spawn egg keeping its entity type and colours; used on a block it spawns its type at the clicked face.
package net.minecraft.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.server.ServerWorld;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;
	private final int primaryColor;
	private final int secondaryColor;

	public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
		super(properties);
		this.type = type;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	/** Use on a block: the server spawns the type on the clicked face; the egg is used up unless the player is creative. */
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		if (!(context.func_195991_k() instanceof ServerWorld))
			return ActionResultType.SUCCESS;
		ItemStack stack = context.func_195996_i();
		PlayerEntity player = context.func_195999_j();
		if (func_208076_b(stack.func_77978_p()).func_220331_a((ServerWorld) context.func_195991_k(), stack, player,
				context.func_195995_a().func_177972_a(context.func_196000_l()), SpawnReason.SPAWN_EGG, true, false) != null
				&& (player == null || !player.field_71075_bZ.field_75098_d))
			stack.func_190918_g(1);
		return ActionResultType.CONSUME;
	}

	public EntityType<?> func_208076_b(CompoundNBT tag) {
		return type;
	}
}
