/*
 * Adds a stackable item that summons a Wither in the manner of a spawn egg, with two entry points.
 * Clicking a block goes through func_195939_a, which spawns next to or inside the clicked block.
 * Right-clicking goes through func_77659_a, which acts only when the ray trace hits a fluid source
 * block. Both spawn only in a server world and shrink the held stack only when the spawn returns
 * an entity.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;

import java.util.Objects;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Rarity;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class HandheldWitherItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:handheld_wither")
	public static final Item block = null;

	public HandheldWitherItem(HeavenBlockModElements instance) {
		super(instance, 97);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(64).func_208103_a(Rarity.UNCOMMON));
			setRegistryName("handheld_wither");
		}

		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public ActionResultType func_195939_a(ItemUseContext context) {
			World world = context.func_195991_k();
			// The client returns SUCCESS at once; only the server world creates the entity.
			if (!(world instanceof ServerWorld))
				return ActionResultType.SUCCESS;
			ItemStack itemstack = context.func_195996_i();
			BlockPos blockpos = context.func_195995_a();
			Direction direction = context.func_196000_l();
			BlockState blockstate = world.func_180495_p(blockpos);
			BlockPos spawnPos;
			// Spawn inside blocks without collision, otherwise on the clicked face
			if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
				spawnPos = blockpos;
			} else {
				spawnPos = blockpos.func_177972_a(direction);
			}
			// This Wither is built only to read its entity type. The spawn call below creates the
			// entity that actually enters the world.
			WitherEntity wither = new WitherEntity(EntityType.field_200760_az, world);
			EntityType<?> entitytype = wither.func_200600_R();
			if (entitytype.func_220331_a((ServerWorld) world, itemstack, context.func_195999_j(), spawnPos, SpawnReason.SPAWN_EGG, true,
					!Objects.equals(blockpos, spawnPos) && direction == Direction.UP) != null) {
				itemstack.func_190918_g(1);
			}
			// CONSUME is returned even when the spawn fails.
			return ActionResultType.CONSUME;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
			ItemStack itemstack = playerIn.func_184586_b(handIn);
			// SOURCE_ONLY lets the ray stop on fluid source blocks rather than passing through
			// them.
			BlockRayTraceResult raytraceresult = func_219968_a(worldIn, playerIn, RayTraceContext.FluidMode.SOURCE_ONLY);
			if (raytraceresult.func_216346_c() != RayTraceResult.Type.BLOCK) {
				return ActionResult.func_226250_c_(itemstack);
			} else if (!(worldIn instanceof ServerWorld)) {
				return ActionResult.func_226248_a_(itemstack);
			} else {
				BlockPos blockpos = raytraceresult.func_216350_a();
				// Only a fluid block goes further. A solid block gives PASS, which leaves spawning
				// on solids to func_195939_a.
				if (!(worldIn.func_180495_p(blockpos).func_177230_c() instanceof FlowingFluidBlock)) {
					return ActionResult.func_226250_c_(itemstack);
				} else if (worldIn.func_175660_a(playerIn, blockpos)
						&& playerIn.func_175151_a(blockpos, raytraceresult.func_216354_b(), itemstack)) {
					WitherEntity wither = new WitherEntity(EntityType.field_200760_az, worldIn);
					EntityType<?> entitytype = wither.func_200600_R();
					if (entitytype.func_220331_a((ServerWorld) worldIn, itemstack, playerIn, blockpos, SpawnReason.SPAWN_EGG, false,
							false) == null) {
						return ActionResult.func_226250_c_(itemstack);
					} else {
						// Creative players keep the stack, and each successful spawn adds one to
						// the item-used statistic.
						if (!playerIn.field_71075_bZ.field_75098_d) {
							itemstack.func_190918_g(1);
						}
						playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));
						return ActionResult.func_226249_b_(itemstack);
					}
				} else {
					// Reached when the player may not modify or edit the targeted position; FAIL
					// stops further handling.
					return ActionResult.func_226251_d_(itemstack);
				}
			}
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			return 1F;
		}
	}
}
