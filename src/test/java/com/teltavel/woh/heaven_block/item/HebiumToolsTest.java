/*
 * Tests the Hebium axe, pickaxe, shovel, hoe and paxel stacks, and the paxel's handling of
 * LeftClickBlock. holding() puts one tool into inventory index 0. leftClick() places a block at a
 * fixed position, posts the event, collects and removes every ItemEntity's item, and appends null
 * if the position no longer holds field_150350_a. A single non-null entry therefore means one drop
 * and a cleared position. A null first entry means nothing dropped and the block stayed.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.block.DenseCoalBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HebiumToolsTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity holding(ServerWorld world, Item item) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Miner"));
		world.func_217376_c(player);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(item));
		return player;
	}

	/**
	 * Removing the drop entities after reading them keeps repeated calls in one world from seeing
	 * earlier drops; the null goes after any drops, so get(0) is null only when nothing dropped.
	 */
	static List<Item> leftClick(ServerWorld world, ServerPlayerEntity player, Block block) {
		BlockPos pos = new BlockPos(3, 60, 3);
		world.func_175656_a(pos, block.func_176223_P());
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP));
		List<Item> drops = new ArrayList<>();
		for (Entity e : world.getEntities())
			if (e instanceof ItemEntity) {
				drops.add(((ItemEntity) e).func_92059_d().func_77973_b());
				e.func_70106_y();
			}
		if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a)
			drops.add(null);
		return drops;
	}

	@Test
	void toolsAreNeverDamagedKeepEfficiencyAndReachAndThePaxelBreaksAtOnce() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = holding(world, HebiumPaxelItem.block);
		Item[] tools = { HebiumAxeItem.block, HebiumPickaxeItem.block, HebiumShovelItem.block, HebiumHoeItem.block, HebiumPaxelItem.block };
		for (int i = 0; i < tools.length; i++) {
			ItemStack stack = new ItemStack(tools[i]);
			// Each stack starts at level 3; after one func_70071_h_ call every tool is expected to
			// show 10.
			stack.func_77966_a(Enchantments.field_185305_q, 3);
			// Indexes 1 to 5 hold the test stacks, while index 0 keeps the paxel from holding().
			player.field_71071_by.field_70462_a.set(i + 1, stack);
		}
		player.func_70071_h_();
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		for (int i = 0; i < tools.length; i++) {
			ItemStack stack = player.field_71071_by.field_70462_a.get(i + 1);
			assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack), tools[i].toString());
			// Damage of 5000, a hit and a block break are all applied, yet the damage value must
			// stay 0 and the stack must stay at 1.
			stack.func_222118_a(5000, player, p -> {});
			tools[i].func_77644_a(stack, zombie, player);
			tools[i].func_179218_a(stack, world, Blocks.field_150343_Z.func_176223_P(), new BlockPos(0, 60, 0), player);
			assertEquals(0, stack.func_77952_i());
			assertEquals(1, stack.func_190916_E());
			// All MAINHAND modifiers for REACH_DISTANCE are summed, so the expected 3.0 is their
			// total, not a single modifier.
			double reach = 0;
			for (AttributeModifier m : stack.func_111283_C(EquipmentSlotType.MAINHAND).get(ForgeMod.REACH_DISTANCE.get()))
				reach += m.func_111164_d();
			assertEquals(3.0, reach, tools[i].toString());
		}
		List<Item> drops = leftClick(world, player, DenseCoalBlock.block);
		assertEquals(1, drops.size());
		assertEquals(DenseCoalBlock.block.func_199767_j(), drops.get(0));
	}

	@Test
	void paxelDropsProtectedBlocksAsTheirPickBlockAndOnlyThePaxelOutOfCreativeDoesIt() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = holding(world, HebiumPaxelItem.block);
		// Each of these blocks drops its func_199767_j item; in the third case the expected item
		// comes from a different block than the one placed.
		assertEquals(Blocks.field_150357_h.func_199767_j(), leftClick(world, player, Blocks.field_150357_h).get(0));
		assertEquals(Blocks.field_150474_ac.func_199767_j(), leftClick(world, player, Blocks.field_150474_ac).get(0));
		assertEquals(Blocks.field_150432_aD.func_199767_j(), leftClick(world, player, Blocks.field_185778_de).get(0));
		// With field_75098_d set, which the test name treats as creative, the same block gives no
		// drop and stays in place.
		player.field_71075_bZ.field_75098_d = true;
		assertNull(leftClick(world, player, Blocks.field_150357_h).get(0));
		ServerPlayerEntity other = holding(world, HebiumPickaxeItem.block);
		// A pickaxe holder gets no drop and the block stays, so only the paxel triggers this
		// handling.
		assertNull(leftClick(world, other, DenseCoalBlock.block).get(0));
	}
}
