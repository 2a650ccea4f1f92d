/*
 * Tests the two use paths of the item in HandheldWitherItem.block: a block-targeted use through
 * func_195939_a with an ItemUseContext, and a hand use through func_77659_a. The helpers build a
 * player holding a stack of two, collect every WitherEntity in a world, and aim a use at the up
 * face of GROUND. Each test then checks the returned ActionResultType, how many withers exist and
 * at what coordinates, and how many items remain. The server-world cases expect CONSUME or PASS.
 * The client-world case expects SUCCESS on both paths, with no wither and no item spent.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HandheldWitherItemTest {
	/**
	 * GROUND is at y 63, so its up face is at y 64, the height used both for the player and for
	 * the hit vector in useOnGround.
	 */
	static final BlockPos GROUND = new BlockPos(0, 63, 0);

	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * Builds a ServerPlayerEntity for a ServerWorld and a plain PlayerEntity for any other world,
	 * so the same helper serves the server tests and the client half of the last test; each call
	 * gets a fresh random UUID.
	 */
	static PlayerEntity player(World world) {
		PlayerEntity player = world instanceof ServerWorld ? new ServerPlayerEntity((ServerWorld) world, new GameProfile(UUID.randomUUID(), "Dev"))
				: new PlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		world.func_217376_c(player);
		player.func_70107_b(0.5, 64, 0.5);
		player.field_70125_A = 90;
		// A stack of 2 lets the tests tell a spent use (count 1) from an unspent one (count 2).
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(HandheldWitherItem.block, 2));
		return player;
	}

	/**
	 * Filtering on WitherEntity keeps the player and any other entity out of the count.
	 */
	static List<Entity> withers(World world) {
		return world.getEntities().stream().filter(e -> e instanceof WitherEntity).collect(Collectors.toList());
	}

	static ActionResultType useOnGround(PlayerEntity player) {
		// The hit vector (0.5, 64, 0.5) with Direction.UP is the centre of GROUND's top face.
		ItemUseContext context = new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64, 0.5), Direction.UP, GROUND, false));
		// Calls func_195939_a on the held item directly with the context above.
		return player.func_184614_ca().func_77973_b().func_195939_a(context);
	}

	@Test
	void usedOnABlockSpawnsAWitherAtThatFace() {
		ServerWorld world = new ServerWorld();
		world.func_175656_a(GROUND, Blocks.field_150343_Z.func_176223_P());
		PlayerEntity player = player(world);
		assertEquals(ActionResultType.CONSUME, useOnGround(player));
		List<Entity> withers = withers(world);
		assertEquals(1, withers.size());
		// The expected readings 64.0 and 0.5 match the clicked face height (63 + 1) and the
		// block's centre column.
		assertEquals(64.0, withers.get(0).func_226278_cu_());
		assertEquals(0.5, withers.get(0).func_226277_ct_());
		// The count falls from 2 to 1, so one item is spent for the one wither.
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	@Test
	void usedOnAFluidSpawnsAWitherInIt() {
		ServerWorld world = new ServerWorld();
		world.func_175656_a(GROUND, Blocks.field_150355_j.func_176223_P());
		PlayerEntity player = player(world);
		// The stack is captured before the use so the count check reads the same object
		// afterwards.
		ItemStack held = player.func_184614_ca();
		// Unlike the first test this is the hand use, with no block context, over the block the
		// test name treats as a fluid.
		assertEquals(ActionResultType.CONSUME, held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
		List<Entity> withers = withers(world);
		assertEquals(1, withers.size());
		// Here the expected 63.0 equals GROUND's own y, inside the block, rather than the 64.0 on
		// top of it in the block-face case.
		assertEquals(63.0, withers.get(0).func_226278_cu_());
		assertEquals(1, held.func_190916_E());
	}

	@Test
	void noWitherFromADryRightClickOrOnTheClient() {
		ServerWorld world = new ServerWorld();
		world.func_175656_a(GROUND, Blocks.field_150343_Z.func_176223_P());
		PlayerEntity player = player(world);
		ItemStack held = player.func_184614_ca();
		// Over the first test's block a hand use returns PASS, no wither appears and the count
		// stays at 2.
		assertEquals(ActionResultType.PASS, held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
		assertTrue(withers(world).isEmpty());
		assertEquals(2, held.func_190916_E());

		// In the client world both paths return SUCCESS yet leave no wither and both items, so
		// spawning and spending are expected only on the server.
		ClientWorld client = new ClientWorld();
		client.func_175656_a(GROUND, Blocks.field_150355_j.func_176223_P());
		PlayerEntity clientPlayer = player(client);
		assertEquals(ActionResultType.SUCCESS, useOnGround(clientPlayer));
		assertEquals(ActionResultType.SUCCESS, clientPlayer.func_184614_ca().func_77973_b().func_77659_a(client, clientPlayer, Hand.MAIN_HAND).func_188397_a());
		assertTrue(withers(client).isEmpty());
		assertEquals(2, clientPlayer.func_184614_ca().func_190916_E());
	}
}
