/*
 * Registers an axe-based paxel whose tier returns Float.NEGATIVE_INFINITY and 0f for its floats.
 * getHarvestLevel reports Integer.MAX_VALUE, func_150897_b accepts every block state, and
 * func_150893_a returns Float.NEGATIVE_INFINITY. Like the hoe, it never takes damage and holds
 * Enchantments.field_185305_q at level 10 with 3 extra main-hand reach. PaxelUtil listens at
 * highest priority for left clicks on blocks. When this paxel is held on the server, it removes
 * the clicked block at once and chooses one of three drop paths by block type, material and
 * hardness.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class HebiumPaxelItem extends HeavenBlockModElements.ModElement {
	@ObjectHolder("heaven_block:hebium_paxel")
	public static final Item block = null;
	public HebiumPaxelItem(HeavenBlockModElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		// 68f and -1f are passed to the AxeItem constructor as given; the tier's float values
		// differ from the hoe's POSITIVE_INFINITY and 2f.
		elements.items.add(() -> new AxeItem(new IItemTier() {
			public int func_200926_a() {
				return Integer.MAX_VALUE;
			}

			public float func_200928_b() {
				return Float.NEGATIVE_INFINITY;
			}

			public float func_200929_c() {
				return 0f;
			}

			public int func_200925_d() {
				return Integer.MAX_VALUE;
			}

			public int func_200927_e() {
				return 127;
			}

			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(HebiumIngotItem.block));
			}
		}, 68f, -1f, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {
			@Override
			public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
				if (slot == EquipmentSlotType.MAINHAND) {
					ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
					builder.putAll(super.func_111205_h(slot));
					builder.put(ForgeMod.REACH_DISTANCE.get(),
							new AttributeModifier(field_185050_h, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
					return builder.build();
				}
				return super.func_111205_h(slot);
			}
			@Override
			public boolean isDamageable(ItemStack stack) {
				return false;
			}
			// There is no @Override, but the signature matches Forge's getHarvestLevel, so every
			// tool type and block state reports Integer.MAX_VALUE.
			public int getHarvestLevel(ItemStack stack, ToolType toolClass, PlayerEntity player,
					BlockState blockState) {
				return Integer.MAX_VALUE;
			}
			@Override
			public boolean func_150897_b(BlockState par1Block) {
				return true;
			}
		    @Override
		    public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			   return Float.NEGATIVE_INFINITY;
		    }

			@Override
			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack itemstack = new ItemStack(this);
					itemstack.func_196082_o().func_74757_a("Unbreakable", true);
					itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					itemstack.func_77966_a(Enchantments.field_185305_q, 10);
					items.add(itemstack);
				}
			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int inventorySlot,
					boolean isCurrentItem) {
				// Same upkeep as the hoe: damage is cleared on every inventory tick, and the
				// enchantment is restored to level 10 whenever it reads lower.
				super.func_77663_a(itemstack, world, entity, inventorySlot, isCurrentItem);
				itemstack.func_196085_b(0);
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185305_q, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185305_q)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, inventorySlot, isCurrentItem);
				}
			}
			@Override
			public int getDamage(ItemStack stack) {
				return 0;
			}
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// Damage is cleared on hit and on block break, and func_179218_a below does the
				// same.
				itemstack.func_196085_b(0);
							return true;
			}
			@Override
			public boolean func_179218_a(ItemStack itemstack, World world, BlockState blockstate, BlockPos pos, LivingEntity entityLiving) {
				itemstack.func_196085_b(0);
		    	return true;
			}
			
		}.setRegistryName("hebium_paxel"));
	}
	@Mod.EventBusSubscriber(modid = "heaven_block")
	public static class PaxelUtil{
	    @SubscribeEvent(priority= EventPriority.HIGHEST)
	    public void  onPlayerMine(PlayerInteractEvent.LeftClickBlock event) {
	    	// Early exits: client world, empty held stack, null phase, or the player's
	    	// field_71075_bZ.field_75098_d set. None of these reach the block logic.
	    	if(event.getWorld().field_72995_K) {
	    		return;
	    	}
	    	if(event.getItemStack() .func_190926_b()) {
	    		return;
	    	}
	    	if(event.getPhase() == null) {
	    		return;
	    	}
	    	if(event.getPlayer().field_71075_bZ.field_75098_d) {
	    		return;
		    }
		    World world = event.getWorld();
		    BlockPos pos = event.getPos();
		    // abovePos is one block up, for example (10, 64, -3) gives (10, 65, -3). Experience is
		    // spawned there instead of inside the block being removed.
		    BlockPos abovePos = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
		    BlockState state = world.func_180495_p(pos);
		    Block block = state.func_177230_c();
		    // defaultBlock comes from the block's default state. Its func_185473_a call below
		    // still receives the real world, position and state.
		    Block defaultBlock = block.func_176223_P().func_177230_c();
			if (!world.field_72995_K) {
				// The cast holds because the client case has already returned.
				ServerWorld worldServer=(ServerWorld)world;
				// The held item is compared by identity with the injected paxel item. The event is
				// never cancelled, so other held items leave everything to normal mining.
				if(event.getItemStack().func_77973_b() == HebiumPaxelItem.block) {
			    // Blocks.field_185778_de is replaced by a drop of Blocks.field_150432_aD at the
			    // block centre, for example (10.5, 64.5, -2.5) for pos (10, 64, -3). It is removed
			    // with false, so it yields nothing else.
			    if (block == Blocks.field_185778_de) {
						world.func_217376_c(new ItemEntity(world, pos.func_177958_n()+0.5, pos.func_177956_o()+ 0.5, pos.func_177952_p() + 0.5, new ItemStack(Blocks.field_150432_aD)));
		    	world.func_175655_b(pos,false);
		    } else if (block != Blocks.field_150477_bB && block != Blocks.field_150458_ak && block != Blocks.field_150357_h
						    && block != Blocks.field_180401_cv && block != Blocks.field_150378_br && block != Blocks.field_150474_ac
				&& state.func_185904_a() != Material.field_151588_w
				&& state.func_185904_a() != Material.field_151598_x
				&& state.func_185904_a() != Material.field_151568_F
				&& state.func_185904_a() != Material.field_151597_y
				&& state.func_185904_a() != Material.field_151596_z
				&& state.func_185904_a() != Material.field_151592_s
				&& (!(state.func_185887_b(worldServer, pos)<0))) {
		    	// ordinary blocks break normally and drop their experience
		    	block.func_180637_b(worldServer,abovePos,block.getExpDrop(state,world,pos,1,0));
		    	// Reached only when the block is none of the six listed blocks, its material is
		    	// none of the six listed, and func_185887_b is not negative. A hardness of 0
		    	// passes, and so does NaN, since !(h < 0) is true for it. Here true lets
		    	// func_175655_b drop loot, and the experience just above used the arguments 1 and
		    	// 0.
		    	world.func_175655_b(pos,true);
		    } else {
		    	// protected or unbreakable blocks are removed and dropped as their pick-block item
						world.func_217376_c(new ItemEntity(world, pos.func_177958_n()+ 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, defaultBlock.func_185473_a(worldServer, pos, state)));
		    	// This path also takes blocks with negative hardness. func_175655_b with false
		    	// spawns no loot, so the ItemEntity above is the only drop.
		    	world.func_175655_b(pos,false);
		    }
				}
			}
	    }
	}
}
