/*
 * Exercises the two shrine blocks. Each case builds an altar in a fresh world, activates the
 * shrine with a player holding a given stack, then inspects summoned entities, the held stack,
 * recorded sounds and the newest server command. The warden shrine summons AbelEntity for the
 * netherite-set item and ScarEntity for Items.field_234754_kI_. The malevolent shrine needs time
 * 18000, plus three stacked blocks for DevilEntity. Failure cases must summon nothing and issue no
 * command, and in the creative case the stack keeps its count.
 */
package com.teltavel.woh.heaven_block.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.DiavoloEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.item.DiavoloSoulCoreItem;
import com.teltavel.woh.heaven_block.item.FullSetNetheriteItem;
import com.teltavel.woh.heaven_block.item.ThawneSoulCoreItem;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShrineTest {
	/**
	 * Altar centre used by every helper; the hit vector 10.5, 65, -2.5 in use is the centre of
	 * this block's top face.
	 */
	static final BlockPos POS = new BlockPos(10, 64, -3);

	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * Places the shrine at POS with Blocks.field_150357_h below it, and Blocks.field_150343_Z at
	 * the corners where dx and dz are each -2 or 2. With complete false, only the pair with dx +
	 * dz = 4 (2, 2) is skipped, which leaves three corners.
	 */
	static World altar(World world, Block shrine, boolean complete) {
		world.func_175656_a(POS, shrine.func_176223_P());
		world.func_175656_a(POS.func_177982_a(0, -1, 0), Blocks.field_150357_h.func_176223_P());
		for (int dx = -2; dx <= 2; dx += 4)
			for (int dz = -2; dz <= 2; dz += 4)
				if (complete || dx + dz != 4)
					world.func_175656_a(POS.func_177982_a(dx, 0, dz), Blocks.field_150343_Z.func_176223_P());
		return world;
	}

	/**
	 * Uses a ServerPlayerEntity in a ServerWorld and a plain PlayerEntity otherwise, puts count of
	 * held into MAINHAND, then activates the shrine.
	 */
	static PlayerEntity use(World world, Item held, int count) {
		PlayerEntity player = world instanceof ServerWorld ? new ServerPlayerEntity((ServerWorld) world, new GameProfile(UUID.randomUUID(), "Dev"))
				: new PlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(held, count));
		return use(world, player);
	}

	static PlayerEntity use(World world, PlayerEntity player) {
		// Calls func_225533_a_ on whatever block is at POS, with MAIN_HAND and a hit on the UP
		// face.
		Block block = world.func_180495_p(POS).func_177230_c();
		block.func_225533_a_(world.func_180495_p(POS), world, POS, player, Hand.MAIN_HAND,
				new BlockRayTraceResult(new Vector3d(10.5, 65, -2.5), Direction.UP, POS, false));
		return player;
	}

	static List<Entity> summoned(World world, Class<?> type) {
		return world.getEntities().stream().filter(type::isInstance).collect(Collectors.toList());
	}

	/**
	 * Newest entry recorded by the integrated server's func_195571_aL, or null when none; the list
	 * is shared by all tests, so checks compare the last entry or a snapshot.
	 */
	static Commands.Issued lastCommand() {
		List<Commands.Issued> issued = MinecraftServer.integrated().func_195571_aL().issued;
		return issued.isEmpty() ? null : issued.get(issued.size() - 1);
	}

	/**
	 * Exactly one entity of the type must exist, at 10, 65, -3, one block above POS. The newest
	 * command must equal fill, and its source position must be POS.
	 */
	static void assertSummonedAbove(World world, Class<?> type, String fill) {
		List<Entity> found = summoned(world, type);
		assertEquals(1, found.size(), type.getSimpleName());
		assertArrayEquals(new double[] { 10, 65, -3 }, new double[] { found.get(0).func_226277_ct_(), found.get(0).func_226278_cu_(), found.get(0).func_226281_cx_() });
		assertEquals(fill, lastCommand().command);
		assertEquals(10.0, lastCommand().source.pos.field_72450_a);
		assertEquals(64.0, lastCommand().source.pos.field_72448_b);
		assertEquals(-3.0, lastCommand().source.pos.field_72449_c);
	}

	@Test
	void wardenShrineSummonsAbelWithNetheriteSetAndScarWithNetheriteSword() {
		World world = altar(new ServerWorld(), WardenShrineBlock.block, true);
		// A stack of 2 is used so that consuming one leaves 1; the other warden boss must not
		// appear.
		PlayerEntity player = use(world, FullSetNetheriteItem.block, 2);
		assertSummonedAbove(world, ArmorGuardianEntity.AbelEntity.class, "fill ~-2 ~ ~-2 ~2 ~ ~2 air");
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue(summoned(world, SwordGuardianEntity.ScarEntity.class).isEmpty());

		world = altar(new ServerWorld(), WardenShrineBlock.block, true);
		// A stack of 1 must read back empty after use.
		player = use(world, Items.field_234754_kI_, 1);
		assertSummonedAbove(world, SwordGuardianEntity.ScarEntity.class, "fill ~-2 ~ ~-2 ~2 ~ ~2 air");
		assertTrue(player.func_184614_ca().func_190926_b());
		assertTrue(summoned(world, ArmorGuardianEntity.AbelEntity.class).isEmpty());
	}

	@Test
	void malevolentShrineSummonsDiavoloOnStackedBlocksAndThawneAtNight() {
		ServerWorld world = (ServerWorld) altar(new ServerWorld(), MalevolentShrineBlock.block, true);
		// Time 18000 is the night condition this test relies on.
		world.func_72877_b(18000);
		// Three blocks stacked from POS+1 to POS+3; the expected fill then clears y offsets 0 to 3
		// instead of 0 alone.
		world.func_175656_a(POS.func_177982_a(0, 1, 0), Blocks.field_150475_bE.func_176223_P());
		world.func_175656_a(POS.func_177982_a(0, 2, 0), Blocks.field_150484_ah.func_176223_P());
		world.func_175656_a(POS.func_177982_a(0, 3, 0), Blocks.field_235397_ng_.func_176223_P());
		PlayerEntity player = use(world, DiavoloSoulCoreItem.block, 1);
		assertSummonedAbove(world, DiavoloEntity.DevilEntity.class, "fill ~-2 ~ ~-2 ~2 ~3 ~2 air");
		assertTrue(player.func_184614_ca().func_190926_b());
		// The newest recorded sound must be boss_sign_sfx, one of the names in
		// HeavenBlockModElements.
		assertEquals("heaven_block:boss_sign_sfx", world.sounds.get(world.sounds.size() - 1).sound.getRegistryName().toString());

		world = (ServerWorld) altar(new ServerWorld(), MalevolentShrineBlock.block, true);
		world.func_72877_b(18000);
		// A stack of 3 drops to 2, and this boss needs no stacked blocks.
		player = use(world, ThawneSoulCoreItem.block, 3);
		assertSummonedAbove(world, ToolBossEntity.ThawneEntity.class, "fill ~-2 ~ ~-2 ~2 ~3 ~2 air");
		assertEquals(2, player.func_184614_ca().func_190916_E());
		assertEquals("heaven_block:boss_sign_sfx", world.sounds.get(world.sounds.size() - 1).sound.getRegistryName().toString());
	}

	@Test
	void shrinesSummonNothingWhenAltarIncompletePeacefulSneakingClientDayOrBlocksMissing() {
		// Snapshot of the newest command; assertSame at the end proves none of the cases issued
		// one.
		Commands.Issued before = lastCommand();
		World incomplete = altar(new ServerWorld(), WardenShrineBlock.block, false);
		// With three corners the one-item stack is unchanged.
		assertEquals(1, use(incomplete, FullSetNetheriteItem.block, 1).func_184614_ca().func_190916_E());
		World peaceful = altar(new ServerWorld(), WardenShrineBlock.block, true);
		peaceful.difficulty = Difficulty.PEACEFUL;
		use(peaceful, Items.field_234754_kI_, 1);
		World sneaking = altar(new ServerWorld(), WardenShrineBlock.block, true);
		PlayerEntity sneaker = new ServerPlayerEntity((ServerWorld) sneaking, new GameProfile(UUID.randomUUID(), "Dev"));
		sneaker.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(FullSetNetheriteItem.block));
		// func_226284_e_(true) is the sneaking case, which must summon nothing.
		sneaker.func_226284_e_(true);
		use(sneaking, sneaker);
		World client = altar(new ClientWorld(), WardenShrineBlock.block, true);
		use(client, FullSetNetheriteItem.block, 1);
		// Time is never set to 18000 here, so the Thawne core must not summon.
		World day = altar(new ServerWorld(), MalevolentShrineBlock.block, true);
		use(day, ThawneSoulCoreItem.block, 1);
		// Night but no stacked blocks: the Diavolo core stays at count 1.
		World noBlocks = altar(new ServerWorld(), MalevolentShrineBlock.block, true);
		noBlocks.func_72877_b(18000);
		assertEquals(1, use(noBlocks, DiavoloSoulCoreItem.block, 1).func_184614_ca().func_190916_E());
		// Any entity whose class name contains heaven_block counts as a failure, whichever boss it
		// is.
		for (World world : new World[] { incomplete, peaceful, sneaking, client, day, noBlocks })
			assertTrue(world.getEntities().stream().noneMatch(e -> e.getClass().getName().contains("heaven_block")));
		assertSame(before, lastCommand());
	}

	@Test
	void creativePlayerKeepsTheHeldItem() {
		World world = altar(new ServerWorld(), WardenShrineBlock.block, true);
		PlayerEntity player = new ServerPlayerEntity((ServerWorld) world, new GameProfile(UUID.randomUUID(), "Dev"));
		// Sets field_75098_d on field_71075_bZ; the boss still appears, but the one-item stack
		// stays at 1.
		player.field_71075_bZ.field_75098_d = true;
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_234754_kI_));
		use(world, player);
		assertEquals(1, summoned(world, SwordGuardianEntity.ScarEntity.class).size());
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}
}
